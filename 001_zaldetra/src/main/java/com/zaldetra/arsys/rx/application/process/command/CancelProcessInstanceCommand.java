/*
 * Cancels a process instance through ProcessService, using the instance id, the process definition
 * name and an optional reason that must be set through the setters before execute is called.
 * execute passes a closure to DesignCallAspect. execute_aroundBody4 wraps AccessControlAspect
 * around the next step, and execute_aroundBody2 wraps TransactionMangerAspect around
 * execute_aroundBody0, which does the actual cancellation. Each layer packs the command, the
 * UriInfo and the join point into a three-slot state array for the next closure. The
 * AccessControlledMethod annotation is read reflectively once and cached in a static field that
 * both the design-call and access-control layers use.
 */
package com.zaldetra.arsys.rx.application.process.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.process.ProcessService;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.validator.constraints.NotBlank;
import org.springframework.transaction.annotation.Isolation;

public class CancelProcessInstanceCommand
        extends Command
{
    /**
     * Hibernate Validator's NotBlank rejects a null, empty or whitespace-only value when the
     * command is validated; the body passes the value on without checking it again.
     */
    @NotBlank
    private String processInstanceId;
    @NotBlank
    private String processDefinitionName;
    /**
     * Has no constraint, so it may be null and is handed to cancelProcessInstance unchanged.
     */
    private String cancelReason;
    /**
     * Looked up once for each command instance, when the instance is constructed.
     */
    private final ProcessService processService = ServiceLocator.getProcessService();
    /**
     * Built once in the static initializer and reused for every execute call; it describes
     * execute's method-execution point.
     */
    private static JoinPoint.StaticPart executeJoinPoint;
    /**
     * Filled lazily by execute and execute_aroundBody4; if both threads find it null, each stores
     * the result of the same lookup.
     */
    private static Annotation executeAnnotation;

    static {
        // Must run before any execute call, because execute reads executeJoinPoint without a null
        // check.
        initJoinPoints();
    }

    // Woven advice chain: design-call monitoring, then access control, then the transaction around the body.
    @Override
    @RxInstanceTransactional(readOnly=false, isolation=Isolation.DEFAULT, rollbackFor=Exception.class)
    @AccessControlledMethod(authorization=AccessControlledMethod.AuthorizationLevel.ValidUser)
    public URI execute(UriInfo uriInfo)
    {
        try {
            UriInfo info = uriInfo;
            // Uses this as both the executing object and the target, and info as the only
            // argument.
            JoinPoint point = Factory.makeJP(executeJoinPoint, this, this, info);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] os = new Object[3];
            os[0] = this;
            os[1] = info;
            os[2] = point;
            // Slot order matters: the closures cast slot 0 to the command, slot 1 to UriInfo and
            // slot 2 to JoinPoint.
            ProceedingJoinPoint proceedingPoint = new CancelProcessInstanceCommand$AjcClosure5(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = executeAnnotation;
            // The first call looks up the annotation on execute(UriInfo) by reflection, and later
            // calls reuse the cached value.
            if (annotation == null) {
                annotation = CancelProcessInstanceCommand.class.getDeclaredMethod("execute", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                executeAnnotation = annotation;
            }
            // The advice result is cast to URI; the innermost body, execute_aroundBody0, returns
            // null.
            return (URI) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones, leaves unchanged and unwrapped, so callers
            // see the original exception type.
            throw rethrow(thrown);
        }
    }

    public String getCancelReason()
    {
        return this.cancelReason;
    }

    public void setCancelReason(String cancelReason)
    {
        this.cancelReason = cancelReason;
    }

    public String getProcessInstanceId()
    {
        return this.processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId)
    {
        this.processInstanceId = processInstanceId;
    }

    public String getProcessDefinitionName()
    {
        return this.processDefinitionName;
    }

    public void setProcessDefinitionName(String processDefinitionName)
    {
        this.processDefinitionName = processDefinitionName;
    }

    /**
     * The cancellation call inside the transaction and access layers; it always returns null.
     */
    static final URI execute_aroundBody0(CancelProcessInstanceCommand command, UriInfo uriInfo, JoinPoint point)
    {
        command.processService.cancelProcessInstance(command.processInstanceId, command.processDefinitionName,
                command.cancelReason);

        return null;
    }

    /**
     * Transaction layer: it runs the closure that ends in execute_aroundBody0 inside
     * manageRxInstanceTransaction and casts the result to URI.
     */
    static final URI execute_aroundBody2(CancelProcessInstanceCommand command, UriInfo info, JoinPoint point)
    {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] os = new Object[3];
        os[0] = command;
        os[1] = info;
        os[2] = point;
        return (URI) aspect.manageRxInstanceTransaction(new CancelProcessInstanceCommand$AjcClosure1(os)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer: it uses the same annotation cache as execute, so whichever of the two
     * runs first fills it.
     */
    static final URI execute_aroundBody4(CancelProcessInstanceCommand command, UriInfo info, JoinPoint point)
    {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] os = new Object[3];
            os[0] = command;
            os[1] = info;
            os[2] = point;
            ProceedingJoinPoint proceedingPoint = new CancelProcessInstanceCommand$AjcClosure3(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = executeAnnotation;
            if (annotation == null) {
                annotation = CancelProcessInstanceCommand.class.getDeclaredMethod("execute", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                executeAnnotation = annotation;
            }
            return (URI) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("CancelProcessInstanceCommand.java", CancelProcessInstanceCommand.class);
        // The signature names the declaring class, one UriInfo parameter called uriInfo, no
        // declared exceptions and a URI return type, matching execute.
        executeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.process.command.CancelProcessInstanceCommand", "javax.ws.rs.core.UriInfo",
                "uriInfo", "", "java.net.URI"), 53);
    }

    /**
     * The type parameter lets a checked Throwable be thrown without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(...) so the path visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
