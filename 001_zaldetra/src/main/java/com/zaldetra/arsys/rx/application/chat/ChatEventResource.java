/*
 * Receives chat events posted for a chat provider and tenant and forwards them to the chat
 * service, answering 200 with the service's reply when it has one. The public post method only
 * builds a join point and a closure. ApiTracerAspect.monitor runs the closure, which calls
 * post_aroundBody0 with the captured arguments. Failures go to RestErrorAspect before being
 * rethrown. The static initializer fills postStaticPart when the class loads, before any request
 * can reach post.
 */
package com.zaldetra.arsys.rx.application.chat;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.chat.ChatService;
import com.zaldetra.arsys.rx.services.chat.domain.ChatEventRequest;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A POST to rx/application/chat/event/p1/t1 binds chatProvider to p1 and tenantId to t1.
 */
@Path("rx/application/chat/event")
public class ChatEventResource implements RestfulResource {

    public ChatEventResource() {
    }

    @POST
    @Consumes({"application/json", "application/x-www-form-urlencoded"})
    @Path("{chatProvider}/{tenantId}")
    public Response post(String requestBody, @PathParam("chatProvider") String chatProvider, @PathParam("tenantId") String tenantId, @Context HttpHeaders headers, @Context UriInfo uriInfo)
        throws IOException {
        // The join point records this resource and the five arguments, and the same object is
        // handed to both the tracing aspect and the error aspect.
        JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this, new Object[] {requestBody, chatProvider, tenantId, headers, uriInfo});
        // The body runs inside the tracing aspect; failures are passed to the REST error aspect before being rethrown
        try {
            // Captured values are placed in the order the closure reads them back, so changing one
            // side alone breaks its casts.
            return (Response) ApiTracerAspect.aspectOf().monitor(new ChatEventResource$AjcClosure1(new Object[] {this, requestBody, chatProvider, tenantId, headers, uriInfo, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    private static JoinPoint.StaticPart postStaticPart;

    private static final void initJoinPoints() {
        Factory factory = new Factory("ChatEventResource.java", com.zaldetra.arsys.rx.application.chat.ChatEventResource.class);
        postStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.chat.ChatEventResource", "java.lang.String:java.lang.String:java.lang.String:javax.ws.rs.core.HttpHeaders:javax.ws.rs.core.UriInfo", "requestBody:chatProvider:tenantId:headers:uriInfo", "java.io.IOException", "javax.ws.rs.core.Response"), 49);
    }

    static final Response post_aroundBody0(ChatEventResource ajc$this, String requestBody, String chatProvider, String tenantId, HttpHeaders headers, UriInfo uriInfo, JoinPoint joinPoint) {
        ChatService chatService = ServiceLocator.getChatService();
        // The raw body, request headers and query parameters are bundled together so the service
        // sees the whole request.
        ChatEventRequest chatCustomerRequest = new ChatEventRequest(requestBody, headers.getRequestHeaders(), uriInfo.getQueryParameters());
        String chatResponse = chatService.handleChatEvent(chatProvider, chatCustomerRequest, tenantId);
        // A null or empty reply, such as "", still yields 200, just without a body.
        if((chatResponse != null) && (!chatResponse.isEmpty()))
            return Response.ok(chatResponse).build();
        else
            return Response.ok().build();
    }

    static
    {
        initJoinPoints();
    }

}
