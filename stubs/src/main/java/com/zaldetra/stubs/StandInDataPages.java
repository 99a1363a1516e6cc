/*
 * Part of the stand-in for the platform server (see README, "The stand-in host"): the paging the stand-in
 * services share. pageSize -1 answers everything from startIndex on, 0 only the count.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.util.ArrayList;
import java.util.List;

final class StandInDataPages {

    private StandInDataPages() {
    }

    static DataPage page(List<?> all, DataPageQueryParameters parameters) {
        int pageSize = parameters.getPageSize() == null ? -1 : parameters.getPageSize();
        int from = Math.min(parameters.getStartIndex() == null ? 0 : parameters.getStartIndex(), all.size());
        int to = pageSize < 0 ? all.size() : Math.min(all.size(), from + pageSize);
        return new DataPage(all.size(), new ArrayList<>(all.subList(from, to)));
    }
}
