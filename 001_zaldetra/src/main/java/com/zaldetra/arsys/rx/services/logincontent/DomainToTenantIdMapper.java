/*
 * Resolves a tenant id from a domain name or from a host name.
 */
package com.zaldetra.arsys.rx.services.logincontent;

public interface DomainToTenantIdMapper {

    String getTenantIdByDomainName(String domainName);

    String getTenantIdByHostName(String hostName);

}
