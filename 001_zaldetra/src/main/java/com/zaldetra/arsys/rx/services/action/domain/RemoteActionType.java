package com.zaldetra.arsys.rx.services.action.domain;

import com.zaldetra.arsys.rx.services.common.domain.Scope;

import java.util.List;

/**
 * Describes an action type that runs through a connector rather than a local method. It holds the
 * connector type name and an execution path, both changeable through setters after construction.
 */
public class RemoteActionType extends ActionType {

	private static final long serialVersionUID = 1L;
	
	private String connectorTypeName;
	private String executionPath;



	public RemoteActionType(String connectorTypeName, String fullPath, String actionName, String bundleId, String bundleVersion,
			String serviceName, List<ServiceParameter> paramIn, ServiceParameter paramOut, boolean expandOutputParamOnGet) {
		// Always public scope and no custom action manager. Note the argument order: actionName is
		// the third constructor parameter but the first argument to the superclass.
		super(actionName, bundleId, bundleVersion, serviceName, paramIn, paramOut, Scope.PUBLIC, expandOutputParamOnGet, null);
		
		this.connectorTypeName = connectorTypeName;
		// The constructor's fullPath argument becomes the execution path.
		this.executionPath = fullPath;
	}
	
	
	public String getConnectorTypeName() {
		return connectorTypeName;
	}

	public void setConnectorTypeName(String connectorTypeName) {
		this.connectorTypeName = connectorTypeName;
	}



	public String getExecutionPath() {
		return executionPath;
	}


	public void setExecutionPath(String executionPath) {
		this.executionPath = executionPath;
	}
	
	
	
}
