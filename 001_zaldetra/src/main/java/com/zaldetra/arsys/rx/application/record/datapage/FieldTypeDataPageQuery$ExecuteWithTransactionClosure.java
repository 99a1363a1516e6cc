/*
 * Lets AccessControlAspect continue the execute chain: run ignores its arguments and calls
 * FieldTypeDataPageQuery.executeWithTransaction with the query from state[0] and the join point
 * from state[1].
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FieldTypeDataPageQuery$ExecuteWithTransactionClosure extends AroundClosure
{
    public FieldTypeDataPageQuery$ExecuteWithTransactionClosure(Object[] arguments)
    {
        super(arguments);
    }
    public Object run(Object[] arguments)
    {
        Object[] state = this.state;
        return FieldTypeDataPageQuery.executeWithTransaction((FieldTypeDataPageQuery)state[0], (JoinPoint)state[1]);
    }
}
