package com.zaldetra.arsys.rx.services.action;

import com.zaldetra.arsys.rx.services.action.domain.ActionType;
import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;
import com.zaldetra.arsys.rx.services.common.domain.ExecutionContext;
import com.zaldetra.arsys.rx.services.process.domain.ProcessDefinitionDescriptor;
import com.zaldetra.arsys.rx.services.process.domain.ProcessExecutionContext;
import com.zaldetra.arsys.rx.services.process.domain.ServiceTaskDefinition;
import com.zaldetra.arsys.rx.services.rule.domain.RuleDefinitionDescriptor;
import com.zaldetra.arsys.rx.services.rule.domain.RuleExecutionContext;

import java.util.List;
import java.util.Map;

/**
 * An abstract class that allows the execution of each action type, depending on the kind of context that it's used on.
 * 
 */
public abstract class CustomActionExecutor {
	
	public abstract ActionResult execute(ProcessExecutionContext definitionContext, ProcessDefinitionDescriptor definitionDescriptor, 
			ServiceTaskDefinition task, ActionType actionType, CustomActionManager manager);
	
	public abstract Map<String, Object> execute(RuleExecutionContext ruleExecutionContext,
			RuleDefinitionDescriptor ruleDefinitionDescriptor, ActionType actionType,
			List<AssignmentExpression> actionInputAssignmentExpressions, CustomActionManager manager);
	
	public abstract Map<String, Object> execute(ExecutionContext executionContext,
			ActionType actionType);

	/** True if this executor is able to execute the given action type. */
	public abstract boolean isExecutionAuthority(ActionType actionType);

}
