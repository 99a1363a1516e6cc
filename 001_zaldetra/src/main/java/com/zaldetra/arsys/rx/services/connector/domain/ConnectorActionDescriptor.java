package com.zaldetra.arsys.rx.services.connector.domain;

import java.util.List;

/**
 * A connector action descriptor: it defines the array of input parameters
 * and array of output parameters. Each param is an key/value pairs which a special
 * tag "required" indicates if it is a mandatory parameter or not.
 * 
 */
public class ConnectorActionDescriptor {

	private String name;
	private List<ConnectorActionParameter> inputParams;
	private List<ConnectorActionParameter> outputParams;
	
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ConnectorActionParameter> getInputParams() {
		return inputParams;
	}

	public void setInputParams(List<ConnectorActionParameter> inputParams) {
		this.inputParams = inputParams;
	}

	public List<ConnectorActionParameter> getOutputParams() {
		return outputParams;
	}

	public void setOutputParams(List<ConnectorActionParameter> outputParams) {
		this.outputParams = outputParams;
	}
	
	
}
