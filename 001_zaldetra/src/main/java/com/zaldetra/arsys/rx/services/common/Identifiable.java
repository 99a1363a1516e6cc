/*
 * Gives objects an id of type K; UNPERSISTED_ID holds the Integer zero.
 */
package com.zaldetra.arsys.rx.services.common;

public interface Identifiable<K> {

	public static final Integer UNPERSISTED_ID = 0;

	K getId();

}
