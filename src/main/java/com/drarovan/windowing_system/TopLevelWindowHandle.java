package com.drarovan.windowing_system;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.DamagedAreaRenderer;
import com.drarovan.graphics.GraphicsOutputConfigurer;
import com.drarovan.graphics.PixelSurface;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;

/**
 * A top-level window.
 * <p>
 * A top-level window is a {@linkplain WindowHandle} that is also a {@linkplain PixelSurface}. Top-level windows on a
 * {@linkplain Display} are usually managed by a <em>window manager</em>.
 * </p>
 *
 * <p>
 * A top-level window can initiate drag & drop.
 * </p>
 */
public interface TopLevelWindowHandle extends WindowHandle, PixelSurface {

	DamagedAreaRenderer getDamagedAreaRenderer(GraphicsOutputConfigurer graphicsOutputConfigurer);

	void startDragAndDrop(DragSource dragSource, LocalClipboardContents clipboardContents, boolean reallyDragDrop, int hotspot);

	/**
	 * Shows the mouse pointer gesture specified by the arguments.
	 */
	void renderPointerGesture(int uid, GestureType kind, int x, int y);

	void renderPointerTether(int uid, boolean destroy, int x, int y);

	/**
	 * @return The delay in milliseconds before the screen this window is on is updated as well.
	 */
	default int getDelayInMsBeforeUpdatingScreenWindowIsOn() {
		// Fixed default of 150 ms for every window. Implementations whose screen update timing
		// differs override this method.
		return 150;
	}

	Color getBackgroundColor();

	void setBackgroundColor(Color color);

	/**
	 * Does nothing by default.
	 */
	default void captureGpuFrame() { }

	PaintEventScheduler getPaintEventScheduler();
}
