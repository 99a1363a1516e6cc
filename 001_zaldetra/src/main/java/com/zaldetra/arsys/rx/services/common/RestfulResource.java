package com.zaldetra.arsys.rx.services.common;

/**
 * A root marker interface for all RESTful resources.
 * 
 * It declares no methods and only provides type compatibility for all resource classes of this type.
 */
public interface RestfulResource {

}
