/*
 * Stand-in for the platform's UserService (see README, "The stand-in host"): the users this host knows, kept in
 * memory by login name. The sign-in stand-in checks passwords against them.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.user.domain.User;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInUserService {

    private final Map<String, User> usersByLoginName = new ConcurrentHashMap<>();

    public String createUser(User user) {
        usersByLoginName.put(user.getLoginName(), user);
        return user.getLoginName();
    }

    public User getUser(String loginName) {
        return loginName == null ? null : usersByLoginName.get(loginName);
    }
}
