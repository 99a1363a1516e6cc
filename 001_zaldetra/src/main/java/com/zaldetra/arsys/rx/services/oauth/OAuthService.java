/*
 * Contract for getting an access token for a named provider, optionally encrypted, and for
 * checking whether that provider is configured.
 */
package com.zaldetra.arsys.rx.services.oauth;

public interface OAuthService {
    String getAccessToken(String providerName, boolean isEncryptValueRequired);
    boolean isOAuthConfigured(String providerName);
}
