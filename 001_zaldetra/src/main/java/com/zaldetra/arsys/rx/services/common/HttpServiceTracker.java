/*
 * Tracks the OSGi HttpService and puts static resources and servlets on it. When the framework
 * delivers the service, addingService stores it and calls back the owning RxBundle, which can then
 * register its web content through the protected helpers. Aliases registered as resources are
 * recorded and unregistered from the departing service in removedService. The helpers use the
 * stored service, so they work only after addingService has run. Registration failures are
 * rethrown as RxServicesException.
 */
package com.zaldetra.arsys.rx.services.common;

import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServlet;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.http.HttpService;
import org.osgi.service.http.NamespaceException;
import org.osgi.util.tracker.ServiceTracker;

public class HttpServiceTracker extends ServiceTracker<HttpService, HttpService> {

	private HttpService httpService;
	private final List<String> registeredAliases = new ArrayList<String>();
	private final RxBundle rxBundle;

	public HttpServiceTracker(BundleContext context, RxBundle rxBundle) {
		// With a null customizer, the tracker calls its own addingService and removedService
		// overrides.
		super(context, HttpService.class.getName(), null);
		this.rxBundle = rxBundle;
	}

	protected void registerWebResource(String alias, String path) {
		try {
			httpService.registerResources(alias, path, null);
			registeredAliases.add(alias);
		} catch (NamespaceException e) {
			throw new RxServicesException(12050, e);
		}
	}

	protected void unregisterWebResource(String alias) {
		this.httpService.unregister(alias);
		this.registeredAliases.remove(alias);
	}

	protected void registerServlet(String alias, HttpServlet servlet) {
		try {
			httpService.registerServlet(alias, servlet, null, null);
		} catch (Exception e) {
			throw new RxServicesException(12051, e);
		}
	}

	@Override
	public HttpService addingService(ServiceReference<HttpService> serviceRef) {
		// The service is stored before the bundle callback so the helpers it calls can reach it.
		this.httpService = (HttpService) super.addingService(serviceRef);
		if (this.rxBundle != null) {
			this.rxBundle.registerHttpServices();
		}
		return httpService;
	}

	@Override
	public void removedService(ServiceReference<HttpService> reference, HttpService service) {
		for (String registeredAlias : this.registeredAliases) {
			service.unregister(registeredAlias);
		}
		super.removedService(reference, service);
	}
	
}
