/*
 * Stand-in for the command of the platform's approval application (another application than this project; see
 * README, "The stand-in host"), under the name the test framework's client sends: it runs its command on the
 * signatures of the approval application the stand-in host started (com.zaldetra.stubs.StandInApprovalApplication).
 */
package com.zaldetra.arsys.rx.approval.application.command;

import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.stubs.StandInApprovalApplication;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public class ApprovalServerCommand extends Command {

    private String formName;

    private String requestID;

    private String command;

    private String assignToApprovers;

    private String comment;

    @Override
    public URI execute(UriInfo uriInfo) {
        StandInApprovalApplication.started().execute(command, formName, requestID, assignToApprovers, comment);
        return null;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getAssignToApprovers() {
        return assignToApprovers;
    }

    public void setAssignToApprovers(String assignToApprovers) {
        this.assignToApprovers = assignToApprovers;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
