package com.zaldetra.arsys.rx.application.admin;
import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;

import java.lang.annotation.Annotation;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Path("rx/application/admin-settings")
public class AdminSettingsResource implements RestfulResource {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static Annotation ajc$anno$34;

    static final Response deleteLocalComponent_aroundBody276(AdminSettingsResource resource, String compName,
            String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint closureJoinPoint = new AdminSettingsResource$AjcClosure275(closureArgs)
                    .linkClosureAndJoinPoint(69648);
            // the access control annotation is looked up once and cached
            Annotation annotation = ajc$anno$34;
            if (annotation == null) {
                annotation = AdminSettingsResource.class
                        .getDeclaredMethod("deleteLocalComponent", String.class, String.class, UriInfo.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$34 = annotation;
            }
            return (Response) aspect.monitorMethod(closureJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final Response deleteLocalComponent_aroundBody278(AdminSettingsResource resource, String compName,
            String ownerKey, UriInfo uriInfo, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = resource;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            return (Response) aspect.monitor(new AdminSettingsResource$AjcClosure277(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow$(e);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AdminSettingsResource.java", AdminSettingsResource.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getNavigationData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "javax.ws.rs.core.UriInfo", "uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminNavigation"), 80);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUserPreferenceComponents",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "javax.ws.rs.core.UriInfo", "uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminNavigationComponent"), 106);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateAdminSettingUserPreferenceData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:compValue:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 382);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteUserPreferenceComponentSettings",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:ownerKey:uriInfo", "",
                "javax.ws.rs.core.Response"), 411);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo",
                "parentComponent:compName:parentCompValue:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 444);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSettingsDataCollection",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData"), 476);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSettingsDataCollection",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:parentOwnerKey:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData"), 505);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingMetaData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData"), 531);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 561);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:parentOwnerKey:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 595);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:ownerKey:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 631);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:ownerKey:uriInfo", "",
                "javax.ws.rs.core.Response"), 662);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getComponents", "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "javax.ws.rs.core.UriInfo", "uriInfo", "", "java.util.List"), 131);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getComponentDefinition",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition"), 690);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createComponentDefinition",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition:javax.ws.rs.core.UriInfo",
                "adminComponentDefinition:uriInfo", "", "javax.ws.rs.core.Response"), 718);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateComponentDefinition",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition:javax.ws.rs.core.UriInfo",
                "compName:adminComponentDefinition:uriInfo", "", "javax.ws.rs.core.Response"), 749);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteComponentDefinition",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "javax.ws.rs.core.Response"), 777);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalNavigationData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "javax.ws.rs.core.UriInfo", "uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminNavigation"), 804);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 833);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:compValue:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 864);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo",
                "parentComponent:compName:parentCompValue:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 895);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalSettingsDataCollection",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData"), 924);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalSettingsDataCollection",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:parentOwnerKey:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData"), 951);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 169);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalAdminSettingMetaData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData"), 979);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createLocalComponent",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 1008);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createLocalComponent",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:parentOwnerKey:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 1038);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateLocalComponent",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:ownerKey:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 1070);
        ajc$tjp_34 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteLocalComponent",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:ownerKey:uriInfo", "",
                "javax.ws.rs.core.Response"), 1098);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:compValue:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 202);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingUserPreferenceMetaData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData"), 231);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingUserPreferenceData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 262);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingUserPreferenceData",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:java.lang.String:javax.ws.rs.core.UriInfo", "compName:compValue:uriInfo", "",
                "com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer"), 289);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdminSettingUserPreferenceDataCollection",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource", "java.lang.String:javax.ws.rs.core.UriInfo",
                "compName:uriInfo", "", "com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData"), 320);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createUserPreferenceComponentSettings",
                "com.zaldetra.arsys.rx.application.admin.AdminSettingsResource",
                "java.lang.String:[Lcom.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;:javax.ws.rs.core.UriInfo",
                "compName:settingData:uriInfo", "", "javax.ws.rs.core.Response"), 349);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
