/*
 * Calls a service remotely by class name, method name, parameter types and string values, keeps
 * the result, and returns it as a created response whose body is the type name and JSON text.
 * execute does not make the call itself: it passes this command, the UriInfo and a join point to
 * DesignCallAspect through ExecuteServiceCommandMonitoredClosure, whose run enters
 * executeMonitored, which hands the same triple to AccessControlAspect; executeTransactional hands
 * it to TransactionMangerAspect. executeService makes the stub call and stores its result in
 * responseObj, so buildResponse has a body only after that call has run on the same instance.
 */
package com.zaldetra.arsys.rx.application.remoting.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.remoting.RemoteServiceStub;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("all")
public class ExecuteServiceCommand extends Command {
  private String serviceClassName;
  
  private String serviceMethodName;
  
  /**
   * Passed to the stub unchanged, together with parameterTypes.
   */
  private String[] parameterValues;
  
  private Class<?>[] parameterTypes;
  
  /**
   * Null until executeService stores the stub result; read by buildResponse.
   */
  private Object responseObj;
  
  private static JoinPoint.StaticPart executeStaticPart;
  
  // Lazily cached @AccessControlledMethod annotation of execute(UriInfo)
  private static Annotation accessControlledAnnotation;
  
  // Join point metadata for the aspect chain around execute(UriInfo)
  static {
    Factory factory = new Factory("ExecuteServiceCommand.java", ExecuteServiceCommand.class);
    executeStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "execute",
        "com.zaldetra.arsys.rx.application.remoting.command.ExecuteServiceCommand", "javax.ws.rs.core.UriInfo",
        "uriInfo", "", "java.net.URI"), 48);
  }
  
  @Override
  @RxDefinitionTransactional(readOnly = true)
  @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, checkOverlayAccess = true, promoteStructAdmin = true, designCall = true)
  public URI execute(final UriInfo uriInfo) {
    try {
      // This command is both the this and the target of the join point, and uriInfo is its only
      // argument.
      JoinPoint thisJoinPoint = Factory.makeJP(executeStaticPart, this, this, uriInfo);
      DesignCallAspect _aspectOf = DesignCallAspect.aspectOf();
      // The state order (command, uriInfo, join point) must match the casts in
      // ExecuteServiceCommandMonitoredClosure.run.
      ProceedingJoinPoint _linkClosureAndJoinPoint = new ExecuteServiceCommandMonitoredClosure(new Object[] {this, uriInfo, thisJoinPoint}).linkClosureAndJoinPoint(69648);
      // executeService itself returns null, so any non-null URI here would have to come from an
      // aspect.
      return (URI) _aspectOf.monitorMethod(_linkClosureAndJoinPoint, accessControlledMethod());
    } catch (final Throwable _t) {
      // Checked throwables, such as NoSuchMethodException from the annotation lookup, pass through
      // unwrapped.
      throw sneakyRethrow(_t);
    }
  }
  
  @Override
  public Response buildResponse(final URI location, final HttpHeaders headers) {
    Object[] json = null;
    if ((this.responseObj != null)) {
      try {
        // Body is a two-element array, so for a responseObj of Integer 5 it would be
        // ["java.lang.Integer", "5"].
        String[] _array = new String[2];
        json = _array;
        String _typeName = this.responseObj.getClass().getTypeName();
        json[0] = _typeName;
        ObjectMapper _objectMapper = new ObjectMapper();
        String _writeValueAsString = _objectMapper.writeValueAsString(this.responseObj);
        json[1] = _writeValueAsString;
      } catch (final JsonProcessingException e) {
        // A serialization failure drops the whole body, including the type name already stored.
        json = null;
      }
    }
    // With json null the response has no entity; under JAX-RS, Response.created rejects a null
    // location.
    Response.ResponseBuilder _entity = Response.created(location).entity(json);
    final Response response = _entity.build();
    return response;
  }
  
  public String getServiceClassName() {
    return this.serviceClassName;
  }
  
  public void setServiceClassName(final String serviceClassName) {
    this.serviceClassName = serviceClassName;
  }
  
  public String getServiceMethodName() {
    return this.serviceMethodName;
  }
  
  public void setServiceMethodName(final String serviceMethodName) {
    this.serviceMethodName = serviceMethodName;
  }
  
  public String[] getParameterValues() {
    return this.parameterValues;
  }
  
  public void setParameterValues(final String[] parameterValues) {
    this.parameterValues = parameterValues;
  }
  
  public Class<?>[] getParameterTypes() {
    return this.parameterTypes;
  }
  
  public void setParameterTypes(final Class<?>[] parameterTypes) {
    this.parameterTypes = parameterTypes;
  }
  
  /**
   * Uses the stub's result as is and returns null in every case; uriInfo and the join point are
   * not used.
   */
  static final URI executeService(final ExecuteServiceCommand command, final UriInfo uriInfo, final JoinPoint thisJoinPoint) {
    URI _xblockexpression = null;
    {
      RemoteServiceStub _remoteServiceStub = ServiceLocator.getRemoteServiceStub();
      String _serviceClassName = command.getServiceClassName();
      String _serviceMethodName = command.getServiceMethodName();
      Class<?>[] _parameterTypes = command.getParameterTypes();
      String[] _parameterValues = command.getParameterValues();
      Object _executeService = _remoteServiceStub.executeService(_serviceClassName, _serviceMethodName, _parameterTypes, _parameterValues);
      command.responseObj = _executeService;
      URI _xifexpression = null;
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * Wraps the command in ExecuteServiceCommandBodyClosure and hands it to the transaction aspect,
   * returning whatever that aspect returns.
   */
  static final URI executeTransactional(final ExecuteServiceCommand command, final UriInfo uriInfo, final JoinPoint thisJoinPoint) {
    TransactionMangerAspect _aspectOf = TransactionMangerAspect.aspectOf();
    ProceedingJoinPoint _linkClosureAndJoinPoint = new ExecuteServiceCommandBodyClosure(new Object[] {command, uriInfo, thisJoinPoint}).linkClosureAndJoinPoint(69648);
    URI _manageRxDefinitionTransaction = (URI) _aspectOf.manageRxDefinitionTransaction(_linkClosureAndJoinPoint);
    return _manageRxDefinitionTransaction;
  }
  
  static final URI executeMonitored(final ExecuteServiceCommand command, final UriInfo uriInfo, final JoinPoint thisJoinPoint) {
    try {
      AccessControlAspect _aspectOf = AccessControlAspect.aspectOf();
      // Uses the same cached annotation as the design-call layer in execute.
      ProceedingJoinPoint _linkClosureAndJoinPoint = new ExecuteServiceCommandTransactionalClosure(new Object[] {command, uriInfo, thisJoinPoint}).linkClosureAndJoinPoint(69648);
      AccessControlledMethod _readAnnotation = accessControlledMethod();
      URI _monitorMethod = (URI) _aspectOf.monitorMethod(_linkClosureAndJoinPoint, _readAnnotation);
      return _monitorMethod;
    } catch (final Throwable _t) {
      throw sneakyRethrow(_t);
    }
  }
  
  /**
   * Reads the annotation once by reflection and caches it without locking, so concurrent first
   * calls may each do the lookup. Renaming execute or changing its parameter makes
   * getDeclaredMethod throw NoSuchMethodException.
   */
  private static AccessControlledMethod accessControlledMethod() throws NoSuchMethodException {
    Annotation annotation = accessControlledAnnotation;
    if (annotation == null) {
      annotation = ExecuteServiceCommand.class.getDeclaredMethod("execute", UriInfo.class)
          .getAnnotation(AccessControlledMethod.class);
      accessControlledAnnotation = annotation;
    }
    return (AccessControlledMethod) annotation;
  }
  
  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable thrown) throws T {
    // Generic erasure turns the cast into a no-op, and the RuntimeException return type lets
    // callers write throw so the compiler treats the path as ending.
    throw (T) thrown;
  }
}
