package com.zaldetra.arsys.rx.application.common;

import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.SystemConfiguration;
import com.zaldetra.arsys.rx.services.common.SystemConfigurationService;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.MediaType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Reads and stores system configurations through the system configuration service.
 */
@Path("rx/application/systemconfiguration")
public class SystemConfigurationResource implements RestfulResource {

    private static final Annotation[] accessAnnotations = new Annotation[6];
    private static JoinPoint.StaticPart[] staticParts;

    static {
        initStaticParts();
    }

    private SystemConfigurationService getSystemConfigurationService() {
        return ServiceLocator.getSystemConfigurationService();
    }

    @GET
    @Path("query")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    public SystemConfiguration get(@QueryParam("filter") String filter, @QueryParam("fields") String fields,
            @QueryParam("groupBy") String groupBy) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticParts[0], this, this, new Object[] { filter, fields, groupBy });
            Object[] args = { this, filter, fields, groupBy, joinPoint };
            return (SystemConfiguration) DesignCallAspect.aspectOf().monitorMethod(
                    new SystemConfigurationResource$AjcClosure7(args).linkClosureAndJoinPoint(69648),
                    getAccessControlledMethod(0, "get", String.class, String.class, String.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @GET
    @Path("{applicationName}/{instanceId}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    public SystemConfiguration get(@PathParam("applicationName") String applicationName,
            @PathParam("instanceId") String instanceId, @QueryParam("filter") String filter,
            @QueryParam("fields") String fields) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticParts[1], this, this,
                    new Object[] { applicationName, instanceId, filter, fields });
            Object[] args = { this, applicationName, instanceId, filter, fields, joinPoint };
            return (SystemConfiguration) DesignCallAspect.aspectOf().monitorMethod(
                    new SystemConfigurationResource$AjcClosure15(args).linkClosureAndJoinPoint(69648),
                    getAccessControlledMethod(1, "get", String.class, String.class, String.class, String.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    public List<SystemConfiguration> get(@QueryParam("applicationNames") List<String> applicationNames) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticParts[2], this, this, applicationNames);
            Object[] args = { this, applicationNames, joinPoint };
            return (List<SystemConfiguration>) DesignCallAspect.aspectOf().monitorMethod(
                    new SystemConfigurationResource$AjcClosure23(args).linkClosureAndJoinPoint(69648),
                    getAccessControlledMethod(2, "get", List.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @GET
    @Path("{applicationName}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    public SystemConfiguration get(@PathParam("applicationName") String applicationName) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticParts[3], this, this, applicationName);
            Object[] args = { this, applicationName, joinPoint };
            return (SystemConfiguration) DesignCallAspect.aspectOf().monitorMethod(
                    new SystemConfigurationResource$AjcClosure31(args).linkClosureAndJoinPoint(69648),
                    getAccessControlledMethod(3, "get", String.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @PUT
    @Path("{profileTag}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
    public void put(@Suspended AsyncResponse res, @PathParam("profileTag") String profileTag,
            @NotNull @Valid SystemConfiguration storeBody) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticParts[4], this, this,
                    new Object[] { res, profileTag, storeBody });
            Object[] args = { this, res, profileTag, storeBody, joinPoint };
            DesignCallAspect.aspectOf().monitorMethod(
                    new SystemConfigurationResource$AjcClosure39(args).linkClosureAndJoinPoint(69648),
                    getAccessControlledMethod(4, "put", AsyncResponse.class, String.class, SystemConfiguration.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @POST
    @Path("{profileTag}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
    public void post(@Suspended AsyncResponse res, @PathParam("profileTag") String profileTag,
            @NotNull @Valid SystemConfiguration storeBody) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticParts[5], this, this,
                    new Object[] { res, profileTag, storeBody });
            Object[] args = { this, res, profileTag, storeBody, joinPoint };
            DesignCallAspect.aspectOf().monitorMethod(
                    new SystemConfigurationResource$AjcClosure47(args).linkClosureAndJoinPoint(69648),
                    getAccessControlledMethod(5, "post", AsyncResponse.class, String.class, SystemConfiguration.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final SystemConfiguration get_aroundBody0(SystemConfigurationResource resource,
            String filter, String fields, String groupBy, JoinPoint joinPoint) {
        return resource.getSystemConfigurationService().getConfiguration(
                toQueryString("filter", filter, "fields", fields, "groupBy", groupBy));
    }

    static final SystemConfiguration get_aroundBody2(SystemConfigurationResource resource,
            String filter, String fields, String groupBy, JoinPoint joinPoint) {
        Object[] args = { resource, filter, fields, groupBy, joinPoint };
        return (SystemConfiguration) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
                new SystemConfigurationResource$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    static final SystemConfiguration get_aroundBody4(SystemConfigurationResource resource,
            String filter, String fields, String groupBy, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, filter, fields, groupBy, joinPoint };
            ProceedingJoinPoint closure = new SystemConfigurationResource$AjcClosure3(args)
                    .linkClosureAndJoinPoint(69648);
            return (SystemConfiguration) AccessControlAspect.aspectOf().monitorMethod(closure,
                    getAccessControlledMethod(0, "get", String.class, String.class, String.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final SystemConfiguration get_aroundBody6(SystemConfigurationResource resource,
            String filter, String fields, String groupBy, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, filter, fields, groupBy, joinPoint };
            return (SystemConfiguration) ApiTracerAspect.aspectOf().monitor(
                    new SystemConfigurationResource$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, thrown);
            throw rethrow(thrown);
        }
    }

    static final SystemConfiguration get_aroundBody8(SystemConfigurationResource resource,
            String applicationName, String instanceId, String filter, String fields, JoinPoint joinPoint) {
        return resource.getSystemConfigurationService().getConfiguration(toQueryString(
                "applicationName", applicationName, "instanceId", instanceId, "filter", filter, "fields", fields));
    }

    static final SystemConfiguration get_aroundBody10(SystemConfigurationResource resource,
            String applicationName, String instanceId, String filter, String fields, JoinPoint joinPoint) {
        Object[] args = { resource, applicationName, instanceId, filter, fields, joinPoint };
        return (SystemConfiguration) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
                new SystemConfigurationResource$AjcClosure9(args).linkClosureAndJoinPoint(69648));
    }

    static final SystemConfiguration get_aroundBody12(SystemConfigurationResource resource,
            String applicationName, String instanceId, String filter, String fields, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, applicationName, instanceId, filter, fields, joinPoint };
            ProceedingJoinPoint closure = new SystemConfigurationResource$AjcClosure11(args)
                    .linkClosureAndJoinPoint(69648);
            return (SystemConfiguration) AccessControlAspect.aspectOf().monitorMethod(closure,
                    getAccessControlledMethod(1, "get", String.class, String.class, String.class, String.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final SystemConfiguration get_aroundBody14(SystemConfigurationResource resource,
            String applicationName, String instanceId, String filter, String fields, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, applicationName, instanceId, filter, fields, joinPoint };
            return (SystemConfiguration) ApiTracerAspect.aspectOf().monitor(
                    new SystemConfigurationResource$AjcClosure13(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, thrown);
            throw rethrow(thrown);
        }
    }

    static final List<SystemConfiguration> get_aroundBody16(SystemConfigurationResource resource,
            List<String> applicationNames, JoinPoint joinPoint) {
        return resource.getSystemConfigurationService().getConfigurations(applicationNames);
    }

    static final List<SystemConfiguration> get_aroundBody18(SystemConfigurationResource resource,
            List<String> applicationNames, JoinPoint joinPoint) {
        Object[] args = { resource, applicationNames, joinPoint };
        return (List<SystemConfiguration>) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
                new SystemConfigurationResource$AjcClosure17(args).linkClosureAndJoinPoint(69648));
    }

    static final List<SystemConfiguration> get_aroundBody20(SystemConfigurationResource resource,
            List<String> applicationNames, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, applicationNames, joinPoint };
            ProceedingJoinPoint closure = new SystemConfigurationResource$AjcClosure19(args)
                    .linkClosureAndJoinPoint(69648);
            return (List<SystemConfiguration>) AccessControlAspect.aspectOf().monitorMethod(closure,
                    getAccessControlledMethod(2, "get", List.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final List<SystemConfiguration> get_aroundBody22(SystemConfigurationResource resource,
            List<String> applicationNames, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, applicationNames, joinPoint };
            return (List<SystemConfiguration>) ApiTracerAspect.aspectOf().monitor(
                    new SystemConfigurationResource$AjcClosure21(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, thrown);
            throw rethrow(thrown);
        }
    }

    static final SystemConfiguration get_aroundBody24(SystemConfigurationResource resource,
            String applicationName, JoinPoint joinPoint) {
        return resource.getSystemConfigurationService().getConfiguration(applicationName);
    }

    static final SystemConfiguration get_aroundBody26(SystemConfigurationResource resource,
            String applicationName, JoinPoint joinPoint) {
        Object[] args = { resource, applicationName, joinPoint };
        return (SystemConfiguration) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
                new SystemConfigurationResource$AjcClosure25(args).linkClosureAndJoinPoint(69648));
    }

    static final SystemConfiguration get_aroundBody28(SystemConfigurationResource resource,
            String applicationName, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, applicationName, joinPoint };
            ProceedingJoinPoint closure = new SystemConfigurationResource$AjcClosure27(args)
                    .linkClosureAndJoinPoint(69648);
            return (SystemConfiguration) AccessControlAspect.aspectOf().monitorMethod(closure,
                    getAccessControlledMethod(3, "get", String.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final SystemConfiguration get_aroundBody30(SystemConfigurationResource resource,
            String applicationName, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, applicationName, joinPoint };
            return (SystemConfiguration) ApiTracerAspect.aspectOf().monitor(
                    new SystemConfigurationResource$AjcClosure29(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, thrown);
            throw rethrow(thrown);
        }
    }

    static final void put_aroundBody32(SystemConfigurationResource resource,
            AsyncResponse res, String profileTag, SystemConfiguration storeBody, JoinPoint joinPoint) {
        resource.getSystemConfigurationService().setConfiguration(profileTag, storeBody);
    }

    static final void put_aroundBody34(SystemConfigurationResource resource,
            AsyncResponse res, String profileTag, SystemConfiguration storeBody, JoinPoint joinPoint) {
        Object[] args = { resource, res, profileTag, storeBody, joinPoint };
        TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
                new SystemConfigurationResource$AjcClosure33(args).linkClosureAndJoinPoint(69648));
    }

    static final void put_aroundBody36(SystemConfigurationResource resource,
            AsyncResponse res, String profileTag, SystemConfiguration storeBody, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, res, profileTag, storeBody, joinPoint };
            ProceedingJoinPoint closure = new SystemConfigurationResource$AjcClosure35(args)
                    .linkClosureAndJoinPoint(69648);
            AccessControlAspect.aspectOf().monitorMethod(closure,
                    getAccessControlledMethod(4, "put", AsyncResponse.class, String.class, SystemConfiguration.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void put_aroundBody38(SystemConfigurationResource resource,
            AsyncResponse res, String profileTag, SystemConfiguration storeBody, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, res, profileTag, storeBody, joinPoint };
            ApiTracerAspect.aspectOf().monitor(
                    new SystemConfigurationResource$AjcClosure37(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, thrown);
            throw rethrow(thrown);
        }
    }

    static final void post_aroundBody40(SystemConfigurationResource resource,
            AsyncResponse res, String profileTag, SystemConfiguration storeBody, JoinPoint joinPoint) {
        resource.getSystemConfigurationService().setConfiguration(profileTag, storeBody);
    }

    static final void post_aroundBody42(SystemConfigurationResource resource,
            AsyncResponse res, String profileTag, SystemConfiguration storeBody, JoinPoint joinPoint) {
        Object[] args = { resource, res, profileTag, storeBody, joinPoint };
        TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
                new SystemConfigurationResource$AjcClosure41(args).linkClosureAndJoinPoint(69648));
    }

    static final void post_aroundBody44(SystemConfigurationResource resource,
            AsyncResponse res, String profileTag, SystemConfiguration storeBody, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, res, profileTag, storeBody, joinPoint };
            ProceedingJoinPoint closure = new SystemConfigurationResource$AjcClosure43(args)
                    .linkClosureAndJoinPoint(69648);
            AccessControlAspect.aspectOf().monitorMethod(closure,
                    getAccessControlledMethod(5, "post", AsyncResponse.class, String.class, SystemConfiguration.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void post_aroundBody46(SystemConfigurationResource resource,
            AsyncResponse res, String profileTag, SystemConfiguration storeBody, JoinPoint joinPoint) {
        try {
            Object[] args = { resource, res, profileTag, storeBody, joinPoint };
            ApiTracerAspect.aspectOf().monitor(
                    new SystemConfigurationResource$AjcClosure45(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, thrown);
            throw rethrow(thrown);
        }
    }

    // Joins the name/value pairs whose value is set into a query string
    private static String toQueryString(String... namesAndValues) {
        StringBuilder queryString = new StringBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                queryString.append(queryString.length() > 0 ? "&" : "").append(namesAndValues[i]).append('=')
                        .append(URLEncoder.encode(namesAndValues[i + 1], StandardCharsets.UTF_8));
            }
        }
        return queryString.toString();
    }

    // Looks up and caches the access control annotation of public method k
    private static AccessControlledMethod getAccessControlledMethod(int k, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        if (accessAnnotations[k] == null) {
            accessAnnotations[k] = SystemConfigurationResource.class.getDeclaredMethod(name, parameterTypes)
                    .getAnnotation(AccessControlledMethod.class);
        }
        return (AccessControlledMethod) accessAnnotations[k];
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SystemConfigurationResource.java", SystemConfigurationResource.class);
        String type = "com.zaldetra.arsys.rx.application.common.SystemConfigurationResource";
        String configurationType = "com.zaldetra.arsys.rx.services.common.SystemConfiguration";
        String storeTypes = "javax.ws.rs.container.AsyncResponse:java.lang.String:" + configurationType;
        staticParts = new JoinPoint.StaticPart[] {
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", type,
                    "java.lang.String:java.lang.String:java.lang.String", "filter:fields:groupBy", "",
                    configurationType), 58),
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", type,
                    "java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                    "applicationName:instanceId:filter:fields", "", configurationType), 76),
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", type, "java.util.List",
                    "applicationNames", "", "java.util.List"), 95),
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", type, "java.lang.String",
                    "applicationName", "", configurationType), 112),
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "put", type, storeTypes,
                    "res:profileTag:storeBody", "", "void"), 129),
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "post", type, storeTypes,
                    "res:profileTag:storeBody", "", "void"), 148) };
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
