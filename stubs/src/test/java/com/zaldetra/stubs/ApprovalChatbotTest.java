package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;

import com.zaldetra.arsys.rx.application.record.datapage.RecordInstanceDataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.rx.test.framework.connection.TestServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.testng.annotations.Test;

/** The approval application's jobs and the chatbot list through the test framework's client, TestServer. */
public class ApprovalChatbotTest extends HostTest {

    private static final String COMMAND = "com.zaldetra.arsys.rx.approval.application.command.ApprovalServerCommand";

    private static final String SIGNATURES = "com.zaldetra.arsys.rx.approval.application.datapage.SignatureDetailDataPageQuery";

    private static final String LIB = "com.zaldetra.arsys.rx.standardlib.record.";

    @Test
    public void approveARequest() throws Exception {
        TestServer server = requests("A1", "Allen,Mary", "A2", "Allen");
        server.approveRequestByRequestId("standardlib", "A1");
        assertEquals(signatures("request", "A1"), "{Allen=Approved, Mary=Approved}");
        assertEquals(signatures("request", "A2"), "{Allen=Pending}");
    }

    @Test
    public void rejectARequest() throws Exception {
        requests("R1", "Allen,Mary").rejectRequestByRequestId("standardlib", "R1");
        assertEquals(signatures("request", "R1"), "{Allen=Rejected, Mary=Rejected}");
    }

    @Test
    public void holdARequest() throws Exception {
        requests("H1", "Allen").onHoldRequestByRequestId("standardlib", "H1");
        assertEquals(signatures("request", "H1"), "{Allen=On Hold}");
    }

    @Test
    public void reassignARequest() throws Exception {
        requests("S1", "Allen").reassignRequestByRequestId("standardlib", "S1", "Bob");
        assertEquals(signatures("request", "S1"), "{Bob=Pending}");
    }

    @Test
    public void onlyOpenSignaturesAreDecidedAndEachApproverSignsARequestOnce() throws Exception {
        TestServer server = requests("D1", "Dora,Dirk");
        server.onHoldRequestByRequestId("standardlib", "D1");
        server.approveRequestByRequestId("standardlib", "D1"); // the client approves the pending signatures only
        assertEquals(signatures("request", "D1"), "{Dirk=On Hold, Dora=On Hold}");
        String doras = id("D1", "Dora");
        command(server, "Approve", doras, null);
        assertEquals(signatures("approver", "Dora"), "{Dora=Approved}");
        assertRefused(server, () -> command(server, "Rejected", doras, null), 874);
        assertRefused(server, () -> command(server, "Approve", "SIG-none", null), 302);
        assertRefused(server, () -> command(server, "Sign", id("D1", "Dirk"), null), 874);
        assertRefused(server, () -> command(server, "Reassign", id("D1", "Dirk"), "Bob,Eve"), 874);
        assertRefused(server, () -> command(server, "Reassign", id("D1", "Dirk"), " "), 874);
        assertRefused(server, () -> command(server, "Create", "D1", "Eve,Dirk"), 874);
        assertEquals(signatures("request", "D1"), "{Dirk=On Hold, Dora=Approved}");
    }

    @Test
    public void commentsAreKeptWithTheRequestByTheApproverAndQuestionsAskOnePerson() throws Exception {
        requests("Q1", "Quinn");
        String quinns = id("Q1", "Quinn");
        assertEquals(note("Comment", quinns, null, " "), 874);
        assertEquals(note("Question", quinns, "Ann,Bob", "Why?"), 874);
        assertEquals(note("Comment", "SIG-none", null, "Hi"), 302);
        assertEquals(note("Question", quinns, "Ann", "Why?"), 0);
        assertEquals(note("Reassign", quinns, "Ann", "Ann knows"), 0);
        Map<?, ?> row = rows("request", "Q1").get(0);
        assertEquals(row.get("approver") + " " + row.get("status"), "Ann Pending");
        assertEquals(((List<?>) row.get("questions")).toString().replaceAll(", date=[^,}]*", ""), "[{by=Quinn, text=Why?, to=Ann}]");
        assertEquals(((List<?>) row.get("comments")).toString().replaceAll(", date=[^,}]*", ""), "[{by=Quinn, text=Ann knows}]");
    }

    /** Posts an approval command with a comment; the message number of its error, else 0. */
    private int note(String command, String signature, String assignee, String comment) {
        javax.ws.rs.core.Response response = api("rx/application/command").request().post(Entity.json("{\"resourceType\":\""
                + COMMAND + "\",\"command\":\"" + command + "\",\"requestID\":\"" + signature + "\",\"comment\":\"" + comment
                + "\"" + (assignee == null ? "" : ",\"assignToApprovers\":\"" + assignee + "\"") + "}"));
        return response.getStatus() < 300 ? 0 : (Integer) response.readEntity(List.class).stream().map(m -> ((Map<?, ?>) m)
                .get("messageNumber")).findFirst().get();
    }

    @Test
    public void listChatbotsIsRefusedAndItsQueryListsTheConfiguredChatbots() throws Exception {
        assertEquals(api("rx/application/record/recorddefinition").request().post(Entity.json("{\"resourceType\":"
                + "\"com.zaldetra.arsys.rx.services.record.domain.RegularRecordDefinition\",\"name\":\"Chatbot "
                + "Configuration\",\"fieldDefinitions\":[" + field(1770, "Name") + "," + field(61001, "Application")
                + "]}")).getStatus(), 201);
        for (String bot : new String[] { "Helper", "Greeter" }) {
            assertEquals(api("rx/application/record/recordinstance").request().post(Entity.json("{\"recordDefinition"
                    + "Name\":\"Chatbot Configuration\",\"fieldInstances\":{\"1770\":{\"id\":1770,\"value\":\"" + bot
                    + "\"},\"61001\":{\"id\":61001,\"value\":\"standardlib\"}}}")).getStatus(), 201);
        }
        try {
            client().getListChatbots();
            throw new AssertionError("the chatbot list was not refused");
        } catch (RxServicesException e) {
            assertEquals(e.getFirstMessageNum(), 403);
        }
        // the body behind the licence check, with the parameters the client sends
        Map<String, List<String>> query = new HashMap<>();
        query.put("dataPageType", Arrays.asList(RecordInstanceDataPageQuery.class.getName()));
        query.put("recorddefinition", Arrays.asList("Chatbot Configuration"));
        query.put("propertySelection", Arrays.asList("1770,61001,379"));
        query.put("pageSize", Arrays.asList("50"));
        query.put("startIndex", Arrays.asList("0"));
        DataPage page = (DataPage) Bodies.run(RecordInstanceDataPageQuery.class, "executeBody",
                new RecordInstanceDataPageQuery(new DataPageQueryParameters(query)), null);
        assertEquals(page.getData().toString(), "[{1770=Helper, 61001=standardlib, 379=ID000000000000001}, "
                + "{1770=Greeter, 61001=standardlib, 379=ID000000000000002}]");
    }

    /** A client signed in, after it asked the approvers for each record's signatures (record id, approvers...). */
    private TestServer requests(String... recordsAndApprovers) throws Exception {
        TestServer server = client();
        for (int i = 0; i < recordsAndApprovers.length; i += 2) {
            Map<String, String> params = new HashMap<>();
            params.put("command", "Create");
            params.put("formName", "standardlib:Claim");
            params.put("requestID", recordsAndApprovers[i]);
            params.put("assignToApprovers", recordsAndApprovers[i + 1]);
            server.postCommand(COMMAND, params);
        }
        return server;
    }

    private static void command(TestServer server, String command, String signature, String assignee)
            throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("formName", "AP:Signature");
        params.put("command", command);
        params.put("requestID", signature);
        if (assignee != null) {
            params.put("assignToApprovers", assignee);
        }
        server.postCommand(COMMAND, params);
    }

    /** The signatures matching the predicate, as approver=status. */
    private String signatures(String predicate, String value) {
        Map<String, Object> statuses = new TreeMap<>();
        for (Map<?, ?> row : rows(predicate, value)) {
            statuses.put(row.get("approver").toString(), row.get("status"));
        }
        return statuses.toString();
    }

    private String id(String request, String approver) {
        return rows("request", request, "approver", approver).get(0).get("signatureInstanceID").toString();
    }

    private List<Map<?, ?>> rows(String... predicates) {
        WebTarget target = api("rx/application/datapage").queryParam("dataPageType", SIGNATURES)
                .queryParam("pageSize", -1).queryParam("startIndex", 0);
        for (int i = 0; i < predicates.length; i += 2) {
            target = target.queryParam(predicates[i], predicates[i + 1]);
        }
        @SuppressWarnings("unchecked")
        List<Map<?, ?>> rows = (List<Map<?, ?>>) target.request(MediaType.APPLICATION_JSON).get(Map.class).get("data");
        return rows;
    }

    private static void assertRefused(TestServer server, Call call, int messageNumber) throws Exception {
        try {
            call.run();
            throw new AssertionError("not refused");
        } catch (RxServicesException e) {
            assertEquals(e.getFirstMessageNum(), 500);
            assertEquals(server.getLastStatus().get(0).getMessageNumber(), messageNumber);
        }
    }

    private interface Call {
        void run() throws Exception;
    }

    private static String field(int id, String name) {
        return "{\"resourceType\":\"" + LIB + "CharacterFieldDefinition\",\"id\":" + id + ",\"name\":\"" + name
                + "\",\"fieldOption\":\"REQUIRED\"}";
    }

    private TestServer client() throws Exception {
        TestServer server = new TestServer("Demo", "P@ssw0rd", "", "localhost", "http", host.getUri().getPort(), null,
                null);
        server.login();
        return server;
    }
}
