/*
 * Describes an action type carried out inside the platform by calling a Java method on a service.
 * The reflective Method and the service object are kept next to the common ActionType data, which
 * the constructor passes to the superclass along with the manager. Both are marked JsonIgnore, so
 * they are left out of the JSON form and exist only in memory.
 */
package com.zaldetra.arsys.rx.services.action.domain;

import com.zaldetra.arsys.rx.services.action.CustomActionManager;
import com.zaldetra.arsys.rx.services.common.Service;
import com.zaldetra.arsys.rx.services.common.domain.Scope;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.lang.reflect.Method;
import java.util.List;

/**
 * A representation of a local action type. 
 * 
 */
public class LocalActionType extends ActionType {

	/** The method that implements the action. */
	@JsonIgnore
	private final Method method;

	/** The service (as an osgi service). */
	@JsonIgnore
	private final Service service;
	
	/**
	 * Marked as the constructor Jackson uses when building instances from JSON.
	 */
	@JsonCreator
	public LocalActionType(String actionTypeName, String bundleId, String bundleVersion, String serviceName, 
			Service service, Method method, List<ServiceParameter> paramIn, ServiceParameter paramOut, Scope scope,
			boolean expandOutputParamOnGet, CustomActionManager manager) {
		super(actionTypeName, bundleId, bundleVersion, serviceName, paramIn, paramOut, scope, expandOutputParamOnGet, manager);
		this.method = method;
		this.service = service;
	}

	public final Method getMethod() {
		return method;
	}
	public final Service getService() {
		return service;
	}
}
