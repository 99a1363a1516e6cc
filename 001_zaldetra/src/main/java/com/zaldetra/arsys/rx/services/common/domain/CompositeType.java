/*
 * Base type whose name is the fully qualified runtime class name of each concrete subclass.
 */
package com.zaldetra.arsys.rx.services.common.domain;

import com.zaldetra.arsys.rx.services.common.Type;

public abstract class CompositeType implements Type {

	private final String name = this.getClass().getName();

	@Override
	public final String getName() {
		return name;
	}
}
