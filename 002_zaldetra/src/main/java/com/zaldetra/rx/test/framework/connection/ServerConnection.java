/*
 * Test-side REST helper over a JAX-RS client that turns a path plus an optional body into an HTTP
 * call against rootURL and returns either the raw Response or a value read into a requested type.
 * Every public and protected call goes through createRequest, which resolves the path with
 * createWebTarget and then adds credentials and optional headers from the connection's fields.
 * Those fields are read again each time a request is built, so changing them affects only later
 * calls. Multipart variants build a FormDataMultiPart inside try-with-resources, so the multipart
 * object is closed once the synchronous call has returned.
 */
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
import javax.ws.rs.client.Invocation.Builder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.file.FileDataBodyPart;
import org.json.JSONObject;

public class ServerConnection {

    /**
     * Every WebTarget is created from this client, so it must be set before the first request.
     */
    protected Client client;
    /**
     * Sent as request-overlay-group only when both this and the authentication token are non-null
     * and non-empty.
     */
    protected String currentOverlay;
    /**
     * When null or empty, createRequest adds no credentials and no X-Requested-By header;
     * otherwise useRsso decides whether it travels as a cookie or as an Authorization header.
     */
    protected String authenticationToken;
    /**
     * When non-null, sent on every request as default-bundle-scope, whether or not a token is set.
     */
    protected String scope;
    /**
     * When non-null, sent on every request as log-retrieval.
     */
    protected String debug;
    /**
     * Base URI that every path is appended to by createWebTarget.
     */
    protected String rootURL;
    /**
     * True sends the token as the saml_token cookie; false sends it as an "AR-JWT " Authorization
     * header.
     */
    protected boolean useRsso;
    /**
     * Package-private; when non-null, sent as impersonated-user-id, independent of the token.
     */
    String impersonatedUser;
    /**
     * Only stored and returned through its accessors; no request method here reads it.
     */
    private String locale;

    public String getLocale()
	{
		return locale;
	}

	public void setLocale(String locale)
	{
		this.locale = locale;
	}

	private static final String AUTH_HEADER_BEARER_VALUE_PREFIX = "Bearer ";
	private static final String AUTHORIZATION_PATH              = "/oauth2/authorize";
	private static final String CLIENT_REQUEST_PATH             = "/api/v1.1/oauth2/clients";
	private static final String TOKEN_REQUEST_PATH              = "/oauth2/token";
	private static final String CLIENT_NAME                     = "innovationsuite" + java.util.UUID.randomUUID();
	private static final String  RSSO_LOGIN_URL                    = "/api/v1.1/admin/login";
	/**
	 * Each entry is added as a header on every request, after the built-in headers.
	 */
	protected Map<String,String> customHeader = new HashMap<>();

    /**
     * Splits the path at "?" into a path and a query, and turns each "&"-separated pair into a
     * query parameter. For example, "/records?q=a b&x=1" gives path "/records" with q set to
     * "a%20b" and x set to "1".
     */
    private WebTarget createWebTarget(String path)
    {
    	UriBuilder uriBuilder = UriBuilder.fromUri(rootURL);


    	if (path.contains("?"))
    	{
    		String basePath = path.split("\\?")[0];
    		String query = path.split("\\?")[1];
    		String[] params = query.split("&");

    		uriBuilder.path(basePath);

    		for (String param: params)
    		{

    			// Only the first "=" separates key from value, so "a=b=c" yields key "a" and value
    			// "b=c".
    			String key = param.substring(0, param.indexOf("="));
    			String value = param.substring(param.indexOf("=") + 1);
    			// Spaces are replaced with "%20" before the value is handed to queryParam.
    			uriBuilder.queryParam(key, value.replace(" ","%20"));

    		}

    	}
    	else
    	{
    		uriBuilder.path(path);
    	}
    	URI uri = uriBuilder.build();
        WebTarget target = this.client.target(uri);
        return target;
    }

    /**
     * Headers are chosen in four branches: token with overlay, token without overlay, and in each
     * the cookie or Authorization form picked by useRsso. X-Requested-By is sent only when a token
     * is present. The impersonation, scope, debug and custom headers are then added on their own
     * null or empty checks, so they also go out on calls that carry no token.
     */
    private Builder createRequest(String path, MediaType mediaType) {

        Builder builder = createWebTarget(path).request(mediaType );

        if ((null != authenticationToken) && !"".equals(authenticationToken)) {

			if (null != currentOverlay && !currentOverlay.equals("")) {

				if (useRsso) {
					builder = builder.cookie("saml_token", authenticationToken)
						.header("request-overlay-group", currentOverlay)
						.header("X-Requested-By", "XMLHttpRequest");
				} else {
					builder = builder.header(HttpHeaders.AUTHORIZATION, "AR-JWT " + authenticationToken)
						.header("request-overlay-group", currentOverlay)
						.header("X-Requested-By", "XMLHttpRequest");
				}
			} else {

				if (useRsso) {
					builder = builder.cookie("saml_token", authenticationToken)
						.header("X-Requested-By", "XMLHttpRequest");
				} else {
					builder = builder.header(HttpHeaders.AUTHORIZATION, "AR-JWT " + authenticationToken)
						.header("X-Requested-By", "XMLHttpRequest");
				}
			}
		}

        if (impersonatedUser != null) {
            builder = builder.header("impersonated-user-id", impersonatedUser);
        }

        if (scope != null) {

            builder = builder.header("default-bundle-scope", scope);
        }

        if (debug != null) {
            builder = builder.header("log-retrieval", debug);
        }
        if (!customHeader.isEmpty()) {
            builder=addCustomHeader(builder);
        }
        return builder;
    }

    /**
     * Same header logic as the MediaType overload but takes the accepted type as a string; any
     * change to the header rules must be made in both overloads.
     */
    private Builder createRequest(String path, String mediaType) {

        Builder builder = createWebTarget(path).request(mediaType );

        if ((null != authenticationToken) && !"".equals(authenticationToken)) {

			if (null != currentOverlay && !currentOverlay.equals("")) {

				if (useRsso) {
					builder = builder.cookie("saml_token", authenticationToken)
						.header("request-overlay-group", currentOverlay)
						.header("X-Requested-By", "XMLHttpRequest");
				} else {
					builder = builder.header(HttpHeaders.AUTHORIZATION, "AR-JWT " + authenticationToken)
						.header("request-overlay-group", currentOverlay)
						.header("X-Requested-By", "XMLHttpRequest");
				}
			} else {

				if (useRsso) {
					builder = builder.cookie("saml_token", authenticationToken)
						.header("X-Requested-By", "XMLHttpRequest");
				} else {
					builder = builder.header(HttpHeaders.AUTHORIZATION, "AR-JWT " + authenticationToken)
						.header("X-Requested-By", "XMLHttpRequest");
				}
			}
		}

        if (impersonatedUser != null) {
            builder = builder.header("impersonated-user-id", impersonatedUser);
        }

        if (scope != null) {

            builder = builder.header("default-bundle-scope", scope);
        }

        if (debug != null) {
            builder = builder.header("log-retrieval", debug);
        }
        if (!customHeader.isEmpty()) {
            builder=addCustomHeader(builder);
        }
        return builder;
    }

    /**
     * Default for the convenience methods: the response is accepted as JSON.
     */
    private Builder createRequest(String path) {
      return createRequest(path, MediaType.APPLICATION_JSON_TYPE);
    }

    /**
     * GET that reads the body into responseType; passing Response.class returns the unread
     * response instead.
     */
    public <T> T getRequest(String path, Class<T> responseType) {
        T response = createRequest(path).get(responseType);
        return response;
    }

    /**
     * Same as getRequest but asks for application/octet-stream, for binary downloads.
     */
    public <T> T getBinaryRequest(String path, Class<T> responseType) {
        T response = createRequest(path, MediaType.APPLICATION_OCTET_STREAM_TYPE).get(responseType);
        return response;
    }

    /**
     * Shortcut that returns the raw Response so the caller can check the status.
     */
    protected Response getRequest(String path) {
        Response response = getRequest(path, Response.class);
        return response;
    }

    /**
     * POSTs the object as JSON through whatever entity writer the client has for its type; the
     * Accept header stays JSON.
     */
    public <T> Response postRequest(String path,T request) {
        Entity<T> entity = Entity.entity(request,MediaType.APPLICATION_JSON_TYPE);
        Response response = createRequest(path).post(entity);
        return response;
    }

    /**
     * The caller picks the body's content type; the accepted response type is still JSON.
     */
    public <T> Response postRequest(String path, T request,MediaType mediaType) {
        Entity<T> entity = Entity.entity(request,mediaType);
        Response response = createRequest(path).post(entity);
        return response;
    }

    private Response postRequest(String path, JSONObject jsonIP) {
    	// The JSONObject is sent as its toString text, so no JSON writer for JSONObject is
    	// involved.
    	Response response = createRequest(path).post(Entity.entity(jsonIP.toString(), "application/json"));
        return response;
	}

    /**
     * Sends two JSON parts, "recordInstance" and "associationOperations", the latter as an array
     * converted from the list.
     */
    protected <T> Response postRequestWithAssoc(String path, T request, List<AssociateOperation> assoc) throws IOException {

       try(FormDataMultiPart multiPart = new FormDataMultiPart()) {

           FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);
           multiPart.bodyPart(entryPart);

           FormDataBodyPart assocPart = new FormDataBodyPart("associationOperations", assoc.toArray(new AssociateOperation[0]), MediaType.APPLICATION_JSON_TYPE);
           multiPart.bodyPart(assocPart);

           Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");

           Response response = createRequest(path).post(entity);
           return response;
       }
    }

    /**
     * Same payload as the generic overload; chosen instead of it when the static argument type is
     * RecordInstance.
     */
    protected Response postRequestWithAssoc(String path, RecordInstance entry, List<AssociateOperation> assocs) throws IOException {

        try(FormDataMultiPart multiPart = new FormDataMultiPart()) {

            FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", entry, MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(entryPart);

            FormDataBodyPart assocPart = new FormDataBodyPart("associationOperations", assocs.toArray(new AssociateOperation[0]), MediaType.APPLICATION_JSON_TYPE);
            multiPart.bodyPart(assocPart);

            Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");

            Response response = createRequest(path).post(entity);
            return response;
        }
    }

    /**
     * The record goes in the "recordInstance" part. Each attachment adds one octet-stream part
     * named by its field id as text, read from the file at getFileName(). An empty list sends only
     * the record part.
     */
    protected Response postRequestWithAttachment(String path, RecordInstance request, List<Attachment> attachments) throws IOException {
       try(FormDataMultiPart multiPart = new FormDataMultiPart()) {

             FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);
             multiPart.bodyPart(entryPart);

             for (Attachment att : attachments) {
                FileDataBodyPart attachmentPart = new FileDataBodyPart("" + att.getAttachmentFieldId(), new File(att.getFileName()), MediaType.APPLICATION_OCTET_STREAM_TYPE);
                multiPart.bodyPart(attachmentPart);
           }

           Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
           Response response =  createRequest(path).post(entity);
           return response;
       }
    }

    /**
     * Unlike the private JSON postRequest, the JSONObject is handed to the multipart writer as an
     * object, so its serialization depends on the JSON provider the client has registered.
     */
    protected Response postRequestWithAttachment(String path, JSONObject request, List<Attachment> attachments) throws IOException {
       try(FormDataMultiPart multiPart = new FormDataMultiPart()) {

           FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);
           multiPart.bodyPart(entryPart);

           for (Attachment att : attachments) {
               FileDataBodyPart attachmentPart = new FileDataBodyPart("" + att.getAttachmentFieldId(), new File(att.getFileName()), MediaType.APPLICATION_OCTET_STREAM_TYPE);
               multiPart.bodyPart(attachmentPart);
           }

           Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
           Response response =  createRequest(path).post(entity);
           return response;
       }
    }

    /**
     * A File value becomes an octet-stream file part and any other value a text/plain field under
     * the same key; parts follow the map's iteration order.
     */
    protected Response postRequestFormWithAttachment(String path,Map<String, Object> formParams) throws IOException {
       try(FormDataMultiPart multiPart = new FormDataMultiPart()) {

           for (Map.Entry<String, Object> param : formParams.entrySet()) {
               if (param.getValue() instanceof File) {
                   File file = (File) param.getValue();
                   multiPart.bodyPart(new FileDataBodyPart(param.getKey(), file, MediaType.APPLICATION_OCTET_STREAM_TYPE));
               } else {
                   multiPart.field(param.getKey(), param.getValue(), MediaType.TEXT_PLAIN_TYPE);
               }
           }

           Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
           Response response = createRequest(path).post(entity);
           return response;

       }
    }

    /**
     * Uploads one file in a part named "file"; the entity's content type comes from the multipart
     * object itself.
     */
    protected Response postFileRequest(String path, String fileName) throws IOException {

       try(FormDataMultiPart multipart = new FormDataMultiPart()) {

           FileDataBodyPart filePart = new FileDataBodyPart("file", new File(fileName));
           multipart.bodyPart(filePart);
           Entity.entity(multipart,multipart.getMediaType());

           Response postResponse = createRequest(path).post(Entity.entity(multipart, multipart.getMediaType()));

           return postResponse;
       }
    }

    /**
     * PUT whose response is read into the same type as the request body.
     */
    public <T> T putRequest( String path, T request, Class<T> responseType) {
        Entity<T> entity = Entity.entity(request,MediaType.APPLICATION_JSON_TYPE);
        T response = createRequest(path).put(entity,responseType);
        return response;
    }

    /**
     * Returns the raw Response, so the caller checks the status itself.
     */
    public <T> Response putRequest(String path, T entryJson) {
        Entity<T> entity = Entity.entity(entryJson,MediaType.APPLICATION_JSON_TYPE);
        Response response =  createRequest(path).put(entity,Response.class);
        return response;
    }

    /**
     * The JSONObject is passed as an entity object rather than its string form, so the client's
     * JSON provider serializes it.
     */
    public Response putRequest(String path, JSONObject entryJson) {
        Entity<JSONObject> entity = Entity.entity(entryJson,MediaType.APPLICATION_JSON_TYPE);
        Response response =  createRequest(path).put(entity,Response.class);
        return response;
    }

    /**
     * PUT counterpart of postRequestWithAssoc with the same two parts.
     */
    protected Response putRequestWithAssoc(String path, RecordInstance entry, List<AssociateOperation> assocs) throws IOException {
       try(FormDataMultiPart multiPart = new FormDataMultiPart()) {
           FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", entry, MediaType.APPLICATION_JSON_TYPE);
           multiPart.bodyPart(entryPart);
           FormDataBodyPart assocPart = new FormDataBodyPart("associationOperations", assocs.toArray(new AssociateOperation[0]), MediaType.APPLICATION_JSON_TYPE);
           multiPart.bodyPart(assocPart);

           Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
           Response response = createRequest(path).put(entity);
           return response;
       }
    }

    /**
     * Generic PUT variant; used when the record's static type is not RecordInstance.
     */
    protected <T> Response putRequestWithAssoc(String path, T request, List<AssociateOperation> assoc) throws IOException {
       try(FormDataMultiPart multiPart = new FormDataMultiPart()) {
           FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);
           multiPart.bodyPart(entryPart);

           FormDataBodyPart assocPart = new FormDataBodyPart("associationOperations", assoc.toArray(new AssociateOperation[0]), MediaType.APPLICATION_JSON_TYPE);
           multiPart.bodyPart(assocPart);

           Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
           Response response = createRequest(path).put(entity);
           return response;
       }
    }

    /**
     * PUT counterpart of postRequestWithAttachment: one part per attachment, keyed by its field
     * id.
     */
    protected Response putRequestWithAttachment(String path, JSONObject request, List<Attachment> attachments) throws IOException {
       try(FormDataMultiPart multiPart = new FormDataMultiPart()) {

           FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);
           multiPart.bodyPart(entryPart);

           for (Attachment att : attachments) {
               FileDataBodyPart attachmentPart = new FileDataBodyPart("" + att.getAttachmentFieldId(), new File(att.getFileName()), MediaType.APPLICATION_OCTET_STREAM_TYPE);
               multiPart.bodyPart(attachmentPart);
           }

           Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
           Response response =  createRequest(path).put(entity);
           return response;
       }
    }

    /**
     * Same parts as the JSONObject variant, with the record serialized from a RecordInstance.
     */
    protected Response putRequestWithAttachment(String path, RecordInstance request, List<Attachment> attachments) throws IOException {
       try(FormDataMultiPart multiPart = new FormDataMultiPart()) {

           FormDataBodyPart entryPart = new FormDataBodyPart("recordInstance", request, MediaType.APPLICATION_JSON_TYPE);

           multiPart.bodyPart(entryPart);
           for (Attachment att : attachments) {

               FileDataBodyPart attachmentPart = new FileDataBodyPart("" + att.getAttachmentFieldId(), new File(att.getFileName()), MediaType.APPLICATION_OCTET_STREAM_TYPE);
               multiPart.bodyPart(attachmentPart);
           }

           Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");
           Response response = createRequest(path).put(entity);
           return response;
       }
    }

    /**
     * PUT form upload with the same File versus text rules as postRequestFormWithAttachment.
     */
    protected Response putRequestFormWithAttachment(String path,Map<String, Object> formParams) throws IOException {
       try (FormDataMultiPart multiPart = new FormDataMultiPart()) {

           for (Map.Entry<String, Object> param : formParams.entrySet()) {
               if (param.getValue() instanceof File) {
                   File file = (File) param.getValue();
                   multiPart.bodyPart(new FileDataBodyPart(param.getKey(), file, MediaType.APPLICATION_OCTET_STREAM_TYPE));
               } else {
                   multiPart.field(param.getKey(), param.getValue(), MediaType.TEXT_PLAIN_TYPE);
               }
           }

           Entity<FormDataMultiPart> entity = Entity.entity(multiPart, "multipart/form-data");

           Response response =  createRequest(path).put(entity);
           return response;

       }
    }

    /**
     * Kept private, so outside callers only get the raw Response form below.
     */
    private <T> T deleteRequest(String path, Class<T> responseType) {
        T response = createRequest(path).delete(responseType);
        return response;
    }

    /**
     * DELETE with the usual headers; the raw Response lets tests check the status code.
     */
    protected Response deleteRequest(String path) {
        return deleteRequest(path, Response.class);
    }
    
    /**
     * Adds one header per map entry and returns the builder so createRequest can keep chaining;
     * the emptiness check repeats the caller's.
     */
    private Builder addCustomHeader(Builder builder) {
    	
    	if (!customHeader.isEmpty()) {
    	for (Map.Entry<String,String> entry : customHeader.entrySet())
		{
			builder=builder.header(entry.getKey(),entry.getValue());
        
		 }
        
    }
		return builder;
    }
}
