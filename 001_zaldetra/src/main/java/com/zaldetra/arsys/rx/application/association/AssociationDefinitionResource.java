/*
 * Exposes REST endpoints that create, replace, read and delete association definitions through
 * AssociationService. Each public handler builds a JoinPoint for its call and passes a closure,
 * together with its AccessControlledMethod annotation, to DesignCallAspect. Most static helpers
 * below wrap a further closure in one advice each: tracing with REST error handling, access
 * control, or a definition transaction. doPost, put_aroundBody8, get_aroundBody16 and
 * delete_aroundBody24 do the actual validation and service calls. Join point static parts are
 * built once when the class initializes. Each handler's annotation is looked up by reflection on
 * first use and then cached in a static field that the handler and its access-control helper
 * share.
 */
package com.zaldetra.arsys.rx.application.association;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.association.AssociationService;
import com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition;
import com.zaldetra.arsys.rx.services.association.domain.Cardinality;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.common.domain.Definition;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * All four handlers share this base path. put, get and delete add the association name as one more
 * path segment, while post takes the name from the request body.
 */
@Path("rx/application/association/associationdefinition")
public class AssociationDefinitionResource implements RestfulResource
{
    /**
     * getAssociationService overwrites this field from ServiceLocator on every call, so the
     * handlers use whatever that lookup returns, not the injected value.
     */
    @Autowired
	private AssociationService associationService;

    /**
     * Longest name accepted, counted in chars by String.length: a 256-char name passes and a
     * 257-char name is rejected with error 12062.
     */
    private static final int ASSOCIATION_DEFINITION_NAME_LENGTH = 256;
	/**
	 * The mere presence of this request header, whatever its value, makes put pass true as the
	 * service's overrideDateAccessed argument.
	 */
	public static final String OVERRIDE_OPTIMISTIC_LOCK = "Override-Optimistic-Lock";

	/**
	 * Static join point parts, one per public handler. initJoinPoints sets them once during class
	 * initialization, and each call reuses them to build a fresh JoinPoint through Factory.makeJP.
	 */
	private static JoinPoint.StaticPart postJoinPoint;
	/**
	 * The cached annotation fields start null and are filled by the first call that needs them.
	 * Both the public handler and its access-control helper read and fill the same field, so the
	 * reflective lookup normally runs once per method.
	 */
	private static Annotation postAccessAnnotation;
	private static JoinPoint.StaticPart putJoinPoint;
	private static Annotation putAccessAnnotation;
	private static JoinPoint.StaticPart getJoinPoint;
	private static Annotation getAccessAnnotation;
	private static JoinPoint.StaticPart deleteJoinPoint;
	private static Annotation deleteAccessAnnotation;

    /**
     * Fetches the service from ServiceLocator and stores it before returning it, so every inner
     * step works with the locator's current service.
     */
    private AssociationService getAssociationService()
	{
		associationService = ServiceLocator.getAssociationService();
		return associationService;
	}
    
    /**
     * Packs this, the three arguments and a new JoinPoint into a closure, hands it to
     * DesignCallAspect with post's cached annotation, and casts the chain's result to the Response
     * returned to the client.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
	promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    public Response post(@Suspended AsyncResponse asyncResponse, @Context UriInfo uriInfo, @Valid AssociationDefinition associationDefinition)
    {
    	// Catching Throwable covers the checked NoSuchMethodException that getDeclaredMethod
    	// declares as well as anything the aspect chain throws. rethrow passes each one on
    	// unchanged and unwrapped.
    	try {
    		return (Response) DesignCallAspect.aspectOf().monitorMethod(
    			 new AssociationDefinitionResource$AjcClosure7(
    			      new Object[] { this, asyncResponse, uriInfo, associationDefinition,
    			      Factory.makeJP(postJoinPoint, this, this, 
    					  new Object[] { asyncResponse, uriInfo,
    						  associationDefinition }
    			                                   )         
    			                    } ).linkClosureAndJoinPoint(69648),
    			(AccessControlledMethod) (postAccessAnnotation == null ? 
    					(postAccessAnnotation = 
    						AssociationDefinitionResource.class.getDeclaredMethod(
    								"post", AsyncResponse.class, UriInfo.class, AssociationDefinition.class)
    								.getAnnotation(AccessControlledMethod.class)) 
    					: postAccessAnnotation) 
    			);
    	} catch (Throwable throwable) {
    		throw rethrow(throwable);
    	}
    }

	/**
	 * Checks run in a fixed order and the first failure wins. For example, a body with unequal key
	 * counts and a 300-char name reports 12070, not 12062. Reordering these calls changes which
	 * error code clients see.
	 */
	private void validateAssociationDefinition(AssociationDefinition associationDefinition)
	{
		validatePrimaryAndForeignKeys(associationDefinition);
		validateManyToManyCardinality(associationDefinition);
        validateBundle(associationDefinition.getName());
		validateNameLength(associationDefinition.getName());
	}

    /**
     * Runs the same DesignCallAspect chain as post but returns nothing. The name from the path and
     * the body are passed separately, and headers are passed along so put_aroundBody8 can look for
     * the lock override header.
     */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/{associationName}")
    @RxDefinitionTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
	promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
	@RxRestError(notFoundErrorCode=493)
    public void put(@Suspended AsyncResponse asyncResponse, @PathParam("associationName") String associationName, @Valid AssociationDefinition associationDefinition, @Context HttpHeaders headers)
    {
    	// A failed annotation lookup or any failure in the chain reaches rethrow the same way as
    	// in post.
    	try {
    		DesignCallAspect.aspectOf().monitorMethod(
    			 new AssociationDefinitionResource$AjcClosure15(
    			      new Object[] { this, asyncResponse, associationName, associationDefinition, headers,
    			      Factory.makeJP(putJoinPoint, this, this, 
    					  new Object[] { asyncResponse, associationName,
    						  associationDefinition,
    						  headers }
    			                                   )         
    			                    } ).linkClosureAndJoinPoint(69648),
    			(AccessControlledMethod) (putAccessAnnotation == null ? 
    					(putAccessAnnotation = 
    						AssociationDefinitionResource.class.getDeclaredMethod(
    								"put", AsyncResponse.class, String.class, AssociationDefinition.class, HttpHeaders.class)
    								.getAnnotation(AccessControlledMethod.class)) 
    					: putAccessAnnotation) 
    			);
    	} catch (Throwable throwable) {
    		throw rethrow(throwable);
    	}
    }
    
    /**
     * This is the only handler marked read-only for transactions, and it requires only the
     * ValidUser authorization level instead of SubAdministrator.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{associationName}")
    @RxDefinitionTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser,
							promoteStructAdmin = true)
	@RxRestError(notFoundErrorCode=493)
    public AssociationDefinition get(@PathParam("associationName") String associationName)
    {
    	try {
    		// The cast assumes the chain returns the AssociationDefinition produced by
    		// get_aroundBody16, or null if the service returned null.
    		return (AssociationDefinition) DesignCallAspect.aspectOf().monitorMethod(
    			 new AssociationDefinitionResource$AjcClosure23(
    			      new Object[] { this, associationName,
    			      Factory.makeJP(getJoinPoint, this, this, 
    					  new Object[] { associationName }
    			                                   )         
    			                    } ).linkClosureAndJoinPoint(69648),
    			(AccessControlledMethod) (getAccessAnnotation == null ? 
    					(getAccessAnnotation = 
    						AssociationDefinitionResource.class.getDeclaredMethod(
    								"get", String.class)
    								.getAnnotation(AccessControlledMethod.class)) 
    					: getAccessAnnotation) 
    			);
    	} catch (Throwable throwable) {
    		throw rethrow(throwable);
    	}
    }

    /**
     * Deletes by name only; no body is read and no validation runs before the service call.
     */
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{associationName}")
    @RxDefinitionTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
	promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
	@RxRestError(notFoundErrorCode=493)
    public void delete(@Suspended AsyncResponse asyncResponse, @PathParam("associationName") String associationName)
    {
    	try {
    		DesignCallAspect.aspectOf().monitorMethod(
    			 new AssociationDefinitionResource$AjcClosure31(
    			      new Object[] { this, asyncResponse, associationName,
    			      Factory.makeJP(deleteJoinPoint, this, this, 
    					  new Object[] { asyncResponse,
    						  associationName }
    			                                   )         
    			                    } ).linkClosureAndJoinPoint(69648),
    			(AccessControlledMethod) (deleteAccessAnnotation == null ? 
    					(deleteAccessAnnotation = 
    						AssociationDefinitionResource.class.getDeclaredMethod(
    								"delete", AsyncResponse.class, String.class)
    								.getAnnotation(AccessControlledMethod.class)) 
    					: deleteAccessAnnotation) 
    			);
    	} catch (Throwable throwable) {
    		throw rethrow(throwable);
    	}
    }

    /**
     * Calls length() directly, so a null name throws NullPointerException here if it reaches this
     * check.
     */
    private void validateNameLength(String definitionName)
	{
		if (definitionName.length() > ASSOCIATION_DEFINITION_NAME_LENGTH
		)
		{
			throw new RxConstraintViolationException(12062, Collections.emptySet(), new Object[0]);
		}
	}

	private void validateBundle(String definitionName)
	{
		// A name passes if either predicate accepts it. The name is rejected only when it is
		// neither scoped to a valid bundle nor root scoped.
		if (!Definition.isScopedToValidBundle(definitionName) && !Definition.isRootScoped(definitionName))
		{
			// The bundle id taken from the name becomes the single message parameter, so the error
			// can report which bundle was refused.
			throw new RxConstraintViolationException(12064, Collections.emptySet(),
					constructMessageParameters(Definition.getBundleIdFromDefinitionName(definitionName)));
		}

	}

	/**
	 * Together these two checks allow only zero keys on both sides or exactly one key on each
	 * side.
	 */
	private void validatePrimaryAndForeignKeys(AssociationDefinition associationDefinition)
    {
			// Unequal counts fail first, so one key on node A and none on node B gives 12070.
			if (associationDefinition.getNodeAKeys().size() != associationDefinition.getNodeBKeys().size())
			{
				throw new RxConstraintViolationException(12070, Collections.emptySet(), new Object[0]);
			}


			// After the equality check both sizes are equal, so either test alone would catch the
			// case. Two keys on each side passes the first check and fails here with 12074.
			if ((associationDefinition.getNodeAKeys().size() > 1) ||(associationDefinition.getNodeBKeys().size() > 1))
			{
				throw new RxConstraintViolationException(12074, Collections.emptySet(), new Object[0]);
			}
    }

	private void validateManyToManyCardinality(AssociationDefinition associationDefinition)
	{
		// A many-to-many association may not cascade deletes; any other cardinality, or
		// many-to-many without cascade, passes.
		if (associationDefinition.getCardinality() == Cardinality.MANY_TO_MANY && associationDefinition.getShouldCascadeDelete())
		{
			throw new RxConstraintViolationException(12001, Collections.emptySet(), new Object[0]);
		}
	}
	
	  /**
	   * Copies the varargs into a new list and returns a fresh array of the same length. A single
	   * argument therefore becomes a one-element array, and no arguments gives an empty array.
	   */
	  private Object[] constructMessageParameters(Object... messageParameters)
	    {
	        List<Object> messages = new ArrayList<>();
	        for (Object message : messageParameters)
	        {
	            messages.add(message);
	        }
	        return messages.toArray(new Object[messages.size()]);
	    }

	/**
	 * Validation runs before the service call, so an invalid body never reaches
	 * createAssociationDefinition.
	 */
	static final Response doPost(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, UriInfo uriInfo, AssociationDefinition associationDefinition, JoinPoint aspectInject)
	{
		ajc$this.validateAssociationDefinition(associationDefinition);
		ajc$this.getAssociationService().createAssociationDefinition(associationDefinition);

		// The Location is the request's absolute path plus the definition name as one extra
		// segment; posting a definition named x to the base path yields the base path followed by
		// /x.
		URI location = uriInfo.getAbsolutePathBuilder().path(associationDefinition.getName()).build(new Object[0]);
		return Response.created(location).build();
	}

	/**
	 * Runs the next closure inside TransactionMangerAspect's definition transaction and returns
	 * its result cast to Response.
	 */
	static final Response post_aroundBody2(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, UriInfo uriInfo, AssociationDefinition associationDefinition, JoinPoint aspectInject)
	{
		return (Response) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(
			new AssociationDefinitionResource$DoPostClosure(
				new Object[] { ajc$this, asyncResponse, uriInfo,
					associationDefinition, aspectInject }).linkClosureAndJoinPoint(69648));
    }

	/**
	 * Submits the next closure to AccessControlAspect together with post's annotation, filling the
	 * shared cache if post has not done so yet.
	 */
	static final Response post_aroundBody4(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, UriInfo uriInfo, AssociationDefinition associationDefinition, JoinPoint aspectInject)
	{
		try {
			return (Response) AccessControlAspect.aspectOf().monitorMethod(
					new AssociationDefinitionResource$AjcClosure3(
							new Object[]{ajc$this, asyncResponse, uriInfo,
									associationDefinition, aspectInject
							}).linkClosureAndJoinPoint(69648),
					(AccessControlledMethod) (postAccessAnnotation == null ?
							(postAccessAnnotation =
									AssociationDefinitionResource.class.getDeclaredMethod(
											"post", AsyncResponse.class, UriInfo.class, AssociationDefinition.class)
											.getAnnotation(AccessControlledMethod.class))
							: postAccessAnnotation)
			);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

		/**
		 * Outer helper of post's chain: ApiTracerAspect monitors the next closure.
		 */
		static final Response post_aroundBody6(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, UriInfo uriInfo, AssociationDefinition associationDefinition, JoinPoint aspectInject)
	{
		try {
			return (Response) ApiTracerAspect.aspectOf().monitor(
					new AssociationDefinitionResource$AjcClosure5(
							new Object[]{ajc$this, asyncResponse, uriInfo,
									associationDefinition, aspectInject

							}).linkClosureAndJoinPoint(69648));
		} catch (Throwable localThrowable) {
			// Any failure is first given to RestErrorAspect with the join point, then the original
			// throwable is rethrown. If the advice itself throws, that exception propagates
			// instead.
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(aspectInject,
					localThrowable);
			throw rethrow(localThrowable);
		}
	}

	/**
	 * Validates the body, not the path name, so a body whose name differs from the path is still
	 * checked only by its own name.
	 */
	static final void put_aroundBody8(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, String associationName, AssociationDefinition associationDefinition, HttpHeaders headers, JoinPoint aspectInject)
	{
		ajc$this.validateAssociationDefinition(associationDefinition);
		// getRequestHeaders is case-insensitive on keys, and only the key is tested, so an empty
		// header value still sets the override.
		boolean overrideDateAccessed = headers.getRequestHeaders().containsKey(OVERRIDE_OPTIMISTIC_LOCK);
		ajc$this.getAssociationService().updateAssociationDefinition(associationName, associationDefinition, overrideDateAccessed);
    }

	/**
	 * Wraps put's next closure in the definition transaction. No result is returned because put is
	 * void.
	 */
	static final void put_aroundBody10(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, String associationName, AssociationDefinition associationDefinition, HttpHeaders headers, JoinPoint aspectInject)
	{
		TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(
			new AssociationDefinitionResource$AjcClosure9(
				new Object[] { ajc$this, asyncResponse, associationName,
					associationDefinition, headers, aspectInject }).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer for put, sharing putAccessAnnotation with the public put handler.
	 */
	static final void put_aroundBody12(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, String associationName, AssociationDefinition associationDefinition, HttpHeaders headers, JoinPoint aspectInject)
	{
		try {
			AccessControlAspect.aspectOf().monitorMethod(
					new AssociationDefinitionResource$AjcClosure11(
							new Object[]{ajc$this, asyncResponse, associationName,
									associationDefinition, headers, aspectInject
							}).linkClosureAndJoinPoint(69648),
					(AccessControlledMethod) (putAccessAnnotation == null ?
							(putAccessAnnotation =
									AssociationDefinitionResource.class.getDeclaredMethod(
											"put", AsyncResponse.class, String.class, AssociationDefinition.class, HttpHeaders.class)
											.getAnnotation(AccessControlledMethod.class))
							: putAccessAnnotation)
			);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Tracing and error-mapping layer for put; it catches, maps and rethrows failures the same way
	 * as post_aroundBody6.
	 */
	static final void put_aroundBody14(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, String associationName, AssociationDefinition associationDefinition, HttpHeaders headers, JoinPoint aspectInject)
	{
		try {
			ApiTracerAspect.aspectOf().monitor(
					new AssociationDefinitionResource$AjcClosure13(
							new Object[]{ajc$this, asyncResponse, associationName,
									associationDefinition, headers, aspectInject
							}).linkClosureAndJoinPoint(69648));
		} catch (Throwable localThrowable) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(aspectInject,
					localThrowable);
			throw rethrow(localThrowable);
		}
	}

	/**
	 * Returns the service's definition unchanged, with no check or conversion here.
	 */
	static final AssociationDefinition get_aroundBody16(AssociationDefinitionResource ajc$this, String associationName, JoinPoint aspectInject)
	{
		AssociationDefinition associationDefinition =
				ajc$this.getAssociationService().getAssociationDefinition(associationName);

		return associationDefinition;
	}

	/**
	 * Read path's transaction layer; the read-only setting comes from the annotation on get, not
	 * from anything passed here.
	 */
	static final AssociationDefinition get_aroundBody18(AssociationDefinitionResource ajc$this, String associationName, JoinPoint aspectInject)
	{
		return (AssociationDefinition) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(
				new AssociationDefinitionResource$AjcClosure17(new Object[] { ajc$this,
						associationName, aspectInject })
						.linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer for get. The Class array form of getDeclaredMethod looks up the same
	 * get(String) signature as the public handler.
	 */
	static final AssociationDefinition get_aroundBody20(AssociationDefinitionResource ajc$this, String associationName, JoinPoint aspectInject)
	{
		try {
			return (AssociationDefinition) AccessControlAspect.aspectOf()
					.monitorMethod(
							new AssociationDefinitionResource$AjcClosure19(
									new Object[] {
											ajc$this,
											associationName,
											aspectInject })
									.linkClosureAndJoinPoint(69648),
							(AccessControlledMethod) ((getAccessAnnotation == null)
									? (getAccessAnnotation = AssociationDefinitionResource.class.getDeclaredMethod("get", new Class[] { String.class }).getAnnotation(AccessControlledMethod.class))
									: getAccessAnnotation));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Tracing and error-mapping layer for get; failures reach RestErrorAspect before being
	 * rethrown unchanged.
	 */
	static final AssociationDefinition get_aroundBody22(AssociationDefinitionResource ajc$this, String associationName, JoinPoint aspectInject)
	{
		try {
			return (AssociationDefinition) ApiTracerAspect.aspectOf().monitor(
					new AssociationDefinitionResource$AjcClosure21(
							new Object[] {
									ajc$this,
									associationName,
									aspectInject
							})
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable localThrowable) {
			RestErrorAspect.aspectOf()
					.wrapRestExceptionsAdvice(aspectInject, localThrowable);
			throw rethrow(localThrowable);
		}
	}

	/**
	 * Passes the path name to the service as is; nothing here checks that the definition exists.
	 */
	static final void delete_aroundBody24(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, String associationName, JoinPoint aspectInject)
	{
		ajc$this.getAssociationService().deleteAssociationDefinition(associationName);
	}

	/**
	 * Wraps delete's next closure in the definition transaction.
	 */
	static final void delete_aroundBody26(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, String associationName, JoinPoint aspectInject)
	{
		TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(
				new AssociationDefinitionResource$AjcClosure25(new Object[] { ajc$this,
						asyncResponse,
						associationName, aspectInject }).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer for delete, sharing deleteAccessAnnotation with the public delete
	 * handler.
	 */
	static final void delete_aroundBody28(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, String associationName, JoinPoint aspectInject)
	{
		try {
			AccessControlAspect.aspectOf().monitorMethod(
					new AssociationDefinitionResource$AjcClosure27(
							new Object[] {
									ajc$this,
									asyncResponse,
									associationName, aspectInject })
							.linkClosureAndJoinPoint(69648),
					(AccessControlledMethod) ((deleteAccessAnnotation == null)
							? (deleteAccessAnnotation = AssociationDefinitionResource.class.getDeclaredMethod("delete", new Class[] { AsyncResponse.class, String.class }).getAnnotation(AccessControlledMethod.class))
							: deleteAccessAnnotation));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Tracing and error-mapping layer for delete, ending the same as the other three.
	 */
	static final void delete_aroundBody30(AssociationDefinitionResource ajc$this, AsyncResponse asyncResponse, String associationName, JoinPoint aspectInject)
	{
		try {
			ApiTracerAspect.aspectOf().monitor(
					new AssociationDefinitionResource$AjcClosure29(
							new Object[] {
									ajc$this,
									asyncResponse,
									associationName, aspectInject })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable localThrowable) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(aspectInject, localThrowable);
			throw rethrow(localThrowable);
		}
	}
   
static {  initJoinPoints();
    } 
   
  /**
   * Runs from the static initializer before any handler can be called. The join point fields have
   * no initializers of their own, so the values set here stay in place.
   */
  private static void initJoinPoints()  { 
	  // Each makeSJP call records a method-execution join point with the handler's name, declaring
	  // class, parameter types and names, and return type. These must match the real signatures so
	  // aspects see accurate metadata.
	  Factory factory = new Factory("AssociationDefinitionResource.java", AssociationDefinitionResource.class);
	  postJoinPoint =   factory.makeSJP("method-execution", 
			  factory.makeMethodSig("1", "post",
              "com.zaldetra.arsys.rx.application.association.AssociationDefinitionResource", 
              "javax.ws.rs.container.AsyncResponse:javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition", 
              "asyncResponse:uriInfo:associationDefinition", 
              "", "javax.ws.rs.core.Response"), 89); 
	  putJoinPoint = 
      factory.makeSJP("method-execution",  
    		  factory.makeMethodSig("1", "put", 
              "com.zaldetra.arsys.rx.application.association.AssociationDefinitionResource", 
              "javax.ws.rs.container.AsyncResponse:java.lang.String:com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition:javax.ws.rs.core.HttpHeaders", 
              "asyncResponse:associationName:associationDefinition:headers", 
              "", "void"), 130);
	  getJoinPoint = 
      factory.makeSJP("method-execution", 
    		  factory.makeMethodSig("1", "get", 
              "com.zaldetra.arsys.rx.application.association.AssociationDefinitionResource", 
              "java.lang.String", 
              "associationName", 
              "", "com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition"), 158);

	  deleteJoinPoint = 
      factory.makeSJP("method-execution", 
    		  factory.makeMethodSig("1", "delete", 
              "com.zaldetra.arsys.rx.application.association.AssociationDefinitionResource", 
              "javax.ws.rs.container.AsyncResponse:java.lang.String", 
              "asyncResponse:associationName", 
              "", "void"), 183);
  }

  // Rethrows any throwable unchecked, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
	  // T is inferred as an unchecked type at each call site, so checked throwables leave without
	  // being declared or wrapped. The method always throws, and callers write throw rethrow(...)
	  // so the compiler knows the path ends.
	  throw (T) thrown;
  }
	  
}
