package com.zaldetra.arsys.rx.application.license;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.license.LicenseManagementService;
import com.zaldetra.arsys.rx.services.license.domain.ApplicationLicenseDescriptor;

import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Path("rx/application/license/licensemanagement")
public class LicenseManagementResource implements RestfulResource {

	private LicenseManagementService getLicenseManagementService() {
		return ServiceLocator.getLicenseManagementService();
	}

	@GET
	@Path("{applicationName}/{tenantGuid}")
	@Produces(MediaType.APPLICATION_JSON)
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
	public ApplicationLicenseDescriptor getApplicationLicenseDescriptor(@PathParam("applicationName") String applicationName,
			@PathParam("tenantGuid") String tenantGuid) {
		try {
			JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, applicationName, tenantGuid);
			ProceedingJoinPoint closure = new LicenseManagementResource$AjcClosure7(
					new Object[] { this, applicationName, tenantGuid, jp }).linkClosureAndJoinPoint(69648);
			return (ApplicationLicenseDescriptor) DesignCallAspect.aspectOf().monitorMethod(closure,
					getAccessControlledMethod(0, "getApplicationLicenseDescriptor", String.class, String.class));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@GET
	@Path("{applicationName}")
	@Produces(MediaType.APPLICATION_JSON)
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
	public ApplicationLicenseDescriptor getApplicationLicenseDescriptor(@PathParam("applicationName") String applicationName) {
		try {
			JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, applicationName);
			ProceedingJoinPoint closure = new LicenseManagementResource$AjcClosure15(
					new Object[] { this, applicationName, jp }).linkClosureAndJoinPoint(69648);
			return (ApplicationLicenseDescriptor) DesignCallAspect.aspectOf().monitorMethod(closure,
					getAccessControlledMethod(1, "getApplicationLicenseDescriptor", String.class));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@POST
	@Path("{applicationName}/{tenantGuid}")
	@Consumes(MediaType.APPLICATION_JSON)
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
	public Response post(@PathParam("applicationName") String applicationName, @PathParam("tenantGuid") String tenantGuid,
			@NotNull @Valid ApplicationLicenseDescriptor applicationLicenseDescriptor) {
		try {
			JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this,
					new Object[] { applicationName, tenantGuid, applicationLicenseDescriptor });
			ProceedingJoinPoint closure = new LicenseManagementResource$AjcClosure23(
					new Object[] { this, applicationName, tenantGuid, applicationLicenseDescriptor, jp })
					.linkClosureAndJoinPoint(69648);
			return (Response) DesignCallAspect.aspectOf().monitorMethod(closure,
					getAccessControlledMethod(2, "post", String.class, String.class, ApplicationLicenseDescriptor.class));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@GET
	@Path("{applicationName}/{tenantGuid}/report")
	@Produces(MediaType.APPLICATION_OCTET_STREAM)
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
	public Response getReport(@Context UriInfo uriInfo, @PathParam("applicationName") String applicationName,
			@PathParam("tenantGuid") String tenantGuid) {
		try {
			JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, new Object[] { uriInfo, applicationName, tenantGuid });
			ProceedingJoinPoint closure = new LicenseManagementResource$AjcClosure31(
					new Object[] { this, uriInfo, applicationName, tenantGuid, jp }).linkClosureAndJoinPoint(69648);
			return (Response) DesignCallAspect.aspectOf().monitorMethod(closure,
					getAccessControlledMethod(3, "getReport", UriInfo.class, String.class, String.class));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@GET
	@Path("{applicationName}/report")
	@Produces(MediaType.APPLICATION_OCTET_STREAM)
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
	public Response getApplicationReport(@Context UriInfo uriInfo, @PathParam("applicationName") String applicationName) {
		try {
			JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, uriInfo, applicationName);
			ProceedingJoinPoint closure = new LicenseManagementResource$AjcClosure39(
					new Object[] { this, uriInfo, applicationName, jp }).linkClosureAndJoinPoint(69648);
			return (Response) DesignCallAspect.aspectOf().monitorMethod(closure,
					getAccessControlledMethod(4, "getApplicationReport", UriInfo.class, String.class));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	static final ApplicationLicenseDescriptor getApplicationLicenseDescriptor_aroundBody0(LicenseManagementResource resource,
			String applicationName, String tenantGuid, JoinPoint jp) {
		return resource.getLicenseManagementService().getApplicationLicenseDescriptor(applicationName, tenantGuid);
	}

	static final ApplicationLicenseDescriptor getApplicationLicenseDescriptor_aroundBody2(LicenseManagementResource resource,
			String applicationName, String tenantGuid, JoinPoint jp) {
		return (ApplicationLicenseDescriptor) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
				new LicenseManagementResource$AjcClosure1(new Object[] { resource, applicationName, tenantGuid, jp })
						.linkClosureAndJoinPoint(69648));
	}

	static final ApplicationLicenseDescriptor getApplicationLicenseDescriptor_aroundBody4(LicenseManagementResource resource,
			String applicationName, String tenantGuid, JoinPoint jp) {
		try {
			ProceedingJoinPoint closure = new LicenseManagementResource$AjcClosure3(
					new Object[] { resource, applicationName, tenantGuid, jp }).linkClosureAndJoinPoint(69648);
			return (ApplicationLicenseDescriptor) AccessControlAspect.aspectOf().monitorMethod(closure,
					getAccessControlledMethod(0, "getApplicationLicenseDescriptor", String.class, String.class));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	static final ApplicationLicenseDescriptor getApplicationLicenseDescriptor_aroundBody6(LicenseManagementResource resource,
			String applicationName, String tenantGuid, JoinPoint jp) {
		try {
			return (ApplicationLicenseDescriptor) ApiTracerAspect.aspectOf().monitor(
					new LicenseManagementResource$AjcClosure5(new Object[] { resource, applicationName, tenantGuid, jp })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(jp, e);
			throw rethrow(e);
		}
	}

	static final ApplicationLicenseDescriptor getApplicationLicenseDescriptor_aroundBody8(LicenseManagementResource resource,
			String applicationName, JoinPoint jp) {
		return resource.getLicenseManagementService().getApplicationLicenseDescriptor(applicationName);
	}

	static final ApplicationLicenseDescriptor getApplicationLicenseDescriptor_aroundBody10(LicenseManagementResource resource,
			String applicationName, JoinPoint jp) {
		return (ApplicationLicenseDescriptor) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
				new LicenseManagementResource$AjcClosure9(new Object[] { resource, applicationName, jp })
						.linkClosureAndJoinPoint(69648));
	}

	static final ApplicationLicenseDescriptor getApplicationLicenseDescriptor_aroundBody12(LicenseManagementResource resource,
			String applicationName, JoinPoint jp) {
		try {
			ProceedingJoinPoint closure = new LicenseManagementResource$AjcClosure11(
					new Object[] { resource, applicationName, jp }).linkClosureAndJoinPoint(69648);
			return (ApplicationLicenseDescriptor) AccessControlAspect.aspectOf().monitorMethod(closure,
					getAccessControlledMethod(1, "getApplicationLicenseDescriptor", String.class));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	static final ApplicationLicenseDescriptor getApplicationLicenseDescriptor_aroundBody14(LicenseManagementResource resource,
			String applicationName, JoinPoint jp) {
		try {
			return (ApplicationLicenseDescriptor) ApiTracerAspect.aspectOf().monitor(
					new LicenseManagementResource$AjcClosure13(new Object[] { resource, applicationName, jp })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(jp, e);
			throw rethrow(e);
		}
	}

	static final Response post_aroundBody16(LicenseManagementResource resource, String applicationName, String tenantGuid,
			ApplicationLicenseDescriptor applicationLicenseDescriptor, JoinPoint jp) {
		resource.getLicenseManagementService().updateApplicationLicenseDescriptor(applicationName, tenantGuid,
				applicationLicenseDescriptor);
		return Response.ok().build();
	}

	static final Response post_aroundBody18(LicenseManagementResource resource, String applicationName, String tenantGuid,
			ApplicationLicenseDescriptor applicationLicenseDescriptor, JoinPoint jp) {
		return (Response) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
				new LicenseManagementResource$AjcClosure17(
						new Object[] { resource, applicationName, tenantGuid, applicationLicenseDescriptor, jp })
						.linkClosureAndJoinPoint(69648));
	}

	static final Response post_aroundBody20(LicenseManagementResource resource, String applicationName, String tenantGuid,
			ApplicationLicenseDescriptor applicationLicenseDescriptor, JoinPoint jp) {
		try {
			ProceedingJoinPoint closure = new LicenseManagementResource$AjcClosure19(
					new Object[] { resource, applicationName, tenantGuid, applicationLicenseDescriptor, jp })
					.linkClosureAndJoinPoint(69648);
			return (Response) AccessControlAspect.aspectOf().monitorMethod(closure,
					getAccessControlledMethod(2, "post", String.class, String.class, ApplicationLicenseDescriptor.class));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	static final Response post_aroundBody22(LicenseManagementResource resource, String applicationName, String tenantGuid,
			ApplicationLicenseDescriptor applicationLicenseDescriptor, JoinPoint jp) {
		try {
			return (Response) ApiTracerAspect.aspectOf().monitor(
					new LicenseManagementResource$AjcClosure21(
							new Object[] { resource, applicationName, tenantGuid, applicationLicenseDescriptor, jp })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(jp, e);
			throw rethrow(e);
		}
	}

	static final Response getReport_aroundBody24(LicenseManagementResource resource, UriInfo uriInfo, String applicationName,
			String tenantGuid, JoinPoint jp) {
		String report = resource.getLicenseManagementService().getReport(applicationName, tenantGuid,
				uriInfo.getQueryParameters());
		return Response.ok(new LicenseManagementResourceClosure(resource, report.getBytes(StandardCharsets.UTF_8))).build();
	}

	static final Response getReport_aroundBody26(LicenseManagementResource resource, UriInfo uriInfo, String applicationName,
			String tenantGuid, JoinPoint jp) {
		return (Response) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
				new LicenseManagementResource$AjcClosure25(new Object[] { resource, uriInfo, applicationName, tenantGuid, jp })
						.linkClosureAndJoinPoint(69648));
	}

	static final Response getReport_aroundBody28(LicenseManagementResource resource, UriInfo uriInfo, String applicationName,
			String tenantGuid, JoinPoint jp) {
		try {
			ProceedingJoinPoint closure = new LicenseManagementResource$AjcClosure27(
					new Object[] { resource, uriInfo, applicationName, tenantGuid, jp }).linkClosureAndJoinPoint(69648);
			return (Response) AccessControlAspect.aspectOf().monitorMethod(closure,
					getAccessControlledMethod(3, "getReport", UriInfo.class, String.class, String.class));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	static final Response getReport_aroundBody30(LicenseManagementResource resource, UriInfo uriInfo, String applicationName,
			String tenantGuid, JoinPoint jp) {
		try {
			return (Response) ApiTracerAspect.aspectOf().monitor(
					new LicenseManagementResource$AjcClosure29(new Object[] { resource, uriInfo, applicationName, tenantGuid, jp })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(jp, e);
			throw rethrow(e);
		}
	}

	static final Response getApplicationReport_aroundBody32(LicenseManagementResource resource, UriInfo uriInfo,
			String applicationName, JoinPoint jp) {
		String report = resource.getLicenseManagementService().getReport(applicationName, null,
				uriInfo.getQueryParameters());
		return Response.ok(new LicenseManagementResourceClosure2(resource, report.getBytes(StandardCharsets.UTF_8))).build();
	}

	static final Response getApplicationReport_aroundBody34(LicenseManagementResource resource, UriInfo uriInfo,
			String applicationName, JoinPoint jp) {
		return (Response) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
				new LicenseManagementResource$AjcClosure33(new Object[] { resource, uriInfo, applicationName, jp })
						.linkClosureAndJoinPoint(69648));
	}

	static final Response getApplicationReport_aroundBody36(LicenseManagementResource resource, UriInfo uriInfo,
			String applicationName, JoinPoint jp) {
		try {
			ProceedingJoinPoint closure = new LicenseManagementResource$AjcClosure35(
					new Object[] { resource, uriInfo, applicationName, jp }).linkClosureAndJoinPoint(69648);
			return (Response) AccessControlAspect.aspectOf().monitorMethod(closure,
					getAccessControlledMethod(4, "getApplicationReport", UriInfo.class, String.class));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	static final Response getApplicationReport_aroundBody38(LicenseManagementResource resource, UriInfo uriInfo,
			String applicationName, JoinPoint jp) {
		try {
			return (Response) ApiTracerAspect.aspectOf().monitor(
					new LicenseManagementResource$AjcClosure37(new Object[] { resource, uriInfo, applicationName, jp })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(jp, e);
			throw rethrow(e);
		}
	}

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("LicenseManagementResource.java", LicenseManagementResource.class);
		String type = "com.zaldetra.arsys.rx.application.license.LicenseManagementResource";
		String descriptorType = "com.zaldetra.arsys.rx.services.license.domain.ApplicationLicenseDescriptor";
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationLicenseDescriptor", type,
				"java.lang.String:java.lang.String", "applicationName:tenantGuid", "", descriptorType), 47);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationLicenseDescriptor", type,
				"java.lang.String", "applicationName", "", descriptorType), 65);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "post", type,
				"java.lang.String:java.lang.String:" + descriptorType, "applicationName:tenantGuid:applicationLicenseDescriptor",
				"", "javax.ws.rs.core.Response"), 82);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReport", type,
				"javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String", "uriInfo:applicationName:tenantGuid", "",
				"javax.ws.rs.core.Response"), 102);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationReport", type,
				"javax.ws.rs.core.UriInfo:java.lang.String", "uriInfo:applicationName", "", "javax.ws.rs.core.Response"), 120);
	}

	// Looks up and caches the access control annotation of public method k
	private static AccessControlledMethod getAccessControlledMethod(int k, String name, Class<?>... parameterTypes)
			throws NoSuchMethodException {
		if (ajc$anno[k] == null) {
			ajc$anno[k] = LicenseManagementResource.class.getDeclaredMethod(name, parameterTypes)
					.getAnnotation(AccessControlledMethod.class);
		}
		return (AccessControlledMethod) ajc$anno[k];
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static final Annotation[] ajc$anno = new Annotation[5];

	private static JoinPoint.StaticPart ajc$tjp_0;

	private static JoinPoint.StaticPart ajc$tjp_1;

	private static JoinPoint.StaticPart ajc$tjp_2;

	private static JoinPoint.StaticPart ajc$tjp_3;

	private static JoinPoint.StaticPart ajc$tjp_4;
}
