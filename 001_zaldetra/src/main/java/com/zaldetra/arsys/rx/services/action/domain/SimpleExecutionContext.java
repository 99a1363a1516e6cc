/*
 * Holds an execution's input variables in a plain map. The map is passed to the constructor or to
 * setInputVariables and is read back either whole or one value by name.
 */
package com.zaldetra.arsys.rx.services.action.domain;

import com.zaldetra.arsys.rx.services.common.domain.ExecutionContext;

import java.util.Map;

public class SimpleExecutionContext implements ExecutionContext {

    private Map<String, Object> inputMap;

    public SimpleExecutionContext(Map<String, Object> inputMap){
        this.inputMap = inputMap;
    }

    @Override
    public Map<String, Object> getInputVariables() {
        return inputMap;
    }

    @Override
    public void setInputVariables(Map<String, Object> inputVariables) {
        this.inputMap = inputVariables;
    }

    @Override
    public Object getInputValue(String variableName) {
        // Reads from whatever map was set last; if that map is null, this throws
        // NullPointerException.
        return this.inputMap.get(variableName);
    }
}
