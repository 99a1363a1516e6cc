package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.zaldetra.rx.test.framework.BaseTestGiven;
import com.zaldetra.rx.test.framework.UIBaseTest;
import com.zaldetra.rx.test.framework.WebClient;
import com.zaldetra.rx.test.framework.pages.LoginPage;

import java.util.function.Function;

import javax.ws.rs.client.WebTarget;

import org.testng.annotations.Test;

/** UI test classes as a test author writes them with the framework; UiTest runs them against the host. */
final class UiSamples {

    static Function<String, WebTarget> api;

    private UiSamples() {
    }

    public static class Steps extends BaseTestGiven<Steps> {
    }

    public abstract static class OnStandardLib extends UIBaseTest<Steps, Steps, Steps> {
        @Override
        public String getApplicationName() {
            return "standardlib";
        }
    }

    public static class SignIn extends OnStandardLib {
        @Test
        public void opensLogsInAcceptsTheLicenceAndLogsOut() throws Exception {
            openApplication();
            LoginPage login = new LoginPage(driver, null);
            assertTrue(login.isLoaded());
            login.login("Demo", "wrong");
            assertTrue(login.getAllErrorMessages().get(0).contains("Authentication failed"), login.getAllErrorMessages().toString());
            login.login("Demo", "P@ssw0rd");
            assertTrue(login.isLoggedIn());
            assertFalse(login.isLoaded());
            WebClient client = new WebClient(driver, adminServer, null, homeURL);
            assertTrue(client.logout().isLoaded());
        }
    }
}
