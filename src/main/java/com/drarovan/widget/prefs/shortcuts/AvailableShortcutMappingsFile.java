/*
 * Shortcut-mappings source backed by a single file. Its name is the file name without its
 * extension, and loading delegates to the given shortcut kind's loader with that file. Whether the
 * source may be overwritten is fixed at construction.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.serial.SerializationException;

import java.io.File;
import java.io.IOException;

public class AvailableShortcutMappingsFile<ShortcutMappingsType extends ShortcutMappings> extends AvailableShortcutMappings<ShortcutMappingsType> {

	public AvailableShortcutMappingsFile(ShortcutKind<ShortcutMappingsType, ?, ?> shortcutKind, File file, boolean canBeOverwritten) {
		mShortcutKind = shortcutKind;
		mFile = file;
		mCanBeOverwritten = canBeOverwritten;
	}
	
	@Override public String getName() {
		return FileUtilities.getFileNameWithoutExtension(mFile);
	}
	
	@Override public boolean canBeOverwritten() { return mCanBeOverwritten; }

	public File getFile() { return mFile; }
	
	public ShortcutKind<ShortcutMappingsType, ?, ?> getShortcutKind() { return mShortcutKind; }
	
	@Override public ShortcutMappingsType loadShortcutMappings() throws IOException, SerializationException {
		// Each call loads through the shortcut kind again, and no result is cached in this object.
		return mShortcutKind.loadShortcutMappings(mFile);
	}
	
	private final ShortcutKind<ShortcutMappingsType, ?, ?> mShortcutKind;
	private final File mFile;
	private final boolean mCanBeOverwritten;
	
}
