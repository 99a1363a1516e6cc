/*
 * Answers a data-page request for action types: it requires an unlimited page and no unsupported
 * options, loads the action types from the action service and turns each into a DTO tree of its
 * input and output parameters. execute gives the design-call aspect an
 * ExecuteWithAccessControlClosure; executeWithAccessControl gives the access-control aspect an
 * ExecuteInTransactionClosure, whose run calls executeInTransaction, which gives the transaction
 * aspect an ExecuteQueryClosure, whose run calls executeQuery. Each private helper builds a join
 * point from a shared static part and passes any throwable to RestErrorAspect before rethrowing
 * it.
 */
package com.zaldetra.arsys.rx.application.action.datapage;

import com.zaldetra.arsys.rx.application.action.dto.ActionTypeDTO;
import com.zaldetra.arsys.rx.application.action.dto.ServiceParameterDTO;
import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.action.ActionService;
import com.zaldetra.arsys.rx.services.action.domain.ActionResultProperty;
import com.zaldetra.arsys.rx.services.action.domain.ActionType;
import com.zaldetra.arsys.rx.services.action.domain.ServiceParameter;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.transaction.annotation.Isolation;

/**
 * Each instance wraps one set of query parameters held by its DataPageQuery base; all checking and
 * loading happens only when execute is called.
 */
public class ActionTypeDataPageQuery
extends DataPageQuery {
    /**
     * Join point descriptions, one per wrapped method, built once by ajc$preClinit and read by
     * each Factory.makeJP call; they stay null until the static initializer has run.
     */
    private static JoinPoint.StaticPart executeStaticPart;
    /**
     * AccessControlledMethod annotation of execute, looked up by reflection on first use and
     * shared by execute and executeWithAccessControl; if two threads race, both store an
     * equivalent annotation.
     */
    private static Annotation executeAnnotation;
    private static JoinPoint.StaticPart isRecursiveStaticPart;
    private static JoinPoint.StaticPart validateQueryParametersStaticPart;
    private static JoinPoint.StaticPart validateActionTypeDataPageSizeStaticPart;
    private static JoinPoint.StaticPart convertToActionTypeDtoStaticPart;
    private static JoinPoint.StaticPart convertToServiceParameterDtoStaticPart;
    private static JoinPoint.StaticPart createServiceParameterDtoStaticPart;

    /**
     * Only stores the parameters; the page size and predicate checks run later, inside
     * executeQuery.
     */
    public ActionTypeDataPageQuery(DataPageQueryParameters queryParameters) {
        super(queryParameters);
    }

    // Runs the query through the design-call, access-control and transaction aspects, in that order.
    @RxInstanceTransactional(readOnly=true, isolation=Isolation.DEFAULT, rollbackFor={Exception.class})
    @AccessControlledMethod(authorization=AccessControlledMethod.AuthorizationLevel.ValidUser)
    @Override
    public DataPage execute() {
        try {
            // The join point names this query as both the executing object and the target, with no
            // arguments, matching the static part built for execute.
            JoinPoint joinPoint = Factory.makeJP(executeStaticPart, this, this);
            DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
            ExecuteWithAccessControlClosure executeWithAccessControlClosure = new ExecuteWithAccessControlClosure(new Object[]{this, joinPoint});
            Annotation annotation = executeAnnotation;
            if (annotation == null) {
                // getDeclaredMethod can throw the checked NoSuchMethodException, which the outer
                // catch rethrows through sneakyThrow.
                annotation = ActionTypeDataPageQuery.class.getDeclaredMethod("execute").getAnnotation(AccessControlledMethod.class);
                executeAnnotation = annotation;
            }
            // The cast expects the aspect to hand back the result of the closure chain, which ends
            // in the DataPage built by executeQuery.
            DataPage dataPage = (DataPage)designCallAspect.monitorMethod(executeWithAccessControlClosure.linkClosureAndJoinPoint(69648), (AccessControlledMethod)annotation);
            return dataPage;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so nothing is ever returned from it; writing throw lets
            // the method end without a return statement.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the recursive predicate from this query's own parameters rather than the argument;
     * missing or empty means true, otherwise Boolean.valueOf applies, so "TRUE" gives true while
     * "yes" or "1" gives false.
     */
    private boolean isRecursive(DataPageQueryParameters queryParameters) {
        JoinPoint joinPoint = Factory.makeJP(isRecursiveStaticPart, this, this, queryParameters);
        try {
            boolean isRecursive = true;
            String isRecursiveString = this.getDataPageQueryParameters().getQueryPredicateValue("recursive");
            if (!StringUtils.isEmpty(isRecursiveString)) {
                isRecursive = Boolean.valueOf(isRecursiveString);
            }
            return isRecursive;
        } catch (Throwable e) {
            // If the advice returns normally, the same throwable is rethrown; every helper below
            // follows this pattern.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    /**
     * Rejects any property selection, any sort order, and any predicate set lacking
     * requireDependent, all with the same constraint-violation code. Once requireDependent is
     * present every other key passes: {recursive} alone is rejected, while {requireDependent,
     * recursive} is accepted.
     */
    private void validateQueryParameters() {
        JoinPoint joinPoint = Factory.makeJP(validateQueryParametersStaticPart, this, this);
        try {
            DataPageQueryParameters dataPageQueryParameters = this.getDataPageQueryParameters();
            List propertySelections = dataPageQueryParameters.getPropertySelections();
            if (propertySelections != null && propertySelections.size() > 0) {
                throw new RxConstraintViolationException(12098, Collections.emptySet(), "propertySelection");
            }
            List sortBy = this.getDataPageQueryParameters().getSortByValues();
            if (sortBy != null && sortBy.size() > 0) {
                throw new RxConstraintViolationException(12098, Collections.emptySet(), "sortBy");
            }
            Map queryPredicatesByName = this.getDataPageQueryParameters().getQueryPredicatesByName();
            if (queryPredicatesByName != null && queryPredicatesByName.size() > 0 && !queryPredicatesByName.containsKey("requireDependent")) {
                Object[] unsupportedQueryPredicates = queryPredicatesByName.keySet().toArray();
                // Since requireDependent is absent here, every key in the map is reported.
                throw new RxConstraintViolationException(12098, Collections.emptySet(), unsupportedQueryPredicates);
            }
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    /**
     * Only an unlimited page is accepted: a size equal to DataPage.INFINITE_PAGE_SIZE returns, and
     * any other value, such as 50, throws IllegalArgumentException after passing through
     * RestErrorAspect.
     */
    private void validateActionTypeDataPageSize() {
        JoinPoint joinPoint = Factory.makeJP(validateActionTypeDataPageSizeStaticPart, this, this);
        try {
            DataPageQueryParameters dataPageQueryParameters = this.getDataPageQueryParameters();
            Integer pageSize = dataPageQueryParameters.getPageSize();
            if (pageSize == DataPage.INFINITE_PAGE_SIZE) return;
            throw new IllegalArgumentException("The pageSize parameter must be set to -1 (infinite).");
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    /**
     * A null action type maps to null, so the result list can hold null entries. Each input
     * parameter becomes exactly one DTO, while the output parameter yields an empty list when its
     * type is void.
     */
    private ActionTypeDTO convertToActionTypeDto(ActionType actionType) {
        JoinPoint joinPoint = Factory.makeJP(convertToActionTypeDtoStaticPart, this, this, actionType);
        try {
            if (actionType == null) {
                return null;
            }
            ArrayList<ServiceParameterDTO> paramIn = new ArrayList<ServiceParameterDTO>();
            for (ServiceParameter sp : actionType.getParamIn()) {
                // get(0) relies on each input parameter having a non-void type, since only void
                // produces an empty list.
                paramIn.add(this.convertToServiceParameterDTO(sp, false).get(0));
            }
            // Passing true lets a plain RecordInstance result skip expansion into its field
            // details.
            List<ServiceParameterDTO> paramOut = this.convertToServiceParameterDTO(actionType.getParamOut(), true);
            ActionTypeDTO actionTypeDto = new ActionTypeDTO(actionType.getActionTypeName(), actionType.getServiceName(), actionType.getScope(), paramIn, paramOut);
            return actionTypeDto;
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    /**
     * Returns an empty list for void and otherwise a one-element list, recursing into type details
     * with isOutputParam false so nested details are always expanded; recursion depth follows the
     * nesting of getTypeDetail.
     */
    private List<ServiceParameterDTO> convertToServiceParameterDTO(ServiceParameter serviceParameter, boolean isOutputParam) {
        JoinPoint joinPoint = Factory.makeJP(convertToServiceParameterDtoStaticPart, this, this, serviceParameter, Conversions.booleanObject(isOutputParam));
        try {
            ArrayList<ServiceParameterDTO> serviceParameterDTOList = new ArrayList<ServiceParameterDTO>();
            Class clazz = serviceParameter.getType();
            if (clazz == Void.TYPE) {
                return serviceParameterDTOList;
            }
            boolean expandTypeDetail = true;
            // Only an output parameter of type RecordInstance, with that class lacking
            // ActionResultProperty, stays unexpanded; its DTO then gets a null detail array.
            if (isOutputParam && clazz == RecordInstance.class && !clazz.isAnnotationPresent(ActionResultProperty.class)) {
                expandTypeDetail = false;
            }
            ServiceParameterDTO[] typeDetailDto = null;
            ServiceParameter[] typeDetail = serviceParameter.getTypeDetail();
            // A null or empty detail array leaves typeDetailDto null rather than an empty array.
            if (expandTypeDetail && typeDetail != null && typeDetail.length > 0) {
                int i = 0;
                typeDetailDto = new ServiceParameterDTO[typeDetail.length];
                ServiceParameter[] serviceParamStruct = typeDetail;
                int n = typeDetail.length;
                // i and j advance together, so each detail DTO lands at the same index as its
                // source.
                for (int j = 0; j < n; ++j) {
                    ServiceParameter t = serviceParamStruct[j];
                    typeDetailDto[i++] = this.convertToServiceParameterDTO(t, false).get(0);
                }
            }
            String typeName = null;
            Type type = serviceParameter.getGenericType();
            // A non-generic type such as String equals its class and gives "String"; a
            // parameterized one such as List<String> falls to toString, giving
            // "java.util.List<java.lang.String>".
            if (clazz.equals(type)) {
                typeName = clazz.getSimpleName();
            } else {
                typeName = type.toString();
            }
            serviceParameterDTOList.add(this.createServiceParameterDTO(typeName, typeDetailDto, serviceParameter));
            return serviceParameterDTOList;
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    /**
     * Copies the parameter's name, required flag and localizable flag into the DTO alongside the
     * computed type name and detail array.
     */
    private ServiceParameterDTO createServiceParameterDTO(String typeName, ServiceParameterDTO[] typeDetailDto, ServiceParameter serviceParameter) {
        JoinPoint joinPoint = Factory.makeJP(createServiceParameterDtoStaticPart, this, this, new Object[]{typeName, typeDetailDto, serviceParameter});
        try {
            return new ServiceParameterDTO(serviceParameter.getParamName(), serviceParameter.isRequiredParam(), typeName, typeDetailDto, serviceParameter.isLocalizable());
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    /**
     * Page size is checked before the other parameters, so a bad page size is reported even when
     * the predicates are also invalid.
     */
    static final DataPage executeQuery(ActionTypeDataPageQuery query, JoinPoint joinPoint) {
        query.validateActionTypeDataPageSize();
        query.validateQueryParameters();
        ActionService actionService = ServiceLocator.getActionService();
        // A missing requireDependent predicate gives null, which Boolean.valueOf turns into false.
        String isRequireDependent = query.getDataPageQueryParameters().getQueryPredicateValue("requireDependent");
        Collection<ActionType> actionTypes = actionService.getActionTypeDataPage(Boolean.valueOf(isRequireDependent), query.isRecursive(query.getDataPageQueryParameters()));
        ArrayList<ActionTypeDTO> result = new ArrayList<ActionTypeDTO>();
        for (ActionType aType : actionTypes) {
            result.add(query.convertToActionTypeDto(aType));
        }
        // The total count is the number of converted items, so three action types give a DataPage
        // of 3 holding a list of three DTOs.
        DataPage dataPage = new DataPage(Integer.valueOf(result.size()), result);
        return dataPage;
    }

    /**
     * Called from ExecuteInTransactionClosure.run; hands an ExecuteQueryClosure carrying the same
     * query and join point to the transaction aspect and returns its result as the page.
     */
    static final DataPage executeInTransaction(ActionTypeDataPageQuery query, JoinPoint joinPoint) {
        TransactionMangerAspect transactionMangerAspect = TransactionMangerAspect.aspectOf();
        return (DataPage)transactionMangerAspect.manageRxInstanceTransaction(new ExecuteQueryClosure(new Object[]{query, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Hands ExecuteInTransactionClosure to the access-control aspect together with the cached
     * annotation of execute, which carries the ValidUser authorization level. Failures go to
     * RestErrorAspect and are then rethrown unchecked through sneakyThrow.
     */
    static final DataPage executeWithAccessControl(ActionTypeDataPageQuery query, JoinPoint joinPoint) {
        try {
            try {
                AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
                ExecuteInTransactionClosure executeInTransactionClosure = new ExecuteInTransactionClosure(new Object[]{query, joinPoint});
                Annotation annotation = executeAnnotation;
                if (annotation == null) {
                    annotation = ActionTypeDataPageQuery.class.getDeclaredMethod("execute").getAnnotation(AccessControlledMethod.class);
                    executeAnnotation = annotation;
                }
                DataPage dataPage = (DataPage)accessControlAspect.monitorMethod(executeInTransactionClosure.linkClosureAndJoinPoint(69648), (AccessControlledMethod)annotation);
                return dataPage;
            } catch (Throwable e) {
                RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds each static join point part from its method signature; it runs from the static
     * initializer before any instance method can call Factory.makeJP.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ActionTypeDataPageQuery.java", ActionTypeDataPageQuery.class);
        executeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "com.zaldetra.arsys.rx.application.action.datapage.ActionTypeDataPageQuery", "", "", "", "com.zaldetra.arsys.rx.services.common.DataPage"), 61);
        isRecursiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isRecursive", "com.zaldetra.arsys.rx.application.action.datapage.ActionTypeDataPageQuery", "com.zaldetra.arsys.rx.services.common.DataPageQueryParameters", "queryParameters", "", "boolean"), 82);
        validateQueryParametersStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validateQueryParameters", "com.zaldetra.arsys.rx.application.action.datapage.ActionTypeDataPageQuery", "", "", "", "void"), 95);
        validateActionTypeDataPageSizeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validateActionTypeDataPageSize", "com.zaldetra.arsys.rx.application.action.datapage.ActionTypeDataPageQuery", "", "", "", "void"), 123);
        convertToActionTypeDtoStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "convertToActionTypeDto", "com.zaldetra.arsys.rx.application.action.datapage.ActionTypeDataPageQuery", "com.zaldetra.arsys.rx.services.action.domain.ActionType", "actionType", "", "com.zaldetra.arsys.rx.application.action.dto.ActionTypeDTO"), 139);
        convertToServiceParameterDtoStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "convertToServiceParameterDTO", "com.zaldetra.arsys.rx.application.action.datapage.ActionTypeDataPageQuery", "com.zaldetra.arsys.rx.services.action.domain.ServiceParameter:boolean", "serviceParameter:isOutputParam", "", "java.util.List"), 165);
        createServiceParameterDtoStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createServiceParameterDTO", "com.zaldetra.arsys.rx.application.action.datapage.ActionTypeDataPageQuery", "java.lang.String:[Lcom.zaldetra.arsys.rx.application.action.dto.ServiceParameterDTO;:com.zaldetra.arsys.rx.services.action.domain.ServiceParameter", "typeName:typeDetailDto:serviceParameter", "", "com.zaldetra.arsys.rx.application.action.dto.ServiceParameterDTO"), 207);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check, so a checked exception escapes without
        // being declared or wrapped.
        throw (T) thrown;
    }

    static {
        // Running at class initialization ensures the static parts exist before the first execute
        // call.
        ActionTypeDataPageQuery.ajc$preClinit();
    }
}
