package com.zaldetra.arsys.rx.services.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.transaction.annotation.Isolation;

/**
 * Runs the annotated method, or every method of the annotated type, in an instance transaction.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface RxInstanceTransactional {

	boolean readOnly() default false;

	Isolation isolation() default Isolation.DEFAULT;

	Class<? extends Throwable>[] rollbackFor() default {};
}
