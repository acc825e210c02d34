/*
 * Adds computeValue, which returns a freshly derived value on each call.
 */
package com.drarovan.base.values.computed;

import com.drarovan.base.values.Value;

public interface ComputedValue<T> extends Value<T> {
   T computeValue();
}
