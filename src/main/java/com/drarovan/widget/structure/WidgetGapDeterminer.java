/*
 * Declares a single check of whether two neighboring widgets need a gap between them.
 */
package com.drarovan.widget.structure;

import com.drarovan.widget.base.Widget;

public interface WidgetGapDeterminer {

    boolean needsGapBetweenWidgets(Widget leftOrTopWidget,
                                   Widget rightOrBottomWidget);

}
