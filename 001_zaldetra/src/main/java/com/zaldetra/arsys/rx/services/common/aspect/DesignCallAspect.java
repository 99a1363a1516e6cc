package com.zaldetra.arsys.rx.services.common.aspect;

import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * The aspect to intercept access controlled methods and hand them to the
 * AspectHelper for design call handling.
 *
 */
@Aspect
public class DesignCallAspect {

    /**
     * Shared by all calls. Once a helper is cached, from the setter or the registry, it is never
     * looked up again.
     */
    private static AspectHelper aspectHelper;

    /**
     * Sets a custom AspectHelper implementation to be used instead of the one
     * from the OSGi registry.
     */
    public static void setAspectHelper(AspectHelper aspectHelper) {
        DesignCallAspect.aspectHelper = aspectHelper;
    }

    private static AspectHelper getAspectHelper(){
        // A missing bundle or service reference leaves the field null, so the registry is queried
        // again on every later call.
        if(null==DesignCallAspect.aspectHelper) {
            try{
                // Get AspectHelper from OSGi Registry
                Class<?> clazz = AspectHelper.class;
                Bundle bundle = FrameworkUtil.getBundle(clazz);
                if(null!=bundle){
                    BundleContext context = bundle.getBundleContext();
                    ServiceReference conditionServiceRef = context.getServiceReference(clazz.getName());
                    if(null!=conditionServiceRef){
                        DesignCallAspect.aspectHelper = (AspectHelper)context.getService(conditionServiceRef);
                    }
                }
            } catch(Exception exception){
                // Any exception during the lookup is wrapped with code 8790.
                throw new RxServicesException(8790,exception);
            }
        }
        return DesignCallAspect.aspectHelper;
    }

    /**
     * Pointcut to check for the @AccessControlledMethod annotation on the method
     */
    @Pointcut("execution(@com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod * *(..)) && @annotation(acmAnnotation)")
    public void anyAccessControlledMethod(AccessControlledMethod acmAnnotation) {}


    /**
     * The actual aspect around method to check and advice on processing the
     * annotation which relates to design calls.
     */
    @Around("anyAccessControlledMethod(acmAnnotation)")
    public Object monitorMethod(ProceedingJoinPoint pjp, AccessControlledMethod acmAnnotation){

        Object returnObj = null;
        try {
            AspectHelper aspectHelper = getAspectHelper();
            // Without a helper the annotated method runs unchanged.
            if(null==aspectHelper){
                 // Advice Logic implementation not Provided. Just Proceed Further
                returnObj = pjp.proceed();
            }else{
                // Intercept Target and Manage Design Call for Rx Services
                returnObj = aspectHelper.manageDesignCall(pjp, acmAnnotation);
            }
        } catch(RuntimeException ex){
            // Unchecked exceptions propagate as they are. Only checked exceptions and errors are
            // wrapped with code 8790.
            throw ex;
        } catch (Throwable throwable){
            throw new RxServicesException(8790, throwable);
        }
        return returnObj;
    }

    public static DesignCallAspect aspectOf() {
        // Reports the cause recorded by the static block if creating the singleton failed.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return (ajc$perSingletonInstance != null);
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new DesignCallAspect();
    }

    static {
        // A creation failure is kept rather than thrown, so the class still loads and aspectOf
        // reports it later.
        try {
            initSingleton();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    private static Throwable initFailureCause;

    public static DesignCallAspect ajc$perSingletonInstance;
}
