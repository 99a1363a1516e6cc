/*
 * Error event type identified by a reference string, a numeric code and a required ErrorType.
 * equals and hashCode both use all three fields, so instances with equal values match each other
 * as set members or map keys.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import javax.validation.constraints.NotNull;

/**
 * An error event type.
 */
public class ErrorEventDefinition implements EventTypeDefinition {

    private String errorRef;
    private int errorNum;
    @NotNull
    private ErrorType errorType;

    public ErrorEventDefinition() {
        super();
    }

    public ErrorEventDefinition(String errorRef, int errorNum, ErrorType errorType) {
        super();
        this.errorRef = errorRef;
        this.errorNum = errorNum;
        this.errorType = errorType;
    }

    public String getErrorRef() {
        return errorRef;
    }

    public void setErrorRef(String errorRef) {
        this.errorRef = errorRef;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier combination. For example, errorNum 5 with a null
        // errorRef and a null errorType gives ((31+5)*31+0)*31+0 = 34596.
        final int prime = 31;
        int result = 1;
        result = prime * result + errorNum;
        result = prime * result + ((errorRef == null) ? 0 : errorRef.hashCode());
        result = prime * result + ((errorType == null) ? 0 : errorType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This is an exact class match rather than instanceof, so an instance of a subclass never
        // equals an ErrorEventDefinition.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ErrorEventDefinition other = (ErrorEventDefinition) obj;
        if (errorNum != other.errorNum) {
            return false;
        }
        // Two null errorRefs count as equal; a null and a non-null errorRef do not.
        if (errorRef == null) {
            if (other.errorRef != null) {
                return false;
            }
        } else if (!errorRef.equals(other.errorRef)) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough and handles null on
        // either side.
        if (errorType != other.errorType) {
            return false;
        }
        return true;
    }

}
