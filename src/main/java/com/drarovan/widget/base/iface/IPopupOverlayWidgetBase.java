/*
 * Makes the popup overlay a single-child widget and only narrows getDefinition to its own type.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPopupOverlayWidgetBase extends ISingleChildWidget {
    @Override
    ObjectClassDefinition<? extends IPopupOverlayWidget>
    getDefinition();
}
