/*
 * Lets DesignCallAspect continue the execute chain: run ignores its arguments and calls
 * RecordDefinitionDataPageQuery.executeWithAccessControl with the query from state[0] and the join
 * point from state[1].
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordDefinitionDataPageQuery$ExecuteWithAccessControlClosure extends AroundClosure
{
    public RecordDefinitionDataPageQuery$ExecuteWithAccessControlClosure(Object[] arguments)
    {
        super(arguments);
    }
    public Object run(Object[] arguments)
    {
        Object[] state = this.state;
        return RecordDefinitionDataPageQuery.executeWithAccessControl((RecordDefinitionDataPageQuery)state[0], (JoinPoint)state[1]);
    }
}
