package com.zaldetra.stubs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

/** Runs a job's own body behind its licence check: the static body method of a woven class, found by name. */
final class Bodies {

    private Bodies() {
    }

    static Object run(Class<?> type, String name, Object... args) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof Error) {
                        throw (Error) e.getCause();
                    }
                    throw (Exception) e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The request URI of a body call: its absolute path and query parameters (name, value, ...). */
    static UriInfo uriInfo(String path, String... query) {
        MultivaluedMap<String, String> parameters = new MultivaluedHashMap<>();
        for (int i = 0; i < query.length; i += 2) {
            parameters.add(query[i], query[i + 1]);
        }
        URI uri = URI.create("http://localhost/api/" + path);
        return (UriInfo) Proxy.newProxyInstance(UriInfo.class.getClassLoader(), new Class<?>[] { UriInfo.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getQueryParameters":
                        return parameters;
                    case "getAbsolutePath":
                        return uri;
                    case "getAbsolutePathBuilder":
                        return UriBuilder.fromUri(uri);
                    default:
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
