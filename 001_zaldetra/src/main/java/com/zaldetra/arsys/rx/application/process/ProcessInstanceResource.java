package com.zaldetra.arsys.rx.application.process;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.process.ProcessService;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.io.FileUtils;
import org.apache.tika.Tika;
import org.springframework.transaction.annotation.Isolation;

@Path("rx/application/process/processinstance")
public class ProcessInstanceResource implements RestfulResource {
    private ProcessService processService;

    private ProcessService getProcessService() {
        processService = ServiceLocator.getProcessService();
        return processService;
    }

    @GET
    @Path("/{processDefinitionName}/{processInstanceId}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true, isolation = Isolation.DEFAULT, rollbackFor = { Exception.class })
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @RxRestError(notFoundErrorCode = 909)
    public ProcessInstance get(final @PathParam("processDefinitionName") String processDefinitionName,
            final @PathParam("processInstanceId") String processInstanceId) {

        return getProcessService().getProcessInstance(processDefinitionName, processInstanceId);
    }

    @GET
    @Path("/{processDefinitionName}/{processInstanceId}/processOutputVariables")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true, isolation = Isolation.DEFAULT, rollbackFor = { Exception.class })
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @RxRestError(notFoundErrorCode = 909)
    public Map<String, Object> getProcessOutput(final @PathParam("processDefinitionName") String processDefinitionName,
            final @PathParam("processInstanceId") String processInstanceId) {

        return getProcessService().getProcessInstanceOutputByParamName(processDefinitionName, processInstanceId);
    }

    @GET
    @Path("/attachment/{processDefinitionName}/{processInstanceId}/{paramterId}")
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    @RxInstanceTransactional(readOnly = true, isolation = Isolation.DEFAULT, rollbackFor = { Exception.class })
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @RxRestError(notFoundErrorCode = 909)
    public Response get(final @Context UriInfo uriInfo,
            final @PathParam("processDefinitionName") String processDefinitionName,
            final @PathParam("processInstanceId") String processInstanceId,
            final @PathParam("paramterId") String paramterId) {
        Attachment processInstanceParameterAttachment =
                this.getProcessService().getProcessInstanceParameterAttachment(processDefinitionName,
                        processInstanceId, paramterId);
        if (processInstanceParameterAttachment == null) {
            return null;
        }
        StreamingOutput fileStream = new StreamingOutput() {

            @Override
            public void write(OutputStream os) throws IOException, WebApplicationException {
                byte[] data = processInstanceParameterAttachment.getBinaryData();
                os.write(data);
            }
        };

        String fileSize = FileUtils.byteCountToDisplaySize(processInstanceParameterAttachment.getSize());
        String fileName = processInstanceParameterAttachment.getFileName();

        String mediaType = getMediaType(fileName);
        Response.ResponseBuilder responseBuilder =
                Response.ok(fileStream, MediaType.valueOf(mediaType))
                        .header("File Name", fileName).header("Size", fileSize)
                        .header("Content-Disposition", "attachment; filename=" + fileName);
        return responseBuilder.build();
    }

    private String getMediaType(String fileName) {
        String mediaType = MediaType.APPLICATION_OCTET_STREAM;
        Tika tika = new Tika();
        mediaType = tika.detect(fileName);
        return mediaType;
    }
}
