/*
 * Uploads a bundle archive to a server's deployment package endpoint, then polls the deployment
 * status endpoint until the bundle reaches a finished state or a time limit passes. main takes its
 * connection and bundle settings from seven arguments or from built-in defaults, logs in, and sets
 * the current scope to the package name. It then posts the file and, on a 200 or 204 reply, takes
 * the last path segment of the Location header as the package id to poll. Every request uses the
 * logged-in session inherited from TestServer.
 */
package com.zaldetra.rx.test.framework.util;

import com.zaldetra.arsys.rx.services.bundle.domain.DeployStatusEnum;
import com.zaldetra.arsys.rx.services.bundle.domain.DeploymentStatus;
import com.zaldetra.rx.test.framework.connection.TestServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.ws.rs.core.Response;

import org.apache.commons.codec.binary.Base64;

public class DeployBundle extends TestServer {

	 /** Time to wait between consecutive polling of deployment status in milliseconds */
    private static final long STATUS_POLL_RETRY_DELAY = 5 * 1000;
    
    /** Maximum time to wait for a package deployment/undeployment to complete (30 mins) */
    private static final long STATUS_POLL_MAX_TIME = 30 * 60 * 1000;
	
	public DeployBundle(String loginName, String password, String auth, String serverName, String protocol, int httpPort) {
		super(loginName, password, auth, serverName, protocol, httpPort);
	}

	static String DEPLOYMENT_PACKAGE_URI ="/rx/application/bundle/deploymentpackage";
	
	final static String STATUS_URI = "/rx/application/bundle/deploymentstatus";
	
	/**
	 * Polling stops on any of these statuses. Error is included, so a failed deployment also ends
	 * the wait.
	 */
	private static final List<String> DEPLOYMENT_COMPLETE_STATUSES_LIST =
            Collections.unmodifiableList(Arrays.asList(
            		DeployStatusEnum.Deployed.toString(),
            		DeployStatusEnum.DeployedWithImportWarning.toString(),
            		DeployStatusEnum.DeployedWithImportError.toString(),
            		DeployStatusEnum.Error.toString()));
	
	final static int HTTP_STATUS_CODE_OK = 200;
	final static int HTTP_STATUS_CODE_CREATED = 201;
	final static int HTTP_STATUS_CODE_NO_CONTENT = 204;
	
	
	public static void main(String []args)  {
			    	
		String serverName = "buildhost.example";
		String protocol = "http";
		String port="8008";
		String adminName = "admin";
		String password = "<PASSWORD>";
		String fileName = "c:\\temp\\com.zaldetra.arsys.test.QATestBundle-1.0.0.SNAPSHOT-EXPORT.zip";
		String packageName = "com.zaldetra.arsys.test.QATestBundle";
		String packageVersion = "1.0.0.SNAPSHOT";
		// Exactly seven arguments replace the defaults in order; any other count leaves all
		// defaults in place.
		if (args.length == 7) { serverName = args[0]; protocol = args[1]; port = args[2]; adminName = args[3]; password = args[4]; fileName = args[5]; packageName = args[6]; }
		
		DeployBundle serverREST = new DeployBundle(adminName, password, "", serverName, protocol,Integer.parseInt(port));
		try {
			serverREST.login();
			
			serverREST.setCurrentScope(packageName);
			Response response = serverREST.postFileRequest(DEPLOYMENT_PACKAGE_URI,fileName);
			if ((response.getStatus() == HTTP_STATUS_CODE_NO_CONTENT)
					|| (response.getStatus() == HTTP_STATUS_CODE_OK)) {
				
				// The package id is the text after the last slash of the Location URI: a location
				// ending in /deploymentpackage/X yields X.
				String packageURI = response.getLocation().toString();
				String[] tokens = packageURI.split("/");
				String packageGuid = tokens[tokens.length - 1];
				String packagestatusStr = serverREST.pollDeploymentStatus(packageGuid);
				
				System.out.println(packagestatusStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} 

    }
	
	/**
	 * @param fileName
	 * @return
	 * @throws IOException 
	 * @description encode file
	 */
	public static String encodeFile(String fileName) throws IOException  {

		File file = new File(fileName);
		try (InputStream is = new FileInputStream(file)) {
			long length = file.length();
			// The buffer is sized from the file length before reading, and the loop below fills
			// it.
			byte[] bytes = new byte[(int)length];
			
			int offset = 0;
		    int numRead = 0;
		    // read may return fewer bytes than requested, so the loop advances the offset until
		    // the buffer is full or read returns -1 at end of stream.
		    while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
		        offset += numRead;
		    }
			// Ensure all the bytes have been read in
			if (offset < bytes.length) {
			   
			   is.close();
			   throw new IOException("Could not completely read file "+file.getName());
			}
			
			// Base64 output is ASCII only, so converting it to a String with the default charset
			// keeps the characters intact.
			byte[] encoded = Base64.encodeBase64(bytes);
			return new String(encoded);
		}

	}
	
	
	
	/**
	 * polls with a delay until the deployment is complete or the maximum time has elapsed. 
	 * @param packageGuid
	 * @return the final deployment status, or PendingUndeploy if polling stopped before completion
	 */
    protected String pollDeploymentStatus(String packageGuid) {
        DeploymentStatus packagestatusObject = null;
        // This default is returned if a status request fails or the time limit passes before a
        // finishing status is seen.
        String status = DeployStatusEnum.PendingUndeploy.toString();
        Response response ;
        long pollTimeElapsed = 0L;
        while (pollTimeElapsed < STATUS_POLL_MAX_TIME) {
        	response = this.getRequest(STATUS_URI + "/" + packageGuid);
            // Any reply other than 200 stops polling at once and returns the default status.
            if (response.getStatus() != Response.Status.OK.getStatusCode()) {
                break;
            }
            // else update status & package state and check status to see if we are done
            packagestatusObject = (DeploymentStatus) response.readEntity(DeploymentStatus.class);
            if (DEPLOYMENT_COMPLETE_STATUSES_LIST.contains(packagestatusObject.getPackageDeployStatus())) {
                status = packagestatusObject.getPackageDeployStatus();
                break;
            }
            // After an interrupt, the flag is set again so callers can see it. Later sleeps then
            // return immediately, but the elapsed counter still grows by 5000 ms per pass, so the
            // loop still ends.
            try {
                Thread.sleep(STATUS_POLL_RETRY_DELAY);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            // Only sleep time is counted, not request time, so the real wait can exceed 30
            // minutes.
            pollTimeElapsed += STATUS_POLL_RETRY_DELAY;
        }
        return status;
    }
	

}
