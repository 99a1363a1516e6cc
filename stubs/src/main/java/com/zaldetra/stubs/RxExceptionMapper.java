/*
 * Part of the stand-in for the platform server (see README, "The stand-in host"): turns the project's errors
 * into the platform's error answer, an HTTP status with a JSON array of request messages
 * ({messageType, messageNumber, messageText, appendedText}); the project's RxConstraintViolationException, which is
 * no RxException, answers 400 with its own request messages.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.RxRestException;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.RequestMessage;
import com.zaldetra.arsys.rx.services.RequestMessageType;
import com.zaldetra.arsys.rx.services.RxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.validation.ConstraintViolationException;
import javax.ws.rs.container.ResourceInfo;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

public class RxExceptionMapper implements ExceptionMapper<RxException> {

    @Context
    private ResourceInfo resourceInfo;

    @Override
    public Response toResponse(RxException exception) {
        List<RequestMessage> messages = exception.getRequestMessages() == null
                || exception.getRequestMessages().isEmpty()
                        ? Collections.singletonList(new RequestMessage(RequestMessageType.ERROR,
                                exception.getFirstMessageNum(), exception.getMessage(), null, null))
                        : new ArrayList<>(exception.getRequestMessages());
        return Response.status(status(exception)).type(MediaType.APPLICATION_JSON).entity(messages).build();
    }

    private int status(RxException exception) {
        // an error the woven RestErrorAspect did not wrap (plain resources) takes the @RxRestError of the method
        RxRestError restError = exception instanceof RxRestException ? ((RxRestException) exception).getRestError()
                : resourceInfo.getResourceMethod() == null ? null
                        : resourceInfo.getResourceMethod().getAnnotation(RxRestError.class);
        if (restError != null && restError.notFoundErrorCode() == exception.getFirstMessageNum()) {
            return 404;
        }
        for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
            if (cause instanceof Refusal) {
                return ((Refusal) cause).getStatus();
            }
            if (cause instanceof ConstraintViolationException || cause instanceof IllegalArgumentException) {
                return 400;
            }
        }
        return 500;
    }

    public static class ConstraintViolations implements ExceptionMapper<RxConstraintViolationException> {

        @Override
        public Response toResponse(RxConstraintViolationException exception) {
            return Response.status(400).type(MediaType.APPLICATION_JSON)
                    .entity(new ArrayList<>(exception.getRequestMessages())).build();
        }
    }
}
