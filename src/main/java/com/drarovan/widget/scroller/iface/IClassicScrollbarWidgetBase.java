/*
 * Narrows the scrollbar contract so that getDefinition returns a class definition typed to
 * IClassicScrollbarWidget.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IClassicScrollbarWidgetBase extends IScrollbarWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IClassicScrollbarWidget> getDefinition();

    // </editor-fold>
}
