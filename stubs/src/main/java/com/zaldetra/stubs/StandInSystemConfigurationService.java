/*
 * Stand-in for the platform's SystemConfigurationService (see README, "The stand-in host"): the server version
 * from the settings; full-text re-indexing re-reads the record instances of the stand-in record service (the
 * stand-in search reads them directly) and reports how many it indexed.
 */
package com.zaldetra.stubs;

public class StandInSystemConfigurationService {

    private final String serverVersion;

    private final StandInRecordService records;

    public StandInSystemConfigurationService(String serverVersion, StandInRecordService records) {
        this.serverVersion = serverVersion;
        this.records = records;
    }

    public String startFTSReIndexing() {
        return "Re-indexed " + records.getAllRecordInstances().size() + " record instances.";
    }

    public String getServerVersion() {
        return serverVersion;
    }
}
