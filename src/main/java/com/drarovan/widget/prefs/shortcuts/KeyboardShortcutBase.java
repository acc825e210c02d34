/*
 * Holds the four persisted keyboard shortcut properties as protected fields: menu flag, modifier
 * mask, key name and US-key flag. KeyboardShortcutClass reads and writes these fields by attribute
 * ID. Each property has a plain getter and an attribute accessor. initKeyboardShortcutProperties
 * sets all four at once during initialization. Each attribute accessor asserts that it runs on the
 * object manager thread, then wraps this object with the matching definition from
 * KeyboardShortcutClass.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcutBase;

public abstract class KeyboardShortcutBase extends Shortcut implements IKeyboardShortcutBase {
    protected KeyboardShortcutBase() {
    }

    protected final void initKeyboardShortcutProperties(
            final boolean isMenuCommand,
            final int modifierMask,
            final String keyName,
            final boolean isUSKey) {
        mIsMenuCommand = isMenuCommand;
        mModifierMask = modifierMask;
        mKeyName = keyName;
        mIsUsKey = isUSKey;
    }

    @Override
    public KeyboardShortcut clone() {
        // Copies through ObjectCloner, and the cast means this must be a KeyboardShortcut.
        // KeyboardShortcut.afterClone then copies the resolved key and modifiers that are not
        // attributes.
        final ObjectCloner cloner = new ObjectCloner();
        return cloner.cloneObject((KeyboardShortcut) this);
    }

    @Override
    public KeyboardShortcutClass<? extends KeyboardShortcut> getDefinition() {
        // Every instance returns the one shared class definition, whatever its concrete type.
        return KeyboardShortcutClass.CLASS_DEFINITION;
    }

    @Override
    public BoolAttribute getIsMenuCommandAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsMenuCommandAttributeDefinition());
    }

    @Override
    public boolean isMenuCommand() {
        return mIsMenuCommand;
    }

    protected boolean mIsMenuCommand = false;

    @Override
    public Int32Attribute getModifierMaskAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getModifierMaskAttributeDefinition());
    }

    @Override
    public int getModifierMask() {
        return mModifierMask;
    }

    protected int mModifierMask = 0;

    @Override
    public StringAttribute getKeyNameAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getKeyNameAttributeDefinition());
    }

    @Override
    public String getKeyName() {
        return mKeyName;
    }

    /**
     * Empty until initialization or an attribute init sets the real key name.
     */
    protected String mKeyName = "";

    @Override
    public BoolAttribute getIsUsKeyAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsUsKeyAttributeDefinition());
    }

    @Override
    public boolean isUsKey() {
        return mIsUsKey;
    }

    protected boolean mIsUsKey = false;
}
