/*
 * Handles a JSON login POST by passing the request's user name, password, auth string,
 * impersonated user and locale to the authentication service. The returned token goes back as the
 * response body and also as an HTTP-only cookie for /api. The cookie's secure flag follows the
 * request's security context. The response also carries the client's Accept-Language value and the
 * server version as headers.
 */
package com.zaldetra.arsys.rx.application.auth;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.auth.AuthenticationService;
import com.zaldetra.arsys.rx.services.auth.domain.LoginRequest;
import com.zaldetra.arsys.rx.services.common.RestfulResource;

import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.NewCookie;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The resource class for login with user name and password.
 * 
 */
@Path("/rx/authentication/loginrequest")
public class LoginRequestResource implements RestfulResource {
	private static final Logger LOGGER = LoggerFactory.getLogger(LoginRequestResource.class);

	@Autowired
	private AuthenticationService authenticationService;

	public LoginRequestResource() {
		super();
	}

	private final static String CLIENT_ACCEPT_LANGUAGE = "client-accept-language";
	private final static String ACCEPT_LANGUAGE = "Accept-Language";
	private final static String SERVER_VERSION = "Server-Version";
	public final static String HTTP_HEADER_SESSION_EXPIRATION = "Session-Expiration";
	public final static String HTTP_HEADER_ABSOLUTE_SESSION_EXPIRATION = "Absolute-Session-Expiration";

	private AuthenticationService getAuthenticationService() {
		// Each call looks the service up again through ServiceLocator and overwrites the autowired
		// field, so the located service is the one used.
		authenticationService = ServiceLocator.getAuthenticationService();
		return authenticationService;
	}

	/**
	 * @param loginRequest
	 *            the login data
	 * @return the authentication token
	 */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	public Response post(@Context HttpHeaders httpHeaders, @Valid LoginRequest loginRequest) {

		final String token = getAuthenticationService().login(loginRequest.getUserName(), loginRequest.getPassword(),
				loginRequest.getAuthString(), loginRequest.getImpersonatedUser(), loginRequest.getLocale());

		boolean secure = false;
		try {
			// The cast works only when the injected headers object is also a
			// ContainerRequestContext; if the cast or the lookup throws, the cookie falls back to
			// secure.
			ContainerRequestContext containerRequestContext = (ContainerRequestContext) httpHeaders;
			secure = containerRequestContext.getSecurityContext().isSecure();
		} catch (Exception ex) {
			secure = true;
			LOGGER.debug(ex.getMessage(), ex);
		}

		// Cookie version 1 with max age -1 and no expiry, so no Max-Age is set and the cookie
		// lasts only for the browser session; the final true makes it HTTP-only.
		final NewCookie newCookie = new NewCookie("AR-JWT", token, "/api", null, 1, null,
				-1, null, secure, true);

		// Echo the "Accept-Language" request header back in the response
		String clientAcceptLanguage = httpHeaders.getHeaderString(ACCEPT_LANGUAGE);

		// Add the "Server-Version" header to the response
		String serverVersion = ServiceLocator.getSystemConfigurationService().getServerVersion();

		// The Accept-Language value is echoed under the client-accept-language header name; if the
		// request had none, the null value adds no header.
		return Response.ok(token).header(CLIENT_ACCEPT_LANGUAGE, clientAcceptLanguage)
				.header(SERVER_VERSION, serverVersion).cookie(newCookie).build();
	}

}
