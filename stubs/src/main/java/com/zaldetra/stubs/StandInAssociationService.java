/*
 * Stand-in for the platform's AssociationService (see README, "The stand-in host"): association definitions kept in
 * memory by name (StandInDefinitions), their nodes A and B naming record definitions, and the links between record
 * instances of the stand-in RecordService, kept as AssociationInstances. Arguments are taken as the project's code
 * passes them: associate(definition, node A instance id, node B instance id); disassociate(definition, node A ids,
 * node B ids), pair by pair; the boolean of updateAssociationDefinition overrides the optimistic lock. A link joins
 * instances of the two nodes' record definitions and keeps the cardinality: in one to one each instance has one
 * partner, in one to many each node B instance has one node A instance.
 * Data pages: the definitions; the instances that sit on the side nodeToQuery names and are linked through
 * associationDefinition to associatedRecordInstanceId (rows of field values by field id); the node tree of
 * recorddefinition: for each association it takes part in, the other node (an AssociationNodeDescriptor) with the
 * tree of that node's record definition, each association once, at the level nearest the root.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.association.domain.AssociateOperation;
import com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition;
import com.zaldetra.arsys.rx.services.association.domain.AssociationInstance;
import com.zaldetra.arsys.rx.services.association.domain.AssociationNodeDescriptor;
import com.zaldetra.arsys.rx.services.association.domain.AssociationOperation;
import com.zaldetra.arsys.rx.services.association.domain.Cardinality;
import com.zaldetra.arsys.rx.services.association.domain.DisassociateOperation;
import com.zaldetra.arsys.rx.services.association.domain.NodeSide;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.domain.ObjectType;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.record.RecordService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInAssociationService {

    private final StandInDefinitions<AssociationDefinition> definitions;

    private final List<AssociationInstance> links = new CopyOnWriteArrayList<>();

    private final StandInRecordService records;

    public StandInAssociationService(StandInRecordService records, StandInDefinitionHistoryService history) {
        this.definitions = new StandInDefinitions<>(
                ApplicationErrorCode.ASSOCIATION_DEFINITION_NOT_FOUND_ERROR_CODE, AssociationDefinition::getGuid,
                AssociationDefinition::setGuid, ObjectType.ASSOCIATION, history);
        this.records = records;
    }

    public void createAssociationDefinition(AssociationDefinition associationDefinition) {
        definitions.create(associationDefinition);
    }

    public AssociationDefinition getAssociationDefinition(String name) {
        return definitions.get(name);
    }

    public void updateAssociationDefinition(String name, AssociationDefinition associationDefinition,
            boolean overrideLock) {
        String oldName = definitions.get(name).getName();
        definitions.update(name, associationDefinition, overrideLock);
        relink(oldName, associationDefinition.getName());
    }

    public void renameAssociationDefinition(String oldName, String newName) {
        AssociationDefinition definition = definitions.get(oldName);
        String name = definition.getName();
        definitions.rename(oldName, newName);
        relink(name, definition.getName());
    }

    public void deleteAssociationDefinition(String name) {
        AssociationDefinition definition = definitions.get(name);
        definitions.delete(name);
        links.removeIf(link -> link.getAssociationDefinitionName().equals(definition.getName()));
    }

    public DataPage getAssociationDefinitionDataPage(DataPageQueryParameters queryParameters) {
        return definitions.page(queryParameters);
    }

    public void associate(String associationDefinitionName, String nodeAId, String nodeBId) {
        AssociationDefinition definition = definitions.get(associationDefinitionName);
        records.getRecordInstance(definition.getNodeAId(), nodeAId);
        records.getRecordInstance(definition.getNodeBId(), nodeBId);
        for (AssociationInstance link : links) {
            if (!link.getAssociationDefinitionName().equals(definition.getName())) {
                continue;
            }
            boolean sameA = link.getNodeAId().equals(nodeAId);
            boolean sameB = link.getNodeBId().equals(nodeBId);
            if (sameA && sameB) {
                return;
            }
            if (sameB && definition.getCardinality() != Cardinality.MANY_TO_MANY
                    || sameA && definition.getCardinality() == Cardinality.ONE_TO_ONE) {
                throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_ASSOCIATION_CARDINALITY,
                        (sameA ? nodeAId : nodeBId) + " is already linked through " + definition.getName() + " ("
                                + definition.getCardinality() + ")");
            }
        }
        links.add(new AssociationInstance(nodeAId, nodeBId, definition.getName()));
    }

    public void disassociate(String associationDefinitionName, List<String> nodeAIds, List<String> nodeBIds) {
        AssociationDefinition definition = definitions.get(associationDefinitionName);
        if (nodeAIds.size() != nodeBIds.size()) {
            throw StandInDefinitions.invalid("the node A and node B instance ids do not pair up");
        }
        for (int i = 0; i < nodeAIds.size(); i++) {
            String nodeAId = nodeAIds.get(i);
            String nodeBId = nodeBIds.get(i);
            links.removeIf(link -> link.getAssociationDefinitionName().equals(definition.getName())
                    && link.getNodeAId().equals(nodeAId) && link.getNodeBId().equals(nodeBId));
        }
    }

    public DataPage getAssociationInstancesByIdDataPage(DataPageQueryParameters queryParameters) {
        AssociationDefinition definition = definitions.get(queryParameters.getQueryPredicateValue("associationDefinition"));
        NodeSide side = NodeSide.valueOf(queryParameters.getQueryPredicateValue("nodeToQuery"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : linked(definition, side, queryParameters.getQueryPredicateValue("associatedRecordInstanceId"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            records.getRecordInstance(node(definition, side), id).getFieldInstances().values()
                    .forEach(field -> row.put(String.valueOf(field.getId()), field.getValue()));
            rows.add(row);
        }
        return StandInRecordService.page(rows, queryParameters);
    }

    public DataPage getAssociationNodeTreeDataPage(DataPageQueryParameters queryParameters) {
        String recordDefinitionName = records.getRecordDefinition(
                queryParameters.getQueryPredicateValue(RecordService.RECORD_DEFINITION_QUERY_PARAMETER_NAME)).getName();
        return StandInDataPages.page(tree(recordDefinitionName, new HashSet<>()), queryParameters);
    }

    /** Carries out the operations sent with a record instance: each links (or unlinks) its ids to that instance. */
    void operate(String recordInstanceId, Set<AssociationOperation> associationOperations) {
        for (AssociationOperation operation : associationOperations) {
            boolean associate = operation instanceof AssociateOperation;
            if (!associate && !(operation instanceof DisassociateOperation)) {
                throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_INVALID_ASSOCIATION_OPERATION,
                        operation.getClass().getSimpleName());
            }
            for (String id : associate ? ((AssociateOperation) operation).getRecordInstanceIds()
                    : ((DisassociateOperation) operation).getRecordInstanceIds()) {
                String nodeAId = operation.getNodeSide() == NodeSide.nodeA ? id : recordInstanceId;
                String nodeBId = operation.getNodeSide() == NodeSide.nodeA ? recordInstanceId : id;
                if (associate) {
                    associate(operation.getAssociationDefinitionName(), nodeAId, nodeBId);
                } else {
                    disassociate(operation.getAssociationDefinitionName(), Collections.singletonList(nodeAId),
                            Collections.singletonList(nodeBId));
                }
            }
        }
    }

    /** The links now, which restore puts back when an instance's operations are refused halfway. */
    List<AssociationInstance> links() {
        return new ArrayList<>(links);
    }

    void restore(List<AssociationInstance> saved) {
        links.clear();
        links.addAll(saved);
    }

    /** Drops the links of a deleted record instance. */
    void forget(String recordInstanceId) {
        links.removeIf(link -> link.getNodeAId().equals(recordInstanceId) || link.getNodeBId().equals(recordInstanceId));
    }

    /** The field's value in the first instance on the side linked to the instance through the association of the guid. */
    String associatedValue(String guid, NodeSide side, String recordInstanceId, int fieldId) {
        for (AssociationDefinition definition : definitions.all()) {
            if (definition.getGuid().equals(guid)) {
                List<String> ids = linked(definition, side, recordInstanceId);
                return ids.isEmpty() ? null : records.getRecordInstance(node(definition, side), ids.get(0))
                        .getFieldValue(fieldId);
            }
        }
        return null;
    }

    /** The ids of the instances on the side that are linked to the instance on the other side. */
    private List<String> linked(AssociationDefinition definition, NodeSide side, String otherId) {
        List<String> ids = new ArrayList<>();
        for (AssociationInstance link : links) {
            if (link.getAssociationDefinitionName().equals(definition.getName())
                    && (side == NodeSide.nodeA ? link.getNodeBId() : link.getNodeAId()).equals(otherId)) {
                ids.add(side == NodeSide.nodeA ? link.getNodeAId() : link.getNodeBId());
            }
        }
        return ids;
    }

    /** The nodes across the associations of the record definition not yet in the tree, then the tree of each. */
    private List<Map<String, Object>> tree(String recordDefinitionName, Set<String> seen) {
        List<Map<String, Object>> nodes = new ArrayList<>();
        for (AssociationDefinition definition : definitions.all()) {
            for (NodeSide side : NodeSide.values()) {
                NodeSide other = side == NodeSide.nodeA ? NodeSide.nodeB : NodeSide.nodeA;
                if (recordDefinitionName.equals(Definition.buildAbsoluteName(node(definition, side)))
                        && seen.add(definition.getName())) {
                    Map<String, Object> node = new LinkedHashMap<>();
                    node.put("node", new AssociationNodeDescriptor(definition.getName(), definition.getGuid(),
                            Definition.buildAbsoluteName(node(definition, other)), other.name(),
                            other == NodeSide.nodeA ? definition.getNodeAName() : definition.getNodeBName()));
                    nodes.add(node);
                }
            }
        }
        for (Map<String, Object> node : nodes) {
            node.put("children", tree(((AssociationNodeDescriptor) node.get("node")).getRecordDefinitionName(), seen));
        }
        return nodes;
    }

    private static String node(AssociationDefinition definition, NodeSide side) {
        return side == NodeSide.nodeA ? definition.getNodeAId() : definition.getNodeBId();
    }

    private void relink(String oldName, String newName) {
        links.forEach(link -> {
            if (link.getAssociationDefinitionName().equals(oldName)) {
                link.setAssociationDefinitionName(newName);
            }
        });
    }
}
