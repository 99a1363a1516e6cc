/*
 * Lets a method annotated with Feature run only when FeatureService reports the annotation's
 * featureId as enabled, otherwise failing with RxServicesException code 9875 carrying that id. The
 * service is an instance field set through setFeatureService on the singleton created in the
 * static initializer, and the advice uses it without a null check, so it must be injected before
 * any annotated method runs. Checked exceptions from the target are wrapped as code 8790.
 */
package com.zaldetra.arsys.rx.services.common.aspect;

import com.zaldetra.arsys.rx.services.common.annotation.Feature;
import com.zaldetra.arsys.rx.services.feature.service.FeatureService;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
/*
 * Used to control the feature exposure of methods annotated with @Feature.
 * (@see FeatureService for the feature state)
 */
public class FeatureAspect {

	@Pointcut ("execution(@com.zaldetra.arsys.rx.services.common.annotation.Feature * *(..)) && @annotation(featureAnnotation)")
    public void anyRestFulResourceOrRxServiceMethod(Feature featureAnnotation) {}
    
    /**
     * Held per instance, so it must be set on the instance returned by aspectOf.
     */
    private FeatureService featureService;

    public void setFeatureService(FeatureService featureService) {
		this.featureService = featureService;
	}


    @Around("anyRestFulResourceOrRxServiceMethod(featureAnnotation)")
    public Object checkFeatureEnabled(ProceedingJoinPoint pjp, Feature featureAnnotation) {

        Object returnObj = null;
		String featureId = featureAnnotation.featureId();

		boolean isFeatureEnabled = false;
		try {
			if (featureId != null) {
				isFeatureEnabled = featureService.isFeatureEnabled(featureId);
				if (!isFeatureEnabled) {
					throw new RxServicesException(9875, featureId);
				} else {
					// The target method runs only after the feature check passes, and its result
					// is returned as is.
					returnObj = pjp.proceed();
				}
			}
		} catch (RuntimeException ex) {
			// Runtime exceptions, including the 9875 error above and any thrown by the target
			// method, pass through unchanged; only checked exceptions and errors from proceed
			// reach the next catch.
			throw ex;
		} catch (Throwable throwable) {
			throw new RxServicesException(8790, throwable);
		}
		return returnObj;
	}

    /**
     * Returns the single instance, or throws NoAspectBoundException with the cause recorded by the
     * static block.
     */
    public static FeatureAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.zaldetra.arsys.rx.services.common.aspect.FeatureAspect",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return (ajc$perSingletonInstance != null);
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new FeatureAspect();
    }

    static {
        try {
            initSingleton();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    private static Throwable initFailureCause;

    public static FeatureAspect ajc$perSingletonInstance;
}
