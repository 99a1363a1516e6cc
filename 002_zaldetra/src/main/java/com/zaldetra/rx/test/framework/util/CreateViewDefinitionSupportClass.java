/*
 * Generates Java page-object source files from view definitions on a server. It logs in with admin
 * credentials and loads an optional comma-separated map of component types to element class names.
 * Then, for one view or for every view of psName, it fetches the definition and writes a class
 * that has one accessor method per recognised component, each bound to that component's guid. Each
 * record editor gets its own class file in a sibling "editors" directory, and its fields are
 * walked by a second recursive printer. Static fields carry state between calls: the server, the
 * custom-control map, the label table, the current view class name and the most recently fetched
 * record definition. main must set these before any print method runs.
 */
package com.zaldetra.rx.test.framework.util;

import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.rx.test.framework.connection.TestServer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateViewDefinitionSupportClass {

	/**
	 * Maps raw label strings to localized text and is rebuilt for each view. When it is empty, the
	 * print methods convert the raw label directly; otherwise they use the raw label as the key
	 * and convert the text found there.
	 */
	static Hashtable<String, String> LOCALIZED_STRING_TABLE = null;
	static String DIR_NAME;
	static String TEST_PACKAGE;
	/**
	 * Maps a component type to the element class written for it, filled from the custom controls
	 * file. It is consulted only in the default branch of both switches, so it cannot override a
	 * type that already has a case.
	 */
	static Hashtable<String, String> CUSTOM_CONTROLS;
	static TestServer SERVER;
	/**
	 * Definition of the record named by the most recent rx-record-editor met during either walk.
	 * getMenuName reads its fieldDefinitions, so it must be set before any character field is
	 * printed.
	 */
	static JSONObject RECORD_DEFINITION;
	/**
	 * Class name of the view being generated. It also forms the editors directory and package
	 * suffix, e.g. view class "MainView" gives "MainVieweditors".
	 */
	static String CURRENT_VIEW_NAME;

	/**
	 * Expects at least ten positional arguments and throws ArrayIndexOutOfBoundsException before
	 * connecting if fewer are given. An empty viewName argument means every view of psName is
	 * generated.
	 */
	public static void main(String[] args) throws JSONException {

		String serverName = args[0]; // Server Name
		String protocol = args[1]; // Protocol
		String port = args[2]; // Port
		String adminName = args[3]; // Admin Name
		String adminPass = args[4]; // Admin Password
		String psName = args[5]; // psName
		String viewName = args[6]; // ViewName
		TEST_PACKAGE = args[7]; // Package
		String commandFile = args[8]; // Custom Controls File
		DIR_NAME = args[9]; // Output Directory

		// Create Test Server
		SERVER = new TestServer(adminName, adminPass, "", serverName, protocol, Integer.parseInt(port), null, null);
		// If login fails with either TLS setup exception, the stack trace is printed and the run
		// ends without writing any file.
		try {
			SERVER.login();
		} catch (KeyManagementException e) {
			e.printStackTrace();
			return;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return;
		}

		// Getting Custom Controls if any
		CUSTOM_CONTROLS = new Hashtable<String, String>();
		FileInputStream fstream_in = null;
		DataInputStream in = null;
		BufferedReader br = null;
		String strLine = null;
		try {
			File f = new File(commandFile);
			// A missing path or a directory leaves the map empty without any message.
			if (f.exists() && !f.isDirectory()) {
				fstream_in = new FileInputStream(commandFile);
				in = new DataInputStream(fstream_in);
				br = new BufferedReader(new InputStreamReader(in));
				// Each trimmed line is split at its first comma. "my-type,MyElement" maps
				// "my-type" to "MyElement", and "a,b,c" maps "a" to "b,c". Lines without a comma
				// are skipped, a repeated key keeps the last value, and spaces next to the comma
				// stay in the key and value.
				while ((strLine = br.readLine()) != null) {
					String temp = strLine.trim();
					if (temp.indexOf(",") < 0) {
						continue;
					}
					CUSTOM_CONTROLS.put(temp.substring(0, temp.indexOf(",")), temp.substring(temp.indexOf(",") + 1));
				}
				br.close();
				in.close();
				fstream_in.close();
			}
		} catch (IOException e2) {
			e2.printStackTrace();
		}

		ArrayList<String> viewNames = new ArrayList<String>();

		if (viewName.equals("")) {
			viewNames = SERVER.getListViewDefinitionNames(psName);
		} else {
			viewNames.add(viewName);
		}

		// Each entry must be in the qualified form "psName:view". A single view given on the
		// command line is stripped the same way.
		for (String view : viewNames) {

			// Drops psName plus one separator character, so "myps:Main View" with psName "myps"
			// becomes "Main View". A name shorter than psName plus one character throws
			// StringIndexOutOfBoundsException.
			view = view.substring(psName.length() + 1);

			try {
				String fixedViewName = TestHelper.createClassName(view);
				JSONObject view_json = SERVER.getViewDefinition(psName + ":" + view);
				// FileWriter replaces any existing file of that name, and DIR_NAME must already
				// exist.
				FileWriter fstream_out = new FileWriter(new File(DIR_NAME, fixedViewName + ".java"));
				// Must be set before createHeader and printUIControls, because both read it to
				// build the editors package name.
				CURRENT_VIEW_NAME = fixedViewName;
				BufferedWriter OUT = new BufferedWriter(fstream_out);

				JSONArray labels;
				try {
					labels = SERVER.getLocalizedLabels(psName + ":" + view, psName, null);
				} catch (RxServicesException refused) { // no localized labels to be had: the view's own labels serve
					labels = new JSONArray();
				}
				// The table is replaced for every view, so labels from one view never serve the
				// next.
				LOCALIZED_STRING_TABLE = getLocalizedLabels(labels);

				// A view without a guid throws JSONException. This try only catches IOException,
				// so the exception leaves main and the remaining views are not generated.
				String viewGuid = view_json.getString("guid");

				// The header opens the class body, printUIControls adds the accessor methods
				// inside it, and createFooter closes it, so these three calls must run in this
				// order.
				createHeader(fixedViewName, viewGuid, OUT);

				printUIControls(view_json, "", null, OUT);

				createFooter(OUT);
				OUT.close();
				fstream_out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Read in the definition of all the UI controls and calls their print
	 * methods
	 *
	 * @param view
	 * @param tab
	 * @param editorName
	 * @param OUT
	 * @throws JSONException
	 * @throws IOException
	 */
	public static void printUIControls(JSONObject view, String tab, String editorName, BufferedWriter OUT)
			throws JSONException, IOException {
		// The indent grows by one tab per nesting level and is used only for console output about
		// unrecognised types.
		tab = tab + "\t";
		if (view.has("componentDefinitions")) {
			JSONArray components = view.getJSONArray("componentDefinitions");
			String newEditorName = null;
			for (int i = 0; i < components.length(); i++) {
				String type = ((JSONObject) components.get(i)).getString("type");
				// The record definition is fetched before the switch, so the record editor case
				// and the field walk beneath it can resolve menu fields against it. It stays set
				// afterwards until another editor replaces it.
				if (type.equals("rx-record-editor")) {
					String recirdInstaneName = ((JSONObject) (((JSONObject) components.get(i)).get("propertiesByName")))
							.getString("recordDefinitionName");
					RECORD_DEFINITION = SERVER.getRecordDefinition(recirdInstaneName);
				}

				// At view level only these types produce methods. Field types such as
				// rx-character-field reach the default branch here and are emitted only inside
				// editor classes by printRecordEditorFields. rx-action emits nothing, but its
				// children are still walked.
				switch (type) {
				case "rx-rich-text":
					printRichTextField((JSONObject) components.get(i), editorName, OUT);
					break;
				case "rx-action-button":
					printButtonField((JSONObject) components.get(i), OUT);
					break;
				case "rx-record-grid":
					printGridField((JSONObject) components.get(i), OUT);
					break;
				case "rx-action":
					break;
				case "rx-record-editor":
					printRecordEditorElement((JSONObject) components.get(i), OUT);
					break;
				case "com-bmc-arsys-rx-approval-ap-approval-console":
					printApprovalConsole((JSONObject) components.get(i), OUT);
					break;
				default:
					if (CUSTOM_CONTROLS.containsKey(type)) {
						printGenericElement((JSONObject) components.get(i), CUSTOM_CONTROLS.get(type), OUT);
					} else {
						System.out.println(tab + ((JSONObject) components.get(i)).getString("type"));
						System.out.println(((JSONObject) components.get(i)).getString("guid"));
						System.out.println((JSONObject) components.get(i));
					}
				}

				// Every component is recursed into, including record editors. A button or grid
				// inside an editor therefore also meets the view-level switch and gets an accessor
				// in the view class as well as in the editor class.
				printUIControls((JSONObject) components.get(i), tab, newEditorName, OUT);

			}
		}
	}

	/**
	 * Returns an AssociationField accessor named after the label, or a DropDownAssociation
	 * accessor when editingMode is exactly "dropdown".
	 */
	private static void printAssociationField(JSONObject association, BufferedWriter OUT)
			throws IOException, JSONException {
		String className = "AssociationField";
		String guid = association.getString("guid");

		String label = "";
		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper
					.createClassName(((JSONObject) association.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) association.get("propertiesByName")).getString("label")));
		}

		// The has check comes first so associations without an editingMode property do not make
		// getString throw.
		if (((JSONObject) association.get("propertiesByName")).has("editingMode")
				&& "dropdown".equals(((JSONObject) association.get("propertiesByName")).getString("editingMode"))) {

			className = "DropDownAssociation";
		}

		OUT.write("\tpublic " + className + "  " + label + "(){");
		OUT.newLine();
		OUT.write("\t\treturn new " + className + "(driver,\"" + guid + "\",getListener());");
		OUT.newLine();
		OUT.write("\t}");
		OUT.newLine();
		OUT.newLine();
	}

	/**
	 * Writes a separate RecordEditor subclass for this editor with one accessor per field, then
	 * adds an accessor to the view class that constructs it.
	 */
	private static void printRecordEditorElement(JSONObject recordEditor, BufferedWriter OUT)
			throws IOException, JSONException {
		String guid = recordEditor.getString("guid");
		// A missing name becomes the literal text "null". A component whose name really is "null"
		// is treated the same way.
		String name = recordEditor.optString("name", "null");
		String rd = ((JSONObject) recordEditor.get("propertiesByName")).getString("recordDefinitionName");

		// if the editor name is a guid or missing we use the record
		// definition name instead
		boolean isMatch = Pattern.matches("[0-9a-f]{8}-[0-9a-f]{4}-[34][0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}",
				name);

		if (isMatch) {
			// Keeps the text after the last colon, so "app:Ticket" gives "Ticket". Without a
			// colon, lastIndexOf returns -1 and the whole name is kept.
			rd = TestHelper.createClassName(rd.substring(rd.lastIndexOf(":") + 1));
		} else if (name.equals("null")) {
			rd = TestHelper.createClassName(rd.substring(rd.lastIndexOf(":") + 1));

		} else {

			rd = TestHelper.createClassName(name);
		}

		// mkdir creates only one level and its result is not checked, so DIR_NAME must exist or
		// opening the file later fails.
		File dir = new File(DIR_NAME, CURRENT_VIEW_NAME + "editors");
		if (!dir.exists()) {
			dir.mkdir();
		}
		File editorFile = null;
		// Picks the first free file name: "Ticket.java", then "Ticket1.java", "Ticket2.java" and
		// so on. Files left over from an earlier run also count as taken, so a rerun into the same
		// directory produces higher suffixes. The final i also names the class and the accessor,
		// so all three match.
		int i = -1;
		do {

			i++;

			if (i == 0) {
				editorFile = new File(dir, rd + ".java");
			} else {
				editorFile = new File(dir, rd + i + ".java");
			}
		} while (editorFile.exists());

		FileWriter fstream_out = new FileWriter(editorFile.getAbsolutePath());
		BufferedWriter OUT2 = new BufferedWriter(fstream_out);

		// This package must match both the directory built above and the wildcard import that
		// createHeader writes into the view class.
		OUT2.write("package " + TEST_PACKAGE + "." + CURRENT_VIEW_NAME + "editors;");
		OUT2.newLine();
		// Receives the raw name (possibly a guid or "null"), not the derived class name.
		CreateRecordDefinitionSupportClass.createDisclamer("'" + name + "' record editor", OUT2);
		OUT2.newLine();
		OUT2.write("import org.openqa.selenium.By;");
		OUT2.newLine();
		OUT2.write("import org.openqa.selenium.WebDriver;");
		OUT2.newLine();
		OUT2.write("import org.openqa.selenium.WebElement;");
		OUT2.newLine();
		OUT2.write("import com.zaldetra.rx.test.framework.listener.ErrorListener;");
		OUT2.newLine();
		OUT2.write("import com.zaldetra.rx.test.framework.elements.*;");
		OUT2.newLine();
		OUT2.newLine();
		if (i == 0) {
			OUT2.write("public class " + rd + " extends RecordEditor {");
		} else {
			OUT2.write("public class " + rd + i + " extends RecordEditor {");
		}
		OUT2.newLine();
		OUT2.write("	private static String cssRecordEditor = \"rx-record-editor[rx-view-component-id='%s']\";");
		OUT2.newLine();
		OUT2.newLine();
		if (i == 0) {
			OUT2.write("	public " + rd + "(WebDriver drv,ErrorListener listener){");
		} else {
			OUT2.write("	public " + rd + i + "(WebDriver drv,ErrorListener listener){");
		}
		OUT2.newLine();
		OUT2.write("		driver = drv;");
		OUT2.newLine();
		// Fills the %s of the CSS template with this editor's guid, scoping every lookup in the
		// editor to this one component.
		OUT2.write("		actualcssTag = String.format(cssRecordEditor, \"" + guid + "\");");
		OUT2.newLine();
		OUT2.write("		addListener(listener);");
		OUT2.newLine();
		OUT2.write("	}");
		OUT2.newLine();
		OUT2.newLine();

		// The fields go into the editor file and start at an empty indent. rd without the suffix
		// is passed as editorName.
		printRecordEditorFields(recordEditor, rd, "", OUT2);

		OUT2.write("}");
		OUT2.newLine();
		// The editor file is complete and closed before the accessor is written into the view's
		// stream.
		OUT2.close();
		fstream_out.close();

		// The accessor's method name equals its return type, e.g. "Ticket1 Ticket1()".
		if (i == 0) {
			OUT.write("	public " + rd + " " + rd + "() {");
		} else {
			OUT.write("	public " + rd + i + " " + rd + i + "() {");
		}
		OUT.newLine();
		if (i == 0) {
			OUT.write("		return new " + rd + "(driver,getListener());");
		} else {
			OUT.write("		return new " + rd + i + "(driver,getListener());");
		}
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
	}

	private static void printContainerElement(JSONObject container, BufferedWriter OUT)
			throws IOException, JSONException {
		OUT.write("	@FindBy(css=\"rx-container[rx-view-component-id='<GUID>']\")"
				.replace("<GUID>", container.getString("guid")));
		OUT.newLine();
		OUT.write("	public Container container_" + TestHelper.createClassName(container.getString("guid")) + ";");
		OUT.newLine();
		OUT.newLine();
	}

	private static void printTextAreaField(JSONObject charField, BufferedWriter OUT)
			throws JSONException, IOException {
		String label = "";
		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper.createClassName(((JSONObject) charField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) charField.get("propertiesByName")).getString("label")));
		}
		OUT.write("	public TextAreaField " + " " + label + "(){");
		OUT.newLine();
		OUT.write("		return new TextAreaField(driver,\"" + charField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();
	}

	/**
	 * Throws JSONException when the group has no componentDefinitions. printRecordEditorFields
	 * later recurses into the same children, so each child is also dispatched by its own type.
	 */
	private static void printNamedListGroupElement(JSONObject enumField, BufferedWriter OUT)
			throws IOException, JSONException {
		String guid = enumField.getString("guid");
		JSONArray fields = enumField.getJSONArray("componentDefinitions");

		for (int i = 0; i < fields.length(); i++) {
			JSONObject field = fields.getJSONObject(i);

			printNamedListGroupFieldElement(field, guid, OUT);

		}

	}

	/**
	 * Emits a DropDownField accessor with a true fourth constructor argument, unlike the one
	 * printSelectionField writes.
	 */
	private static void printNamedListGroupFieldElement(JSONObject enumField, String guid, BufferedWriter OUT)
			throws IOException, JSONException {
		String label = "";
		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			// Here the label stays raw and is converted only when the method name is written,
			// which gives the same name as converting it first.
			label = ((JSONObject) enumField.get("propertiesByName")).getString("label");
		} else {
			label = LOCALIZED_STRING_TABLE
					.get(((JSONObject) enumField.get("propertiesByName")).getString("label"));
		}

		OUT.newLine();
		OUT.write("	public DropDownField " + " " + TestHelper.createClassName(label) + "(){");
		OUT.newLine();
		OUT.write(
				"		return new DropDownField(driver,\"" + enumField.getString("guid") + "\",getListener(),true);");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	/**
	 * The method name comes from the guid with a "custom_" prefix. className is written verbatim
	 * as both return type and constructor, so it must resolve through the generated imports.
	 */
	private static void printGenericElement(JSONObject genericElement, String className, BufferedWriter OUT)
			throws IOException, JSONException {
		String label = "custom_" + TestHelper.createClassName(genericElement.getString("guid"));
		OUT.write("	public " + className + "  " + label + "(){");
		OUT.newLine();
		OUT.write("		return new " + className + "(driver,\"" + genericElement.getString("guid")
				+ "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();
	}

	private static void printApprovalConsole(JSONObject approvalConsole, BufferedWriter OUT)
			throws IOException, JSONException {
		// The method name is fixed rather than taken from a label or guid.
		OUT.write("	public ApprovalConsole " + " " + "APPConsole" + "(){");
		OUT.newLine();
		OUT.write(
				"		return new ApprovalConsole(driver,\"" + approvalConsole.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();
	}

	private static void printCMDB_CI_Grid(JSONObject ciGrid, BufferedWriter OUT) throws IOException, JSONException {

		OUT.write("	@FindBy(xpath=\"//*[@rx-view-component-id='<GUID>']//p\")"
				.replace("<GUID>", ciGrid.getString("guid")));
		OUT.newLine();
		OUT.write(
				"	public CIGrid " + TestHelper.createClassName("ciGrid_" + ciGrid.getString("guid")));
		OUT.newLine();
		OUT.newLine();
	}

	private static void printNavBarField(JSONObject navBarField, BufferedWriter OUT)
			throws JSONException, IOException {
	}

	private static void printColumnField(JSONObject columnField, String parent, BufferedWriter OUT)
			throws JSONException, IOException {
	}

	/**
	 * Chooses the accessor name by the same rule as record editors, without the numeric suffix.
	 */
	private static void printGridField(JSONObject gridField, BufferedWriter OUT)
			throws JSONException, IOException {

		String name = gridField.optString("name", "null");
		String rd = ((JSONObject) gridField.get("propertiesByName")).getString("recordDefinitionName");

		// if the grid name is a guid or missing we use the record definition
		// name instead
		boolean isMatch = Pattern.matches("[0-9a-f]{8}-[0-9a-f]{4}-[34][0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}",
				name);

		// Guid-like names and missing names both fall back to the record definition's short name.
		if (isMatch || "null".equals(name)) {
			rd = TestHelper.createClassName(rd.substring(rd.lastIndexOf(":") + 1));
		} else {

			rd = TestHelper.createClassName(name);
		}

		OUT.write("	public RecordGridField " + " " + rd + "(){");
		OUT.newLine();
		OUT.write("		return new RecordGridField(driver,\"" + gridField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();
	}

	private static void printBooleanField(JSONObject booleanField, BufferedWriter OUT)
			throws JSONException, IOException {

		String label = "";
		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper
					.createClassName(((JSONObject) booleanField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) booleanField.get("propertiesByName")).getString("label")));
		}

		OUT.write("	public BooleanField " + " " + label + "(){");
		OUT.newLine();
		OUT.write("		return new BooleanField(driver,\"" + booleanField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	private static void printSelectionField(JSONObject enumField, BufferedWriter OUT)
			throws JSONException, IOException {

		String label = "";
		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper.createClassName(((JSONObject) enumField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) enumField.get("propertiesByName")).getString("label")));
		}

		OUT.write("	public DropDownField " + " " + label + "(){");
		OUT.newLine();
		OUT.write("		return new DropDownField(driver,\"" + enumField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	private static void printButtonField(JSONObject buttonField, BufferedWriter OUT)
			throws JSONException, IOException {

		String label = "";
		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper.createClassName(((JSONObject) buttonField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) buttonField.get("propertiesByName")).getString("label")));
		}
		OUT.write("	public ButtonField " + " " + label + "(){");
		OUT.newLine();
		OUT.write("		return new ButtonField(driver,\"" + buttonField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	private static void printDecimalField(JSONObject decimalField, BufferedWriter OUT)
			throws JSONException, IOException {

		String label = "";
		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper.createClassName(((JSONObject) decimalField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) decimalField.get("propertiesByName")).getString("label")));
		}

		OUT.write("	public DecimalField " + " " + label + "(){");
		OUT.newLine();
		OUT.write("		return new DecimalField(driver,\"" + decimalField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	private static void printTimeField(JSONObject timeField, BufferedWriter OUT)
			throws JSONException, IOException {
		String label = "";
		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper.createClassName(((JSONObject) timeField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) timeField.get("propertiesByName")).getString("label")));
		}

		OUT.write("	public TimeField " + " " + label + "(){");
		OUT.newLine();
		OUT.write("		return new TimeField(driver,\"" + timeField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	private static void printDateField(JSONObject dateField, BufferedWriter OUT)
			throws JSONException, IOException {
		String label = "";
		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper.createClassName(((JSONObject) dateField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) dateField.get("propertiesByName")).getString("label")));
		}

		OUT.write("	public DateField " + " " + label + "(){");
		OUT.newLine();
		OUT.write("		return new DateField(driver,\"" + dateField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	private static void printDateTimeField(JSONObject datetimeField, BufferedWriter OUT)
			throws JSONException, IOException {
		String label = "";

		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper
					.createClassName(((JSONObject) datetimeField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) datetimeField.get("propertiesByName")).getString("label")));
		}

		OUT.write("	public DateTimeField " + " " + label + "(){");
		OUT.newLine();
		OUT.write("		return new DateTimeField(driver,\"" + datetimeField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	private static void printIntegerField(JSONObject integerField, BufferedWriter OUT)
			throws JSONException, IOException {
		String label = "";

		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper
					.createClassName(((JSONObject) integerField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) integerField.get("propertiesByName")).getString("label")));
		}

		OUT.write("	public IntegerField " + " " + label + "(){");
		OUT.newLine();
		OUT.write("		return new IntegerField(driver,\"" + integerField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();
	}

	private static void printCharacterField(JSONObject charField, BufferedWriter OUT)
			throws JSONException, IOException {

		// parseBoolean yields true only for "true" in any letter case. Any other text, including
		// an empty string, counts as false.
		boolean isMultiSelect = Boolean
				.parseBoolean(((JSONObject) charField.get("propertiesByName")).getString("enableMultiSelection"));

		// fieldId must be decimal integer text, or NumberFormatException ends the run.
		int fieldId = Integer.parseInt(((JSONObject) charField.get("propertiesByName")).getString("fieldId"));

		// Reads RECORD_DEFINITION, the definition of the most recently fetched record editor.
		String menuName = getMenuName(fieldId);

		String label = "";
		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper.createClassName(((JSONObject) charField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) charField.get("propertiesByName")).getString("label")));
		}

		// With no named list the result is a TextField. With a named list, enableMultiSelection
		// "true" gives a MultiSelectField and anything else gives a DropDownField, regardless of
		// the multi-select flag when there is no list.
		if (menuName == null) {

			OUT.write("	public TextField " + " " + label + "(){");
			OUT.newLine();
			OUT.write("		return new TextField(driver,\"" + charField.getString("guid") + "\",getListener());");
			OUT.newLine();
			OUT.write("	}");
		} else if (isMultiSelect) {
			OUT.write("	public MultiSelectField " + " " + label + "(){");
			OUT.newLine();
			OUT.write(
					"		return new MultiSelectField(driver,\"" + charField.getString("guid") + "\",getListener());");
			OUT.newLine();
			OUT.write("	}");
		} else {
			OUT.write("	public DropDownField " + " " + label + "(){");
			OUT.newLine();
			OUT.write(
					"		return new DropDownField(driver,\"" + charField.getString("guid") + "\",getListener());");
			OUT.newLine();
			OUT.write("	}");
		}
		OUT.newLine();
		OUT.newLine();

	}

	private static void printAttachmentField(JSONObject attachField, BufferedWriter OUT)
			throws JSONException, IOException {

		String label = "";

		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper
					.createClassName(((JSONObject) attachField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) attachField.get("propertiesByName")).getString("label")));
		}

		OUT.write("	public AttachmentField " + " " + label + "(){");
		OUT.newLine();
		OUT.write(
				"		return new AttachmentField(driver,\"" + attachField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	private static void printFloatingField(JSONObject floatField, BufferedWriter OUT)
			throws JSONException, IOException {
		String label = "";

		if (LOCALIZED_STRING_TABLE.isEmpty()) {
			label = TestHelper
					.createClassName(((JSONObject) floatField.get("propertiesByName")).getString("label"));
		} else {
			label = TestHelper.createClassName(LOCALIZED_STRING_TABLE
					.get(((JSONObject) floatField.get("propertiesByName")).getString("label")));
		}

		OUT.write("	public FloatingField " + " " + label + "(){");
		OUT.newLine();
		OUT.write(
				"		return new FloatingField(driver,\"" + floatField.getString("guid") + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	private static void printRichTextField(JSONObject charField, String recordEditor, BufferedWriter OUT)
			throws JSONException, IOException {

		String guid = charField.getString("guid");

		// The name comes from the guid rather than a label, so it does not depend on localization.
		String label = "RT_" + TestHelper.createClassName(guid);
		OUT.write("	public RichTextField " + " " + label + "(){");
		OUT.newLine();
		OUT.write("		return new RichTextField(driver,\"" + guid + "\",getListener());");
		OUT.newLine();
		OUT.write("	}");
		OUT.newLine();
		OUT.newLine();

	}

	/**
	 * Writes the package, imports, disclaimer, class declaration, guid constant and constructor,
	 * and leaves the class body open for the accessor methods. Reads TEST_PACKAGE and
	 * CURRENT_VIEW_NAME, which must already be set.
	 */
	public static void createHeader(String name, String guid, BufferedWriter OUT) throws IOException {

		String imports;

		// The wildcard import of the editors package lets accessors written by
		// printRecordEditorElement refer to editor classes by their short names.
		imports = "package " + TEST_PACKAGE + ";" + "\n" + "\n" + "import " + TEST_PACKAGE + "."
				+ CURRENT_VIEW_NAME + "editors.*;\n" + "import com.zaldetra.rx.test.framework.elements.*;\n"
				+ "import com.zaldetra.rx.test.framework.listener.ErrorListener;\n"
				+ "import com.zaldetra.rx.test.framework.utils.web.*;\n"
				+ "import com.zaldetra.rx.test.framework.pages.*;\n"
				+ "import org.openqa.selenium.WebDriver;\n" + "import org.openqa.selenium.support.FindBy;\n"
				+ "import java.util.Arrays;\n" + "import java.util.List;";
		OUT.write(imports);
		OUT.newLine();
		CreateRecordDefinitionSupportClass.createDisclamer("'" + name + "' view definition", OUT);
		OUT.newLine();
		OUT.flush();

		String header = "public class " + name + " extends BasePage {" + "\n" + "\n"
				+ "	public static final String VIEW_CLASS_GUID = " + "\"" + guid + "\";" + "\n" + "\n" + "	public " + name
				+ "(WebDriver driver,ErrorListener listener) {" + "\n" + "		 super( driver,listener);"
				+ "\n" + "	}";

		OUT.write(header);
		OUT.newLine();
		OUT.flush();
	}

	public static void createFooter(BufferedWriter OUT) throws IOException {
		// Closes the class that createHeader opened. The explicit "\n" plus newLine leaves a
		// trailing blank line.
		OUT.write("}" + "\n");
		OUT.newLine();
		OUT.flush();
	}

	/**
	 * Copies every key/value pair of every object in the array into one table. A key that appears
	 * in several objects keeps the last value, and an empty array leaves the table empty. It
	 * assigns the static field itself as well as returning it.
	 */
	private static Hashtable<String, String> getLocalizedLabels(JSONArray labels) throws JSONException {
		LOCALIZED_STRING_TABLE = new Hashtable<String, String>();
		for (int i = 0; i < labels.length(); i++) {
			JSONObject obj = (JSONObject) labels.get(i);
			Iterator<?> keys = obj.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();

				LOCALIZED_STRING_TABLE.put(key, obj.getString(key));
			}
		}
		return LOCALIZED_STRING_TABLE;
	}

	/**
	 * Searches fieldDefinitions in order, and the first field whose id matches decides the result.
	 * It returns null when no id matches or the field has no namedListDefinition. Because absence
	 * defaults to "null", a stored value of "null" also counts as none. RECORD_DEFINITION must be
	 * set first.
	 */
	private static String getMenuName(int fieldId) throws JSONException {
		JSONArray fields = RECORD_DEFINITION.getJSONArray("fieldDefinitions");
		for (int i = 0; i < fields.length(); i++) {
			if (((JSONObject) fields.get(i)).getInt("id") == fieldId) {
				String namedList = ((JSONObject) fields.get(i)).optString("namedListDefinition", "null");
				if ("null".equals(namedList)) {
					return null;
				} else
					return namedList;
			}
		}
		return null;
	}

	/**
	 * Like printUIControls but covers field types and writes into an editor class. editorName
	 * reaches only printRichTextField, and tab affects only console output.
	 */
	static void printRecordEditorFields(JSONObject recordEditor, String editorName, String tab, BufferedWriter OUT)
			throws IOException, JSONException {
		tab = tab + "\t";
		if (recordEditor.has("componentDefinitions")) {
			JSONArray components = recordEditor.getJSONArray("componentDefinitions");
			for (int i = 0; i < components.length(); i++) {
				String type = ((JSONObject) components.get(i)).getString("type");
				// A nested editor replaces RECORD_DEFINITION and nothing restores it afterwards.
				// Character fields that follow it in the outer editor resolve their menus against
				// the nested record.
				if (type.equals("rx-record-editor")) {
					String recirdInstaneName = ((JSONObject) (((JSONObject) components.get(i)).get("propertiesByName")))
							.getString("recordDefinitionName");
					RECORD_DEFINITION = SERVER.getRecordDefinition(recirdInstaneName);
				}
				switch (type) {
				case "rx-rich-text":
					printRichTextField((JSONObject) components.get(i), editorName, OUT);
					break;
				case "rx-character-field":
					printCharacterField((JSONObject) components.get(i), OUT);
					break;
				case "rx-textarea-field":
					printTextAreaField((JSONObject) components.get(i), OUT);
					break;
				case "rx-attachment-field":
					printAttachmentField((JSONObject) components.get(i), OUT);
					break;
				case "rx-date-field":
					printDateField((JSONObject) components.get(i), OUT);
					break;
				case "rx-date-time-field":
					printDateTimeField((JSONObject) components.get(i), OUT);
					break;
				case "rx-time-field":
					printTimeField((JSONObject) components.get(i), OUT);
					break;
				case "rx-integer-field":
					printIntegerField((JSONObject) components.get(i), OUT);
					break;
				case "rx-floating-field":
					printFloatingField((JSONObject) components.get(i), OUT);
					break;
				case "rx-decimal-field":
					printDecimalField((JSONObject) components.get(i), OUT);
					break;
				case "rx-selection-field":
					printSelectionField((JSONObject) components.get(i), OUT);
					break;
				case "rx-boolean-field":
					printBooleanField((JSONObject) components.get(i), OUT);
					break;
				case "rx-record-grid":
					printGridField((JSONObject) components.get(i), OUT);
					break;
				case "rx-action":
					break;
				case "rx-action-button":
					printButtonField((JSONObject) components.get(i), OUT);
					break;
				case "rx-select-group":
					printNamedListGroupElement((JSONObject) components.get(i), OUT);
					break;
				case "rx-association":
					printAssociationField((JSONObject) components.get(i), OUT);
					// the children of an association are not walked
					continue;
				default:
					if (CUSTOM_CONTROLS.containsKey(type)) {
						printGenericElement((JSONObject) components.get(i), CUSTOM_CONTROLS.get(type), OUT);
					} else {
						System.out.println(tab + ((JSONObject) components.get(i)).getString("type"));
						System.out.println(((JSONObject) components.get(i)).getString("guid"));
						System.out.println((JSONObject) components.get(i));
					}
				}
				// Every component except an association is recursed into, so fields inside
				// containers end up as methods directly in the same editor class.
				printRecordEditorFields((JSONObject) components.get(i), editorName, tab, OUT);
			}
		}
	}

}
