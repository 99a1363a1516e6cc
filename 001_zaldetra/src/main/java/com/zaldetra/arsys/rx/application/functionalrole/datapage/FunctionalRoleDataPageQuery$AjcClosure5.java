/*
 * Lets DesignCallAspect advice continue a FunctionalRoleDataPageQuery execute call by running
 * execute_aroundBody4 with the saved query and join point.
 */
package com.zaldetra.arsys.rx.application.functionalrole.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FunctionalRoleDataPageQuery$AjcClosure5 extends AroundClosure {
    public FunctionalRoleDataPageQuery$AjcClosure5(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order matches the array filled in execute.
        return FunctionalRoleDataPageQuery.execute_aroundBody4((FunctionalRoleDataPageQuery) state[0],
                (JoinPoint) state[1]);
    }
}
