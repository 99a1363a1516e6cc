package com.zaldetra.arsys.rx.services.common;

import java.util.List;

/**
 * Provides a method for service registration of command types.
 *
 */
public interface HasCommandTypes extends Type {

	/**
	 * @return a list of command types for registration.
	 */
	List<Class<? extends Command>> getCommandTypes();
}
