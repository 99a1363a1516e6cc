/*
 * Holds an immutable pair of strings, the left and right operands of a query predicate. They are
 * kept exactly as the raw name and value were given, with no parsing or null checks.
 */
package com.zaldetra.arsys.rx.services.common;

public class QueryPredicate {

	private final String leftOperand;
	private final String rightOperand;

	public QueryPredicate(String rawPredicateName, String rawPredicateValue) {
		this.leftOperand = rawPredicateName;
		this.rightOperand = rawPredicateValue;
	}

	public String getLeftOperand() {
		return leftOperand;
	}

	public String getRightOperand() {
		return rightOperand;
	}

	@Override
	public String toString() {
		return new StringBuilder("QueryPredicate [leftOperand=").append(leftOperand).append(", rightOperand=").append(rightOperand).append("]").toString();
	}
}
