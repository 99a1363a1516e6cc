/*
 * Converts a training data set between the name used in an action parameter and the descriptor id
 * that is persisted. Both directions are handed to a CognitiveService taken from the OSGi service
 * registry.
 */
package com.zaldetra.arsys.rx.services.action.domain;

import com.zaldetra.arsys.rx.services.cognitive.CognitiveService;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

public class TrainingDataSetDescriptorNameIdConverter implements ActionParameterPersistenceConverter<String,String> {


    /**
     * Static, so once one instance has looked up the service, every instance reuses it.
     */
    private static CognitiveService cognitiveService;

    @Override
    public String convertFromPersistence(Object in) {
        return getCognitiveService().getTrainingDataSetName((String) in);
    }

    @Override
    public String convertToPersistence(Object in) {
        return getCognitiveService().getTrainingDataSetDescriptorId((String) in);
    }

    private CognitiveService getCognitiveService() {
        // The lookup runs only while nothing is cached. It uses the bundle context of the bundle
        // that loaded this class, and each later call returns the cached service without another
        // registry lookup.
        if (cognitiveService == null){
            final BundleContext bundleContext = FrameworkUtil.getBundle(TrainingDataSetDescriptorNameIdConverter.class).getBundleContext();
            final ServiceReference<?> serviceReference = bundleContext.getServiceReference(CognitiveService.class);
            cognitiveService = (CognitiveService) bundleContext.getService(serviceReference);
        }
        return cognitiveService;
    }
}
