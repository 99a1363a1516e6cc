package com.zaldetra.arsys.rx.services.common.domain;

public enum OverlayType {
	/**
	 * This permission indicator indicates that the overlay hasn't customized this attribute.
	 */
	UNMODIFIED,

	/**
	 * This permission indicator indicates that the overlay has customized this attribute by overwriting from its
	 * parent.
	 */
	OVERWRITE,

	/**
	 * This permission indicator indicates that the overlay has customized this attribute by adding more to its parent.
	 */
	ADDITIVE
}
