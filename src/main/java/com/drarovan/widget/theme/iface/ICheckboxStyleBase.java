/*
 * Builds a checkbox style on top of the toggle button style. It adds an integer box size, an
 * integer height and an integer gap, one icon name each for the on, off and mixed values, and a
 * text color. Every property has a getter, setter, model accessor and add/remove listener pair.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ICheckboxStyleBase extends IToggleButtonStyle {
	/**
	 * Narrows the definition to one for ICheckboxStyle, the member-less subinterface.
	 */
	@Override
	ObjectClassDefinition<? extends ICheckboxStyle> getDefinition();
	
	/**
	 * Button size, height and gap are ints, delivered boxed as Integer to listeners.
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
	
	public int getGap();	
	public void setGap(int gap);
	public Int32Attribute getGapAttribute();	
	public void addGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	public void removeGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	
	/**
	 * Icons are named by string, one per checkbox value (on, off, mixed), rather than held as
	 * style objects.
	 */
	public String getOnIconName();
	
	public void setOnIconName(String onIconName);
	public StringAttribute getOnIconNameAttribute();
	public void addOnIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);
	public void removeOnIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);
	
	public String getOffIconName();
	
	public void setOffIconName(String offIconName);
	public StringAttribute getOffIconNameAttribute();
	public void addOffIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);
	public void removeOffIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);
	
	public String getMixedIconName();
	
	public void setMixedIconName(String mixedIconName);
	public StringAttribute getMixedIconNameAttribute();
	public void addMixedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);
	public void removeMixedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);
	
	/**
	 * Text color is a reference to an IColorStyle held on the checkbox style itself. It sits next
	 * to the selected and unselected states inherited from the toggle button style.
	 */
	public IColorStyle getTextColor();
	public OneToOneRelationship<? extends IColorStyle> getTextColorRelationship();
	
	public void setTextColor(IColorStyle textColor);	
	public void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	public void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
}
