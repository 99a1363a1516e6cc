package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.zaldetra.arsys.rx.application.license.datapage.LicenseDataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.license.domain.TenantLicenseDescriptor;
import com.zaldetra.rx.test.framework.connection.TestServer;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.testng.annotations.Test;

public class LicenceTest extends HostTest {

    private static final String LICENSE = "rx/application/license/";

    @Test
    public void aLicenceAgreementIsAcceptedOnlyByTheUsersPost() throws Exception {
        TestServer client = new TestServer("Demo", "P@ssw0rd", "", "localhost", "http", host.getUri().getPort(), null,
                null);
        client.login();
        assertTrue(client.needLicenseAgreement());
        String acceptance = LICENSE + "licenseagreementacceptance/";
        Response posted = api(acceptance).request().post(Entity.json("{\"bundleId\":\"com.zaldetra.innovationsuite\"}"));
        assertEquals(posted.getStatus(), 201);
        assertFalse(client.needLicenseAgreement());
        assertEquals(api(acceptance + "com.zaldetra.innovationsuite").request().get(Map.class).get("bundleId"),
                "com.zaldetra.innovationsuite");
        assertEquals(api(acceptance + "com.acme.other").request().get().getStatus(), 204);
    }

    @Test
    public void licenceUsageCountsTheSignInsOfTheDateRange() {
        String today = LocalDate.now().toString();
        String usage = LICENSE + "licenseusage/user/login";
        long before = ((Number) api(usage).queryParam("startDate", today).queryParam("endDate", today).request()
                .get(Map.class).get("total")).longValue();
        assertEquals(api("rx/authentication/loginrequest").request()
                .post(Entity.json("{\"userName\":\"Demo\",\"password\":\"P@ssw0rd\"}")).getStatus(), 200);
        Map<?, ?> byMonth = api(usage + "/com.acme.app").queryParam("countType", "BY_MONTH")
                .queryParam("startDate", today).queryParam("endDate", today).request().get(Map.class);
        assertEquals(((Number) byMonth.get("total")).longValue(), before + 1);
        assertEquals(byMonth.get("bundleId"), "com.acme.app");
        assertEquals(((Map<?, ?>) byMonth.get("count")).get(today.substring(0, 7)), (int) before + 1);
        assertEquals(api(usage).queryParam("startDate", "2001-01-01").queryParam("endDate", "2001-12-31").request()
                .get(Map.class).get("total"), 0);

        Response reversed = api(usage).queryParam("startDate", "2001-02-01").queryParam("endDate", "2001-01-01")
                .request().get();
        assertEquals(reversed.readEntity(List.class).toString().contains("messageNumber=12118"), true);
    }

    @Test
    public void applicationLicenceDescriptorsAreStoredReadAndReported() throws Throwable {
        String management = LICENSE + "licensemanagement/com.acme.app";
        assertEquals(api(management + "/t1").request().post(Entity.json("{\"friendlyName\":\"Acme\","
                + "\"applicationType\":\"Custom\",\"innovationSuitNamedLicenses\":5,\"innovationSuitAssigedLicenses\":2}"))
                .getStatus(), 200);
        api(management + "/t2").request().post(Entity.json("{\"applicationType\":\"Partner\","
                + "\"innovationSuitNamedLicenses\":3,\"innovationSuitAssigedLicenses\":1}"));
        assertEquals(api(management + "/t1").request().get(Map.class).get("friendlyName"), "Acme");
        assertEquals(api(management).request().get(Map.class).get("innovationSuitNamedLicenses"), 8);
        assertEquals(api(management + "/t2/report").request().get(String.class),
                "tenant,application,type,namedLicenses,assignedLicenses\nt2,com.acme.app,Partner,3,1\n");
        assertTrue(api(management + "/report").request().get(String.class).contains("t1,com.acme.app,Custom,5,2\n"));
        assertTrue(api(LICENSE + "licensemanagement/com.acme.none/t1").request().get().readEntity(String.class)
                .contains("\"messageNumber\":6104"));

        assertEquals(api("rx/application/datapage").queryParam("dataPageType", LicenseDataPageQuery.class.getName())
                .queryParam("pageSize", -1).queryParam("startIndex", 0).request().get().getStatus(), 403);
        DataPage tenants = BundleTest.page(new LicenseDataPageQuery(BundleTest.parameters("-1")), "executeDataPage");
        TenantLicenseDescriptor t2 = (TenantLicenseDescriptor) tenants.getData().get(1);
        assertEquals(t2.getTenantId(), "t2");
        assertEquals(t2.getPatnerAppCount(), 1);
        assertEquals(t2.getInnovationSuitAssignedLicenses(), 1);
    }
}
