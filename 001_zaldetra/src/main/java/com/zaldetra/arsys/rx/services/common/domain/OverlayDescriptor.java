package com.zaldetra.arsys.rx.services.common.domain;

/**
 * This abstract class provides base functionalities needed by all Remedyx overlay types like, base class for
 * {@link MdrGenericObjectOverlay}, {@link MdrGroupOverlay}, {@link MdrOverlayGroup}.
 */
public abstract class OverlayDescriptor {

	/**
	 * Parent overlay of this overlay in the application variant hierarchy.
	 */
	private String parentOverlayGroupId;

	/**
	 * An attribute to indicate whether the permissions for this overlay type are overwriting/extending those contained
	 * in its ancestor overlays.
	 */
	protected OverlayType permissionsOverlayType;

	/**
	 * An attribute to indicate whether the properties apart from Permissions for this overlay type, are
	 * properly overwriting/extending those contained in its ancestor overlays.
	 */
	protected OverlayType otherPropertiesOverlayType;

	public String getParentOverlayGroupId() {
		return parentOverlayGroupId;
	}

	public void setParentOverlayGroupId(String parentOverlayGroupId) {
		this.parentOverlayGroupId = parentOverlayGroupId;
	}

	public OverlayType getPermissionsOverlayType() {
		return permissionsOverlayType;
	}

	public void setPermissionsOverlayType(OverlayType permissionsOverlayType) {
		this.permissionsOverlayType = permissionsOverlayType;
	}

	public OverlayType getOtherPropertiesOverlayType() {
		return otherPropertiesOverlayType;
	}

	public void setOtherPropertiesOverlayType(OverlayType otherPropertiesOverlayType) {
		this.otherPropertiesOverlayType = otherPropertiesOverlayType;
	}

}
