package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotEquals;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import com.zaldetra.rx.test.framework.connection.TestServer;
import com.zaldetra.rx.test.framework.util.CreateViewDefinitionSupportClass;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class ViewRuleNamedListTest extends HostTest {

    private static final String APPLICATION = "com.zaldetra.arsys.rx.application.";

    private static final String VIEWS = "rx/application/view/viewdefinition/";

    private static final String RULES = "rx/application/rule/ruledefinition/";

    private static final String NAMED_LISTS = "rx/application/namedlist/namedlistdefinition/";

    private static final String COMPONENT = "{\"resourceType\":\"com.zaldetra.arsys.rx.services.view.domain.";

    private static final GenericType<List<Map<String, Object>>> MESSAGES = new GenericType<List<Map<String, Object>>>() {
    };

    @BeforeClass
    public void defineColours() {
        post("rx/application/record/recorddefinition", "{\"resourceType\":\"com.zaldetra.arsys.rx.services.record.domain."
                + "RegularRecordDefinition\",\"name\":\"standardlib:Colour\",\"fieldDefinitions\":[" + field(8, "Name")
                + "," + field(9, "Code") + "]}");
        for (String colour : new String[] { "Red,R", "Blue,B", "Green,G" }) {
            post("rx/application/record/recordinstance", "{\"recordDefinitionName\":\"standardlib:Colour\","
                    + "\"fieldInstances\":{\"8\":{\"id\":8,\"value\":\"" + colour.split(",")[0] + "\"},\"9\":{\"id\":9,"
                    + "\"value\":\"" + colour.split(",")[1] + "\"}}}");
        }
    }

    @Test
    public void viewDefinitionsAreCreatedReadCopiedChangedRenamedListedAndReverted() throws Exception {
        assertEquals(post(VIEWS, view("standardlib:Console", "")).getStatus(), 201);
        Map<String, Object> console = get(VIEWS + "standardlib:Console?locale=en");
        Map<String, Object> copy = get(VIEWS + "0?copyFrom=standardlib:Console");
        assertNull(copy.get("guid"));
        assertEquals(copy.get("componentDefinitions"), console.get("componentDefinitions"));
        copy.put("name", "standardlib:Desk");
        copy.put("guid", "standardlib:Desk");
        assertEquals(api(VIEWS).request().post(Entity.json(copy)).getStatus(), 201);
        assertNotEquals(get(VIEWS + "standardlib:Desk").get("guid"), console.get("guid"));
        assertLocked(VIEWS + "standardlib:Console", console, "layout", "{\"columns\":2}");

        TestServer server = new TestServer("Demo", "P@ssw0rd", "", "localhost", "http", host.getUri().getPort(), null,
                null);
        server.login();
        assertEquals(server.getViewDefinition("standardlib:Console").getString("layout"), "{\"columns\":2}");
        assertTrue(server.getListViewDefinitionNames("standardlib").contains("standardlib:Desk"));
        assertEquals(server.getListViewDefinitionIdNames("standardlib").get(console.get("guid")), "standardlib:Console");
        assertEquals(server.getListViewDefinitionNames("otherbundle").size(), 0);

        assertEquals(command("view.command.RenameViewDefinitionCommand", "\"name\":\"standardlib:Desk\",\"newName\":"
                + "\"standardlib:Bench\"").getStatus(), 204);
        assertEquals(command("view.command.RevertViewDefinitionCommand", "\"viewDefinitionName\":\"standardlib:Bench\"")
                .getStatus(), 204);
        assertError(api(VIEWS + "standardlib:Bench").request().get(), 404, 1700);
        assertEquals(api(VIEWS + "standardlib:Console").request().delete().getStatus(), 200);
        String views = dataPage("view.datapage.ViewDefinitionDataPageQuery").toString();
        assertFalse(views.contains("standardlib:Console") || views.contains("standardlib:Bench"), views);
    }

    @Test
    public void theGeneratorWritesThePageClassOfAStoredViewAndItsRecordEditor() throws Exception {
        post(VIEWS, view("standardlib:Palette", COMPONENT + "ContainerViewComponentDefinition\",\"guid\":\"editor1\","
                + "\"type\":\"rx-record-editor\",\"propertiesByName\":{\"recordDefinitionName\":\"standardlib:Colour\"},"
                + "\"componentDefinitions\":[" + COMPONENT + "ViewComponentDefinition\",\"guid\":\"code1\",\"type\":"
                + "\"rx-character-field\",\"propertiesByName\":{\"label\":\"Code\",\"fieldId\":\"9\","
                + "\"enableMultiSelection\":\"false\"}}]},"));
        Path dir = Files.createTempDirectory("generated");
        CreateViewDefinitionSupportClass.main(new String[] { "localhost", "http", String.valueOf(host.getUri().getPort()),
                "Demo", "P@ssw0rd", "standardlib", "standardlib:Palette", "generated", "no-custom-controls", dir.toString() });
        String page = new String(Files.readAllBytes(dir.resolve("Palette.java")));
        assertTrue(page.contains("public class Palette extends BasePage {"), page);
        assertTrue(page.contains("VIEW_CLASS_GUID = \"" + get(VIEWS + "standardlib:Palette").get("guid") + "\";"), page);
        assertTrue(page.contains("return new RecordGridField(driver,\"grid1\",getListener());"), page);
        assertTrue(page.contains("return new Colour(driver,getListener());"), page);
        String editor = new String(Files.readAllBytes(dir.resolve("Paletteeditors").resolve("Colour.java")));
        assertTrue(editor.contains("return new TextField(driver,\"code1\",getListener());"), editor);
    }

    @Test
    public void ruleDefinitionsAreCreatedReadChangedRenamedListedAndReverted() {
        String rule = "{\"name\":\"standardlib:Notify\",\"recordDefinitionNames\":[\"standardlib:Colour\"],\"triggerEvent\":{"
                + "\"resourceType\":\"com.zaldetra.arsys.rx.services.rule.domain.RecordTriggerEvent\",\"eventTypes\":"
                + "[\"ON_CREATE\"],\"executionOrder\":1},\"actions\":[{\"resourceType\":\"com.zaldetra.arsys.rx.services."
                + "rule.domain.StartProcessInstanceAction\",\"processDefinitionName\":\"standardlib:Welcome\"}]}";
        assertEquals(post(RULES, rule).getStatus(), 201);
        Map<String, Object> notify = get(RULES + "standardlib:Notify");
        assertEquals(notify.get("triggerEvent").toString(), "{resourceType=com.zaldetra.arsys.rx.services.rule.domain."
                + "RecordTriggerEvent, eventTypes=[ON_CREATE], executionOrder=1}");
        assertLocked(RULES + "standardlib:Notify", notify, "isEnabled", true);
        assertEquals(dataPage("rule.datapage.RuleDefinitionDataPageQuery", "propertySelection", "name,isEnabled")
                .toString(), "[{name=standardlib:Notify, isEnabled=true}]");

        assertEquals(command("rule.command.RenameRuleDefinitionCommand", "\"name\":\"standardlib:Notify\",\"newName\":"
                + "\"standardlib:Alert\"").getStatus(), 204);
        assertError(api(RULES + "standardlib:Notify").request().get(), 404, 323);
        assertEquals(command("rule.command.RevertRuleDefinitionCommand", "\"ruleDefinitionName\":\"standardlib:Alert\"")
                .getStatus(), 204);
        assertEquals(api(RULES + "standardlib:Alert").request().delete().getStatus(), 404);
    }

    @Test
    public void namedListsAreDefinedChangedRenamedListedAndDrawTheirValuesFromRecordInstances() throws Exception {
        assertEquals(post(NAMED_LISTS, "{\"name\":\"standardlib:Colours\",\"recordDefinitionName\":\"standardlib:Colour\","
                + "\"labelFieldId\":8,\"valueFieldId\":9}").getStatus(), 201);
        assertEquals(values("standardlib:Colours"), "[{label=Blue, value=B}, {label=Green, value=G}, {label=Red, value=R}]");
        Map<String, Object> colours = get(NAMED_LISTS + "standardlib:Colours");
        assertLocked(NAMED_LISTS + "standardlib:Colours", colours, "labelFieldId", 9);
        assertError(api(NAMED_LISTS + "standardlib:Paints").request().put(Entity.json(colours)), 400, 12068);
        assertEquals(values("standardlib:Colours"), "[{label=B, value=B}, {label=G, value=G}, {label=R, value=R}]");
        assertEquals(dataPage("namedlist.datapage.NamedListDefinitionNamesDataPageQuery").toString(),
                "[standardlib:Colours]");
        assertEquals(((Map<?, ?>) ((List<?>) dataPage("namedlist.datapage.NamedListDefinitionDataPageQuery",
                "requireDependent", "true")).get(0)).get("guid"), colours.get("guid"));

        assertEquals(command("namedlist.command.RenameNamedListDefinitionCommand", "\"name\":\"standardlib:Colours\","
                + "\"newName\":\"standardlib:Paints\"").getStatus(), 204);
        TestServer server = new TestServer("Demo", "P@ssw0rd", "", "localhost", "http", host.getUri().getPort(), null,
                null);
        server.login();
        JSONArray paints = server.getNamedListData("standardlib", "standardlib:Paints");
        assertEquals(paints.length(), 3);
        assertEquals(paints.getJSONObject(2).getString("label") + paints.getJSONObject(2).getString("value"), "RR");
        assertEquals(command("namedlist.command.RevertNamedListDefinitionCommand", "\"namedListDefinitionName\":"
                + "\"standardlib:Paints\"").getStatus(), 204);
        assertError(api(NAMED_LISTS + "standardlib:Paints").request().get(), 404, 320);
        post(NAMED_LISTS, "{\"name\":\"standardlib:Reds\",\"recordDefinitionName\":\"standardlib:Colour\","
                + "\"labelFieldId\":8,\"valueFieldId\":9,\"queryCriteria\":\"'8' = \\\"Red\\\"\"}");
        assertEquals(values("standardlib:Reds"), "[{label=Red, value=R}]");
    }

    @Test
    public void definitionRulesRefuseMismatchedNamesDuplicatesAndQueriesTheyDoNotServe() {
        post(VIEWS, view("standardlib:Board", ""));
        Map<String, Object> board = get(VIEWS + "standardlib:Board");
        assertError(api(VIEWS + "standardlib:Other").request().put(Entity.json(board)), 400, 12067);
        assertError(post(VIEWS, view("standardlib:Board", "")), 500, 874);
        assertError(post(VIEWS, view("nobundle:Board", "")), 400, 12064);
        assertText(post(VIEWS, "{\"guid\":\"bare\",\"layout\":\"{}\"}"), 400, "viewDefinition.name may not be empty");
        assertText(api("rx/application/datapage").queryParam("dataPageType", APPLICATION + "view.datapage."
                + "ViewDefinitionDataPageQuery").request().get(), 400, "pageSize is missing from query parameters");
        post(VIEWS, view("standardlib:Shelf", ""));
        assertError(command("view.command.RenameViewDefinitionCommand", "\"name\":\"standardlib:Shelf\",\"newName\":"
                + "\"standardlib:Board\""), 500, 874);

        assertError(api("rx/application/datapage").queryParam("dataPageType", APPLICATION + "view.datapage."
                + "ViewDefinitionDataPageQuery").queryParam("pageSize", 5).queryParam("startIndex", 0).request().get(),
                400, 12099);
        assertError(dataPageResponse("view.datapage.ViewDefinitionDataPageQuery", "sortBy", "name"), 400, 12098);
        assertError(dataPageResponse("namedlist.datapage.NamedListDataPageQuery"), 400, 12097);
        assertError(dataPageResponse("namedlist.datapage.NamedListDataPageQuery", "namedlistdefinition",
                "standardlib:None"), 500, 320);
        assertError(dataPageResponse("namedlist.datapage.NamedListDefinitionNamesDataPageQuery", "name", "x"), 400,
                12098);
    }

    /** PUT of a changed copy: refused once the stored one has changed since, unless the lock is overridden. */
    private void assertLocked(String path, Map<String, Object> definition, String property, Object value) {
        definition.put(property, value);
        assertEquals(api(path).request().put(Entity.json(definition)).getStatus(), 200);
        assertError(api(path).request().put(Entity.json(definition)), 500, 874);
        assertEquals(api(path).request().header("Override-Optimistic-Lock", "true").put(Entity.json(definition))
                .getStatus(), 200);
        assertEquals(get(path).get(property), value);
    }

    private static String view(String name, String components) {
        return "{\"name\":\"" + name + "\",\"guid\":\"" + name + "\",\"layout\":\"{}\",\"componentDefinitions\":[" + components + COMPONENT
                + "ViewComponentDefinition\",\"guid\":\"grid1\",\"name\":\"Tints\",\"type\":\"rx-record-grid\","
                + "\"propertiesByName\":{\"recordDefinitionName\":\"standardlib:Colour\"}}]}";
    }

    private static String field(int id, String name) {
        return "{\"resourceType\":\"com.zaldetra.arsys.rx.standardlib.record.CharacterFieldDefinition\",\"id\":" + id
                + ",\"name\":\"" + name + "\",\"fieldOption\":\"OPTIONAL\"}";
    }

    private String values(String namedList) {
        return dataPage("namedlist.datapage.NamedListDataPageQuery", "namedlistdefinition", namedList).toString();
    }

    private Response post(String path, String json) {
        return api(path).request().post(Entity.json(json));
    }

    private Response command(String type, String properties) {
        return post("rx/application/command", "{\"resourceType\":\"" + APPLICATION + type + "\"," + properties + "}");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> get(String path) {
        WebTarget target = api(path.replaceFirst("\\?.*", ""));
        if (path.contains("?")) {
            String[] query = path.replaceFirst(".*\\?", "").split("=");
            target = target.queryParam(query[0], query[1]);
        }
        return target.request(MediaType.APPLICATION_JSON).get(Map.class);
    }

    private Response dataPageResponse(String type, String... predicates) {
        WebTarget target = api("rx/application/datapage").queryParam("dataPageType", APPLICATION + type)
                .queryParam("pageSize", -1).queryParam("startIndex", 0);
        for (int i = 0; i < predicates.length; i += 2) {
            target = target.queryParam(predicates[i], predicates[i + 1]);
        }
        return target.request(MediaType.APPLICATION_JSON).get();
    }

    private Object dataPage(String type, String... predicates) {
        return dataPageResponse(type, predicates).readEntity(Map.class).get("data");
    }

    private static void assertText(Response response, int status, String messageText) {
        assertEquals(response.getStatus(), status);
        assertEquals(response.readEntity(MESSAGES).get(0).get("messageText"), messageText);
    }

    private static void assertError(Response response, int status, int messageNumber) {
        assertEquals(response.getStatus(), status);
        assertEquals(response.readEntity(MESSAGES).get(0).get("messageNumber"), messageNumber);
    }
}
