/*
 * Part of the stand-in for the platform server (see README, "The stand-in host"): a request the stand-in host
 * refuses (no licence, failed sign-in), with the HTTP status the client receives.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.RxException;

class Refusal extends RxException {

    private static final long serialVersionUID = 1L;

    private final int status;

    Refusal(int status, String message) {
        super(message);
        this.status = status;
    }

    int getStatus() {
        return status;
    }
}
