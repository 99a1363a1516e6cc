package com.zaldetra.arsys.rx.services.process;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.domain.ExecutionContext;
import com.zaldetra.arsys.rx.services.process.domain.Correlation;
import com.zaldetra.arsys.rx.services.process.domain.ProcessDefinition;
import com.zaldetra.arsys.rx.services.process.domain.ProcessExecutionContext;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.StorageType;

import java.util.List;
import java.util.Map;

public interface ProcessService {

    public static final String QUERY_PARAM_PROCESS_DEFINITION_NAME = "processDefinitionName";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_CONTEXT_KEY = "contextKey";
    public static final String PARAM_OWNER = "owner";
    public static final String QUERY_PARAM_STARTED_AFTER = "startedAfter";
    public static final String QUERY_PARAM_FINISHED_BEFORE = "finishedBefore";
    public static final String QUERY_PARAM_STARTED_BEFORE = "startedBefore";
    public static final String QUERY_PARAM_FINISHED_AFTER = "finishedAfter";
    public static final String QUERY_PARAM_INSTANCE_ID = "instanceId";

    /**
     * Start new process instance of process definition with specified name and provided input process parameter values.
     *
     * @param processDefinitionName
     * @param processInputParameters where keys are field IDs.
     * @return process instance identifier
     */
    String startProcessInstance(String processDefinitionName, Map<Integer, Object> processInputParameters);

    String startProcessInstanceWithParameterNameValues(String processDefinitionName, Map<String, Object> processInputParameters);

    /**
     * Update a process context with process instance ID.
     *
     * @param contextKey
     * @param processInstanceId
     */
    void updateProcessContextWithProcessInstanceId(String contextKey, String processInstanceId);

    /**
     * Cancel process instance
     * 
     * @param processInstanceId
     * @param owner
     * @param reason
     */
    void cancelProcessInstance(String processInstanceId, String owner, String reason);

    /**
     * Cancel process instance using contextKey.
     *
     * @param contextKey
     * @param owner
     * @param reason
     * @return process context keys of cancelled process instances
     */
    List<String> cancelProcessInstanceByContextKey(String contextKey, String owner, String reason);

    /**
     * Get process instance attributes/details from process engine.
     * 
     * @param processInstanceId
     * @param owner
     * @return process instance
     */
    ProcessInstance getProcessInstance(String processInstanceId, String owner);

    /**
     * Get output parameters of process instance identified by processInstanceId
     * 
     * @param processInstanceId
     * @param owner
     * @return map with field id as key and value as the value of the field.
     */
    Map<Integer, Object> getProcessInstanceOutput(String processInstanceId, String owner);

    /**
     * Get output parameters of process instance identified by <code>processInstanceId</code> using output <code>param name-value</code> pairs.
     * 
     * @param processInstanceId
     * @param owner
     * @return map with param name as key and value as the value of the param name.
     */
    Map<String, Object> getProcessInstanceOutputByParamName(String processInstanceId, String owner);

    /**
     * Complete a user task.
     *
     * @param query String for querying for a task.
     */
    void completeTask(String query);

    /**
     * Get process parameters of process definition with specified name.
     *
     * @param processDefinitionName
     * @param version
     * @return process parameters
     */
    List<FieldDefinition<? extends StorageType>> getProcessParameters(String processDefinitionName, int version);

    /**
     * Get process variables of process definition with specified name.
     * 
     * @param processDefinitionName
     * @return process variables
     */
    List<FieldDefinition<? extends StorageType>> getProcessVariables(String processDefinitionName);

    /**
     * Create a process definition.
     *
     * @param processDefinition
     * @return process definition ID.
     */
    String createProcessDefinition(ProcessDefinition processDefinition);

    /**
     * Update process definition.
     * 
     * @param processDefinition
     */
    void updateProcessDefinition(ProcessDefinition processDefinition);

    void updateProcessDefinition(ProcessDefinition processDefinition, boolean shouldOverlay);

    /**
     * Renames an existing process definition.
     *
     * @param oldProcessDefinitionName
     * @param newProcessDefinitionName
     */
    void renameProcessDefinition(String oldProcessDefinitionName, String newProcessDefinitionName);

    /**
     * Get process definition with specified name.
     *
     * @param processDefinitionName
     * @return process definition.
     */
    ProcessDefinition getProcessDefinition(String processDefinitionName);

    ProcessDefinition getProcessDefinition(String processDefinitionKey, String processDefinitionVersion);

    /**
     * Get process definition ID by name.
     *
     * @param processDefinitionName
     * @return process definition guid
     */
    @Deprecated
    String getProcessGuidByName(String processDefinitionName);

    /**
     * Delete process definition.
     *
     * @param processDefinitionName
     */
    void deleteProcessDefinition(String processDefinitionName);

    /**
     * Get process definition data page, which contains information of one or more process definitions.
     *
     * @param queryParameters
     * @return details of process definitions.
     */
    DataPage getProcessDefinitionDataPage(DataPageQueryParameters queryParameters);

    /**
     * Get process instance data page, which contains information of one or more started processes.
     *
     * @param queryParameters
     * @return {@link ProcessInstance} details of process instances.
     */
    DataPage getProcessInstancesDataPage(DataPageQueryParameters queryParameters);

    /**
     * Get process instance counts by status data page, which contains information of one or more statuses and counts of process instances.
     *
     * @param queryParameters
     * @return Process Instance Status details of process instances.
     */
    DataPage getProcessInstanceCountsByStatusDataPage(DataPageQueryParameters queryParameters);

    /**
     * Get process definition descriptor data page, which contains information of one or more process definition descriptors.
     *
     * @param queryParameters
     * @return processDefinitionDescriptor
     */
    DataPage getProcessDefinitionDescriptorDataPage(DataPageQueryParameters queryParameters);

    /**
     * Get process errors data page, which contains information of one or more process errors.
     * 
     * @param queryParameters
     * @return errorDefinition
     */
    DataPage getProcessDefinitionErrorDescriptorDataPage(DataPageQueryParameters queryParameters);

    /**
     * Execute the activity of specified process state using corresponding process context.
     *
     * @param processContext
     * @param processInstanceId
     * @param status
     */
    void executeActivity(ProcessExecutionContext processContext, String processInstanceId, String status);

    /**
     * Evaluate an expression in the context of a process.
     *
     * @param executionContext
     * @param processInstanceId
     * @param contextKey
     * @param defaultValue
     * @param resultType
     * @return result of evaluated expression.
     */
    Object evaluateExpression(ExecutionContext executionContext, String processInstanceId, String contextKey, Object defaultValue, Class<?> resultType);

    /**
     * Performs queued process context updates.
     */
    void performDeferredProcessContextUpdate();

    void suspendProcessInstance(String processInstanceId, String owner);

    void activateProcessInstance(String processInstanceId, String owner);

    void signalProcessInstance(Correlation correlation, Map<Integer, Object> processVariables);

    void signalProcessInstanceWithParameterNameValues(Correlation correlation, Map<String, Object> processVariables);

    void updateProcessInstanceContext(String processInstanceId, String owner, Map<String, Object> outputParameters);

    void updateProcessInstanceContext(String processInstanceId, String owner, String outputParameterName, Object value);

    boolean isSynchronousProcess(String processDefinitionName);

    void updateProcessContextWithStatusCompleted(String context);

    String getProcessDefinitionId(String processDefinitionName);

    String getProcessDefinitionGuid(String processDefinitionName);

    /**
     * Import process definition descriptor.
     * 
     * @param processDefinition
     */
    void importProcessDefinition(ProcessDefinition processDefinition);

    String getProcessContextKey(String processInstanceId, String status);

    Attachment getProcessInstanceParameterAttachment(String processInstanceId, String owner_readonly, String contextKey);

    void updateProcessContextWithErrorsCaughtDuringExecution(String contextKey, String errorOwner, Map<String, Object> errors);

    void resetErrorMessagesInContext();

}
