package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import com.zaldetra.arsys.rx.application.association.command.AssociateCommand;
import com.zaldetra.arsys.rx.application.association.command.DisassociateMultipleCommand;
import com.zaldetra.arsys.rx.application.record.datapage.RecordInstanceDataPageQuery;
import com.zaldetra.arsys.rx.services.association.domain.AssociateOperation;
import com.zaldetra.arsys.rx.services.association.domain.NodeSide;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.rx.test.framework.BaseRecordInstance;
import com.zaldetra.rx.test.framework.connection.ServerConnection;
import com.zaldetra.rx.test.framework.connection.TestServer;
import com.zaldetra.rx.test.framework.util.AssociationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.uri.UriComponent;
import org.json.JSONObject;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class AssociationTest extends HostTest {

    private static final String ASSOCIATION = "com.zaldetra.arsys.rx.application.association.";

    private static final String DEFINITIONS = "rx/application/association/associationdefinition/";

    private static final String PERSON = "standardlib:Person";

    private static final String PASSPORT = "standardlib:Passport";

    private static final GenericType<List<Map<String, Object>>> MESSAGES = new GenericType<List<Map<String, Object>>>() {
    };

    @BeforeClass
    public void defineRecords() {
        for (String name : new String[] { PERSON, PASSPORT }) {
            post("rx/application/record/recorddefinition", "{\"resourceType\":\"com.zaldetra.arsys.rx.services.record."
                    + "domain.RegularRecordDefinition\",\"name\":\"" + name + "\",\"fieldDefinitions\":[{\"resourceType\":"
                    + "\"com.zaldetra.arsys.rx.standardlib.record.CharacterFieldDefinition\",\"id\":8,\"name\":\"Name\","
                    + "\"fieldOption\":\"OPTIONAL\"}]}");
        }
    }

    @Test
    public void associationDefinitionsAreCreatedReadChangedRenamedListedAndReverted() {
        assertEquals(define("standardlib:Holds", "ONE_TO_ONE", "").getStatus(), 201);
        Map<String, Object> holds = get(DEFINITIONS + "standardlib:Holds");
        holds.put("description", "who holds which");
        assertEquals(api(DEFINITIONS + "standardlib:Holds").request().put(Entity.json(holds)).getStatus(), 200);
        assertError(api(DEFINITIONS + "standardlib:Holds").request().put(Entity.json(holds)), 500, 874);
        assertEquals(api(DEFINITIONS + "standardlib:Holds").request().header("Override-Optimistic-Lock", "true")
                .put(Entity.json(holds)).getStatus(), 200);
        assertEquals(get(DEFINITIONS + "standardlib:Holds").get("description"), "who holds which");

        assertEquals(command("{\"resourceType\":\"" + ASSOCIATION + "command.RenameAssociationDefinitionCommand\","
                + "\"name\":\"standardlib:Holds\",\"newName\":\"standardlib:Carries\"}").getStatus(), 204);
        assertError(api(DEFINITIONS + "standardlib:Holds").request().get(), 404, 493);
        assertTrue(dataPage("AssociationDefinitionDataPageQuery", "propertySelection", "name").toString()
                .contains("{name=standardlib:Carries}"));
        assertTrue(dataPage("AssociationNodeTreeDataPageQuery", "recorddefinition", PERSON).toString().contains(
                "{node={associationDefinitionName=standardlib:Carries, associationDefintionGuid=" + holds.get("guid")
                        + ", recordDefinitionName=standardlib:Passport, nodeSide=nodeB, nodeName=Document}, children=[]}"));

        assertEquals(command("{\"resourceType\":\"" + ASSOCIATION + "command.RevertAssociationDefinitionCommand\","
                + "\"associationDefinitionName\":\"standardlib:Carries\"}").getStatus(), 204);
        assertEquals(api(DEFINITIONS + "standardlib:Carries").request().delete().getStatus(), 404);
    }

    @Test
    public void associateAndDisassociateNeedALicenceAndTheirBodiesLinkAndUnlink() throws Exception {
        define("standardlib:Owns", "ONE_TO_MANY", "");
        String ann = create(PERSON, "Ann");
        String p1 = create(PASSPORT, "P1");
        String p2 = create(PASSPORT, "P2");
        assertEquals(command("{\"resourceType\":\"" + ASSOCIATION + "command.AssociateCommand\",\"associationDefinitionName"
                + "\":\"standardlib:Owns\",\"nodeAId\":\"" + ann + "\",\"nodeBId\":\"" + p1 + "\"}").getStatus(), 403);
        assertEquals(command("{\"resourceType\":\"" + ASSOCIATION + "command.DisassociateMultipleCommand\",\"association"
                + "DefinitionName\":\"standardlib:Owns\",\"nodeARecordInstanceIds\":[\"" + ann + "\"],"
                + "\"nodeBRecordInstanceIds\":[\"" + p1 + "\"]}").getStatus(), 403);

        for (String passport : new String[] { p1, p2 }) {
            AssociateCommand associate = new AssociateCommand();
            associate.setAssociationDefinitionName("standardlib:Owns");
            associate.setNodeAId(ann);
            associate.setNodeBId(passport);
            body(AssociateCommand.class, "execute_aroundBody0", associate);
        }
        assertEquals(linked("standardlib:Owns", ann, "nodeB"), "[{8=P1}, {8=P2}]");
        assertEquals(linked("standardlib:Owns", p2, "nodeA"), "[{8=Ann}]");

        DisassociateMultipleCommand disassociate = new DisassociateMultipleCommand();
        disassociate.setAssociationDefinitionName("standardlib:Owns");
        disassociate.setNodeARecordInstanceIds(Arrays.asList(ann));
        disassociate.setNodeBRecordInstanceIds(Arrays.asList(p1));
        body(DisassociateMultipleCommand.class, "executeBody", disassociate);
        assertEquals(linked("standardlib:Owns", ann, "nodeB"), "[{8=P2}]");
    }

    @Test
    public void theClientLinksInstancesItCreatesOrUpdatesAndListsThemByParentOrWithTheirAssociates() throws Exception {
        define("standardlib:Issued", "ONE_TO_MANY", "");
        define("standardlib:Has", "ONE_TO_ONE", "");
        String x1 = create(PASSPORT, "X1");
        String x2 = create(PASSPORT, "X2");
        String x3 = create(PASSPORT, "X3");
        TestServer server = new TestServer("Demo", "P@ssw0rd", "", "localhost", "http", host.getUri().getPort(), null,
                null);
        server.login();

        Person ann = new Person();
        ann.setFieldValue(8, "Ann");
        String annId = server.createRecordInstanceWithAssoc(ann, link("standardlib:Issued", x1, x2));
        server.updateRecordInstanceWithAssoc(new Person(server.getRecordInstance(PERSON, annId)),
                link("standardlib:Has", x1));
        String bobId = server.createRecordInstanceWithAssoc("standardlib",
                new JSONObject("{\"recordDefinitionName\":\"" + PERSON + "\",\"fieldInstances\":{\"8\":{\"id\":8,"
                        + "\"value\":\"Bob\"}}}"), Collections.emptyList());
        server.updateRecordInstanceWithAssoc("standardlib", PERSON, bobId, server.getRecordInstanceJSON(PERSON, bobId),
                link("standardlib:Has", x3));

        assertEquals(server.getRecordInstanceListByParent("standardlib:Issued", "standardlib", "8", annId,
                NodeSide.nodeB, "8", 1, 1).toString(), "[{8=X2}]");
        List<AssociationInfo> associations = server.getAssociationList(Arrays.asList("standardlib:Issued",
                "standardlib:Has"));
        assertEquals(associations.get(1).getGuid(), server.getAssociation("standardlib:Has").getGuid());
        assertEquals(associations.get(1).getNodeBId(), PASSPORT);

        // the listing needs a licence; the query's own body answers what the client asked, each person's passport
        List<URI> sent = new ArrayList<>();
        Field client = ServerConnection.class.getDeclaredField("client");
        client.setAccessible(true);
        ((Client) client.get(server)).register((ClientRequestFilter) request -> sent.add(request.getUri()));
        try {
            server.getRecordInstanceListWithAssoc("standardlib", PERSON, "8,standardlib:Has.Document.8",
                    "'standardlib:Has.Document.8' = \"X3\"", "8", 0, 10, associations.subList(1, 2));
            fail("the listing was not refused");
        } catch (RxServicesException e) {
            assertEquals(e.getFirstMessageNum(), 403);
        }
        Map<String, List<String>> query = new HashMap<>(UriComponent.decodeQuery(sent.get(0), true));
        String passport = "recordContext._associations." + associations.get(1).getGuid() + ".nodeB[0].8";
        assertEquals(query.get("propertySelection"), Arrays.asList("8," + passport));
        assertEquals(query.get("queryExpression"), Arrays.asList("${" + passport + "} = \"X3\""));
        assertEquals(((DataPage) body(RecordInstanceDataPageQuery.class, "executeBody", new RecordInstanceDataPageQuery(
                new DataPageQueryParameters(query)))).getData().toString(), "[{8=Bob, " + passport + "=X3}]");
        query.remove("queryExpression");
        String rows = ((DataPage) body(RecordInstanceDataPageQuery.class, "executeBody",
                new RecordInstanceDataPageQuery(new DataPageQueryParameters(query)))).getData().toString();
        assertTrue(rows.contains("{8=Ann, " + passport + "=X1}") && rows.contains("{8=Bob, " + passport + "=X3}"), rows);
    }

    @Test
    public void associationRulesRefuseBadDefinitionsAndLinksThatBreakTheCardinality() throws Exception {
        assertError(define("standardlib:Bad", "ONE_TO_ONE", ",\"nodeAKeys\":[379,1]"), 400, 12070);
        assertError(define("standardlib:Bad", "MANY_TO_MANY", ",\"shouldCascadeDelete\":true"), 400, 12001);
        assertError(define("nobundle:Bad", "ONE_TO_ONE", ""), 400, 12064);
        define("standardlib:Married", "ONE_TO_ONE", "");
        assertError(define("standardlib:Married", "ONE_TO_ONE", ""), 500, 874);

        String ann = create(PERSON, "Ann");
        String bob = create(PERSON, "Bob");
        String p1 = create(PASSPORT, "P1");
        AssociateCommand associate = new AssociateCommand();
        associate.setAssociationDefinitionName("standardlib:Married");
        associate.setNodeAId(ann);
        associate.setNodeBId(p1);
        body(AssociateCommand.class, "execute_aroundBody0", associate);
        body(AssociateCommand.class, "execute_aroundBody0", associate); // linking twice changes nothing
        associate.setNodeAId(bob);
        try {
            body(AssociateCommand.class, "execute_aroundBody0", associate);
            fail("a second partner was linked one to one");
        } catch (RxServicesException e) {
            assertEquals(e.getFirstMessageNum(), 12001);
        }
        associate.setNodeBId(bob); // a person is no passport
        try {
            body(AssociateCommand.class, "execute_aroundBody0", associate);
            fail("an instance of the wrong record definition was linked");
        } catch (RxServicesException e) {
            assertEquals(e.getFirstMessageNum(), 302);
        }
        assertEquals(linked("standardlib:Married", p1, "nodeA"), "[{8=Ann}]");
        assertEquals(api("rx/application/record/recordinstance/" + PERSON + "/" + ann).request().delete().getStatus(), 204);
        assertEquals(linked("standardlib:Married", p1, "nodeA"), "[]");
    }

    /** A record class as a test author writes one. */
    public static class Person extends BaseRecordInstance {

        public Person() {
            setRecordDefinitionName(PERSON);
        }

        public Person(RecordInstance recordInstance) {
            super(recordInstance);
        }

        @Override
        public String getBundleName() {
            return "standardlib";
        }
    }

    private static List<AssociateOperation> link(String associationDefinitionName, String... passports) {
        AssociateOperation operation = new AssociateOperation();
        operation.setAssociationDefinitionName(associationDefinitionName);
        operation.setNodeSide(NodeSide.nodeB);
        operation.setRecordInstanceIds(Arrays.asList(passports));
        return Arrays.asList(operation);
    }

    /** Runs a static body of the class behind its licence check (the UriInfo and JoinPoint it is given are unused). */
    private static Object body(Class<?> type, String name, Object target) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                try {
                    return method.invoke(null, method.getParameterCount() == 3 ? new Object[] { target, null, null }
                            : new Object[] { target, null });
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private Response define(String name, String cardinality, String more) {
        return post(DEFINITIONS, "{\"name\":\"" + name + "\",\"nodeAId\":\"" + PERSON + "\",\"nodeBId\":\"" + PASSPORT
                + "\",\"nodeAName\":\"Holder\",\"nodeBName\":\"Document\",\"cardinality\":\"" + cardinality
                + "\",\"nodeAKeys\":[379],\"nodeBKeys\":[379]" + more + "}");
    }

    private String create(String recordDefinitionName, String name) {
        return post("rx/application/record/recordinstance", "{\"recordDefinitionName\":\"" + recordDefinitionName
                + "\",\"fieldInstances\":{\"8\":{\"id\":8,\"value\":\"" + name + "\"}}}").getLocation().getPath()
                        .replaceFirst(".*/", "");
    }

    /** Field 8 of the instances on the side that are linked to the instance. */
    private String linked(String associationDefinitionName, String recordInstanceId, String nodeToQuery) {
        return dataPage("AssociationInstanceDataPageQuery", "associationDefinition", associationDefinitionName,
                "associatedRecordInstanceId", recordInstanceId, "nodeToQuery", nodeToQuery, "propertySelection", "8",
                "sortBy", "8").toString();
    }

    private Response post(String path, String json) {
        return api(path).request().post(Entity.json(json));
    }

    private Response command(String json) {
        return post("rx/application/command", json);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> get(String path) {
        return api(path).request(MediaType.APPLICATION_JSON).get(Map.class);
    }

    private Object dataPage(String type, String... predicates) {
        javax.ws.rs.client.WebTarget target = api("rx/application/datapage")
                .queryParam("dataPageType", ASSOCIATION + "datapage." + type).queryParam("pageSize", -1)
                .queryParam("startIndex", 0);
        for (int i = 0; i < predicates.length; i += 2) {
            target = target.queryParam(predicates[i], predicates[i + 1]);
        }
        return target.request(MediaType.APPLICATION_JSON).get(Map.class).get("data");
    }

    private static void assertError(Response response, int status, int messageNumber) {
        assertEquals(response.getStatus(), status);
        assertEquals(response.readEntity(MESSAGES).get(0).get("messageNumber"), messageNumber);
    }
}
