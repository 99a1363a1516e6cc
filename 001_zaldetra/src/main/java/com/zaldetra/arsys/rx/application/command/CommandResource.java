/*
 * Accepts a command either as a JSON body or as the commandInstance field of a multipart form,
 * executes it and returns the Response the command builds. Each post records a join point, packs
 * its arguments and that join point into an around closure, and passes the closure to
 * ApiTracerAspect.monitor; the closure's run calls the matching static body method. Any Throwable
 * is handed to RestErrorAspect, which throws it back as an RxRestException.
 */
package com.zaldetra.arsys.rx.application.command;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;

import java.net.URI;

import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;
import javax.xml.ws.http.HTTPException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

@Path("rx/application/command")
public final class CommandResource implements RestfulResource {

    public static final String TOKEN = "AR-JWT";
    public static final String ROOT_URI = "/api";

    /**
     * Form field that must hold the command JSON; if it is absent or empty, the form path stops
     * before any command is built.
     */
    public static final String COMMAND_INSTANCE = "commandInstance";

    /**
    * Executes the incoming JSON content as command in handlers and responds with the response built by the command.
    * <p>
    * This is the operation on the command REST service which accepts the JSON command instance as POST content and
    * calls the execute() method of the command to execute it.
    * </p>
    *
    * @return JSON Response
    */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response post(@Context UriInfo uriInfo, @Context HttpHeaders httpHeaders,
        @NotNull String commandJson) {
        // The same join point goes into the closure state and to the error advice, so tracing and
        // error wrapping both see one call with these three arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { uriInfo, httpHeaders, commandJson });
        try {
            // 69648: flags for the around closure linked to the join point
            return (Response) ApiTracerAspect.aspectOf().monitor(new CommandResource$AjcClosure1(
                new Object[] { this, uriInfo, httpHeaders, commandJson, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // The advice ends by throwing an RxRestException built from th, so callers normally
            // receive that wrapper; this rethrow is reached only if the advice returns.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, th);
            throw th;
        }
    }

    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response post(@Context UriInfo uriInfo, @Context HttpHeaders httpHeaders,
        @NotNull FormDataMultiPart formDataMultiPart) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { uriInfo, httpHeaders, formDataMultiPart });
        try {
            return (Response) ApiTracerAspect.aspectOf().monitor(new CommandResource$AjcClosure3(
                new Object[] { this, uriInfo, httpHeaders, formDataMultiPart, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, th);
            throw th;
        }
    }

    /**
     * Yields null when the form has no such field; an empty value passes through here and is
     * rejected by postFormCommand.
     */
    private String getCommandInstanceFromFormData(FormDataMultiPart formDataMultiPart) {
        FormDataBodyPart commandInstanceJSON = formDataMultiPart.getField(COMMAND_INSTANCE);
        return commandInstanceJSON == null ? null : commandInstanceJSON.getValue();
    }

    final static Response postCommand(CommandResource commandResource, UriInfo uriInfo, HttpHeaders httpHeaders,
        String commandJson, JoinPoint joinPoint) {
        final Command command = CommandFactory.createInstance(commandJson);
        final URI uri = command.execute(uriInfo);
        // The URI returned by execute feeds buildResponse together with the request headers, so
        // the command decides both the action and the reply.
        final Response response = command.buildResponse(uri, httpHeaders);
        return response;
    }

    final static Response postFormCommand(CommandResource commandResource, UriInfo uriInfo, HttpHeaders httpHeaders,
        FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        String commandInstance = commandResource.getCommandInstanceFromFormData(formDataMultiPart);
        // Null and empty values are handled alike: HTTPException with status 204 is thrown before
        // CommandFactory runs, so no command executes.
        if (commandInstance == null || commandInstance.isEmpty()) {
            throw new HTTPException(204);
        }
        final Command command = CommandFactory.createInstance(commandInstance);
        // Unlike the JSON path, execute also receives the whole form, so the command can read
        // other parts of the request.
        final URI uri = command.execute(uriInfo, formDataMultiPart);
        final Response response = command.buildResponse(uri, httpHeaders);
        return response;
    }

    /**
     * Set by the static initializer when the class loads, so they exist before any request reaches
     * post.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        initStaticParts();
    }


    private static void initStaticParts() {
        Factory factory = new Factory("CommandResource.java", CommandResource.class);
        // Each signature string must match its post overload exactly, since RestErrorAspect
        // resolves the reflective Method from it to read the bundle and the RxRestError
        // annotation.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.command.CommandResource", "javax.ws.rs.core.UriInfo:javax.ws.rs.core.HttpHeaders:java.lang.String", "uriInfo:httpHeaders:commandJson", "", "javax.ws.rs.core.Response"), 54);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.command.CommandResource", "javax.ws.rs.core.UriInfo:javax.ws.rs.core.HttpHeaders:org.glassfish.jersey.media.multipart.FormDataMultiPart", "uriInfo:httpHeaders:formDataMultiPart", "", "javax.ws.rs.core.Response"), 75);
    }
}
