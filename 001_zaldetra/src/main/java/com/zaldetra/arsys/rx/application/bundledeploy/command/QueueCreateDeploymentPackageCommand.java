/*
 * Queues the asynchronous creation of a deployment package for administrators. The caller first
 * sets the package descriptor and the force flag through the setters. Then execute flattens the
 * descriptor's dependent bundles into one string, hands the descriptor and flag to the bundle
 * deploy service, and keeps a status URI built from the returned registry id. buildResponse sends
 * that stored URI as the response body, so it depends on execute having run on the same instance.
 */
package com.zaldetra.arsys.rx.application.bundledeploy.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.bundle.BundleDeployService;
import com.zaldetra.arsys.rx.services.bundle.domain.BundleDescriptor;
import com.zaldetra.arsys.rx.services.bundle.domain.DeploymentPackageDescriptor;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;

import java.net.URI;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

public class QueueCreateDeploymentPackageCommand extends Command {

    private DeploymentPackageDescriptor bundlePackageDescriptor;
    private String statusURI;
    private static final String STATUS_URI = "rx/application/bundle/createpackagestatus/";
    private boolean shouldForce;

    @Override
	@AccessControlledMethod(authorization=AccessControlledMethod.AuthorizationLevel.Administrator,licensing=AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true, allowOperationInServerGroup = true)
    @RxInstanceTransactional(readOnly = false)
    public URI execute(UriInfo uriInfo) {

        BundleDeployService bundleDeployService = ServiceLocator.getBundleDeployService();
        DeploymentPackageDescriptor userRequestedDeploymentPackageDescriptor = getBundlePackageDescriptor();
        // The descriptor must already be set, because its setter is called here directly; the
        // helper's own null check returns null but does not guard this call.
        userRequestedDeploymentPackageDescriptor.setUserRequestedDependentBundles(buildUserRequestedDependentBundles(userRequestedDeploymentPackageDescriptor));

        String packageRegistryId = bundleDeployService.queueCreateDeploymentPackage(userRequestedDeploymentPackageDescriptor, shouldForce);
        // The URI is plain string concatenation, e.g. base URI "<base>/" and registry id "42" give
        // "<base>/rx/application/bundle/createpackagestatus/42", so the base URI's trailing slash
        // decides the separator.
        statusURI = uriInfo.getBaseUri()+STATUS_URI + packageRegistryId;

        // A null location is returned because the client learns the status address from the body
        // produced by buildResponse.
        return null;
    }

    /**
     * Produces "id;version" pairs joined by commas, e.g. bundles A version 1 and B version 2 give
     * "A;1,B;2", and returns null for a null descriptor or a null or empty bundle list.
     */
    private String buildUserRequestedDependentBundles(DeploymentPackageDescriptor userRequestedDeploymentPackageDescriptor) {
        if(userRequestedDeploymentPackageDescriptor != null
                        && userRequestedDeploymentPackageDescriptor.getDependentBundles() != null
                        && userRequestedDeploymentPackageDescriptor.getDependentBundles().size() != 0) {
            StringBuilder userRequestedDependentBundles = new StringBuilder();
            for (BundleDescriptor dependentBundle : userRequestedDeploymentPackageDescriptor.getDependentBundles()) {
                userRequestedDependentBundles.append(dependentBundle.getId() + ";" + dependentBundle.getVersion() +",");
            }
            // drop the trailing comma
            return userRequestedDependentBundles.substring(0, userRequestedDependentBundles.length()-1).toString();
        }
        return null;
    }

    public DeploymentPackageDescriptor getBundlePackageDescriptor() {
        return bundlePackageDescriptor;
    }

    public void setBundlePackageDescriptor(DeploymentPackageDescriptor deploymentPackageDescriptor) {
        this.bundlePackageDescriptor = deploymentPackageDescriptor;
    }

    public boolean isShouldForce() {
        return shouldForce;
    }

    public void setShouldForce(boolean shouldForce) {
        this.shouldForce = shouldForce;
    }

    @Override
    public Response buildResponse(URI location, HttpHeaders headers) {
        // The location argument is ignored, and the body is null if execute has not stored a
        // status URI.
        return Response.ok(statusURI).build();
    }
}
