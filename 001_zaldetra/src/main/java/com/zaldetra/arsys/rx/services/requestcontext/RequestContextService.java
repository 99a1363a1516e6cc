/*
 * Declares two calls that add numbered warning or info messages, each with an extra appender text.
 */
package com.zaldetra.arsys.rx.services.requestcontext;

public interface RequestContextService {

	void addWarningMessage(int messageNumber, String messageText, String appenderText);

	void addInfoMessage(int messageNumber, String messageText, String appenderText);
	
}
