/*
 * Holds grid data for admin settings: the column metadata, the rows and a total count, all
 * serialized by Jackson.
 */
package com.zaldetra.arsys.rx.services.admin.domain;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Properties that are null are left out of the JSON, so an unset totalSize or list produces no key
 * at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AdminComponentGridData {
    private Integer totalSize;
    /**
     * headerData and gridData appear in JSON as header and rows, not under their field names.
     */
    @JsonProperty("header")
    private List<SettingControlMetaData> headerData;
    @JsonProperty("rows")
    private List<Map<String, Object>> gridData;

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    public List<SettingControlMetaData> getHeaderData() {
        return headerData;
    }

    public void setHeaderData(List<SettingControlMetaData> headerData) {
        this.headerData = headerData;
    }

    public List<Map<String, Object>> getGridData() {
        return gridData;
    }

    public void setGridData(List<Map<String, Object>> gridData) {
        this.gridData = gridData;
    }
}
