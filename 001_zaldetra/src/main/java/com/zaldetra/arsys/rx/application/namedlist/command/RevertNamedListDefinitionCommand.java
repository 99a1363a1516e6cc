/*
 * Handles a revert request for a named list definition by having the named list service delete the
 * definition named through the setter. The name must be set before execute is called.
 */
package com.zaldetra.arsys.rx.application.namedlist.command;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.namedlist.NamedListService;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Reverts a named list definition by deleting it.
 */
public class RevertNamedListDefinitionCommand extends Command
{
    /**
     * This bean validation constraint rejects a null, empty or whitespace-only name whenever
     * validation is applied to the command.
     */
    @NotBlank
    private String  namedListDefinitionName;

    public void setNamedListDefinitionName(String namedListDefinitionName)
    {
        this.namedListDefinitionName = namedListDefinitionName;
    }

    public String getNamedListDefinitionName()
    {
        return this.namedListDefinitionName;
    }

    /**
     * Uses the same write transaction and sub-administrator access rules as the rename command,
     * but declares only the not-found error code, 320.
     */
    @Override
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    @RxRestError(notFoundErrorCode = 320)
    public URI execute(UriInfo uriInfo)
    {
        NamedListService namedListService = ServiceLocator.getNamedListService();
        // The revert is done purely by deletion; nothing else is restored here.
        namedListService.deleteNamedListDefinition(namedListDefinitionName);

        // Always returns null instead of a location URI.
        return null;
    }

}
