/*
 * Data source listing the record definitions to search as a set, so repeated names collapse; the
 * set is stored as passed.
 */
package com.zaldetra.arsys.rx.services.cognitive.domain;

import java.util.Set;

public class SearchDataSource extends CognitiveServiceDataSource {
    private Set<String> recordDefinitions;

    public Set<String> getRecordDefinitions() {
        return recordDefinitions;
    }

    public void setRecordDefinitions(Set<String> recordDefinitions) {
        this.recordDefinitions = recordDefinitions;
    }
}
