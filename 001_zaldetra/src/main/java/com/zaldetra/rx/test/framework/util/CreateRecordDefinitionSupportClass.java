/*
 * Generates Java source files for record definitions read from a server over REST, one class per
 * definition, each extending BaseRecordInstance with typed getters and setters per field. main
 * logs in and takes either the single named definition or every definition in the namespace. For
 * each one it writes, in a fixed order, the package line, a disclaimer, the class header, the
 * constructors, one block per supported field, and a closing brace. Every emitter appends to the
 * same BufferedWriter and flushes it, so the header must come first to open the class and the
 * footer last to close it.
 */
package com.zaldetra.rx.test.framework.util;

import com.zaldetra.rx.test.framework.connection.TestServer;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateRecordDefinitionSupportClass {

	/**
	 * The arguments are positional and all nine are required: fewer raises
	 * ArrayIndexOutOfBoundsException, and a non-numeric port raises NumberFormatException from
	 * Integer.parseInt.
	 */
	public static void main(String [] args) throws KeyManagementException, NoSuchAlgorithmException, JSONException, IOException
	{
		String serverName  = args[0];
		String protocol    = args[1];
		String port        = args[2];
		String adminName   = args[3];
		String password    = args[4];
		String namespace   = args[5];
		String RXFormNameArg  = args[6];
		String testPackage = args[7];
		String dirName 	   = args[8];
		ArrayList<String> formList = new ArrayList<String>();
		
		TestServer serverREST = new TestServer(adminName,password,"",serverName,protocol,Integer.parseInt(port));
		// Logging in must happen before the listing and definition calls below, which use the same
		// session.
		serverREST.login();
		// An empty form-name argument switches to bulk mode, which generates a class for every
		// record definition the server lists for the namespace.
		if (RXFormNameArg.equals("")){
			formList = serverREST.getListRecordDefinitionNames(namespace);
		}else{
			formList.add(RXFormNameArg);
		}
		
		for(String RXFormName : formList){
			String newName = null;
			// With no namespace the full definition name is used as is. Otherwise each name must
			// be at least one character longer than the namespace, or substring throws
			// StringIndexOutOfBoundsException. For example, namespace "ns" and name "ns:Task" give
			// "Task".
			if("".equals(namespace)){
				newName = RXFormName;
			}else{
				// strip the namespace prefix and its separator
				newName =RXFormName.substring(namespace.length()+1);
			}
			// The generator holds no fields, so a fresh instance per definition keeps no state
			// between files.
			CreateRecordDefinitionSupportClass generator = new CreateRecordDefinitionSupportClass();
			// The generated class name is the converted short name with "RecordInstance" appended,
			// so it also becomes the output file name.
			String className = TestHelper.createClassName(newName)+"RecordInstance";
			JSONObject recordDefinitionJson = serverREST.getRecordDefinition(RXFormName);
			JSONArray fields = recordDefinitionJson.getJSONArray("fieldDefinitions");
			
			// The path is joined with a backslash. FileWriter opened this way replaces any
			// existing file of the same name, which matches the disclaimer's warning about
			// regeneration.
			FileWriter fstream_out=new FileWriter(dirName+"\\"+className+".java");
			BufferedWriter out=new BufferedWriter(fstream_out);
			out.write("package "+testPackage+";\n");
			out.flush();
			createDisclamer("'"+RXFormName+"' record definition",out);

			generator.createHeader(className,namespace,RXFormName,out);
			generator.createConstractor(className, out);
			// Fields are emitted in the order the server returns them, and each one adds a static
			// id constant plus its accessors to the class body.
			for (int i=0; i< fields.length();i++){
				
				JSONObject field = fields.getJSONObject(i);
				
				// The type is chosen by the suffix of resourceType, and a field whose type matches
				// none of these suffixes produces no code at all. A missing resourceType throws
				// JSONException, and a non-string one throws ClassCastException.
				if(((String)field.get("resourceType")).endsWith("CharacterFieldDefinition"))
					generator.createCharacterField(className,field, out);
				else if(((String)field.get("resourceType")).endsWith("DateTimeFieldDefinition"))
					generator.createDatetimeField(className,field, out);
				else if(((String)field.get("resourceType")).endsWith("SelectionFieldDefinition"))
					generator.createSelectionField(className,field, out);
				else if(((String)field.get("resourceType")).endsWith("DateOnlyFieldDefinition"))
					generator.createDateField(className,field, out);
				else if(((String)field.get("resourceType")).endsWith("TimeOnlyFieldDefinition"))
					generator.createTimeField(className,field, out);
				else if(((String)field.get("resourceType")).endsWith("IntegerFieldDefinition"))
					generator.createIntegerField(className,field, out);
				else if(((String)field.get("resourceType")).endsWith("DecimalFieldDefinition"))
					generator.createDecimalField(className,field, out);
				else if(((String)field.get("resourceType")).endsWith("BooleanFieldDefinition"))
					generator.createBooleanField(className,field, out);
				else if(((String)field.get("resourceType")).endsWith("AttachmentFieldDefinition"))
					generator.createAttachmentField(className,field, out);



			}
			// The footer closes the class brace opened by createHeader.
			generator.createFooter(out);
			
			out.close();
			fstream_out.close();
		}

	}



	/**
	 * The emitted setter reads the whole file at the given path and attaches its bytes under
	 * RECORD_NAME and the record's current id. It stores only the file name as the field value, so
	 * the emitted getter returns that name, or null when unset.
	 */
	private void createAttachmentField(String className, JSONObject field, BufferedWriter out) throws IOException, JSONException {
		// getInt throws JSONException when the id is missing or not numeric; every field emitter
		// starts the same way.
		int fieldId = field.getInt("id");
		String fieldName = TestHelper.createClassName(field.get("name").toString());
		String _field =
				"\tpublic static int "+fieldName+" = "+fieldId+";\n"+
						"	public void set"+fieldName+"(String fileName) throws IOException{\n"+
						"		Path path = Paths.get(fileName);\n"+
						"		byte[] data = Files.readAllBytes(path);\n"+
						"		\n"+
						"		Attachment att = new Attachment(RECORD_NAME, this.getId(), fileName,\n"+
						"			"+className+"."+fieldName+", data);\n"+
						"		getAttachments().add(att);\n"+
						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",fileName);\n"+
						"		this.putFieldInstance(fieldInstance);\n"+
						"	}\n"+
						"\n"+
						"	public String get"+fieldName+"(){\n"+
						"\n"+
						"		if(this.getFieldInstance("+className+"."+fieldName+") == null || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n"+
						"			return null;\n"+
						"		}\n"+
						"		return this.getFieldInstance("+className+"."+fieldName+").getValue();\n"+
						"	}\n"+
						"\n";

		out.write(_field);  
		out.newLine();
		out.flush();

	}

	/**
	 * Writes the imports used by all field blocks and opens the class declaration. objectName and
	 * bundleName are placed between quotes without escaping, so a quote or backslash in either
	 * would break the generated source. The class is left open for the constructors and fields.
	 */
	public void createHeader(String name,String bundleName,String objectName,  BufferedWriter out) throws IOException{
		String _field =
				"import java.text.DateFormat;\n"+
						"import java.text.ParseException;\n"+
						"import java.text.SimpleDateFormat;\n"+
						"import java.util.Date;\n"+
						"import com.zaldetra.arsys.rx.services.record.domain.Attachment;\n"+
						"import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;\n"+
						"import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;\n"+
						"import com.zaldetra.rx.test.framework.BaseRecordInstance;\n"+
						"import java.util.List;\n"+
						"import java.util.HashMap;\n"+
						"import java.io.IOException;\n"+
						"import java.nio.file.Path;\n"+
						"import java.nio.file.Paths;\n"+
						"import java.nio.file.Files;\n"+
						"\n"+
						"\n"+
						"public class "+name+"  extends BaseRecordInstance{\n"+
						"\n"+
						"	public static final String RECORD_NAME =\""+objectName+"\";\n"+
						"	public static final String BUNDLE_ID =\""+bundleName+"\";\n";

		out.write(_field);  
		out.newLine();
		out.flush();
	}

	/**
	 * Static, so main calls it without the generator instance. The current time is embedded, so
	 * regenerated files differ even when the definition has not changed.
	 */
	public static void createDisclamer(String filename, BufferedWriter out) throws IOException{
		String _field =
				"/********************************************************************************\n"+
						"** Class generated from reading "+filename+" definition.\n"+
						"**\n"+
						"** Created: "+new Date().toString()+"\n"+
						"**      by: automation framework tool version 18.02.0 \n"+
						"**\n"+
						"** WARNING! All changes made in this file will be lost when regenerating file!\n"+
						"********************************************************************************/";

		out.write(_field);  
		out.newLine();
		out.flush();
	}
	/**
	 * Emits four constructors that each pass their argument to the superclass and then set the
	 * record definition name. It also emits a getBundleName override returning BUNDLE_ID, which
	 * relies on createHeader having declared that constant first.
	 */
	public void createConstractor(String className, BufferedWriter out) throws IOException{
		String _field=
				"	public "+className+"(){\n"+
						"		super();\n"+
						"		this.setRecordDefinitionName(RECORD_NAME);\n"+
						"	}\n"+
						"	public "+className+"(RecordInstance recordInstance){\n"+
						"		super(recordInstance);\n"+
						"		this.setRecordDefinitionName(RECORD_NAME);\n"+
						"	}\n"+
						"	\n"+
						"	public "+className+"(HashMap<String,String> data){\n"+
						"		super(data);\n"+
						"		this.setRecordDefinitionName(RECORD_NAME);\n"+
						"	}\n"+
						"\n"+
						"	public "+className+"(List<FieldInstance> data){\n"+
						"		super(data);\n"+
						"		this.setRecordDefinitionName(RECORD_NAME);\n"+
						"	}\n"+
						"\n"+
						"	/**\n"+
						"	 * @return (String)    Task Bundle name\n"+
						"	 * @summary This method gets the Task bundle name\n"+
						"	 */\n"+
						"	@Override\n"+
						"	public String getBundleName() {\n"+
						"		return BUNDLE_ID;\n"+
						"	}\n"+
						"\n";

		out.write(_field);  
		out.newLine();
		out.flush();
	}
	/**
	 * A single closing brace, so it must be the last block written for a class.
	 */
	public void createFooter( BufferedWriter out) throws IOException{
		String _field=
				"}\n";

		out.write(_field);  
		out.newLine();
		out.flush();
	}

	/**
	 * Template shared by the other field emitters: a public static int holding the field id (a
	 * field with id 8 gives "public static int <fieldName> = 8;"), a setter wrapping the value in
	 * a FieldInstance, and a getter returning null when the instance or its value is absent.
	 */
	public void createCharacterField(String className,JSONObject field, BufferedWriter out) throws IOException, JSONException{
		int fieldId = field.getInt("id");
		String fieldName = TestHelper.createClassName(field.get("name").toString());
		String _field =
				"	public static int "+fieldName+" = "+fieldId+";\n"+
						"	public void set"+fieldName+"(String value){\n"+
						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",value);\n"+
						"		this.putFieldInstance(fieldInstance);\n"+
						"	}\n"+
						"\n"+
						"	public String get"+fieldName+"(){\n"+
						"\n"+
						"		if(this.getFieldInstance("+className+"."+fieldName+") == null || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n"+
						"			return null;\n"+
						"		}\n"+
						"		return this.getFieldInstance("+className+"."+fieldName+").getValue();\n"+
						"	}\n"+
						"\n";

		out.write(_field);  
		out.newLine();
		out.flush();

	}


	/**
	 * The setter stores value.toString() and the getter parses it back, so 42 is stored as "42"
	 * and read as 42. A null Integer passed to the emitted setter throws NullPointerException.
	 */
	private void createIntegerField(String className, JSONObject field, BufferedWriter out) throws IOException, JSONException {
		int fieldId = field.getInt("id");
		String fieldName = TestHelper.createClassName(field.get("name").toString());
		String _field =
				"	public static int "+fieldName+" = "+fieldId+";\n"+
						"	public void set"+fieldName+"(Integer value){\n"+
						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",value.toString());\n"+
						"		this.putFieldInstance(fieldInstance);\n"+
						"	}\n"+
						"\n"+
						"	public Integer get"+fieldName+"(){\n"+
						"\n"+
						"		if(this.getFieldInstance("+className+"."+fieldName+") == null || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n"+
						"			return null;\n"+
						"		}\n"+
						"		return Integer.parseInt(this.getFieldInstance("+className+"."+fieldName+").getValue());\n"+
						"	}\n"+
						"\n";

		out.write(_field);
		out.newLine();
		out.flush();
	}


	/**
	 * Same round trip as the integer field, using Double.toString and Double.parseDouble.
	 */
	private void createDecimalField(String className, JSONObject field, BufferedWriter out) throws IOException, JSONException {
		int fieldId = field.getInt("id");
		String fieldName = TestHelper.createClassName(field.get("name").toString());
		String _field =
				"	public static int "+fieldName+" = "+fieldId+";\n"+
						"	public void set"+fieldName+"(Double value){\n"+
						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",value.toString());\n"+
						"		this.putFieldInstance(fieldInstance);\n"+
						"	}\n"+
						"\n"+
						"	public Double get"+fieldName+"(){\n"+
						"\n"+
						"		if(this.getFieldInstance("+className+"."+fieldName+") == null || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n"+
						"			return null;\n"+
						"		}\n"+
						"		return Double.parseDouble(this.getFieldInstance("+className+"."+fieldName+").getValue());\n"+
						"	}\n"+
						"\n";

		out.write(_field);  
		out.newLine();
		out.flush();
	}

	/**
	 * True is stored as "1" and false as a null value. The getter returns false when the instance
	 * or value is missing and true only for exactly "1", so setting false reads back as false. A
	 * null Boolean passed to the emitted setter fails on unboxing.
	 */
	private void createBooleanField(String className, JSONObject field, BufferedWriter out) throws IOException, JSONException{
		int fieldId = field.getInt("id");
		String fieldName = TestHelper.createClassName(field.get("name").toString());
		String _field =
				"	public static int "+fieldName+" = "+fieldId+";\n"+
						"	public void set"+fieldName+"(Boolean value){\n"+
						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",value==true?\"1\":null);\n"+
						"		this.putFieldInstance(fieldInstance);\n"+
						"	}\n"+
						"\n"+
						"	public Boolean get"+fieldName+"(){\n"+
						"		if(this.getFieldInstance("+className+"."+fieldName+") == null || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n"+
						"			return false;\n"+
						"		}\n"+
						"		return \"1\".equals(this.getFieldInstance("+className+"."+fieldName+").getValue())? true: false;\n"+
						"	}"+
						"\n";

		out.write(_field);  
		out.newLine();
		out.flush();
	}

	/**
	 * JSON_DATE_TIME_FORMAT is referenced unqualified and declared neither here nor in the header,
	 * so it must be visible to the generated class through its superclass. The emitted getter
	 * declares ParseException because the stored text is parsed back with the same pattern.
	 */
	private void createDatetimeField(String className, JSONObject field, BufferedWriter out) throws JSONException, IOException {
		int fieldId = field.getInt("id");
		String fieldName = TestHelper.createClassName(field.get("name").toString());
		String _field =
				"	public static int "+fieldName+" = "+fieldId+";\n"+
						"	public void set"+fieldName+"(Date value){\n"+
						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",new SimpleDateFormat(JSON_DATE_TIME_FORMAT).format(value));\n"+
						"		this.putFieldInstance(fieldInstance);\n"+
						"	}\n"+
						"\n"+
						"	public Date get"+fieldName+"() throws ParseException{\n"+
						"\n"+
						"		if(this.getFieldInstance("+className+"."+fieldName+") == null || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n"+
						"			return null;\n"+
						"		}\n"+
						"		SimpleDateFormat format = new SimpleDateFormat(JSON_DATE_TIME_FORMAT);\n"+
						"		Date date = format.parse( this.getFieldInstance("+className+"."+fieldName+").getValue());\n"+
						"		return date;\n"+						"	}\n"+
						"\n";

		out.write(_field);  
		out.newLine();
		out.flush();
	}



	/**
	 * Same structure as the date-time field, but it formats and parses with JSON_DATE_FORMAT.
	 */
	private void createDateField(String className, JSONObject field, BufferedWriter out) throws JSONException, IOException {
		int fieldId = field.getInt("id");
		String fieldName = TestHelper.createClassName(field.get("name").toString());
		String _field =
				"	public static int "+fieldName+" = "+fieldId+";\n"+
						"	public void set"+fieldName+"(Date value){\n"+
						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",new SimpleDateFormat(JSON_DATE_FORMAT).format(value));\n"+
						"		this.putFieldInstance(fieldInstance);\n"+
						"	}\n"+
						"\n"+
						"	public Date get"+fieldName+"() throws ParseException{\n"+
						"\n"+
						"		if(this.getFieldInstance("+className+"."+fieldName+") == null || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n"+
						"			return null;\n"+
						"		}\n"+
						"		SimpleDateFormat format = new SimpleDateFormat(JSON_DATE_FORMAT);\n"+
						"		Date date = format.parse( this.getFieldInstance("+className+"."+fieldName+").getValue());\n"+
						"		return date;\n"+
						"	}\n"+
						"\n";

		out.write(_field);  
		out.newLine();
		out.flush();
	}

	/**
	 * Same structure again with JSON_TIME_FORMAT, so only the time-of-day text is stored.
	 */
	private void createTimeField(String className, JSONObject field, BufferedWriter out) throws JSONException, IOException {
		int fieldId = field.getInt("id");
		String fieldName = TestHelper.createClassName(field.get("name").toString());
		String _field =
				"	public static int "+fieldName+" = "+fieldId+";\n"+
						"	public void set"+fieldName+"(Date value){\n"+
						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",new SimpleDateFormat(JSON_TIME_FORMAT).format(value));\n"+
						"		this.putFieldInstance(fieldInstance);\n"+
						"	}\n"+
						"\n"+
						"	public Date get"+fieldName+"() throws ParseException{\n"+
						"\n"+
						"		if(this.getFieldInstance("+className+"."+fieldName+") == null || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n"+
						"			return null;\n"+
						"		}\n"+
						"		SimpleDateFormat format = new SimpleDateFormat(JSON_TIME_FORMAT);\n"+
						"		Date date = format.parse( this.getFieldInstance("+className+"."+fieldName+").getValue());\n"+
						"		return date;\n"+
						"	}\n"+
						"\n";

		out.write(_field);  
		out.newLine();
		out.flush();
	}

	/**
	 * Emits the id constant and a nested enum named after the field plus "Option", then setters
	 * and a getter that convert between enum constants and the stored numeric id.
	 */
	private void createSelectionField(String className, JSONObject field, BufferedWriter out) throws JSONException, IOException {
		int fieldId = field.getInt("id");
		String fieldName = TestHelper.createClassName(field.get("name").toString());
		String _field =
				"	public static int "+fieldName+" = "+fieldId+";\n";
		out.write(_field);  
		out.newLine();
		out.flush();

		// optionNamesById maps option ids to display names; each key becomes an enum constructor
		// argument and each converted name becomes a constant name, so keys must be integer
		// literals for the generated code to compile.
		JSONObject options = field.getJSONObject("optionNamesById");
		Iterator<?> keys = options.keys();

		// The doc comment has no line breaks, so it lands on one line above the enum.
		String help = 
				"	/**"+
						"	* @summary "+fieldName+" helper"+	
						"	 */ ";

		out.write(help);  
		out.newLine();
		out.flush();
		// Each option appends "name (key)," with a trailing comma. If optionNamesById is empty, no
		// comma is ever added, lastIndexOf returns -1, and the trim below throws
		// StringIndexOutOfBoundsException.
		String itemList ="	public static enum "+fieldName+"Option {\n";
		while(keys.hasNext() ) {
			// Constants are written in the JSONObject's key iteration order, which need not follow
			// the numeric ids.
			String key = (String)keys.next();
			String value = TestHelper.createClassName(options.getString(key).toString());
			itemList+= "		"+value+" ("+key+"),\n";

		}
		// replace the trailing comma of the last constant with a semicolon
		itemList = itemList.substring(0, itemList.lastIndexOf(","))+";\n";
		out.write(itemList);  
		out.newLine();
		out.flush();
		// Completes the enum body with the id field, its constructor, getValue, and
		// convertFromInt, which scans values() linearly and returns null when no constant carries
		// the id. The final brace closes the enum.
		String optionGetter =
				"\n"+	
						"		int id;\n"+
						"\n"+	
						"		"+fieldName+"Option(int id){\n"+	
						"			this.id = id;\n"+	
						"		}\n"+	
						"\n"+	
						"		public int getValue(){\n"+	
						"			return id;\n"+		
						"		}"+	
						"\n"+	
						"		public static "+fieldName+"Option convertFromInt(int id){\n"+	
						"			"+fieldName+"Option[] options = "+fieldName+"Option.values();\n"+		
						"			for(int i = 0; i < options.length; i++)\n"+		
						"			{"+	
						"				if(options[i].getValue() == id)\n"+	
						"					return options[i];\n"+	
						"			}"+	
						"\n"+		
						"			return null;\n"+	
						"		}\n"+	
						"	}\n";

		out.write(optionGetter);  
		out.newLine();
		out.flush();




		// The enum setter stores the id as text. The String setter goes through valueOf, so it
		// expects the converted constant name, not the display label, and throws
		// IllegalArgumentException for unknown names. The getter parses the stored id and maps it
		// back through convertFromInt.
		String temp =
				"	public void set"+fieldName+"("+fieldName+"Option value){\n"+
						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",\"\" + value.id);\n"+
						"		this.putFieldInstance(fieldInstance);\n"+
						"	}\n"+
						"\n"+	
						"	public void set"+fieldName+"(String value){\n"+
						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",\"\" + "+fieldName+"Option.valueOf(value).id);\n"+
						"		this.putFieldInstance(fieldInstance);\n"+
						"	}\n"+
						"\n"+
						"	public "+fieldName+"Option get"+fieldName+"(){\n"+
						"\n"+
						"		if(this.getFieldInstance("+className+"."+fieldName+") == null || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n"+
						"			return null;\n"+
						"		}\n"+
						"		int id = Integer.parseInt(this.getFieldInstance("+className+"."+fieldName+").getValue());\n"+
						"\n"+
						"		return "+fieldName+"Option.convertFromInt(id);\n"+
						"	}\n";
		out.write(temp);  
		out.newLine();
		out.flush();

	}	




}
