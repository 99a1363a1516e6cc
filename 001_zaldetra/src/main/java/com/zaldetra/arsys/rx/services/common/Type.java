/*
 * Declares a contract for types that expose a name as a string.
 */
package com.zaldetra.arsys.rx.services.common;

abstract public interface Type {

    String getName();

}
