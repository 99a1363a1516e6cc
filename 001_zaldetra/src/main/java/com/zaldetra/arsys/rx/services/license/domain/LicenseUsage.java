package com.zaldetra.arsys.rx.services.license.domain;

import java.util.Map;

public class LicenseUsage {
    private String bundleId;
    private LicenseCountType countType;
    private Map<String, Long> count;
    private long total;

    public String getBundleId() {
        return bundleId;
    }
    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }
    public LicenseCountType getCountType() {
        return countType;
    }
    public void setCountType(LicenseCountType countType) {
        this.countType = countType;
    }
    public Map<String, Long> getCount() {
        return count;
    }
    public void setCount(Map<String, Long> count) {
        this.count = count;
    }
    public long getTotal() {
        return total;
    }
    public void setTotal(long total) {
        this.total = total;
    }
    @Override
    public String toString() {
        return "LicenseUsage [bundleId=" + bundleId + ", countType=" + countType + ", count=" + count
                + ", total=" + total + "]";
    }
}
