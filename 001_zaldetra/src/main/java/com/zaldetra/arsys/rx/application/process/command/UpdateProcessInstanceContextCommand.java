/*
 * Carries a process definition name, a process instance id and a map of process variables, set
 * through the setters, and on execute passes all three to the process service to update that
 * instance's context in one read-write transaction limited to administrators. The fields must be
 * set before execute runs, because it reads them as they stand.
 */
package com.zaldetra.arsys.rx.application.process.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.process.ProcessService;

import java.net.URI;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;
import org.springframework.transaction.annotation.Isolation;

/**
 *	The command to update RX process context 
 */
public class UpdateProcessInstanceContextCommand extends Command {
    
    /**
     * Looked up once when the command is built, so every execute on this object uses the same
     * service reference.
     */
    private final ProcessService processService = ServiceLocator.getProcessService();
    
    /**
     * Like processInstanceId, NotBlank flags a null, empty or whitespace-only value.
     */
    @NotBlank
    private String processDefinitionName;
    
    @NotBlank
    private String processInstanceId;
    
    /**
     * NotEmpty flags a null map or one with no entries.
     */
    @NotEmpty
    private Map<String, Object> processVariables;
    
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
    @RxInstanceTransactional(readOnly=false, isolation=Isolation.DEFAULT, rollbackFor=Exception.class)
    @Override
    public URI execute(UriInfo uriInfo) {
        // The instance id is passed first and the definition name second, which is the reverse of
        // the field order above.
        processService.updateProcessInstanceContext(processInstanceId, processDefinitionName, processVariables);
        
        return null;
    }

    /**
     * @return the processInstanceId
     */
    public String getProcessInstanceId() {
        return processInstanceId;
    }

    /**
     * @param processInstanceId the processInstanceId to set
     */
    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    /**
     * @return the processDefinitionName
     */
    public String getProcessDefinitionName() {
        return processDefinitionName;
    }

    /**
     * @param processDefinitionName the processDefinitionName to set
     */
    public void setProcessDefinitionName(String processDefinitionName) {
        this.processDefinitionName = processDefinitionName;
    }

    /**
     * @return the processVariables
     */
    public Map<String, Object> getProcessVariables() {
        return processVariables;
    }

    /**
     * @param processVariables the processVariables to set
     */
    public void setProcessVariables(Map<String, Object> processVariables) {
        this.processVariables = processVariables;
    }

	
	
}
