package com.zaldetra.arsys.rx.application.view;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.view.ViewService;
import com.zaldetra.arsys.rx.services.view.domain.ViewDefinition;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.springframework.beans.factory.annotation.Autowired;

@Path("rx/application/view/viewdefinition")
public class ViewDefinitionResource implements RestfulResource {

    /**
     * The view service
     */
    @Autowired
    private ViewService viewService;

    /**
     * The Length of View Definition Name Width
     */
    private static final int VIEW_DEFINITION_NAME_LENGTH = 256;
    /**
     * This header allows us to ask the API to override the optimistic locking
     */
    public static final String OVERRIDE_OPTIMISTIC_LOCK = "Override-Optimistic-Lock";

    /**
     * Get the view service from the service locator
     *
     * @return the view service
     */
    private ViewService getViewService() {
        viewService = ServiceLocator.getViewService();
        return viewService;
    }

    /**
     * Accepts a JSON view definition and creates a view definition.
     *
     * @param uriInfo        Injected UriInfo so we can send back a location header
     * @param viewDefinition The view definition object
     * @return A 201 Created response with the location of the new view definition
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    public Response post(@Suspended final AsyncResponse asyncResponse, @Context final UriInfo uriInfo, @NotNull final @Valid ViewDefinition viewDefinition) {
        // Validate the definition
        validateBeforeUpdate(null, viewDefinition);

        // Call the ViewService
        getViewService().createViewDefinition(viewDefinition);

        // Build a new URI containing the new view definition name
        final URI uri = uriInfo.getAbsolutePathBuilder().path(viewDefinition.getName()).build();

        // Return a 201 Response with the URI
        return Response.created(uri).build();
    }

    /**
     * Get a view definition
     *
     * @param name     The name of the view definition to retrieve
     * @param locale   An optional locale string to use for NLSing the payload
     * @param copyFrom The view definition to build from when the name is the unpersisted id
     * @return The view definition
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{name}")
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AuthorizationLevel.Guest, promoteStructAdmin = true)
    @RxRestError(notFoundErrorCode = 1700)
    public ViewDefinition get(final @PathParam("name") String name, final @QueryParam("locale") String locale, final @QueryParam("copyFrom") String copyFrom) {
        ViewDefinition viewDefinition;
        if (name.equals(String.valueOf(Identifiable.UNPERSISTED_ID)) && (copyFrom != null) && !copyFrom.isEmpty()) {
            viewDefinition = getViewService().buildViewDefinition(copyFrom);
        } else {
            viewDefinition = getViewService().getViewDefinition(name, locale);
        }

        return viewDefinition;
    }

    /**
     * Update a view definition
     *
     * @param name           The name of the view definition to update
     * @param viewDefinition The view definition to update
     */
    @PUT
    @Path("/{name}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    @RxRestError(notFoundErrorCode = 1700)
    public void put(@Suspended final AsyncResponse asyncResponse, final @PathParam("name") String name, final @NotNull @Valid ViewDefinition viewDefinition, final @Context HttpHeaders headers) {
        validateBeforeUpdate(name, viewDefinition);
        boolean shouldOverrideOptimisticLock = headers.getRequestHeaders().containsKey(OVERRIDE_OPTIMISTIC_LOCK);
        getViewService().updateViewDefinition(viewDefinition, shouldOverrideOptimisticLock);
    }

    /**
     * Delete a View Definition
     *
     * @param name The name of the View Definition
     */
    @DELETE
    @Path("{name}")
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    @RxRestError(notFoundErrorCode = 1700)
    public void delete(@Suspended final AsyncResponse asyncResponse, final @PathParam("name") String name) {
        getViewService().deleteViewDefinition(name);
    }

    private void validateBeforeUpdate(String viewName, ViewDefinition viewDefinition) {
        if (viewName != null) {
            validateNameWithProvidedName(viewName, viewDefinition);
        }

        validateNameLength(viewDefinition.getName());

        validateBundle(viewDefinition.getName());
    }

    /**
     * Ensures that the name in the entity matches the name in the path
     *
     * @param pathProvidedName The name in the URI string
     * @param viewDefinition   The entity decoded by Jackson
     */
    private void validateNameWithProvidedName(final String pathProvidedName, final ViewDefinition viewDefinition) {
        // Make sure the names match
        if (!Definition.areDefinitionNamesEquivalent(pathProvidedName, viewDefinition.getName())) {
            throw new RxConstraintViolationException(12067, Collections.emptySet(), new Object[0]);
        }
    }

    /**
     * Ensures that the view definition is scoped to a bundle
     *
     * @param viewDefinitionName The view definition name
     */
    private void validateBundle(final String viewDefinitionName) {
        if (!(Definition.isScopedToValidBundle(viewDefinitionName) || Definition.isRootScoped(viewDefinitionName))) {
            throw new RxConstraintViolationException(12064, Collections.emptySet(), constructMessageParameters(Definition.getBundleIdFromDefinitionName(viewDefinitionName)));
        }
    }

    private void validateNameLength(final String viewDefinitionName) {
        if (viewDefinitionName.length() > VIEW_DEFINITION_NAME_LENGTH) {
            throw new RxConstraintViolationException(12061, Collections.emptySet(), new Object[0]);
        }
    }

    /**
     * Collects the given values into the parameter array of an error message
     *
     * @param message The message parameters
     * @return The message parameters as an array
     */
    private Object[] constructMessageParameters(final Object... message) {
        final List<Object> messageParams = new ArrayList<Object>();
        for (final Object object : message) {
            messageParams.add(object);
        }

        return messageParams.toArray(new Object[messageParams.size()]);
    }

    static final Response post_aroundBody0(final ViewDefinitionResource http_endpoint, final AsyncResponse asyncResponse, final UriInfo uriInfo, final ViewDefinition viewDefinition, JoinPoint thisJoinPoint) {
        http_endpoint.validateBeforeUpdate(null, viewDefinition);

        // Call the ViewService
        http_endpoint.getViewService().createViewDefinition(viewDefinition);

        // Build a new URI containing the new view definition name
        final URI uri = uriInfo.getAbsolutePathBuilder().path(viewDefinition.getName()).build();

        // Return a 201 Response with the URI
        return Response.created(uri).build();
    }

    static final ViewDefinition get_aroundBody8(final ViewDefinitionResource http_endpoint, final String viewName, final String locale, final String copyFrom, JoinPoint thisJoinPoint) {
        ViewDefinition viewDefinition;
        if (viewName.equals(String.valueOf(Identifiable.UNPERSISTED_ID)) && (copyFrom != null) && !copyFrom.isEmpty()) {
            viewDefinition = http_endpoint.getViewService().buildViewDefinition(copyFrom);
        } else {
            viewDefinition = http_endpoint.getViewService().getViewDefinition(viewName, locale);
        }

        return viewDefinition;
    }

    static final void put_aroundBody16(final ViewDefinitionResource http_endpoint, final AsyncResponse asyncResponse, final String viewName, final ViewDefinition viewDefinition, final HttpHeaders headers, JoinPoint thisJoinPoint) {
        http_endpoint.validateBeforeUpdate(viewName, viewDefinition);
        boolean shouldOverrideOptimisticLock = headers.getRequestHeaders().containsKey(OVERRIDE_OPTIMISTIC_LOCK);
        http_endpoint.getViewService().updateViewDefinition(viewDefinition, shouldOverrideOptimisticLock);
    }

    static final void delete_aroundBody24(final ViewDefinitionResource http_endpoint, final AsyncResponse asyncResponse, final String viewName, JoinPoint thisJoinPoint) {
        http_endpoint.getViewService().deleteViewDefinition(viewName);
    }
}
