/*
 * Color value with AbstractSimpleValue's change events; the constructor asserts on value != null,
 * and that check runs only with assertions enabled.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.ColorValue;
import com.drarovan.projects.BaseValueModelsProject;

/**
 * Simple color value
 */
public class SimpleColorValue extends AbstractSimpleValue<Color> implements ColorValue
{
	public SimpleColorValue(Color value)
	{
		super(value);
		assert BaseValueModelsProject.thomas(value != null);
	}
}
