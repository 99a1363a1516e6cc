package com.zaldetra.arsys.rx.services.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Any method that is called from the REST services need to be annotated with this annotation
 * to provide granular control over the method call.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AccessControlledMethod {
	/**
	 * This will define the authorization level required to call the method if the 
	 * caller is AR Authenticated
	 *
	 */
	public enum AuthorizationLevel {
		Administrator, 
		SubAdministrator, 
		ValidUser,
		Guest 
	};
	
	/**
	 * This will define the licensing levels required to call the method.
	 *
	 */
	public enum LicensingLevel {
		None,
		ARSystem,
		Application
	};
	
	/**
	 * Defines the authorization level required to call the method
	 */
	AuthorizationLevel authorization() default AuthorizationLevel.ValidUser;
	
	/**
	 * Defines the license type required to call the method.
	 */
	LicensingLevel licensing() default LicensingLevel.None;
	
	/**
	 * Tells the runtime to check for special access to the schema.
	 */
	boolean checkSchemaForSpecialAccess() default false;
	
	/**
	 * Promotes a member of the struct admin group to Administrator.
	 */
	boolean promoteStructAdmin() default false;
	
	/**
	 * Tells the runtime to check for overlay access.
	 */
	
	boolean checkOverlayAccess() default false;
	
	/** 
	 * Marks the method as a design call.
	 */
	
	boolean designCall() default false;
	
	/** 
	 * Allows the operation when the server is part of a server group.
	 */
	
	boolean allowOperationInServerGroup() default false;
}
