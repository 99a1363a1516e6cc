/*
 * Exposes admin-settings data as JSON REST endpoints under rx/application/admin-settings, and each
 * endpoint ends in exactly one AdminSettingsService call. Every public endpoint packs its
 * arguments and a join point into a closure and passes it, with its own @AccessControlledMethod
 * annotation, to DesignCallAspect. For each endpoint, the static _aroundBody methods hold the
 * request logic and the layers that hand the same arguments to TransactionMangerAspect,
 * AccessControlAspect and ApiTracerAspect. The logic builds an English AdminHeader carrying the
 * thread's bundle scope, refuses query strings on most endpoints, and turns the service result
 * into a body or a Response. Join-point descriptions are set once at class initialisation, and
 * annotations are cached on first use.
 */
package com.zaldetra.arsys.rx.application.admin;
import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.admin.AdminSettingsService;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminHeader;
import com.zaldetra.arsys.rx.services.admin.domain.AdminNavigation;
import com.zaldetra.arsys.rx.services.admin.domain.AdminNavigationComponent;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.LicensingLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * API for Application Admin Settings
 *
 */
@Path("rx/application/admin-settings")
public class AdminSettingsResource
    implements
    RestfulResource
{
    /**
     * One static join-point description per public endpoint, numbered in the order the endpoints
     * appear in the class. ajc$preClinit assigns all of them during class initialisation, and each
     * endpoint passes its own one to Factory.makeJP. An endpoint and its description must
     * therefore keep the same number, and a new endpoint needs both a new field and a new
     * assignment in ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static Annotation ajc$anno$19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static Annotation ajc$anno$20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static Annotation ajc$anno$21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static Annotation ajc$anno$22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static Annotation ajc$anno$23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static Annotation ajc$anno$24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static Annotation ajc$anno$25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static Annotation ajc$anno$26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static Annotation ajc$anno$27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static Annotation ajc$anno$28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static Annotation ajc$anno$29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static Annotation ajc$anno$34;
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    private static Annotation ajc$anno$2;
    private static Annotation ajc$anno$15;
    private static Annotation ajc$anno$16;
    private static Annotation ajc$anno$17;
    private static Annotation ajc$anno$18;
    private static Annotation ajc$anno$30;
    private static Annotation ajc$anno$31;
    private static Annotation ajc$anno$32;
    private static Annotation ajc$anno$33;
	// Cached @AccessControlledMethod annotations, looked up lazily by the access-control advice bodies.
	private static Annotation ajc$anno$3;
	private static Annotation ajc$anno$4;
	private static Annotation ajc$anno$5;
	private static Annotation ajc$anno$6;
	private static Annotation ajc$anno$7;
	private static Annotation ajc$anno$8;
    // Lazily cached @AccessControlledMethod annotations of the advised resource methods.
    private static Annotation createUserPreferenceComponentSettingsAnnotation;
    private static Annotation updateAdminSettingUserPreferenceDataAnnotation;
    private static Annotation deleteUserPreferenceComponentSettingsAnnotation;
    private static Annotation getAdminSettingDataAnnotation;
    private static Annotation getSettingsDataCollectionAnnotation;
    private static Annotation getSettingsDataCollectionWithParentAnnotation;

    /**
     * Runs ajc$preClinit when the class is initialised. Every ajc$tjp_N is therefore set before
     * any request can reach an endpoint and build a join point from it.
     */
    static
    {
        ajc$preClinit();
    }

    /**
     * Fetched from ServiceLocator on every call rather than kept in a field, so each request body
     * uses whatever service instance the locator returns at the moment that body runs.
     */
    private AdminSettingsService getAdminSettingsService()
    {
        return ServiceLocator.getAdminSettingsService();
    }

    // The bundle scope of the current request, kept in the thread-local context.
    private String getBundleScope()
    {
        // Reads the per-thread value stored under default-bundle-scope, which every request-logic
        // body copies into its AdminHeader. The cast fails with ClassCastException if something
        // other than a String was stored under that key.
        String bundleScope = (String) ThreadLocalContext.getValue("default-bundle-scope");
        return bundleScope;
    }

    /**
     * GET admin settings navigation menu data
     */
    @GET
    @Path("/navigation-menu")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminNavigation getNavigationData(@Context UriInfo uriInfo)
    {
        // Entry point for GET navigation-menu. DesignCallAspect receives a ProceedingJoinPoint
        // over this call's closure, so it controls whether this endpoint's static bodies run at
        // all. Its return value, cast to AdminNavigation, becomes the response body.
        try
        {
            // Factory.makeJP accepts up to two arguments directly. Endpoints with one or two
            // parameters, like this one, use that form; endpoints with three or more first pack
            // their arguments into an Object array.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // Closure layout used by every endpoint: the resource, then each parameter in
            // declaration order, then the join point last. Each layer below builds an array in the
            // same order, so adding a parameter to an endpoint means changing every one of those
            // arrays.
            Object[] closureArgs = new Object[3];
            closureArgs[0] = this;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure7(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection only while ajc$anno$0 is null.
            // getNavigationData_aroundBody4 reads and fills the same field, so whichever runs
            // first does the lookup. If the method name or parameter types written here stop
            // matching the declaration, getDeclaredMethod throws NoSuchMethodException on every
            // call.
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getNavigationData", UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$0 = annotation;
            }
            return (AdminNavigation) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            // Anything thrown, checked or unchecked, leaves through rethrow$ with its original
            // type, so the endpoint needs no throws clause and callers see the aspects' own
            // exceptions.
            throw rethrow$(throwable);
        }
    }

    /**
     * GET the user preference components
     */
    @GET
    @Path("/user-preference/navigation-menu")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminNavigationComponent getUserPreferenceComponents(@Context UriInfo uriInfo)
    {
        // Entry point for GET user-preference/navigation-menu. The path has no variable segments,
        // so the query string is the only request input the logic reads, and it must be empty.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = this;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure15(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null)
            {
                // ajc$anno$1 may be filled here or in getUserPreferenceComponents_aroundBody12.
                // Both store the same annotation, so two threads that find the field null at once
                // only repeat the lookup.
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getUserPreferenceComponents", UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$1 = annotation;
            }
            return (AdminNavigationComponent) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET the names of the common admin settings components
     */
    @GET
    @Path("/components")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public List<String> getComponents(@Context UriInfo uriInfo)
    {
        // Entry point for GET components. monitorMethod returns Object, and the cast to
        // List<String> checks only that the result is a List; the element types are not checked.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = this;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure23(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null)
            {
                // The method is found by its single UriInfo parameter. Any change to the public
                // signature must be repeated here and in getComponents_aroundBody20, which reads
                // and fills the same ajc$anno$2.
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getComponents", UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$2 = annotation;
            }
            return (List<String>) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings configuration data
     */
    @GET
    @Path("/component-settings/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getAdminSettingData(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        // Entry point for GET component-settings/{compName}. JAX-RS decodes the path segment
        // before this runs, so a request for component-settings/My%20Comp arrives with compName
        // set to My Comp.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure31(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$3;
            if (annotation == null)
            {
                // Only the exact list String, UriInfo selects this overload. The two-string and
                // three-string getAdminSettingData overloads are cached in ajc$anno$4 and
                // getAdminSettingDataAnnotation, so each overload keeps its own annotation.
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getAdminSettingData", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$3 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings configuration data for a component value
     */
    @GET
    @Path("/component-settings/{compName}/{compValue}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getAdminSettingData(@PathParam("compName") String compName, @PathParam("compValue") String compValue, @Context UriInfo uriInfo)
    {
        // Entry point for GET component-settings/{compName}/{compValue}. The same two-segment path
        // also serves POST, where the second segment is a parent owner key, and PUT and DELETE,
        // where it is an owner key. The HTTP method alone decides which meaning applies.
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = compValue;
            args[2] = uriInfo;
            // With three parameters, the join point takes them as the args array built just above,
            // in declaration order. The closure array below repeats them with the resource in
            // front and the join point at the end.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure39(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$4;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getAdminSettingData", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$4 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET the user preference meta data of a component
     */
    @GET
    @Path("/user-preference/component-definition/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingMetaData getAdminSettingUserPreferenceMetaData(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        // Entry point for GET user-preference/component-definition/{compName}. Unlike the settings
        // reads, its request logic leaves RETURN_PASSWORD untouched and returns metadata rather
        // than setting values.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure47(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$5;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getAdminSettingUserPreferenceMetaData", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$5 = annotation;
            }
            return (AdminSettingMetaData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET the user preference data of a component
     */
    @GET
    @Path("/user-preference/component-settings/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getAdminSettingUserPreferenceData(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        // Entry point for GET user-preference/component-settings/{compName}. This is one of the
        // reads whose request logic forwards the query string to the service instead of refusing
        // it.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure55(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$6;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getAdminSettingUserPreferenceData", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$6 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET the user preference data of a component value
     */
    @GET
    @Path("/user-preference/component-settings/{compName}/{compValue}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getAdminSettingUserPreferenceData(@PathParam("compName") String compName, @PathParam("compValue") String compValue, @Context UriInfo uriInfo)
    {
        // Entry point for GET user-preference/component-settings/{compName}/{compValue}. PUT on
        // the same path updates that value, while DELETE on the same path shape reads the second
        // segment as an owner key.
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = compValue;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure63(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$7;
            if (annotation == null)
            {
                // Picks the two-string overload of getAdminSettingUserPreferenceData by its exact
                // parameter list. The one-string overload's annotation lives in ajc$anno$6, so the
                // two overloads never share a cache entry.
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getAdminSettingUserPreferenceData", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$7 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET the user preference data collection of a component
     */
    @GET
    @Path("/user-preference/component-griddata/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminComponentGridData getAdminSettingUserPreferenceDataCollection(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        // Entry point for GET user-preference/component-griddata/{compName}. Grid reads pass the
        // query string through to the service, so any query parameters reach the service
        // unchanged.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure71(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$8;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getAdminSettingUserPreferenceDataCollection", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$8 = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Create user preference settings of a component
     */
    @POST
    @Path("/user-preference/component-settings/{compName}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    public Response createUserPreferenceComponentSettings(@PathParam("compName") String compName, @Valid AdminSettingData[] settingData, @Context UriInfo uriInfo)
    {
        // Entry point for POST user-preference/component-settings/{compName} with a JSON array of
        // AdminSettingData. @Valid asks the runtime's bean validation to check the array before
        // this method is entered, and the same array reference is carried through every layer to
        // the service.
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = settingData;
            args[2] = uriInfo;
            // Three parameters, so the join point gets them as an array: compName, settingData,
            // uriInfo.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = settingData;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure79(closureArgs).linkClosureAndJoinPoint(69648);
            // This endpoint's cache field has a descriptive name rather than a number.
            // createUserPreferenceComponentSettings_aroundBody76 reads and fills the same field,
            // so renaming it means changing both places.
            Annotation annotation = createUserPreferenceComponentSettingsAnnotation;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("createUserPreferenceComponentSettings", String.class, AdminSettingData[].class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                createUserPreferenceComponentSettingsAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Update user preference settings of a component
     */
    @PUT
    @Path("/user-preference/component-settings/{compName}/{compValue}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response updateAdminSettingUserPreferenceData(@PathParam("compName") String compName, @PathParam("compValue") String compValue, @Valid AdminSettingData[] settingData, @Context UriInfo uriInfo)
    {
        // Entry point for PUT user-preference/component-settings/{compName}/{compValue} with a
        // validated array. Four parameters give a four-element args array for the join point and a
        // six-element closure.
        try
        {
            Object[] args = new Object[4];
            args[0] = compName;
            args[1] = compValue;
            args[2] = settingData;
            args[3] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure87(closureArgs).linkClosureAndJoinPoint(69648);
            // Shared with updateAdminSettingUserPreferenceData_aroundBody84. The lookup names all
            // four parameter types, including the AdminSettingData array class.
            Annotation annotation = updateAdminSettingUserPreferenceDataAnnotation;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("updateAdminSettingUserPreferenceData", String.class, String.class, AdminSettingData[].class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                updateAdminSettingUserPreferenceDataAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Delete user preference settings of a component
     */
    @DELETE
    @Path("/user-preference/component-settings/{compName}/{ownerKey}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response deleteUserPreferenceComponentSettings(@PathParam("compName") String compName, @PathParam("ownerKey") String ownerKey, @Context UriInfo uriInfo)
    {
        // Entry point for DELETE user-preference/component-settings/{compName}/{ownerKey}. Here
        // the second segment is an owner key, while GET and PUT on the same path shape read it as
        // a component value.
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = ownerKey;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure95(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteUserPreferenceComponentSettingsAnnotation;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("deleteUserPreferenceComponentSettings", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                deleteUserPreferenceComponentSettingsAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings configuration data, which is dependent on parent component
     */
    @GET
    @Path("/component-settings/{parentComponent}/{compName}/{parentCompValue}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getAdminSettingData(@PathParam("parentComponent") String parentComponent, @PathParam("compName") String compName, @PathParam("parentCompValue") String parentCompValue, @Context UriInfo uriInfo)
    {
        // Entry point for GET component-settings/{parentComponent}/{compName}/{parentCompValue}.
        // The component name is the middle segment: for component-settings/Region/Site/EU the
        // parent is Region, the component is Site and the parent value is EU.
        try
        {
            Object[] args = new Object[4];
            args[0] = parentComponent;
            args[1] = compName;
            args[2] = parentCompValue;
            args[3] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = this;
            closureArgs[1] = parentComponent;
            closureArgs[2] = compName;
            closureArgs[3] = parentCompValue;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure103(closureArgs).linkClosureAndJoinPoint(69648);
            // Only this three-string overload uses getAdminSettingDataAnnotation. The lookup uses
            // the full parameter list String, String, String, UriInfo to reach the right overload.
            Annotation annotation = getAdminSettingDataAnnotation;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getAdminSettingData", String.class, String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                getAdminSettingDataAnnotation = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin component data
     */
    @GET
    @Path("/component-griddata/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminComponentGridData getSettingsDataCollection(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        // Entry point for GET component-griddata/{compName}. Like the other grid reads, it hands
        // the query map to the service instead of refusing it.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure111(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = getSettingsDataCollectionAnnotation;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getSettingsDataCollection", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                getSettingsDataCollectionAnnotation = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin component data, which is dependent on parent component
     */
    @GET
    @Path("/component-griddata/{compName}/{parentOwnerKey}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminComponentGridData getSettingsDataCollection(@PathParam("compName") String compName, @PathParam("parentOwnerKey") String parentOwnerKey, @Context UriInfo uriInfo)
    {
        // Entry point for GET component-griddata/{compName}/{parentOwnerKey}. The second segment
        // is handed to the service as the parent owner key.
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = parentOwnerKey;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure119(closureArgs).linkClosureAndJoinPoint(69648);
            // This field belongs to the two-string overload only.
            // getSettingsDataCollectionAnnotation belongs to the one-string form, because the two
            // overloads share a name.
            Annotation annotation = getSettingsDataCollectionWithParentAnnotation;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getSettingsDataCollection", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                getSettingsDataCollectionWithParentAnnotation = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings meta data of a component
     */
    @GET
    @Path("/component-definition/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingMetaData getAdminSettingMetaData(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        // Entry point for GET component-definition/{compName}. The request logic sets neither
        // global space nor RETURN_PASSWORD before asking for the metadata.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure127(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$15;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getAdminSettingMetaData", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$15 = annotation;
            }
            return (AdminSettingMetaData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Create admin settings of a component
     */
    @POST
    @Path("/component-settings/{compName}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    public Response post(@PathParam("compName") String compName, @Valid AdminSettingData[] settingData, @Context UriInfo uriInfo)
    {
        // Entry point for POST component-settings/{compName}. The name post is overloaded with the
        // parent-owner-key create, so ajc$anno$16 and ajc$anno$17 are told apart only by parameter
        // list.
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = settingData;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = settingData;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure135(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$16;
            if (annotation == null)
            {
                // Finds post(String, AdminSettingData[], UriInfo). If a third post overload were
                // added, it would need its own cache field and its own lookup here.
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("post", String.class, AdminSettingData[].class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$16 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Create admin settings of a component below a parent owner key
     */
    @POST
    @Path("/component-settings/{compName}/{parentOwnerKey}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    public Response post(@PathParam("compName") String compName, @PathParam("parentOwnerKey") String parentOwnerKey, @Valid AdminSettingData[] settingData, @Context UriInfo uriInfo)
    {
        // Entry point for POST component-settings/{compName}/{parentOwnerKey}. The created
        // resource's Location puts the new owner key after the parent key, so it has three
        // segments after component-settings.
        try
        {
            Object[] args = new Object[4];
            args[0] = compName;
            args[1] = parentOwnerKey;
            args[2] = settingData;
            args[3] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure143(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$17;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("post", String.class, String.class, AdminSettingData[].class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$17 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Update admin settings of a component
     */
    @PUT
    @Path("/component-settings/{compName}/{ownerKey}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response put(@PathParam("compName") String compName, @PathParam("ownerKey") String ownerKey, @Valid AdminSettingData[] settingData, @Context UriInfo uriInfo)
    {
        // Entry point for PUT component-settings/{compName}/{ownerKey}. The owner key and the
        // validated array go to updateComponentSettings together.
        try
        {
            Object[] args = new Object[4];
            args[0] = compName;
            args[1] = ownerKey;
            args[2] = settingData;
            args[3] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure151(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$18;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("put", String.class, String.class, AdminSettingData[].class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$18 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Deletes an existing admin settings component definition.
     *
     * @param compName
     *            component name
     * @param ownerKey
     *            owner key for the field name
     * @param uriInfo
     *            resource context interface
     *
     * @return response to indicate success or failure
     */
    @DELETE
    @Path("/component-settings/{compName}/{ownerKey}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response delete(@PathParam("compName") String compName, @PathParam("ownerKey") String ownerKey, @Context UriInfo uriInfo)
    {
        // Entry point for DELETE component-settings/{compName}/{ownerKey}. GET reads the same path
        // shape with a component value, and PUT writes it with an owner key.
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = ownerKey;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            // the around advice proceeds into the original method body through this closure
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure159(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$19;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("delete", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$19 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Get an Admin Component Definition with component name as the parameter
     *
     * @param compName
     *            component name
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminComponentDefinition
     */
    @GET
    @Path("/component/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminComponentDefinition getComponentDefinition(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        // Entry point for GET component/{compName}. Definition endpoints require SubAdministrator
        // with promoteStructAdmin rather than ValidUser. Both aspects receive those values only
        // through the cached annotation, so editing the annotation changes what they are given.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure167(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$20;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getComponentDefinition", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$20 = annotation;
            }
            return (AdminComponentDefinition) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Create a new admin settings component definition.
     *
     * @param adminComponentDefinition
     *            admin settings component definition
     * @param uriInfo
     *            resource context interface
     *
     * @return response to indicate success or failure
     */
    @POST
    @Path("/component")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    public Response createComponentDefinition(@Valid AdminComponentDefinition adminComponentDefinition, @Context UriInfo uriInfo)
    {
        // Entry point for POST component, with the validated definition as the JSON body. The
        // component name comes from that body, not from the path.
        try
        {
            // Two parameters, so the definition and uriInfo go to makeJP directly, without an args
            // array.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this, adminComponentDefinition, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = adminComponentDefinition;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure175(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$21;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("createComponentDefinition", AdminComponentDefinition.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$21 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Update an existing admin settings component definition
     *
     * @param compName
     *            component name
     * @param adminComponentDefinition
     *            admin settings component definition
     * @param uriInfo
     *            resource context interface
     *
     * @return response to indicate success or failure
     */
    @PUT
    @Path("/component/{compName}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    public Response updateComponentDefinition(@PathParam("compName") String compName, @Valid AdminComponentDefinition adminComponentDefinition,
        @Context UriInfo uriInfo)
    {
        // Entry point for PUT component/{compName}. The path name and the body's definition are
        // handed to the service as separate arguments.
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = adminComponentDefinition;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = adminComponentDefinition;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure183(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$22;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("updateComponentDefinition", String.class, AdminComponentDefinition.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$22 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Deletes an existing admin settings component definition.
     *
     * @param compName
     *            component name
     * @param uriInfo
     *            resource context interface
     *
     * @return response to indicate success or failure
     */
    @DELETE
    @Path("/component/{compName}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response deleteComponentDefinition(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        // Entry point for DELETE component/{compName}. It shares its path with GET and PUT on the
        // same definition and differs from them only by HTTP method.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure191(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$23;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("deleteComponentDefinition", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$23 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings navigation menu data in local mode
     *
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminNavigation
     */
    @GET
    @Path("/local/navigation-menu")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminNavigation getLocalNavigationData(@Context UriInfo uriInfo)
    {
        // Entry point for GET local/navigation-menu. Its request logic differs from
        // navigation-menu only in setting global space to false.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, this, this, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = this;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure199(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$24;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalNavigationData", UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$24 = annotation;
            }
            return (AdminNavigation) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings configuration data in local mode
     *
     * @param compName
     *            component name
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminSettingDataContainer
     */
    @GET
    @Path("/local/component-settings/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getLocalAdminSettingData(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        // Entry point for GET local/component-settings/{compName}. The local reads mirror the
        // non-local ones but mark the header as not global.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_25, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure207(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$25;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalAdminSettingData", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$25 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings configuration data in local mode
     *
     * @param compName
     *            component name
     * @param compValue
     *            component value
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminSettingDataContainer
     */
    @GET
    @Path("/local/component-settings/{compName}/{compValue}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getLocalAdminSettingData(@PathParam("compName") String compName, @PathParam("compValue") String compValue,
        @Context UriInfo uriInfo)
    {
        // Entry point for GET local/component-settings/{compName}/{compValue}. The args array for
        // the join point is built in parameter order, just like the closure array after it.
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = compValue;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_26, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure215(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$26;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalAdminSettingData", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$26 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings configuration data in local mode, which is dependent on parent component
     *
     * @param parentComponent
     *            parent component
     * @param compName
     *            component name
     * @param parentCompValue
     *            parent component value
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminSettingDataContainer
     */
    @GET
    @Path("/local/component-settings/{parentComponent}/{compName}/{parentCompValue}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getLocalAdminSettingData(@PathParam("parentComponent") String parentComponent,
        @PathParam("compName") String compName, @PathParam("parentCompValue") String parentCompValue, @Context UriInfo uriInfo)
    {
        // Entry point for GET
        // local/component-settings/{parentComponent}/{compName}/{parentCompValue}. As in the
        // non-local form, the component name is the middle segment.
        try
        {
            Object[] args = new Object[4];
            args[0] = parentComponent;
            args[1] = compName;
            args[2] = parentCompValue;
            args[3] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = this;
            closureArgs[1] = parentComponent;
            closureArgs[2] = compName;
            closureArgs[3] = parentCompValue;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure223(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$27;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalAdminSettingData", String.class, String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$27 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin component data in local mode
     *
     * @param compName
     *            component name
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminComponentGridData
     */
    @GET
    @Path("/local/component-griddata/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminComponentGridData getLocalSettingsDataCollection(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        // Entry point for GET local/component-griddata/{compName}. Like the other grid reads, it
        // forwards the query string to the service.
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_28, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure231(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$28;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalSettingsDataCollection", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$28 = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin component data in local mode, which is dependent on parent component
     *
     * @param compName
     *            component name
     * @param parentOwnerKey
     *            parent component owner key
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminComponentGridData
     */
    @GET
    @Path("/local/component-griddata/{compName}/{parentOwnerKey}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminComponentGridData getLocalSettingsDataCollection(@PathParam("compName") String compName,
        @PathParam("parentOwnerKey") String parentOwnerKey, @Context UriInfo uriInfo)
    {
        // Entry point for GET local/component-griddata/{compName}/{parentOwnerKey}. The second
        // segment is passed on as the parent owner key.
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = parentOwnerKey;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_29, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure239(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$29;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalSettingsDataCollection", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$29 = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Entry point for GET local/component-definition/{compName}, the local form of the metadata
     * read. It carries the same ValidUser and Application-licensing annotation values as the other
     * reads, and these reach the aspects through ajc$anno$30.
     */
    @GET
    @Path("/local/component-definition/{compName}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, licensing = LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingMetaData getLocalAdminSettingMetaData(@PathParam(value = "compName") String compName, @Context UriInfo info)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_30, this, this, compName, info);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = info;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure247(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$30;
            if (annotation == null)
            {
                // The lookup depends only on parameter types, so the UriInfo parameter's name info
                // has no effect on finding this method.
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalAdminSettingMetaData", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$30 = annotation;
            }
            return (AdminSettingMetaData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Entry point for POST local/component-settings/{compName} with a validated array. Unlike the
     * non-local create, its response does not point at the new settings.
     */
    @POST
    @Path("/local/component-settings/{compName}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, licensing = LicensingLevel.Application, allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    public Response createLocalComponent (@PathParam(value = "compName") String compName,
        @Valid AdminSettingData[] settingsData, @Context UriInfo info)
    {
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = settingsData;
            args[2] = info;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_31, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = settingsData;
            closureArgs[3] = info;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure255(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$31;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("createLocalComponent", String.class, AdminSettingData[].class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$31 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Entry point for POST local/component-settings/{compName}/{parentOwnerKey}.
     * createLocalComponent is overloaded, and ajc$anno$31 and ajc$anno$32 are told apart only by
     * parameter list.
     */
    @POST
    @Path("/local/component-settings/{compName}/{parentOwnerKey}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, licensing = LicensingLevel.Application, allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    public Response createLocalComponent (@PathParam(value = "compName") String compName,
        @PathParam(value = "parentOwnerKey") String parentOwnerKey,
        @Valid AdminSettingData[] settingsData, @Context UriInfo info)
    {
        try
        {
            Object[] args = new Object[4];
            args[0] = compName;
            args[1] = parentOwnerKey;
            args[2] = settingsData;
            args[3] = info;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_32, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = settingsData;
            closureArgs[4] = info;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure263(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$32;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("createLocalComponent", String.class, String.class, AdminSettingData[].class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$32 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Entry point for PUT local/component-settings/{compName}/{ownerKey} with a validated array;
     * the owner key selects the entry to update.
     */
    @PUT
    @Path("/local/component-settings/{compName}/{ownerKey}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, licensing = LicensingLevel.Application, allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response updateLocalComponent (@PathParam(value = "compName") String compName,
        @PathParam(value = "ownerKey") String ownerKey, @Valid AdminSettingData[] settingsData,
        @Context UriInfo info)
    {
        try
        {
            Object[] args = new Object[4];
            args[0] = compName;
            args[1] = ownerKey;
            args[2] = settingsData;
            args[3] = info;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_33, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = settingsData;
            closureArgs[4] = info;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure271(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$33;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("updateLocalComponent", String.class, String.class, AdminSettingData[].class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$33 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Entry point for DELETE local/component-settings/{compName}/{ownerKey}. Its request logic
     * answers with a body, unlike the non-local delete.
     */
    @DELETE
    @Path("/local/component-settings/{compName}/{ownerKey}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, licensing = LicensingLevel.Application, allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true )
    @RxRestError(notFoundErrorCode = 302)
    public Response deleteLocalComponent (@PathParam(value = "compName") String compName,
        @PathParam(value = "ownerKey") String ownerKey, @Context UriInfo info)
    {
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = ownerKey;
            args[2] = info;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_34, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = info;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure279(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$34;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("deleteLocalComponent", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$34 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Request logic for GET navigation-menu. Any query parameter fails the call. Otherwise an
     * English header with the thread's bundle scope goes to getAdminNavigation. Global space is
     * left unset here, which is the one difference from getLocalNavigationData_aroundBody192.
     */
    static final AdminNavigation getNavigationData_aroundBody0(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        // size() counts distinct parameter names, so ?a=1&a=2 is one entry and is still refused,
        // and even a bare ?x with no value counts. Only a request with no query string gets past.
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        return resource.getAdminSettingsService().getAdminNavigation(header);
    }

    /**
     * Transaction layer for getNavigationData. It builds a closure over the same three values and
     * returns whatever TransactionMangerAspect.manageRxInstanceTransaction returns, cast to
     * AdminNavigation. Nothing is caught here, so failures travel outward unchanged.
     */
    static final AdminNavigation getNavigationData_aroundBody2(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[3];
        closureArgs[0] = resource;
        closureArgs[1] = uriInfo;
        closureArgs[2] = joinPoint;
        return (AdminNavigation) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure1(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for getNavigationData. AccessControlAspect receives the closure and the
     * method's annotation with its ValidUser, Application-licensing and schema special-access
     * values. The cache ajc$anno$0 is the same field the public method fills.
     */
    static final AdminNavigation getNavigationData_aroundBody4(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = resource;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure3(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getNavigationData", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$0 = annotation;
            }
            return (AdminNavigation) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Tracing layer for getNavigationData: ApiTracerAspect.monitor runs the closure. If anything
     * is thrown, RestErrorAspect.wrapRestExceptionsAdvice first receives the endpoint's join point
     * and the throwable; if that call returns normally, the same throwable is rethrown unchanged.
     */
    static final AdminNavigation getNavigationData_aroundBody6(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = resource;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            return (AdminNavigation) aspect.monitor(new AdminSettingsResource$AjcClosure5(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for user-preference components. It refuses query strings, builds an English
     * header with the bundle scope and global space false, and returns the service's
     * AdminNavigationComponent unchanged as the body.
     */
    static final AdminNavigationComponent getUserPreferenceComponents_aroundBody8(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        return resource.getAdminSettingsService().getUserPreferenceComponents(header);
    }

    /**
     * Transaction layer for getUserPreferenceComponents. It wraps the resource, uriInfo and join
     * point in a closure for TransactionMangerAspect and casts the result to
     * AdminNavigationComponent. No exception is caught at this level.
     */
    static final AdminNavigationComponent getUserPreferenceComponents_aroundBody10(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[3];
        closureArgs[0] = resource;
        closureArgs[1] = uriInfo;
        closureArgs[2] = joinPoint;
        return (AdminNavigationComponent) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure9(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for getUserPreferenceComponents, checked against the annotation cached
     * in ajc$anno$1. Any throwable from the aspect or from the reflective lookup leaves through
     * rethrow$ without wrapping.
     */
    static final AdminNavigationComponent getUserPreferenceComponents_aroundBody12(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = resource;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure11(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getUserPreferenceComponents", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$1 = annotation;
            }
            return (AdminNavigationComponent) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Tracing layer for getUserPreferenceComponents. Failures are reported to RestErrorAspect with
     * this endpoint's join point before being rethrown, so the REST error handling sees everything
     * raised while the closure runs.
     */
    static final AdminNavigationComponent getUserPreferenceComponents_aroundBody14(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = resource;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            return (AdminNavigationComponent) aspect.monitor(new AdminSettingsResource$AjcClosure13(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the component list. It refuses query strings, then passes the bundle scope
     * to getAdminCommonSettingComponents twice: once read back from the header it was just stored
     * in, and once inside the header itself. Global space is not set.
     */
    static final List<String> getComponents_aroundBody16(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        return resource.getAdminSettingsService().getAdminCommonSettingComponents(header.getBundleScope(), header);
    }

    /**
     * Transaction layer for getComponents. The closure's result is cast to List<String> without
     * any element check, and no exception handling is done here.
     */
    static final List<String> getComponents_aroundBody18(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[3];
        closureArgs[0] = resource;
        closureArgs[1] = uriInfo;
        closureArgs[2] = joinPoint;
        return (List<String>) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure17(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for getComponents, using the annotation cached in ajc$anno$2.
     * getDeclaredMethod finds getComponents by its single UriInfo parameter.
     */
    static final List<String> getComponents_aroundBody20(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = resource;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure19(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getComponents", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$2 = annotation;
            }
            return (List<String>) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Tracing layer for getComponents. A failure goes to RestErrorAspect with the join point built
     * in the public method, and is then rethrown through rethrow$ if that advice returns.
     */
    static final List<String> getComponents_aroundBody22(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = resource;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            return (List<String>) aspect.monitor(new AdminSettingsResource$AjcClosure21(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for one component's settings. It refuses query strings, builds an English
     * header with the bundle scope but no global-space setting, sets RETURN_PASSWORD to false in
     * the thread-local context, and returns the service's container for compName.
     */
    static final AdminSettingDataContainer getAdminSettingData_aroundBody24(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        // Every write of RETURN_PASSWORD in this class stores false, and nothing in this class
        // removes it. It is written before the service call, so the value is in the thread's
        // context for the whole of that call.
        ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
        return resource.getAdminSettingsService().getAdminSettingData(compName, header);
    }

	// Runs the call inside an instance transaction.
	static final AdminSettingDataContainer getAdminSettingData_aroundBody26(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		// aspectOf returns the aspect's instance. The closure array is built inline in the same
		// order as in the other layers: resource, compName, uriInfo, join point.
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure25(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));
	}

	// Checks access using the method's @AccessControlledMethod annotation.
	static final AdminSettingDataContainer getAdminSettingData_aroundBody28(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		// Uses ajc$anno$3, shared with the public two-argument getAdminSettingData. The other
		// getAdminSettingData overloads have their own fields, because getDeclaredMethod picks an
		// overload by its exact parameter list, here String, UriInfo.
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure27(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			Annotation ann = ajc$anno$3;
			if (ann == null) {
				ann = AdminSettingsResource.class.getDeclaredMethod("getAdminSettingData", String.class,
						UriInfo.class).getAnnotation(AccessControlledMethod.class);
				ajc$anno$3 = ann;
			}
			return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	// Traces the call and maps failures to REST errors.
	static final AdminSettingDataContainer getAdminSettingData_aroundBody30(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		// The tracer receives a closure with the same four values. On failure, RestErrorAspect
		// receives this endpoint's join point, not a new one, so the error is tied to the
		// two-argument getAdminSettingData and its arguments.
		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure29(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Request logic for the settings of one component value. It applies the same query check,
	 * header and RETURN_PASSWORD flag as the one-segment read, then calls the compName and
	 * compValue overload of getAdminSettingData. The raw Map is used only for its size.
	 */
	static final AdminSettingDataContainer getAdminSettingData_aroundBody32(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		Map q = uriInfo.getQueryParameters();

		if (q.size() > 0) {
			throw new RxException("Invalid Query parameters");
		}

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setBundleScope(ajc$this.getBundleScope());
		ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
		return ajc$this.getAdminSettingsService().getAdminSettingData(compName, compValue, header);
	}

	/**
	 * Transaction layer for the compName and compValue read. The five closure values are the
	 * resource, compName, compValue, uriInfo and the join point, in that order.
	 */
	static final AdminSettingDataContainer getAdminSettingData_aroundBody34(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure33(new Object[] { ajc$this, compName, compValue, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer for the compName and compValue read. It uses ajc$anno$4 and matches the
	 * overload by String, String, UriInfo.
	 */
	static final AdminSettingDataContainer getAdminSettingData_aroundBody36(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure35(new Object[] { ajc$this, compName, compValue, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			Annotation ann = ajc$anno$4;
			if (ann == null) {
				ann = AdminSettingsResource.class.getDeclaredMethod("getAdminSettingData",
						String.class, String.class, UriInfo.class).getAnnotation(AccessControlledMethod.class);
				ajc$anno$4 = ann;
			}
			return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Tracing layer for the compName and compValue read. ApiTracerAspect.monitor runs the closure,
	 * and failures are handed to RestErrorAspect with this endpoint's join point before they
	 * leave.
	 */
	static final AdminSettingDataContainer getAdminSettingData_aroundBody38(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure37(new Object[] { ajc$this, compName, compValue, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, e);
			throw e;
		}
	}

	/**
	 * Request logic for user-preference metadata. It refuses query strings, builds an English
	 * header with global space false and the bundle scope, and returns the result of
	 * getAdminSettingUserPreferenceMetaData for compName unchanged.
	 */
	static final AdminSettingMetaData getAdminSettingUserPreferenceMetaData_aroundBody40(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		Map q = uriInfo.getQueryParameters();

		if (q.size() > 0) {
			throw new RxException("Invalid Query parameters");
		}

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setGlobalSpace(false);
		header.setBundleScope(ajc$this.getBundleScope());
		return ajc$this.getAdminSettingsService().getAdminSettingUserPreferenceMetaData(compName, header);

	}

	/**
	 * Transaction layer for the user-preference metadata read. It returns the transaction aspect's
	 * result cast to AdminSettingMetaData and catches nothing.
	 */
	static final AdminSettingMetaData getAdminSettingUserPreferenceMetaData_aroundBody42(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminSettingMetaData) aspect.manageRxInstanceTransaction(
				new AdminSettingsResource$AjcClosure41(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).
						linkClosureAndJoinPoint(69648));

	}

	/**
	 * Access-control layer for the user-preference metadata read, using ajc$anno$5. On the first
	 * call the method is looked up as getAdminSettingUserPreferenceMetaData(String, UriInfo).
	 */
	static final AdminSettingMetaData getAdminSettingUserPreferenceMetaData_aroundBody44(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure43(new Object[]
					{ ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);

			Annotation ann = ajc$anno$5;

			if (ann == null) {
				ann = AdminSettingsResource.class.
						getDeclaredMethod("getAdminSettingUserPreferenceMetaData", String.class, UriInfo.class).
						getAnnotation(AccessControlledMethod.class);
				ajc$anno$5 = ann;
			}

			return (AdminSettingMetaData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	/**
	 * Tracing layer for the user-preference metadata read. A throwable is passed to
	 * RestErrorAspect with the endpoint's join point and then rethrown.
	 */
	static final AdminSettingMetaData getAdminSettingUserPreferenceMetaData_aroundBody46(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminSettingMetaData) aspect.monitor(new AdminSettingsResource$AjcClosure45(
					new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));

		} catch (Throwable t) {
			RestErrorAspect.aspectOf()
					.wrapRestExceptionsAdvice(thisJoinPoint,
							t);
			throw t;
		}
	}

	// Query parameters are handed to the service here instead of being rejected.
	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody48(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		// q is the decoded multi-valued map from JAX-RS. For ?limit=10&sort=a&sort=b it maps limit
		// to [10] and sort to [a, b]. It goes to the service as is, between compName and the
		// header, and an empty map is passed when there is no query string.
		Map q = uriInfo.getQueryParameters();

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setBundleScope(ajc$this.getBundleScope());
		header.setGlobalSpace(false);
		ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
		return ajc$this.getAdminSettingsService().getAdminSettingUserPreferenceData(compName, q, header);

	}

	/**
	 * Transaction layer for the one-segment user-preference read. The closure values are the
	 * resource, compName, uriInfo and the join point; the query map is read again only inside the
	 * request logic.
	 */
	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody50(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(
				new AdminSettingsResource$AjcClosure49(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).
						linkClosureAndJoinPoint(69648));

	}

	/**
	 * Access-control layer for the one-segment user-preference read. It is keyed to ajc$anno$6 and
	 * to the String, UriInfo overload of getAdminSettingUserPreferenceData.
	 */
	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody52(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure51(new Object[]
					{ ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);

			Annotation ann = ajc$anno$6;

			if (ann == null) {
				ann = AdminSettingsResource.class.
						getDeclaredMethod("getAdminSettingUserPreferenceData", String.class, UriInfo.class).
						getAnnotation(AccessControlledMethod.class);
				ajc$anno$6 = ann;
			}

			return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	/**
	 * Tracing layer for the one-segment user-preference read. RestErrorAspect receives failures
	 * with this endpoint's join point before they are rethrown.
	 */
	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody54(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure53(
					new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));

		} catch (Throwable t) {
			RestErrorAspect.aspectOf()
					.wrapRestExceptionsAdvice(thisJoinPoint,
							t);
			throw t;
		}
	}

	/**
	 * Request logic for one user-preference value. Unlike the one-segment user-preference read,
	 * any query string fails here before the header is built. The header has global space false,
	 * RETURN_PASSWORD is set to false, and the compName and compValue overload of the service is
	 * called.
	 */
	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody56(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		Map q = uriInfo.getQueryParameters();

		if (q.size() > 0) {
			throw new RxException("Invalid Query parameters");
		}

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setBundleScope(ajc$this.getBundleScope());
		header.setGlobalSpace(false);
		ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
		return ajc$this.getAdminSettingsService().getAdminSettingUserPreferenceData(compName, compValue, header);

	}

	/**
	 * Transaction layer for the user-preference value read. It carries five closure values in
	 * parameter order, with the join point last, and casts the result to
	 * AdminSettingDataContainer.
	 */
	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody58(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(
				new AdminSettingsResource$AjcClosure57(new Object[] { ajc$this, compName, compValue, uriInfo, thisJoinPoint })
						.linkClosureAndJoinPoint(69648));

	}

	/**
	 * Access-control layer for the user-preference value read. It uses ajc$anno$7 and the String,
	 * String, UriInfo overload, which getDeclaredMethod tells apart from the one-segment read by
	 * its parameter count.
	 */
	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody60(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure59(new Object[]
					{
							ajc$this, compName,
							compValue, uriInfo,
							thisJoinPoint
					}).linkClosureAndJoinPoint(69648);

			Annotation ann = ajc$anno$7;

			if (ann == null) {
				ann = AdminSettingsResource
						.class.getDeclaredMethod("getAdminSettingUserPreferenceData", String.class,
								String.class, UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$7 = ann;
			}

			return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	/**
	 * Tracing layer for the user-preference value read. Failures are reported to RestErrorAspect
	 * with this endpoint's join point and then rethrown.
	 */
	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody62(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure61(
					new Object[] { ajc$this, compName, compValue, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));

		} catch (Throwable t) {
			RestErrorAspect.aspectOf()
					.wrapRestExceptionsAdvice(thisJoinPoint,
							t);
			throw t;
		}
	}

	/**
	 * Request logic for user-preference grid data. There is no query check. The map goes to
	 * getAdminSettingUserPreferenceDataCollection after the header, the reverse of the order
	 * getAdminSettingUserPreferenceData takes. Global space and RETURN_PASSWORD are both set to
	 * false.
	 */
	static final AdminComponentGridData getAdminSettingUserPreferenceDataCollection_aroundBody64(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		Map q = uriInfo.getQueryParameters();

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setBundleScope(ajc$this.getBundleScope());
		header.setGlobalSpace(false);
		ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
		return ajc$this.getAdminSettingsService().getAdminSettingUserPreferenceDataCollection(compName, header, q);

	}

	/**
	 * Transaction layer for user-preference grid data. Its result is cast to
	 * AdminComponentGridData, and exceptions pass through uncaught.
	 */
	static final AdminComponentGridData getAdminSettingUserPreferenceDataCollection_aroundBody66(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminComponentGridData) aspect.manageRxInstanceTransaction(
				new AdminSettingsResource$AjcClosure65(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).
						linkClosureAndJoinPoint(69648));

	}

	/**
	 * Access-control layer for user-preference grid data, using ajc$anno$8. The annotation carries
	 * the same ValidUser and Application-licensing values as the other user-preference reads.
	 */
	static final AdminComponentGridData getAdminSettingUserPreferenceDataCollection_aroundBody68(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure67(new Object[]
					{ ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);

			Annotation ann = ajc$anno$8;

			if (ann == null) {
				ann = AdminSettingsResource.class.
						getDeclaredMethod("getAdminSettingUserPreferenceDataCollection", String.class, UriInfo.class).
						getAnnotation(AccessControlledMethod.class);
				ajc$anno$8 = ann;
			}

			return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	/**
	 * Tracing layer for user-preference grid data. monitor runs the closure, and on failure
	 * RestErrorAspect is called first with this endpoint's join point.
	 */
	static final AdminComponentGridData getAdminSettingUserPreferenceDataCollection_aroundBody70(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminComponentGridData) aspect.monitor(new AdminSettingsResource$AjcClosure69(
					new Object[] { ajc$this, compName, uriInfo, thisJoinPoint })
					.linkClosureAndJoinPoint(
							69648));

		} catch (Throwable t) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint,
					t);
			throw t;
		}
	}

	/**
	 * Request logic for creating user-preference settings. It refuses query strings, creates the
	 * settings with a non-global English header, and answers 201 Created with a Location made of
	 * the request path plus the owner key the service returns. For compName Foo and key K1, the
	 * Location ends in user-preference/component-settings/Foo/K1.
	 */
	static final Response createUserPreferenceComponentSettings_aroundBody72(AdminSettingsResource ajc$this, String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		Map q = uriInfo.getQueryParameters();
		if (q.size() > 0) {
			throw new RxException("Invalid Query parameters");
		}

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setGlobalSpace(false);
		header.setBundleScope(ajc$this.getBundleScope());
		String ownerKeyValue =
				ajc$this.getAdminSettingsService().createUserPreferenceComponentSettings(compName,
						settingData, header);
		// UriBuilder.path throws IllegalArgumentException for a null segment, so a null owner key
		// fails here. A key that contains a slash adds more than one path segment.
		URI userPreferenceURI =
				uriInfo.getAbsolutePathBuilder()
						.path(ownerKeyValue)
						.build();
		return Response.created(userPreferenceURI).build();

	}

    /**
     * Runs createUserPreferenceComponentSettings inside the Rx instance transaction.
     */
    static final Response createUserPreferenceComponentSettings_aroundBody74(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        // The settingData array goes into the closure by reference, so the service works on the
        // same validated objects the request produced.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = settingData;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure73(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to createUserPreferenceComponentSettings.
     */
    static final Response createUserPreferenceComponentSettings_aroundBody76(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        // Matches the public method by String, AdminSettingData[], UriInfo. The array class
        // literal must follow the parameter type, or the lookup throws NoSuchMethodException.
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = settingData;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure75(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = createUserPreferenceComponentSettingsAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("createUserPreferenceComponentSettings", String.class,
                        AdminSettingData[].class, UriInfo.class).getAnnotation(AccessControlledMethod.class);
                createUserPreferenceComponentSettingsAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces createUserPreferenceComponentSettings and wraps its errors for REST.
     */
    static final Response createUserPreferenceComponentSettings_aroundBody78(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        // RestErrorAspect receives the join point made in the public
        // createUserPreferenceComponentSettings, so error handling sees that method's signature
        // and arguments.
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = settingData;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure77(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Updates a setting of a component for a user.
     */
    static final Response updateAdminSettingUserPreferenceData_aroundBody80(AdminSettingsResource resource,
            String compName, String compValue, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        // Request logic for the user-preference update. It refuses query strings, gives compName,
        // compValue and the whole array to the service with a non-global English header, and
        // answers 200 OK with no entity. Failures can only come back as exceptions.
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setGlobalSpace(Boolean.FALSE);
        header.setBundleScope(resource.getBundleScope());
        resource.getAdminSettingsService()
                .updateAdminSettingUserPreferenceData(compName, compValue, settingData, header);
        return Response.ok().build();
    }

    /**
     * Runs updateAdminSettingUserPreferenceData inside the Rx instance transaction.
     */
    static final Response updateAdminSettingUserPreferenceData_aroundBody82(AdminSettingsResource resource,
            String compName, String compValue, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        // Six closure values: resource, compName, compValue, settingData, uriInfo and the join
        // point. Nothing is caught here.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[6];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = compValue;
        closureArgs[3] = settingData;
        closureArgs[4] = uriInfo;
        closureArgs[5] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure81(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to updateAdminSettingUserPreferenceData.
     */
    static final Response updateAdminSettingUserPreferenceData_aroundBody84(AdminSettingsResource resource,
            String compName, String compValue, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        // Reads updateAdminSettingUserPreferenceDataAnnotation, which is filled by whichever of
        // this layer and the public method runs first.
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure83(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = updateAdminSettingUserPreferenceDataAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("updateAdminSettingUserPreferenceData", String.class, String.class,
                        AdminSettingData[].class, UriInfo.class).getAnnotation(AccessControlledMethod.class);
                updateAdminSettingUserPreferenceDataAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces updateAdminSettingUserPreferenceData and wraps its errors for REST.
     */
    static final Response updateAdminSettingUserPreferenceData_aroundBody86(AdminSettingsResource resource,
            String compName, String compValue, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        // Failures raised while the closure runs reach RestErrorAspect with this endpoint's join
        // point before being rethrown.
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure85(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Deletes a setting of a component for a user.
     */
    static final Response deleteUserPreferenceComponentSettings_aroundBody88(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        // Request logic for the user-preference delete. It refuses query strings, deletes the
        // settings for compName and ownerKey with a non-global English header, and answers 200 OK
        // with no entity.
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setGlobalSpace(Boolean.FALSE);
        header.setBundleScope(resource.getBundleScope());
        resource.getAdminSettingsService().deleteUserPreferenceComponentSettings(compName, ownerKey, header);
        return Response.ok().build();
    }

    /**
     * Runs deleteUserPreferenceComponentSettings inside the Rx instance transaction.
     */
    static final Response deleteUserPreferenceComponentSettings_aroundBody90(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        // Closure of five values: resource, compName, ownerKey, uriInfo, join point.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = ownerKey;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure89(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to deleteUserPreferenceComponentSettings.
     */
    static final Response deleteUserPreferenceComponentSettings_aroundBody92(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        // Looks up deleteUserPreferenceComponentSettings(String, String, UriInfo). If the method
        // had no @AccessControlledMethod, getAnnotation would return null, the field would stay
        // null and the lookup would repeat on every call.
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure91(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteUserPreferenceComponentSettingsAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("deleteUserPreferenceComponentSettings", String.class, String.class,
                        UriInfo.class).getAnnotation(AccessControlledMethod.class);
                deleteUserPreferenceComponentSettingsAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces deleteUserPreferenceComponentSettings and wraps its errors for REST.
     */
    static final Response deleteUserPreferenceComponentSettings_aroundBody94(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        // Failures are reported to RestErrorAspect with this endpoint's join point and then
        // rethrown through rethrow$.
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure93(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Reads the settings of a component below a parent component for the given parent value.
     */
    static final AdminSettingDataContainer getAdminSettingData_aroundBody96(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        // The three path values reach the service in path order, parentComponent first. Query
        // strings are refused and global space is left unset.
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        // Passwords are not returned to REST callers
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));
        AdminSettingDataContainer adminSettingDataContainer = resource.getAdminSettingsService()
                .getAdminSettingData(parentComponent, compName, parentCompValue, header);
        return adminSettingDataContainer;
    }

    /**
     * Runs getAdminSettingData inside the Rx instance transaction.
     */
    static final AdminSettingDataContainer getAdminSettingData_aroundBody98(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        // Six closure values in parameter order, with the join point last; the result is cast to
        // AdminSettingDataContainer.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[6];
        closureArgs[0] = resource;
        closureArgs[1] = parentComponent;
        closureArgs[2] = compName;
        closureArgs[3] = parentCompValue;
        closureArgs[4] = uriInfo;
        closureArgs[5] = joinPoint;
        return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(
                new AdminSettingsResource$AjcClosure97(closureArgs).linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to getAdminSettingData.
     */
    static final AdminSettingDataContainer getAdminSettingData_aroundBody100(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        // Uses getAdminSettingDataAnnotation, which belongs only to the three-string overload. The
        // one-string and two-string overloads use ajc$anno$3 and ajc$anno$4.
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = parentComponent;
            closureArgs[2] = compName;
            closureArgs[3] = parentCompValue;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure99(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAdminSettingDataAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getAdminSettingData", String.class, String.class, String.class,
                        UriInfo.class).getAnnotation(AccessControlledMethod.class);
                getAdminSettingDataAnnotation = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces getAdminSettingData and wraps its errors for REST.
     */
    static final AdminSettingDataContainer getAdminSettingData_aroundBody102(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        // RestErrorAspect receives the join point of the three-segment read, which carries all
        // four arguments.
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = parentComponent;
            closureArgs[2] = compName;
            closureArgs[3] = parentCompValue;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure101(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Reads all the settings defined for a component; the query parameters are passed on to the service.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody104(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        // Request logic for grid data. It builds the header before reading the query map, so no
        // query is refused. Global space is left unset here, while
        // getLocalSettingsDataCollection_aroundBody224 sets it to false and otherwise makes the
        // same call.
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        // Passwords are not returned to REST callers
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));
        AdminComponentGridData dataCollection = resource.getAdminSettingsService()
                .getAdminSettingDataCollection(compName, header, queryParameters);
        return dataCollection;
    }

    /**
     * Runs getSettingsDataCollection inside the Rx instance transaction.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody106(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        // Closure: resource, compName, uriInfo, join point. The result is cast to
        // AdminComponentGridData.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[4];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = uriInfo;
        closureArgs[3] = joinPoint;
        return (AdminComponentGridData) aspect.manageRxInstanceTransaction(
                new AdminSettingsResource$AjcClosure105(closureArgs).linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to getSettingsDataCollection.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody108(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        // Uses getSettingsDataCollectionAnnotation, found by the String, UriInfo parameter list of
        // getSettingsDataCollection.
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure107(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getSettingsDataCollectionAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getSettingsDataCollection", String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                getSettingsDataCollectionAnnotation = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces getSettingsDataCollection and wraps its errors for REST.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody110(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        // Failures reach RestErrorAspect with this endpoint's join point before they are rethrown.
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            return (AdminComponentGridData) aspect.monitor(new AdminSettingsResource$AjcClosure109(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Reads all the settings defined for a component below the given parent owner key; the query parameters are
     * passed on to the service.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody112(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        // parentOwnerKey sits between compName and the header in the service call, with the query
        // map last. RETURN_PASSWORD is set to false first, and no query string is refused.
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        // Passwords are not returned to REST callers
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));
        AdminComponentGridData dataCollection = resource.getAdminSettingsService()
                .getAdminSettingDataCollection(compName, parentOwnerKey, header, queryParameters);
        return dataCollection;
    }

    /**
     * Runs getSettingsDataCollection with a parent owner key inside the Rx instance transaction.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody114(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        // Five closure values: resource, compName, parentOwnerKey, uriInfo, join point.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = parentOwnerKey;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (AdminComponentGridData) aspect.manageRxInstanceTransaction(
                new AdminSettingsResource$AjcClosure113(closureArgs).linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to getSettingsDataCollection with a parent owner key.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody116(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        // Uses getSettingsDataCollectionWithParentAnnotation, which is kept apart from the
        // one-segment overload's field so each overload keeps the annotation declared on it.
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure115(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getSettingsDataCollectionWithParentAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getSettingsDataCollection", String.class, String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                getSettingsDataCollectionWithParentAnnotation = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces getSettingsDataCollection with a parent owner key and wraps its errors for REST.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody118(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        // RestErrorAspect receives this overload's join point, so the arguments it sees include
        // parentOwnerKey.
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (AdminComponentGridData) aspect.monitor(new AdminSettingsResource$AjcClosure117(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Returns the metadata of a component setting definition.
     */
    static final AdminSettingMetaData getAdminSettingMetaData_aroundBody120(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        // Request logic for metadata. It refuses query strings and returns the result of
        // getAdminSettingMetaData for compName. getLocalAdminSettingMetaData_aroundBody240 calls
        // the same service method but sets global space and RETURN_PASSWORD to false.
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        AdminSettingMetaData settingMetaData = resource.getAdminSettingsService()
                .getAdminSettingMetaData(compName, header);
        return settingMetaData;
    }

    /**
     * Runs getAdminSettingMetaData inside the Rx instance transaction.
     */
    static final AdminSettingMetaData getAdminSettingMetaData_aroundBody122(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        // Closure values: resource, compName, uriInfo, join point. Nothing is caught.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[4];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = uriInfo;
        closureArgs[3] = joinPoint;
        return (AdminSettingMetaData) aspect.manageRxInstanceTransaction(
                new AdminSettingsResource$AjcClosure121(closureArgs).linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for getAdminSettingMetaData, using the annotation cached in ajc$anno$15
     * and found by String, UriInfo.
     */
    static final AdminSettingMetaData getAdminSettingMetaData_aroundBody124(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure123(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$15;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getAdminSettingMetaData", String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$15 = annotation;
            }
            return (AdminSettingMetaData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Tracing layer for getAdminSettingMetaData. Failures go to RestErrorAspect with this
     * endpoint's join point and are then rethrown.
     */
    static final AdminSettingMetaData getAdminSettingMetaData_aroundBody126(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            return (AdminSettingMetaData) aspect.monitor(new AdminSettingsResource$AjcClosure125(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the top-level create. It creates settings through createComponentSettings
     * with null as the parent owner key, the top-level form of the same call the two-segment POST
     * makes. For POST component-settings/Foo returning key K7, the 201 Location ends in
     * component-settings/Foo/K7.
     */
    static final Response post_aroundBody128(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        String ownerKeyValue = resource.getAdminSettingsService()
                .createComponentSettings(compName, null, settingData, header);
        // A null owner key from the service makes UriBuilder.path throw IllegalArgumentException
        // here, after the service call has returned.
        URI uri = uriInfo.getAbsolutePathBuilder().path(ownerKeyValue).build();
        return Response.created(uri).build();
    }

    /**
     * Transaction layer for the top-level create. Five closure values, with the validated array
     * passed by reference.
     */
    static final Response post_aroundBody130(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = settingData;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure129(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for the top-level create. It matches post(String, AdminSettingData[],
     * UriInfo) and caches the result in ajc$anno$16.
     */
    static final Response post_aroundBody132(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = settingData;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure131(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$16;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("post", String.class, AdminSettingData[].class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$16 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Tracing layer for the top-level create. Failures reach RestErrorAspect with this endpoint's
     * join point.
     */
    static final Response post_aroundBody134(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = settingData;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure133(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the create under a parent. It works like the top-level create, but the
     * path's parentOwnerKey takes the place of null. For POST component-settings/Foo/P1 returning
     * K2, the Location ends in component-settings/Foo/P1/K2.
     */
    static final Response post_aroundBody136(AdminSettingsResource resource,
            String compName, String parentOwnerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        String ownerKeyValue = resource.getAdminSettingsService()
                .createComponentSettings(compName, parentOwnerKey, settingData, header);
        URI uri = uriInfo.getAbsolutePathBuilder().path(ownerKeyValue).build();
        return Response.created(uri).build();
    }

    /**
     * Six closure values: resource, compName, parentOwnerKey, settingData, uriInfo, join point.
     */
    static final Response post_aroundBody138(AdminSettingsResource resource,
            String compName, String parentOwnerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[6];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = parentOwnerKey;
        closureArgs[3] = settingData;
        closureArgs[4] = uriInfo;
        closureArgs[5] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure137(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches post(String, String, AdminSettingData[], UriInfo) and caches the result in
     * ajc$anno$17.
     */
    static final Response post_aroundBody140(AdminSettingsResource resource,
            String compName, String parentOwnerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure139(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$17;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("post", String.class, String.class, AdminSettingData[].class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$17 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this overload's join point and are then rethrown.
     */
    static final Response post_aroundBody142(AdminSettingsResource resource,
            String compName, String parentOwnerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure141(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the settings update. It refuses query strings, updates with a header whose
     * global space is unset, and answers 200 OK with no entity. updateLocalComponent_aroundBody264
     * makes the same service call with global space false and no query check.
     */
    static final Response put_aroundBody144(AdminSettingsResource resource,
            String compName, String ownerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        resource.getAdminSettingsService().updateComponentSettings(compName, ownerKey, settingData, header);
        return Response.ok().build();
    }

    /**
     * Six closure values in parameter order, with the join point last.
     */
    static final Response put_aroundBody146(AdminSettingsResource resource,
            String compName, String ownerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[6];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = ownerKey;
        closureArgs[3] = settingData;
        closureArgs[4] = uriInfo;
        closureArgs[5] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure145(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches put(String, String, AdminSettingData[], UriInfo) and caches the result in
     * ajc$anno$18.
     */
    static final Response put_aroundBody148(AdminSettingsResource resource,
            String compName, String ownerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure147(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$18;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("put", String.class, String.class, AdminSettingData[].class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$18 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point before being rethrown.
     */
    static final Response put_aroundBody150(AdminSettingsResource resource,
            String compName, String ownerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure149(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the settings delete. It refuses query strings, deletes the settings for
     * compName and ownerKey with a header whose global space is unset, and answers 200 OK with no
     * entity.
     */
    static final Response delete_aroundBody152(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        resource.getAdminSettingsService().deleteComponentSettings(compName, ownerKey, header);
        return Response.ok().build();
    }

    /**
     * Five closure values: resource, compName, ownerKey, uriInfo, join point.
     */
    static final Response delete_aroundBody154(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = ownerKey;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure153(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches delete(String, String, UriInfo) and caches the result in ajc$anno$19, which the
     * public delete also uses.
     */
    static final Response delete_aroundBody156(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure155(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$19;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("delete", String.class, String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$19 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point and are then rethrown through
     * rethrow$.
     */
    static final Response delete_aroundBody158(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure157(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for reading a definition. It refuses query strings and returns the service's
     * AdminComponentDefinition for compName. Global space and RETURN_PASSWORD are not touched.
     */
    static final AdminComponentDefinition getComponentDefinition_aroundBody160(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        return resource.getAdminSettingsService().getComponentDefinition(compName, header);
    }

    /**
     * Four closure values. The result is cast to AdminComponentDefinition.
     */
    static final AdminComponentDefinition getComponentDefinition_aroundBody162(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[4];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = uriInfo;
        closureArgs[3] = joinPoint;
        return (AdminComponentDefinition) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure161(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Uses ajc$anno$20, the annotation that carries the SubAdministrator level and
     * promoteStructAdmin.
     */
    static final AdminComponentDefinition getComponentDefinition_aroundBody164(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure163(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$20;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getComponentDefinition", String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$20 = annotation;
            }
            return (AdminComponentDefinition) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point before they are rethrown.
     */
    static final AdminComponentDefinition getComponentDefinition_aroundBody166(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            return (AdminComponentDefinition) aspect.monitor(new AdminSettingsResource$AjcClosure165(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for creating a definition. It refuses query strings, creates the definition,
     * then builds the 201 Location from the definition's own component name; a definition named
     * Bar posted to component gets a Location ending in component/Bar. A null name makes
     * UriBuilder.path throw IllegalArgumentException after the service call has returned.
     */
    static final Response createComponentDefinition_aroundBody168(AdminSettingsResource resource,
            AdminComponentDefinition adminComponentDefinition, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        resource.getAdminSettingsService().createComponentDefinition(adminComponentDefinition, header);
        URI uri = uriInfo.getAbsolutePathBuilder().path(adminComponentDefinition.getComponentName()).build();
        return Response.created(uri).build();
    }

    /**
     * Four closure values: resource, the definition, uriInfo, join point.
     */
    static final Response createComponentDefinition_aroundBody170(AdminSettingsResource resource,
            AdminComponentDefinition adminComponentDefinition, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[4];
        closureArgs[0] = resource;
        closureArgs[1] = adminComponentDefinition;
        closureArgs[2] = uriInfo;
        closureArgs[3] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure169(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches createComponentDefinition(AdminComponentDefinition, UriInfo) and caches the result
     * in ajc$anno$21.
     */
    static final Response createComponentDefinition_aroundBody172(AdminSettingsResource resource,
            AdminComponentDefinition adminComponentDefinition, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = adminComponentDefinition;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure171(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$21;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("createComponentDefinition", AdminComponentDefinition.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$21 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point and are then rethrown.
     */
    static final Response createComponentDefinition_aroundBody174(AdminSettingsResource resource,
            AdminComponentDefinition adminComponentDefinition, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = adminComponentDefinition;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure173(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for updating a definition. It refuses query strings, passes compName and the
     * definition to updateComponentDefinition, and answers 200 OK with no entity.
     */
    static final Response updateComponentDefinition_aroundBody176(AdminSettingsResource resource,
            String compName, AdminComponentDefinition adminComponentDefinition, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        resource.getAdminSettingsService().updateComponentDefinition(compName, adminComponentDefinition, header);
        return Response.ok().build();
    }

    /**
     * Five closure values: resource, compName, the definition, uriInfo, join point.
     */
    static final Response updateComponentDefinition_aroundBody178(AdminSettingsResource resource,
            String compName, AdminComponentDefinition adminComponentDefinition, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = adminComponentDefinition;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure177(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches updateComponentDefinition(String, AdminComponentDefinition, UriInfo) and caches the
     * result in ajc$anno$22.
     */
    static final Response updateComponentDefinition_aroundBody180(AdminSettingsResource resource,
            String compName, AdminComponentDefinition adminComponentDefinition, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = adminComponentDefinition;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure179(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$22;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("updateComponentDefinition", String.class, AdminComponentDefinition.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$22 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point before being rethrown.
     */
    static final Response updateComponentDefinition_aroundBody182(AdminSettingsResource resource,
            String compName, AdminComponentDefinition adminComponentDefinition, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = adminComponentDefinition;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure181(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for deleting a definition. It refuses query strings, deletes the definition
     * named by compName, and answers 200 OK with no entity.
     */
    static final Response deleteComponentDefinition_aroundBody184(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        resource.getAdminSettingsService().deleteComponentDefinition(compName, header);
        return Response.ok().build();
    }

    /**
     * Four closure values: resource, compName, uriInfo, join point.
     */
    static final Response deleteComponentDefinition_aroundBody186(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[4];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = uriInfo;
        closureArgs[3] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure185(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches deleteComponentDefinition(String, UriInfo) and caches the result in ajc$anno$23.
     */
    static final Response deleteComponentDefinition_aroundBody188(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure187(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$23;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("deleteComponentDefinition", String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$23 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point and are then rethrown.
     */
    static final Response deleteComponentDefinition_aroundBody190(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure189(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the local navigation menu. It refuses query strings and calls
     * getAdminNavigation with an English header, the bundle scope and global space false.
     */
    static final AdminNavigation getLocalNavigationData_aroundBody192(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        return resource.getAdminSettingsService().getAdminNavigation(header);
    }

    /**
     * Three closure values: resource, uriInfo, join point.
     */
    static final AdminNavigation getLocalNavigationData_aroundBody194(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[3];
        closureArgs[0] = resource;
        closureArgs[1] = uriInfo;
        closureArgs[2] = joinPoint;
        return (AdminNavigation) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure193(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches getLocalNavigationData(UriInfo) and caches the result in ajc$anno$24.
     */
    static final AdminNavigation getLocalNavigationData_aroundBody196(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = resource;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure195(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$24;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getLocalNavigationData", UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$24 = annotation;
            }
            return (AdminNavigation) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point before they are rethrown.
     */
    static final AdminNavigation getLocalNavigationData_aroundBody198(AdminSettingsResource resource,
            UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = resource;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            return (AdminNavigation) aspect.monitor(new AdminSettingsResource$AjcClosure197(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the local one-segment read. It is the same as the non-local one-segment
     * read except that global space is false; query strings are refused and RETURN_PASSWORD is set
     * to false.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody200(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
        return resource.getAdminSettingsService().getAdminSettingData(compName, header);
    }

    /**
     * Four closure values. The result is cast to AdminSettingDataContainer.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody202(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[4];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = uriInfo;
        closureArgs[3] = joinPoint;
        return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure201(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches getLocalAdminSettingData(String, UriInfo) and caches the result in ajc$anno$25.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody204(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure203(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$25;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getLocalAdminSettingData", String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$25 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point and are then rethrown.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody206(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure205(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the local value read. compName and compValue go to the same service
     * overload as in the non-local value read, with global space false.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody208(AdminSettingsResource resource,
            String compName, String compValue, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
        return resource.getAdminSettingsService().getAdminSettingData(compName, compValue, header);
    }

    /**
     * Five closure values: resource, compName, compValue, uriInfo, join point.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody210(AdminSettingsResource resource,
            String compName, String compValue, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = compValue;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure209(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches getLocalAdminSettingData(String, String, UriInfo) and caches the result in
     * ajc$anno$26.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody212(AdminSettingsResource resource,
            String compName, String compValue, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure211(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$26;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getLocalAdminSettingData", String.class, String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$26 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point before being rethrown.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody214(AdminSettingsResource resource,
            String compName, String compValue, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure213(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the local parent read. It refuses query strings, sets RETURN_PASSWORD to
     * false, and passes the three path values to the service in path order with global space
     * false.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody216(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
        return resource.getAdminSettingsService().getAdminSettingData(parentComponent, compName, parentCompValue, header);
    }

    /**
     * Six closure values in parameter order, with the join point last.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody218(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[6];
        closureArgs[0] = resource;
        closureArgs[1] = parentComponent;
        closureArgs[2] = compName;
        closureArgs[3] = parentCompValue;
        closureArgs[4] = uriInfo;
        closureArgs[5] = joinPoint;
        return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure217(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches getLocalAdminSettingData(String, String, String, UriInfo) and caches the result in
     * ajc$anno$27.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody220(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = parentComponent;
            closureArgs[2] = compName;
            closureArgs[3] = parentCompValue;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure219(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$27;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getLocalAdminSettingData", String.class, String.class, String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$27 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point and are then rethrown.
     */
    static final AdminSettingDataContainer getLocalAdminSettingData_aroundBody222(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = parentComponent;
            closureArgs[2] = compName;
            closureArgs[3] = parentCompValue;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure221(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for local grid data. There is no query check. The map is read inline and
     * passed last to getAdminSettingDataCollection, with global space and RETURN_PASSWORD both set
     * to false.
     */
    static final AdminComponentGridData getLocalSettingsDataCollection_aroundBody224(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
        return resource.getAdminSettingsService().getAdminSettingDataCollection(compName, header, uriInfo.getQueryParameters());
    }

    /**
     * Four closure values. The result is cast to AdminComponentGridData.
     */
    static final AdminComponentGridData getLocalSettingsDataCollection_aroundBody226(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[4];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = uriInfo;
        closureArgs[3] = joinPoint;
        return (AdminComponentGridData) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure225(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches getLocalSettingsDataCollection(String, UriInfo) and caches the result in
     * ajc$anno$28.
     */
    static final AdminComponentGridData getLocalSettingsDataCollection_aroundBody228(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure227(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$28;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getLocalSettingsDataCollection", String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$28 = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point before they are rethrown.
     */
    static final AdminComponentGridData getLocalSettingsDataCollection_aroundBody230(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            return (AdminComponentGridData) aspect.monitor(new AdminSettingsResource$AjcClosure229(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for local grid data under a parent. It uses the parent-owner-key form of the
     * grid read, with global space false and the query map passed last.
     */
    static final AdminComponentGridData getLocalSettingsDataCollection_aroundBody232(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
        return resource.getAdminSettingsService().getAdminSettingDataCollection(compName, parentOwnerKey, header, uriInfo.getQueryParameters());
    }

    /**
     * Five closure values: resource, compName, parentOwnerKey, uriInfo, join point.
     */
    static final AdminComponentGridData getLocalSettingsDataCollection_aroundBody234(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = parentOwnerKey;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (AdminComponentGridData) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure233(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches getLocalSettingsDataCollection(String, String, UriInfo) and caches the result in
     * ajc$anno$29.
     */
    static final AdminComponentGridData getLocalSettingsDataCollection_aroundBody236(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure235(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$29;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getLocalSettingsDataCollection", String.class, String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$29 = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point and are then rethrown.
     */
    static final AdminComponentGridData getLocalSettingsDataCollection_aroundBody238(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (AdminComponentGridData) aspect.monitor(new AdminSettingsResource$AjcClosure237(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for local metadata. It refuses query strings, builds an English header with
     * global space false, sets RETURN_PASSWORD to false, and returns the result of
     * getAdminSettingMetaData for compName.
     */
    static final AdminSettingMetaData getLocalAdminSettingMetaData_aroundBody240(AdminSettingsResource resource,
            String compName, UriInfo info, JoinPoint joinPoint) {
        Map<String, List<String>> params = info.getQueryParameters();
        if (params.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);

        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));
        AdminSettingsService settingService = resource.getAdminSettingsService();
        return settingService.getAdminSettingMetaData(compName, header);
    }

    /**
     * Four closure values: resource, compName, uriInfo, join point.
     */
    static final AdminSettingMetaData getLocalAdminSettingMetaData_aroundBody242(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[4];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = uriInfo;
        closureArgs[3] = joinPoint;
        return (AdminSettingMetaData) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure241(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches getLocalAdminSettingMetaData(String, UriInfo) and caches the result in ajc$anno$30.
     */
    static final AdminSettingMetaData getLocalAdminSettingMetaData_aroundBody244(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure243(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$30;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getLocalAdminSettingMetaData", String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$30 = annotation;
            }
            return (AdminSettingMetaData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point before being rethrown.
     */
    static final AdminSettingMetaData getLocalAdminSettingMetaData_aroundBody246(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            return (AdminSettingMetaData) aspect.monitor(new AdminSettingsResource$AjcClosure245(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the local create. There is no query check. It creates settings with null
     * as the parent owner key and global space false. The owner key returned by the service is not
     * read, and the 201 Location is built from the request path instead.
     */
    static final Response createLocalComponent_aroundBody248(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingsData, UriInfo info, JoinPoint joinPoint) {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        AdminSettingsService settingService = resource.getAdminSettingsService();
        settingService.createComponentSettings(compName, null, settingsData, header);
        // URI.resolve with an absolute path like / keeps the scheme and authority and replaces the
        // whole path, so the Location is the server root with no query or fragment.
        URI uri = info.getAbsolutePath().resolve("/");
        return Response.created(uri).build();
    }

    /**
     * Five closure values, with the array passed by reference.
     */
    static final Response createLocalComponent_aroundBody250(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = settingData;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure249(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches createLocalComponent(String, AdminSettingData[], UriInfo) and caches the result in
     * ajc$anno$31.
     */
    static final Response createLocalComponent_aroundBody252(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = settingData;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure251(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$31;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("createLocalComponent", String.class, AdminSettingData[].class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$31 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point and are then rethrown.
     */
    static final Response createLocalComponent_aroundBody254(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = settingData;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure253(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the local create under a parent. It works like the one-segment local
     * create but passes the path's parentOwnerKey. The Location is again the server root /, not
     * the new entry.
     */
    static final Response createLocalComponent_aroundBody256(AdminSettingsResource resource,
            String compName, String parentOwnerKey, AdminSettingData[] settingsData, UriInfo info, JoinPoint joinPoint) {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        AdminSettingsService settingService = resource.getAdminSettingsService();
        settingService.createComponentSettings(compName, parentOwnerKey, settingsData, header);
        URI uri = info.getAbsolutePath().resolve("/");
        return Response.created(uri).build();
    }

    /**
     * Six closure values: resource, compName, parentOwnerKey, settingData, uriInfo, join point.
     */
    static final Response createLocalComponent_aroundBody258(AdminSettingsResource resource,
            String compName, String parentOwnerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[6];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = parentOwnerKey;
        closureArgs[3] = settingData;
        closureArgs[4] = uriInfo;
        closureArgs[5] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure257(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches createLocalComponent(String, String, AdminSettingData[], UriInfo) and caches the
     * result in ajc$anno$32.
     */
    static final Response createLocalComponent_aroundBody260(AdminSettingsResource resource,
            String compName, String parentOwnerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure259(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$32;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("createLocalComponent", String.class, String.class, AdminSettingData[].class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$32 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point before being rethrown.
     */
    static final Response createLocalComponent_aroundBody262(AdminSettingsResource resource,
            String compName, String parentOwnerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure261(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the local update. There is no query check. It updates through
     * updateComponentSettings with global space false.
     */
    static final Response updateLocalComponent_aroundBody264(AdminSettingsResource resource,
            String compName, String ownerKey, AdminSettingData[] settingsData, UriInfo info, JoinPoint joinPoint) {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        AdminSettingsService settingService = resource.getAdminSettingsService();
        settingService.updateComponentSettings(compName, ownerKey, settingsData, header);
        URI uri = info.getAbsolutePath().resolve("/");
        // Response.ok(uri) sends the root URI, built as in the local creates, as the 200 entity
        // rather than as a header.
        return Response.ok(uri).build();
    }

    /**
     * Six closure values in parameter order, with the join point last.
     */
    static final Response updateLocalComponent_aroundBody266(AdminSettingsResource resource,
            String compName, String ownerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[6];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = ownerKey;
        closureArgs[3] = settingData;
        closureArgs[4] = uriInfo;
        closureArgs[5] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure265(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches updateLocalComponent(String, String, AdminSettingData[], UriInfo) and caches the
     * result in ajc$anno$33.
     */
    static final Response updateLocalComponent_aroundBody268(AdminSettingsResource resource,
            String compName, String ownerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure267(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$33;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("updateLocalComponent", String.class, String.class, AdminSettingData[].class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$33 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Failures reach RestErrorAspect with this endpoint's join point and are then rethrown.
     */
    static final Response updateLocalComponent_aroundBody270(AdminSettingsResource resource,
            String compName, String ownerKey, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure269(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Request logic for the local delete. There is no query check. It deletes through
     * deleteComponentSettings with global space false and, like the local update, answers 200 with
     * the root URI as the entity.
     */
    static final Response deleteLocalComponent_aroundBody272(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo info, JoinPoint joinPoint) {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        header.setGlobalSpace(Boolean.FALSE);
        AdminSettingsService settingService = resource.getAdminSettingsService();
        settingService.deleteComponentSettings(compName, ownerKey, header);

        URI uri = info.getAbsolutePath().resolve("/");
        return Response.ok(uri).build();
    }

    /**
     * Five closure values: resource, compName, ownerKey, uriInfo, join point.
     */
    static final Response deleteLocalComponent_aroundBody274(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = ownerKey;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure273(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for deleteLocalComponent, the last endpoint; its cache ajc$anno$34 is
     * shared with the public method.
     */
    static final Response deleteLocalComponent_aroundBody276(AdminSettingsResource resource, String compName,
            String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint closureJoinPoint = new AdminSettingsResource$AjcClosure275(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            // the access control annotation is looked up once and cached
            Annotation annotation = ajc$anno$34;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("deleteLocalComponent", String.class, String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$34 = annotation;
            }
            return (Response) aspect.monitorMethod(closureJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Tracing layer for deleteLocalComponent. Failures reach RestErrorAspect with this endpoint's
     * join point before being rethrown.
     */
    static final Response deleteLocalComponent_aroundBody278(AdminSettingsResource resource, String compName,
            String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure277(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Assigns every ajc$tjp_N as a method-execution description of one endpoint. The assignments
     * run in string order of the field names (0, 1, 10, 11 and so on), not endpoint order. This
     * makes no difference, because each field is independent and all are set before the class
     * finishes initialising.
     */
    private static void ajc$preClinit() {
        // The Factory is tied to this class and its source file name, and every makeSJP call below
        // describes a method on AdminSettingsResource.
        Factory factory = new Factory("AdminSettingsResource.java", AdminSettingsResource.class);
        // Each signature gives the method name, the declaring type, colon-separated parameter
        // types and parameter names that must pair up one to one, an empty exception list, and the
        // return type.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getNavigationData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "javax.ws.rs.core.UriInfo", "uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminNavigation"), 80);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUserPreferenceComponents",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "javax.ws.rs.core.UriInfo", "uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminNavigationComponent"), 106);
        // Array parameters are written in JVM descriptor form: [L, then the element class, then a
        // semicolon. A changed parameter type on an endpoint must be written the same way here.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateAdminSettingUserPreferenceData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:compValue:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 382);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteUserPreferenceComponentSettings",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:ownerKey:uriInfo", "",
                "javax.ws.rs.core.Response"), 411);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo",
                "parentComponent:compName:parentCompValue:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 444);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSettingsDataCollection",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData"), 476);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSettingsDataCollection",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:parentOwnerKey:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData"), 505);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingMetaData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData"), 531);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 561);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:parentOwnerKey:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 595);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:ownerKey:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 631);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:ownerKey:uriInfo", "",
                "javax.ws.rs.core.Response"), 662);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getComponents", "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "javax.ws.rs.core.UriInfo", "uriInfo", "", "java.util.List"), 131);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getComponentDefinition",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition"), 690);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createComponentDefinition",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition:javax.ws.rs.core.UriInfo",
                "adminComponentDefinition:uriInfo", "", "javax.ws.rs.core.Response"), 718);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateComponentDefinition",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition:javax.ws.rs.core.UriInfo",
                "compName:adminComponentDefinition:uriInfo", "", "javax.ws.rs.core.Response"), 749);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteComponentDefinition",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "javax.ws.rs.core.Response"), 777);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalNavigationData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "javax.ws.rs.core.UriInfo", "uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminNavigation"), 804);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 833);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:compValue:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 864);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo",
                "parentComponent:compName:parentCompValue:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 895);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalSettingsDataCollection",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData"), 924);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalSettingsDataCollection",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:parentOwnerKey:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData"), 951);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 169);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalAdminSettingMetaData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData"), 979);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createLocalComponent",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 1008);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createLocalComponent",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:parentOwnerKey:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 1038);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateLocalComponent",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:ownerKey:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 1070);
        ajc$tjp_34 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteLocalComponent",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:ownerKey:uriInfo", "",
                "javax.ws.rs.core.Response"), 1098);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:compValue:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 202);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingUserPreferenceMetaData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData"), 231);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingUserPreferenceData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 262);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingUserPreferenceData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:compValue:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 289);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingUserPreferenceDataCollection",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData"), 320);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createUserPreferenceComponentSettings",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 349);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is unchecked because
        // of erasure, so the original throwable, checked or not, leaves unchanged. No value is
        // ever returned; callers write throw rethrow$(e) so that their own bodies end in a throw.
        throw (T) thrown;
    }
}
