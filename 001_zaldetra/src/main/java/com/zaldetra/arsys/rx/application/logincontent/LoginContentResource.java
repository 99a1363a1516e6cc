/*
 * Serves the pre-login stylesheet and favicon, accepts admin uploads that replace them, and
 * returns localized login strings as JSONP, using the request's Host header to pick the content.
 * Each public endpoint builds an AspectJ join point from a static part prepared once at class
 * load. It then passes the call as a closure to aspect advice: tracing for reads, plus
 * design-call, access-control and transaction advice for uploads. The static methods ending in a
 * number do the steps, taking the resource instance explicitly, and the real work happens in the
 * service returned by ServiceLocator.
 */
package com.zaldetra.arsys.rx.application.logincontent;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxApplicationException;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.logincontent.LoginContentService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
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
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.server.JSONP;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Path("rx/application/logincontent")
public class LoginContentResource implements RestfulResource {
    private static final Logger LOGGER = LoggerFactory.getLogger(LoginContentResource.class);

    private static final String HOSTNAME_PORT_SEPARATOR = ":";

    /**
     * Refilled from ServiceLocator by every getLoginContentService call, so it only ever holds the
     * most recently located service.
     */
    private LoginContentService loginContentService;

    /**
     * Join point static parts for the five public endpoints, filled by initStaticParts when the
     * class loads and shared by every request.
     */
    private static JoinPoint.StaticPart getLoginCssStaticPart;
    private static JoinPoint.StaticPart getLoginFaviconStaticPart;
    private static JoinPoint.StaticPart putLoginCssStaticPart;
    /**
     * Cached AccessControlledMethod annotation of putLoginCss, read by reflection on first use and
     * then reused by both places that hand it to advice.
     */
    private static Annotation putLoginCssAccessAnnotation;
    private static JoinPoint.StaticPart putLoginFaviconStaticPart;
    private static Annotation putLoginFaviconAccessAnnotation;
    private static JoinPoint.StaticPart getJsonpResponseStaticPart;

    static {
        // Runs before any request can reach an endpoint, because each endpoint passes its static
        // part to Factory.makeJP.
        initStaticParts();
    }

    /**
     * Looks up the service on every call instead of caching it, and stores the result in the
     * instance field as a side effect.
     */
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
        // Built before the try so the catch block can pass the same join point to the error
        // advice.
        JoinPoint joinPoint = Factory.makeJP(getLoginCssStaticPart, this, this, httpHeaders);
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = httpHeaders;
            args[2] = joinPoint;
            // The closure carries this instance, the headers and the join point, so the tracing
            // advice can continue into the CSS body method.
            return (Response) aspect.monitor(new LoginContentResource$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Lets the REST error advice inspect the failure first; if that advice returns
            // normally, the original throwable is rethrown unchanged.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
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
        JoinPoint joinPoint = Factory.makeJP(getLoginFaviconStaticPart, this, this, httpHeaders);
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = httpHeaders;
            args[2] = joinPoint;
            // Same tracing and error path as getLoginCss, but continuing into the favicon body
            // method.
            return (Response) aspect.monitor(new LoginContentResource$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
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
        try {
            // For uploads, the join point is created inside the try, so a failure here is also
            // rethrown through rethrow.
            JoinPoint joinPoint = Factory.makeJP(putLoginCssStaticPart, this, this, uriInfo, formDataMultiPart);
            // Upload calls enter through the design-call advice, which receives the access-control
            // annotation. REST error wrapping for uploads happens in the tracing step further in.
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = formDataMultiPart;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new LoginContentResource$AjcClosure11(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putLoginCssAccessAnnotation;
            // On the first call the annotation is read from the declared public method by
            // reflection; a missing method would throw and be rethrown through the catch below.
            if (annotation == null) {
                annotation = LoginContentResource.class.getDeclaredMethod("putLoginCss", UriInfo.class, FormDataMultiPart.class)
                        .getAnnotation(AccessControlledMethod.class);
                putLoginCssAccessAnnotation = annotation;
            }
            // The annotation carries SubAdministrator authorization, promoteStructAdmin,
            // checkOverlayAccess and designCall=false, so the advice can apply those settings.
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            // The advice chain may throw checked exceptions; rethrow lets them escape without
            // being declared or wrapped.
            throw rethrow(thrown);
        }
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
        try {
            JoinPoint joinPoint = Factory.makeJP(putLoginFaviconStaticPart, this, this, uriInfo, formDataMultiPart);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = formDataMultiPart;
            args[3] = joinPoint;
            // Mirrors putLoginCss, but uses the favicon closure and its own cached annotation
            // field.
            ProceedingJoinPoint proceedingJoinPoint = new LoginContentResource$AjcClosure19(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putLoginFaviconAccessAnnotation;
            // Shares the lazily filled cache with putLoginFavicon_aroundBody16, so whichever of
            // the two runs first stores the annotation.
            if (annotation == null) {
                annotation = LoginContentResource.class.getDeclaredMethod("putLoginFavicon", UriInfo.class, FormDataMultiPart.class)
                        .getAnnotation(AccessControlledMethod.class);
                putLoginFaviconAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Reads the content of the first body part of the first form field.
     */
    private byte[] convertFormDataMultiPartToBinary(FormDataMultiPart formDataMultiPart) {
        // Only one uploaded file is expected. The first field name the map's iterator returns is
        // taken, and only that field's first part is read.
        Map<String, List<FormDataBodyPart>> fields = formDataMultiPart.getFields();

        // An empty form makes iterator().next() throw NoSuchElementException before any stream is
        // opened.
        String subjectKey = fields.keySet().iterator().next();
        List<FormDataBodyPart> contentList = fields.get(subjectKey);

        FormDataBodyPart contentBody = contentList.get(0);

        InputStream binaryFile = contentBody.getValueAs(InputStream.class);
        byte[] fileContent = null;

        try {
            // Reads the whole part into memory, so the byte array is as large as the uploaded
            // file.
            fileContent = IOUtils.toByteArray(binaryFile);
        } catch (IOException e) {
            // A read failure is turned into RxApplicationException with code 12042, keeping the
            // IOException as the cause.
            throw new RxApplicationException(12042, e);
        } finally {
            // Closes the part's stream whether the read succeeded or threw.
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
        JoinPoint joinPoint = Factory.makeJP(getJsonpResponseStaticPart, this, this, httpHeaders);
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = httpHeaders;
            args[2] = joinPoint;
            // The tracing advice continues into getJsonpResponse_aroundBody20; its untyped result
            // is cast back to the nested map.
            return (Map<String, Map<String, String>>) aspect.monitor(new LoginContentResource$AjcClosure21(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    /**
     * Yields the Host header's host part, used to select per-host login content. For example,
     * "srv:8080" becomes "srv", "srv" stays "srv", and a missing or empty header gives "".
     */
    private String getHostName(HttpHeaders httpHeaders) {
        String hostName = "";

        List<String> host = httpHeaders.getRequestHeader(HttpHeaders.HOST);
        if (host != null && !host.isEmpty()) {
            String hostAndPort = host.get(0);
            // Splits at the first colon, so anything after it is dropped as the port.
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

    static final Response getLoginCss_aroundBody0(LoginContentResource resource, HttpHeaders httpHeaders, JoinPoint joinPoint) {
        try {
            // Asks the service for the CSS matching the request's host name; the service is looked
            // up again for this call.
            final byte[] loginContent = resource.getLoginContentService()
                    .getCss(resource.getHostName(httpHeaders));

            if (loginContent != null) {
                // The captured byte array is written only when the container streams the response
                // body.
                StreamingOutput stream = new StreamingOutput() {
                    @Override
                    public void write(OutputStream os) throws IOException, WebApplicationException {
                        os.write(loginContent);
                    }
                };
                return Response.ok(stream, MediaType.valueOf("text/css")).build();
            } else {
                // When the service has no content, the response is 200 with an empty body rather
                // than 404.
                return Response.ok().build();
            }
        } catch (final RxException exception) {
            // Only service errors whose message starts with this prefix become a logged 404. Any
            // other RxException propagates to the caller's error advice.
            if (exception.getMessage().startsWith("Unable to get resource :")) {
                LOGGER.error("Content not found for path: login.css");
                return Response.status(Response.Status.NOT_FOUND).entity("Content not found for path: login.css").build();
            }
            throw exception;
        }
    }

    static final Response getLoginFavicon_aroundBody2(LoginContentResource resource, HttpHeaders httpHeaders, JoinPoint joinPoint) {
        try {
            // Same flow as getLoginCss_aroundBody0, but fetching the favicon for the request's
            // host.
            final byte[] faviconContent = resource.getLoginContentService()
                    .getFavicon(resource.getHostName(httpHeaders));

            if (faviconContent != null) {
                StreamingOutput stream = new StreamingOutput() {
                    @Override
                    public void write(OutputStream os) throws IOException, WebApplicationException {
                        os.write(faviconContent);
                    }
                };
                // The favicon is sent as image/vnd.microsoft.icon; null content again gives an
                // empty 200.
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
     * The innermost CSS upload step: read the first form part, persist it through the service, and
     * answer 201 Created.
     */
    static final Response putLoginCss_aroundBody4(LoginContentResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        byte[] loginContent = resource.convertFormDataMultiPartToBinary(formDataMultiPart);
        resource.getLoginContentService().persistCss(loginContent);
        // The Location URI is the request's own absolute path, so the PUT to login.css points back
        // to login.css.
        URI uri = uriInfo.getAbsolutePathBuilder().build();
        return Response.created(uri).build();
    }

    static final Response putLoginCss_aroundBody6(LoginContentResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = formDataMultiPart;
        args[3] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new LoginContentResource$AjcClosure5(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Puts the closure through AccessControlAspect with the same cached annotation that the
     * design-call advice received.
     */
    static final Response putLoginCss_aroundBody8(LoginContentResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = formDataMultiPart;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new LoginContentResource$AjcClosure7(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putLoginCssAccessAnnotation;
            if (annotation == null) {
                annotation = LoginContentResource.class.getDeclaredMethod("putLoginCss", UriInfo.class, FormDataMultiPart.class)
                        .getAnnotation(AccessControlledMethod.class);
                putLoginCssAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tracing step for the CSS upload; failures go through the REST error advice here, since the
     * public upload method does not call it.
     */
    static final Response putLoginCss_aroundBody10(LoginContentResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = formDataMultiPart;
            args[3] = joinPoint;
            return (Response) aspect.monitor(new LoginContentResource$AjcClosure9(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    /**
     * The innermost favicon upload step: persist the first form part's bytes and return 201 with
     * the request's absolute path as Location.
     */
    static final Response putLoginFavicon_aroundBody12(LoginContentResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        byte[] faviconContent = resource.convertFormDataMultiPartToBinary(formDataMultiPart);
        resource.getLoginContentService().persistFavicon(faviconContent);
        URI uri = uriInfo.getAbsolutePathBuilder().build();
        return Response.created(uri).build();
    }

    /**
     * Transaction advice for the favicon upload, matching putLoginCss_aroundBody6.
     */
    static final Response putLoginFavicon_aroundBody14(LoginContentResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = formDataMultiPart;
        args[3] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new LoginContentResource$AjcClosure13(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control advice for the favicon upload, using the shared lazily cached annotation.
     */
    static final Response putLoginFavicon_aroundBody16(LoginContentResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = formDataMultiPart;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new LoginContentResource$AjcClosure15(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putLoginFaviconAccessAnnotation;
            if (annotation == null) {
                annotation = LoginContentResource.class.getDeclaredMethod("putLoginFavicon", UriInfo.class, FormDataMultiPart.class)
                        .getAnnotation(AccessControlledMethod.class);
                putLoginFaviconAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tracing and REST error wrapping for the favicon upload, matching putLoginCss_aroundBody10.
     */
    static final Response putLoginFavicon_aroundBody18(LoginContentResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = formDataMultiPart;
            args[3] = joinPoint;
            return (Response) aspect.monitor(new LoginContentResource$AjcClosure17(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final Map<String, Map<String, String>> getJsonpResponse_aroundBody20(LoginContentResource resource, HttpHeaders httpHeaders, JoinPoint joinPoint) {
        // Accept-Language is read raw and may be absent.
        String userLocale = httpHeaders.getHeaderString(HttpHeaders.ACCEPT_LANGUAGE);
        String languageAndCountry = null;
        if (userLocale != null) {
            // Only the first comma-separated entry is kept, with no quality values stripped. For
            // example, "fr-FR,fr;q=0.9,en" gives "fr-FR", while "fr;q=0.9,en" gives "fr;q=0.9".
            String[] locales = userLocale.split(",");
            languageAndCountry = locales[0];
        }

        // A missing header leaves languageAndCountry null, and that null is passed on to the
        // service together with the host name.
        LoginContentService loginContentService = resource.getLoginContentService();
        Map<String, Map<String, String>> keyValuePairs = loginContentService
                .getLocalizedStrings(resource.getHostName(httpHeaders), languageAndCountry);
        return keyValuePairs;
    }

    private static void initStaticParts() {
        // The factory ties each static part to this class; the parts describe the public endpoints
        // as method-execution join points.
        Factory factory = new Factory("LoginContentResource.java", LoginContentResource.class);
        // In makeMethodSig the "1" is the public modifier bitmask, followed by name, declaring
        // type, parameter types, parameter names, exceptions and return type.
        getLoginCssStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLoginCss", "com.zaldetra.arsys.rx.application.logincontent.LoginContentResource",
                "javax.ws.rs.core.HttpHeaders", "httpHeaders", "", "javax.ws.rs.core.Response"), 84);
        getLoginFaviconStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLoginFavicon", "com.zaldetra.arsys.rx.application.logincontent.LoginContentResource",
                "javax.ws.rs.core.HttpHeaders", "httpHeaders", "", "javax.ws.rs.core.Response"), 111);
        putLoginCssStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "putLoginCss", "com.zaldetra.arsys.rx.application.logincontent.LoginContentResource",
                "javax.ws.rs.core.UriInfo:org.glassfish.jersey.media.multipart.FormDataMultiPart", "uriInfo:formDataMultiPart", "", "javax.ws.rs.core.Response"), 146);
        putLoginFaviconStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "putLoginFavicon", "com.zaldetra.arsys.rx.application.logincontent.LoginContentResource",
                "javax.ws.rs.core.UriInfo:org.glassfish.jersey.media.multipart.FormDataMultiPart", "uriInfo:formDataMultiPart", "", "javax.ws.rs.core.Response"), 187);
        getJsonpResponseStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getJsonpResponse", "com.zaldetra.arsys.rx.application.logincontent.LoginContentResource",
                "javax.ws.rs.core.HttpHeaders", "httpHeaders", "", "java.util.Map"), 250);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
