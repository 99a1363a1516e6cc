/*
 * Declares the record service: record definitions are created, updated, renamed, imported and
 * deleted by name; record instances by definition name and instance ID; attachments by definition
 * GUID, instance GUID and file name. Paged reads return DataPage objects driven by
 * DataPageQueryParameters. The constants name query parameters and properties shared with other
 * code. Only the contract is shown here.
 */
package com.zaldetra.arsys.rx.services.record;

import com.zaldetra.arsys.rx.services.association.domain.AssociationOperation;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.QueryPredicate;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;
import com.zaldetra.arsys.rx.services.record.domain.RecordDefinition;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.arsys.rx.services.record.repository.RecordInstanceBuilder;

import java.util.List;
import java.util.Set;

import org.hibernate.validator.constraints.NotBlank;

public interface RecordService {
    /**
     * Query parameter name, lowercase as written; callers must match this exact spelling.
     */
    public static final String RECORD_DEFINITION_QUERY_PARAMETER_NAME = "recorddefinition"; //$NON-NLS-1$
    public static final String RX_DEFINITIONS_ONLY = "rxDefinitionsOnly"; //$NON-NLS-1$
    public static final String INHERITABLE_DEFINITIONS_ONLY = "inheritableDefinitionsOnly"; //$NON-NLS-1$
    public static final String RESOURCE_TYPE = "resourceType"; //$NON-NLS-1$
    public static final String EXCLUDE_AUDIT_RECORD_DEFINITIONS = "excludeAuditRecordDefinitions"; //$NON-NLS-1$
    public static final String FTS_WEIGHT_PROPERTY = "weight";

    /**
     * Registers a builder that instance creation can use; which builder applies to which
     * definition is up to the implementation.
     */
    public void registerRecordInstanceBuilder(RecordInstanceBuilder recordInstanceBuilder);

    public RecordDefinition getRecordDefinition(String recordDefinitionName);

    public void createRecordDefinition(RecordDefinition recordDefinition);

    public void updateRecordDefinition(RecordDefinition recordDefinition);

    /**
     * Overload of the update above with an extra force flag; the one-argument form gives no sign
     * of which value it uses.
     */
    public void updateRecordDefinition(RecordDefinition recordDefinition, boolean force);

    public void convertFieldDataType(String recordDefinitionName, int fieldId, String newDataType);

    public RecordInstance getRecordInstance(@NotBlank String recordDefinitionName,
            @NotBlank String recordInstanceId);

    public void createRecordInstance(RecordInstance recordInstance);

    /**
     * Overload that creates the instance together with its attachments and association operations
     * in one call.
     */
    public void createRecordInstance(RecordInstance recordInstance, Set<Attachment> attachments,
            Set<AssociationOperation> associationOperations);

    public void updateRecordInstance(RecordInstance recordInstance);

    public void updateRecordInstance(RecordInstance recordInstance, boolean ignorePermissionFields);

    /**
     * Fullest update form: attachments, association operations and a force flag; the shorter
     * overloads omit some of these.
     */
    public void updateRecordInstance(RecordInstance recordInstance, Set<Attachment> attachments,
            Set<AssociationOperation> associationOperations, boolean force);

    public DataPage getRecordInstancesByIdDataPage(DataPageQueryParameters pageQueryParameters);

    /**
     * Unlike getRecordInstancesByIdDataPage, this page also takes a list of correlation
     * predicates.
     */
    public DataPage getRecordInstancesDataPage(DataPageQueryParameters pageQueryParameters,
            List<QueryPredicate> requestedCorrelationFields);

    @Deprecated
    public List<RecordInstance> getRecordInstances(String recordDefinitionName,
            List<String> recordInstanceIds, List<Integer> fieldIds);

    public void renameRecordDefinition(String oldName, String newName);

    public void deleteRecordDefinition(String recordDefinitionName);

    public List<String> getRecordDefinitionNames();

    public void deleteRecordInstance(@NotBlank String recordDefinitionName,
            @NotBlank String recordInstanceId);

    public DataPage getRecordDefinitionDataPage(DataPageQueryParameters pageQueryParameters);

    public DataPage getRecordDefinitionInheritanceDataPage(DataPageQueryParameters pageQueryParameters);

    public RecordInstance buildRecordInstance(String recordDefinitionName);

    public DataPage getSearchDataPage(DataPageQueryParameters pageQueryParameters);

    public void persistAttachment(Attachment attachment);

    /**
     * Attachment lookups and deletes go by definition and instance GUIDs plus file name, whereas
     * Attachment itself holds a definition name and instance ID.
     */
    public Attachment getAttachment(String recordDefinitionGuid, String recordInstanceGuid,
            String fileName);

    public void deleteAttachment(String recordDefinitionGuid, String recordGuid, String fileName);

    public void importRecordInstance(RecordInstance recordInstance);

    /**
     * Id and GUID are separate lookups for the same definition name; callers pick whichever key
     * the next call expects.
     */
    public String getRecordDefinitionId(String recordDefinitioNname);

    public String getRecordDefinitionGuid(String recordDefinitioNname);

    public void importRecordDefinition(RecordDefinition recordDefinition);

    public RecordDefinition buildRecordDefinition(String name);
}
