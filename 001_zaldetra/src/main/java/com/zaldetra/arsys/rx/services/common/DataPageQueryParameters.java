package com.zaldetra.arsys.rx.services.common;

import com.zaldetra.arsys.rx.services.common.domain.Definition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Provides a base class to encapsulate data page query parameters for both AR based and non-AR based data page queries.
 * <p>
 * Parsing of query parameters is within this default implementation.
 *
 */
public class DataPageQueryParameters {

	private String dataPageType;

    private final Integer pageSize;

	private final Integer startIndex;

    private List<String> propertySelections;

    private List<SortByValue> sortByValues;

    private Map<String, QueryPredicate> queryPredicatesByName;
    
    private List<String> includeTags;
    
    private List<String> excludeTags;
    
    // reserved query parameter names
	public static final String DATA_PAGE_TYPE = "dataPageType";
	public static final String PAGE_SIZE = "pageSize";
	public static final String START_INDEX = "startIndex";
	private static final String PROPERTY_SELECTION = "propertySelection";
	private static final String SORT_BY = "sortBy";
	private static final String TAGS = "tags";
	private static final String QUERY_PARAM_MULTIVALUE_SEPARATOR = ",";
	
    /**
     * Constructs data page query parameters from a map of query parameters for the request.
     * @param queryParametersByName is a map of query parameters to extract the query parameters.
     */
    public DataPageQueryParameters(Map<String, List<String>> queryParametersByName) {
    	
    	// Each validate call runs before its matching getter, because the getters call get(0) and
    	// parse the value without checks of their own.
    	validateDataPageType(queryParametersByName);
    	this.dataPageType = getDataPageTypeFromQueryParams(queryParametersByName);
    	
        validatePageSize(queryParametersByName);
    	this.pageSize = getPageSizeFromQueryParams(queryParametersByName);

    	// startIndex is read only after pageSize is assigned, because getStartIndexFromQueryParams
    	// compares this.pageSize.
    	this.startIndex = getStartIndexFromQueryParams(queryParametersByName);
    	
    	this.propertySelections = getPropertySelectionValuesFromQueryParams(queryParametersByName);
		this.sortByValues = getSortByValuesFromQueryParams(queryParametersByName);
		populateQueryPredicatesByName(queryParametersByName);
		parseForTags(queryParametersByName);
    }
    
    /**
     * Constructs data page query parameters from specified parameters. 
     * @param pageSize is the maximum number of data pages to retrieve
     * @param startIndex is the client specified index for where to start retrieving records from the server
     * @param propertySelectionExpression is a list of properties to include in the data page records.
     * @param sortByExpression is the list of properties to sort the data page records when retrieved. 
     * @param queryPredicateExpressions is a map of query predicates to filter the records being retrieved.
     */
	public DataPageQueryParameters(Integer pageSize, Integer startIndex, List<String> propertySelectionExpression, List<SortByValue> sortByExpression, Map<String, QueryPredicate> queryPredicateExpressions) {

		// This constructor leaves dataPageType, includeTags and excludeTags null and keeps the
		// passed lists and map as given, so those getters may return null.
		this.pageSize = pageSize;
		this.startIndex = startIndex;
		this.propertySelections = propertySelectionExpression;
		this.sortByValues = sortByExpression;
		this.queryPredicatesByName = queryPredicateExpressions;
	}

	public String getDataPageType() {
		return dataPageType;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Integer getStartIndex() {
		return startIndex;
	}

    public List<String> getPropertySelections() {
		return propertySelections;
	}

	public List<SortByValue> getSortByValues() {
		return sortByValues;
	}

	public Map<String, QueryPredicate> getQueryPredicatesByName() {
		return queryPredicatesByName;
	}
	
	public List<String> getIncludeTags() {
		return includeTags;
	}

	public List<String> getExcludeTags() {
		return excludeTags;
	}
    
    private void validateDataPageType(Map<String, List<String>> queryParametersByName) {
    	
    	// A key mapped to null passes this presence check but is rejected by the value check
    	// below.
    	if (queryParametersByName.containsKey(DATA_PAGE_TYPE) == false) {
    		throw new IllegalArgumentException(DATA_PAGE_TYPE + " is missing from query parameters");
    	}
    	
    	List<String> dataPageTypeQueryParams = queryParametersByName.get(DATA_PAGE_TYPE);
    	
    	if ( (dataPageTypeQueryParams == null) ||
    		 (dataPageTypeQueryParams.isEmpty()) ||
    		 (dataPageTypeQueryParams.get(0) == null) ) {
    		throw new IllegalArgumentException(DATA_PAGE_TYPE + " does not contain valid value");
    	}
    }
    
    private String getDataPageTypeFromQueryParams(Map<String, List<String>> queryParametersByName) {
    	
    	List<String> dataPageTypeQueryParams = queryParametersByName.get(DATA_PAGE_TYPE);
    	String dataPageTypeValue = dataPageTypeQueryParams.get(0);
    	return dataPageTypeValue;
    }
    
    private Integer getPageSizeFromQueryParams(Map<String, List<String>> queryParametersByName) {
    	
    	List<String> pageSizeQueryParams = queryParametersByName.get(PAGE_SIZE);
    	
    	String pageSizeQueryParamValue = pageSizeQueryParams.get(0);
    	Integer pageSizevalue = Integer.valueOf(pageSizeQueryParamValue);
    	return pageSizevalue;
    }
     
    private Integer getStartIndexFromQueryParams(Map<String, List<String>> queryParametersByName) {
    	
    	Integer startIndexValue = 0;
    	
    	// When the page size is RETRIEVE_PAGE_COUNT_ONLY, startIndex is neither required nor
    	// parsed, and it stays 0.
    	if (this.pageSize != DataPage.RETRIEVE_PAGE_COUNT_ONLY) {
    	
	        validateStartIndex(queryParametersByName);
	        
		    List<String> startIndexQueryParams = queryParametersByName.get(START_INDEX); 
	    	String startIndexQueryParamValue = startIndexQueryParams.get(0);
	    	startIndexValue = Integer.valueOf(startIndexQueryParamValue);
    	}
    	
    	return startIndexValue;
    }

    private void validateStartIndex(Map<String, List<String>> queryParametersByName) {
    	
    	if (queryParametersByName.containsKey(START_INDEX) == false) {
    		throw new IllegalArgumentException(START_INDEX + " is missing from query parameters");
    	}

    	List<String> startIndexQueryParams = queryParametersByName.get(START_INDEX);

    	if ( (startIndexQueryParams == null) ||
    		 (startIndexQueryParams.isEmpty()) ) {

    		throw new IllegalArgumentException(START_INDEX + " is not a valid number");
    	}

    	String startIndexQueryParamValue = startIndexQueryParams.get(0);

    	// isDigits accepts only plain digits, so signs, spaces, decimals and empty strings fail
    	// here, and startIndex is never negative. A digit string beyond Integer range, such as
    	// "9999999999", still passes and then throws NumberFormatException in Integer.valueOf.
    	if (NumberUtils.isDigits(startIndexQueryParamValue) == false) {
    		throw new IllegalArgumentException(START_INDEX + " is not a valid number");
    	}
    }

	private void validatePageSize(Map<String, List<String>> queryParametersByName) {

		if (queryParametersByName.containsKey(PAGE_SIZE) == false) {
    		throw new IllegalArgumentException(PAGE_SIZE + " is missing from query parameters");
    	}

    	List<String> pageSizeQueryParams = queryParametersByName.get(PAGE_SIZE);

    	if ( (pageSizeQueryParams == null) ||
    		 (pageSizeQueryParams.isEmpty()) ) {

    		throw new IllegalArgumentException(PAGE_SIZE + " is not a valid number");
    	}
    	
    	// isNumber also accepts signed and decimal forms. A decimal such as "1.5" passes this
    	// check but then throws NumberFormatException in Integer.valueOf below; that exception is
    	// a subclass of IllegalArgumentException.
    	if (NumberUtils.isNumber(pageSizeQueryParams.get(0)) == false) {
    		throw new IllegalArgumentException(PAGE_SIZE + " is not a valid number");
    	}
		
    	Integer pageSizeQueryParamValue = Integer.valueOf(pageSizeQueryParams.get(0));
    	
		// A value that is not plain digits, such as a negative number, is accepted only when it
		// equals INFINITE_PAGE_SIZE.
		if ( (NumberUtils.isDigits(pageSizeQueryParams.get(0)) == false) &&
			 (pageSizeQueryParamValue != DataPage.INFINITE_PAGE_SIZE) ) {
			        			  
			throw new IllegalArgumentException(PAGE_SIZE + " is not a valid number");
		 }  
	}

	private List<String> getPropertySelectionValuesFromQueryParams( Map<String, List<String>> queryParametersByName) {
		
		List<String> propertySelectionValues = new ArrayList<String>();

        // An absent propertySelection yields an empty list. If it is present but has no non-blank
        // value, that is an error.
        if (queryParametersByName.containsKey(PROPERTY_SELECTION)) {

        	List<String> propertySelectionQueryParams = queryParametersByName.get(PROPERTY_SELECTION);
        	propertySelectionValues = getPropertySelectionValues(propertySelectionQueryParams);
        }

		return propertySelectionValues;
	}
	
private List<String> getPropertySelectionValues(List<String> propertySelectionQueryParams ) {
	
		List<String> propertySelectionValues = new ArrayList<>();

		if ( (propertySelectionQueryParams == null) ||
        	 (propertySelectionQueryParams.isEmpty()) ) {

        	throw new IllegalArgumentException("specify " + PROPERTY_SELECTION + " parameter value.");
        }
    	
		for ( String propertySelection : propertySelectionQueryParams ) {
    		
    		String propertySelectionTrimmed = propertySelection.trim();
    		
    		if ( (propertySelectionTrimmed != null) &&
    			 (propertySelectionTrimmed.length() != 0) ) {
    			
    			// Only the whole value is trimmed before splitting, so "a, b" gives "a" and " b".
    			// split drops trailing empty pieces but keeps inner ones, so "a,,b" gives "a", ""
    			// and "b".
    			propertySelectionValues.addAll(Arrays.asList(propertySelectionTrimmed.split(QUERY_PARAM_MULTIVALUE_SEPARATOR)));
    		}
    	}
    	
        if (propertySelectionValues.isEmpty()) {

        	throw new IllegalArgumentException("specify " + PROPERTY_SELECTION + " parameter value.");
        }
    	
		return propertySelectionValues;
	}
	
	private List<SortByValue> getSortByValuesFromQueryParams( Map<String, List<String>> queryParametersByName) {
		
		List<String> sortByColumnNames = new ArrayList<>();
		
        if (queryParametersByName.containsKey(SORT_BY)) {
        	
        	List<String> sortByQueryParams = queryParametersByName.get(SORT_BY);
        	
        	if ( (sortByQueryParams == null) ||
        	     (sortByQueryParams.isEmpty()) ) {
	        	
	        	throw new IllegalArgumentException("specify " + SORT_BY + " parameter value.");
	        }
	    	
			for ( String sortByParam : sortByQueryParams ) {
	    		
	    		String sortByParamTrimmed = sortByParam.trim();
	    		
	    		if ( (sortByParamTrimmed != null) && 
	    		     (sortByParamTrimmed.length() != 0) ) {
	    			
	    			sortByColumnNames.addAll(Arrays.asList(sortByParamTrimmed.split(QUERY_PARAM_MULTIVALUE_SEPARATOR)));
	    		}
	    	}
	    	
	        if (sortByColumnNames.isEmpty()) {
	
	        	throw new IllegalArgumentException("specify " + SORT_BY + " parameter value.");
	        }
        }
		
		// Without a sortBy parameter this builds an empty list, never null.
		List<SortByValue> sortBySelectionValues = getSortBySelectionValues(sortByColumnNames);
		
		return sortBySelectionValues;
	}
	
	private List<SortByValue> getSortBySelectionValues (List<String> sortByColumnNames) {
		
		List<SortByValue> sortBySelectionValues = new ArrayList<>();
		
		for (String sortByColumnName : sortByColumnNames) {
			
			SortByValue sortByValue = new SortByValue(sortByColumnName);
			sortBySelectionValues.add(sortByValue);
		}
		
		return sortBySelectionValues;
	}
	
	private void populateQueryPredicatesByName(Map<String, List<String>> queryParametersByName) {
		
		queryPredicatesByName = new HashMap<>();
		
		for (Map.Entry<String, List<String>> queryParamEntry : queryParametersByName.entrySet()) {
    	    
			// Every parameter that is not a reserved name becomes a predicate, so any new reserved
			// name must also be added to isQueryPredicateParameter.
			if (isQueryPredicateParameter(queryParamEntry)) {
    			
    			String queryParamKey = queryParamEntry.getKey();
    			// Only the first value of a predicate parameter is used, and later values are
    			// ignored.
    			String queryParamValue = queryParamEntry.getValue().get(0);
    			
    			// query predicate params are currently hardcoded as simple forms
    			QueryPredicate queryPredicate = new QueryPredicate(queryParamKey, queryParamValue);
    			
    			queryPredicatesByName.put(queryParamKey, queryPredicate);
    		}
        }
	}

	private boolean isQueryPredicateParameter(Map.Entry<String, List<String>> queryParamEntry) {
		
		boolean isQueryPredicateParameter = Boolean.TRUE;
		
		if ( (queryParamEntry.getKey().equals(DATA_PAGE_TYPE)) ||
			 (queryParamEntry.getKey().equals(PAGE_SIZE)) ||
			 (queryParamEntry.getKey().equals(START_INDEX)) ||
			 (queryParamEntry.getKey().equals(PROPERTY_SELECTION)) ||
			 (queryParamEntry.getKey().equals(SORT_BY)) ||
			 (queryParamEntry.getKey().equals(TAGS)) ) {
			
			isQueryPredicateParameter = Boolean.FALSE;
		}
		
		return isQueryPredicateParameter;
	}

	/*
	 * This method is currently being used to do simple extracting of predicate values for non-AR data pages
	 * from QueryPredicate.rightOperand. It is currently hardcoded as simple forms without checking for operators.
	 */
	public String getQueryPredicateValue(String predicateName) {
		
		String predicateValue = null;
		
		// Returns null both when the predicate is absent and when its right operand is null.
		if (isQueryPredicateSpecified(predicateName, true)) {
			
			QueryPredicate queryPredicate = queryPredicatesByName.get(predicateName);
			if (queryPredicate != null) {
			
				predicateValue = queryPredicate.getRightOperand();
			}
		}
		
		return predicateValue;
	}
    
    /**
     * Indicates whether the query predicate with the specified name was specified.
     * @param name is the name of the query predicate expression from the request.
     * @param isNullValueAllowed indicates whether null values should be considered as having been specified.
     * @return true for a specified query predicate expression.
     */
    public boolean isQueryPredicateSpecified(String name, Boolean isNullValueAllowed) {
    	
    	boolean isQueryPredicateSpecificed = Boolean.FALSE;
    	
    	// isNullValueAllowed is unboxed, so passing null throws NullPointerException. When it is
    	// true, the presence of the key is enough. When it is false, the right operand must also
    	// be non-null and non-empty.
    	if ( (containsQueryPredicate(name)) &&
    	     (isNullValueAllowed) ) {
   		
    		isQueryPredicateSpecificed = Boolean.TRUE;
    	}
    	
    	if ( (containsQueryPredicate(name)) &&
   	     	 (!isNullValueAllowed) ) {
   		
    		QueryPredicate queryPredicate = queryPredicatesByName.get(name);
    		if (queryPredicate != null) {
    			
    			String rightOperand = queryPredicate.getRightOperand();
    			if ( (rightOperand != null) &&
    			     (!rightOperand.isEmpty()) ) {

    				isQueryPredicateSpecificed = Boolean.TRUE;
    			}
    		}
    	}
    	
    	return isQueryPredicateSpecificed;
    }

    private boolean containsQueryPredicate(String name) {
    	
    	// The map is null only when the five-argument constructor was given null.
    	boolean containsQueryPredicate = (queryPredicatesByName != null) &&
    		                        queryPredicatesByName.containsKey(name);
    	
    	return containsQueryPredicate;
    }    
    
    private void parseForTags(Map<String, List<String>> queryParametersByName) {
    	// This method processes the 'tags' query parameter to a list of includeTags and a list of excludeTags (ones that were prefaced with a dash)
    	
		this.includeTags = new ArrayList<>();
		this.excludeTags = new ArrayList<>();
		
		// Unlike split, StringTokenizer skips empty tokens, so "a,,b" gives only "a" and "b". A
		// tag that is just "-" adds an empty string to excludeTags.
		List<String> tagValues = queryParametersByName.get("tags");
		if (tagValues != null && tagValues.size() != 0) {
			for(String tags : tagValues) {
				StringTokenizer tokenizer = new StringTokenizer(tags, ",");
				while (tokenizer.hasMoreTokens()) {
					String tag = tokenizer.nextToken().trim();
					if (tag.startsWith("-")) {
						excludeTags.add(tag.substring(1));
					} else {
						includeTags.add(tag);
					}
				}
			}
		}
    }
    
    /**
     * Updates data page query parameters for handling of absolute definition names.
     * @param bundleId is the bundle id to be used in creating an absolute definition name.
     */
    public void updateToUseAbsoluteName( String bundleId ) {

    	boolean isAbsoluteName = false;
    	
    	// isAbsoluteName is local and starts false on every call, so the block runs each time and
    	// rewrites whatever names are currently held.
    	if (!isAbsoluteName) {
    		
    		updateQueryPredicatesToUseAbsoluteName( bundleId );
    		
    		updatePropertySelectionsToUseAbsoluteDefinitionName( bundleId );
			
			updateSortByInfoToUseAbsoluteDefinitionName( bundleId );

			// the dataPageType string should be fully resolved already
    		
    		isAbsoluteName = true;
    	}
    }

    private void updateQueryPredicatesToUseAbsoluteName( String bundleId ) {
    	
		if (queryPredicatesByName == null) {
			
			return;
		}

		// The loop walks a copy of the keys so entries can be replaced inside it. The map keys
		// keep the original parameter names; only each predicate's left operand is rewritten.
		Set<String> predicateNames = new HashSet<>(queryPredicatesByName.keySet());
		
		for (String predicateName : predicateNames) {
			
			QueryPredicate queryPredicate = queryPredicatesByName.get(predicateName);
			queryPredicate = buildPredicateUsingAbsoluteDefinitionName( queryPredicate, bundleId);
			
			// replace the previously discovered entry in the map using the same key
			queryPredicatesByName.put(predicateName, queryPredicate);
		}
	}
	
	private void updatePropertySelectionsToUseAbsoluteDefinitionName( String bundleId ){
		
		if ( (propertySelections == null)  
				|| (propertySelections.isEmpty()) ) {
			
			return;
		}
		
		List<String> updatedPropertySelections = new ArrayList<>();	
		
		for (String oldProperty : propertySelections) {

			String newProperty = updateOperandUsingAbsoluteDefinitionName( oldProperty, bundleId);
			updatedPropertySelections.add (newProperty);
		}		
		
		// The field is replaced with a new list rather than edited in place, so the list passed to
		// the constructor is not modified.
		this.propertySelections = updatedPropertySelections;
		
		updatedPropertySelections = null;
	}
	
	private void updateSortByInfoToUseAbsoluteDefinitionName(String bundleId) {
		
		if ( (sortByValues == null)
				|| (sortByValues.isEmpty()) ) {
			
			return;
		}
		
		List<SortByValue> updatedSortByValues = new ArrayList<>();
		
		for (SortByValue sortByValue : sortByValues) {
			
			String sortByProperty = sortByValue.getPropertyName();
			
			// find index of period (if present); by default, a period implies a (source) definition name is prepended
			sortByProperty = updateOperandUsingAbsoluteDefinitionName( sortByProperty, bundleId);
			
			// otherwise, leave the sort by property as is
			SortByValue value = new SortByValue( sortByProperty );
			updatedSortByValues.add( value );
		}
		
		// The new list keeps the original sort order, one entry per previous value.
		this.sortByValues = updatedSortByValues;
		
		updatedSortByValues = null;
	}
    
    private QueryPredicate buildPredicateUsingAbsoluteDefinitionName(QueryPredicate queryPredicate, String bundleId) {
    	
    	QueryPredicate predicate = queryPredicate;
    	
    	String leftOperandString = queryPredicate.getLeftOperand();
    	leftOperandString = this.updateOperandUsingAbsoluteDefinitionName( leftOperandString, bundleId );
		
    	String rightOperandString = queryPredicate.getRightOperand();

		// A new predicate is built with the rewritten left operand and the same right operand, and
		// the original object is left unchanged.
		predicate = new QueryPredicate(leftOperandString, rightOperandString);
		
		return predicate;
    }

    private String updateOperandUsingAbsoluteDefinitionName( String operandString, String bundleId ) {
    	
    	String modifiedOperand = operandString;
    	
		if (hasDefinitionName(operandString) ) {
    		
    		// update operand to use a bundle absolute name
    		String definitionName      = getDefinitionName( operandString );
    		// Example: "order.item.price" has the definition name "order.item". That part is
    		// replaced with the absolute name built from it and bundleId, and "price" stays. An
    		// operand with no period is returned unchanged. replaceFirst reads its arguments as a
    		// regex and a replacement pattern, so dots in the definition name match any character,
    		// and '$' or '\' in the updated name are treated specially.
    		String updatedDefinitionName = Definition.buildAbsoluteName( definitionName, bundleId );

    		// replace the definition name part of the operand with the updated name
    		modifiedOperand = modifiedOperand.replaceFirst( definitionName, updatedDefinitionName);
    	}

    	return modifiedOperand;
    }

    /**
     * Determines if the operator string provided specifies a definition name, which by verifying if there is a period in the name.
     * @param operandString is the string to check for a definition name.
     * @return true for a presence of a definition name.
     */
	public static boolean hasDefinitionName(String operandString) {

		// A null operand throws NullPointerException. Any period counts, including a leading or
		// trailing one.
		return (operandString.indexOf(".")!=-1);
	}

	/**
	 * Extracts the definition name portion of the specified string, which is everything before the last period.
	 * @param operandString is the operand string to extract the definition name from.
	 * @return the definition name substring.
	 */
    public static String getDefinitionName( String operandString ) {
    	
		int index = operandString.lastIndexOf( "." );

		// The string must contain a period; otherwise lastIndexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException. Example: "a.b.c" gives "a.b".
		String definitionName = operandString.substring(0, index);

		return definitionName;
	}
    
}
