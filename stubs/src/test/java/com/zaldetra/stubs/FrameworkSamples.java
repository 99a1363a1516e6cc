package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import com.zaldetra.rx.test.framework.BaseTest;
import com.zaldetra.rx.test.framework.BaseTestGiven;
import com.zaldetra.rx.test.framework.connection.ServerConnection;
import com.zaldetra.rx.test.framework.listener.FileOrderMethodInterceptor;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.MultivaluedMap;

import org.testng.annotations.Listeners;
import org.testng.annotations.Test;

/**
 * Test classes as a test author writes them with the framework; FrameworkTest runs them through TestNG. (They are
 * not nested in FrameworkTest, since TestNG runs the nested test classes of a test class too.)
 */
final class FrameworkSamples {

    static final List<String> RAN = new ArrayList<>();

    private FrameworkSamples() {
    }

    public static class Steps extends BaseTestGiven<Steps> {
    }

    /** BaseTest has signed adminServer in; logout and impersonate change what its requests send. */
    public static class SignedIn extends BaseTest<Steps, Steps, Steps> {

        @Test
        public void logsOutAndImpersonates() throws Exception {
            assertEquals(adminServer.getUserName(), AutoConfig.getUsername());
            assertTrue(getMessages().contains("Starting test method logsOutAndImpersonates")); // AutoLog hands them on
            List<MultivaluedMap<String, Object>> sent = new ArrayList<>();
            Field client = ServerConnection.class.getDeclaredField("client");
            client.setAccessible(true);
            ((Client) client.get(adminServer)).register((ClientRequestFilter) request -> sent.add(request.getHeaders()));

            adminServer.impersonate("Jane");
            adminServer.getRequest("rx/application/healthcheck/ready", String.class);
            assertEquals(sent.get(0).getFirst("impersonated-user-id"), "Jane");
            assertTrue(sent.get(0).getFirst("Authorization").toString().startsWith("AR-JWT "));
            adminServer.postRequest("rx/application/record/recorddefinition", "{\"resourceType\":\"com.zaldetra.arsys.rx."
                    + "services.record.domain.RegularRecordDefinition\",\"name\":\"standardlib:ByJane\"}");
            assertEquals(adminServer.getDataPageList("com.zaldetra.arsys.rx.application.definitionhistory.datapage."
                    + "DefinitionHistoryDataPageQuery", "standardlib", Map.of("name", "standardlib:ByJane", "pageSize",
                    "1", "startIndex", "0")).getJSONObject(0).getString("user"), "Jane");
            assertEquals(adminServer.logout().getStatus(), 200);
            adminServer.getRequest("rx/application/healthcheck/live", String.class);
            assertNull(sent.get(sent.size() - 1).getFirst("Authorization"));
        }
    }

    /** Test methods that log through AutoLog, run in the interceptor's order. */
    @Listeners(FileOrderMethodInterceptor.class)
    public static class Zeta extends BaseTest<Steps, Steps, Steps> {
        @Test public void zebraStep() { ran(this, "zebraStep"); }
        @Test public void appleStep() { ran(this, "appleStep"); }
        @Test public void mangoStep() { ran(this, "mangoStep"); }
    }

    @Listeners(FileOrderMethodInterceptor.class)
    public static class Alpha extends BaseTest<Steps, Steps, Steps> {
        @Test public void zebraStep() { ran(this, "zebraStep"); }
        @Test public void appleStep() { ran(this, "appleStep"); }
        @Test public void mangoStep() { ran(this, "mangoStep"); }
    }

    private static void ran(Object test, String method) {
        RAN.add(test.getClass().getSimpleName() + "." + method);
        AutoLog.getLogger().info("ran " + test.getClass().getSimpleName() + "." + method);
    }
}
