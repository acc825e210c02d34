/*
 * Declares the base cell widget for entering a shortcut. It holds a text-to-show-when-empty string
 * and a shortcut-changed signal that listeners subscribe to.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.prefs.event.ShortcutInputWidgetShortcutChangedEvent;

public interface IShortcutInputWidgetBase
        extends ICellWidget {
    public ObjectClassDefinition<? extends IShortcutInputWidget> getDefinition();

    public String getTextToShowWhenEmpty();

    public void setTextToShowWhenEmpty(String textToShowWhenEmpty);

    public StringAttribute getTextToShowWhenEmptyAttribute();

    public void addTextToShowWhenEmptyListener(EventListener<? super ValueChangedEvent<String>> listener);

    public void removeTextToShowWhenEmptyListener(EventListener<? super ValueChangedEvent<String>> listener);

    /**
     * Shortcut changes are announced through a Signal carrying
     * ShortcutInputWidgetShortcutChangedEvent rather than through a value attribute, so the
     * shortcut itself has no getter here. The add and remove methods below register listeners on
     * that same event type.
     */
    public Signal<ShortcutInputWidgetShortcutChangedEvent> getShortcutChangedSignal();

    public void addShortcutChangedListener(EventListener<? super ShortcutInputWidgetShortcutChangedEvent> listener);

    public void removeShortcutChangedListener(EventListener<? super ShortcutInputWidgetShortcutChangedEvent> listener);
}
