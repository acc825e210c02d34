/*
 * Exposes a TextInputTarget plus cursor, screen-area and composition-cancel callbacks.
 */
package com.drarovan.windowing_system;

public interface TextInputSession {
	TextInputTarget getTextInputTarget();

	void cursorPositionChanged();

	void areaOnScreenChanged();

	void cancelComposition();
}
