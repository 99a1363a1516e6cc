/*
 * Renames an association definition from the inherited name to newName. execute is wrapped by hand
 * in the same AspectJ layers as the disassociate command, with design-call monitoring outermost
 * and executeBody innermost. Each layer builds a fresh state array of command, UriInfo and join
 * point. The annotation on execute is looked up once and cached for both advice calls that take
 * it.
 */
package com.zaldetra.arsys.rx.application.association.command;

import com.zaldetra.arsys.rx.application.common.RenameDefinitionCommand;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.association.AssociationService;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RenameAssociationDefinitionCommand extends RenameDefinitionCommand {
  /**
   * Built once by initJoinPoints, which the static initializer calls.
   */
  private static JoinPoint.StaticPart executeJoinPoint;
  private static Annotation executeAccessControl;

  static {
    initJoinPoints();
  }

  @Override
  @RxDefinitionTransactional(readOnly = false)
  @AccessControlledMethod(
      authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
      promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
  @RxRestError(internalServerErrorCode = 1, notFoundErrorCode = 493)
  public URI execute(UriInfo uriInfo) {
    // Advice chain: design call monitoring, then access control, then transaction, then the body.
    try {
      JoinPoint joinPoint = Factory.makeJP(executeJoinPoint, this, this, uriInfo);
      DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
      Object[] closureState = new Object[] {this, uriInfo, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint =
          new RenameAssociationDefinitionCommandAccessControlClosure(closureState).linkClosureAndJoinPoint(69648);
      // Shared lazy cache. Whichever of execute or executeWithAccessControl runs first fills it,
      // and later calls skip reflection.
      Annotation accessControl = executeAccessControl;
      if (accessControl == null) {
        accessControl = RenameAssociationDefinitionCommand.class.getDeclaredMethod("execute", UriInfo.class)
            .getAnnotation(AccessControlledMethod.class);
        executeAccessControl = accessControl;
      }
      return (URI) designCallAspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) accessControl);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Looks up the service on each call rather than holding it in a field. It renames using the name
   * and newName fields inherited from RenameDefinitionCommand and returns null as the resulting
   * URI.
   */
  static final URI executeBody(RenameAssociationDefinitionCommand command, UriInfo uriInfo, JoinPoint joinPoint) {
    AssociationService associationService = ServiceLocator.getAssociationService();
    associationService.renameAssociationDefinition(command.name, command.newName);
    return null;
  }

  static final URI executeWithTransaction(RenameAssociationDefinitionCommand command, UriInfo uriInfo,
      JoinPoint joinPoint) {
    // Definition-scoped transaction handling matching @RxDefinitionTransactional, unlike the
    // instance-scoped variant that disassociation uses.
    TransactionMangerAspect transactionAspect = TransactionMangerAspect.aspectOf();
    Object[] closureState = new Object[] {command, uriInfo, joinPoint};
    return (URI) transactionAspect.manageRxDefinitionTransaction(
        new RenameAssociationDefinitionCommandBodyClosure(closureState).linkClosureAndJoinPoint(69648));
  }

  static final URI executeWithAccessControl(RenameAssociationDefinitionCommand command, UriInfo uriInfo,
      JoinPoint joinPoint) {
    try {
      // Same pattern as execute, one layer down: the cached annotation carries the
      // SubAdministrator level and the overlay and design-call flags that AccessControlAspect
      // receives.
      AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
      Object[] closureState = new Object[] {command, uriInfo, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint =
          new RenameAssociationDefinitionCommandTransactionClosure(closureState).linkClosureAndJoinPoint(69648);
      Annotation accessControl = executeAccessControl;
      if (accessControl == null) {
        accessControl = RenameAssociationDefinitionCommand.class.getDeclaredMethod("execute", UriInfo.class)
            .getAnnotation(AccessControlledMethod.class);
        executeAccessControl = accessControl;
      }
      return (URI) accessControlAspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) accessControl);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Records the signature of execute, public with one UriInfo parameter and a URI result, as a
   * method-execution static part.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("RenameAssociationDefinitionCommand.java",
        RenameAssociationDefinitionCommand.class);
    executeJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "execute",
            "com.zaldetra.arsys.rx.application.association.command.RenameAssociationDefinitionCommand",
            "javax.ws.rs.core.UriInfo", "uriInfo", "", "java.net.URI"), 28);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException, so checked exceptions from reflection or the aspects pass
    // through without being declared.
    throw (T) thrown;
  }
}
