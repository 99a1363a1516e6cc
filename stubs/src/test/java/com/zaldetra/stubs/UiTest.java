package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.datapage.DataPageQueryFactory;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.testng.annotations.Test;

/**
 * The UI jobs as a test author drives them: UIBaseTest classes (UiSamples) run by TestNG against the stand-in web UI
 * of the host, in headless Chromium (Debian's chromium and chromium-driver; properties.config as the README says).
 */
public class UiTest extends HostTest {

    static final String BROWSER_ARGUMENTS = "--headless=new --no-sandbox --disable-dev-shm-usage --screen-info={0,0 1920x1080}"
            + " --disable-gpu --disable-quic --no-first-run --disable-background-networking --disable-component-update --disable-sync";

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    @Test
    public void signInLicenceAndSignOut() throws Exception {
        run(UiSamples.SignIn.class);
    }

    @Test
    public void headerProfileMenuAndApplicationSwitcher() throws Exception {
        run(UiSamples.Header.class);
    }

    private void run(Class<?> sample) throws Exception {
        Path drivers = Paths.get("drivers").toAbsolutePath();
        if (!Files.exists(drivers.resolve("chromedriver.exe"))) {
            Files.createDirectories(drivers);
            Files.createSymbolicLink(drivers.resolve("chromedriver.exe"), Paths.get("/usr/bin/chromedriver"));
        }
        FrameworkTest.configure(host, "browser=GC", "driversLocation=" + drivers, "browserArguments=" + BROWSER_ARGUMENTS,
                "rootpackage=com.zaldetra.stubs");
        UiSamples.api = this::api;
        FrameworkTest.run(sample);
    }

    /**
     * Behind the licence check: each data page call the page was refused is run here through its query's own body
     * (executeBody, executeCore, ... with the host's stand-ins in place), and the page is handed the rows.
     */
    static void answerRefusedCalls(WebDriver driver) throws Throwable {
        JavascriptExecutor js = (JavascriptExecutor) driver;
        for (AngularJs.waitForAngularRequestsToFinish(driver); (Long) js.executeScript("return S.refused.length") > 0;
                AngularJs.waitForAngularRequestsToFinish(driver)) {
            Map<String, List<String>> parameters = new HashMap<>();
            for (String pair : js.executeScript("return S.refused[0].query").toString().split("&")) {
                String[] keyValue = pair.split("=", 2);
                parameters.computeIfAbsent(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), key -> new ArrayList<>())
                        .add(URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
            DataPageQuery query = DataPageQueryFactory.createInstance(new DataPageQueryParameters(parameters));
            js.executeScript("standInAnswer(arguments[0])", MAPPER.writeValueAsString(body(query)));
        }
    }

    private static Object body(DataPageQuery query) throws Throwable {
        for (Method method : query.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 2
                    && method.getName().matches("executeBody|executeCore|executeDataPage|execute_aroundBody0")) {
                method.setAccessible(true);
                try {
                    return method.invoke(null, query, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new AssertionError("no body method in " + query.getClass());
    }
}
