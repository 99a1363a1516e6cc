package com.zaldetra.arsys.rx.application.telemetry.notification;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.Feature;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.telemetry.notification.domain.NotificationConfiguration;

import java.net.URI;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/rx/application/telemetry/notification/config")
public class NotificationConfigResource implements RestfulResource {
	private static final String TELEMETRY_NOTIFICATION_FEATURE_ID = "DRIST-3214";
	private static final String DOMAIN = "domain";
	private static final String ACTION = "action";

	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Feature(featureId = TELEMETRY_NOTIFICATION_FEATURE_ID)
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AuthorizationLevel.Administrator)
	public Response post(final NotificationConfiguration notificationConfig,
			@Context UriInfo uriInfo) {

		ServiceLocator.getNotificationConfigService().addNotificationConfig(notificationConfig);

		URI uri = uriInfo.getAbsolutePathBuilder().queryParam(DOMAIN, notificationConfig.getDomain())
				.queryParam(ACTION, notificationConfig.getAction()).build();

		return Response.created(uri).build();
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Feature(featureId = TELEMETRY_NOTIFICATION_FEATURE_ID)
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AuthorizationLevel.Administrator)
	@RxRestError(notFoundErrorCode = 302)
	public Response get(@QueryParam(DOMAIN) final String domain, @QueryParam(ACTION) final String action) {

		NotificationConfiguration notificationConfig = ServiceLocator.getNotificationConfigService()
				.getNotificationConfig(domain, action);
		return Response.status(Response.Status.OK).entity(Entity.entity(notificationConfig, MediaType.APPLICATION_JSON))
				.build();
	}

	@PUT
	@Produces(MediaType.APPLICATION_JSON)
	@Feature(featureId = TELEMETRY_NOTIFICATION_FEATURE_ID)
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AuthorizationLevel.Administrator)
	@RxRestError(notFoundErrorCode = 302)
	public Response put(final NotificationConfiguration notificationConfig, @Context UriInfo uriInfo) {
		ServiceLocator.getNotificationConfigService().updateNotificationConfig(notificationConfig);

		URI uri = uriInfo.getAbsolutePathBuilder().queryParam(DOMAIN, notificationConfig.getDomain())
				.queryParam(ACTION, notificationConfig.getAction()).build();

		return Response.ok().location(uri).build();
	}
}
