package com.zaldetra.arsys.rx.services.action.domain;

import com.zaldetra.arsys.rx.services.action.CustomActionManager;
import com.zaldetra.arsys.rx.services.common.domain.Scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotation for local actions.
 * 
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Action {

	/** The display name of the action. */
	String name() default "";

	/** The visibility level of the action. */
	Scope scope() default Scope.BUNDLE;
	
	/**
	 * The {@link CustomActionManager} associated with this action.
	 * 
	 */
	Class<? extends CustomActionManager> manager() default NoCustomActionManager.class;

	/**
	 * A marker type for 'manager' to indicate that a default CustomActionManager should be used.
	 */
	abstract public class NoCustomActionManager extends CustomActionManager {}
}
