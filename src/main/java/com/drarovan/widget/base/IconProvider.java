/*
 * Maps a data model item to the name of its icon.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.StringValue;

public interface IconProvider<DataModelType> {

	StringValue getIconName(DataModelType icon);
}
