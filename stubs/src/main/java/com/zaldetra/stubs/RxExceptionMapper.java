/*
 * Part of the stand-in for the platform server (see README, "The stand-in host"): turns the project's errors
 * into the platform's error answer, an HTTP status with a JSON array of request messages
 * ({messageType, messageNumber, messageText, appendedText}); the project's RxConstraintViolationException, which is
 * no RxException, answers 400 with its own request messages; a violated constraint of a resource parameter or domain
 * class (Jersey's bean validation) 400, one message naming the property per violation; any other error its own text:
 * IllegalArgumentException and a JSON body that cannot be read 400, HTTPException and WebApplicationException their
 * status, else 500.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.RxRestException;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.RequestMessage;
import com.zaldetra.arsys.rx.services.RequestMessageType;
import com.zaldetra.arsys.rx.services.RxException;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.container.ResourceInfo;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.xml.ws.http.HTTPException;

public class RxExceptionMapper implements ExceptionMapper<RxException> {

    @Context
    private ResourceInfo resourceInfo;

    @Override
    public Response toResponse(RxException exception) {
        List<RequestMessage> messages = exception.getRequestMessages() == null
                || exception.getRequestMessages().isEmpty()
                        ? Collections.singletonList(new RequestMessage(RequestMessageType.ERROR,
                                exception.getFirstMessageNum(), innermostText(exception), null, null))
                        : new ArrayList<>(exception.getRequestMessages());
        return Response.status(status(exception)).type(MediaType.APPLICATION_JSON).entity(messages).build();
    }

    private int status(RxException exception) {
        // an error the woven RestErrorAspect did not wrap (plain resources) takes the @RxRestError of the method
        RxRestError restError = exception instanceof RxRestException ? ((RxRestException) exception).getRestError()
                : resourceInfo.getResourceMethod() == null ? null
                        : resourceInfo.getResourceMethod().getAnnotation(RxRestError.class);
        if (restError != null && restError.notFoundErrorCode() != RxException.NO_ERROR_CODE_DEFINED
                && restError.notFoundErrorCode() == exception.getFirstMessageNum()) {
            return 404;
        }
        return status((Throwable) exception);
    }

    private static int status(Throwable exception) {
        for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
            if (cause instanceof Refusal) {
                return ((Refusal) cause).getStatus();
            }
            if (cause instanceof ConstraintViolationException || cause instanceof IllegalArgumentException
                    || cause instanceof JsonProcessingException) {
                return 400;
            }
            if (cause instanceof HTTPException) {
                return ((HTTPException) cause).getStatusCode();
            }
            if (cause instanceof WebApplicationException) {
                return ((WebApplicationException) cause).getResponse().getStatus();
            }
        }
        return 500;
    }

    private static String innermostText(Throwable exception) {
        Throwable cause = exception;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        return cause.getMessage() != null ? cause.getMessage() : cause.toString();
    }

    public static class ConstraintViolations implements ExceptionMapper<RxConstraintViolationException> {

        @Override
        public Response toResponse(RxConstraintViolationException exception) {
            return Response.status(400).type(MediaType.APPLICATION_JSON)
                    .entity(new ArrayList<>(exception.getRequestMessages())).build();
        }
    }

    public static class Violations implements ExceptionMapper<ConstraintViolationException> {

        @Override
        public Response toResponse(ConstraintViolationException exception) {
            if (exception.getConstraintViolations() == null || exception.getConstraintViolations().isEmpty()) {
                return new Others().toResponse(exception);
            }
            List<RequestMessage> messages = new ArrayList<>();
            for (ConstraintViolation<?> violation : exception.getConstraintViolations()) {
                String property = violation.getPropertyPath().toString(); // method.parameter.property...
                messages.add(new RequestMessage(RequestMessageType.ERROR,
                        FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                        property.substring(property.indexOf('.') + 1) + " " + violation.getMessage(),
                        FrameworkErrorCodes.BUNDLE_ID, null));
            }
            return Response.status(400).type(MediaType.APPLICATION_JSON).entity(messages).build();
        }
    }

    public static class Others implements ExceptionMapper<Throwable> {

        @Override
        public Response toResponse(Throwable exception) {
            return Response.status(status(exception)).type(MediaType.APPLICATION_JSON)
                    .entity(Collections.singletonList(new RequestMessage(RequestMessageType.ERROR,
                            RxException.NO_ERROR_CODE_DEFINED, innermostText(exception), null, null)))
                    .build();
        }
    }
}
