package com.zaldetra.arsys.rx.services.role.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class Role implements Identifiable<String> {

    private String applicationName;
    private String roleName;

    @Override
    @JsonIgnore
    public String getId() {
        return roleName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
