/*
 * Declares a repository contract with no implementation here: it creates and deletes entries keyed
 * by process definition GUID, instance ID and a CustomCorrelation, and resolves a correlation ID
 * from a CustomCorrelation.
 */
package com.zaldetra.arsys.rx.services.process.repository;

import com.zaldetra.arsys.rx.services.process.domain.CustomCorrelation;

public interface ProcessCustomCorrelationRepository {

    public void createProcessCorrelationInstance(String processDefinitionGuid,
            CustomCorrelation correlation, String correlationId, String instanceId);

    public void deleteProcessCorrelationInstance(String processDefinitionGuid, String instanceId,
            CustomCorrelation correlation);

    public String getProcessCorrelationId(CustomCorrelation correlation);

    public void deleteProcessCorrelationInstance(String instanceId);
}
