package com.drarovan.widget.base;

/**
 * Specifies how to resize the popup dialog when the area behind the popup changes size.
 */
public interface PopupOverlayResizer
{
	/**
	 * Calculates the new size of the popup given the current size of the popup overlay.
	 * @param containingPopupWidth the width of the {@link PopupOverlayWidget} that is being resized.
	 * @return the new width that the popup should be resized to.
	 */
	public long getPopupWidth(final long containingPopupWidth);
	
	
	/**
	 * Calculates the new size of the popup given the current size of the popup overlay.
	 * @param containingPopupHeight the height of the {@link PopupOverlayWidget} that is being resized.
	 * @return the new height that the popup should be resized to.
	 */
	public long getPopupHeight(final long containingPopupHeight);
}
