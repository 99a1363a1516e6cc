/*
 * Holds connection settings for one test server, read from Properties either under plain keys or
 * under keys ending in a dot and a suffix. Numeric values are parsed eagerly, so a non-numeric
 * port or option throws NumberFormatException from the constructor. The getters for the port,
 * overlay option and protocol fill in defaults when the stored value is null. This covers objects
 * built with an empty suffix or given null through a setter.
 */
package com.zaldetra.rx.test.framework.config;

import java.util.Properties;

/**
 * The server information contains the server name, database admin information, ports and protocol.
 * It is built from the configuration properties.
 *  
 */
public class ServerInfo{
        protected String name;                
        protected int tcp;
        protected int rpc;
        protected String dbadmin;
        protected String dbpassword;
        /**
         * Boxed so it can stay null when built with an empty suffix; getJettyPort then supplies
         * 8008.
         */
        protected Integer jettyPort;
        /**
         * Null means no overlayOption key was set. getOverlayOption reports that as 0, so it
         * cannot be told apart from an explicit 0.
         */
        protected Integer overlayOption;
        protected String httpProtocol;
 
        public ServerInfo(Properties props) {
            name = props.getProperty("name"); 
            dbadmin = props.getProperty("dbadmin");
            dbpassword = props.getProperty("dbpassword");      
            jettyPort = 
                    props.getProperty("jettyPort", "").isEmpty() ? 8008 :
                        Integer.parseInt(props.getProperty("jettyPort"));
            overlayOption =
                    props.getProperty("overlayOption", "").isEmpty() ? null :
                        Integer.valueOf(Integer.parseInt(props.getProperty("overlayOption")));
            tcp = props.getProperty("tcp", "").isEmpty()? 0 : Integer.parseInt(props.getProperty("tcp"));    
            rpc = props.getProperty("rpc", "").isEmpty()? 0 : Integer.parseInt(props.getProperty("rpc"));    
            // A protocol key that is absent or empty falls back to "http".
            httpProtocol = 
                    (props.getProperty("protocol") != null && !props.getProperty("protocol").isEmpty()) ? 
                            props.getProperty("protocol") : "http";
            
        }
        
        /**
         * Reads keys formed as the base name, a dot, then the suffix; for example, suffix "2"
         * reads name.2 and jettyPort.2. A null or empty suffix leaves name, jettyPort,
         * overlayOption and httpProtocol null and tcp and rpc at 0. A null name is what ConfigInfo
         * uses to end its server scan.
         */
        public ServerInfo(Properties props, String suffix){  
            super();
            if(suffix != null && !suffix.isEmpty()) {
	            name = props.getProperty("name." + suffix); 
	            dbadmin = props.getProperty("dbadmin." + suffix);
	            dbpassword = props.getProperty("dbpassword." + suffix);      
	            // Defaults match the unsuffixed constructor: 8008 for the port, a null overlay
	            // option, 0 for tcp and rpc, and "http" for the protocol.
	            jettyPort = 
	                    (props.getProperty("jettyPort." + suffix) != null && 
	                    !props.getProperty("jettyPort." + suffix).isEmpty()) ?
	                    Integer.parseInt(props.getProperty("jettyPort." + suffix)) : 8008;
	            overlayOption =
	                    (props.getProperty("overlayOption." + suffix) != null &&
	                    !props.getProperty("overlayOption." + suffix).isEmpty()) ?
	                    Integer.valueOf(Integer.parseInt(props.getProperty("overlayOption." + suffix))) : null;
	            tcp = 
	                    (props.getProperty("tcp." + suffix) != null &&
	                    !props.getProperty("tcp." + suffix).isEmpty()) ? 
	                    Integer.parseInt(props.getProperty("tcp." + suffix)) : 0;
	            rpc = 
	                    (props.getProperty("rpc." + suffix) != null && 
	                    !props.getProperty("rpc." + suffix).isEmpty())? 
	                            Integer.parseInt(props.getProperty("rpc." + suffix)) : 0;  
	            httpProtocol = 
	                    (props.getProperty("protocol." + suffix) != null && 
	                    !props.getProperty("protocol." + suffix).isEmpty()) ? 
	                            props.getProperty("protocol." + suffix) : "http";
            }
        }
          
        public String getName() {
            return name;
        }
        public void setName(String value) {
            name = value;
        }

        public int getTcp() {
            return tcp;
        }
        public void setTcp(int value) {
            tcp = value;
        }

        public int getRpc() {
            return rpc;
        }
        public void setRpc(int value) {
            rpc = value;
        }
        
        public String getDbadmin() {
            return dbadmin;
        }

        public void setDbadmin(String value) {
            dbadmin = value;
        }

        public String getDbpassword() {
            return dbpassword;
        }

        public void setDbpassword(String value) {
            dbpassword = value;
        }  
        
        public int getJettyPort() {
            // Unboxes the stored port, substituting 8008 when it is null, for example after
            // setJettyPort(null).
            if(jettyPort == null) return 8008;
            return jettyPort;
        }
        public void setJettyPort(Integer value) {
        	jettyPort = value;
        }
        public int getOverlayOption(){
            if(overlayOption == null) return 0;
            return overlayOption;
        }
        public void setOverlayOption(Integer value) {
        	overlayOption = value;
        }
        public String getHTTPProtocol() {
            if(httpProtocol == null) return "http";
            return httpProtocol;
        }
        public void setHTTPProtocol(String value) {
        	httpProtocol = value;
        }
 }
