/*
 * Describes one node of an admin navigation tree as a JSON-mapped bean: each node has a label,
 * link data and optional child nodes under "items", so menus can nest to any depth. Children are
 * added one at a time through addMenuComponent, which creates the list on first use. Null fields
 * are left out of the JSON.
 */
package com.zaldetra.arsys.rx.services.admin.domain;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Null fields are dropped from the JSON, so a leaf node with no children has no items key at all
 * instead of an empty list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AdminNavigationComponent {
  private String label;

  /**
   * Written and read as compName in JSON, while Java code uses the settingName accessors.
   */
  @JsonProperty("compName")
  private String    settingName;
  @JsonProperty("items")
  private List<AdminNavigationComponent> menuComponents;
  @JsonProperty("isCustom")
  private Boolean   custom;
  @JsonProperty("linkType")
  private String    linkType;
  @JsonProperty("externalLink")
  private String    externalLink;
  @JsonProperty("registeredModuleName")
  private String    registeredModuleName;
  /**
   * Fields without JsonProperty appear under their accessor names in JSON, for example
   * defaultBundleScope.
   */
  private String    defaultBundleScope;
  private Boolean   viewComponent;
  private String guid;


  public String getLabel() {
    return label;
  }
  public void setLabel(final String label) {
    this.label = label;
  }

  /**
   * Creates the child list on first add, so getMenuComponents returns null until a child is added
   * or setMenuComponents is called. A list given to setMenuComponents must accept add if children
   * are appended afterwards.
   */
  public void addMenuComponent(final AdminNavigationComponent menuComponent) {
    if (menuComponents == null) {
      menuComponents = new ArrayList<>();
    }
    menuComponents.add(menuComponent);
  }

  public String getSettingName() {
    return settingName;
  }
  public void setSettingName(final String settingName) {
    this.settingName = settingName;
  }

  public List<AdminNavigationComponent> getMenuComponents() {
    return menuComponents;
  }
  public void setMenuComponents(final List<AdminNavigationComponent> menuComponents) {
    this.menuComponents = menuComponents;
  }

  public Boolean isCustom() {
    return custom;
  }
  public void setCustom(final Boolean custom) {
    this.custom = custom;
  }

  public String getLinkType() {
    return linkType;
  }
  public void setLinkType(final String linkType) {
    this.linkType = linkType;
  }

  public String getExternalLink() {
    return externalLink;
  }
  public void setExternalLink(final String externalLink) {
    this.externalLink = externalLink;
  }

  public String getRegisteredModuleName() {
    return registeredModuleName;
  }
  public void setRegisteredModuleName(final String registeredModuleName) {
    this.registeredModuleName = registeredModuleName;
  }

  public String getDefaultBundleScope() {
    return defaultBundleScope;
  }
  public void setDefaultBundleScope(final String defaultBundleScope) {
    this.defaultBundleScope = defaultBundleScope;
  }

  public Boolean getViewComponent() {
    return viewComponent;
  }
  public void setViewComponent(Boolean viewComponent) {
    this.viewComponent = viewComponent;
  }
  public String getGuid() {
    return guid;
  }
  public void setGuid(String guid) {
    this.guid = guid;
  }
}
