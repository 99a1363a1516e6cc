package com.zaldetra.arsys.rx.services.chat.domain;

import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public abstract class DialogNodeChatAction {
	/**
	 * Mapping that transforms context variable to action parameters
	 * Each member represents assignment of context veriable to action parameter
	 */
	private List<AssignmentExpression> inputMap;
	/**
	 * Mapping that transforms action output parameters to context variables
	 * Each member represents assignment of result parameters to context veriable
	 */
	@Valid
	private List<AssignmentExpression> outputMap;
	
	public List<AssignmentExpression> getInputMap() {
		if (inputMap == null)
			inputMap = new ArrayList<>();
		return inputMap;
	}
	public void setInputMap(List<AssignmentExpression> inputMap) {
		this.inputMap = inputMap;
	}
	public List<AssignmentExpression> getOutputMap() {
		if (outputMap == null)
			outputMap = new ArrayList<>();
		return outputMap;
	}
	public void setOutputMap(List<AssignmentExpression> outputMap) {
		this.outputMap = outputMap;
	}
}
