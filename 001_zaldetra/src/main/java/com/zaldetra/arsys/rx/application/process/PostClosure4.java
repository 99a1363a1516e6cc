/*
 * Lets around advice resume a post call: the stored array holds the resource, async response, URI
 * info, process definition and join point, which run forwards to post_aroundBody6.
 */
package com.zaldetra.arsys.rx.application.process;

import com.zaldetra.arsys.rx.services.process.domain.ProcessDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostClosure4 extends AroundClosure {
    public PostClosure4(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Returns that method's result to the advice.
        return ProcessDefinitionResource.post_aroundBody6((ProcessDefinitionResource) state[0], (AsyncResponse) state[1], (UriInfo) state[2], (ProcessDefinition) state[3], (JoinPoint) state[4]);
    }
}
