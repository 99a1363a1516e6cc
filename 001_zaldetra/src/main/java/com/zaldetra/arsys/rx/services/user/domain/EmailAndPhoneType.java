/*
 * Pairs three contact categories with numeric ids and display strings, and resolves a category
 * from its id.
 */
package com.zaldetra.arsys.rx.services.user.domain;

/**
 * The enum containing types for email and phoneType.
 * 
 */
public enum EmailAndPhoneType {
	
	Business(1000, "Business"), Mobile(2000, "Mobile"), Home(3000, "Home");
	
	private int id;
	private String value;
	
	private EmailAndPhoneType(int id, String value) {
		this.id = id;
		this.value = value;
	}
	
	public int getId() {
		return id;
	}
	
	public String getValue() {
		return value;
	}
	
	/**
	 * Scans every constant without stopping; ids are distinct, so 2000 gives Mobile and an unknown
	 * id such as 1500 gives null.
	 */
	public static EmailAndPhoneType fromId(int id) {
		EmailAndPhoneType em = null;
		for (EmailAndPhoneType emailAndPhoneType : EmailAndPhoneType.values()) {
			if (emailAndPhoneType.getId() == id) {
				em = emailAndPhoneType;
			}
		}
		return em;
	}
}
