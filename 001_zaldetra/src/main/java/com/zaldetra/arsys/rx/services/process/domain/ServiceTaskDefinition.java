/*
 * Describes a service-task step that runs a named action type, with input assignments fed to it
 * and output assignments taken from it. Identity, audit and loop settings pass up through
 * TaskDefinition, and getNodeType reports SERVICE_TASK from the class.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;
import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;

public class ServiceTaskDefinition extends TaskDefinition {

	/**
	 * Bean validation rejects a null, empty or whitespace-only action type name.
	 */
	@NotBlank
	private String actionTypeName;

	@Valid
	private List<AssignmentExpression> inputMap;

	@Valid
	private List<AssignmentExpression> outputMap;

	/**
	 * A Boolean rather than a boolean, so null (unset) is distinct from false; neither constructor
	 * sets it.
	 */
	private Boolean runAsUser;

	public ServiceTaskDefinition() {

	}

	/**
	 * Unlike the other task constructors here, actionTypeName and both maps come before the audit
	 * fields, so positional callers must follow this order.
	 */
	public ServiceTaskDefinition(String id, String name, String helpText, String actionTypeName,
			List<AssignmentExpression> inputMap, List<AssignmentExpression> outputMap, String lastChangedBy,
			Date lastUpdateTime, String owner, String version, DefinitionPropertyMap definitionPropertyMap,
			MultiInstanceLoopDefinition multiInstanceLoopCharacteristics) {
		super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap,
				multiInstanceLoopCharacteristics);
		this.actionTypeName = actionTypeName;
		this.inputMap = inputMap;
		this.outputMap = outputMap;
	}

	public String getActionTypeName() {
		return actionTypeName;
	}

	public void setActionTypeName(String actionTypeName) {
		this.actionTypeName = actionTypeName;
	}

	public List<AssignmentExpression> getInputMap() {
		return inputMap;
	}

	public void setInputMap(List<AssignmentExpression> inputMap) {
		this.inputMap = inputMap;
	}

	public List<AssignmentExpression> getOutputMap() {
		return outputMap;
	}

	public void setOutputMap(List<AssignmentExpression> outputMap) {
		this.outputMap = outputMap;
	}

	@Override
	@JsonIgnore
	public FlowNodeType getNodeType() {
		return FlowNodeType.SERVICE_TASK;
	}

	/**
	 * @return the runAsUser
	 */
	public Boolean getRunAsUser() {
		return runAsUser;
	}

	/**
	 * @param runAsUser
	 *            the runAsUser to set
	 */
	public void setRunAsUser(Boolean runAsUser) {
		this.runAsUser = runAsUser;
	}
}
