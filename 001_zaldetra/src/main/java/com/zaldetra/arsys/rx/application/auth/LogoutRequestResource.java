package com.zaldetra.arsys.rx.application.auth;

import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.NewCookie;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The resource class for the end of a session.
 * 
 */
@Path("/rx/authentication/logoutrequest")
public class LogoutRequestResource implements RestfulResource {

	private static final Logger LOGGER = LoggerFactory.getLogger(LogoutRequestResource.class);

	private static final String API_LOGOUT_HTML = "/api/logout.html";
	public static final String ATRIUM_SSO_AGENT_WEB_FILTER = "com.zaldetra.atrium.sso.agents.web.SSOFilter";

	/**
	 * Finish a session for a certain user.
	 * 
	 * @return {@code 200 OK}, or a redirect to the logout page when SSO is set up; the response body is empty.
	 */
	@POST
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
	@RxInstanceTransactional(readOnly = false)
	public Response post() {
		Response.ResponseBuilder rb = null;
		if (checkSSOSetup()) {
			URI location = null;
			try {
				location = new URI(API_LOGOUT_HTML);
			} catch (URISyntaxException e) {
				LOGGER.error(e.getMessage(), e);
			}
			rb = Response.seeOther(location);
		} else {
			rb = Response.ok();
		}
		removeSessionExpirationHeaders(rb);
		return rb.cookie(new NewCookie("AR-JWT", null, "/api", null, 1, null, 0,
				new Date(0L), false, false)).build();
	}

	/**
	 * Removes the Session-Expiration headers from the Response builder.
	 * @param builder the builder to clear the headers on
	 */
	private void removeSessionExpirationHeaders(Response.ResponseBuilder builder) {
		builder.header(LoginRequestResource.HTTP_HEADER_SESSION_EXPIRATION, "");
		builder.header(LoginRequestResource.HTTP_HEADER_ABSOLUTE_SESSION_EXPIRATION, "");
	}

	/**
	 * Checks if SSO is set up by looking for the SSO agent web filter class.
	 */
	private boolean checkSSOSetup() {
		boolean isSsoSetup = false;
		try{
			Class.forName(ATRIUM_SSO_AGENT_WEB_FILTER);
			isSsoSetup=true;
		}catch(ClassNotFoundException ex){
			isSsoSetup=false;
			LOGGER.debug("Error while checking SSO seteup during log out operation",ex);
		}
		return isSsoSetup;
		  
	}

}
