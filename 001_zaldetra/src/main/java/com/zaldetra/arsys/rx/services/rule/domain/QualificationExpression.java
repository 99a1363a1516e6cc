package com.zaldetra.arsys.rx.services.rule.domain;

/**
 * Represents the qualification criteria of a custom rule.
 */
public class QualificationExpression {
}
