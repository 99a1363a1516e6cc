/*
 * Holds the result of an authentication: a flags array, a cache id, and an authenticated state
 * derived from the flags.
 */
package com.zaldetra.arsys.rx.services.auth;

public class AuthenticationResult
{

    private boolean isAuthenticated;

    private boolean[] flags;

    private int cacheID;

    public AuthenticationResult()
    {
        super();
        flags = new boolean[0];
    }

    public boolean[] getFlags()
    {
        return flags;
    }

    public void setFlags(boolean[] flags)
    {
        this.flags = flags;
    }

    public int getCacheID()
    {
        return cacheID;
    }

    public void setCacheID(int cacheID)
    {
        this.cacheID = cacheID;
    }

    /**
     * Returns true once flags holds at least one element and latches that value. An empty or null
     * array returns the stored value, which starts false and is never set back to false.
     */
    public boolean isAuthenticated()
    {
        if (flags != null && flags.length > 0)
        {
            isAuthenticated = true;
        }
        return isAuthenticated;
    }
}
