/*
 * Names the four length hint kinds that ResizeHintProvider also exposes as getters.
 */
package com.drarovan.base.layout.policy;

public enum ResizeHintType
{
	PREFERRED_LENGTH,
	MINIMUM_LENGTH,
	MAXIMUM_LENGTH,
	USEFUL_MAXIMUM_LENGTH;
}
