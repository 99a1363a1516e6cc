/*
 * Declares storage operations for record instances, keyed by String ids and scoped by record
 * definition name. Reads come back either as DataPage results built from DataPageQueryParameters
 * or as plain lists with field selection, offset, limit and optional sort ids. Writes take the
 * RecordInstance together with its RecordDefinition and attachment set.
 */
package com.zaldetra.arsys.rx.services.record.repository;

import com.zaldetra.arsys.rx.services.association.domain.AssociationOperation;
import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.QueryPredicate;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;
import com.zaldetra.arsys.rx.services.record.domain.RecordDefinition;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Record Instance Repository
 */
public interface RecordInstanceRepository extends CrudRepository<RecordInstance, String> {

	/**
	 * The definition name comes first and the instance id second; both are Strings, so swapped
	 * arguments still compile.
	 */
	RecordInstance getByIdandRecordDefinitionName(String definitionName, String instanceId);

	void deleteByIdandRecordDefinitionName(String definitionName, String createInRequestId);

	DataPage getRecordInstancesByIdDataPage(DataPageQueryParameters dataPageQueryParameters);

	/**
	 * The second argument supplies extra QueryPredicate filters on top of the query parameters.
	 */
	DataPage getRecordInstancesDataPage(DataPageQueryParameters dataPageQueryParameters,
			List<QueryPredicate> filterGuideFilters);

	/**
	 * Fetches the listed ids of one definition, returning only the fields whose ids are in
	 * fieldIds.
	 */
	List<RecordInstance> getRecordInstances(String recordDefinitionName, List<String> ids, List<Integer> fieldIds);

	/**
	 * Pages through one definition using a page token plus offset and limit, returning only the
	 * requested field ids.
	 */
	List<RecordInstance> getRecordInstances(String recordDefinitionName, Object pageToken,
											List<Integer> fieldIds, int offset, int limit);
	
	/**
	 * Same paging as the overload above, with sortIds added to set the ordering.
	 */
	public List<RecordInstance> getRecordInstances(String recordDefinitionName, Object pageToken,
			List<Integer> fieldIds, int offset, int limit, List<Integer> sortIds);

	/**
	 * Create takes association operations along with attachments; import below takes only
	 * attachments.
	 */
	void createRecordInstance(RecordInstance recordInstance, RecordDefinition recordDefinition,
			Set<Attachment> attachments, Set<AssociationOperation> associationOperations);

	/**
	 * Unlike create, update also takes a supportRegex flag.
	 */
	void updateRecordInstance(RecordInstance recordInstance, RecordDefinition recordDefinition,
			Set<Attachment> attachments, Set<AssociationOperation> associationOperations, boolean supportRegex);

	/**
	 * Two ways to build an instance: through a RecordInstanceBuilder, or from a definition name, a
	 * field map and attachments.
	 */
	RecordInstance buildRecordInstance(String id, RecordInstanceBuilder builder);
	
	RecordInstance buildRecordInstance(String id, String recordDefinitionName, Map<String, Object> fields, Set<Attachment> attachments);

	DataPage getSearchDataPage(DataPageQueryParameters dataPageQueryParameters);
	
	void importRecordInstance(RecordInstance recordInstance, RecordDefinition recordDefinition, Set<Attachment> attachments);

}
