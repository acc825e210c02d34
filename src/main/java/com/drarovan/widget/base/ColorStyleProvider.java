/*
 * Maps a data-model value to the color style shown for it.
 */
package com.drarovan.widget.base;

import com.drarovan.widget.theme.ColorStyle;

public interface ColorStyleProvider<DataModelType> {
    ColorStyle getColor(DataModelType state);
}
