/*
 * String value with AbstractSimpleValue's change events; the constructor asserts on value != null,
 * checked only with assertions enabled.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.values.StringValue;
import com.drarovan.projects.BaseValueModelsProject;

/**
 * Simple string value
 */
public class SimpleStringValue extends AbstractSimpleValue<String> implements StringValue
{
	public SimpleStringValue(String value)
	{
		super(value);
		assert BaseValueModelsProject.nick(value != null);
	}
}
