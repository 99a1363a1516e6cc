package com.zaldetra.arsys.rx.services.view.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.view.domain.ViewDefinition;

import java.util.List;
import java.util.Set;

/**
 * Mdata Service View repository interface
 * 
 */
public interface ViewDefinitionRepository extends CrudRepository<ViewDefinition, String> {

  /**
   * Fetches paged results of view definitions matching the search requirements
   * 
   * @param dpp  a data page query parameters
   * @return dataPage
   */
  DataPage getViewDefinitionDataPage(DataPageQueryParameters dpp, List<String> applicationIds, Set<String> readingGroups);

  /**
   * Fetches a view definition matching the application id and view name 
   * 
   * @param viewName the name of the view
   * @param applicationId the id of the app its under
   * @return view definition
   */
  ViewDefinition get(String viewName, String applicationId);

  /**
   * Renames the name of a view
   * 
   * @param oldViewName  old name of the view
   * @param newViewName  new name of the view
   */
  void rename(String oldViewName, String newViewName);

  /**
   * Searches for view and returns id
   *
   * @param name the name of the view
   * @return the id of the view
   */
  String getId(String name);

  void update(ViewDefinition entity, boolean clearCache);
}
