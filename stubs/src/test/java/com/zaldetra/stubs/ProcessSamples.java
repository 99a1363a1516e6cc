package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.expectThrows;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.record.datapage.RecordInstanceDataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.process.ProcessService;
import com.zaldetra.arsys.rx.services.process.domain.AutomaticCorrelation;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstanceStatus;
import com.zaldetra.rx.test.framework.BaseTest;
import com.zaldetra.rx.test.framework.util.ProcessInfo;
import com.zaldetra.rx.test.framework.util.ProcessStatus;
import com.zaldetra.stubs.FrameworkSamples.Steps;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.testng.annotations.Test;

/** A test class as a test author writes it with the framework; ProcessTest runs it through TestNG. */
final class ProcessSamples {

    static final String BUNDLE = "com.acme";

    static final String COVERED = "com.acme:Cover";

    static final String HALF = "com.acme:Half";

    private ProcessSamples() {
    }

    /** Starts three instances as another bundle would, and reads them through adminServer and processHelper. */
    public static class Covered extends BaseTest<Steps, Steps, Steps> {

        @Test
        public void readsProcessesAndTheirInstances() throws Exception {
            ProcessService processes = ServiceLocator.getProcessService();
            ProcessInstance half = adminServer.getProcessInstance(BUNDLE, HALF,
                    processes.startProcessInstanceWithParameterNameValues(HALF, Map.of()));
            assertEquals(processHelper.getProcessPauseActivityName(half), "Review"); // after a start event and a service task
            String done = processes.startProcessInstanceWithParameterNameValues(COVERED, Map.of("ticket", "C1"));
            Thread.sleep(5);
            String open = processes.startProcessInstanceWithParameterNameValues(COVERED, Map.of("ticket", "C2"));
            processes.signalProcessInstanceWithParameterNameValues(new AutomaticCorrelation(done), Map.of());
            assertEquals(processHelper.getProcessPauseActivityName(adminServer.getProcessInstance(BUNDLE, COVERED, done)),
                    "Review"); // the signal closed Inner and the sub-process
            processes.signalProcessInstanceWithParameterNameValues(new AutomaticCorrelation(done), Map.of());

            ProcessInfo info = adminServer.getProcess(COVERED);
            assertEquals(info.getGuid(), adminServer.getProcessJSON(COVERED).getString("guid"));
            assertEquals(info.getElements().size(), 4); // with the task inside the sub-process
            assertEquals(adminServer.getListProcess(BUNDLE).size(), 3);
            assertEquals(adminServer.getListProcessJSON(BUNDLE).length(), 3);

            ProcessInstance waiting = adminServer.getProcessInstance(BUNDLE, COVERED, open);
            assertEquals(processHelper.getProcessPauseActivityName(waiting), "Inner");
            assertEquals(adminServer.getLatestProcessInstanceId(BUNDLE, "C2", COVERED, ProcessStatus.ACTIVE, COVERED), open);
            assertEquals(adminServer.getLatestProcessStartTime(BUNDLE), waiting.getStartTime());
            List<ProcessInstance> completed = adminServer.getListProcessInstance(BUNDLE, COVERED, ProcessStatus.COMPLETED, null);
            assertEquals(completed.size(), 1);
            assertEquals(completed.get(0).getInstanceId(), done);
            assertEquals(adminServer.getListProcessStatuses(BUNDLE, null, null, null, null, ProcessStatus.ACTIVE).length(), 2);
            JSONArray second = adminServer.getListProcessStatuses(BUNDLE, null, null, "C2", COVERED, null);
            assertEquals(second.length() + " " + second.getJSONObject(0).getString("instanceId"), "1 " + open);
            assertEquals(adminServer.getListProcessStatuses(BUNDLE, COVERED, null, null, null, null, null),
                    List.of(ProcessInstanceStatus.COMPLETED, ProcessInstanceStatus.ACTIVE));

            expectThrows(RxServicesException.class, () -> adminServer.getLatestProcessInstanceId(BUNDLE, null, null,
                    ProcessStatus.ACTIVE, COVERED, info.getGuid())); // refused; then what it sends, behind the licence check
            for (String[] ended : new String[][] { { "=", open }, { "!=", done } }) { // ACTIVE, COMPLETED
                Map<String, List<String>> history = Map.of("dataPageType", List.of(RecordInstanceDataPageQuery.class.getName()),
                        "recorddefinition", List.of("ACT_HI_PROCINST"), "pageSize", List.of("1"), "startIndex", List.of("0"),
                        "sortBy", List.of("-1"), "56313", List.of(info.getGuid()), "propertySelection",
                        List.of("56346,56347,56311"), "queryExpression", List.of("(('56346'!=$NULL$ AND '56347'" + ended[0] + "$NULL$))"));
                DataPage latest = (DataPage) Bodies.run(RecordInstanceDataPageQuery.class, "executeBody",
                        new RecordInstanceDataPageQuery(new DataPageQueryParameters(history)), null);
                assertEquals(((Map<?, ?>) latest.getData().get(0)).get("56311"), ended[1]);
            }

            processes.signalProcessInstanceWithParameterNameValues(new AutomaticCorrelation(open), Map.of());
            processes.signalProcessInstanceWithParameterNameValues(new AutomaticCorrelation(open), Map.of());
            assertEquals(adminServer.getLatestProcessCompleteTime(BUNDLE),
                    adminServer.getProcessInstance(BUNDLE, COVERED, open).getEndTime());
        }
    }
}
