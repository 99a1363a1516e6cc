package com.zaldetra.arsys.rx.services.common.aspect;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * Traces public methods of Service subtypes declared outside the com.zaldetra.arsys.rx.services
 * packages, handing each call to the AspectHelper for logging.
 */
@Aspect
public class ServiceTracerAspect {

	private static AspectHelper aspectHelper;

	// Pointcut for Any Service call
	@Pointcut("!within(com.zaldetra.arsys.rx.services..*) && execution(public * com.zaldetra.arsys.rx.services.common.Service+.*(..))")
	public void anyServiceMethod() {
	}

	/**
	 * Sets a custom AspectHelper implementation to be used instead of the
	 * one from the OSGi registry.
	 */
	public static void setAspectHelper(AspectHelper aspectHelper) {
		ServiceTracerAspect.aspectHelper = aspectHelper;
	}

	@Around("anyServiceMethod()")
	public Object monitor(ProceedingJoinPoint pjp) {

		Object returnObj = null;
		try{
			// When this returns a helper it is cached, so the second getAspectHelper call returns
			// the same one.
			if(null==getAspectHelper()){
				// Advice Logic implementation not Provided. Just Proceed Further
				returnObj = pjp.proceed();            	
			} else {
				// Log the service method call
				returnObj = getAspectHelper().manageServiceMethodLogging(pjp);
			}
		} catch(Throwable throwable){
			// RX exceptions are rethrown as they are, without wrapping
			if(RxException.class.isAssignableFrom(throwable.getClass())) {
				// RxException and its subtypes pass through unwrapped. Everything else, unchecked
				// exceptions included, is wrapped with code 8790.
				throw (RxException) throwable;
			}
			throw new RxServicesException(8790, throwable);
		}
		return returnObj;
	}
	
	private static AspectHelper getAspectHelper(){
		if(null==ServiceTracerAspect.aspectHelper) {
			Object obj = null;
			try{
				// Get AspectHelper from OSGi Registry
				Class<?> clazz = AspectHelper.class;
				Bundle bundle = FrameworkUtil.getBundle(clazz);
				if(null!=bundle){
					BundleContext context = bundle.getBundleContext();
					ServiceReference conditionServiceRef = context.getServiceReference(clazz.getName());
					if(null!=conditionServiceRef){
						obj =  context.getService(conditionServiceRef);
					}
				}
			}catch(Exception exception){
				throw new RxServicesException(8790, exception);
			}
			
			// A failed lookup stores null, so the registry is queried again on the next call.
			ServiceTracerAspect.aspectHelper = (AspectHelper)obj;
		}
		return ServiceTracerAspect.aspectHelper;
	}
}
