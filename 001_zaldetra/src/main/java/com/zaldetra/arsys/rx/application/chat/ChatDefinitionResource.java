/*
 * Exposes chat definitions over REST as get, post, put and delete at one base path, each passing
 * through a fixed stack of AspectJ around-advice before the chat service is called. Each public
 * method builds a join point, packs the receiver, its arguments and the join point into a state
 * array, and hands a closure over that array to the outermost aspect. Each static aroundBody
 * method does the same for the next aspect inward, until the innermost body calls
 * ServiceLocator.getChatService(). The static join point parts must exist before any request, so
 * the static initializer builds them first. The Feature and AccessControlledMethod annotations are
 * looked up by reflection on first use and cached in static fields. Every level rethrows failures
 * unchanged, and the trace level passes them to RestErrorAspect first.
 */
package com.zaldetra.arsys.rx.application.chat;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.Feature;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.FeatureAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.common.domain.Definition;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.Collections;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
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
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Base path for all four endpoints; get, put and delete append the definition name as one path
 * segment, while post uses the base path itself and derives its Location from it.
 */
@Path("rx/application/chat/chatdefinition")
public class ChatDefinitionResource implements RestfulResource
{
    public static final String CHAT_DESIGNER_FEATURE_ID = "DRIST-3412";
	/**
	 * Only the presence of this header matters in put; its value is never read, so a request
	 * sending "Override-Optimistic-Lock: false" still passes true to updateChatDefinition.
	 */
	public static final String OVERRIDE_OPTIMISTIC_LOCK = "Override-Optimistic-Lock";

	/**
	 * Static join point parts, one per public method (tjp_0 get, tjp_1 post, tjp_2 put, tjp_3
	 * delete); they stay null until ajc$preClinit runs, and every request hands them to
	 * Factory.makeJP.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Reflection caches filled on first use: even slots hold a method's Feature annotation and odd
	 * slots its AccessControlledMethod annotation, in the order get, post, put, delete, so slot 5
	 * is put's access control annotation.
	 */
	private static Annotation ajc$anno$0;
	private static Annotation ajc$anno$1;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static Annotation ajc$anno$2;
	private static Annotation ajc$anno$3;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static Annotation ajc$anno$4;
	private static Annotation ajc$anno$5;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static Annotation ajc$anno$6;
	private static Annotation ajc$anno$7;

	/**
	 * Runs once at class load, before any request can reach makeJP with the join point parts.
	 */
	static
	{
		ajc$preClinit();
	}

    /**
     * Outermost entry for GET by name: DesignCallAspect gets closure 9 with get's access control
     * annotation, and the Object it returns is cast back to ChatDefinition for the caller.
     */
    @Feature(featureId = CHAT_DESIGNER_FEATURE_ID)
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AuthorizationLevel.Administrator)
    @RxRestError(notFoundErrorCode=13010)
    @GET
    @Path("{chatDefinitionName}")
    @Produces(MediaType.APPLICATION_JSON)
    public ChatDefinition get(@PathParam("chatDefinitionName") @NotNull String chatDefinitionName)
    {
		try
		{
			// The resource is passed as both this and target, followed by the single argument.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, chatDefinitionName);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// State layout is fixed: slot 0 the receiver, then the arguments in order, then the
			// join point last; closures read it by index, as AjcClosure1.run casts state[0],
			// state[1] and state[2].
			Object[] state = new Object[3];
			state[0] = this;
			state[1] = chatDefinitionName;
			state[2] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure9(state).linkClosureAndJoinPoint(69648);
			// Same cache slot as get_aroundBody6, so whichever level runs first does the
			// reflective lookup and the other reuses it; getDeclaredMethod needs the exact
			// parameter types or throws NoSuchMethodException, which the catch rethrows.
			Annotation annotation = ajc$anno$1;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class.getDeclaredMethod("get", String.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$1 = annotation;
			}
			return (ChatDefinition) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable e)
		{
			// rethrow$ throws e itself, unchanged and unchecked; the leading throw only lets the
			// compiler see that the method cannot fall through.
			throw rethrow$(e);
		}
    }
 
    /**
     * Creates a definition from the JSON body; the innermost body builds the Created response, and
     * it returns through DesignCallAspect as Object, hence the cast.
     */
    @Feature(featureId = CHAT_DESIGNER_FEATURE_ID)
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AuthorizationLevel.Administrator)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	public Response post(@Context UriInfo uriInfo, @NotNull @Valid ChatDefinition chatDefinition)
	{
		try
		{
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, uriInfo, chatDefinition);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			Object[] state = new Object[4];
			state[0] = this;
			state[1] = uriInfo;
			state[2] = chatDefinition;
			state[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure19(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$3;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class.getDeclaredMethod("post", UriInfo.class, ChatDefinition.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$3 = annotation;
			}
			return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
    }

	/**
	 * Updates the definition named in the path; the body must carry an equivalent name, and since
	 * put returns void the chain's result is discarded.
	 */
	@Feature(featureId = CHAT_DESIGNER_FEATURE_ID)
    @RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AuthorizationLevel.Administrator)
    @RxRestError(notFoundErrorCode=13010)
	@PUT
	@Path("{chatDefinitionName}")
	@Consumes(MediaType.APPLICATION_JSON)
	public void put(@PathParam("chatDefinitionName") @NotNull String chatDefinitionName, @NotNull @Valid ChatDefinition chatDefinition, @Context HttpHeaders headers)
	{
		try
		{
			// Factory.makeJP is only called with separate arguments for the one- and two-argument
			// methods; put's three arguments go in as an array.
			Object[] arguments = new Object[3];
			arguments[0] = chatDefinitionName;
			arguments[1] = chatDefinition;
			arguments[2] = headers;
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, arguments);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			Object[] state = new Object[5];
			state[0] = this;
			state[1] = chatDefinitionName;
			state[2] = chatDefinition;
			state[3] = headers;
			state[4] = joinPoint;
			// The state array here has five slots: receiver, name, body, headers, join point.
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure29(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$5;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class
						.getDeclaredMethod("put", String.class, ChatDefinition.class, HttpHeaders.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$5 = annotation;
			}
			aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
    }

	/**
	 * Compares the path name with the body's name using Definition.areDefinitionNamesEquivalent
	 * and, when they differ, throws ConstraintViolationException carrying an empty violation set,
	 * so the message alone describes the failure; it runs only inside the innermost put body,
	 * after the feature, transaction and access checks.
	 */
	private void validatePut(String chatDefinitionName, ChatDefinition chatDefinition)
	{
		if (!Definition.areDefinitionNamesEquivalent(chatDefinitionName, chatDefinition.getName()))
		{	
			throw new ConstraintViolationException("ChatDefinition and the provided name are not same",
					Collections.<ConstraintViolation<?>>emptySet());
		}
	}

	/**
	 * Deletes by path name; like put it discards the chain's result, and any failure leaves
	 * monitorMethod and is rethrown by the catch.
	 */
	@Feature(featureId = CHAT_DESIGNER_FEATURE_ID)
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AuthorizationLevel.Administrator)
	@RxRestError(notFoundErrorCode=13010)
	@DELETE
	@Path("{chatDefinitionName}")
    public void delete(@PathParam("chatDefinitionName") @NotNull String chatDefinitionName)
	{
		try
		{
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, chatDefinitionName);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			Object[] state = new Object[3];
			state[0] = this;
			state[1] = chatDefinitionName;
			state[2] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure39(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$7;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class.getDeclaredMethod("delete", String.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$7 = annotation;
			}
			aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
	}

	/********************************************************************************************
	 * Actual REST method code, which is being weaved with the advice chain below.
	 * Chain per method: design call -> API trace / REST error -> access control -> transaction
	 * -> feature check -> body.
	 *******************************************************************************************/
	static final ChatDefinition get_aroundBody0(ChatDefinitionResource instance, String chatDefinitionName, JoinPoint joinPoint)
	{
		// Whatever the chat service returns, including null, travels back unchanged through every
		// level; no not-found check is made here.
		ChatDefinition chatDefinition = ServiceLocator.getChatService().getChatDefinition(chatDefinitionName);
		return chatDefinition;
	}

	/**
	 * Feature level for get: FeatureAspect gets closure 1, whose run calls get_aroundBody0, plus
	 * get's cached Feature annotation, so the service is reached only when that join point is
	 * proceeded.
	 */
	static final ChatDefinition get_aroundBody2(ChatDefinitionResource instance, String chatDefinitionName, JoinPoint joinPoint)
	{
		try
		{
			FeatureAspect aspect = FeatureAspect.aspectOf();
			Object[] state = new Object[3];
			state[0] = instance;
			state[1] = chatDefinitionName;
			state[2] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure1(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$0;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class.getDeclaredMethod("get", String.class)
						.getAnnotation(Feature.class);
				ajc$anno$0 = annotation;
			}
			return (ChatDefinition) aspect.checkFeatureEnabled(proceedingJoinPoint, (Feature) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
	}

	/**
	 * Transaction level: only the closure is passed, with no annotation argument, and its result
	 * is returned directly; there is no catch, so failures pass straight out.
	 */
	static final ChatDefinition get_aroundBody4(ChatDefinitionResource instance, String chatDefinitionName, JoinPoint joinPoint)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] state = new Object[3];
		state[0] = instance;
		state[1] = chatDefinitionName;
		state[2] = joinPoint;
		return (ChatDefinition) aspect.manageRxInstanceTransaction(new ChatDefinitionResource$AjcClosure3(state)
				.linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access control level for get, handing AccessControlAspect closure 5 and sharing cache slot
	 * ajc$anno$1 with get().
	 */
	static final ChatDefinition get_aroundBody6(ChatDefinitionResource instance, String chatDefinitionName, JoinPoint joinPoint)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] state = new Object[3];
			state[0] = instance;
			state[1] = chatDefinitionName;
			state[2] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure5(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$1;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class.getDeclaredMethod("get", String.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$1 = annotation;
			}
			return (ChatDefinition) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
	}

	/**
	 * Trace level for get: ApiTracerAspect.monitor wraps closure 7 and everything inside it.
	 */
	static final ChatDefinition get_aroundBody8(ChatDefinitionResource instance, String chatDefinitionName, JoinPoint joinPoint)
	{
		try
		{
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			Object[] state = new Object[3];
			state[0] = instance;
			state[1] = chatDefinitionName;
			state[2] = joinPoint;
			return (ChatDefinition) aspect.monitor(new ChatDefinitionResource$AjcClosure7(state)
					.linkClosureAndJoinPoint(69648));
		}
		catch (Throwable e)
		{
			// RestErrorAspect sees the join point and throwable first; if it returns normally the
			// same throwable is rethrown, and if it throws, its own throwable propagates instead.
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw rethrow$(e);
		}
	}

	static final Response post_aroundBody10(ChatDefinitionResource instance, UriInfo uriInfo, ChatDefinition chatDefinition, JoinPoint joinPoint)
	{
		// Creation comes first, so if it throws no Location is built and the failure reaches the
		// transaction level.
		ServiceLocator.getChatService().createChatDefinition(chatDefinition);

		// Appends the bundle id derived from the definition name, not the name itself, as one
		// segment of the request's absolute path: a POST to .../chatdefinition whose derived id is
		// B yields a Location of .../chatdefinition/B.
		URI uri = uriInfo.getAbsolutePathBuilder().path(Definition.getBundleIdFromDefinitionName(chatDefinition.getName())).build();
		// Response.created sets status 201 with that URI as the Location header.
		return Response.created(uri).build();
 	}

	/**
	 * Feature level for post: closure 11 plus post's Feature annotation from slot 2.
	 */
	static final Response post_aroundBody12(ChatDefinitionResource instance, UriInfo uriInfo, ChatDefinition chatDefinition, JoinPoint joinPoint)
	{
		try
		{
			FeatureAspect aspect = FeatureAspect.aspectOf();
			Object[] state = new Object[4];
			state[0] = instance;
			state[1] = uriInfo;
			state[2] = chatDefinition;
			state[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure11(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$2;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class.getDeclaredMethod("post", UriInfo.class, ChatDefinition.class)
						.getAnnotation(Feature.class);
				ajc$anno$2 = annotation;
			}
			return (Response) aspect.checkFeatureEnabled(proceedingJoinPoint, (Feature) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
	}

	/**
	 * Transaction level for post, returning the Response from closure 13 directly.
	 */
	static final Response post_aroundBody14(ChatDefinitionResource instance, UriInfo uriInfo, ChatDefinition chatDefinition, JoinPoint joinPoint)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] state = new Object[4];
		state[0] = instance;
		state[1] = uriInfo;
		state[2] = chatDefinition;
		state[3] = joinPoint;
		return (Response) aspect.manageRxInstanceTransaction(new ChatDefinitionResource$AjcClosure13(state)
				.linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access control level for post, using closure 15 and slot 3, the slot post() also fills.
	 */
	static final Response post_aroundBody16(ChatDefinitionResource instance, UriInfo uriInfo, ChatDefinition chatDefinition, JoinPoint joinPoint)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] state = new Object[4];
			state[0] = instance;
			state[1] = uriInfo;
			state[2] = chatDefinition;
			state[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure15(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$3;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class.getDeclaredMethod("post", UriInfo.class, ChatDefinition.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$3 = annotation;
			}
			return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
	}

	/**
	 * Trace level for post; failures go to RestErrorAspect before being rethrown.
	 */
	static final Response post_aroundBody18(ChatDefinitionResource instance, UriInfo uriInfo, ChatDefinition chatDefinition, JoinPoint joinPoint)
	{
		try
		{
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			Object[] state = new Object[4];
			state[0] = instance;
			state[1] = uriInfo;
			state[2] = chatDefinition;
			state[3] = joinPoint;
			return (Response) aspect.monitor(new ChatDefinitionResource$AjcClosure17(state).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable e)
		{
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw rethrow$(e);
		}
	}

	/**
	 * Innermost put body: validate, read the header flag, then update, all within the transaction
	 * opened further out.
	 */
	static final void put_aroundBody20(ChatDefinitionResource instance, String chatDefinitionName, ChatDefinition chatDefinition, HttpHeaders headers, JoinPoint joinPoint)
    {
		// Validation comes first, so a mismatched name never reaches the header read or the
		// update.
		instance.validatePut(chatDefinitionName, chatDefinition);

		// Checks only whether the key exists among the request headers; an empty value still
		// counts.
		boolean overrideOptimisticLock = headers.getRequestHeaders().containsKey(OVERRIDE_OPTIMISTIC_LOCK);

		// The flag is passed to the chat service, which decides how an optimistic-lock conflict is
		// handled.
		ServiceLocator.getChatService().updateChatDefinition(chatDefinition, overrideOptimisticLock);
	}

	/**
	 * Feature level for put: closure 21 plus put's Feature annotation from slot 4; the result is
	 * dropped because put is void.
	 */
	static final void put_aroundBody22(ChatDefinitionResource instance, String chatDefinitionName, ChatDefinition chatDefinition, HttpHeaders headers, JoinPoint joinPoint)
	{
		try
		{
			FeatureAspect aspect = FeatureAspect.aspectOf();
			Object[] state = new Object[5];
			state[0] = instance;
			state[1] = chatDefinitionName;
			state[2] = chatDefinition;
			state[3] = headers;
			state[4] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure21(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$4;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class
						.getDeclaredMethod("put", String.class, ChatDefinition.class, HttpHeaders.class)
						.getAnnotation(Feature.class);
				ajc$anno$4 = annotation;
			}
			aspect.checkFeatureEnabled(proceedingJoinPoint, (Feature) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
	}

	/**
	 * Transaction level for put, wrapping closure 23 and ignoring its result.
	 */
	static final void put_aroundBody24(ChatDefinitionResource instance, String chatDefinitionName, ChatDefinition chatDefinition, HttpHeaders headers, JoinPoint joinPoint)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] state = new Object[5];
		state[0] = instance;
		state[1] = chatDefinitionName;
		state[2] = chatDefinition;
		state[3] = headers;
		state[4] = joinPoint;
		aspect.manageRxInstanceTransaction(new ChatDefinitionResource$AjcClosure23(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access control level for put, using closure 25 and slot 5, the slot put() also fills.
	 */
	static final void put_aroundBody26(ChatDefinitionResource instance, String chatDefinitionName, ChatDefinition chatDefinition, HttpHeaders headers, JoinPoint joinPoint)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] state = new Object[5];
			state[0] = instance;
			state[1] = chatDefinitionName;
			state[2] = chatDefinition;
			state[3] = headers;
			state[4] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure25(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$5;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class
						.getDeclaredMethod("put", String.class, ChatDefinition.class, HttpHeaders.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$5 = annotation;
			}
			aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
	}

	/**
	 * Trace level for put, wrapping closure 27; the catch below reports to RestErrorAspect and
	 * then rethrows.
	 */
	static final void put_aroundBody28(ChatDefinitionResource instance, String chatDefinitionName, ChatDefinition chatDefinition, HttpHeaders headers, JoinPoint joinPoint)
	{
		try
		{
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			Object[] state = new Object[5];
			state[0] = instance;
			state[1] = chatDefinitionName;
			state[2] = chatDefinition;
			state[3] = headers;
			state[4] = joinPoint;
			aspect.monitor(new ChatDefinitionResource$AjcClosure27(state).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable e)
		{
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw rethrow$(e);
		}
	}

	/**
	 * Innermost delete body; nothing is returned, so the caller learns of a failure only through
	 * an exception.
	 */
	static final void delete_aroundBody30(ChatDefinitionResource instance, String chatDefinitionName, JoinPoint joinPoint)
    {
		ServiceLocator.getChatService().deleteChatDefinition(chatDefinitionName);
    }

	/**
	 * Feature level for delete: closure 31 plus delete's Feature annotation from slot 6.
	 */
	static final void delete_aroundBody32(ChatDefinitionResource instance, String chatDefinitionName, JoinPoint joinPoint)
	{
		try
		{
			FeatureAspect aspect = FeatureAspect.aspectOf();
			Object[] state = new Object[3];
			state[0] = instance;
			state[1] = chatDefinitionName;
			state[2] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure31(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$6;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class.getDeclaredMethod("delete", String.class)
						.getAnnotation(Feature.class);
				ajc$anno$6 = annotation;
			}
			aspect.checkFeatureEnabled(proceedingJoinPoint, (Feature) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
	}

	/**
	 * Transaction level for delete, wrapping closure 33.
	 */
	static final void delete_aroundBody34(ChatDefinitionResource instance, String chatDefinitionName, JoinPoint joinPoint)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] state = new Object[3];
		state[0] = instance;
		state[1] = chatDefinitionName;
		state[2] = joinPoint;
		aspect.manageRxInstanceTransaction(new ChatDefinitionResource$AjcClosure33(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access control level for delete, using closure 35 and slot 7, the slot delete() also fills.
	 */
	static final void delete_aroundBody36(ChatDefinitionResource instance, String chatDefinitionName, JoinPoint joinPoint)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] state = new Object[3];
			state[0] = instance;
			state[1] = chatDefinitionName;
			state[2] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new ChatDefinitionResource$AjcClosure35(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$7;
			if (annotation == null)
			{
				annotation = ChatDefinitionResource.class.getDeclaredMethod("delete", String.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$7 = annotation;
			}
			aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable e)
		{
			throw rethrow$(e);
		}
	}

	/**
	 * Trace level for delete, wrapping closure 37, with the same report-then-rethrow handling as
	 * the other trace levels.
	 */
	static final void delete_aroundBody38(ChatDefinitionResource instance, String chatDefinitionName, JoinPoint joinPoint)
	{
		try
		{
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			Object[] state = new Object[3];
			state[0] = instance;
			state[1] = chatDefinitionName;
			state[2] = joinPoint;
			aspect.monitor(new ChatDefinitionResource$AjcClosure37(state).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable e)
		{
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw rethrow$(e);
		}
	}

	/** Creates the static join point parts for the four REST methods. */
	private static void ajc$preClinit()
	{
		// The Factory binds the static parts to this class and source file name; each makeSJP
		// describes a method-execution join point by modifiers, name, declaring type,
		// colon-separated parameter types and names, an empty exception list and the return type.
		Factory factory = new Factory("ChatDefinitionResource.java", ChatDefinitionResource.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.chat.ChatDefinitionResource",
						"java.lang.String", "chatDefinitionName", "", "com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition"),
				66);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.chat.ChatDefinitionResource",
						"javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition",
						"uriInfo:chatDefinition", "", "javax.ws.rs.core.Response"), 90);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.chat.ChatDefinitionResource",
						"java.lang.String:com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition:javax.ws.rs.core.HttpHeaders",
						"chatDefinitionName:chatDefinition:headers", "", "void"), 116);
		ajc$tjp_3 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.chat.ChatDefinitionResource",
						"java.lang.String", "chatDefinitionName", "", "void"), 149);
	}

	/** Rethrows any throwable unchecked. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// T is inferred as RuntimeException at each call site and the cast is not checked at run
		// time, so the original throwable, checked or not, is thrown as is; the method never
		// returns normally.
		throw (T) thrown;
	}
}
