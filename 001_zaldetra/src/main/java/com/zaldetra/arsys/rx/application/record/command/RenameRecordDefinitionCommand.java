/*
 * Renames a record definition through the record service, with three layers of aspect advice
 * applied by hand around the call. execute creates a join point and gives the design-call aspect a
 * closure that calls executeWithAccessControl. That method gives the access-control aspect a
 * closure that calls executeInTransaction. executeInTransaction gives the transaction aspect a
 * closure that ends in executeCore. Every layer and every call shares the static join-point part
 * and the cached AccessControlledMethod annotation.
 */
package com.zaldetra.arsys.rx.application.record.command;

import com.zaldetra.arsys.rx.application.common.RenameDefinitionCommand;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.record.RecordService;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RenameRecordDefinitionCommand extends RenameDefinitionCommand {
    /**
     * Set once by the static initializer before any execute call; each join point built in execute
     * refers to it.
     */
    private static JoinPoint.StaticPart executeStaticPart;
    /**
     * Filled lazily by whichever of execute or executeWithAccessControl runs first. Both read the
     * annotation declared on execute, so concurrent first calls only repeat the reflective lookup.
     */
    private static Annotation accessControlAnnotation;

    static {
        initStaticParts();
    }

    @RxRestError(internalServerErrorCode = 1,
                            notFoundErrorCode = 303)
    @RxDefinitionTransactional(readOnly=false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
    									promoteStructAdmin = true, checkOverlayAccess=true, designCall=true)
    public URI execute(UriInfo uriInfo){
        // Design-call monitoring wraps access control, which wraps the definition transaction.
        try {
            UriInfo info = uriInfo;
            // The join point records this command as both caller and target, plus the single
            // UriInfo argument.
            JoinPoint point = Factory.makeJP(executeStaticPart, this, this, info);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // Slot order matters: each closure casts index 0 to the command, 1 to UriInfo and 2 to
            // JoinPoint.
            Object[] os = new Object[3];
            os[0] = this;
            os[1] = info;
            os[2] = point;
            ProceedingJoinPoint point1 = new RenameRecordDefinitionCommandExecuteWithAccessControlClosure(os)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = accessControlAnnotation;
            if (annotation == null) {
                annotation = RenameRecordDefinitionCommand.class.getDeclaredMethod("execute", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                accessControlAnnotation = annotation;
            }
            // The design-call aspect gets the annotation and decides when to proceed into the
            // access-control layer.
            return (URI) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            // Checked exceptions from reflection or from the aspects leave unwrapped, because the
            // generic cast hides them from the compiler.
            throw sneakyThrow(thrown);
        }
    }

    static final URI executeCore(RenameRecordDefinitionCommand command, UriInfo uriInfo, JoinPoint point) {
        RecordService recordService = ServiceLocator.getRecordService();
        // name and newName are fields inherited from RenameDefinitionCommand. Nothing is built
        // from the rename, so every layer returns a null URI.
        recordService.renameRecordDefinition(command.name, command.newName);
        return null;
    }

    static final URI executeInTransaction(RenameRecordDefinitionCommand command, UriInfo info, JoinPoint point) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] os = new Object[3];
        os[0] = command;
        os[1] = info;
        os[2] = point;
        // The transaction aspect runs the core closure; readOnly=false lives only on execute's
        // annotation and is not passed here.
        return (URI) aspect.manageRxDefinitionTransaction(new RenameRecordDefinitionCommandExecuteCoreClosure(os)
                .linkClosureAndJoinPoint(69648));
    }

    static final URI executeWithAccessControl(RenameRecordDefinitionCommand command, UriInfo info, JoinPoint point) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] os = new Object[3];
            os[0] = command;
            os[1] = info;
            os[2] = point;
            ProceedingJoinPoint point1 = new RenameRecordDefinitionCommandExecuteInTransactionClosure(os)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = accessControlAnnotation;
            if (annotation == null) {
                annotation = RenameRecordDefinitionCommand.class.getDeclaredMethod("execute", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                accessControlAnnotation = annotation;
            }
            // Access control is checked against the same annotation the design-call aspect
            // received.
            return (URI) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RenameRecordDefinitionCommand.java", RenameRecordDefinitionCommand.class);
        // The signature text must match execute's real declaration (public modifier flag,
        // parameter type and name, URI return), since aspects read it from the join point.
        executeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.record.command.RenameRecordDefinitionCommand", "javax.ws.rs.core.UriInfo",
                "uriInfo", "", "java.net.URI"), 28);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
