package com.zaldetra.arsys.rx.services.common;

import com.zaldetra.arsys.rx.services.common.domain.WebResourceDefinition;

import java.util.List;

/**
 * Provides a method for service registration of static web resources.
 *
 */
public interface HasStaticWebResources extends Type {

	/**
	 * @return a list of static web resources for registration.
	 */
	public List<WebResourceDefinition> getStaticWebResources();
}
