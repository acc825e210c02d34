/*
 * A font style is a font name string and a float size, each with a getter, setter, attribute
 * accessor and add/remove listener pair.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Font representation
 */
public interface IFontStyleBase extends IStyle {
	/**
	 * Narrows the definition to one for IFontStyle, which adds no members.
	 */
	@Override
	ObjectClassDefinition<? extends IFontStyle> getDefinition();
	
	public String getFontName();
	
	public void setFontName(String fontName);
	public StringAttribute getFontNameAttribute();
	public void addFontNameListener(EventListener<? super ValueChangedEvent<String>> listener);
	public void removeFontNameListener(EventListener<? super ValueChangedEvent<String>> listener);
	
	/**
	 * Size is a primitive float here and is boxed as Float in change events.
	 */
	public float getFontSize();
	
	public void setFontSize(float fontSize);
	public FloatAttribute getFontSizeAttribute();	
	public void addFontSizeListener(EventListener<? super ValueChangedEvent<Float>> listener);
	public void removeFontSizeListener(EventListener<? super ValueChangedEvent<Float>> listener);
}
