/*
 * Bean telling a dialog node what follows it: wait for user input, skip input, or go to a
 * condition or a response.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

public class DialogNodeNextStep {
    public enum NextStepOption {
    	WAIT_FOR_USER_INPUT,
    	SKIP_USER_INPUT,
    	GOTO_CONDITION,
    	GOTO_RESPONSE,
    }
	private NextStepOption nextStepOption;
	/**
	 * GUID of the node to go to; nothing here ties it to the GOTO options, and it stays null
	 * unless set.
	 */
	private String gotoDialogNodeGuid;
	public NextStepOption getNextStepOption() {
		return nextStepOption;
	}
	public void setNextStepOption(NextStepOption nextStepOption) {
		this.nextStepOption = nextStepOption;
	}
	public String getGotoDialogNodeGuid() {
		return gotoDialogNodeGuid;
	}
	public void setGotoDialogNodeGuid(String gotoDialogNodeGuid) {
		this.gotoDialogNodeGuid = gotoDialogNodeGuid;
	}
}
