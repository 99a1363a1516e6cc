package com.zaldetra.arsys.rx.services.admin.domain;

public class AdminComponentLocale {

    private String locale;
    private String fieldGrouping;
    private String settingLabel;


    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getFieldGrouping() {
        return fieldGrouping;
    }

    public void setFieldGrouping(String fieldGrouping) {
        this.fieldGrouping = fieldGrouping;
    }

    public String getSettingLabel() {
        return settingLabel;
    }

    public void setSettingLabel(String settingLabel) {
        this.settingLabel = settingLabel;
    }
}
