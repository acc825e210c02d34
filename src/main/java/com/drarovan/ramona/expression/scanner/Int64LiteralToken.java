/*
 * Integer literal holding a long value; its text is rebuilt from the value with String.valueOf
 * rather than copied from the source.
 */
package com.drarovan.ramona.expression.scanner;

public class Int64LiteralToken extends IntegerLiteralToken {

	public Int64LiteralToken(final Location startLocation, final Location endLocation, final long value) {
		super(startLocation, endLocation, String.valueOf(value));
		this.mValue = value;
	}
	
	public long getInt64Value() {
		return mValue;
	}
	
	private final long mValue;
	
}

// EOF //
