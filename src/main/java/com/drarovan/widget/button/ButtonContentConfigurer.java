package com.drarovan.widget.button;

import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;

/**
 * Interface that is used by the various button subclasses to set their icon, text color, and text style.
 *
 * @param <T> The type of the content widget that is configured. 
 */
public interface ButtonContentConfigurer<T extends Widget> {
	
	/**
	 * Sets the color of icons displayed on the button.
	 */
	void setIconColor(T button, ColorStyle newColor);
	
	/**
	 * Sets the frame color of icons displayed in a "frame", on the button.
	 */
	void setIconFrameColor(T button, ColorStyle newColor);
	
	/**
	 * Sets the icon displayed on the button.
	 */
	void setIconName(T button, String newIconName);
	
	/**
	 * Sets the scaling applied to the icon (displayed on the button).
	 */
	void setIconScale(T button, double newValue);
	
	/**
	 * Sets the color used for drawing the button's text.
	 */
	void setTextColor(T button, ColorStyle newColor);
	
	/**
	 * Sets the style used for drawing this button's text.
	 */
	void setTextStyle(T button, FontStyle newFontStyle);
	
	/**
	 * Sets the text displayed on the button.
	 */
	void setText(T button, String newText);
	
	/**
	 * Specifies how the text on the button should be truncated, and whether the truncated part should be displayed in a tooltip.  
	 */
	default void setTextTruncationMode(T button, TextTruncationMode newValue, boolean newShowTooltipForTruncatedText) {
		// Does nothing by default.
	}
	
}
