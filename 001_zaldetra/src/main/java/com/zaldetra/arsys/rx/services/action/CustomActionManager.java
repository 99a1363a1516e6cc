/*
 * Gives the default behaviour for action managers at execution time and at design time, meant to
 * be overridden. At execution time, evaluated parameters are keyed by parameter name, results pass
 * through unchanged, and required inputs are checked against the definition's assignments. At
 * design time, the persistence conversions return empty maps. Record definition names referenced
 * by output parameters are collected by walking the output type tree recursively and reading an
 * annotation on each field.
 */
package com.zaldetra.arsys.rx.services.action;

import com.zaldetra.arsys.rx.services.action.domain.ActionResultProperty;
import com.zaldetra.arsys.rx.services.action.domain.ActionType;
import com.zaldetra.arsys.rx.services.action.domain.ServiceParameter;
import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.expression.domain.ExpressionContext;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Base class for custom action managers, which hook into the evaluation of
 * input parameters and the handling of action results.
 * 
 */
public class CustomActionManager {

	/**
	 * Annotation property name that marks a result field as carrying a record definition name.
	 */
	protected static final String RECORD_DEFINITION_NAME_PROP_NAME = "recordDefinitionName";
	/**
	 * Joins the absolute record definition name and the field name in entries built by
	 * buildDefinitionNamesFromActionResultPropertyParam.
	 */
	protected static final String BEANKEY_TOKEN_SEPARATOR = "#";

	/* EXECUTION TIME */
	public Map<String, Object> evaluateInputParameters(ExpressionContext expressionContext, Map<ServiceParameter, Object> parameters, 
			Map<String, List<? extends AssignmentExpression>> actionDefAsgExpInputMap) {
		// A LinkedHashMap keeps the parameters in the iteration order of the incoming map. The
		// expression context and assignment map are not consulted: values are copied as already
		// evaluated.
		Map<String, Object> returnParam = new LinkedHashMap<String, Object>();
		for (Map.Entry<ServiceParameter, Object> entry : parameters.entrySet()) {
			ServiceParameter serviceParameter = entry.getKey();
			String sparam = serviceParameter.getParamName();
			Object expressionResult = entry.getValue();
			returnParam.put(sparam, expressionResult);
		}
		return returnParam;

	}

	/* Hook to adjust an action result before it is returned; returns it unchanged by default. */
	public ActionResult evaluateActionResult(ActionResult actionResult) {
		return actionResult;
	}

	/**
	 * Throws RxServicesException 442 if any required input parameter has no assignment with a
	 * non-empty expression; returns normally when nothing is missing.
	 */
	public void validateDefinitionInputParameters(ActionType actionType, List<AssignmentExpression> actionInputMapping) {
		//Connector actions skip this parameter validation
		if(actionType.getActionTypeName().equals("connector")){
			return;
		}
		List<String> missingParameters = new ArrayList<String>();
		List<ServiceParameter> actionInputParams = actionType.getParamIn();
		// An action type that declares no inputs has nothing to validate.
		if (actionInputParams == null) {
			return;
		}
		// With no mapping at all, every required parameter counts as missing.
		if (actionInputMapping == null) {
			for (ServiceParameter serviceParameter : actionInputParams) {
				if (serviceParameter.isRequiredParam()) {
					missingParameters.add(serviceParameter.getParamName());
				}
			}
		}

		else {
			for (ServiceParameter serviceParameter : actionInputParams) {
				if(serviceParameter.isRequiredParam()){
					boolean mappingFound = false;
					// Only the first assignment whose target matches the parameter name is
					// considered. If its expression is empty the parameter stays missing even when
					// a later assignment targets it too.
					for (AssignmentExpression assignmentExpression : actionInputMapping) {
						String assignTarget = assignmentExpression.getAssignTarget();
						if (serviceParameter.getParamName().equals(assignTarget)) { 
							if(!assignmentExpression.getExpression().isEmpty()){
								mappingFound = true;
							}
							break;
						}
					}
					if(!mappingFound){
						missingParameters.add(serviceParameter.getParamName());
					}
				}
			}
		}
		if(!missingParameters.isEmpty()){
			// The message names the action type and the missing parameters, e.g. "myAction : [a,
			// b]" when required parameters a and b are unmapped.
			throw new RxServicesException(442, String.format("%s : %s", actionType.getActionTypeName(), missingParameters.toString()));
		}
	}

	/* DESIGN TIME */
	public Map<String, Object> convertInputParametersToPersistence(ExpressionContext expressionContext, Map<String, Object> parameters) {
		// Both design-time conversions return a new empty map and ignore their arguments, so
		// callers get no parameters back unless a subclass overrides them.
		return new HashMap<String, Object>();
	}

	public Map<String, Object> convertInputParametersFromPersistence(ExpressionContext expressionContext, Map<String, Object> parameters) {
		return new HashMap<String, Object>();
	}

	/**
	 * Only the output parameter is inspected; paramIn is ignored. Results are collected into a new
	 * list.
	 */
	public List<String> getRecordDefinitionNamesFromInputOutputParameters(List<? extends Object> paramIn, ServiceParameter paramOut) {
		List<String> recordDefinitionNames = new ArrayList<String>();
		buildDefinitionNamesFromActionResultPropertyParam(paramOut.getTypeDetail(), recordDefinitionNames);
		return recordDefinitionNames;
	}

	/**
	 * Appends to recordDefinitionNames in place. A RecordInstance field whose annotation yields
	 * the property adds, for example, buildAbsoluteName("X") + "#ticket" for a field named ticket.
	 * Other non-primitive types are descended into through their type detail, and primitives are
	 * skipped.
	 */
	protected void buildDefinitionNamesFromActionResultPropertyParam(ServiceParameter[] serviceParameters, List<String> recordDefinitionNames) {
		if (serviceParameters == null || serviceParameters.length == 0) {
			return;
		}
		for (ServiceParameter serviceParameter : serviceParameters) {
			Class<?> clazz = serviceParameter.getType();
			if (clazz == RecordInstance.class) {
				Properties property = getActionResultProperty(serviceParameter);
				// Matches only if the annotation's name attribute equals "recordDefinitionName",
				// because the Properties hold exactly that one name-to-value pair.
				if (property != null && property.getProperty(RECORD_DEFINITION_NAME_PROP_NAME) != null) {
					String recordDefinitionName = property.getProperty(RECORD_DEFINITION_NAME_PROP_NAME);
					String absoluteRecordDefinitionName = Definition.buildAbsoluteName(recordDefinitionName);
					recordDefinitionNames.add(absoluteRecordDefinitionName + BEANKEY_TOKEN_SEPARATOR + serviceParameter.getField().getName());
				}
			} else if (!clazz.isPrimitive()) {
				buildDefinitionNamesFromActionResultPropertyParam(serviceParameter.getTypeDetail(), recordDefinitionNames);
			}
		}
	}

	/**
	 * Returns null when the field lacks ActionResultProperty; otherwise a Properties object with
	 * the annotation's name mapped to its value.
	 */
	private Properties getActionResultProperty(ServiceParameter serviceParameter) {
		Field field = serviceParameter.getField();
		Annotation annotation = field.getAnnotation(ActionResultProperty.class);
		if (annotation == null) {
			return null;
		} else {
			String name = ((ActionResultProperty) annotation).name();
			String value = ((ActionResultProperty) annotation).value();
			Properties properties = new Properties();
			properties.put(name, value);
			return properties;
		}
	}

}
