/*
 * Pairs an owner string with a set of ErrorDefinition objects; both are plain properties that are
 * neither validated nor copied.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import java.util.Set;

/**
 * Errors existing within a root process.
 */
public class ErrorDescriptor {

    private String owner;
    private Set<ErrorDefinition> errors;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Set<ErrorDefinition> getErrors() {
        return errors;
    }

    public void setErrors(Set<ErrorDefinition> errors) {
        this.errors = errors;
    }
}
