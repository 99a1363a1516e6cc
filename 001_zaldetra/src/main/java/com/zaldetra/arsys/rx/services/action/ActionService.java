/*
 * Declares the entry points for running actions and for looking up action types. An action can run
 * from a process service task, from a rule with an execution condition and a list of assignments,
 * or from a single expression against an execution context. The rule and expression forms return
 * their results as a map of names to values.
 */
package com.zaldetra.arsys.rx.services.action;

import com.zaldetra.arsys.rx.services.action.domain.ActionType;
import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;
import com.zaldetra.arsys.rx.services.common.domain.ExecutionContext;
import com.zaldetra.arsys.rx.services.process.domain.ProcessDefinitionDescriptor;
import com.zaldetra.arsys.rx.services.process.domain.ProcessExecutionContext;
import com.zaldetra.arsys.rx.services.process.domain.ServiceTaskDefinition;
import com.zaldetra.arsys.rx.services.rule.domain.RuleDefinitionDescriptor;
import com.zaldetra.arsys.rx.services.rule.domain.RuleExecutionContext;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Service used for actions
 * 
 */
public interface ActionService {

	void execute(ProcessExecutionContext definitionContext, ProcessDefinitionDescriptor definitionDescriptor, 
			ServiceTaskDefinition task);
	
	Map<String, Object> execute(RuleExecutionContext ruleExecutionContext,
			RuleDefinitionDescriptor ruleDefinitionDescriptor, String executionCondition,
			List<AssignmentExpression> assignmentExpressions);
	
	Map<String, Object> execute(ExecutionContext executionContext, String expression);
	
	ActionType getActionType(String actionTypeUrl);

	/**
	 * The two flags choose whether restricted and run-time-only action types are included in the
	 * returned collection.
	 */
	Collection<ActionType> getActionTypeDataPage(boolean includeRestricted, boolean includeRunTimeOnly);
}
