/*
 * Translates an action parameter between a security label's name and its numeric id, using the
 * labels of the record definition named by recordDefinitionName. Callers set that name first;
 * while it is null both directions return the input unchanged. Each lookup fetches the record
 * definition through a RecordService found lazily over OSGi and kept in a static field. Reading
 * turns a stored id back into a label name, and writing turns a label name into its id as a
 * string.
 */
package com.zaldetra.arsys.rx.services.action.domain;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.record.RecordService;
import com.zaldetra.arsys.rx.services.record.domain.RecordDefinition;
import com.zaldetra.arsys.rx.services.record.domain.SecurityLabel;

import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * The implementation of the {@link ActionParameterPersistenceConverter} for
 * converting the unique name of a security label to the corresponding
 * Id.
 * 
 */
public class SecurityLabelNameIdConverter implements ActionParameterReferencePersistenceConverter<String, String> {

	/**
	 * Shared by all instances and filled on first use by getRecordService.
	 */
	private static RecordService recordService;
	
	private String recordDefinitionName;

	public void setRecordDefinitionName(String recordDefinitionName) {
		this.recordDefinitionName = recordDefinitionName;
	}

	@Override public String convertFromPersistence(Object in) {
		if (in == null) {
			return null;
		}
		String securityLabelName = null;
		if (in instanceof String) {
			String strValue = (String) in;		
			if (recordDefinitionName != null){
				RecordDefinition recordDefinition = null;
				recordDefinition = getRecordService().getRecordDefinition(recordDefinitionName);
				List<SecurityLabel> securityLabels = recordDefinition.getSecurityLabels();
				for (SecurityLabel securityLabel : securityLabels) {
					try {
						// Parsing happens for each label; a numeric string such as "5" matches the
						// label whose id is 5 and yields that label's name.
						Integer integerValue = Integer.valueOf(strValue);
						if (integerValue.intValue() == securityLabel.getId()) {
							securityLabelName = securityLabel.getName();
							break;
						}
					} catch (NumberFormatException ex) {
						//Not recognized as a number so try to match names
						if (strValue.equalsIgnoreCase(securityLabel.getName())){
							securityLabelName = strValue;
							break;
						}
					}
				}
			}
		} else {
			securityLabelName = in.toString();
		}
		// Values that match no id and no name fall back to the input's string form.
		return securityLabelName != null ? securityLabelName : in.toString();
	}

	@Override
	public String convertToPersistence(Object in) {
		return convertToPersistence(in, null);
	}

	@Override
	public String convertToPersistence(Object in, ActionParameterReferenceManager referenceManager) {
		if (in == null) {
			return null;
		}
		// The input must be a String, or this cast throws ClassCastException.
		String securityLabel = (String) in;
		Integer fieldId = null;
		//Replace a matching label name with its id; otherwise the value is kept as given
		if (recordDefinitionName != null){
            try {
				RecordDefinition recordDefinition = getRecordService().getRecordDefinition(recordDefinitionName);
				List<SecurityLabel> securityLabels = recordDefinition.getSecurityLabels();
				for (SecurityLabel securityLabelInstance : securityLabels) {
					// Case-insensitive, so "confidential" matches a label named "Confidential"
					// with id 7 and returns "7".
					if (securityLabelInstance.getName().equalsIgnoreCase(securityLabel)){
					    fieldId = securityLabelInstance.getId();
					    return String.valueOf(fieldId);
					}
				}
			} catch (RxException e) {
				// A failed definition lookup keeps the given value rather than failing the
				// conversion.
				return securityLabel;
			}
		}
		return securityLabel;
	}

	private RecordService getRecordService() {
		
		if (recordService == null){
			BundleContext bundleContext = FrameworkUtil.getBundle(RecordDefinitionNameIdConverter.class).getBundleContext();
			ServiceReference<?> serviceReference = bundleContext.getServiceReference(RecordService.class.getName());
			recordService = (RecordService) bundleContext.getService(serviceReference);
		}
		return recordService;
	}
	
}
