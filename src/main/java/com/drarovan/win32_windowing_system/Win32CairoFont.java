/*
 * A Cairo font face for Windows whose native handle is created from the font name before the
 * superclass constructor receives it.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.graphics.cairo.CairoFontFace;

class Win32CairoFont extends CairoFontFace
{
	protected Win32CairoFont(String name)
	{
		super(name, create(name));
	}

	private static native long create(String name);
}
