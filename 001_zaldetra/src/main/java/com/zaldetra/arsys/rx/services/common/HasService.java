package com.zaldetra.arsys.rx.services.common;

/**
 * An interface for retrieving the service that is associated with the implementing
 * class.
 *
 */
public interface HasService extends Type {

    /**
     * Retrieve the service associated with this type.
     * 
     * @return the associated service
     */
    public Service getService();

}
