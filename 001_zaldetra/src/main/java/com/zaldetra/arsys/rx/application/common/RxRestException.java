/*
 * Carries the failing endpoint's RxRestError and bundle name alongside the cause. The constructors
 * differ in how request messages reach RxException: copied from an RxException cause, taken from
 * an RxConstraintViolationException, or replaced by an explicit message.
 */
package com.zaldetra.arsys.rx.application.common;

import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.RequestMessage;
import com.zaldetra.arsys.rx.services.RxException;

import java.util.Collection;
import java.util.Collections;

public class RxRestException extends RxException {

    private static final long serialVersionUID = -4324493580944440764L;

	private RxRestError restError;
	
	private String bundleId;
	
    public RxRestException(RxRestError restError, String bundleId, final RxException cause) {
		super(cause.getRequestMessages(), cause);
		this.restError = restError;
		this.bundleId = bundleId;
	}

    public RxRestException(RxRestError restError, String bundleId, Throwable cause){
		super(retrieveRequestMessages(cause), cause);
		this.restError = restError;
		this.bundleId = bundleId;
    }

    /**
     * Message form, used by RestErrorAspect for an RxException that has no request messages.
     */
    public RxRestException(RxRestError restError, String bundleId, Throwable cause, String message){
		super(message, cause);
		this.restError = restError;
		this.bundleId = bundleId;
    }

	public RxRestError getRestError() {
		return restError;
	}

	public void setRestError(RxRestError restError) {
		this.restError = restError;
	}

	public String getBundleId() {
		return bundleId;
	}

	public void setBundleId(String bundleId) {
		this.bundleId = bundleId;
	}
	
	/**
	 * Uses isAssignableFrom, so subclasses of RxConstraintViolationException also supply their
	 * messages; any other Throwable yields an immutable empty set, and a null throwable fails here
	 * with NullPointerException.
	 */
	private static Collection<RequestMessage> retrieveRequestMessages(Throwable throwable){
		if(RxConstraintViolationException.class.isAssignableFrom(throwable.getClass())){
			return ((RxConstraintViolationException)throwable).getRequestMessages();
		} else {
			return Collections.emptySet();
		}
	}
}
