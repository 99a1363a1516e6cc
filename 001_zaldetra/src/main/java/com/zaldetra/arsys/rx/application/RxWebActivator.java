/*
 * Publishes this bundle's REST endpoints as OSGi services when the framework starts the bundle,
 * and withdraws them when it stops. start builds one property dictionary holding DEPLOY_BUNDLE_ID,
 * creates each resource object and registers it under the RestfulResource interface with that
 * dictionary. It keeps every returned ServiceRegistration in a field. stop walks the same 42
 * fields and calls unregister on each, so those fields are the only state linking the two
 * lifecycle methods, and stop relies on a completed start having filled every one.
 */
package com.zaldetra.arsys.rx.application;

import com.zaldetra.arsys.rx.application.admin.AdminSettingsResource;
import com.zaldetra.arsys.rx.application.association.AssociationDefinitionResource;
import com.zaldetra.arsys.rx.application.auth.LoginRequestResource;
import com.zaldetra.arsys.rx.application.auth.LogoutRequestResource;
import com.zaldetra.arsys.rx.application.bundle.BundleDescriptorResource;
import com.zaldetra.arsys.rx.application.bundle.CreatePackageStatusResource;
import com.zaldetra.arsys.rx.application.bundle.DeploymentPackageResource;
import com.zaldetra.arsys.rx.application.bundle.DeploymentPackageStatusResource;
import com.zaldetra.arsys.rx.application.bundle.DeploymentStatusResource;
import com.zaldetra.arsys.rx.application.chat.ChatApplicationConfigurationResource;
import com.zaldetra.arsys.rx.application.chat.ChatDefinitionResource;
import com.zaldetra.arsys.rx.application.chat.ChatEventResource;
import com.zaldetra.arsys.rx.application.command.CommandResource;
import com.zaldetra.arsys.rx.application.common.HealthCheckMonitorResource;
import com.zaldetra.arsys.rx.application.common.SystemConfigurationResource;
import com.zaldetra.arsys.rx.application.datapage.DataPageResource;
import com.zaldetra.arsys.rx.application.functionalrole.FunctionalRoleResource;
import com.zaldetra.arsys.rx.application.group.GroupResource;
import com.zaldetra.arsys.rx.application.license.LicenseAgreementAcceptanceResource;
import com.zaldetra.arsys.rx.application.license.LicenseManagementResource;
import com.zaldetra.arsys.rx.application.license.LicenseUsageResource;
import com.zaldetra.arsys.rx.application.localization.LocalizedStringsResource;
import com.zaldetra.arsys.rx.application.logincontent.LoginContentResource;
import com.zaldetra.arsys.rx.application.namedlist.NamedListDefinitionResource;
import com.zaldetra.arsys.rx.application.process.ProcessDefinitionResource;
import com.zaldetra.arsys.rx.application.process.ProcessInstanceResource;
import com.zaldetra.arsys.rx.application.record.AttachmentResource;
import com.zaldetra.arsys.rx.application.record.RecordDefinitionResource;
import com.zaldetra.arsys.rx.application.record.RecordInstanceResource;
import com.zaldetra.arsys.rx.application.remoting.ConnectionInstanceResource;
import com.zaldetra.arsys.rx.application.remoting.RemoteServerResource;
import com.zaldetra.arsys.rx.application.report.SmartReportingUrlResource;
import com.zaldetra.arsys.rx.application.role.RoleResource;
import com.zaldetra.arsys.rx.application.rule.RuleDefinitionResource;
import com.zaldetra.arsys.rx.application.smartappversionconfig.SmartAppVersionConfigResource;
import com.zaldetra.arsys.rx.application.telemetry.notification.NotificationConfigResource;
import com.zaldetra.arsys.rx.application.telemetry.notification.NotificationHistoryResource;
import com.zaldetra.arsys.rx.application.template.TextTemplateResource;
import com.zaldetra.arsys.rx.application.tenant.TenantResource;
import com.zaldetra.arsys.rx.application.theme.ThemeResource;
import com.zaldetra.arsys.rx.application.user.UserResource;
import com.zaldetra.arsys.rx.application.view.ViewDefinitionResource;
import com.zaldetra.arsys.rx.services.common.RestfulResource;

import java.util.Dictionary;
import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The OSGi framework instantiates this activator and drives it through BundleActivator, calling
 * start when the bundle starts and stop when it stops. No other method here touches the
 * registration fields.
 */
public class RxWebActivator implements BundleActivator {

	/**
	 * Shared by both lifecycle methods. start logs at info level before and after registering,
	 * while stop logs only at debug level.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(RxWebActivator.class);

	/**
	 * Each field below holds the handle returned by one registerService call in start. The handle
	 * is the only way stop can withdraw that service, so a resource added to start needs a
	 * matching field here and an unregister call in stop.
	 */
	private ServiceRegistration<RestfulResource> userResource;
	private ServiceRegistration<RestfulResource> groupResource;
	private ServiceRegistration<RestfulResource> tenantResource;
	private ServiceRegistration<RestfulResource> recordDefinitionResource;
	private ServiceRegistration<RestfulResource> recordInstanceResource;
	private ServiceRegistration<RestfulResource> viewDefinitionResource;
	private ServiceRegistration<RestfulResource> ruleResource;
	private ServiceRegistration<RestfulResource> dataPageResource;
	private ServiceRegistration<RestfulResource> remoteServerResource;
	private ServiceRegistration<RestfulResource> connectionInstanceResource;
	private ServiceRegistration<RestfulResource> processInstanceResource;
	private ServiceRegistration<RestfulResource> processDefinitionResource;
	private ServiceRegistration<RestfulResource> loginContentResource;
	private ServiceRegistration<RestfulResource> commandResource;
	private ServiceRegistration<RestfulResource> associationDefinitionResource;
	private ServiceRegistration<RestfulResource> textTemplateResource;
	private ServiceRegistration<RestfulResource> adminSettingsResource;
	private ServiceRegistration<RestfulResource> namedListDefinitionResource;
	private ServiceRegistration<RestfulResource> bundleDescriptorResource;
	private ServiceRegistration<RestfulResource> deploymentPackageResource;
	private ServiceRegistration<RestfulResource> roleResource;
	private ServiceRegistration<RestfulResource> functionalRoleResource;
	private ServiceRegistration<RestfulResource> deploymentStatusResource;
	private ServiceRegistration<RestfulResource> attachmentResource;
	private ServiceRegistration<RestfulResource> themeResource;
	private ServiceRegistration<RestfulResource> localizedStringsResource;
	private ServiceRegistration<RestfulResource> smartReportingUrlResource;
	private ServiceRegistration<RestfulResource> licenseAgreementAcceptanceResource;
	private ServiceRegistration<RestfulResource> licenseUsageResource;
	private ServiceRegistration<RestfulResource> systemConfigurationResource;
	private ServiceRegistration<RestfulResource> licenseManagementResource;
	private ServiceRegistration<RestfulResource> healthCheckResource;
	private ServiceRegistration<RestfulResource> createPackageStatusResource;
	private ServiceRegistration<RestfulResource> deploymentPackageStatusResource;
	private ServiceRegistration<RestfulResource> smartAppVersionConfigResource;
	private ServiceRegistration<RestfulResource> chatDefinitionResource;
	private ServiceRegistration<RestfulResource> notificationConfigResource;
	private ServiceRegistration<RestfulResource> notificationHistoryResource;
	private ServiceRegistration<RestfulResource> chatApplicationConfigurationResource;
	/**
	 * Used as the value of the DEPLOY_BUNDLE_ID service property. It is public static, so it can
	 * be read without an activator instance, and every registration made in start carries it.
	 */
	public static final String APPLICATION_BUNDLE_ID = "framework";
	/**
	 * Declared after the constant but handled like the other registration fields. It is assigned
	 * in start and unregistered in stop.
	 */
	private ServiceRegistration<RestfulResource> chatEventResource;
	private ServiceRegistration<RestfulResource> loginRequestResource;
	private ServiceRegistration<RestfulResource> logoutRequestResource;

	/**
	 * Registers resources one after another in a fixed order. If a registerService call throws,
	 * the exception leaves start, and the registrations already made stay in their fields while
	 * the rest remain unassigned.
	 */
	@Override
	public void start(BundleContext bundleContext) throws Exception {

		LOGGER.info("Starting application bundle...");
		// A single Hashtable instance is passed to all 42 registrations, so every service is
		// published with exactly one property besides those the framework adds itself.
		Dictionary<String, String> serviceProperties = new Hashtable<String, String>();
		// With this entry, a service lookup filtered on DEPLOY_BUNDLE_ID equal to framework
		// matches every resource registered below, which is how these endpoints can be told apart
		// from RestfulResource services registered by other bundles.
		serviceProperties.put("DEPLOY_BUNDLE_ID", RxWebActivator.APPLICATION_BUNDLE_ID);

		// Registering under RestfulResource.class, not the concrete class, means consumers see
		// each endpoint only through that interface type. A fresh instance is created per
		// registration, so every service object is separate.
		userResource = bundleContext.registerService(RestfulResource.class, new UserResource(), serviceProperties);
		groupResource = bundleContext.registerService(RestfulResource.class, new GroupResource(), serviceProperties);
		tenantResource = bundleContext.registerService(RestfulResource.class, new TenantResource(), serviceProperties);
		// The same three-argument pattern repeats for every resource; only the field and the
		// concrete class change, and line wrapping is the only layout difference.
		recordDefinitionResource = bundleContext.registerService(RestfulResource.class,
				new RecordDefinitionResource(), serviceProperties);
		recordInstanceResource = bundleContext.registerService(RestfulResource.class, new RecordInstanceResource(),
				serviceProperties);
		viewDefinitionResource = bundleContext.registerService(RestfulResource.class, new ViewDefinitionResource(),
				serviceProperties);
		ruleResource = bundleContext.registerService(RestfulResource.class, new RuleDefinitionResource(),
				serviceProperties);
		dataPageResource = bundleContext.registerService(RestfulResource.class, new DataPageResource(),
				serviceProperties);
		remoteServerResource = bundleContext.registerService(RestfulResource.class, new RemoteServerResource(),
				serviceProperties);
		connectionInstanceResource = bundleContext.registerService(RestfulResource.class,
				new ConnectionInstanceResource(), serviceProperties);
		processInstanceResource = bundleContext.registerService(RestfulResource.class, new ProcessInstanceResource(),
				serviceProperties);
		processDefinitionResource = bundleContext.registerService(RestfulResource.class,
				new ProcessDefinitionResource(), serviceProperties);
		loginContentResource = bundleContext.registerService(RestfulResource.class, new LoginContentResource(),
				serviceProperties);
		// Each registration becomes visible to service listeners as soon as registerService
		// returns, so resources registered earlier in this sequence can be in use before later
		// ones exist.
		commandResource = bundleContext.registerService(RestfulResource.class, new CommandResource(), serviceProperties);
		associationDefinitionResource = bundleContext.registerService(RestfulResource.class,
				new AssociationDefinitionResource(), serviceProperties);
		textTemplateResource = bundleContext.registerService(RestfulResource.class, new TextTemplateResource(),
				serviceProperties);
		adminSettingsResource = bundleContext.registerService(RestfulResource.class, new AdminSettingsResource(),
				serviceProperties);
		namedListDefinitionResource = bundleContext.registerService(RestfulResource.class,
				new NamedListDefinitionResource(), serviceProperties);
		bundleDescriptorResource = bundleContext.registerService(RestfulResource.class,
				new BundleDescriptorResource(), serviceProperties);
		deploymentPackageResource = bundleContext.registerService(RestfulResource.class,
				new DeploymentPackageResource(), serviceProperties);
		deploymentStatusResource = bundleContext.registerService(RestfulResource.class,
				new DeploymentStatusResource(), serviceProperties);
		deploymentPackageStatusResource = bundleContext.registerService(RestfulResource.class,
				new DeploymentPackageStatusResource(), serviceProperties);
		// Role and functional role endpoints are registered as two separate services, each with
		// its own field and its own unregister call in stop.
		roleResource = bundleContext.registerService(RestfulResource.class, new RoleResource(), serviceProperties);
		functionalRoleResource = bundleContext.registerService(RestfulResource.class, new FunctionalRoleResource(),
				serviceProperties);
		attachmentResource = bundleContext.registerService(RestfulResource.class, new AttachmentResource(),
				serviceProperties);
		themeResource = bundleContext.registerService(RestfulResource.class, new ThemeResource(), serviceProperties);
		localizedStringsResource = bundleContext.registerService(RestfulResource.class,
				new LocalizedStringsResource(), serviceProperties);
		smartReportingUrlResource = bundleContext.registerService(RestfulResource.class,
				new SmartReportingUrlResource(), serviceProperties);
		licenseUsageResource = bundleContext.registerService(RestfulResource.class, new LicenseUsageResource(),
				serviceProperties);
		notificationConfigResource = bundleContext.registerService(RestfulResource.class,
				new NotificationConfigResource(), serviceProperties);
		notificationHistoryResource = bundleContext.registerService(RestfulResource.class,
				new NotificationHistoryResource(), serviceProperties);
		licenseAgreementAcceptanceResource = bundleContext.registerService(RestfulResource.class,
				new LicenseAgreementAcceptanceResource(), serviceProperties);
		licenseManagementResource = bundleContext.registerService(RestfulResource.class,
				new LicenseManagementResource(), serviceProperties);
		systemConfigurationResource = bundleContext.registerService(RestfulResource.class,
				new SystemConfigurationResource(), serviceProperties);
		// The field name differs from the class name here: healthCheckResource holds the
		// registration of a HealthCheckMonitorResource, and stop unregisters it under the field
		// name.
		healthCheckResource = bundleContext.registerService(RestfulResource.class, new HealthCheckMonitorResource(),
				serviceProperties);
		createPackageStatusResource = bundleContext.registerService(RestfulResource.class,
				new CreatePackageStatusResource(), serviceProperties);
		smartAppVersionConfigResource = bundleContext.registerService(RestfulResource.class,
				new SmartAppVersionConfigResource(), serviceProperties);
		chatEventResource = bundleContext.registerService(RestfulResource.class, new ChatEventResource(),
				serviceProperties);
		chatApplicationConfigurationResource = bundleContext.registerService(RestfulResource.class,
				new ChatApplicationConfigurationResource(), serviceProperties);
		loginRequestResource = bundleContext.registerService(RestfulResource.class, new LoginRequestResource(),
				serviceProperties);
		logoutRequestResource = bundleContext.registerService(RestfulResource.class, new LogoutRequestResource(),
				serviceProperties);
		// This is the last of the 42 registrations, made just before the completion message is
		// logged, so that message appears only after every registration call has returned.
		chatDefinitionResource = bundleContext.registerService(RestfulResource.class, new ChatDefinitionResource(),
				serviceProperties);
		// Reached only if no registration threw, making this message a marker that all endpoints
		// were published.
		LOGGER.info("application bundle started.");
	}

	/**
	 * Withdraws every service registered in start by calling unregister on the stored handles. The
	 * stop order does not mirror the start order, and no step here depends on another service
	 * still being present.
	 */
	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		// Safely unregister OSGi service upon bundle stop
		LOGGER.debug("application bundle...stopped");
		// Each call dereferences its field directly, so every field must have been assigned by
		// start beforehand. The framework calls stop only after start on the same activator.
		userResource.unregister();
		groupResource.unregister();
		tenantResource.unregister();
		recordDefinitionResource.unregister();
		recordInstanceResource.unregister();
		viewDefinitionResource.unregister();
		ruleResource.unregister();
		dataPageResource.unregister();
		remoteServerResource.unregister();
		connectionInstanceResource.unregister();
		processInstanceResource.unregister();
		processDefinitionResource.unregister();
		loginContentResource.unregister();
		commandResource.unregister();
		associationDefinitionResource.unregister();
		textTemplateResource.unregister();
		adminSettingsResource.unregister();
		namedListDefinitionResource.unregister();
		bundleDescriptorResource.unregister();
		deploymentPackageResource.unregister();
		// The deployment package status registration is withdrawn here, earlier than its position
		// in start, because stop follows its own listing rather than reverse registration order.
		deploymentPackageStatusResource.unregister();
		roleResource.unregister();
		functionalRoleResource.unregister();
		deploymentStatusResource.unregister();
		attachmentResource.unregister();
		themeResource.unregister();
		localizedStringsResource.unregister();
		smartReportingUrlResource.unregister();
		licenseAgreementAcceptanceResource.unregister();
		licenseUsageResource.unregister();
		notificationConfigResource.unregister();
		notificationHistoryResource.unregister();
		licenseManagementResource.unregister();
		healthCheckResource.unregister();
		createPackageStatusResource.unregister();
		// System configuration is withdrawn after health check and create package status, although
		// start registered it before both.
		systemConfigurationResource.unregister();
		chatEventResource.unregister();
		chatApplicationConfigurationResource.unregister();
		loginRequestResource.unregister();
		logoutRequestResource.unregister();
		smartAppVersionConfigResource.unregister();
		// The chat definition registration, which was made last in start, is also the last one
		// withdrawn, leaving no registration from this activator in place.
		chatDefinitionResource.unregister();
	}

}
