/*
 * Contract for a context holding named input variables, read as a map or one by name.
 */
package com.zaldetra.arsys.rx.services.common.domain;

import java.util.Map;

public interface ExecutionContext {

	Map<String, Object> getInputVariables();

	void setInputVariables(Map<String, Object> inputVariables);

	Object getInputValue(String inputVariable);
}
