package com.zaldetra.arsys.rx.services.rule.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Represents a custom rule, such as record data, qualification, actions and
 * trigger event.
 * 
 * <p>
 * The properties on this class include the following:
 * </p>
 * 
 * <ul>
 * <li>Set the recordDefinitionNames property to the names of the records to
 * which this rule applies.</li>
 * <li>Set the isEnabled property to true to allow the rule to run.</li>
 * <li>Set the qualification property to a qualification expression that
 * describes the criteria for the rule.</li>
 * <li>Set the actions property to a list of definitions of actions the rule
 * should take.</li>
 * <li>Set the triggerEvent property to a trigger event subclass that describes
 * which record operations trigger the rule.</li>
 * </ul>
 * 
 * @see QualificationExpression
 * @see RuleAction
 * @see TriggerEvent
 */
public class RuleDefinition extends Definition implements Identifiable<String> {

    /**
     * The unique identifier of the rule.
     */
    private String guid;

    /**
     * The event that triggers the rule. This value must not be null.
     */
    @NotNull
    private TriggerEvent triggerEvent;

    /**
     * A flag that indicates whether the rule is enabled (true) or disabled
     * (false).
     */
    private boolean isEnabled;

    /**
     * The set of records to which the rule applies. This value must not be
     * empty.
     */
    @NotEmpty
    private List<String> recordDefinitionNames;

    /**
     * Determines whether the rule should be executed. If it evaluates to true,
     * this instance executes. This value may be null.
     */
    @Valid
    private QualificationExpression qualification;

    /**
     * The list of actions to execute. This value must not be empty.
     */
    @NotEmpty
    @Valid
    private List<RuleAction> actions;

    private RuleDefinitionOverlayDescriptor overlayDescriptor;
    private boolean allowOverlay;
    private Map<String, String> localizableStrings;

    /**
     * Instantiates a new rule definition, initializing the list of actions to
     * be executed.
     */
    public RuleDefinition() {
        this.actions = new ArrayList<RuleAction>();
        this.allowOverlay = true;
    }

    /**
     * Checks whether the rule is enabled.
     * 
     * @return whether the rule is enabled
     */
    public boolean getIsEnabled() {
        return isEnabled;
    }

    /**
     * Sets whether the rule is enabled.
     * 
     * @param enable
     *            whether the rule is enabled
     */
    public void setIsEnabled(boolean enable) {
        this.isEnabled = enable;
    }

    /**
     * Gets the qualification criteria for the rule.
     * 
     * @return the qualification criteria for the rule 
     */
    public QualificationExpression getQualification() {
        return qualification;
    }

    /**
     * Sets the qualification criteria for the rule.
     * 
     * @param qualification
     *            the qualification criteria for the rule
     */
    public void setQualification(QualificationExpression qualification) {
        this.qualification = qualification;
    }

    /**
     * Gets the list of actions to execute.
     * 
     * @return the list of actions to execute
     */
    public List<RuleAction> getActions() {
        return actions;
    }

    /**
     * Sets the list of actions to execute.
     * 
     * @param actions
     *            the list of actions to execute
     */
    public void setActions(List<RuleAction> actions) {
        this.actions = actions;
    }

    /**
     * Gets the names of the records which are source records for this custom rule.
     * 
     * @return the source records names for the custom rule
     */
    public List<String> getRecordDefinitionNames() {
        return this.recordDefinitionNames;
    }

    /**
     * Sets the names of the records which are source records for this custom rule.
     * 
     * @param recordDefinitionNames
     *            the names of the source records for the custom rule
     */
    public void setRecordDefinitionNames(List<String> recordDefinitionNames) {
        this.recordDefinitionNames = recordDefinitionNames;
    }

    /**
     * Gets the trigger-event which triggers evaluation of this custom rule.
     * 
     * @return the trigger-event for this custom rule
     */
    public TriggerEvent getTriggerEvent() {
        return this.triggerEvent;
    }

    /**
     * Sets the trigger-event which triggers evaluation of this custom rule.
     * 
     * @param triggerEvent
     *            this custom-rule's trigger-event
     */
    public void setTriggerEvent(TriggerEvent triggerEvent) {
        this.triggerEvent = triggerEvent;
    }

    /** {@inheritDoc} */
    @Override
    @JsonIgnore
    public String getId() {
        return getName();
    }

    /**
     * Gets the overlay descriptor of the definition.
     * 
     * @return the overlay descriptor
     */
    public RuleDefinitionOverlayDescriptor getOverlayDescriptor() {
        return overlayDescriptor;
    }

    /**
     * Sets the overlay descriptor.
     * 
     * @param overlayDescriptor
     *            the overlay descriptor
     */
    public void setOverlayDescriptor(RuleDefinitionOverlayDescriptor overlayDescriptor) {
        this.overlayDescriptor = overlayDescriptor;
    }

    /**
     * Gets the value of the option indicating whether this rule definition may
     * be overlaid.
     * 
     * @return the option indicating whether this rule definition may be
     *         overlaid
     */
    public boolean getAllowOverlay() {
        return allowOverlay;
    }

    /**
     * Sets the value of the option indicating whether this rule definition may
     * be overlaid.
     * 
     * @param allowOverlay
     *            a boolean value indicating whether this rule definition may
     *            be overlaid.
     */
    public void setAllowOverlay(boolean allowOverlay) {
        this.allowOverlay = allowOverlay;
    }

    /**
     * @return the localizable stings
     */
    public Map<String, String> getLocalizableStrings() {
        return localizableStrings;
    }

    /**
     * @param localizableStrings the localizable strings to set
     */
    public void setLocalizableStrings(Map<String, String> localizableStrings) {
        this.localizableStrings = localizableStrings;
    }

    /**
     * Returns rule definition GUID
     * @return the rule definition GUID
     */
    public String getGuid() {
        return this.guid;
    }
    
    /**
     * Sets rule definition guid
     * 
     * @param guid the rule definition GUID
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }
}
