package com.zaldetra.stubs;

import static com.zaldetra.stubs.Bodies.run;
import static com.zaldetra.stubs.Bodies.uriInfo;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import com.zaldetra.arsys.rx.application.common.RxRestException;
import com.zaldetra.arsys.rx.application.localization.datapage.LocalizedStringsDataPageQuery;
import com.zaldetra.arsys.rx.application.report.SmartReportingUrlResource;
import com.zaldetra.arsys.rx.application.smartappversionconfig.SmartAppVersionConfigResource;
import com.zaldetra.arsys.rx.application.theme.ThemeResource;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.smartappversionconfig.domain.SmartAppVersionConfig;
import com.zaldetra.rx.test.framework.connection.TestServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.glassfish.jersey.media.multipart.file.StreamDataBodyPart;
import org.testng.annotations.Test;

/** Localised strings, theme, login content, text templates, smart reporting and smart-app versions. */
public class ContentTest extends HostTest {

    private static final String STRINGS = "rx/application/localizedstrings/";

    private static final GenericType<Map<String, String>> STRING_MAP = new GenericType<Map<String, String>>() {
    };

    @Test
    public void localisedStringsAreReadUpdatedAndDeletedPerBundleLocaleAndOwnerType() throws Exception {
        assertEquals(postStrings("com.acme", "locale=default&ownerType=client", "{\"title\":\"Tickets\",\"save\":\"Save\"}")
                .getStatus(), 200);
        postStrings("com.acme", "locale=fr&ownerType=client", "{\"title\":\"Billets\",\"help\":\"Aide\"}");
        postStrings("com.acme", "locale=fr&ownerType=server", "{\"12345\":\"Erreur\"}");
        assertEquals(api(STRINGS + "com.acme").queryParam("locale", "fr_CA").request().get(STRING_MAP),
                map("help", "Aide", "save", "Save", "title", "Billets"));
        assertEquals(api(STRINGS + "com.acme").request().header("Accept-Language", "de").get(STRING_MAP),
                map("save", "Save", "title", "Tickets"));

        assertEquals(postStrings("com.acme", "locale=fr", "{\"title\":\"Titre\",\"new\":\"Neu\"}").readEntity(String.class),
                "These strings were not imported as the owner information was not present: [ new ]");
        postStrings("com.acme", "locale=fr&ownerType=client&deleteExtraStrings=true", "{\"title\":\"Titre\"}");
        assertEquals(api(STRINGS + "com.acme").queryParam("locale", "fr").request().get(STRING_MAP),
                map("save", "Save", "title", "Titre"));
        assertEquals(api(STRINGS + "com.acme/title/fr").request().delete().getStatus(), 204);
        assertError(api(STRINGS + "com.acme/title/fr").request().delete(), 404, 1740);
        assertError(postStrings("com.acme", "ownerType=nobody", "{}"), 500, 12056);

        assertEquals(api("rx/application/datapage").queryParam("dataPageType", LocalizedStringsDataPageQuery.class
                .getName()).queryParam("bundleId", "com.acme").queryParam("pageSize", -1).queryParam("startIndex", 0)
                .request().get().getStatus(), 403);
        DataPage page = strings("bundleId", "com.acme", "locale", "default");
        assertEquals(page.getData(), Arrays.asList(map("title", "Tickets"), map("save", "Save")));
        try {
            strings("locale", "fr");
            fail("a query without bundleId was accepted");
        } catch (RxRestException e) {
            assertEquals(e.getFirstMessageNum(), 12097);
        }
        try {
            client().getLocalizedLabels("com.acme:Ticket", "com.acme", "fr");
            fail("the client's query was not refused");
        } catch (RxServicesException e) {
            assertEquals(e.getFirstMessageNum(), 403);
        }
    }

    @Test
    public void errorMessagesComeInTheRequestsLanguage() {
        postStrings("rx-framework", "locale=fr&ownerType=server", "{\"12120\":\"Type inconnu : %s\",\"13503\":\"Modèle introuvable\"}");
        Response refused = api("rx/application/datapage").queryParam("dataPageType",
                "com.zaldetra.arsys.rx.application.definitionhistory.datapage.DefinitionHistoryDataPageQuery")
                .queryParam("objectType", "FORM").queryParam("pageSize", 10).queryParam("startIndex", 0).request()
                .header("Accept-Language", "fr-FR").get();
        assertEquals(refused.getStatus(), 400);
        assertEquals(refused.readEntity(String.class).replaceAll(".*\"messageText\":\"([^\"]*)\".*", "$1"),
                "Type inconnu : [FORM]");
        Response missing = api("rx/application/texttemplate/Nothing").request().header("Accept-Language", "fr").get();
        assertTrue(missing.readEntity(String.class).contains("\"messageText\":\"Modèle introuvable\""));
        Response english = api("rx/application/texttemplate/Nothing").request().header("Accept-Language", "en").get();
        assertTrue(english.readEntity(String.class).contains("\"messageText\":\"No such text template exist.\""));
    }

    @Test
    public void themeCssIsStoredAndServedBack() throws Exception {
        assertEquals(api("rx/application/theme/theme.css").request().get().getStatus(), 403);
        assertEquals(api("rx/application/theme/theme.css").register(MultiPartFeature.class).request()
                .put(Entity.entity(form("h1{}"), form("h1{}").getMediaType())).getStatus(), 403);
        ThemeResource theme = new ThemeResource();
        assertEquals(((Response) run(ThemeResource.class, "getBody", theme, uriInfo(""), null)).getStatus(), 404);
        FormDataMultiPart received = (FormDataMultiPart) new FormDataMultiPart().bodyPart(new FormDataBodyPart("file", "") {
            @Override // a part as the host hands it on
            public <T> T getValueAs(Class<T> type) {
                return type.cast(new ByteArrayInputStream("body{color:teal}".getBytes()));
            }
        });
        Response stored = (Response) run(ThemeResource.class, "putBody", theme, uriInfo("rx/application/theme/theme.css"),
                received, null);
        assertEquals(stored.getLocation().toString(), "http://localhost/api/rx/application/theme/theme.css");
        Response css = (Response) run(ThemeResource.class, "getBody", theme, uriInfo(""), null);
        assertEquals(css.getMediaType().toString(), "text/css");
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        ((StreamingOutput) css.getEntity()).write(content);
        assertEquals(content.toString(), "body{color:teal}");
    }

    @Test
    public void loginPageContentIsStoredAndServedBack() {
        assertEquals(api("rx/application/logincontent/login.css").request().get().getStatus(), 404);
        for (String file : new String[] { "login.css", "favicon.ico" }) {
            Response stored = api("rx/application/logincontent/" + file).register(MultiPartFeature.class).request()
                    .put(Entity.entity(form(file + "!"), form("").getMediaType()));
            assertEquals(stored.getStatus(), 201);
            assertEquals(stored.getLocation().getPath(), "/api/rx/application/logincontent/" + file);
            assertEquals(api("rx/application/logincontent/" + file).request().get(String.class), file + "!");
        }
        assertEquals(api("rx/application/logincontent/login.css").request().get().getMediaType().toString(), "text/css");
        postStrings("com.acme", "locale=fr&ownerType=login", "{\"signIn\":\"Connexion\"}");
        postStrings("com.acme", "locale=default&ownerType=login", "{\"signIn\":\"Sign in\",\"user\":\"User\"}");
        assertEquals(api("rx/application/logincontent/login.json/jsonp").request().header("Accept-Language", "fr-FR,fr")
                .get(String.class), "rxInitLocalizations({\"com.acme\":{\"signIn\":\"Connexion\",\"user\":\"User\"}})");
    }

    @Test
    public void textTemplatesAreCreatedReadAndDeleted() {
        Response created = api("rx/application/texttemplate").request()
                .post(Entity.json("{\"templateName\":\"Welcome\",\"text\":\"Hello ${name}\"}"));
        assertEquals(created.getLocation().getPath(), "/api/rx/application/texttemplate/Welcome");
        assertEquals(api("rx/application/texttemplate/Welcome").request().get(Map.class).get("text"), "Hello ${name}");
        assertEquals(api("rx/application/texttemplate/Welcome").request().delete().getStatus(), 204);
        assertError(api("rx/application/texttemplate/Welcome").request().get(), 404, 13503);
        assertError(api("rx/application/texttemplate/Welcome").request().delete(), 404, 13503);
    }

    @Test
    public void theSmartReportingUrlComesFromTheSettings() throws Exception {
        assertEquals(api("rx/application/smartreporting/url").request().get().getStatus(), 403);
        assertEquals(run(SmartReportingUrlResource.class, "get_aroundBody0", new SmartReportingUrlResource(),
                uriInfo(""), null), new StandInSettings().get("smartReportingUrl"));
    }

    @Test
    public void smartAppVersionsAreKeptPerApplicationAndVersion() throws Exception {
        String path = "rx/application/smartappversionconfig/com.acme";
        assertEquals(api(path).request().get().getStatus(), 403);
        assertEquals(api(path + "/1.0").request().get().getStatus(), 403);
        assertEquals(api(path + "/1.0").request().put(Entity.json("{\"resourceType\":\""
                + SmartAppVersionConfig.class.getName() + "\"}")).getStatus(), 403);
        assertEquals(api(path + "/1.0").request().delete().getStatus(), 403);

        SmartAppVersionConfigResource resource = new SmartAppVersionConfigResource();
        for (String[] version : new String[][] { { "1.0", "Inactive" }, { "2.0", "Active" }, { "3.0", "Active" } }) {
            SmartAppVersionConfig config = new SmartAppVersionConfig();
            config.setAppName("com.acme");
            config.setAppVersionId(version[0]);
            config.setStatus(version[1]);
            run(SmartAppVersionConfigResource.class, "put_aroundBody16", resource, uriInfo(""), "com.acme", version[0],
                    config, null);
        }
        assertEquals(((SmartAppVersionConfig) run(SmartAppVersionConfigResource.class, "get_aroundBody0", resource,
                uriInfo(""), "com.acme", "1.0", null)).getStatus(), "Inactive");
        run(SmartAppVersionConfigResource.class, "delete_aroundBody24", resource, uriInfo(""), "com.acme", "3.0", null);
        List<?> active = (List<?>) run(SmartAppVersionConfigResource.class, "getVersions_aroundBody8", resource,
                uriInfo(""), "com.acme", null);
        assertEquals(active.size(), 1);
        assertEquals(((SmartAppVersionConfig) active.get(0)).getAppVersionId(), "2.0");
        try {
            run(SmartAppVersionConfigResource.class, "get_aroundBody0", resource, uriInfo(""), "com.acme", "3.0", null);
            fail("a deleted version was found");
        } catch (RxException e) {
            assertEquals(e.getFirstMessageNum(), 6118); // the resource's notFoundErrorCode
        }
    }

    private Response postStrings(String bundleId, String query, String json) {
        return client.target(host.getUri() + STRINGS + bundleId + "?" + query).request().post(Entity.json(json));
    }

    private static DataPage strings(String... predicates) throws Exception {
        return (DataPage) run(LocalizedStringsDataPageQuery.class, "executeBody", new LocalizedStringsDataPageQuery(
                AdminSettingsTest.parameters(LocalizedStringsDataPageQuery.class, predicates)), null);
    }

    private TestServer client() throws Exception {
        TestServer server = new TestServer("Demo", "P@ssw0rd", "", "localhost", "http", host.getUri().getPort(), null,
                null);
        server.login();
        return server;
    }

    private static FormDataMultiPart form(String content) {
        return (FormDataMultiPart) new FormDataMultiPart()
                .bodyPart(new StreamDataBodyPart("file", new ByteArrayInputStream(content.getBytes()), "file"));
    }

    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void assertError(Response response, int status, int messageNumber) {
        assertEquals(response.getStatus(), status);
        assertTrue(response.readEntity(String.class).contains("\"messageNumber\":" + messageNumber));
    }
}
