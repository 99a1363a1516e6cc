/*
 * Stand-in for the platform's SearchService (see README, "The stand-in host"): the full-text search looks for the
 * text of the predicate "searchText" in the field values of the record instances the stand-in record service
 * holds, ignoring case. A row per matching instance: its record definition, id and matching field values by id.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StandInSearchService {

    static final String SEARCH_TEXT = "searchText";

    private final StandInRecordService records;

    public StandInSearchService(StandInRecordService records) {
        this.records = records;
    }

    public DataPage getSearchDataPage(DataPageQueryParameters params) {
        String text = params.getQueryPredicateValue(SEARCH_TEXT);
        if (text == null || text.isEmpty()) {
            throw new RxServicesException(12097, SEARCH_TEXT);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (RecordInstance instance : records.getAllRecordInstances()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("recordDefinitionName", instance.getRecordDefinitionName());
            row.put("id", instance.getId());
            for (FieldInstance field : instance.getFieldInstances().values()) {
                if (field.getValue() != null
                        && field.getValue().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                    row.put(String.valueOf(field.getId()), field.getValue());
                }
            }
            if (row.size() > 2) {
                rows.add(row);
            }
        }
        return StandInDataPages.page(rows, params);
    }
}
