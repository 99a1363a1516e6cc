package com.zaldetra.rx.test.framework.connection;

/**
 * A client registered with an OAuth2 server: its id and secret.
 */
public class OAuth2RegisteredClient {

    private final String clientId;

    private final String clientSecret;

    public OAuth2RegisteredClient(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
