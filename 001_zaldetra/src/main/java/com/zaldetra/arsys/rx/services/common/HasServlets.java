package com.zaldetra.arsys.rx.services.common;

import com.zaldetra.arsys.rx.services.common.domain.ServletDefinition;

import java.util.List;

/**
 * Provides a method for service registration of servlets.
 *
 */
public interface HasServlets extends Type {

	/**
	 * @return a list of servlets for registration.
	 */
	List<ServletDefinition> getServlets();
}
