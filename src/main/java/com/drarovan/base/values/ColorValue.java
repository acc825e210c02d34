/*
 * Value holding a Color; declares no members of its own.
 */
package com.drarovan.base.values;

import com.drarovan.base.color.Color;

public interface ColorValue extends Value<Color> {
}
