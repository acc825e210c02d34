package com.drarovan.widget.menu.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

/**
 * An IRadioMenuWidget is multiple {@link IRadioMenuItemWidgetBase} as one widget.<br>
 * One of the values from the {@link #getChoices()} is the selected value {@link #getSelectedChoice()} of the IRadioMenuWidget.<br>
 * To display this selection, the text of the item corresponding to the {@link #getSelectedChoice()} is displayed.<br>
 * When the user points a mouse cursor on this widget, a popup menu is displayed and presents all values in the {@link #getChoices()} literal as menu item texts, therefore each
 * item acts as a radio button (usually has a ball before its text)<br>
 * The item that corresponds to the {@link #getSelectedChoice()} value is selected in that popup menu.<br>
 */
public interface IRadioMenuWidgetBase extends ICellWidget {

    @Override
    ObjectClassDefinition<? extends IRadioMenuWidget> getDefinition();

    /**
     * Typed as Object, so nothing at compile time ties the selected choice to a member of
     * getChoices.
     */
    java.lang.Object getSelectedChoice();

    void setSelectedChoice(final java.lang.Object selectedChoice);

    AnyAttribute getSelectedChoiceAttribute();

    void addSelectedChoiceListener(final EventListener<? super ValueChangedEvent<Object>> selectedChoice);

    void removeSelectedChoiceListener(final EventListener<? super ValueChangedEvent<Object>> selectedChoice);

    /**
     * Also an untyped AnyAttribute. Callers must agree on the collection type, since nothing here
     * restricts it.
     */
    java.lang.Object getChoices();

    void setChoices(final java.lang.Object choices);

    AnyAttribute getChoicesAttribute();

    void addChoicesListener(final EventListener<? super ValueChangedEvent<Object>> choices);

    void removeChoicesListener(final EventListener<? super ValueChangedEvent<Object>> choices);

}
