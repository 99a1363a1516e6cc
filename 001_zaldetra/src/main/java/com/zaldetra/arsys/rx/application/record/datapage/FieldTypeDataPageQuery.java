/*
 * Answers a data page query with one row per field type that the bundle service reports,
 * describing its definition, instance and value classes and, for bean-like value classes, their
 * properties. A call to execute passes through three aspect layers before reaching the body.
 * DesignCallAspect receives a closure that leads to executeWithAccessControl. That method hands
 * AccessControlAspect a closure leading to executeWithTransaction, which hands
 * TransactionMangerAspect a closure leading to executeBody. Every layer shares the same join point
 * and the static parts that the static initializer builds, plus a lazily cached annotation from
 * execute. The body validates the parameters first, then builds all rows into a single page.
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.bundle.BundleService;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.zaldetra.arsys.rx.services.record.domain.FieldType;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ClassUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FieldTypeDataPageQuery extends DataPageQuery {

	private static final Logger LOGGER = LoggerFactory.getLogger(FieldTypeDataPageQuery.class);

	/**
	 * Keys of each row map built by executeBody. Rows are LinkedHashMaps, so the keys come out in
	 * the order they are put.
	 */
	private static final String FIELD_TYPE_NAME = "fieldTypeName";
	private static final String FIELD_DEFINITION_TYPE = "fieldDefinitionType";
	private static final String FIELD_INSTANCE_TYPE = "fieldInstanceType";
	private static final String FIELD_VALUE_TYPE = "fieldValueType";
	private static final String FIELD_VALUE_TYPE_DETAIL = "fieldValueTypeDetail";

	// Static join point parts used by the aspects woven around execute, validateQueryParameters and expandType
	private static JoinPoint.StaticPart executeStaticPart;
	/**
	 * AccessControlledMethod annotation of execute, looked up by reflection on first use and then
	 * reused by both execute and executeWithAccessControl. There is no locking, so concurrent
	 * first calls may each do the lookup and store it.
	 */
	private static Annotation accessControlledAnnotation;
	private static JoinPoint.StaticPart validateQueryParametersStaticPart;
	private static JoinPoint.StaticPart expandTypeStaticPart;

	static {
		// Must run before any instance method, because makeJP in execute, validateQueryParameters
		// and expandType reads these static parts.
		initStaticParts();
	}

	public FieldTypeDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
		super(dataPageQueryParameters);
	}

	@Override
	@RxDefinitionTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
	public DataPage execute() {
		try {
			// The join point carries this instance as both the executing object and the target,
			// with no arguments.
			JoinPoint joinPoint = Factory.makeJP(executeStaticPart, this, this);
			DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
			Object[] closureState = new Object[2];
			closureState[0] = this;
			closureState[1] = joinPoint;
			// The closure state layout is [0] query and [1] join point, which is the order the
			// closure's run method casts them in.
			ProceedingJoinPoint proceedingJoinPoint = new FieldTypeDataPageQuery$ExecuteWithAccessControlClosure(
					closureState).linkClosureAndJoinPoint(69648);
			Annotation annotation = accessControlledAnnotation;
			if (annotation == null) {
				annotation = FieldTypeDataPageQuery.class.getDeclaredMethod("execute")
						.getAnnotation(AccessControlledMethod.class);
				accessControlledAnnotation = annotation;
			}
			// The rest of the chain, down to executeBody, is reached only through the closure
			// passed here.
			return (DataPage) designCallAspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable throwable) {
			// rethrow lets any Throwable, checked or not, leave execute unchanged even though
			// execute declares none.
			throw rethrow(throwable);
		}
	}

	/**
	 * Second layer of the chain. It wraps the transaction layer in a closure for
	 * AccessControlAspect, using the same access control annotation as execute.
	 */
	static final DataPage executeWithAccessControl(FieldTypeDataPageQuery query, JoinPoint joinPoint) {
		try {
			try {
				AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
				Object[] closureState = new Object[2];
				closureState[0] = query;
				closureState[1] = joinPoint;
				ProceedingJoinPoint proceedingJoinPoint = new FieldTypeDataPageQuery$ExecuteWithTransactionClosure(
						closureState).linkClosureAndJoinPoint(69648);
				Annotation annotation = accessControlledAnnotation;
				if (annotation == null) {
					annotation = FieldTypeDataPageQuery.class.getDeclaredMethod("execute")
							.getAnnotation(AccessControlledMethod.class);
					accessControlledAnnotation = annotation;
				}
				return (DataPage) accessControlAspect.monitorMethod(proceedingJoinPoint,
						(AccessControlledMethod) annotation);
			} catch (Throwable e) {
				// RestErrorAspect sees any failure from the access control layer first, then the
				// same throwable is rethrown. If the advice itself throws, that exception
				// propagates instead.
				RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
				throw e;
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Third layer of the chain. TransactionMangerAspect receives a closure that ends in
	 * executeBody, and this layer does no error wrapping of its own.
	 */
	static final DataPage executeWithTransaction(FieldTypeDataPageQuery query, JoinPoint joinPoint) {
		TransactionMangerAspect transactionAspect = TransactionMangerAspect.aspectOf();
		Object[] closureState = new Object[2];
		closureState[0] = query;
		closureState[1] = joinPoint;
		return (DataPage) transactionAspect.manageRxDefinitionTransaction(
				new FieldTypeDataPageQuery$ExecuteBodyClosure(closureState).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Builds the result rows. Each field type becomes a map with its absolute name, definition
	 * class name, instance class name, value class name and, when non-empty, the expanded value
	 * type properties.
	 */
	static final DataPage executeBody(FieldTypeDataPageQuery query, JoinPoint joinPoint) {

		// Rejects unsupported parameters before any bundle lookup, so invalid requests never reach
		// the bundle service.
		query.validateQueryParameters();

		BundleService bundleService = ServiceLocator.getBundleService();

		// Boolean.valueOf gives true only for "true" in any letter case. A missing predicate
		// (null) or any other text means false.
		String isRequireDependent = query.getDataPageQueryParameters().getQueryPredicateValue("requireDependent");

		// Maps each bundle id to the field types it contributes. The bundle id is paired with each
		// type's simple class name to form the row name.
		Map<String, List<FieldType>> fieldTypes = bundleService.getCompositeTypes(Boolean.valueOf(isRequireDependent),
				FieldType.class);

		List<Map> rowList = new ArrayList<Map>();

		for (Map.Entry<String, List<FieldType>> fieldTypesOfBundle : fieldTypes.entrySet()) {
			String bundleId = fieldTypesOfBundle.getKey();

			for (FieldType fieldType : fieldTypesOfBundle.getValue()) {

				String fieldTypeName = Definition.buildAbsoluteName(":" + fieldType.getClass().getSimpleName(),
						bundleId);

				// Each field type is handled inside its own try, so a failure drops only that row
				// and the remaining types are still listed.
				try {

					Map row = new LinkedHashMap<>();

					Class<?> fieldDefinitionClass = fieldType.getFieldDefinitionType();
					Class<?> fieldInstanceClass = fieldType.getFieldInstanceType();

					// The instance class needs an accessible no-argument constructor. The instance
					// is created only to ask for its value type.
					FieldInstance fieldInst = (FieldInstance) fieldInstanceClass.newInstance();
					Class<?> fieldValueClass = fieldInst.getFieldValueType();

					row.put(FIELD_TYPE_NAME, fieldTypeName);
					row.put(FIELD_DEFINITION_TYPE, fieldDefinitionClass.getName());
					row.put(FIELD_INSTANCE_TYPE, fieldInstanceClass.getName());
					row.put(FIELD_VALUE_TYPE, fieldValueClass.getName());

					List<Property> propertyList = query.expandType(fieldValueClass);

					// Detail is left out when expandType returns null, which happens for
					// primitives, wrappers, String and Date, and when a class exposes no usable
					// properties.
					if (null != propertyList && propertyList.size() > 0) {
						row.put(FIELD_VALUE_TYPE_DETAIL, propertyList);
					}

					rowList.add(row);

				} catch (Exception ex) {

					// A failed type is only logged. The page then holds fewer rows than there are
					// field types, and nothing tells the caller.
					LOGGER.error("Cannot build field type for: " + fieldTypeName, ex);
				}
			}
		}

		// The total count equals the row count, because validation requires the infinite page
		// size, so every row is returned in this one page.
		DataPage retValue = new DataPage(rowList.size(), rowList);

		return retValue;
	}

	/**
	 * Accepts only plain requests: no property selection, no sorting, and no page size other than
	 * infinite. Predicates are allowed only if requireDependent is among them. For example,
	 * {requireDependent, foo} passes, while {foo} is rejected.
	 */
	private void validateQueryParameters() {
		JoinPoint joinPoint = Factory.makeJP(validateQueryParametersStaticPart, this, this);
		try {

			final String className = this.getClass().getSimpleName();

			DataPageQueryParameters dpqp = this.getDataPageQueryParameters();

			List<?> ps = dpqp.getPropertySelections();

			if ((ps != null) && (ps.size() > 0)) {
				throw new UnsupportedOperationException(className
						+ " does not support propertySelection; propertySelection parameter must not be set.");
			}

			List<?> sortBy = this.getDataPageQueryParameters().getSortByValues();
			if ((sortBy != null) && (sortBy.size() > 0)) {
				throw new UnsupportedOperationException(className
						+ " does not support sorting; sortBy parameter must not be set.");
			}

			Map<?, ?> queryPredicates = this.getDataPageQueryParameters().getQueryPredicatesByName();

			// Query predicates are only accepted together with requireDependent
			if ((queryPredicates != null) && (queryPredicates.size() > 0)) {
				// Only the presence of requireDependent is checked. Other predicate names
				// alongside it are accepted and ignored by executeBody.
				if (!queryPredicates.containsKey("requireDependent")) {
					throw new UnsupportedOperationException(className
							+ " does not support any query parameter for filtering data.");
				}
			}

			// Check pageSize is -1
			Integer pageSize = dpqp.getPageSize();

			// Anything but DataPage.INFINITE_PAGE_SIZE is rejected, since executeBody does no
			// paging.
			if (pageSize != DataPage.INFINITE_PAGE_SIZE) {
				throw new IllegalArgumentException("The pageSize parameter must be set to -1 (infinite).");
			}
		} catch (Throwable e) {
			// Every validation failure is shown to RestErrorAspect before being rethrown
			// unchanged.
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw e;
		}
	}

	/**
	 * Returns null for leaf types. Otherwise it returns one Property per bean property with a
	 * known type other than Class, each marked not required and recursively expanded. Example: a
	 * bean with getName() returning String and getCount() returning int yields two properties,
	 * "name" with type String and "count" with type int, both with null detail. The "class"
	 * property from getClass is skipped.
	 */
	private List<Property> expandType(Class<?> clazz) throws IntrospectionException {
		JoinPoint joinPoint = Factory.makeJP(expandTypeStaticPart, this, this, clazz);
		try {

			// ClassUtils.wrapperToPrimitive returns non-null for wrapper classes such as Integer,
			// so wrappers are treated as leaves like their primitives.
			if ((null == clazz) || clazz.isPrimitive() || clazz.equals(String.class) || clazz.equals(Date.class)
					|| ClassUtils.wrapperToPrimitive(clazz) != null) {
				return null;
			}

			List<Property> retValue = new ArrayList<>();

			BeanInfo beanInfo = Introspector.getBeanInfo(clazz);
			PropertyDescriptor[] propDescriptors = beanInfo.getPropertyDescriptors();

			for (PropertyDescriptor currentPropDescriptor : propDescriptors) {
				String propertyName = currentPropDescriptor.getName();
				Class<?> propertyType = currentPropDescriptor.getPropertyType();

				// PropertyDescriptor.getPropertyType returns null for indexed properties that have
				// no plain getter or setter, so those are skipped.
				if (propertyType != null && !propertyType.equals(Class.class)) {

					List<Property> propertyDetail = expandType(propertyType);
					Property fieldProp = new Property(propertyName, false, propertyType.getSimpleName(), propertyDetail);

					retValue.add(fieldProp);
				}
			}

			return retValue;
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw e;
		}
	}

	/**
	 * Builds the join point static parts describing the signatures of execute,
	 * validateQueryParameters and expandType, which makeJP uses at each call.
	 */
	private static void initStaticParts() {
		Factory factory = new Factory("FieldTypeDataPageQuery.java", FieldTypeDataPageQuery.class);
		executeStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "execute",
						"com.zaldetra.arsys.rx.application.record.datapage.FieldTypeDataPageQuery", "", "", "",
						"com.zaldetra.arsys.rx.services.common.DataPage"), 59);
		validateQueryParametersStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "validateQueryParameters",
						"com.zaldetra.arsys.rx.application.record.datapage.FieldTypeDataPageQuery", "", "", "", "void"), 104);
		expandTypeStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "expandType",
						"com.zaldetra.arsys.rx.application.record.datapage.FieldTypeDataPageQuery", "java.lang.Class", "clazz",
						"java.beans.IntrospectionException", "java.util.List"), 130);
	}

	/**
	 * The unchecked cast to T is erased to Throwable, so any throwable, checked or not, is thrown
	 * as is. The RuntimeException return type lets callers write throw rethrow(t) to end a path.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
