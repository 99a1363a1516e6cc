/*
 * Runtime-visible method annotation that RestErrorAspect reads from the failing endpoint and
 * stores in RxRestException; each code defaults to -1 except the deprecated one.
 */
package com.zaldetra.arsys.rx.application.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxRestError {
    @Deprecated
    int internalServerErrorCode() default ApplicationErrorCode.INTERNAL_SERVER_ERROR_CODE;

    int notFoundErrorCode() default -1;

    int applicationErrorCode() default -1;
}
