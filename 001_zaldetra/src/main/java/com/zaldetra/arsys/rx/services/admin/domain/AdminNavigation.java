package com.zaldetra.arsys.rx.services.admin.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AdminNavigation {
  @JsonProperty("AdminNavigationMenu")
  private AdminNavigationComponent adminNavigationComponent;

  public AdminNavigationComponent getAdminNavigationComponent() {
    return adminNavigationComponent;
  }
  public void setAdminNavigationComponent(
      final AdminNavigationComponent adminNavigationComponent) {
    this.adminNavigationComponent = adminNavigationComponent;
  }

  @JsonIgnore
  private Map<String, AdminNavigationComponent> adminMenuTreeSearch = new HashMap<>();


  /**
   * Helper method, which is registering a reference between admin navigation menu component and its path, which has been used to search for this element. 
   */
  public void registerMenuComponentForSearch(String menuPath, AdminNavigationComponent menuComponent) {
    adminMenuTreeSearch.put(menuPath, menuComponent);
  }
  
  /**
   * Search for AdminNavigationComponent in menu tree, based on the given menu path. The searched component will be returned if exists otherwise null.
   * @return the searched AdminNavigationComponent in menu tree, based on given menu path
   */
  public AdminNavigationComponent searchMenuComponent(String menuPath) {
    return adminMenuTreeSearch.get(menuPath);
  }

}
