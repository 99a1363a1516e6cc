package com.zaldetra.arsys.rx.services.user.domain;

import java.util.List;

/**
 * The logins to modify and the user whose values they take.
 */
public class UserModifyAllParameters {

	private List<String> loginsToModify;
	private User targetUser;

	public List<String> getLoginsToModify() {
		return loginsToModify;
	}

	public void setLoginsToModify(List<String> loginsToModify) {
		this.loginsToModify = loginsToModify;
	}

	public User getTargetUser() {
		return targetUser;
	}

	public void setTargetUser(User targetUser) {
		this.targetUser = targetUser;
	}
}
