/*
 * Abstract JGiven/TestNG scenario base that opens a REST session to the first configured test
 * server before a test class runs and, after the class, measures which process activities the run
 * executed and writes that coverage to disk. beforeClass fills the start time, the admin server
 * connection and a ProcessHelper; afterClass reads all three, and the server and helper are also
 * handed to JGiven stages by field name. afterClass walks the configured bundles, matches the
 * process instances the server reports for the test start time to their definitions, and writes a
 * coverage JSON file, a process-definition JSON file and a CSV summary per test class.
 * processCoverageReport then embeds both JSON strings in a static HTML page whose Angular script
 * draws each process, marking executed activities and flows green and missed ones red. Per-method
 * hooks reset the message list and description and log where each test method starts and ends.
 */
package com.zaldetra.rx.test.framework;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.zaldetra.rx.test.framework.config.ServerInfo;
import com.zaldetra.rx.test.framework.config.UserInfo;
import com.zaldetra.rx.test.framework.connection.TestServer;
import com.zaldetra.rx.test.framework.listener.RuntimeDescription;
import com.zaldetra.rx.test.framework.listener.TestLogger;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;
import com.zaldetra.rx.test.framework.util.ProcessCoverage;
import com.zaldetra.rx.test.framework.util.ProcessHelper;
import com.zaldetra.rx.test.framework.util.ProcessInfo;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tngtech.jgiven.annotation.ProvidedScenarioState;
import com.tngtech.jgiven.annotation.ScenarioState;
import com.tngtech.jgiven.testng.ScenarioTest;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.testng.Assert;
import org.testng.ITestResult;
import org.testng.annotations.AfterClass;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;

/**
 * The Class BaseTest.
 */
public abstract class BaseTest <Given, WHEN, THEN> extends ScenarioTest <Given, WHEN, THEN> implements RuntimeDescription, TestLogger {

	/** The messages. */
    private List <String> messages = new ArrayList <String> ();
    
    /** The test start time. */
    Date testStartTime;
	/**
	 * Per-method description returned by getTestDescription; clearTestDescription sets it back to
	 * null before every test method, so a value set in one method never leaks into the next.
	 */
	protected String testDescription = null;
	
	/** The server. */
	@ProvidedScenarioState(resolution = ScenarioState.Resolution.NAME)
	protected TestServer adminServer = null;
	
	/** The Process Helper. */
	@ProvidedScenarioState(resolution = ScenarioState.Resolution.NAME)
	protected ProcessHelper processHelper;

	/**
	 * Handles the start of a test class run by ensuring test servers are present
	 * in the test config and establishing the server connection.
	 */
	 @BeforeClass(alwaysRun = true)
	public final void beforeClass() {
		// Logging is initialised first because every later step in this method, and the per-method
		// hooks, write through AutoLog.getLogger().
		AutoLog.init(this.getClass(), this);
		AutoLog.getLogger().info("Starting BeforeClass configuration method.");
		//get the begin tester time.
		this.testStartTime = new Date();
		// Both checks fail the class setup with an assertion before any connection is tried: a
		// null server list fails the first, an empty list fails the second, so get(0) below always
		// has an element.
		Assert.assertNotNull(AutoConfig.getTestServers(),
				"Validation of run.config - test servers was null");
		Assert.assertTrue(AutoConfig.getTestServers().size() >= 1,
				"Validation of run.config - missing a test server");
		AutoLog.getLogger().info("Connecting to primary server.");
		// The run-wide user from the run config is used for the connection, and only the first
		// listed server is contacted; any further servers in the list are ignored here.
		UserInfo connectUser = AutoConfig.getRunConfig().getUserInfo();
		ServerInfo primaryInfo = (ServerInfo) AutoConfig.getTestServers().get(0);
		try {
			// connectToRESTServer builds the TestServer and login() opens the session; if either
			// throws, the catch below turns it into a test failure.
			this.adminServer = AutoConfig.connectToRESTServer(connectUser,
					primaryInfo);
			this.adminServer.login();
			if(AutoConfig.getRunConfig().isImportTestData()){
			}
		} catch (Exception e) {
			// Assert.fail throws an AssertionError carrying the original exception, so setup stops
			// here and the process cache is not built when the connection or login fails.
			Assert.fail("Could not connect to primary server.", e);
		}
		AutoLog.getLogger().info("Starting build Process cache in BeforeClass configuration method.");
		// The helper is built only when no JGiven stage or earlier run has supplied one, so an
		// existing ProcessHelper is reused as it stands.
		if (processHelper == null){
			try {
				//Use the server's current scope when one is set
				if (this.adminServer.getCurrentScope() != null && !(this.adminServer.getCurrentScope().equals("")) ){
					// A non-null, non-empty current scope on the server is passed to the helper;
					// both null and "" fall through to the branch that passes null instead.
					processHelper = new ProcessHelper(this.adminServer, this.adminServer.getCurrentScope());				
				}else{
					processHelper = new ProcessHelper(this.adminServer, null);
				}
			}
			catch (RxException e) {
				// A failure to load the process cache is logged and printed but not rethrown, so
				// the class still runs and processHelper stays null in that case.
				AutoLog.getLogger().error("Failed to load process cache." + e.getMessage());
				e.printStackTrace();
			}catch (JSONException e) {
				AutoLog.getLogger().error("Failed to load process cache." + e.getMessage());
				e.printStackTrace();
			}
		}
		AutoLog.getLogger().info("Ending build Process cache in BeforeClass configuration method.");
		AutoLog.getLogger().info("Ending BeforeClass configuration method.");
	}
	 
	/**
	 * Clear test description.
	 */
	@BeforeMethod(alwaysRun = true)
	public void clearTestDescription() {
		// Runs before each test method so that getTestDescription reports only a description set
		// during the current method.
		this.testDescription = null;
	}

	/**
	 * Log start method.
	 *
	 * @param testMethod the test method
	 */
	@BeforeMethod(alwaysRun = true)
	public void logStartMethod(Method testMethod) {
		// The message list is emptied at the start of every test method, so getMessages only ever
		// holds what addMessage received during the current method.
		this.messages.clear();
		AutoLog.getLogger().info("Starting test method " + testMethod.getName());
	}

	/**
	 * After method.
	 *
	 * @param result the result
	 */
	@AfterMethod(alwaysRun = true)
	public void afterMethod(ITestResult result) {
		// Logs the method name from the TestNG result; alwaysRun makes this fire even when the
		// method failed or was skipped.
		AutoLog.getLogger().info(
				"Ended test method " + result.getMethod().getMethodName());
	}
		
	/**
	 * Gets the test description.
	 *
	 * @return the test description
	 */
	public String getTestDescription() {
		// Returns null until a subclass or stage assigns testDescription during the current
		// method.
		return this.testDescription;
	}

	/**
	 * Gets the log dir.
	 *
	 * @return the log dir
	 */
	protected String getLogDir() {
		// Directory that afterClass and processCoverageReport use as the parent for every coverage
		// file and the report folder.
		return AutoLog.getLogDirectory();
	}

	/**
	 * Gets the messages.
	 *
	 * @return the messages
	 */
	public List<String> getMessages() {
		// Returns the list object itself, so callers see later additions and a clear at the next
		// method start.
		return this.messages;
	}

	/**
	 * Adds the message.
	 *
	 * @param message the message
	 */
	public void addMessage(String message) {
		// Messages accumulate in call order until logStartMethod clears the list before the next
		// test method.
		this.messages.add(message);
	}
	
	/**
	 * Computes process coverage for the test bundles and writes the coverage files and HTML report.
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	@AfterClass(alwaysRun = true)
    public final void afterClass() 
            throws JsonGenerationException, JsonMappingException, RxException, JSONException, ParseException, IOException {
		// Both strings keep their empty value when coverage is ignored; otherwise they receive the
		// bracketed JSON arrays that are written to disk and passed on to processCoverageReport.
		String jsonCoverage = "";
		String jsonProcessDefinition = "";		
		
		// alwaysRun makes this run even after failed tests, so coverage is still collected for
		// whatever the tests executed.
		AutoLog.getLogger().info("Starting AfterClass configuration method.");
		
		//Process coverage is skipped when configured to be ignored.
		if (!AutoConfig.getIgnoreProcessCoverage()){

			//Process Coverage summary
			StringBuilder sbuilderTotalCoverage = new StringBuilder();
			// CSV header with four columns; each process later adds one row in the same order:
			// name, covered count, total count and a whole-number percentage.
			sbuilderTotalCoverage.append("Name").append(",");
			sbuilderTotalCoverage.append("Covered Activities Count").append(",");
			sbuilderTotalCoverage.append("Total Activities Count").append(",");
			sbuilderTotalCoverage.append("Coverage").append("\n");
			// Running sums over every process of every bundle, used only for the final Total row
			// of the CSV.
			int total = 0;
			int executed = 0;
			
	        // The class name is joined straight to the suffix with no separator, so a class
	        // com.acme.MyTest yields <logDir>/com.acme.MyTestcoverage.json, and the process file
	        // below yields <logDir>/com.acme.MyTestprocess.json.
	        String processCoverageFileName = this.getLogDir() + File.separator + this.getClass().getName() + "coverage.json";
	        String processFileName = this.getLogDir() + File.separator + this.getClass().getName() + "process.json";
	        
			// One builder per output file; each receives one JSON fragment per bundle, joined with
			// commas and later wrapped in square brackets.
			StringBuilder sbuilder = new StringBuilder();
			StringBuilder sProcessBuilder = new StringBuilder();
	        // The Jackson mapper serialises the whole per-bundle coverage Hashtable into one JSON
	        // object keyed by process definition id.
	        ObjectMapper mapper = new ObjectMapper();		
	        
			
			// Each bundle is processed independently: its own coverage table, its own definitions
			// and its own instances, all appended to the shared builders and totals.
			for (String bundleName : AutoConfig.getRunConfig().getTestBundles()) {
				// Created fresh per bundle so that process ids from one bundle never mix with
				// another bundle's counts.
				Hashtable<String, ProcessCoverage> coverage = new Hashtable<String, ProcessCoverage>();
		        Hashtable<String, ProcessInfo> tableCovarage = this.adminServer.getListProcess(bundleName);
		        
		        // The raw process list is fetched a second time as JSON so that full definitions,
		        // including layout, can be loaded for the report.
		        JSONArray processJSON = this.adminServer.getListProcessJSON(bundleName);
		        // buildProcessesFromList issues one server call per process name, so this step
		        // costs one round trip for each process in the bundle.
		        JSONArray processArray = buildProcessesFromList(processJSON);

		        //We fill the Hash which will hold all process coverage (activities...)
		        Set<String> keys2 = tableCovarage.keySet();
		        // Seeds a ProcessCoverage for every known process, so processes no test touched
		        // still appear in the output with zero executed activities.
		        for(String key2: keys2){
		        	ProcessInfo element = tableCovarage.get(key2);
		        	ProcessCoverage pc = new ProcessCoverage(element);
		        	coverage.put(key2, pc);
		        }

		        //Retrieving process statuses for the bundle, filtered by the test start time.
		        JSONArray processStatuses = this.adminServer.getListProcessStatuses(bundleName, null, testStartTime, null, null, null);
		        // Instances are walked by index; an empty status array leaves every process in
		        // this bundle at its seeded, unexecuted state.
		        for (int i = 0 ; i < processStatuses.length() ; i++){
					// Both fields are read with getString, so a status entry lacking either key
					// throws a JSONException out of afterClass.
					String instanceId = processStatuses.getJSONObject(i).getString("instanceId");
					String processName = processStatuses.getJSONObject(i).getString("processDefinitionName");
					//Instances without a process name are skipped.
					if (!("null".equals(processName))){
						// Any failure while loading or recording one instance is caught here so a
						// single bad instance does not stop coverage for the rest.
						try {
							// Loads the full instance by bundle, process name and id; its activity
							// history is what updateProcessCoverage uses to mark activities as
							// executed.
							ProcessInstance processInsatnce = this.adminServer.getProcessInstance(bundleName, processName, instanceId );
							// The instance's definition id selects the seeded entry; if no entry
							// exists for that id, get returns null and the resulting exception is
							// caught below like any other failure.
							coverage.get(processInsatnce.getProcessDefinitionId()).updateProcessCoverage(processInsatnce);
						} catch (Exception e) {
							// Output goes to standard out rather than AutoLog, together with the
							// server's last status, so the server-side reason is visible next to
							// the message.
							System.out.println("Failed to get process instance:");
							System.out.println(this.adminServer.getLastStatus());
						}
					}
		        }
		        
                
				//FILLING BUILDER
		        if (!sbuilder.toString().equals("")){
	        		//We add a comma.
	       			sbuilder.append(",");
		        }
				// Appends the serialised table followed by a newline; with two bundles the builder
				// ends as {...}\n,{...}\n, which becomes a valid JSON array once bracketed.
				sbuilder.append(mapper.writeValueAsString(coverage));
				sbuilder.append("\n");
				
		        // Same comma-joining rule as the coverage builder: a comma goes before every
		        // fragment except the first, since the builder is empty only before the first
		        // bundle.
		        if (!sProcessBuilder.toString().equals("")){
	        		//We add a comma.
	       			sProcessBuilder.append(",");
		        }
				// Appends the bundle's array of full process definitions, so the process file
				// becomes an array of arrays, one inner array per bundle.
				sProcessBuilder.append(processArray.toString());
				sProcessBuilder.append("\n");
				
				//FOR EACH PROCESS			
        		Set<String> keys = coverage.keySet();
        		// One CSV row per process of this bundle; Hashtable key order is not insertion
        		// order, so rows are not sorted in any particular way.
        		for(String key: keys){
        			ProcessCoverage element = coverage.get(key);
					// The helper built in beforeClass turns the process id back into a readable
					// name for the first CSV column.
					sbuilderTotalCoverage.append(processHelper.getProcessNameByGuid(key)).append(",");
					sbuilderTotalCoverage.append(element.getExecutedActivitiesCount()).append(",");
					sbuilderTotalCoverage.append(element.getTotalActivitiesCount()).append(",");
					// Integer percentage that truncates: 3 executed of 8 gives 300 / 8 = 37,
					// written as 37%. A process with no activities is written as 0% instead of
					// dividing by zero.
					sbuilderTotalCoverage.append( (element.getTotalActivitiesCount() == 0) ? 0 : (element.getExecutedActivitiesCount()*100)/element.getTotalActivitiesCount()).append("%").append("\n");
					//To compute process coverage...
					total += element.getTotalActivitiesCount();
					// Sums feed the Total row, so the overall figure is weighted by activity
					// count, not an average of the per-process percentages.
					executed += element.getExecutedActivitiesCount();
		        }
								        
		       
			}
			
			//WRITING PROCESS COVERAGE
	        BufferedWriter out = new BufferedWriter(new FileWriter(processCoverageFileName));
	        // Coverage for all bundles is written once, after the loop; with no bundles configured
	        // the file contains just [].
	        jsonCoverage = "[" + sbuilder.toString() + "]";
	        out.write(jsonCoverage);
	        out.close();	        
			//WRITING PROCESS LIST
	        out = new BufferedWriter(new FileWriter(processFileName));
	        // Written as the array of per-bundle definition arrays that the report script iterates
	        // with two nested loops.
	        jsonProcessDefinition = "[" + sProcessBuilder.toString() + "]";
	        out.write(jsonProcessDefinition);
	        out.close();
			
			//FILLING PROCESS COVERAGE SUMMARY
			sbuilderTotalCoverage.append("\n").append("Total").append(",").append(executed).append(",").append(total).append(",").append( (total == 0) ? 0 : (executed*100)/total).append("%").append("\n");
	        // Same naming rule as the JSON files, for example
	        // <logDir>/com.acme.MyTestcoverageSummary.csv.
	        String processCoverageSummaryFileName = this.getLogDir() + File.separator + this.getClass().getName() + "coverageSummary.csv";
	        // The summary is written after the Total row is appended, so the file ends with a
	        // blank line followed by the Total line, using the same truncating percentage with a
	        // zero guard.
	        out = new BufferedWriter(new FileWriter(processCoverageSummaryFileName));
	        out.write(sbuilderTotalCoverage.toString());
	        out.close();
	        //WRITING HTML REPORT
	        this.processCoverageReport(this.getClass().getName(), jsonCoverage, jsonProcessDefinition);
		}

		// Logged whether or not coverage ran, so the log always shows this method finishing when
		// no exception escaped earlier.
		AutoLog.getLogger().info("Ending AfterClass configuration method.");
	}
	
	/*
	 * Processcoverage output creation
	 */
	private void processCoverageReport(String className, String jsonCoverage, String jsonProcessDefinition) throws IOException {
        // Writes index.html and code.js into a folder named after the test class under the log
        // directory; index.html loads code.js, which carries both JSON strings inline so the page
        // needs no server to read its data.
        BufferedWriter out = null;
		// Built as <logDir>/<className>/, a folder per test class, so several test classes in one
		// run each get their own report.
		Path reportDir = Paths.get(this.getLogDir() + "/" + className + "/");
		String indexHtml = "";
		
		// Static page shell. The CSS classes executed, notexecuted and unknown are what checkClass
		// in code.js returns, giving green, red or thin black borders to activity boxes.
		indexHtml = "<html>\n";
		indexHtml = indexHtml + "<head>\n";
		indexHtml = indexHtml + "    <style>\n";
		indexHtml = indexHtml + "        .clselectprocess {\n";
		indexHtml = indexHtml + "            height: 25px;\n";
		indexHtml = indexHtml + "            border: black solid 1px;\n";
		indexHtml = indexHtml + "        }\n";
		indexHtml = indexHtml + "\n";
		indexHtml = indexHtml + "        .resize {\n";
		indexHtml = indexHtml + "            color: #000;\n";
		indexHtml = indexHtml + "            float: left;\n";
		indexHtml = indexHtml + "            font-size: 15px\n";
		indexHtml = indexHtml + "        }\n";
		indexHtml = indexHtml + "\n";
		indexHtml = indexHtml + "        .divmove {\n";
		indexHtml = indexHtml + "            display: block;\n";
		indexHtml = indexHtml + "            position: absolute;\n";
		indexHtml = indexHtml + "        }\n";
		indexHtml = indexHtml + "\n";
		indexHtml = indexHtml + "        .executed {\n";
		indexHtml = indexHtml + "            border: 5px solid green;\n";
		indexHtml = indexHtml + "        }\n";
		indexHtml = indexHtml + "\n";
		indexHtml = indexHtml + "        .unknown {\n";
		indexHtml = indexHtml + "            border: 1px solid black;\n";
		indexHtml = indexHtml + "        }\n";
		indexHtml = indexHtml + "\n";
		indexHtml = indexHtml + "        .startendevent {\n";
		indexHtml = indexHtml + "            border: 0px solid black;\n";
		indexHtml = indexHtml + "        }\n";
		indexHtml = indexHtml + "\n";
		indexHtml = indexHtml + "        .notexecuted {\n";
		indexHtml = indexHtml + "            border: 5px solid red;\n";
		indexHtml = indexHtml + "        }\n";
		indexHtml = indexHtml + "    </style>\n";
		// The page loads Angular, lodash and jQuery from remote servers and then the generated
		// code.js from its own folder, so viewing the report needs network access for the first
		// three.
		indexHtml = indexHtml + "    <script type='text/javascript' src='https://cdnjs.cloudflare.com/ajax/libs/angular.js/1.4.2/angular.js'></script>\n";
		indexHtml = indexHtml + "    <script type='text/javascript' src='https://cdnjs.cloudflare.com/ajax/libs/lodash.js/4.17.4/lodash.js'></script>\n";
		indexHtml = indexHtml + "    <script src='http://ajax.googleapis.com/ajax/libs/jquery/1.11.0/jquery.min.js'></script>\n";
		indexHtml = indexHtml + "    <script type='text/javascript' src='code.js'></script>\n";
		indexHtml = indexHtml + "</head>\n";
		// The ng-app value must equal the module name created in code.js, and the custom element
		// below is the one the directive registered in code.js replaces.
		indexHtml = indexHtml + "<body ng-app='drawMeLikeYourFrenchGirls'>\n";
		indexHtml = indexHtml + "<pleasedontmove></pleasedontmove>\n";
		indexHtml = indexHtml + "</body>\n";
		indexHtml = indexHtml + "</html>";
		
		String codeJs = "";
		// Script text assembled line by line; the two % placeholders in it are filled with the
		// JSON strings just before the file is written.
		codeJs = "/**\n";
		codeJs = codeJs + " * Done by Jane Roe (jane.roe@corp.example).\n";
		codeJs = codeJs + " * v 0.1 (2017/03/30).\n";
		codeJs = codeJs + " *\n";
		codeJs = codeJs + " * Credits:\n";
		codeJs = codeJs + " * https://snippets.example/gist-1#file-index-html-L14\n";
		codeJs = codeJs + " */\n";
		codeJs = codeJs + "\n";
		// The module name declared here is the one index.html names in ng-app; changing one
		// without the other stops the page from starting.
		codeJs = codeJs + "var myApp = angular.module('drawMeLikeYourFrenchGirls', []);\n";
		codeJs = codeJs + "\n";
		// Element directive whose link function holds all drawing state and logic for the report
		// page.
		codeJs = codeJs + "myApp.directive('pleasedontmove', function ($http, $timeout) {\n";
		codeJs = codeJs + "    return {\n";
		codeJs = codeJs + "        restrict: 'E',\n";
		codeJs = codeJs + "        /**\n";
		codeJs = codeJs + "         * Template to avoid security complaints from Chrome if loading an external template directly\n";
		codeJs = codeJs + "         * from a filesystem.\n";
		codeJs = codeJs + "         */\n";
		codeJs = codeJs + "        // templateUrl: 'template.html',\n";
		// Inline template: a drop-down of process names on top and, below it, a container that
		// holds absolutely placed activity boxes plus one SVG layer for lines and circles.
		codeJs = codeJs + "         template: '<div class=\"clselectprocess\" id=\"selectProcessContainer\">'+\n";
		codeJs = codeJs + "         '    <label for=\"repeatSelect\">Please select a Process in the list:</label>'+\n";
		// Changing the selection calls drawProcessCoverage, which rebuilds the canvas for the
		// chosen process.
		codeJs = codeJs + "         '    <select name=\"repeatSelect\" id=\"repeatSelect\" ng-model=\"selectedProcess\" ng-change=\"drawProcessCoverage()\">>'+\n";
		codeJs = codeJs + "         '        <option ng-repeat=\"option in processList\" value=\"{{option.processName}}\" ng-selected=\"option.isSelected\">'+\n";
		codeJs = codeJs + "         '            {{option.processName}}'+\n";
		codeJs = codeJs + "         '        </option>'+\n";
		codeJs = codeJs + "         '    </select>'+\n";
		codeJs = codeJs + "         '</div>'+\n";
		codeJs = codeJs + "         ''+\n";
		codeJs = codeJs + "         '<div id=\"svgContainer\">'+\n";
		codeJs = codeJs + "         '    <!-- Activities -->'+\n";
		// One absolutely positioned box per layout cell; its id activity-<cell id> is how
		// connectElements later finds it with jQuery.
		codeJs = codeJs + "         '    <div ng-repeat=\"myDiv in divData track by $index\"'+\n";
		codeJs = codeJs + "         '         type=\"image/svg+xml\"'+\n";
		codeJs = codeJs + "         '         class=\"divmove\"'+\n";
		codeJs = codeJs + "         '         id=\"activity-{{myDiv.id}}\"'+\n";
		// Border class comes from checkClass, which looks the cell id up in the coverage map built
		// by loadProcessCoverage.
		codeJs = codeJs + "         '         ng-class=\"checkClass(myDiv)\"'+\n";
		codeJs = codeJs + "         '         style=\"'+\n";
		codeJs = codeJs + "         '            top: {{myDiv.position.y}}px;'+\n";
		codeJs = codeJs + "         '            left: {{myDiv.position.x}}px;'+\n";
		codeJs = codeJs + "         '            width: {{myDiv.size.width}}px;'+\n";
		codeJs = codeJs + "         '            height: {{myDiv.size.height}}px;'+\n";
		// The cell's shape image is used as the box background; getPicture returns an empty string
		// when the cell has none.
		codeJs = codeJs + "         '            background: url(\\'{{getPicture(\\'shape\\',myDiv)}}\\');'+\n";
		codeJs = codeJs + "         '            background-color: white;\"'+\n";
		codeJs = codeJs + "         '         ng-hide=\"myDiv.hideMe\">'+\n";
		// A 15 by 15 pixel icon sits at the top of each box; the text area below starts 15px down
		// and is 15px shorter, so both fit in the cell's size.
		codeJs = codeJs + "         '        <div style=\"background-repeat:no-repeat;width:15px;height:15px;background-image: url(\\'{{getPicture(\\'icon\\',myDiv)}}\\');\"></div>'+\n";
		// The resize class marks the text areas that autoSizeText shrinks until their text fits.
		codeJs = codeJs + "         '        <div class=\"resize divmove\"'+\n";
		codeJs = codeJs + "         '                style=\"'+\n";
		codeJs = codeJs + "         '                    top: 15px;'+\n";
		codeJs = codeJs + "         '                    left: 0px;'+\n";
		codeJs = codeJs + "         '                    width: {{myDiv.size.width}}px;'+\n";
		codeJs = codeJs + "         '                    height: {{myDiv.size.height-15}}px;\">'+\n";
		codeJs = codeJs + "         '            {{myDiv.content}}'+\n";
		codeJs = codeJs + "         '        </div>'+\n";
		codeJs = codeJs + "         '    </div>'+\n";
		codeJs = codeJs + "         ''+\n";
		codeJs = codeJs + "         '    <!-- SVG lines -->'+\n";
		// The SVG is sized from maxCoordinates, which drawLines computes from the layout; drawPath
		// can enlarge it further when a path runs past its edges.
		codeJs = codeJs + "         '    <svg id=\"svgLines\" height=\"{{maxCoordinates.y}}px\" width=\"{{maxCoordinates.x}}px\">'+\n";
		// Each path starts as the empty move M0 0; drawPath later replaces the d attribute with
		// the real route once the boxes are in the page.
		codeJs = codeJs + "         '        <path ng-repeat=\"myLine in svgLineData track by $index\"'+\n";
		codeJs = codeJs + "         '              id=\"path-{{myLine.id}}\"'+\n";
		codeJs = codeJs + "         '              d=\"M0 0\"'+\n";
		codeJs = codeJs + "         '              stroke-width=\"0.2em\"'+\n";
		codeJs = codeJs + "         '              style=\"stroke:{{myLine.colorLine}}; fill:none;\"/>'+\n";
		codeJs = codeJs + "         ''+\n";
		// Comment lines for text annotations use a thinner black stroke and are not coloured by
		// coverage.
		codeJs = codeJs + "         '        <path ng-repeat=\"myLineComment in svgLineDataComment track by $index\"'+\n";
		codeJs = codeJs + "         '              id=\"path-{{myLineComment.id}}\"'+\n";
		codeJs = codeJs + "         '              d=\"M0 0\"'+\n";
		codeJs = codeJs + "         '              stroke-width=\"0.1em\"'+\n";
		codeJs = codeJs + "         '              style=\"stroke: black; fill:none;\"/>'+\n";
		codeJs = codeJs + "         ''+\n";
		codeJs = codeJs + "         '        <!-- Drawing circles (start / stop) -->'+\n";
		// Start and end events are drawn as circles; loadSpecificProcessDefinition sets the stroke
		// to 3 for starts and 8 for ends.
		codeJs = codeJs + "         '        <circle ng-repeat=\"myCircle in circleData track by $index\" cx=\"{{myCircle.cx}}\" cy=\"{{myCircle.cy}}\"'+\n";
		codeJs = codeJs + "         '                r=\"{{myCircle.radius}}\" stroke=\"black\" stroke-width=\"{{myCircle.stroke}}\" fill=\"white\"'+\n";
		codeJs = codeJs + "         '                id=\"circle-{{myCircle.id}}\"/>'+\n";
		codeJs = codeJs + "         '    </svg>'+\n";
		codeJs = codeJs + "         '</div>',\n";
		codeJs = codeJs + "\n";
		// Isolated directive scope, so the variables set in link stay local to this element and do
		// not touch the page's root scope.
		codeJs = codeJs + "        scope: {\n";
		codeJs = codeJs + "            scope: '='\n";
		codeJs = codeJs + "        },\n";
		codeJs = codeJs + "\n";
		// link runs once when Angular creates the element: it sets up state, defines the helpers
		// and finally calls init at the bottom.
		codeJs = codeJs + "        link: function ($scope) {\n";
		// Map from cell id to its left-middle and right-middle points; it is created once and not
		// cleared by initVars, so entries from earlier selected processes stay in it.
		codeJs = codeJs + "            var activityCoordinates = {};\n";
		// The placeholder is swapped for the raw coverage JSON by Java, so after replacement this
		// line is a JSON array literal of per-bundle objects.
		codeJs = codeJs + "            var jsonCoverage = %jsonCoverage%;\n";
		codeJs = codeJs + "            var jsonProcessDefinition = %jsonProcessDefinition%;\n";
		codeJs = codeJs + "\n";
		// divData holds the cells of the selected process, svgLineData the coverage-coloured flow
		// lines, svgLineDataComment the annotation lines and processCoverage maps cell id to its
		// executed flag.
		codeJs = codeJs + "            $scope.divData = [];\n";
		codeJs = codeJs + "            $scope.processCoverage = {};\n";
		codeJs = codeJs + "            $scope.lineData = [];\n";
		codeJs = codeJs + "            $scope.svgLineData = [];\n";
		// Default SVG size of 3000 by 3000 until drawLines computes the real extent from the
		// layout.
		codeJs = codeJs + "            $scope.maxCoordinates = {x: 3000, y: 3000};\n";
		codeJs = codeJs + "            $scope.circleData = [];\n";
		codeJs = codeJs + "            $scope.svgLineDataComment = [];\n";
		codeJs = codeJs + "            $scope.processList = [];\n";
		codeJs = codeJs + "            $scope.processListDetails = {};\n";
		codeJs = codeJs + "            $scope.selectedProcess = '';\n";
		codeJs = codeJs + "            var tempDivData = [];\n";
		codeJs = codeJs + "            var tempLineData = [];\n";
		codeJs = codeJs + "            var tempSvgLineData = [];\n";
		codeJs = codeJs + "            var tempSvgLineDataComment = [];\n";
		codeJs = codeJs + "            var offsetProcessXY = {};\n";
		// Height of the process drop-down, used as the minimum vertical offset so drawings start
		// below it.
		codeJs = codeJs + "            var defaultOffsetY = $('#selectProcessContainer').height();\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "            // Loading all process definition\n";
		// Reads every process of every bundle, fills the drop-down, parses each layout and shifts
		// its cells by an offset; the first process met becomes the selected one.
		codeJs = codeJs + "            var loadProcessDefinition = function () {\n";
		codeJs = codeJs + "                _.forEach(jsonProcessDefinition, function (processList) {\n";
		codeJs = codeJs + "                    _.forEach(processList, function (process) {\n";
		codeJs = codeJs + "                        var isSelected = false;\n";
		codeJs = codeJs + "\n";
		// Only the first process sees an empty selection, so exactly one drop-down option is
		// marked selected.
		codeJs = codeJs + "                        if ($scope.selectedProcess == '') {\n";
		codeJs = codeJs + "                            $scope.selectedProcess = process.name;\n";
		codeJs = codeJs + "                            isSelected = true;\n";
		codeJs = codeJs + "                        }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                        $scope.processList.push({\n";
		codeJs = codeJs + "                            processName: process.name,\n";
		codeJs = codeJs + "                            isSelected: isSelected\n";
		codeJs = codeJs + "                        });\n";
		codeJs = codeJs + "\n";
		// The layout field is a JSON string inside the definition, so it is parsed here and only
		// its cells array is kept per process name.
		codeJs = codeJs + "                        $scope.processListDetails[process.name] = JSON.parse(process['layout'])['cells'];\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                        // We have to try to detect now the offset values for each process :(\n";
		// Both minimums start at 0, so they can only go down: a layout whose smallest x is 20
		// keeps 0, one whose smallest x is -40 ends at -40.
		codeJs = codeJs + "                        var localOffsetX = 0;\n";
		codeJs = codeJs + "                        var localOffsetY = 0;\n";
		codeJs = codeJs + "                        _.forEach($scope.processListDetails[process.name], function (activity) {\n";
		codeJs = codeJs + "                            if (activity.position) {\n";
		codeJs = codeJs + "                                localOffsetX = Math.min(localOffsetX, activity.position.x);\n";
		codeJs = codeJs + "                                localOffsetY = Math.min(localOffsetY, activity.position.y);\n";
		codeJs = codeJs + "                            }\n";
		codeJs = codeJs + "                        });\n";
		codeJs = codeJs + "\n";
		// Because the minimum is never above 0, this always applies and yields 100 plus the
		// distance below zero: min x of 0 gives 100, min x of -40 gives 140.
		codeJs = codeJs + "                        if (localOffsetX < 100) {\n";
		codeJs = codeJs + "                            localOffsetX = 100 - localOffsetX;\n";
		codeJs = codeJs + "                        }\n";
		codeJs = codeJs + "\n";
		// Same rule vertically against the drop-down height: with a 25px drop-down and min y of
		// -10, the offset is 35, so the topmost cell lands 25px down.
		codeJs = codeJs + "                        if (localOffsetY < defaultOffsetY) {\n";
		codeJs = codeJs + "                            localOffsetY = defaultOffsetY - localOffsetY;\n";
		codeJs = codeJs + "                        }\n";
		codeJs = codeJs + "\n";
		// The offset is stored under the current selected process name, which is the key oX and oY
		// read from when shifting positions.
		codeJs = codeJs + "                        offsetProcessXY[$scope.selectedProcess] = {\n";
		codeJs = codeJs + "                            x: localOffsetX,\n";
		codeJs = codeJs + "                            y: localOffsetY\n";
		codeJs = codeJs + "                        };\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                        // We apply the custom offset...\n";
		// The shift mutates the parsed cells in place, so later redraws of the same process reuse
		// the shifted positions rather than shifting again.
		codeJs = codeJs + "                        _.forEach($scope.processListDetails[process.name], function (activity) {\n";
		codeJs = codeJs + "                            if (activity.position) {\n";
		codeJs = codeJs + "                                activity.position.x = oX(activity.position.x);\n";
		codeJs = codeJs + "                                activity.position.y = oY(activity.position.y);\n";
		codeJs = codeJs + "                            }\n";
		codeJs = codeJs + "                        });\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                    });\n";
		codeJs = codeJs + "                });\n";
		codeJs = codeJs + "\n";
		// After all processes load, the selected one is prepared for drawing.
		codeJs = codeJs + "                loadSpecificProcessDefinition();\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// oX and oY add the stored offset for the current selected process; they require
		// offsetProcessXY to hold that key before they are called.
		codeJs = codeJs + "            var oX = function (x) {\n";
		codeJs = codeJs + "                return x + offsetProcessXY[$scope.selectedProcess].x;\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "            var oY = function (y) {\n";
		codeJs = codeJs + "                return y + offsetProcessXY[$scope.selectedProcess].y;\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// Resets all drawing arrays and the SVG size so a newly selected process starts from an
		// empty canvas; activityCoordinates is not part of this reset.
		codeJs = codeJs + "            var initVars = function () {\n";
		codeJs = codeJs + "                tempDivData = [];\n";
		codeJs = codeJs + "                tempLineData = [];\n";
		codeJs = codeJs + "                tempSvgLineData = [];\n";
		codeJs = codeJs + "                tempSvgLineDataComment = [];\n";
		codeJs = codeJs + "                $scope.divData = [];\n";
		codeJs = codeJs + "                $scope.lineData = [];\n";
		codeJs = codeJs + "                $scope.svgLineData = [];\n";
		codeJs = codeJs + "                $scope.maxCoordinates = {x: 3000, y: 3000};\n";
		codeJs = codeJs + "                $scope.circleData = [];\n";
		codeJs = codeJs + "                $scope.svgLineDataComment = [];\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// Called on every drop-down change: reloads the selected cells and recomputes coordinates
		// and lines.
		codeJs = codeJs + "            $scope.drawProcessCoverage = function () {\n";
		codeJs = codeJs + "                loadSpecificProcessDefinition();\n";
		codeJs = codeJs + "                // $timeout(drawLines, 100);\n";
		codeJs = codeJs + "                drawLines();\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "            // Loading a specific process definition, we reset the canvas as well.\n";
		// Points divData at the selected process's cells and turns start and end events into
		// circle entries.
		codeJs = codeJs + "            var loadSpecificProcessDefinition = function () {\n";
		codeJs = codeJs + "                initVars();\n";
		codeJs = codeJs + "                $scope.divData = $scope.processListDetails[$scope.selectedProcess];\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                _.forEach($scope.divData, function (activity) {\n";
		// Only start and end events become circles; every other cell keeps its box.
		codeJs = codeJs + "                    if (activity.type == 'rx.StartEvent' || activity.type == 'rx.EndEvent') {\n";
		codeJs = codeJs + "                        var circleStroke = 3;\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                        // If we hide the activity the lines can go crazy :(\n";
		codeJs = codeJs + "                        // activity.hideMe = true;\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                        if (activity.type == 'rx.EndEvent') {\n";
		codeJs = codeJs + "                            circleStroke = 8;\n";
		codeJs = codeJs + "                        }\n";
		codeJs = codeJs + "\n";
		// Circle centre is the cell position moved 7px left and 34px up, with radius 15, for
		// example a cell at (200, 300) draws its circle at (193, 266).
		codeJs = codeJs + "                        $scope.circleData.push({\n";
		codeJs = codeJs + "                            cx: activity.position.x - 7,\n";
		codeJs = codeJs + "                            cy: activity.position.y - 34,\n";
		codeJs = codeJs + "                            radius: 15,\n";
		codeJs = codeJs + "                            stroke: circleStroke,\n";
		codeJs = codeJs + "                            id: activity.id\n";
		codeJs = codeJs + "                        });\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                        // Hiding the block...\n";
		// Zero size collapses the event's box while keeping its position, so it still has an entry
		// in activityCoordinates. The change is written to the shared cell, so it holds on every
		// later redraw too.
		codeJs = codeJs + "                        activity.size.width = 0;\n";
		codeJs = codeJs + "                        activity.size.height = 0;\n";
		codeJs = codeJs + "                    }\n";
		codeJs = codeJs + "                });\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "            // Loading process coverage\n";
		// Flattens coverage from all bundles into one map from cell id to executed flag, which
		// checkClass and isActivityExecuted read.
		codeJs = codeJs + "            var loadProcessCoverage = function () {\n";
		codeJs = codeJs + "                _.forEach(jsonCoverage, function (processList) {\n";
		codeJs = codeJs + "                    _.forEach(processList, function (process) {\n";
		codeJs = codeJs + "                        _.forEach(process.activities, function (activity) {\n";
		// The first three characters of each activity guid are dropped so the key matches the
		// layout cell id; a guid abcXYZ is stored under XYZ.
		codeJs = codeJs + "                            $scope.processCoverage[activity.guid.substring(3)] = activity.executed;\n";
		codeJs = codeJs + "                        });\n";
		codeJs = codeJs + "                    });\n";
		codeJs = codeJs + "                });\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "            var drawLines = function () {\n";
		codeJs = codeJs + "                // Calculating activities coordinates.\n";
		// First pass records coordinates for every non-flow cell and the largest right and bottom
		// edges; second pass collects the flows between known cells.
		codeJs = codeJs + "                var maxValues = {x: 0, y: 0};\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                _.forEach($scope.divData, function (activity) {\n";
		codeJs = codeJs + "                    if (activity.type != 'rx.SequenceFlow') {\n";
		// An entry is created even for cells without a position, so flows to them still pass the
		// hasOwnProperty test below, with zero coordinates.
		codeJs = codeJs + "                        if (!activityCoordinates.hasOwnProperty(activity.id)) {\n";
		codeJs = codeJs + "                            activityCoordinates[activity.id] = {startPoint: {x: 0, y: 0}, endPoint: {x: 0, y: 0}};\n";
		codeJs = codeJs + "                        }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                        if (activity.position) {\n";
		codeJs = codeJs + "                            // Getting max dimension for svg canvas.\n";
		// Each edge is position plus size plus 1; a cell at x 100 with width 120 extends
		// maxValues.x to at least 221.
		codeJs = codeJs + "                            maxValues.x = Math.max(maxValues.x, activity.position.x + activity.size.width + 1);\n";
		codeJs = codeJs + "                            maxValues.y = Math.max(maxValues.y, activity.position.y + activity.size.height + 1);\n";
		// startPoint is the left-middle and endPoint the right-middle of the cell: a cell at (100,
		// 50) sized 120 by 60 gives (100, 80) and (220, 80).
		codeJs = codeJs + "                            activityCoordinates[activity.id].startPoint.x = activity.position.x;\n";
		codeJs = codeJs + "                            activityCoordinates[activity.id].startPoint.y = activity.position.y + (activity.size.height / 2);\n";
		codeJs = codeJs + "                            activityCoordinates[activity.id].endPoint.x = activity.position.x + activity.size.width;\n";
		codeJs = codeJs + "                            activityCoordinates[activity.id].endPoint.y = activityCoordinates[activity.id].startPoint.y;\n";
		codeJs = codeJs + "                        }\n";
		codeJs = codeJs + "                    }\n";
		codeJs = codeJs + "                });\n";
		codeJs = codeJs + "\n";
		// An extra 15px of width leaves room on the right for the last boxes.
		codeJs = codeJs + "                maxValues.x += 15;\n";
		codeJs = codeJs + "                $scope.maxCoordinates = maxValues;\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // Drawing lines.\n";
		// Flows are kept only when both ends have coordinates, so a flow pointing at an unknown
		// cell is dropped.
		codeJs = codeJs + "                _.forEach($scope.divData, function (activity) {\n";
		codeJs = codeJs + "                    if (activity.type == 'rx.SequenceFlow') {\n";
		// The flow data pushed here is the same shape that createSVGtLines pushes again when it
		// runs.
		codeJs = codeJs + "                        if (activityCoordinates.hasOwnProperty(activity.source.id) && activityCoordinates.hasOwnProperty(activity.target.id)) {\n";
		codeJs = codeJs + "                            $scope.lineData.push({\n";
		codeJs = codeJs + "                                startPoint: activityCoordinates[activity.source.id].startPoint,\n";
		codeJs = codeJs + "                                endPoint: activityCoordinates[activity.target.id].endPoint\n";
		codeJs = codeJs + "                            });\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                            $scope.svgLineData.push({\n";
		codeJs = codeJs + "                                id: activity.id,\n";
		codeJs = codeJs + "                                startPoint: activity.source.id,\n";
		codeJs = codeJs + "                                endPoint: activity.target.id\n";
		codeJs = codeJs + "                            });\n";
		codeJs = codeJs + "                        }\n";
		codeJs = codeJs + "                    }\n";
		codeJs = codeJs + "                });\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // Let's wait until everything is created...\n";
		// The 1ms $timeout lets Angular render the boxes and paths first, because createSVGtLines
		// measures them through jQuery offsets.
		codeJs = codeJs + "                $timeout(createSVGtLines, 1);\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// Draws from the bottom-middle of whichever box is higher to the top-middle of the lower
		// one, measured relative to the SVG container; the page calls connectElements instead.
		codeJs = codeJs + "            function connectElements_Backup(svg, path, startElem, endElem) {\n";
		codeJs = codeJs + "                var svgContainer = $(\"#svgContainer\");\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // if first element is lower than the second, swap!\n";
		codeJs = codeJs + "                if (startElem.offset().top > endElem.offset().top) {\n";
		codeJs = codeJs + "                    var temp = startElem;\n";
		codeJs = codeJs + "                    startElem = endElem;\n";
		codeJs = codeJs + "                    endElem = temp;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // get (top, left) corner coordinates of the svg container\n";
		codeJs = codeJs + "                var svgTop = svgContainer.offset().top;\n";
		codeJs = codeJs + "                var svgLeft = svgContainer.offset().left;\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // get (top, left) coordinates for the two elements\n";
		codeJs = codeJs + "                var startCoord = startElem.offset();\n";
		codeJs = codeJs + "                var endCoord = endElem.offset();\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // calculate path's start (x,y)  coords\n";
		codeJs = codeJs + "                // we want the x coordinate to visually result in the element's mid point\n";
		codeJs = codeJs + "                var startX = startCoord.left + 0.5 * startElem.outerWidth() - svgLeft;    // x = left offset + 0.5*width - svg's left offset\n";
		codeJs = codeJs + "                var startY = startCoord.top + startElem.outerHeight() - svgTop;        // y = top offset + height - svg's top offset\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // calculate path's end (x,y) coords\n";
		codeJs = codeJs + "                var endX = endCoord.left + 0.5 * endElem.outerWidth() - svgLeft;\n";
		codeJs = codeJs + "                var endY = endCoord.top - svgTop;\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // call function for drawing the path\n";
		codeJs = codeJs + "                drawPath(svg, path, startX, startY, endX, endY);\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// Chooses which side of each box a line leaves and enters from, using their measured
		// positions relative to the SVG container, then hands the points to drawPath.
		codeJs = codeJs + "            function connectElements(svg, path, startElem, endElem) {\n";
		codeJs = codeJs + "                var svgContainer = $(\"#svgContainer\");\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // if first element is lower than the second, swap!\n";
		codeJs = codeJs + "                //JR:: WIP\n";
		codeJs = codeJs + "                /*\n";
		codeJs = codeJs + "                 if (startElem.offset().top > endElem.offset().top) {\n";
		codeJs = codeJs + "                 var temp = startElem;\n";
		codeJs = codeJs + "                 startElem = endElem;\n";
		codeJs = codeJs + "                 endElem = temp;\n";
		codeJs = codeJs + "                 }\n";
		codeJs = codeJs + "                 */\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // get (top, left) corner coordinates of the svg container\n";
		codeJs = codeJs + "                var svgTop = svgContainer.offset().top;\n";
		codeJs = codeJs + "                var svgLeft = svgContainer.offset().left;\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // get (top, left) coordinates for the two elements\n";
		codeJs = codeJs + "                var startCoord = startElem.offset();\n";
		codeJs = codeJs + "                var endCoord = endElem.offset();\n";
		codeJs = codeJs + "\n";
		// Eight anchor points per box relative to the container: Tl, Tm, Tr on the top edge, Lm
		// and Rm at mid-height, Bl, Bm, Br on the bottom edge.
		codeJs = codeJs + "                coordsStarts = {\n";
		codeJs = codeJs + "                    Tl: {\n";
		codeJs = codeJs + "                        x: startCoord.left - svgLeft,\n";
		codeJs = codeJs + "                        y: startCoord.top - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Tm: {\n";
		codeJs = codeJs + "                        x: startCoord.left + 0.5 * startElem.outerWidth() - svgLeft,\n";
		codeJs = codeJs + "                        y: startCoord.top - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Tr: {\n";
		codeJs = codeJs + "                        x: startCoord.left + startElem.outerWidth() - svgLeft,\n";
		codeJs = codeJs + "                        y: startCoord.top - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Lm: {\n";
		codeJs = codeJs + "                        x: startCoord.left - svgLeft,\n";
		codeJs = codeJs + "                        y: startCoord.top + 0.5 * startElem.outerHeight() - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Rm: {\n";
		codeJs = codeJs + "                        x: startCoord.left + startElem.outerWidth() - svgLeft,\n";
		codeJs = codeJs + "                        y: startCoord.top + 0.5 * startElem.outerHeight() - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Bl: {\n";
		codeJs = codeJs + "                        x: startCoord.left - svgLeft,\n";
		codeJs = codeJs + "                        y: startCoord.top + startElem.outerHeight() - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Bm: {\n";
		codeJs = codeJs + "                        x: startCoord.left + 0.5 * startElem.outerWidth() - svgLeft,\n";
		codeJs = codeJs + "                        y: startCoord.top + startElem.outerHeight() - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Br: {\n";
		codeJs = codeJs + "                        x: startCoord.left + startElem.outerWidth() - svgLeft,\n";
		codeJs = codeJs + "                        y: startCoord.top + startElem.outerHeight() - svgTop\n";
		codeJs = codeJs + "                    }\n";
		codeJs = codeJs + "                };\n";
		codeJs = codeJs + "\n";
		// Same eight anchors for the target box, so each case below compares edges of the two
		// boxes directly.
		codeJs = codeJs + "                coordsEnd = {\n";
		codeJs = codeJs + "                    Tl: {\n";
		codeJs = codeJs + "                        x: endCoord.left - svgLeft,\n";
		codeJs = codeJs + "                        y: endCoord.top - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Tm: {\n";
		codeJs = codeJs + "                        x: endCoord.left + 0.5 * endElem.outerWidth() - svgLeft,\n";
		codeJs = codeJs + "                        y: endCoord.top - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Tr: {\n";
		codeJs = codeJs + "                        x: endCoord.left + endElem.outerWidth() - svgLeft,\n";
		codeJs = codeJs + "                        y: endCoord.top - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Lm: {\n";
		codeJs = codeJs + "                        x: endCoord.left - svgLeft,\n";
		codeJs = codeJs + "                        y: endCoord.top + 0.5 * endElem.outerHeight() - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Rm: {\n";
		codeJs = codeJs + "                        x: endCoord.left + endElem.outerWidth() - svgLeft,\n";
		codeJs = codeJs + "                        y: endCoord.top + 0.5 * endElem.outerHeight() - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Bl: {\n";
		codeJs = codeJs + "                        x: endCoord.left - svgLeft,\n";
		codeJs = codeJs + "                        y: endCoord.top + endElem.outerHeight() - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Bm: {\n";
		codeJs = codeJs + "                        x: endCoord.left + 0.5 * endElem.outerWidth() - svgLeft,\n";
		codeJs = codeJs + "                        y: endCoord.top + endElem.outerHeight() - svgTop\n";
		codeJs = codeJs + "                    },\n";
		codeJs = codeJs + "                    Br: {\n";
		codeJs = codeJs + "                        x: endCoord.left + endElem.outerWidth() - svgLeft,\n";
		codeJs = codeJs + "                        y: endCoord.top + endElem.outerHeight() - svgTop\n";
		codeJs = codeJs + "                    }\n";
		codeJs = codeJs + "                };\n";
		codeJs = codeJs + "\n";
		// Both choices start as empty arrays; they become anchor objects only if at least one case
		// below matches.
		codeJs = codeJs + "                var selectedStart = [];\n";
		codeJs = codeJs + "                var selectedEnd = [];\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 1\n";
		// The cases run in order and each match overwrites the previous choice, so the last
		// matching case wins. A source at (0, 0) and a target at (200, 0), both 100 by 50, match
		// only cases 6 and 6.5, giving source Rm (100, 25) to target Lm (200, 25).
		codeJs = codeJs + "                if (coordsStarts.Tl.x >= coordsEnd.Tl.x && coordsStarts.Tl.y >= coordsEnd.Tl.y) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Bm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Tm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 2\n";
		codeJs = codeJs + "                if (coordsStarts.Tl.x >= coordsEnd.Tl.x &&\n";
		codeJs = codeJs + "                    (\n";
		codeJs = codeJs + "                        (coordsEnd.Tl.y >= coordsStarts.Tl.y && coordsEnd.Tl.y <= coordsStarts.Bl.y) ||\n";
		codeJs = codeJs + "                        (coordsEnd.Bl.y >= coordsStarts.Tl.y && coordsEnd.Bl.y <= coordsStarts.Bl.y)\n";
		codeJs = codeJs + "                    )\n";
		codeJs = codeJs + "                ) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Lm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Rm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 2.5\n";
		codeJs = codeJs + "                if (coordsStarts.Tl.x >= coordsEnd.Tl.x &&\n";
		codeJs = codeJs + "                    (\n";
		codeJs = codeJs + "                        (coordsStarts.Tl.y >= coordsEnd.Tl.y && coordsStarts.Tl.y <= coordsEnd.Bl.y) ||\n";
		codeJs = codeJs + "                        (coordsStarts.Bl.y >= coordsEnd.Tl.y && coordsStarts.Bl.y <= coordsEnd.Bl.y)\n";
		codeJs = codeJs + "                    )\n";
		codeJs = codeJs + "                ) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Lm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Rm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 3\n";
		codeJs = codeJs + "                if (coordsStarts.Tl.x >= coordsEnd.Tl.x && coordsEnd.Bl.y >= coordsStarts.Tl.y) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Tm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Bm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 4\n";
		codeJs = codeJs + "                if (coordsStarts.Bl.y <= coordsEnd.Tl.y &&\n";
		codeJs = codeJs + "                    (\n";
		codeJs = codeJs + "                        (coordsEnd.Tl.x >= coordsStarts.Tl.x && coordsEnd.Tl.x <= coordsStarts.Tr.x) ||\n";
		codeJs = codeJs + "                        (coordsEnd.Tr.x >= coordsStarts.Tl.x && coordsEnd.Tr.x <= coordsStarts.Tr.x)\n";
		codeJs = codeJs + "                    )\n";
		codeJs = codeJs + "                ) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Bm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Tm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 4.5\n";
		codeJs = codeJs + "                if (coordsStarts.Bl.y <= coordsEnd.Tl.y &&\n";
		codeJs = codeJs + "                    (\n";
		codeJs = codeJs + "                        (coordsStarts.Tl.x >= coordsEnd.Tl.x && coordsStarts.Tl.x <= coordsEnd.Tr.x) ||\n";
		codeJs = codeJs + "                        (coordsStarts.Tr.x >= coordsEnd.Tl.x && coordsStarts.Tr.x <= coordsEnd.Tr.x)\n";
		codeJs = codeJs + "                    )\n";
		codeJs = codeJs + "                ) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Bm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Tm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 5\n";
		codeJs = codeJs + "                if (coordsEnd.Tl.x >= coordsStarts.Tr.x && coordsEnd.Tl.y >= coordsStarts.Bl.y) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Bm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Tm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 6\n";
		codeJs = codeJs + "                if (coordsEnd.Tl.x >= coordsStarts.Tr.x &&\n";
		codeJs = codeJs + "                    (\n";
		codeJs = codeJs + "                        (coordsEnd.Tl.y >= coordsStarts.Tl.y && coordsEnd.Tl.y <= coordsStarts.Bl.y) ||\n";
		codeJs = codeJs + "                        (coordsEnd.Bl.y >= coordsStarts.Tl.y && coordsEnd.Bl.y <= coordsStarts.Bl.y)\n";
		codeJs = codeJs + "                    )\n";
		codeJs = codeJs + "                ) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Rm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Lm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 6.5\n";
		codeJs = codeJs + "                if (coordsEnd.Tl.x >= coordsStarts.Tr.x &&\n";
		codeJs = codeJs + "                    (\n";
		codeJs = codeJs + "                        (coordsStarts.Tl.y >= coordsEnd.Tl.y && coordsStarts.Tl.y <= coordsEnd.Bl.y) ||\n";
		codeJs = codeJs + "                        (coordsStarts.Bl.y >= coordsEnd.Tl.y && coordsStarts.Bl.y <= coordsEnd.Bl.y)\n";
		codeJs = codeJs + "                    )\n";
		codeJs = codeJs + "                ) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Rm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Lm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 7\n";
		codeJs = codeJs + "                if (coordsEnd.Tl.x >= coordsStarts.Tr.x && coordsEnd.Bl.y <= coordsStarts.Tl.y) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Tm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Bm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 8\n";
		codeJs = codeJs + "                if (coordsStarts.Tl.y >= coordsEnd.Bl.y &&\n";
		codeJs = codeJs + "                    (\n";
		codeJs = codeJs + "                        (coordsEnd.Tl.x >= coordsStarts.Tl.x && coordsEnd.Tl.x <= coordsStarts.Tr.x) ||\n";
		codeJs = codeJs + "                        (coordsEnd.Tr.x >= coordsStarts.Tl.x && coordsEnd.Tr.x <= coordsStarts.Tr.x)\n";
		codeJs = codeJs + "                    )\n";
		codeJs = codeJs + "                ) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Tm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Bm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // 8.5\n";
		codeJs = codeJs + "                if (coordsStarts.Tl.y >= coordsEnd.Bl.y &&\n";
		codeJs = codeJs + "                    (\n";
		codeJs = codeJs + "                        (coordsStarts.Tl.x >= coordsEnd.Tl.x && coordsStarts.Tl.x <= coordsEnd.Tr.x) ||\n";
		codeJs = codeJs + "                        (coordsStarts.Tr.x >= coordsEnd.Tl.x && coordsStarts.Tr.x <= coordsEnd.Tr.x)\n";
		codeJs = codeJs + "                    )\n";
		codeJs = codeJs + "                ) {\n";
		codeJs = codeJs + "                    selectedStart = coordsStarts.Tm;\n";
		codeJs = codeJs + "                    selectedEnd = coordsEnd.Bm;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		// An empty array has length 0, so this logs when none of the cases matched.
		codeJs = codeJs + "                if (selectedStart.length ==  0 || selectedEnd.length == 0){\n";
		codeJs = codeJs + "                    console.log(\"nothing found?\");\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		// Anchor x and y are read for drawPath; with no match they are undefined.
		codeJs = codeJs + "                var startX = selectedStart.x;\n";
		codeJs = codeJs + "                var startY = selectedStart.y;\n";
		codeJs = codeJs + "                var endX = selectedEnd.x;\n";
		codeJs = codeJs + "                var endY = selectedEnd.y;\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // call function for drawing the path\n";
		codeJs = codeJs + "                drawPath(svg, path, startX, startY, endX, endY);\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// Draws a pipe-shaped path: down a little, arc, across, arc, then down to the end, with
		// the rounding size taken from the distances between the points.
		codeJs = codeJs + "            function drawPath(svg, path, startX, startY, endX, endY) {\n";
		codeJs = codeJs + "                // Inverting points.\n";
		// Swapping makes the path always run from the upper point to the lower one, so the
		// vertical moves below only go downward.
		codeJs = codeJs + "                if (startY>endY){\n";
		codeJs = codeJs + "                    var tempX=startX;\n";
		codeJs = codeJs + "                    var tempY=startY;\n";
		codeJs = codeJs + "                    startX=endX;\n";
		codeJs = codeJs + "                    startY=endY;\n";
		codeJs = codeJs + "                    endX=tempX;\n";
		codeJs = codeJs + "                    endY=tempY;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // get the path's stroke width (if one wanted to be  really precize, one could use half the stroke size)\n";
		// parseFloat of 0.2em reads 0.2, so the stroke allowance used when growing the SVG is
		// tiny.
		codeJs = codeJs + "                var stroke = parseFloat(path.attr(\"stroke-width\"));\n";
		codeJs = codeJs + "                // check if the svg is big enough to draw the path, if not, set heigh/width\n";
		// Grows the SVG height and width attributes when the path would reach past them, so lines
		// are not clipped.
		codeJs = codeJs + "                if (svg.attr(\"height\") < endY) svg.attr(\"height\", endY);\n";
		codeJs = codeJs + "                if (svg.attr(\"width\") < (startX + stroke)) svg.attr(\"width\", (startX + stroke));\n";
		codeJs = codeJs + "                if (svg.attr(\"width\") < (endX + stroke)) svg.attr(\"width\", (endX + stroke));\n";
		codeJs = codeJs + "\n";
		// Each delta is 15 percent of the span: from (50, 50) to (150, 250) gives deltaX 15 and
		// deltaY 30.
		codeJs = codeJs + "                var deltaX = (endX - startX) * 0.15;\n";
		codeJs = codeJs + "                var deltaY = (endY - startY) * 0.15;\n";
		codeJs = codeJs + "                // for further calculations which ever is the shortest distance\n";
		// The smaller rounding wins: with deltaX 15 and deltaY 30, delta is 15. Two points at the
		// same height give deltaY 0, so delta is 0 and the path is a straight line.
		codeJs = codeJs + "                var delta = deltaY < absolute(deltaX) ? deltaY : absolute(deltaX);\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                // set sweep-flag (counter/clock-wise)\n";
		codeJs = codeJs + "                // if start element is closer to the left edge,\n";
		codeJs = codeJs + "                // draw the first arc counter-clockwise, and the second one clock-wise\n";
		// Arc sweep flags flip when the path runs right to left, so the corners still bend toward
		// the target.
		codeJs = codeJs + "                var arc1 = 0;\n";
		codeJs = codeJs + "                var arc2 = 1;\n";
		codeJs = codeJs + "                if (startX > endX) {\n";
		codeJs = codeJs + "                    arc1 = 1;\n";
		codeJs = codeJs + "                    arc2 = 0;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "                // draw tha pipe-like path\n";
		codeJs = codeJs + "                // 1. move a bit down, 2. arch,  3. move a bit to the right, 4.arch, 5. move down to the end\n";
		// From (50, 50) to (150, 250) this yields M50 50 V65 A15 15 0 0 0 65 80 H135 A15 15 0 0 1
		// 150 95 V250.
		codeJs = codeJs + "                path.attr(\"d\", \"M\" + startX + \" \" + startY +\n";
		codeJs = codeJs + "                    \" V\" + (startY + delta) +\n";
		codeJs = codeJs + "                    \" A\" + delta + \" \" + delta + \" 0 0 \" + arc1 + \" \" + (startX + delta * signum(deltaX)) + \" \" + (startY + 2 * delta) +\n";
		codeJs = codeJs + "                    \" H\" + (endX - delta * signum(deltaX)) +\n";
		codeJs = codeJs + "                     \" A\" + delta + \" \" + delta + \" 0 0 \" + arc2 + \" \" + endX + \" \" + (startY + 3 * delta) +\n";
		codeJs = codeJs + "                    \" V\" + endY);\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "            //helper functions, it turned out chrome doesn't support Math.sgn()\n";
		// Returns 1 for zero as well as positive input, so a vertical path with deltaX 0 still
		// offsets its arcs to the right.
		codeJs = codeJs + "            function signum(x) {\n";
		codeJs = codeJs + "                return (x < 0) ? -1 : 1;\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// Plain absolute value used when picking the smaller delta.
		codeJs = codeJs + "            function absolute(x) {\n";
		codeJs = codeJs + "                return (x < 0) ? -x : x;\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// A line counts as executed when both ends are executed; an end with no coverage entry
		// defaults to true, so only a known, unexecuted end turns the line red.
		codeJs = codeJs + "            var isActivityExecuted = function (startActivityGuid, endActivityGuid) {\n";
		codeJs = codeJs + "                var activityBranches = {begin: true, end: true};\n";
		codeJs = codeJs + "\n";
		// Looks up by cell id, the same keys loadProcessCoverage built from trimmed guids.
		codeJs = codeJs + "                if ($scope.processCoverage.hasOwnProperty(startActivityGuid)) {\n";
		codeJs = codeJs + "                    activityBranches.begin = $scope.processCoverage[startActivityGuid];\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                if ($scope.processCoverage.hasOwnProperty(endActivityGuid)) {\n";
		codeJs = codeJs + "                    activityBranches.end = $scope.processCoverage[endActivityGuid];\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                return (activityBranches.begin && activityBranches.end);\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "            // Creating SVG lines\n";
		// Runs after the template renders: marks connector cells hidden, collects flow and
		// annotation lines, colours and routes each flow line, then shrinks text.
		codeJs = codeJs + "            var createSVGtLines = function () {\n";
		codeJs = codeJs + "                // Drawing lines.\n";
		codeJs = codeJs + "                _.forEach($scope.divData, function (activity) {\n";
		// Every cell is first made visible; only flows and annotation links are hidden again
		// because they are drawn as SVG paths instead of boxes.
		codeJs = codeJs + "                    activity.hideMe = false;\n";
		codeJs = codeJs + "                    if (activity.type == 'rx.SequenceFlow') {\n";
		codeJs = codeJs + "                        activity.hideMe = true;\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                        if (activityCoordinates.hasOwnProperty(activity.source.id) && activityCoordinates.hasOwnProperty(activity.target.id)) {\n";
		codeJs = codeJs + "                            $scope.lineData.push({\n";
		codeJs = codeJs + "                                startPoint: activityCoordinates[activity.source.id].startPoint,\n";
		codeJs = codeJs + "                                endPoint: activityCoordinates[activity.target.id].endPoint\n";
		codeJs = codeJs + "                            });\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                            $scope.svgLineData.push({\n";
		codeJs = codeJs + "                                id: activity.id,\n";
		codeJs = codeJs + "                                startPoint: activity.source.id,\n";
		codeJs = codeJs + "                                endPoint: activity.target.id\n";
		codeJs = codeJs + "                            });\n";
		codeJs = codeJs + "                        }\n";
		// Annotation links go to the comment list and get no coverage colour.
		codeJs = codeJs + "                    } else if (activity.type == 'rx.TextAnnotationAssociation') {\n";
		codeJs = codeJs + "                        activity.hideMe = true;\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                        if (activityCoordinates.hasOwnProperty(activity.source.id) && activityCoordinates.hasOwnProperty(activity.target.id)) {\n";
		codeJs = codeJs + "                            $scope.svgLineDataComment.push({\n";
		codeJs = codeJs + "                                id: activity.id,\n";
		codeJs = codeJs + "                                startPoint: activity.source.id,\n";
		codeJs = codeJs + "                                endPoint: activity.target.id\n";
		codeJs = codeJs + "                            });\n";
		codeJs = codeJs + "                        }\n";
		codeJs = codeJs + "                    }\n";
		codeJs = codeJs + "                });\n";
		codeJs = codeJs + "\n";
		// Colours each flow from coverage and routes it between its two rendered boxes, found by
		// the ids the template builds.
		codeJs = codeJs + "                _.forEach($scope.svgLineData, function (svgLine) {\n";
		codeJs = codeJs + "                    if (!isActivityExecuted(svgLine.startPoint, svgLine.endPoint)) {\n";
		codeJs = codeJs + "                        svgLine.colorLine = 'red';\n";
		codeJs = codeJs + "                    } else {\n";
		codeJs = codeJs + "                        svgLine.colorLine = 'green';\n";
		codeJs = codeJs + "                    }\n";
		codeJs = codeJs + "\n";
		// jQuery looks up the path and both boxes by id, so the template's id patterns and these
		// strings have to stay in step.
		codeJs = codeJs + "                    connectElements($(\"#svgLines\"), $(\"#path-\" + svgLine.id), $(\"#activity-\" + svgLine.startPoint), $(\"#activity-\" + svgLine.endPoint));\n";
		codeJs = codeJs + "                });\n";
		codeJs = codeJs + "\n";
		// Runs after lines are placed, shrinking any box text that overflows.
		codeJs = codeJs + "                autoSizeText();\n";
		// Comment paths were just added to the scope, so the 100ms wait lets Angular render them
		// before drawSvgLinesComment looks them up.
		codeJs = codeJs + "                $timeout(drawSvgLinesComment, 100);\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// Routes each annotation line with the same anchor logic as flow lines.
		codeJs = codeJs + "            var drawSvgLinesComment = function () {\n";
		codeJs = codeJs + "                _.forEach($scope.svgLineDataComment, function (svgLine) {\n";
		codeJs = codeJs + "                    connectElements($(\"#svgLines\"), $(\"#path-\" + svgLine.id), $(\"#activity-\" + svgLine.startPoint), $(\"#activity-\" + svgLine.endPoint));\n";
		codeJs = codeJs + "                });\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// Coverage is loaded before the definitions so checkClass and isActivityExecuted find
		// executed flags when the first process is drawn.
		codeJs = codeJs + "            var init = function () {\n";
		codeJs = codeJs + "                initVars();\n";
		codeJs = codeJs + "                loadProcessCoverage();\n";
		codeJs = codeJs + "                loadProcessDefinition();\n";
		codeJs = codeJs + "                drawLines();\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// Returns the icon or shape image link from the cell's attrs, or an empty string when the
		// cell has none, so the template never receives undefined.
		codeJs = codeJs + "            $scope.getPicture = function (type, myDiv) {\n";
		codeJs = codeJs + "                if (type == 'icon') {\n";
		codeJs = codeJs + "                    if (myDiv.attrs && myDiv.attrs['.icon']) {\n";
		codeJs = codeJs + "                        return myDiv.attrs['.icon']['xlink:href'];\n";
		codeJs = codeJs + "                    } else {\n";
		codeJs = codeJs + "                        return \"\";\n";
		codeJs = codeJs + "                    }\n";
		codeJs = codeJs + "                } else if (type == 'shape') {\n";
		codeJs = codeJs + "                    if (myDiv.attrs && myDiv.attrs.image) {\n";
		codeJs = codeJs + "                        return myDiv.attrs.image['xlink:href'];\n";
		codeJs = codeJs + "                    } else {\n";
		codeJs = codeJs + "                        return '';\n";
		codeJs = codeJs + "                    }\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// Maps a cell to a CSS class: unknown when it has no coverage entry, executed or
		// notexecuted from its flag, and no class for start and end events.
		codeJs = codeJs + "            $scope.checkClass = function (myDiv) {\n";
		codeJs = codeJs + "                var activityClass = '';\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                if (!$scope.processCoverage.hasOwnProperty(myDiv.id)) {\n";
		codeJs = codeJs + "                    activityClass = 'unknown';\n";
		codeJs = codeJs + "                } else if ($scope.processCoverage[myDiv.id]) {\n";
		codeJs = codeJs + "                    activityClass = 'executed';\n";
		codeJs = codeJs + "                } else {\n";
		codeJs = codeJs + "                    activityClass = 'notexecuted';\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		// Start and end events collapse to zero size, so they get no border class at all.
		codeJs = codeJs + "                if (myDiv.type == 'rx.StartEvent' || myDiv.type == 'rx.EndEvent') {\n";
		codeJs = codeJs + "                    activityClass = '';\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "                return activityClass;\n";
		codeJs = codeJs + "            }\n";
		codeJs = codeJs + "\n";
		// For each element with the resize class, lowers its font size 1px at a time while its
		// content is taller than its box.
		codeJs = codeJs + "            var autoSizeText = function () {\n";
		codeJs = codeJs + "                var el, elements, _i, _len, _results;\n";
		codeJs = codeJs + "                elements = $('.resize');\n";
		codeJs = codeJs + "                console.log(elements);\n";
		codeJs = codeJs + "                if (elements.length < 0) {\n";
		codeJs = codeJs + "                    return;\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "                _results = [];\n";
		// Each element is handled in its own function so the resize loop reads the right element.
		codeJs = codeJs + "                for (_i = 0, _len = elements.length; _i < _len; _i++) {\n";
		codeJs = codeJs + "                    el = elements[_i];\n";
		codeJs = codeJs + "                    _results.push((function (el) {\n";
		codeJs = codeJs + "                        var resizeText, _results1;\n";
		codeJs = codeJs + "                        resizeText = function () {\n";
		codeJs = codeJs + "                            var elNewFontSize;\n";
		// Reads the current size such as 15px, strips the unit and subtracts 1, giving 14px.
		codeJs = codeJs + "                            elNewFontSize = (parseInt($(el).css('font-size').slice(0, -2)) - 1) + 'px';\n";
		codeJs = codeJs + "                            return $(el).css('font-size', elNewFontSize);\n";
		codeJs = codeJs + "                        };\n";
		codeJs = codeJs + "                        _results1 = [];\n";
		// Loops while the text still overflows its box.
		codeJs = codeJs + "                        while (el.scrollHeight > el.offsetHeight) {\n";
		codeJs = codeJs + "                            _results1.push(resizeText());\n";
		codeJs = codeJs + "                        }\n";
		codeJs = codeJs + "                        return _results1;\n";
		codeJs = codeJs + "                    })(el));\n";
		codeJs = codeJs + "                }\n";
		codeJs = codeJs + "                return _results;\n";
		codeJs = codeJs + "            };\n";
		codeJs = codeJs + "\n";
		// Starts the whole drawing once the link function has defined every helper above.
		codeJs = codeJs + "            init();\n";
		codeJs = codeJs + "        }\n";
		codeJs = codeJs + "    }\n";
		codeJs = codeJs + "\n";
		codeJs = codeJs + "});\n";
        
        
        // Files are placed directly in the per-class report folder.
        String fileIndexHtml = reportDir + "/index.html";
        String fileTemplateHtml = reportDir + "/template.html";
        String fileCodeJs = reportDir + "/code.js";
        // mkdir creates only the last folder, so the log directory itself must already exist for
        // the report folder to be created.
        if (!Files.exists(reportDir)){
    	    File dir = new File(reportDir.toString());
    	    dir.mkdir();
        }
     	//INDEX.HTML
		out = new BufferedWriter(new FileWriter(fileIndexHtml));
		// The page shell is written unchanged; all data lives in code.js.
		out.write(indexHtml);
		out.close();
     	//CODE.JS
		codeJs = codeJs.replace("%jsonCoverage%", jsonCoverage);
		codeJs = codeJs.replace("%jsonProcessDefinition%", jsonProcessDefinition);
		out = new BufferedWriter(new FileWriter(fileCodeJs));
		out.write(codeJs);
		out.close();
	}
	/**
	 * Returns the canonical path of each given file in the same order; with no files the array is
	 * empty, and an IOException from any file stops the whole call.
	 */
	private String[] toCanonicalPaths(File... defFiles) throws IOException {
		String[] canonicalPaths = new String[defFiles.length];
		for(int i=0 ; i<canonicalPaths.length ; i++){
			canonicalPaths[i] = defFiles[i].getCanonicalPath();
		}
		return canonicalPaths;
	}



	/**
	 * Loads the full definition of each listed process in list order; an empty list gives an empty
	 * array.
	 */
	private JSONArray buildProcessesFromList(JSONArray listProcesses) throws JSONException {
		
		JSONArray jArray = new JSONArray();

		//Looping over each process to load details
		for (int i = 0 ; i < listProcesses.length() ; i++){
			// Each list entry must have a name field, since getString throws a JSONException when
			// it is absent.
			String name = listProcesses.getJSONObject(i).getString("name");
			// The definition is fetched by name alone, one server call per process.
			JSONObject processInfo = this.adminServer.getProcessJSON(name);
			jArray.put(processInfo);
		}
		
		// The resulting array is what afterClass writes into the process file and what the report
		// script reads as a bundle's process list.
		return jArray;
	}
}
