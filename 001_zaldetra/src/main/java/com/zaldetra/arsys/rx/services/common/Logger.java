/*
 * Declares a logging contract. It has a check per level, and a message method per level both with
 * and without a Throwable. createLogger and removeLogger take a type string, and createLogger also
 * takes a bundle name and a numeric level.
 */
package com.zaldetra.arsys.rx.services.common;

public interface Logger {
	boolean isDebugEnabled();

	boolean isWarnEnabled();

	boolean isInfoEnabled();

	boolean isTraceEnabled();

	boolean isErrorEnabled();

	void trace(String message);

	void error(String message);

	void warn(String message);

	void info(String message);

	void debug(String message);

	void createLogger(String type, String bundleSymbolicName, int logLevel);

	void removeLogger(String type);

	void trace(String operation, Throwable t);

	void error(String string, Throwable t);

	void debug(String string, Throwable t);

	void info(String string, Throwable t);

	void warn(String string, Throwable t);

}
