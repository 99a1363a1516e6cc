package com.zaldetra.arsys.rx.application.logincontent;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxApplicationException;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.logincontent.LoginContentService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.io.IOUtils;
import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.server.JSONP;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Path("rx/application/logincontent")
public class LoginContentResource implements RestfulResource {
    private static final Logger LOGGER = LoggerFactory.getLogger(LoginContentResource.class);

    private static final String HOSTNAME_PORT_SEPARATOR = ":";

    private LoginContentService loginContentService;

    private LoginContentService getLoginContentService() {
        loginContentService = ServiceLocator.getLoginContentService();
        return loginContentService;
    }

    /**
     * Gets the login.css file for pre-login
     *
     * <p>
     *     Example : http://&lt;server&gt;:&lt;port&gt;/rx/application/logincontent/login.css
     * </p>
     *
     * @param httpHeaders request headers
     * @return login.css file
     */
    @GET
    @Path("/login.css")
    public Response getLoginCss(@Context HttpHeaders httpHeaders) {
        try {
            final byte[] loginContent = getLoginContentService()
                    .getCss(getHostName(httpHeaders));

            if (loginContent != null) {
                StreamingOutput stream = new StreamingOutput() {
                    @Override
                    public void write(OutputStream os) throws IOException, WebApplicationException {
                        os.write(loginContent);
                    }
                };
                return Response.ok(stream, MediaType.valueOf("text/css")).build();
            } else {
                return Response.ok().build();
            }
        } catch (final RxException exception) {
            if (exception.getMessage().startsWith("Unable to get resource :")) {
                LOGGER.error("Content not found for path: login.css");
                return Response.status(Response.Status.NOT_FOUND).entity("Content not found for path: login.css").build();
            }
            throw exception;
        }
    }

    /**
     * Gets the favicon.ico file for pre-login
     *
     * <p>
     *     Example : http://&lt;server&gt;:&lt;port&gt;/rx/application/logincontent/favicon.ico
     * </p>
     *
     * @param httpHeaders request headers
     * @return favicon.ico file
     */
    @GET
    @Path("/favicon.ico")
    public Response getLoginFavicon(@Context HttpHeaders httpHeaders) {
        try {
            final byte[] faviconContent = getLoginContentService()
                    .getFavicon(getHostName(httpHeaders));

            if (faviconContent != null) {
                StreamingOutput stream = new StreamingOutput() {
                    @Override
                    public void write(OutputStream os) throws IOException, WebApplicationException {
                        os.write(faviconContent);
                    }
                };
                return Response.ok(stream, MediaType.valueOf("image/vnd.microsoft.icon")).build();
            } else {
                return Response.ok().build();
            }
        } catch (RxException exception) {
            if (exception.getMessage().startsWith("Unable to get resource :")) {
                LOGGER.error("Content not found for path: favicon.ico");
                return Response.status(Response.Status.NOT_FOUND).entity("Content not found for path: favicon.ico").build();
            }
            throw exception;
        }
    }

    /**
     * Uploads the new CSS file (login.css) for the login page
     *
     * <p>
     *     Example : http://&lt;server&gt;:&lt;port&gt;/rx/application/logincontent/login.css
     * </p>
     *
     * @param uriInfo (Auto Wired Context variable)
     * @param formDataMultiPart Multi part form data
     * @return Response with the URI of the uploaded file
     */
    @PUT
    @AccessControlledMethod(
            authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
            promoteStructAdmin = true,
            checkOverlayAccess = true,
            designCall = false)
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Path("/login.css")
    @RxInstanceTransactional(readOnly = false)
    public Response putLoginCss(@Context UriInfo uriInfo, FormDataMultiPart formDataMultiPart) {
        byte[] loginContent = convertFormDataMultiPartToBinary(formDataMultiPart);
        getLoginContentService().persistCss(loginContent);
        URI uri = uriInfo.getAbsolutePathBuilder().path("login.css").build();
        return Response.created(uri).build();
    }

    /**
     * Uploads the new favicon.ico file.
     * <p>
     *     Example : http://&lt;server&gt;:&lt;port&gt;/rx/application/logincontent/favicon.ico
     * </p>
     * @param uriInfo (Auto Wired Context variable)
     * @param formDataMultiPart Multi part form data
     * @return Response
     */
    @PUT
    @AccessControlledMethod(
            authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
            promoteStructAdmin = true,
            checkOverlayAccess = true,
            designCall = false)
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Path("/favicon.ico")
    @RxInstanceTransactional(readOnly = false)
    public Response putLoginFavicon(@Context UriInfo uriInfo, FormDataMultiPart formDataMultiPart) {
        byte[] faviconContent = convertFormDataMultiPartToBinary(formDataMultiPart);
        getLoginContentService().persistFavicon(faviconContent);
        URI uri = uriInfo.getAbsolutePathBuilder().path("login.css").build();
        return Response.created(uri).build();
    }


    /**
     * Reads the content of the first body part of the first form field.
     */
    private byte[] convertFormDataMultiPartToBinary(FormDataMultiPart formDataMultiPart) {
        Map<String, List<FormDataBodyPart>> fields = formDataMultiPart.getFields();

        String subjectKey = fields.keySet().iterator().next();
        List<FormDataBodyPart> contentList = fields.get(subjectKey);

        FormDataBodyPart contentBody = contentList.get(0);

        InputStream binaryFile = contentBody.getValueAs(InputStream.class);
        byte[] fileContent = null;

        try {
            fileContent = IOUtils.toByteArray(binaryFile);
        } catch (IOException e) {
            throw new RxApplicationException(12042, e);
        } finally {
            IOUtils.closeQuietly(binaryFile);
        }

        return fileContent;
    }


    /**
     * Retrieves the Map of localized strings used for localized login
     * <p>
     *     Example : http://&lt;server&gt;:&lt;port&gt;/rx/application/logincontent/login.json/jsonp
     * </p>
     *
     * @param httpHeaders auto wired context variable
     * @return Map of localized strings
     */
    @GET
    @Path("login.json/jsonp")
    @JSONP(callback = "rxInitLocalizations")
    @Produces({"application/javascript", "application/x-javascript"})
    public Map<String, Map<String, String>> getJsonpResponse(@Context HttpHeaders httpHeaders) {
        String userLocale = httpHeaders.getHeaderString(HttpHeaders.ACCEPT_LANGUAGE);
        String languageAndCountry = null;
        if (userLocale != null) {
            String[] locales = userLocale.split(",");
            languageAndCountry = locales[0];
        }

        LoginContentService loginContentService = getLoginContentService();
        Map<String, Map<String, String>> keyValuePairs = loginContentService
                .getLocalizedStrings(getHostName(httpHeaders), languageAndCountry);
        return keyValuePairs;
    }

    private String getHostName(HttpHeaders httpHeaders) {
        String hostName = "";

        List<String> host = httpHeaders.getRequestHeader(HttpHeaders.HOST);
        if (host != null && !host.isEmpty()) {
            String hostAndPort = host.get(0);
            int portPosition = hostAndPort.indexOf(HOSTNAME_PORT_SEPARATOR);
            if (portPosition != -1) {
                hostName = hostAndPort.substring(0, portPosition);
            } else {
                // No port given, the whole header is the host name
                hostName = hostAndPort;
            }
        }

        return hostName;
    }
}
