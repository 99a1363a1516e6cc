package com.zaldetra.stubs;

import static com.zaldetra.stubs.Bodies.run;
import static com.zaldetra.stubs.Bodies.uriInfo;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import com.zaldetra.arsys.rx.application.admin.AdminSettingsResource;
import com.zaldetra.arsys.rx.application.admin.datapage.AdminComponentDataPageQuery;
import com.zaldetra.arsys.rx.application.common.RxRestException;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentLocale;
import com.zaldetra.arsys.rx.services.admin.domain.AdminNavigation;
import com.zaldetra.arsys.rx.services.admin.domain.AdminNavigationComponent;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData;
import com.zaldetra.arsys.rx.services.admin.domain.SettingControlMetaData;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.Response;

import org.testng.annotations.Test;

/** Admin settings (rx/application/admin-settings, AdminComponentDataPageQuery) and system configuration. */
public class AdminSettingsTest extends HostTest {

    private static final String SETTINGS = "rx/application/admin-settings/";

    private final AdminSettingsResource resource = new AdminSettingsResource();

    @Test
    public void componentDefinitionsAndTheNavigationBuiltFromThem() throws Exception {
        assertEquals(api(SETTINGS + "navigation-menu").request().get().getStatus(), 403);
        assertEquals(api(SETTINGS + "component").request().post(Entity.json("{}")).getStatus(), 403);
        assertEquals(api("rx/application/datapage").queryParam("dataPageType", AdminComponentDataPageQuery.class
                .getName()).queryParam("pageSize", -1).queryParam("startIndex", 0).request().get().getStatus(), 403);

        Response created = (Response) body("createComponentDefinition", 168, component("Email", null, true),
                uriInfo(SETTINGS + "component"));
        assertEquals(created.getLocation().toString(), "http://localhost/api/" + SETTINGS + "component/Email");
        body("createComponentDefinition", 168, component("Mailbox", "Email", false), uriInfo(SETTINGS + "component"));
        AdminComponentDefinition hidden = component("Hidden", null, false);
        hidden.setShowInNAVBar(false);
        body("createComponentDefinition", 168, hidden, uriInfo(SETTINGS + "component"));
        AdminComponentDefinition changed = component("Email", null, true);
        changed.setViewToOpen("com.acme:EmailView");
        assertEquals(((Response) body("updateComponentDefinition", 176, "Email", changed, uriInfo(""))).getStatus(), 200);
        assertEquals(((AdminComponentDefinition) body("getComponentDefinition", 160, "Email", uriInfo(""))).getViewToOpen(),
                "com.acme:EmailView");

        for (Object navigation : new Object[] { body("getNavigationData", 0, uriInfo("")),
                body("getLocalNavigationData", 192, uriInfo("")) }) {
            Map<String, AdminNavigationComponent> items = ((AdminNavigation) navigation).getAdminNavigationComponent()
                    .getMenuComponents().stream().collect(Collectors.toMap(item -> item.getSettingName(), item -> item));
            assertEquals(items.get("Email").getLabel(), "E-mail");
            assertEquals(items.get("Email").getMenuComponents().get(0).getSettingName(), "Mailbox");
            assertFalse(items.containsKey("Mailbox") || items.containsKey("Hidden"));
        }
        assertEquals(((AdminNavigationComponent) body("getUserPreferenceComponents", 8, uriInfo("")))
                .getMenuComponents().get(0).getSettingName(), "Email");
        List<?> names = (List<?>) body("getComponents", 16, uriInfo(""));
        assertTrue(names.containsAll(Arrays.asList("Email", "Mailbox", "Hidden")), names.toString());
        for (Object[] metaData : new Object[][] { { "getAdminSettingMetaData", 120 },
                { "getLocalAdminSettingMetaData", 240 }, { "getAdminSettingUserPreferenceMetaData", 40 } }) {
            AdminSettingMetaData email = (AdminSettingMetaData) body((String) metaData[0], (Integer) metaData[1],
                    "Email", uriInfo(""));
            assertEquals(email.getHeader(), "E-mail");
            assertTrue(email.getSupportsMultiple());
            assertEquals(email.getGroups().get(1).getName(), "Mailbox");
            assertTrue(email.getGroups().get(1).isComponent());
        }
        DataPage page = (DataPage) Bodies.run(AdminComponentDataPageQuery.class, "execute_aroundBody0",
                new AdminComponentDataPageQuery(parameters(AdminComponentDataPageQuery.class)), null);
        assertEquals(page.getTotalSize(), Integer.valueOf(names.size()));

        body("deleteComponentDefinition", 184, "Hidden", uriInfo(""));
        assertNotFound(() -> body("getComponentDefinition", 160, "Hidden", uriInfo("")));
    }

    @Test
    public void componentSettingsPerOwnerKeyAndParent() throws Exception {
        define("Email", "Mailbox");
        Response created = (Response) body("post", 128, "Email", settings("server", "smtp1", "port", "25"),
                uriInfo(SETTINGS + "component-settings/Email"));
        assertEquals(created.getLocation().toString(), "http://localhost/api/" + SETTINGS + "component-settings/Email/smtp1");
        String box = location((Response) body("post", 136, "Mailbox", "smtp1", settings("box", "inbox"),
                uriInfo("Mailbox/smtp1")));
        assertEquals(values(body("getAdminSettingData", 24, "Email", uriInfo(""))), "server=smtp1,port=25");
        body("put", 144, "Email", "smtp1", settings("port", "587"), uriInfo(""));
        assertEquals(values(body("getAdminSettingData", 32, "Email", "smtp1", uriInfo(""))), "server=smtp1,port=587");
        assertEquals(values(body("getAdminSettingData", 96, "Email", "Mailbox", "smtp1", uriInfo(""))), "box=inbox");

        assertEquals(rows(body("getSettingsDataCollection", 104, "Email", uriInfo("", "port", "587"))),
                Collections.singletonList("smtp1"));
        assertEquals(rows(body("getSettingsDataCollection", 104, "Email", uriInfo("", "port", "25"))),
                Collections.emptyList());
        assertEquals(rows(body("getSettingsDataCollection", 112, "Mailbox", "smtp1", uriInfo(""))),
                Collections.singletonList(box));
        assertEquals(rows(body("getSettingsDataCollection", 112, "Mailbox", "other", uriInfo(""))),
                Collections.emptyList());

        body("delete", 152, "Email", "smtp1", uriInfo(""));
        assertNotFound(() -> body("getAdminSettingData", 32, "Email", "smtp1", uriInfo("")));
        assertNotFound(() -> body("post", 128, "Nothing", settings("a", "b"), uriInfo("")));
        try {
            body("getAdminSettingData", 24, "Email", uriInfo("", "unexpected", "1"));
            fail("a query parameter was accepted");
        } catch (RxException e) {
            assertEquals(e.getMessage(), "Invalid Query parameters");
        }
    }

    @Test
    public void localSettingsAndUserPreferencesAreSpacesOfTheirOwn() throws Exception {
        define("Phone", "Line");
        body("post", 128, "Phone", settings("server", "global1"), uriInfo(""));
        body("createLocalComponent", 248, "Phone", settings("server", "local1", "port", "25"), uriInfo(""));
        body("createLocalComponent", 256, "Line", "local1", settings("box", "outbox"), uriInfo(""));
        body("updateLocalComponent", 264, "Phone", "local1", settings("port", "465"), uriInfo(""));
        assertEquals(values(body("getLocalAdminSettingData", 200, "Phone", uriInfo(""))), "server=local1,port=465");
        assertEquals(values(body("getLocalAdminSettingData", 208, "Phone", "local1", uriInfo(""))),
                "server=local1,port=465");
        assertEquals(values(body("getLocalAdminSettingData", 216, "Phone", "Line", "local1", uriInfo(""))),
                "box=outbox");
        assertEquals(rows(body("getLocalSettingsDataCollection", 224, "Phone", uriInfo(""))), Arrays.asList("local1"));
        assertEquals(rows(body("getLocalSettingsDataCollection", 232, "Line", "local1", uriInfo(""))).size(), 1);
        assertEquals(rows(body("getSettingsDataCollection", 104, "Phone", uriInfo(""))), Arrays.asList("global1"));
        body("deleteLocalComponent", 272, "Phone", "local1", uriInfo(""));
        assertEquals(rows(body("getLocalSettingsDataCollection", 224, "Phone", uriInfo(""))), Collections.emptyList());

        String mine = location((Response) body("createUserPreferenceComponentSettings", 72, "Phone",
                settings("server", "mine", "port", "25"), uriInfo("Phone")));
        assertEquals(mine, "mine");
        body("updateAdminSettingUserPreferenceData", 80, "Phone", "mine", settings("port", "2525"), uriInfo(""));
        assertEquals(values(body("getAdminSettingUserPreferenceData", 56, "Phone", "mine", uriInfo(""))),
                "server=mine,port=2525");
        assertEquals(values(body("getAdminSettingUserPreferenceData", 48, "Phone", uriInfo("", "port", "2525"))),
                "server=mine,port=2525");
        assertEquals(values(body("getAdminSettingUserPreferenceData", 48, "Phone", uriInfo("", "port", "1"))), "");
        assertEquals(rows(body("getAdminSettingUserPreferenceDataCollection", 64, "Phone", uriInfo(""))),
                Arrays.asList("mine"));
        assertEquals(rows(body("getAdminSettingUserPreferenceDataCollection", 64, "Phone", uriInfo("", "port", "1"))),
                Collections.emptyList());
        body("deleteUserPreferenceComponentSettings", 88, "Phone", "mine", uriInfo(""));
        assertNotFound(() -> body("getAdminSettingUserPreferenceData", 56, "Phone", "mine", uriInfo("")));
        assertEquals(values(body("getAdminSettingData", 24, "Phone", uriInfo(""))), "server=global1");
    }

    @Test
    public void aComponentQueryTakesNoPredicates() throws Exception {
        try {
            Bodies.run(AdminComponentDataPageQuery.class, "execute_aroundBody0", new AdminComponentDataPageQuery(
                    parameters(AdminComponentDataPageQuery.class, "componentName", "Email")), null);
            fail("a predicate was accepted");
        } catch (RxRestException e) {
            assertTrue(e.getCause() instanceof UnsupportedOperationException);
        }
    }

    @Test
    public void systemConfigurationsAreSetAndReadPerApplicationAndName() {
        assertEquals(api("rx/application/systemconfiguration/com.acme").request()
                .put(Entity.json("{\"name\":\"Max-Page-Size\",\"value\":\"500\"}")).getStatus(), 200);
        assertEquals(api("rx/application/systemconfiguration/com.other").request()
                .post(Entity.json("{\"name\":\"Locale\",\"value\":\"fr\"}")).getStatus(), 200);
        assertEquals(configuration("rx/application/systemconfiguration/com.acme").get("value"), "500");
        assertEquals(configuration("rx/application/systemconfiguration/query?filter=Locale").get("value"), "fr");
        assertEquals(configuration("rx/application/systemconfiguration/com.other/1?filter=Locale").get("value"), "fr");
        Response missing = api("rx/application/systemconfiguration/com.acme/1").queryParam("filter", "Locale")
                .request().get();
        assertEquals(missing.getStatus(), 500);
        assertTrue(missing.readEntity(String.class).contains("\"messageNumber\":123"));
        List<Map<String, Object>> named = api("rx/application/systemconfiguration").queryParam("applicationNames",
                "Locale").request().get(new GenericType<List<Map<String, Object>>>() {
                });
        assertEquals(named.get(0).get("value"), "fr");

        Map<?, ?> page = api("rx/application/datapage").queryParam("dataPageType",
                "com.zaldetra.arsys.rx.application.common.datapage.SystemConfigurationDataPageQuery")
                .queryParam("name", "Max-Page-Size,Locale").queryParam("pageSize", -1).queryParam("startIndex", 0)
                .request().get(Map.class);
        assertEquals(page.get("totalSize"), 2);
    }

    private Object body(String method, int number, Object... args) throws Exception {
        Object[] all = new Object[args.length + 2];
        all[0] = resource;
        System.arraycopy(args, 0, all, 1, args.length);
        return run(AdminSettingsResource.class, method + "_aroundBody" + number, all);
    }

    private void define(String name, String child) throws Exception {
        for (AdminComponentDefinition component : new AdminComponentDefinition[] { component(name, null, true),
                component(child, name, true) }) {
            body("createComponentDefinition", 168, component, uriInfo(""));
        }
    }

    private static AdminComponentDefinition component(String name, String parent, boolean multiple) {
        AdminComponentDefinition component = new AdminComponentDefinition();
        component.setComponentName(name);
        component.setParentComponentName(parent);
        component.setSupportsMultiple(multiple);
        SettingControlMetaData key = new SettingControlMetaData();
        key.setId("server");
        key.setKeySetting(parent == null);
        component.setSettingMetaData(Collections.singletonList(key));
        AdminComponentLocale english = new AdminComponentLocale();
        english.setLocale("en");
        english.setSettingLabel("Email".equals(name) ? "E-mail" : name);
        component.setLocaleList(Collections.singletonList(english));
        return component;
    }

    private static AdminSettingData[] settings(String... namesAndValues) {
        AdminSettingData[] settings = new AdminSettingData[namesAndValues.length / 2];
        for (int i = 0; i < settings.length; i++) {
            settings[i] = new AdminSettingData();
            settings[i].setSettingName(namesAndValues[2 * i]);
            settings[i].setSettingValue(namesAndValues[2 * i + 1]);
        }
        return settings;
    }

    private static String values(Object container) {
        return ((AdminSettingDataContainer) container).getValues().stream()
                .map(value -> value.getSettingName() + "=" + value.getSettingValue()).collect(Collectors.joining(","));
    }

    private static List<Object> rows(Object grid) {
        return ((AdminComponentGridData) grid).getGridData().stream().map(row -> row.get("ownerKeyValue1"))
                .collect(Collectors.toList());
    }

    private static String location(Response response) {
        String location = response.getLocation().toString();
        return location.substring(location.lastIndexOf('/') + 1);
    }

    private static void assertNotFound(Callable call) throws Exception {
        try {
            call.call();
            fail("found");
        } catch (RxException e) {
            assertEquals(e.getFirstMessageNum(), 302); // the resource's notFoundErrorCode
        }
    }

    private interface Callable {
        Object call() throws Exception;
    }

    static DataPageQueryParameters parameters(Class<?> query, String... predicates) {
        MultivaluedHashMap<String, String> parameters = new MultivaluedHashMap<>();
        parameters.add("dataPageType", query.getName());
        parameters.add("pageSize", "-1");
        parameters.add("startIndex", "0");
        for (int i = 0; i < predicates.length; i += 2) {
            parameters.add(predicates[i], predicates[i + 1]);
        }
        return new DataPageQueryParameters(parameters);
    }

    private Map<?, ?> configuration(String path) {
        String[] pathAndQuery = path.split("\\?");
        return (pathAndQuery.length == 1 ? api(path) : api(pathAndQuery[0]).queryParam("filter",
                pathAndQuery[1].substring("filter=".length()))).request().get(Map.class);
    }
}
