/*
 * Describes a user-task step tied to a record definition. It names the record definition,
 * optionally a record instance or id, and a condition for completing the task. It also holds three
 * assignment lists, for input, output and cancellation. Shared fields go through TaskDefinition to
 * ActivityDefinition, and getNodeType returns USER_TASK from the class.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;
import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;

public class UserTaskDefinition extends TaskDefinition {

	/**
	 * Validation rejects a null, empty or whitespace-only name; the two strings below carry no
	 * constraint.
	 */
	@NotBlank
	private String recordDefinitionName;

	private String recordInstanceOrId;

	private String completeTaskCondition;

	@Valid
	private List<AssignmentExpression> inputMap;

	@Valid
	private List<AssignmentExpression> outputMap;
	
	private List<AssignmentExpression> taskCancellationInputMap;

	public UserTaskDefinition() {

	}

	/**
	 * The parameter order differs from the other task constructors: the task's own fields, the
	 * loop setting and the property map come before the audit fields. The super call reorders them
	 * into the shared sequence.
	 */
	public UserTaskDefinition(String id, String name, String helpText, String recordDefinitionName,
			String recordInstanceOrId, String completeTaskCondition, List<AssignmentExpression> inputMap,
			List<AssignmentExpression> outputMap, List<AssignmentExpression> taskCancellationInputMap,
			MultiInstanceLoopDefinition multiInstanceLoopCharacteristics, DefinitionPropertyMap definitionPropertyMap,
			String lastChangedBy, Date lastUpdateTime, String owner, String version) {
		super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap,
				multiInstanceLoopCharacteristics);
		this.recordDefinitionName = recordDefinitionName;
		this.recordInstanceOrId = recordInstanceOrId;
		this.completeTaskCondition = completeTaskCondition;
		this.inputMap = inputMap;
		this.outputMap = outputMap;
		// All three lists are stored by reference, not copied.
		this.taskCancellationInputMap = taskCancellationInputMap;
	}

	public String getRecordDefinitionName() {
		return recordDefinitionName;
	}

	public void setRecordDefinitionName(String recordDefinitionName) {
		this.recordDefinitionName = recordDefinitionName;
	}

	public String getRecordInstanceOrId() {
		return recordInstanceOrId;
	}

	public void setRecordInstanceOrId(String recordInstanceOrId) {
		this.recordInstanceOrId = recordInstanceOrId;
	}

	public String getCompleteTaskCondition() {
		return completeTaskCondition;
	}

	public void setCompleteTaskCondition(String completeTaskCondition) {
		this.completeTaskCondition = completeTaskCondition;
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

	/**
	 * Hidden from JSON so the kind is not written out as a property.
	 */
	@Override
	@JsonIgnore
	public FlowNodeType getNodeType() {
		return FlowNodeType.USER_TASK;
	}

	public List<AssignmentExpression> getTaskCancellationInputMap() {
		return taskCancellationInputMap;
	}

	public void setTaskCancellationInputMap(List<AssignmentExpression> taskCancellationInputMap) {
		this.taskCancellationInputMap = taskCancellationInputMap;
	}

}
