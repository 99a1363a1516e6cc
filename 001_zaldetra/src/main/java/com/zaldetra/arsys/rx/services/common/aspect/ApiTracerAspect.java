/*
 * Wraps every execution of a method carrying a GET, PUT, POST or DELETE annotation in
 * RestfulResource or any subtype, and delegates it to AspectHelper.manageApiLogging, returning
 * whatever that yields. The helper is held in a static field that is either injected or fetched
 * lazily from the OSGi registry, with lookup failures wrapped as RxServicesException code 8790.
 * One instance is built in the static initializer and served by aspectOf.
 */
package com.zaldetra.arsys.rx.services.common.aspect;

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
public class ApiTracerAspect {

	/**
	 * Queries the registry only while no helper is cached, so injecting one through
	 * setAspectHelper first bypasses the OSGi lookup entirely.
	 */
	private static AspectHelper getAspectHelper(){
		if (ApiTracerAspect.aspectHelper == null)
		{
			Object obj = null;
			try
			{
				Class<?> clazz = AspectHelper.class;
				BundleContext context = FrameworkUtil.getBundle(clazz).getBundleContext();
				ServiceReference conditionServiceRef = context.getServiceReference(clazz.getName());
				obj =  context.getService(conditionServiceRef);
			}
			catch (Exception e)
			{
				throw new RxServicesException(8790, e);
			}
			ApiTracerAspect.aspectHelper = (AspectHelper) obj;
		}
		return ApiTracerAspect.aspectHelper;
	}
	


	private static AspectHelper aspectHelper;

	
	public static void setAspectHelper(AspectHelper aspectHelper) {
		ApiTracerAspect.aspectHelper = aspectHelper;
	}

	// Pointcut for Any Calls to REST services
	@Pointcut("execution(@(javax.ws.rs.GET || javax.ws.rs.PUT || javax.ws.rs.POST || javax.ws.rs.DELETE) * com.zaldetra.arsys.rx.services.common.RestfulResource+.*(..))")
	public void anyRestMethod() {}

	/**
	 * The helper is responsible for proceeding with the REST call; anything it throws reaches the
	 * caller unchanged.
	 */
	@Around("anyRestMethod()")
	public Object monitor(ProceedingJoinPoint pjp) {

		Object returnObj = null;
		try {
			returnObj = getAspectHelper().manageApiLogging(pjp);
		} 
		catch (Throwable t) {
			throw t;
		}
		return returnObj;
	}

    /**
     * Throws NoAspectBoundException with the recorded cause when the static block failed to create
     * the instance.
     */
    public static ApiTracerAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return (ajc$perSingletonInstance != null);
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new ApiTracerAspect();
    }

    static {
        // Keeping the failure instead of rethrowing lets the class load; hasAspect then reports
        // false.
        try {
            initSingleton();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    private static Throwable initFailureCause;

    public static ApiTracerAspect ajc$perSingletonInstance;
}
