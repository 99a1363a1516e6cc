package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.ws.rs.client.Entity;

import org.testng.ITestResult;
import org.testng.TestListenerAdapter;
import org.testng.TestNG;
import org.testng.annotations.Test;

/** Process coverage on a host of its own: the report covers every process definition the host holds. */
public class ProcessCoverageTest extends HostTest {

    @Test
    public void theClientReadsProcessesAndTheCoverageReportShowsWhatTheInstancesWentThrough() throws Exception {
        String task = "{\"resourceType\":\"" + ProcessTest.DOMAIN + "UserTaskDefinition\",\"recordDefinitionName\":"
                + "\"com.acme:Ticket\",\"guid\":\"";
        api(ProcessTest.DEFINITIONS).request().post(Entity.json("{\"name\":\"" + ProcessSamples.COVERED + "\",\"guid\":\"rx-c\","
                + "\"contextKeyParam\":\"ticket\",\"flowElements\":[{\"resourceType\":\"" + ProcessTest.DOMAIN
                + "SubProcessDefinition\",\"guid\":\"s\",\"name\":\"Stage\",\"flowElements\":[" + task + "i\",\"name\":\"Inner\"}]},"
                + task + "r\",\"name\":\"Review\"},{\"resourceType\":\"" + ProcessTest.DOMAIN + "EndEventDefinition\",\"guid\":\"e\","
                + "\"name\":\"End\"}]}"));
        String node = "{\"resourceType\":\"" + ProcessTest.DOMAIN;
        api(ProcessTest.DEFINITIONS).request().post(Entity.json("{\"name\":\"" + ProcessSamples.HALF + "\",\"guid\":\"rx-h\",\"flowElements\":["
                + node + "StartEventDefinition\",\"guid\":\"h1\",\"name\":\"Start\"}," + node + "ServiceTaskDefinition\",\"guid\":\"h2\",\"actionTypeName\":\"a\",\"name\":\"Check\"},"
                + node + "UserTaskDefinition\",\"guid\":\"h3\",\"recordDefinitionName\":\"com.acme:Ticket\",\"name\":\"Review\"},"
                + node + "ServiceTaskDefinition\",\"guid\":\"h4\",\"actionTypeName\":\"a\",\"name\":\"Notify\"}]}"));
        api(ProcessTest.DEFINITIONS).request().post(Entity.json(ProcessTest.definition("com.acme:Idle", "1")));
        Files.write(Paths.get("properties.config"), List.of("name=localhost", "protocol=http",
                "jettyPort=" + host.getUri().getPort(), "overlayOption=", "tcp=", "rpc=", "username=Demo",
                "password=P@ssw0rd", "auth=", "locale=", "runType=0", "importTestData=false", "cleanupTestData=false",
                "ignoreProcessCoverage=false", "bundles=" + ProcessSamples.BUNDLE, "isGridEnabled=false",
                "driversLocation=", "timeout=5", "poolingInterval=1"));
        Field runConfig = AutoConfig.class.getDeclaredField("runConfig"); // read once per JVM: read this file
        runConfig.setAccessible(true);
        runConfig.set(null, null);
        TestNG testng = new TestNG(false);
        testng.setTestClasses(new Class<?>[] { ProcessSamples.Covered.class });
        TestListenerAdapter results = new TestListenerAdapter();
        testng.addListener(results);
        testng.run();
        for (ITestResult failed : results.getConfigurationFailures().isEmpty() ? results.getFailedTests()
                : results.getConfigurationFailures()) {
            throw new AssertionError(failed.getThrowable());
        }
        assertEquals(results.getPassedTests().size(), 1);

        Path logs = Paths.get(AutoLog.getLogDirectory());
        List<String> summary = Files.readAllLines(logs.resolve(ProcessSamples.Covered.class.getName() + "coverageSummary.csv"));
        assertTrue(summary.containsAll(List.of("com.acme:Cover,3,3,100%", "com.acme:Half,2,3,66%",
                "com.acme:Idle,0,1,0%", "Total,5,7,71%")),
                summary.toString());
        assertTrue(Files.exists(logs.resolve(ProcessSamples.Covered.class.getName()).resolve("index.html")));
    }
}
