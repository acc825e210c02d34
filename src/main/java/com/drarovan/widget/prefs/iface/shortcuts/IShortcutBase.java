/*
 * Root model type for a shortcut: a model object whose only declared value is a context expression
 * string. That string can be read and written, observed as an attribute, and watched through
 * value-changed listeners.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IShortcutBase
        extends IModelObject {
    public ObjectClassDefinition<? extends IShortcut> getDefinition();

    public String getContextExpressionString();

    public void setContextExpressionString(String contextExpressionString);

    public StringAttribute getContextExpressionStringAttribute();

    /**
     * Listeners take ValueChangedEvent<String>, matching the attribute's value type.
     */
    public void addContextExpressionStringListener(EventListener<? super ValueChangedEvent<String>> listener);

    public void removeContextExpressionStringListener(EventListener<? super ValueChangedEvent<String>> listener);
}
