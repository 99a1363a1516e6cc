package com.zaldetra.arsys.rx.services.common;

import java.util.List;

/**
 * Provides a method for service registration of resource types.
 *
 */
public interface HasRestfulResources extends Type {

	/**
	 * @return a list of resource types for registration.
	 */
	List<RestfulResource> getRestResources();
}
