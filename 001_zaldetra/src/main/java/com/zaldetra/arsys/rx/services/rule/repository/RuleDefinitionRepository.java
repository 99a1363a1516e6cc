/*
 * Declares storage for rule definitions keyed by String ids. On top of the inherited CRUD
 * operations, it adds a paged query, renaming from one id to another, lookup of an id by name, and
 * an update that takes an unsaved flag.
 */
package com.zaldetra.arsys.rx.services.rule.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.rule.domain.RuleDefinition;

import java.util.List;
import java.util.Set;

public interface RuleDefinitionRepository extends
		CrudRepository<RuleDefinition, String> {
	/**
	 * Takes a list of folder paths and a set of base resource types, in addition to the paging
	 * parameters.
	 */
	DataPage getRuleDefinitionDataPage(DataPageQueryParameters params,
			List<String> folderPaths, Set<String> baseResourceTypes);

	/**
	 * Rename Rule definition
	 */
	void rename(String oldId, String newId);
	
	String getId(String name);

	void update(RuleDefinition ruleDefinition, boolean allowUnsaved);

}
