package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.zaldetra.rx.test.framework.BaseTestGiven;
import com.zaldetra.rx.test.framework.UIBaseTest;
import com.zaldetra.rx.test.framework.WebClient;
import com.zaldetra.rx.test.framework.elements.ApplicationGlobalHeader;
import com.zaldetra.rx.test.framework.pages.LoginPage;

import java.util.Collections;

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

    /** The header's profile menu and application switcher; the switcher's list is a licensed data page. */
    public static class Header extends OnStandardLib {
        @Test
        public void listsTheProfileMenuAndSwitchesApplications() throws Throwable {
            openApplication();
            LoginPage page = new LoginPage(driver, null);
            page.login("Demo", "P@ssw0rd");
            ApplicationGlobalHeader header = page.header();
            assertEquals(header.getUserProfileMenuItemNames(), Collections.singletonList("Sign Out"));
            assertTrue(header.isApplicationDropDownDisplayed());
            assertEquals(header.getAllApplicationNamesFromSwitcher(), Collections.emptyList());
            assertTrue(page.getAllErrorMessages().stream().anyMatch(m -> m.contains("BundleDescriptorDataPageQuery.execute() needs a licence")));
            UiTest.answerRefusedCalls(driver);
            assertEquals(header.getAllApplicationNamesFromSwitcher(), Collections.singletonList("standardlib"));
            page.waitForAllErrorMessagesToDisappear();
            driver.get(homeURL.replace("#/standardlib", "#/other"));
            header.selectFromApplicationNames("standardlib");
            assertTrue(page.getCurrentURL().endsWith("#/standardlib"), page.getCurrentURL());
        }
    }
}
