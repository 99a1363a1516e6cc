/*
 * Holds four loop settings as a mutable bean: a sequential flag and three strings whose meaning is
 * left to whatever reads them.
 */
package com.zaldetra.arsys.rx.services.process.domain;

public class MultiInstanceLoopDefinition {
    /**
     * Defaults to false with the no-argument constructor, and the three strings default to null.
     */
    private boolean isSequential;
    private String loopDataInputRef;
    private String inputDataItem;
    private String completionCondition;

    public MultiInstanceLoopDefinition() {
    }

    public MultiInstanceLoopDefinition(boolean isSequential, String loopDataInputRef, String inputDataItem, String completionCondition) {
        this.isSequential = isSequential;
        this.loopDataInputRef = loopDataInputRef;
        this.inputDataItem = inputDataItem;
        this.completionCondition = completionCondition;
    }

    /**
     * Named getIsSequential rather than isSequential, so bean-style tools such as Jackson see a
     * property called isSequential, which matches setIsSequential.
     */
    public boolean getIsSequential() {
        return isSequential;
    }

    public void setIsSequential(boolean isSequential) {
        this.isSequential = isSequential;
    }

    public String getLoopDataInputRef() {
        return loopDataInputRef;
    }

    public void setLoopDataInputRef(String loopDataInputRef) {
        this.loopDataInputRef = loopDataInputRef;
    }

    public String getInputDataItem() {
        return inputDataItem;
    }

    public void setInputDataItem(String inputDataItem) {
        this.inputDataItem = inputDataItem;
    }

    public String getCompletionCondition() {
        return completionCondition;
    }

    public void setCompletionCondition(String completionCondition) {
        this.completionCondition = completionCondition;
    }
}
