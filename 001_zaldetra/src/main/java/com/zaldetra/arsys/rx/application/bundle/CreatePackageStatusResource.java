/*
 * Serves a read-only JSON GET that takes a package registry id and returns that package's creation
 * status, with an export URL added. get looks up the deployment package to learn its name, then
 * calls the private helper. The helper fetches the status for the same id and builds the URL from
 * the request's base URI. The service is fetched from ServiceLocator on each call and stored in a
 * field that the helper reads, so the helper relies on get running first.
 */
package com.zaldetra.arsys.rx.application.bundle;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.bundle.BundleDeployService;
import com.zaldetra.arsys.rx.services.bundle.domain.CreatePackageStatus;
import com.zaldetra.arsys.rx.services.bundle.domain.PackageDescriptor;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.LicensingLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

@Path("rx/application/bundle/createpackagestatus")
public class CreatePackageStatusResource implements RestfulResource {

	/**
	 * JAX-RS injects this per request; its base URI is the prefix of the export URL.
	 */
	@Context
	private UriInfo uri;
	private BundleDeployService bundleDeployService;
	private static final String DEPLOYMENT_PACKAGE_URI = "rx/application/bundle/deploymentpackage/";

	/**
	 * Get Package creation status response
	 * 
	 * @param packageRegistryId
	 * @return CreatePackageStatus
	 */

	@GET
	@Path("{packageRegistryId}")
	@Produces(MediaType.APPLICATION_JSON)
	@AccessControlledMethod(authorization = AuthorizationLevel.SubAdministrator, licensing = LicensingLevel.Application)
	@RxInstanceTransactional(readOnly = true)
	public CreatePackageStatus get(
			@PathParam("packageRegistryId") String packageRegistryId) {

		// Assigned before the helper runs, because the helper uses this field rather than a
		// parameter.
		this.bundleDeployService = ServiceLocator.getBundleDeployService();
		CreatePackageStatus createPackageStatus;

		// Only the package name is taken from the descriptor, for the export URL path.
		PackageDescriptor packageDesriptor = bundleDeployService
				.getDeploymentPackage(packageRegistryId);

		createPackageStatus = getCreatePackageStatus(
				packageDesriptor.getPackageName(), packageRegistryId);
		return createPackageStatus;
	}

	private CreatePackageStatus getCreatePackageStatus(String packageName,
			String packageRegistryId) {
		CreatePackageStatus createPackageStatus = bundleDeployService
				.getCreatePackageStatusByGuid(packageRegistryId);

		// No separator is added after the base URI; for name P and id R the result is the base URI
		// followed by rx/application/bundle/deploymentpackage/P/R.
		String packageExportUrl = uri.getBaseUri() + DEPLOYMENT_PACKAGE_URI
				+ packageName + "/" + packageRegistryId;

		createPackageStatus.setPackageExportUrl(packageExportUrl);

		return createPackageStatus;
	}

}
