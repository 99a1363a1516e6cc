/*
 * The stand-in for the platform server that hosts these bundles (see README, "The stand-in host"). It starts an
 * embedded Apache Felix framework, registers the stand-in host services in its system BundleContext and hands
 * them to ServiceLocator and the aspects (classes on the class path have no bundle of their own), starts the
 * project's activators RxWebActivator and StandardLibRxBundle, and publishes every RestfulResource service with
 * Jersey (and its bean validation) under http://localhost:PORT/api.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.RxWebActivator;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.action.ActionService;
import com.zaldetra.arsys.rx.services.association.AssociationService;
import com.zaldetra.arsys.rx.services.admin.AdminSettingsService;
import com.zaldetra.arsys.rx.services.auth.AuthenticationService;
import com.zaldetra.arsys.rx.services.bundle.BundleDeployService;
import com.zaldetra.arsys.rx.services.bundle.BundleService;
import com.zaldetra.arsys.rx.services.chat.ChatService;
import com.zaldetra.arsys.rx.services.cognitive.CognitiveService;
import com.zaldetra.arsys.rx.services.common.HealthCheckMonitorService;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.SystemConfigurationService;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.AspectHelper;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.FeatureAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.connector.ConnectorService;
import com.zaldetra.arsys.rx.services.definitionhistory.DefinitionHistoryService;
import com.zaldetra.arsys.rx.services.feature.service.FeatureService;
import com.zaldetra.arsys.rx.services.functionalrole.FunctionalRoleService;
import com.zaldetra.arsys.rx.services.group.GroupService;
import com.zaldetra.arsys.rx.services.license.LicenseManagementService;
import com.zaldetra.arsys.rx.services.license.LicenseService;
import com.zaldetra.arsys.rx.services.localization.LocalizationService;
import com.zaldetra.arsys.rx.services.localization.internal.LocalizationServiceFactory;
import com.zaldetra.arsys.rx.services.logincontent.LoginContentService;
import com.zaldetra.arsys.rx.services.process.ProcessService;
import com.zaldetra.arsys.rx.services.namedlist.NamedListService;
import com.zaldetra.arsys.rx.services.record.RecordService;
import com.zaldetra.arsys.rx.services.remoting.RemoteServiceStub;
import com.zaldetra.arsys.rx.services.remoting.RemotingService;
import com.zaldetra.arsys.rx.services.report.SmartReportingUrlService;
import com.zaldetra.arsys.rx.services.role.RoleService;
import com.zaldetra.arsys.rx.services.search.SearchService;
import com.zaldetra.arsys.rx.services.rule.RuleService;
import com.zaldetra.arsys.rx.services.smartappversionconfig.SmartAppVersionConfigService;
import com.zaldetra.arsys.rx.services.telemetry.notification.NotificationConfigService;
import com.zaldetra.arsys.rx.services.telemetry.notification.NotificationHistoryService;
import com.zaldetra.arsys.rx.services.template.TextTemplateService;
import com.zaldetra.arsys.rx.services.tenant.TenantService;
import com.zaldetra.arsys.rx.services.tenant.domain.Tenant;
import com.zaldetra.arsys.rx.services.theme.ThemeService;
import com.zaldetra.arsys.rx.services.user.UserService;
import com.zaldetra.arsys.rx.services.user.domain.User;
import com.zaldetra.arsys.rx.services.view.ViewService;
import com.zaldetra.arsys.rx.services.usermessage.UserMessageService;
import com.zaldetra.arsys.rx.standardlib.activator.StandardLibRxBundle;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Path;
import javax.ws.rs.ext.ContextResolver;

import org.apache.felix.framework.FrameworkFactory;
import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.jersey.grizzly2.httpserver.GrizzlyHttpServerFactory;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.validation.ValidationFeature;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;
import org.osgi.service.http.HttpService;

public final class StandInHost {

    private final Framework framework;

    private final List<BundleActivator> activators = new ArrayList<>();

    private final List<String> resourcePaths = new ArrayList<>();

    private final HttpServer server;

    private final URI uri;

    private StandInHost(StandInSettings settings, int port) throws Exception {
        Map<String, String> config = new HashMap<>();
        config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("standin-felix").toString());
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        framework = new FrameworkFactory().newFramework(config);
        framework.start();
        BundleContext context = framework.getBundleContext();

        StandInHealthCheckMonitorService health = new StandInHealthCheckMonitorService(framework);
        StandInUserService users = new StandInUserService();
        User admin = new User();
        admin.setLoginName(settings.get("admin.loginName"));
        admin.setPassword(settings.get("admin.password"));
        admin.setFullName(settings.get("admin.fullName"));
        users.createUser(admin);
        StandInTenantService tenants = new StandInTenantService();
        Tenant tenant = new Tenant();
        tenant.setName(settings.get("tenant.name"));
        tenants.createTenant(tenant);

        AspectHelper aspectHelper = register(context, AspectHelper.class, new StandInAspectHelper());
        AccessControlAspect.setAspectHelper(aspectHelper);
        DesignCallAspect.setAspectHelper(aspectHelper);
        TransactionMangerAspect.setAspectHelper(aspectHelper);
        ApiTracerAspect.setAspectHelper(aspectHelper);
        ServiceLocator.setHealthCheckMonitorService(register(context, HealthCheckMonitorService.class, health));
        ServiceLocator.setUserService(register(context, UserService.class, users));
        StandInAuthenticationService authentication = new StandInAuthenticationService(users);
        ServiceLocator.setAuthenticationService(register(context, AuthenticationService.class, authentication));
        StandInUserMessageService userMessages = new StandInUserMessageService(authentication);
        ServiceLocator.setUserMessageService(register(context, UserMessageService.class, userMessages));
        StandInNotificationConfigService notificationConfigs = new StandInNotificationConfigService();
        ServiceLocator.setNotificationConfigService(
                register(context, NotificationConfigService.class, notificationConfigs));
        StandInNotificationHistoryService notifications = new StandInNotificationHistoryService(notificationConfigs,
                userMessages, settings.get("admin.loginName"));
        ServiceLocator.setNotificationHistoryService(
                register(context, NotificationHistoryService.class, notifications));
        StandInDefinitionHistoryService definitionHistory = new StandInDefinitionHistoryService(authentication);
        ServiceLocator.setDefinitionHistoryService(
                register(context, DefinitionHistoryService.class, definitionHistory));
        StandInRecordService records = new StandInRecordService(definitionHistory, notifications);
        ServiceLocator.setSystemConfigurationService(register(context, SystemConfigurationService.class,
                new StandInSystemConfigurationService(settings.get("serverVersion"), records, notifications)));
        StandInLocalizationService localizationStandIn = new StandInLocalizationService(definitionHistory,
                notifications);
        LocalizationService localization = register(context, LocalizationService.class, localizationStandIn);
        ServiceLocator.setLocalizationService(localization);
        LocalizationServiceFactory.getInstance().bind(localization);
        ServiceLocator.setAdminSettingsService(
                register(context, AdminSettingsService.class, new StandInAdminSettingsService(notifications)));
        ServiceLocator.setThemeService(register(context, ThemeService.class, new StandInThemeService()));
        ServiceLocator.setLoginContentService(register(context, LoginContentService.class,
                new StandInLoginContentService(localizationStandIn)));
        ServiceLocator.setTextTemplateService(register(context, TextTemplateService.class,
                new StandInTextTemplateService(notifications)));
        ServiceLocator.setSmartReportingUrlService(register(context, SmartReportingUrlService.class,
                new StandInSmartReportingUrlService(settings.get("smartReportingUrl"))));
        ServiceLocator.setSmartAppVersionConfigService(register(context, SmartAppVersionConfigService.class,
                new StandInSmartAppVersionConfigService(notifications)));
        StandInBundleDeployService bundleDeploy = new StandInBundleDeployService();
        ServiceLocator.setBundleDeployService(register(context, BundleDeployService.class, bundleDeploy));
        StandInBundleService bundles = new StandInBundleService(bundleDeploy);
        ServiceLocator.setBundleService(register(context, BundleService.class, bundles));
        new StandInApprovalApplication().start(bundles);
        ServiceLocator.setLicenseService(
                register(context, LicenseService.class, new StandInLicenseService(authentication)));
        ServiceLocator.setLicenseManagementService(
                register(context, LicenseManagementService.class, new StandInLicenseManagementService()));
        ServiceLocator.setRecordService(register(context, RecordService.class, records));
        StandInAssociationService associations = new StandInAssociationService(records, definitionHistory);
        records.setAssociationService(associations);
        ServiceLocator.setAssociationService(register(context, AssociationService.class, associations));
        ServiceLocator.setViewService(register(context, ViewService.class, new StandInViewService(definitionHistory)));
        ServiceLocator.setRuleService(register(context, RuleService.class, new StandInRuleService(definitionHistory)));
        ServiceLocator.setNamedListService(
                register(context, NamedListService.class, new StandInNamedListService(records, definitionHistory)));
        ServiceLocator.setSearchService(register(context, SearchService.class, new StandInSearchService(records)));
        FeatureAspect.aspectOf().setFeatureService(
                register(context, FeatureService.class, new StandInFeatureService(settings.get("features"))));
        ServiceLocator.setChatService(
                register(context, ChatService.class, new StandInChatService(settings.get("chat.providers"))));
        ServiceLocator.setCognitiveService(register(context, CognitiveService.class, new StandInCognitiveService(
                settings.readJson("cognitive.trainingData", new TypeReference<Map<String, List<Map<String, String>>>>() {
                }), settings.get("cognitive.userName"), settings.get("cognitive.password"))));
        ServiceLocator.setRemotingService(register(context, RemotingService.class, new StandInRemotingService()));
        ServiceLocator.setRemoteServiceStub(
                register(context, RemoteServiceStub.class, new StandInRemoteServiceStub(context)));
        ServiceLocator.setConnectorService(register(context, ConnectorService.class, new StandInConnectorService(
                settings.readJson("connectors", new TypeReference<List<Map<String, Object>>>() {
                }))));
        ServiceLocator.setActionService(register(context, ActionService.class, new StandInActionService(context)));
        ServiceLocator.setGroupService(register(context, GroupService.class, new StandInGroupService()));
        ServiceLocator.setRoleService(register(context, RoleService.class, new StandInRoleService(users)));
        ServiceLocator.setFunctionalRoleService(
                register(context, FunctionalRoleService.class, new StandInFunctionalRoleService()));
        ServiceLocator.setTenantService(register(context, TenantService.class, tenants));
        StandInProcessService processes = new StandInProcessService(definitionHistory);
        records.setProcessService(processes);
        ServiceLocator.setProcessService(register(context, ProcessService.class, processes));
        StandInHttpService http = new StandInHttpService();
        register(context, HttpService.class, http);

        for (BundleActivator activator : new BundleActivator[] { new RxWebActivator(), new StandardLibRxBundle() }) {
            activator.start(context);
            activators.add(activator);
            health.setReady(activator.getClass().getSimpleName(), true);
        }

        ResourceConfig resourceConfig = new ResourceConfig()
                .register(MultiPartFeature.class)
                .register(ValidationFeature.class)
                .register(JacksonFeature.withoutExceptionMappers()) // a JSON body it cannot read: RxExceptionMapper
                .register(RequestContextFilter.class)
                .register(RxExceptionMapper.class)
                .register(RxExceptionMapper.ConstraintViolations.class)
                .register(RxExceptionMapper.Violations.class)
                .register(RxExceptionMapper.Others.class)
                .register(new ContextResolver<ObjectMapper>() { // a class, so that Jersey sees its type argument
                    @Override
                    public ObjectMapper getContext(Class<?> type) {
                        return new ObjectMapper().configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
                                .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
                                .setDateFormat(new StdDateFormat().withColonInTimeZone(false));
                    }
                });
        for (ServiceReference<RestfulResource> reference : context.getServiceReferences(RestfulResource.class, null)) {
            RestfulResource resource = context.getService(reference);
            resourceConfig.register(resource);
            resourcePaths.add(resource.getClass().getAnnotation(Path.class).value().replaceFirst("^/", ""));
        }
        uri = URI.create("http://localhost:" + port + "/api/");
        server = GrizzlyHttpServerFactory.createHttpServer(uri, resourceConfig);
        server.getServerConfiguration().addHttpHandler(http, "/");
    }

    private static <T> T register(BundleContext context, Class<T> serviceInterface, Object standIn) {
        T service = StandInProxy.of(serviceInterface, standIn);
        context.registerService(serviceInterface, service, null);
        return service;
    }

    /** Starts the host on the port; 0 takes the port from the settings. */
    public static StandInHost start(int port) throws Exception {
        StandInSettings settings = new StandInSettings();
        return new StandInHost(settings, port != 0 ? port : Integer.parseInt(settings.get("port")));
    }

    public BundleContext getBundleContext() {
        return framework.getBundleContext();
    }

    public URI getUri() {
        return uri;
    }

    public List<String> getResourcePaths() {
        return resourcePaths;
    }

    public void stop() throws Exception {
        server.shutdownNow();
        for (int i = activators.size() - 1; i >= 0; i--) {
            activators.get(i).stop(framework.getBundleContext());
        }
        framework.stop();
        framework.waitForStop(10000);
    }

    public static void main(String[] args) throws Exception {
        StandInHost host = start(0);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                host.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        host.getResourcePaths().stream().sorted().forEach(path -> System.out.println("  " + path));
        System.out.println("Stand-in host listening on " + host.getUri());
    }
}
