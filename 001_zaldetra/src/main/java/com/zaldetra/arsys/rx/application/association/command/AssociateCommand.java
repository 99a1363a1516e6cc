/*
 * Links two nodes under a named association definition, with every execute call passing through
 * around advices before the work runs. execute hands a closure to DesignCallAspect; that closure
 * resumes execute_aroundBody4, which hands another closure to AccessControlAspect together with
 * the AccessControlledMethod annotation read from execute. execute_aroundBody2 wraps its closure
 * in TransactionMangerAspect, and execute_aroundBody0 does the work through
 * AssociationService.associate using the three @NotBlank fields set via the setters. Shared static
 * state, the join-point part and the cached annotation, is prepared in the static initializer or
 * on first use.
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

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.validator.constraints.NotBlank;

public class AssociateCommand extends Command {

    /**
     * Looked up once per command instance at construction and used only by execute_aroundBody0.
     */
    private final AssociationService associationService = ServiceLocator.getAssociationService();

    @NotBlank
    private String nodeAId;

    @NotBlank
    private String nodeBId;

    @NotBlank
    private String associationDefinitionName;

    /**
     * Set by ajc$preClinit; each execute call passes it to Factory.makeJP to form that call's
     * JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Caches the AccessControlledMethod annotation of execute; whichever of execute or
     * execute_aroundBody4 runs first fills it by reflection, and later calls skip the lookup.
     */
    private static Annotation ajc$anno$0;

    static {
        // Runs at class initialisation, so ajc$tjp_0 is set before any execute call builds a join
        // point from it.
        ajc$preClinit();
    }

    // Aspect chain: design call -> access control -> transaction -> command body
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @Override
    public URI execute(final UriInfo uriInfo) {
        try {
            UriInfo info = uriInfo;
            // The join point names this command as both this and target, with the UriInfo as its
            // only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, info);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // Slot order must match the casts in AssociateCommand$AjcClosure5.run: command,
            // UriInfo, then join point.
            Object[] os = new Object[3];
            os[0] = this;
            os[1] = info;
            os[2] = point;
            ProceedingJoinPoint point1 = new AssociateCommand$AjcClosure5(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = AssociateCommand.class.getDeclaredMethod("execute", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$0 = annotation;
            }
            return (URI) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions from getDeclaredMethod or the advices are rethrown unwrapped, so
            // callers see the original throwable.
            throw rethrow(throwable);
        }
    }

    /*
     * Getters and setters
     */

    public String getNodeAId() {
        return nodeAId;
    }

    public void setNodeAId(String nodeAId) {
        this.nodeAId = nodeAId;
    }

    public String getNodeBId() {
        return nodeBId;
    }

    public void setNodeBId(String nodeBId) {
        this.nodeBId = nodeBId;
    }

    public String getAssociationDefinitionName() {
        return associationDefinitionName;
    }

    public void setAssociationDefinitionName(String associationDefinitionName) {
        this.associationDefinitionName = associationDefinitionName;
    }

    static final URI execute_aroundBody0(AssociateCommand command, UriInfo uriInfo, JoinPoint point) {
        // The UriInfo and join point go unused; the association comes only from the three fields,
        // and the URI result is always null.
        command.associationService.associate(command.associationDefinitionName, command.nodeAId, command.nodeBId);
        return null;
    }

    static final URI execute_aroundBody2(AssociateCommand command, UriInfo info, JoinPoint point) {
        // The transaction advice receives a closure over the same command, UriInfo and join point
        // that reached this method.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] os = new Object[3];
        os[0] = command;
        os[1] = info;
        os[2] = point;
        return (URI) aspect.manageRxInstanceTransaction(new AssociateCommand$AjcClosure1(os)
                .linkClosureAndJoinPoint(69648));
    }

    static final URI execute_aroundBody4(AssociateCommand command, UriInfo info, JoinPoint point) {
        try {
            // Same annotation lookup and slot order as execute, but the closure handed on here is
            // AssociateCommand$AjcClosure3.
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] os = new Object[3];
            os[0] = command;
            os[1] = info;
            os[2] = point;
            ProceedingJoinPoint point1 = new AssociateCommand$AjcClosure3(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = AssociateCommand.class.getDeclaredMethod("execute", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$0 = annotation;
            }
            return (URI) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AssociateCommand.java", AssociateCommand.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.association.command.AssociateCommand", "javax.ws.rs.core.UriInfo",
                "uriInfo", "", "java.net.URI"), 54);
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as it is; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
