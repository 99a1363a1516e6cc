/*
 * Carries the description of one action type: its name, the service name, a Scope, and the input
 * and output parameter lists. Every field is final, set once by the constructor and only read back
 * through getters.
 */
package com.zaldetra.arsys.rx.application.action.dto;

import com.zaldetra.arsys.rx.services.common.domain.Scope;

import java.util.List;

public class ActionTypeDTO 
{
	private final String actionTypeName;
	private final String serviceName;
	private final Scope scope;
	/**
	 * The constructor stores the lists it is given as they are, and the getters return those same
	 * objects, so changes through any reference show in all of them.
	 */
	private final List<ServiceParameterDTO> inputParams;
	private final List<ServiceParameterDTO> outputParams;

	public ActionTypeDTO(String actionTypeName,
			String serviceName,
			Scope scope,
			List<ServiceParameterDTO> inputParams, 
			List<ServiceParameterDTO> outputParams) 
	{
		super();
		this.actionTypeName = actionTypeName;
		this.serviceName = serviceName;
		this.scope = scope;
		this.inputParams = inputParams;
		this.outputParams = outputParams;
	}
	
	public String getActionTypeName() 
	{
		return actionTypeName;
	}
	
	public String getServiceName() 
	{
		return serviceName;
	}
	
	public Scope getScope() 
	{
		return scope;
	}
	
	public List<ServiceParameterDTO> getInputParams() 
	{
		return inputParams;
	}
	
	public List<ServiceParameterDTO> getOutputParams() 
	{
		return outputParams;
	}
}
