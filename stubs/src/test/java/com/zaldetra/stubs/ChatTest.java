package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNotEquals;

import com.zaldetra.arsys.rx.services.common.aspect.FeatureAspect;
import com.zaldetra.arsys.rx.services.feature.service.FeatureService;

import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.osgi.framework.BundleContext;
import org.testng.annotations.Test;

public class ChatTest extends HostTest {

    private static final String DEFINITIONS = "rx/application/chat/chatdefinition";

    private static final String NODES = ",\"intentDefinitions\":[{\"name\":\"greet\",\"examples\":[\"hello there\"]},"
            + "{\"name\":\"print\",\"examples\":[\"printer broken\"]}],\"dialogNodeDefinitions\":["
            + "{\"intent\":\"greet\",\"response\":\"Hi!\"},{\"intent\":\"print\",\"response\":\"Restart it.\"}]";

    @Test
    public void chatDefinitionsAreCreatedReadUpdatedAndDeleted() {
        Response created = api(DEFINITIONS).request().post(Entity.json(definition("com.crud:Bot", "g1", "")));
        assertEquals(created.getStatus(), 201);
        assertEquals(client.target(created.getLocation()).request().get(Map.class).get("guid"), "g1");
        assertEquals(api(DEFINITIONS + "/com.crud:Bot").request().put(Entity.json(definition("com.crud:Bot", "g2", "")))
                .getStatus(), 204);
        assertEquals(api(DEFINITIONS + "/com.crud:Bot").request().get(Map.class).get("guid"), "g2");
        assertEquals(api(DEFINITIONS + "/com.crud:Bot").request().delete().getStatus(), 204);
        assertEquals(api(DEFINITIONS + "/com.crud:Bot").request().get().getStatus(), 404);
    }

    @Test
    public void trainChatDefinitionCommandMarksTheScopedBundlesDefinitionTrained() {
        api(DEFINITIONS).request().post(Entity.json(definition("com.train:Bot", "g1", "")));
        assertEquals(train("com.train").getStatus(), 204);
        Map<?, ?> trained = api(DEFINITIONS + "/com.train").request().get(Map.class);
        assertEquals(trained.get("status"), "TRAINED");
        assertNotEquals(trained.get("lastTrainTime"), null);
    }

    @Test
    public void aChatEventIsAnsweredFromTheTrainedDefinition() {
        api(DEFINITIONS).request().post(Entity.json(definition("com.event:Bot", "g1", NODES)));
        assertEquals(messageNumber(event("slack", "com.event", Entity.json("{\"text\":\"my printer\"}"))), 13017);
        train("com.event");
        assertEquals(event("slack", "com.event", Entity.json("{\"event\":{\"text\":\"my printer\"}}"))
                .readEntity(String.class), "Restart it.");
        assertEquals(event("web", "com.event", Entity.form(new javax.ws.rs.core.Form("text", "Hello you")))
                .readEntity(String.class), "Hi!");
        assertEquals(event("web", "com.event", Entity.json("{\"text\":\"nothing known\"}")).getLength(), 0);
    }

    @Test
    public void chatApplicationConfigurationIsMadeOncePerBundleAndProvider() {
        api(DEFINITIONS).request().post(Entity.json(definition("com.config:Bot", "ws1", "")));
        Map<?, ?> slack = configuration("com.config", "slack");
        assertEquals(slack, configuration("com.config", "slack"));
        assertEquals(((Map<?, ?>) ((Map<?, ?>) slack.get("fieldInstances"))
                .get(String.valueOf(StandInChatService.WORKSPACE_ID_FIELD))).get("value"), "ws1");
        assertNotEquals(configuration("com.config", "web").get("id"), slack.get("id"));
    }

    @Test
    public void chatbotProviderDataPageListsTheProviders() {
        Map<?, ?> page = api("rx/application/datapage")
                .queryParam("dataPageType", "com.zaldetra.arsys.rx.application.chat.datapage.ChatbotProviderDataPageQuery")
                .queryParam("pageSize", -1).queryParam("startIndex", 0).request().get(Map.class);
        assertEquals(page.get("data"), List.of("slack", "msteams", "web"));
    }

    @Test
    public void chatErrorsReachTheClient() {
        api(DEFINITIONS).request().post(Entity.json(definition("com.errors:Bot", "g1", "")));
        assertEquals(messageNumber(api(DEFINITIONS).request().post(Entity.json(definition("com.errors:Bot", "g", "")))),
                13011);
        assertEquals(api(DEFINITIONS + "/com.errors:Other").request()
                .put(Entity.json(definition("com.errors:Bot", "g", ""))).getStatus(), 400);
        assertEquals(messageNumber(event("fax", "com.errors", Entity.json("{\"text\":\"hi\"}"))), 13502);
        assertEquals(messageNumber(api(DEFINITIONS + "/com.nobody").request().get()), 13010);

        BundleContext context = host.getBundleContext();
        FeatureAspect.aspectOf().setFeatureService(
                StandInProxy.of(FeatureService.class, new StandInFeatureService("DRIST-41")));
        try {
            assertEquals(messageNumber(api(DEFINITIONS + "/com.errors").request().get()), 9875);
        } finally {
            FeatureAspect.aspectOf().setFeatureService(
                    context.getService(context.getServiceReference(FeatureService.class)));
        }
    }

    private static String definition(String name, String guid, String more) {
        return "{\"resourceType\":\"com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition\",\"name\":\"" + name
                + "\",\"guid\":\"" + guid + "\"" + more + "}";
    }

    private Response train(String bundleId) {
        return api("rx/application/command").request().header("default-bundle-scope", bundleId).post(Entity.json(
                "{\"resourceType\":\"com.zaldetra.arsys.rx.application.chat.command.TrainChatDefinitionCommand\"}"));
    }

    private Response event(String provider, String chatApplicationId, Entity<?> body) {
        return api("rx/application/chat/event/" + provider + "/" + chatApplicationId).request().post(body);
    }

    private Map<?, ?> configuration(String bundleId, String provider) {
        return api("rx/application/chat/chatapplicationconfiguration/" + bundleId + "/" + provider)
                .request(MediaType.APPLICATION_JSON).get(Map.class);
    }

    private static int messageNumber(Response response) {
        return (Integer) response.readEntity(new GenericType<List<Map<String, Object>>>() {
        }).get(0).get("messageNumber");
    }
}
