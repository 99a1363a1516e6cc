/*
 * Serves bundle descriptors over REST under /rx/application/bundle/bundledescriptor. The two GET
 * endpoints read a descriptor through BundleService: one as plain JSON, the other wrapped as JSONP
 * in a call to rxLoadBundles so it can be loaded as a script. POST hands a new descriptor to
 * BundleDeployService and answers 201 Created with the new bundle's URI. Each request looks its
 * service up again from ServiceLocator.
 */
package com.zaldetra.arsys.rx.application.bundle;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.bundle.BundleDeployService;
import com.zaldetra.arsys.rx.services.bundle.BundleService;
import com.zaldetra.arsys.rx.services.bundle.domain.BundleDescriptor;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;

import java.net.URI;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.glassfish.jersey.server.JSONP;

@Path("/rx/application/bundle/bundledescriptor")
public class BundleDescriptorResource implements RestfulResource {

    /**
     * Reassigned on every getBundleService call, so it holds only the most recent lookup and is
     * not reused between requests.
     */
    private BundleService bundleService;

    private BundleDeployService bundleDeployService;

    /**
     * Fetches the service from ServiceLocator on each call rather than returning the cached field,
     * so a replaced locator binding takes effect on the next request.
     */
    private BundleService getBundleService() {
        this.bundleService = ServiceLocator.getBundleService();
        return bundleService;
    }

    private BundleDeployService getBundleDeployService() {
        this.bundleDeployService = ServiceLocator.getBundleDeployService();
        return bundleDeployService;
    }

    @GET
    @Path("{bundleId}/jsonp")
    @JSONP(callback = "rxLoadBundles")
    @Produces({ "application/javascript", "application/x-javascript" })
    @RxRestError(notFoundErrorCode = 6104)
    public BundleDescriptor getJsonpResponse(@Context UriInfo uriInfo,
            @PathParam("bundleId") String bundleId) {
        // Calls the same service method as get, but with false as the first and last flags where
        // get passes true.
        return getBundleService().getBundleDescriptor(bundleId, false, true,
                false);
    }

    /**
     * Retrieve single descriptor
     *
     * @param bundleId
     *            Id of the descriptor to be retrieved
     * @return BundleDescriptor
     */
    @GET
    @Path("{bundleId}")
    @Produces({ MediaType.APPLICATION_JSON })
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Guest, licensing = AccessControlledMethod.LicensingLevel.Application)
    @RxRestError(notFoundErrorCode = 6104)
    public BundleDescriptor get(@Context UriInfo uriInfo,
            @PathParam("bundleId") String bundleId) {
        return getBundleService().getBundleDescriptor(bundleId, true, true,
                true);
    }

    /**
     * Create a new bundle.
     *
     * @return a created response pointing to the new bundle
     */
    @POST
    @Consumes({ javax.ws.rs.core.MediaType.APPLICATION_JSON })
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    public Response post(@Suspended final AsyncResponse asyncResponse,
            @Context final UriInfo uriInfo,
            @NotNull @Valid final BundleDescriptor bundleDescriptor) {

        try {
            String packageId = getBundleDeployService()
                    .createBundle(bundleDescriptor);
            // The new id is appended to the request path, so a POST to .../bundledescriptor that
            // yields id "abc" produces the location .../bundledescriptor/abc.
            URI uri = uriInfo.getAbsolutePathBuilder().path(packageId).build();
            Response response = Response.created(uri).build();
            // The response goes back to the client through the suspended AsyncResponse, and the
            // same object is also returned.
            asyncResponse.resume(response);
            return response;
        } catch (RuntimeException e) {
            // A RuntimeException from creation is passed to the suspended response for the runtime
            // to turn into an error reply. Null is returned because the outcome was already
            // delivered.
            asyncResponse.resume(e);
            return null;
        }
    }
}
