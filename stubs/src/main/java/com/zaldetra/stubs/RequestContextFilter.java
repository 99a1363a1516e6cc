/*
 * Part of the stand-in for the platform server (see README, "The stand-in host"): what the host takes from each
 * request before the project's code runs: the default bundle scope into ThreadLocalContext, as the project's
 * code reads it, and the request's sign-in token, the user it impersonates (header impersonated-user-id) and its
 * locale for the stand-in services.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.services.common.RxBundle;

import java.util.List;
import java.util.Locale;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.Cookie;
import javax.ws.rs.core.HttpHeaders;

public class RequestContextFilter implements ContainerRequestFilter {

    private static final String TOKEN_PREFIX = "AR-JWT ";

    private static final ThreadLocal<String> TOKEN = new ThreadLocal<>();

    private static final ThreadLocal<String> IMPERSONATED_USER = new ThreadLocal<>();

    private static final ThreadLocal<Locale> LOCALE = new ThreadLocal<>();

    @Override
    public void filter(ContainerRequestContext request) {
        ThreadLocalContext.putValue(RxBundle.DEFAULT_BUNDLE_SCOPE_KEY,
                request.getHeaderString(RxBundle.DEFAULT_BUNDLE_SCOPE_KEY));
        String authorization = request.getHeaderString(HttpHeaders.AUTHORIZATION);
        Cookie cookie = request.getCookies().get("AR-JWT");
        if (authorization != null && authorization.startsWith(TOKEN_PREFIX)) {
            TOKEN.set(authorization.substring(TOKEN_PREFIX.length()));
        } else {
            TOKEN.set(cookie == null ? null : cookie.getValue());
        }
        IMPERSONATED_USER.set(request.getHeaderString("impersonated-user-id"));
        List<Locale> locales = request.getAcceptableLanguages();
        LOCALE.set(locales.isEmpty() || "*".equals(locales.get(0).toString()) ? null : locales.get(0));
    }

    static String currentToken() {
        return TOKEN.get();
    }

    /** The login name the current request impersonates, or null. */
    static String currentImpersonatedUser() {
        return IMPERSONATED_USER.get();
    }

    /** The locale the current request accepts first, or null. */
    static Locale currentLocale() {
        return LOCALE.get();
    }
}
