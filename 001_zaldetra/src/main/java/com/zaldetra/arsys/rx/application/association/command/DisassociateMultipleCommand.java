/*
 * Removes associations of a named association definition between two lists of record instance ids.
 * The call to execute is wrapped by hand in AspectJ advice. execute hands a closure to
 * DesignCallAspect, executeWithAccessControl hands one to AccessControlAspect, and
 * executeWithTransaction hands DisassociateMultipleCommandBodyClosure to TransactionMangerAspect,
 * whose run reaches executeBody. Each layer builds its own three-element state array of command,
 * UriInfo and join point. The static initializer must build the static join point before execute
 * can run.
 */
package com.zaldetra.arsys.rx.application.association.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.association.AssociationService;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;

public class DisassociateMultipleCommand extends Command {
    /**
     * Resolved once per command instance when it is constructed, and read by executeBody through
     * the command reference rather than through this.
     */
    private final AssociationService associationService = ServiceLocator.getAssociationService();
    @NotEmpty
    private List<String> nodeARecordInstanceIds;
    @NotEmpty
    private List<String> nodeBRecordInstanceIds;
    @NotBlank
    private String associationDefinitionName;
    /**
     * Filled by initJoinPoints from the static initializer, so every call can combine it with its
     * own target and argument.
     */
    private static JoinPoint.StaticPart executeJoinPoint;
    private static Annotation executeAccessControl;

    static {
        initJoinPoints();
    }

    @Override
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser,
            licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    public URI execute(UriInfo uriInfo) {
        // Advice chain: design call monitoring, then access control, then transaction, then the body.
        try {
            // Pairs the static part with this instance as both this and target, and with uriInfo
            // as the single argument.
            JoinPoint joinPoint = Factory.makeJP(executeJoinPoint, this, this, uriInfo);
            DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
            // Order matters: closures read index 0 as the command, 1 as the UriInfo and 2 as the
            // join point, as DisassociateMultipleCommandBodyClosure.run shows.
            Object[] closureState = new Object[] {this, uriInfo, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new DisassociateMultipleCommandAccessControlClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation accessControl = executeAccessControl;
            // Reflection runs only while the cache is empty. A missing method throws
            // NoSuchMethodException, which the catch below passes on unchanged.
            if (accessControl == null) {
                accessControl = DisassociateMultipleCommand.class.getDeclaredMethod("execute", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                executeAccessControl = accessControl;
            }
            return (URI) designCallAspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) accessControl);
        } catch (Throwable throwable) {
            // rethrow never returns. The throw statement only marks this path as ending for Java's
            // flow analysis, and checked exceptions escape without being declared.
            throw rethrow(throwable);
        }
    }

    public List<String> getNodeARecordInstanceIds() {
        return nodeARecordInstanceIds;
    }

    public void setNodeARecordInstanceIds(List<String> nodeARecordInstanceIds) {
        this.nodeARecordInstanceIds = nodeARecordInstanceIds;
    }

    public List<String> getNodeBRecordInstanceIds() {
        return nodeBRecordInstanceIds;
    }

    public void setNodeBRecordInstanceIds(List<String> nodeBRecordInstanceIds) {
        this.nodeBRecordInstanceIds = nodeBRecordInstanceIds;
    }

    public String getAssociationDefinitionName() {
        return associationDefinitionName;
    }

    public void setAssociationDefinitionName(String associationDefinitionName) {
        this.associationDefinitionName = associationDefinitionName;
    }

    /**
     * Innermost step. It passes the definition name and both id lists to
     * AssociationService.disassociate and yields null, so the body produces no URI.
     */
    static final URI executeBody(DisassociateMultipleCommand command, UriInfo uriInfo, JoinPoint joinPoint) {
        command.associationService.disassociate(command.associationDefinitionName, command.nodeARecordInstanceIds,
                command.nodeBRecordInstanceIds);
        return null;
    }

    static final URI executeWithTransaction(DisassociateMultipleCommand command, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect transactionAspect = TransactionMangerAspect.aspectOf();
        Object[] closureState = new Object[] {command, uriInfo, joinPoint};
        return (URI) transactionAspect.manageRxInstanceTransaction(
                new DisassociateMultipleCommandBodyClosure(closureState).linkClosureAndJoinPoint(69648));
    }

    /**
     * Mirrors execute, but hands its closure and the same cached annotation to
     * AccessControlAspect, so the authorization and licensing levels declared on execute apply at
     * this layer too.
     */
    static final URI executeWithAccessControl(DisassociateMultipleCommand command, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
            Object[] closureState = new Object[] {command, uriInfo, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new DisassociateMultipleCommandTransactionClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation accessControl = executeAccessControl;
            if (accessControl == null) {
                accessControl = DisassociateMultipleCommand.class.getDeclaredMethod("execute", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                executeAccessControl = accessControl;
            }
            return (URI) accessControlAspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) accessControl);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Describes execute as a public method-execution join point that takes one UriInfo parameter
     * named uriInfo and returns URI.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DisassociateMultipleCommand.java", DisassociateMultipleCommand.class);
        executeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                        "com.zaldetra.arsys.rx.application.association.command.DisassociateMultipleCommand",
                        "javax.ws.rs.core.UriInfo", "uriInfo", "", "java.net.URI"), 55);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the cast is unchecked and any
        // Throwable, checked or not, propagates as is.
        throw (T) thrown;
    }

}
