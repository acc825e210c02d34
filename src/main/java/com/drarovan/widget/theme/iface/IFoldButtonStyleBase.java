/*
 * Builds a fold button style on top of the toggle button style by adding an integer button size
 * and an integer height. Each has a getter, setter, Int32Attribute accessor and listener pair.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Subclass of toggle button.
 */
public interface IFoldButtonStyleBase extends IToggleButtonStyle {
	/**
	 * Narrows the definition to one for IFoldButtonStyle, which adds no members.
	 */
	@Override
	ObjectClassDefinition<? extends IFoldButtonStyle> getDefinition();
	
	/**
	 * These carry the same names as on ICheckboxStyleBase but are declared separately in each
	 * interface.
	 */
	public int getButtonSize();	
	public void setButtonSize(int buttonSize);
	public Int32Attribute getButtonSizeAttribute();	
	public void addButtonSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	public void removeButtonSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	
	public int getHeight();	
	public void setHeight(int height);
	public Int32Attribute getHeightAttribute();	
	public void addHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	public void removeHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);
}
