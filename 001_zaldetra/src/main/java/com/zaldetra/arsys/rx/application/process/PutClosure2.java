package com.zaldetra.arsys.rx.application.process;

import com.zaldetra.arsys.rx.services.process.domain.ProcessDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.HttpHeaders;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets around advice resume a put call: the stored array supplies resource, async response, string
 * argument, process definition, HTTP headers and join point to put_aroundBody10.
 */
public class PutClosure2 extends AroundClosure {
    public PutClosure2(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ProcessDefinitionResource.put_aroundBody10((ProcessDefinitionResource) state[0], (AsyncResponse) state[1], (String) state[2], (ProcessDefinition) state[3], (HttpHeaders) state[4], (JoinPoint) state[5]);
        // Always returns null, so proceeding yields nothing for a put.
        return null;
    }
}
