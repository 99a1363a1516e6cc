package com.zaldetra.arsys.rx.services.record.repository;

import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

/**
 * 
 * Builder for recordInstances
 */
public interface RecordInstanceBuilder {

	/**
	 * @return name of recordDefinition for instance being built
	 */
	public String getRecordDefinitionName();

	/**
	 * @return recordInstance
	 */
	public RecordInstance build();

}
