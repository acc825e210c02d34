/*
 * Integer literal whose value fits in int; the value is stored as a long and getInt32Value narrows
 * it back.
 */
package com.drarovan.ramona.expression.scanner;

public class Int32LiteralToken extends Int64LiteralToken {

	public Int32LiteralToken(final Location startLocation, final Location endLocation, final int value) {
		super(startLocation, endLocation, value);
	}
	
	public int getInt32Value() {
		return (int) getInt64Value();
	}
	
}

// EOF //
