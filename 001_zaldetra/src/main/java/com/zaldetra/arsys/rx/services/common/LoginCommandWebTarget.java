/*
 * Posts a login command to the server and keeps the string it returns as the auth token. Each
 * shorter post overload passes nulls to the four-argument form. That form builds a map with the
 * resource type, username and password, adds authString and impersonatedUser only when they are
 * non-empty, and sends the map through the inherited postCommand, returning its String result.
 * authenticate stores that result with setAuthToken.
 */
package com.zaldetra.arsys.rx.services.common;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LoginCommandWebTarget extends CommandWebTarget {

	private static final String LOGIN_COMMAND_RESOURCE_TYPE = "com.zaldetra.arsys.rx.application.user.command.LoginCommand";

	private static final String USERNAME_PROPERTY = "username";
	private static final String PASSWORD_PROPERTY = "password";
	private static final String AUTH_STRING_PROPERTY = "authString";
	private static final String IMPERSONATED_USER_PROPERTY = "impersonatedUser";

	public LoginCommandWebTarget(String rootServerUrl) {
		super(rootServerUrl, LOGIN_COMMAND_RESOURCE_TYPE);
	}

	public String post(String user, String password) {
		return post(user, password, null, null);
	}

	public String post(String user, String password, String authString) {
		return post(user, password, authString, null);
	}

	public String post(String user, String password, String authString, String impersonatedUser) {
		Map<String, Object> data = buildLoginCommandJson(user, password, authString, impersonatedUser);

		return super.postCommand(data, String.class);
	}

	private Map<String, Object> buildLoginCommandJson(String user, String password, String authString, String impersonatedUser) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("resourceType", LOGIN_COMMAND_RESOURCE_TYPE);
		data.put(USERNAME_PROPERTY, user);
		data.put(PASSWORD_PROPERTY, password);
		// StringUtils.isEmpty treats null and "" alike. For example, post("u", "p", null, "")
		// sends only resourceType, username and password.
		if (!StringUtils.isEmpty(authString)) {
			data.put(AUTH_STRING_PROPERTY, authString);
		}
		if (!StringUtils.isEmpty(impersonatedUser)) {
			data.put(IMPERSONATED_USER_PROPERTY, impersonatedUser);
		}
		return data;

	}

	@Override
	public void authenticate(String user, String password) {
		this.setAuthToken(post(user, password));
	}
}
