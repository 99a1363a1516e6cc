package com.zaldetra.arsys.rx.services.common.aspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.DeclarePrecedence;

@Aspect
// Orders the aspects from the outermost (DesignCallAspect) to the innermost (FeatureAspect).
@DeclarePrecedence ("*..DesignCallAspect, *..ApiTracerAspect, *..AccessControlAspect, *..TransactionMangerAspect, *..ServiceTracerAspect, *..FeatureAspect")
public class AspectPrecedence {

}
