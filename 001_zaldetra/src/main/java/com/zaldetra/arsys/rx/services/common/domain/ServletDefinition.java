/*
 * Mutable holder pairing a path alias with the HttpServlet that handles it; values come from the
 * constructor or setters and are not checked.
 */
package com.zaldetra.arsys.rx.services.common.domain;

import javax.servlet.http.HttpServlet;

/**
 * Defines the root path and servlet delegate of a servlet endpoint
 *
 */
@SuppressWarnings("serial")
public final class ServletDefinition {

	private String alias;
	private HttpServlet servlet;

	/**
	 * Leaves alias and servlet null until the setters are called.
	 */
	public ServletDefinition() {}
	
	public ServletDefinition(String alias, HttpServlet servlet) {
		this.alias = alias;
		this.servlet = servlet;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public HttpServlet getServlet() {
		return servlet;
	}

	public void setServlet(HttpServlet servlet) {
		this.servlet = servlet;
	}

}
