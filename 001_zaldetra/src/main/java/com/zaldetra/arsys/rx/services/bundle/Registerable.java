package com.zaldetra.arsys.rx.services.bundle;

/**
 * Marker interface for classes that are to be <i>registered</i>.
 */
public interface Registerable
{

}
