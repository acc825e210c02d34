/*
 * UUID value with AbstractSimpleValue's change events; the constructor asserts on value != null,
 * and that check runs only with assertions enabled.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.values.UUIDValue;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.UUID;

/**
 * Simple UUID value wrapper
 */

public class SimpleUUIDValue extends AbstractSimpleValue<UUID> implements UUIDValue
{
	public SimpleUUIDValue(UUID value)
	{
		super(value);
		assert BaseValueModelsProject.nick(value != null);
	}
}
