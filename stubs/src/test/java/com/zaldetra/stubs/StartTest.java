package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotEquals;
import static org.testng.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.testng.annotations.Test;

public class StartTest extends HostTest {

    private static final String USER_COMMANDS = "com.zaldetra.arsys.rx.application.user.command.";

    private static final GenericType<List<Map<String, Object>>> MESSAGES = new GenericType<List<Map<String, Object>>>() {
    };

    @Test
    public void healthCheckReportsTheStartedActivatorsAndTheFramework() {
        Map<?, ?> ready = api("rx/application/healthcheck/ready").request().get(Map.class);
        assertEquals(ready.get("RxWebActivator"), true);
        assertEquals(ready.get("StandardLibRxBundle"), true);
        assertEquals(api("rx/application/healthcheck/live").request().get(Map.class).get("osgi-framework"), true);
    }

    @Test
    public void signInHandsOutAFreshTokenAndRefusesAWrongPassword() {
        Response first = login("{\"userName\":\"Demo\",\"password\":\"P@ssw0rd\"}");
        assertEquals(first.getStatus(), 200);
        String token = first.readEntity(String.class);
        assertEquals(first.getCookies().get("AR-JWT").getValue(), token);
        assertEquals(first.getHeaderString("Server-Version"), "stand-in-1.0");
        assertNotEquals(login("{\"userName\":\"Demo\",\"password\":\"P@ssw0rd\"}").readEntity(String.class), token);

        Response refused = login("{\"userName\":\"Demo\",\"password\":\"wrong\"}");
        assertEquals(refused.getStatus(), 401);
        assertTrue(refused.readEntity(MESSAGES).get(0).get("messageText").toString().contains("Demo"));

        assertEquals(api("rx/authentication/logoutrequest").request().header("Authorization", "AR-JWT " + token)
                .post(Entity.json("")).getStatus(), 200);
    }

    @Test
    public void signInCommandsGoThroughTheCommandEndpoint() {
        Response login = command("{\"resourceType\":\"" + USER_COMMANDS
                + "LoginCommand\",\"username\":\"Demo\",\"password\":\"P@ssw0rd\"}");
        assertEquals(login.getStatus(), 200);
        String token = login.readEntity(String.class);
        assertFalse(token.isEmpty());
        assertEquals(command("{\"resourceType\":\"" + USER_COMMANDS
                + "LoginCommand\",\"username\":\"Demo\",\"password\":\"x\"}").getStatus(), 401);
        assertEquals(command("{\"resourceType\":\"" + USER_COMMANDS + "KeepAliveCommand\"}").getStatus(), 204);
        Response logout = command("{\"resourceType\":\"" + USER_COMMANDS + "LogoutCommand\"}");
        assertEquals(logout.getStatus(), 200);
        assertEquals(logout.getCookies().get("AR-JWT").getMaxAge(), 0);
    }

    @Test
    public void aCallThatNeedsALicenceIsRefused() {
        Response response = api("rx/application/role/app/approver").request(MediaType.APPLICATION_JSON).get();
        assertEquals(response.getStatus(), 403);
        assertTrue(response.readEntity(MESSAGES).get(0).get("messageText").toString()
                .contains("needs a licence (Application) that this host does not grant"));
    }

    private Response login(String json) {
        return api("rx/authentication/loginrequest").request().post(Entity.json(json));
    }

    private Response command(String json) {
        return api("rx/application/command").request().post(Entity.json(json));
    }
}
