/*
 * Generates one Java source file per record definition fetched from a server. Each supported field
 * definition becomes a typed constant plus accessor methods on a class that extends
 * BaseRecordInstance. main logs in with TestServer, takes either every record definition name in a
 * namespace or one given name, and for each fetches the JSON definition and opens className.java
 * in the target directory. It then writes, in a fixed order, the package line, a comment banner,
 * the imports and class opening, the constructors, one block per field chosen by the suffix of its
 * resourceType, and the closing brace. The class has no fields, and every generator method only
 * appends text to the BufferedWriter it is given and flushes it.
 */
package com.zaldetra.rx.test.framework.util;

import com.zaldetra.rx.test.framework.connection.TestServer;

import java.io.BufferedWriter;
import java.io.File;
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
	 * Converter of Remedy record definition to java code.
	 * It retrieves record definition and transform it to java code as a record body
	 * Record class will be populated with all fields.
	 * For 'enteroption' field enumerator will be populated
	 * For 'char' field get/set will be added
	 * For 'attachment' field get/set will be added
	 * For 'date' fields get/set will be added with date transformation logic
	 * For 'int' fields get/set will be added with int transformation logic
	 * 
	 * In order to run this utility developer should specify
	 * 1) Server properties on which utility will run.
	 * 2) Reference to Remedy form name resource. Class with name of record will be generated. (ie. for "com_zaldetra_custom:Task" name will be created "TaskRecordInstance")
	 * 3) Name of package where record class will be created.
	 * 4) Directory when class file will be created.
	 * @param args
	 * @throws KeyManagementException
	 * @throws NoSuchAlgorithmException
	 * @throws JSONException
	 * @throws IOException
	 */
    public static void main(String []args) throws KeyManagementException, NoSuchAlgorithmException, JSONException, IOException 
    {
    	// Nine positional arguments are read with no length check, so fewer than nine throws
    	// ArrayIndexOutOfBoundsException. The port must parse as an int for the TestServer
    	// constructor.
    	String serverName = args[0];
		String protocol = args[1];
		String port=args[2];
		String adminName = args[3];
		String password = args[4];
		String namespace = args[5];
		// An empty form name selects every record definition in the namespace; any other value is
		// used as the only form to generate.
		String RXFormNameArg = args[6];
		String testPackage = args[7];
		String dirName = args[8];		
    	
		ArrayList<String> formList = new ArrayList<>();		

		TestServer serverREST = new TestServer(adminName, password, "", serverName, protocol,Integer.parseInt(port), null, null);
		// The session must be logged in before record definition names or definitions are
		// requested.
		serverREST.login();

		if (RXFormNameArg.equals("")) {
			formList = serverREST.getListRecordDefinitionNames(namespace);
		}
		else {
			formList.add(RXFormNameArg);
		}

   	 	// Creating record classes for each form within namespace or each couple 
   	 	// for specificly provided form name
		for (String RXFormName : formList) 
		{
			// Remove namespace
			String newName = null;
			// With a non-empty namespace, each form name must start with the namespace plus one
			// separator character: "com_zaldetra_custom:Task" with namespace "com_zaldetra_custom"
			// skips 19 + 1 characters and leaves "Task". A name shorter than that throws
			// StringIndexOutOfBoundsException.
			if ("".equals(namespace)) 
			{ 
				newName = RXFormName;
			} 
			else {
				newName = RXFormName.substring(namespace.length() + 1);		

			}

			// The instance holds no state, so a new one per form only serves to call the
			// non-static generator methods.
			CreateRecordDefinitionSupportClass arib = new CreateRecordDefinitionSupportClass();
			// The converted record name plus the "RecordInstance" suffix is used both as the class
			// name and as the file name, and every generated accessor qualifies its field constant
			// with it.
			String className = TestHelper.createClassName(newName)
					+ "RecordInstance";

			// Get JSON definition of record
			JSONObject rdj = serverREST.getRecordDefinition(RXFormName);
			// getJSONArray throws JSONException when the definition has no fieldDefinitions array.
			JSONArray fields = rdj.getJSONArray("fieldDefinitions");
			
			// Creating file 
			FileWriter fstream_out = new FileWriter(new File(dirName, className + ".java"));
			// FileWriter replaces any existing file with the same name in dirName.
			BufferedWriter out = new BufferedWriter(fstream_out);


			// The package declaration must come first, and the imports must follow before the
			// class body, so the write calls below keep this order.
			out.write("package " + testPackage + ";\n");
			out.flush();

			// Writing original document information
			createDisclamer("'" + RXFormName + "' record definition", out);
			// Creating header of file with start part of class
			arib.createHeader(className,namespace, RXFormName, out);
			// Creating constractor
			arib.createConstractor(className, out);
			
			// Browsing each field in record definition
			for (int i = 0; i < fields.length(); i++) {
				JSONObject field = fields.getJSONObject(i);
				// The field kind is chosen by the ending of resourceType. A field whose type
				// matches none of these endings adds nothing to the generated class. A missing
				// resourceType throws JSONException, and a non-string value throws
				// ClassCastException.
				if (((String) field.get("resourceType"))
						.endsWith("CharacterFieldDefinition")) {
					arib.createCharacterField(className, field, out);
				} else if (((String) field.get("resourceType"))
						.endsWith("DateTimeFieldDefinition")) {
					arib.createDatetimeField(className, field, out);
				} else if (((String) field.get("resourceType"))
						.endsWith("SelectionFieldDefinition")) {
					arib.createSelectionField(className, field, out);
				} else if (((String) field.get("resourceType"))
						.endsWith("DateOnlyFieldDefinition")) {
					arib.createDateField(className,field,out);
				} else if (((String) field.get("resourceType")).endsWith("TimeOnlyFieldDefinition")) {
					arib.createTimeField(className,field,out);
				}else if (((String) field.get("resourceType")).endsWith("IntegerFieldDefinition")) {
					arib.createIntegerField(className,field,out);
				}else if (((String) field.get("resourceType")).endsWith("DecimalFieldDefinition")) {
					arib.createDecimalField(className,field,out);
				}else if (((String) field.get("resourceType")).endsWith("BooleanFieldDefinition")) {
					arib.createBooleanField(className,field,out);
				}else if (((String) field.get("resourceType")).endsWith("AttachmentFieldDefinition")) {
					arib.createAttachmentField(className,field,out);
				}
			}
			// End of class
			arib.createFooter(out);
			
			// end of file
			out.close();
			fstream_out.close();
		}
    }
		
    /**
     * Writes an attachment field: an int constant holding the field id, a setter that loads a
     * file, and a getter that returns the stored file name.
     */
    private void createAttachmentField(String className,
			JSONObject fieldDef, BufferedWriter out) throws IOException, JSONException {
			int fieldId = fieldDef.getInt("id");
			String fieldName = TestHelper.createClassName(fieldDef.get("name").toString());
	
			// The generated setter reads the whole file into memory, builds an Attachment from
			// RECORD_NAME, this.getId(), the file name, the field constant and the bytes, and adds
			// it to getAttachments(). It also stores the file name as the field's value. It throws
			// IOException if the file can't be read.
			String field = "	public static int "
					+ fieldName
					+ " = "
					+ fieldId					
					+ ";\n	public void set" + fieldName + "(String fileName) throws IOException{\n	" +
					"	Path path = Paths.get(fileName);\n" +
					"		byte[] data = Files.readAllBytes(path);\n" +
					"		\n" +
					"		Attachment att = new Attachment(RECORD_NAME, this.getId(), fileName,\n" +
					"			"+ className+"."+fieldName+", data);\n" +
					"		getAttachments().add(att);\n" +
					"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",fileName);\n" +
					"		this.putFieldInstance(fieldInstance);\n" +
					"	}\n\n	public String get" + fieldName + "(){\n\n	"
					+ "	if(this.getFieldInstance("+className+"."+fieldName+") == null" 
					+ " || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n" +
					"			return null;\n" +
					"		}\n" +
					"		return this.getFieldInstance("+className+"."+fieldName+").getValue();\n" +
							 "	}\n\n";
			
			out.write(field);
			out.newLine();
			out.flush();			
		
		
	}

	/**
     * Creating header of file with start part of class
     * @param name - name of class that describe record
	 * @param bundleName - customer bundle name
     * @param objectName - name of record
     * @param out - file writer
     * @throws IOException
     */
	public void createHeader(String name, String bundleName, String objectName, BufferedWriter out) throws IOException
    {
    	
    	// Emits the imports that every generated member relies on, then opens the class and
    	// defines RECORD_NAME from objectName and BUNDLE_ID from bundleName. Both values go
    	// between quotes as they are, so they must be valid string literal content.
    	String header = "import java.text.DateFormat;\n" +
				 "import java.text.ParseException;\n" +
		         "import java.text.SimpleDateFormat;\n" +
				 "import java.util.Date;\n" +
		         "import com.zaldetra.arsys.rx.services.record.domain.Attachment;\n" +
		         "import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;\n" +
		         "import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;\n" +
    	         "import com.zaldetra.rx.test.framework.BaseRecordInstance;\n" +
    	         "import java.util.List;\n" +
    	         "import java.util.HashMap;\n" +
    	         "import java.io.IOException;\n" +
    	         "import java.nio.file.Path;\n" +
    	         "import java.nio.file.Paths;\n" +
    	         "import java.nio.file.Files;\n\n\n" +
    	         "public class " + name + "  extends BaseRecordInstance{\n\n" +
    	         "	public static final String RECORD_NAME =\"" + objectName + "\";\n"+
			     "	public static final String BUNDLE_ID =\"" + bundleName + "\";\n";

    	out.write(header);
    	out.newLine();
    	out.flush();
    }
    
    /**
     * Writes a block comment that names the source definition and the time of generation, placed
     * after the package line.
     */
    public static void createDisclamer(String label, BufferedWriter out) throws IOException
    {
    	String disclamer =  "/********************************************************************************\n" +
                            "** Class generated from reading " + label + " definition.\n" +
                            "**\n" +
                            "** Created: " +  new Date().toString() + "\n" +
                            "**      by: automation framework tool version 18.02.0 \n" +
                            "**\n" +
                            "** WARNING! All changes made in this file will be lost when regenerating file!\n" +
                            "********************************************************************************/";

    	out.write(disclamer);
    	out.newLine();
    	out.flush();
    }

    /**
     * Creating constractor methods for class
     * @param name
     * @param out
     * @throws IOException
     */
    public void createConstractor(String name,BufferedWriter out) throws IOException
    {
    	// Generates four constructors that pass their argument to the matching BaseRecordInstance
    	// constructor and then set the record definition name to RECORD_NAME. The generated class
    	// compiles only if the superclass offers constructors taking no argument, a
    	// RecordInstance, a HashMap of strings and a List of FieldInstance. getBundleName is
    	// generated to return BUNDLE_ID.
    	String constractor = "	public "+name+"(){\n" +
    						  "		super();\n" +
    						  "		this.setRecordDefinitionName(RECORD_NAME);\n" +
    						  "	}\n" +
					          "	public "+name+"(RecordInstance recordInstance){\n" +
					          "		super(recordInstance);\n" +
					          "		this.setRecordDefinitionName(RECORD_NAME);\n" +
					          "	}\n	\n" +
					          "	public "+name+"(HashMap<String,String> data){\n" +
					          "		super(data);\n"+
					          "		this.setRecordDefinitionName(RECORD_NAME);\n" +
					          "	}\n\n"+
					          "	public "+name+"(List<FieldInstance> data){\n" +
					          "		super(data);\n"+
					          "		this.setRecordDefinitionName(RECORD_NAME);\n" +
					          "	}\n\n"+
						      "	/**\n" +
						      "	 * @return (String)    Task Bundle name\n" +
						      "	 * @summary This method gets the Task bundle name\n" +
						      "	 */\n" +
						      "	@Override\n" +
						      "	public String getBundleName() {\n" +
						      "		return BUNDLE_ID;\n" +
						      "	}\n\n";
    	         
    	out.write(constractor);
    	out.newLine();
    	out.flush();
    	
    }
    
    /**
     * End of class
     * @param out
     * @throws IOException
     */
    public void createFooter(BufferedWriter out) throws IOException
    {
    	// Closes the class body opened by createHeader.
    	out.write("}\n");
    	out.newLine();
    	out.flush();
    }
    
    
    /**
     * Creating class according to character field definition
     * constant, get, set methods
     * @param className
     * @param fieldDef
     * @param out
     * @throws IOException
     * @throws JSONException
     */
    public void createCharacterField(String className, JSONObject fieldDef, BufferedWriter out) throws IOException, JSONException
    {
    		// getInt throws JSONException when the id is missing or not numeric. The converted
    		// name serves as both the constant name and the accessor suffix, so two fields that
    		// convert to the same name give duplicate members that won't compile.
    		int fieldId = fieldDef.getInt("id");
    		String fieldName = TestHelper.createClassName(fieldDef.get("name").toString());

    		// The generated constant maps the field name to its numeric id. The setter stores the
    		// string as a FieldInstance under that id, and the getter returns null when no
    		// instance or value is stored.
    		String field = "	public static int "
    						+ fieldName
    						+ " = "
    						+ fieldId
    						// Create set method for field

    						+ ";\n	public void set" + fieldName + "(String value){\n" +
    						"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",value);\n" +
    						"		this.putFieldInstance(fieldInstance);\n	" +
    						"}\n\n" +
    						"	public String get" + fieldName + "(){\n\n" + 
    						"		if(this.getFieldInstance("+className+"."+fieldName+") == null" +
    								" || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n" +
    						"			return null;\n" +
    						"		}\n" +
    						"		return this.getFieldInstance("+className+"."+fieldName+").getValue();\n	}\n\n";
    		
    		out.write(field);
    		out.newLine();
    		out.flush();
    }

	private void createIntegerField(String className,
			JSONObject fieldDef, BufferedWriter out) throws IOException, JSONException {
			int fieldId = fieldDef.getInt("id");
			String fieldName = TestHelper.createClassName(fieldDef.get("name").toString());
	
			// The generated setter stores value.toString(), so 42 is stored as "42", and a null
			// argument throws NullPointerException. The getter parses with Integer.parseInt, so a
			// non-integer stored value throws NumberFormatException.
			String field = "	public static int "
					+ fieldName
					+ " = "
					+ fieldId
					// Create set method for field

					+ ";\n	public void set" + fieldName + "(Integer value){\n" +
					"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",value.toString());\n" +
					"		this.putFieldInstance(fieldInstance);\n	" +
					"}\n\n" +
					"	public Integer get" + fieldName + "(){\n\n" + 
					"		if(this.getFieldInstance("+className+"."+fieldName+") == null" +
      					" || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n" +
					"			return null;\n" +
					"		}\n" +
					"		return Integer.parseInt(this.getFieldInstance("+className+"."+fieldName+").getValue());\n	}\n\n";
    		
			out.write(field);
			out.newLine();
			out.flush();
	}
	
	private void createDecimalField(String className,
			JSONObject fieldDef, BufferedWriter out) throws IOException, JSONException {
			int fieldId = fieldDef.getInt("id");
			String fieldName = TestHelper.createClassName(fieldDef.get("name").toString());

			// Values round-trip through Double.toString and Double.parseDouble: 2.5 is stored as
			// "2.5" and read back as 2.5.
			String field = "	public static int "
					+ fieldName
					+ " = "
					+ fieldId
					// Create set method for field

					+ ";\n	public void set" + fieldName + "(Double value){\n" +
					"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",value.toString());\n" +
					"		this.putFieldInstance(fieldInstance);\n	" +
					"}\n\n" +
					"	public Double get" + fieldName + "(){\n\n" + 
					"		if(this.getFieldInstance("+className+"."+fieldName+") == null" +
					" || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n" +
					"			return null;\n" +
					"		}\n" +
					"		return Double.parseDouble(this.getFieldInstance("+className+"."+fieldName+").getValue());\n	}\n\n";
    		
			out.write(field);
			out.newLine();
			out.flush();
	}
	
	private void createBooleanField(String className,
			JSONObject fieldDef, BufferedWriter out) throws IOException, JSONException {
			int fieldId = fieldDef.getInt("id");
			String fieldName = TestHelper.createClassName(fieldDef.get("name").toString());
	
			// The generated setter stores "1" for true and null for false, and a null argument
			// throws when it is unboxed. The getter returns false when nothing is stored and true
			// only for the exact value "1", so setting false reads back as false.
			String field = "	public static int "
					+ fieldName
					+ " = "
					+ fieldId
					// Create set method for field

					+ ";\n	public void set" + fieldName + "(Boolean value){\n" +
					"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",value==true?\"1\":null);\n" +
					"		this.putFieldInstance(fieldInstance);\n	" +
					"}\n\n" +
					"	public Boolean get" + fieldName + "(){\n" + 
					"		if(this.getFieldInstance("+className+"."+fieldName+") == null" +
					" || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n" +
					"			return false;\n" +
					"		}\n" +
					"		return \"1\".equals(this.getFieldInstance("+className+"."+fieldName+").getValue());\n	}\n";
			
			out.write(field);
			out.newLine();
			out.flush();
	}

	/**
     * Creating code for date_time field type. Constant, set and get method.
     * In get and set method logic for datetime.format will be included
     * @param className - Name of class
     * @param fieldDef - definition of field from record definition
     * @param out - Java source file
     * @throws JSONException
     * @throws IOException
     */
    private void createDatetimeField(String className,
			JSONObject fieldDef, BufferedWriter out) throws JSONException, IOException {
			int fieldId = fieldDef.getInt("id");
			String fieldName = TestHelper.createClassName(fieldDef.get("name").toString());
	
			// The generated setter formats the Date with the JSON_DATE_TIME_FORMAT pattern, and
			// the getter parses it back with the same pattern, throwing ParseException on a
			// mismatch. The name is used unqualified, so it must resolve in the generated class's
			// scope.
			String field = "	public static int "
					+ fieldName
					+ " = "
					+ fieldId					
					// Create set method for field
					+ ";\n	public void set" + fieldName + "(Date value){\n" +
					"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",new SimpleDateFormat(JSON_DATE_TIME_FORMAT).format(value));\n" +
					"		this.putFieldInstance(fieldInstance);\n	" +
					"}\n\n" +
					"	public Date get" + fieldName + "() throws ParseException{\n\n" + 
					"		if(this.getFieldInstance("+className+"."+fieldName+") == null" +
					" || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n" +
					"			return null;\n" +
					"		}\n" +					
					"		SimpleDateFormat format = new SimpleDateFormat(JSON_DATE_TIME_FORMAT);\n" +
					"		Date date = format.parse( this.getFieldInstance("+className+"."+fieldName+").getValue());\n" +
					"		return date;\n" +
					"	}\n\n";
			
			out.write(field);
			out.newLine();
			out.flush();
	}

	private void createDateField(String className,
			JSONObject fieldDef, BufferedWriter out) throws JSONException, IOException {
			int fieldId = fieldDef.getInt("id");
			String fieldName = TestHelper.createClassName(fieldDef.get("name").toString());
	
			// Same shape as the date-time accessors, but the setter formats and the getter parses
			// with JSON_DATE_FORMAT.
			String field = "	public static int "
					+ fieldName
					+ " = "
					+ fieldId					
					// Create set method for field
					+ ";\n	public void set" + fieldName + "(Date value){\n" +
					"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",new SimpleDateFormat(JSON_DATE_FORMAT).format(value));\n" +
					"		this.putFieldInstance(fieldInstance);\n	" +
					"}\n\n" +
					"	public Date get" + fieldName + "() throws ParseException{\n\n" + 
					"		if(this.getFieldInstance("+className+"."+fieldName+") == null" +
					" || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n" +
					"			return null;\n" +
					"		}\n" +					
					"		SimpleDateFormat format = new SimpleDateFormat(JSON_DATE_FORMAT);\n" +
					"		Date date = format.parse( this.getFieldInstance("+className+"."+fieldName+").getValue());\n" +
					"		return date;\n" +
					"	}\n\n";
			
			out.write(field);
			out.newLine();
			out.flush();
	}
	
	private void createTimeField(String className,
			JSONObject fieldDef, BufferedWriter out) throws JSONException, IOException {
			int fieldId = fieldDef.getInt("id");
			String fieldName = TestHelper.createClassName(fieldDef.get("name").toString());
	
			// Same shape as the date-time accessors, but the setter formats and the getter parses
			// with JSON_TIME_FORMAT.
			String field = "	public static int "
					+ fieldName
					+ " = "
					+ fieldId					
					// Create set method for field
					+ ";\n	public void set" + fieldName + "(Date value){\n" +
					"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",new SimpleDateFormat(JSON_TIME_FORMAT).format(value));\n" +
					"		this.putFieldInstance(fieldInstance);\n	" +
					"}\n\n" +
					"	public Date get" + fieldName + "() throws ParseException{\n\n" + 
					"		if(this.getFieldInstance("+className+"."+fieldName+") == null" +
					" || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n" +
					"			return null;\n" +
					"		}\n" +					
					"		SimpleDateFormat format = new SimpleDateFormat(JSON_TIME_FORMAT);\n" +
					"		Date date = format.parse( this.getFieldInstance("+className+"."+fieldName+").getValue());\n" +
					"		return date;\n" +
					"	}\n\n";
			
			out.write(field);
			out.newLine();
			out.flush();
	}
	
	/**
     * Creating code for selection field type. Constant, set and get method. in get and set 
     * method translating from string to Enum 
     * @param className - Name of class
     * @param fieldDef - definition of field from record definition
     * @param out - Java source file
     * @throws JSONException
     * @throws IOException
     */
    private void createSelectionField(String className,
			JSONObject fieldDef, BufferedWriter out) throws JSONException, IOException {
			int fieldId = fieldDef.getInt("id");
			String fieldName = TestHelper.createClassName(fieldDef.get("name").toString());
	
			// The int constant for the field id is written before the enum so that the accessors
			// generated afterwards can reference it.
			String field = "	public static int "
					+ fieldName
					+ " = "
					+ fieldId
					+ ";\n";
			out.write(field);
			out.newLine();
			out.flush();

   
			// optionNamesById maps each numeric option id, as a string key, to a display name. The
			// id becomes the enum constant's int argument, and the converted name becomes the
			// constant name.
			JSONObject options = fieldDef.getJSONObject("optionNamesById");
    		Iterator<?> keys = options.keys();
    		
    		// Adding help information
    		String help = "	/**" +
    						"	* @summary " + fieldName + " helper" +							  
							"	 */ ";
		
    		out.write(help);
    		out.newLine();
    		out.flush();
    		String itemList = "	public static enum " + fieldName + "Option {\n";
    		
    		// Enum constants follow the order in which the JSONObject iterator returns the keys.
    		// Each key is inserted as an int literal, so a non-numeric key yields uncompilable
    		// code.
    		while(keys.hasNext())
    		{
    			String key = (String)keys.next();
    			String value = TestHelper.createClassName(options.getString(key).toString());
    		
    			itemList = itemList + "		" + value + " (" + key + "),\n";
    		}
    		
    		// Replaces the trailing comma with a semicolon: "\t\tA (0),\n\t\tB (1),\n" becomes
    		// "\t\tA (0),\n\t\tB (1);\n". With no options there is no comma, lastIndexOf returns
    		// -1, and substring throws StringIndexOutOfBoundsException.
    		itemList = itemList.substring(0,itemList.lastIndexOf(",")) + ";\n";
    		out.write(itemList);
    		out.newLine();
    		out.flush();
    		
    		// Completes the enum with its id field, its constructor, getValue, and convertFromInt,
    		// which scans values() linearly and returns null when no constant has the id. The
    		// final brace closes the enum.
    		String optionGetter = "\n		int id;\n\n" +
					    "		" + fieldName + "Option(int id){\n" + 		                 
					    "			this.id = id;\n" +
					    "		}\n\n" +			    
					    "		public int getValue(){\n" +
					    "			return id;\n" +
					    "		}\n" +
					    "		public static " + fieldName + "Option convertFromInt(int id){\n" +
					    "			" + fieldName + "Option[] options = " + fieldName + "Option.values();\n" +
					    "			for(int i = 0; i < options.length; i++)\n" +
					    "			{"+
						"				if(options[i].getValue() == id)\n" +
						"					return options[i];\n" +
						"			}\n" +
						"			return null;\n" +
						"		}\n" +
						"	}\n";

    		out.write(optionGetter);
    		out.newLine();
    		out.flush();
			// Two setters are generated. The enum setter stores the id as a string, so a constant
			// built with id 1 stores "1". The String setter looks the constant up with valueOf,
			// which needs the exact constant name and otherwise throws IllegalArgumentException.
			String temp =   "	public void set" + fieldName + "(" + fieldName + "Option value){\n" +
							"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",\"\" + value.id);\n" +
							"		this.putFieldInstance(fieldInstance);\n	" +
							"}\n\n" +
							"	public void set" + fieldName + "(String value){\n" +
							"		FieldInstance fieldInstance = new FieldInstance("+className+"."+fieldName+",\"\" + "+fieldName+"Option.valueOf(value).id);\n" +
							"		this.putFieldInstance(fieldInstance);\n	" +
						    "}\n\n" +
								
    			            "	public " + fieldName + "Option get" + fieldName + "(){\n\n" +
							"		if(this.getFieldInstance("+className+"."+fieldName+") == null" +
							" || this.getFieldInstance("+className+"."+fieldName+").getValue() == null){\n" +
							"			return null;\n" +
							"		}\n" +
							"		int id = Integer.parseInt(this.getFieldInstance("+className+"."+fieldName+").getValue());\n\n" +
							
							"		return "+fieldName+"Option.convertFromInt(id);\n" +	
							"	}\n";
			
    		out.write(temp);
			out.newLine();
			out.flush();
	}
}
