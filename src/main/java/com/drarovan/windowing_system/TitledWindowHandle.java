package com.drarovan.windowing_system;

import java.io.File;

/**
 * A titled window.
 * <p>
 * A titled window is a {@linkplain TopLevelWindowHandle} that has a title, an icon and minimum and maximum sizes.
 */
public interface TitledWindowHandle extends TopLevelWindowHandle {



	/**
	 * Returns the owner of this window.
	 */
	TitledWindowHandle getOwner();

	/**
	 * Moves the top left of this window to the specified coordinates.
	 *
	 * @param animate if {@code true}: enable any <em>animations</em> implemented by the window manager.
	 */
	void setPosition(int x, int y, boolean animate);

	/**
	 * Sets the size (width and height) of this window to the specified dimensions.
	 *
	 * @param animate if {@code true}: enable any <em>animations</em> implemented by the window manager.
	 */
	void setSize(int width, int height, boolean animate);

	/**
	 * Sets position and size in one call; animate has the same meaning as in setPosition and
	 * setSize.
	 */
	void setBounds(int x, int y, int width, int height, boolean animate, boolean activate);

	/**
	 * Returns this window's title.
	 */
	String getTitle();

	/**
	 * Sets the title of the window.
	 */
	void setTitle(String title);

	/**
	 * Sets the icon of the window to the specified file, in PNG format.
	 */
	void setIcon(File iconFilePng);

	/**
	 * Returns the minimum width of this window.
	 */
	int getMinimumWidth();

	/**
	 * Returns the minimum height of this window.
	 */
	int getMinimumHeight();

	/**
	 * Returns the maximum width of this window.
	 */
	int getMaximumWidth();

	/**
	 * Returns the maximum height of this window.
	 */
	int getMaximumHeight();

	/**
	 * Sets the minimum and maximum sizes of this window.
	 */
	void setSizeHints(int minWidth, int minHeight, int maxWidth, int maxHeight);

	/**
	 * Activates or deactivates <em>activate-when-shown</em> for this window. When a window is <em>shown</em>, it is <em>made
	 * visible</em> (see {@linkplain #setIsVisible(boolean)}); when it's <em>activate-when-shown</em> as well, it also
	 * becomes the active window.
	 */
	void setShouldActivateWhenShown(boolean shouldActivateWhenShown);

	/**
	 * Sets the window state: normal, maximized, minimized or fullscreen.
	 */
	void setWindowState(WindowState windowState);

	/**
	 * Activates (focuses) this window: brings it to front and sends keyboard input events to it instead of whatever
	 * window was active before the call.
	 */
	void activate();

	/**
	 * Brings this window to front (raises it over all other windows on the current display) without affecting which
	 * window receives keyboard input.
	 */
	void bringToFront();

	/**
	 * @param uniqueIdentifier identifier for custom drag area
	 * @param x x position relative to top left corner
	 * @param y y position relative to top left corner
	 * @param w width of drag area
	 * @param h height of drag area
	 */
	void addOrUpdateCustomWindowHeaderDragArea(int uniqueIdentifier, int x, int y, int w, int h);

	/**
	 * Drag areas are keyed by uniqueIdentifier, so this removes the one added or last updated
	 * under that identifier. Calling addOrUpdateCustomWindowHeaderDragArea again with the same
	 * identifier replaces that area rather than adding a second one.
	 */
	void removeCustomWindowHeaderDragArea(int uniqueIdentifier);
}
