/*
 * Callback that receives a frame's paint context just before painting.
 */
package com.drarovan.widget.base;

public interface AboutToPaintHook {

	void aboutToPaint(FramePaintContext paintContext);
}
