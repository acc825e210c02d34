/*
 * Extends the generic shortcut model with keyboard detail: a menu-command flag, a modifier mask, a
 * key name and a US-key flag.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IKeyboardShortcutBase
        extends IShortcut {
    public ObjectClassDefinition<? extends IKeyboardShortcut> getDefinition();

    public boolean isMenuCommand();

    /**
     * Each value is paired with its attribute object, and none of the four has a setter or
     * listener methods in this interface.
     */
    public BoolAttribute getIsMenuCommandAttribute();

    public int getModifierMask();

    public Int32Attribute getModifierMaskAttribute();

    public String getKeyName();

    public StringAttribute getKeyNameAttribute();

    public boolean isUsKey();

    public BoolAttribute getIsUsKeyAttribute();
}
