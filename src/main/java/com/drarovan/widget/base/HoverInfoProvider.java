/*
 * Supplies hover title and description values; the default position setter ignores its arguments.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.StringValue;

public interface HoverInfoProvider {

	StringValue getHoverInfoTitle();

	StringValue getHoverInfoDescription();

	default void setHoverInfoPosition(final double layoutX, final double layoutY) {

	}
}
