package com.zaldetra.arsys.rx.services.auth;

import java.util.Date;

public interface AuthenticationService
{

    String login(String username, String password, String locale, String authString, String timeZone);

    void logout();

    @Deprecated
    void initRequestContext(String timeZone);

    String refreshToken(String username, Date sessionExpiryTime);

}
