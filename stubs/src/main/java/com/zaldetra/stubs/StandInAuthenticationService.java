/*
 * Stand-in for the platform's AuthenticationService, a sign-in service (see README, "The stand-in host"): it
 * accepts the users of the stand-in user service with their password and hands out a fresh random token;
 * logout forgets the token of the current request. A signed-in request that impersonates a user (header
 * impersonated-user-id) acts as that user. It keeps the time of each sign-in (for licence usage).
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.user.domain.User;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInAuthenticationService {

    private final StandInUserService userService;

    private final Map<String, String> loginNamesByToken = new ConcurrentHashMap<>();

    private final List<Instant> signIns = new CopyOnWriteArrayList<>();

    public StandInAuthenticationService(StandInUserService userService) {
        this.userService = userService;
    }

    public String login(String username, String password, String authString, String impersonatedUser, String locale) {
        User user = userService.find(username);
        if (user == null || password == null || !password.equals(user.getPassword())) {
            throw new Refusal(401, "Authentication failed for user " + username + ".");
        }
        String token = UUID.randomUUID().toString();
        loginNamesByToken.put(token, user.getLoginName());
        signIns.add(Instant.now());
        return token;
    }

    /** The login name of the user signed in with the current request's token (or the one it impersonates), or null. */
    String currentLoginName() {
        String token = RequestContextFilter.currentToken();
        String loginName = token == null ? null : loginNamesByToken.get(token);
        return loginName == null || RequestContextFilter.currentImpersonatedUser() == null ? loginName
                : RequestContextFilter.currentImpersonatedUser();
    }

    List<Instant> getSignIns() {
        return signIns;
    }

    public void logout() {
        String token = RequestContextFilter.currentToken();
        if (token != null) {
            loginNamesByToken.remove(token);
        }
    }
}
