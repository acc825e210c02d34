/*
 * Adds one boolean attribute, 'is_on', to the LED widget contract, with a getter, a setter, the
 * BoolAttribute object, and listener add and remove methods.
 */
package com.drarovan.widget.display.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Base interface for objects of class 'bool_led_widget'.
 */
public interface IBoolLedWidgetBase extends ILedWidget {

    @Override
    ObjectClassDefinition<? extends IBoolLedWidget> getDefinition();

    /**
     * Read side of the attribute listed as IS_ON_ID, 8199, in BoolLedWidgetIds.
     */
    boolean isOn();

    void setIsOn(boolean value);

    BoolAttribute getIsOnAttribute();

    void addIsOnListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsOnListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
