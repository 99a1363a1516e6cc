package com.zaldetra.arsys.rx.services.common;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.testng.annotations.Test;

public class DataPageQueryParametersTest {

    private static Map<String, List<String>> params(String... keyValues) {
        Map<String, List<String>> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], Collections.singletonList(keyValues[i + 1]));
        }
        return map;
    }

    @Test
    public void requestParametersBecomePagingSortingAndPredicates() {
        DataPageQueryParameters parameters = new DataPageQueryParameters(params("dataPageType", "x.Query",
                "pageSize", "50", "startIndex", "10", "propertySelection", "1,8", "sortBy", "-8,1",
                "recorddefinition", "app:Order", "536870913", "blue"));

        assertEquals(parameters.getDataPageType(), "x.Query");
        assertEquals(parameters.getPageSize(), Integer.valueOf(50));
        assertEquals(parameters.getStartIndex(), Integer.valueOf(10));
        assertEquals(parameters.getPropertySelections(), Arrays.asList("1", "8"));
        SortByValue first = parameters.getSortByValues().get(0);
        assertEquals(first.getPropertyName(), "8");
        assertFalse(first.getIsAscending());
        assertTrue(parameters.getSortByValues().get(1).getIsAscending());
        Map<String, QueryPredicate> predicates = parameters.getQueryPredicatesByName();
        assertEquals(predicates.keySet(), new java.util.HashSet<>(Arrays.asList("recorddefinition", "536870913")));
        assertEquals(predicates.get("536870913").getRightOperand(), "blue");
    }

    @Test
    public void pageSizeRulesDecideWhatIsRequired() {
        expectThrows(IllegalArgumentException.class,
                () -> new DataPageQueryParameters(params("dataPageType", "x.Query", "startIndex", "0")));
        expectThrows(IllegalArgumentException.class,
                () -> new DataPageQueryParameters(params("dataPageType", "x.Query", "pageSize", "-2", "startIndex", "0")));
        expectThrows(IllegalArgumentException.class,
                () -> new DataPageQueryParameters(params("dataPageType", "x.Query", "pageSize", "10")));
        expectThrows(IllegalArgumentException.class,
                () -> new DataPageQueryParameters(params("pageSize", "10", "startIndex", "0")));

        assertEquals(new DataPageQueryParameters(params("dataPageType", "x.Query", "pageSize", "-1", "startIndex", "0"))
                .getPageSize(), DataPage.INFINITE_PAGE_SIZE);
        // a count-only page needs no start index
        assertEquals(new DataPageQueryParameters(params("dataPageType", "x.Query", "pageSize", "0")).getStartIndex(),
                Integer.valueOf(0));
    }
}
