/*
 * Stand-in for the platform's UserMessageService (see README, "The stand-in host"): the user messages the host's
 * stand-ins send (the notifications), kept as UserMessageRecordInstances with their display id (field 1), creation
 * time (3), status (7), subject, body and recipient. The data page holds the messages of one recipient (the
 * predicate 20002, else the signed-in user) that match the other field-id predicates and the queryExpression
 * (StandInQueries), newest first or sorted by the sortBy field ids, each as a map of the selected field ids to their
 * values.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.QueryPredicate;
import com.zaldetra.arsys.rx.services.common.SortByValue;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.zaldetra.arsys.rx.services.usermessage.domain.UserMessageRecordInstance;
import com.zaldetra.arsys.rx.services.usermessage.domain.UserMessageStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StandInUserMessageService {

    private static final int CREATE_DATE_FIELD_ID = 3;

    private final StandInAuthenticationService authentication;

    private final List<UserMessageRecordInstance> messages = new ArrayList<>();

    public StandInUserMessageService(StandInAuthenticationService authentication) {
        this.authentication = authentication;
    }

    synchronized void send(String recipient, String subject, String body) {
        UserMessageRecordInstance message = new UserMessageRecordInstance(subject, body, recipient,
                UserMessageStatus.Unread, null);
        message.setDisplayId(String.format("UM%012d", messages.size() + 1));
        message.setFieldValue(CREATE_DATE_FIELD_ID, StandInDefinitionHistoryService.now());
        messages.add(message);
    }

    public synchronized DataPage getUserMessages(DataPageQueryParameters parameters) {
        Predicate<Function<String, Object>> query = StandInQueries.parse(
                parameters.getQueryPredicateValue("queryExpression"));
        Map<String, QueryPredicate> predicates = parameters.getQueryPredicatesByName() == null ? new LinkedHashMap<>()
                : new LinkedHashMap<>(parameters.getQueryPredicatesByName());
        predicates.keySet().removeIf(name -> !name.matches("\\d+"));
        String recipient = predicates.containsKey(String.valueOf(UserMessageRecordInstance.RECIPIENT_FIELD_ID)) ? null
                : authentication.currentLoginName();
        List<UserMessageRecordInstance> newestFirst = new ArrayList<>(messages);
        Collections.reverse(newestFirst);
        List<UserMessageRecordInstance> found = newestFirst.stream()
                .filter(m -> recipient == null || recipient.equals(m.getRecipient()))
                .filter(m -> predicates.values().stream().allMatch(p -> p.getRightOperand()
                        .equals(m.getFieldValue(Integer.parseInt(p.getLeftOperand())))))
                .filter(m -> query.test(term -> term.matches("\\d+") ? m.getFieldValue(Integer.parseInt(term)) : null))
                .collect(Collectors.toList());
        List<SortByValue> sortBy = parameters.getSortByValues() == null ? new ArrayList<>() : parameters.getSortByValues();
        for (int i = sortBy.size() - 1; i >= 0; i--) {
            int fieldId = Integer.parseInt(sortBy.get(i).getPropertyName());
            Comparator<UserMessageRecordInstance> order = Comparator.comparing(m -> m.getFieldValue(fieldId),
                    Comparator.nullsFirst(Comparator.<String>naturalOrder()));
            found.sort(sortBy.get(i).getIsAscending() ? order : order.reversed());
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (UserMessageRecordInstance message : found) {
            Map<String, String> row = new LinkedHashMap<>();
            for (FieldInstance field : message.getFieldInstances().values()) {
                String id = String.valueOf(field.getId());
                if (parameters.getPropertySelections() == null || parameters.getPropertySelections().contains(id)) {
                    row.put(id, field.getValue());
                }
            }
            rows.add(row);
        }
        return StandInDataPages.page(rows, parameters);
    }

    /** Sets the status (name or number of a UserMessageStatus) of each message, by display id. */
    public synchronized void updateStateOfUserMessages(Map<String, String> statesById) {
        for (Map.Entry<String, String> entry : statesById.entrySet()) {
            UserMessageRecordInstance message = messages.stream()
                    .filter(m -> Objects.equals(entry.getKey(), m.getDisplayId())).findFirst()
                    .orElseThrow(() -> new RxServicesException(
                            ApplicationErrorCode.RECORD_INSTANCE_NOT_FOUND_ERROR_CODE, entry.getKey()));
            String state = entry.getValue();
            message.setStatus(state.matches("\\d+") ? UserMessageStatus.get(Integer.parseInt(state))
                    : UserMessageStatus.valueOf(state));
        }
    }
}
