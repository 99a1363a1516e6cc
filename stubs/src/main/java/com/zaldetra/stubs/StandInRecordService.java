/*
 * Stand-in for the platform's RecordService, the record store (see README, "The stand-in host"). Record
 * definitions are kept by name; each field is stored through its storage type, so it reads back as the field
 * definition class the storage type names or, failing that, the default one a started RxBundle registered for the
 * storage type. Record instances are kept per definition with generated ids; their field ids must be fields of the
 * definition and its required fields must have values. Attachments are kept with their instance. Data pages select,
 * filter on field ids for equality and by the queryExpression (StandInQueries), sort and page plainly. A selected
 * property or query term recordContext._associations.GUID.nodeA[0].FIELD (or nodeB) is the field of the instance
 * linked on that node through the association of the guid (StandInAssociationService), which also carries out the
 * association operations sent with an instance and drops the links of a deleted one. Record definitions created,
 * changed, renamed or deleted are recorded in the definition history, record instances created, updated or deleted
 * are notified (domain "record").
 * The instances of record definition ACT_HI_PROCINST (the process history) are the process stand-in's instances.
 * A refused create or update of an instance (its fields, an attachment or an association operation) leaves nothing.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.association.domain.AssociationInstance;
import com.zaldetra.arsys.rx.services.association.domain.AssociationOperation;
import com.zaldetra.arsys.rx.services.association.domain.NodeSide;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.QueryPredicate;
import com.zaldetra.arsys.rx.services.common.RxBundle;
import com.zaldetra.arsys.rx.services.common.SortByValue;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.common.domain.ObjectModificationType;
import com.zaldetra.arsys.rx.services.common.domain.ObjectType;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.record.RecordService;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;
import com.zaldetra.arsys.rx.services.record.domain.AttachmentFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.zaldetra.arsys.rx.services.record.domain.FieldOption;
import com.zaldetra.arsys.rx.services.record.domain.RecordDefinition;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.arsys.rx.services.record.domain.RegularRecordDefinition;
import com.zaldetra.arsys.rx.services.record.domain.StorageType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StandInRecordService {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** A field of the instance linked through an association (its guid), on a node side, in a record data page. */
    private static final Pattern ASSOCIATED_FIELD = Pattern
            .compile("recordContext\\._associations\\.(.+)\\.(nodeA|nodeB)\\[0\\]\\.(\\d+)");

    private final Map<String, RecordDefinition> definitions = new TreeMap<>();

    private final Map<String, Map<String, RecordInstance>> instancesByDefinition = new HashMap<>();

    private final Map<String, Map<Integer, Attachment>> attachmentsByInstance = new HashMap<>();

    private long lastId;

    private StandInAssociationService associations;

    private StandInProcessService processes;

    private final StandInDefinitionHistoryService history;

    private final StandInNotificationHistoryService notifications;

    public StandInRecordService(StandInDefinitionHistoryService history,
            StandInNotificationHistoryService notifications) {
        this.history = history;
        this.notifications = notifications;
    }

    void setAssociationService(StandInAssociationService associations) {
        this.associations = associations;
    }

    void setProcessService(StandInProcessService processes) {
        this.processes = processes;
    }

    public synchronized RecordDefinition getRecordDefinition(String recordDefinitionName) {
        RecordDefinition definition = definitions.get(Definition.buildAbsoluteName(recordDefinitionName));
        if (definition == null) {
            throw new RxServicesException(ApplicationErrorCode.RECORD_DEFINITION_NOT_FOUND_ERROR_CODE,
                    recordDefinitionName);
        }
        return definition;
    }

    public synchronized void createRecordDefinition(RecordDefinition recordDefinition) {
        String name = Definition.getValidatedAndTrimmedDefinitionName(recordDefinition.getName());
        if (definitions.containsKey(name)) {
            throw invalid("record definition " + name + " already exists");
        }
        recordDefinition.setName(name);
        store(recordDefinition);
        instancesByDefinition.put(name, new LinkedHashMap<>());
        history.record(ObjectType.RECORD_DEFINITION, name, ObjectModificationType.CREATE);
    }

    public synchronized void updateRecordDefinition(RecordDefinition recordDefinition, boolean force) {
        RecordDefinition stored = getRecordDefinition(recordDefinition.getName());
        if (!force && !Objects.equals(stored.getLastUpdateTime(), recordDefinition.getLastUpdateTime())) {
            throw invalid("record definition " + stored.getName() + " changed at " + stored.getLastUpdateTime()
                    + ", after the copy sent was read; send Override-Optimistic-Lock to overwrite it");
        }
        recordDefinition.setName(stored.getName());
        store(recordDefinition);
        history.record(ObjectType.RECORD_DEFINITION, stored.getName(), ObjectModificationType.MODIFY);
    }

    public synchronized void convertFieldDataType(String recordDefinitionName, int fieldId, String newDataType) {
        RecordDefinition definition = getRecordDefinition(recordDefinitionName);
        String storageTypeName = StorageType.class.getPackage().getName() + "." + newDataType + "FieldStorageType";
        if (RxBundle.getDefaultFieldDefinitionClass(storageTypeName) == null) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_STORAGE_TYPE_UNAVAILABLE, newDataType);
        }
        List<FieldDefinition<? extends StorageType>> fields = definition.getFieldDefinitions();
        int index = fields.indexOf(field(definition, fieldId));
        StorageType old = fields.get(index).buildStorageType();
        StorageType converted;
        try {
            converted = (StorageType) Class.forName(storageTypeName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        converted.setId(old.getId());
        converted.setName(old.getName());
        converted.setDescription(old.getDescription());
        converted.setFieldOption(old.getFieldOption());
        fields.set(index, fieldDefinition(converted));
        definition.setLastUpdateTime(new Date());
        history.record(ObjectType.RECORD_DEFINITION, definition.getName(), ObjectModificationType.MODIFY);
    }

    public synchronized void renameRecordDefinition(String oldName, String newName) {
        RecordDefinition definition = getRecordDefinition(oldName);
        String name = Definition.getValidatedAndTrimmedDefinitionName(newName);
        if (definitions.containsKey(name)) {
            throw invalid("record definition " + name + " already exists");
        }
        definitions.remove(definition.getName());
        Map<String, RecordInstance> instances = instancesByDefinition.remove(definition.getName());
        instances.values().forEach(instance -> instance.setRecordDefinitionName(name));
        instances.keySet().forEach(id -> attachmentsByInstance.getOrDefault(id, new HashMap<>()).values()
                .forEach(attachment -> attachment.setRecordDefinitionName(name)));
        definition.setName(name);
        definitions.put(name, definition);
        instancesByDefinition.put(name, instances);
        history.record(ObjectType.RECORD_DEFINITION, name, ObjectModificationType.MODIFY);
    }

    public synchronized void deleteRecordDefinition(String recordDefinitionName) {
        RecordDefinition definition = getRecordDefinition(recordDefinitionName);
        definitions.remove(definition.getName());
        instancesByDefinition.remove(definition.getName()).keySet().forEach(id -> {
            attachmentsByInstance.remove(id);
            associations.forget(id);
        });
        history.record(ObjectType.RECORD_DEFINITION, definition.getName(), ObjectModificationType.DELETE);
    }

    public synchronized DataPage getRecordDefinitionDataPage(DataPageQueryParameters parameters) {
        String bundleId = Definition.getBundleIdFromDefaultBundleScope();
        String resourceType = parameters.getQueryPredicateValue(RecordService.RESOURCE_TYPE);
        boolean inheritableOnly = Boolean.parseBoolean(
                parameters.getQueryPredicateValue(RecordService.INHERITABLE_DEFINITIONS_ONLY));
        return page(definitions.values().stream()
                .filter(definition -> bundleId.isEmpty()
                        || bundleId.equals(Definition.getBundleIdFromDefinitionName(definition.getName())))
                .filter(definition -> resourceType == null || resourceType.equals(definition.getClass().getName()))
                .filter(definition -> !inheritableOnly || definition instanceof RegularRecordDefinition
                        && !((RegularRecordDefinition) definition).getIsFinal())
                .map(StandInRecordService::row).collect(Collectors.toList()), parameters);
    }

    /** The definitions that inherit from the one named, nearest first. */
    public synchronized DataPage getRecordDefinitionInheritanceDataPage(DataPageQueryParameters parameters) {
        List<String> family = new ArrayList<>();
        family.add(getRecordDefinition(
                parameters.getQueryPredicateValue(RecordService.RECORD_DEFINITION_QUERY_PARAMETER_NAME)).getName());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < family.size(); i++) {
            for (RecordDefinition definition : definitions.values()) {
                if (definition instanceof RegularRecordDefinition
                        && ((RegularRecordDefinition) definition).getInheritanceDescriptor() != null
                        && family.get(i).equals(Definition.buildAbsoluteName(((RegularRecordDefinition) definition)
                                .getInheritanceDescriptor().getParentRecordDefinitionName()))) {
                    family.add(definition.getName());
                    rows.add(row(definition));
                }
            }
        }
        return page(rows, parameters);
    }

    public synchronized RecordInstance getRecordInstance(String recordDefinitionName, String recordInstanceId) {
        RecordInstance instance = instances(recordDefinitionName).get(recordInstanceId);
        if (instance == null) {
            throw new RxServicesException(ApplicationErrorCode.RECORD_INSTANCE_NOT_FOUND_ERROR_CODE, recordInstanceId);
        }
        return instance;
    }

    public synchronized void createRecordInstance(RecordInstance recordInstance) {
        createRecordInstance(recordInstance, Collections.emptySet(), Collections.emptySet());
    }

    /** Refused (its fields, an attachment or an association operation), it leaves nothing stored and sends nothing. */
    public synchronized void createRecordInstance(RecordInstance recordInstance, Set<Attachment> attachments,
            Set<AssociationOperation> associationOperations) {
        Map<String, RecordInstance> instances = instances(recordInstance.getRecordDefinitionName());
        if (recordInstance.getId() != null && instances.containsKey(recordInstance.getId())) {
            throw invalid("record instance " + recordInstance.getId() + " already exists");
        }
        RecordDefinition definition = getRecordDefinition(recordInstance.getRecordDefinitionName());
        attachments.forEach(attachment -> attachmentField(definition, attachment.getAttachmentFieldId()));
        store(recordInstance);
        List<AssociationInstance> links = associations.links();
        try {
            associations.operate(recordInstance.getId(), associationOperations);
        } catch (RuntimeException e) {
            associations.restore(links);
            instances.remove(recordInstance.getId());
            throw e;
        }
        for (Attachment attachment : attachments) {
            attachment.setRecordInstanceId(recordInstance.getId());
            persistAttachment(attachment);
        }
        notifications.record("record", "create");
    }

    /** Stores the instance under the id it brings, replacing one with that id, or under a new id. */
    public synchronized void importRecordInstance(RecordInstance recordInstance) {
        store(recordInstance);
        notifications.record("record", "create");
    }

    private void store(RecordInstance recordInstance) {
        RecordDefinition definition = getRecordDefinition(recordInstance.getRecordDefinitionName());
        check(definition, recordInstance);
        if (recordInstance.getId() == null) {
            String displayId = String.format("%015d", ++lastId);
            recordInstance.setId("ID" + displayId);
            recordInstance.setDisplayId(displayId);
        }
        recordInstance.setRecordDefinitionName(definition.getName());
        instancesByDefinition.get(definition.getName()).put(recordInstance.getId(), recordInstance);
    }

    /** Sets the values sent; the fields not sent keep theirs. */
    public synchronized void updateRecordInstance(RecordInstance recordInstance) {
        updateRecordInstance(recordInstance, Collections.emptySet(), Collections.emptySet(), false);
    }

    /** Refused (its fields, an attachment or an association operation), it changes nothing and sends nothing. */
    public synchronized void updateRecordInstance(RecordInstance recordInstance, Set<Attachment> attachments,
            Set<AssociationOperation> associationOperations, boolean force) {
        RecordInstance stored = getRecordInstance(recordInstance.getRecordDefinitionName(), recordInstance.getId());
        RecordInstance updated = new RecordInstance(stored);
        recordInstance.getFieldInstances().values().forEach(updated::putFieldInstance);
        RecordDefinition definition = getRecordDefinition(stored.getRecordDefinitionName());
        check(definition, updated);
        attachments.forEach(attachment -> attachmentField(definition, attachment.getAttachmentFieldId()));
        List<AssociationInstance> links = associations.links();
        try {
            associations.operate(recordInstance.getId(), associationOperations);
        } catch (RuntimeException e) {
            associations.restore(links);
            throw e;
        }
        stored.setFieldInstances(updated.getFieldInstances());
        attachments.forEach(this::persistAttachment);
        notifications.record("record", "update");
    }

    public synchronized void deleteRecordInstance(String recordDefinitionName, String recordInstanceId) {
        getRecordInstance(recordDefinitionName, recordInstanceId);
        instances(recordDefinitionName).remove(recordInstanceId);
        attachmentsByInstance.remove(recordInstanceId);
        associations.forget(recordInstanceId);
        notifications.record("record", "delete");
    }

    /** Rows of field values by field id of the instances of the definition named by the recorddefinition predicate. */
    public synchronized DataPage getRecordInstancesByIdDataPage(DataPageQueryParameters parameters) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Predicate<Function<String, Object>> query = StandInQueries.parse(
                parameters.getQueryPredicateValue("queryExpression"));
        for (RecordInstance instance : instances(
                parameters.getQueryPredicateValue(RecordService.RECORD_DEFINITION_QUERY_PARAMETER_NAME)).values()) {
            boolean matches = query.test(term -> termValue(instance, term));
            for (QueryPredicate predicate : parameters.getQueryPredicatesByName().values()) {
                if (predicate.getLeftOperand().matches("\\d+")) {
                    matches &= Objects.equals(predicate.getRightOperand(),
                            instance.getFieldValue(Integer.parseInt(predicate.getLeftOperand())));
                }
            }
            if (matches) {
                Map<String, Object> row = new LinkedHashMap<>();
                instance.getFieldInstances().values()
                        .forEach(field -> row.put(String.valueOf(field.getId()), field.getValue()));
                for (String property : parameters.getPropertySelections()) {
                    Matcher associated = ASSOCIATED_FIELD.matcher(property);
                    if (associated.matches()) {
                        row.put(property, associations.associatedValue(associated.group(1),
                                NodeSide.valueOf(associated.group(2)), instance.getId(),
                                Integer.parseInt(associated.group(3))));
                    }
                }
                rows.add(row);
            }
        }
        return page(rows, parameters);
    }

    /** The value of a query term: a field id of the instance, or a field of an instance associated with it. */
    private Object termValue(RecordInstance instance, String term) {
        Matcher associated = ASSOCIATED_FIELD.matcher(term);
        return term.matches("\\d+") ? instance.getFieldValue(Integer.parseInt(term))
                : associated.matches() ? associations.associatedValue(associated.group(1),
                        NodeSide.valueOf(associated.group(2)), instance.getId(), Integer.parseInt(associated.group(3)))
                        : null;
    }

    /** A copy of the named definition, without its last update time, to start another from. */
    public synchronized RecordDefinition buildRecordDefinition(String recordDefinitionName) {
        RecordDefinition copy = MAPPER.convertValue(getRecordDefinition(recordDefinitionName), RecordDefinition.class);
        copy.setLastUpdateTime(null);
        return copy;
    }

    /** A new instance of the definition with each of its fields, set to the field's default value if it has one. */
    public synchronized RecordInstance buildRecordInstance(String recordDefinitionName) {
        RecordDefinition definition = getRecordDefinition(recordDefinitionName);
        RecordInstance instance = new RecordInstance(definition.getName(), null);
        for (FieldDefinition<? extends StorageType> field : definition.getFieldDefinitions()) {
            Object defaultValue = MAPPER.convertValue(field, Map.class).get("defaultValue");
            instance.setFieldValue(field.getId(), defaultValue == null ? null : defaultValue.toString());
        }
        return instance;
    }

    public synchronized void persistAttachment(Attachment attachment) {
        RecordInstance instance = getRecordInstance(attachment.getRecordDefinitionName(),
                attachment.getRecordInstanceId());
        attachmentField(getRecordDefinition(instance.getRecordDefinitionName()), attachment.getAttachmentFieldId());
        attachmentsByInstance.computeIfAbsent(instance.getId(), id -> new HashMap<>())
                .put(attachment.getAttachmentFieldId(), attachment);
    }

    /** The attachment in the field (the third argument, a field id), or null when the field holds none. */
    public synchronized Attachment getAttachment(String recordDefinitionName, String recordInstanceId, String fieldId) {
        getRecordInstance(recordDefinitionName, recordInstanceId);
        return attachmentsByInstance.getOrDefault(recordInstanceId, new HashMap<>()).get(Integer.valueOf(fieldId));
    }

    public synchronized void deleteAttachment(String recordDefinitionName, String recordInstanceId, String fieldId) {
        getRecordInstance(recordDefinitionName, recordInstanceId);
        attachmentsByInstance.getOrDefault(recordInstanceId, new HashMap<>()).remove(Integer.valueOf(fieldId));
    }

    /** Every stored record instance, for the search stand-ins. */
    synchronized List<RecordInstance> getAllRecordInstances() {
        List<RecordInstance> all = new ArrayList<>();
        instancesByDefinition.values().forEach(instances -> all.addAll(instances.values()));
        return all;
    }

    /** The instances of the definition; those of the process history ACT_HI_PROCINST are the process stand-in's. */
    private Map<String, RecordInstance> instances(String recordDefinitionName) {
        return "ACT_HI_PROCINST".equals(recordDefinitionName) ? processes.getProcessHistory()
                : instancesByDefinition.get(getRecordDefinition(recordDefinitionName).getName());
    }

    /** Stores the definition with each field rebuilt from its storage type. */
    private void store(RecordDefinition recordDefinition) {
        List<FieldDefinition<? extends StorageType>> fields = new ArrayList<>();
        if (recordDefinition.getFieldDefinitions() != null) {
            recordDefinition.getFieldDefinitions().forEach(field -> fields.add(fieldDefinition(field.buildStorageType())));
        }
        recordDefinition.setFieldDefinitions(fields);
        recordDefinition.setLastUpdateTime(new Date());
        definitions.put(recordDefinition.getName(), recordDefinition);
    }

    /** The field definition of the class the storage type names, else of the default class for the storage type. */
    @SuppressWarnings("unchecked")
    private static FieldDefinition<? extends StorageType> fieldDefinition(StorageType storageType) {
        Class<?> byDefault = RxBundle.getDefaultFieldDefinitionClass(storageType.getClass().getName());
        for (String className : new String[] { storageType.getFieldDefinitionClassName(),
                byDefault == null ? null : byDefault.getName() }) {
            try {
                Class<?> type = className == null ? Object.class : Class.forName(className);
                for (Constructor<?> constructor : type.getConstructors()) {
                    if (FieldDefinition.class.isAssignableFrom(type) && constructor.getParameterCount() == 1
                            && constructor.getParameterTypes()[0].isInstance(storageType)) {
                        return (FieldDefinition<? extends StorageType>) constructor.newInstance(storageType);
                    }
                }
            } catch (ReflectiveOperationException e) {
                // no field definition class of that name for this storage type: try the default one
            }
        }
        throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_FIELDDEFINITION_CLASS_MISSING,
                storageType.getClass().getName());
    }

    private static FieldDefinition<? extends StorageType> field(RecordDefinition definition, int fieldId) {
        return definition.getFieldDefinitions().stream().filter(field -> field.getId() == fieldId).findFirst()
                .orElseThrow(() -> invalid("field " + fieldId + " is not a field of " + definition.getName()));
    }

    /** Each value must be in a field of the definition (or the instance's own id fields); required fields need one. */
    private static void check(RecordDefinition definition, RecordInstance instance) {
        for (FieldInstance value : instance.getFieldInstances().values()) {
            if (value.getId() != RecordInstance.CORE_ENTRY_FIELD_ID && value.getId() != RecordInstance.GUID_FIELD_ID
                    && value.getId() != RecordInstance.RECORD_ID_FIELD_ID) {
                field(definition, value.getId());
            }
        }
        for (FieldDefinition<? extends StorageType> field : definition.getFieldDefinitions()) {
            String value = instance.getFieldValue(field.getId());
            if (field.getFieldOption() == FieldOption.REQUIRED && (value == null || value.isEmpty())
                    && field.getId() != RecordInstance.CORE_ENTRY_FIELD_ID
                    && field.getId() != RecordInstance.RECORD_ID_FIELD_ID) {
                throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_API_INPUT_NULL,
                        "required field " + field.getId() + " (" + field.getName() + ") has no value");
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> row(RecordDefinition definition) {
        return MAPPER.convertValue(definition, Map.class);
    }

    /** Sorts, keeps the selected properties, and takes the page the parameters ask for. */
    static DataPage page(List<Map<String, Object>> rows, DataPageQueryParameters parameters) {
        String number = "-?\\d+(\\.\\d+)?"; // a value that sorts as a number
        Comparator<Map<String, Object>> order = (a, b) -> 0;
        for (SortByValue sortBy : parameters.getSortByValues() == null ? new ArrayList<SortByValue>()
                : parameters.getSortByValues()) {
            Comparator<Map<String, Object>> byProperty = Comparator.comparing(
                    row -> row.get(sortBy.getPropertyName()) == null ? null
                            : row.get(sortBy.getPropertyName()).toString(),
                    Comparator.nullsFirst((String x, String y) -> x.matches(number) && y.matches(number)
                            ? Double.compare(Double.parseDouble(x), Double.parseDouble(y)) : x.compareTo(y)));
            order = order.thenComparing(sortBy.getIsAscending() ? byProperty : byProperty.reversed());
        }
        rows.sort(order);
        List<String> selection = parameters.getPropertySelections();
        if (selection != null && !selection.isEmpty()) {
            rows.forEach(row -> row.keySet().retainAll(selection));
        }
        return StandInDataPages.page(rows, parameters);
    }

    private static void attachmentField(RecordDefinition definition, int fieldId) {
        FieldDefinition<? extends StorageType> field = field(definition, fieldId);
        if (field.getStorageTypeClass() != AttachmentFieldStorageType.class) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_NOT_ATTACHMENT_FIELD,
                    "field " + field.getId() + " is not an attachment field");
        }
    }

    private static RxServicesException invalid(String text) {
        return new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID, text);
    }
}
