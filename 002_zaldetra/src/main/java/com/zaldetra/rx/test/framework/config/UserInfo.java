/*
 * Holds a user name, password, auth value and locale for test setup, filled by one of four
 * constructors. They read unsuffixed property keys, read keys with a dot and a suffix appended,
 * take an explicit name and password, or leave every field unset. Fields read from properties stay
 * null wherever a key is missing, and setters can change any field afterwards.
 */
package com.zaldetra.rx.test.framework.config;

import java.util.Properties;

/**
 * The user information contains the user name, password, authentication and locale for the test case setup.
 * It is built from the configuration properties.
 * 
 *  
 */
public class UserInfo {
    protected String username;
    protected String password;
    protected String auth;
    protected String locale;   
        
    public UserInfo(Properties props) {
        username = props.getProperty("username");
        password = props.getProperty("password");  
        auth = props.getProperty("auth");
        locale = props.getProperty("locale");               
    }    
    
    public UserInfo(String name, String pswd) {
        username = name;
        password = pswd;
        // Here auth and locale become empty strings rather than the null that missing keys give in
        // the property-based constructors.
        auth = "";
        locale = "";               
    }  
    
    public UserInfo(Properties props, String suffix) {
        super();
        // A null or empty suffix skips all reads and leaves every field null; suffix "report"
        // reads keys such as username.report.
        if(suffix != null && !suffix.isEmpty()) {
	        username = props.getProperty("username." + suffix);
	        password = props.getProperty("password." + suffix);  
	        auth = props.getProperty("auth." + suffix);
	        locale = props.getProperty("locale." + suffix);     
        }
    }
    
    public UserInfo() {
    }
    	
    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        username = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String value) {
        auth = value;
    }  
    
    public String getLocale() {
        return locale;
    }

    public void setLocale(String value) {
        locale = value;
    }
}
