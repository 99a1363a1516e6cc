/*
 * Reads and replaces the theme stylesheet over REST, with each request passing through a chain of
 * aspects before the body method does the work. Each step is a static method that packs its
 * arguments into an Object array, wraps the next closure as a ProceedingJoinPoint and hands it to
 * one aspect, so the next step runs only when that aspect proceeds. All steps use one index order
 * for the array, and the closures cast by that order. The static join-point parts and the lazily
 * cached annotations are shared by all requests.
 */
package com.zaldetra.arsys.rx.application.theme;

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
import com.zaldetra.arsys.rx.services.theme.ThemeService;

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
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RESTful resource for the theme.css REST service. RESTful resource should only handle REST specific details. All
 * business logic should be handled by the service layer.
 */
@Path("rx/application/theme")
public class ThemeResource implements RestfulResource {

    /**
     * Assigned in the static block after initJoinPoints; only getBody logs with it.
     */
    private static final Logger LOGGER;

    /**
     * Join-point descriptions of get and put, built once by initJoinPoints; makeJP reads them on
     * every request.
     */
    private static JoinPoint.StaticPart getStaticPart;
    /**
     * get's AccessControlledMethod annotation, looked up by reflection on first use; get and
     * getAccessControl both fill it when null, and put and putAccessControl do the same with
     * putAccessAnnotation.
     */
    private static Annotation getAccessAnnotation;
    private static JoinPoint.StaticPart putStaticPart;
    private static Annotation putAccessAnnotation;

    static {
        // initJoinPoints does not log, so it can run before LOGGER is set, and the static parts
        // exist before any request reaches makeJP.
        initJoinPoints();
        LOGGER = LoggerFactory.getLogger(ThemeResource.class);
    }
    
    /**
     * Asks ServiceLocator again on every call and overwrites themeService, so the field holds only
     * the latest lookup; callers use the returned value.
     */
    private ThemeService getThemeService() {
        themeService = ServiceLocator.getThemeService();
        return themeService;
    }
    
    private ThemeService themeService;
    
    // Each call runs through: design call -> API tracer -> access control -> transaction -> body.
    @GET
    @Path("/theme.css")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(
            authorization = AccessControlledMethod.AuthorizationLevel.Guest,
            promoteStructAdmin = true, 
            licensing = AccessControlledMethod.LicensingLevel.Application,
            checkSchemaForSpecialAccess = true)
    public Response get(@Context UriInfo uriInfo) {
        // The JoinPoint records this as both this and target with uriInfo as its only argument,
        // and os holds [this, uriInfo, point] in the order GetApiTracerClosure casts. Any
        // Throwable, checked or not, leaves through rethrow without being wrapped.
        try {
            JoinPoint point = Factory.makeJP(getStaticPart, this, this, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] os = new Object[3];
            os[0] = this;
            os[1] = uriInfo;
            os[2] = point;
            ProceedingJoinPoint closurePoint = new GetApiTracerClosure(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                // Looks up by name and parameter types, so the arguments here must keep matching
                // get's declaration or getDeclaredMethod throws NoSuchMethodException.
                annotation = ThemeResource.class.getDeclaredMethod("get", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(closurePoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    @PUT
    @Path("/theme.css")
    @Consumes({ MediaType.MULTIPART_FORM_DATA})
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(
            authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, 
            promoteStructAdmin = true, 
            licensing = AccessControlledMethod.LicensingLevel.Application,
            checkSchemaForSpecialAccess = true)
    public Response put(@Context UriInfo uriInfo, FormDataMultiPart formDataMultiPart) {
        // Same start as get: os is [this, uriInfo, formDataMultiPart, point], matching the casts
        // in PutApiTracerClosure, and the PUT annotation is passed on.
        try {
            JoinPoint point = Factory.makeJP(putStaticPart, this, this, uriInfo, formDataMultiPart);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] os = new Object[4];
            os[0] = this;
            os[1] = uriInfo;
            os[2] = formDataMultiPart;
            os[3] = point;
            ProceedingJoinPoint closurePoint = new PutApiTracerClosure(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = ThemeResource.class.getDeclaredMethod("put", UriInfo.class, FormDataMultiPart.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(closurePoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Reads the upload into memory: takes the first field name the fields map yields and the first
     * body part under it, then copies its InputStream fully. With no fields, next() throws
     * NoSuchElementException, and any other fields or parts are not read.
     */
    private byte[] convertFormDataMultiPartToBinary(FormDataMultiPart multiPart) {
        Map<String, List<FormDataBodyPart>> params = multiPart.getFields();
    	
    	List<FormDataBodyPart> files = params.get(params.keySet().iterator().next());
    	FormDataBodyPart formDataBodyPart = files.get(0);
    	
    	InputStream stream = formDataBodyPart.getValueAs(InputStream.class);

    	byte[] data = null;
    	try {
    		data = IOUtils.toByteArray(stream);
    	} catch (IOException e) {
    		// finally closes the stream whether or not the copy succeeded.
    		throw new RxApplicationException(12042, e);
    	} finally {
    		IOUtils.closeQuietly(stream);
    	}
    		
    	return data;
    }

    /**
     * Loads the whole stylesheet into buffer before building the Response, so a service failure
     * shows up here, inside the catch, not while the body streams; write then sends those bytes as
     * text/css.
     */
    static final Response getBody(ThemeResource resource, UriInfo uriInfo, JoinPoint point) {
        try {
            final byte[] buffer = resource.getThemeService().getCss();
            return Response.ok(new StreamingOutput() {
                @Override
                public void write(OutputStream output)
                        throws IOException, WebApplicationException {
                   output.write(buffer);
                }
            }, "text/css").build();
        } catch (RxException exception) {
            // Only a message starting with this prefix becomes a 404 with fixed text; any other
            // RxException goes back to the outer steps.
            if (exception.getMessage().startsWith("Unable to get resource :")) {
                LOGGER.error("Content not found for path: themes/theme.css");
                return Response.status(Response.Status.NOT_FOUND).entity("Content not found for path: themes/theme.css")
                        .build();
            }
            throw exception;
        }
    }

    /**
     * getBody runs only when TransactionMangerAspect.manageRxInstanceTransaction proceeds on
     * GetBodyClosure.
     */
    static final Response getTransaction(ThemeResource resource, UriInfo uriInfo, JoinPoint point) throws Throwable {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] os = new Object[3];
        os[0] = resource;
        os[1] = uriInfo;
        os[2] = point;
        return (Response) aspect.manageRxInstanceTransaction(new GetBodyClosure(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * The transaction step and body run only if AccessControlAspect proceeds; it receives get's
     * annotation from the same cache that get uses.
     */
    static final Response getAccessControl(ThemeResource resource, UriInfo uriInfo, JoinPoint point) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] os = new Object[3];
            os[0] = resource;
            os[1] = uriInfo;
            os[2] = point;
            ProceedingJoinPoint closurePoint = new GetTransactionClosure(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = ThemeResource.class.getDeclaredMethod("get", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(closurePoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Any Throwable from this or the inner steps goes, with the request's join point, to
     * RestErrorAspect.wrapRestExceptionsAdvice; if that call returns, the same Throwable is
     * rethrown.
     */
    static final Response getApiTracer(ThemeResource resource, UriInfo uriInfo, JoinPoint point) throws Throwable {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] os = new Object[3];
            os[0] = resource;
            os[1] = uriInfo;
            os[2] = point;
            return (Response) aspect.monitor(new GetAccessControlClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
            throw e;
        }
    }

    /**
     * Stores the uploaded bytes, then answers 201 Created whose Location is the request's absolute
     * path, so a PUT to .../theme.css points back at that same URI.
     */
    static final Response putBody(ThemeResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart,
            JoinPoint point) {
        byte[] binary = resource.convertFormDataMultiPartToBinary(formDataMultiPart);
        resource.getThemeService().persistCss(binary);
        URI uri = uriInfo.getAbsolutePathBuilder().build();
        return Response.created(uri).build();
    }

    /**
     * Repacks the four values in the same order so PutBodyClosure's casts match.
     */
    static final Response putTransaction(ThemeResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart,
            JoinPoint point) throws Throwable {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] os = new Object[4];
        os[0] = resource;
        os[1] = uriInfo;
        os[2] = formDataMultiPart;
        os[3] = point;
        return (Response) aspect.manageRxInstanceTransaction(new PutBodyClosure(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * The transaction and store happen only once AccessControlAspect proceeds with put's cached
     * annotation.
     */
    static final Response putAccessControl(ThemeResource resource, UriInfo uriInfo,
            FormDataMultiPart formDataMultiPart, JoinPoint point) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] os = new Object[4];
            os[0] = resource;
            os[1] = uriInfo;
            os[2] = formDataMultiPart;
            os[3] = point;
            ProceedingJoinPoint closurePoint = new PutTransactionClosure(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = ThemeResource.class.getDeclaredMethod("put", UriInfo.class, FormDataMultiPart.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(closurePoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * PUT counterpart of getApiTracer, with the same error hand-off to RestErrorAspect before
     * rethrowing.
     */
    static final Response putApiTracer(ThemeResource resource, UriInfo uriInfo, FormDataMultiPart formDataMultiPart,
            JoinPoint point) throws Throwable {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] os = new Object[4];
            os[0] = resource;
            os[1] = uriInfo;
            os[2] = formDataMultiPart;
            os[3] = point;
            return (Response) aspect.monitor(new PutAccessControlClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
            throw e;
        }
    }

    /**
     * Signature strings give modifiers, name, declaring type, colon-separated parameter types and
     * names, exceptions and return type of the public get and put methods.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ThemeResource.java", ThemeResource.class);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.theme.ThemeResource",
                "javax.ws.rs.core.UriInfo", "uriInfo", "", "javax.ws.rs.core.Response"), 70);
        putStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.theme.ThemeResource",
                "javax.ws.rs.core.UriInfo:org.glassfish.jersey.media.multipart.FormDataMultiPart",
                "uriInfo:formDataMultiPart", "", "javax.ws.rs.core.Response"), 105);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast lets a
        // checked Throwable escape undeclared; the return type only lets callers write throw
        // rethrow(...), as this never returns.
        throw (T) thrown;
    }
    
}
