package com.zaldetra.arsys.rx.services.association.repository;

import com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition;
import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.util.List;
import java.util.Set;

public interface AssociationDefinitionRepository extends CrudRepository<AssociationDefinition, String>
{
    /**
     * Gets a {@link AssociationDefinition} instance with the passed guid.
     * 
     * @param id
     *            Guid of {@link AssociationDefinition} instance to return.
     * @return The association definition with the passed id
     */
    AssociationDefinition get(String id);

    /**
     * Deletes a {@link AssociationDefinition} instance with the passed guid.
     * 
     * @param id
     *            The guid of the association definition to delete
     */
    void delete(String id);

    /**
     * Returns a paged list of association definitions
     * 
     * @param queryParameters
     *            Parameters specifying paging configuration for the datapage
     * @param fieldsToReturn
     *            List of fields to return on AssociationDefinition
     * @return Returns a paged list of association definitions
     */
    DataPage getAssociationDefinitionDataPage(DataPageQueryParameters queryParameters, List<String> fieldsToReturn, Set<String> associationIdsToJoin);

    /**
     * Updates an existing {@link com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition}
     * 
     * @param id
     *            Guid of AssociationDefinition to update
     * @param associationDefinition
     *            AssociationDefinition containing updated values
     */
    void update(String id, AssociationDefinition associationDefinition);

    /**
     * Updates an existing {@link com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition}.
     * Performs validations only if validate flag is true
     * 
     * @param id
     *            Guid of AssociationDefinition to update
     * @param associationDefinition
     *            AssociationDefinition containing updated values
     * @param validate
     *            flag indicating whether this request has to be validated or not
     */
    void update(String id, AssociationDefinition associationDefinition, boolean validate);

    void rename(String id, String name);

    /**
     * Gets a list of associationDefinition instances to be used for association node tree.
     * 
     * @param queryParameters
     *            These parameters control paging parameters.
     * @return A data page of associationDefinition instances.
     */
    DataPage getAssociationNodeTreeDataPage(DataPageQueryParameters queryParameters);

    String getNameByGuid(String associationDefId);

    String getGuidByName(String associationDefName);

    String getId(String associationDefId);
}
