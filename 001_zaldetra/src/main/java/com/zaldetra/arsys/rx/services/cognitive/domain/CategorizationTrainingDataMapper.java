/*
 * Holds the text and category field names of a categorization training mapper, and defines
 * equality and hashing that ignore the order of names within each array. equals sorts copies of
 * both arrays and compares them, while hashCode sums element hashes, so both agree when the arrays
 * are only reordered.
 */
package com.zaldetra.arsys.rx.services.cognitive.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotNull;

public class CategorizationTrainingDataMapper extends TrainingDataMapper {
	
	@NotNull
	private String[] textFields;
	
	@NotNull
	private String[] categoryFields;

	public String[] getTextFields() {
		return textFields;
	}

	public void setTextFields(String[] textFields) {
		this.textFields = textFields;
	}

	public String[] getCategoryFields() {
		return categoryFields;
	}

	public void setCategoryFields(String[] categoryFields) {
		this.categoryFields = categoryFields;
	}
	
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + unorderedHashCode(this.categoryFields);
        result = prime * result + unorderedHashCode(this.textFields);
        return result;
    }

    /**
     * Summing is commutative, so {"a","b"} and {"b","a"} give the same value; null entries add 0,
     * and a null array gives 0.
     */
    private static int unorderedHashCode(String[] fields) {
        if (fields == null){
        	return 0;
        }
        int sum = 0;
        for (String field : fields){
        	sum += (field == null ? 0 : field.hashCode());
        }
        return sum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
        	return true;
        }
        if (obj == null){
        	return false;
        }
        if (getClass() != obj.getClass()){
        	return false;
        }
        CategorizationTrainingDataMapper other = (CategorizationTrainingDataMapper) obj;
        // compare without considering order
        List<String> textFieldList1 = new ArrayList<>(Arrays.asList(this.textFields));
        List<String> textFieldList2 = new ArrayList<>(Arrays.asList(other.textFields));
        // Sorting copies leaves the stored arrays untouched; duplicates still count, so {"a","a"}
        // is not equal to {"a"}.
        Collections.sort(textFieldList1);Collections.sort(textFieldList2);
        if (!textFieldList1.equals(textFieldList2)){
        	return false;
        }
        
        // Category fields are compared the same way, and only after the text fields have matched.
        List<String> catFieldList1 = new ArrayList<>(Arrays.asList(this.categoryFields));
        List<String> catFieldList2 = new ArrayList<>(Arrays.asList(other.categoryFields));
        Collections.sort(catFieldList1);Collections.sort(catFieldList2);
        if (!catFieldList1.equals(catFieldList2)){
        	return false;
        }
        return true;
    }

}
