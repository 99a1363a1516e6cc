/*
 * Lets an aspect's proceed call run SmartReportingUrlResource.get_aroundBody4 using the arguments
 * saved when this closure was built.
 */
package com.zaldetra.arsys.rx.application.report;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmartReportingUrlResource$AjcClosure5 extends
		AroundClosure {

	public SmartReportingUrlResource$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// The passed args are ignored; the saved state must hold resource, UriInfo and JoinPoint
		// in that order, or a cast fails.
		return SmartReportingUrlResource.get_aroundBody4(
				(SmartReportingUrlResource) state[0], (UriInfo) state[1],
				(JoinPoint) state[2]);
	}
}
