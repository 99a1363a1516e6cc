package com.zaldetra.arsys.rx.services.common;

import com.zaldetra.arsys.rx.services.bundle.Registerable;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.net.HttpURLConnection;
import java.net.URI;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;
import javax.xml.ws.http.HTTPException;

import org.glassfish.jersey.media.multipart.FormDataMultiPart;

/**
 * 
 * Contract for all Command.
 *
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public abstract class Command implements Registerable {

    protected static final String CONTENT_TYPE = "Content-Type";

    protected static final String CONTENT_TYPE_APPLICATION_JSON = "application/json";

    /**
     * Where the actual work of the command is performed.
     * @param uriInfo is the URI information of the request.
     * @return is the URI of the resource being manipulated.
     */
    public abstract URI execute(UriInfo uriInfo);

    /**
     * Default implementation of execute for a Command which does not accept multi-part form data;
     * it always fails with HTTP 415 (unsupported media type).
     * @param uriInfo is the URI information of the request.
     * @param formDataMultiPart - This is the FormDataMultiPart object which is used for retrieving data from the multi form data in the request
     * @return is the URI of the resource being manipulated.
     */
    public URI execute(UriInfo uriInfo, FormDataMultiPart formDataMultiPart) {
    	throw new HTTPException(HttpURLConnection.HTTP_UNSUPPORTED_TYPE);
	}

    /**
     * Allow the command to build it's own response.
     * @param uri is the URI of the resource being manipulated.
     * @param headers are the HTTP headers.
     * @return a JAX-RS response.
     */
    public Response buildResponse(URI uri, HttpHeaders headers) {

        Response response = Response.noContent()
                                    .build();

        return response;
    }
}
