package com.zaldetra.arsys.rx.services.expression;

import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;
import com.zaldetra.arsys.rx.services.expression.domain.ExpressionContext;

/**
 * Service for evaluating expressions and general utility methods for parsing, formatting, and comparison of certain 
 * expressions and assignments. The expressions and assignments use <code>RecordFieldReference</code> to identify fields. Some 
 * concrete example implementation of these classes can be found in: <br>
 * 		<code>com.zaldetra.arsys.rx.services.common.domain.ProcessFieldReference</code> <br>
 * 		<code>com.zaldetra.arsys.rx.services.common.domain.EscalationFieldReference</code> <br>
 * Expression service should be used to parse the back-end representation of the expressions and assignments, i.e. parse the value
 * into the right instance of <code>RecordFieldReference</code> (e.g. parse $a.field$ into ProcessFieldReference("a", "field"), etc).<br>
 * For format the service generally attempts to format the expression using whatever <code>RecordFieldReference</code> object is provided.
 * 
 *
 */
public interface ExpressionService {
	
	/**
	 * Parses an assignment object from the back-end representation of the assignment, i.e. ParseAssignment(&ltsome assignment&gt) and
	 * populates the identifiers based on the context.
	 * 
	 * Example:
	 * 
	 * For the given input: "$a.field$ = -1" and valid ExpressionContext params to lookup "a.field": <br>
	 * 	The expected result would be a <code>ProcessAssignment</code> such that: <br>
	 * 		assignment.getField().contextIdentifier = "a" <br>
	 * 		assignment.getField().fieldIdentifier = "field" <br>
	 * 		assignment.getField().fieldId = [corresponding value of the field id] <br>
	 * 		assignment.value = -1 
	 * 
	 * @param expressionContext
	 *            The context to be used to evaluate the expressions.
	 * @param assignmentAst
	 *            The assignment to parse
	 * @return The expression object generated from the assignment.
	 */
	Object parseAssignmentExpression(ExpressionContext expressionContext, AssignmentExpression assignmentAst);
	
	/**
	 * Parse a condition expression such that the resulting expression contains only identifier/identifier, with the appropriate values
	 * replaced in positive cases according to the provided context.
	 * 
	 * Example:
	 * 
	 * For the given input: "$a.field$ < -1 and $b.text$ = defined" and a valid ExpressionContext params to lookup both "a.field" & "b.text": <br>
	 * 	The expected result would be a <code>SimpleExpression(AndExpression(LT(FormFieldReference(a.field), 1), EQ(FormFieldReference(b.text, defined)))</code>
	 * 
	 * @param expressionContext
	 *            The context to be used to evaluate the expressions.
	 * @param expressionAst
	 *            The condition expression to parse.
	 * @return
	 *            The expression object. This is generally SimpleExpression but could also be whatever object the service builds. Consumers
	 *            should only assume this can be passed in to <code>EvaluateCondition</code>.
	 */
	Object parseConditionExpression(ExpressionContext expressionContext, String expressionAst);
	
	/**
	 * Expand the provided parsed condition expression according to the current context so there are no references to "this" or "this[x]". Since
	 * some <code>RecordFieldReference</code> types may not have context about one another "this" can be reduced to a explicit reference. This
	 * will be necessary in certain cases when retrieving current field values for evaluation.
	 * 
	 * e.g. 
	 *  "{ formName: a, number: 2, array: [1,2,3], this: { name: b} }"
	 *  would expand "this" to "a"
	 *   { formName: a, number: 2, array: [1,2,3], this: { name: b, formName: a} }
	 *   
	 *  This may require context overlays, i.e. modifying the context based on how its used. Take the case of parsing a list of start assignments,
	 *  where they can reference both start and end:
	 *  	start: {
	 *  		"from": "this.clipboards.toId",
	 *  		...
	 *  	},
	 *  	end: {
	 *  		"from" : "this.clipboards.toId",
	 *  		...
	 *  	}
	 *  
	 * @param expressionContext The context to be used to evaluate the expressions.
	 * @param parsedExpression The condition expression to parse. This may be some concrete type of expression, e.g. ProcessConditionExpression,
	 * which may contain other expressions. This could also be a simple ExpressionTokenModel, which always be evaluated in the case of the latter.
	 * @return
	 *  Condition with all references to this replaced with a specific reference to the specific name.
	 * @see com.zaldetra.arsys.rx.services.common.domain.ExpressionTokenModel
	 */
	Object expandConditionExpression(ExpressionContext expressionContext, Object parsedExpression);

	/**
	 * Parse an assignment object from the given AST and do any expansions of references, i.e. "this" or "$" which may be referring to the
	 * current context. This can take in either a list of assignments (for a concrete class) or a single assignment (for a concrete class). 
	 *
	 * @param expressionContext
	 *            The context to be used to evaluate the expressions.
	 * @param parsedassignment
	 *            The assignment to parse. This can be either <code>Collection&ltAssignmentExpression&gt</code> or a <code>Collection&ltObject&gt</code>
	 * @return
	 * 	The assignment object. This should be consumed by <code>EvaluateAssignment</code>
	 * @seeApi
	 * 	{@link #evaluateAssignment(ExpressionContext expressionContext, Object assignment)}
	 */
	Object evaluateAssignment(ExpressionContext expressionContext, Object parsedassignment);
	
	/**
	 * Parse an assignment object from the given AST and do any expansions of references, i.e. "this" or "$" which may be referring to the
	 * current context. This can take in either a list of assignments (for a concrete class) or a single assignment (for a concrete class). 
	 * Additionally if one passes in a <code>Collection</code> this will optionally pick out an index of the resulting list. This is intended
	 * to consume assignments which are treated as dynamic lists.
	 * 
	 * In the case where a single <code>AssignmentEntery</code> is passed in this should return a type of <code>AssignmentEntery</code>, however
	 * in the case of a Collection<AssignmentEntery> this should return a list of the evaluated assignments.
	 *
	 * @param expressionContext
	 *            The context to be used to evaluate the expressions.
	 * @param parsedassignment
	 *            The assignment to parse. This can be either <code>List&ltAssignmentExpression&gt</code> or a <code>Collection&ltAssignmentExpression&gt</code>
	 * @param index
	 * 			  The index to pick out of the dynamic list. This can be 0 or greater or -1 (-1 will use all). This only has an affect
	 * 			  if passing in a list of assignments.
	 * @return
	 * 	The evaluated assignment. This should be consumed by <code>EvaluateAssignment</code>
	 */
	Object evaluateAssignment(ExpressionContext expressionContext, Object parsedassignment, int index);
	
	/**
	 * Evaluates the passed condition expression according to the current context.
	 * 
	 * @param expressionContext The context to be used to evaluate the expressions.
	 * @param parsedExpression The condition expression to parse. This may be some concrete type of expression, e.g. ProcessConditionExpression,
	 * which may contain other expressions. This could also be a simple ExpressionTokenModel, which always be evaluated in the case of the latter.
	 * @return
	 *  true if the condition passed in the given context, otherwise false
	 * @see com.zaldetra.arsys.rx.services.common.domain.ExpressionTokenModel
	 */
	boolean evaluateCondition(ExpressionContext expressionContext, Object parsedExpression);

    /**
     * @param expressionContext The context to be used to evaluate the expressions.
     * @param parsedExpression The expression to parse.
     * @param returnType The expected return type, should be String, Number, or Boolean
     * @return
     *  Returns the result of the expression, with references expanded accordingly.
     */
    Object evaluateExpression(ExpressionContext expressionContext, Object parsedExpression, Class<?> returnType);
	
	/**
	 * Parse the passed object using the provided context and formats the object into a human readable form, where references are encoded into
	 * the appropriate "readable" forms, i.e. $field$specifier and given string values for things like RecordFieldReference.
	 * 
	 * Example:
	 * 
	 * For an ProcessFieldReference with the following values: <br>
	 * 	{ <br>
	 * 		fieldIdentifier: field, <br>
	 * 		contextIdentifier: a, <br>
	 * 		fieldId: 1234567 <br>
	 * 	} <br>
	 * 	And an array qualifier of 1 <br>
	 * 
	 * The method will attempt to extract the field name from the context and return a single formatted string: $a.field($a.field$:1)$, given that context is valid.
	 * 
	 * @param expressionContext
	 *            The context to be used to evaluate the expressions.
	 * @param field
	 *            The object to format. Generally the object will be of some form of <code>RecordFieldReference</code> but some implementations
	 * 			  may support more.
	 * @param arrayQualifier
	 *            If the fieldReference specifies an array field it will generally need a qualifier. If the field is NOT an 
	 *            array this must be null
	 * @return
	 *  The formatted field.
	 */
	String formatAssignment(ExpressionContext expressionContext, Object field, Integer arrayQualifier);
	
	/**
	 * Parse the passed expression using the provided context and formats the object into a human readable form, where references are encoded into
	 * the appropriate "readable" forms, i.e. $field$specifier and given string values for things like RecordFieldReference.
	 * 
	 * Example:
	 * 
	 * For the following expression: SimpleExpression(AndExpression(LT(FormFieldReference(a.field), 1), EQ(FormFieldReference(b.text, defined))) <br>
	 * 
	 * The parser should reverse this to: $a.field($a.field$ < 1) and $b.text($b.text$=defined)$
	 * 
	 * @param expressionContext
	 *            The context to be used to evaluate the expressions.
	 * @param expression
	 *            The expression object to format.
	 * @return
	 *  The formatted expression.
	 */
	String formatConditionExpression(ExpressionContext expressionContext, Object expression);
	
	/**
	 * Expands keywords in the input String and returns the result in an expanded string.
	 * 
	 * 
	 * @param sourceString
	 *            The input string to expand the keywords
	 * @return
	 *  The expanded string
	 */
	String expandKeywordsInString(String sourceString);
	
	/**
	 * Expand any references embedded in the provided string according to the provided context and return the expanded string, i.e. $field'$ will 
	 * be expanded according to the context. References can be expanded by the given context if there is enough information, note that this
	 * does not affect the contents of the original String.
	 * 
	 * Example:
	 * 
	 * In this example, this will assume the context provides enough information to translate to a FormFieldReference to $field'$ in the guid form: <br>
	 * 		given: "$this${#value == 7} && (this['second field']) > 7", <br>
	 * 		context: [with enough information to resolve "field" & "second field"] <br>
	 * 		returns: "ProcessFieldReference1234#value == 7} && (Process["guid"]qwer) > 7" <br>
	 * 
	 * @param expressionContext
	 *            The context to be used to expand the references.
	 * @param sourceString
	 *            The string to parse.
	 * @return
	 *  The expanded string with expanded references.
	 */
	String expandReferencesInString(ExpressionContext expressionContext, String sourceString);
}
