/*
 * Static helpers for tests that turn process-service JSON into ProcessInstance and
 * ProcessActivityInstance objects, fill record objects from CSV or JSON files by reflection, read
 * the GUID annotation of a test method, and time operations. Record loading goes from
 * LoadRecordInstanceFromCSVFile or LoadRecordInstanceFromJSONFile to assignFieldValue, which uses
 * createClassName to build getter and setter names. The JSON file path is loadJSONFromFile, then
 * convertStringToJSON. Timing uses one static StopWatch shared by all callers: startTimer starts
 * it, and getDuration stops it, reads and resets it, then appends a line through appendToTimerFile
 * and createTimerFile.
 */
package com.zaldetra.rx.test.framework.util;

import com.zaldetra.arsys.rx.services.process.domain.ProcessActivityInstance;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstanceStatus;
import com.zaldetra.rx.test.framework.BaseRecordInstance;
import com.zaldetra.rx.test.framework.annotation.GUID;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.lang3.time.StopWatch;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestHelper {

	public static enum OsType {

		WINDOWS, LINUX, SOLARIS, HP, AIX

	}

	public static enum DatabaseType {

		MSSQL, ORACLE, DB2, INFORMIX, SYBASE, POSTGRESQL,

	}

	/**
	 * Shared by startTimer and getDuration and created on first use by either one, so one
	 * measurement runs at a time across all callers.
	 */
	private static StopWatch stopWatch = null;

	/**
	 * Set once by createTimerFile to the Autolog folder under the current directory, then reused
	 * on later calls.
	 */
	private static String TIMER_DIRECTORY = null;

	/**
	 * True once timer.csv is known to exist; appendToTimerFile only calls createTimerFile while
	 * this is false.
	 */
	private static boolean TIMER_FILE_EXISTS = false;

	private static File TIMER_FILE = null;

	/**
	 * The trailing Z is a quoted literal, not a zone pattern, so every formatter using this
	 * pattern must be set to UTC by hand, as dateToJsonDate and assignFieldValue do.
	 */
	public final static String JSON_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

	public final static String JSON_TIME_FORMAT = "HH:mm:ss";

	public final static String JSON_DATE_FORMAT = "yyyy-MM-dd";

	public final static String AR_TIME_FORMAT = "hh:mm:ss a";

	public final static String JSON_IF_UNMODIFIED_SINCE_DATE_TIME_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

	private static final String LOAD_FILE_DEF_NAME = "LoadFileToServer.def";

	private static final String LOAD_FILE_FORM_NAME = "LoadFileToServer";

	private static final String SERVER_TIME_OFSET_DEF_NAME = "ServerTimeOfSet.def";

	private static final String SERVER_TIME_OFSET_FORM_NAME = "ServerTimeOfset";

	private static final String SERVER_OPERATION_RESERVATION_DEF_NAME = "OperationReservation.def";

	private static final String SERVER_OPERATION_RESERVATION_FORM_NAME = "OperationReservation";

	private static final int FILE_NAME_ID = 536870914;

	private static final int ATTACHMENT_ID = 536880912;

	private final static int IN_DATE_TIME_FIELD_ID = 536870914;

	private final static int OUT_DATE_TIME_FIELD_ID = 536870913;

	public TestHelper() {
		super();
	}

	/***
	 * Waits for the specified number of minutes
	 * 
	 * @param min
	 *            number of minutes to wait
	 */
	public static void waitMinuts(double min) {

		// The cast truncates to whole seconds: 0.5 gives 30 seconds, but 0.01 gives 0.6, which
		// truncates to 0, so no sleep happens.
		int seconds;
		seconds = (int) (min * (60));

		// The long literal makes the multiplication run in long arithmetic.
		long diff = seconds * 1000L;

		try {
			Thread.sleep(diff);
		} catch (InterruptedException e) {

			// An interrupt ends the wait early and is only printed, so the caller continues as if
			// the full time had passed.
			e.printStackTrace();
		}
	}

	/***
	 * Returns string formatted according to JSON standards
	 * 
	 * @param date
	 *            input date
	 * @return JSON standard date string
	 */
	public static String dateToJsonDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(JSON_DATE_TIME_FORMAT);
		// UTC keeps the literal Z truthful; for example, epoch millisecond 0 formats as
		// 1970-01-01T00:00:00.000Z.
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(date);
	}

	/**
	 * Convert {@link JSONArray} to a list of {@link ProcessActivityInstance}
	 * 
	 * @param activities
	 *            {@link JSONArray} to be converted
	 * @return {@link List} of {@link ProcessActivityInstance}
	 */
	public static ArrayList<ProcessActivityInstance> convertJSONToProcessActivityInstanceList(JSONArray activities) {
		ArrayList<ProcessActivityInstance> processActivityInstanceList = new ArrayList<ProcessActivityInstance>();
		// XX is an ISO 8601 zone pattern, so it parses offsets such as +0000 or a plain Z at the
		// end of the timestamp.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXX");
		try {
			for (int i = 0; i < activities.length(); i++) {
				JSONObject activityJSON = activities.getJSONObject(i);
				Date startTime = null;
				// startTime is required: if the key is missing, getString throws and the catch
				// below ends the loop.
				if (!activityJSON.getString("startTime").equals("null")) {
					startTime = format.parse(activityJSON.getString("startTime"));
				}
				Date endTime = null;
				// Handle both cases where is json returns endTime as null or it does not exist
				if (!activityJSON.isNull("endTime") && !activityJSON.getString("endTime").equals("null")) {
					endTime = format.parse(activityJSON.getString("endTime"));
				}
				ProcessActivityInstance processActivityInstance = new ProcessActivityInstance(activityJSON.getString("activityId"), startTime,
						endTime, activityJSON.getString("executionId"));
				ArrayList<ProcessActivityInstance> innerActivityList = new ArrayList<ProcessActivityInstance>();
				// Every activity must carry an activities array, even an empty one; nested arrays
				// are converted by recursion, one level per nesting depth.
				JSONArray innerActivitiesJSON = activityJSON.getJSONArray("activities");
				if (innerActivitiesJSON.length() > 0) {
					innerActivityList = convertJSONToProcessActivityInstanceList(innerActivitiesJSON);
				}
				processActivityInstance.setActivities(innerActivityList);
				processActivityInstanceList.add(processActivityInstance);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return processActivityInstanceList;
	}

	/**
	 * Convert JSONObject to processVariablesMap of string representation of process variables.
	 * 
	 * @param jsonObject
	 *            {@link JSONObject} to be converted
	 * @return {@link Map} of process variables names and values with their string representation
	 * @throws JSONException
	 */
	public static Map<String, String> convertJsonToProcessVariables(JSONObject jsonObject) throws JSONException {

		// Every key of the object is put in the map. Absent, JSON-null and literal "null" values
		// all map to a null value, so containsKey stays true while get returns null.
		Map<String, String> processVariablesMap = new HashMap<String, String>();
		Iterator<?> it = jsonObject.keys();
		while (it.hasNext()) {
			String key = it.next().toString();
			String value = null;
			// If json object does not contain a value, it is possible that
			// jsonObject will return
			// STRING value with the "null" value in it, or the value key will be
			// NULL
			if (!jsonObject.isNull(key) && !jsonObject.getString(key).equals("null")) {
				value = jsonObject.getString(key);
			}
			processVariablesMap.put(key, value);
		}
		return processVariablesMap;
	}

	/**
	 * Convert JSONObject to History Process Instance
	 * 
	 * @param jsonView
	 *            {@link JSONObject} to be converted
	 * @return {@link ProcessInstance} built from the JSON data
	 * @throws JSONException
	 * @throws ParseException
	 */
	public static ProcessInstance convertJSONToProcessInstance(JSONObject jsonView) throws JSONException, ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXX");

		Date startTime = null;
		// Unlike the optional fields below, startTime must be present, or getString throws
		// JSONException to the caller.
		if (!jsonView.getString("startTime").equals("null")) {
			startTime = format.parse(jsonView.getString("startTime"));
		}

		Date endTime = null;
		if (!jsonView.isNull("endTime") && !jsonView.getString("endTime").equals("null")) {
			endTime = format.parse(jsonView.getString("endTime"));
		}
		String exceptionMessage = null;
		if (!jsonView.isNull("exceptionMessage") && !jsonView.getString("exceptionMessage").equals("null")) {
			exceptionMessage = jsonView.getString("exceptionMessage");
		}
		String contextKey = null;
		if (!jsonView.isNull("contextKey") && !jsonView.getString("contextKey").equals("null")) {
			contextKey = jsonView.getString("contextKey");
		}
		String parentInstanceId = null;
		if (!jsonView.isNull("parentInstanceId") && !jsonView.getString("parentInstanceId").equals("null")) {
			parentInstanceId = jsonView.getString("parentInstanceId");
		}

		// processDefinitionId, instanceId, contextId, owner and status are required. An unknown
		// status name makes valueOf throw IllegalArgumentException.
		ProcessInstance processInstance = new ProcessInstance(jsonView.getString("processDefinitionId"), jsonView.getString("instanceId"),
				parentInstanceId, jsonView.getString("contextId"), contextKey, jsonView.getString("owner"),
				ProcessInstanceStatus.valueOf(jsonView.getString("status")), startTime, endTime, exceptionMessage);
		processInstance.setProcessVariables(convertJsonToProcessVariables(jsonView.getJSONObject("processVariables")));
		processInstance.setProcessDefinitionName(jsonView.getString("processDefinitionName"));
		// optString with a null default leaves cancelReason null when the key is absent.
		processInstance.setCancelReason(jsonView.optString("cancelReason", null));
		// Activity conversion handles its own errors and may return a partial list, so this call
		// does not throw for bad activity data.
		processInstance.setActivities(convertJSONToProcessActivityInstanceList(jsonView.getJSONArray("activities")));
		return processInstance;
	}

	/**
	 * Creates valid Java Class name from the String passed
	 * 
	 * @param name
	 *            name of the class to make valid Java class name
	 * @return valid Java Class name String
	 * @throws IOException
	 */
	protected static String createClassName(String name) throws IOException {
		String s = name;
		StringBuilder sb = new StringBuilder();

		// Null or empty input returns the fixed name no_label rather than throwing.
		if (name == null || "".equals(name)) {

			return "no_label";
		}
		// The first character is checked for a valid start and the rest for valid parts. An
		// invalid start gets a leading underscore while the character itself is kept if it is a
		// valid part: "1st name" becomes "_1st_name".
		if (!Character.isJavaIdentifierStart(s.charAt(0))) {

			sb.append("_");
		}
		for (char c : s.toCharArray()) {
			if (!Character.isJavaIdentifierPart(c)) {
				sb.append("_");
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/***
	 * Set field value based on the field data type
	 * 
	 * @param obj
	 *            Object containing field
	 * @param fieldName
	 *            Field name to assign value to
	 * @param stringFieldValue
	 *            String representation of the value
	 * @throws SecurityException
	 * @throws IOException
	 * @throws NoSuchMethodException
	 * @throws NoSuchFieldException
	 */
	private static void assignFieldValue(Object obj, String fieldName, String stringFieldValue) throws NoSuchMethodException, SecurityException, IOException,
			IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchFieldException, ParseException {
		// The field name is used as the rest of the accessor name with its case unchanged, so a
		// header "Status" needs a public getStatus and setStatus on the target class.
		Method method = obj.getClass().getMethod("get" + createClassName(fieldName));
		// The getter's return type chooses how the text is parsed; Date, Double, Integer and
		// Boolean are parsed, and any other type gets the raw string.
		Class classType = method.getReturnType();

		Object fieldValue = null;
		// For each parsed type, null or empty text becomes null; a String field instead receives
		// the empty string as it is.
		if (classType == Date.class) {
			if (stringFieldValue == null || "".equals(stringFieldValue))
				fieldValue = null;
			else {
				SimpleDateFormat format = new SimpleDateFormat(JSON_DATE_TIME_FORMAT);
				format.setTimeZone(TimeZone.getTimeZone("UTC"));
				// Text must match JSON_DATE_TIME_FORMAT and is read as UTC; other text throws
				// ParseException.
				fieldValue = format.parse(stringFieldValue);
			}
		} else if (classType == Double.class) {
			if (stringFieldValue == null || "".equals(stringFieldValue))
				fieldValue = null;
			else {
				fieldValue = Double.parseDouble(stringFieldValue);
			}
		} else if (classType == Integer.class) {
			if (stringFieldValue == null || "".equals(stringFieldValue))
				fieldValue = null;
			else {
				fieldValue = Integer.parseInt(stringFieldValue);
			}
		} else if (classType == Boolean.class) {
			if (stringFieldValue == null || "".equals(stringFieldValue))
				fieldValue = null;
			else {
				// parseBoolean yields true only for "true" in any letter case; any other text,
				// such as "yes", gives false.
				fieldValue = Boolean.parseBoolean(stringFieldValue);
			}
		} else
			fieldValue = stringFieldValue;
		// The setter must take exactly the getter's return type, for example Integer and not int,
		// or getMethod throws NoSuchMethodException.
		method = obj.getClass().getMethod("set" + createClassName(fieldName), classType);
		method.invoke(obj, fieldValue);
	}

	/**
	 * The first CSV row holds field names and each later row becomes one new instance of
	 * className, built with its no-argument constructor. Any parse or reflection error is printed
	 * and rethrown, so no partial list is returned. An empty file fails at get(0), and the class
	 * must extend BaseRecordInstance or the cast fails.
	 */
	public static List<BaseRecordInstance> LoadRecordInstanceFromCSVFile(String fileName, String className) throws Exception {
		FileReader fileReader = null;
		CSVParser csvFileParser = null;
		List<BaseRecordInstance> baseRecordInstanceList = new ArrayList<BaseRecordInstance>();
		// Create the CSVFormat object
		CSVFormat csvFileFormat = CSVFormat.DEFAULT;
		try {
			// initialize FileReader object
			fileReader = new FileReader(fileName);
			// initialize CSVParser object
			csvFileParser = new CSVParser(fileReader, csvFileFormat);
			// Get a list of CSV file records
			List csvRecords = csvFileParser.getRecords();
			CSVRecord fieldNames = (CSVRecord) csvRecords.get(0);
			// Read the CSV file records starting from the second record to
			// skip the header
			for (int i = 1; i < csvRecords.size(); i++) {
				CSVRecord record = (CSVRecord) csvRecords.get(i);
				Class<?> c = Class.forName(className);
				Object baseRecordInstance = c.newInstance();
				// Columns are matched to the header by position; a row shorter than the header
				// fails when a missing column is read.
				for (int fieldPos = 0; fieldPos < fieldNames.size(); fieldPos++) {
					String fieldName = fieldNames.get(fieldPos);
					Object value = record.get(fieldPos);
					if (value != null) {
						try {
							assignFieldValue(baseRecordInstance, fieldName, record.get(fieldPos));
						} catch (Exception e) {
							System.out.println("Error parse " + fieldName +
									" field with " + record.get(fieldPos) + " value");
							throw e;
						}

					}
				}
				baseRecordInstanceList.add((BaseRecordInstance) baseRecordInstance);
			}
		} catch (Exception e) {
			System.out.println("Error in CsvFileReader: " + e.getMessage());
			e.printStackTrace();
			throw e;
		} finally {
			// Both the reader and the parser are closed whether loading succeeded or not; a close
			// failure is only printed.
			try {
				if (fileReader != null) {
					fileReader.close();
				}
				if (csvFileParser != null) {
					csvFileParser.close();
				}
			} catch (IOException e) {
				System.out.println("Error while closing fileReader/csvFileParser !!!");
				e.printStackTrace();
			}
		}

		return baseRecordInstanceList;
	}

	/**
	 * The file must hold a JSON array of objects, each with a name and a data array of name and
	 * value pairs. Each object becomes one instance of className keyed by its name, so a repeated
	 * name replaces the earlier instance. Any failure is printed at both levels and rethrown.
	 */
	public static Hashtable<String, BaseRecordInstance> LoadRecordInstanceFromJSONFile(String fileName, String className) throws Exception {
		Hashtable<String, BaseRecordInstance> baseRecordInstanceList = new Hashtable<String, BaseRecordInstance>();

		try {
			JSONArray recordSetList = (JSONArray) loadJSONFromFile(fileName, "JSONArray");

			for (int i = 0; i < recordSetList.length(); i++) {
				JSONObject recordSet = (JSONObject) recordSetList.get(i);
				String name = recordSet.getString("name");
				JSONArray fieldValues = recordSet.getJSONArray("data");
				try {
					Class<?> c = Class.forName(className);
					Object baseRecordInstance = c.newInstance();
					for (int j = 0; j < fieldValues.length(); j++) {
						JSONObject fieldValue = fieldValues.getJSONObject(j);
						String fieldName = fieldValue.getString("name");
						Object value = null;
						// getString requires a value key on every pair; the value is passed to
						// assignFieldValue as text.
						value = fieldValue.getString("value");
						if (value != null) {
							try {
								assignFieldValue(baseRecordInstance, fieldName, value.toString());
							} catch (Exception e) {
								System.out.println("Error parse " + fieldName + " field with " + value.toString() + " value");
								throw e;
							}

						}
					}
					baseRecordInstanceList.put(name, (BaseRecordInstance) baseRecordInstance);
				} catch (Exception e) {
					System.out.println("Failed to parse JSON record: " + name + " get error:" + e.getMessage());
					e.printStackTrace();
					throw e;
				}
			}

		} catch (Exception e) {
			System.out.println("Error in LoadRecordInstanceFromHashMapFile: " + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		return baseRecordInstanceList;
	}

	/**
	 * Lines are joined with no separator, so line breaks are dropped before parsing.
	 */
	public static Object loadJSONFromFile(String fileName, String jsonClassName) throws Exception {
		BufferedReader br = new BufferedReader(new FileReader(fileName));
		try {
			StringBuilder sb = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				sb.append(line);
				line = br.readLine();
			}
			// jsonClassName picks the org.json type to build, such as JSONArray or JSONObject.
			return convertStringToJSON(sb.toString(), jsonClassName);
		} finally {
			br.close();
		}
	}

	public static Object convertStringToJSON(String value, String className) throws Exception {

		// The class is looked up inside the org.json package and built through its one-argument
		// String constructor; invalid JSON surfaces as an InvocationTargetException wrapping the
		// parser's error.
		Class<?> clazz = Class.forName("org.json." + className);
		Constructor<?> ctor = clazz.getConstructor(String.class);
		Object object = ctor.newInstance(new Object[] { value });
		return object;

	}

	/**
	 * Returns null for a null or empty test name or when no declared method has that name. Only
	 * methods declared on the class itself are searched, not inherited ones, and the first method
	 * with the name wins.
	 */
	public static String getTestGuid(Class<?> clazz, String testName) {
		Method[] mds = null;
		if (testName == null || "".equals(testName)) {

			return null;
		}
		try {

			Class<?> c = Class.forName(clazz.getName());
			mds = c.getDeclaredMethods();
			for (Method md : mds) {
				if (md.getName().equals(testName)) {
					String guid;
					// A method found by name must carry the GUID annotation, or getAnnotation
					// returns null and this line throws NullPointerException.
					guid = (md.getAnnotation(GUID.class)).value();
					return guid;
				}
			}
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	private static long START_TIME = 0;
	/**
	 * Holds the duration last measured by getDuration, in milliseconds.
	 */
	private static long DURATION;

	/**
	 * Initiates StopWatch
	 */
	public static void startTimer() {
		// Any previous run is discarded: a running watch is stopped, a stopped watch is reset, and
		// then it starts again.
		if (stopWatch == null) {
			stopWatch = new StopWatch();
		}
		try {
			if (stopWatch.isStarted()) {
				AutoLog.getLogger().info("##StopWatch is started## Stopping StopWatch");
				stopWatch.stop();
			}

			if (stopWatch.isStopped()) {
				AutoLog.getLogger().info("##StopWatch is stopped## Stopping StopWatch");
				stopWatch.reset();
			}
			stopWatch.start();
		} catch (IllegalStateException e) {
			AutoLog.getLogger().info("##StopWatch start has failed with an error ## " + e.getMessage());
			stopWatch.reset();
			stopWatch.start();
		}
		// START_TIME records the epoch milliseconds at which the watch started.
		START_TIME = stopWatch.getStartTime();
		long tempTime = System.currentTimeMillis();
		AutoLog.getLogger().info("##StopWatch started## " + tempTime + " (" + new Date(tempTime) + ")");

	}

	/**
	 * Creates Timer File in the Autolog directory if it does not exist
	 */
	private static void createTimerFile() {
		if (TIMER_DIRECTORY == null) {
			// The Autolog folder is created only once per run; mkdir makes one level and its
			// result is not checked.
			TIMER_DIRECTORY = AutoUtil.getCurrentDirectory() + File.separator + "Autolog";
			File fileTimerDir = new File(TIMER_DIRECTORY);
			fileTimerDir.mkdir();
		}

		TIMER_FILE = new File(TIMER_DIRECTORY + File.separator + "timer.csv");

		// The header row is written only when the file is new, so runs append to one CSV file.
		if (!TIMER_FILE.exists()) {
			try (FileWriter fw = new FileWriter(TIMER_FILE.getAbsolutePath(), true);
					BufferedWriter out = new BufferedWriter(fw);) {
				out.write("Duration (ms),Operation");
				out.newLine();
				TIMER_FILE_EXISTS = true;
			} catch (IOException e) {
				AutoLog.getLogger().error("Failed to create duration file:" + e.getMessage());
			}
		} else {
			TIMER_FILE_EXISTS = true;
		}
	}

	/***
	 * Appends duration log to a file
	 * 
	 * @param message
	 *            message to append
	 */
	private static void appendToTimerFile(String message) {
		if (!TIMER_FILE_EXISTS) {
			createTimerFile();
		}
		// Append mode adds one line per call and keeps earlier lines.
		try (FileWriter fw = new FileWriter(TIMER_FILE.getAbsolutePath(), true); BufferedWriter out = new BufferedWriter(fw);) {
			out.write(message);
			out.newLine();
		} catch (IOException e) {
			AutoLog.getLogger().error("Failed to update duration file:" + e.getMessage());
		}
	}

	/***
	 * Stops StopWatch and add operation duration to a log file
	 * 
	 * @param message
	 *            operation name
	 * @return operation duration
	 */
	public static long getDuration(String message) {
		// With no watch yet, a new one is started here, so the measured duration is close to zero.
		if (stopWatch == null) {
			AutoLog.getLogger().info("##StopWatch has not been started## Starting StopWatch");
			startTimer();
		}
		try {
			// A running watch is stopped and its elapsed time is read below. A watch that is not
			// running is reset, and reading a reset StopWatch gives 0, so calling getDuration
			// twice without startTimer between them returns 0 the second time.
			if (stopWatch.isStarted()) {
				stopWatch.stop();
			} else {
				AutoLog.getLogger().info("##StopWatch has not been started## Starting StopWatch");
				if (stopWatch.isStopped()) {
					AutoLog.getLogger().info("##StopWatch is stopped## Resetting StopWatch");
					stopWatch.reset();
				} else {
					startTimer();
					stopWatch.stop();
				}
			}
		} catch (IllegalStateException e) {
			AutoLog.getLogger().info("##StopWatch stop has failed with an error ## " + e.getMessage());
			startTimer();
			stopWatch.stop();
		}
		// Example: startTimer, then an operation taking about 1500 ms, then getDuration("login")
		// returns about 1500 and appends "1500,login" to timer.csv.
		DURATION = stopWatch.getTime();
		// Resetting after the read leaves the watch ready for the next startTimer.
		stopWatch.reset();
		long tempTime = System.currentTimeMillis();
		AutoLog.getLogger().info("##StopWatch stopped## " + tempTime + " (" + new Date(tempTime) + ")");
		AutoLog.getLogger().info("##DURATION## " + message + ":" + DURATION);
		appendToTimerFile(DURATION + "," + message);
		return DURATION;

	}
}
