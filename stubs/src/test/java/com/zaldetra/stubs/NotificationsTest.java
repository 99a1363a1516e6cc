package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.zaldetra.rx.test.framework.connection.TestServer;
import com.zaldetra.rx.test.framework.util.UserMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;

import org.testng.annotations.Test;

/** Telemetry notifications, the user messages they send, and the definition history. */
public class NotificationsTest extends HostTest {

    private static final String CONFIG = "rx/application/telemetry/notification/config";

    private static final GenericType<List<Map<String, Object>>> LIST = new GenericType<List<Map<String, Object>>>() {
    };

    @Test
    public void notificationsAreConfiguredPerDomainAndActionAndRecordedWhenTheyHappen() {
        Response created = api(CONFIG).request().post(Entity.json("{\"domain\":\"texttemplate\",\"action\":\"create\"}"));
        assertEquals(created.getLocation().getQuery(), "domain=texttemplate&action=create");
        assertEquals(api(CONFIG).queryParam("domain", "texttemplate").queryParam("action", "create").request()
                .get(Map.class).get("domain"), "texttemplate");
        assertEquals(api(CONFIG).request().put(Entity.json("{\"domain\":\"texttemplate\",\"action\":\"create\"}"))
                .getStatus(), 200);
        assertEquals(api(CONFIG).queryParam("domain", "texttemplate").queryParam("action", "delete").request().get()
                .getStatus(), 404);
        assertEquals(api(CONFIG).request().put(Entity.json("{\"domain\":\"texttemplate\",\"action\":\"delete\"}"))
                .getStatus(), 404);

        template("Welcome");
        api("rx/application/texttemplate/Welcome").request().delete(); // not configured: not notified
        List<Map<String, Object>> history = api("rx/application/telemetry/notification/history")
                .queryParam("domain", "texttemplate").request().get(LIST);
        assertEquals(history.size(), 1);
        assertEquals(history.get(0).get("action"), "create");
        assertEquals(history.get(0).get("receipents"), "Demo");
        assertTrue(api("rx/application/telemetry/notification/history").queryParam("action", "delete").request()
                .get(LIST).isEmpty());
    }

    @Test
    public void userMessagesReachTheirRecipientAndChangeState() throws Exception {
        api(CONFIG).request().post(Entity.json("{\"domain\":\"localizedstring\",\"action\":\"create\"}"));
        api("rx/application/localizedstrings/com.acme").queryParam("ownerType", "client").request()
                .post(Entity.json("{\"first\":\"1\",\"second\":\"2\"}"));
        String token = api("rx/authentication/loginrequest").request()
                .post(Entity.json("{\"userName\":\"Demo\",\"password\":\"P@ssw0rd\"}"), String.class);
        Map<?, ?> page = messages().request().header("Authorization", "AR-JWT " + token).get(Map.class);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) page.get("data");
        assertEquals(rows.get(0).get("7"), "0");
        assertTrue(messages().request().get(Map.class).get("totalSize").equals(page.get("totalSize")));
        assertEquals(messages().queryParam("20002", "Nobody").request().get(Map.class).get("totalSize"), 0);

        String id = (String) rows.get(0).get("1");
        assertEquals(command("{\"" + id + "\":\"Read\"}").getStatus(), 204);
        assertEquals(((List<Map<String, Object>>) messages().queryParam("1", id).request().get(Map.class).get("data"))
                .get(0).get("7"), "1");
        Response unknown = command("{\"UM999\":\"Dismissed\"}");
        assertEquals(unknown.getStatus(), 500);
        assertTrue(unknown.readEntity(String.class).contains("\"messageNumber\":302"));

        api(CONFIG).request().post(Entity.json("{\"domain\":\"localizedstring\",\"action\":\"update\"}"));
        api("rx/application/localizedstrings/com.acme").queryParam("ownerType", "client").request()
                .post(Entity.json("{\"first\":\"one\"}"));
        TestServer server = new TestServer("Demo", "P@ssw0rd", "", "localhost", "http", host.getUri().getPort(), null,
                null);
        server.login();
        UserMessage newest = server.getMostRecentUserMessage("Demo");
        assertEquals(newest.getRecipient(), "Demo");
        assertEquals(newest.getSubject(), "Notification: localizedstring update");
        assertEquals(server.getUserMessageBySubject("Demo", "Notification: localizedstring create").getDisplayId(),
                rows.get(0).get("1"));
        assertEquals(server.getUserMessageBySubject("Demo", "Notification: nothing"), null);
    }

    @Test
    public void theDefinitionHistoryListsTheChangesOfTheOtherJobs() {
        assertEquals(api("rx/application/record/recorddefinition").request().post(Entity.json("{\"resourceType\":"
                + "\"com.zaldetra.arsys.rx.services.record.domain.RegularRecordDefinition\",\"name\":\"standardlib:Note\","
                + "\"fieldDefinitions\":[]}")).getStatus(), 201);
        api("rx/application/command").request().post(Entity.json("{\"resourceType\":\"com.zaldetra.arsys.rx."
                + "application.record.command.RenameRecordDefinitionCommand\",\"name\":\"standardlib:Note\","
                + "\"newName\":\"standardlib:Memo\"}"));
        List<Map<String, Object>> records = (List<Map<String, Object>>) history().queryParam("objectType",
                "RECORD_DEFINITION").request().get(Map.class).get("data");
        assertEquals(records.stream().map(change -> change.get("operationType") + " " + change.get("name"))
                .collect(Collectors.toList()), Arrays.asList("MODIFY standardlib:Memo", "CREATE standardlib:Note"));
        api("rx/application/namedlist/namedlistdefinition").request().post(Entity.json("{\"name\":\"standardlib:Sizes\","
                + "\"recordDefinitionName\":\"standardlib:Memo\",\"labelFieldId\":8,\"valueFieldId\":1}"));
        Map<String, Object> namedList = ((List<Map<String, Object>>) history().queryParam("objectType", "NAMED_LIST")
                .request().get(Map.class).get("data")).get(0);
        assertEquals(namedList.get("operationType") + " " + namedList.get("name"), "CREATE standardlib:Sizes");
        api("rx/application/localizedstrings/com.acme").queryParam("locale", "fr").queryParam("ownerType", "client")
                .request().post(Entity.json("{\"title\":\"Billets\"}"));
        api("rx/application/localizedstrings/com.acme/title/fr").request().delete();
        List<Map<String, Object>> changes = (List<Map<String, Object>>) history().request().get(Map.class).get("data");
        assertEquals(changes.get(0).get("operationType"), "DELETE");
        assertEquals(changes.get(1).get("operationType"), "CREATE");
        assertEquals(changes.get(1).get("name"), "com.acme:title");
        assertEquals(changes.get(1).get("objectType"), "LOCALIZABLE_STRING");
        assertEquals(history().queryParam("operationType", "CREATE").queryParam("name", "com.acme:title").request()
                .get(Map.class).get("totalSize"), 1);
        assertTrue((Integer) history().queryParam("fromOperationTime", changes.get(1).get("operationTime"))
                .queryParam("toOperationTime", changes.get(0).get("operationTime")).request().get(Map.class)
                .get("totalSize") >= 2);
        assertEquals(history().queryParam("fromOperationTime", "2020-01-01T00:00:00.000Z")
                .queryParam("toOperationTime", "2020-12-31T00:00:00.000Z").request().get(Map.class).get("totalSize"), 0);
    }

    @Test
    public void theDefinitionHistoryQueryChecksItsParameters() {
        String from = "2020-02-01T00:00:00.000Z";
        String to = "2020-01-01T00:00:00.000Z";
        assertRefused(history().queryParam("fromOperationTime", from), 12117);
        assertRefused(history().queryParam("fromOperationTime", from).queryParam("toOperationTime", to), 12118);
        assertRefused(history().queryParam("colour", "red"), 12098);
        assertRefused(history().queryParam("operationType", "RENAME"), 12119);
        assertRefused(history().queryParam("objectType", "FORM"), 12120);
        assertRefused(history().queryParam("fromOperationTime", "yesterday").queryParam("toOperationTime", to), 12121);
    }

    private void template(String name) {
        api("rx/application/texttemplate").request()
                .post(Entity.json("{\"templateName\":\"" + name + "\",\"text\":\"Hello\"}"));
    }

    private WebTarget messages() {
        return api("rx/application/datapage").queryParam("dataPageType",
                "com.zaldetra.arsys.rx.application.usermessage.datapage.UserMessageDataPageQuery")
                .queryParam("propertySelection", "1,3,7,20000,20002").queryParam("sortBy", "-3")
                .queryParam("pageSize", -1).queryParam("startIndex", 0);
    }

    private Response command(String states) {
        return api("rx/application/command").request().post(Entity.json("{\"resourceType\":"
                + "\"com.zaldetra.arsys.rx.application.usermessage.command.UpdateStateOfUserMessagesCommand\","
                + "\"userMessageStateById\":" + states + "}"));
    }

    private WebTarget history() {
        return api("rx/application/datapage").queryParam("dataPageType",
                "com.zaldetra.arsys.rx.application.definitionhistory.datapage.DefinitionHistoryDataPageQuery")
                .queryParam("pageSize", 50).queryParam("startIndex", 0);
    }

    private static void assertRefused(WebTarget target, int messageNumber) {
        Response response = target.request().get();
        assertEquals(response.getStatus(), 400);
        assertEquals(response.readEntity(LIST).get(0).get("messageNumber"), messageNumber);
    }
}
