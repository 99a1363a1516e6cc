package com.zaldetra.arsys.rx.services.common;

/**
 * Contract for all converters which will convert list of object  to the expected target types.
 *
 */
public interface Converter<T> {

    /**
     * Where the actual work of the converter is performed.
     * @return instance of type T.
     */
	public T convert();
	
}
