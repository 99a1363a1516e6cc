package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;

import com.zaldetra.arsys.rx.application.datapage.DataPageQueryFactory;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.rx.test.framework.util.CreateViewDefinitionSupportClass;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.tools.ToolProvider;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * The UI jobs as a test author drives them: UIBaseTest classes (UiSamples) run by TestNG against the stand-in web UI
 * of the host, in headless Chromium (Debian's chromium and chromium-driver; properties.config as the README says).
 */
public class UiTest extends HostTest {

    static final String BROWSER_ARGUMENTS = "--headless=new --no-sandbox --disable-dev-shm-usage --screen-info={0,0 1920x1080}"
            + " --disable-gpu --disable-quic --no-first-run --disable-background-networking --disable-component-update --disable-sync";

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    /**
     * What the UI jobs show, stored through the REST layer: tags and the named list drawn from them; items with a
     * field of each type and two associations to tags; 55 tasks; the views (the shell's menu, Home, ItemEditor,
     * Tasks); and the page class CreateViewDefinitionSupportClass writes for ItemEditor, compiled into the test
     * classes (package com.zaldetra.stubs.generated, the rootpackage of WebClient.getCurrentView).
     */
    @BeforeClass
    public void storeRecordsAndViews() throws Exception {
        record("Tag", field("Character", 8, "Name", ""));
        for (String tag : new String[] { "Red", "Blue", "Green" }) {
            post("record/recordinstance", "{\"recordDefinitionName\":\"standardlib:Tag\",\"fieldInstances\":{\"8\":{"
                    + "\"id\":8,\"value\":\"" + tag + "\"}}}");
        }
        post("namedlist/namedlistdefinition", "{\"name\":\"standardlib:Tags\",\"recordDefinitionName\":"
                + "\"standardlib:Tag\",\"labelFieldId\":8,\"valueFieldId\":8}");
        String tags = ",\"namedListDefinition\":\"standardlib:Tags\"";
        record("Item", field("Character", 8, "Name", ""), field("Character", 9, "Notes", ""),
                field("Integer", 10, "Count", ""), field("Decimal", 11, "Price", ""), field("Real", 12, "Weight", ""),
                field("DateOnly", 13, "Due", ""), field("TimeOnly", 14, "At", ""), field("DateTime", 15, "When", ""),
                field("Selection", 16, "Status", ",\"optionNamesById\":{\"0\":\"New\",\"1\":\"Done\"}"),
                field("Character", 17, "Colour", tags), field("Character", 18, "Colours", tags),
                field("Boolean", 19, "Urgent", ""), field("Attachment", 20, "File", ""));
        for (String association : new String[] { "MainTag,ONE_TO_MANY", "Tags,MANY_TO_MANY" }) {
            String[] nameCardinality = association.split(",");
            post("association/associationdefinition", "{\"name\":\"standardlib:Item" + nameCardinality[0] + "\",\"nodeAId\":"
                    + "\"standardlib:Item\",\"nodeBId\":\"standardlib:Tag\",\"nodeAName\":\"Item\",\"nodeBName\":"
                    + "\"Tag\",\"cardinality\":\"" + nameCardinality[1] + "\",\"nodeAKeys\":[379],\"nodeBKeys\":[379]}");
        }
        record("Task", field("Character", 8, "Name", ""), field("Selection", 9, "Status",
                ",\"optionNamesById\":{\"0\":\"New\",\"1\":\"Done\"}"), field("Integer", 10, "Count", ""));
        for (int i = 1; i <= 55; i++) {
            post("record/recordinstance", String.format("{\"recordDefinitionName\":\"standardlib:Task\",\"fieldInstances\":"
                    + "{\"8\":{\"id\":8,\"value\":\"Task %02d\"},\"9\":{\"id\":9,\"value\":%d},\"10\":{\"id\":10,"
                    + "\"value\":%d}}}", i, i % 5 == 0 ? 1 : 0, 100 - i));
        }
        view("Shell", component("rx-shell-menu-item", "m1", "label", "Home", "viewDefinitionName", "Home"),
                component("rx-shell-menu-item", "m2", "label", "Tasks", "viewDefinitionName", "Tasks"),
                container(component("rx-shell-menu-group", "g1", "label", "Records"),
                        component("rx-shell-menu-item", "m3", "label", "New item", "viewDefinitionName", "ItemEditor"),
                        component("rx-shell-menu-item", "m4", "label", "All tasks", "viewDefinitionName", "Tasks")));
        view("Home", component("rx-rich-text", "welcome", "text", "<h1>Welcome</h1>"));
        view("ItemEditor", component("rx-rich-text", "intro", "text", "<h2>New item</h2><p>Fill in <strong>every</strong>"
                + " field.</p>"), container(component("rx-record-editor", "editor", "recordDefinitionName", "standardlib:Item"),
                        character("name", 8, "Name", false), field("rx-textarea-field", "notes", 9, "Notes"),
                        field("rx-integer-field", "count", 10, "Count"), field("rx-decimal-field", "price", 11, "Price"),
                        field("rx-floating-field", "weight", 12, "Weight"), field("rx-date-field", "due", 13, "Due"),
                        field("rx-time-field", "at", 14, "At"), field("rx-date-time-field", "when", 15, "When"),
                        field("rx-selection-field", "status", 16, "Status"), character("colour", 17, "Colour", false),
                        character("colours", 18, "Colours", true), field("rx-boolean-field", "urgent", 19, "Urgent"),
                        field("rx-attachment-field", "file", 20, "File"),
                        component("rx-association", "maintag", "label", "Main tag", "associatedRecordDefinitionName",
                                "standardlib:Tag", "associationDefinitionName", "standardlib:ItemMainTag", "editingMode",
                                "dropdown"),
                        component("rx-association", "tags", "label", "Tags", "associatedRecordDefinitionName",
                                "standardlib:Tag", "associationDefinitionName", "standardlib:ItemTags"),
                        container(component("rx-action-button", "save", "label", "Save"),
                                component("rx-action", "save1", "name", "save"))));
        view("Tasks", container(component("rx-record-grid", "tasks", "recordDefinitionName", "standardlib:Task"),
                field("rx-record-grid-column", "c1", 8, "Name"), field("rx-record-grid-column", "c2", 9, "Status"),
                field("rx-record-grid-column", "c3", 10, "Count"),
                container(component("rx-action-button", "delete", "label", "Delete"),
                        component("rx-action", "delete1", "name", "delete"))));

        Path sources = Files.createTempDirectory("generated");
        CreateViewDefinitionSupportClass.main(new String[] { "localhost", "http", String.valueOf(host.getUri().getPort()),
                "Demo", "P@ssw0rd", "standardlib", "standardlib:ItemEditor", "com.zaldetra.stubs.generated", "none",
                sources.toString() });
        List<String> javac = new ArrayList<>(Arrays.asList("-nowarn", "-d", Paths.get(UiTest.class.getProtectionDomain()
                .getCodeSource().getLocation().toURI()).toString(), "-cp", System.getProperty("surefire.test.class.path",
                        System.getProperty("java.class.path"))));
        try (Stream<Path> files = Files.walk(sources)) {
            files.filter(file -> file.toString().endsWith(".java")).forEach(file -> javac.add(file.toString()));
        }
        assertEquals(ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])), 0);
    }

    @Test
    public void signInLicenceAndSignOut() throws Exception {
        run(UiSamples.SignIn.class);
    }

    @Test
    public void headerProfileMenuAndApplicationSwitcher() throws Exception {
        run(UiSamples.Header.class);
    }

    @Test
    public void recordEditorFieldsAndSave() throws Exception {
        run(UiSamples.Editor.class);
    }

    @Test
    public void recordGridAndConfirmDialog() throws Exception {
        run(UiSamples.Grid.class);
    }

    @Test
    public void menusMenuGroupsAndTheCurrentView() throws Exception {
        run(UiSamples.Menus.class);
    }

    @Test
    public void notificationsCountListDismissAndViewAll() throws Exception {
        run(UiSamples.Messaging.class);
    }

    @Test
    public void applicationSettingsTree() throws Exception {
        run(UiSamples.Settings.class);
    }

    private void record(String name, String... fields) {
        post("record/recorddefinition", "{\"resourceType\":\"com.zaldetra.arsys.rx.services.record.domain."
                + "RegularRecordDefinition\",\"name\":\"standardlib:" + name + "\",\"fieldDefinitions\":["
                + String.join(",", fields) + "]}");
    }

    private static String field(String storage, int id, String name, String more) {
        return "{\"resourceType\":\"com.zaldetra.arsys.rx.standardlib.record." + storage + "FieldDefinition\",\"id\":" + id
                + ",\"name\":\"" + name + "\",\"fieldOption\":\"OPTIONAL\"" + more + "}";
    }

    private void view(String name, String... components) {
        post("view/viewdefinition", "{\"name\":\"standardlib:" + name + "\",\"guid\":\"" + name + "\",\"layout\":\"{}\","
                + "\"componentDefinitions\":["
                + String.join(",", components) + "]}");
    }

    /** A view component of the type with the guid and properties (name, value, ...). */
    private static String component(String type, String guid, String... properties) {
        StringBuilder json = new StringBuilder("{\"resourceType\":\"com.zaldetra.arsys.rx.services.view.domain."
                + "ContainerViewComponentDefinition\",\"guid\":\"" + guid + "\",\"type\":\"" + type + "\",\"propertiesByName\":{");
        for (int i = 0; i < properties.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("\"" + properties[i] + "\":\"" + properties[i + 1] + "\"");
        }
        return json.append("}}").toString();
    }

    /** The component with the children. */
    private static String container(String component, String... children) {
        return component.substring(0, component.length() - 1) + ",\"componentDefinitions\":[" + String.join(",", children)
                + "]}";
    }

    private static String character(String guid, int id, String label, boolean multiple) {
        return component("rx-character-field", guid, "label", label, "fieldId", String.valueOf(id),
                "enableMultiSelection", String.valueOf(multiple));
    }

    private static String field(String type, String guid, int id, String label) {
        return component(type, guid, "label", label, "fieldId", String.valueOf(id));
    }

    private void post(String path, String json) {
        Response response = api("rx/application/" + path).request().post(Entity.json(json));
        assertEquals(response.getStatus(), 201, path + ": " + response.readEntity(String.class));
    }

    private void run(Class<?> sample) throws Exception {
        Path drivers = Paths.get("drivers").toAbsolutePath();
        if (!Files.exists(drivers.resolve("chromedriver.exe"))) {
            Files.createDirectories(drivers);
            Files.createSymbolicLink(drivers.resolve("chromedriver.exe"), Paths.get("/usr/bin/chromedriver"));
        }
        FrameworkTest.configure(host, "browser=GC", "driversLocation=" + drivers, "browserArguments=" + BROWSER_ARGUMENTS,
                "rootpackage=com.zaldetra.stubs.generated", "poolingInterval=0");
        UiSamples.api = this::api;
        FrameworkTest.run(sample);
    }

    /**
     * Behind the licence check: each data page call the page was refused is run here through its query's own body
     * (executeBody, executeCore, ... with the host's stand-ins in place), and the page is handed the rows.
     */
    static void answerRefusedCalls(WebDriver driver) throws Throwable {
        JavascriptExecutor js = (JavascriptExecutor) driver;
        for (AngularJs.waitForAngularRequestsToFinish(driver); (Long) js.executeScript("return S.refused.length") > 0;
                AngularJs.waitForAngularRequestsToFinish(driver)) {
            Map<String, List<String>> parameters = new HashMap<>();
            for (String pair : js.executeScript("return S.refused[0].query").toString().split("&")) {
                String[] keyValue = pair.split("=", 2);
                parameters.computeIfAbsent(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), key -> new ArrayList<>())
                        .add(URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
            DataPageQuery query = DataPageQueryFactory.createInstance(new DataPageQueryParameters(parameters));
            js.executeScript("standInAnswer(arguments[0])", MAPPER.writeValueAsString(body(query)));
        }
    }

    private static Object body(DataPageQuery query) throws Throwable {
        for (Method method : query.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 2
                    && method.getName().matches("executeBody|executeCore|executeDataPage|execute_aroundBody0")) {
                method.setAccessible(true);
                try {
                    return method.invoke(null, query, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new AssertionError("no body method in " + query.getClass());
    }
}
