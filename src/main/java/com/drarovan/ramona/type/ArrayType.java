/*
 * Array types expose the type of their elements through getItemType.
 */
package com.drarovan.ramona.type;

public abstract class ArrayType extends Type {
	public abstract Type getItemType();
}
