/*
 * Turns exceptions escaping REST endpoints into RxRestException. The advice fires after a throw
 * from any GET, PUT, POST or DELETE method on a RestfulResource subtype, or from any method on a
 * DataPageQuery subtype, but never inside DataPageResource subtypes. It reads the failing method's
 * RxRestError annotation and its OSGi bundle name, picks a wrapper constructor by exception kind,
 * and throws the wrapper. The aspect is a singleton created at class load and reached through
 * aspectOf.
 */
package com.zaldetra.arsys.rx.application.common;

import com.zaldetra.arsys.rx.services.RxException;

import java.lang.reflect.Method;
import java.util.Dictionary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.DeclarePrecedence;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Aspect
@DeclarePrecedence("*..DesignCallAspect, RestErrorAspect, *")
public class RestErrorAspect {

	/**
	 * The logger for this aspect.
	 */
	private final static Logger LOGGER = LoggerFactory.getLogger(RestErrorAspect.class);

	@Pointcut("execution(@(javax.ws.rs.GET || javax.ws.rs.PUT || javax.ws.rs.POST || javax.ws.rs.DELETE) * com.zaldetra.arsys.rx.services.common.RestfulResource+.*(..))")
	public void anyRestfulResource() {
	}

	@Pointcut("!execution(* com.zaldetra.arsys.rx.application.datapage.DataPageResource+.*(..))")
	public void anyResourceOtherThanDataPageResource() {
	}

	@Pointcut("execution(* com.zaldetra.arsys.rx.services.common.DataPageQuery+.*(..))")
	public void anyClassWhichIsDataPageQuerySubclass() {
	}
	    
	@AfterThrowing(value = "(anyRestfulResource() || anyClassWhichIsDataPageQuerySubclass()) && anyResourceOtherThanDataPageResource()", throwing = "th")
	public void wrapRestExceptionsAdvice(JoinPoint joinPoint, Throwable th) {
	    	LOGGER.debug(String.format("RestErrorAspect caught %s exception in %s.%s", th.getClass().getName(),
	        joinPoint.getSignature().getDeclaringType(), joinPoint.getSignature().getName()), th);

		RxRestException wrappedException;
		
		final Method method = getCallingRestMethod(joinPoint);
		final String bundleId = getBundleId(method);
		// Null when the method lacks @RxRestError; the wrapper then carries a null restError.
		final RxRestError restError = getRestErrorAnnotation(method);

		// Example: an IllegalStateException is not an RxException, so it takes the last branch and
		// gets an empty set of request messages; an RxException that has messages keeps them
		// through the cause constructor.
		if(th instanceof RxException) {
		    // Without request messages the original message is passed on explicitly;
		    // otherwise the request messages of the RxException are kept.
		    if(((RxException)th).getRequestMessages() == null) {
                        wrappedException = new RxRestException(restError, bundleId, th, th.getMessage());
		    }
		    else {
		        wrappedException = new RxRestException(restError, bundleId, (RxException)th);
		    }
		}
		else {
		    wrappedException = new RxRestException(restError, bundleId, th);
		}

		LOGGER.debug("Throwing wrapped exception.", wrappedException);
		throw wrappedException;
	}

	
	private Method getCallingRestMethod(JoinPoint joinPoint){
		final MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();

		// Note: this is the _calling_ method's signature.
		return methodSignature.getMethod();
	}
	
	private RxRestError getRestErrorAnnotation(final Method method) {
		return method.getAnnotation(RxRestError.class);
	}
	
	private String getBundleId(final Method method) {
		// Starts empty so a class not loaded from an OSGi bundle gives "" rather than null; a
		// bundle without a Bundle-Name header still yields null from the dictionary.
		String bundleId = "";
		@SuppressWarnings("rawtypes")
		final Class restfulResourceClass = method.getDeclaringClass();

		Bundle bundle = FrameworkUtil.getBundle(restfulResourceClass);
                if(bundle != null) {
                	@SuppressWarnings("unchecked")
			final
                	Dictionary<String, String> bundleDescription = bundle.getHeaders();
                	bundleId = bundleDescription.get(Constants.BUNDLE_NAME);
                }
                return bundleId;
	}

    /**
     * Throws NoAspectBoundException carrying initFailureCause when the static initializer failed
     * to create the singleton, instead of returning null.
     */
    public static RestErrorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.zaldetra.arsys.rx.application.common.RestErrorAspect",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return (ajc$perSingletonInstance != null);
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new RestErrorAspect();
    }

    static {
        try {
            initSingleton();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    /**
     * These two fields must stay without initializers: they are declared after the static block,
     * so an initializer would run after it and overwrite what initSingleton stored.
     */
    private static Throwable initFailureCause;

    public static RestErrorAspect ajc$perSingletonInstance;
}
