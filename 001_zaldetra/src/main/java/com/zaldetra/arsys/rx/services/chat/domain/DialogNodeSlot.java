/*
 * Plain bean for one slot of a dialog node: a condition string, the variable name to save the
 * value under and a prompt text, all null until set, with no checks in the setters.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

public class DialogNodeSlot {

    private String condition;
    private String saveAsVariable;
    private String prompt;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getSaveAsVariable() {
        return saveAsVariable;
    }

    public void setSaveAsVariable(String saveAsVariable) {
        this.saveAsVariable = saveAsVariable;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
