package com.zaldetra.arsys.rx.services.expression.domain;

import com.zaldetra.arsys.rx.services.common.domain.Definition;

import java.util.List;
import java.util.Map;

/**
 * Represent varies expression context information, to be passed to expression service for parsing and evaluating.
 * Depending on the expression scenario, the object can be filled with the following information:
 * We need the following information to evaluate expression:
 * 	ProcessFieldReference identifiers, such as "$<field reference>$" or "$this['<field-reference-name>']$"
 * 	Reference to other processes models within or outside of the current process model (record definition guid, 
 * 	which is foundation model, dependents or referenced models, eg. context guid), 
 * 	this information will help build process field reference with all required fields.
 * 
 * Use cases for this structure:
 * 	CR1: Resolve expression: Example: filter, hyperlink url, notifier link
 * 	CR1.1: definition name, top form guid, this definition name, process/escalation name
 * 	CR1.2: this definition name, process/escalation name
 * 	CR2: Evaluate / resolve expression:
 * 	CR2.1: context AR REST service request body, field references
 * 	CR2.2: current form, process/escalation, bundle
 * 	CRNote: these will need to expand context guid to be used in filter referencing
 * 	CR3: Expand context name / guid fields in server models
 * 	CR3.1: definition name
 */
public class ExpressionContext {
	private String targetDefinitionName;
	private String currentContextDefinitionName;
	private String currentContextInstanceId;
	private String userTaskDefinitionName;
	private String userTaskInstanceId;
	private Object resultObjects;
	//The context name mapper is keyed by framework ARSchemaInfo and currentContextDefName
	private Map<String, String> activityKeyToRecordDefinitionNameMap;
	private Map<String, List<? extends Object>> formNameToFieldListMap;
	private final String defaultBundleId = Definition.getDefaultBundleScope();
	
	//CR2.3 if true, reference result will contain both field name and id as reference value. Used for hieararcy tree entry
	private boolean useLocalizedReferences;
	
	private Map<String, Object> currentContextVariables;
	private Object contextEntryObject;
	private Object currentContextDefinition;
	private Object targetDefinition;
	private Object contextDbEntryObject;
	
	public ExpressionContext() {
		super();
	}

	public ExpressionContext(String targetDefinitionName, String currentContextDefinitionName, String userTaskDefinitionName,
			Map<String, String> activityKeyToRecordDefinitionNameMap, Map<String, List<? extends Object>> formNameToFieldListMap) {
		super();
		this.targetDefinitionName = targetDefinitionName;
		this.currentContextDefinitionName = currentContextDefinitionName;
		this.userTaskDefinitionName = userTaskDefinitionName;
		this.activityKeyToRecordDefinitionNameMap = activityKeyToRecordDefinitionNameMap;
		this.formNameToFieldListMap = formNameToFieldListMap;
	}

	public ExpressionContext(String currentContextDefinitionName, String currentContextInstanceId, String targetDefinitionName) {
		super();
		this.currentContextDefinitionName = currentContextDefinitionName;
		this.currentContextInstanceId = currentContextInstanceId;
		this.targetDefinitionName = targetDefinitionName;
	}
	
	public ExpressionContext(String currentContextDefinitionName, String currentContextInstanceId) {
		super();
		this.currentContextDefinitionName = currentContextDefinitionName;
		this.currentContextInstanceId = currentContextInstanceId;
	}
	
	public String getCurrentContextDefinitionName() {
		return currentContextDefinitionName;
	}
	public void setCurrentContextDefinitionName(
			String currentContextDefinitionName) {
		this.currentContextDefinitionName = currentContextDefinitionName;
	}
	public String getCurrentContextInstanceId() {
		return currentContextInstanceId;
	}
	public void setCurrentContextInstanceId(String currentContextInstanceId) {
		this.currentContextInstanceId = currentContextInstanceId;
	}

	public String getUserTaskDefinitionName() {
		return userTaskDefinitionName;
	}

	public void setUserTaskDefinitionName(String userTaskDefinitionName) {
		this.userTaskDefinitionName = userTaskDefinitionName;
	}

	public String getUserTaskInstanceId() {
		return userTaskInstanceId;
	}

	public void setUserTaskInstanceId(String userTaskInstanceId) {
		this.userTaskInstanceId = userTaskInstanceId;
	}

	public Object getResultObjects() {
		return resultObjects;
	}

	public void setResultObjects(Object resultObjects) {
		this.resultObjects = resultObjects;
	}

	public String getTargetDefinitionName() {
		return targetDefinitionName;
	}

	public void setTargetDefinitionName(String targetDefinitionName) {
		this.targetDefinitionName = targetDefinitionName;
	}

	public Map<String, String> getActivityKeyToRecordDefinitionNameMap() {
		return activityKeyToRecordDefinitionNameMap;
	}

	public void setActivityKeyToRecordDefinitionNameMap(
			Map<String, String> activityKeyToRecordDefNameMap) {
		this.activityKeyToRecordDefinitionNameMap = activityKeyToRecordDefNameMap;
	}

	public Map<String, List<? extends Object>> getFormNameToFieldListMap() {
		return formNameToFieldListMap;
	}

	public void setFormNameToFieldListMap(
			Map<String, List<? extends Object>> formNameToFieldListMap) {
		this.formNameToFieldListMap = formNameToFieldListMap;
	}

	public String getDefaultBundleId() {
		return defaultBundleId;
	}

	public boolean isUseLocalizedReferences() {
		return useLocalizedReferences;
	}

	public void setUseLocalizedReferences(boolean useLocalizedReferences) {
		this.useLocalizedReferences = useLocalizedReferences;
	}

	public Map<String, Object> getCurrentContextVariables() {
		return currentContextVariables;
	}

	public void setCurrentContextVariables(
			Map<String, Object> currentContextVariables) {
		this.currentContextVariables = currentContextVariables;
	}

	public Object getContextEntryObject() {
		return contextEntryObject;
	}

	public void setContextEntryObject(Object contextEntryObject) {
		this.contextEntryObject = contextEntryObject;
	}

	public Object getCurrentContextDefinition() {
		return currentContextDefinition;
	}

	public void setCurrentContextDefinition(Object currentContextDefinition) {
		this.currentContextDefinition = currentContextDefinition;
	}

	public Object getTargetDefinition() {
		return targetDefinition;
	}

	public void setTargetDefinition(Object targetDefinition) {
		this.targetDefinition = targetDefinition;
	}

	public Object getContextDbEntryObject() {
		return contextDbEntryObject;
	}

	public void setContextDbEntryObject(Object contextDbEntryObject) {
		this.contextDbEntryObject = contextDbEntryObject;
	}

	
}
