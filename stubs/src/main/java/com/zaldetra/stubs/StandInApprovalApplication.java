/*
 * Stand-in for the platform's approval application, an application other than this project (see README, "The
 * stand-in host"): the approval requests of records, one signature per record and approver, kept in memory.
 * Its command ApprovalServerCommand and its data page SignatureDetailDataPageQuery (stand-ins under the names the
 * test framework's client sends) work on the application the host started. Create asks the approvers sent for the
 * record's signatures; Approve, Rejected and OnHold decide a signature that is still open (Pending or On Hold);
 * Reassign hands an open signature to another approver, pending again. The comment a command brings is kept
 * with the signature's request as its approver's; Comment only keeps it, Question keeps it as a question to
 * assignToApprovers. The data page's rows carry the comments and questions of their request.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.approval.application.command.ApprovalServerCommand;
import com.zaldetra.arsys.rx.approval.application.datapage.SignatureDetailDataPageQuery;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.QueryPredicate;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StandInApprovalApplication {

    private static volatile StandInApprovalApplication started;

    private final Map<String, Map<String, String>> signatures = new LinkedHashMap<>();

    private final Map<String, List<Map<String, String>>> commentsByRequest = new LinkedHashMap<>();

    private final Map<String, List<Map<String, String>>> questionsByRequest = new LinkedHashMap<>();

    private long lastId;

    /** The application the host started last. */
    public static StandInApprovalApplication started() {
        return started;
    }

    /** Starts the application: its command and data page classes are registered with the host's bundle service. */
    void start(StandInBundleService bundles) {
        bundles.registerHostClass(ApprovalServerCommand.class);
        bundles.registerHostClass(SignatureDetailDataPageQuery.class);
        started = this;
    }

    /**
     * Runs a command on signatures: Create (formName: the record definition, requestID: the record's id,
     * assignToApprovers: the approvers, comma separated) or, on the signature whose id is requestID, Approve,
     * Rejected, OnHold or Reassign (to assignToApprovers), each keeping the comment sent; Comment keeps the comment,
     * Question asks assignToApprovers the comment.
     */
    public synchronized void execute(String command, String formName, String requestID, String assignToApprovers,
            String comment) {
        if ("Create".equals(command)) {
            if (requestID == null || requestID.isEmpty()) {
                throw invalid("no record id in requestID");
            }
            List<String> approvers = approvers(assignToApprovers);
            for (Map<String, String> other : signatures.values()) {
                if (requestID.equals(other.get("request")) && approvers.contains(other.get("approver"))) {
                    throw invalid(other.get("approver") + " already has a signature on request " + requestID);
                }
            }
            for (String approver : approvers) {
                Map<String, String> signature = new LinkedHashMap<>();
                signature.put("signatureInstanceID", String.format("SIG%012d", ++lastId));
                signature.put("request", requestID);
                signature.put("recordDefinitionName", formName);
                signature.put("approver", approver);
                signature.put("status", "Pending");
                signatures.put(signature.get("signatureInstanceID"), signature);
            }
            return;
        }
        Map<String, String> signature = signatures.get(requestID);
        if (signature == null) {
            throw new RxServicesException(ApplicationErrorCode.RECORD_INSTANCE_NOT_FOUND_ERROR_CODE, requestID);
        }
        boolean decides = !"Comment".equals(command) && !"Question".equals(command);
        if (decides && !"Pending".equals(signature.get("status")) && !"On Hold".equals(signature.get("status"))) {
            throw invalid("signature " + requestID + " is " + signature.get("status") + " already");
        }
        String status = "Approve".equals(command) ? "Approved" : "Rejected".equals(command) ? "Rejected"
                : "OnHold".equals(command) ? "On Hold" : "Reassign".equals(command) ? "Pending" : null;
        if (decides && status == null) {
            throw invalid("the approval application has no command " + command);
        }
        String to = "Reassign".equals(command) || "Question".equals(command) ? one(approvers(assignToApprovers)) : null;
        boolean hasText = comment != null && !comment.trim().isEmpty();
        if (!decides && !hasText) {
            throw invalid("no text in comment");
        }
        if (hasText) {
            Map<String, String> note = new LinkedHashMap<>();
            note.put("by", signature.get("approver"));
            note.put("text", comment.trim());
            note.put("date", Instant.now().toString());
            if ("Question".equals(command)) {
                note.put("to", to);
            }
            ("Question".equals(command) ? questionsByRequest : commentsByRequest)
                    .computeIfAbsent(signature.get("request"), request -> new ArrayList<>()).add(note);
        }
        if (decides) {
            signature.put("approver", to == null ? signature.get("approver") : to);
            signature.put("status", status);
        }
    }

    /** The signatures whose properties equal the query predicates that name one (request, approver, status...). */
    public synchronized DataPage signatureDetails(DataPageQueryParameters parameters) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> signature : signatures.values()) {
            boolean matches = true;
            for (QueryPredicate predicate : parameters.getQueryPredicatesByName().values()) {
                if (signature.containsKey(predicate.getLeftOperand())) {
                    matches &= predicate.getRightOperand().equals(signature.get(predicate.getLeftOperand()));
                }
            }
            if (matches) {
                Map<String, Object> row = new LinkedHashMap<>(signature);
                String request = signature.get("request");
                row.put("comments", new ArrayList<>(commentsByRequest.getOrDefault(request, List.of())));
                row.put("questions", new ArrayList<>(questionsByRequest.getOrDefault(request, List.of())));
                rows.add(row);
            }
        }
        return StandInDataPages.page(rows, parameters);
    }

    private static String one(List<String> approvers) {
        if (approvers.size() != 1) {
            throw invalid("one approver, not " + approvers);
        }
        return approvers.get(0);
    }

    private static List<String> approvers(String assignToApprovers) {
        Set<String> approvers = new LinkedHashSet<>();
        for (String approver : (assignToApprovers == null ? "" : assignToApprovers).split(",")) {
            if (!approver.trim().isEmpty()) {
                approvers.add(approver.trim());
            }
        }
        if (approvers.isEmpty()) {
            throw invalid("no approver in assignToApprovers");
        }
        return new ArrayList<>(approvers);
    }

    private static RxServicesException invalid(String text) {
        return new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID, text);
    }
}
