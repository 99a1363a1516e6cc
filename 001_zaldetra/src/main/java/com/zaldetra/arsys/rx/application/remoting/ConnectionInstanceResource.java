/*
 * Exposes REST endpoints under rx/application/connectioninstance that list, health-check and
 * update the connection instances of one connector type, which is taken from the URL path. Each of
 * the three endpoint methods hands its work to the remoting service and returns that service's
 * result, or an empty OK response for the update. The resource keeps no fields, so requests share
 * no state here. Transaction, access-control and error-code handling are declared per method
 * through annotations rather than coded in the bodies.
 */
package com.zaldetra.arsys.rx.application.remoting;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.LicensingLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.remoting.RemotingService;
import com.zaldetra.arsys.rx.services.remoting.domain.ConnectionInstance;
import com.zaldetra.arsys.rx.services.remoting.domain.ConnectionInstanceHealth;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * ConnectionInstanceResource represents the REST API to perform connection instance operations
 *
 */
@Path("rx/application/connectioninstance")
public class ConnectionInstanceResource implements RestfulResource {
	
	/**
	 * GET the connection instances for a particular connectorType
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{connectorType}")
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(checkSchemaForSpecialAccess = true, licensing = LicensingLevel.Application, authorization = AuthorizationLevel.ValidUser)
	@RxRestError(internalServerErrorCode = 1)
	public Collection<ConnectionInstance> get(@PathParam("connectorType") String connectorType) {		
		// The connector type from the path is passed through unchanged, and the service's
		// collection is serialized to JSON as the response.
		return getRemotingService().getConnectionInstances(connectorType);
	}
	
	/**
	 * POST request to check the Health information of the given connection instances.
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{connectorType}/health")
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(checkSchemaForSpecialAccess = true, licensing = LicensingLevel.Application, authorization = AuthorizationLevel.ValidUser)
	@RxRestError(internalServerErrorCode = 1)
	public Collection<ConnectionInstanceHealth> postCheckConnectorHealth(@PathParam("connectorType") String connectorType, List<String> displayIds) {
		List<ConnectionInstanceHealth> result = new ArrayList<ConnectionInstanceHealth>();
		// The display IDs come from the POST body, and the list the service returns is what the
		// client receives.
		result = getRemotingService().checkConnectionInstancesHealth(connectorType, displayIds);
		return result; 
	}
	
	/**
	 * PUT the connection instances for a particular connectorType
	 */
	@PUT
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{connectorType}")
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(checkSchemaForSpecialAccess = true, licensing = LicensingLevel.Application, authorization = AuthorizationLevel.ValidUser)
	@RxRestError(internalServerErrorCode = 1)
	public Response put(@PathParam("connectorType") String connectorType, Collection<ConnectionInstance> connectionInstances) {
		// The connector type from the path and the instances from the request body are handed to
		// the service together.
		getRemotingService().updateConnectionInstances(connectorType, connectionInstances);

		// The response carries no entity, so the client only learns that the update call returned
		// without throwing.
		return Response.ok().build();	
	}
	
	/**
	 * Fetches the service from the locator on every call instead of caching it in a field.
	 */
	private RemotingService getRemotingService() {
		return ServiceLocator.getRemotingService();
	}

}
