/*
 * Describes a scrollbar handle as a widget whose State is a ButtonState value, the same enum the
 * button package uses. State is reachable by getter and setter, as an EnumAttribute<ButtonState>,
 * and through listeners of ValueChangedEvent<ButtonState>. getDefinition is narrowed to
 * IScrollbarHandleWidget.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.button.ButtonState;

public interface IScrollbarHandleWidgetBase extends IWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IScrollbarHandleWidget> getDefinition();


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (State)">

    ButtonState getState();

    void setState(ButtonState value);

    EnumAttribute<ButtonState> getStateAttribute();

    void addStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);

    void removeStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);

    // </editor-fold>

}
