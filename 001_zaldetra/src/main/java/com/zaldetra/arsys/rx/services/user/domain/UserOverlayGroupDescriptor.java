/*
 * Describes one overlay group tied to a tenant, with a writable flag and a list of child
 * descriptors that can nest to any depth, forming a tree. Its Identifiable id is overlayGroupId,
 * hidden from JSON by JsonIgnore. Unlike Tenant and User it has no JsonInclude, so with Jackson's
 * default settings unset fields are written as null.
 */
package com.zaldetra.arsys.rx.services.user.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class UserOverlayGroupDescriptor implements Identifiable<String> {

	private String overlayGroupId;
	private String overlayGroupName;
	private String tenantId;
	private String tenantName;
	/**
	 * Null when the no-argument constructor was used and no setter ran; each child carries its own
	 * children list.
	 */
	private List<UserOverlayGroupDescriptor> userOverlayGroupDescriptorChildren;
	private boolean isWritable;

	public UserOverlayGroupDescriptor() {
		
	}
	
	/**
	 * Parameter order is name, tenantId, overlayGroupId, tenantName, not field order; since the
	 * first four are all Strings, a swapped argument still compiles.
	 */
	public UserOverlayGroupDescriptor(String overlayGroupName, String tenantId, String overlayGroupId, String tenantName, boolean isWritable,  List<UserOverlayGroupDescriptor> userOverlayGroupDescriptorChildren) {
		this.overlayGroupName = overlayGroupName;
		this.tenantId = tenantId;
		this.overlayGroupId = overlayGroupId;
		this.tenantName = tenantName;
		this.isWritable = isWritable;
		this.userOverlayGroupDescriptorChildren = userOverlayGroupDescriptorChildren;
	}
	
	@JsonIgnore
	@Override
	public String getId() {
		return this.overlayGroupId;
	}
	
	public String getOverlayGroupId() {
		return overlayGroupId;
	}

	public String getOverlayGroupName() {
		return overlayGroupName;
	}

	public void setOverlayGroupName(String overlayGroupName) {
		this.overlayGroupName = overlayGroupName;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getTenantName() {
		return tenantName;
	}

	public void setTenantName(String tenantName) {
		this.tenantName = tenantName;
	}

	/**
	 * Jackson derives the property isWritable from this getter and setIsWritable, so JSON uses
	 * that key.
	 */
	public boolean getIsWritable() {
		return isWritable;
	}

	public void setIsWritable(boolean isWritable) {
		this.isWritable = isWritable;
	}

	public List<UserOverlayGroupDescriptor> getUserOverlayGroupDescriptorChildren() {
		return userOverlayGroupDescriptorChildren;
	}

	public void setUserOverlayGroupDescriptorChildren(
			List<UserOverlayGroupDescriptor> userOverlayGroupDescriptorChildren) {
		this.userOverlayGroupDescriptorChildren = userOverlayGroupDescriptorChildren;
	}

	public void setOverlayGroupId(String overlayGroupId) {
		this.overlayGroupId = overlayGroupId;
	}

	/**
	 * Children print through List.toString, which calls this method on each child, so output grows
	 * with the whole subtree.
	 */
	@Override
	public String toString() {
		return new StringBuilder("UserOverlayGroupDescriptor [")
				.append("overlayGroupId=").append(this.overlayGroupId)
				.append(", overlayGroupName=").append(this.overlayGroupName)
				.append(", tenantId=").append(this.tenantId)
				.append(", tenantName=").append(this.tenantName)
				.append(", userOverlayGroupDescriptorChildren=")
				.append(this.userOverlayGroupDescriptorChildren)
				.append(", isWritable=").append(this.isWritable).append("]")
				.toString();
	}

}
