package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import com.zaldetra.arsys.rx.application.bundle.DeploymentPackageStatusResource;
import com.zaldetra.arsys.rx.application.bundle.datapage.BundleConfigDataPageQuery;
import com.zaldetra.arsys.rx.application.bundle.datapage.BundleDescriptorDataPageQuery;
import com.zaldetra.arsys.rx.application.bundle.datapage.BundleVersionDataPageQuery;
import com.zaldetra.arsys.rx.application.bundle.datapage.DeploymentPackageStatusDataPageQuery;
import com.zaldetra.arsys.rx.application.bundledeploy.command.BundleLicenseCommand;
import com.zaldetra.arsys.rx.application.bundledeploy.command.QueueCreateDeploymentPackageCommand;
import com.zaldetra.arsys.rx.application.command.CommandFactory;
import com.zaldetra.arsys.rx.services.bundle.domain.BundleDescriptor;
import com.zaldetra.arsys.rx.services.bundle.domain.DeploymentStatus;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.RxBundle;
import com.zaldetra.rx.test.framework.connection.TestServer;
import com.zaldetra.rx.test.framework.util.DeployBundle;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.testng.annotations.Test;

public class BundleTest extends HostTest {

    private static final String BUNDLE = "rx/application/bundle/";

    @Test
    public void bundleDescriptorOfStandardlibAndItsJsonpForm() {
        Map<?, ?> descriptor = api(BUNDLE + "bundledescriptor/standardlib").request().get(Map.class);
        assertEquals(descriptor.get("id"), "standardlib");
        assertEquals(descriptor.get("version"), RxBundle.getBundleVersion("standardlib"));
        assertEquals(descriptor.get("hasCustomEntryPoint"), false);
        assertTrue(api(BUNDLE + "bundledescriptor/standardlib/jsonp").request().get(String.class)
                .startsWith("rxLoadBundles({\"id\":\"standardlib\""));

        Response missing = api(BUNDLE + "bundledescriptor/com.acme.none").request().get();
        assertEquals(missing.getStatus(), 404);
        assertEquals(missing.readEntity(List.class).toString().contains("messageNumber=6104"), true);
    }

    @Test
    public void aPostedBundleDescriptorIsReadBack() {
        Response created = api(BUNDLE + "bundledescriptor").request()
                .post(Entity.json("{\"id\":\"com.acme.posted\",\"version\":\"1.2\"}"));
        assertEquals(created.getStatus(), 201);
        assertTrue(created.getLocation().toString().endsWith("bundledescriptor/com.acme.posted"));
        assertEquals(api(BUNDLE + "bundledescriptor/com.acme.posted").request().get(Map.class).get("version"), "1.2");
    }

    @Test
    public void bundleDataPagesAreRefusedAndTheirBodiesAnswerFromTheBundles() throws Throwable {
        for (Class<?> query : Arrays.asList(BundleDescriptorDataPageQuery.class, BundleVersionDataPageQuery.class,
                BundleConfigDataPageQuery.class, DeploymentPackageStatusDataPageQuery.class)) {
            assertEquals(api("rx/application/datapage").queryParam("dataPageType", query.getName())
                    .queryParam("pageSize", -1).queryParam("startIndex", 0).request().get().getStatus(), 403);
        }
        DataPage descriptors = page(new BundleDescriptorDataPageQuery(parameters("-1")), "executeCore");
        assertEquals(((BundleDescriptor) descriptors.getData().get(0)).getId(), "standardlib");
        DataPage versions = page(new BundleVersionDataPageQuery(parameters("-1")), "executeCore");
        assertEquals(versions.getData().get(0).toString(), "{id=standardlib, version="
                + RxBundle.getBundleVersion("standardlib") + "}");
        DataPage config = page(new BundleConfigDataPageQuery(parameters("-1")), "executeCore");
        assertEquals(((Map<?, ?>) config.getData().get(0)).get("friendlyName"), "Standard Library");
        DataPage count = page(new BundleDescriptorDataPageQuery(parameters("0")), "executeCore");
        assertEquals(count.getData().size(), 0);
        assertEquals(count.getTotalSize(), descriptors.getTotalSize());
    }

    @Test
    public void aPackageIsDeployedWithDeployBundleThenExportedAndUndeployed() throws Throwable {
        Path file = Files.write(Files.createTempFile("app", ".zip"), zip("com.acme.app-2.1.0.jar", "webapp/index.html"));
        // DeployBundle's TestServer reads AutoConfig: the keys it requires
        Files.write(Paths.get("properties.config"), Arrays.asList("name=localhost", "jettyPort=", "overlayOption=",
                "tcp=", "rpc=", "runType=0", "importTestData=", "cleanupTestData=", "ignoreProcessCoverage=",
                "isGridEnabled=false", "driversLocation=", "timeout=5", "poolingInterval=1"));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            DeployBundle.main(new String[] { "localhost", "http", String.valueOf(host.getUri().getPort()), "Demo",
                    "P@ssw0rd", file.toString(), "com.acme.app" });
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().trim().matches("(?s)(.*\\R)?Deployed"), printed.toString()); // the status it polled
        DataPage statuses = page(new DeploymentPackageStatusDataPageQuery(parameters("-1")), "executeCore");
        DeploymentStatus status = (DeploymentStatus) statuses.getData().get(0);
        String guid = status.getPackageId();
        assertEquals(api(BUNDLE + "deploymentstatus/" + guid).request().get(DeploymentStatus.class)
                .getServerDeploymentStatus().keySet(), status.getServerDeploymentStatus().keySet());
        assertEquals(status.getServerDeploymentStatus().keySet(),
                new HashSet<>(Arrays.asList("com.acme.app-2.1.0.jar", "webapp/index.html")));
        assertEquals(status.getPackageVersion(), "2.1.0");
        assertTrue(signedIn().hasCustomEntryPoint("com.acme.app"));
        assertEquals(api(BUNDLE + "deploymentpackage/com.acme.app/" + guid).request().get(Map.class).get("packageName"),
                "com.acme.app");

        assertEquals(api(BUNDLE + "deploymentpackage/status/" + guid).request().get().getStatus(), 403);
        Response behindTheCheck = (Response) Bodies.run(DeploymentPackageStatusResource.class, "get_aroundBody0", null, guid,
                null);
        assertEquals(((DeploymentStatus) behindTheCheck.getEntity()).getPackageName(), "com.acme.app");

        assertEquals(api(BUNDLE + "deploymentpackage/" + guid).request().delete().getStatus(), 204);
        awaitStatus(guid, "Undeployed");
        assertEquals(api(BUNDLE + "bundledescriptor/com.acme.app").request().get().getStatus(), 404);
    }

    @Test
    public void aPackageThatIsNoZipOrUnknownIsRefused() throws Exception {
        Response notAZip = upload("plain text".getBytes(), "com.acme.bad");
        assertEquals(notAZip.readEntity(List.class).toString().contains("messageNumber=12113"), true);
        assertEquals(upload(zip("readme.txt"), null).readEntity(List.class).toString().contains("no <name>-<version>.jar"),
                true);
        String named = upload(zip("com.acme.tool-1.0.jar"), null).getLocation().getPath().replaceFirst(".*/", "");
        assertEquals(awaitStatus(named, "Deployed").getPackageName(), "com.acme.tool");
        Response unknown = api(BUNDLE + "deploymentstatus/no-such-guid").request().get();
        assertEquals(unknown.readEntity(List.class).toString().contains("messageNumber=6104"), true);
    }

    @Test
    public void aCreatePackageRequestIsQueuedAndItsStatusKept() {
        String request = "{\"resourceType\":\"com.zaldetra.arsys.rx.application.bundledeploy.command."
                + "QueueCreateDeploymentPackageCommand\",\"shouldForce\":true,"
                + "\"bundlePackageDescriptor\":{\"id\":\"com.acme.app\",\"name\":\"com.acme.app\",\"version\":\"3.0\"}}";
        Response queued = api("rx/application/command").request().post(Entity.json(request));
        assertTrue(((QueueCreateDeploymentPackageCommand) CommandFactory.createInstance(request)).isShouldForce());
        assertEquals(queued.getStatus(), 200);
        String statusUrl = queued.readEntity(String.class);
        String guid = statusUrl.replaceFirst(".*/createpackagestatus/", "");
        Map<?, ?> status = client.target(statusUrl).request().get(Map.class);
        assertEquals(status.get("packageVersion"), "3.0");
        assertTrue(Arrays.asList("PendingPackageCreate", "PackageCreated").contains(status.get("packageExportStatus")));
        assertEquals(status.get("packageExportUrl"), host.getUri() + BUNDLE + "deploymentpackage/com.acme.app/" + guid);
        assertEquals(client.target((String) status.get("packageExportUrl")).request().get(Map.class).get("packageName"),
                "com.acme.app");
    }

    @Test
    public void licensingAnApplicationIsRefusedEvenBehindTheCheck() throws Throwable {
        assertEquals(api("rx/application/command").request().post(Entity.json("{\"resourceType\":"
                + "\"com.zaldetra.arsys.rx.application.bundledeploy.command.BundleLicenseCommand\","
                + "\"bundleId\":\"com.acme.app\",\"appAuthorType\":\"Custom\"}")).getStatus(), 403);
        BundleLicenseCommand command = new BundleLicenseCommand();
        command.setBundleId("com.acme.app");
        try {
            Bodies.run(BundleLicenseCommand.class, "executeCore", command, null, null);
            fail("licensed");
        } catch (Refusal refusal) {
            assertEquals(refusal.getStatus(), 403);
        }
    }

    TestServer signedIn() throws Exception {
        TestServer server = new TestServer("Demo", "P@ssw0rd", "", "localhost", "http", host.getUri().getPort(), null,
                null);
        server.login();
        return server;
    }

    private Response upload(byte[] zip, String scope) {
        FormDataMultiPart form = new FormDataMultiPart();
        form.field("file", zip, MediaType.APPLICATION_OCTET_STREAM_TYPE);
        return api(BUNDLE + "deploymentpackage").register(MultiPartFeature.class).request()
                .header("default-bundle-scope", scope).post(Entity.entity(form, form.getMediaType()));
    }

    private DeploymentStatus awaitStatus(String guid, String expected) throws InterruptedException {
        DeploymentStatus status = null;
        for (int i = 0; i < 50 && (status == null || !expected.equals(status.getPackageDeployStatus())); i++) {
            Thread.sleep(i == 0 ? 0 : 100);
            status = api(BUNDLE + "deploymentstatus/" + guid).request().get(DeploymentStatus.class);
        }
        assertEquals(status.getPackageDeployStatus(), expected);
        return status;
    }

    private static byte[] zip(String... entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.getBytes());
            }
        }
        return bytes.toByteArray();
    }

    static DataPageQueryParameters parameters(String pageSize) {
        Map<String, List<String>> parameters = new HashMap<>();
        parameters.put("dataPageType", Collections.singletonList("any"));
        parameters.put("pageSize", Collections.singletonList(pageSize));
        parameters.put("startIndex", Collections.singletonList("0"));
        return new DataPageQueryParameters(parameters);
    }

    static DataPage page(DataPageQuery query, String body) throws Throwable {
        return (DataPage) Bodies.run(query.getClass(), body, query, null);
    }
}
