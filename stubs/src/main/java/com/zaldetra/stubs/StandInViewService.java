/*
 * Stand-in for the platform's ViewService (see README, "The stand-in host"): view definitions kept in memory by
 * name (StandInDefinitions). A view built from another is a copy of the stored one without its guid and time of
 * change, to be created under a name of its own.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.view.domain.ViewDefinition;

import java.io.IOException;
import java.io.UncheckedIOException;

public class StandInViewService {

    private final StandInDefinitions<ViewDefinition> views = new StandInDefinitions<>(
            ApplicationErrorCode.VIEW_DEFINITION_NOT_FOUND_ERROR_CODE, ViewDefinition::getGuid, ViewDefinition::setGuid);

    public void createViewDefinition(ViewDefinition viewDefinition) {
        views.create(viewDefinition);
    }

    /** The stored view; the second argument (the locale ViewDefinitionResource passes) changes nothing here. */
    public ViewDefinition getViewDefinition(String viewName, String viewImpl) {
        return views.get(viewName);
    }

    public ViewDefinition buildViewDefinition(String viewName) {
        try {
            ViewDefinition copy = StandInDefinitions.MAPPER.readValue(
                    StandInDefinitions.MAPPER.writeValueAsBytes(views.get(viewName)), ViewDefinition.class);
            copy.setGuid(null);
            copy.setLastUpdateTime(null);
            return copy;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void updateViewDefinition(ViewDefinition viewDefinition, boolean overrideLock) {
        views.update(viewDefinition.getName(), viewDefinition, overrideLock);
    }

    public void renameViewDefinition(String currentViewName, String newViewName) {
        views.rename(currentViewName, newViewName);
    }

    public void deleteViewDefinition(String viewName) {
        views.delete(viewName);
    }

    public DataPage getViewDefinitionDataPage(DataPageQueryParameters dataPageQueryParameters) {
        return views.page(dataPageQueryParameters);
    }
}
