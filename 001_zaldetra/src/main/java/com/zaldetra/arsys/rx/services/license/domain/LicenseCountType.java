package com.zaldetra.arsys.rx.services.license.domain;

public enum LicenseCountType {

    /**
     * Count license usage per month.
     */
    BY_MONTH;

}
