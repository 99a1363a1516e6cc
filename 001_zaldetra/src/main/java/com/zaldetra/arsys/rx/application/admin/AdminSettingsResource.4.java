package com.zaldetra.arsys.rx.application.admin;

import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminHeader;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * REST resource for the create, read, update and delete operations on admin settings.
 */
@Path("rx/application/admin-settings")
public class AdminSettingsResource implements RestfulResource {
    // Lazily cached @AccessControlledMethod annotations of the advised resource methods.
    private static Annotation createUserPreferenceComponentSettingsAnnotation;
    private static Annotation updateAdminSettingUserPreferenceDataAnnotation;
    private static Annotation deleteUserPreferenceComponentSettingsAnnotation;
    private static Annotation getAdminSettingDataAnnotation;
    private static Annotation getSettingsDataCollectionAnnotation;
    private static Annotation getSettingsDataCollectionWithParentAnnotation;

    /**
     * Runs createUserPreferenceComponentSettings inside the Rx instance transaction.
     */
    static final Response createUserPreferenceComponentSettings_aroundBody74(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = settingData;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure73(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to createUserPreferenceComponentSettings.
     */
    static final Response createUserPreferenceComponentSettings_aroundBody76(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = settingData;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure75(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = createUserPreferenceComponentSettingsAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("createUserPreferenceComponentSettings", String.class,
                        AdminSettingData[].class, UriInfo.class).getAnnotation(AccessControlledMethod.class);
                createUserPreferenceComponentSettingsAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces createUserPreferenceComponentSettings and wraps its errors for REST.
     */
    static final Response createUserPreferenceComponentSettings_aroundBody78(AdminSettingsResource resource,
            String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = settingData;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure77(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Updates a setting of a component for a user.
     */
    static final Response updateAdminSettingUserPreferenceData_aroundBody80(AdminSettingsResource resource,
            String compName, String compValue, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setGlobalSpace(Boolean.FALSE);
        header.setBundleScope(resource.getBundleScope());
        resource.getAdminSettingsService()
                .updateAdminSettingUserPreferenceData(compName, compValue, settingData, header);
        return Response.ok().build();
    }

    /**
     * Runs updateAdminSettingUserPreferenceData inside the Rx instance transaction.
     */
    static final Response updateAdminSettingUserPreferenceData_aroundBody82(AdminSettingsResource resource,
            String compName, String compValue, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[6];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = compValue;
        closureArgs[3] = settingData;
        closureArgs[4] = uriInfo;
        closureArgs[5] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure81(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to updateAdminSettingUserPreferenceData.
     */
    static final Response updateAdminSettingUserPreferenceData_aroundBody84(AdminSettingsResource resource,
            String compName, String compValue, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure83(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = updateAdminSettingUserPreferenceDataAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("updateAdminSettingUserPreferenceData", String.class, String.class,
                        AdminSettingData[].class, UriInfo.class).getAnnotation(AccessControlledMethod.class);
                updateAdminSettingUserPreferenceDataAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces updateAdminSettingUserPreferenceData and wraps its errors for REST.
     */
    static final Response updateAdminSettingUserPreferenceData_aroundBody86(AdminSettingsResource resource,
            String compName, String compValue, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = settingData;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure85(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Deletes a setting of a component for a user.
     */
    static final Response deleteUserPreferenceComponentSettings_aroundBody88(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setGlobalSpace(Boolean.FALSE);
        header.setBundleScope(resource.getBundleScope());
        resource.getAdminSettingsService().deleteUserPreferenceComponentSettings(compName, ownerKey, header);
        return Response.ok().build();
    }

    /**
     * Runs deleteUserPreferenceComponentSettings inside the Rx instance transaction.
     */
    static final Response deleteUserPreferenceComponentSettings_aroundBody90(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = ownerKey;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure89(closureArgs)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to deleteUserPreferenceComponentSettings.
     */
    static final Response deleteUserPreferenceComponentSettings_aroundBody92(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure91(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteUserPreferenceComponentSettingsAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("deleteUserPreferenceComponentSettings", String.class, String.class,
                        UriInfo.class).getAnnotation(AccessControlledMethod.class);
                deleteUserPreferenceComponentSettingsAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces deleteUserPreferenceComponentSettings and wraps its errors for REST.
     */
    static final Response deleteUserPreferenceComponentSettings_aroundBody94(AdminSettingsResource resource,
            String compName, String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure93(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Reads the settings of a component below a parent component for the given parent value.
     */
    static final AdminSettingDataContainer getAdminSettingData_aroundBody96(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        // Passwords are not returned to REST callers
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));
        AdminSettingDataContainer adminSettingDataContainer = resource.getAdminSettingsService()
                .getAdminSettingData(parentComponent, compName, parentCompValue, header);
        return adminSettingDataContainer;
    }

    /**
     * Runs getAdminSettingData inside the Rx instance transaction.
     */
    static final AdminSettingDataContainer getAdminSettingData_aroundBody98(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[6];
        closureArgs[0] = resource;
        closureArgs[1] = parentComponent;
        closureArgs[2] = compName;
        closureArgs[3] = parentCompValue;
        closureArgs[4] = uriInfo;
        closureArgs[5] = joinPoint;
        return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(
                new AdminSettingsResource$AjcClosure97(closureArgs).linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to getAdminSettingData.
     */
    static final AdminSettingDataContainer getAdminSettingData_aroundBody100(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = parentComponent;
            closureArgs[2] = compName;
            closureArgs[3] = parentCompValue;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure99(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAdminSettingDataAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getAdminSettingData", String.class, String.class, String.class,
                        UriInfo.class).getAnnotation(AccessControlledMethod.class);
                getAdminSettingDataAnnotation = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces getAdminSettingData and wraps its errors for REST.
     */
    static final AdminSettingDataContainer getAdminSettingData_aroundBody102(AdminSettingsResource resource,
            String parentComponent, String compName, String parentCompValue, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = resource;
            closureArgs[1] = parentComponent;
            closureArgs[2] = compName;
            closureArgs[3] = parentCompValue;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure101(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Reads all the settings defined for a component; the query parameters are passed on to the service.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody104(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        // Passwords are not returned to REST callers
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));
        AdminComponentGridData dataCollection = resource.getAdminSettingsService()
                .getAdminSettingDataCollection(compName, header, queryParameters);
        return dataCollection;
    }

    /**
     * Runs getSettingsDataCollection inside the Rx instance transaction.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody106(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[4];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = uriInfo;
        closureArgs[3] = joinPoint;
        return (AdminComponentGridData) aspect.manageRxInstanceTransaction(
                new AdminSettingsResource$AjcClosure105(closureArgs).linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to getSettingsDataCollection.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody108(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure107(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getSettingsDataCollectionAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getSettingsDataCollection", String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                getSettingsDataCollectionAnnotation = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces getSettingsDataCollection and wraps its errors for REST.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody110(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            return (AdminComponentGridData) aspect.monitor(new AdminSettingsResource$AjcClosure109(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Reads all the settings defined for a component below the given parent owner key; the query parameters are
     * passed on to the service.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody112(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        // Passwords are not returned to REST callers
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));
        AdminComponentGridData dataCollection = resource.getAdminSettingsService()
                .getAdminSettingDataCollection(compName, parentOwnerKey, header, queryParameters);
        return dataCollection;
    }

    /**
     * Runs getSettingsDataCollection with a parent owner key inside the Rx instance transaction.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody114(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[5];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = parentOwnerKey;
        closureArgs[3] = uriInfo;
        closureArgs[4] = joinPoint;
        return (AdminComponentGridData) aspect.manageRxInstanceTransaction(
                new AdminSettingsResource$AjcClosure113(closureArgs).linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access control check to getSettingsDataCollection with a parent owner key.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody116(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure115(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getSettingsDataCollectionWithParentAnnotation;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("getSettingsDataCollection", String.class, String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                getSettingsDataCollectionWithParentAnnotation = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Traces getSettingsDataCollection with a parent owner key and wraps its errors for REST.
     */
    static final AdminComponentGridData getSettingsDataCollection_aroundBody118(AdminSettingsResource resource,
            String compName, String parentOwnerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (AdminComponentGridData) aspect.monitor(new AdminSettingsResource$AjcClosure117(closureArgs)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    /**
     * Returns the metadata of a component setting definition.
     */
    static final AdminSettingMetaData getAdminSettingMetaData_aroundBody120(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(resource.getBundleScope());
        AdminSettingMetaData settingMetaData = resource.getAdminSettingsService()
                .getAdminSettingMetaData(compName, header);
        return settingMetaData;
    }

    /**
     * Runs getAdminSettingMetaData inside the Rx instance transaction.
     */
    static final AdminSettingMetaData getAdminSettingMetaData_aroundBody122(AdminSettingsResource resource,
            String compName, UriInfo uriInfo, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureArgs = new Object[4];
        closureArgs[0] = resource;
        closureArgs[1] = compName;
        closureArgs[2] = uriInfo;
        closureArgs[3] = joinPoint;
        return (AdminSettingMetaData) aspect.manageRxInstanceTransaction(
                new AdminSettingsResource$AjcClosure121(closureArgs).linkClosureAndJoinPoint(69648));
    }
}
