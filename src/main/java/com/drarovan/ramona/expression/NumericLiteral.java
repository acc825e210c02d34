package com.drarovan.ramona.expression;

/**
 * Base class for numeric literal values.
 * @param <T> the type of number represented by this numeric literal.
 */
public abstract class NumericLiteral<T extends Number> extends Literal<T> {
}
