package com.zaldetra.arsys.rx.services.common;

import java.util.List;

/**
 * Provides a method for service registration of data page query types.
 *
 */
public interface HasDataPageQueryTypes extends Type {

	/**
	 * @return a list of data page query types for registration.
	 */
	List<Class<? extends DataPageQuery>> getDataPageQueryTypes();
}
