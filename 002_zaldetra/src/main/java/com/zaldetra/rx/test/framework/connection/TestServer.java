/*
 * Wraps a REST server's record, data-page, process, association, view, approval and command
 * endpoints for tests, building on the inherited getRequest, postRequest, putRequest and
 * deleteRequest helpers and their attachment and association forms. A constructor fixes the login,
 * logout and root URLs and decides whether RSSO is used. login() must then run, because it builds
 * the JAX-RS client and fetches the token. Each request method first resets the statuses and
 * serveMessages lists and sends one call. On an unexpected HTTP status it fills statuses from the
 * JSON error array and throws RxServicesException; on success it records the X-AR-Messages header.
 * The scope set by setCurrentScope persists between calls, so methods that never set it run under
 * whatever the previous call left.
 */
package com.zaldetra.rx.test.framework.connection;

import com.zaldetra.arsys.rx.services.RequestMessage;
import com.zaldetra.arsys.rx.services.RequestMessageType;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.association.domain.AssociateOperation;
import com.zaldetra.arsys.rx.services.association.domain.NodeSide;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstanceStatus;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.rx.test.framework.BaseRecordInstance;
import com.zaldetra.rx.test.framework.util.AssociationInfo;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;
import com.zaldetra.rx.test.framework.util.ProcessInfo;
import com.zaldetra.rx.test.framework.util.ProcessStatus;
import com.zaldetra.rx.test.framework.util.TestHelper;
import com.zaldetra.rx.test.framework.util.UserMessage;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;
import com.fasterxml.jackson.jaxrs.json.JacksonJaxbJsonProvider;
import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;

import java.io.IOException;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TimeZone;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import org.apache.commons.lang3.StringUtils;
import org.apache.oltu.oauth2.common.token.OAuthToken;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestServer extends ServerConnection {

	/**
	 * Base path for record instances. The read, update and delete methods append "/<record
	 * definition name>/<instance id>" to it; the create methods post to it unchanged.
	 */
	final String recordInstanceURL="/rx/application/record/recordinstance";
	/**
	 * The query string already starts here with dataPageType, so the list builders add every
	 * further parameter with "&" rather than "?".
	 */
	final String entryListURL = "rx/application/datapage?dataPageType=com.zaldetra.arsys.rx.application.record.datapage.RecordInstanceDataPageQuery";
	/**
	 * Bare data-page path. Builders that start from it open the query string themselves with
	 * "?dataPageType=...", and parameterizedURL adds "?" before its first entry.
	 */
	final String dataPageURL = "rx/application/datapage";
	/**
	 * getAttachment appends the record definition name, the instance id and the attachment field
	 * id to this path, each separated by "/".
	 */
	final String attachmentPageURL = "rx/application/record/attachment";
	final String processURL = "/rx/application/process/processdefinition";
	final String recordURL = "/rx/application/record/recorddefinition";
	final String viewURL = "/rx/application/view/viewdefinition";
	final String processInstanceURL = "rx/application/process/processinstance"; 
	/**
	 * getListProcess and getListProcessJSON add pageSize=-1, startIndex=0 and four repeated
	 * propertySelection parameters to this query.
	 */
	final String processListURL="/rx/application/datapage?dataPageType=com.zaldetra.arsys.rx.application.process.datapage.ProcessDefinitionDataPageQuery";
	final String assocURL=  "/rx/application/association/associationdefinition";
	final String bundleDescriptorURL = "/rx/application/bundle/bundledescriptor";
	/**
	 * The record definition is fixed in the query string here. getListChatbots adds the paging and
	 * the three field ids it reads back from each row.
	 */
	final String chatbotListURL = "/rx/application/datapage?dataPageType=com.zaldetra.arsys.rx.application.record.datapage.RecordInstanceDataPageQuery&recorddefinition=Chatbot+Configuration";
	/**
	 * Key of the row array in a data-page response. Only getRecordInstanceListJSON(String, ...)
	 * reads it through this constant; the other methods use the literal "data".
	 */
	private static final String DATA_PAGE_QUERY_RESULT_DATA = "data";

	private String userName;
	String password;
	String auth = "";
	String serverName;
	String protocol;
	int port;
	/**
	 * Copy of the token taken at login. logout blanks authenticationToken but leaves this copy
	 * unchanged.
	 */
	String userToken;
	String impToken;
	String loginURL;
	String logoutURL;
	/**
	 * Base of the RSSO service. getAuthenticationToken appends "/api/v1.0/token" to it when
	 * useRsso is set.
	 */
	String rssoURL;
	String rssoRealm;
	/**
	 * Filled only on a failed call, just before the exception is thrown. It stays null until the
	 * first clearStatus, so setStatusInfo must not run before a request method has reset it.
	 */
	List<RequestMessage> statuses;
	/**
	 * Collects the messages parsed from the X-AR-Messages header of a successful call. The request
	 * methods replace it with a new list before they send.
	 */
	List<RequestMessage> serveMessages;

	private static Map<String, OAuthToken> oAuth2TokenMap = new HashMap<>();
	private static Map<String, OAuth2RegisteredClient> oAuth2ClientMap = new HashMap<>();

	/**
	 * Constructor
	 * @param loginName - name of the user to login/authenticate
	 * @param password  - user password
	 * @param auth - auth string as plain text
	 * @param serverName - server name
	 * @param protocol - http or https
	 * @param httpPort - default http port number 
	 */
	public TestServer(String loginName, String password, String auth, String serverName, String protocol,int httpPort) {

		setUserName(loginName);

		this.password = password;
		this.auth = auth;
		this.serverName = serverName;
		this.protocol = protocol;
		this.port = httpPort;
		loginURL = protocol + "://" + serverName + (port == 0?"":(":" + port)) + "/api/rx/authentication/loginrequest";
		logoutURL = protocol + "://" + serverName + (port == 0?"":(":" + port)) + "/api/rx/authentication/logoutrequest";
		rootURL = protocol + "://" + serverName + (port == 0?"":(":" + port)) + "/api";
		// Starts with an empty custom header map. importRecordInstance later swaps in its own map
		// for one request and empties it afterwards.
		setCustomHeader(new HashMap<String,String>());
		
	    // In this constructor the realm and the RSSO URL come from AutoConfig; the other
	    // constructor takes both as arguments.
	    rssoRealm= AutoConfig.getRssoRealm();
	    rssoURL= AutoConfig.getRssoUrl();
	    
	    // RSSO is used only when the realm and the URL are both non-null and non-empty. Otherwise
	    // login posts JSON credentials to loginURL, and logout sends an AR-JWT Authorization
	    // header instead of the saml_token cookie.
	    if(rssoRealm == null || rssoRealm.length() == 0 || rssoURL == null || rssoURL.length() == 0 )
	    	useRsso = false;
	    else
	    	useRsso = true;
	
	    	
        // Sets an empty locale before any login. The non-RSSO login body sends whatever
        // getLocale() returns at the moment login runs.
        setLocale("");	
	}

	/**
	 * Constructor
	 * @param loginName - name of the user to login/authenticate
	 * @param password - user password
	 * @param auth - auth string as plain text
	 * @param serverName - server name
	 * @param protocol - http or https
	 * @param httpPort - default http port number 
	 * @param rssoUrl - RSSO url
	 * @param rssoRealm - RSSO domain
	 */
	public TestServer(String loginName, String password, String auth, String serverName, String protocol,int httpPort,String rssoUrl,String rssoRealm) {

		setUserName(loginName);

		this.password = password;
		this.auth = auth;
		this.serverName = serverName;
		this.protocol = protocol;
		this.port = httpPort;
		loginURL = protocol + "://" + serverName + (port == 0?"":(":" + port)) + "/api/rx/authentication/loginrequest";
		logoutURL = protocol + "://" + serverName + (port == 0?"":(":" + port)) + "/api/rx/authentication/logoutrequest";
		rootURL = protocol + "://" + serverName + (port == 0?"":(":" + port)) + "/api";
		setCustomHeader(new HashMap<String,String>());
		
	    // Takes the RSSO settings from the caller and applies the same emptiness test as the first
	    // constructor to set useRsso.
	    this.rssoRealm= rssoRealm;
	    this.rssoURL= rssoUrl;
	    
	    if(rssoRealm == null || rssoRealm.length() == 0 || rssoUrl == null || rssoUrl.length() == 0 )
	    	useRsso = false;
	    else
	    	useRsso = true;
        
        setLocale("");
		
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPassword() {
		return password;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Method to get groupId of current current application overlay
	 * @return overlay group id for current current application overlay
	 */
	@Deprecated
	public String getCurrentOverlay() {
		return currentOverlay;
	}
	
	/**
	 * Method to set groupId of current application overlay
	 * @param overlayGroup
	 */
	@Deprecated
	public void setCurrentOverlay(String overlayGroup) {
		this.currentOverlay = overlayGroup;
	}

	public void setCustomHeader(Map<String,String> header){
		this.customHeader = header;
	}

	/**
	 * Method to get current scope.
	 * @return current scope
	 */
	public String getCurrentScope() {
		return scope;
	}
	
	/**
	 * Method to set current scope
	 * @param bundleId Bundle id for current scope.
	 */
	public void setCurrentScope(String bundleId) {

		// A null bundle id is stored as "". getListChatbots and the null-bundle path through
		// getUserMessage rely on this when they clear the scope.
		if (bundleId == null)
			this.scope = "";
		else
			this.scope = bundleId;
	}

	/**
	 * Method to set debug.
	 * @param debugOption debug option string
	 */
	public void setDebugOption(String debugOption) {

		// A null debug option is stored as "", in the same way as the scope.
		if (debugOption == null)
			this.debug = "";
		else
			this.debug = debugOption;
	}


	/**
	 * Method to return list of all statuses of the last command.
	 * Good for analyzing the last message.
	 * List is valid only for last command. 
	 * @return statuses of the last command
	 */
	public List<RequestMessage> getLastStatus(){
		// Returns the live list, not a copy. The next request method replaces it, so a caller who
		// wants to keep these entries must copy them before making another call.
		return statuses;
	}
	
	/**
	 * Method to clear all statuses.
	 */
	protected void clearStatus(){
		// Allocates a new list instead of clearing the old one. A list already handed out by
		// getLastStatus therefore keeps its entries.
		statuses = new ArrayList<>();
	}

	/**
	 * @return the server Messages 
	 */
	public List<RequestMessage> getLastServerMessage(){
		return serveMessages;
	}
	
	protected void clearServerMessage(){
		// Replaces the list in the same way as clearStatus, so a list returned earlier by
		// getLastServerMessage is not emptied.
		serveMessages = new ArrayList<>();
	}
	
	/** 
	 * login to the server
	 * @throws NoSuchAlgorithmException
	 * @throws KeyManagementException
	 */	
	public void login() throws NoSuchAlgorithmException, KeyManagementException {

		// Must run before any request method, because the client is created only here. Calling it
		// again builds a new client and fetches a new token. The exact value "http" gets a plain
		// client; any other protocol value takes the TLS branch.
		if ("http".equals(protocol))
			client = ClientBuilder.newBuilder().register(JacksonFeature.class).register(MultiPartFeature.class)
						.build();
		else{
			SSLContext sslContext = SSLContext.getInstance("TLS");
	    	TrustManager[] trustAllCerts = new TrustManager[] {
	    			new TrustAllManager()
	            }; 
	
	    	// Install the all-trusting trust manager
	    	sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
	    	client = ClientBuilder.newBuilder().hostnameVerifier((h, s) -> true).sslContext(sslContext)
							.register(JacksonFeature.class).register(MultiPartFeature.class).build();
		}
	    // The provider is set to ignore unknown properties when it reads, so a response with
	    // fields the domain classes lack still maps without an error.
	    JacksonJsonProvider jacksonProvider = new JacksonJaxbJsonProvider();
	    jacksonProvider.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	    
	    final ObjectMapper objectMapper = jacksonProvider.locateMapper (Object. class, MediaType. APPLICATION_JSON_TYPE);
	    objectMapper.enableDefaultTypingAsProperty(ObjectMapper.DefaultTyping.JAVA_LANG_OBJECT, "resourceType");
	    // JsonOrgModule lets Jackson read and write org.json JSONObject and JSONArray. The request
	    // methods depend on this for readEntity(JSONObject.class) and readEntity(JSONArray.class),
	    // and when they post JSONObject bodies.
	    objectMapper.registerModule(new JsonOrgModule());
	    client.register(jacksonProvider);
	    
	    // do not follow redirects
        client.property("jersey.config.client.followRedirects", false);
		
		// login and get user authentication token
		authenticationToken  = getAuthenticationToken(getUserName(),password);
		// userToken keeps the same token value as authenticationToken once login has finished.
		userToken = authenticationToken; 
	}
	
	
	/**
	 * method to logout from the server
	 * @return the logout response
	 */
	public Response logout() {
		// Sends an empty POST. With RSSO the token travels as the saml_token cookie; otherwise it
		// goes in an "AR-JWT <token>" Authorization header together with X-Requested-By.
		URI logoutURI = UriBuilder.fromUri(logoutURL).build();
		WebTarget target = client.target(logoutURI);
		Response status = null;
		if(useRsso){
			status =
					target.request()
						.cookie("saml_token",authenticationToken)
						.post(null,Response.class);
		}
		else{
			status =
					target.request()
					.header("Authorization", "AR-JWT " + authenticationToken)
					.header("X-Requested-By", "XMLHttpRequest")
					.post(null,Response.class);
		}
		// The token is blanked whatever status the server returned, so even a failed logout leaves
		// authenticationToken empty until login runs again.
		authenticationToken = "";
		return status;
	}
	
    private String getAuthenticationToken(String username,String password) {
    	
		// RSSO path: posts a form-encoded body with username, password and realm to the token
		// endpoint, and returns the rsso_token field of the JSON reply.
		if(useRsso){
			String rssoToken = null;
			Form formRsso = new Form();
			// The form uses the userName field rather than the username argument. login passes
			// getUserName(), so both hold the same value on that path.
			formRsso.param("username", userName);
			formRsso.param("password", password);
			formRsso.param("realm", rssoRealm);
			URI loginURIRsso = UriBuilder.fromUri(rssoURL+"/api/v1.0/token").build();
			WebTarget targetRsso = client.target(loginURIRsso);
			JSONObject tokenRsso = targetRsso.request().header("Content-type", "application/x-www-form-urlencoded")
				.post(Entity.form(formRsso), JSONObject.class);
			try {
				rssoToken = tokenRsso.getString("rsso_token");
				AutoLog.getLogger().info("RSSO token received");
			} catch (JSONException e) {
				// A reply without rsso_token is only logged. The method then returns null, and
				// login stores that null as the token.
				AutoLog.getLogger().error("Get RSSO token failed: " + e.getMessage(), e);
			}
			return rssoToken;
		}
		// Non-RSSO path: the JSON body carries userName, password and the locale currently set.
		JSONObject loginRequest = new JSONObject();
		try {
			loginRequest.put("userName", username);
			loginRequest.put("password", password);
			loginRequest.put("locale",this.getLocale());
		} catch (JSONException e) {
			AutoLog.getLogger().error("Failed to build JSON login form: " + e.getMessage(), e);
		}
		URI loginURI = UriBuilder.fromUri(loginURL).build();
		WebTarget target = client.target(loginURI);
        // The whole response body is taken as the token. post(..., String.class) throws a JAX-RS
        // exception on a non-success status instead of returning a body.
        String token = target
				.request()
				.header("X-Requested-By", "XMLHttpRequest")
				.post(Entity.entity(loginRequest, MediaType.APPLICATION_JSON_TYPE), String.class);
		return token;
    }

    /**
     * @param impersonatedUser - user to impersonate.
     */
    public void impersonate(String impersonatedUser) throws JSONException{
    	
    	// Only records the name in impersonatedUser; no request is sent here.
    	this.impersonatedUser = impersonatedUser;
    }

    private String getImpersonateToken(String username ,String password,String impersonatedUser) throws JSONException {
		JSONObject loginRequest = new JSONObject();
		loginRequest.put("userName", username);
		loginRequest.put("password", password);
		loginRequest.put("impersonatedUser", impersonatedUser);
		URI loginURI = UriBuilder.fromUri(loginURL).build();
		WebTarget target = client.target(loginURI);
        String token = target.request().header("X-Requested-By", "XMLHttpRequest")
				.post(Entity.entity(loginRequest, MediaType.APPLICATION_JSON_TYPE), String.class);
		return token;
    }
    
	/**
	 * The type text is matched case-insensitively, so "error" maps to ERROR. Text that matches
	 * none of ERROR, WARNING or INFO leaves the message type as a new RequestMessage has it.
	 */
	private RequestMessage createStatusInfo(int messageNum,String messageType,
			String messageText,String appendedText){
		
		RequestMessage status = new RequestMessage();
		status.setMessageNumber(messageNum);
		status.setMessageText(messageText);
		status.setAppendedText(appendedText);
		if(RequestMessageType.ERROR.toString().equalsIgnoreCase(messageType))
			status.setMessageType(RequestMessageType.ERROR);
		else if(RequestMessageType.WARNING.toString().equalsIgnoreCase(messageType))
			status.setMessageType(RequestMessageType.WARNING);
		else if(RequestMessageType.INFO.toString().equalsIgnoreCase(messageType))
			status.setMessageType(RequestMessageType.INFO);
		
		return status;
	}
	
	/**
	 * Copies each element of the server's error array into statuses, skipping any whose
	 * messageNumber equals exceptionErrorNumber; every caller here passes 0. appendedText is used
	 * when present and not null, and an explicit null gives "". moreInfo is read only when
	 * appendedText is absent.
	 */
	protected void setStatusInfo(JSONArray jsonError,int exceptionErrorNumber) throws JSONException{
		
		for(int i = 0; i< jsonError.length();i++){
			JSONObject error = jsonError.getJSONObject(i);
			if(error.getInt("messageNumber") != exceptionErrorNumber){
				int messageNum =  error.getInt("messageNumber");
				String messageType = error.getString("messageType");
				String messageText = error.getString("messageText");
				String appendedText = "";
				if( error.has("appendedText")){
					if(!error.isNull("appendedText"))
						appendedText = error.getString("appendedText");
				}else if(error.has("moreInfo")){
					appendedText = error.getString("moreInfo");
				}
				RequestMessage status = createStatusInfo(messageNum,messageType,messageText,appendedText);
				statuses.add(status);
			}
		}
	}
	
	/**
	 * Reads only the first value of the X-AR-Messages header as a JSON array. It appends each
	 * message to serveMessages and prints it, taking appendedText or moreInfo by the same rules as
	 * setStatusInfo.
	 */
	protected void setServerMessages(Response response){
		
		try{
			
			if(response.getHeaders().get("X-AR-Messages") != null){
				JSONArray jasonMessages = new JSONArray(response.getHeaders().get("X-AR-Messages").get(0).toString());
				for(int i = 0; i< jasonMessages.length();i++){
					JSONObject error = (JSONObject)jasonMessages.get(i);
					int messageNum =  error.getInt("messageNumber");
					String messageType = error.getString("messageType");
					String messageText = error.getString("messageText");
					String appendedText = "";
					if( error.has("appendedText")){
						if(!error.isNull("appendedText"))
							appendedText = error.getString("appendedText");
					}else if( error.has("moreInfo")){
						appendedText = error.getString("moreInfo");
					}
					RequestMessage status = createStatusInfo(messageNum,messageType,messageText,appendedText);
					serveMessages.add(status);
					
					System.out.println(String.format("Server message:%d %s - %s,%s",messageNum,
							messageType,messageText,appendedText));
					
				}
			}
			
		}catch(Exception e){
			// Any failure is printed and swallowed, including a malformed header or a missing
			// field, so recording messages never makes a successful call fail.
			System.out.println("Failed to set Server messages:" + e.getMessage());
		}
	
	}
	
	/**
	 * A null bundleName keeps the scope left by the previous call. Both 201 and 204 count as
	 * success; any other status reads the body as a JSON error array and throws.
	 */
	protected String createRecordInstance(String bundleName,JSONObject entry) throws RxServicesException, JSONException{
	
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL;
		if(bundleName != null)
			setCurrentScope(bundleName);
		Response rsp = postRequest(url,entry);
		
	    if(rsp.getStatus() != 201 && rsp.getStatus() != 204){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	    if(rsp.getHeaders().get("Location") == null)
	    	return null;
	    else{
	    
	    String location = rsp.getHeaders().get("Location").toString();
	    return location.substring(location.lastIndexOf("/")+1,location.length()-1);
	    }
	}
	
	/**
	 * Same flow as the JSONObject overload. The body is whatever postRequest serializes from the
	 * given object.
	 */
	protected <T> String createRecordInstance(String bundleName,T request) throws RxServicesException, JSONException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL;
		if(bundleName != null)
			setCurrentScope(bundleName);
		Response rsp = postRequest(url,request);
		
	    if(rsp.getStatus() != 201 && rsp.getStatus() != 204){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	    if(rsp.getHeaders().get("Location") == null)
	    	return null;
	    else{
	    
	    String location = rsp.getHeaders().get("Location").toString();
	    return location.substring(location.lastIndexOf("/")+1,location.length()-1);
	    }
	}
	
	/**
	 * Sends a plain JSON post when the entry has no attachments and a multipart post through
	 * postRequestWithAttachment otherwise, so getAttachments must not return null. The scope
	 * always comes from the entry's bundle name; a null name becomes "" rather than keeping the
	 * old scope.
	 */
	public String createRecordInstance(BaseRecordInstance entry) throws RxServicesException, JSONException, IOException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL;
		setCurrentScope(entry.getBundleName());
		
		List<Attachment> attachments = entry.getAttachments();
		Response rsp = null;
		if(attachments.isEmpty())
			rsp = postRequest(url,entry.getRecordInstance());
		else
			rsp = postRequestWithAttachment(url,entry.getRecordInstance(),attachments);
		
	    if(rsp.getStatus() != 201 && rsp.getStatus() != 204){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	    if(rsp.getHeaders().get("Location") == null)
	    	return null;
	    else{
	    String location = rsp.getHeaders().get("Location").toString();
	    return location.substring(location.lastIndexOf("/")+1,location.length()-1);
	    }
	}
	
	/**
	 * Posts the entry together with the association operations through postRequestWithAssoc. The
	 * success statuses and the id taken from Location match createRecordInstance.
	 */
	public String createRecordInstanceWithAssoc(String bundleName,JSONObject entry,List<AssociateOperation> assocs) throws RxServicesException, JSONException, IOException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL;
		setCurrentScope(bundleName);
		Response rsp = postRequestWithAssoc(url,entry,assocs);
		
	    if(rsp.getStatus() != 201 && rsp.getStatus() != 204){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	    if(rsp.getHeaders().get("Location") == null)
	    	return null;
	    else{
	    String location = rsp.getHeaders().get("Location").toString();
	    return location.substring(location.lastIndexOf("/")+1,location.length()-1);
	    }
	}
	
	/**
	 * Takes the body and the bundle from a BaseRecordInstance. Only the association operations are
	 * sent here, not the entry's own attachments.
	 */
	public String createRecordInstanceWithAssoc(BaseRecordInstance entry,List<AssociateOperation> assocs) throws RxServicesException, JSONException, IOException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL;
		setCurrentScope(entry.getBundleName());
		Response rsp = postRequestWithAssoc(url,entry.getRecordInstance(),assocs);
		
	    if(rsp.getStatus() != 201 && rsp.getStatus() != 204){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	    if(rsp.getHeaders().get("Location") == null)
	    	return null;
	    else{
	    String location = rsp.getHeaders().get("Location").toString();
	    return location.substring(location.lastIndexOf("/")+1,location.length()-1);
	    }
	}
	
	/**
	 * Unlike createRecordInstance(BaseRecordInstance), this always goes through
	 * postRequestWithAttachment, even when the list is empty.
	 */
	public String createRecordInstanceWithAttachents(String bundleName,JSONObject entry,List<Attachment> attachments) throws RxServicesException, JSONException, IOException{
	
			clearStatus();
			clearServerMessage();
			
			String url = recordInstanceURL;
			setCurrentScope(bundleName);
			Response rsp = postRequestWithAttachment(url,entry,attachments);
			
		    if(rsp.getStatus() != 201 && rsp.getStatus() != 204){
		    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
		    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		    }
			
			setServerMessages(rsp);
		    if(rsp.getHeaders().get("Location") == null)
		    	return null;
		    else{
		    String location = rsp.getHeaders().get("Location").toString();
		    return location.substring(location.lastIndexOf("/")+1,location.length()-1);
		    }
	}
	
	/**
	 * Sends the attachments passed in, not the ones returned by the entry's getAttachments().
	 */
	public String createRecordInstanceWithAttachents(BaseRecordInstance entry,List<Attachment> attachments) throws RxServicesException, JSONException, IOException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL;
		setCurrentScope(entry.getBundleName());
		Response rsp = postRequestWithAttachment(url,entry.getRecordInstance(),attachments);
		
	    if(rsp.getStatus() != 201 && rsp.getStatus() != 204){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	    if(rsp.getHeaders().get("Location") == null)
	    	return null;
	    else{
	    String location = rsp.getHeaders().get("Location").toString();
	    return location.substring(location.lastIndexOf("/")+1,location.length()-1);
	    }
	}
	
	/**
	 * Only 200 counts as success. The scope is not set here, so the read runs under the scope left
	 * by an earlier call.
	 */
	public JSONObject getRecordInstanceJSON(String recordName,String recordGUID) throws RxServicesException, JSONException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + recordName+ "/" + recordGUID;
		Response rsp = getRequest(url);
		
		
		
	    if(rsp.getStatus() != 200){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		setServerMessages(rsp);
		
		JSONObject jsonView = rsp.readEntity(JSONObject.class);
		return jsonView;
	}
	
	/**
	 * Reads the same endpoint and lets the client's Jackson provider map the body onto entityType.
	 */
	public <T> T getRecordInstance(String recordName,String recordGUID,Class<T> entityType) throws RxServicesException, JSONException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + recordName+ "/" + recordGUID;
		Response rsp = getRequest(url);
		
		
	    if(rsp.getStatus() != 200){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		setServerMessages(rsp);
		
		T jsonView = rsp.readEntity(entityType);
		return jsonView;
	}
	
	/**
	 * Typed shortcut with the same checks that maps the body onto RecordInstance.
	 */
	public RecordInstance getRecordInstance(String recordName,String recordGUID) throws RxServicesException, JSONException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + recordName+ "/" + recordGUID;
		Response rsp = getRequest(url);
		
		
	    if(rsp.getStatus() != 200){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		setServerMessages(rsp);
		
		RecordInstance jsonView = rsp.readEntity(RecordInstance.class);
		return jsonView;
	}
	
	/**
	 * Downloads the raw bytes of one attachment field, addressed by the definition name, instance
	 * id and field id held in the given attachment. Returns a new Attachment that carries those
	 * bytes with the same file name. On a non-200 status the body is read as a JSON error array.
	 */
	public Attachment getAttachment(Attachment attachment,String recordGUID) throws RxServicesException, JSONException{
		
		clearStatus();
		clearServerMessage();
		
		String url =attachmentPageURL+ "/" + attachment.getRecordDefinitionName()+ "/" + attachment.getRecordInstanceId()+"/"+attachment.getAttachmentFieldId();
		Response rsp = getBinaryRequest(url,Response.class);
		
	    if(rsp.getStatus() != 200){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		setServerMessages(rsp);
		
		byte[] data = rsp.readEntity(byte[].class);

		Attachment result = new Attachment(attachment.getRecordDefinitionName(),
											attachment.getRecordInstanceId(),
											attachment.getFileName(),
											attachment.getAttachmentFieldId(),
											data);
		
		return result;
	}
    
	
	/**
	 * Builds a RecordInstanceDataPageQuery URL by plain concatenation, so fieldList and
	 * qualification must already be URL-safe. For example, fieldList "1,8", no qualification,
	 * record "Rec" and all-null options give
	 * "...&propertySelection=1,8&recorddefinition=Rec&sortBy=1&startIndex=0"; pageSize is left out
	 * when null.
	 */
	public JSONArray getRecordInstanceListJSON(String recordDefinitionName, String bundleName, String fieldList, String qualification, String sortby,
			Integer startIndex, Integer pageSize) throws RxServicesException, JSONException {
		
		clearStatus();
		clearServerMessage();
		
		String url = entryListURL;
		url += "&propertySelection=" + fieldList;
		if (qualification != null)
			url += "&queryExpression=" + qualification;

		url += "&recorddefinition=" + recordDefinitionName;

		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=" + 1;

		if (startIndex != null)
			url += "&startIndex=" + startIndex;
		else
			url += "&startIndex=" + 0;
		if (pageSize != null)
			url += "&pageSize=" + pageSize;
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);
		
		AutoLog.getLogger().info("getRecordInstanceListJSON: " + rsp);

		if (rsp.getStatus() == 200) {
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			AutoLog.getLogger().debug("getRecordInstanceListJSON: " + jsonView);
			setServerMessages(rsp);

			return jsonView.getJSONArray(DATA_PAGE_QUERY_RESULT_DATA);
		} else {
			setStatusInfo(rsp.readEntity(JSONArray.class), 0);
			AutoLog.getLogger().debug("getRecordInstanceListJSON: " + statuses);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode() + rsp.getStatusInfo().getReasonPhrase() + "\nReason of failure:" + statuses.toString());
		}
	}
	
	/**
	 * Applies the same URL rules and defaults as getRecordInstanceListJSON, but returns each row
	 * as a map keyed by the selected field ids.
	 */
	public List<HashMap<String, String>> getRecordInstanceList(String recordDefinitionName, String bundleName, String fieldList, String qualification, String sortby, Integer startIndex,
			Integer pageSize) throws RxServicesException, JSONException, IOException {

		clearStatus();
		clearServerMessage();

		String url = entryListURL;
		url += "&propertySelection=" + fieldList;
		if (qualification != null)
			url += "&queryExpression=" + qualification;

		url += "&recorddefinition=" + recordDefinitionName;

		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=" + 1;

		if (startIndex != null)
			url += "&startIndex=" + startIndex;
		else
			url += "&startIndex=" + 0;
		if (pageSize != null)
			url += "&pageSize=" + pageSize;
		setCurrentScope(bundleName);
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");
			ObjectMapper mapper = new ObjectMapper();

			List<HashMap<String,String>> user = new ArrayList<HashMap<String, String>>();
			for(int i=0;i<grid.length();i++) {
				  
				// Each row is turned back into text and parsed again by Jackson, giving one map
				// per row in the order the server returned them.
				HashMap<String,String> row = mapper.readValue(grid.get(i).toString() , HashMap.class);
				user.add(row);
			
			}
			
			System.out.println(jsonView);
			setServerMessages(rsp);
			return user;
			
		} else {
			
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}

	/**
	 * The field ids are joined with commas, so [1, 8] becomes "propertySelection=1,8". The record
	 * definition name and the bundle come from the given record.
	 */
	public JSONArray getRecordInstanceListJSON(BaseRecordInstance record, Collection<Integer> fieldList, String qualification, String sortby, Integer startIndex, Integer pageSize)
			throws RxServicesException, JSONException, IOException {
		
		clearStatus();
		clearServerMessage();
		
		String url = entryListURL;
		url += "&propertySelection=" + StringUtils.join(fieldList, ',');
		if (qualification != null)
			url += "&queryExpression=" + qualification;

		url += "&recorddefinition=" + record.getRecordDefinitionName();

		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=" + 1;

		if (startIndex != null)
			url += "&startIndex=" + startIndex;
		else
			url += "&startIndex=" + 0;
		if (pageSize != null)
			url += "&pageSize=" + pageSize;
		setCurrentScope(record.getBundleName());
		
		Response rsp = getRequest(url);
		
		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
	
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");

			setServerMessages(rsp);
			System.out.println(grid);
			return grid;
			
		} else {
			
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	
	/**
	 * Collection form of getRecordInstanceList. It comma-joins the integer field ids and takes the
	 * name and bundle from the record.
	 */
	public List<HashMap<String, String>> getRecordInstanceList(BaseRecordInstance record, Collection<Integer> fieldList, String qualification, String sortby, Integer startIndex,
			Integer pageSize) throws RxServicesException, JSONException, IOException {

		clearStatus();
		clearServerMessage();

		String url = entryListURL;
		url += "&propertySelection=" + StringUtils.join(fieldList, ',');
		if (qualification != null)
			url += "&queryExpression=" + qualification;

		url += "&recorddefinition=" + record.getRecordDefinitionName();

		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=" + 1;

		if (startIndex != null)
			url += "&startIndex=" + startIndex;
		else
			url += "&startIndex=" + 0;
		if (pageSize != null)
			url += "&pageSize=" + pageSize;
		setCurrentScope(record.getBundleName());
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
	
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");
			ObjectMapper mapper = new ObjectMapper();

			List<HashMap<String,String>> user = new ArrayList<HashMap<String, String>>();
			for(int i=0;i<grid.length();i++) {
				  
				HashMap<String,String> row = mapper.readValue(grid.get(i).toString() , HashMap.class);
				user.add(row);
			
			}

			setServerMessages(rsp);
			System.out.println(jsonView);
			return user;
		} 
		else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	
	
	/**
	 * Queries AssociationInstanceDataPageQuery for the records linked to parentGUID through
	 * associationName; nodeToQuery is the string form of nodeSide. sortBy and startIndex default
	 * as in the record list methods, but a null pageSize sends 50 here instead of being left out.
	 */
	public List<HashMap<String, String>> getRecordInstanceListByParent(String associationName, String bundleName, String fieldList, String parentGUID, NodeSide nodeSide, String sortby,
			Integer startIndex, Integer pageSize) throws RxServicesException, JSONException, IOException {

		clearStatus();
		clearServerMessage();

		String url = "rx/application/datapage?associatedRecordInstanceId="+parentGUID+"&associationDefinition="+ associationName+ "&dataPageType=com.zaldetra.arsys.rx.application.association.datapage.AssociationInstanceDataPageQuery&propertySelection=" + fieldList + "&nodeToQuery="+nodeSide ;

		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=" + 1;

		if (startIndex != null)
			url += "&startIndex=" + startIndex;
		else
			url += "&startIndex=" + 0;
		url += "&pageSize=" + (pageSize != null ? pageSize : 50);
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
	
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");
			ObjectMapper mapper = new ObjectMapper();

			List<HashMap<String,String>> user = new ArrayList<HashMap<String, String>>();
			for(int i=0;i<grid.length();i++) {
				  
				HashMap<String,String> row = mapper.readValue(grid.get(i).toString() , HashMap.class);
				user.add(row);
			
			}

			setServerMessages(rsp);
			System.out.println(jsonView);
			return user;
		} 
		else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Comma-joins the integer field ids; apart from that it matches the String overload, including
	 * the default page size of 50.
	 */
	public List<HashMap<String, String>> getRecordInstanceListByParent(String associationName, String bundleName, Collection<Integer> fieldList, String parentGUID, NodeSide nodeSide, String sortby,
			Integer startIndex, Integer pageSize) throws RxServicesException, JSONException, IOException {

		clearStatus();
		clearServerMessage();

		String url = "rx/application/datapage?associatedRecordInstanceId=" + parentGUID + "&associationDefinition="+ associationName + "&dataPageType=com.zaldetra.arsys.rx.application.association.datapage.AssociationInstanceDataPageQuery&propertySelection=" +StringUtils.join(fieldList, ',') + "&nodeToQuery="+nodeSide ;

		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=" + 1;

		if (startIndex != null)
			url += "&startIndex=" + startIndex;
		else
			url += "&startIndex=" + 0;
		url += "&pageSize=" + (pageSize != null ? pageSize : 50);
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
	
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");
			ObjectMapper mapper = new ObjectMapper();

			List<HashMap<String,String>> user = new ArrayList<HashMap<String, String>>();
			for(int i=0;i<grid.length();i++) {
				  
				HashMap<String,String> row = mapper.readValue(grid.get(i).toString() , HashMap.class);
				user.add(row);
			
			}

			setServerMessages(rsp);
			System.out.println(jsonView);
			return user;
		} 
		else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	
	
	/**
	 * JSON form of the parent query. Here a null pageSize leaves the parameter out instead of
	 * sending 50.
	 */
	public JSONArray getRecordInstanceListByParentJSON(String associationName, String bundleName, String fieldList, String parentGUID, NodeSide nodeSide, String sortby, 
			Integer startIndex, Integer pageSize) throws RxServicesException, JSONException {

		clearStatus();
		clearServerMessage();

		String url = "rx/application/datapage?associatedRecordInstanceId=" + parentGUID + "&associationDefinition="+ associationName + "&dataPageType=com.zaldetra.arsys.rx.application.association.datapage.AssociationInstanceDataPageQuery&propertySelection=" +fieldList  + "&nodeToQuery="+nodeSide ;

		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=" + 1;

		if (startIndex != null)
			url += "&startIndex=" + startIndex;
		else
			url += "&startIndex=" + 0;
		if (pageSize != null)
			url += "&pageSize=" + pageSize;
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
	
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);

			setServerMessages(rsp);
			System.out.println(jsonView);
			return jsonView.getJSONArray("data");
		} 
		else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Comma-joins the integer field ids and otherwise matches the String overload of
	 * getRecordInstanceListByParentJSON.
	 */
	public JSONArray getRecordInstanceListByParentJSON(String associationName, String bundleName, Collection<Integer> fieldList, String parentGUID, 
			NodeSide nodeSide, String sortby, Integer startIndex, Integer pageSize) throws RxServicesException, JSONException {

		clearStatus();
		clearServerMessage();

		String url = "rx/application/datapage?associatedRecordInstanceId=" + parentGUID + "&associationDefinition="+ associationName + "&dataPageType=com.zaldetra.arsys.rx.application.association.datapage.AssociationInstanceDataPageQuery&propertySelection=" +StringUtils.join(fieldList, ',') + "&nodeToQuery="+nodeSide ;

		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=" + 1;

		if (startIndex != null)
			url += "&startIndex=" + startIndex;
		else
			url += "&startIndex=" + 0;
		if (pageSize != null)
			url += "&pageSize=" + pageSize;
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
	
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);

			setServerMessages(rsp);
			System.out.println(jsonView);
			return jsonView.getJSONArray("data");
		} 
		else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	

	/**
	 * get assocation definition from server
	 * @param assocName
	 * @return <code>AssociationInfo</code>
	 * @throws JSONException
	 */
	public AssociationInfo getAssociation(String assocName) throws JSONException {
		
		clearStatus();
		clearServerMessage();

		// Fetches one association definition by name and wraps the JSON in AssociationInfo. Only
		// 200 is accepted, and the scope is not changed.
		String url = assocURL+ "/" +assocName;

		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			System.out.println(jsonView);
			
			setServerMessages(rsp);
			return new AssociationInfo(jsonView);
		} 
		else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}

	/**
	 * get assocation definition from server.
	 * @param assocNames
	 * @return A List of <code>AssociationInfo</code>
	 * @throws JSONException
	 */
	public List<AssociationInfo> getAssociationList(List<String> assocNames) throws JSONException{
			
		// Calls getAssociation once per name, in list order. Afterwards statuses and server
		// messages reflect only the last name fetched. The first failure throws, and the
		// definitions already read are lost.
		ArrayList<AssociationInfo> associations = new ArrayList<AssociationInfo>();
		for(String assocName:assocNames){
			
			associations.add(this.getAssociation(assocName));
		}
		
	
		return associations;
	}
	
	/**
	 * Builds new row objects with keys renamed: String.replace swaps every occurrence of oldKeys
	 * in a key that starts with it, and other keys are copied unchanged. For example, with oldKeys
	 * "recordContext._associations.G.nodeA[0]." and newKey "Asc.Parent.", the key
	 * "recordContext._associations.G.nodeA[0].8" becomes "Asc.Parent.8".
	 */
	private JSONArray convertSearchResult(JSONArray jsonArray,String oldKeys,String newKey) throws JSONException{
		JSONArray newJsonArray = new JSONArray();
		for(int i=0;i<jsonArray.length();i++){
			JSONObject newRow = new JSONObject();
			JSONObject row = jsonArray.getJSONObject(i);
			Iterator iterator = row.keys();
			while (iterator.hasNext()) {
				String key = (String)iterator.next();
				if(key.startsWith(oldKeys)){
					newRow.put(key.replace(oldKeys, newKey), row.get(key));
				}else{
					newRow.put(key, row.get(key));
				}
			}
			newJsonArray.put(newRow);
		}
				return newJsonArray;
	}
	
	private JSONArray convertSearchResult(JSONArray jsonArray,Hashtable<String,String> replacementKeys) throws JSONException{
		JSONArray newJsonArray = new JSONArray();
		Set<String> oldKeySet = replacementKeys.keySet();
		for(int i=0;i<jsonArray.length();i++){
			JSONObject newRow = new JSONObject();
			JSONObject row = jsonArray.getJSONObject(i);
			Iterator iterator = row.keys();
			while (iterator.hasNext()) {
				String key = (String)iterator.next();
				for(String oldKeys:oldKeySet){
					if(key.startsWith(oldKeys)){
						newRow.put(key.replace(oldKeys, replacementKeys.get(oldKeys)), row.get(key));
					}else{
						newRow.put(key, row.get(key));
					}
				}
			}
			newJsonArray.put(newRow);
		}
				return newJsonArray;
	}
	
	/**
	 * Rewrites each quoted reference that begins with "'" followed by searchString. The quote and
	 * the search text become replceString, the text up to the next quote is kept, and that closing
	 * quote becomes %7D, an encoded "}". Text outside such references is copied unchanged.
	 */
	private String convertQualificiation(String originalQualification,String searchString,String replceString){
		String inputQialification = originalQualification;
		String localSearchString = "'"+ searchString;
		int index;
		String resultQualification = "";
		try{
		// Example: searchString "Asc.Parent.", replceString "$%7Bctx%5B0%5D." and input
		// "'Asc.Parent.8' = 1". Index 0 adds no prefix and the rest "8' = 1" yields "8%7D"; then "
		// = 1" is appended, giving "$%7Bctx%5B0%5D.8%7D = 1".
		while(inputQialification.indexOf(localSearchString) > -1){
			index = inputQialification.indexOf(localSearchString);
			// At index 0 there is no text before the reference, so nothing is copied ahead of the
			// replacement.
			if(index > 0 ){
				resultQualification += inputQialification.substring(0,index);
			}
			inputQialification = inputQialification.substring(index+localSearchString.length());
			resultQualification += replceString;
			
			// A reference with no closing quote makes indexOf return -1, and substring then fails.
			// The catch below rethrows that as RxServicesException code 2 together with the text
			// converted so far.
			index = inputQialification.indexOf("'");
			resultQualification += inputQialification.substring(0,index)+"%7D";
			// The text after the closing quote becomes the next input, or "" when the quote ends
			// the string.
			if(index+1 < inputQialification.length() ){
				inputQialification = inputQialification.substring(index+1);
			}else{
				inputQialification=""; 
			}
			
		}
		resultQualification += inputQialification;
		return resultQualification;
		}catch(Exception e){
			String errorMessage = "get an error coverting:" + inputQialification + " ; Successfully converted qualification:" + resultQualification + "; Error:"+e.getMessage();
			throw new RxServicesException(2, errorMessage);
		}
	}
	
	private String convertQualificiation(String originalQualification,Hashtable<String,String> replcementString){
		String inputQialification = originalQualification;
		String resultQualification = originalQualification;
		Set<String> oldKeySet = replcementString.keySet();
		int index;
		for(String localSearchString:oldKeySet){
			localSearchString = "'"+ localSearchString;
			inputQialification = resultQualification;
			resultQualification = "";
			try{
				while(inputQialification.indexOf(localSearchString) > -1){
					index = inputQialification.indexOf(localSearchString);
					if(index > 0 ){
						resultQualification += inputQialification.substring(0,index);
					}
					inputQialification = inputQialification.substring(index+localSearchString.length());
					resultQualification += replcementString.get(localSearchString);

					index = inputQialification.indexOf("'");
					resultQualification += inputQialification.substring(0,index)+"%7D";
					if(index+1 < inputQialification.length() ){
						inputQialification = inputQialification.substring(index+1);
					}else{
						inputQialification=""; 
					}

				}
				resultQualification += inputQialification;
			}catch(Exception e){
				String errorMessage = "get an error coverting:" + inputQialification + " ; Successfully converted qualification:" + resultQualification + "; Error:"+e.getMessage();
				throw new RxServicesException(2, errorMessage);
			}
		}
		return resultQualification;
	}
	
	/**
	 * Adds one entry per association, mapping "<association name>.<role>." as callers write it to
	 * "recordContext._associations.<guid>.<node>". ONE_TO_MANY always uses nodeA and its name.
	 * ONE_TO_ONE uses nodeB unless nodeBId equals recordDefinitionName, in which case it uses
	 * nodeA. Any other cardinality throws RxServicesException code 2. For example, "Asc",
	 * ONE_TO_MANY, nodeAName "Parent" and guid "G" give "Asc.Parent." ->
	 * "recordContext._associations.G.nodeA".
	 */
	private void getAssociationConversion(String recordDefinitionName,List<AssociationInfo> Associations,Hashtable<String,String> conversionTable){
		
		for(AssociationInfo assoc:Associations) {
			String AssociationName = assoc.getAssociationName();
			String guid = assoc.getGuid();
			String nodeAId=assoc.getNodeAId();
			String nodeBId=assoc.getNodeBId();
			String nodeAName=assoc.getNodeAName();
			String nodeBName=assoc.getNodeBName();
			String cardinality=assoc.getCardinality();
			if(!"ONE_TO_ONE".equals(cardinality) && !"ONE_TO_MANY".equals(cardinality)){
				throw new RxServicesException(2, "Association has wrong cordinality:"+cardinality );
			}
			String node = null;
			String role = null;
			if("ONE_TO_MANY".equals(cardinality)){
				node = "nodeA";
				role = nodeAName;
			}else if("ONE_TO_ONE".equals(cardinality)){
				// check who is the source record
				if(!nodeBId.equals(recordDefinitionName)){
					node = "nodeB";
					role = nodeBName;
				}else{
					node = "nodeA";
					role = nodeAName;
				}
			}
			String qualSearchString = AssociationName+"."+role+".";
			String fieldString = "recordContext._associations."+guid+"."+node;
			conversionTable.put(qualSearchString, fieldString);
		}
	}
	
	/**
	 * Lets callers name association fields as "<association>.<role>.<field>" in fieldList, sortby
	 * and qualification, and rewrites them to server paths before querying. With the entry
	 * "Asc.Parent." -> "recordContext._associations.G.nodeA", fieldList "1,Asc.Parent.8" becomes
	 * "1,recordContext._associations.G.nodeA%5B0%5D.8", where %5B0%5D encodes "[0]".
	 */
	public List<HashMap<String, String>> getRecordInstanceListWithAssoc(String bundleName,String recordDefinitionName, String fieldList, String qualification, String sortby,
			Integer startIndex, Integer pageSize,List<AssociationInfo> associations) throws RxServicesException, JSONException, IOException {
			
			Hashtable<String,String> conversionTable = new Hashtable<String,String>();
			// The conversion table is built before clearStatus, so a bad cardinality throws while
			// statuses still hold the previous call's entries.
			getAssociationConversion(recordDefinitionName,associations,conversionTable);
			clearStatus();
			clearServerMessage();

			String url = entryListURL;
			Set<String> keys = conversionTable.keySet();
			for(String key:keys){
				if(fieldList != null && !fieldList.equals("")){
					fieldList = fieldList.replace(key, conversionTable.get(key)+"%5B0%5D.");
				}
				if(sortby != null && !sortby.equals("")){
					sortby = sortby.replace(key, conversionTable.get(key)+"%5B0%5D.");
				}
				if(qualification != null && !qualification.equals("")){
					// In a qualification the references are quoted, so convertQualificiation also
					// wraps them as an encoded "${...}". For example, "'Asc.Parent.8'" becomes
					// "$%7BrecordContext._associations.G.nodeA%5B0%5D.8%7D".
					qualification = convertQualificiation(qualification,key,"$%7B"+conversionTable.get(key)+"%5B0%5D.");
				}
			}
			url += "&propertySelection=" + fieldList;
			

			url += "&recorddefinition=" + recordDefinitionName;
			// Unlike the plain list methods, sortBy and queryExpression are left out when empty,
			// and pageSize defaults to 50.
			if(sortby != null && !sortby.equals("")){
				url += "&sortBy=" + sortby;
			}
			if(qualification != null && !qualification.equals("")){
				url += "&queryExpression=" + qualification;
			}

			if (startIndex != null)
				url += "&startIndex=" + startIndex;
			else
				url += "&startIndex=" + 0;
			if (pageSize != null)
				url += "&pageSize=" + pageSize;
			else
				url += "&pageSize=" + 50;
			setCurrentScope(bundleName);
			
			Response rsp = getRequest(url);

			System.out.println(rsp);

			if (rsp.getStatus() == 200) {
				
				System.out.println(rsp.getStatus());
				JSONObject jsonView = rsp.readEntity(JSONObject.class);
				JSONArray grid = jsonView.getJSONArray("data");
				// Renames the returned columns back: each key that begins with the server path
				// plus a literal "[0]." gets the caller's "<association>.<role>." prefix again,
				// one table entry at a time.
				for(String key:keys){
					grid = convertSearchResult(grid, conversionTable.get(key)+"[0].", key);
				}
				ObjectMapper mapper = new ObjectMapper();

				List<HashMap<String,String>> user = new ArrayList<HashMap<String, String>>();
				for(int i=0;i<grid.length();i++) {
					  
					HashMap<String,String> row = mapper.readValue(grid.get(i).toString() , HashMap.class);
					user.add(row);
				
				}
				

				System.out.println(jsonView);
				setServerMessages(rsp);
				return user;
			} else {	
				setStatusInfo(rsp.readEntity(JSONArray.class),0);
				throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
			}
		}

	/**
	 * Posts the instance with an extra Import-Options: true header. Only 201 counts as success
	 * here, whereas createRecordInstance also accepts 204.
	 */
	public String importRecordInstance(BaseRecordInstance entry) throws RxServicesException, JSONException{
		
		clearStatus();
		clearServerMessage();

		Map<String,String> importOption = new HashMap<String,String>();
		importOption.put("Import-Options", "true");
		
		String url = recordInstanceURL;
		Response rsp = null;
		setCurrentScope(entry.getBundleName());
		try{
			// setCustomHeader keeps this same map object. Clearing it in the finally block
			// therefore empties the custom header map now in use, even when the post throws.
			setCustomHeader(importOption);
			rsp = postRequest(url,entry.getRecordInstance());
		}finally{
			importOption.clear();
		}
	    if(rsp.getStatus() != 201){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	    if(rsp.getHeaders().get("Location") == null)
	    	return null;
	    else{
	    
	    String location = rsp.getHeaders().get("Location").toString();
	    return location.substring(location.lastIndexOf("/")+1,location.length()-1);
	    }
	}

	/**
	 * Generic data-page query for any dataPageType. It uses the record list defaults: sortBy=1,
	 * startIndex=0, and no pageSize when null. Returns only the data array.
	 */
	public JSONArray getDataPageList(String dataPageType, String bundleName, String fieldList, String qualification, String sortby, Integer startIndex, Integer pageSize)
			throws JSONException {

		clearStatus();
		clearServerMessage();

		String url = dataPageURL;
		url += "?dataPageType=" + dataPageType;

		url += "&propertySelection=" + fieldList;

		if (qualification != null)
			url = url + "&queryExpression=" + qualification;

		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=" + 1;

		if (startIndex != null)
			url += "&startIndex=" + startIndex;
		else
			url += "&startIndex=" + 0;
		if (pageSize != null)
			url += "&pageSize=" + pageSize;
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");

			setServerMessages(rsp);
			System.out.println(jsonView);
			return grid;
			
		} else {
			
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * dataPageType is put first and then every caller entry, so a caller key named dataPageType
	 * replaces the argument. The parameter order in the URL follows HashMap iteration, which is
	 * unspecified.
	 */
	public JSONArray getDataPageList(String dataPageType, String bundleName, Map<String, String> params) throws JSONException {

		clearStatus();
		clearServerMessage();
		Map<String, String> params2 = new HashMap<String, String>();
		params2.put("dataPageType", dataPageType);
		for (Entry<String, String> entry : params.entrySet()) {
			params2.put(entry.getKey(), entry.getValue());
		}

		String url = parameterizedURL(params2);

		// A null bundleName sets an empty scope, which is how getUserMessage calls this method.
		setCurrentScope(bundleName);

		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {

			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");

			setServerMessages(rsp);
			System.out.println(jsonView);
			return grid;

		} else {
			
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * PUTs the body to the instance URL; only 204 counts as success. The scope is not touched, so
	 * the update runs under whatever scope an earlier call set.
	 */
	public <T> void updateRecordInstance(String recordName, String recordGUID, T request) throws RxServicesException, JSONException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + recordName+ "/" + recordGUID;
		Response rsp = putRequest(url, request);
		
		
	    if(rsp.getStatus() != 204){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		setServerMessages(rsp);

	}

	/**
	 * The entry's definition name and getId() form the instance URL, and its bundle name sets the
	 * scope before the put with association operations.
	 */
	public void updateRecordInstanceWithAssoc(BaseRecordInstance entry,List<AssociateOperation> assocs) throws RxServicesException, JSONException, IOException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + entry.getRecordDefinitionName()+ "/" + entry.getId();
		setCurrentScope(entry.getBundleName());
		Response rsp = putRequestWithAssoc(url,entry.getRecordInstance(),assocs);
		
	    if(rsp.getStatus() != 204 ){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	}
	
	/**
	 * Same as the entry overload, but the caller gives the bundle, the record name and the
	 * instance id explicitly.
	 */
	public void updateRecordInstanceWithAssoc(String bundleName,String recordName, String recordGUID,JSONObject entry,List<AssociateOperation> assocs) throws RxServicesException, JSONException, IOException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + recordName+ "/" + recordGUID;
		setCurrentScope(bundleName);
		Response rsp = putRequestWithAssoc(url,entry,assocs);
		
	    if(rsp.getStatus() != 204 ){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	}
	
	/**
	 * PUTs the entry's instance together with the given attachments; only 204 counts as success.
	 */
	public void updateRecordInstanceWithAttachents(BaseRecordInstance entry,List<Attachment> attachments) throws RxServicesException, JSONException, IOException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + entry.getRecordDefinitionName()+ "/" + entry.getId();
		setCurrentScope(entry.getBundleName());
		Response rsp = putRequestWithAttachment(url,entry.getRecordInstance(),attachments);
		
	    if(rsp.getStatus() != 204 ){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	}
	
	/**
	 * JSONObject form of the attachment update, with the address and the bundle passed in
	 * separately.
	 */
	public void updateRecordInstanceWithAttachents(String bundleName,String recordName, String recordGUID,JSONObject entry,List<Attachment> attachments) throws RxServicesException, JSONException, IOException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + recordName+ "/" + recordGUID;
		setCurrentScope(bundleName);
		Response rsp = putRequestWithAttachment(url,entry,attachments);
		
	    if(rsp.getStatus() != 204 ){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
	}
	
	/**
	 * The address comes from the entry, but unlike the association and attachment updates the
	 * scope is not set from its bundle.
	 */
	public void updateRecordInstance(BaseRecordInstance request) throws RxServicesException, JSONException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + request.getRecordDefinitionName()+ "/" + request.getId();
		Response rsp = putRequest(url,request.getRecordInstance());
		
	    if(rsp.getStatus() != 204){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		setServerMessages(rsp);
		
	}

	
	public void updateRecordInstance(String recordName, String recordGUID, JSONObject request) throws RxServicesException, JSONException{
		
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + recordName+ "/" + recordGUID;
		Response rsp = putRequest(url, request);
		
		
	    if(rsp.getStatus() != 204){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		setServerMessages(rsp);
		
	}
	
	/**
	 * Only 204 counts as success. The scope is not set, so the delete runs under the scope from
	 * the previous call.
	 */
	public void deleteRecordInstance(String recordName, String recordGUID) throws RxServicesException, JSONException{
				
		clearStatus();
		clearServerMessage();
		
		String url = recordInstanceURL + "/" + recordName+ "/" + recordGUID;
		Response rsp = deleteRequest(url);
		
	    if(rsp.getStatus() != 204){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		setServerMessages(rsp);
		
	}
	
	/**
	 * Fetches at most one ProcessInstanceDataPageQuery row, sorted by -startTime then -endTime,
	 * and returns its endTime. When totalSize is 0 or the row's endTime is null, it returns the
	 * current time instead.
	 */
	public Date getLatestProcessCompleteTime( String bundleName) throws RxServicesException, JSONException, ParseException {

		clearStatus();
		clearServerMessage();

		String url = "rx/application/datapage?dataPageType=com.zaldetra.arsys.rx.application.process.datapage.ProcessInstanceDataPageQuery&propertySelection=instanceId,contextKey,processDefinitionName,owner,startTime,endTime,status&pageSize=1&sortBy=-startTime,-endTime&startIndex=0";
		
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {

			System.out.println(rsp.getStatus());
			setServerMessages(rsp);
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			System.out.println(jsonView);
			JSONArray data =jsonView.getJSONArray("data");
			if(jsonView.getInt("totalSize") == 0){
				return new Date();
			}
			jsonView = data.getJSONObject(0);
			if(jsonView.isNull("endTime")){
				return new Date();
			}
			// XX accepts "Z" or an offset such as +0000 after the milliseconds. Any other layout
			// makes parse throw ParseException.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXX");
			return format.parse(jsonView.getString("endTime"));
		} else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Same single-row lookup sorted only by -startTime, returning startTime. It falls back to the
	 * current time when there is no row or startTime is null.
	 */
	public Date getLatestProcessStartTime( String bundleName) throws RxServicesException, JSONException, ParseException {

		clearStatus();
		clearServerMessage();

		String url = "rx/application/datapage?dataPageType=com.zaldetra.arsys.rx.application.process.datapage.ProcessInstanceDataPageQuery&propertySelection=instanceId,contextKey,processDefinitionName,owner,startTime,endTime,status&pageSize=1&sortBy=-startTime&startIndex=0";
		
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {

			System.out.println(rsp.getStatus());
			setServerMessages(rsp);
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			System.out.println(jsonView);
			JSONArray data =jsonView.getJSONArray("data");
			if(jsonView.getInt("totalSize") == 0){
				return new Date();
			}
			jsonView = data.getJSONObject(0);
			if(jsonView.isNull("startTime")){
				return new Date();
			}
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXX");
			return format.parse(jsonView.getString("startTime"));
		} else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	
	/**
	 * Queries the ACT_HI_PROCINST record for one row under sortBy=-1 and returns field 56311 of
	 * that row, or null when totalSize is 0. owner and contextKey are added as field-id parameters
	 * 56350 and 56389.
	 */
	public String getLatestProcessInstanceId( String bundleName,String contextKey,String owner,ProcessStatus processStatus,
				String processName,String ProcessDefinitionGuid) throws RxServicesException, JSONException, ParseException {

		clearStatus();
		clearServerMessage();

		String url = entryListURL + "&recorddefinition="+"ACT_HI_PROCINST"
					+"&propertySelection=56346,56347,56311&pageSize=1&startIndex=0&sortBy=-1";
		if(processName != null){
			url += "&56313="+ProcessDefinitionGuid;
		}
		if(processStatus != null){
			// ACTIVE requires 56346 to be set and 56347 to be empty; any other status requires
			// both to be set.
			if(processStatus == ProcessStatus.ACTIVE)
				url += "&queryExpression=(('56346'!=$NULL$ AND '56347'=$NULL$))";
			else
				url += "&queryExpression=(('56346'!=$NULL$ AND '56347'!=$NULL$))";
		}
		if(owner != null)
			url += "&56350="+owner;
		if(contextKey != null)
			url += "&56389="+contextKey;
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {

			System.out.println(rsp.getStatus());
			setServerMessages(rsp);
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			System.out.println(jsonView);
			JSONArray data =jsonView.getJSONArray("data");
			if(jsonView.getInt("totalSize") == 0){
				return null;				
			}else{
				jsonView = data.getJSONObject(0);
				return jsonView.getString("56311");
			}
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Same lookup through ProcessInstanceDataPageQuery, filtered by the named parameters given. It
	 * returns instanceId of the first row under sortBy=-startTime, or null when totalSize is 0.
	 */
	public String getLatestProcessInstanceId( String bundleName,String contextKey,String owner,ProcessStatus processStatus,
			String processName) throws RxServicesException, JSONException, ParseException {

		clearStatus();
		clearServerMessage();

		String url = "rx/application/datapage?dataPageType=com.zaldetra.arsys.rx.application.process.datapage.ProcessInstanceDataPageQuery&propertySelection=instanceId,contextKey,processDefinitionName,owner,startTime,endTime,status&pageSize=1&sortBy=-startTime&startIndex=0";
		if(processName != null)
			url += "&processDefinitionName="+processName;
		if(processStatus != null)
			url += "&status="+processStatus;
		if(owner != null)
			url += "&owner="+owner;
		if(contextKey != null)
			url += "&contextKey="+contextKey;
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {

			System.out.println(rsp.getStatus());
			setServerMessages(rsp);
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			System.out.println(jsonView);
			JSONArray data =jsonView.getJSONArray("data");
			if(jsonView.getInt("totalSize") == 0){
				return null;				
			}else{
				jsonView = data.getJSONObject(0);
				return jsonView.getString("instanceId");
			}
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Reads one instance by definition name and instance id and converts it with
	 * TestHelper.convertJSONToProcessInstance.
	 */
	public ProcessInstance getProcessInstance(String bundleName,String processName,String instanceId) throws RxServicesException, JSONException, ParseException {

		clearStatus();
		clearServerMessage();

		String url = processInstanceURL + "/"+processName+"/"+instanceId;
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {

			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			setServerMessages(rsp);
			return TestHelper.convertJSONToProcessInstance(jsonView);
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Lists every matching instance with pageSize=-1, then loads each one through
	 * getProcessInstance, so n rows cost n+1 requests. Each inner call resets the message lists.
	 * Afterwards serveMessages holds the last inner call's messages followed by those of the list
	 * response.
	 */
	public List<ProcessInstance> getListProcessInstance( String bundleName, String processName, ProcessStatus processStatus, Date since) throws RxServicesException, JSONException, ParseException {

		clearStatus();
		clearServerMessage();

		String url = "rx/application/datapage?dataPageType=com.zaldetra.arsys.rx.application.process.datapage.ProcessInstanceDataPageQuery&propertySelection=instanceId,contextKey,processDefinitionName,owner,startTime,endTime,status&pageSize=-1&sortBy=-1&startIndex=0" ;
		if(processName != null)
			url += "&processDefinitionName="+processName;
		if(since != null)
			url += "&startedAfter="+TestHelper.dateToJsonDate(since);
		if(processStatus != null)
			url += "&status="+processStatus;
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			List<ProcessInstance> processInstances = new ArrayList<ProcessInstance>();
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			System.out.println(jsonView);

			JSONArray array = jsonView.getJSONArray("data");
			for(int i=0;i<array.length();i++){
				processInstances.add(getProcessInstance(bundleName, array.getJSONObject(i).getString("processDefinitionName"),
						array.getJSONObject(i).getString("instanceId")));
			}
			
			setServerMessages(rsp);
			return processInstances;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	
	/**
	 * Builds a ProcessInfo from the definition's name and guid and passes it the flowElements
	 * array. A body without flowElements makes getJSONArray throw JSONException.
	 */
	public ProcessInfo getProcess(String processName) throws RxException, JSONException {
		
		clearStatus();
		clearServerMessage();

		String url = processURL + "/"+processName;
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			System.out.println(jsonView);

			JSONArray elements = jsonView.getJSONArray("flowElements");
			
			ProcessInfo processInfo = new ProcessInfo(jsonView.getString("name"),jsonView.getString("guid"));
			processInfo.addElements(elements);
			
			setServerMessages(rsp);
			return processInfo;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Returns the raw process definition JSON without building a ProcessInfo.
	 */
	public JSONObject getProcessJSON(String processName) throws RxException, JSONException {
		
		clearStatus();
		clearServerMessage();

		String url = processURL + "/"+processName;
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			
			JSONObject jsonView = rsp.readEntity(JSONObject.class);

			setServerMessages(rsp);
			return jsonView;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Lists every process definition in the bundle, then loads each one by name through getProcess
	 * and keys the results by guid. A repeated guid keeps the last definition. As with
	 * getListProcessInstance, each inner call resets the message lists.
	 */
	public Hashtable<String, ProcessInfo> getListProcess(String bundleName) throws RxException, JSONException {
		
		clearStatus();
		clearServerMessage();

		String url = processListURL + "&pageSize=-1&startIndex=0";
		url += "&propertySelection=name";
		url += "&propertySelection=overlayGroupId";
		url += "&propertySelection=overlayDescriptor";
		url += "&propertySelection=developerId";
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			Hashtable<String,ProcessInfo> processDictionary = new Hashtable<String,ProcessInfo>();
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			System.out.println(jsonView);

			JSONArray processes = jsonView.getJSONArray("data");
			for(int i=0;i<processes.length();i++){
			
				String name = ((JSONObject)processes.getJSONObject(i)).getString("name");
				ProcessInfo processInfo = this.getProcess(name);
				processDictionary.put(processInfo.getGuid(), processInfo);
			}
			
			setServerMessages(rsp);
			return processDictionary;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Returns the raw rows of the same list query without loading each definition.
	 */
	public JSONArray getListProcessJSON(String bundleName) throws RxException, JSONException {
		
		clearStatus();
		clearServerMessage();

		String url = processListURL + "&pageSize=-1&startIndex=0";
		url += "&propertySelection=name";
		url += "&propertySelection=overlayGroupId";
		url += "&propertySelection=overlayDescriptor";
		url += "&propertySelection=developerId";
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			Hashtable<String,ProcessInfo> processDictionary = new Hashtable<String,ProcessInfo>();
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			System.out.println(jsonView);

			JSONArray processes = jsonView.getJSONArray("data");
			
			setServerMessages(rsp);
			return processes;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Requests all rows with DataPage.INFINITE_PAGE_SIZE and uses sortBy=-1 when sortby is null or
	 * empty. Returns the data array.
	 */
	public JSONArray getListProcessStatuses( String bundleName, String sortby, Date since,String contextKey,String owner, ProcessStatus processStatus ) throws RxServicesException, JSONException {

		clearStatus();
		clearServerMessage();

		String url = "rx/application/datapage?dataPageType=com.zaldetra.arsys.rx.application.process.datapage.ProcessInstanceDataPageQuery&propertySelection=instanceId,contextKey,processDefinitionName,owner,startTime,endTime,status&pageSize="+DataPage.INFINITE_PAGE_SIZE;
		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=-1";

		url += "&startIndex=0";
		
		if(since != null){
			// since is formatted in GMT with a literal trailing Z, without milliseconds.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			url += "&startedAfter="+ sdf.format(since);
		}
		// contextKey and owner form a single queryExpression. Both present give 'contextKey'= "K"
		// AND 'owner'= "U"; either one alone gives just its own clause. The clause is appended as
		// written.
		if(contextKey != null || owner != null){
			 url += "&queryExpression=";
			if(contextKey != null){
				 url += "'contextKey'= \"" + contextKey +"\"" ;
				if(owner != null){
					 url += " AND 'owner'= \"" + owner +"\"" ;
				}
			}else{
				 url += "'owner'= \"" + owner +"\"" ;
			}
		}
		// The status goes out as a plain parameter, using the string form of processStatus.
		if(processStatus != null)
			url += "&status="+processStatus;
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {

			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);

			setServerMessages(rsp);
			System.out.println(jsonView);
			return jsonView.getJSONArray("data");
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Runs the same query with an optional processDefinitionName filter, but returns only each
	 * row's status. A status text that names no ProcessInstanceStatus constant makes valueOf throw
	 * IllegalArgumentException.
	 */
	public List<ProcessInstanceStatus> getListProcessStatuses( String bundleName, String processName,String contextKey, String sortby, 
			Date since,String owner, ProcessStatus processStatus ) 
					throws RxServicesException, JSONException, JsonParseException, JsonMappingException, IOException {

		clearStatus();
		clearServerMessage();

		String url = "rx/application/datapage?dataPageType=com.zaldetra.arsys.rx.application.process.datapage.ProcessInstanceDataPageQuery&propertySelection=instanceId,contextKey,processDefinitionName,owner,startTime,endTime,status&pageSize="+DataPage.INFINITE_PAGE_SIZE;
		if(processName != null)
			url += "&processDefinitionName="+processName;
		if (sortby != null && !sortby.equals(""))
			url += "&sortBy=" + sortby;
		else
			url += "&sortBy=-1";

		url += "&startIndex=0";
		if(since != null){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			url += "&startedAfter="+ sdf.format(since);
		}
		if(contextKey != null || owner != null){
			 url += "&queryExpression=";
			if(contextKey != null){
				 url += "'contextKey'= \"" + contextKey +"\"" ;
				if(owner != null){
					 url += " AND 'owner'= \"" + owner +"\"" ;
				}
			}else{
				 url += "'owner'= \"" + owner +"\"" ;
			}
		}
		if(processStatus != null)
			url += "&status="+processStatus;
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {

			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			System.out.println(jsonView);
			ObjectMapper mapper_new = new ObjectMapper();
			// the status of each process instance row
			ArrayList<ProcessInstanceStatus> processStatusList = new ArrayList<>();
			// Jackson re-reads the data array as a List of Maps so that each row's status string
			// can be taken by key.
			for (Object row : mapper_new.readValue(jsonView.getJSONArray("data").toString(), List.class)) {
				processStatusList.add(ProcessInstanceStatus.valueOf((String) ((Map) row).get("status")));
			}

			setServerMessages(rsp);
			return processStatusList;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}

	public String getServer(){
		
		return serverName;
	}
	
	public int getServerPort(){
		
		return port;
	}
	
	public String getServerProtocol(){
		
		return protocol;
	}
	
	/**
	 * Queries LocalizedStringsDataPageQuery for the record definition's strings in the bundle,
	 * with includeStringsFromUserOverlayOnly=true and pageSize=0. A null locale sends "default".
	 */
	public JSONArray getLocalizedLabels(String recordDefinitionName,String bundleName,String locale) throws JSONException, RxException{
		clearStatus();
		clearServerMessage();

		String url = dataPageURL + "?" + "bundleId=" + bundleName +"&dataPageType=com.zaldetra.arsys.rx.application.localization.datapage.LocalizedStringsDataPageQuery" 
		+ "&pageSize=0&includeStringsFromUserOverlayOnly=true";

		url += "&recorddefinition=" + recordDefinitionName;
		if (locale != null)
			url += "&locale=" + locale;
		else
			url += "&locale=" + "default";
		
		url += "&startIndex=0";

		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {

			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);

			setServerMessages(rsp);
			System.out.println(jsonView);
			return jsonView.getJSONArray("data");
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Returns the raw view definition JSON. Only 200 is accepted, and the scope is not changed.
	 */
	public JSONObject getViewDefinition(String viewName) throws RxException, JSONException {
		
		clearStatus();
		clearServerMessage();

		String url = viewURL + "/"+viewName;
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			setServerMessages(rsp);
			System.out.println(jsonView);

			return jsonView;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Returns the raw record definition JSON under the same rules as getViewDefinition.
	 */
	public JSONObject getRecordDefinition(String recordName) throws RxException, JSONException {
		
		clearStatus();
		clearServerMessage();

		String url = recordURL + "/"+recordName;
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			setServerMessages(rsp);
			System.out.println(jsonView);

			return jsonView;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Lists every record definition in the scope with pageSize=-1 and returns only their names, in
	 * response order.
	 */
	public ArrayList<String> getListRecordDefinitionNames(String bundleName) throws RxException, JSONException {
		
		clearStatus();
		clearServerMessage();

		String url = dataPageURL;
		url += "?dataPageType=com.zaldetra.arsys.rx.application.record.datapage.RecordDefinitionDataPageQuery";
		url += "&pageSize=-1&propertySelection=name&startIndex=0";
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");
			System.out.println(jsonView);
			ArrayList<String> list = new ArrayList<String>();
			for(int i=0;i<grid.length();i++) {

				list.add(((JSONObject)grid.get(i)).getString("name"));
			}
			setServerMessages(rsp);
			return list;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Same as getListRecordDefinitionNames, but for view definitions.
	 */
	public ArrayList<String> getListViewDefinitionNames(String bundleName) throws RxException, JSONException {
		
		clearStatus();
		clearServerMessage();

		String url = dataPageURL;
		url += "?dataPageType=com.zaldetra.arsys.rx.application.view.datapage.ViewDefinitionDataPageQuery";
		url += "&pageSize=-1&propertySelection=name&startIndex=0";
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");
			System.out.println(jsonView);
			ArrayList<String> list = new ArrayList<String>();
			for(int i=0;i<grid.length();i++) {

				list.add(((JSONObject)grid.get(i)).getString("name"));
			}
			setServerMessages(rsp);
			return list;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Selects both name and guid and maps guid to name, so a repeated guid keeps the last name.
	 */
	public HashMap<String,String> getListViewDefinitionIdNames(String bundleName) throws RxException, JSONException {
		
		clearStatus();
		clearServerMessage();

		String url = dataPageURL;
		url += "?dataPageType=com.zaldetra.arsys.rx.application.view.datapage.ViewDefinitionDataPageQuery";
		url += "&pageSize=-1&propertySelection=name&propertySelection=guid&startIndex=0";
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");
			System.out.println(jsonView);
			HashMap<String,String> list = new HashMap<String,String>();
			for(int i=0;i<grid.length();i++) {

				list.put(((JSONObject)grid.get(i)).getString("guid"), ((JSONObject)grid.get(i)).getString("name"));
			}
			setServerMessages(rsp);
			return list;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Reads all rows of the named list in one page, with pageSize=-1.
	 */
	public JSONArray getNamedListData(String bundleName,String namedListName) throws JSONException{
		clearStatus();
		clearServerMessage();

		String url = dataPageURL;
		url += "?dataPageType=com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDataPageQuery";
		url += "&namedlistdefinition="+namedListName;
		url += "&pageSize=-1&startIndex=0";
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {

			System.out.println(rsp.getStatus());
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray grid = jsonView.getJSONArray("data");
			setServerMessages(rsp);
			System.out.println(jsonView);
			return grid;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * The body's resourceType is commandClassName, followed by each param as a string property; a
	 * param named resourceType is put later and replaces it. This form expects 204 No Content.
	 */
	public void postCommand(String commandClassName,Map<String,String> params) throws JSONException{
		
		clearStatus();
		clearServerMessage();

		JSONObject body  = new JSONObject();
		body.put("resourceType", commandClassName);
		for(Entry<String, String> entry :params.entrySet()){
			body.put(entry.getKey(), entry.getValue());
		}
		System.out.println("postCommand:  " + body.toString());
		Response rsp = postRequest("/rx/application/command", body);
		if (rsp.getStatus() == 204) {
			setServerMessages(rsp);
			return;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * The typed form expects 200 and reads the body as the given class. A 204 takes the error
	 * branch.
	 */
	public <T> T postCommand(String commandClassName,Map<String,String> params,Class<T> request) throws JSONException{
		
		clearStatus();
		clearServerMessage();

		JSONObject body = new JSONObject();
		body.put("resourceType", commandClassName);
		for(Entry<String, String> entry :params.entrySet()){
			body.put(entry.getKey(), entry.getValue());
		}
		
		System.out.println("postCommand:  " + body.toString());
		
		Response rsp = postRequest("/rx/application/command", body);
		
		if (rsp.getStatus() == 200) {
			setServerMessages(rsp);
			return rsp.readEntity(request);
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}

	/**
	 * Filters only on field 20002. With no queryExpression, getUserMessage adds no extra clause.
	 */
	public UserMessage getMostRecentUserMessage(String recipient) throws JSONException, ParseException {

		Map<String,String> input = new HashMap<String,String>();
		input.put("20002", recipient);
		return getUserMessage(input);
	}

	public UserMessage getUserMessageBySubject(String recipient, String subject) throws JSONException, ParseException {

		Map<String,String> input = new HashMap<String,String>();
		input.put("20002", recipient);
		// The subject is wrapped in double quotes inside a field 20000 clause. getUserMessage
		// later appends its own condition to it.
		input.put("queryExpression", "'20000' = \"" + subject +"\"");
		return getUserMessage(input);
	}

	/**
	 * Appends " AND '7'!=2" to an existing queryExpression only; for example, subject "Hi" gives
	 * '20000' = "Hi" AND '7'!=2. It then asks for one row sorted by -3 under an empty scope.
	 * Returns null when no row comes back, else wraps the first row. The input map is changed in
	 * place.
	 */
	private UserMessage getUserMessage(Map<String, String> input) throws JSONException, ParseException {

		String qualification = "'7'!=2";
		for (Entry<String, String> entry : input.entrySet()) {
			if (entry.getKey().equals("queryExpression")) {
				entry.setValue(entry.getValue() + " AND " + qualification);
			}
		}
		input.put("propertySelection", "1,3,20000,20001,20002");
		input.put("sortBy", "-3");
		input.put("startIndex", "0");
		input.put("pageSize", "1");
		JSONArray response = getDataPageList("com.zaldetra.arsys.rx.application.usermessage.datapage.UserMessageDataPageQuery", null, input);

		if (response.length() < 1)
			return null;

		JSONObject messageJSON = (JSONObject) response.get(0);
		UserMessage message = new UserMessage(messageJSON);
		return message;
	}

	
	/**
	 * Produces dataPageURL?k1=v1&k2=v2, with "?" before the first entry and "&" before the rest,
	 * in the map's iteration order. Keys and values go in as given. An empty map yields
	 * dataPageURL alone.
	 */
	private String parameterizedURL(Map<String,String> params) {
		StringBuffer url = new StringBuffer();
		url.append(dataPageURL);
		boolean first = true;
		for ( Entry<String, String> entry : params.entrySet()) {
			if (first)
				url.append("?");
			else
				url.append("&");
			first = false;
			url.append(entry.getKey());
			url.append("=");
			url.append(entry.getValue());
			
		}
		return new String(url);
	}
	
	/**
	 * Get list of pending approval signatures for a request
	 * @param bundleName
	 * @param request
	 * @return pending signature details
	 * @throws RxException
	 * @throws JSONException
	 */
	private JSONArray getListPendingApprovalForRequest(String bundleName,String request) throws RxException, JSONException {
		
		// Lists every signature detail with status Pending for the given request in one page, with
		// pageSize=-1.
		clearStatus();
		clearServerMessage();

		String url = dataPageURL;
		url += "?dataPageType=com.zaldetra.arsys.rx.approval.application.datapage.SignatureDetailDataPageQuery";
		url += "&pageSize=-1&startIndex=0";
		url += "&status=Pending&request="+request;
		
		setCurrentScope(bundleName);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			
			System.out.println(rsp.getStatus());
			
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			JSONArray jsonView2 = jsonView.getJSONArray("data");
		
			setServerMessages(rsp);
			System.out.println(jsonView2);

			return jsonView2;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
	/**
	 * Sends one ApprovalServerCommand per pending signature, passing its signatureInstanceID as
	 * requestID and status as the command. When none are pending, nothing is sent. Each
	 * postCommand resets the message lists, and the first failure stops the loop.
	 */
	private void setStatusApprovalSignatureByRequestId( String bundleName,String requestId,String status,String assignee) throws JSONException {
		
		JSONArray approveSignatures = getListPendingApprovalForRequest(bundleName, requestId);
		if(approveSignatures.length()>0 ){
			for(int i=0;i<approveSignatures.length();i++){
				String id = approveSignatures.getJSONObject(i).get("signatureInstanceID").toString();
				Map<String,String> params = new HashMap<String,String>();
				params.put("formName", "AP:Signature");
				params.put("requestID", id);
				params.put("command",status);
				// assignToApprovers is added only when an assignee is given, which only
				// reassignRequestByRequestId does.
				if(assignee != null)
					params.put("assignToApprovers",assignee);
				postCommand("com.zaldetra.arsys.rx.approval.application.command.ApprovalServerCommand", params);
			}
		}
	}
	
	/**
	 * Sends the "Approve" command for every pending signature of the request.
	 */
	public void approveRequestByRequestId( String bundleName,String requestId) throws JSONException {
		
		setStatusApprovalSignatureByRequestId(bundleName,requestId,"Approve",null);
	}
	
	/**
	 * Sends the "Rejected" command for every pending signature of the request.
	 */
	public void rejectRequestByRequestId( String bundleName,String requestId) throws JSONException {
		
		setStatusApprovalSignatureByRequestId(bundleName,requestId,"Rejected",null);
	}
	
	/**
	 * Sends the "OnHold" command for every pending signature of the request.
	 */
	public void onHoldRequestByRequestId( String bundleName,String requestId) throws JSONException {
		
		setStatusApprovalSignatureByRequestId(bundleName,requestId,"OnHold",null);
	}
	
	/**
	 * Sends the "Reassign" command for every pending signature, naming the assignee.
	 */
	public void reassignRequestByRequestId( String bundleName,String requestId,String assignee) throws JSONException {
		
		setStatusApprovalSignatureByRequestId(bundleName,requestId,"Reassign",assignee);
	}

	
	/**
	 * Get if this bundle has a custom entry point.
	 * @param bundleName
	 * @return true if the bundle descriptor reports a custom entry point
	 * @throws JSONException
	 */
	public boolean hasCustomEntryPoint(String bundleName) throws JSONException{
		clearStatus();
		clearServerMessage();

		// Reads the bundle descriptor through the getRequest overload that takes a response class.
		// A descriptor without hasCustomEntryPoint counts as false.
		String url = bundleDescriptorURL + "/"+bundleName;
		
		Response rsp = getRequest(url,Response.class);
		
	    if(rsp.getStatus() != 200){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
		
		JSONObject descriptor = rsp.readEntity(JSONObject.class);
		if(descriptor.has("hasCustomEntryPoint"))
			return descriptor.getBoolean("hasCustomEntryPoint");
		else
			return false;
		
	}

	/**
	 * Get if Server needs license agreement.
	 * @return true if the response body is empty
	 * @throws JSONException
	 */
	public boolean needLicenseAgreement() throws JSONException {
		clearStatus();
		clearServerMessage();

		// Accepts 200 or 204. An absent or empty body, as a 204 gives, returns true; any body text
		// returns false.
		String url = "/rx/application/license/licenseagreementacceptance/com.zaldetra.innovationsuite";
		
		Response rsp = getRequest(url,Response.class);
		
	    if(rsp.getStatus() != 204 && rsp.getStatus() != 200){
	    	setStatusInfo(rsp.readEntity(JSONArray.class),0);
	    	throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
	    }
		
		setServerMessages(rsp);
		
		String descriptor = rsp.readEntity(String.class);
		if(descriptor == null || "".equals(descriptor))
			return true;
		else
			return false;
		
	}
	
	/**
	 * Reads at most the first 50 rows with field ids 1770, 61001 and 379 under an empty scope. It
	 * maps "<bundle>:<name>" to guid, so bundle "b" and name "n" give key "b:n", and a repeated
	 * key keeps the last row.
	 */
	public Hashtable<String,String> getListChatbots() throws RxException, JSONException {
		
		clearStatus();
		clearServerMessage();

		String url = chatbotListURL + "&pageSize=50&startIndex=0";
		url += "&propertySelection=1770,61001,379";

		
		setCurrentScope(null);
		
		Response rsp = getRequest(url);

		System.out.println(rsp);

		if (rsp.getStatus() == 200) {
			Hashtable<String,String> listChatbots = new Hashtable<String,String>();
			JSONObject jsonView = rsp.readEntity(JSONObject.class);
			AutoLog.getLogger().info(jsonView);

			JSONArray chatbots = jsonView.getJSONArray("data");
			for(int i=0;i<chatbots.length();i++){
			
				String name = ((JSONObject)chatbots.getJSONObject(i)).getString("1770");
				String guid = ((JSONObject)chatbots.getJSONObject(i)).getString("379");
				String bundle = ((JSONObject)chatbots.getJSONObject(i)).getString("61001");
				listChatbots.put(bundle + ":" + name, guid);
			}
			
			setServerMessages(rsp);
			return listChatbots;
		}else {
			setStatusInfo(rsp.readEntity(JSONArray.class),0);
			throw new RxServicesException(rsp.getStatus(), rsp.getStatusInfo().getStatusCode()+rsp.getStatusInfo().getReasonPhrase()+"\nReason of failure:"+statuses.toString());
		}
	}
	
}
