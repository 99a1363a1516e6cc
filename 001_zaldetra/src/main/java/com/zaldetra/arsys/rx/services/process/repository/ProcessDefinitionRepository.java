/*
 * Declares the process definition repository: CRUD on ProcessDefinition keyed by String, plus
 * name/GUID lookups, renaming, paged listings, and reads of parameters, variables and flow
 * elements for one definition. Only the contract is shown; behaviour comes from implementations.
 */
package com.zaldetra.arsys.rx.services.process.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.process.domain.ActivityDefinition;
import com.zaldetra.arsys.rx.services.process.domain.ProcessDefinition;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.StorageType;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ProcessDefinitionRepository extends CrudRepository<ProcessDefinition, String> {

    /**
     * Both arguments are definition names, not GUIDs, unlike most lookups below, which take
     * processDefinitionGuid.
     */
    public void rename(String oldProcessDefinitionName, String newProcessDefinitionName);

    public ActivityDefinition getProcessFlowElement(String processDefinitionGuid,
            String activityDefinitionId);
    
    public String getProcessGuidByName(String processName);
    
    public String getProcessNameByGuid(String processDefId);
    
    public boolean isValidProcessDefinitionName(String name);
    
    /**
     * The descriptor and full-definition pages take the same inputs: paging parameters plus role
     * and category filters.
     */
    public DataPage getProcessDefinitionDataPage(DataPageQueryParameters pageQueryParameters,
            List<String> roles, Set<String> categories);
    
    public DataPage getProcessDefinitionDescriptorDataPage(DataPageQueryParameters pageQueryParameters,
            List<String> roles, Set<String> categories);
    
    public DataPage getProcessDefinitionErrorDescriptorDataPage(DataPageQueryParameters pageQueryParameters);

    /**
     * Returns void, so any result reaches the caller only through the two maps it passes in or
     * through other state.
     */
    public void
            buildActivityContextMaps(String processDefinitionGuid, Map<String, String> activityNames,
                    Map<String, List<? extends Object>> contextFieldsByFlowElementGuid);
    
    public ProcessDefinition getProcessDefinitionNoFlowElements(String processDefinitionGuid);

    public boolean getProcessRunAsUser(String processDefinitionGuid);

    /**
     * Also void: the field definition list and the two maps are its only channel back to the
     * caller.
     */
    public void
            buildRecordInstanceFieldDefMap(List<FieldDefinition<? extends StorageType>> recordFieldDefinitionList,
                    Map<String, String> recordBindings,
                    Map<String, List<? extends Object>> CompositeRecordDefinitionV3);

    public String getProcessDefinitionOverlayGroupId(String processDefinitionGuid);

    /**
     * Here the field option arrives as a plain int, while FieldDefinition holds a FieldOption
     * object.
     */
    public List<FieldDefinition<? extends StorageType>> getProcessParameters(
            String processDefinitionGuid, int fieldOption);

    public List<FieldDefinition<? extends StorageType>> getProcessVariables(String processDefinitionGuid);

    public boolean isSynchronousProcess(String processDefinitionGuid);

    public Map<Integer, FieldDefinition<? extends StorageType>> getProcessParametersById(
            String processDefinitionGuid);

    public List<String> getCallerProcessDefinitionNames(String processDefinitionGuid);
    
    public String getId(String name);

    /**
     * Interface methods are implicitly public, so this overload is as public as the others despite
     * lacking the modifier.
     */
    void update(ProcessDefinition definition, boolean force);
}
