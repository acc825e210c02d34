package com.drarovan.windowing_system;

import com.drarovan.base.geom.LongRectangle;

/**
 * Text and cursor positions are character offsets. Screen coordinates are in pixels.
 */
public interface TextInputTarget {
	boolean isComposing();

	TextRange getCompositionTextRange();

	TextRange getSelectedRange();


	// Only called if there is no composition text
	void insertText(String pText);

	void setCompositionText(String pText, int pTargetCharOffset, int pTargetLength,
	    int pCursorCharOffset);

	// The composition text input has been cancelled by the platform, don't commit any text
	void cancelComposing();

	// Cancel the text input
	default boolean cancelTextInput() {
		// The default reports false, so nothing is cancelled unless an implementation overrides
		// it.
		return false;
	}

	int getCharOffsetAtScreenPosition(double pScreenXInPixels, double pScreenYInPixels);

	int getCursorOffset();

	TextLineRegionScreenLocationInfo getTextLineRegionScreenLocationInfo(int pCharOffset,
	    int pLength);

	LongRectangle getCursorAreaOnScreen(int pCharOffset);

	TopLevelWindowHandle getWindowHandle();

	void textInputSessionFinished();
}
