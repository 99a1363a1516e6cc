/*
 * Trains the cognitive service on a named training data set, following the same closure chain as
 * category suggestion. execute hands the design call aspect a closure leading to
 * executeAccessControlBody, which hands the access control aspect a closure leading to
 * executeTransactionBody, which lets the transaction aspect run executeBody. Unlike suggestion,
 * execute is marked for Administrator authorization and a writable transaction, and no result is
 * kept for a response.
 */
package com.zaldetra.arsys.rx.application.cognitive.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.cognitive.CognitiveService;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.validator.constraints.NotBlank;

/**
 * Service command for training the cognitive service
 */
public class TrainCognitiveServiceCommand extends Command
{
	/**
	 * Resolved per command instance; the static body methods reach it through the command
	 * argument.
	 */
	private final CognitiveService cognitiveService = ServiceLocator.getCognitiveService();

	@NotBlank
	private String trainingDataSetName;

	/**
	 * Built once by initJoinPoints in the static initializer, before any execute call.
	 */
	private static JoinPoint.StaticPart executeJoinPoint;

	/**
	 * Cache for getExecuteAnnotation; null until the first lookup finds the annotation.
	 */
	private static Annotation executeAnnotation;

	static
	{
		initJoinPoints();
	}
	
	public String getTrainingDataSetName()
	{
		return trainingDataSetName;
	}

	public void setTrainingDataSetName(String trainingDataSetName)
	{
		this.trainingDataSetName = trainingDataSetName;
	}

	/**
	 * @see Command#execute(UriInfo)
	 */
	@Override
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(licensing = AccessControlledMethod.LicensingLevel.Application, authorization = AccessControlledMethod.AuthorizationLevel.Administrator, checkSchemaForSpecialAccess = true)
	public URI execute(UriInfo uriInfo)
	{	
		// Runs the body through the design call, access control and transaction aspects in turn
		try
		{
			JoinPoint joinPoint = Factory.makeJP(executeJoinPoint, this, this, uriInfo);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// The closures cast this array by position, so the order command, UriInfo, join point
			// must not change.
			Object[] state = new Object[] { this, uriInfo, joinPoint };
			ProceedingJoinPoint proceedingJoinPoint = new TrainCognitiveServiceCommandAccessControlClosure(state)
					.linkClosureAndJoinPoint(69648);
			// The annotation passed here carries the Administrator level and is the same object
			// the access control aspect receives.
			return (URI) aspect.monitorMethod(proceedingJoinPoint, getExecuteAnnotation());
		}
		catch (Throwable throwable)
		{
			// Checked throwables leave unwrapped; the declared return type only lets this branch
			// be written as a throw.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Innermost step, reached through the body closure inside the transaction aspect; it returns
	 * null as its URI.
	 */
	static final URI executeBody(TrainCognitiveServiceCommand command, UriInfo uriInfo, JoinPoint joinPoint)
	{
		command.cognitiveService.trainCognitiveService(command.trainingDataSetName);
		return null;
	}

	/**
	 * Wraps executeBody in a body closure and returns whatever the transaction aspect returns for
	 * it.
	 */
	static final URI executeTransactionBody(TrainCognitiveServiceCommand command, UriInfo uriInfo, JoinPoint joinPoint)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] state = new Object[] { command, uriInfo, joinPoint };
		return (URI) aspect.manageRxInstanceTransaction(new TrainCognitiveServiceCommandBodyClosure(state)
				.linkClosureAndJoinPoint(69648));
	}

	/**
	 * Called from the access control closure; passes the transaction closure and the execute
	 * annotation to the access control aspect.
	 */
	static final URI executeAccessControlBody(TrainCognitiveServiceCommand command, UriInfo uriInfo, JoinPoint joinPoint)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] state = new Object[] { command, uriInfo, joinPoint };
			ProceedingJoinPoint proceedingJoinPoint = new TrainCognitiveServiceCommandTransactionClosure(state)
					.linkClosureAndJoinPoint(69648);
			return (URI) aspect.monitorMethod(proceedingJoinPoint, getExecuteAnnotation());
		}
		catch (Throwable throwable)
		{
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Reads the access control annotation of execute once and caches it.
	 */
	private static AccessControlledMethod getExecuteAnnotation() throws NoSuchMethodException
	{
		Annotation annotation = executeAnnotation;
		if (annotation == null)
		{
			// Names execute(UriInfo) exactly, so a renamed execute or changed parameter makes this
			// throw NoSuchMethodException.
			annotation = TrainCognitiveServiceCommand.class.getDeclaredMethod("execute", UriInfo.class)
					.getAnnotation(AccessControlledMethod.class);
			executeAnnotation = annotation;
		}
		return (AccessControlledMethod) annotation;
	}

	private static void initJoinPoints()
	{
		Factory factory = new Factory("TrainCognitiveServiceCommand.java", TrainCognitiveServiceCommand.class);
		// The method strings describe execute and must be kept in step with its signature.
		executeJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "execute",
				"com.zaldetra.arsys.rx.application.cognitive.command.TrainCognitiveServiceCommand",
				"javax.ws.rs.core.UriInfo", "uriInfo", "", "java.net.URI"), 61);
	}

	/**
	 * T is inferred as RuntimeException at the call and the cast is erased, so the original
	 * throwable is thrown unchanged.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
