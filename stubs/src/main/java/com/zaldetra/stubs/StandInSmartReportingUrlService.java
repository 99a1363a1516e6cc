/*
 * Stand-in for the platform's SmartReportingUrlService (see README, "The stand-in host"): the URL of the setting
 * "smartReportingUrl".
 */
package com.zaldetra.stubs;

public class StandInSmartReportingUrlService {

    private final String url;

    public StandInSmartReportingUrlService(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
