/*
 * Intercepts execution of any method annotated with AccessControlledMethod and hands the join
 * point and that annotation to an AspectHelper, whose manageAccessControl result becomes the
 * method's return value. The helper sits in a static field shared by every instance; it is either
 * injected through setAspectHelper or fetched lazily from the OSGi service registry on the first
 * intercepted call. One instance is built in the static initializer, and aspectOf returns it or
 * reports why building it failed.
 */
package com.zaldetra.arsys.rx.services.common.aspect;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * The aspect to do the actual provisioning of the access control to the annotated
 * REST services method.
 * 
 *
 */
@Aspect
public class AccessControlAspect {
	private static AspectHelper aspectHelper;

	/**
	 * Replaces the shared helper for all instances; a non-null value set before the first
	 * intercepted call means the registry is never queried, while setting null makes the next call
	 * query it again.
	 */
	public static void setAspectHelper(AspectHelper aspectHelper) {
		AccessControlAspect.aspectHelper = aspectHelper;
	}
	 
    /**
     * The registry is queried only while the static field is null, so after the first success
     * later calls return the cached helper. Any exception while resolving the bundle, reference or
     * service is wrapped in RxServicesException with code 8790.
     */
    private static AspectHelper getAspectHelper(){
		if (AccessControlAspect.aspectHelper == null)
		{
			 Object obj = null;
			 try{
				//Get AspectHelper from OSGi Registry
					Class<?> clazz = AspectHelper.class;
					 BundleContext context = FrameworkUtil.getBundle(clazz).getBundleContext();
					 ServiceReference conditionServiceRef = context.getServiceReference(clazz.getName());
					 obj =  context.getService(conditionServiceRef);
			 }catch(Exception e){
				 throw new RxServicesException(8790, e);
			 }
			 // The cast sits outside the try, so a ClassCastException here is not wrapped in the
			 // 8790 error.
			 AccessControlAspect.aspectHelper = (AspectHelper)obj;
		}
		 return AccessControlAspect.aspectHelper;
	 }
	
	public AccessControlAspect() {
		super();
	}
	
	
    /**
     * Pointcut to check for the @AccessControlledMethod annotation on the method
     */
    @Pointcut("execution(@com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod * *(..)) && @annotation(acmAnnotation)")
	public void anyAccessControlledMethod(AccessControlledMethod acmAnnotation) {}

    
    /**
     * The actual aspect around method to check and advice on processing the annotation.
     */
    @Around("anyAccessControlledMethod(acmAnnotation)")
    public Object monitorMethod(ProceedingJoinPoint pjp, AccessControlledMethod acmAnnotation){
       
        Object returnObj = null;
        try {
        	// The aspect never calls proceed itself; the helper decides whether and how the
        	// annotated method runs.
        	AspectHelper aspectHelper = getAspectHelper();
        	returnObj = aspectHelper.manageAccessControl(pjp, acmAnnotation);
        }
        catch(RxException ex)
		{
			throw ex;
		}
        
        return returnObj;
    }

    /**
     * Returns the instance created in the static block, or throws NoAspectBoundException carrying
     * the stored failure cause when that creation threw.
     */
    public static AccessControlAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return (ajc$perSingletonInstance != null);
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new AccessControlAspect();
    }

    static {
        // A failure is kept in initFailureCause rather than propagated, so class loading still
        // succeeds and aspectOf can report the cause later.
        try {
            initSingleton();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    private static Throwable initFailureCause;

    public static AccessControlAspect ajc$perSingletonInstance;
}
