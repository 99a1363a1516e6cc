/*
 * Exposes REST endpoints that read and record license agreement acceptance for a bundle id. GET
 * looks the acceptance up through LicenseService. POST stores the posted acceptance, then answers
 * 201 Created with a Location that the GET endpoint serves. Both paths fetch the service from
 * ServiceLocator on every call.
 */
package com.zaldetra.arsys.rx.application.license;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.LicensingLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.license.LicenseService;
import com.zaldetra.arsys.rx.services.license.domain.LicenseAgreementAcceptance;

import java.net.URI;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.springframework.beans.factory.annotation.Autowired;

@Path("rx/application/license/licenseagreementacceptance")
public class LicenseAgreementAcceptanceResource implements RestfulResource {

	@Autowired
	private LicenseService licenseService;

	/**
	 * Each call overwrites the autowired field with the ServiceLocator instance, so the locator's
	 * service is the one the endpoints use.
	 */
	private LicenseService getLicenseService() {
		licenseService = ServiceLocator.getLicenseService();
		return licenseService;
	}

	/**
	 * Reading is allowed at Guest level, while POST needs Administrator; both still run in a
	 * writable transaction.
	 */
	@GET
	@Path("/{bundleId}")
	@Produces({MediaType.APPLICATION_JSON})
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AuthorizationLevel.Guest, licensing = LicensingLevel.Application, checkSchemaForSpecialAccess = true)
	@RxRestError(notFoundErrorCode = 302)
	public LicenseAgreementAcceptance get(@PathParam("bundleId") final String bundleId) {
		return getFromService(bundleId);
	}

	@POST
	@Consumes({MediaType.APPLICATION_JSON})
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AuthorizationLevel.Administrator, licensing = LicensingLevel.Application, checkSchemaForSpecialAccess = true)
	public Response post(@Context final UriInfo uriInfo, @Valid @NotNull final LicenseAgreementAcceptance licenseAgreementAcceptance) {
		return createAcceptance(uriInfo, licenseAgreementAcceptance);
	}

	private LicenseAgreementAcceptance getFromService(final String bundleId) {
		return getLicenseService().getLicenseAgreementAcceptance(bundleId);
	}

	private Response createAcceptance(final UriInfo uriInfo, final LicenseAgreementAcceptance licenseAgreementAcceptance) {

		Response response = null;
		// Creation happens first, so a failure here means no Location is built and no 201 is
		// returned.
		getLicenseService().createLicenseAgreementAcceptance(licenseAgreementAcceptance);
        // Appends the bundle id to the POST request's absolute path; posting bundle id "b1" yields
        // a Location ending in licenseagreementacceptance/b1, which is the GET path for it.
        final URI uri = uriInfo.getAbsolutePathBuilder().path(licenseAgreementAcceptance.getBundleId()).build();
		response = Response.created(uri).build();

		return response;
	}
}
