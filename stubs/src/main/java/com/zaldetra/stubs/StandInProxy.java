/*
 * Part of the stand-in for the platform server that hosts these bundles (see README, "The stand-in host").
 * Exposes a plain stand-in object under a host service interface: each call goes to the stand-in's public
 * method of the same name and parameter types; a method the stand-in lacks throws UnsupportedOperationException.
 */
package com.zaldetra.stubs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

final class StandInProxy {

    private StandInProxy() {
    }

    static <T> T of(Class<T> serviceInterface, Object standIn) {
        if (serviceInterface.isInstance(standIn)) {
            return serviceInterface.cast(standIn);
        }
        return serviceInterface.cast(Proxy.newProxyInstance(serviceInterface.getClassLoader(),
                new Class<?>[] { serviceInterface }, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(standIn, args);
                    }
                    Method target;
                    try {
                        target = standIn.getClass().getMethod(method.getName(), method.getParameterTypes());
                    } catch (NoSuchMethodException e) {
                        throw new UnsupportedOperationException(
                                standIn.getClass().getSimpleName() + " does not stand in for " + method);
                    }
                    try {
                        return target.invoke(standIn, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
    }
}
