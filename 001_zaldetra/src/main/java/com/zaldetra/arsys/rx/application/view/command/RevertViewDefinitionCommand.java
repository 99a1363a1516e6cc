/*
 * Deletes a named view definition through the ViewService, with its advice chain spelled out as
 * nested static calls. execute puts the design-call aspect around CheckAccessClosure, which leads
 * to checkAccess. checkAccess puts the access-control aspect around a further closure, and
 * manageTransaction puts the transaction aspect around another. Every layer passes the same
 * three-slot state of command, UriInfo and execute's join point, and all share the static
 * join-point part and the cached annotation.
 */
package com.zaldetra.arsys.rx.application.view.command;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.view.ViewService;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.validator.constraints.NotBlank;

public class RevertViewDefinitionCommand extends Command {
  /**
   * Bean Validation rejects null, empty or whitespace-only names wherever this object is
   * validated.
   */
  @NotBlank
  private String viewDefinitionName;
  /**
   * Built once by the static initializer; each execute call turns it into a runtime join point.
   */
  private static JoinPoint.StaticPart executeJoinPoint;
  /**
   * Filled lazily by whichever of execute or checkAccess runs first, then reused by both.
   */
  private static Annotation accessControlAnnotation;

  static {
    initJoinPoints();
  }

  @Override
  @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
  @RxDefinitionTransactional(readOnly = false)
  @RxRestError(notFoundErrorCode = 1700)
  public URI execute(final UriInfo uriInfo) {
    // Advice chain: design-call monitor -> access control -> transaction -> body.
    try {
      // The command is both this and target, and uriInfo is the only argument, as the aspects see
      // it.
      final JoinPoint joinPoint = Factory.makeJP(executeJoinPoint, this, this, uriInfo);
      final DesignCallAspect aspect = DesignCallAspect.aspectOf();
      final Object[] state = new Object[3];
      state[0] = this;
      state[1] = uriInfo;
      state[2] = joinPoint;
      final ProceedingJoinPoint proceedingJoinPoint = new CheckAccessClosure(state).linkClosureAndJoinPoint(69648);
      Annotation annotation = accessControlAnnotation;
      if (annotation == null) {
        // Read by reflection from execute's own declaration; the checked NoSuchMethodException
        // this can raise is caught below.
        annotation = RevertViewDefinitionCommand.class.getDeclaredMethod("execute", UriInfo.class)
            .getAnnotation(AccessControlledMethod.class);
        accessControlAnnotation = annotation;
      }
      return (URI) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
    } catch (Throwable thrown) {
      // Rethrows any throwable unchanged, checked or not; sneakyThrow never returns, so the throw
      // only satisfies the compiler.
      throw sneakyThrow(thrown);
    }
  }

  public void setViewDefinitionName(final String viewDefinitionName) {
    this.viewDefinitionName = viewDefinitionName;
  }

  public String getViewDefinitionName() {
    return viewDefinitionName;
  }

  static final URI deleteViewDefinition(final RevertViewDefinitionCommand command, final UriInfo uriInfo,
      final JoinPoint joinPoint) {
    // perform the revert operation for the view definition.
    final ViewService viewService = ServiceLocator.getViewService();
    viewService.deleteViewDefinition(command.viewDefinitionName);
    // The body returns null rather than a location URI.
    return null;
  }

  static final URI manageTransaction(final RevertViewDefinitionCommand command, final UriInfo uriInfo,
      final JoinPoint joinPoint) {
    final TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
    final Object[] state = new Object[3];
    state[0] = command;
    state[1] = uriInfo;
    state[2] = joinPoint;
    // The transaction aspect receives the closure as its proceeding join point and decides when it
    // runs.
    return (URI) aspect.manageRxDefinitionTransaction(new DeleteViewDefinitionClosure(state)
        .linkClosureAndJoinPoint(69648));
  }

  static final URI checkAccess(final RevertViewDefinitionCommand command, final UriInfo uriInfo,
      final JoinPoint joinPoint) {
    try {
      final AccessControlAspect aspect = AccessControlAspect.aspectOf();
      final Object[] state = new Object[3];
      state[0] = command;
      state[1] = uriInfo;
      state[2] = joinPoint;
      // Same state, rewrapped for the access-control aspect.
      final ProceedingJoinPoint proceedingJoinPoint = new ManageTransactionClosure(state)
          .linkClosureAndJoinPoint(69648);
      Annotation annotation = accessControlAnnotation;
      if (annotation == null) {
        annotation = RevertViewDefinitionCommand.class.getDeclaredMethod("execute", UriInfo.class)
            .getAnnotation(AccessControlledMethod.class);
        accessControlAnnotation = annotation;
      }
      return (URI) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void initJoinPoints() {
    // Signature strings mirror execute: declaring class, one UriInfo parameter named uriInfo, no
    // declared exceptions, URI return.
    final Factory factory = new Factory("RevertViewDefinitionCommand.java", RevertViewDefinitionCommand.class);
    executeJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "execute",
            "com.zaldetra.arsys.rx.application.view.command.RevertViewDefinitionCommand", "javax.ws.rs.core.UriInfo",
            "uriInfo", "", "java.net.URI"), 40);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast is erased at runtime and callers infer T as RuntimeException, so checked exceptions
    // escape without a throws clause.
    throw (T) thrown;
  }

}
