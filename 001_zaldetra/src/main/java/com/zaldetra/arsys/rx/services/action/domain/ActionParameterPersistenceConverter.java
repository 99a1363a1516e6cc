package com.zaldetra.arsys.rx.services.action.domain;

/**
 * An action parameter persistence converter. Will be used to convert an action
 * parameter value for persistent storage.
 * 
 */
public interface ActionParameterPersistenceConverter<T, V> {	
	/**
	 * Converts a persistent value into the actual value used in the model.
	 */
	T convertFromPersistence(Object in);
	
	/**
	 * Converts a model (i.e., in-memory representation) value into a persistent value.
	 */
	V convertToPersistence(Object in);

}
