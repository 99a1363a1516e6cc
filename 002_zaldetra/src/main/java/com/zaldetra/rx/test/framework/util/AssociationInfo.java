package com.zaldetra.rx.test.framework.util;

import org.json.JSONObject;

/**
 * An association definition as the server sends it: name, guid, the two nodes and the cardinality.
 */
public class AssociationInfo {

    private final JSONObject definition;

    public AssociationInfo(JSONObject definition) {
        this.definition = definition;
    }

    public String getAssociationName() {
        return definition.optString("name", null);
    }

    public String getGuid() {
        return definition.optString("guid", null);
    }

    public String getNodeAId() {
        return definition.optString("nodeAId", null);
    }

    public String getNodeBId() {
        return definition.optString("nodeBId", null);
    }

    public String getNodeAName() {
        return definition.optString("nodeAName", null);
    }

    public String getNodeBName() {
        return definition.optString("nodeBName", null);
    }

    /** ONE_TO_ONE, ONE_TO_MANY, ... */
    public String getCardinality() {
        return definition.optString("cardinality", null);
    }
}
