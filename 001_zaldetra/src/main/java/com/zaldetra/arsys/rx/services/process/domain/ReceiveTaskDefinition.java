/*
 * Describes a receive-task step in a process definition: the signal parameters it takes, the
 * output assignments it applies, the callback key values, and how it is correlated. Identity,
 * audit and loop settings pass through TaskDefinition to ActivityDefinition. getNodeType fixes the
 * node kind by class rather than by a stored value.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;
import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

public class ReceiveTaskDefinition extends TaskDefinition {

	private List<String> signalParams;

	/**
	 * List of output field assignements
	 */
	@Valid
	private List<AssignmentExpression> outputMap;

	private Map<String, String> callbackKeyValues;

	/**
	 * Both constructors leave this at AUTOMATIC, because the full constructor takes no correlation
	 * argument; only setCorrelationType changes it.
	 */
	private CorrelationType correlationType = CorrelationType.AUTOMATIC;

	public ReceiveTaskDefinition() {

	}

	public ReceiveTaskDefinition(String id, String name, String helpText, String lastChangedBy, Date lastUpdateTime,
			String owner, String version, DefinitionPropertyMap definitionPropertyMap,
			MultiInstanceLoopDefinition multiInstanceLoopCharacteristics, List<String> signalParams,
			List<AssignmentExpression> outputMap, Map<String, String> callbackKeyValues) {
		super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap,
				multiInstanceLoopCharacteristics);
		// The lists and the map are kept by reference, not copied, so later changes made by the
		// caller show through this definition.
		this.signalParams = signalParams;
		this.outputMap = outputMap;
		this.callbackKeyValues = callbackKeyValues;
	}

	public List<String> getSignalParams() {
		return signalParams;
	}

	public void setSignalParams(List<String> signalParams) {
		this.signalParams = signalParams;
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
		return FlowNodeType.RECEIVE_TASK;
	}

	public void setCallbackKeyValues(Map<String, String> callbackKeyValues) {
		this.callbackKeyValues = callbackKeyValues;
	}

	public Map<String, String> getCallbackKeyValues() {
		return callbackKeyValues;
	}

	public CorrelationType getCorrelationType() {
		return correlationType;
	}

	public void setCorrelationType(CorrelationType correlationType) {
		this.correlationType = correlationType;
	}
}
