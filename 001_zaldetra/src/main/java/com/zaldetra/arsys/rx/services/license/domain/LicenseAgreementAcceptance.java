package com.zaldetra.arsys.rx.services.license.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class LicenseAgreementAcceptance implements Identifiable<String> {
    private String bundleId;

    @Override
    @JsonIgnore
    public String getId() {
        return bundleId;
    }

    public String getBundleId() {
        return bundleId;
    }
    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }
}
