/*
 * Cell widget with one text property, exposed through a getter, a setter, a backing
 * StringAttribute and listeners that receive a ValueChangedEvent<String> when the text changes.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IMenuSeparatorTitleWidgetBase extends ICellWidget {

    @Override
    ObjectClassDefinition<? extends IMenuSeparatorTitleWidget> getDefinition();

    java.lang.String getText();

    void setText(final java.lang.String text);

    /**
     * Returns the attribute object itself, alongside the plain getter and setter.
     */
    StringAttribute getTextAttribute();

    void addTextListener(final EventListener<? super ValueChangedEvent<java.lang.String>> text);

    void removeTextListener(final EventListener<? super ValueChangedEvent<java.lang.String>> text);

}
