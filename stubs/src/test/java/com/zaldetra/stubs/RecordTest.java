package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.application.record.datapage.RecordInstanceDataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.RxBundle;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.arsys.rx.services.record.domain.StorageType;
import com.zaldetra.rx.test.framework.BaseRecordInstance;
import com.zaldetra.rx.test.framework.connection.TestServer;
import com.zaldetra.rx.test.framework.util.CreateRecordDefinitionSupportClass;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.tools.ToolProvider;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.glassfish.jersey.media.multipart.file.StreamDataBodyPart;
import org.testng.annotations.Test;

public class RecordTest extends HostTest {

    private static final String RECORD = "com.zaldetra.arsys.rx.application.record.";

    private static final String LIB = "com.zaldetra.arsys.rx.standardlib.record.";

    private static final String REGULAR = "com.zaldetra.arsys.rx.services.record.domain.RegularRecordDefinition";

    private static final String DEFINITIONS = "rx/application/record/recorddefinition/";

    private static final String INSTANCES = "rx/application/record/recordinstance/";

    private static final GenericType<List<Map<String, Object>>> MESSAGES = new GenericType<List<Map<String, Object>>>() {
    };

    @Test
    public void recordDefinitionsAreCreatedReadChangedRenamedListedAndDeleted() {
        assertEquals(define("standardlib:Ticket", field("Character", 8, "Title", "REQUIRED")).getStatus(), 201);
        assertEquals(post(DEFINITIONS, "{\"resourceType\":\"" + REGULAR + "\",\"name\":\"standardlib:Incident\","
                + "\"inheritanceDescriptor\":{\"parentRecordDefinitionName\":\"standardlib:Ticket\"}}").getStatus(), 201);
        Map<String, Object> ticket = get(DEFINITIONS + "standardlib:Ticket");
        ticket.put("description", "Tickets");
        assertEquals(api(DEFINITIONS + "standardlib:Ticket").request().put(Entity.json(ticket)).getStatus(), 200);
        assertError(api(DEFINITIONS + "standardlib:Incident").request().put(Entity.json(ticket)), 400, 12066);
        assertEquals(api(DEFINITIONS + "0").queryParam("copyFrom", "standardlib:Ticket").request().get(Map.class)
                .get("description"), "Tickets");

        assertEquals(api(DEFINITIONS + "standardlib:Ticket/convertfieldtype/8/Integer").request()
                .put(Entity.json("")).getStatus(), 200);
        Map<String, Object> converted = get(DEFINITIONS + "standardlib:Ticket");
        assertEquals(converted.get("description"), "Tickets");
        assertEquals(fields(converted).get(0).get("resourceType"), LIB + "IntegerFieldDefinition");
        assertEquals(fields(converted).get(0).get("fieldOption"), "REQUIRED");

        assertTrue(names(dataPage("RecordDefinitionDataPageQuery", "propertySelection", "name"))
                .containsAll(Arrays.asList("standardlib:Incident", "standardlib:Ticket")));
        assertEquals(names(dataPage("RecordDefinitionInheritanceDataPageQuery", "recorddefinition", "standardlib:Ticket")),
                Arrays.asList("standardlib:Incident"));

        assertEquals(command("{\"resourceType\":\"" + RECORD + "command.RenameRecordDefinitionCommand\","
                + "\"name\":\"standardlib:Ticket\",\"newName\":\"standardlib:Case\"}").getStatus(), 204);
        assertEquals(api(DEFINITIONS + "standardlib:Ticket").request().get().getStatus(), 404);
        assertEquals(get(DEFINITIONS + "standardlib:Case").get("name"), "standardlib:Case");
        assertEquals(command("{\"resourceType\":\"" + RECORD + "command.RevertRecordDefinitionCommand\","
                + "\"recordDefinitionName\":\"standardlib:Incident\"}").getStatus(), 204);
        assertEquals(api(DEFINITIONS + "standardlib:Case").request().delete().getStatus(), 200);
        assertFalse(names(dataPage("RecordDefinitionDataPageQuery")).contains("standardlib:Case"));
        assertFalse(names(dataPage("RecordDefinitionDataPageQuery")).contains("standardlib:Incident"));
    }

    @Test
    public void recordInstancesAreCreatedImportedReadUpdatedAndDeleted() {
        define("standardlib:Order", field("Character", 8, "Title", "REQUIRED"), field("Integer", 9, "Count", "OPTIONAL"));
        Response created = post(INSTANCES, instance("standardlib:Order", "", "\"8\":{\"id\":8,\"value\":\"Pens\"}"));
        assertEquals(created.getStatus(), 201);
        String id = created.getLocation().getPath().replaceFirst(".*/", "");
        Response imported = api(INSTANCES).request().header("Import-Options", "true")
                .post(Entity.json(instance("standardlib:Order", "\"id\":\"IDOLD7\",", "\"8\":{\"id\":8,\"value\":\"Ink\"}")));
        assertTrue(imported.getLocation().getPath().endsWith("standardlib:Order/IDOLD7"));

        assertEquals(api(INSTANCES + "standardlib:Order/" + id).request() // the path names the definition
                .put(Entity.json(instance("standardlib:Nothing", "", "\"9\":{\"id\":9,\"value\":\"4\"}"))).getStatus(), 204);
        Map<String, Object> order = get(INSTANCES + "standardlib:Order/" + id);
        assertEquals(value(order, 8), "Pens");
        assertEquals(value(order, 9), "4");
        assertEquals(value(order, 379), id);
        assertEquals(value(get(INSTANCES + "standardlib:Order/IDOLD7"), 8), "Ink");

        assertEquals(api(INSTANCES + "standardlib:Order/" + id).request().delete().getStatus(), 204);
        assertError(api(INSTANCES + "standardlib:Order/" + id).request().get(), 404, 302);
        assertError(post(INSTANCES, instance("standardlib:Order", "", "\"9\":{\"id\":9,\"value\":\"4\"}")), 500, 442);
        assertError(post(INSTANCES, instance("standardlib:Nothing", "", "\"8\":{\"id\":8,\"value\":\"x\"}")), 404, 303);
    }

    @Test
    public void listingRecordInstancesNeedsALicenceAndItsBodyPagesAndSorts() throws Exception {
        define("standardlib:Pen", field("Character", 8, "Colour", "OPTIONAL"), field("Character", 9, "Size", "OPTIONAL"));
        for (String pen : new String[] { "red,S", "blue,L", "green,L", "black,L" }) {
            post(INSTANCES, instance("standardlib:Pen", "", "\"8\":{\"id\":8,\"value\":\"" + pen.split(",")[0]
                    + "\"},\"9\":{\"id\":9,\"value\":\"" + pen.split(",")[1] + "\"}"));
        }
        Response refused = api("rx/application/datapage").queryParam("dataPageType", RECORD + "datapage.RecordInstanceDataPageQuery")
                .queryParam("recorddefinition", "standardlib:Pen").queryParam("pageSize", 2).queryParam("startIndex", 0)
                .request().get();
        assertEquals(refused.getStatus(), 403);

        DataPage page = listPens("recorddefinition", "standardlib:Pen", "propertySelection", "8", "sortBy", "-8", "9", "L", "startIndex", "1", "pageSize", "2");
        assertEquals(page.getTotalSize().intValue(), 3);
        assertEquals(page.getData().toString(), "[{8=blue}, {8=black}]");
        assertEquals(listPens("recorddefinition", "standardlib:Pen", "queryExpression", "'8'=\"red\"", "startIndex", "0", "pageSize", "0").getTotalSize()
                .intValue(), 1);
    }

    @Test
    public void aQueryExpressionKeepsTheRowsItsTermsMatchAndAnUnreadableOneIsRefused() {
        List<Map<String, String>> rows = Arrays.asList(Map.of("8", "red", "9", "12"), Map.of("8", "blue", "9", "3"),
                Map.of("8", "green"));
        assertEquals(kept(rows, "'8' = \"red\""), "[red]");
        assertEquals(kept(rows, "'9' < 5"), "[blue]");
        assertEquals(kept(rows, "'9' >= 3 AND '9' <= 12"), "[red, blue]");
        assertEquals(kept(rows, "'9' > 3 OR '8' LIKE \"%ee%\""), "[red, green]");
        assertEquals(kept(rows, "'9' = $NULL$"), "[green]");
        assertEquals(kept(rows, "'8' != \"red\" AND '9' != $NULL$"), "[blue]");
        assertEquals(kept(rows, "'8' = \"red\" OR '8' = \"blue\" AND '9' = $NULL$"), "[red]");
        assertEquals(kept(rows, "NOT ('8' = \"red\" OR '8' LIKE \"b%\")"), "[green]");
        for (String unreadable : new String[] { "'8' =", "'8' == \"red\"", "('8' = \"red\"", "'8' = red",
                "'8' = \"red\" '9'" }) {
            try {
                kept(rows, unreadable);
                throw new AssertionError("read: " + unreadable);
            } catch (Refusal e) {
                assertEquals(e.getStatus(), 400);
            }
        }
    }

    private static String kept(List<Map<String, String>> rows, String expression) {
        return rows.stream().filter(row -> StandInQueries.parse(expression).test(row::get)).map(row -> row.get("8"))
                .collect(Collectors.toList()).toString();
    }

    @Test
    public void attachmentsAreStoredWithTheirInstanceReadAndDeleted() throws Exception {
        define("standardlib:Claim", field("Character", 8, "Title", "OPTIONAL"), field("Attachment", 20, "Receipt", "OPTIONAL"));
        client.register(MultiPartFeature.class);
        byte[] receipt = { 'r', 0, (byte) 0xff, 7 };
        Response created = api(INSTANCES).request().post(multipart(
                instance("standardlib:Claim", "", "\"8\":{\"id\":8,\"value\":\"Taxi\"}"), "20", receipt));
        assertEquals(created.getStatus(), 201);
        String path = "standardlib:Claim/" + created.getLocation().getPath().replaceFirst(".*/", "");
        String attachment = "rx/application/record/attachment/" + path + "/20";
        assertEquals(api(attachment).request(MediaType.APPLICATION_OCTET_STREAM).get(byte[].class), receipt);

        byte[] corrected = { 'c', 1 };
        assertEquals(api(INSTANCES + path).request().put(multipart(
                instance("standardlib:Claim", "", "\"8\":{\"id\":8,\"value\":\"Bus\"}"), "20", corrected)).getStatus(), 204);
        assertEquals(api(attachment).request(MediaType.APPLICATION_OCTET_STREAM).get(byte[].class), corrected);
        assertEquals(value(get(INSTANCES + path), 8), "Bus");
        assertError(api(INSTANCES + path).request().put(multipart(instance("standardlib:Claim", "",
                "\"8\":{\"id\":8,\"value\":\"Train\"}"), "8", corrected)), 500, 12037);
        assertError(api(INSTANCES).request().post(multipart(instance("standardlib:Claim", "", ""), "8", corrected)), 500,
                12037);
        assertEquals(value(get(INSTANCES + path), 8), "Bus");
        assertEquals(listPens("recorddefinition", "standardlib:Claim", "startIndex", "0", "pageSize", "0").getTotalSize()
                .intValue(), 1);

        assertEquals(api(attachment).request().delete().getStatus(), 204);
        assertEquals(api(attachment).request().get().getStatus(), 204);
        assertError(api("rx/application/record/attachment/" + path).request().post(multipart(null, "8", corrected)),
                500, 12037);
    }

    @Test
    public void theStandardLibraryFieldTypesAndEachStorageTypeReadBackWithItsDefaultFieldDefinition() {
        Map<String, Object> types = dataPage("FieldTypeDataPageQuery");
        assertEquals(types.get("totalSize"), 1);
        assertEquals(rows(types).get(0).get("fieldTypeName"), "standardlib:BooleanFieldType");
        assertEquals(rows(types).get(0).get("fieldDefinitionType"), LIB + "BooleanFieldDefinition");

        List<String> storageTypes = Arrays.asList("Character", "LocalizedCharacter", "Selection", "Integer", "Real",
                "Decimal", "DateTime", "DateOnly", "TimeOnly", "Attachment");
        String[] fields = new String[storageTypes.size() + 1];
        for (int i = 0; i < storageTypes.size(); i++) {
            fields[i] = field(storageTypes.get(i), 100 + i, storageTypes.get(i), "OPTIONAL");
        }
        fields[2] = fields[2].replace("}", ",\"optionNamesById\":{\"0\":\"Low\",\"1\":\"High\"}}");
        fields[storageTypes.size()] = field("Boolean", 200, "Done", "OPTIONAL");
        assertEquals(define("standardlib:Everything", fields).getStatus(), 201);

        List<Map<String, Object>> read = fields(get(DEFINITIONS + "standardlib:Everything"));
        for (int i = 0; i < storageTypes.size(); i++) {
            assertEquals(read.get(i).get("resourceType"), RxBundle.getDefaultFieldDefinitionClass(
                    StorageType.class.getPackage().getName() + "." + storageTypes.get(i) + "FieldStorageType").getName());
            assertEquals(read.get(i).get("name"), storageTypes.get(i));
        }
        assertEquals(read.get(2).get("optionNamesById").toString(), "{0=Low, 1=High}");
        assertEquals(read.get(storageTypes.size()).get("resourceType"), LIB + "BooleanFieldDefinition");
    }

    @Test
    public void recordRulesRefuseBadNamesUnknownFieldsStaleCopiesAndUnknownTypes() throws Exception {
        assertError(define("standardlib:Bad/Name"), 500, 12059);
        assertError(define("nobundle:Order"), 500, 12059);
        define("standardlib:Memo", field("Character", 8, "Text", "OPTIONAL"));
        assertError(define("standardlib:Memo"), 500, 874);
        Response missing = api(DEFINITIONS + "standardlib:Nope").request().get();
        assertEquals(missing.getStatus(), 404);
        assertEquals(missing.readEntity(MESSAGES).get(0).get("messageText"), "Record definition not found.");
        assertError(post(INSTANCES, instance("standardlib:Memo", "", "\"77\":{\"id\":77,\"value\":\"x\"}")), 500, 874);

        Map<String, Object> memo = get(DEFINITIONS + "standardlib:Memo");
        memo.put("lastUpdateTime", 1);
        assertError(api(DEFINITIONS + "standardlib:Memo").request().put(Entity.json(memo)), 500, 874);
        assertEquals(api(DEFINITIONS + "standardlib:Memo").request().header("Override-Optimistic-Lock", "true")
                .put(Entity.json(memo)).getStatus(), 200);
        assertError(api(DEFINITIONS + "standardlib:Memo/convertfieldtype/8/Colour").request().put(Entity.json("")),
                500, 12058);
        assertError(api(DEFINITIONS + "standardlib:Memo/convertfieldtype/9/Integer").request().put(Entity.json("")),
                500, 874);
        try {
            listPens("startIndex", "0", "pageSize", "1");
            throw new AssertionError("a listing without recorddefinition was not refused");
        } catch (RxConstraintViolationException e) {
            assertEquals(e.getRequestMessages().first().getMessageNumber(), 12097);
        }
    }

    @Test
    public void theClientReadsRecordDefinitionsAndTheGeneratorWritesAClassThatCompiles() throws Exception {
        define("standardlib:Shipment", field("Character", 8, "Carrier", "REQUIRED"), field("Integer", 9, "Parcels",
                "OPTIONAL"), field("DateTime", 10, "Sent", "OPTIONAL"), field("Boolean", 11, "Insured", "OPTIONAL"),
                field("Attachment", 12, "Label", "OPTIONAL"), field("Selection", 13, "Speed", "OPTIONAL")
                        .replace("}", ",\"optionNamesById\":{\"0\":\"Slow\",\"1\":\"Fast\"}}"));
        TestServer server = client();
        assertEquals(server.getRecordDefinition("standardlib:Shipment").getJSONArray("fieldDefinitions").length(), 6);
        assertTrue(server.getListRecordDefinitionNames("standardlib").contains("standardlib:Shipment"));

        Path dir = Files.createTempDirectory("generated");
        CreateRecordDefinitionSupportClass.main(new String[] { "localhost", "http", String.valueOf(host.getUri()
                .getPort()), "Demo", "P@ssw0rd", "standardlib", "standardlib:Shipment", "generated", dir.toString() });
        Path source = dir.resolve("ShipmentRecordInstance.java");
        assertTrue(new String(Files.readAllBytes(source)).contains("public static int Carrier = 8;"));
        assertEquals(ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), "-cp",
                System.getProperty("java.class.path"), source.toString()), 0);
    }

    @Test
    public void aTestAuthorsRecordClassGoesThroughTheClientWithAttachments() throws Exception {
        define("standardlib:Parcel", field("Character", 8, "Contents", "REQUIRED"), field("Attachment", 20, "Label",
                "OPTIONAL"));
        TestServer server = client();
        Parcel parcel = new Parcel();
        parcel.setFieldValue(8, "Books");
        String id = server.createRecordInstance(parcel);
        RecordInstance fetched = server.getRecordInstance(Parcel.RECORD_NAME, id);
        Parcel read = new Parcel(fetched);
        assertEquals(read.getFieldValue(8), "Books");
        read.setFieldValue(8, "Maps");
        assertEquals(fetched.getFieldValue(8), "Books"); // the copy holds field instances of its own
        server.updateRecordInstance(read);
        assertEquals(server.getRecordInstanceJSON(Parcel.RECORD_NAME, id).getJSONObject("fieldInstances")
                .getJSONObject("8").getString("value"), "Maps");

        Parcel old = new Parcel();
        old.setId("IDIMPORTED1");
        old.setFieldValue(8, "Letters");
        assertEquals(server.importRecordInstance(old), "IDIMPORTED1");
        server.deleteRecordInstance(Parcel.RECORD_NAME, "IDIMPORTED1");
        try {
            server.getRecordInstanceList(Parcel.RECORD_NAME, "standardlib", "8", null, null, 0, 10);
            throw new AssertionError("the listing was not refused");
        } catch (RxServicesException e) {
            assertEquals(e.getFirstMessageNum(), 403);
        }
        try {
            server.createRecordInstance(new Parcel());
            throw new AssertionError("an instance without its required field was created");
        } catch (RxServicesException e) {
            assertEquals(server.getLastStatus().get(0).getMessageNumber(), 442);
        }

        Path label = Files.write(Files.createTempFile("label", ".pdf"), new byte[] { '%', 'P', 0, 9 });
        String withLabel = server.createRecordInstanceWithAttachents(parcel,
                Arrays.asList(new Attachment(Parcel.RECORD_NAME, null, label.toString(), 20, null)));
        Attachment stored = new Attachment(Parcel.RECORD_NAME, withLabel, label.toString(), 20, null);
        assertEquals(server.getAttachment(stored, withLabel).getBinaryData(), Files.readAllBytes(label));
        Files.write(label, new byte[] { 'v', '2' });
        server.updateRecordInstanceWithAttachents(new Parcel(server.getRecordInstance(Parcel.RECORD_NAME, withLabel)),
                Arrays.asList(stored));
        assertEquals(server.getAttachment(stored, withLabel).getBinaryData(), new byte[] { 'v', '2' });
        Files.write(label, new byte[] { 'v', '3' });
        server.updateRecordInstanceWithAttachents("standardlib", Parcel.RECORD_NAME, withLabel,
                server.getRecordInstanceJSON(Parcel.RECORD_NAME, withLabel), Arrays.asList(stored));
        assertEquals(server.getAttachment(stored, withLabel).getBinaryData(), new byte[] { 'v', '3' });
    }

    /** A record class as a test author writes one. */
    public static class Parcel extends BaseRecordInstance {

        static final String RECORD_NAME = "standardlib:Parcel";

        public Parcel() {
            setRecordDefinitionName(RECORD_NAME);
        }

        public Parcel(RecordInstance recordInstance) {
            super(recordInstance);
        }

        @Override
        public String getBundleName() {
            return "standardlib";
        }
    }

    private TestServer client() throws Exception {
        TestServer server = new TestServer("Demo", "P@ssw0rd", "", "localhost", "http", host.getUri().getPort(), null,
                null);
        server.login();
        return server;
    }

    /** Runs RecordInstanceDataPageQuery's own body, behind its licence check. */
    private static DataPage listPens(String... parameters) throws Exception {
        Map<String, List<String>> query = new HashMap<>();
        query.put("dataPageType", Arrays.asList(RecordInstanceDataPageQuery.class.getName()));
        for (int i = 0; i < parameters.length; i += 2) {
            query.put(parameters[i], Arrays.asList(parameters[i + 1]));
        }
        return (DataPage) Bodies.run(RecordInstanceDataPageQuery.class, "executeBody",
                new RecordInstanceDataPageQuery(new DataPageQueryParameters(query)), null);
    }

    private Response define(String name, String... fields) {
        return post(DEFINITIONS, "{\"resourceType\":\"" + REGULAR + "\",\"name\":\"" + name
                + "\",\"fieldDefinitions\":[" + String.join(",", fields) + "]}");
    }

    private static String field(String type, int id, String name, String option) {
        return "{\"resourceType\":\"" + LIB + type + "FieldDefinition\",\"id\":" + id + ",\"name\":\"" + name
                + "\",\"fieldOption\":\"" + option + "\"}";
    }

    private static String instance(String definition, String more, String fields) {
        return "{\"recordDefinitionName\":\"" + definition + "\"," + more + "\"fieldInstances\":{" + fields + "}}";
    }

    private static Entity<FormDataMultiPart> multipart(String instance, String fieldId, byte[] data) {
        FormDataMultiPart form = new FormDataMultiPart();
        if (instance != null) {
            form.field("recordInstance", instance, MediaType.APPLICATION_JSON_TYPE);
        }
        form.bodyPart(new StreamDataBodyPart(fieldId, new java.io.ByteArrayInputStream(data), "receipt.bin"));
        return Entity.entity(form, form.getMediaType());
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

    @SuppressWarnings("unchecked")
    private Map<String, Object> dataPage(String type, String... predicates) {
        WebTarget target = api("rx/application/datapage").queryParam("dataPageType", RECORD + "datapage." + type)
                .queryParam("pageSize", -1).queryParam("startIndex", 0);
        for (int i = 0; i < predicates.length; i += 2) {
            target = target.queryParam(predicates[i], predicates[i + 1]);
        }
        return target.request(MediaType.APPLICATION_JSON).get(Map.class);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> fields(Map<String, Object> definition) {
        return (List<Map<String, Object>>) definition.get("fieldDefinitions");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> dataPage) {
        return (List<Map<String, Object>>) dataPage.get("data");
    }

    private static List<Object> names(Map<String, Object> dataPage) {
        return rows(dataPage).stream().map(row -> row.get("name")).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static Object value(Map<String, Object> instance, int fieldId) {
        return ((Map<String, Map<String, Object>>) instance.get("fieldInstances")).get(String.valueOf(fieldId))
                .get("value");
    }

    private static void assertError(Response response, int status, int messageNumber) {
        assertEquals(response.getStatus(), status);
        assertEquals(response.readEntity(MESSAGES).get(0).get("messageNumber"), messageNumber);
    }
}
