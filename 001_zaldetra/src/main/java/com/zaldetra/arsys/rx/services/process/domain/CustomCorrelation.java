/*
 * Correlation that carries a process definition name and a map of callback keys to values. Bean
 * validation requires both, and the map must be non-empty.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import java.util.Map;
import java.util.TreeMap;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;

public class CustomCorrelation extends Correlation {

    @NotEmpty
    private Map<String, String> callbackKeyValues;
    @NotBlank
    private String processDefinitionName;

    public Map<String, String> getCallbackKeyValues() {
        return callbackKeyValues;
    }

    public void setCallbackKeyValues(Map<String, String> callbackKeyValues) {
        // The map is copied into a TreeMap, so keys are held in natural order and later changes to
        // the caller's map do not carry over. For example, {b=2, a=1} is stored and printed as
        // {a=1, b=2}. A null map or a null key throws NullPointerException.
        this.callbackKeyValues = new TreeMap<>(callbackKeyValues);
    }

    public String getProcessDefinitionName() {
        return processDefinitionName;
    }

    public void setProcessDefinitionName(String processDefinitionName) {
        this.processDefinitionName = processDefinitionName;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CustomCorrelation [callbackKeyValues=");
        builder.append(callbackKeyValues);
        builder.append(", processDefinitionName=");
        builder.append(processDefinitionName);
        builder.append("]");
        return builder.toString();
    }

}
