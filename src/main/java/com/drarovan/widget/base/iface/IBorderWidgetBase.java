/*
 * Widget contract whose only addition is a definition narrowed to IBorderWidget.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IBorderWidgetBase extends IWidget {
    @Override
    ObjectClassDefinition<? extends IBorderWidget> getDefinition();
}
