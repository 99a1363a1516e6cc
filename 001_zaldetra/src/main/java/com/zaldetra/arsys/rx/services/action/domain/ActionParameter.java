package com.zaldetra.arsys.rx.services.action.domain;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Action parameter annotation used for:  added on an annotation, indicates the persistence converter that is used by the annotated annotation
 * * added on a parameter of an Action, indicates the persistence converter that is used
 * for the parameter
 * 
 */
@Target({ElementType.ANNOTATION_TYPE, ElementType.PARAMETER}) @Retention(RetentionPolicy.RUNTIME) public @interface ActionParameter {
	
	String name();
	
	boolean isLocalizable() default false;
	
	/**
	 * A persistence converter. This is mandatory when @ActionParameter is used
	 * as a meta annotation.
	 * 
	 */
	Class<? extends ActionParameterPersistenceConverter<?, ?>> persistenceConverter() default NoPersistenceConverter.class;
	
	/**
	 * A marker type for the 'persistenceConverter' when this annotation
	 * is used a meta annotation and no converter is defined.
	 */
	abstract class NoPersistenceConverter implements ActionParameterPersistenceConverter<Object, Object> {}
}
