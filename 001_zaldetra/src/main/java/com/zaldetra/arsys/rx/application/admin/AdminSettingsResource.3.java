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
import java.net.URI;
import java.util.Locale;
import java.util.Map;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

@Path("rx/application/admin-settings")
public class AdminSettingsResource implements RestfulResource {

	// Cached @AccessControlledMethod annotations, looked up lazily by the access-control advice bodies.
	private static Annotation ajc$anno$3;
	private static Annotation ajc$anno$4;
	private static Annotation ajc$anno$5;
	private static Annotation ajc$anno$6;
	private static Annotation ajc$anno$7;
	private static Annotation ajc$anno$8;

	// Runs the call inside an instance transaction.
	static final AdminSettingDataContainer getAdminSettingData_aroundBody26(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure25(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));
	}

	// Checks access using the method's @AccessControlledMethod annotation.
	static final AdminSettingDataContainer getAdminSettingData_aroundBody28(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure27(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			Annotation ann = ajc$anno$3;
			if (ann == null) {
				ann = AdminSettingsResource.class.getDeclaredMethod("getAdminSettingData", String.class,
						UriInfo.class).getAnnotation(AccessControlledMethod.class);
				ajc$anno$3 = ann;
			}
			return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	// Traces the call and maps failures to REST errors.
	static final AdminSettingDataContainer getAdminSettingData_aroundBody30(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure29(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, e);
			throw e;
		}
	}

	static final AdminSettingDataContainer getAdminSettingData_aroundBody32(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		Map q = uriInfo.getQueryParameters();

		if (q.size() > 0) {
			throw new RxException("Invalid Query parameters");
		}

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setBundleScope(ajc$this.getBundleScope());
		ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
		return ajc$this.getAdminSettingsService().getAdminSettingData(compName, compValue, header);
	}

	static final AdminSettingDataContainer getAdminSettingData_aroundBody34(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(new AdminSettingsResource$AjcClosure33(new Object[] { ajc$this, compName, compValue, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));
	}

	static final AdminSettingDataContainer getAdminSettingData_aroundBody36(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure35(new Object[] { ajc$this, compName, compValue, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			Annotation ann = ajc$anno$4;
			if (ann == null) {
				ann = AdminSettingsResource.class.getDeclaredMethod("getAdminSettingData",
						String.class, String.class, UriInfo.class).getAnnotation(AccessControlledMethod.class);
				ajc$anno$4 = ann;
			}
			return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	static final AdminSettingDataContainer getAdminSettingData_aroundBody38(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure37(new Object[] { ajc$this, compName, compValue, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, e);
			throw e;
		}
	}

	static final AdminSettingMetaData getAdminSettingUserPreferenceMetaData_aroundBody40(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		Map q = uriInfo.getQueryParameters();

		if (q.size() > 0) {
			throw new RxException("Invalid Query parameters");
		}

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setGlobalSpace(false);
		header.setBundleScope(ajc$this.getBundleScope());
		return ajc$this.getAdminSettingsService().getAdminSettingUserPreferenceMetaData(compName, header);

	}

	static final AdminSettingMetaData getAdminSettingUserPreferenceMetaData_aroundBody42(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminSettingMetaData) aspect.manageRxInstanceTransaction(
				new AdminSettingsResource$AjcClosure41(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).
						linkClosureAndJoinPoint(69648));

	}

	static final AdminSettingMetaData getAdminSettingUserPreferenceMetaData_aroundBody44(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure43(new Object[]
					{ ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);

			Annotation ann = ajc$anno$5;

			if (ann == null) {
				ann = AdminSettingsResource.class.
						getDeclaredMethod("getAdminSettingUserPreferenceMetaData", String.class, UriInfo.class).
						getAnnotation(AccessControlledMethod.class);
				ajc$anno$5 = ann;
			}

			return (AdminSettingMetaData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	static final AdminSettingMetaData getAdminSettingUserPreferenceMetaData_aroundBody46(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminSettingMetaData) aspect.monitor(new AdminSettingsResource$AjcClosure45(
					new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));

		} catch (Throwable t) {
			RestErrorAspect.aspectOf()
					.wrapRestExceptionsAdvice(thisJoinPoint,
							t);
			throw t;
		}
	}

	// Query parameters are handed to the service here instead of being rejected.
	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody48(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		Map q = uriInfo.getQueryParameters();

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setBundleScope(ajc$this.getBundleScope());
		header.setGlobalSpace(false);
		ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
		return ajc$this.getAdminSettingsService().getAdminSettingUserPreferenceData(compName, q, header);

	}

	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody50(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(
				new AdminSettingsResource$AjcClosure49(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).
						linkClosureAndJoinPoint(69648));

	}

	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody52(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure51(new Object[]
					{ ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);

			Annotation ann = ajc$anno$6;

			if (ann == null) {
				ann = AdminSettingsResource.class.
						getDeclaredMethod("getAdminSettingUserPreferenceData", String.class, UriInfo.class).
						getAnnotation(AccessControlledMethod.class);
				ajc$anno$6 = ann;
			}

			return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody54(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure53(
					new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));

		} catch (Throwable t) {
			RestErrorAspect.aspectOf()
					.wrapRestExceptionsAdvice(thisJoinPoint,
							t);
			throw t;
		}
	}

	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody56(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		Map q = uriInfo.getQueryParameters();

		if (q.size() > 0) {
			throw new RxException("Invalid Query parameters");
		}

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setBundleScope(ajc$this.getBundleScope());
		header.setGlobalSpace(false);
		ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
		return ajc$this.getAdminSettingsService().getAdminSettingUserPreferenceData(compName, compValue, header);

	}

	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody58(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminSettingDataContainer) aspect.manageRxInstanceTransaction(
				new AdminSettingsResource$AjcClosure57(new Object[] { ajc$this, compName, compValue, uriInfo, thisJoinPoint })
						.linkClosureAndJoinPoint(69648));

	}

	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody60(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure59(new Object[]
					{
							ajc$this, compName,
							compValue, uriInfo,
							thisJoinPoint
					}).linkClosureAndJoinPoint(69648);

			Annotation ann = ajc$anno$7;

			if (ann == null) {
				ann = AdminSettingsResource
						.class.getDeclaredMethod("getAdminSettingUserPreferenceData", String.class,
								String.class, UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$7 = ann;
			}

			return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	static final AdminSettingDataContainer getAdminSettingUserPreferenceData_aroundBody62(AdminSettingsResource ajc$this, String compName, String compValue, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminSettingDataContainer) aspect.monitor(new AdminSettingsResource$AjcClosure61(
					new Object[] { ajc$this, compName, compValue, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648));

		} catch (Throwable t) {
			RestErrorAspect.aspectOf()
					.wrapRestExceptionsAdvice(thisJoinPoint,
							t);
			throw t;
		}
	}

	static final AdminComponentGridData getAdminSettingUserPreferenceDataCollection_aroundBody64(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		Map q = uriInfo.getQueryParameters();

		if (q.size() > 0) {
			throw new RxException("Invalid Query parameters");
		}

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setBundleScope(ajc$this.getBundleScope());
		header.setGlobalSpace(false);
		ThreadLocalContext.putValue("RETURN_PASSWORD", Boolean.valueOf(false));
		return ajc$this.getAdminSettingsService().getAdminSettingUserPreferenceDataCollection(compName, header, q);

	}

	static final AdminComponentGridData getAdminSettingUserPreferenceDataCollection_aroundBody66(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (AdminComponentGridData) aspect.manageRxInstanceTransaction(
				new AdminSettingsResource$AjcClosure65(new Object[] { ajc$this, compName, uriInfo, thisJoinPoint }).
						linkClosureAndJoinPoint(69648));

	}

	static final AdminComponentGridData getAdminSettingUserPreferenceDataCollection_aroundBody68(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure67(new Object[]
					{ ajc$this, compName, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);

			Annotation ann = ajc$anno$8;

			if (ann == null) {
				ann = AdminSettingsResource.class.
						getDeclaredMethod("getAdminSettingUserPreferenceDataCollection", String.class, UriInfo.class).
						getAnnotation(AccessControlledMethod.class);
				ajc$anno$8 = ann;
			}

			return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) ann);
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	static final AdminComponentGridData getAdminSettingUserPreferenceDataCollection_aroundBody70(AdminSettingsResource ajc$this, String compName, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (AdminComponentGridData) aspect.monitor(new AdminSettingsResource$AjcClosure69(
					new Object[] { ajc$this, compName, uriInfo, thisJoinPoint })
					.linkClosureAndJoinPoint(
							69648));

		} catch (Throwable t) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint,
					t);
			throw t;
		}
	}

	static final Response createUserPreferenceComponentSettings_aroundBody72(AdminSettingsResource ajc$this, String compName, AdminSettingData[] settingData, UriInfo uriInfo, JoinPoint thisJoinPoint) {

		Map q = uriInfo.getQueryParameters();
		if (q.size() > 0) {
			throw new RxException("Invalid Query parameters");
		}

		AdminHeader header = new AdminHeader();
		header.setLocale(Locale.ENGLISH);
		header.setGlobalSpace(false);
		header.setBundleScope(ajc$this.getBundleScope());
		String ownerKeyValue =
				ajc$this.getAdminSettingsService().createUserPreferenceComponentSettings(compName,
						settingData, header);
		URI userPreferenceURI =
				uriInfo.getAbsolutePathBuilder()
						.path(ownerKeyValue)
						.build();
		return Response.created(userPreferenceURI).build();

	}
}
