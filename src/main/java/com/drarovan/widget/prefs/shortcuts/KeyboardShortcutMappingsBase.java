/*
 * Supplies the typed parts of keyboard shortcut mappings: it ties instances to
 * KeyboardShortcutMappingsClass.CLASS_DEFINITION, copies them through ObjectCloner, and narrows
 * the inherited mapping accessors to KeyboardShortcutMapping.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcutMappingsBase;

import java.util.List;

public abstract class KeyboardShortcutMappingsBase extends ShortcutMappings
	implements IKeyboardShortcutMappingsBase {
	
	/**
	 * Creates a new instance.
	 */
	protected KeyboardShortcutMappingsBase() {
	}
	
	/**
	 * Initialize an instance.
	 */
	protected final void initKeyboardShortcutMappingsProperties() {
		
	}
	
	// KeyboardShortcutMappings
	
	@Override
	public KeyboardShortcutMappings clone() {
		
		// The cast assumes this object is a KeyboardShortcutMappings, and ObjectCloner returns a
		// copy of that same type.
		return new ObjectCloner().cloneObject(
				(KeyboardShortcutMappings)this);
	}
	
	@Override
	public KeyboardShortcutMappingsClass<? extends KeyboardShortcutMappings>
		getDefinition() {
		return KeyboardShortcutMappingsClass.CLASS_DEFINITION;
	}
	
	@Override
	public List<? extends KeyboardShortcutMapping> getShortcutMappings() {
		return (List<? extends KeyboardShortcutMapping>)super.getShortcutMappings();
	}
	
	@Override
	public KeyboardShortcutMapping getShortcutMappingAt(final int index) {
		return (KeyboardShortcutMapping)super.getShortcutMappingAt(index);
	}
}
