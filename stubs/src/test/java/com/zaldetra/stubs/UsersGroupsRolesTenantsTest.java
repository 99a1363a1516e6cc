package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import com.zaldetra.arsys.rx.application.functionalrole.datapage.FunctionalRoleDataPageQuery;
import com.zaldetra.arsys.rx.application.group.datapage.GroupDataPageQuery;
import com.zaldetra.arsys.rx.application.role.RoleResource;
import com.zaldetra.arsys.rx.application.tenant.TenantResource;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.arsys.rx.services.role.domain.Role;
import com.zaldetra.arsys.rx.services.tenant.domain.Tenant;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

import org.testng.annotations.Test;

public class UsersGroupsRolesTenantsTest extends HostTest {

    private static final String APP = "com.zaldetra.arsys.rx.application.";

    private static final String GROUP = "{\"resourceType\":\"com.zaldetra.arsys.rx.services.group.domain.RegularGroup\",";

    private static final GenericType<List<Map<String, Object>>> MESSAGES = new GenericType<List<Map<String, Object>>>() {
    };

    @Test
    public void usersAreCreatedReadUpdatedModifiedListedAndDeletedAndSignInFollows() {
        assertEquals(post("rx/application/user", "{\"loginName\":\"jane\",\"password\":\"pw\",\"fullName\":\"Jane\"}")
                .getLocation().getPath(), "/api/rx/application/user/jane");
        post("rx/application/user", "{\"loginName\":\"bob\",\"password\":\"pw2\"}");
        assertEquals(post("rx/application/user", "{\"loginName\":\"Demo\",\"password\":\"x\"}").getStatus(), 500);
        assertEquals(signIn("Demo", "P@ssw0rd"), 200);
        assertEquals(put("rx/application/user/jane", "{\"fullName\":\"Jane Doe\"}").getStatus(), 204);
        assertEquals(post("rx/application/user/modifyall",
                "{\"loginsToModify\":[\"jane\",\"bob\"],\"targetUser\":{\"licenseType\":\"Fixed\"}}").getStatus(), 200);
        assertEquals(post("rx/application/user/modifyall", "{\"loginsToModify\":[\"nobody\"],\"targetUser\":{}}")
                .getStatus(), 404);
        Map<?, ?> jane = api("rx/application/user/jane").request().get(Map.class);
        assertEquals(Arrays.asList(jane.get("fullName"), jane.get("password"), jane.get("licenseType")),
                Arrays.asList("Jane Doe", "pw", "Fixed"));
        assertEquals(signIn("jane", "pw"), 200);

        Map<?, ?> page = dataPage("user.datapage.UserDataPageQuery", "&pageSize=-1&startIndex=0").readEntity(Map.class);
        List<?> users = (List<?>) page.get("data");
        assertEquals(page.get("totalSize"), users.size());
        assertTrue(users.stream().anyMatch(user -> ((Map<?, ?>) user).get("loginName").equals("bob")
                && ((Map<?, ?>) user).get("licenseType").equals("Fixed")));
        assertEquals(dataPage("user.datapage.UserDataPageQuery", "&pageSize=0").readEntity(Map.class),
                Map.of("totalSize", users.size(), "data", List.of()));

        assertEquals(api("rx/application/user/jane").request().delete().getStatus(), 204);
        assertEquals(signIn("jane", "pw"), 401);
        assertNotFound(api("rx/application/user/jane").request().get(), 612);
    }

    @Test
    public void groupsFormATreeFromTheirParents() throws Throwable {
        post("rx/application/group", GROUP + "\"groupName\":\"Support\"}");
        post("rx/application/group", GROUP + "\"groupName\":\"L1\",\"parentGroup\":\"Support\"}");
        post("rx/application/group", GROUP + "\"groupName\":\"L2\"}");
        assertEquals(put("rx/application/group/L2", GROUP + "\"groupName\":\"L2\",\"parentGroup\":\"L1\"}").getStatus(),
                204);
        assertEquals(api("rx/application/group/L2").request().get(Map.class).get("parentGroup"), "L1");

        Map<?, ?> tree = dataPage("group.datapage.GroupTreeDataPageQuery", "&pageSize=-1&startIndex=0")
                .readEntity(Map.class);
        Map<?, ?> support = (Map<?, ?>) ((List<?>) tree.get("data")).get(0);
        Map<?, ?> l1 = (Map<?, ?>) ((List<?>) support.get("children")).get(0);
        Map<?, ?> l2 = (Map<?, ?>) ((List<?>) l1.get("children")).get(0);
        assertEquals(Arrays.asList(tree.get("totalSize"), ((Map<?, ?>) l2.get("group")).get("groupName")),
                Arrays.asList(1, "L2"));

        assertRefused(dataPage("group.datapage.GroupDataPageQuery", "&pageSize=-1&startIndex=0"));
        DataPage groups = (DataPage) Bodies.run(GroupDataPageQuery.class, "loadGroupPage",
                new GroupDataPageQuery(parameters("group.datapage.GroupDataPageQuery")), null);
        assertEquals(groups.getTotalSize(), Integer.valueOf(3));

        assertEquals(api("rx/application/group/L2").request().delete().getStatus(), 204);
        assertNotFound(api("rx/application/group/L2").request().get(), 318);
    }

    @Test
    public void rolesAreRefusedThenRunBehindTheLicenceCheck() throws Throwable {
        assertRefused(post("rx/application/role", "{\"applicationName\":\"com.acme\",\"roleName\":\"Agent\"}"));
        for (String path : new String[] { "com.acme/Agent", "users/com.acme/Agent" }) {
            assertRefused(api("rx/application/role/" + path).request().get());
        }
        assertRefused(put("rx/application/role/com.acme/Agent", "{}"));
        assertRefused(api("rx/application/role/com.acme/Agent").request().delete());

        RoleResource resource = new RoleResource();
        Role agent = new Role();
        agent.setApplicationName("com.acme");
        agent.setRoleName("Agent");
        Response created = (Response) Bodies.run(RoleResource.class, "post_aroundBody8", resource, uriInfo("rx/application/role",
                false), agent, null);
        assertEquals(created.getLocation().getPath(), "/api/rx/application/role/com.acme/Agent");
        assertEquals(((Role) Bodies.run(RoleResource.class, "get_aroundBody0", resource, uriInfo("", false), "com.acme",
                "Agent", null)).getRoleName(), "Agent");
        post("rx/application/user", "{\"loginName\":\"ann\",\"fullName\":\"Ann\",\"groups\":[\"Agent\"]}");
        post("rx/application/user", "{\"loginName\":\"ben\",\"groups\":[\"Sales\"]}");
        List<?> holders = (List<?>) Bodies.run(RoleResource.class, "getUsers_aroundBody32", resource, uriInfo("", false),
                "com.acme", "Agent", null);
        assertEquals(((RecordInstance) holders.get(0)).getFieldValue(8), "Ann");
        assertEquals(holders.size(), 1);

        Map<?, ?> roles = dataPage("role.datapage.RoleDataPageQuery", "&pageSize=-1&startIndex=0").readEntity(Map.class);
        assertEquals(((Map<?, ?>) ((List<?>) roles.get("data")).get(0)).get("roleName"), "Agent");

        Role lead = new Role();
        lead.setRoleName("Lead");
        Bodies.run(RoleResource.class, "put_aroundBody16", resource, uriInfo("", false), "com.acme", "Agent", lead, null);
        assertEquals(((Role) Bodies.run(RoleResource.class, "get_aroundBody0", resource, uriInfo("", false), "com.acme",
                "Lead", null)).getApplicationName(), "com.acme");
        Bodies.run(RoleResource.class, "delete_aroundBody24", resource, uriInfo("", false), "com.acme", "Lead", null);
        RxException unknown = expectThrows(RxException.class, () -> Bodies.run(RoleResource.class, "get_aroundBody0",
                resource, uriInfo("", false), "com.acme", "Lead", null));
        assertEquals(unknown.getFirstMessageNum(), 1); // RoleResource's notFoundErrorCode
        RxException rejected = expectThrows(RxException.class, () -> Bodies.run(RoleResource.class, "get_aroundBody0",
                resource, uriInfo("", true), "com.acme", "Lead", null));
        assertEquals(rejected.getMessage(), "Invalid Query parameters");
    }

    @Test
    public void functionalRolesAreKeptPerTenant() throws Throwable {
        Response created = post("rx/application/functionalrole", "{\"name\":\"Approver\",\"tenantGuid\":\"T1\"}");
        assertEquals(created.getLocation().getPath(), "/api/rx/application/functionalrole/Approver/T1");
        String guid = (String) client.target(created.getLocation()).request().get(Map.class).get("guid");
        assertNotFound(api("rx/application/functionalrole/Approver/T2").request().get(), 1);

        assertEquals(put("rx/application/functionalrole/" + guid + "/T1", "{\"name\":\"Lead Approver\"}").getStatus(), 204);
        assertEquals(api("rx/application/functionalrole/Lead Approver/T1").request().get(Map.class).get("guid"), guid);

        assertRefused(dataPage("functionalrole.datapage.FunctionalRoleDataPageQuery", "&pageSize=-1&startIndex=0"));
        DataPage roles = (DataPage) Bodies.run(FunctionalRoleDataPageQuery.class, "execute_aroundBody0",
                new FunctionalRoleDataPageQuery(parameters("functionalrole.datapage.FunctionalRoleDataPageQuery")), null);
        assertEquals(roles.getTotalSize(), Integer.valueOf(1));

        assertEquals(api("rx/application/functionalrole/Lead Approver/T1").request().delete().getStatus(), 204);
        assertNotFound(api("rx/application/functionalrole/Lead Approver/T1").request().get(), 1);
    }

    @Test
    public void tenantsAreReadOverHttpAndChangedBehindTheLicenceCheck() throws Throwable {
        assertEquals(api("rx/application/tenant/tenant-info").request().get(Map.class).get("tenantNames"),
                Collections.singletonList("demo"));
        assertEquals(api("rx/application/tenant/demo").request().get(Map.class).get("name"), "demo");
        assertEquals(api("rx/application/tenant/demo/errordetails").request().get().getStatus(), 200);
        assertRefused(post("rx/application/tenant", "{\"name\":\"acme\"}"));
        assertRefused(put("rx/application/tenant/demo", "{\"name\":\"demo\"}"));
        assertRefused(api("rx/application/tenant/demo").request().delete());

        TenantResource resource = new TenantResource();
        Tenant acme = new Tenant();
        acme.setName("acme");
        acme.setStatus("Active");
        Bodies.run(TenantResource.class, "post_aroundBody16", resource, uriInfo("rx/application/tenant", false), acme, null);
        Tenant renamed = new Tenant();
        renamed.setName("acme2");
        Bodies.run(TenantResource.class, "put_aroundBody24", resource, "acme", renamed, null);
        assertEquals(api("rx/application/tenant/acme2").request().get(Map.class).get("name"), "acme2");
        Map<?, ?> page = dataPage("tenant.datapage.TenantDataPageQuery", "&pageSize=-1&startIndex=0&name=acme2")
                .readEntity(Map.class);
        assertEquals(page.get("totalSize"), 1);
        List<?> demo = (List<?>) dataPage("tenant.datapage.TenantDataPageQuery", "&pageSize=-1&startIndex=0"
                + "&queryExpression=" + URLEncoder.encode("'name'=\"demo\"", StandardCharsets.UTF_8))
                .readEntity(Map.class).get("data");
        assertEquals(((Map<?, ?>) demo.get(0)).get("name") + " " + demo.size(), "demo 1");

        Bodies.run(TenantResource.class, "delete_aroundBody32", resource, "acme2", null);
        assertNotFound(api("rx/application/tenant/acme2").request().get(), 303);
    }

    @Test
    public void tenantDataPageRejectsRecordDefinitionAndUnknownNames() {
        String page = "&pageSize=-1&startIndex=0";
        assertEquals(messageNumber(dataPage("tenant.datapage.TenantDataPageQuery", page + "&recorddefinition=x")), 12046);
        assertEquals(messageNumber(dataPage("tenant.datapage.TenantDataPageQuery", page + "&colour=red")), 12047);
        assertEquals(messageNumber(dataPage("tenant.datapage.TenantDataPageQuery", page + "&propertySelection=colour")),
                12045);
        Response unreadable = dataPage("tenant.datapage.TenantDataPageQuery", page + "&queryExpression="
                + URLEncoder.encode("'name'=\"demo", StandardCharsets.UTF_8));
        assertEquals(unreadable.getStatus(), 400);
        assertTrue(unreadable.readEntity(MESSAGES).get(0).get("messageText").toString().contains("cannot be read"));
    }

    private Response post(String path, String json) {
        return api(path).request().post(Entity.json(json));
    }

    private Response put(String path, String json) {
        return api(path).request().put(Entity.json(json));
    }

    private int signIn(String userName, String password) {
        return post("rx/authentication/loginrequest",
                "{\"userName\":\"" + userName + "\",\"password\":\"" + password + "\"}").getStatus();
    }

    private Response dataPage(String type, String query) {
        return client.target(host.getUri() + "rx/application/datapage?dataPageType=" + APP + type + query).request()
                .get();
    }

    private static DataPageQueryParameters parameters(String type) {
        Map<String, List<String>> query = new HashMap<>();
        query.put("dataPageType", Collections.singletonList(APP + type));
        query.put("pageSize", Collections.singletonList("-1"));
        query.put("startIndex", Collections.singletonList("0"));
        return new DataPageQueryParameters(query);
    }

    private static int messageNumber(Response response) {
        return (Integer) response.readEntity(MESSAGES).get(0).get("messageNumber");
    }

    private static void assertNotFound(Response response, int messageNumber) {
        assertEquals(response.getStatus(), 404);
        assertEquals(messageNumber(response), messageNumber);
    }

    private static void assertRefused(Response response) {
        assertEquals(response.getStatus(), 403);
        assertTrue(response.readEntity(MESSAGES).get(0).get("messageText").toString().contains("needs a licence"));
    }

    /** A request's UriInfo for a body behind the licence check: its path, and one query parameter if asked. */
    private UriInfo uriInfo(String path, boolean withQuery) {
        URI uri = host.getUri().resolve(path);
        MultivaluedHashMap<String, String> query = new MultivaluedHashMap<>();
        if (withQuery) {
            query.add("x", "y");
        }
        return (UriInfo) Proxy.newProxyInstance(UriInfo.class.getClassLoader(), new Class<?>[] { UriInfo.class },
                (proxy, method, args) -> method.getName().equals("getQueryParameters") ? query
                        : UriBuilder.fromUri(uri));
    }
}
