/*
 * Holds a screen rectangle with a character offset and length, the value returned by
 * TextInputTarget.getTextLineRegionScreenLocationInfo; its fields are final and set only in the
 * constructor.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.geom.LongRectangle;

public class TextLineRegionScreenLocationInfo {

	public TextLineRegionScreenLocationInfo(LongRectangle pAreaOnScreen, int pOffset, int pLength) {
		mAreaOnScreen = pAreaOnScreen;
		mOffset = pOffset;
		mLength = pLength;
	}

	public LongRectangle getAreaOnScreen() {
		return mAreaOnScreen;
	}

	public int getOffset() {
		return mOffset;
	}

	public int getLength() {
		return mLength;
	}
	
	private final int mOffset;
	private final int mLength;
	private final LongRectangle mAreaOnScreen;
}
