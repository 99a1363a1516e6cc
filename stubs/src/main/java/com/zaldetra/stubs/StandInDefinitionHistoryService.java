/*
 * Stand-in for the platform's DefinitionHistoryService (see README, "The stand-in host"). The host's definition
 * stand-ins call record for each definition they create, update, rename (recorded as a MODIFY of the new name)
 * or delete; the data page lists these entries {name, objectType, operationType, user, operationTime}, newest
 * first, filtered by the query's name, objectType, operationType and user, and by fromOperationTime and
 * toOperationTime (both included). The stand-ins write their timestamps as this query parses them (now()).
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.definitionhistory.datapage.DefinitionHistoryDataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.domain.ObjectModificationType;
import com.zaldetra.arsys.rx.services.common.domain.ObjectType;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StandInDefinitionHistoryService {

    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter
            .ofPattern(DefinitionHistoryDataPageQuery.ISO8601_TIME_FORMAT).withZone(ZoneOffset.UTC);

    private final StandInAuthenticationService authentication;

    private final List<Map<String, String>> entries = new ArrayList<>();

    public StandInDefinitionHistoryService(StandInAuthenticationService authentication) {
        this.authentication = authentication;
    }

    void record(ObjectType objectType, String name, ObjectModificationType operation) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("name", name);
        entry.put("objectType", objectType.name());
        entry.put("operationType", operation.name());
        entry.put("user", authentication.currentLoginName());
        entry.put("operationTime", now());
        synchronized (this) {
            entries.add(0, entry);
        }
    }

    public synchronized DataPage getDefinitionHistoryDataPage(DataPageQueryParameters parameters) {
        String from = parameters.getQueryPredicateValue("fromOperationTime");
        String to = parameters.getQueryPredicateValue("toOperationTime");
        List<Map<String, String>> found = entries.stream()
                .filter(entry -> Stream.of("name", "objectType", "operationType", "user").allMatch(property -> {
                    String value = parameters.getQueryPredicateValue(property);
                    return value == null || value.equals(entry.get(property));
                }))
                .filter(entry -> from == null || to == null || within(entry.get("operationTime"), from, to))
                .collect(Collectors.toList());
        return StandInDataPages.page(found, parameters);
    }

    /** The current time in UTC, ISO 8601 with milliseconds. */
    static String now() {
        return TIMESTAMP.format(Instant.now());
    }

    private static boolean within(String time, String from, String to) {
        Date date = DefinitionHistoryDataPageQuery.stringToDate(time);
        return !date.before(DefinitionHistoryDataPageQuery.stringToDate(from))
                && !date.after(DefinitionHistoryDataPageQuery.stringToDate(to));
    }
}
