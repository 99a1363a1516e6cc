package com.zaldetra.arsys.rx.services.rule.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionDescriptor;

/**
 * Descriptor of a rule definition.
 */
public class RuleDefinitionDescriptor extends DefinitionDescriptor {

    /**
     * Creates an instance of RuleDefinitionDescriptor based on the name and GUID
     * of the rule definition.
     * 
     * @param name
     *            the name of the rule definition
     * @param guid
     *            the GUID of the rule definition
     */
    public RuleDefinitionDescriptor(String name, String guid) {
        super(name, guid);
    }
}
