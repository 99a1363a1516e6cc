/*
 * Stand-in for the platform's AspectHelper service (see README, "The stand-in host"). API logging,
 * transactions and service logging just proceed. A design call proceeds and, when one of its arguments is an
 * AsyncResponse, resumes it with the result or the error. Access control proceeds, except for a method whose
 * @AccessControlledMethod asks for a licence: this host holds no licence and grants none.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.LicensingLevel;
import com.zaldetra.arsys.rx.services.common.aspect.AspectHelper;

import javax.ws.rs.container.AsyncResponse;

import org.aspectj.lang.ProceedingJoinPoint;

public class StandInAspectHelper implements AspectHelper {

    @Override
    public Object manageAccessControl(ProceedingJoinPoint pjp, AccessControlledMethod acmAnnotation) {
        if (acmAnnotation != null && acmAnnotation.licensing() != LicensingLevel.None) {
            throw new Refusal(403, "The call " + pjp.getSignature().toShortString() + " needs a licence ("
                    + acmAnnotation.licensing() + ") that this host does not grant.");
        }
        return proceed(pjp);
    }

    @Override
    public Object manageTransaction(ProceedingJoinPoint pjp) {
        return proceed(pjp);
    }

    @Override
    public Object manageRxDefinitionTransaction(ProceedingJoinPoint pjp) {
        return proceed(pjp);
    }

    @Override
    public Object manageRxInstanceTransaction(ProceedingJoinPoint pjp) {
        return proceed(pjp);
    }

    @Override
    public Object manageDesignCall(ProceedingJoinPoint pjp, AccessControlledMethod acmAnnotation) {
        AsyncResponse asyncResponse = null;
        for (Object arg : pjp.getArgs()) {
            if (arg instanceof AsyncResponse) {
                asyncResponse = (AsyncResponse) arg;
            }
        }
        if (asyncResponse == null) {
            return proceed(pjp);
        }
        try {
            asyncResponse.resume(proceed(pjp));
        } catch (RuntimeException | Error e) {
            asyncResponse.resume(e);
        }
        return null;
    }

    @Override
    public Object manageServiceMethodLogging(ProceedingJoinPoint pjp) {
        return proceed(pjp);
    }

    @Override
    public Object manageApiLogging(ProceedingJoinPoint pjp) {
        return proceed(pjp);
    }

    private static Object proceed(ProceedingJoinPoint pjp) {
        try {
            return pjp.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
