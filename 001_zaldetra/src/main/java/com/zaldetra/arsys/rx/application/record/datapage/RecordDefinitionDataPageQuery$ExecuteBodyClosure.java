/*
 * Lets an aspect run the core query logic: run ignores its arguments and calls
 * RecordDefinitionDataPageQuery.executeBody with the query from state[0] and the join point from
 * state[1].
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordDefinitionDataPageQuery$ExecuteBodyClosure extends AroundClosure
{
    public RecordDefinitionDataPageQuery$ExecuteBodyClosure(Object[] arguments)
    {
        super(arguments);
    }
    public Object run(Object[] arguments)
    {
        Object[] state = this.state;
        return RecordDefinitionDataPageQuery.executeBody((RecordDefinitionDataPageQuery)state[0], (JoinPoint)state[1]);
    }
}
