package com.zaldetra.arsys.rx.services.namedlist.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.namedlist.domain.NamedListDefinition;

import java.util.List;
import java.util.Set;

/**
 * Repository for named list definitions.
 */
public interface NamedListDefinitionRepository extends CrudRepository<NamedListDefinition, String> {

    /**
     * Gets the named list definition specified by the named list definition name.
     *
     * @param name
     * @return named list definition
     */
    NamedListDefinition get(String name);
    
    /**
     * Gets data page of the items in a named list definition.
     * 
     * @param queryParameters
     * @return
     */
    DataPage getNamedListDataPage(DataPageQueryParameters queryParameters);
    
    /**
     * Gets data page of named list definition names.
     * 
     * @param queryParameters
     * @param allowedQualificationFieldIds
     * @param namedListDefinitionQualifiers 
     * @return
     */
    DataPage getNamedListDefinitionNamesDataPage(DataPageQueryParameters queryParameters,
                                                                         List<String> allowedQualificationFieldIds, Set<String> namedListDefinitionQualifiers);

    /**
     * Gets named list definition data page.
     * 
     * @param queryParameters
     * @param allowedQualificationFieldIds
     * @param namedListDefinitionQualfiers
     * @return
     */
    DataPage getNamedListDefinitionDataPage(DataPageQueryParameters queryParameters,
                                            List<String> allowedQualificationFieldIds, Set<String> namedListDefinitionQualfiers);

    /**
     * Renames a named list definition.
     * 
     * @param oldName
     * @param newName
     */
    void rename(String oldName, String newName);
    
    /**
     * Gets the id of a named list definition.
     * 
     * @param queryPredicate
     * @return Id String of NamedList definition
     */
    String getId(String queryPredicate);

    void update(NamedListDefinition namedListDefinition, boolean shouldOverlay);

}
