/*
 * Narrows the viewport contract so that getDefinition returns a class definition typed to
 * IButtonScrollableViewportWidget, which itself extends this interface.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IButtonScrollableViewportWidgetBase extends IViewportWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IButtonScrollableViewportWidget> getDefinition();

    // </editor-fold>
}
