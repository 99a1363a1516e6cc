/*
 * Converts association definition references between the name used at design time and the GUID
 * that is persisted. Saving maps a name to a GUID and can record the name with a reference
 * manager. Loading asks the association service for the ID matching a stored value and falls back
 * to that value if the lookup throws RxException. The service is fetched from the OSGi registry
 * once per instance, in the constructor.
 */
package com.zaldetra.arsys.rx.services.action.domain;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.association.AssociationService;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * The implementation of the {@link ActionParameterPersistenceConverter} for
 * converting the unique name of Association definition to the corresponding
 * GUID.
 * 
 */
public class AssociationDefinitionNameIdConverter implements ActionParameterReferencePersistenceConverter<String, String> {

	private AssociationService associationService;

	/**
	 * Looks the service up through this class's bundle, so constructing an instance needs an OSGi
	 * framework in which the bundle and AssociationService are available.
	 */
	public AssociationDefinitionNameIdConverter() {
		BundleContext bundleContext = FrameworkUtil.getBundle(AssociationDefinitionNameIdConverter.class).getBundleContext();
		ServiceReference<?> serviceReference = bundleContext.getServiceReference(AssociationService.class.getName());
		associationService = (AssociationService) bundleContext.getService(serviceReference);
	}
	
	@Override public String convertFromPersistence(Object in) {
		if (in == null) {
			return null;
		}
		String associationDefinitionGuid = (String) in;
		try {
			return associationService.getAssociationDefinitionId(associationDefinitionGuid);
		} catch (RxException e) {
			// A failed lookup keeps the stored value rather than failing the load.
			return associationDefinitionGuid;
		}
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
		String associationDefinitionName = (String) in;
		if (referenceManager != null) {
			// The name is recorded before conversion, so it is recorded even if the GUID lookup
			// then fails.
			referenceManager.addAssociationDefinitionReference(associationDefinitionName);
		}
		return associationService.getAssociationDefinitionGuid(associationDefinitionName);
	}

	
}
