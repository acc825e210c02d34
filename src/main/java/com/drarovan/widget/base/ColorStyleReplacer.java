/*
 * Takes a color style and returns the style to use instead.
 */
package com.drarovan.widget.base;

import com.drarovan.widget.theme.ColorStyle;

public interface ColorStyleReplacer {
    ColorStyle replaceColorStyle(final ColorStyle original);
}
