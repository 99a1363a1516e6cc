package com.zaldetra.arsys.rx.services.remoting;

/**Service to remote the services of the remote server.
 * 
 *
 */
public interface RemoteServiceStub {
	Object executeService(String serviceName, String methodName,
			Class<?>[] argumentTypes, String[] argumentValues);
}
