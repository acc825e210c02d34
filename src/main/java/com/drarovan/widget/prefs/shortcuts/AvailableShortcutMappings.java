/*
 * Abstract source of a named set of shortcut mappings that is loaded on demand. By default a
 * source reports that it cannot be overwritten, and subclasses supply the name and the loading.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.serial.SerializationException;

import java.io.IOException;

public abstract class AvailableShortcutMappings<ShortcutMappingsType extends ShortcutMappings> {
	
	protected AvailableShortcutMappings() {}

	public abstract String getName();
	
	public boolean canBeOverwritten() { return false; }
	
	public abstract ShortcutMappingsType loadShortcutMappings() throws IOException, SerializationException;
	
}
