/*
 * Pings the cognitive service with a user name, password and service type, but only after the call
 * passes through two aspects. A static initializer builds the join point description of execute
 * once, when the class loads. Each execute call makes a join point and gives the design call
 * aspect a closure. That closure re-enters through executeAccessControlBody, which gives the
 * access control aspect a second closure that ends in executeBody. The annotation on execute is
 * read by reflection once and shared by both aspect calls.
 */
package com.zaldetra.arsys.rx.application.cognitive.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.cognitive.CognitiveService;
import com.zaldetra.arsys.rx.services.cognitive.domain.CognitiveServiceType;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.validation.constraints.NotNull;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.validator.constraints.NotBlank;

/**
 * Service command for pinging the cognitive service
 */
public class PingCognitiveServiceCommand extends Command
{
    /**
     * Taken from the service locator when the command is constructed, and used by executeBody for
     * the ping.
     */
    private final CognitiveService cognitiveService;

    /**
     * Defaults to the natural language classifier, so a caller that never sets a type pings that
     * one.
     */
    @NotNull
    private CognitiveServiceType serviceType = CognitiveServiceType.NATURAL_LANGUAGE_CLASSIFIER;

    @NotBlank
    private String userName;
    
    @NotBlank
    private String password;

    /**
     * Set by the static initializer; execute reads it to build each join point, so it must be set
     * before the first call.
     */
    private static JoinPoint.StaticPart executeJoinPoint;

    private static Annotation executeAnnotation;

    static
    {
        initJoinPoints();
    }

    public PingCognitiveServiceCommand()
    {
        this.cognitiveService = ServiceLocator.getCognitiveService();
    }

    public String getUserName()
    {
        return (userName);
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getPassword() 
    {
        return (password);
    }

    public void setPassword(String password) 
    {
        this.password = password;
    }

    public CognitiveServiceType getServiceType()
    {
        return serviceType;
    }

    public void setServiceType(CognitiveServiceType serviceType)
    {
        this.serviceType = serviceType;
    }

    /**
     * @see Command#execute(UriInfo)
     */
    @Override
    @AccessControlledMethod(licensing = AccessControlledMethod.LicensingLevel.Application, authorization = AccessControlledMethod.AuthorizationLevel.Administrator, checkSchemaForSpecialAccess = true)
    public URI execute(UriInfo uriInfo)
    {
        // Runs the body through the design call and access control aspects in turn
        try
        {
            JoinPoint joinPoint = Factory.makeJP(executeJoinPoint, this, this, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // The closures read this array by index as command, request info and join point, so
            // this order must match their casts.
            Object[] state = new Object[] { this, uriInfo, joinPoint };
            ProceedingJoinPoint proceedingJoinPoint = new PingCognitiveServiceCommandAccessControlClosure(state)
                    .linkClosureAndJoinPoint(69648);
            return (URI) aspect.monitorMethod(proceedingJoinPoint, getExecuteAnnotation());
        }
        catch (Throwable throwable)
        {
            // Any throwable, checked or not, leaves unwrapped; the throw statement lets the method
            // compile without a return.
            throw sneakyThrow(throwable);
        }
    }

    static final URI executeBody(PingCognitiveServiceCommand command, UriInfo uriInfo, JoinPoint joinPoint)
    {
        command.cognitiveService.ping(command.userName, command.password, command.serviceType);
        // Returning null means execute yields a null URI whenever ping returns normally.
        return (null);
    }

    static final URI executeAccessControlBody(PingCognitiveServiceCommand command, UriInfo uriInfo, JoinPoint joinPoint)
    {
        try
        {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] state = new Object[] { command, uriInfo, joinPoint };
            // When the access control aspect proceeds, this closure runs executeBody, the
            // innermost step.
            ProceedingJoinPoint proceedingJoinPoint = new PingCognitiveServiceCommandBodyClosure(state)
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
        // The field is null only until the first lookup, so later calls skip reflection. If
        // execute's name or parameter changed, getDeclaredMethod would throw
        // NoSuchMethodException, which callers rethrow unchecked.
        if (annotation == null)
        {
            annotation = PingCognitiveServiceCommand.class.getDeclaredMethod("execute", UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
            executeAnnotation = annotation;
        }
        return (AccessControlledMethod) annotation;
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("PingCognitiveServiceCommand.java", PingCognitiveServiceCommand.class);
        executeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.cognitive.command.PingCognitiveServiceCommand",
                "javax.ws.rs.core.UriInfo", "uriInfo", "", "java.net.URI"), 114);
    }

    /**
     * The cast to the inferred type parameter hides checked exceptions from the compiler, and the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
