/*
 * Declares a plain widget that adds no properties and only narrows getDefinition to a class
 * definition typed to IModernScrollerShadowWidget.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface IModernScrollerShadowWidgetBase extends IWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IModernScrollerShadowWidget> getDefinition();

    // </editor-fold>
}
