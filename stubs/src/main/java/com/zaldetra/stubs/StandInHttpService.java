/*
 * Stand-in for the platform's OSGi HttpService (see README, "The stand-in host"), resources only: the bundles'
 * HttpServiceTracker registers an alias and a resource folder (StandardLibRxBundle: "/innovationsuite" ->
 * "/webapp"), and the host answers GET alias/... with that file from the class path.
 */
package com.zaldetra.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.glassfish.grizzly.http.server.HttpHandler;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;
import org.osgi.service.http.HttpContext;

public class StandInHttpService extends HttpHandler {

    private final Map<String, String> pathsByAlias = new ConcurrentHashMap<>();

    public void registerResources(String alias, String name, HttpContext context) {
        pathsByAlias.put(alias, name);
    }

    public void unregister(String alias) {
        pathsByAlias.remove(alias);
    }

    @Override
    public void service(Request request, Response response) throws IOException {
        String path = request.getRequestURI();
        InputStream in = null;
        for (Map.Entry<String, String> entry : pathsByAlias.entrySet()) {
            if (path.startsWith(entry.getKey() + "/") && !path.contains("..")) {
                in = getClass().getResourceAsStream(entry.getValue() + path.substring(entry.getKey().length()));
            }
        }
        if (in == null) {
            response.sendError(404);
            return;
        }
        response.setContentType(path.endsWith(".js") ? "application/javascript" : path.endsWith(".css") ? "text/css" : "text/html");
        response.setCharacterEncoding("utf-8");
        try (InputStream body = in) {
            body.transferTo(response.getOutputStream());
        }
    }
}
