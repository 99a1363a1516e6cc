/*
 * Pairs a permission type with a detail object, exposed in JSON as "type" and "ownerId".
 */
package com.zaldetra.arsys.rx.services.admin.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Permission {
  /**
   * The ownerId JSON value is read into, and written from, a whole PermissionDetail object.
   */
  @JsonProperty("ownerId")
  private PermissionDetail permissionDetail;
  @JsonProperty("type")
  private String permissionType;

  public PermissionDetail getPermissionDetail() {
    return permissionDetail;
  }

  public void setPermissionDetail(final PermissionDetail permissionDetail) {
    this.permissionDetail = permissionDetail;
  }

  public String getPermissionType() {
    return permissionType;
  }

  public void setPermissionType(final String permissionType) {
    this.permissionType = permissionType;
  }
}
