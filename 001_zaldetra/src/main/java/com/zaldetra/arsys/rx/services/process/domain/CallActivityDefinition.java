/*
 * Activity that invokes another process by name, with lists of assignment expressions for input
 * and output mapping. Only calledProcessDefinitionName is required; the sample name and both maps
 * are optional. The full constructor forwards the metadata and the loop definition to
 * ActivityDefinition, then stores the four call-specific fields. getNodeType fixes CALL_ACTIVITY
 * and is left out of JSON.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;
import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Call activity: represents a subprocess.
 */
public class CallActivityDefinition extends ActivityDefinition {

    @NotBlank
    private String calledProcessDefinitionName;
    private String sampleProcessDefinitionName;
    @Valid
    private List<AssignmentExpression> inputMap;
    @Valid
    private List<AssignmentExpression> outputMap;

    public CallActivityDefinition() {
        super();
    }

    /**
     * @param id
     * @param name
     * @param helpText
     * @param calledProcessName
     * @param sampleProcessDefinitionName
     * @param inputMap
     * @param outputMap
     * @param lastChangedBy
     * @param lastUpdateTime
     * @param owner
     * @param version
     * @param definitionPropertyMap
     * @param multiInstanceLoopCharacteristics
     */
    public CallActivityDefinition(String id, String name, String helpText, String calledProcessName,
            String sampleProcessDefinitionName, List<AssignmentExpression> inputMap,
            List<AssignmentExpression> outputMap, String lastChangedBy, Date lastUpdateTime, String owner, String version,
            DefinitionPropertyMap definitionPropertyMap, MultiInstanceLoopDefinition multiInstanceLoopCharacteristics) {
        super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap,
                multiInstanceLoopCharacteristics);
        // The parameter calledProcessName fills calledProcessDefinitionName, and the getter and
        // setter expose it under the longer name.
        this.calledProcessDefinitionName = calledProcessName;
        this.sampleProcessDefinitionName = sampleProcessDefinitionName;
        // Both lists are stored by reference, so later changes to the caller's lists show up in
        // this definition.
        this.inputMap = inputMap;
        this.outputMap = outputMap;
    }

    @Override
    @JsonIgnore
    public FlowNodeType getNodeType() {
        return FlowNodeType.CALL_ACTIVITY;
    }

    public String getCalledProcessDefinitionName() {
        return calledProcessDefinitionName;
    }

    public void setCalledProcessDefinitionName(String calledProcessDefinitionName) {
        this.calledProcessDefinitionName = calledProcessDefinitionName;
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

    public String getSampleProcessDefinitionName() {
        return sampleProcessDefinitionName;
    }

    public void setSampleProcessDefinitionName(String sampleProcessDefinitionName) {
        this.sampleProcessDefinitionName = sampleProcessDefinitionName;
    }

}
