package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.testng.annotations.Test;

public class RemotingTest extends HostTest {

    private static final GenericType<List<Map<String, Object>>> LIST = new GenericType<List<Map<String, Object>>>() {
    };

    @Test
    public void remoteServersAreRegisteredListedWithAFilterReloadedAndUnregistered() {
        String id = register("ldap");
        register("mail");
        List<Map<String, Object>> ldap = api("rx/application/remoteserver").queryParam("name", "ldap")
                .request(MediaType.APPLICATION_JSON).get(LIST);
        assertEquals(ldap.size(), 1);
        assertEquals(ldap.get(0).get("id"), id);
        assertEquals(ldap.get(0).get("url"), "http://ldap:9000");
        assertEquals(ldap.get(0).containsKey("password"), false);
        assertEquals(api("rx/application/remoteserver/" + id).request().put(Entity.text("")).getStatus(), 204);
        assertEquals(api("rx/application/remoteserver/" + id).request().delete().getStatus(), 204);
        assertEquals(api("rx/application/remoteserver").queryParam("name", "ldap").request().get(LIST).size(), 0);
        for (Response unknown : new Response[] { api("rx/application/remoteserver/" + id).request().put(Entity.text("")),
                api("rx/application/remoteserver/" + id).request().delete() }) {
            assertEquals(unknown.getStatus(), 500);
            assertEquals(unknown.readEntity(LIST).get(0).get("messageNumber"), 302);
        }
    }

    @Test
    public void connectionInstancesAreKeptPerConnectorTypeAndHealthyWhileTheirServerIsRegistered() {
        assertEquals(api("rx/application/connectioninstance/jdbc").request()
                .put(Entity.json("[{\"displayId\":\"c1\",\"properties\":{\"url\":\"jdbc:h2:mem\"}}]")).getStatus(), 200);
        assertEquals(api("rx/application/connectioninstance/jdbc").request().get(LIST).get(0).get("properties"),
                Map.of("url", "jdbc:h2:mem"));
        assertEquals(health().get(0).get("state"), "NO_RESPONSE");
        String id = register("jdbc");
        assertEquals(health().get(0).get("state"), "CONNECTION_SUCCESSFUL");
        assertEquals(health().get(1).get("state"), "TARGET_NOT_READY");
        api("rx/application/remoteserver/" + id).request().delete();
        assertEquals(health().get(0).get("state"), "NO_RESPONSE");
    }

    @Test
    public void executeServiceCommandCallsTheNamedHostServiceOnJsonValues() {
        Response response = command("com.zaldetra.arsys.rx.services.user.UserService", "getUser",
                "[\"java.lang.String\"]", "[\"\\\"Demo\\\"\"]");
        assertEquals(response.getStatus(), 201);
        List<String> result = response.readEntity(new GenericType<List<String>>() {
        });
        assertEquals(result.get(0), "com.zaldetra.arsys.rx.services.user.domain.User");
        assertEquals(result.get(1).contains("\"loginName\":\"Demo\""), true);
        assertEquals(command("no.such.Service", "get", "[]", "[]").getStatus(), 400);
        Response unread = api("rx/application/remoteserver").request().post(Entity.json(""));
        assertEquals(unread.getStatus(), 500);
        assertEquals(unread.readEntity(LIST).get(0).get("messageText").toString().contains("\"remoteServer\" is null"),
                true);
    }

    private String register(String name) {
        return (String) api("rx/application/remoteserver").request(MediaType.APPLICATION_JSON)
                .post(Entity.json("{\"name\":\"" + name + "\",\"url\":\"http://" + name
                        + ":9000\",\"userName\":\"u\",\"password\":\"p\"}"), Map.class).get("id");
    }

    private List<Map<String, Object>> health() {
        return api("rx/application/connectioninstance/jdbc/health").request(MediaType.APPLICATION_JSON)
                .post(Entity.json("[\"c1\",\"c2\"]"), LIST);
    }

    private Response command(String service, String method, String types, String values) {
        return api("rx/application/command").request(MediaType.APPLICATION_JSON).post(Entity.json(
                "{\"resourceType\":\"com.zaldetra.arsys.rx.application.remoting.command.ExecuteServiceCommand\","
                        + "\"serviceClassName\":\"" + service + "\",\"serviceMethodName\":\"" + method
                        + "\",\"parameterTypes\":" + types + ",\"parameterValues\":" + values + "}"));
    }
}
