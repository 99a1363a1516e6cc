/*
 * Stand-in for the platform's ActionService (see README, "The stand-in host"): the action types are the @Action
 * methods of the services that started RxBundles registered with the host; restricted ones (scope other than
 * PUBLIC) only when asked for.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.action.domain.Action;
import com.zaldetra.arsys.rx.services.action.domain.ActionParameter;
import com.zaldetra.arsys.rx.services.action.domain.ActionType;
import com.zaldetra.arsys.rx.services.action.domain.LocalActionType;
import com.zaldetra.arsys.rx.services.action.domain.ServiceParameter;
import com.zaldetra.arsys.rx.services.common.RxBundle;
import com.zaldetra.arsys.rx.services.common.Service;
import com.zaldetra.arsys.rx.services.common.domain.Scope;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;
import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class StandInActionService {

    private final BundleContext context;

    public StandInActionService(BundleContext context) {
        this.context = context;
    }

    public Collection<ActionType> getActionTypeDataPage(boolean includeRestricted, boolean includeRunTimeOnly)
            throws InvalidSyntaxException {
        List<ActionType> actionTypes = new ArrayList<>();
        for (ServiceReference<Service> reference : context.getServiceReferences(Service.class, null)) {
            Service service = context.getService(reference);
            for (Method method : service.getClass().getMethods()) {
                Action action = method.getAnnotation(Action.class);
                if (action == null || !(includeRestricted || action.scope() == Scope.PUBLIC)) {
                    continue;
                }
                List<ServiceParameter> paramIn = new ArrayList<>();
                for (Parameter parameter : method.getParameters()) {
                    ActionParameter actionParameter = parameter.getAnnotation(ActionParameter.class);
                    paramIn.add(new ServiceParameter(
                            actionParameter == null ? parameter.getName() : actionParameter.name(),
                            parameter.isAnnotationPresent(NotNull.class) || parameter.isAnnotationPresent(NotBlank.class),
                            parameter.getType(), parameter.getParameterizedType(),
                            actionParameter != null && actionParameter.isLocalizable(), null));
                }
                actionTypes.add(new LocalActionType(action.name().isEmpty() ? method.getName() : action.name(),
                        (String) reference.getProperty(RxBundle.OSGI_SERVICE_PROPERTY_BUNDLE_ID),
                        (String) reference.getProperty(RxBundle.OSGI_SERVICE_PROPERTY_BUNDLE_VERSION),
                        service.getClass().getSimpleName(), service, method, paramIn,
                        new ServiceParameter("result", false, method.getReturnType(), method.getGenericReturnType()),
                        action.scope(), false, null));
            }
        }
        return actionTypes;
    }
}
