package com.zaldetra.arsys.rx.services.common.domain;

public enum CustomizationPerspective {
	/**
	 * Denotes an overlay which was created in the overlayGroup under consideration.
	 */
	CREATED_IN_THIS_OVERLAY_GROUP,

	/**
	 * Denotes an overlay which was not customized in the overlayGroup under consideration.
	 */
	NOT_CUSTOMIZED_IN_THIS_OVERLAY_GROUP,

	/**
	 * Denotes an overlay which was customized in the overlayGroup under consideration.
	 */
	CUSTOMIZED_IN_THIS_OVERLAY_GROUP
}
