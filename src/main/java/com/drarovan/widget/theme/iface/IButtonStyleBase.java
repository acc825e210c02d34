/*
 * Describes a whole button: one font for its text, three state styles for the normal, mouseover
 * and pressed looks, two integer heights and an icon scale. Each state style carries its own
 * colors, border, text and icon name. Switching the look on hover or press therefore means reading
 * a different state style, while font, heights and icon scale stay the same. Every property has a
 * getter, setter, model accessor and add/remove listener pair.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Collection of styles describing a concrete instance of a button
 */
public interface IButtonStyleBase extends IStyle {
	/**
	 * Narrows the inherited definition to one for IButtonStyle, which adds no members of its own.
	 */
	@Override
	ObjectClassDefinition<? extends IButtonStyle> getDefinition();
	
	public IFontStyle getTextStyle();
	public OneToOneRelationship<? extends IFontStyle> getTextStyleRelationship();
	
	public void setTextStyle(IFontStyle textStyle);	
	public void addTextStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
	public void removeTextStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
	
	/**
	 * The three state slots are independent references of the same IButtonStateStyle type, each
	 * with its own listeners.
	 */
	public IButtonStateStyle getNormalState();
	public OneToOneRelationship<? extends IButtonStateStyle> getNormalStateRelationship();
	
	public void setNormalState(IButtonStateStyle normalState);	
	public void addNormalStateListener(EventListener<? super ValueChangedEvent<IButtonStateStyle>> listener);
	public void removeNormalStateListener(EventListener<? super ValueChangedEvent<IButtonStateStyle>> listener);
	
	public IButtonStateStyle getMouseoverState();
	public OneToOneRelationship<? extends IButtonStateStyle> getMouseoverStateRelationship();
	
	public void setMouseoverState(IButtonStateStyle mouseoverState);	
	public void addMouseoverStateListener(EventListener<? super ValueChangedEvent<IButtonStateStyle>> listener);
	public void removeMouseoverStateListener(EventListener<? super ValueChangedEvent<IButtonStateStyle>> listener);
	
	public IButtonStateStyle getPressedState();
	public OneToOneRelationship<? extends IButtonStateStyle> getPressedStateRelationship();
	
	public void setPressedState(IButtonStateStyle pressedState);	
	public void addPressedStateListener(EventListener<? super ValueChangedEvent<IButtonStateStyle>> listener);
	public void removePressedStateListener(EventListener<? super ValueChangedEvent<IButtonStateStyle>> listener);
	
	/**
	 * Heights are plain ints with Int32Attribute accessors, and listeners see them boxed as
	 * Integer.
	 */
	public int getMinimumHeight();	
	public void setMinimumHeight(int minimumHeight);
	public Int32Attribute getMinimumHeightAttribute();	
	public void addMinimumHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	public void removeMinimumHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	
	public int getPreferredHeight();	
	public void setPreferredHeight(int preferredHeight);
	public Int32Attribute getPreferredHeightAttribute();	
	public void addPreferredHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	public void removePreferredHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	
	/**
	 * Icon scale is a double, boxed as Double in its change events.
	 */
	public double getIconScale();	
	public void setIconScale(double iconScale);
	public DoubleAttribute getIconScaleAttribute();	
	public void addIconScaleListener(EventListener<? super ValueChangedEvent<Double>> listener);
	public void removeIconScaleListener(EventListener<? super ValueChangedEvent<Double>> listener);
}
