/*
 * Gives the rest of the application static access to platform services held in the OSGi service
 * registry. Each getter returns its cached static field when that field is set. Otherwise it looks
 * the service up through getService, using the interface's fully qualified class name, then casts
 * and caches the result. Each setter overwrites the cache, so an instance set before the first
 * getter call is returned without any registry lookup, and setting null makes the next getter look
 * again. getService takes the bundle context from the bundle that loaded RxWebActivator and turns
 * lookup failures into exceptions, except for the logger, whose getter falls back to the nested
 * console logger.
 */
package com.zaldetra.arsys.rx.application.common;

import com.zaldetra.arsys.rx.application.RxWebActivator;
import com.zaldetra.arsys.rx.application.internal.RxApplicationException;
import com.zaldetra.arsys.rx.services.action.ActionService;
import com.zaldetra.arsys.rx.services.admin.AdminSettingsService;
import com.zaldetra.arsys.rx.services.association.AssociationService;
import com.zaldetra.arsys.rx.services.auth.AuthenticationService;
import com.zaldetra.arsys.rx.services.bundle.BundleDeployService;
import com.zaldetra.arsys.rx.services.bundle.BundleService;
import com.zaldetra.arsys.rx.services.businesstime.BusinessTimeService;
import com.zaldetra.arsys.rx.services.cache.CacheService;
import com.zaldetra.arsys.rx.services.chat.ChatService;
import com.zaldetra.arsys.rx.services.cognitive.CognitiveService;
import com.zaldetra.arsys.rx.services.common.HealthCheckMonitorService;
import com.zaldetra.arsys.rx.services.common.Logger;
import com.zaldetra.arsys.rx.services.common.SystemConfigurationService;
import com.zaldetra.arsys.rx.services.connector.ConnectorService;
import com.zaldetra.arsys.rx.services.definitionhistory.DefinitionHistoryService;
import com.zaldetra.arsys.rx.services.email.EmailService;
import com.zaldetra.arsys.rx.services.event.EventTrackService;
import com.zaldetra.arsys.rx.services.expression.ExpressionService;
import com.zaldetra.arsys.rx.services.feature.service.FeatureService;
import com.zaldetra.arsys.rx.services.functionalrole.FunctionalRoleService;
import com.zaldetra.arsys.rx.services.group.GroupService;
import com.zaldetra.arsys.rx.services.license.LicenseManagementService;
import com.zaldetra.arsys.rx.services.license.LicenseService;
import com.zaldetra.arsys.rx.services.localization.LocalizationService;
import com.zaldetra.arsys.rx.services.logincontent.LoginContentService;
import com.zaldetra.arsys.rx.services.namedlist.NamedListService;
import com.zaldetra.arsys.rx.services.oauth.OAuthService;
import com.zaldetra.arsys.rx.services.process.ProcessService;
import com.zaldetra.arsys.rx.services.record.RecordService;
import com.zaldetra.arsys.rx.services.remoting.RemoteServiceStub;
import com.zaldetra.arsys.rx.services.remoting.RemotingService;
import com.zaldetra.arsys.rx.services.report.SmartReportingUrlService;
import com.zaldetra.arsys.rx.services.role.RoleService;
import com.zaldetra.arsys.rx.services.rule.RuleService;
import com.zaldetra.arsys.rx.services.search.SearchService;
import com.zaldetra.arsys.rx.services.smartappversionconfig.SmartAppVersionConfigService;
import com.zaldetra.arsys.rx.services.telemetry.TelemetryService;
import com.zaldetra.arsys.rx.services.telemetry.notification.NotificationConfigService;
import com.zaldetra.arsys.rx.services.telemetry.notification.NotificationHistoryService;
import com.zaldetra.arsys.rx.services.template.TextTemplateService;
import com.zaldetra.arsys.rx.services.tenant.TenantService;
import com.zaldetra.arsys.rx.services.theme.ThemeService;
import com.zaldetra.arsys.rx.services.user.UserService;
import com.zaldetra.arsys.rx.services.usermessage.UserMessageService;
import com.zaldetra.arsys.rx.services.view.ViewService;

import java.util.logging.Level;

import org.apache.commons.lang.StringUtils;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * All state is static, so every caller that loads this class shares one set of cached services.
 * None of the methods synchronize; the fields are read and written as plain statics.
 */
public class ServiceLocator {

    /**
     * Each service field below starts as null and is filled either by its getter's first
     * successful lookup or by its setter. A null lookup result leaves the field null, so the
     * getter queries the registry again on its next call instead of caching the miss.
     */
    private static RecordService recordService;

    private static ViewService viewService;

    private static ProcessService processService;

    private static AssociationService associationService;

    private static SystemConfigurationService systemConfigurationService;

    private static HealthCheckMonitorService healthCheckMonitorService;

    private static UserService userService;

    private static TenantService tenantService;

    private static LoginContentService loginContentService;

    private static TelemetryService telemetryService;

    private static ThemeService themeService;

    private static ActionService actionService;

    private static RuleService ruleService;

    private static GroupService groupService;

    private static BundleService bundleService;

    private static EmailService emailService;

    private static TextTemplateService textTemplateService;

    private static AuthenticationService authenticationService;

    private static UserMessageService userMessageService;

    private static AdminSettingsService adminSettingsService;

    private static NamedListService namedListService;

    private static ExpressionService expressionService;

    private static RoleService roleService;

    private static BundleDeployService bundleDeployService;

    private static ConnectorService connectorService;

    private static RemotingService remotingService;

    /**
     * Unlike the other fields, this one is not left null once getLogger has run: it then holds
     * either the registered Logger or a ConsoleLoggerImpl.
     */
    private static Logger logger;

    private static LocalizationService localizationService;

    private static SmartReportingUrlService smartReportingUrlService;

    private static BusinessTimeService businessTimeService;

    private static LicenseService licenseService;

    private static RemoteServiceStub remoteServiceStub;

    private static CacheService cacheService;

    private static FunctionalRoleService functionalRoleService;

    private static CognitiveService cognitiveService;

    private static SmartAppVersionConfigService smartAppVersionConfigService;

    private static LicenseManagementService licenseManagementService;

    private static DefinitionHistoryService definitionHistoryService;

    private static FeatureService featureService;

    private static ChatService chatService;

    private static EventTrackService eventTrackService;

    private static SearchService searchService;

    private static NotificationConfigService notificationConfigService;

    private static NotificationHistoryService notificationHistoryService;
    
    private static OAuthService oauthService;
    

    /**
     * The constructor is protected rather than private, so the class can be subclassed. Every
     * member is static, so an instance carries no state of its own.
     */
    protected ServiceLocator() {

    }

    /**
     * Never returns null. If the registry lookup fails, getService prints the stack trace and
     * returns null instead of throwing, and a ConsoleLoggerImpl is created. That fallback is
     * cached in logger, so later calls keep using the console logger even if a Logger service is
     * registered afterwards, until setLogger replaces it.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = (Logger) getService(Logger.class.getName());
            if(logger == null){
                logger = new ConsoleLoggerImpl();
            }
        }

        return logger;
    }

    /**
     * Replaces the cached logger directly. Passing null makes the next getLogger call repeat the
     * registry lookup and, if that fails, create a fresh console logger.
     */
    public static void setLogger(Logger logger) {
        ServiceLocator.logger = logger;
    }

    /**
     * Take a first call with nothing set. businessTimeService is null, so getService is asked for
     * BusinessTimeService.class.getName(), the interface's fully qualified name, and the result is
     * cast and stored. The cast sits outside getService's try block, so if an object of another
     * type is registered under that name, the ClassCastException is raised here and is not
     * wrapped.
     */
    public static BusinessTimeService getBusinessTimeService() {
        if (businessTimeService == null) {
            businessTimeService = (BusinessTimeService) getService(BusinessTimeService.class.getName());
        }

        return businessTimeService;
    }

    /**
     * If an instance is set before the first getter call, the registry is never consulted for this
     * service.
     */
    public static void setBusinessTimeService(BusinessTimeService businessTimeService) {
        ServiceLocator.businessTimeService = businessTimeService;
    }
    
    /**
     * If getService returns null, recordService stays null and every later call repeats the lookup
     * until one yields an object.
     */
    public static RecordService getRecordService() {
        if (recordService == null) {
            recordService = (RecordService) getService(RecordService.class.getName());
        }

        return recordService;
    }

    public static void setRecordService(RecordService recordService) {
        ServiceLocator.recordService = recordService;
    }

    public static ViewService getViewService() {
        if (viewService == null) {
            viewService = (ViewService) getService(ViewService.class.getName());
        }

        return viewService;
    }

    public static void setViewService(ViewService viewService) {
        ServiceLocator.viewService = viewService;
    }

    public static ProcessService getProcessService() {
        if (processService == null) {
            processService = (ProcessService) getService(ProcessService.class.getName());
        }

        return processService;
    }

    public static void setProcessService(ProcessService processService) {
        ServiceLocator.processService = processService;
    }

    public static AssociationService getAssociationService() {
        if (associationService == null) {
            associationService = (AssociationService) getService(AssociationService.class.getName());
        }

        return associationService;
    }

    public static void setAssociationService(AssociationService associationService) {
        ServiceLocator.associationService = associationService;
    }

    /**
     * If two threads call this before the field is filled, each may query the registry, and the
     * later assignment is the one kept.
     */
    public static TenantService getTenantService() {
        if (tenantService == null) {
            tenantService = (TenantService) getService(TenantService.class.getName());
        }

        return tenantService;
    }

    public static void setTenantService(TenantService tenantService) {
        ServiceLocator.tenantService = tenantService;
    }

    public static SystemConfigurationService getSystemConfigurationService() {
        if (systemConfigurationService == null) {
            systemConfigurationService = (SystemConfigurationService) getService(SystemConfigurationService.class.getName());
        }

        return systemConfigurationService;
    }

    public static void setSystemConfigurationService(SystemConfigurationService systemConfigurationService) {
        ServiceLocator.systemConfigurationService = systemConfigurationService;
    }

    public static void setHealthCheckMonitorService(HealthCheckMonitorService healthCheckMonitorService) {
        ServiceLocator.healthCheckMonitorService = healthCheckMonitorService;
    }

    public static HealthCheckMonitorService getHealthCheckMonitorService() {
        if (healthCheckMonitorService == null) {
            healthCheckMonitorService = (HealthCheckMonitorService) getService(HealthCheckMonitorService.class.getName());
        }

        return healthCheckMonitorService;
    }

    public static UserService getUserService() {
        if (userService == null) {
            userService = (UserService) getService(UserService.class.getName());
        }

        return userService;
    }

    public static void setUserService(UserService userService) {
        ServiceLocator.userService = userService;
    }

    public static GroupService getGroupService() {
        if (groupService == null) {
            groupService = (GroupService) getService(GroupService.class.getName());
        }

        return groupService;
    }

    public static void setGroupService(GroupService groupService) {
        ServiceLocator.groupService = groupService;
    }

    public static BundleService getBundleService() {
        if (bundleService == null) {
            bundleService = (BundleService) getService(BundleService.class.getName());
        }

        return bundleService;
    }

    public static void setBundleService(BundleService bundleService) {
        ServiceLocator.bundleService = bundleService;
    }

    public static BundleDeployService getBundleDeployService() {
        if (bundleDeployService == null) {
            bundleDeployService = (BundleDeployService) getService(BundleDeployService.class.getName());
        }

        return bundleDeployService;
    }

    public static void setBundleDeployService(BundleDeployService bundleDeployService) {
        ServiceLocator.bundleDeployService = bundleDeployService;
    }

    public static LoginContentService getLoginContentService() {
        if (loginContentService == null) {
            loginContentService = (LoginContentService) getService(LoginContentService.class.getName());
        }

        return loginContentService;
    }

    public static void setLoginContentService(LoginContentService loginContentService) {
        ServiceLocator.loginContentService = loginContentService;
    }

    public static TelemetryService getTelemetryService() {
        if (telemetryService == null) {
            telemetryService = (TelemetryService) getService(TelemetryService.class.getName());
        }

        return telemetryService;
    }

    public static void setTelemetryService(TelemetryService telemetryService) {
        ServiceLocator.telemetryService = telemetryService;
    }

    public static ThemeService getThemeService() {
        if (themeService == null) {
            themeService = (ThemeService) getService(ThemeService.class.getName());
        }

        return themeService;
    }

    public static void setThemeService(ThemeService themeService) {
        ServiceLocator.themeService = themeService;
    }

    public static ActionService getActionService() {
        if (actionService == null) {
            actionService = (ActionService) getService(ActionService.class.getName());
        }

        return actionService;
    }

    public static void setActionService(ActionService actionService) {
        ServiceLocator.actionService = actionService;
    }

    public static RuleService getRuleService() {
        if (ruleService == null) {
            ruleService = (RuleService) getService(RuleService.class.getName());
        }

        return ruleService;
    }

    public static void setRuleService(RuleService ruleService) {
        ServiceLocator.ruleService = ruleService;
    }

    public static void setConnectorService(ConnectorService connectorService) {
        ServiceLocator.connectorService = connectorService;
    }

    /**
     * A lookup failure here comes out of getService as RxApplicationException. The name contains
     * neither "LocalizationService" nor the Logger class name, so it falls to that last branch.
     */
    public static ConnectorService getConnectorService() {
        if (connectorService == null) {
            connectorService = (ConnectorService) getService(ConnectorService.class.getName());
        }

        return connectorService;
    }

    public static EmailService getEmailService() {
        if (emailService == null) {
            emailService = (EmailService) getService(EmailService.class.getName());
        }

        return emailService;
    }

    public static void setEmailService(EmailService emailService) {
        ServiceLocator.emailService = emailService;
    }

    public static TextTemplateService getTextTemplateService() {
        if (textTemplateService == null) {
            textTemplateService = (TextTemplateService) getService(TextTemplateService.class.getName());
        }

        return textTemplateService;
    }

    public static void setTextTemplateService(TextTemplateService textTemplateService) {
        ServiceLocator.textTemplateService = textTemplateService;
    }

    public static AuthenticationService getAuthenticationService() {
        if (authenticationService == null) {
            authenticationService = (AuthenticationService) getService(AuthenticationService.class.getName());
        }

        return authenticationService;
    }

    public static void setAuthenticationService(AuthenticationService authenticationService) {
        ServiceLocator.authenticationService = authenticationService;
    }

    public static UserMessageService getUserMessageService() {
        if (userMessageService == null) {
            userMessageService = (UserMessageService) getService(UserMessageService.class.getName());
        }

        return userMessageService;
    }

    public static void setUserMessageService(UserMessageService userMessageService) {
        ServiceLocator.userMessageService = userMessageService;
    }

    public static AdminSettingsService getAdminSettingsService() {
        if (adminSettingsService == null) {
            adminSettingsService = (AdminSettingsService) getService(AdminSettingsService.class.getName());
        }

        return adminSettingsService;
    }

    public static void setAdminSettingsService(AdminSettingsService adminSettingsService) {
        ServiceLocator.adminSettingsService = adminSettingsService;
    }

    public static NamedListService getNamedListService() {
        if (namedListService == null) {
            namedListService = (NamedListService) getService(NamedListService.class.getName());
        }

        return namedListService;
    }

    public static ExpressionService getExpressionService() {
        if (expressionService == null) {
            expressionService = (ExpressionService) getService(ExpressionService.class.getName());
        }

        return expressionService;
    }

    public static void setNamedListService(NamedListService namedListService) {
        ServiceLocator.namedListService = namedListService;
    }

    public static void setExpressionService(ExpressionService expressionService) {
        ServiceLocator.expressionService = expressionService;
    }

    public static RoleService getRoleService() {
        if (roleService == null) {
            roleService = (RoleService) getService(RoleService.class.getName());
        }

        return roleService;
    }

    public static void setRoleService(RoleService roleService) {
        ServiceLocator.roleService = roleService;
    }

    public static LicenseService getLicenseService() {
        if (licenseService == null) {
            licenseService = (LicenseService) getService(LicenseService.class.getName());
        }
        return licenseService;
    }

    public static void setLicenseService(LicenseService licenseService) {
        ServiceLocator.licenseService = licenseService;
    }

    /**
     * Resolves one service by its registry name and returns the service object. It returns null
     * when the Logger lookup fails; every other failure throws. The name is the only key: no
     * filter is passed, so when several services are registered under one name,
     * getServiceReference's own choice decides which is used.
     */
    private static Object getService(String serviceName) {

        Object serviceInstance = null;

        try {
            // If RxWebActivator was not loaded by a bundle, FrameworkUtil.getBundle returns null
            // and the chained getBundleContext call throws. The catch below handles that like any
            // other lookup failure.
            BundleContext bundleContext = FrameworkUtil.getBundle(RxWebActivator.class)
                .getBundleContext();
            // getServiceReference returns null when nothing is registered under the name. What the
            // following getService call does with a null reference is up to the framework, and any
            // exception it raises is caught below.
            ServiceReference<?> serviceReference= bundleContext
                .getServiceReference(serviceName);
        
            // Each successful call records a use of the service by this bundle in the framework.
            // The object returned here is what the calling getter casts and caches.
            serviceInstance = bundleContext.getService(serviceReference);
        } catch (Exception e) {
            // Localization failures become IllegalStateException, an exception type no other
            // service lookup here produces. Callers that catch RxApplicationException therefore do
            // not catch this one.
            if (StringUtils.contains(serviceName, "LocalizationService")) {
                throw new IllegalStateException(e);
            } else if (StringUtils.contains(serviceName, Logger.class.getName())) {
                // The logger case does not throw. The stack trace goes to standard error and
                // serviceInstance stays null, which getLogger turns into its console fallback.
                // Printing directly avoids depending on the very logger whose lookup just failed.
                e.printStackTrace();
            } else {
                // The original exception is kept as the cause, so the framework or lookup error
                // can still be reached from the thrown RxApplicationException.
                throw new RxApplicationException(8790, e);
            }
        }

        return serviceInstance;
    }

    public static RemotingService getRemotingService() {
        if (remotingService == null) {
            remotingService = (RemotingService) getService(RemotingService.class.getName());
        }

        return remotingService;
    }

    public static void setRemotingService(RemotingService remotingService) {
        ServiceLocator.remotingService = remotingService;
    }

    /**
     * This is the only getter whose failed lookup surfaces as IllegalStateException rather than
     * RxApplicationException, because the name contains "LocalizationService".
     */
    public static LocalizationService getLocalizationService() {
        if (localizationService == null) {
            localizationService = (LocalizationService) getService(LocalizationService.class.getName());
        }
        return localizationService;
    }

    public static void setLocalizationService(LocalizationService localizationService) {
        ServiceLocator.localizationService = localizationService;
    }

    public static SmartReportingUrlService getSmartReportingUrlService() {
        if (smartReportingUrlService == null) {
            smartReportingUrlService = (SmartReportingUrlService) getService(SmartReportingUrlService.class.getName());
        }
        return smartReportingUrlService;
    }

    public static void setSmartReportingUrlService(SmartReportingUrlService smartReportingUrlService) {
        ServiceLocator.smartReportingUrlService = smartReportingUrlService;
    }

    /**
     * The stub is fetched like the services, by the fully qualified name of RemoteServiceStub, so
     * it is found only if it was registered under that interface name.
     */
    public static RemoteServiceStub getRemoteServiceStub() {
        if (remoteServiceStub == null) {
            remoteServiceStub = (RemoteServiceStub) getService(RemoteServiceStub.class.getName());
        }
        return remoteServiceStub;
    }

    public static void setRemoteServiceStub(RemoteServiceStub remoteServiceStub) {
        ServiceLocator.remoteServiceStub = remoteServiceStub;
    }

    public static void setCacheService(CacheService aCacheService) {
        ServiceLocator.cacheService = aCacheService;
    }

    public static CacheService getCacheService() {
        if (cacheService == null) {
            cacheService = (CacheService) getService(CacheService.class.getName());
        }
        return cacheService;
    }

    public static void setFunctionalRoleService(FunctionalRoleService functionalRoleService) {
        ServiceLocator.functionalRoleService = functionalRoleService;
    }

    public static FunctionalRoleService getFunctionalRoleService() {
        if (functionalRoleService == null) {
            functionalRoleService = (FunctionalRoleService) getService(FunctionalRoleService.class.getName());
        }
        return functionalRoleService;
    }

    public static CognitiveService getCognitiveService() {
        if (cognitiveService == null) {
            cognitiveService = (CognitiveService) getService(CognitiveService.class.getName());
        }
        return cognitiveService;
    }
    
    public static void setCognitiveService(CognitiveService aCognitiveService) {
        ServiceLocator.cognitiveService = aCognitiveService;
    }
    
    /**
     * The cache read here is filled either by the lookup or by setEventService; no setter named
     * after the field exists.
     */
    public static EventTrackService getEventTrackService() {
        if (eventTrackService == null) {
            eventTrackService = (EventTrackService)getService(EventTrackService.class.getName());
        }
        return eventTrackService;
    }
    
    /**
     * Writes to eventTrackService, the same field getEventTrackService reads, despite the shorter
     * method name.
     */
    public static void setEventService(EventTrackService aEventTrackService) {
        ServiceLocator.eventTrackService = aEventTrackService;
    }

    public static LicenseManagementService getLicenseManagementService() {
        if (licenseManagementService == null) {
            licenseManagementService = (LicenseManagementService) getService(LicenseManagementService.class.getName());
        }
        return licenseManagementService;
    }

    public static void setLicenseManagementService(LicenseManagementService licenseManagementService) {
        ServiceLocator.licenseManagementService = licenseManagementService;
    }

    public static DefinitionHistoryService getDefinitionHistoryService() {
        if (definitionHistoryService == null) {
            definitionHistoryService = (DefinitionHistoryService) getService(DefinitionHistoryService.class.getName());
        }
        return definitionHistoryService;
    }

    public static void setDefinitionHistoryService(DefinitionHistoryService definitionHistoryService) {
        ServiceLocator.definitionHistoryService = definitionHistoryService;
    }

    public static FeatureService getFeatureService() {
        if (featureService == null) {
            featureService = (FeatureService) getService(FeatureService.class.getName());
        }
        return featureService;
    }

    public static void setFeatureService(FeatureService featureService) {
        ServiceLocator.featureService = featureService;
    }

    public static ChatService getChatService() {
        if (chatService == null) {
            chatService = (ChatService) getService(ChatService.class.getName());
        }
        return chatService;
    }

    public static void setChatService(ChatService chatService) {
        ServiceLocator.chatService = chatService;
    }

    public static void setSearchService(SearchService searchService) {
        ServiceLocator.searchService = searchService;

    }

    public static SearchService getSearchService() {
        if(searchService == null) {
            searchService = (SearchService) getService(SearchService.class.getName());
        }
        return searchService;
    }
    
    public static SmartAppVersionConfigService getSmartAppVersionConfigService() {
        if (smartAppVersionConfigService == null) {
            smartAppVersionConfigService = (SmartAppVersionConfigService) getService(SmartAppVersionConfigService.class.getName());
        }
        return smartAppVersionConfigService;
    }

    public static void setSmartAppVersionConfigService(
        SmartAppVersionConfigService smartAppVersionConfigService) {
        ServiceLocator.smartAppVersionConfigService = smartAppVersionConfigService;
    }

    public static NotificationConfigService getNotificationConfigService() {
        if (notificationConfigService == null) {
            notificationConfigService = (NotificationConfigService) getService(NotificationConfigService.class.getName());
        }
        return notificationConfigService;
    }

    public static void setNotificationConfigService(NotificationConfigService notificationConfigService) {
        ServiceLocator.notificationConfigService = notificationConfigService;
    }

    public static NotificationHistoryService getNotificationHistoryService() {
        if (notificationHistoryService == null) {
            notificationHistoryService = (NotificationHistoryService) getService(NotificationHistoryService.class.getName());
        }
        return notificationHistoryService;
    }

    public static void setNotificationHistoryService(NotificationHistoryService notificationHistoryService) {
        ServiceLocator.notificationHistoryService = notificationHistoryService;
    }
    
    public static void setOAuthService(OAuthService aOauthService) {
        ServiceLocator.oauthService = aOauthService;
    }
    
    /**
     * For example, the lookup key here is "com.zaldetra.arsys.rx.services.oauth.OAuthService", the
     * name Class.getName returns for the imported interface.
     */
    public static OAuthService getOAuthService() {
        if(oauthService == null) {
            oauthService = (OAuthService) getService(OAuthService.class.getName());
        }
        return oauthService;
    }
    
    /**
     * Fallback Logger that writes every message to standard output, prefixed with a
     * java.util.logging level name. All five isXEnabled checks return true, so callers that guard
     * on them always build and pass their messages. Throwable arguments are accepted, but only the
     * message is printed, so stack traces do not appear.
     */
    static protected class ConsoleLoggerImpl implements Logger {

        @Override
        public boolean isDebugEnabled() {
            return true;
        }

        @Override
        public boolean isWarnEnabled() {
            return true;
        }

        @Override
        public boolean isInfoEnabled() {
            return true;
        }

        @Override
        public boolean isTraceEnabled() {
            return true;
        }

        @Override
        public boolean isErrorEnabled() {
            return true;
        }

        /**
         * trace(String) and info(String) both print at FINE, so their console lines look the same,
         * for example "FINE : started".
         */
        @Override
        public void trace(String message) {
            printToConsole(message, Level.FINE);
        }

        @Override
        public void error(String message) {
            printToConsole(message, Level.SEVERE);
        }

        @Override
        public void warn(String message) {
            printToConsole(message, Level.WARNING);
        }

        @Override
        public void info(String message) {
            printToConsole(message, Level.FINE);
        }

        /**
         * Debug messages print at FINER; the overload that also takes a throwable uses FINEST.
         */
        @Override
        public void debug(String message) {
            printToConsole(message, Level.FINER);
        }

        /**
         * Has no effect. This logger keeps no per-bundle files or levels, and the level argument
         * does not change what is printed.
         */
        @Override
        public void createLogger(String bundleId, String fileName, int level) {
           
            
        }

        /**
         * Also has no effect, because createLogger registers nothing that could be removed.
         */
        @Override
        public void removeLogger(String bundleId) {

            
        }

        /**
         * With a throwable, trace prints at FINER, one level below the FINE used by trace(String).
         */
        @Override
        public void trace(String message, Throwable throwable) {
            printToConsole(message, Level.FINER);
        }

        @Override
        public void error(String message, Throwable throwable) {
            printToConsole(message, Level.SEVERE);
            
        }

        @Override
        public void debug(String message, Throwable throwable) {
            printToConsole(message, Level.FINEST);
            
        }

        /**
         * With a throwable, info prints at INFO rather than the FINE used by info(String).
         */
        @Override
        public void info(String message, Throwable throwable) {
            printToConsole(message, Level.INFO);
            
        }

        @Override
        public void warn(String message, Throwable throwable) {
            printToConsole(message, Level.WARNING);
            
        }

        /**
         * A Level's string form is its name, so error("disk full") prints "SEVERE : disk full".
         * Output goes to System.out even for errors, whereas the stack trace printed in getService
         * goes to standard error.
         */
        private void printToConsole(String message, Level logLevel){
            System.out.println(logLevel + " : " + message);
        }
        
    }
}
