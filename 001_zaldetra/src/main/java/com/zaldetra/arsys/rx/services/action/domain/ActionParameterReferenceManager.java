package com.zaldetra.arsys.rx.services.action.domain;

/**
 * An Action parameter reference manager interface. The manager collects
 * references to RX resources for action parameters that are actually
 * references (e.g a RX record instance is a reference to a record definition)
 * 
 */
public interface ActionParameterReferenceManager {
	
	void addRecordDefinitionReference(String recordDefinitionName);

	void addAssociationDefinitionReference(String associationDefinitionName);

}
