package com.zaldetra.arsys.rx.services.rule.domain;

import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * Represents an action to start a process instance.
 * 
 * 
 * <p>
 * The properties on this class include the following:
 * </p>
 * 
 * <ul>
 * <li>Set the inputMap property to a list of input assignment mappings.</li>
 * <li>Set the outputMap property to a list of output assignment mappings.</li>
 * <li>Set the sampleProcessDefinitionName property to a similar process
 * definition name that resembles the process definition.</li>
 * </ul>
 * 
 * <p>
 * The class inherits additional properties of the base class.
 * </p>
 * 
 * @see RuleAction
 * @see ProcessInstanceAction
 */
public class StartProcessInstanceAction extends ProcessInstanceAction {

    /**
     * The name of an arbitrary process definition to use as a model for the
     * variable editor when setting up the input and output maps.
     */
    private String sampleProcessDefinitionName;

    /**
     * The list of mappings between variables in the executing process instance
     * and the rule to input data.
     */
    @Valid
    private List<AssignmentExpression> inputMap;

    /**
     * The list of mappings between variables in the executing process instance
     * and the rule to output data.
     */
    @Valid
    private List<AssignmentExpression> outputMap;

    /**
     * Instantiates a new start process instance action, initializing the list
     * of input and output mappings.
     */
    public StartProcessInstanceAction() {
        this.inputMap = new ArrayList<AssignmentExpression>();
        this.outputMap = new ArrayList<AssignmentExpression>();
    }

    /**
     * Gets the list of mappings between variables in the executing process
     * instance and the rule to input data.
     * 
     * @return the list of mappings between variables in the executing process
     *         instance and the rule to input data
     */
    public List<AssignmentExpression> getInputMap() {
        return inputMap;
    }

    /**
     * Sets the list of mappings between variables in the executing process
     * instance and the rule to input data.
     * 
     * @param inputMap
     *            the list of mappings between variables in the executing
     *            process instance and the rule to input data
     */
    public void setInputMap(List<AssignmentExpression> inputMap) {
        this.inputMap = inputMap;
    }

    /**
     * Gets the name of an arbitrary process definition to use for the variable
     * editor to derive the input and output maps.
     * 
     * @return the name of an arbitrary process definition to use for the
     *         variable editor to derive the input and output maps
     */
    public String getSampleProcessDefinitionName() {
        return sampleProcessDefinitionName;
    }

    /**
     * Sets the name of an arbitrary process definition to use for the variable
     * editor to derive the input and output maps.
     * 
     * @param sampleProcessDefinitionName
     *            the name of an arbitrary process definition to use for the
     *            variable editor to derive the input and output maps
     */
    public void setSampleProcessDefinitionName(String sampleProcessDefinitionName) {
        this.sampleProcessDefinitionName = sampleProcessDefinitionName;
    }

    /**
     * Gets the list of mappings between variables in the executing process
     * instance and the rule to output data.
     * 
     * @return the list of mappings between variables in the executing process
     *         instance and the rule to output data
     */
    public List<AssignmentExpression> getOutputMap() {
        return outputMap;
    }

    /**
     * Sets the list of mappings between variables in the executing process
     * instance and the rule to output data.
     * 
     * @param outputMap
     *            the list of mappings between variables in the executing
     *            process instance and the rule to output data
     */
    public void setOutputMap(List<AssignmentExpression> outputMap) {
        this.outputMap = outputMap;
    }
}
