package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;

import com.zaldetra.arsys.rx.services.action.domain.Action;
import com.zaldetra.arsys.rx.services.action.domain.ActionParameter;
import com.zaldetra.arsys.rx.services.common.RxBundle;
import com.zaldetra.arsys.rx.services.common.Service;
import com.zaldetra.arsys.rx.services.common.domain.Scope;

import java.util.List;
import java.util.Map;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.hibernate.validator.constraints.NotBlank;
import org.testng.annotations.Test;

/** Integration connectors and the action-type catalogue. */
public class IntegrationTest extends HostTest {

    @Test
    public void connectorDataPageListsTheConnectorsOfTheSettingFile() {
        assertEquals(page("integration.ConnectorDataPageQuery").get("data"),
                List.of(Map.of("id", "jdbc", "name", "JDBC connector")));
    }

    @Test
    public void connectorConfigDataPageListsTheConfigsWithTheirConnector() {
        assertEquals(page("integration.ConnectorConfigDataPageQuery").get("data"),
                List.of(Map.of("id", "salesdb", "name", "Sales database", "connectorId", "jdbc")));
    }

    @Test
    public void connectorActionDataPageConvertsTheActionDescriptorsOfAConfiguredConnector() {
        Map<?, ?> action = (Map<?, ?>) data(page("integration.ConnectorActionDataPageQuery", "connectorId", "jdbc",
                "configId", "salesdb")).get(0);
        assertEquals(action.get("actionTypeName"), "Run query");
        assertEquals(action.get("serviceName"), "connector");
        Map<?, ?> sql = (Map<?, ?>) ((List<?>) action.get("inputParams")).get(0);
        assertEquals(List.of(sql.get("name"), sql.get("displayName"), sql.get("required"), sql.get("localizable")),
                List.of("sql", "SQL statement", true, false));
        assertEquals(((Map<?, ?>) ((List<?>) action.get("outputParams")).get(0)).get("localizable"), true);
        assertEquals(query("integration.ConnectorActionDataPageQuery", "connectorId", "jdbc", "configId", "other")
                .getStatus(), 500);
    }

    @Test
    public void actionTypeDataPageListsTheActionsOfStartedBundles() throws Exception {
        RxBundle bundle = new RxBundle() {
            @Override
            public String getId() {
                return "com.acme.actions";
            }

            @Override
            protected void register() {
                registerService(new Greetings());
            }
        };
        bundle.start(host.getBundleContext());
        try {
            List<?> publicOnly = data(page("action.datapage.ActionTypeDataPageQuery"));
            assertEquals(publicOnly.size(), 1);
            Map<?, ?> greet = (Map<?, ?>) publicOnly.get(0);
            assertEquals(List.of(greet.get("actionTypeName"), greet.get("serviceName"), greet.get("scope")),
                    List.of("greet", "Greetings", "PUBLIC"));
            Map<?, ?> who = (Map<?, ?>) ((List<?>) greet.get("inputParams")).get(0);
            assertEquals(List.of(who.get("name"), who.get("required"), who.get("dataType")),
                    List.of("who", true, "String"));
            assertEquals(((Map<?, ?>) ((List<?>) greet.get("outputParams")).get(0)).get("dataType"), "String");
            List<?> all = data(page("action.datapage.ActionTypeDataPageQuery", "requireDependent", "true"));
            assertEquals(all.size(), 2);
            Response unsupported = query("action.datapage.ActionTypeDataPageQuery", "recorddefinition", "x");
            assertEquals(unsupported.getStatus(), 400);
            assertEquals(unsupported.readEntity(List.class).toString().contains("12098"), true);
        } finally {
            bundle.stop(host.getBundleContext());
        }
    }

    public static class Greetings implements Service {
        @Action(name = "greet", scope = Scope.PUBLIC)
        public String greet(@ActionParameter(name = "who") @NotBlank String who) {
            return "Hello " + who;
        }

        @Action
        public void audit(@ActionParameter(name = "event") String event) {
        }
    }

    private Map<?, ?> page(String query, String... predicates) {
        return query(query, predicates).readEntity(Map.class);
    }

    private Response query(String query, String... predicates) {
        WebTarget target = api("rx/application/datapage")
                .queryParam("dataPageType", "com.zaldetra.arsys.rx.application." + query)
                .queryParam("pageSize", -1).queryParam("startIndex", 0);
        for (int i = 0; i < predicates.length; i += 2) {
            target = target.queryParam(predicates[i], predicates[i + 1]);
        }
        return target.request().get();
    }

    private static List<?> data(Map<?, ?> page) {
        return (List<?>) page.get("data");
    }
}
