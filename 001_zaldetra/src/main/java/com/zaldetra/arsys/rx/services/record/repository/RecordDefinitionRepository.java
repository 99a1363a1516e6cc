package com.zaldetra.arsys.rx.services.record.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.record.domain.RecordDefinition;

import java.util.List;
import java.util.Set;

/**
 * Repository interface with record definition related services.
 */
public interface RecordDefinitionRepository extends CrudRepository<RecordDefinition, String> {

	RecordDefinition get(String name);

	List<String> getRecordDefinitionNames();

	DataPage getRecordDefinitionDataPage(DataPageQueryParameters dataPageQueryParameters, List<String> columns,
			Set<String> requiredNonIncludeTypes);

	DataPage getRecordDefinitionInheritanceDataPage(DataPageQueryParameters dataPageQueryParameters);
	void rename(String oldName, String recordDefinitionName);

	List<Integer> getRecordDefinitionFieldIds(String recordDefinitionName);

	String getId(String recordDefinitionName);

	/**
	 * Gets the guid for a record definition
	 * @param recordDefinitionName the record definition name
	 * @return the guid for the record definition
	 */
	String getGuidByName(String recordDefinitionName);

	void update(RecordDefinition recordDefinition, boolean isGlobalRecordDefinitionAction);
	
	void convertFieldDataType(String recordDefinitionName, int fieldId, String newDataTypeAsXMLString);

}
