/*
 * Lets an aspect run the core query logic: run ignores its arguments and calls
 * FieldTypeDataPageQuery.executeBody with the query in state[0] and the join point in state[1].
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FieldTypeDataPageQuery$ExecuteBodyClosure extends AroundClosure
{
    public FieldTypeDataPageQuery$ExecuteBodyClosure(Object[] arguments)
    {
        super(arguments);
    }
    public Object run(Object[] arguments)
    {
        Object[] state = this.state;
        return FieldTypeDataPageQuery.executeBody((FieldTypeDataPageQuery)state[0], (JoinPoint)state[1]);
    }
}
