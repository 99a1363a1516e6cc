/*
 * Names the two correlation modes, automatic and custom.
 */
package com.zaldetra.arsys.rx.services.process.domain;

public enum CorrelationType {
    AUTOMATIC, CUSTOM;
}
