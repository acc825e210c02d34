/*
 * Abstract base with a public no-argument constructor; evaluate maps one double to another.
 */
package com.drarovan.ramona.expression.eval;

/**
 * Superclass of the classes that {@link DoubleFunctionGenerator} generates: the generated class
 * implements evaluate with the compiled expression, its argument bound to "x".
 */
public abstract class DoubleFunctionInstance
{
	public DoubleFunctionInstance()
	{
	}
	
	public abstract double evaluate(double x);
}
