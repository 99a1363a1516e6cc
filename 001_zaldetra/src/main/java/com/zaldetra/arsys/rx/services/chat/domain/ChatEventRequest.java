/*
 * Carries an inbound chat HTTP request as its raw body, headers and query parameters, using the
 * JAX-RS multivalued maps so that one name can hold several values. The four constructors set
 * different subsets, and any part not passed stays null, so callers must check each getter's
 * result for null.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import javax.ws.rs.core.MultivaluedMap;

public class ChatEventRequest  {
    private String requestBody;
    private MultivaluedMap<String, String> headers;
    private MultivaluedMap<String, String> queryParams;
    
    public ChatEventRequest(String requestBody) {
        this.requestBody = requestBody;
    }
    
    public ChatEventRequest(String requestBody,
                            MultivaluedMap<String, String> headers) {
        this.requestBody = requestBody;
        this.headers = headers;
    }

    /**
     * Leaves the request body null.
     */
    public ChatEventRequest(MultivaluedMap<String, String> headers,
                            MultivaluedMap<String, String> queryParams) {
        this.queryParams = queryParams;
        this.headers = headers;
    }

    public ChatEventRequest(String requestBody, MultivaluedMap<String, String> headers, MultivaluedMap<String, String> queryParams) {
        this.requestBody = requestBody;
        this.headers = headers;
        this.queryParams = queryParams;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public MultivaluedMap<String, String> getHeaders() {
        return headers;
    }

    public MultivaluedMap<String, String> getQueryParams() {
        return queryParams;
    }    
}
