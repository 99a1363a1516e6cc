/*
 * Builds a Command object from a JSON string whose "resourceType" field names the concrete class.
 * The class is looked up through the bundle service first, then through this factory's own class
 * loader. A no-argument instance is then created and filled from the same JSON. Lookup, reflection
 * and parse failures are wrapped in RxApplicationException with distinct codes.
 */
package com.zaldetra.arsys.rx.application.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxApplicationException;
import com.zaldetra.arsys.rx.services.bundle.BundleService;
import com.zaldetra.arsys.rx.services.common.Command;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.springframework.beans.BeanUtils;

public class CommandFactory {

    protected CommandFactory() {
    }

    private static ObjectMapper mapper = new ObjectMapper();

    public static Command createInstance(String commandJson) {
        Command command = null;
        ClassLoader currentClassLoader = Thread.currentThread().getContextClassLoader();
        Class<? extends Command> commandClazz = null;
        String commandClazzName = null;
        try {
            // If resourceType is absent, get returns null and this line throws a
            // NullPointerException, which none of the catch blocks below handle.
            commandClazzName = mapper.readTree(commandJson).get("resourceType").textValue();
            BundleService bundleService = ServiceLocator.getBundleService();
            commandClazz = (Class<? extends Command>) bundleService.getClass(commandClazzName);
            if (commandClazz == null) {
                commandClazz = (Class<? extends Command>) Class.forName(commandClazzName, false,
                        CommandFactory.class.getClassLoader());
            }
            // A class that is not a Command is reported as not found, so it gets the same code,
            // 12087.
            if (!Command.class.isAssignableFrom(commandClazz)) {
                throw new ClassNotFoundException(commandClazzName);
            }
            command = (Command) commandClazz.getConstructor().newInstance();
            try{
                Thread.currentThread().setContextClassLoader(command.getClass().getClassLoader());
                // Jackson builds a second instance, and BeanUtils copies its properties onto the
                // reflectively created one, which is the object returned.
                BeanUtils.copyProperties(mapper.readValue(commandJson, command.getClass()), command);
            } finally {
                // Restores the caller's context class loader even if binding throws.
                Thread.currentThread().setContextClassLoader(currentClassLoader);
            }
        } catch (final ClassNotFoundException e) {
            throw new RxApplicationException(12087, commandJson, e);
        }catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                | InvocationTargetException e) {
            throw new RxApplicationException(12088, commandJson, e);
        }catch (IOException e) {
            throw new RxApplicationException(12089, commandJson, e);
        }
        return command;
    }


}
