/*
 * Abstract base type for parsing errors, kept apart from scanner errors that also extend
 * ExpressionException.
 */
package com.drarovan.ramona.expression.parser;

import com.drarovan.ramona.expression.ExpressionException;

public abstract class ExpressionParserException extends ExpressionException {

	protected ExpressionParserException() {
		super();
	}

	private static final long serialVersionUID = 8487993359905069583L;

}

// EOF //
