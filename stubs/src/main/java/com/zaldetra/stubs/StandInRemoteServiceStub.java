/*
 * Stand-in for the platform's RemoteServiceStub (see README, "The stand-in host"): calls the named method of the
 * service registered with the host under the given class name, on the arguments parsed from their JSON values.
 */
package com.zaldetra.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class StandInRemoteServiceStub {

    private final BundleContext context;

    public StandInRemoteServiceStub(BundleContext context) {
        this.context = context;
    }

    public Object executeService(String serviceName, String methodName, Class<?>[] argumentTypes,
            String[] argumentValues) throws Throwable {
        ServiceReference<?> reference = context.getServiceReference(serviceName);
        if (reference == null) {
            throw new IllegalArgumentException("No service " + serviceName + " is registered with the host.");
        }
        Class<?>[] types = argumentTypes == null ? new Class<?>[0] : argumentTypes;
        Object[] arguments = new Object[types.length];
        ObjectMapper mapper = new ObjectMapper();
        for (int i = 0; i < types.length; i++) {
            try {
                arguments[i] = mapper.readValue(argumentValues[i], types[i]);
            } catch (IOException e) {
                throw new IllegalArgumentException("Argument " + i + " is not JSON of " + types[i].getName(), e);
            }
        }
        Object service = context.getService(reference);
        Method method;
        try {
            method = Class.forName(serviceName, false, service.getClass().getClassLoader()).getMethod(methodName, types);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            throw new IllegalArgumentException(serviceName + " has no method " + methodName, e);
        }
        try {
            return method.invoke(service, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
