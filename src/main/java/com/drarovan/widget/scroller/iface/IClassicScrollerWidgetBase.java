/*
 * Narrows the scroller contract so that getDefinition returns a class definition typed to
 * IClassicScrollerWidget.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IClassicScrollerWidgetBase extends IScrollerWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IClassicScrollerWidget> getDefinition();

    // </editor-fold>
}
