package com.zaldetra.arsys.rx.services.action.domain;

import com.zaldetra.arsys.rx.services.action.CustomActionManager;
import com.zaldetra.arsys.rx.services.common.domain.Scope;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * An abstract representation of the action types.
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType", //
		defaultImpl = LocalActionType.class)
public abstract class ActionType implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** The name of the action type. */
	private final String actionTypeName;

	/** The version of the bundle the action type belongs to. */
	private final String bundleVersion;

	/** The Id of the bundle the action type belongs to. */
	private final String bundleId;

	/** The name of the service the action type belongs to. */
	private final String serviceName;

	/** The list of input parameters for the action type. */
	private final List<ServiceParameter> paramIn;

	/** The output parameter for the action type. */
	private final ServiceParameter paramOut;

	/** The visibility level of the action type. */
	private final Scope scope;

	/** The flag to expand output param on get. */
	private boolean expandOutputParamOnGet;

	/**
	 * Not final, but nothing outside the constructors assigns it, and it may be null.
	 */
	private CustomActionManager manager;

	/**
	 * bundleId comes before bundleVersion here, the reverse of the field order; both are strings,
	 * so swapped arguments still compile.
	 */
	public ActionType(String actionTypeName, String bundleId, String bundleVersion, String serviceName, List<ServiceParameter> paramIn,
			ServiceParameter paramOut, Scope scope, boolean expandOutputParamOnGet, CustomActionManager manager) {
		super();
		this.actionTypeName = actionTypeName;
		this.bundleVersion = bundleVersion;
		this.bundleId = bundleId;
		this.serviceName = serviceName;
		this.paramIn = paramIn;
		this.paramOut = paramOut;
		this.scope = scope;
		this.expandOutputParamOnGet = expandOutputParamOnGet;
		this.manager = manager;
	}

	/**
	 * Copies references only, so paramIn is the same list object in both instances and a change to
	 * it shows in each.
	 */
	public ActionType(ActionType actionType) {
		this.actionTypeName = actionType.getActionTypeName();
		this.bundleVersion = actionType.getBundleVersion();
		this.bundleId = actionType.getBundleId();
		this.serviceName = actionType.getServiceName();
		this.paramIn = actionType.getParamIn();
		this.paramOut = actionType.getParamOut();
		this.scope = actionType.scope;
		this.expandOutputParamOnGet = actionType.isExpandOutputParamOnGet();
		this.manager = actionType.getManager();
	}

	public String getActionTypeName() {
		return actionTypeName;
	}

	public String getBundleVersion() {
		return bundleVersion;
	}

	public String getServiceName() {
		return serviceName;
	}

	public List<ServiceParameter> getParamIn() {
		return paramIn;
	}

	public ServiceParameter getParamOut() {
		return paramOut;
	}

	public Scope getScope() {
		return scope;
	}

	public boolean isExpandOutputParamOnGet() {
		return expandOutputParamOnGet;
	}

	public void setExpandOutputParamOnGet(boolean expandOutputParamOnGet) {
		this.expandOutputParamOnGet = expandOutputParamOnGet;
	}
	public String getBundleId() {
		return bundleId;
	}

	public CustomActionManager getManager() {
		return manager;
	}

}
