/*
 * Ends the current session through the authentication service and builds a response that clears
 * the AR-JWT cookie and blanks the session-expiration headers. When the SSO filter class can be
 * loaded, the response is a 303 redirect to /api/logout.html; otherwise it is a plain 200.
 */
package com.zaldetra.arsys.rx.application.user.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.NewCookie;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class LogoutCommand extends Command {

    private static final String API_LOGOUT_HTML = "/api/logout.html";
    public static final String ATRIUM_SSO_AGENT_WEB_FILTER = "com.zaldetra.atrium.sso.agents.web.SSOFilter";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(LogoutCommand.class);

    @Override
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @RxInstanceTransactional(readOnly = false)
    public URI execute(final UriInfo uriInfo) {
        ServiceLocator.getAuthenticationService().logout();
        return null;
    }

    @Override
    public Response buildResponse(final URI location, final HttpHeaders headers) {
        Response.ResponseBuilder rb = null;
        if (checkSSOSetup()) {
            URI newUri = null;
            try {
                newUri = new URI(API_LOGOUT_HTML);
            } catch (URISyntaxException e) {
                LOGGER.error(e.getMessage(),e);
            }
            // seeOther yields a 303 See Other response, so the browser follows it with a GET.
            rb = Response.seeOther(newUri);
        } else {
            rb = Response.ok();
        }
        
        removeSessionExpirationHeaders(rb);
        
        // The name and path match the login cookie, so this one replaces it; a max age of 0 and an
        // expiry at the epoch make the browser discard it.
        return rb
                .cookie(new NewCookie("AR-JWT", null, "/api", null, 1, null, 0, new Date(0), false, false))
                .build();
    }

    private void removeSessionExpirationHeaders(final Response.ResponseBuilder responseBuilder) {
        // These headers are set to empty strings rather than left out, so the client receives
        // explicit blank values.
        responseBuilder.header(LoginCommand.HTTP_HEADER_SESSION_EXPIRATION, "");
        responseBuilder.header(LoginCommand.HTTP_HEADER_ABSOLUTE_SESSION_EXPIRATION, "");
    }

    private boolean checkSSOSetup() {
        boolean isSsoSetup = false;
        try {
            // The SSO setup counts as present whenever this class can be found on the classpath;
            // loading it also runs its static initialisation.
            Class.forName(ATRIUM_SSO_AGENT_WEB_FILTER);
            isSsoSetup = true;
        } catch (ClassNotFoundException e) {
            isSsoSetup = false;
            LOGGER.debug("Error while checking SSO seteup during log out operation", e);
        }
        return isSsoSetup;
    }
}
