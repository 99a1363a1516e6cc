/*
 * Fetches a group tree data page by passing this query's parameters to GroupService. Any failure
 * is reported, together with a join point for execute, through RestErrorAspect and then thrown
 * again. Unlike GroupDataPageQuery, this class sends the call through no access-control,
 * design-call or transaction aspect.
 */
package com.zaldetra.arsys.rx.application.group.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.group.GroupService;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupTreeDataPageQuery extends DataPageQuery {
    private static JoinPoint.StaticPart executeStaticPart;

    static {
        // This must run before any execute call, since makeJP reads executeStaticPart.
        initStaticParts();
    }

    /**
     * Constructor
     * 
     * @param dataPageQueryParameters
     */
    public GroupTreeDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
        super(dataPageQueryParameters);
    }

    /* (non-Javadoc)
     * @see com.zaldetra.arsys.rx.services.common.DataPageQuery#execute()
     */
    @Override
    public DataPage execute() {
        // The join point is made before the try, so the catch block can pass it to the error
        // advice.
        JoinPoint point = Factory.makeJP(executeStaticPart, this, this);
        try {
            final GroupService groupService = ServiceLocator.getGroupService();
            final DataPage dataPage = groupService.getGroupTreeDataPage(super.getDataPageQueryParameters());
            return dataPage;
        }
        catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point,e);
            // Java's precise rethrow lets this compile: the try body throws only unchecked
            // exceptions, so no throws clause is needed.
            throw e;
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GroupTreeDataPageQuery.java", GroupTreeDataPageQuery.class);
        // Describes execute of this class, which takes no parameters and returns DataPage, as a
        // method-execution join point.
        executeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.group.datapage.GroupTreeDataPageQuery", "", "", "",
                "com.zaldetra.arsys.rx.services.common.DataPage"), 32);
    }
}
