/*
 * Stand-in for the platform's OSGi HttpService (see README, "The stand-in host"), resources only: the bundles'
 * HttpServiceTracker registers an alias and a resource folder (StandardLibRxBundle: "/innovationsuite" ->
 * "/webapp"), and the host answers GET alias/... with that file from the class path.
 */
package com.zaldetra.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.service.http.HttpContext;

public class StandInHttpService {

    private final Map<String, String> pathsByAlias = new ConcurrentHashMap<>();

    public void registerResources(String alias, String name, HttpContext context) {
        pathsByAlias.put(alias, name);
    }

    public void unregister(String alias) {
        pathsByAlias.remove(alias);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        InputStream in = null;
        for (Map.Entry<String, String> entry : pathsByAlias.entrySet()) {
            if (path.startsWith(entry.getKey() + "/") && !path.contains("..")) {
                in = getClass().getResourceAsStream(entry.getValue() + path.substring(entry.getKey().length()));
            }
        }
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = path.endsWith(".js") ? "application/javascript" : path.endsWith(".css") ? "text/css" : "text/html";
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        try (InputStream body = in; OutputStream out = exchange.getResponseBody()) {
            body.transferTo(out);
        }
    }
}
