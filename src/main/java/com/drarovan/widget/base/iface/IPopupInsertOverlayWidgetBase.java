/*
 * Adds nothing to IWidget except narrowing getDefinition to the popup insert overlay type.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPopupInsertOverlayWidgetBase extends IWidget {
    @Override
    ObjectClassDefinition<? extends IPopupInsertOverlayWidget>
    getDefinition();
}
