/*
 * Renames a process definition by getting the process service and passing it the current and new
 * names held by the inherited rename command. The method is annotated for access control, a
 * writable definition transaction and REST error codes, and it returns no URI.
 */
package com.zaldetra.arsys.rx.application.process.command;

import com.zaldetra.arsys.rx.application.common.RenameDefinitionCommand;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.process.ProcessService;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public class RenameProcessDefinitionCommand extends RenameDefinitionCommand {

	@AccessControlledMethod(authorization=AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin=true, designCall=true, checkOverlayAccess=true)
	@RxDefinitionTransactional(readOnly=false)
	@RxRestError(internalServerErrorCode=1, notFoundErrorCode=901)
	@Override
	public URI execute(final UriInfo uriInfo) {
		final ProcessService processService = ServiceLocator.getProcessService(); 
		// name and newName are inherited fields that this class never assigns, so they must
		// already be set before execute is called.
		processService.renameProcessDefinition(name, newName);
		// A null result means the caller receives no location URI for the renamed definition.
		return null;
	}
}
