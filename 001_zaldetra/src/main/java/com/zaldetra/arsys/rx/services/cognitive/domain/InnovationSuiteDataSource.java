/*
 * Data source that pulls training data from a record definition, optionally filtered by a query
 * expression, and maps it through a TrainingDataMapper together with a TimeCriteria and a schedule
 * flag. Bean validation requires a non-blank record definition name and a present, itself valid
 * mapper and time criteria.
 */
package com.zaldetra.arsys.rx.services.cognitive.domain;

import com.zaldetra.arsys.rx.services.rule.domain.TimeCriteria;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class InnovationSuiteDataSource extends CognitiveServiceDataSource {

	@NotBlank
	private String recordDefinitionName;

	private String queryExpression;
	
	private String layout;
	
	@NotNull @Valid
	private TrainingDataMapper trainingDataMapper;
	
	@NotNull @Valid
	private TimeCriteria timeCriteria;
	
	/**
	 * Scheduling is on by default; a new instance reports true until setIsScheduleEnabled(false)
	 * is called.
	 */
	private boolean isScheduleEnabled = true;

	public String getRecordDefinitionName() {
		return recordDefinitionName;
	}

	public void setRecordDefinitionName(String recordDefinitionName) {
		this.recordDefinitionName = recordDefinitionName;
	}

	public String getQueryExpression() {
		return queryExpression;
	}

	public void setQueryExpression(String queryExpression) {
	    // Drops a single quote right before each ${ and right after each }, so 'A' = '${x}'
	    // becomes 'A' = ${x}; each replace hits every occurrence, and null is stored as null.
	    String edittedQueryExpression = queryExpression;
	    if ( edittedQueryExpression != null && edittedQueryExpression.contains("'${")) {
	    	edittedQueryExpression = edittedQueryExpression.replace("'${", "${");
	    }
	    if ( edittedQueryExpression != null && edittedQueryExpression.contains("}'")) {
	    	edittedQueryExpression = edittedQueryExpression.replace("}'", "}");
	    }
		this.queryExpression = edittedQueryExpression;
	}

	public TrainingDataMapper getTrainingDataMapper() {
		return trainingDataMapper;
	}

	public void setTrainingDataMapper(TrainingDataMapper trainingDataMapper) {
		this.trainingDataMapper = trainingDataMapper;
	}

	public TimeCriteria getTimeCriteria() {
		return timeCriteria;
	}

	public void setTimeCriteria(TimeCriteria timeCriteria) {
		this.timeCriteria = timeCriteria;
	}

	public boolean getIsScheduleEnabled() {
		return isScheduleEnabled;
	}

	public void setIsScheduleEnabled(boolean isScheduleEnabled) {
		this.isScheduleEnabled = isScheduleEnabled;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

}
