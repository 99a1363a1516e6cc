/*
 * Models an embedded sub-process: an activity that also implements Process, so it holds its own
 * list of flow elements and an optional layout, both exposed through the Process getters. The
 * constructor fills the flow elements and passes the rest to ActivityDefinition; layout and
 * artifacts are set only through setters.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.List;

import org.hibernate.validator.constraints.NotEmpty;

public class SubProcessDefinition extends ActivityDefinition implements Process {

	/**
	 * Validation requires a non-null list with at least one element, so an empty sub-process
	 * fails.
	 */
	@NotEmpty
	private List<ProcessFlowElementDefinition> flowElements;

	/**
	 * Optional layout of the sub-process contents
	 */
	private String layout;

	/**
	 * List of artifacts
	 */
	private List<Artifact> artifacts;

	public SubProcessDefinition() {

	}

	public SubProcessDefinition(String id, String name, String helpText,
			List<ProcessFlowElementDefinition> flowElements, String lastChangedBy, Date lastUpdateTime, String owner,
			String version, DefinitionPropertyMap definitionPropertyMap,
			MultiInstanceLoopDefinition multiInstanceLoopCharacteristics) {
		super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap,
				multiInstanceLoopCharacteristics);
		this.flowElements = flowElements;
	}

	/**
	 * The kind comes from the class and is kept out of JSON.
	 */
	@Override
	@JsonIgnore
	public FlowNodeType getNodeType() {
		return FlowNodeType.SUB_PROCESS;
	}

	@Override
	public List<ProcessFlowElementDefinition> getFlowElements() {
		return flowElements;
	}

	public void setFlowElements(List<ProcessFlowElementDefinition> flowElements) {
		this.flowElements = flowElements;
	}

	@Override
	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public List<Artifact> getArtifacts() {
		return artifacts;
	}

	public void setArtifacts(List<Artifact> artifacts) {
		this.artifacts = artifacts;
	}

}
