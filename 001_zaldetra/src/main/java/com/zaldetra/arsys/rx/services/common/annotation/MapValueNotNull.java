package com.zaldetra.arsys.rx.services.common.annotation;

import com.zaldetra.arsys.rx.services.common.validator.MapValueNotNullValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The annotated map must hold no null value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@Constraint(validatedBy = MapValueNotNullValidator.class)
public @interface MapValueNotNull {

	String message() default "map values may not be null";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
