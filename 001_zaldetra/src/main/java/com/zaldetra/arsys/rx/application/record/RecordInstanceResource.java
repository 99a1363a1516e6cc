package com.zaldetra.arsys.rx.application.record;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.association.domain.AssociationOperation;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.record.RecordService;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

@Path("rx/application/record/recordinstance")
public class RecordInstanceResource implements RestfulResource {

    /**
     * This header asks the API to import the record instance instead of creating it
     */
    public static final String IMPORT_OPTIONS = "Import-Options";

    /**
     * The multipart field that carries the record instance
     */
    public static final String RECORD_INSTANCE = "recordInstance";

    /**
     * The multipart field that carries the association operations
     */
    public static final String ASSOCIATION_OPERATIONS = "associationOperations";

    /**
     * The record service
     */
    private RecordService recordService;

    /**
     * Get the record service from the service locator
     *
     * @return the record service
     */
    private RecordService getRecordService() {
        recordService = ServiceLocator.getRecordService();
        return recordService;
    }

    /**
     * Accepts a JSON record instance and creates it, or imports it when the Import-Options header is sent.
     *
     * @param uriInfo        Injected UriInfo so we can send back a location header
     * @param headers        The request headers
     * @param recordInstance The record instance
     * @return A 201 Created response with the location of the new record instance
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 303)
    public Response post(@Context final UriInfo uriInfo, @Context final HttpHeaders headers, @NotNull final @Valid RecordInstance recordInstance) {
        if (headers.getRequestHeaders().containsKey(IMPORT_OPTIONS)) {
            getRecordService().importRecordInstance(recordInstance);
        } else {
            getRecordService().createRecordInstance(recordInstance);
        }

        final URI uri = uriInfo.getAbsolutePathBuilder().path(recordInstance.getRecordDefinitionName()).path(recordInstance.getId()).build();
        return Response.created(uri).build();
    }

    /**
     * Accepts a multipart record instance with its attachments or association operations and creates it.
     *
     * @param uriInfo           Injected UriInfo so we can send back a location header
     * @param formDataMultiPart The record instance, and its attachments (one part per field id) or association operations
     * @return A 201 Created response with the location of the new record instance
     */
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 303)
    public Response post(@Context final UriInfo uriInfo, final FormDataMultiPart formDataMultiPart) {
        final RecordInstance recordInstance = formDataMultiPart.getField(RECORD_INSTANCE).getValueAs(RecordInstance.class);
        getRecordService().createRecordInstance(recordInstance,
                getAttachments(formDataMultiPart, recordInstance.getRecordDefinitionName(), null),
                getAssociationOperations(formDataMultiPart));

        final URI uri = uriInfo.getAbsolutePathBuilder().path(recordInstance.getRecordDefinitionName()).path(recordInstance.getId()).build();
        return Response.created(uri).build();
    }

    /**
     * Get a record instance
     *
     * @param recordDefinitionName The name of the record definition
     * @param recordInstanceId     The id of the record instance
     * @return The record instance
     */
    @GET
    @Path("{recordDefinitionName}/{recordInstanceId}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AuthorizationLevel.Guest, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public RecordInstance get(final @PathParam("recordDefinitionName") String recordDefinitionName, final @PathParam("recordInstanceId") String recordInstanceId) {
        return getRecordService().getRecordInstance(recordDefinitionName, recordInstanceId);
    }

    /**
     * Update a record instance
     *
     * @param recordDefinitionName The name of the record definition
     * @param recordInstanceId     The id of the record instance
     * @param recordInstance       The record instance to update
     */
    @PUT
    @Path("{recordDefinitionName}/{recordInstanceId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public void put(final @PathParam("recordDefinitionName") String recordDefinitionName, final @PathParam("recordInstanceId") String recordInstanceId, final @NotNull @Valid RecordInstance recordInstance) {
        recordInstance.setId(recordInstanceId);
        recordInstance.setRecordDefinitionName(recordDefinitionName);
        getRecordService().updateRecordInstance(recordInstance);
    }

    /**
     * Update a record instance sent as multipart with its attachments or association operations
     *
     * @param recordDefinitionName The name of the record definition
     * @param recordInstanceId     The id of the record instance
     * @param formDataMultiPart    The record instance, and its attachments (one part per field id) or association operations
     */
    @PUT
    @Path("{recordDefinitionName}/{recordInstanceId}")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public void put(final @PathParam("recordDefinitionName") String recordDefinitionName, final @PathParam("recordInstanceId") String recordInstanceId, final FormDataMultiPart formDataMultiPart) {
        final RecordInstance recordInstance = formDataMultiPart.getField(RECORD_INSTANCE).getValueAs(RecordInstance.class);
        recordInstance.setId(recordInstanceId);
        recordInstance.setRecordDefinitionName(recordDefinitionName);
        getRecordService().updateRecordInstance(recordInstance,
                getAttachments(formDataMultiPart, recordDefinitionName, recordInstanceId),
                getAssociationOperations(formDataMultiPart), false);
    }

    /**
     * Update a record instance sent as multipart with POST
     *
     * @param recordDefinitionName The name of the record definition
     * @param recordInstanceId     The id of the record instance
     * @param formDataMultiPart    The record instance, and its attachments (one part per field id) or association operations
     */
    @POST
    @Path("{recordDefinitionName}/{recordInstanceId}")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public void post(final @PathParam("recordDefinitionName") String recordDefinitionName, final @PathParam("recordInstanceId") String recordInstanceId, final FormDataMultiPart formDataMultiPart) {
        put(recordDefinitionName, recordInstanceId, formDataMultiPart);
    }

    /**
     * Delete a record instance
     *
     * @param recordDefinitionName The name of the record definition
     * @param recordInstanceId     The id of the record instance
     */
    @DELETE
    @Path("{recordDefinitionName}/{recordInstanceId}")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public void delete(final @PathParam("recordDefinitionName") String recordDefinitionName, final @PathParam("recordInstanceId") String recordInstanceId) {
        getRecordService().deleteRecordInstance(recordDefinitionName, recordInstanceId);
    }

    /**
     * Reads every part other than the record instance and the association operations as the attachment of the
     * field whose id names the part
     */
    static Set<Attachment> getAttachments(final FormDataMultiPart formDataMultiPart, final String recordDefinitionName, final String recordInstanceId) {
        final Set<Attachment> attachments = new HashSet<Attachment>();
        for (final Map.Entry<String, List<FormDataBodyPart>> field : formDataMultiPart.getFields().entrySet()) {
            if (field.getKey().equals(RECORD_INSTANCE) || field.getKey().equals(ASSOCIATION_OPERATIONS)) {
                continue;
            }

            final FormDataBodyPart part = field.getValue().get(0);
            attachments.add(new Attachment(recordDefinitionName, recordInstanceId, part.getContentDisposition().getFileName(),
                    Integer.parseInt(field.getKey()), part.getValueAs(byte[].class)));
        }

        return attachments;
    }

    private Set<AssociationOperation> getAssociationOperations(final FormDataMultiPart formDataMultiPart) {
        final Set<AssociationOperation> associationOperations = new HashSet<AssociationOperation>();
        final FormDataBodyPart part = formDataMultiPart.getField(ASSOCIATION_OPERATIONS);
        if (part != null) {
            Collections.addAll(associationOperations, part.getValueAs(AssociationOperation[].class));
        }

        return associationOperations;
    }
}
