package com.zaldetra.arsys.rx.services.action.domain;

/**
 * An action parameter persistence converter for reference properties. Will be
 * used to convert an action parameter value for persistent storage and collects
 * the references to RX resources.
 * 
 */
public interface ActionParameterReferencePersistenceConverter<T, V> extends ActionParameterPersistenceConverter<T, V> {
	
	V convertToPersistence(Object in, ActionParameterReferenceManager referenceManager);

}
