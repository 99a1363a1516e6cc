package com.zaldetra.arsys.rx.services.namedlist;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.namedlist.domain.NamedListDefinition;

/**
 * Service to interact with named lists.
 * <p>
 * The following lifecycle operations are supported for
 * {@link NamedListDefinition named list definitions}:
 * <ul>
 * <li>{@link #createNamedListDefinition(NamedListDefinition) create}, update,
 * {@link #getNamedListDefinition(String) get}, {@link #deleteNamedListDefinition(String) delete} named list definitions.
 * <li>{@link #renameNamedListDefinition(String, String) rename} named list definitions
 * <li>named list definitions are {@link #importNamedListDefinition(NamedListDefinition) imported}
 * <li>named list definitions are {@link #getNamedListDefinitionDataPage(DataPageQueryParameters) paginated}
 * </ul>
 * <p>
 * Execution aspects of named lists are supported:
 * <ul>
 * <li>data of named lists is {@link #getNamedListDataPage(DataPageQueryParameters) paginated}
 * </ul>
 */
public interface NamedListService {

    /**
     * Creates a named list definition.
     *
     * @param namedListDefinition
     */
    void createNamedListDefinition(NamedListDefinition namedListDefinition);

    /**
     * Gets the named list definition specified by the named list definition name.
     *
     * @param namedListDefinitionName
     * @return named list definition
     */
    NamedListDefinition getNamedListDefinition(String namedListDefinitionName);

    /** Updates a named list definition. */
    void updateNamedListDefinition(NamedListDefinition definition);
    
    /** Updates a named list definition. */
    void updateNamedListDefinition(NamedListDefinition definition, boolean overlay);

    /**
     * Renames an existing named list definition.
     *
     * @param oldName
     * @param newName
     */
    void renameNamedListDefinition(String oldName, String newName);

    /**
     * Deletes the named list definition.
     *
     * @param namedListDefinitionName
     */
    void deleteNamedListDefinition(String namedListDefinitionName);

    /**
     * Gets data of the underlying named list paged using data page query parameters.
     *
     * @param queryParameters
     * @return a page of the named list data according to the query parameter.
     */
    DataPage getNamedListDataPage(DataPageQueryParameters queryParameters);
    
    /**
     * Gets names of named lists paged using data page query parameters.
     * @param queryParameters
     * @return a page of named list names matching the query parameters.
     */
    DataPage getNamedListDefinitionNamesDataPage(DataPageQueryParameters queryParameters);

    /**
     * Gets named list definitions filtered on the data page query parameters.
     *
     * @param queryParameters
     * @return a page of named list definitions matching the query parameters.
     */
    DataPage getNamedListDefinitionDataPage(DataPageQueryParameters queryParameters);

    /**
     * Gets the id of the named list definition with the given name.
     * 
     * @param name
     * @return id of the named list definition
     */
    String getNamedListDefinitionId(String name);
    
    /**
     * Imports a named list definition.
     *
     * @param namedListDefinition
     */
    void importNamedListDefinition(NamedListDefinition namedListDefinition);

}
