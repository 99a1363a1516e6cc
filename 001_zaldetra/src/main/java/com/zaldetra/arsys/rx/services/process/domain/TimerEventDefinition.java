/*
 * Holds the time expression of a timer event as a plain string; nothing here parses or checks it,
 * and it may be null.
 */
package com.zaldetra.arsys.rx.services.process.domain;

public class TimerEventDefinition implements EventTypeDefinition {

	private String timeExpression;

	public TimerEventDefinition() {
		
	}
	
	public TimerEventDefinition(String timeExpression) {
		this.timeExpression = timeExpression;
	}

	public void setTimeExpression(String timeExpression) {
		this.timeExpression = timeExpression;
	}
	
	public String getTimeExpression() {
		return timeExpression;
	}
	
}
