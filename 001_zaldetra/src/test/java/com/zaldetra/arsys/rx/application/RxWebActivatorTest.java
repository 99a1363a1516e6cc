package com.zaldetra.arsys.rx.application;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.zaldetra.arsys.rx.services.common.RestfulResource;

import java.nio.file.Files;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.felix.framework.FrameworkFactory;
import org.glassfish.jersey.server.model.Resource;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;
import org.testng.annotations.Test;

public class RxWebActivatorTest {

    @Test
    public void startRegistersEveryResourceUnderItsOwnPathAndStopUnregistersThem() throws Exception {
        Map<String, String> config = new HashMap<>();
        config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
        Framework framework = new FrameworkFactory().newFramework(config);
        framework.start();
        try {
            BundleContext context = framework.getBundleContext();
            RxWebActivator activator = new RxWebActivator();
            activator.start(context);

            Collection<ServiceReference<RestfulResource>> references =
                    context.getServiceReferences(RestfulResource.class, null);
            assertEquals(references.size(), 42);
            Set<String> paths = new HashSet<>();
            for (ServiceReference<RestfulResource> reference : references) {
                assertEquals(reference.getProperty("DEPLOY_BUNDLE_ID"), RxWebActivator.APPLICATION_BUNDLE_ID);
                Resource resource = Resource.from(context.getService(reference).getClass());
                assertTrue(paths.add(resource.getPath().replaceAll("^/|/$", "")), resource.getPath());
            }

            activator.stop(context);
            assertEquals(context.getServiceReferences(RestfulResource.class, null).size(), 0);
        } finally {
            framework.stop();
            framework.waitForStop(10000);
        }
    }
}
