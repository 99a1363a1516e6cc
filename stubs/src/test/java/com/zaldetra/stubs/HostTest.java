package com.zaldetra.stubs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;

/** Starts the stand-in host in-process on a free localhost port for the test class. */
public abstract class HostTest {

    protected StandInHost host;

    protected Client client;

    @BeforeClass
    public void startHost() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        host = StandInHost.start(port);
        client = ClientBuilder.newClient();
    }

    @AfterClass(alwaysRun = true)
    public void stopHost() throws Exception {
        client.close();
        host.stop();
    }

    protected WebTarget api(String path) {
        return client.target(host.getUri()).path(path);
    }

    /** Runs a job's own static body behind its licence check (e.g. executeCore, get_aroundBody0) with the stand-ins. */
    protected static Object body(Class<?> type, String name, Object... args) throws Throwable {
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }
}
