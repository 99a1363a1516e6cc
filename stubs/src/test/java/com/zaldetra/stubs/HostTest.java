package com.zaldetra.stubs;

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
}
