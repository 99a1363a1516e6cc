package com.zaldetra.arsys.rx.services.email;

import com.zaldetra.arsys.rx.services.email.domain.Email;

public interface EmailService {

	/**
	 * Send an email defined by the {@link Email} object.
	 *  
	 * @param email Email to send
	 */
	public void sendEmail(Email email);
	
	/**
	 * Retrieve the mailbox GUID for the given named mailbox 
	 * @param mailboxName The name of the mailbox (defined in e-mail config)
	 * @return The mailbox GUID
	 */
	public String getConfiguredMailboxGuid(String mailboxName);
}
