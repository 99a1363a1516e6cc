package com.zaldetra.arsys.rx.services.view;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.view.domain.ViewDefinition;

/**
 * This service supports query and manipulation of View and ComponentDefinition object instances through the {@link ViewDefinition} and ComponentDefinition
 * entities.
 */
public interface ViewService {

    /**
     * This function creates the given View definition.
     *
     * @param viewDefinition Defines the View information.
     */
    void createViewDefinition(ViewDefinition viewDefinition);

    /**
     * This function returns a fully populated view definition for the specified view name.
     *
     * @param viewName specifies the name of the ViewDefinition to return
     * @return the view definition
     */
    ViewDefinition getViewDefinition(String viewName);

    /**
     * Overloaded function that includes the viewImpl as parameter.
     *
     * @param viewName Specifies the name of the ViewDefinition to return.
     * @param viewImpl specifies the type of the client that will execute the view.
     * @return Returns a fully populated view definition
     */
    ViewDefinition getViewDefinition(String viewName, String viewImpl);

    /**
     * This function updates a View definition.
     *
     * @param viewDefinition View definition.
     */
    void updateViewDefinition(ViewDefinition viewDefinition);

    /**
     * This function updates a View definition.
     *
     * @param viewDefinition View definition.
     * @param applyAsShell If true only changes made on the Shell Layer will be applied, others will be ignored.
     */
    void updateViewDefinition(ViewDefinition viewDefinition, boolean applyAsShell);

    /**
     * This function renames a View definition.
     *
     * @param currentViewName Current name of the View definition.
     * @param newViewName     New name to assign to this View definition.
     */
    void renameViewDefinition(String currentViewName, String newViewName);

    /**
     * This function deletes a View.
     *
     * @param viewName  Name of the View definition that is to be deleted.
     */
    void deleteViewDefinition(String viewName);

    /**
     * This function gets a page of View definition objects; details of each object is stored in {@link ViewDefinition}.
     *
     * @param dataPageQueryParameters Specifies the data page query parameters.
     */
    DataPage getViewDefinitionDataPage(DataPageQueryParameters dataPageQueryParameters);

    /**
     * Get View Guid.
     *
     * @param viewName Name of the view.
     * @return Returns the Guid of a given view.
     */
    String getViewDefinitionId(String viewName);

    /**
     * This function imports the given View definition.
     *
     * @param viewDefinition View definition to import.
     */
    void importViewDefinition(ViewDefinition viewDefinition);


    /**
     * This function builds the View definition with the specified name.
     *
     * @param viewName Specifies the name of the view definition to build.
     */
    ViewDefinition buildViewDefinition(String viewName);
}
