/*
 * Describes one input parameter of an action: its name, whether it is required, its raw and
 * generic type, and optionally a localizable flag and a persistence converter. At construction,
 * reflection expands the type into typeDetail. For RecordInstance or any supertype of it, this
 * gives one child ServiceParameter per non-static declared field. For other types, it gives a
 * child only for fields that have a public getter and setter. Each child expands its own field
 * type in the same way, so a nested bean becomes a tree. The tree stops at primitives, wrappers,
 * String, Date and types that Collection or Map can be assigned to. Equality and hashing use only
 * the name and the type.
 */
package com.zaldetra.arsys.rx.services.action.domain;

import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ClassUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Jackson writes the concrete class name under the JSON property resourceType and reads it back to
 * choose the subclass; when that property is absent, it builds a plain ServiceParameter.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType", defaultImpl = ServiceParameter.class)
public class ServiceParameter implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * paramName and type together form the identity used by equals and hashCode; the other fields
     * do not affect either.
     */
    private final String paramName;
    private final boolean requiredParam;
    private final Class<?> type;
    /**
     * Keeps type arguments that the raw type loses; for a field declared as List<String>, type is
     * List while genericType still carries String.
     */
    private final Type genericType;
    /**
     * Only the six-argument constructor can set this; the other two constructors leave it null.
     */
    private ActionParameterPersistenceConverter<?, ?> persistenceConverter;

    private final boolean localizable;

    /**
     * Set only by the Field-based constructor and null otherwise; it is excluded from JSON.
     */
    @JsonIgnore
    private final Field field;

    /**
     * Null for leaf types, and an empty array when a bean type has no qualifying fields; it is
     * also excluded from JSON and can be replaced through setTypeDetail.
     */
    @JsonIgnore
    private ServiceParameter[] typeDetail;

    /**
     * Used by expandType for each nested field; a field parameter is never localizable and has no
     * converter.
     */
    public ServiceParameter(final Field field, final boolean isRequiredParam) {
        this.paramName = field.getName();
        this.requiredParam = isRequiredParam;
        this.type = field.getType();
        this.genericType = field.getGenericType();//including generic types, if any
        this.field = field;
        // expandType reads this.type, so each constructor assigns type before this call; swapping
        // the two lines would throw NullPointerException.
        this.typeDetail = expandType();
        this.localizable = false;
        this.persistenceConverter = null;
    }

    public ServiceParameter(final String paramName, final boolean requiredParam, final Class<?> type,
                            final Type genericType, final boolean isLocalizable,
                            final ActionParameterPersistenceConverter<?, ?> persistenceConverter) {
        this.paramName = paramName;
        this.requiredParam = requiredParam;
        this.type = type;
        this.genericType = genericType;
        this.field = null;
        this.typeDetail = expandType();
        this.localizable = isLocalizable;
        this.persistenceConverter = persistenceConverter;
    }

    public ServiceParameter(final String paramName, final boolean requiredParam,
                            final Class<?> type, final Type genericType) {
        this.paramName = paramName;
        this.requiredParam = requiredParam;
        this.type = type;
        this.genericType = genericType;
        this.field = null;
        this.typeDetail = expandType();
        this.localizable = false;
        this.persistenceConverter = null;
    }

    public String getParamName() {
        return paramName;
    }

    public boolean isRequiredParam() {
        return requiredParam;
    }

    public Class<?> getType() {
        return type;
    }

    public ServiceParameter[] getTypeDetail() {
        return typeDetail;
    }

    public void setTypeDetail(ServiceParameter[] typeDetail) {
        this.typeDetail = typeDetail;
    }

    /**
     * Returns null for leaf types, so callers must tell null (leaf) apart from an empty array
     * (bean without qualifying fields).
     */
    private ServiceParameter[] expandType() {
        final boolean isPrimitive = this.type.isPrimitive();
        final boolean isString = this.type.equals(String.class);
        final boolean isDate = this.type.equals(Date.class);
        // Apache Commons ClassUtils returns the matching primitive for a wrapper such as Integer
        // and null for any other class, so this is true only for wrapper types.
        final boolean isWrapper = ClassUtils.wrapperToPrimitive(this.type) != null;
        // The check runs from the declared type toward Collection, so it holds when the type is
        // Collection itself or a supertype of it such as Iterable or Object; the Map check works
        // the same way.
        final boolean isCollection = this.type.isAssignableFrom(Collection.class);
        final boolean isMap = this.type.isAssignableFrom(Map.class);

        if (isPrimitive || isString || isDate || isWrapper || isCollection || isMap) {
            return null;
        }

        final List<ServiceParameter> result = new ArrayList<>();
        // getDeclaredFields sees only fields declared on this class, not inherited ones, so
        // superclass properties never appear in typeDetail.
        final Field[] fields = this.type.getDeclaredFields();
        for (final Field f : fields) {

            //static fields are skipped
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }

            //allow  fields without read/write for RecordInstance
            if (this.type.isAssignableFrom(RecordInstance.class) || isReadWriteMethodExist(f)) {
                // Nested fields are always marked not required, and building each one expands its
                // own type in turn.
                final ServiceParameter fieldParameter = new ServiceParameter(f, false);
                result.add(fieldParameter);
            }
        }
        ServiceParameter[] resultArray = new ServiceParameter[result.size()];
        return result.toArray(resultArray);
    }

    /**
     * Requires a public getX or, failing that, a public isX, plus a public setX taking exactly the
     * field's type, all declared on this class itself. For a boolean field named active, it tries
     * getActive, then isActive, then needs setActive(boolean).
     */
    private boolean isReadWriteMethodExist(final Field f) {
        boolean isReadMethodExist = false;
        boolean isWriteMethodExist = false;
        final String capitalizedFieldName = StringUtils.capitalize(f.getName());
        String getterMethodName = new StringBuilder()
                .append("get")
                .append(capitalizedFieldName)
                .toString();
        String getterIsMethodName = new StringBuilder()
                .append("is")
                .append(capitalizedFieldName)
                .toString();
        String setterMethodName = new StringBuilder()
                .append("set")
                .append(capitalizedFieldName)
                .toString();
        boolean checkIsMethodExist = false;

        //check for public getterMethod
        try {
            Method getterMethod = this.type.getDeclaredMethod(getterMethodName);
            if (getterMethod != null && Modifier.isPublic(getterMethod.getModifiers())) {
                isReadMethodExist = true;
            }
        } catch (NoSuchMethodException | SecurityException e) {
            // The is-prefixed getter is tried only when getX is absent; a getX that exists but is
            // not public ends the search with no read method.
            checkIsMethodExist = true;
            //look for IsMethod
        }

        //check for public getterIsMethod
        try {
            if (checkIsMethodExist) {
                Method getterIsMethod = this.type.getDeclaredMethod(getterIsMethodName);
                if (getterIsMethod != null && Modifier.isPublic(getterIsMethod.getModifiers())) {
                    isReadMethodExist = true;
                }
            }

            if (isReadMethodExist) {
                //check for public setter method, if getter exists
                Method setterMethod = this.type.getDeclaredMethod(setterMethodName, f.getType());
                if (setterMethod != null && Modifier.isPublic(setterMethod.getModifiers())) {
                    isWriteMethodExist = true;
                }
            }
        } catch (NoSuchMethodException | SecurityException e) {
            isReadMethodExist = false;
            isWriteMethodExist = false;
        }

        if (isReadMethodExist && isWriteMethodExist) {
            return true;
        }
        return false;
    }

    public Field getField() {
        return field;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ServiceParameter [paramName=")
                .append(this.paramName)
                .append(", isRequiredParam=")
                .append(this.requiredParam)
                .append(", type=")
                .append(this.type)
                .append("]")
                .toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same two fields as equals, so equal parameters always share a hash.
        result = prime * result + ((this.paramName == null) ? 0 : this.paramName.hashCode());
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals a plain ServiceParameter
        // even when name and type match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ServiceParameter other = (ServiceParameter) obj;

        if (this.paramName == null) {
            if (other.paramName != null) {
                return false;
            }
        } else if (!this.paramName.equals(other.paramName)) {
            return false;
        }

        if (this.type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!this.type.equals(other.type)) {
            return false;
        }
        return true;
    }

    public Type getGenericType() {
        return genericType;
    }

    public boolean isLocalizable() {
        return localizable;
    }

    public ActionParameterPersistenceConverter<?, ?> getPersistenceConverter() {
        return persistenceConverter;
    }
}
