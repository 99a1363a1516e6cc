/*
 * Stand-in for the platform's RuleService (see README, "The stand-in host"): rule definitions kept in memory by
 * name (StandInDefinitions); no rule runs.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.rule.domain.RuleDefinition;

public class StandInRuleService {

    private final StandInDefinitions<RuleDefinition> rules = new StandInDefinitions<>(
            ApplicationErrorCode.RULE_DEFINITION_NOT_FOUND_ERROR_CODE, RuleDefinition::getGuid, RuleDefinition::setGuid);

    public RuleDefinition getRuleDefinition(String name) {
        return rules.get(name);
    }

    public void createRuleDefinition(RuleDefinition rule) {
        rules.create(rule);
    }

    public void updateRuleDefinition(RuleDefinition ruleDefinition, boolean overrideLock) {
        rules.update(ruleDefinition.getName(), ruleDefinition, overrideLock);
    }

    public void renameRuleDefinition(String existingName, String newName) {
        rules.rename(existingName, newName);
    }

    public void deleteRuleDefinition(String name) {
        rules.delete(name);
    }

    public DataPage getRuleDefinitionDataPage(DataPageQueryParameters dataPageQueryParameter) {
        return rules.page(dataPageQueryParameter);
    }
}
