package com.zaldetra.arsys.rx.services.common.domain;

import java.util.LinkedHashMap;

public class DefinitionPropertyMap extends LinkedHashMap<DefinitionPropertyName, Object> {

	private static final long serialVersionUID = 7090211606304572665L;

	/**
	 * Get a {@link ProcessDefinition}'s parameters in the meta-data of the process UDef form. Use the map property
	 * 'PROCESS_PARAMETER_TYPE' to get the all or input or output parameters.
	 */
	public static final int PROCESS_INPUT_PARAMETER = 1;
	public static final int PROCESS_OUTPUT_PARAMETER = 2;

	public static final int REGULAR_RECORD_DEFINITION_TYPE = 1;

}
