/*
 * Lets DesignCallAspect continue the execute chain: run ignores its arguments and calls
 * FieldTypeDataPageQuery.executeWithAccessControl with the query from state[0] and the join point
 * from state[1].
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FieldTypeDataPageQuery$ExecuteWithAccessControlClosure extends AroundClosure
{
    public FieldTypeDataPageQuery$ExecuteWithAccessControlClosure(Object[] arguments)
    {
        super(arguments);
    }
    public Object run(Object[] arguments)
    {
        Object[] state = this.state;
        return FieldTypeDataPageQuery.executeWithAccessControl((FieldTypeDataPageQuery)state[0], (JoinPoint)state[1]);
    }
}
