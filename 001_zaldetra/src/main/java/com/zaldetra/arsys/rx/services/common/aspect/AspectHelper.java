/*
 * Declares the operations that the aspects delegate to: each receives the intercepted join point
 * and returns the value passed back to the caller, and two also take the AccessControlledMethod
 * annotation bound at the matched method.
 */
package com.zaldetra.arsys.rx.services.common.aspect;

import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * This is an helper interface which help in invoking specific cross cutting concern implementation.
 *
 */
public interface AspectHelper {

	
	Object manageAccessControl(ProceedingJoinPoint pjp, AccessControlledMethod acmAnnotation);
	Object manageTransaction(ProceedingJoinPoint pjp);	
	Object manageRxDefinitionTransaction(ProceedingJoinPoint pjp);	
	Object manageRxInstanceTransaction(ProceedingJoinPoint pjp);
	Object manageDesignCall(ProceedingJoinPoint pjp, AccessControlledMethod acmAnnotation);
	Object manageServiceMethodLogging(ProceedingJoinPoint pjp);
	Object manageApiLogging(ProceedingJoinPoint pjp);
}
