/*
 * Abstract base for scanner errors, recording the offset and line where scanning failed;
 * getMessageParams passes them on as two values, offset first, then line.
 */
package com.drarovan.ramona.expression.scanner;

import com.drarovan.ramona.expression.ExpressionException;

public abstract class ExpressionScannerException extends ExpressionException {

	protected ExpressionScannerException(final int offset, final int line) {
		super();
		this.mOffset = offset;
		this.mLine = line;
	}
	
	public int getOffset() {
		return mOffset;
	}
	
	public int getLine() {
		return mLine;
	}
	
	// ExpressionException implementation //
	
	@Override
	protected Object[] getMessageParams() {
		return new Object[] { mOffset, mLine };
	}
	
	private final int mOffset;
	private final int mLine;
	
	private static final long serialVersionUID = -6673244750068238298L;

}

// EOF //
