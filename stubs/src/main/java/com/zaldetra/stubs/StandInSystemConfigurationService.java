/*
 * Stand-in for the platform's SystemConfigurationService (see README, "The stand-in host").
 */
package com.zaldetra.stubs;

public class StandInSystemConfigurationService {

    private final String serverVersion;

    public StandInSystemConfigurationService(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getServerVersion() {
        return serverVersion;
    }
}
