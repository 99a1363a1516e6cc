package com.zaldetra.arsys.rx.services.admin.domain;

public class AdminSettingData {
  private String settingName;
  private String settingValue;

  public String getSettingName() {
    return settingName;
  }

  public void setSettingName(final String settingName) {
    this.settingName = settingName;
  }

  public String getSettingValue() {
    return settingValue;
  }

  public void setSettingValue(final String settingValue) {
    this.settingValue = settingValue;
  }
}
