/*
 * Converts record definition references between their name and the persisted GUID. Saving records
 * the name with an optional reference manager and asks the record service for the GUID. Loading
 * turns a stored string into a record definition ID and falls back to the stored string when the
 * lookup throws RxException or returns null; non-string values become their toString form. The
 * record service is resolved lazily and held in a static field shared by all instances.
 */
package com.zaldetra.arsys.rx.services.action.domain;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.record.RecordService;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * The implementation of the {@link ActionParameterPersistenceConverter} for
 * converting the unique name of Record definition to the corresponding
 * GUID.
 * 
 */
public class RecordDefinitionNameIdConverter implements ActionParameterReferencePersistenceConverter<String, String> {

	/**
	 * Static and filled on first use by getRecordService, so every instance shares one lookup.
	 */
	private static RecordService recordService;
	
	@Override public String convertFromPersistence(Object in) {
		if (in == null) {
			return null;
		}
		String recordDefinitionName = null;
		if (in instanceof String) {
			String strValue = (String) in;
			try {
				recordDefinitionName = getRecordService().getRecordDefinitionId(strValue);
			} catch (RxException e) {
				recordDefinitionName = strValue;
			}
			// A null result is treated like a failure: the original value is returned, so a string
			// input never yields null.
			if (recordDefinitionName == null) {
				recordDefinitionName = strValue;
			}			
		} else {
			recordDefinitionName = in.toString();
		}
		return recordDefinitionName;
	}

	@Override
	public String convertToPersistence(Object in) {
		// Delegates with a null manager, so no reference is recorded.
		return convertToPersistence(in, null);
	}

	@Override
	public String convertToPersistence(Object in, ActionParameterReferenceManager referenceManager) {
		if (in == null) {
			return null;
		}
		String recordDefinitionName = (String) in;
		if (referenceManager != null) {
			referenceManager.addRecordDefinitionReference(recordDefinitionName);
		}
		String recordDefinitionGuid = getRecordService().getRecordDefinitionGuid(recordDefinitionName);
		return recordDefinitionGuid;
	}

	/**
	 * Fetches the service from the OSGi registry through this class's bundle the first time it is
	 * needed and reuses it afterwards. The check-then-set is unsynchronized, so concurrent first
	 * calls may each perform the lookup.
	 */
	private RecordService getRecordService() {
		
		if (recordService == null){
			BundleContext bundleContext = FrameworkUtil.getBundle(RecordDefinitionNameIdConverter.class).getBundleContext();
			ServiceReference<?> serviceReference = bundleContext.getServiceReference(RecordService.class.getName());
			recordService = (RecordService) bundleContext.getService(serviceReference);
		}
		return recordService;
	}
	
}
