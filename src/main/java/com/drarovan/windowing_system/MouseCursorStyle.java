/*
 * Abstract base that holds only a cursor style's name, set once by a subclass constructor and
 * returned by getName.
 */
package com.drarovan.windowing_system;

/**
 * A mouse cursor style, known by its name: either one of the system's cursors
 * (SystemMouseCursorStyle) or one loaded from the application's cursor files
 * (CustomMouseCursorStyle).
 */
public abstract class MouseCursorStyle {
	protected MouseCursorStyle(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	private final String mName;
}
