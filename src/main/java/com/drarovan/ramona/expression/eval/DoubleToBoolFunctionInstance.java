/*
 * Abstract base with a public no-argument constructor; evaluate maps a double to a boolean.
 */
package com.drarovan.ramona.expression.eval;

/**
 * Superclass of the classes that {@link DoubleToBoolFunctionGenerator} generates: the generated
 * class implements evaluate with the compiled expression, its argument bound to "x".
 */
public abstract class DoubleToBoolFunctionInstance
{
	public DoubleToBoolFunctionInstance()
	{
	}
	
	public abstract boolean evaluate(double x);
}
