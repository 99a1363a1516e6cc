/*
 * Handles a login request whose fields (username, password, authString, impersonatedUser, locale)
 * are bound from the request and passed unchanged to the authentication service. execute must run
 * before buildResponse, because it stores the returned token in tokenToReturn and buildResponse
 * reads that field. The response carries the token both as its body and as an HTTP-only AR-JWT
 * cookie scoped to /api, along with the client's Accept-Language value and the server version as
 * headers.
 */
package com.zaldetra.arsys.rx.application.user.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.Command;

import java.net.URI;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.NewCookie;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.hibernate.validator.constraints.NotBlank;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * This class is the implementation of the semantics for login operation.
 * 
 * Example : { "username" : "John", "password" : "", "authString" : "", "impersonatedUser" : "", "locale" : "" }
 * 
 *
 */
@Deprecated
public class LoginCommand extends Command {

    private static final Logger LOGGER = LoggerFactory.getLogger(LoginCommand.class);

    @NotBlank
    private String username;
    private String password;
    private String authString;
    private String impersonatedUser;
    private String tokenToReturn;
    private String locale;

    private static final String CLIENT_ACCEPT_LANGUAGE = "client-accept-language";
    private static final String ACCEPT_LANGUAGE = "Accept-Language";
    private static final String SERVER_VERSION = "Server-Version";

    /**
     * Public so LogoutCommand can blank the same session-expiration headers on logout.
     */
    public static final String HTTP_HEADER_SESSION_EXPIRATION = "Session-Expiration";
    public static final String HTTP_HEADER_ABSOLUTE_SESSION_EXPIRATION = "Absolute-Session-Expiration";

    @Override
    public URI execute(final UriInfo uriInfo) {
        // Kept in a field rather than returned, since execute must return a URI; returning null
        // means no location is handed to buildResponse.
        tokenToReturn =
                ServiceLocator.getAuthenticationService().login(username, password, authString, impersonatedUser, locale);
        return null;
    }

    @Override
    public Response buildResponse(final URI location, final HttpHeaders headers) {

        // Defaults to a secure cookie, so the Secure flag is dropped only when the request is
        // positively known to be insecure.
        boolean secureCookie = true;

        try {
            // The cast works only when the HttpHeaders object is also a ContainerRequestContext; a
            // ClassCastException or any other failure lands in the catch and keeps the cookie
            // secure.
            secureCookie = ((ContainerRequestContext) headers).getSecurityContext().isSecure();
        } catch (final Exception e) {
        	//Just in case any exception thrown just make it secure cookie
            secureCookie = true;
            LOGGER.debug(e.getMessage(),e);
        }
        
        // Arguments in order: name AR-JWT, the token, path /api, no domain, version 1, no comment,
        // DEFAULT_MAX_AGE (-1, a browser-session cookie), no expiry date, the Secure flag, and
        // HttpOnly true.
        final NewCookie cookie =
                new NewCookie("AR-JWT", tokenToReturn, "/api", null, 1, null, NewCookie.DEFAULT_MAX_AGE, null,
                        secureCookie, true);

        // Echoed back under client-accept-language; getHeaderString returns null when the header
        // is missing.
        final String clientAcceptLanguage = headers.getHeaderString(ACCEPT_LANGUAGE);
        
        final String serverVersion =  ServiceLocator.getSystemConfigurationService().getServerVersion();
        
        return Response.ok(tokenToReturn).header(CLIENT_ACCEPT_LANGUAGE, clientAcceptLanguage)
        			   .header(SERVER_VERSION, serverVersion).cookie(cookie).build();
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public String getAuthString() {
        return authString;
    }

    public void setAuthString(final String authString) {
        this.authString = authString;
    }

    public String getImpersonatedUser() {
        return impersonatedUser;
    }

    public void setImpersonatedUser(final String impersonatedUser) {
        this.impersonatedUser = impersonatedUser;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(final String locale) {
        this.locale = locale;
    }

}
