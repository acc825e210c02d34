/*
 * Extends the push-button contract with a ScrollForwards flag, exposed as a getter, a setter, its
 * BoolAttribute and add/remove methods for listeners of ValueChangedEvent<Boolean>. getDefinition
 * is narrowed to IScrollbarButtonWidget.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.button.iface.IPushButtonWidget;

public interface IScrollbarButtonWidgetBase extends IPushButtonWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IScrollbarButtonWidget> getDefinition();


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (ScrollForwards)">

    boolean getScrollForwards();

    void setScrollForwards(boolean value);

    /**
     * Attribute object behind the ScrollForwards getter and setter.
     */
    BoolAttribute getScrollForwardsAttribute();

    void addScrollForwardsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeScrollForwardsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

}
