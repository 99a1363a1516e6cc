package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.process.ProcessService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.glassfish.jersey.media.multipart.file.StreamDataBodyPart;
import org.testng.annotations.Test;

public class ProcessTest extends HostTest {

    static final String DEFINITIONS = "rx/application/process/processdefinition/";

    private static final String INSTANCES = "rx/application/process/processinstance/";

    private static final String COMMANDS = "com.zaldetra.arsys.rx.application.process.command.";

    private static final String PAGES = "com.zaldetra.arsys.rx.application.process.datapage.";

    static final String DOMAIN = "com.zaldetra.arsys.rx.services.process.domain.";

    private static final GenericType<List<Map<String, Object>>> LIST = new GenericType<List<Map<String, Object>>>() {
    };

    @Test
    public void processDefinitionsGoThroughTheirResourceCommandsAndDataPages() {
        assertEquals(api(DEFINITIONS).request().post(Entity.json(definition("com.acme:Approve", "1"))).getStatus(), 201);
        String guid = (String) api(DEFINITIONS + "com.acme:Approve").request().get(Map.class).get("guid");
        assertTrue(guid.startsWith("rx-"));
        assertEquals(names(api(DEFINITIONS + "com.acme:Approve/inputparams").request().get(LIST)), List.of("ticket"));
        assertEquals(names(api(DEFINITIONS + "com.acme:Approve/outputparams").request().get(LIST)), List.of("decision"));
        assertEquals(api(DEFINITIONS + "com.acme:Approve").request()
                .put(Entity.json(definition("com.acme:Approve", "2"))).getStatusInfo().getFamily(),
                Response.Status.Family.SUCCESSFUL);
        assertEquals(api(DEFINITIONS + "com.acme:Other").request()
                .put(Entity.json(definition("com.acme:Approve", "3"))).getStatus(), 400);
        assertEquals(api(DEFINITIONS + "com.acme:Approve").queryParam("version", "2").request().get(Map.class)
                .get("guid"), guid);
        assertEquals(api(DEFINITIONS + "com.acme:Approve").queryParam("version", "1").request().get().getStatus(), 404);

        assertTrue(((List<?>) page("ProcessDefinitionDataPageQuery", "propertySelection", "name").get("data"))
                .contains(Map.of("name", "com.acme:Approve")));
        assertTrue(((List<?>) page("ProcessDefinitionDescriptorDataPageQuery").get("data"))
                .contains(Map.of("name", "com.acme:Approve", "guid", guid)));
        assertTrue(((List<?>) page("ProcessDefinitionErrorDescriptorDataPageQuery").get("data")).contains(Map.of("owner",
                "com.acme:Approve", "errors", List.of(Map.of("errorRef", "E1", "errorNum", 42, "errorType", "EXCEPTION")))));

        assertEquals(command("RenameProcessDefinitionCommand", "\"name\":\"com.acme:Approve\",\"newName\":\"com.acme:Ok\"")
                .getStatus(), 204);
        assertEquals(api(DEFINITIONS + "com.acme:Approve").request().get().getStatus(), 404);
        assertEquals(command("RevertProcessDefinitionCommand", "\"processDefinitionName\":\"com.acme:Ok\"").getStatus(), 204);
        assertEquals(api(DEFINITIONS + "com.acme:Ok").request().get().getStatus(), 404);
        api(DEFINITIONS).request().post(Entity.json(definition("com.acme:Gone", "1")));
        assertEquals(api(DEFINITIONS + "com.acme:Gone").request().delete().getStatusInfo().getFamily(),
                Response.Status.Family.SUCCESSFUL);
        assertEquals(api(DEFINITIONS + "com.acme:Gone").request().get().getStatus(), 404);
    }

    @Test
    public void processInstancesAreInspectedSignalledChangedAndCounted() {
        api(DEFINITIONS).request().post(Entity.json(definition("com.acme:Run", "1")));
        String first = start("com.acme:Run", "T1");
        String second = start("com.acme:Run", "T2");
        String third = start("com.acme:Run", "T3");
        Map<?, ?> started = instance("com.acme:Run", first);
        assertEquals(started.get("status"), "ACTIVE");
        assertEquals(started.get("contextKey"), "T1");
        List<?> entered = (List<?>) started.get("activities"); // Start left, Review waiting, End not reached
        assertEquals(entered.size(), 2);
        assertEquals(((Map<?, ?>) entered.get(1)).get("endTime"), null);

        assertEquals(command("SignalProcessInstanceCommand", "\"processCorrelation\":{\"resourceType\":\"" + DOMAIN
                + "AutomaticCorrelation\",\"processCorrelationId\":\"" + first
                + "\"},\"signalInputValues\":{\"decision\":\"yes\"}").getStatus(), 204);
        assertEquals(api(INSTANCES + "com.acme:Run/" + first + "/processOutputVariables").request().get(Map.class),
                Map.of("decision", "yes"));
        Map<?, ?> completed = instance("com.acme:Run", first);
        assertEquals(completed.get("status"), "COMPLETED");
        assertEquals(((List<?>) completed.get("activities")).size(), 3); // the boundary event not entered
        assertEquals(((Map<?, ?>) ((List<?>) completed.get("activities")).get(1)).get("endTime"), completed.get("endTime"));

        client.register(MultiPartFeature.class);
        FormDataMultiPart form = new FormDataMultiPart().field("commandInstance", "{\"resourceType\":\"" + COMMANDS
                + "SignalProcessInstanceCommand\",\"processCorrelation\":{\"resourceType\":\"" + DOMAIN
                + "CustomCorrelation\",\"processDefinitionName\":\"com.acme:Run\",\"callbackKeyValues\":{\"ticket\":\"T2\"}}}");
        form.bodyPart(new StreamDataBodyPart("evidence",
                new ByteArrayInputStream("signed".getBytes(StandardCharsets.UTF_8)), "evidence.txt"));
        assertEquals(api("rx/application/command").request().post(Entity.entity(form, form.getMediaType())).getStatus(), 204);
        assertEquals(api(INSTANCES + "attachment/com.acme:Run/" + second + "/evidence").request().get(String.class), "signed");

        assertEquals(command("UpdateProcessInstanceContextCommand", instanceFields(third)
                + ",\"processVariables\":{\"decision\":\"later\"}").getStatus(), 204);
        assertEquals(instance("com.acme:Run", third).get("processVariables"), Map.of("ticket", "T3", "decision", "later"));
        ServiceLocator.getProcessService().suspendProcessInstance(third, "com.acme:Run");
        assertEquals(instance("com.acme:Run", third).get("status"), "SUSPENDED");
        assertEquals(command("ActivateProcessInstanceCommand", instanceFields(third)).getStatus(), 204);
        assertEquals(instance("com.acme:Run", third).get("status"), "ACTIVE");
        assertEquals(command("CancelProcessInstanceCommand", instanceFields(third) + ",\"cancelReason\":\"dup\"")
                .getStatus(), 204);
        assertEquals(instance("com.acme:Run", third).get("cancelReason"), "dup");

        Map<?, ?> latest = page("ProcessInstanceDataPageQuery", "processDefinitionName", "com.acme:Run", "status",
                "COMPLETED", "sortBy", "-contextKey", "pageSize", "1", "propertySelection", "instanceId,status");
        assertEquals(latest.get("totalSize"), 3);
        assertEquals(latest.get("data"), List.of(Map.of("instanceId", third, "status", "COMPLETED")));
        assertTrue(((List<?>) page("ProcessInstanceCountsByStatusDataPageQuery", "processDefinitionName", "com.acme:Run")
                .get("data")).contains(Map.of("status", "COMPLETED", "count", 3)));
    }

    @Test
    public void whatIsMissingOrFinishedIsRefused() {
        api(DEFINITIONS).request().post(Entity.json(definition("com.acme:Once", "1")));
        Response taken = api(DEFINITIONS).request().post(Entity.json(definition("com.acme:Once", "1")));
        assertEquals(taken.readEntity(LIST).get(0).get("messageNumber"), 874);
        Response missing = api(DEFINITIONS + "com.acme:None").request().get();
        assertEquals(missing.getStatus(), 404);
        assertEquals(missing.readEntity(LIST).get(0).get("messageNumber"), 901);

        String id = start("com.acme:Once", "T1");
        Response elsewhere = api(INSTANCES + "com.acme:Other/" + id).request().get();
        assertEquals(elsewhere.getStatus(), 404);
        assertEquals(elsewhere.readEntity(LIST).get(0).get("messageNumber"), 909);
        assertEquals(api(INSTANCES + "attachment/com.acme:Once/" + id + "/ticket").request().get().getStatus(), 204);
        assertEquals(command("CancelProcessInstanceCommand", "\"processDefinitionName\":\"com.acme:Once\","
                + "\"processInstanceId\":\"" + id + "\"").getStatus(), 204);
        String signal = "\"processCorrelation\":{\"resourceType\":\"" + DOMAIN
                + "AutomaticCorrelation\",\"processCorrelationId\":\"" + id + "\"}";
        assertEquals(command("SignalProcessInstanceCommand", signal).readEntity(LIST).get(0).get("messageNumber"), 909);
        Response activated = command("ActivateProcessInstanceCommand",
                "\"processDefinitionName\":\"com.acme:Once\",\"processInstanceId\":\"" + id + "\"");
        assertEquals(activated.readEntity(LIST).get(0).get("messageNumber"), 874);
    }

    @Test
    public void theInstanceDataPageFiltersSortsAndPagesWhatWasStarted() throws Exception {
        api(DEFINITIONS).request().post(Entity.json(definition("com.acme:Page", "1")));
        start("com.acme:Page", "B");
        String before = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString();
        Thread.sleep(5);
        start("com.acme:Page", "A");
        start("com.acme:Page", "C");
        assertEquals(contextKeys(page("ProcessInstanceDataPageQuery", "owner", "com.acme:Page", "sortBy", "contextKey")),
                List.of("A", "B", "C"));
        assertEquals(contextKeys(page("ProcessInstanceDataPageQuery", "processDefinitionName", "com.acme:Page",
                "startedAfter", before, "sortBy", "-contextKey")), List.of("C", "A"));
        Map<?, ?> second = page("ProcessInstanceDataPageQuery", "owner", "com.acme:Page", "contextKey", "C",
                "startIndex", "1");
        assertEquals(second.get("totalSize"), 1);
        assertEquals(second.get("data"), List.of());
        Map<?, ?> count = page("ProcessInstanceDataPageQuery", "owner", "com.acme:Page", "pageSize", "0");
        assertEquals(count.get("totalSize"), 3);
        assertEquals(count.get("data"), List.of());
        assertEquals(page("ProcessInstanceCountsByStatusDataPageQuery", "owner", "com.acme:Page", "status", "ACTIVE")
                .get("data"), List.of(Map.of("status", "ACTIVE", "count", 3), Map.of("status", "SUSPENDED", "count", 0),
                        Map.of("status", "ERRORED", "count", 0), Map.of("status", "COMPLETED", "count", 0)));
    }

    /** A definition with one input (the context key), one output and an error event on its user task. */
    static String definition(String name, String version) {
        String field = "{\"resourceType\":\"com.zaldetra.arsys.rx.standardlib.record.CharacterFieldDefinition\",\"name\":\"";
        return "{\"name\":\"" + name + "\",\"guid\":\"rx-" + name + "\",\"version\":\"" + version
                + "\",\"contextKeyParam\":\"ticket\","
                + "\"inputParams\":[" + field + "ticket\",\"id\":1001}],\"outputParams\":[" + field + "decision\",\"id\":1002}],"
                + "\"flowElements\":[{\"resourceType\":\"" + DOMAIN + "StartEventDefinition\",\"guid\":\"s\",\"name\":\"Start\"},"
                + "{\"resourceType\":\"" + DOMAIN + "UserTaskDefinition\",\"guid\":\"r\",\"name\":\"Review\","
                + "\"recordDefinitionName\":\"com.acme:Ticket\"},"
                + "{\"resourceType\":\"" + DOMAIN + "BoundaryEventDefinition\",\"guid\":\"f\",\"name\":\"Failed\","
                + "\"attachedToNode\":\"Review\","
                + "\"event\":{\"resourceType\":\"" + DOMAIN + "ErrorEventDefinition\",\"errorRef\":\"E1\",\"errorNum\":42,\"errorType\":\"EXCEPTION\"}},"
                + "{\"resourceType\":\"" + DOMAIN + "EndEventDefinition\",\"guid\":\"e\",\"name\":\"End\"}]}";
    }

    /** Starts an instance through the host's ProcessService, as another bundle would. */
    private static String start(String definition, String ticket) {
        ProcessService processService = ServiceLocator.getProcessService();
        return processService.startProcessInstanceWithParameterNameValues(definition, Map.of("ticket", ticket));
    }

    private Map<?, ?> instance(String definition, String id) {
        return api(INSTANCES + definition + "/" + id).request().get(Map.class);
    }

    private static String instanceFields(String id) {
        return "\"processDefinitionName\":\"com.acme:Run\",\"processInstanceId\":\"" + id + "\"";
    }

    private Response command(String command, String fields) {
        return api("rx/application/command").request()
                .post(Entity.json("{\"resourceType\":\"" + COMMANDS + command + "\"," + fields + "}"));
    }

    /** A data page of the query, all rows from the start unless the name/value pairs say otherwise. */
    private Map<?, ?> page(String query, String... parameters) {
        javax.ws.rs.client.WebTarget target = api("rx/application/datapage").queryParam("dataPageType", PAGES + query);
        Map<String, String> values = new java.util.HashMap<>(Map.of("pageSize", "-1", "startIndex", "0"));
        for (int i = 0; i < parameters.length; i += 2) {
            values.put(parameters[i], parameters[i + 1]);
        }
        for (Map.Entry<String, String> value : values.entrySet()) {
            target = target.queryParam(value.getKey(), value.getValue());
        }
        return target.request().get(Map.class);
    }

    private static List<Object> names(List<Map<String, Object>> rows) {
        return rows.stream().map(row -> row.get("name")).collect(Collectors.toList());
    }

    private static List<Object> contextKeys(Map<?, ?> page) {
        return ((List<?>) page.get("data")).stream().map(row -> ((Map<?, ?>) row).get("contextKey"))
                .collect(Collectors.toList());
    }
}
