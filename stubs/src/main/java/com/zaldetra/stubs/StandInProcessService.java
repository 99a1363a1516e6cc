/*
 * Stand-in for the platform's ProcessService (see README, "The stand-in host"). It is no process engine: it keeps
 * process definitions by name and the instances started from them, in memory. Starting an instance (the host's
 * own API, which other bundles call, or ExecuteServiceCommand) records it ACTIVE with its input values and runs the
 * definition's flow elements in list order (the domain has no sequence flows): each is entered and left at once, up
 * to the first user or receive task, where the instance waits (a sub-process runs the same way inside; boundary
 * events are not on the way); with nothing to wait at, it ends COMPLETED. Activities are the elements entered. A
 * signal closes the waiting element with its values and runs on; cancel, suspend and activate change its state.
 * An instance's owner is the name of the process definition it was started from, which is what the REST layer
 * passes as owner. The data pages filter by plain equality on the row properties the client names
 * (and startedAfter) and by the queryExpression (StandInQueries), sort, page and select properties. Process
 * definitions created, updated, renamed or deleted are recorded in the definition history.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.QueryPredicate;
import com.zaldetra.arsys.rx.services.common.SortByValue;
import com.zaldetra.arsys.rx.services.common.domain.ObjectModificationType;
import com.zaldetra.arsys.rx.services.common.domain.ObjectType;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.process.ProcessService;
import com.zaldetra.arsys.rx.services.process.domain.AutomaticCorrelation;
import com.zaldetra.arsys.rx.services.process.domain.BoundaryEventDefinition;
import com.zaldetra.arsys.rx.services.process.domain.Correlation;
import com.zaldetra.arsys.rx.services.process.domain.CustomCorrelation;
import com.zaldetra.arsys.rx.services.process.domain.EndEventDefinition;
import com.zaldetra.arsys.rx.services.process.domain.ErrorEventDefinition;
import com.zaldetra.arsys.rx.services.process.domain.ProcessActivityInstance;
import com.zaldetra.arsys.rx.services.process.domain.ProcessDefinition;
import com.zaldetra.arsys.rx.services.process.domain.ProcessDefinitionDescriptor;
import com.zaldetra.arsys.rx.services.process.domain.ProcessFlowElementDefinition;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstanceStatus;
import com.zaldetra.arsys.rx.services.process.domain.ReceiveTaskDefinition;
import com.zaldetra.arsys.rx.services.process.domain.SubProcessDefinition;
import com.zaldetra.arsys.rx.services.process.domain.UserTaskDefinition;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StandInProcessService {

    private final Map<String, ProcessDefinition> definitions = new LinkedHashMap<>();

    private final Map<String, Run> runs = new LinkedHashMap<>();

    private final StandInDefinitionHistoryService history;

    public StandInProcessService(StandInDefinitionHistoryService history) {
        this.history = history;
    }

    /** A started instance: the instance as the REST layer shows it, its definition and its values as sent. */
    private static final class Run {
        ProcessInstance instance;
        final ProcessDefinition definition;
        final Map<String, Object> values = new LinkedHashMap<>();
        /** When each element entered was entered and left (null while it waits), by guid, in the order entered. */
        final Map<String, Date[]> times = new LinkedHashMap<>();

        Run(ProcessDefinition definition) {
            this.definition = definition;
        }
    }

    public synchronized String createProcessDefinition(ProcessDefinition definition) {
        if (definition.getName() == null || definitions.containsKey(definition.getName())) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                    "The process definition name is missing or taken: " + definition.getName());
        }
        definition.setGuid(definition.getGuid() == null ? guid() : definition.getGuid());
        assignGuids(definition.getFlowElements());
        definitions.put(definition.getName(), definition);
        history.record(ObjectType.PROCESS_DEFINITION, definition.getName(), ObjectModificationType.CREATE);
        return definition.getGuid();
    }

    public synchronized void updateProcessDefinition(ProcessDefinition definition, boolean overrideOptimisticLock) {
        ProcessDefinition stored = getProcessDefinition(definition.getName());
        definition.setGuid(definition.getGuid() == null ? stored.getGuid() : definition.getGuid());
        assignGuids(definition.getFlowElements());
        definitions.put(definition.getName(), definition);
        history.record(ObjectType.PROCESS_DEFINITION, definition.getName(), ObjectModificationType.MODIFY);
    }

    public synchronized void renameProcessDefinition(String oldName, String newName) {
        ProcessDefinition definition = getProcessDefinition(oldName);
        if (newName == null || definitions.containsKey(newName)) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                    "The new process definition name is missing or taken: " + newName);
        }
        definitions.remove(oldName);
        definition.setName(newName);
        definitions.put(newName, definition);
        history.record(ObjectType.PROCESS_DEFINITION, newName, ObjectModificationType.MODIFY);
    }

    public synchronized ProcessDefinition getProcessDefinition(String name) {
        ProcessDefinition definition = name == null ? null : definitions.get(name);
        if (definition == null) {
            throw new RxServicesException(ApplicationErrorCode.PROCESS_DEFINITION_NOT_FOUND_ERROR_CODE, name);
        }
        return definition;
    }

    public synchronized ProcessDefinition getProcessDefinition(String name, String version) {
        ProcessDefinition definition = getProcessDefinition(name);
        if (!version.equals(definition.getVersion())) {
            throw new RxServicesException(ApplicationErrorCode.PROCESS_DEFINITION_NOT_FOUND_ERROR_CODE,
                    name + " version " + version);
        }
        return definition;
    }

    public synchronized void deleteProcessDefinition(String name) {
        definitions.remove(getProcessDefinition(name).getName());
        history.record(ObjectType.PROCESS_DEFINITION, name, ObjectModificationType.DELETE);
    }

    public synchronized DataPage getProcessDefinitionDataPage(DataPageQueryParameters parameters) {
        return page(rows(definitions.values(), StandInProcessService::properties), parameters);
    }

    public synchronized DataPage getProcessDefinitionDescriptorDataPage(DataPageQueryParameters parameters) {
        return page(rows(definitions.values(),
                d -> properties(new ProcessDefinitionDescriptor(d.getName(), d.getGuid()))), parameters);
    }

    /** One row per process definition that holds error events: {owner: its name, errors: the error events}. */
    public synchronized DataPage getProcessDefinitionErrorDescriptorDataPage(DataPageQueryParameters parameters) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ProcessDefinition definition : definitions.values()) {
            List<ErrorEventDefinition> errors = new ArrayList<>();
            collectErrors(definition.getFlowElements(), errors);
            if (!errors.isEmpty()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("owner", definition.getName());
                row.put("errors", errors);
                rows.add(row);
            }
        }
        return page(rows, parameters);
    }

    public synchronized String startProcessInstanceWithParameterNameValues(String name, Map<String, Object> inputs) {
        Run run = new Run(getProcessDefinition(name));
        run.values.putAll(inputs);
        String contextKeyParam = run.definition.getContextKeyParam();
        String contextKey = contextKeyParam == null ? null : Objects.toString(inputs.get(contextKeyParam), null);
        String id = UUID.randomUUID().toString();
        run.instance = new ProcessInstance(run.definition.getGuid(), id, null, guid(), contextKey, name,
                ProcessInstanceStatus.ACTIVE, new Date(), null, null);
        runs.put(id, run);
        runOn(run, run.instance.getStartTime());
        return id;
    }

    public synchronized ProcessInstance getProcessInstance(String processInstanceId, String owner) {
        return find(processInstanceId, owner).instance;
    }

    /** The values of the definition's output parameters, by parameter name. */
    public synchronized Map<String, Object> getProcessInstanceOutputByParamName(String processInstanceId,
            String owner) {
        Run run = find(processInstanceId, owner);
        Map<String, Object> outputs = new LinkedHashMap<>();
        if (run.definition.getOutputParams() != null) {
            for (FieldDefinition<?> parameter : run.definition.getOutputParams()) {
                outputs.put(parameter.getName(), run.values.get(parameter.getName()));
            }
        }
        return outputs;
    }

    /** The attachment sent as the value of the parameter, or null when that value is no attachment. */
    public synchronized Attachment getProcessInstanceParameterAttachment(String processInstanceId, String owner,
            String parameterName) {
        Object value = find(processInstanceId, owner).values.get(parameterName);
        return value instanceof Attachment ? (Attachment) value : null;
    }

    public synchronized void cancelProcessInstance(String processInstanceId, String owner, String reason) {
        Run run = unfinished(find(processInstanceId, owner));
        run.instance.setCancelReason(reason);
        change(run, ProcessInstanceStatus.COMPLETED, new Date());
    }

    public synchronized void suspendProcessInstance(String processInstanceId, String owner) {
        change(unfinished(find(processInstanceId, owner)), ProcessInstanceStatus.SUSPENDED, null);
    }

    public synchronized void activateProcessInstance(String processInstanceId, String owner) {
        change(unfinished(find(processInstanceId, owner)), ProcessInstanceStatus.ACTIVE, null);
    }

    /**
     * Closes the element the ACTIVE instance the correlation names waits at, with the values, and runs on: an
     * automatic correlation names it by its instance id; a custom one by its process definition and values equal to
     * the callback key values.
     */
    public synchronized void signalProcessInstanceWithParameterNameValues(Correlation correlation,
            Map<String, Object> values) {
        Run run = null;
        if (correlation instanceof AutomaticCorrelation) {
            run = runs.get(((AutomaticCorrelation) correlation).getProcessCorrelationId());
        } else if (correlation instanceof CustomCorrelation) {
            CustomCorrelation custom = (CustomCorrelation) correlation;
            run = runs.values().stream()
                    .filter(r -> r.instance.getProcessDefinitionName().equals(custom.getProcessDefinitionName())
                            && r.instance.getStatus() == ProcessInstanceStatus.ACTIVE
                            && custom.getCallbackKeyValues().entrySet().stream().allMatch(
                                    e -> e.getValue().equals(Objects.toString(r.values.get(e.getKey()), null))))
                    .findFirst().orElse(null);
        }
        if (run == null || run.instance.getStatus() != ProcessInstanceStatus.ACTIVE) {
            throw new RxServicesException(ApplicationErrorCode.PROCESS_INSTANCE_NOT_FOUND_ERROR_CODE,
                    "No waiting process instance for " + correlation);
        }
        if (values != null) {
            run.values.putAll(values);
        }
        Date now = new Date();
        run.times.values().stream().filter(time -> time[1] == null).reduce((outer, inner) -> inner)
                .ifPresent(time -> time[1] = now);
        runOn(run, now);
    }

    public synchronized void updateProcessInstanceContext(String processInstanceId, String owner,
            Map<String, Object> values) {
        Run run = find(processInstanceId, owner);
        run.values.putAll(values);
        refresh(run);
    }

    public synchronized DataPage getProcessInstancesDataPage(DataPageQueryParameters parameters) {
        return page(filter(rows(runs.values(), r -> properties(r.instance)), parameters), parameters);
    }

    /** One row {status, count} per instance status, counting the instances that pass the filters. */
    public synchronized DataPage getProcessInstanceCountsByStatusDataPage(DataPageQueryParameters parameters) {
        List<Map<String, Object>> instances = filter(rows(runs.values(), r -> properties(r.instance)), parameters);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ProcessInstanceStatus status : ProcessInstanceStatus.values()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("status", status);
            row.put("count", instances.stream().filter(i -> i.get("status") == status).count());
            rows.add(row);
        }
        return page(rows, parameters);
    }

    /**
     * The instances as the platform's process history, record definition ACT_HI_PROCINST, by instance id: 1 the
     * number started, 56311 instance id, 56313 process definition guid, 56346 start and 56347 end time, 56350 owner,
     * 56389 context key.
     */
    synchronized Map<String, RecordInstance> getProcessHistory() {
        Map<String, RecordInstance> history = new LinkedHashMap<>();
        for (Run run : runs.values()) {
            ProcessInstance instance = run.instance;
            RecordInstance row = new RecordInstance("ACT_HI_PROCINST", instance.getInstanceId());
            row.setDisplayId(String.format("%015d", history.size() + 1));
            row.setFieldValue(56311, instance.getInstanceId());
            row.setFieldValue(56313, instance.getProcessDefinitionId());
            row.setFieldValue(56346, instance.getStartTime().toInstant().toString());
            row.setFieldValue(56347,
                    instance.getEndTime() == null ? null : instance.getEndTime().toInstant().toString());
            row.setFieldValue(56350, instance.getOwner());
            row.setFieldValue(56389, instance.getContextKey());
            history.put(instance.getInstanceId(), row);
        }
        return history;
    }

    private Run find(String processInstanceId, String owner) {
        Run run = processInstanceId == null ? null : runs.get(processInstanceId);
        if (run == null || !run.instance.getOwner().equals(owner)) {
            throw new RxServicesException(ApplicationErrorCode.PROCESS_INSTANCE_NOT_FOUND_ERROR_CODE,
                    owner + " " + processInstanceId);
        }
        return run;
    }

    private static Run unfinished(Run run) {
        if (run.instance.getStatus() == ProcessInstanceStatus.COMPLETED) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                    "The process instance " + run.instance.getInstanceId() + " has completed.");
        }
        return run;
    }

    /** Replaces the instance by one in the new state (its state fields are final). */
    private static void change(Run run, ProcessInstanceStatus status, Date endTime) {
        ProcessInstance old = run.instance;
        run.instance = new ProcessInstance(old.getProcessDefinitionId(), old.getInstanceId(),
                old.getParentInstanceId(), old.getContextId(), old.getContextKey(), old.getOwner(), status,
                old.getStartTime(), endTime, old.getExceptionMessage());
        run.instance.setCancelReason(old.getCancelReason());
        refresh(run);
    }

    /** Runs on from where the instance waits; it ends COMPLETED when no element waits. */
    private static void runOn(Run run, Date now) {
        if (enter(run.definition.getFlowElements(), run.times, now)) {
            refresh(run);
        } else {
            change(run, ProcessInstanceStatus.COMPLETED, now);
        }
    }

    /**
     * Enters in list order the elements not left yet, leaving each at once, up to the first that waits (a user or
     * receive task, or a sub-process in which one waits): true when one waits. Boundary events are not entered.
     */
    private static boolean enter(List<ProcessFlowElementDefinition> elements, Map<String, Date[]> times, Date now) {
        for (ProcessFlowElementDefinition element : elements == null ? List.<ProcessFlowElementDefinition>of()
                : elements) {
            Date[] time = element instanceof BoundaryEventDefinition ? null
                    : times.computeIfAbsent(element.getGuid(), guid -> new Date[] { now, null });
            if (time == null || time[1] != null) {
                continue;
            }
            if (element instanceof SubProcessDefinition
                    ? enter(((SubProcessDefinition) element).getFlowElements(), times, now)
                    : element instanceof UserTaskDefinition || element instanceof ReceiveTaskDefinition) {
                return true;
            }
            time[1] = now;
        }
        return false;
    }

    /** Sets what the instance shows of its definition and values: name, variables and activities. */
    private static void refresh(Run run) {
        run.instance.setProcessDefinitionName(run.definition.getName());
        run.instance.setProcessVariables(run.values.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey,
                e -> e.getValue() instanceof Attachment ? ((Attachment) e.getValue()).getFileName()
                        : String.valueOf(e.getValue()), (a, b) -> b, LinkedHashMap::new)));
        run.instance.setActivities(activities(run.definition.getFlowElements(), run));
    }

    /** The elements entered, with when they were entered and left. */
    private static List<ProcessActivityInstance> activities(List<ProcessFlowElementDefinition> elements, Run run) {
        List<ProcessActivityInstance> activities = new ArrayList<>();
        for (ProcessFlowElementDefinition element : elements == null ? List.<ProcessFlowElementDefinition>of()
                : elements) {
            Date[] time = run.times.get(element.getGuid());
            if (time == null) {
                continue;
            }
            ProcessActivityInstance activity = new ProcessActivityInstance(element.getGuid(), time[0], time[1],
                    run.instance.getInstanceId());
            if (element instanceof SubProcessDefinition) {
                activity.setActivities(activities(((SubProcessDefinition) element).getFlowElements(), run));
            }
            activities.add(activity);
        }
        return activities;
    }

    private static void assignGuids(List<ProcessFlowElementDefinition> elements) {
        for (ProcessFlowElementDefinition element : elements == null ? List.<ProcessFlowElementDefinition>of()
                : elements) {
            element.setGuid(element.getGuid() == null ? guid() : element.getGuid());
            if (element instanceof SubProcessDefinition) {
                assignGuids(((SubProcessDefinition) element).getFlowElements());
            }
        }
    }

    private static void collectErrors(List<ProcessFlowElementDefinition> elements, List<ErrorEventDefinition> errors) {
        for (ProcessFlowElementDefinition element : elements == null ? List.<ProcessFlowElementDefinition>of()
                : elements) {
            Object event = element instanceof BoundaryEventDefinition ? ((BoundaryEventDefinition) element).getEvent()
                    : element instanceof EndEventDefinition ? ((EndEventDefinition) element).getEvent() : null;
            if (event instanceof ErrorEventDefinition) {
                errors.add((ErrorEventDefinition) event);
            }
            if (element instanceof SubProcessDefinition) {
                collectErrors(((SubProcessDefinition) element).getFlowElements(), errors);
            }
        }
    }

    private static String guid() {
        return "rx-" + UUID.randomUUID();
    }

    private static <T> List<Map<String, Object>> rows(Collection<T> objects, Function<T, Map<String, Object>> row) {
        return objects.stream().map(row).collect(Collectors.toList());
    }

    /** The bean properties of the object, by name, with their values as they are (dates stay dates). */
    private static Map<String, Object> properties(Object bean) {
        Map<String, Object> properties = new LinkedHashMap<>();
        try {
            for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass(), Object.class)
                    .getPropertyDescriptors()) {
                if (property.getReadMethod() != null) {
                    properties.put(property.getName(), property.getReadMethod().invoke(bean));
                }
            }
        } catch (ReflectiveOperationException | java.beans.IntrospectionException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }

    /**
     * Keeps the rows that match the queryExpression and whose properties equal the predicates that name a property,
     * started after startedAfter.
     */
    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows,
            DataPageQueryParameters parameters) {
        List<Map<String, Object>> kept = new ArrayList<>(rows);
        Predicate<Function<String, Object>> query = StandInQueries.parse(
                parameters.getQueryPredicateValue("queryExpression"));
        kept.removeIf(row -> !query.test(row::get));
        for (QueryPredicate predicate : parameters.getQueryPredicatesByName().values()) {
            String name = predicate.getLeftOperand();
            String value = predicate.getRightOperand();
            if (ProcessService.QUERY_PARAM_STARTED_AFTER.equals(name)) {
                Date after = parseDate(value);
                kept.removeIf(row -> !((Date) row.get("startTime")).after(after));
            } else if (!rows.isEmpty() && rows.get(0).containsKey(name)) {
                kept.removeIf(row -> !value.equals(Objects.toString(row.get(name), null)));
            }
        }
        return kept;
    }

    private static Date parseDate(String value) {
        try {
            return new StdDateFormat().parse(value);
        } catch (ParseException e) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_INVALID_QUERY_PARAM_VAL, value,
                    new IllegalArgumentException(e));
        }
    }

    /** Sorts by the sortBy properties (unknown ones leave the order), pages and selects the properties. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static DataPage page(List<Map<String, Object>> rows, DataPageQueryParameters parameters) {
        Comparator<Map<String, Object>> order = (a, b) -> 0;
        for (SortByValue sortBy : parameters.getSortByValues() == null ? List.<SortByValue>of()
                : parameters.getSortByValues()) {
            Comparator<Map<String, Object>> byProperty = Comparator.comparing(
                    row -> row.get(sortBy.getPropertyName()) instanceof Comparable
                            ? (Comparable) row.get(sortBy.getPropertyName()) : null,
                    Comparator.nullsLast(Comparator.naturalOrder()));
            order = order.thenComparing(sortBy.getIsAscending() ? byProperty : byProperty.reversed());
        }
        List<Map<String, Object>> selected = new ArrayList<>();
        for (Map<String, Object> row : rows.stream().sorted(order).collect(Collectors.toList())) {
            selected.add(new LinkedHashMap<>(row));
            if (parameters.getPropertySelections() != null && !parameters.getPropertySelections().isEmpty()) {
                selected.get(selected.size() - 1).keySet().retainAll(parameters.getPropertySelections());
            }
        }
        return StandInDataPages.page(selected, parameters);
    }
}
