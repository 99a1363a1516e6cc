/*
 * Acts as the OSGi activator base for application bundles. On start it reads manifest headers and
 * lets subclasses register composite types, REST resources, services, classes, servlets and static
 * web resources; on stop it unregisters and clears them. The private register* helpers unpack a
 * composite type by routing each facet it implements into the per-instance maps and lists. REST
 * resources and services go into the OSGi service registry at once, while servlets and web
 * resources are only collected for the HTTP service tracker. Static maps shared by all instances
 * index started bundles by id, REST paths by owning bundle, and default field definition classes
 * by storage type.
 */
package com.zaldetra.arsys.rx.services.common;

import com.zaldetra.arsys.rx.services.bundle.Registerable;
import com.zaldetra.arsys.rx.services.common.domain.CompositeType;
import com.zaldetra.arsys.rx.services.common.domain.ServletDefinition;
import com.zaldetra.arsys.rx.services.common.domain.WebResourceDefinition;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.record.HasFieldDefinitionType;
import com.zaldetra.arsys.rx.services.record.HasFieldInstanceType;
import com.zaldetra.arsys.rx.services.record.HasRecordDefinitionType;
import com.zaldetra.arsys.rx.services.record.HasRecordInstanceType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.StorageType;

import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.glassfish.jersey.server.model.Resource;
import org.glassfish.jersey.server.model.ResourceMethod;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.slf4j.LoggerFactory;

/**
 * Subclasses override register() and call the protected final register* methods from it; start
 * sets bundleContext before register() runs, so those methods can rely on getId() and the other
 * manifest getters.
 */
public class RxBundle implements BundleActivator{
    /**
     * Property key set only on REST resource registrations; services carry
     * OSGI_SERVICE_PROPERTY_BUNDLE_ID instead.
     */
    public static final String DEPLOY_BUNDLE_ID="DEPLOY_BUNDLE_ID";
    //list of registered RxBundles
    private static Map<String,RxBundle> registeredRxBundlesById = new HashMap<String, RxBundle>();

    private static final org.slf4j.Logger LOGGER = LoggerFactory.getLogger(RxBundle.class);

    /**
     * Keys of the two properties attached to every Service registration, holding getId() and
     * getVersion().
     */
    public static final String OSGI_SERVICE_PROPERTY_BUNDLE_ID = "bundleId";
    public static final String OSGI_SERVICE_PROPERTY_BUNDLE_VERSION = "bundleVersion";
    /**
     * Shared by all bundles and keyed by storage type class name; a later registration for the
     * same name replaces the earlier class.
     */
    private static Map<String, Class<? extends FieldDefinition<? extends StorageType>>> defaultFieldDefinitionClassesByStorageType = new HashMap<String, Class<? extends FieldDefinition<? extends StorageType>>>();

    /**
     * Created and opened near the end of start and closed in stop; registerHttpServices needs it
     * to be non-null.
     */
    private HttpServiceTracker httpServiceTracker;

    /**
     * Maps dependency bundle id to version, filled from the RxBundle-Dependencies header and from
     * registerDependentLibrary; a repeated id keeps the last version written.
     */
    private final Map<String, String> bundleDependencies = new HashMap<String, String>();

    //The service registration object will be needed when we want to unregister the service when the bundle is stopped
    private final List<ServiceRegistration<RestfulResource>> restfulResourceServiceRegistrations = new ArrayList<ServiceRegistration<RestfulResource>>();
    /**
     * Kept so stop can unregister every service published through registerService.
     */
    private final List<ServiceRegistration<Service>> serviceRegistrations = new ArrayList<ServiceRegistration<Service>>();
    /**
     * Set in start and cleared at the end of stop; every manifest getter dereferences it, so they
     * throw NullPointerException outside that window.
     */
    private BundleContext bundleContext;
    /**
     * Keyed by the service's concrete class name; a second service of the same class replaces the
     * entry here, but both registrations stay in serviceRegistrations.
     */
    private final Map<String, Service> registeredServices = new HashMap<String, Service>();
    /**
     * Keyed by CompositeType name; registerCompositeType rejects a name that is already present.
     */
    private final Map<String, CompositeType> registeredCompositeTypes = new HashMap<String, CompositeType>();
    /**
     * Keyed by fully qualified class name, so registering the same class twice leaves one entry.
     */
    private final Map<String, Class<?>> registeredClasses = new HashMap<String, Class<?>>();
    /**
     * Collected during register() and passed to the HTTP service tracker by registerHttpServices,
     * not registered directly.
     */
    private final List<WebResourceDefinition> webResources = new ArrayList<WebResourceDefinition>();
    private final List<ServletDefinition> servlets = new ArrayList<ServletDefinition>();

    public static final String DEFAULT_BUNDLE_SCOPE_KEY = "default-bundle-scope";
    public static final String ROOT_SCOPE = "";
    public static final String SCOPE_SEPERATOR = ":";

    public static final String BMC_SOFTWARE_AUTHOR = "BMC SOFTWARE";
    public static final String REQUEST_OVERLAY_GROUP = "request-overlay-group";
    public static final String REQUEST_OPERATION_ID = "operation-id";

    // Manifest entries
    public static final String RXBUNDLE_MANIFEST_BUNDLE_NAME = "Bundle-Name";
    public static final String RXBUNDLE_MANIFEST_BUNDLE_VERSION = "Bundle-Version";
    public static final String RXBUNDLE_MANIFEST_BUNDLE_DISPLAY_VERSION = "Bundle-Display-Version";
    public static final String RXBUNDLE_MANIFEST_BUNDLE_SYMBOLIC_NAME = "Bundle-SymbolicName";
    public static final String RXBUNDLE_MANIFEST_BUNDLE_IS_APP = "RxBundle-IsApplication";
    public static final String RXBUNDLE_MANIFEST_BUNDLE_VENDOR = "Bundle-Vendor";
    public static final String RXBUNDLE_MANIFEST_BUNDLE_DEVELOPER_NAME = "RxBundle-DeveloperName";
    public static final String RXBUNDLE_MANIFEST_BUNDLE_FRIENDLY_NAME = "RxBundle-FriendlyName";
    public static final String RXBUNDLE_MANIFEST_BUNDLE_DESC = "Bundle-Description";
    public static final String RXBUNDLE_SCHEMA_DATA_IMPORT_ORDER = "RxBundle-SchemaDataImportOrder";

    /**
     * Bundle entry whose presence hasCustomEntryPoint tests.
     */
    public static final String CUSTOM_ENTRY_POINT = "/webapp/index.html";

    /**
     * Concurrent Map of bundle IDs by Resource. This map tracks the bundle for just deployed and removing the resource url(s) for undeployed bundles.
     */
    private static Map<String, BundleIDAndResourcePair> bundleIdsByUri = new ConcurrentHashMap<String, BundleIDAndResourcePair>();    //key: path

    /**
     * Bundle last-modified time in milliseconds captured at start; null before start and after
     * stop.
     */
    private Date lastModified;

    @Override
    public void start(BundleContext context) throws Exception
    {
        // The context must be set first because getId and the other manifest getters read headers
        // through it.
        this.bundleContext = context;
        LOGGER.info(String.format("Starting bundle %s, name : %s, version : %s, description : %s", getId(), getName(), getVersion(), getDescription()));
        //Before calling register that registers the resources,
        //the dependent libraries are registered
        registerDependentLibraries();
        //remove this bundle's entries from bundleIdsByUri when the bundle is restarted,
        //instead of relying on stop having cleared them
        refreshStaticCollectionsForRxBundle(getId());
        // register() runs after the refresh so checkForDuplicatePath does not find this bundle's
        // entries from an earlier run and throw. A duplicate path or composite type name thrown
        // here aborts start before the tracker is opened and before the bundle is listed in
        // registeredRxBundlesById.
        register();
        parseDependencies(bundleContext);
        // The tracker is created only after register() has filled webResources and servlets, which
        // registerHttpServices reads.
        httpServiceTracker=new HttpServiceTracker(bundleContext, this);
        httpServiceTracker.open();
        // The bundle becomes visible to getBundle, isValidBundle and getBundleVersion only after
        // every earlier step has succeeded.
        registeredRxBundlesById.put(getId(), this);
        lastModified = new Date(bundleContext.getBundle().getLastModified());
        LOGGER.info(String.format("Bundle %s started", getId()));
    }

    /**
     * Splits the header on commas into entries and each entry on semicolons into id and version.
     * Values are not trimmed, so 'a;1.0, b;2.0' stores the id ' b'. An entry such as 'a;1.0;x' or
     * 'a' does not yield exactly two parts; it is logged and skipped, and the remaining entries
     * are still stored.
     */
    private void parseDependencies(BundleContext context){
         String dependenciesFromManifest = (String)context.getBundle().getHeaders().get("RxBundle-Dependencies");        
         // A bundle without the header keeps only dependencies added through
         // registerDependentLibrary.
         if(dependenciesFromManifest != null)
         {
        	 // Each Dependency will have a pair 1. Bundle ID and 2. The Version 
        	 // example : RxBundle-Dependencies: standardlib;1.0,approval;2.0
    	     String[] dependencies = dependenciesFromManifest.split(",");
    	     
    	    //Iterate over bundles the current bundle depends on
    	     for(String dependency: dependencies){
    	    	    String[] dependencyParts = dependency.split(";");
    	    	    //If the correct format is not given in the manifest,
    	    	    //#parseDependencies will ignore those entries. 
    	    	    if(dependencyParts.length == 2){
    	    	        String dependencyBundleId =  dependencyParts[0];
    	    	        String dependencyBundleVersion = dependencyParts[1];
    		    		bundleDependencies.put(dependencyBundleId, dependencyBundleVersion);	;
    		    	}else{
    		    		LOGGER.error(String.format("Error in parsing dependencies for the bundle '%s'. "
    		    				+ "The format of the value of the property 'RxBundle-Dependencies' is not correct in the manifest file. "
    		    				+ "The given value is: %s Correct format is: standardlib;1.0,approval;2.0.", getName(), dependency));
    		    	}
    	     }
         }     
    }

    /**
     * Clears the per-instance registries and unregisters REST resources after dropping their paths
     * from bundleIdsByUri. It then unregisters services, removes the bundle from the static index
     * and closes the tracker. getId() is called before bundleContext is set to null, so that order
     * must stay.
     */
    @Override
    public void stop(BundleContext context) throws Exception
    {
        LOGGER.info(String.format("Stopping bundle %s", context.getBundle().getSymbolicName()));
        registeredClasses.clear();
        registeredServices.clear();
        registeredCompositeTypes.clear();
        webResources.clear();
        servlets.clear();

        Iterator<ServiceRegistration<RestfulResource>> restIter = restfulResourceServiceRegistrations.listIterator();
        while(restIter.hasNext())
        {
            ServiceRegistration<RestfulResource> restfulResourceServiceRegistration = (ServiceRegistration<RestfulResource>)restIter.next();
            // Paths are removed from the shared map before unregistering, while the service can
            // still be obtained from the context to recompute its paths.
            cleanBundleIdsByUriMap(restfulResourceServiceRegistration.getReference(), context);
            restfulResourceServiceRegistration.unregister();
        }
        // Emptying the list after the loop lets the same instance start again without
        // unregistering stale registrations.
        restfulResourceServiceRegistrations.clear();

        Iterator<ServiceRegistration<Service>> serviceIter = serviceRegistrations.listIterator();
        while(serviceIter.hasNext())
        {
            ServiceRegistration<Service> actionServiceServiceRegistration = (ServiceRegistration<Service>)serviceIter.next();
            actionServiceServiceRegistration.unregister();
        }
        serviceRegistrations.clear();
        //remove the rxBundle from the registered RxBundles
        registeredRxBundlesById.remove(getId()); 
        // unregister servlet and resources
        httpServiceTracker.close();
        LOGGER.info(String.format("Bundle %s stopped", context.getBundle().getSymbolicName()));
        // After this point, getId and the other manifest getters throw NullPointerException until
        // start runs again.
        this.bundleContext = null;
        this.lastModified = null;
    }

    /**
     * Recomputes the resource's paths with getPathAnnotationValues and removes each key from
     * bundleIdsByUri, whichever bundle the stored entry names.
     */
    private void cleanBundleIdsByUriMap(ServiceReference<RestfulResource> resourceReference, BundleContext context){
        RestfulResource restfulResource = (RestfulResource)context.getService(resourceReference);
        for(String eachValue: getPathAnnotationValues(restfulResource)){
            bundleIdsByUri.remove(eachValue);
        }
    }

    /**
     * Returns null when the Bundle-Name header is absent; the other header getters below behave
     * the same for their headers.
     */
    public String getName(){
    	return (String)bundleContext.getBundle().getHeaders().get(RxBundle.RXBUNDLE_MANIFEST_BUNDLE_NAME);
    }

    public Date getLastModified(){
    	return lastModified;
    }

    public String getVersion(){
    	return (String)bundleContext.getBundle().getHeaders().get(RxBundle.RXBUNDLE_MANIFEST_BUNDLE_VERSION);
    }

    @Deprecated
    public String getDisplayVersion(){
        // Falls back to getVersion when the Bundle-Display-Version header is missing, empty or
        // only whitespace.
        String displayVersion = (String)bundleContext.getBundle().getHeaders().get(RxBundle.RXBUNDLE_MANIFEST_BUNDLE_DISPLAY_VERSION);
    	//If display version is blank, Populate with Bundle Version.
        if(StringUtils.isBlank(displayVersion)){
        	displayVersion = getVersion();
        }
    	return displayVersion;
    }

    public String getId(){
    	return (String)bundleContext.getBundle().getHeaders().get(RxBundle.RXBUNDLE_MANIFEST_BUNDLE_SYMBOLIC_NAME);
    }

    public boolean getIsApplication(){
    	// Boolean.parseBoolean gives true only for 'true' in any letter case, so a missing header
    	// or a value such as 'yes' yields false.
    	return Boolean.parseBoolean((String)bundleContext.getBundle().getHeaders().get(RxBundle.RXBUNDLE_MANIFEST_BUNDLE_IS_APP));
    }

    public String getDeveloperId(){
    	// The developer id is read from the Bundle-Vendor header.
    	return (String)bundleContext.getBundle().getHeaders().get(RxBundle.RXBUNDLE_MANIFEST_BUNDLE_VENDOR);
    }

    public String getDeveloperName(){
    	return (String)bundleContext.getBundle().getHeaders().get(RxBundle.RXBUNDLE_MANIFEST_BUNDLE_DEVELOPER_NAME);
    }

    public String getFriendlyName(){
    	return (String)bundleContext.getBundle().getHeaders().get(RxBundle.RXBUNDLE_MANIFEST_BUNDLE_FRIENDLY_NAME);
    }

    public String getDescription(){
    	return (String)bundleContext.getBundle().getHeaders().get(RxBundle.RXBUNDLE_MANIFEST_BUNDLE_DESC);
    }

    /**
     * Returns the data import order for this bundle
     */
    public String getBundlesSchemaDataImportOrder(){
        return (String)bundleContext.getBundle().getHeaders().get(RxBundle.RXBUNDLE_SCHEMA_DATA_IMPORT_ORDER);
    }

    /**
     *
     * @return true if the bundle contains a /webapp/scripts folder
     */
    public boolean containsJavaScript() {
        // Stays false when the context returns no bundle; otherwise it is true exactly when
        // getResource finds the entry.
        Boolean bundleContainsJavaScript = false;
        Bundle bundle = this.bundleContext.getBundle();
        if (bundle != null) {
            URL scriptsResourceUrl = bundle.getResource("/webapp/scripts");
            bundleContainsJavaScript = scriptsResourceUrl != null;
        }

        return bundleContainsJavaScript;
    }

    /**
     * @return true if the bundle contains a index.html in its webapp folder
     */
    public boolean hasCustomEntryPoint() {
        boolean hasCustomEntryPoint = false;
        Bundle bundle = this.bundleContext.getBundle();
        if (bundle != null) {
            // if the file exists return true, else return false
            URL customEntryPointUrl = bundle.getResource(RxBundle.CUSTOM_ENTRY_POINT);
            hasCustomEntryPoint = customEntryPointUrl != null;
        }

        return hasCustomEntryPoint;
    }

    /**
     * Passes each collected web resource and servlet to httpServiceTracker. An entry is skipped
     * when its alias is null, or when its path or servlet instance is null. It needs the tracker
     * that start creates, and it reads lists that stop clears.
     */
    final void registerHttpServices()
    {
        String alias;
        String path;
        for (WebResourceDefinition webResource : webResources)
        {
            alias = webResource.getAlias();
            path = webResource.getPath();
            if (alias != null && path!= null)
            {
                LOGGER.info(String.format("Registering web resource: alias: %s, path: %s", alias, path));
                httpServiceTracker.registerWebResource(alias, path);
            }
        }
        for (ServletDefinition servlet : servlets)
        {
            alias = servlet.getAlias();
            HttpServlet servletInstance = servlet.getServlet();
            if (alias != null && servletInstance != null)
            {
                LOGGER.info(String.format("Registering servlet: %s", servlet.getClass().getName()));
                httpServiceTracker.registerServlet(alias,servletInstance);
            }
        }
    }

    /**
     * The duplicate check runs first, so a resource whose path clashes throws RxServicesException
     * 8790 before anything is registered with the framework. The returned registration is kept so
     * stop can unregister it and clean up its paths.
     */
    protected final void registerRestfulResource(RestfulResource resource) {
        LOGGER.info(String.format("Registering REST resource: %s", resource.getClass().getName()));
        checkForDuplicatePath(resource);
        Dictionary<String, String> serviceProperties = new Hashtable<String, String>();
        /*
        When we bind the service, we want to know the bundle that deployed it without having to
        parse the class name
        */
        serviceProperties.put(RxBundle.DEPLOY_BUNDLE_ID, getId());
        restfulResourceServiceRegistrations.add(bundleContext.registerService(RestfulResource.class, resource, serviceProperties));
    }

    /**
     * Checks the resource's paths for duplicates within the current bundle
     * and records them in bundleIdsByUri.
     *
     * @param resource
     * A class that implements jersey resource interface
     */
    private void checkForDuplicatePath(RestfulResource resource){
        //new hashmap for currentbundle registry
        LOGGER.debug(new StringBuilder("Checking if resource ").append(resource).append(" is already registered ..").toString());
        // Staging map, so bundleIdsByUri is updated only after every path of the resource has
        // passed the check; a failure leaves the shared map unchanged.
        Map<String, BundleIDAndResourcePair> currentBundleUriMap = new HashMap<String, BundleIDAndResourcePair>();
        // This call can itself throw when two methods of the resource produce the same path key.
        Set<String> pathAnnotationValueSet = getPathAnnotationValues(resource);
        //a resource can have more than one path
        for(String pathAnnotationValue: pathAnnotationValueSet){
            if(pathAnnotationValue != null){
                String currentBundleID = this.getId();
                //check the currentbundle registry
                BundleIDAndResourcePair bundleAndResourcePair = currentBundleUriMap.get(pathAnnotationValue);
                if(bundleAndResourcePair == null) {
                    bundleAndResourcePair  = bundleIdsByUri.get(pathAnnotationValue);
                }
                // A clash is reported only when the existing entry names this same bundle id. If
                // bundle 'approval' already recorded a path and another of its resources yields
                // the same path, code 8790 is thrown. A path recorded under a different bundle id
                // is not reported here, and putAll below overwrites it.
                if(bundleAndResourcePair != null && currentBundleID != null && (currentBundleID.equals(bundleAndResourcePair.getBundleID()))  ) {
                    String message = String.format("Path [%s] is used by \n bundles: [current: %s AND deployed: %s] \n classes are: [%s and %s]",
                            pathAnnotationValue, currentBundleID, bundleAndResourcePair.getBundleID(), resource.getClass().getName(), bundleAndResourcePair.getResource().getClass().getName());
                    LOGGER.error(message);
                    throw new RxServicesException(8790, message);
                }
                //add the current Resource to Current Bundle Registry
                currentBundleUriMap.put(pathAnnotationValue, new BundleIDAndResourcePair(currentBundleID, resource));
                LOGGER.debug(new StringBuilder("Resource ").append(resource).append(" is newly registered ..").toString());
            }
        }
        // complete bundleIdsByUri can be updated at once
        if(!currentBundleUriMap.isEmpty()){
            bundleIdsByUri.putAll(currentBundleUriMap);
        }
    }

    //Refresh the bundleIdsByUri for the bundleId
    private static void refreshStaticCollectionsForRxBundle(String bundleId) {
        // Removes every path whose entry names bundleId. ConcurrentHashMap iterators are weakly
        // consistent, so removing inside this loop does not throw ConcurrentModificationException.
        for (Map.Entry<String, BundleIDAndResourcePair> bundleIDAndResourcePairEntry : bundleIdsByUri.entrySet()) { //Get the BundleIDAndResourcePair
            BundleIDAndResourcePair bundleIDAndResourcePair = bundleIDAndResourcePairEntry.getValue();
            String pathAnnotationStr = bundleIDAndResourcePairEntry.getKey();
            if (bundleIDAndResourcePair.getBundleID().equals(bundleId)){
                bundleIdsByUri.remove(pathAnnotationStr);
            }
        }
    }

    /**
     * Gets @Path value for Jersey RESTFul Java classes.
     * To handle bundle restart, we need to extract and
     * store the bundle, Jersey resource path in a Map.
     * This method helps to get the @Path for an Object.
     */
    private Set<String> getPathAnnotationValues(RestfulResource resource){
        //set of path for Jersey RestFul java classes
        Set<String> pathAnnotationValuesSet = new HashSet<String>();
        //Default Resource url
        Path basePath = Paths.get("");
        if(resource == null){
            return pathAnnotationValuesSet;
        }
        // Jersey's resource model supplies the class-level path and the child resources that hold
        // sub-resource methods; a null resource has already returned the empty set without
        // building a model.
        Resource resourceModel = Resource.builder(resource.getClass()).build(); //Build a Resource model from the resource class.
        if(resourceModel.getPath() != null)
        {
            basePath = basePath.resolve(resourceModel.getPath());
        }
        // Each child resource contributes one key for each of its methods that has an HTTP method,
        // built from the class path, the child path and the method name such as GET. A second
        // method that maps to the same key throws RxServicesException 8790.
        List<Resource> childResources = resourceModel.getChildResources();
        Iterator<Resource> iterator  = childResources.iterator();
        while(iterator.hasNext()){
            Resource childResource = iterator.next();
            Path childResourcePath = basePath;
            if(childResource.getPath() != null){
                childResourcePath = childResourcePath.resolve(childResource.getPath());
            }
            for(ResourceMethod httpMethodType: childResource.getAllMethods()){
                if(httpMethodType.getHttpMethod() != null){
                    Path httpMethodResourcePath = childResourcePath.resolve(httpMethodType.getHttpMethod());
                    //add class path prefix
                    String pathAnnotationValue = basePath + httpMethodResourcePath.toString();
                    if(!pathAnnotationValuesSet.contains(pathAnnotationValue)){
                        pathAnnotationValuesSet.add(pathAnnotationValue);
                    }
                    else{
                        String message = String.format("Duplicate path[%s] is used by other methods in resource[%s]",
                                pathAnnotationValue, resource);
                        LOGGER.error(message);
                        throw new RxServicesException(8790, message);
                    }
                }
            }
        }
        /* Add the base path URI if there are no child resources.
         * This is a valid case for parent resource. */
        if(pathAnnotationValuesSet.isEmpty() && !basePath.toString().isEmpty()){
            pathAnnotationValuesSet.add(basePath.toString());
        }
        return pathAnnotationValuesSet;

    }
    /**
     * Registers each REST resource a composite type exposes; a type that is not
     * HasRestfulResources, or that returns a null collection, is skipped.
     */
    private void registerRestfulResources(Type type){
        if(type != null && type instanceof HasRestfulResources){
            HasRestfulResources restType = (HasRestfulResources)type;
            if(restType.getRestResources() != null){
                for (RestfulResource restfulResource : restType.getRestResources()) {
                    registerRestfulResource(restfulResource);
                }
            }
        }
    }

    /**
     * Publishes the service under the Service interface with bundle id and version properties,
     * keeps the registration for stop, and records the instance by concrete class name for the
     * getRegisteredService fallback.
     */
    protected final void registerService(Service service)
    {
        String serviceClassName = service.getClass().getName();
        LOGGER.info(String.format("Registering service: %s", serviceClassName));
        Dictionary<String, String> properties = new Hashtable<String, String>();
        properties.put(RxBundle.OSGI_SERVICE_PROPERTY_BUNDLE_ID, getId());
        properties.put(RxBundle.OSGI_SERVICE_PROPERTY_BUNDLE_VERSION, getVersion());
        ServiceRegistration<Service> serviceRegistration = bundleContext.registerService(Service.class, service, properties);
        serviceRegistrations.add(serviceRegistration);
        //hold on to this instance as a fallback for getRegisteredService
        //when the service is not available from the bundle context
        registeredServices.put(serviceClassName, service);
    }

    private void registerService(Type type){
        // Registers the service only when the type implements HasService and returns a non-null
        // service.
        if(type != null && type instanceof HasService){
            HasService serviceType = (HasService)type;
            if(serviceType.getService() != null){
                Service service = serviceType.getService();
                if(service != null) {
                    registerService(service);
                }
            }
        }
    }

    /**
     * Stores the class under its fully qualified name for getRegisteredClass and
     * getRegisteredClasses; a null argument throws NullPointerException at getName.
     */
    protected final void registerClass(Class<? extends Registerable> registerable){
        LOGGER.info(String.format("Registering Class: %s", registerable.getName()));
        registeredClasses.put(registerable.getName(), registerable);
    }

    private void registerRecordDefinitionTypes(Type type){
        // registerClass throws if the type returns a null record definition class; the same holds
        // for the record instance, field and command helpers below.
        if(type != null && type instanceof HasRecordDefinitionType){
            HasRecordDefinitionType recordDefinitionType = (HasRecordDefinitionType)type;
            registerClass(recordDefinitionType.getRecordDefinitionType());
        }
    }

    private void registerRecordInstanceTypes(Type type){
        if(type != null && type instanceof HasRecordInstanceType){
            HasRecordInstanceType recordInstanceType = (HasRecordInstanceType)type;
            registerClass(recordInstanceType.getRecordInstanceType());
        }
    }

    private void registerCommandTypes(Type type){
        if(type != null && type instanceof HasCommandTypes){
            HasCommandTypes commandTypes = (HasCommandTypes)type;
            if(commandTypes.getCommandTypes() != null){
                for (Class<? extends Registerable> commandType : commandTypes.getCommandTypes()) {
                    registerClass(commandType);
                }
            }
        }
    }

    private void registerDataPageQueryTypes(Type type){
        if(type != null && type instanceof HasDataPageQueryTypes){
            HasDataPageQueryTypes dataPageQueryTypes = (HasDataPageQueryTypes)type;
            if(dataPageQueryTypes.getDataPageQueryTypes() != null){
                for (Class<? extends DataPageQuery> dataPageQueryType : dataPageQueryTypes.getDataPageQueryTypes()) {
                    registerClass(dataPageQueryType);
                }
            }
        }
    }

    /**
     * A type may implement both field interfaces; each is checked on its own, so both classes can
     * be registered.
     */
    private void registerFieldTypes(Type type){
        if(type != null && type instanceof HasFieldDefinitionType){
            HasFieldDefinitionType fieldDefinitionType = (HasFieldDefinitionType)type;
            registerClass(fieldDefinitionType.getFieldDefinitionType());
        }
        if(type != null && type instanceof HasFieldInstanceType){
            HasFieldInstanceType fieldInstanceType = (HasFieldInstanceType)type;
            registerClass(fieldInstanceType.getFieldInstanceType());
        }
    }

    /**
     * Empty hook that start calls first, before stale paths are cleared and before register(); a
     * subclass can override it, for example to call registerDependentLibrary.
     */
    public void registerDependentLibraries(){

    }


    protected final void registerStaticWebResource(WebResourceDefinition definition)
    {
        // A null definition is ignored.
        if(definition!=null)
        {
            webResources.add(definition);
        }
    }

    protected final void registerStaticWebResource(String alias, String path)
    {
        registerStaticWebResource(new WebResourceDefinition(alias, path));
    }

    private void registerStaticWebResources(Type type){
        // Copies the type's definitions into webResources in order; a null collection is skipped.
        if(type != null && type instanceof HasStaticWebResources){
            HasStaticWebResources webResourceType = (HasStaticWebResources)type;
            if(webResourceType.getStaticWebResources() != null){
                webResources.addAll(webResourceType.getStaticWebResources());
            }
        }
    }

    /**
     * Servlets are only queued here; registerHttpServices later passes them to the tracker.
     */
    protected final void registerServlet(ServletDefinition servlet)
    {
        LOGGER.info(String.format("Registering servlet: %s", servlet.getClass().getName()));
        servlets.add(servlet);
    }

    protected final void registerServlet(String alias, HttpServlet servlet)
    {
        registerServlet(new ServletDefinition(alias, servlet));
    }

    private void registerServlets(Type type){
        if(type != null && type instanceof HasServlets){
            HasServlets servletType = (HasServlets)type;
            if(servletType.getServlets() != null){
                for (ServletDefinition servlet : servletType.getServlets()) {
                    registerServlet(servlet);
                }
            }
        }
    }

    @Deprecated
    protected final void registerDependentLibrary(String bundleId, String bundleVersion){
    	bundleDependencies.put(bundleId, bundleVersion);	
    }

    /**
     * Returns the live map, not a copy, so changes made by a caller show up in this bundle's
     * dependencies.
     */
    public final Map<String,String> getStaticDependentLibraryIds(){
    	return bundleDependencies;
    }

    public static void registerDefaultFieldDefinitionForStorageType(String storageTypeClassName, Class<? extends FieldDefinition<? extends StorageType>> fieldDefinitionClass){
        defaultFieldDefinitionClassesByStorageType.put(storageTypeClassName, fieldDefinitionClass);
    }

    /**
     * Returns null when no class was registered for that storage type name.
     */
    public static Class<? extends FieldDefinition<? extends StorageType>> getDefaultFieldDefinitionClass(String storageTypeClassName){
        return defaultFieldDefinitionClassesByStorageType.get(storageTypeClassName);
    }

    /**
     * The default maps alias '/<id>' to the bundle's /webapp folder, for example id 'approval'
     * gives alias '/approval'. A subclass that overrides this must call super.register() to keep
     * that mapping.
     */
    protected void register(){
        registerStaticWebResource(String.format("/%s", getId()), "/webapp");
    }

    /**
     * A repeated type name throws RxServicesException 12054 before anything of the type is
     * recorded. Otherwise the type is stored first and each facet it implements is registered in
     * turn. An exception in a later facet, such as a duplicate REST path, leaves the type and its
     * earlier facets registered.
     */
    protected final <T extends CompositeType> void registerCompositeType(T type){
        LOGGER.info(String.format("Registering Type: %s", type.getName()));
        if(registeredCompositeTypes.containsKey(type.getName())) {
            throw new RxServicesException(12054, type.getName());
        }
        registeredCompositeTypes.put(type.getName(), type);
        registerRestfulResources(type);
        registerService(type);
        registerCommandTypes(type);
        registerDataPageQueryTypes(type);
        registerFieldTypes(type);
        registerRecordDefinitionTypes(type);
        registerRecordInstanceTypes(type);
        registerServlets(type);
        registerStaticWebResources(type);
    }

    public final CompositeType getRegisteredCompositeType(String name){
        return registeredCompositeTypes.get(name);
    }

    public final Class<?> getRegisteredClass(String className){
        return registeredClasses.get(className);
    }

    /**
     * Get service instance from Service Reference
     * @param className String
     * @return Service
     */
    public final <T extends Service> T getRegisteredService(String className){
        T serviceInstance = null;
	    try {
	        ServiceReference<?> serviceReference = bundleContext.getServiceReference(className);
	        if(serviceReference != null) {
	            serviceInstance = (T) bundleContext.getService(serviceReference);
	        }
	        //if we didn't find it as a registered OSGi service for the bundle context
	        //let's look up the registered items to get it
	        if(serviceInstance == null) {
	            serviceInstance = (T) registeredServices.get(className);
	        }
	        } catch (Exception e) {
	        throw new RxServicesException(8790, e);
	        }
	        return serviceInstance;
    }

    /**
     * Returns every registered composite type that is an instance of forTypeClass or a subtype, in
     * HashMap iteration order, which is unspecified.
     */
    public final <T extends CompositeType> List<T> getRegisteredCompositeTypes(Class<T> forTypeClass){
        List<T> results = new ArrayList<T>();
        CompositeType registeredType;
        for (Iterator<CompositeType> iterator = registeredCompositeTypes.values().iterator(); iterator.hasNext();) {
            registeredType = iterator.next();
            if (forTypeClass.isAssignableFrom(registeredType.getClass())) {
                results.add((T)registeredType);
            }
        }
        return results;
    }


    /**
     * Filters registered classes by assignability to forClass, so subclasses and implementations
     * are included; order is unspecified.
     */
    public final <T> List<Class<? extends T>> getRegisteredClasses(Class<? extends T> forClass){
        List<Class<? extends T>> results = new ArrayList<Class<? extends T>>();
        Class<?> registeredClassType;
        for (Iterator<Class<?>> iterator = registeredClasses.values().iterator(); iterator.hasNext();) {
            registeredClassType = iterator.next();
            if (forClass.isAssignableFrom(registeredClassType)) {
                results.add((Class<? extends T>) registeredClassType);
            }
        }
        return results;
    }

    /**
     * Returns the live map, so callers see later registrations and the clear in stop.
     */
    public final Map<String, Class<?>> getRegisteredClasses(){
        return registeredClasses;
    }

    /**
     * Static lookup across all started bundles by symbolic name; null when the bundle has not
     * started or has already stopped.
     */
    public static RxBundle getBundle(String id){
    	return registeredRxBundlesById.get(id);
    }

    /**
     * The key set is a live view of the shared map and changes as bundles start and stop.
     */
    public static Set<String> getAllBundleIds(){
    	return registeredRxBundlesById.keySet();
    }

    /**
     * Accepts bundle Id and return the version of bundle.
     */
    public static final String getBundleVersion(String bundleId){
        RxBundle bundle = registeredRxBundlesById.get(bundleId);
        
        if(bundle != null){
        	return bundle.getVersion(); 
        } else {
        	return null;
        }
        
    }

    /**
     * Checks if given bundleId is an active registered bundle with given ID.
     */
    public static boolean isValidBundle(String bundleId){
        // True only between a successful start of the bundle and its stop.
        boolean isValidBundle = false;
        if((RxBundle.getBundle(bundleId)) != null){
            isValidBundle = true;
        }
        return  isValidBundle;
    }

    /**
     * An inner class to capture the key(path) and value(Pair of bundle ID, Resource instance) for the bundleIdsByUri map.
     */
    private class BundleIDAndResourcePair{
        private String bundleID;
        private RestfulResource resource;

        public BundleIDAndResourcePair(String bundleID,RestfulResource resource){
            this.bundleID = bundleID;
            this.resource = resource;
        }

        public RestfulResource getResource() {
            return resource;
        }

        public String getBundleID() {
            return bundleID;
        }

        @Override
        public String toString(){
            return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                    .append("bundleID", bundleID).append("resource", resource).toString();
        }
    }

}
