package com.zaldetra.arsys.rx.services.rule;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.rule.domain.RuleDefinition;

/**
 * Public interface for rule service.
 */
public interface RuleService
{
    /** Gets ruleDefiniton with provided name */
    RuleDefinition getRuleDefinition(final String name);
	void createRuleDefinition(final RuleDefinition rule);
	void updateRuleDefinition(final RuleDefinition rule);
	/** Updates rule */
    void updateRuleDefinition(RuleDefinition ruleDefinition, boolean allowOverlay);
    /**
     * Renames rule definition with provided name.
     * 
     * @param existingName
     *            name of existing rule definition
     * @param newName
     *            Rule definition new name
     */
    void renameRuleDefinition(String existingName, String newName);
	/** Deletes provided ruleDefiniton */
	void deleteRuleDefinition(final String name);
	/** Gets ruleDefinitons data page */
    DataPage getRuleDefinitionDataPage(DataPageQueryParameters dataPageQueryParameter);
    /** Gets rule definition id by its name */
    String getRuleDefinitionId(final String name);
    /** Import rule definitons from provided exported definition */
    void importRuleDefinition(RuleDefinition rule);
}
