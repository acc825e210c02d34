/*
 * Adds a key-and-modifiers value to the shortcut input widget, with a getter, setter, attribute
 * and change listeners.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.windowing_system.event.KeyAndModifiers;

public interface IKeyboardShortcutInputWidgetBase
        extends IShortcutInputWidget {
    public ObjectClassDefinition<? extends IKeyboardShortcutInputWidget> getDefinition();

    public KeyAndModifiers getKeyAndModifiers();

    public void setKeyAndModifiers(KeyAndModifiers keyAndModifiers);

    /**
     * Typed as AnyAttribute rather than a specific attribute, so the listeners below receive
     * ValueChangedEvent<Object> and must cast the value to use it as KeyAndModifiers.
     */
    public AnyAttribute getKeyAndModifiersAttribute();

    public void addKeyAndModifiersListener(EventListener<? super ValueChangedEvent<Object>> listener);

    public void removeKeyAndModifiersListener(EventListener<? super ValueChangedEvent<Object>> listener);
}
