package com.zaldetra.arsys.rx.services.action.domain;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Action result property annotation used to add some custom properties on a field of an
 * action result typed parameter.
 * 
 */
@Target(ElementType.FIELD) @Retention(RetentionPolicy.RUNTIME) public @interface ActionResultProperty {
	
	String name();
	
	String value();
}
