package com.zaldetra.arsys.rx.services.process;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.common.QueryPredicate;
import com.zaldetra.arsys.rx.services.process.domain.ProcessActivityInstance;
import com.zaldetra.arsys.rx.services.process.domain.ProcessDefinition;
import com.zaldetra.arsys.rx.services.process.domain.ProcessExecutionContext;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstanceExecution;

import java.util.List;
import java.util.Map;

/**
 * Adapter interface for a process engine
 *
 */
public interface ProcessEngineAdapter {

    /**
     * Start a process.
     *
     * @param processDefinitionId
     * @param processCorrelationId
     * @param contextKey
     * @param owner
     * @return Process Instance Id.
     */
    public String startProcessInstance(String processDefinitionId, String processCorrelationId, String contextKey, String owner);

    /**
     * Cancel the process.
     *
     * @param processInstanceId
     * @param reason
     */
    public void cancelProcessInstance(String processInstanceId, String reason);

    /**
     * Get ProcessInstance attributes given the Process Instance Id.
     *
     * @param processInstanceId
     * @param owner
     * @return process instance.
     */
    public ProcessInstance getProcessInstance(String processInstanceId, String owner);

    /**
     * Get process instances matching the query filter.
     *
     * @param firstResult offset of the start of the page.
     * @param maxResult maximum number of results.
     * @param processInstanceQueryFilter
     * @param processInstances process instance query result.
     * @return
     */
    public int getProcessInstances(Integer firstResult, Integer maxResult, Map<String, QueryPredicate> processInstanceQueryFilter,
    List<ProcessInstance> processInstances);

    /**
     * Complete any user tasks associated with for the process.
     *
     * @param processInstanceId
     */
    public void completeTask(String processInstanceId);

    /**
     * Delete the deployment corresponding to the deployment id.
     *
     * @param deploymentId
     * @throws RxException
     */
    public void deleteDeployment(String deploymentId) throws RxException;

    /**
     * Suspends the process instance identified by process instance id.
     *
     * @param processInstanceId
     */
    public void suspendProcessInstance(String processInstanceId);

    /**
     * Activates the process instance identified by process instance id.
     *
     * @param processInstanceId
     */
    public void activateProcessInstance(String processInstanceId);

    /**
     * Returns the process activity instances for specified process definition and process instance id
     *
     * @param processDefinition
     * @param processInstanceId
     * @return List<ProcessActivityInstance>
     */
    public List<ProcessActivityInstance> getProcessActivityInstances(ProcessDefinition processDefinition,
    String processInstanceId);
    
    /**
     * Signal a process.
     *
     * @param processInstanceId
     */
    void signalProcessInstance(String processInstanceId);
    
    /**
     * Returns the process execution details for specified process instance
     *
     * @param processInstanceId
     * @return ProcessInstanceExecution
     */
    public ProcessInstanceExecution getProcessInstanceExecution(String processInstanceId);

    public String buildProcessCorrelationId(String contextKey, ProcessExecutionContext context);

    public String parseForProcessGuid(String processCorrelationId);

    public String parseForProcessInstanceId(String processCorrelationId);

    List<String> getProcessInstanceIds(String processDefinitionId, String contextKey, boolean wasStartedSynchronously);

}
