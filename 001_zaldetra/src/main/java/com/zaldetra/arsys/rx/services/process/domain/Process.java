/*
 * Read-only view of a process: its identifier, description, flow elements and layout string,
 * implemented by ProcessDefinition.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import java.util.List;

public interface Process {

    public String getGuid();

    public String getDescription();

    public List<ProcessFlowElementDefinition> getFlowElements();

    public String getLayout();
}
