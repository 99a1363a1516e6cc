/*
 * Stand-in for the platform's NamedListService (see README, "The stand-in host"): named list definitions kept in
 * memory by name (StandInDefinitions). A named list's data are the record instances of its record definition, each
 * as {label, value} from its label and value fields, those its query criteria keep (StandInQueries), sorted on the
 * label when the definition asks for it.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.domain.ObjectType;
import com.zaldetra.arsys.rx.services.namedlist.domain.NamedListDefinition;
import com.zaldetra.arsys.rx.services.record.RecordService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInNamedListService {

    private final StandInDefinitions<NamedListDefinition> namedLists;

    private final StandInRecordService records;

    public StandInNamedListService(StandInRecordService records, StandInDefinitionHistoryService history) {
        this.namedLists = new StandInDefinitions<>(
                ApplicationErrorCode.NAMED_LIST_NOT_FOUND_ERROR_CODE, NamedListDefinition::getGuid,
                NamedListDefinition::setGuid, ObjectType.NAMED_LIST, history);
        this.records = records;
    }

    public void createNamedListDefinition(NamedListDefinition namedListDefinition) {
        namedLists.create(namedListDefinition);
    }

    public NamedListDefinition getNamedListDefinition(String namedListDefinitionName) {
        return namedLists.get(namedListDefinitionName);
    }

    public void updateNamedListDefinition(NamedListDefinition definition, boolean overrideLock) {
        namedLists.update(definition.getName(), definition, overrideLock);
    }

    public void renameNamedListDefinition(String oldName, String newName) {
        namedLists.rename(oldName, newName);
    }

    public void deleteNamedListDefinition(String namedListDefinitionName) {
        namedLists.delete(namedListDefinitionName);
    }

    /** The {label, value} of each record instance of the list named by the namedlistdefinition predicate. */
    @SuppressWarnings("unchecked")
    public DataPage getNamedListDataPage(DataPageQueryParameters queryParameters) {
        NamedListDefinition definition = namedLists.get(queryParameters.getQueryPredicateValue("namedlistdefinition"));
        Map<String, List<String>> query = new HashMap<>();
        query.put(DataPageQueryParameters.DATA_PAGE_TYPE, Arrays.asList(RecordService.class.getName()));
        query.put(DataPageQueryParameters.PAGE_SIZE, Arrays.asList("-1"));
        query.put(DataPageQueryParameters.START_INDEX, Arrays.asList("0"));
        query.put(RecordService.RECORD_DEFINITION_QUERY_PARAMETER_NAME,
                Arrays.asList(definition.getRecordDefinitionName()));
        if (definition.getQueryCriteria() != null) {
            query.put("queryExpression", Arrays.asList(definition.getQueryCriteria()));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object row : records.getRecordInstancesByIdDataPage(new DataPageQueryParameters(query)).getData()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("label", ((Map<String, Object>) row).get(String.valueOf(definition.getLabelFieldId())));
            item.put("value", ((Map<String, Object>) row).get(String.valueOf(definition.getValueFieldId())));
            items.add(item);
        }
        if (definition.isShouldSortOnLabel()) {
            items.sort(Comparator.comparing(item -> String.valueOf(item.get("label"))));
        }
        return StandInDataPages.page(items, queryParameters);
    }

    public DataPage getNamedListDefinitionNamesDataPage(DataPageQueryParameters queryParameters) {
        List<Object> names = new ArrayList<>();
        for (Object row : namedLists.page(queryParameters).getData()) {
            names.add(((Map<?, ?>) row).get("name"));
        }
        return StandInDataPages.page(names, queryParameters);
    }

    public DataPage getNamedListDefinitionDataPage(DataPageQueryParameters queryParameters) {
        return namedLists.page(queryParameters);
    }
}
