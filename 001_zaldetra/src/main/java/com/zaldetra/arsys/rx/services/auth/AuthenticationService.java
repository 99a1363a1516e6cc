/*
 * Declares session operations: logging in with credentials and locale, logging out, setting a
 * request time zone, and refreshing a user's token.
 */
package com.zaldetra.arsys.rx.services.auth;

import java.util.Date;

public interface AuthenticationService
{

    String login(String username, String password, String authString, String impersonatedUser, String locale);

    void logout();

    @Deprecated
    void initRequestContext(String timeZone);

    String refreshToken(String username, Date sessionExpiryTime);

}
