/*
 * Base for REST clients of one server: the constructor joins a root URL and a path into a JAX-RS
 * target, and the post, put, get and delete helpers append an optional path and id, serialize the
 * body to JSON and send it. Results come back either as raw Response objects or, in the typed
 * variants, as objects mapped from the response. authenticate logs in through
 * LoginCommandWebTarget and stores an AR-JWT Authorization header, which buildRequestTarget adds
 * to each later request before any per-call headers. Subclasses can add providers by overriding
 * registerProviders.
 */
package com.zaldetra.arsys.rx.services.common;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.lang.StringUtils;
import org.glassfish.jersey.SslConfigurator;
import org.glassfish.jersey.client.ClientConfig;

public abstract class WebTarget {
	private static final String AUTHORIZATION_HEADER = "Authorization";
	private static final String AR_JWT_TOKEN_PREFIX = "AR-JWT ";
	public static final String PATH_SEPERATOR = "/";
	protected static final String RESOURCE_TYPE = "resourceType";
	protected static final String API_RX_APPLICATION_COMMAND = "api/rx/application/command";

	/**
	 * Kept so that authenticate can build a login target on the same server.
	 */
	private final String rootServerUrl;
	private final JsonObjectMapper jsonObjectMapper = new JsonObjectMapper();
	/**
	 * Base target built by the constructor; every request helper derives its target from this one.
	 */
	protected javax.ws.rs.client.WebTarget webTarget;
	/**
	 * Null until authenticate runs; after that it holds the Authorization header sent on every
	 * request.
	 */
	private Map<String, String> defaultHeaders;
	private String authToken;


	public WebTarget(String rootServerUrl, String path) {
		this.rootServerUrl = rootServerUrl;
		this.webTarget = buildWebTarget(rootServerUrl, path);
	}

	protected javax.ws.rs.client.WebTarget buildWebTarget(String rootUrl, String path) {
		StringBuilder url = new StringBuilder();
		url.append(rootUrl);
		if (!rootUrl.endsWith(PATH_SEPERATOR) && !path.startsWith(PATH_SEPERATOR)) {
			url.append(PATH_SEPERATOR);
		}
		url.append(path);
		return buildWebTarget(url.toString());
	}

	protected javax.ws.rs.client.WebTarget buildWebTarget(String url) {
		Client client = null;

		// Checks the scheme by prefix, ignoring case. A URL starting with https gets a client with
		// an SSL context from Jersey's default SslConfigurator, and any other URL gets a plain
		// client. A new Client is made on every call.
		if (url.toLowerCase().indexOf("https") == 0) {
			SslConfigurator sslConfig = SslConfigurator.newInstance();
			client = ClientBuilder.newBuilder().sslContext(sslConfig.createSSLContext()).build();
		} else {
			ClientConfig config = new ClientConfig();
			client = ClientBuilder.newClient(config);
		}
		javax.ws.rs.client.WebTarget target = registerProviders(client).target(url);
		return target;
	}

	/**
	 * Hook for subclasses to register providers on the client before the target is created; the
	 * base version returns the client unchanged.
	 */
	protected Client registerProviders(Client client) {
		return client;
	}

	protected String convertToJson(Object value) {
		return jsonObjectMapper.convertToJson(value);
	}

	protected <T> T convertJsonToObject(String json, Class<T> typeClass) {
		return jsonObjectMapper.convertToObject(json, typeClass);
	}

	/**
	 * A null or empty path uses the base target as it is; default headers are added first, then
	 * the per-call ones.
	 */
	private Invocation.Builder buildRequestTarget(String path, Map<String, String> headers, MediaType... acceptedResponseTypes) {
		javax.ws.rs.client.WebTarget buildWebTarget = !StringUtils.isEmpty(path)
				? webTarget.path(path)
				: webTarget;
		Invocation.Builder pathBuilder = buildWebTarget.request(acceptedResponseTypes);
		pathBuilder = addHeaders(defaultHeaders, pathBuilder);
		pathBuilder = addHeaders(headers, pathBuilder);
		return pathBuilder;
	}

	protected Invocation.Builder addHeaders(Map<String, String> headers, Invocation.Builder pathBuilder) {
		Invocation.Builder returnPathBuilder = pathBuilder;
		// A null map adds nothing, which covers calls made before authenticate and the overloads
		// that pass null headers.
		if (headers == null) {
			return returnPathBuilder;
		}

		for (Map.Entry<String, String> entry : headers.entrySet()) {
			returnPathBuilder = pathBuilder.header(entry.getKey(), entry.getValue());
		}
		return returnPathBuilder;
	}

	/**
	 * Unlike the typed put and get, this lets the JAX-RS client read the response into
	 * responseType directly instead of going through JsonObjectMapper.
	 */
	protected <T> T post(String path, Map<String, String> headers, Object data, Class<T> responseType) {
		String jsonInput = convertToJson(data);
		return buildRequestTarget(path, headers).post(Entity.json(jsonInput), responseType);
	}

	protected Response post(String path, Map<String, String> headers, Object data) {
		String jsonInput = convertToJson(data);
		return buildRequestTarget(path, headers).post(Entity.json(jsonInput));
	}

	protected <T> T post(String path, Object data, Class<T> responseType) {
		return post(path, null, data, responseType);
	}

	protected <T> T post(Object data, Class<T> responseType) {
		return post(null, null, data, responseType);
	}

	protected Response post(Object data) {
		return post(null, null, data);
	}

	/**
	 * The request path becomes "path/id", or just the id when path is empty; for example, "orders"
	 * and "42" give "orders/42". The response body is read as text and then mapped to
	 * responseType.
	 */
	protected <T> T put(String path, Map<String, String> headers, String id, Object data, Class<T> responseType) {
		String jsonInput = convertToJson(data);
		StringBuilder pathBuilder = new StringBuilder();
		if (!StringUtils.isEmpty(path)) {
			pathBuilder.append(path);
			pathBuilder.append(PATH_SEPERATOR);
		}
		pathBuilder.append(id);

		String jsonOutput = buildRequestTarget(pathBuilder.toString(), headers).put(Entity.json(jsonInput), String.class);

		return convertJsonToObject(jsonOutput, responseType);
	}

	protected Response put(String path, Map<String, String> headers, String id, Object data) {
		String jsonInput = convertToJson(data);
		StringBuilder pathBuilder = new StringBuilder();
		if (!StringUtils.isEmpty(path)) {
			pathBuilder.append(path);
			pathBuilder.append(PATH_SEPERATOR);
		}
		pathBuilder.append(id);

		return buildRequestTarget(pathBuilder.toString(), headers).put(Entity.json(jsonInput));
	}

	protected <T> T put(String path, String id, Object data, Class<T> responseType) {
		return put(path, null, id, data, responseType);
	}

	protected <T> T put(String id, Object data, Class<T> responseType) {
		return put(null, null, id, data, responseType);
	}

	protected Response put(String id, Object data) {
		return put(null, null, id, data);
	}

	protected <T> T get(String path, Map<String, String> headers, String id, Class<T> responseType) {
		StringBuilder pathBuilder = new StringBuilder();
		if (!StringUtils.isEmpty(path)) {
			pathBuilder.append(path).append(PATH_SEPERATOR);
		}
		pathBuilder.append(id);
		String jsonOutput = buildRequestTarget(pathBuilder.toString(), headers).get(String.class);
		return convertJsonToObject(jsonOutput, responseType);
	}

	/**
	 * Returns the raw Response, leaving status and body handling to the caller.
	 */
	protected Response get(String path, Map<String, String> headers, String id) {
		StringBuilder pathBuilder = new StringBuilder();
		if (!StringUtils.isEmpty(path)) {
			pathBuilder.append(path).append(PATH_SEPERATOR);
		}
		pathBuilder.append(id);
		return buildRequestTarget(pathBuilder.toString(), headers).get();
	}

	protected <T> T get(String path, String id, Class<T> responseType) {
		return get(path, null, id, responseType);
	}

	protected <T> T get(String id, Class<T> responseType) {
		return get(null, null, id, responseType);
	}

	protected void delete(String path, Map<String, String> headers, String id) {
		StringBuilder pathBuilder = new StringBuilder();
		if (!StringUtils.isEmpty(path)) {
			pathBuilder.append(path).append(PATH_SEPERATOR);
		}
		pathBuilder.append(id);
		buildRequestTarget(pathBuilder.toString(), headers).delete();
	}

	protected void delete(String path, String id) {
		delete(path, null, id);
	}

	protected void delete(String id) {
		delete(null, null, id);
	}

	public void authenticate(String user, String password) {
		// The token is cleared first, so that if the login call throws, isAuthenticated reports
		// false rather than a stale token.
		authToken = null;
		LoginCommandWebTarget loginCommand = new LoginCommandWebTarget(rootServerUrl);
		authToken = loginCommand.post(user, password);
		// The header value is "AR-JWT " followed by the token; putting it into defaultHeaders
		// replaces any earlier Authorization value.
		String authTokenHeader = new StringBuilder().append(AR_JWT_TOKEN_PREFIX).append(authToken).toString();
		if (defaultHeaders == null) {
			defaultHeaders = new HashMap<String, String>();
		}
		defaultHeaders.put(AUTHORIZATION_HEADER, authTokenHeader);
	}

	public boolean isAuthenticated() {
		return !StringUtils.isEmpty(authToken);
	}

	public String getAuthToken() {
		return authToken;
	}

	/**
	 * Changes only the stored token that isAuthenticated and getAuthToken report; the
	 * Authorization header in defaultHeaders stays as authenticate set it.
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
}
