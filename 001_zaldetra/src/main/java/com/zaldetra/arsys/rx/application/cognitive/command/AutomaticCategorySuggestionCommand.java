/*
 * Asks the cognitive service to suggest categories for a text against a named training data set,
 * and returns the suggestions as a JSON list. execute does not call the service directly. It hands
 * the design call aspect a closure leading to executeAccessControlBody, which hands the access
 * control aspect a closure leading to executeTransactionBody, which lets the transaction aspect
 * run executeBody. executeBody stores the suggestions in classesToReturn and returns null, so
 * buildResponse has to be called on the same instance after execute.
 */
package com.zaldetra.arsys.rx.application.cognitive.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.cognitive.CognitiveService;
import com.zaldetra.arsys.rx.services.cognitive.domain.ClassifiedClass;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.List;

import javax.ws.rs.core.GenericEntity;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.validator.constraints.NotBlank;

/**
 * Service command for suggesting category based on prediction
 */
public class AutomaticCategorySuggestionCommand extends Command
{
	/**
	 * Resolved from the service locator when each command instance is built; the static body
	 * methods reach it through the command they are given.
	 */
	private final CognitiveService cognitiveService = ServiceLocator.getCognitiveService();

	@NotBlank
	private String trainingDataSetName;
	
	@NotBlank
	private String textToClassify;
	
	/**
	 * Set only by executeBody and read by buildResponse; it stays null until execute has run on
	 * this instance.
	 */
	private List<ClassifiedClass> classesToReturn;

	/**
	 * Static description of execute, built once by initJoinPoints and combined with this instance
	 * and the UriInfo on every call.
	 */
	private static JoinPoint.StaticPart executeJoinPoint;

	/**
	 * Cache for getExecuteAnnotation; null until the first lookup finds the annotation.
	 */
	private static Annotation executeAnnotation;

	/**
	 * Runs at class load, so executeJoinPoint is set before any execute call needs it.
	 */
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

	public String getTextToClassify()
	{
		return textToClassify;
	}

	public void setTextToClassify(String textToClassify)
	{
		this.textToClassify = textToClassify;
	}

	/**
	 * @see Command#execute(UriInfo)
	 */
	@Override
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(licensing = AccessControlledMethod.LicensingLevel.Application, authorization = AccessControlledMethod.AuthorizationLevel.Guest, checkSchemaForSpecialAccess = true)
	public URI execute(UriInfo uriInfo)
	{	
		// Runs the body through the design call, access control and transaction aspects in turn
		try
		{
			JoinPoint joinPoint = Factory.makeJP(executeJoinPoint, this, this, uriInfo);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// The closures read this array by position, so the order command, UriInfo, join point
			// must match their casts.
			Object[] state = new Object[] { this, uriInfo, joinPoint };
			ProceedingJoinPoint proceedingJoinPoint = new AutomaticCategorySuggestionCommandAccessControlClosure(state)
					.linkClosureAndJoinPoint(69648);
			// The same annotation object goes to the access control aspect later, so attributes
			// changed on execute reach both aspects.
			return (URI) aspect.monitorMethod(proceedingJoinPoint, getExecuteAnnotation());
		}
		catch (Throwable throwable)
		{
			// Checked throwables from the aspects leave unwrapped; the declared return type only
			// lets this branch be written as a throw.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * @see Command#buildResponse(URI, HttpHeaders)
	 */
	@Override
	public Response buildResponse(URI resultUrl, HttpHeaders headers)
	{
		// The anonymous GenericEntity subclass keeps the List<ClassifiedClass> element type
		// available at runtime to whatever writes the entity.
		Response response = Response .ok()
				.entity(new GenericEntity<List<ClassifiedClass>>(classesToReturn) {})
				.header("Content-Type", "application/json")
				.build();

		return response;
	}

	/**
	 * Innermost step, reached through the body closure inside the transaction aspect; its null
	 * result means the suggestions travel only through classesToReturn.
	 */
	static final URI executeBody(AutomaticCategorySuggestionCommand command, UriInfo uriInfo, JoinPoint joinPoint)
	{
		command.classesToReturn = command.cognitiveService.suggestCategories(command.trainingDataSetName,
				command.textToClassify);
		return null;
	}

	/**
	 * Wraps executeBody in a body closure and returns whatever the transaction aspect returns for
	 * it.
	 */
	static final URI executeTransactionBody(AutomaticCategorySuggestionCommand command, UriInfo uriInfo, JoinPoint joinPoint)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] state = new Object[] { command, uriInfo, joinPoint };
		return (URI) aspect.manageRxInstanceTransaction(new AutomaticCategorySuggestionCommandBodyClosure(state)
				.linkClosureAndJoinPoint(69648));
	}

	/**
	 * Called from the access control closure's run; passes the transaction closure and the execute
	 * annotation to the access control aspect.
	 */
	static final URI executeAccessControlBody(AutomaticCategorySuggestionCommand command, UriInfo uriInfo, JoinPoint joinPoint)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] state = new Object[] { command, uriInfo, joinPoint };
			ProceedingJoinPoint proceedingJoinPoint = new AutomaticCategorySuggestionCommandTransactionClosure(state)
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
			// The lookup names execute(UriInfo) exactly, so renaming execute or changing its
			// parameter makes this throw NoSuchMethodException on every call.
			annotation = AutomaticCategorySuggestionCommand.class.getDeclaredMethod("execute", UriInfo.class)
					.getAnnotation(AccessControlledMethod.class);
			executeAnnotation = annotation;
		}
		return (AccessControlledMethod) annotation;
	}

	private static void initJoinPoints()
	{
		Factory factory = new Factory("AutomaticCategorySuggestionCommand.java",
				AutomaticCategorySuggestionCommand.class);
		// The name, declaring type, parameter and return type strings describe execute and must
		// follow it if its signature changes.
		executeJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "execute",
				"com.zaldetra.arsys.rx.application.cognitive.command.AutomaticCategorySuggestionCommand",
				"javax.ws.rs.core.UriInfo", "uriInfo", "", "java.net.URI"), 92);
	}

	/**
	 * T is inferred as RuntimeException at each call and the cast is erased, so the original
	 * throwable, checked or not, is thrown as is and nothing is ever returned.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
