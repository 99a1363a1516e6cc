package com.zaldetra.arsys.rx.services.common.domain;

public enum DefinitionPropertyName {

	/**
	 * Use this property name against the {@link DefinitionPropertyMap} to get {@link ProcessDefinition}'s parameters in
	 * the meta-data of the process UDef form.
	 */
	PROCESS_PARAMETER_TYPE("Process Parameter Type"),

	/**
	 * Use this property name against the {@link DefinitionPropertyMap} to get the remedy form type of the
	 * {@link RecordDefinition}.
	 */
	RECORD_DEFINITION_TYPE("Record Definition Type"),

	/**
	 * Use this property name against {@link DefinitionPropertyMap} to get the activity action fields of
	 * {@link RecordDefinition}.
	 */
	RECORD_DEF_CORE_FIELD_PREFIX("Record Definition Core Field Prefix");


	private final String name;

	private DefinitionPropertyName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
