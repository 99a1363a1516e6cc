package com.zaldetra.arsys.rx.services.association;

import com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.util.List;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;

public interface AssociationService {

    /**
     * Creates a new association definition if the name for the association definition is not duplicated.
     *
     * @param associationDefinition
     */
    void createAssociationDefinition(AssociationDefinition associationDefinition);

    /**
     * Updates existing association definition by name. If the given name is the same as the original name, the association definition will be overwritten, otherwise the original association definition will be renamed.
     *
     * @param name
     * @param associationDefinition
     */
    void updateAssociationDefinition(String name, AssociationDefinition associationDefinition);
    
    /**
     * Updates if a definition already exists with given name. Based on shouldRename flag, it throws an exception or overwrite the name if it already exists.
     *
     * @param name
     * @param associationDefinition
     * @param shouldRename
     */
    void updateAssociationDefinition(String name, AssociationDefinition associationDefinition, boolean shouldRename);

    /**
     * Renames old association definition with the given new name.
     *
     * @param oldName
     * @param newName
     */
    void renameAssociationDefinition(String oldName, String newName);
    

    /**
     * Gets the association definition based on the name specified.
     *
     * @param name
     * @return AssociationDefinition
     */  
    AssociationDefinition getAssociationDefinition(String name);
    
    /**
     * Deletes an existing association definition.
     *
     * @param name
     */
    void deleteAssociationDefinition(String name);

    /**
     * Returns a page of association definitions.
     * 
     * @param queryParameters
     * @return DataPage
     */
    DataPage getAssociationDefinitionDataPage(DataPageQueryParameters queryParameters);

    /**
     * Create association between parent instance and child instance.
     *
     * @param associationDefinitionName
     * @param nodeSide , based on which side parent is.
     * @param recordInstanceId, parent instance id
     */
    void associate(@NotBlank String associationDefinitionName, @NotBlank String nodeSide, @NotBlank String recordInstanceId);

    /**
     * Create association between the parent instance and the child instances.
     *
     * @param associationDefinitionName
     * @param nodeSides , based on which side parent is.
     * @param recordInstanceIds, all the parent instance ids
     */
    void associate(@NotBlank String associationDefinitionName, @NotEmpty @NotBlank List<String> nodeSides, @NotEmpty @NotBlank List<String> recordInstanceIds);

    /**
     * Disassociate the instance with the specified association, the record sets
     * are not deleted.
     *
     * @param associationDefinitionName
     * @param nodeSide , based on which side we are disassociating
     * @param recordInstanceId, the parentId to be disassociated with all corresponding childs
     */
    void disassociate(@NotBlank String associationDefinitionName, @NotBlank String nodeSide, @NotBlank String recordInstanceId);

    /**
     * Disassociate the instance with the specified association, the record sets are not deleted.
     *
     * @param associationDefinitionName
     * @param nodeSides , based on which side we are disassociating
     * @param recordInstanceIds, the parentIds to be disassociated with all corresponding childs
     */
    void disassociate(@NotBlank String associationDefinitionName, @NotEmpty @NotBlank List<String> nodeSides, @NotEmpty @NotBlank List<String> recordInstanceIds);

    /**
     * Remove all associations of a record instance.
     *
     * @param associationDefinitionName
     * @param nodeSide , based on which side we are disassociating
     * @param recordInstanceId, the parentId to be disassociated with all corresponding childs
     */
    void disassociateAllRecords(@NotBlank String associationDefinitionName, @NotBlank String nodeSide, @NotBlank String recordInstanceId);

    /**
     * Get the associated nodes as a tree structure.
     *
     * @param queryParameters
     * @return DataPage
     */
    DataPage getAssociationNodeTreeDataPage(DataPageQueryParameters queryParameters);

    DataPage getAssociationInstancesByIdDataPage(DataPageQueryParameters queryParameters);

    /**
     * @param guid
     * @deprecated
     */
    @Deprecated    
    String getNameByGuid(String guid);

    /**
     * @param name
     * @deprecated use getAssociationDefinitionGuid instead
     */
    @Deprecated
    String getGuidByName(String name);

    String getAssociationDefinitionId(String name);

    String getAssociationDefinitionGuid(String associationDefinitionName);

    /**
     * Imports an association definition.
     *
     * @param associationDefinition
     */
    void importAssociationDefinition(AssociationDefinition associationDefinition);
}
