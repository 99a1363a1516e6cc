/*
 * Licenses an application by passing four settable properties to the bundle deploy service, with
 * the call routed through layered aspect steps. execute builds a join point and hands the design
 * call aspect a closure that calls executeWithAccessControl. That step hands the access control
 * aspect a closure that calls executeInTransaction, which hands the transaction manager aspect the
 * core closure. executeCore does the actual licensing. The steps share a three-slot state array of
 * command, UriInfo and join point, plus one static join point description and one lazily cached
 * access-control annotation.
 */
package com.zaldetra.arsys.rx.application.bundledeploy.command;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.bundle.BundleDeployService;
import com.zaldetra.arsys.rx.services.bundle.domain.AppAuthorType;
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

/**
 * Command for licensing an application.
 */
public class BundleLicenseCommand extends Command {
    /**
     * Licensing inputs filled through the setters before execute runs; executeCore reads them
     * directly and passes them on without null checks, so an unset field arrives as null, or false
     * for the boolean.
     */
    private String bundleDeveloperId;
    private String bundleId;
    private boolean developmentMode;
    private AppAuthorType appAuthorType;
    /**
     * Built by initJoinPoints in the static initializer, so it exists before any execute call
     * makes a runtime join point from it.
     */
    private static JoinPoint.StaticPart executeJoinPoint;
    /**
     * Lazily filled cache of execute's AccessControlledMethod annotation, shared by execute and
     * executeWithAccessControl.
     */
    private static Annotation accessControlAnnotation;

    static {
        initJoinPoints();
    }

    public String getBundleDeveloperId() {
        return bundleDeveloperId;
    }

    public void setBundleDeveloperId(String bundleDeveloperId) {
        this.bundleDeveloperId = bundleDeveloperId;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public boolean isDevelopmentMode() {
        return developmentMode;
    }

    public void setDevelopmentMode(boolean developmentMode) {
        this.developmentMode = developmentMode;
    }

    public AppAuthorType getAppAuthorType() {
        return appAuthorType;
    }

    public void setAppAuthorType(AppAuthorType appAuthorType) {
        this.appAuthorType = appAuthorType;
    }

    /**
     * Runs the command through the design call, access control and transaction aspects, in that order.
     */
    @Override
    @RxInstanceTransactional(readOnly=false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
                            licensing = AccessControlledMethod.LicensingLevel.Application,
                            checkSchemaForSpecialAccess = true, allowOperationInServerGroup = true )
    @RxRestError(internalServerErrorCode = 1)
    public URI execute(UriInfo uriInfo) {
        try {
            // The runtime join point records this as both the executing object and the target,
            // with uriInfo as its single argument.
            JoinPoint joinPoint = Factory.makeJP(executeJoinPoint, this, this, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // Slot order is command, uriInfo, join point; the closures cast by position, so any
            // reordering must be made in every builder and every closure alike.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = uriInfo;
            state[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new BundleLicenseCommandAccessControlClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = accessControlAnnotation;
            if (annotation == null) {
                // The lookup names the UriInfo parameter type; if execute's parameters change,
                // getDeclaredMethod throws NoSuchMethodException, which the catch rethrows
                // unchanged.
                annotation = BundleLicenseCommand.class.getDeclaredMethod("execute", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                accessControlAnnotation = annotation;
            }
            return (URI) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Calls licenseApplication with bundleId, developmentMode, bundleDeveloperId and appAuthorType
     * in that order, which differs from the field order, and always returns null, so the licensing
     * step itself yields no URI.
     */
    static final URI executeCore(BundleLicenseCommand command, UriInfo uriInfo, JoinPoint joinPoint) {
        BundleDeployService bundleDeployService = ServiceLocator.getBundleDeployService();
        bundleDeployService.licenseApplication(command.bundleId,command.developmentMode,command.bundleDeveloperId,command.appAuthorType);

        return null;
    }

    /**
     * Hands the transaction manager aspect the core closure, built from the same command, uriInfo
     * and join point.
     */
    static final URI executeInTransaction(BundleLicenseCommand command, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] state = new Object[3];
        state[0] = command;
        state[1] = uriInfo;
        state[2] = joinPoint;
        return (URI) aspect.manageRxInstanceTransaction(new BundleLicenseCommandCoreClosure(state)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Any failure, including a missing execute method during the annotation lookup, goes straight
     * to rethrow with no further handling.
     */
    static final URI executeWithAccessControl(BundleLicenseCommand command, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] state = new Object[3];
            state[0] = command;
            state[1] = uriInfo;
            state[2] = joinPoint;
            // The transaction closure's run continues with executeInTransaction, using this same
            // state.
            ProceedingJoinPoint proceedingJoinPoint = new BundleLicenseCommandTransactionClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = accessControlAnnotation;
            if (annotation == null) {
                annotation = BundleLicenseCommand.class.getDeclaredMethod("execute", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                accessControlAnnotation = annotation;
            }
            return (URI) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The string arguments describe execute(UriInfo uriInfo) returning URI; they must be kept in
     * step with the method's real parameter type, parameter name and return type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BundleLicenseCommand.java", BundleLicenseCommand.class);
        executeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.bundledeploy.command.BundleLicenseCommand", "javax.ws.rs.core.UriInfo",
                "uriInfo", "", "java.net.URI"), 116);
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable escape undeclared, and the method never returns
        // normally.
        throw (T) thrown;
    }
}
