package com.zaldetra.arsys.rx.services.common.domain;

/**
 * Assigns the result of an expression to a target (a parameter or a variable).
 */
public class AssignmentExpression {

    private String assignTarget;
    private String expression;

    public String getAssignTarget() {
        return assignTarget;
    }

    public void setAssignTarget(String assignTarget) {
        this.assignTarget = assignTarget;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
