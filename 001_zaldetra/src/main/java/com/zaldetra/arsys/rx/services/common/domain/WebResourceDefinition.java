package com.zaldetra.arsys.rx.services.common.domain;

/**
 * Defines the alias under which a path of static web resources is published
 *
 */
public final class WebResourceDefinition {

	private String alias;
	private String path;

	public WebResourceDefinition(String alias, String path) {
		this.alias = alias;
		this.path = path;
	}

	public String getAlias() {
		return alias;
	}

	public String getPath() {
		return path;
	}

}
