package com.zaldetra.rx.test.framework.connection;

import com.zaldetra.arsys.rx.services.association.domain.AssociateOperation;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.file.FileDataBodyPart;
import org.json.JSONObject;

/**
 * A class used to connect to the REST system running on an REST system host.
 * This class provides methods for making various REST requests. It adds the
 * authentication token and other configured headers to every request sent to
 * the remote host.
 *
 */
public class ServerConnection {

    protected Client client;
    protected String currentOverlay;
    protected String authenticationToken;
    protected String scope;
    protected String debug;
    protected String rootURL;

    private static final String AUTH_HEADER_BEARER_VALUE_PREFIX = "Bearer ";
    private static final String AUTHORIZATION_PATH = "/oauth2/authorize";
    private static final String CLIENT_REQUEST_PATH = "/api/v1.1/oauth2/clients";
    private static final String TOKEN_REQUEST_PATH = "/oauth2/token";
    private static final String CLIENT_NAME = "innovationsuite" + UUID.randomUUID();
    private static final String RSSO_LOGIN_URL = "/api/v1.1/admin/login";
    protected Map<String, String> customHeader = new HashMap<>();

    /**
     * Creates a WebTarget to service the given URL path
     *
     * @param path The relative URL to service
     * @return The constructed WebTarget
     */
    private WebTarget createWebTarget(String path) {
        URI uri;
        UriBuilder uriBuilder = UriBuilder.fromUri(this.rootURL);
        if (path.contains("?")) {
            String queryParams;
            String basePath = path.split("\\?")[0];
            String[] params = (queryParams = path.split("\\?")[1]).split("&");
            uriBuilder.path(basePath);
            for (String param : params) {
                String key = param.substring(0, param.indexOf("="));
                String value = param.substring(param.indexOf("=") + 1);
                uriBuilder.queryParam(key, value.replace(" ", "%20"));
            }
        } else {
            uriBuilder.path(path);
        }
        uri = uriBuilder.build();

        WebTarget target = this.client.target(uri);
        return target;
    }

    /**
     * Creates a Builder from a given path
     *
     * @param path The endpoint or URL string
     * @return The Builder
     */
    private Invocation.Builder createRequest(String path, MediaType mediaType) {
        Invocation.Builder builder = createWebTarget(path).request(mediaType);
        if (this.authenticationToken != null && !"".equals(this.authenticationToken)) {
            if (this.currentOverlay != null && !this.currentOverlay.equals("")) {
                builder = builder.header("Authorization", "AR-JWT " + this.authenticationToken)
                        .header("request-overlay-group", this.currentOverlay).header("X-Requested-By", "XMLHttpRequest");
            } else {
                builder = builder.header("Authorization", "AR-JWT " + this.authenticationToken)
                        .header("X-Requested-By", "XMLHttpRequest");
            }
        }
        if (this.scope != null) {
            builder = builder.header("default-bundle-scope", this.scope);
        }
        if (this.debug != null) {
            builder = builder.header("log-retrieval", this.debug);
        }
        if (!this.customHeader.isEmpty()) {
            builder = addCustomHeader(builder);
        }
        return builder;
    }

    private Invocation.Builder createRequest(String path, String mediaType) {
        Invocation.Builder builder = createWebTarget(path).request(mediaType);
        if (this.authenticationToken != null && !"".equals(this.authenticationToken)) {
            if (this.currentOverlay != null && !this.currentOverlay.equals("")) {
                builder = builder.header("Authorization", "AR-JWT " + this.authenticationToken)
                        .header("request-overlay-group", this.currentOverlay).header("X-Requested-By", "XMLHttpRequest");
            } else {
                builder = builder.header("Authorization", "AR-JWT " + this.authenticationToken)
                        .header("X-Requested-By", "XMLHttpRequest");
            }
        }
        if (this.scope != null) {
            builder = builder.header("default-bundle-scope", this.scope);
        }
        if (this.debug != null) {
            builder = builder.header("log-retrieval", this.debug);
        }
        if (!this.customHeader.isEmpty()) {
            builder = addCustomHeader(builder);
        }
        return builder;
    }

    private Invocation.Builder createRequest(String path) {
        return createRequest(path, MediaType.APPLICATION_JSON_TYPE);
    }

    /**
     * Performs a GET REST, based on the specified parameter and expecting a
     * JSON response read as the given type.
     *
     * @param path A relative path that must begin with a forward slash
     * @param responseType The type to read the response as
     * @return A pointer to a wrapper for the data related to the response
     */
    public <T> T getRequest(String path, Class<T> responseType) {
        T response = createRequest(path).get(responseType);
        return response;
    }

    /**
     * Performs a GET REST, based on the specified parameter and retrieve the
     * binary data related to the response as the given type
     *
     * @param path A relative path that must begin with a forward slash
     * @param responseType The type to read the response as
     * @return A pointer to a wrapper for the data related to the response
     */
    public <T> T getBinaryRequest(String path, Class<T> responseType) {
        T response = createRequest(path, MediaType.APPLICATION_OCTET_STREAM_TYPE).get(responseType);
        return response;
    }

    /**
     * Performs a GET REST, based on the specified parameter.
     *
     * @param path A relative path that must begin with a forward slash
     * @return A pointer to a wrapper for the data related to the response
     */
    protected Response getRequest(String path) {
        Response response = getRequest(path, Response.class);
        return response;
    }

    /**
     * Performs a POST REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param <T> data structure to pass as post data as JSON
     * @param path A relative path that must begin with a forward slash
     * @param request The data to encode as JSON
     * @return A pointer to a wrapper for the data related to the response
     */
    public <T> Response postRequest(String path, T request) {
        Entity<T> entity = Entity.entity(request, MediaType.APPLICATION_JSON_TYPE);
        Response response = createRequest(path).post(entity);
        return response;
    }

    private Response postRequest(String path, JSONObject jsonIP) {
        Response response = createRequest(path).post(Entity.entity(jsonIP.toString(), "application/json"));
        return response;
    }

    /**
     * Performs a POST REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param <T> data structure to pass as post data as JSON
     * @param path A relative path that must begin with a forward slash
     * @param request The data to encode as JSON
     * @param assoc The association operations to send
     * @return A pointer to a wrapper for the data related to the response
     * @throws java.io.IOException
     */
    protected <T> Response postRequestWithAssoc(String path, T request, List<AssociateOperation> assoc) throws IOException {
        try (FormDataMultiPart multiPart = new FormDataMultiPart()) {
            FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(entryPart);
            FormDataBodyPart assocPart = new FormDataBodyPart("associationOperations", assoc, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(assocPart);
            Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
            Response response = createRequest(path).post(entity);
            return response;
        }
    }

    /**
     * Performs a POST REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param path A relative path that must begin with a forward slash
     * @param entry The data to encode as JSON
     * @param assocs The association operations to send
     * @return A pointer to a wrapper for the data related to the response
     * @throws java.io.IOException
     */
    protected Response postRequestWithAssoc(String path, RecordInstance entry, List<AssociateOperation> assocs) throws IOException {
        try (FormDataMultiPart multiPart = new FormDataMultiPart()) {
            FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", entry, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(entryPart);
            FormDataBodyPart assocPart = new FormDataBodyPart("associationOperations", assocs, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(assocPart);
            Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
            Response response = createRequest(path).post(entity);
            return response;
        }
    }

    /**
     * Performs a POST REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param path A relative path that must begin with a forward slash
     * @param request The data to encode as JSON
     * @param attachments The files to upload
     * @return A pointer to a wrapper for the data related to the response
     * @throws IOException
     */
    protected Response postRequestWithAttachment(String path, RecordInstance request, List<Attachment> attachments) throws IOException {
        Response response;
        try (FormDataMultiPart multiPart = new FormDataMultiPart()) {
            FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(entryPart);
            for (Attachment att : attachments) {
                FormDataBodyPart attachmentPart = new FileDataBodyPart(att.getAttachmentFieldId() + "", new File(att.getFileName()), MediaType.APPLICATION_OCTET_STREAM_TYPE);
                multiPart.bodyPart(attachmentPart);
            }
            Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
            response = createRequest(path).post(entity);
            return response;
        }
    }

    /**
     * Performs a POST REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param path A relative path that must begin with a forward slash
     * @param request The data to encode as JSON
     * @param attachments The files to upload
     * @return A pointer to a wrapper for the data related to the response
     * @throws IOException
     */
    protected Response postRequestWithAttachment(String path, JSONObject request, List<Attachment> attachments) throws IOException {
        Response response;
        try (FormDataMultiPart multiPart = new FormDataMultiPart()) {
            FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(entryPart);
            for (Attachment att : attachments) {
                FormDataBodyPart attachmentPart = new FileDataBodyPart(att.getAttachmentFieldId() + "", new File(att.getFileName()), MediaType.APPLICATION_OCTET_STREAM_TYPE);
                multiPart.bodyPart(attachmentPart);
            }
            Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
            response = createRequest(path).post(entity);
            return response;
        }
    }

    /**
     * Performs a POST REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param path A relative path that must begin with a forward slash
     * @param formParams Form fields; File values are sent as file parts
     * @return A pointer to a wrapper for the data related to the response
     * @throws IOException
     */
    protected Response postRequestFormWithAttachment(String path, Map<String, Object> formParams) throws IOException {
        Response response;
        try (FormDataMultiPart multiPart = new FormDataMultiPart()) {
            for (Map.Entry<String, Object> param : formParams.entrySet()) {
                if (param.getValue() instanceof File) {
                    File file = (File) param.getValue();
                    multiPart.bodyPart(new FileDataBodyPart(param.getKey(), file, MediaType.MULTIPART_FORM_DATA_TYPE));
                } else {
                    multiPart.field(param.getKey(), param.getValue(), MediaType.MULTIPART_FORM_DATA_TYPE);
                }
            }
            Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
            response = createRequest(path).post(entity);
            return response;
        }
    }

    /**
     * Performs a POST REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param path A relative path that must begin with a forward slash
     * @param fileName The file to upload
     * @return A pointer to a wrapper for the data related to the response
     * @throws java.io.IOException
     */
    protected Response postFileRequest(String path, String fileName) throws IOException {
        FileDataBodyPart filePart = new FileDataBodyPart("file", new File(fileName));
        try (FormDataMultiPart multipart = new FormDataMultiPart()) {
            multipart.bodyPart(filePart);
            Entity<FormDataMultiPart> entity = Entity.entity(multipart, multipart.getMediaType());
            Response response = createRequest(path).post(Entity.entity(multipart, multipart.getMediaType()));
            return response;
        }
    }

    /**
     * Performs a PUT REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param <T> data structure to pass as post data as JSON
     * @param path A relative path that must begin with a forward slash
     * @param request The data to encode as JSON
     * @param responseType The type to read the response as
     * @return A pointer to a wrapper for the data related to the response
     */
    public <T> T putRequest(String path, T request, Class<T> responseType) {
        Entity<T> entity = Entity.entity(request, MediaType.APPLICATION_JSON_TYPE);
        T response = createRequest(path).put(entity, responseType);
        return response;
    }

    /**
     * Performs a PUT REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param <T> data structure to pass as post data as JSON
     * @param path A relative path that must begin with a forward slash
     * @param entryJson The data to encode as JSON
     * @return A pointer to a wrapper for the data related to the response
     */
    public <T> Response putRequest(String path, T entryJson) {
        Entity<T> entity = Entity.entity(entryJson, MediaType.APPLICATION_JSON_TYPE);
        Response response = createRequest(path).put(entity, Response.class);
        return response;
    }

    /**
     * Performs a PUT REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param path A relative path that must begin with a forward slash
     * @param entryJson The data to send as JSON
     * @return A pointer to a wrapper for the data related to the response
     */
    public Response putRequest(String path, JSONObject entryJson) {
        Entity<JSONObject> entity = Entity.entity(entryJson, MediaType.APPLICATION_JSON_TYPE);
        Response response = createRequest(path).put(entity, Response.class);
        return response;
    }

    /**
     * Performs a PUT REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param path A relative path that must begin with a forward slash
     * @param entry The data to encode as JSON
     * @param assocs The association operations to send
     * @return A pointer to a wrapper for the data related to the response
     * @throws java.io.IOException
     */
    protected Response putRequestWithAssoc(String path, RecordInstance entry, List<AssociateOperation> assocs) throws IOException {
        try (FormDataMultiPart multiPart = new FormDataMultiPart()) {
            FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", entry, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(entryPart);
            FormDataBodyPart assocPart = new FormDataBodyPart("associationOperations", assocs, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(assocPart);
            Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
            Response response = createRequest(path).put(entity);
            return response;
        }
    }

    /**
     * Performs a PUT REST, based on the contents of the data parameter, this
     * method is used to update an entry with association
     *
     * @param <T> data structure to pass as post data as JSON
     * @param path A relative path that must begin with a forward slash
     * @param entry The data to encode as JSON
     * @param assoc The association operations to send
     * @return A pointer to a wrapper for the data related to the response
     * @throws java.io.IOException
     */
    protected <T> Response putRequestWithAssoc(String path, T entry, List<AssociateOperation> assoc) throws IOException {
        try (FormDataMultiPart multiPart = new FormDataMultiPart()) {
            FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", entry, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(entryPart);
            FormDataBodyPart assocPart = new FormDataBodyPart("associationOperations", assoc, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(assocPart);
            Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
            Response response = createRequest(path).put(entity);
            return response;
        }
    }

    /**
     * Performs a PUT REST, based on the contents of the data parameter and
     * expecting a return of JSON data.
     *
     * @param path A relative path that must begin with a forward slash
     * @param request The data to encode as JSON
     * @param attachments The files to upload
     * @return A pointer to a wrapper for the data related to the response
     * @throws java.io.IOException
     */
    protected Response putRequestWithAttachment(String path, JSONObject request, List<Attachment> attachments) throws IOException {
        try (FormDataMultiPart multiPart = new FormDataMultiPart()) {
            FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(entryPart);
            for (Attachment att : attachments) {
                FormDataBodyPart attachmentPart = new FileDataBodyPart(att.getAttachmentFieldId() + "", new File(att.getFileName()), MediaType.APPLICATION_OCTET_STREAM_TYPE);
                multiPart.bodyPart(attachmentPart);
            }
            Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
            Response response = createRequest(path).put(entity);
            return response;
        }
    }

    /**
     * Performs a PUT REST, based on the contents of the data parameter, this
     * method is used to update an entry with attachment(s)
     *
     * @param path A relative path that must begin with a forward slash
     * @param request The data to encode as JSON
     * @param attachments The files to upload
     * @return A pointer to a wrapper for the data related to the response
     * @throws java.io.IOException
     */
    protected Response putRequestWithAttachment(String path, RecordInstance request, List<Attachment> attachments) throws IOException {
        try (FormDataMultiPart multiPart = new FormDataMultiPart()) {
            FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(entryPart);
            for (Attachment att : attachments) {
                FormDataBodyPart attachmentPart = new FileDataBodyPart(att.getAttachmentFieldId() + "", new File(att.getFileName()), MediaType.APPLICATION_OCTET_STREAM_TYPE);
                multiPart.bodyPart(attachmentPart);
            }
            Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
            Response response = createRequest(path).put(entity);
            return response;
        }
    }

    /**
     * Performs a DELETE utility, with the given class as the return
     * type
     *
     * @param path The relative path
     * @param responseType The type to read the response as
     * @return A pointer to a wrapper for the data related to the response
     */
    private <T> T deleteRequest(String path, Class<T> responseType) {
        T response = createRequest(path).delete(responseType);
        return response;
    }

    /**
     * Performs a DELETE utility, with the given Response class as the return
     * type
     *
     * @param path The relative path
     * @return A pointer to a wrapper for the data related to the response
     */
    protected Response deleteRequest(String path) {
        return this.deleteRequest(path, Response.class);
    }

    private Invocation.Builder addCustomHeader(Invocation.Builder builder) {

        if (!this.customHeader.isEmpty()) {
            for (Map.Entry<String, String> entry : this.customHeader.entrySet()) {
                builder = builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

}
