/*
 * Part of the stand-in for the platform server (see README, "The stand-in host"): what the host takes from each
 * request before the project's code runs: the default bundle scope into ThreadLocalContext, as the project's
 * code reads it, and the request's sign-in token and locale for the stand-in services. It also lets a resource
 * method take a @Suspended AsyncResponse, which the JDK HTTP container cannot suspend: the stand-in AspectHelper
 * resumes it before the method returns, so the request needs no suspending.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.services.common.RxBundle;

import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.Cookie;
import javax.ws.rs.core.HttpHeaders;

import org.glassfish.jersey.server.ContainerRequest;
import org.glassfish.jersey.server.ContainerResponse;
import org.glassfish.jersey.server.spi.ContainerResponseWriter;

public class RequestContextFilter implements ContainerRequestFilter {

    private static final String TOKEN_PREFIX = "AR-JWT ";

    private static final ThreadLocal<String> TOKEN = new ThreadLocal<>();

    private static final ThreadLocal<Locale> LOCALE = new ThreadLocal<>();

    @Override
    public void filter(ContainerRequestContext request) {
        ContainerRequest containerRequest = (ContainerRequest) request;
        containerRequest.setWriter(new SynchronousWriter(containerRequest.getResponseWriter()));
        ThreadLocalContext.putValue(RxBundle.DEFAULT_BUNDLE_SCOPE_KEY,
                request.getHeaderString(RxBundle.DEFAULT_BUNDLE_SCOPE_KEY));
        String authorization = request.getHeaderString(HttpHeaders.AUTHORIZATION);
        Cookie cookie = request.getCookies().get("AR-JWT");
        if (authorization != null && authorization.startsWith(TOKEN_PREFIX)) {
            TOKEN.set(authorization.substring(TOKEN_PREFIX.length()));
        } else {
            TOKEN.set(cookie == null ? null : cookie.getValue());
        }
        List<Locale> locales = request.getAcceptableLanguages();
        LOCALE.set(locales.isEmpty() || "*".equals(locales.get(0).toString()) ? null : locales.get(0));
    }

    static String currentToken() {
        return TOKEN.get();
    }

    /** The locale the current request accepts first, or null. */
    static Locale currentLocale() {
        return LOCALE.get();
    }

    /** The container's writer, taking a suspension as granted: the response is resumed on the same thread. */
    private static final class SynchronousWriter implements ContainerResponseWriter {

        private final ContainerResponseWriter writer;

        SynchronousWriter(ContainerResponseWriter writer) {
            this.writer = writer;
        }

        @Override
        public OutputStream writeResponseStatusAndHeaders(long contentLength, ContainerResponse response) {
            return writer.writeResponseStatusAndHeaders(contentLength, response);
        }

        @Override
        public boolean suspend(long timeOut, TimeUnit timeUnit, TimeoutHandler timeoutHandler) {
            return true;
        }

        @Override
        public void setSuspendTimeout(long timeOut, TimeUnit timeUnit) {
        }

        @Override
        public void commit() {
            writer.commit();
        }

        @Override
        public void failure(Throwable error) {
            writer.failure(error);
        }

        @Override
        public boolean enableResponseBuffering() {
            return writer.enableResponseBuffering();
        }
    }
}
