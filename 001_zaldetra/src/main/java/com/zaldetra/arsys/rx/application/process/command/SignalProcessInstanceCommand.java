/*
 * Sends a signal to a process instance, chosen by a correlation, with named input values, through
 * the process service. The multipart variant first adds form attachments to those values, then
 * calls the plain variant. Both are declared as read-write transactions rolled back on any
 * exception and need a valid user.
 */
package com.zaldetra.arsys.rx.application.process.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.process.ProcessService;
import com.zaldetra.arsys.rx.services.process.domain.Correlation;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotNull;
import javax.ws.rs.core.UriInfo;

import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.springframework.transaction.annotation.Isolation;

public class SignalProcessInstanceCommand extends ProcessInstanceCommand
{
	/**
	 * Must be non-null under bean validation, since it picks the process instance that gets the
	 * signal.
	 */
	@NotNull
	private Correlation processCorrelation;
	private Map<String, Object> signalInputValues;

	public void setProcessCorrelation(final Correlation processCorrelation)
	{
		this.processCorrelation = processCorrelation;
	}

	public Correlation getProcessCorrelation()
	{
		return this.processCorrelation;
	}

	public Map<String, Object> getSignalInputValues()
	{
		return this.signalInputValues;
	}

	public void setSignalInputValues(final Map<String, Object> signalInputValues)
	{
		this.signalInputValues = signalInputValues;
	}

	@RxInstanceTransactional(readOnly = false, isolation = Isolation.DEFAULT, rollbackFor = Exception.class)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
	@Override
	public URI execute(UriInfo uriInfo)
	{

		final ProcessService processService = ServiceLocator.getProcessService();
		processService.signalProcessInstanceWithParameterNameValues(this.processCorrelation, this.signalInputValues);

		// No location is produced for a signal, so callers always receive null.
		return null;
	}

	@RxInstanceTransactional(readOnly = false, isolation = Isolation.DEFAULT, rollbackFor = Exception.class)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
	@Override
	public URI execute(UriInfo uriInfo, FormDataMultiPart formDataMultiPart)
	{
		URI uri = null;

		// The map is created when absent so attachments have somewhere to go, and it stays on the
		// command for the signal call.
		if (this.signalInputValues == null)
		{
			this.signalInputValues = new HashMap<String, Object>();
		}

		addAttachmentsInInputValues(formDataMultiPart, this.signalInputValues);

		// Delegates so both variants send the signal the same way.
		uri = execute(uriInfo);

		return uri;
	}
}
