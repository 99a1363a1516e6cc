/*
 * Serves REST create, read, update and delete calls for roles, plus a list of a role's users,
 * under /rx/application/role, handing the work to a RoleService got from ServiceLocator. Each
 * public endpoint builds an AspectJ join point and passes a closure over its arguments, with its
 * AccessControlledMethod annotation, to DesignCallAspect. Static helper methods each hand a
 * closure over the same arguments to one aspect: ApiTracerAspect (with RestErrorAspect on
 * failure), AccessControlAspect, or TransactionMangerAspect. The static body methods hold the
 * endpoint logic. Join point static parts and annotation caches are static fields shared by all
 * instances and requests.
 */
package com.zaldetra.arsys.rx.application.role;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.LicensingLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.arsys.rx.services.role.RoleService;
import com.zaldetra.arsys.rx.services.role.domain.Role;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each endpoint's path below is appended to this base, so the Location built in post_aroundBody8
 * lands on the same /{applicationName}/{roleName} template that get, put and delete serve.
 */
@Path("/rx/application/role")
public class RoleResource implements RestfulResource {
    /**
     * Holds only the last service handed out by getRoleService; nothing else in the class reads it
     * directly.
     */
    private RoleService roleService;

    static {
        // Must run before any endpoint, since every endpoint passes a static part from
        // initJoinPoints to Factory.makeJP; a null static part there would break the call.
        initJoinPoints();
    }

    public RoleResource() {
    }

    /**
     * Asks ServiceLocator again on every call rather than reusing the field, so callers always get
     * whatever the locator currently returns.
     */
    public RoleService getRoleService() {
        this.roleService = ServiceLocator.getRoleService();
        return this.roleService;
    }

    /**
     * Read endpoint for one role; any not-found error is tied to code 1 through RxRestError, and
     * ValidUser authorization is enough here.
     */
    @GET
    @Path("/{applicationName}/{roleName}")
    @Produces({"application/json"})
    @RxInstanceTransactional(
        readOnly = false
    )
    @AccessControlledMethod(
        authorization = AuthorizationLevel.ValidUser,
        allowOperationInServerGroup = true,
        licensing = LicensingLevel.Application,
        checkSchemaForSpecialAccess = true
    )
    @RxRestError(
        notFoundErrorCode = 1
    )
    public Role get(@Context UriInfo uriInfo, @PathParam("applicationName") String applicationName, @PathParam("roleName") String roleName) {
        try {
            // Packs the three request arguments into an array because makeJP's shorter overloads
            // take at most two arguments.
            JoinPoint joinPoint = Factory.makeJP(getJoinPoint, this, this, new Object[]{uriInfo, applicationName, roleName});
            DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
            // The closure carries this instance, the arguments and the join point in the same
            // order the static body methods expect them, so the aspect can resume the call.
            ProceedingJoinPoint closure = new RoleResource$AjcClosure7(new Object[]{this, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessControl;
            // The annotation is looked up once and cached in a static field; two concurrent first
            // requests may both look it up, but each stores the annotation of the same method.
            if (annotation == null) {
                // getDeclaredMethod needs the exact parameter types, so changing get's signature
                // without changing this list makes it throw NoSuchMethodException, which the catch
                // below rethrows.
                annotation = RoleResource.class.getDeclaredMethod("get", new Class[]{UriInfo.class, String.class, String.class}).getAnnotation(AccessControlledMethod.class);
                getAccessControl = annotation;
            }
            // Whatever the aspect returns is cast to Role; a value of another type would fail here
            // with ClassCastException.
            return (Role) designCallAspect.monitorMethod(closure, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            // Every failure, checked or not, leaves the method unchanged in type through
            // sneakyThrow, so the JAX-RS layer sees the original exception.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Creation endpoint; unlike the others it needs Administrator authorization and takes the role
     * from the JSON body, with no path parameters.
     */
    @POST
    @Consumes({"application/json"})
    @RxInstanceTransactional(
        readOnly = false
    )
    @AccessControlledMethod(
        authorization = AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true,
        licensing = LicensingLevel.Application,
        checkSchemaForSpecialAccess = true
    )
    public Response post(@Context UriInfo uriInfo, Role role) {
        try {
            // With only two arguments, the two-argument makeJP overload is used, so no array is
            // built.
            JoinPoint joinPoint = Factory.makeJP(postJoinPoint, this, this, uriInfo, role);
            DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
            ProceedingJoinPoint closure = new RoleResource$AjcClosure15(new Object[]{this, uriInfo, role, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessControl;
            if (annotation == null) {
                // Parameter types here must match post's declaration exactly, or the lookup fails
                // on the first request.
                annotation = RoleResource.class.getDeclaredMethod("post", new Class[]{UriInfo.class, Role.class}).getAnnotation(AccessControlledMethod.class);
                postAccessControl = annotation;
            }
            // The Response returned is the 201 Created built in post_aroundBody8 when the chain
            // completes.
            return (Response) designCallAspect.monitorMethod(closure, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Update endpoint: the path names pick the role to change while the body carries its new
     * content.
     */
    @PUT
    @Path("/{applicationName}/{roleName}")
    @Consumes({"application/json"})
    @RxInstanceTransactional(
        readOnly = false
    )
    @AccessControlledMethod(
        authorization = AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true,
        licensing = LicensingLevel.Application,
        checkSchemaForSpecialAccess = true
    )
    @RxRestError(
        notFoundErrorCode = 1
    )
    public Response put(@Context UriInfo uriInfo, @PathParam("applicationName") String applicationName, @PathParam("roleName") String roleName, Role role) {
        try {
            // Argument order here must match put_aroundBody16's parameter order, since the closure
            // arrays are read positionally.
            JoinPoint joinPoint = Factory.makeJP(putJoinPoint, this, this, new Object[]{uriInfo, applicationName, roleName, role});
            DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
            ProceedingJoinPoint closure = new RoleResource$AjcClosure23(new Object[]{this, uriInfo, applicationName, roleName, role, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessControl;
            if (annotation == null) {
                annotation = RoleResource.class.getDeclaredMethod("put", new Class[]{UriInfo.class, String.class, String.class, Role.class}).getAnnotation(AccessControlledMethod.class);
                putAccessControl = annotation;
            }
            // Returns the plain 200 Response from put_aroundBody16 once the chain completes.
            return (Response) designCallAspect.monitorMethod(closure, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Delete endpoint, Administrator only, identified by application and role name in the path.
     */
    @DELETE
    @Path("/{applicationName}/{roleName}")
    @Produces({"application/json"})
    @RxInstanceTransactional(
        readOnly = false
    )
    @AccessControlledMethod(
        authorization = AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true,
        licensing = LicensingLevel.Application,
        checkSchemaForSpecialAccess = true
    )
    @RxRestError(
        notFoundErrorCode = 1
    )
    public Response delete(@Context UriInfo uriInfo, @PathParam("applicationName") String applicationName, @PathParam("roleName") String roleName) {
        try {
            // The join point records the same three arguments the closure below carries.
            JoinPoint joinPoint = Factory.makeJP(deleteJoinPoint, this, this, new Object[]{uriInfo, applicationName, roleName});
            DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
            ProceedingJoinPoint closure = new RoleResource$AjcClosure31(new Object[]{this, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessControl;
            if (annotation == null) {
                annotation = RoleResource.class.getDeclaredMethod("delete", new Class[]{UriInfo.class, String.class, String.class}).getAnnotation(AccessControlledMethod.class);
                deleteAccessControl = annotation;
            }
            return (Response) designCallAspect.monitorMethod(closure, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lists the users of a role; the extra users segment keeps this path from clashing with get's
     * two-segment template.
     */
    @GET
    @Path("/users/{applicationName}/{roleName}")
    @Produces({"application/json"})
    @RxInstanceTransactional(
        readOnly = false
    )
    @AccessControlledMethod(
        authorization = AuthorizationLevel.ValidUser,
        allowOperationInServerGroup = true,
        licensing = LicensingLevel.Application,
        checkSchemaForSpecialAccess = true
    )
    @RxRestError(
        notFoundErrorCode = 1
    )
    public List<RecordInstance> getUsers(@Context UriInfo uriInfo, @PathParam("applicationName") String applicationName, @PathParam("roleName") String roleName) {
        try {
            // Built from getUsersJoinPoint, whose signature in initJoinPoints declares a
            // java.util.List return.
            JoinPoint joinPoint = Factory.makeJP(getUsersJoinPoint, this, this, new Object[]{uriInfo, applicationName, roleName});
            DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
            ProceedingJoinPoint closure = new RoleResource$AjcClosure39(new Object[]{this, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = getUsersAccessControl;
            if (annotation == null) {
                annotation = RoleResource.class.getDeclaredMethod("getUsers", new Class[]{UriInfo.class, String.class, String.class}).getAnnotation(AccessControlledMethod.class);
                getUsersAccessControl = annotation;
            }
            // The raw List cast is unchecked, so element types are not verified here.
            return (List) designCallAspect.monitorMethod(closure, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Endpoint logic for get: reject any query string, then look the role up by application and
     * role name.
     */
    static final Role get_aroundBody0(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        // Any query parameter at all is refused, e.g. ?expand=true gives a map of size 1, so the
        // request fails with RxException before the service is called.
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        // Whatever getRole returns, including null, is passed back unchanged to the aspects above.
        Role returnRole = resource.getRoleService().getRole(applicationName,roleName);
        return returnRole;
    }

    /**
     * Runs the get logic inside TransactionMangerAspect.manageRxInstanceTransaction, which
     * receives the closure and returns the result as Object.
     */
    static final Role get_aroundBody2(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        Object object = TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(new RoleResource$AjcClosure1(new Object[]{resource, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648));
        return (Role) object;
    }

    /**
     * Passes the get call through AccessControlAspect together with the cached
     * AccessControlledMethod annotation of get.
     */
    static final Role get_aroundBody4(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        try {
            AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
            Annotation annotation = getAccessControl;
            if (annotation == null) {
                // Fills the same static cache as the public get method, so whichever runs first
                // does the lookup for both.
                annotation = RoleResource.class.getDeclaredMethod("get", new  Class[]{UriInfo.class, String.class, String.class}).getAnnotation(AccessControlledMethod.class);
                getAccessControl = annotation;
            }
            // The aspect gets the closure and the annotation; its return value is the Role handed
            // back up the chain.
            Object object = accessControlAspect.monitorMethod(new RoleResource$AjcClosure3(new Object[]{resource, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648), (AccessControlledMethod)annotation);
            return (Role) object;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the get call under ApiTracerAspect.monitor and sends any failure to RestErrorAspect
     * first.
     */
    static final Role get_aroundBody6(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        Object object;
        try {

            // object is assigned only on success; a throwable skips the return below and leaves
            // through the catch.
            object = ApiTracerAspect.aspectOf().monitor(new RoleResource$AjcClosure5(new Object[]{resource, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable) {
            // The advice receives the join point and the throwable; if it returns normally, the
            // original throwable is rethrown on the next line.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, throwable);
            // Rethrowing keeps the call failed even when the advice itself returns.
            throw sneakyThrow(throwable);
        }
        return (Role) object;
    }
    /**
     * Endpoint logic for post: reject query parameters, create the role, then answer 201 Created
     * with its address.
     */
    static final Response post_aroundBody8(RoleResource resource, UriInfo uriInfo, Role role, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        resource.getRoleService().createRole(role);
        // Builds the Location from the request's absolute path plus applicationName/roleName, e.g.
        // .../rx/application/role with app A and role R gives .../rx/application/role/A/R; an
        // empty array is passed because no template values are filled in.
        URI uri = uriInfo.getAbsolutePathBuilder().path(role.getApplicationName() + "/" + role.getRoleName()).build(new Object[0]);
        // Response.created sets status 201 and the Location header; no body is sent.
        return Response.created(uri).build();
    }

    /**
     * Runs the post logic inside TransactionMangerAspect; createRole and the URI building happen
     * within that call.
     */
    static final Response post_aroundBody10(RoleResource resource, UriInfo uriInfo, Role role, JoinPoint joinPoint) {
        Object object = TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(new RoleResource$AjcClosure9(new Object[]{resource, uriInfo, role, joinPoint}).linkClosureAndJoinPoint(69648));
        return (Response) object;
    }

    /**
     * Access check layer for post, using post's own cached annotation with Administrator
     * authorization.
     */
    static final Response post_aroundBody12(RoleResource resource, UriInfo uriInfo, Role role, JoinPoint joinPoint) {
        try {
            AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
            Annotation annotation = postAccessControl;
            if (annotation == null) {
                annotation = RoleResource.class.getDeclaredMethod("post", new  Class[]{UriInfo.class, Role.class}).getAnnotation(AccessControlledMethod.class);
                postAccessControl = annotation;
            }
            Object object = accessControlAspect.monitorMethod(new RoleResource$AjcClosure11(new Object[]{resource, uriInfo, role, joinPoint}).linkClosureAndJoinPoint(69648), (AccessControlledMethod)annotation);
            return (Response) object;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Tracing and error layer for post; failures go to RestErrorAspect with post's join point,
     * then are rethrown.
     */
    static final Response post_aroundBody14(RoleResource resource, UriInfo uriInfo, Role role, JoinPoint joinPoint) {
        Object object;
        try {

            object = ApiTracerAspect.aspectOf().monitor(new RoleResource$AjcClosure13(new Object[]{resource, uriInfo, role, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, throwable);
            throw sneakyThrow(throwable);
        }
        return (Response) object;
    }
    /**
     * Endpoint logic for put: reject query parameters, update the role named in the path, answer
     * 200 with no body.
     */
    static final Response put_aroundBody16(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, Role role, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        // The body role comes first and the path names after, matching updateRole's parameter
        // order.
        resource.getRoleService().updateRole(role,applicationName,roleName);
        return Response.ok().build();
    }

    /**
     * Transaction layer for put; the result is cast back to Response.
     */
    static final Response put_aroundBody18(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, Role role, JoinPoint joinPoint) {
        Object object = TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(new RoleResource$AjcClosure17(new Object[]{resource, uriInfo, applicationName, roleName, role, joinPoint}).linkClosureAndJoinPoint(69648));
        return (Response) object;
    }

    /**
     * Access check layer for put, caching put's annotation in the shared static field.
     */
    static final Response put_aroundBody20(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, Role role, JoinPoint joinPoint) {
        try {
            AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
            Annotation annotation = putAccessControl;
            if (annotation == null) {
                // The four parameter types must match put's declaration in order.
                annotation = RoleResource.class.getDeclaredMethod("put", new  Class[]{UriInfo.class, String.class,String.class, Role.class}).getAnnotation(AccessControlledMethod.class);
                putAccessControl = annotation;
            }
            Object object = accessControlAspect.monitorMethod(new RoleResource$AjcClosure19(new Object[]{resource, uriInfo, applicationName, roleName, role, joinPoint}).linkClosureAndJoinPoint(69648), (AccessControlledMethod)annotation);
            return (Response) object;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Tracing and error layer for put; same pattern as for get and post.
     */
    static final Response put_aroundBody22(RoleResource resource, UriInfo uriInfo, String applicationName,String roleName,Role role, JoinPoint joinPoint) {
        Object object;
        try {

            object = ApiTracerAspect.aspectOf().monitor(new RoleResource$AjcClosure21(new Object[]{resource, uriInfo, applicationName, roleName,role, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, throwable);
            throw sneakyThrow(throwable);
        }
        return (Response) object;
    }

    /**
     * Endpoint logic for delete: reject query parameters, delete by application and role name,
     * answer 200.
     */
    static final Response delete_aroundBody24(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        // Any failure from deleteRole propagates up through the aspect layers instead of producing
        // the 200 below.
        resource.getRoleService().deleteRole(applicationName,roleName);
        return Response.ok().build();
    }

    /**
     * Transaction layer for delete.
     */
    static final Response delete_aroundBody26(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        Object object = TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(new RoleResource$AjcClosure25(new Object[]{resource, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648));
        return (Response) object;
    }

    /**
     * Access check layer for delete, using delete's cached annotation.
     */
    static final Response delete_aroundBody28(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        try {
            AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
            Annotation annotation = deleteAccessControl;
            if (annotation == null) {
                annotation = RoleResource.class.getDeclaredMethod("delete", new  Class[]{UriInfo.class, String.class, String.class}).getAnnotation(AccessControlledMethod.class);
                deleteAccessControl = annotation;
            }
            Object object = accessControlAspect.monitorMethod(new RoleResource$AjcClosure27(new Object[]{resource, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648), (AccessControlledMethod)annotation);
            return (Response) object;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Tracing and error layer for delete.
     */
    static final Response delete_aroundBody30(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        Object object;
        try {

            object = ApiTracerAspect.aspectOf().monitor(new RoleResource$AjcClosure29(new Object[]{resource, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, throwable);
            throw sneakyThrow(throwable);
        }
        return (Response) object;
    }

    /**
     * Endpoint logic for getUsers; unlike the other endpoints it performs no query parameter
     * check, so a query string is accepted.
     */
    static final List getUsers_aroundBody32(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        // Returns the service's list as is, typed as raw List.
        List userList = resource.getRoleService().getUserListByRole(applicationName,roleName);
        return userList;
    }

    /**
     * Transaction layer for getUsers.
     */
    static final List getUsers_aroundBody34(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        Object object = TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(new RoleResource$AjcClosure33(new Object[]{resource, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648));
        return (List) object;
    }

    /**
     * Access check layer for getUsers, with ValidUser authorization from its annotation.
     */
    static final List getUsers_aroundBody36(RoleResource resource, UriInfo uriInfo, String applicationName, String roleName, JoinPoint joinPoint) {
        try {
            AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
            Annotation annotation = getUsersAccessControl;
            if (annotation == null) {
                annotation = RoleResource.class.getDeclaredMethod("getUsers", new  Class[]{UriInfo.class, String.class, String.class}).getAnnotation(AccessControlledMethod.class);
                getUsersAccessControl = annotation;
            }
            Object object = accessControlAspect.monitorMethod(new RoleResource$AjcClosure35(new Object[]{resource, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648), (AccessControlledMethod)annotation);
            return (List) object;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Tracing and error layer for getUsers.
     */
    static final List getUsers_aroundBody38(RoleResource resource, UriInfo uriInfo,  String applicationName, String roleName, JoinPoint joinPoint) {
        Object object;
        try {

            object = ApiTracerAspect.aspectOf().monitor(new RoleResource$AjcClosure37(new Object[]{resource, uriInfo, applicationName, roleName, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, throwable);
            throw sneakyThrow(throwable);
        }
        return (List) object;
    }

    /**
     * Builds one method-execution static part per endpoint; each signature string lists parameter
     * types and names separated by colons, and must stay in step with the method it describes.
     */
    private static void initJoinPoints() {
        // The factory is tied to this class and source file name so the static parts report them.
        Factory factory = new Factory("RoleResource.java", RoleResource.class);
        // The "1" modifier string matches the public modifier of get.
        getJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.role.RoleResource", "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String", "uriInfo:applicationName:roleName", "", "com.zaldetra.arsys.rx.services.role.domain.Role"), 69);
        postJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.role.RoleResource", "javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.role.domain.Role", "uriInfo:role", "", "javax.ws.rs.core.Response"), 90);
        putJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.role.RoleResource", "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String:com.zaldetra.arsys.rx.services.role.domain.Role", "uriInfo:applicationName:roleName:role", "", "javax.ws.rs.core.Response"), 116);
        deleteJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.role.RoleResource", "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String", "uriInfo:applicationName:roleName", "", "javax.ws.rs.core.Response"), 140);
        getUsersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUsers", "com.zaldetra.arsys.rx.application.role.RoleResource", "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String", "uriInfo:applicationName:roleName", "", "java.util.List"), 166);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * These static fields are declared without initializers; since static initializers run in
     * textual order, adding an initializer such as = null would overwrite what the static block at
     * the top stored.
     */
    private static JoinPoint.StaticPart getJoinPoint;
    /**
     * Null until the first request to get or its access check layer, then reused for all later
     * calls.
     */
    private static Annotation getAccessControl;
    private static JoinPoint.StaticPart postJoinPoint;
    private static Annotation postAccessControl;
    private static JoinPoint.StaticPart putJoinPoint;
    private static Annotation putAccessControl;
    private static JoinPoint.StaticPart deleteJoinPoint;
    private static Annotation deleteAccessControl;
    private static JoinPoint.StaticPart getUsersJoinPoint;
    private static Annotation getUsersAccessControl;
}
