package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import com.zaldetra.rx.test.framework.BaseRecordInstance;
import com.zaldetra.rx.test.framework.listener.FileOrderMethodInterceptor;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;
import com.zaldetra.rx.test.framework.util.TestHelper;
import com.zaldetra.stubs.FrameworkSamples.Alpha;
import com.zaldetra.stubs.FrameworkSamples.SignedIn;
import com.zaldetra.stubs.FrameworkSamples.Zeta;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.testng.IMethodInstance;
import org.testng.ITestResult;
import org.testng.TestListenerAdapter;
import org.testng.TestNG;
import org.testng.annotations.Test;
import org.testng.internal.MethodInstance;

/**
 * The test framework as a test author uses it: a properties.config in the working directory (surefire runs these
 * tests in stubs/target/framework-run) and test classes extending BaseTest, run by TestNG against the host.
 */
public class FrameworkTest extends HostTest {

    @Test
    public void configureAndConnect() throws Exception {
        configure(host, "ignoreProcessCoverage=false");
        run(SignedIn.class);
        Path logs = Paths.get(AutoLog.getLogDirectory());
        assertEquals(logs.toRealPath(), Paths.get("Autolog").toRealPath());
        String name = SignedIn.class.getName();
        for (String report : new String[] { "coverage.json", "process.json", "coverageSummary.csv",
                File.separator + "index.html", File.separator + "code.js" }) {
            assertTrue(Files.exists(logs.resolve(name + report)), report);
        }
        assertTrue(Files.readAllLines(logs.resolve(name + "coverageSummary.csv")).contains("Total,0,0,0%"));
    }

    @Test
    public void logsAndOrdersTestMethods() throws Exception {
        configure(host);
        FrameworkSamples.RAN.clear();
        TestListenerAdapter results = run(Zeta.class, Alpha.class);
        // in the order of the source file
        List<String> expected = Arrays.asList("Alpha.zebraStep", "Alpha.appleStep", "Alpha.mangoStep",
                "Zeta.zebraStep", "Zeta.appleStep", "Zeta.mangoStep");
        assertEquals(FrameworkSamples.RAN, expected);
        // handed the methods in the reverse order, the interceptor restores that order
        List<IMethodInstance> reversed = new ArrayList<>();
        for (ITestResult result : results.getPassedTests()) {
            reversed.add(0, new MethodInstance(result.getMethod()));
        }
        List<String> sorted = new ArrayList<>();
        for (IMethodInstance method : new FileOrderMethodInterceptor().intercept(reversed, null)) {
            sorted.add(method.getMethod().getRealClass().getSimpleName() + "." + method.getMethod().getMethodName());
        }
        assertEquals(sorted, expected);
        String log = new String(Files.readAllBytes(Paths.get("Autolog", Zeta.class.getName() + ".log")));
        assertTrue(log.contains("INFO  Starting test method appleStep\n") && log.contains("INFO  ran Zeta.appleStep"), log);
        assertFalse(log.contains("Alpha"), log);
        assertFalse(Files.exists(Paths.get("Autolog", Zeta.class.getName() + "coverage.json")));
    }

    @Test
    public void aWrongPasswordFailsTheStartOfTheClass() throws Exception {
        configure(host, "password=wrong");
        TestListenerAdapter results = runAll(SignedIn.class);
        assertEquals(results.getConfigurationFailures().get(0).getThrowable().getMessage(),
                "Could not connect to primary server.");
        assertEquals(results.getSkippedTests().size(), 1);
    }

    @Test
    public void keysWhoseEmptyValueHasAMeaningMayBeLeftOut() throws Exception {
        configure(host);
        Files.write(Paths.get("properties.config"), Arrays.asList("name=localhost",
                "jettyPort=" + host.getUri().getPort(), "username=Demo", "password=P@ssw0rd", "runType=0"));
        run(SignedIn.class);
    }

    @Test
    public void csvTestDataReadsDatesInUtcAndLeavesEmptyValuesUnset() throws Exception {
        Path csv = Files.createTempFile("visits", ".csv");
        Files.write(csv, Arrays.asList("Arrival,Guests", "2020-01-02T09:15:30.000Z,"));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            Visit visit = (Visit) TestHelper.LoadRecordInstanceFromCSVFile(csv.toString(), Visit.class.getName()).get(0);
            assertEquals(visit.getArrival().toInstant().toString(), "2020-01-02T09:15:30Z");
            assertNull(visit.getGuests());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A record class with typed fields, as a test author writes one for CSV test data. */
    public static class Visit extends BaseRecordInstance {
        private Date arrival;
        private Integer guests = 1;

        public Date getArrival() {
            return arrival;
        }

        public void setArrival(Date arrival) {
            this.arrival = arrival;
        }

        public Integer getGuests() {
            return guests;
        }

        public void setGuests(Integer guests) {
            this.guests = guests;
        }

        @Override
        public String getBundleName() {
            return "standardlib";
        }
    }

    /** Writes properties.config (the required keys, for this host; later lines win) and has AutoConfig read it. */
    static void configure(StandInHost host, String... overrides) throws Exception {
        List<String> lines = new ArrayList<>(Arrays.asList("name=localhost", "protocol=http",
                "jettyPort=" + host.getUri().getPort(), "overlayOption=", "tcp=", "rpc=", "username=Demo",
                "password=P@ssw0rd", "auth=", "locale=", "runType=0", "importTestData=false",
                "cleanupTestData=false", "ignoreProcessCoverage=", "isGridEnabled=false", "driversLocation=",
                "timeout=5", "poolingInterval=1"));
        lines.addAll(Arrays.asList(overrides));
        Files.write(Paths.get("properties.config"), lines);
        // AutoConfig reads the file once per JVM; each test class has a host of its own
        Field runConfig = AutoConfig.class.getDeclaredField("runConfig");
        runConfig.setAccessible(true);
        runConfig.set(null, null);
    }

    private static TestListenerAdapter runAll(Class<?>... testClasses) {
        TestNG testng = new TestNG(false);
        testng.setPreserveOrder(false); // preserve-order="false": TestNG runs the methods in the interceptor's order
        testng.setTestClasses(testClasses);
        TestListenerAdapter results = new TestListenerAdapter();
        testng.addListener(results);
        testng.run();
        return results;
    }

    static TestListenerAdapter run(Class<?>... testClasses) {
        TestListenerAdapter results = runAll(testClasses);
        for (List<ITestResult> failed : Arrays.asList(results.getConfigurationFailures(), results.getFailedTests())) {
            if (!failed.isEmpty()) {
                throw new AssertionError(failed.get(0).getThrowable());
            }
        }
        assertFalse(results.getPassedTests().isEmpty());
        return results;
    }
}
