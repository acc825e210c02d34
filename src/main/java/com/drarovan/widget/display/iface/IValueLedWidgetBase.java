/*
 * Adds a double 'value' attribute to the LED widget contract, with a getter, a setter, the
 * DoubleAttribute object and listener methods; ValueLedWidgetClass routes attribute id 8198 to
 * methods of these names on ValueLedWidget.
 */
package com.drarovan.widget.display.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Base interface for objects of class 'value_led_widget'.
 */
public interface IValueLedWidgetBase extends ILedWidget {

    @Override
    ObjectClassDefinition<? extends IValueLedWidget> getDefinition();

    double getValue();

    void setValue(double value);

    DoubleAttribute getValueAttribute();

    void addValueListener(EventListener<? super ValueChangedEvent<Double>> listener);

    void removeValueListener(EventListener<? super ValueChangedEvent<Double>> listener);
}
