/*
 * Renames a named list definition: execute passes the current and new names held by the inherited
 * RenameDefinitionCommand state to the named list service inside a write transaction, so both
 * names must be set before execute runs.
 */
package com.zaldetra.arsys.rx.application.namedlist.command;

import com.zaldetra.arsys.rx.application.common.RenameDefinitionCommand;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.namedlist.NamedListService;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public class RenameNamedListDefinitionCommand extends RenameDefinitionCommand
{
    /**
     * Runs in a non-read-only definition transaction and requires at least sub-administrator
     * authorization with overlay access checks; a missing definition maps to error code 320 and
     * other failures to code 1.
     */
    @Override
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    @RxRestError(internalServerErrorCode = 1, notFoundErrorCode = 320)
    public URI execute (UriInfo uriInfo)
    {
        NamedListService namedListService = ServiceLocator.getNamedListService();
        namedListService.renameNamedListDefinition(name, newName);
        // Always returns null rather than a location URI.
        return null;
    }

}
