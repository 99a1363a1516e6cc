package com.zaldetra.arsys.rx.services.admin.domain;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SettingControlMetaData {
  private String id;
  private Boolean keySetting;

  public String getId() {
    return id;
  }

  public void setId(final String id) {
    this.id = id;
  }

  public Boolean getKeySetting() {
    return keySetting;
  }

  public void setKeySetting(final Boolean keySetting) {
    this.keySetting = keySetting;
  }
}
