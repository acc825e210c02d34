/*
 * Narrows the scrollbar contract so that getDefinition returns a class definition typed to
 * IModernScrollbarWidget.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IModernScrollbarWidgetBase extends IScrollbarWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IModernScrollbarWidget> getDefinition();

    // </editor-fold>
}
