/*
 * Combines the string value contract with a value that can recompute itself.
 */
package com.drarovan.base.values.computed;

import com.drarovan.base.values.StringValue;

public interface ComputedStringValue extends StringValue, ComputedValue<String> {}
