/*
 * Each endpoint method creates a join point, wraps its static body method in an around closure
 * passed to ApiTracerAspect.monitor, and routes any Throwable through RestErrorAspect. The body
 * methods look up the health check service afresh on every request through the getter, so a
 * service that becomes available later is picked up on the next call. The response entity is
 * whatever status object the service returns.
 */
package com.zaldetra.arsys.rx.application.common;

import com.zaldetra.arsys.rx.services.common.HealthCheckMonitorService;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Readiness and liveness endpoints for container health checks.
 * Both answer with the status from the health check service, or 503 when the service is not available.
 **/
@Path("/rx/application/healthcheck")
public class HealthCheckMonitorResource implements RestfulResource {

    /**
     * Holds the last service returned by the locator; every getter call overwrites it before
     * returning it, so it is not reused across requests.
     */
    private HealthCheckMonitorService healthCheckMonitorService;

    public HealthCheckMonitorResource() {
    }

    /**
     * Asks ServiceLocator on each call and may return null; both body methods treat null as the
     * service being unavailable.
     */
    public HealthCheckMonitorService getHealthCheckMonitorService() {
        healthCheckMonitorService = ServiceLocator.getHealthCheckMonitorService();
        return healthCheckMonitorService;
    }
  
    @GET
    @Path("/ready")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getServerReadinessStatus() {
        // No arguments are captured, so the join point carries only the static part and the
        // receiver, and the closure state holds just the resource and this join point.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // 69648: flags for the around closure linked to the join point
            return (Response) ApiTracerAspect.aspectOf().monitor(
                new HealthCheckMonitorResource$AjcClosure1(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Runs the shared error advice, which throws an RxRestException wrapping th.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, th);
            throw th;
        }
    }
    
    @GET
    @Path("/live")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getServerLiveStatus() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            return (Response) ApiTracerAspect.aspectOf().monitor(
                new HealthCheckMonitorResource$AjcClosure3(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, th);
            throw th;
        }
    }
    
    /**
     * The service's ready status becomes a 200 entity, serialized as JSON per the endpoint's
     * Produces annotation.
     */
    final static Response readinessStatusBody(HealthCheckMonitorResource healthCheckMonitorResource, JoinPoint joinPoint) {
        HealthCheckMonitorService healthCheckService = healthCheckMonitorResource.getHealthCheckMonitorService();
        if (healthCheckService != null) {
            return Response.ok(healthCheckService.getHealthCheckReadyStatus()).build();
        } else {
            return Response.status(Response.Status.SERVICE_UNAVAILABLE).build();
        }
    }

    final static Response liveStatusBody(HealthCheckMonitorResource healthCheckMonitorResource, JoinPoint joinPoint) {
         HealthCheckMonitorService healthCheckService = healthCheckMonitorResource.getHealthCheckMonitorService();
        if (healthCheckService != null) {
            return Response.ok(healthCheckMonitorResource.getHealthCheckMonitorService().getHealthCheckLiveStatus()).build();
        } else {
            return Response.status(Response.Status.SERVICE_UNAVAILABLE).build();
        }
    }

    /**
     * Set by the static initializer at class load; their signature strings must name the endpoint
     * methods exactly, since RestErrorAspect resolves the reflective Method from them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    

    static {
        HealthCheckMonitorResource.initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HealthCheckMonitorResource.java", HealthCheckMonitorResource.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerReadinessStatus", "com.zaldetra.arsys.rx.application.common.HealthCheckMonitorResource", "", "", "", "javax.ws.rs.core.Response"), 42);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerLiveStatus", "com.zaldetra.arsys.rx.application.common.HealthCheckMonitorResource", "", "", "", "javax.ws.rs.core.Response"), 62);
        
    }
}
