/*
 * Wraps every method marked with one of three transactional annotations, or declared in a type so
 * marked, by handing the join point to a shared AspectHelper. The helper can be injected through
 * setAspectHelper. Otherwise the first advised call looks it up in the OSGi service registry and
 * caches it. A single aspect instance is created at class load. A failure during that creation is
 * kept and reported later by aspectOf.
 */
package com.zaldetra.arsys.rx.services.common.aspect;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

@Aspect
public class TransactionMangerAspect {

	/**
	 * Static, so it is shared by all advice methods. Once it is non-null, the registry is not
	 * queried again.
	 */
	private static AspectHelper aspectHelper;

	/**
	 * Calling this before the first advised method runs skips the registry lookup. Passing null
	 * makes the next call look the helper up again.
	 */
	public static void setAspectHelper(AspectHelper aspectHelper) {
		TransactionMangerAspect.aspectHelper = aspectHelper;
	}

	private static AspectHelper getAspectHelper() {

		if (aspectHelper == null) {

			Object serviceInstance;
			try {
				Class classInstance = AspectHelper.class;

				// Uses the context of the bundle that loaded AspectHelper to find a service
				// registered under that interface's name.
				BundleContext bundleContext = FrameworkUtil.getBundle(classInstance).getBundleContext();
				final ServiceReference serviceReference = bundleContext.getServiceReference(classInstance.getName());
				serviceInstance = bundleContext.getService(serviceReference);
			} catch (Exception e) {
				// Any exception thrown during the lookup is wrapped with code 8790. The field
				// stays null, so the next call tries the lookup again.
				RxServicesException rxServicesException = new RxServicesException(8790, e);
				throw rxServicesException;
			}

			aspectHelper = ((AspectHelper) serviceInstance);
		}
		return aspectHelper;
	}

	@Around("anyRxTransactionalMethod()")
	public Object manageTransaction(ProceedingJoinPoint pjp) {
		Object returnObj = null;
		try {
			// Whatever the helper returns becomes the result of the intercepted method.
			returnObj = getAspectHelper().manageTransaction(pjp);
		} catch (RxException ex) {
			// RxException is rethrown unchanged. Other runtime exceptions are not caught here and
			// propagate as they are.
			throw ex;
		}
		return returnObj;
	}

	@Around("anyRxDefinitionTransactionalMethod()")
	public Object manageRxDefinitionTransaction(ProceedingJoinPoint pjp) {
		Object returnObj = null;
		try {
			returnObj = getAspectHelper().manageRxDefinitionTransaction(pjp);
		} catch (RxException ex) {
			throw ex;
		}
		return returnObj;
	}

	@Around("anyRxInstanceTransactionalMethod()")
	public Object manageRxInstanceTransaction(ProceedingJoinPoint pjp) {
		Object returnObj = null;
		try {
			returnObj = getAspectHelper().manageRxInstanceTransaction(pjp);
		} catch (RxException ex) {
			throw ex;
		}
		return returnObj;
	}

	/**
	 * Matches methods annotated directly with the annotation, or any method of a class that
	 * carries it.
	 */
	@Pointcut("execution(@com.zaldetra.arsys.rx.services.common.annotation.RxTransactional * *(..)) || "
	                + "execution(* (@com.zaldetra.arsys.rx.services.common.annotation.RxTransactional *).*(..))")
	public void anyRxTransactionalMethod() {} // NOSONAR

	@Pointcut("execution(@com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional * *(..)) || "
	                + "execution(* (@com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional *).*(..))")
	public void anyRxDefinitionTransactionalMethod() {} // NOSONAR

	@Pointcut("execution(@com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional * *(..)) || "
					+ "execution(* (@com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional *).*(..))")
	public void anyRxInstanceTransactionalMethod() {} // NOSONAR

    /**
     * Throws NoAspectBoundException, carrying the stored cause, when the instance could not be
     * created.
     */
    public static TransactionMangerAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return (ajc$perSingletonInstance != null);
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new TransactionMangerAspect();
    }

    static {
        // A failure here is recorded instead of thrown, so the class still loads and aspectOf can
        // report the cause.
        try {
            initSingleton();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    private static Throwable initFailureCause;

    public static TransactionMangerAspect ajc$perSingletonInstance;
}
