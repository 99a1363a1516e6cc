/*
 * One named, labelled group of setting controls in a settings form. It has flags for whether the
 * group stands for a subcomponent and whether it supports multiple entries. A null name, label or
 * controls list is left out of the JSON.
 */
package com.zaldetra.arsys.rx.services.admin.domain;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SettingGroup {
  private String name;
  private String label;
  /**
   * When AdminSettingMetaData flattens its controls, it skips any group where this is true. The
   * controls of such a group then appear in no flat list, key list or id map.
   */
  private boolean isComponent;
  /**
   * Primitive flags default to false and are always written, because NON_NULL drops only null
   * values.
   */
  private boolean supportsMultiple;
  private List<SettingControlMetaData> controls;

  public String getName() {
    return name;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(final String label) {
    this.label = label;
  }

  public boolean isComponent() {
    return isComponent;
  }

  public void setIsComponent(final boolean isComponent) {
    this.isComponent = isComponent;
  }

  public boolean getSupportsMultiple() {
    return supportsMultiple;
  }

  public void setSupportsMultiple(final boolean supportsMultiple) {
    this.supportsMultiple = supportsMultiple;
  }

  public List<SettingControlMetaData> getControls() {
    return controls;
  }

  public void setControls(final List<SettingControlMetaData> controls) {
    this.controls = controls;
  }

}
