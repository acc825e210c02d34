/*
 * Describes how a button looks in one state: text, background, icon and icon frame colors, a
 * border, a gradient amount, a text string and an icon name. Every property has a getter, a
 * setter, an accessor for its model object, and an add/remove pair for change listeners.
 * Style-valued properties are one-to-one relationships to other style objects, while the number
 * and strings are attributes. Unlike the other style interfaces here, it extends IModelObject
 * rather than IStyle.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * State description of a button
 */
public interface IButtonStateStyleBase extends IModelObject {
	/**
	 * Narrows the inherited definition to one for IButtonStateStyle objects, so callers get that
	 * class definition without casting.
	 */
	@Override
	ObjectClassDefinition<? extends IButtonStateStyle> getDefinition();
	
	/**
	 * Colors are references to separate IColorStyle model objects, not raw color values.
	 */
	public IColorStyle getTextColor();
	public OneToOneRelationship<? extends IColorStyle> getTextColorRelationship();
	
	public void setTextColor(IColorStyle textColor);	
	/**
	 * The listener bound uses ? super, so a listener typed for a supertype of the event, such as
	 * EventListener<Object>, can also be registered.
	 */
	public void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	public void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	
	public IColorStyle getBackgroundColor();
	public OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship();
	
	public void setBackgroundColor(IColorStyle backgroundColor);	
	public void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	public void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	
	/**
	 * Returned as a primitive double, while listeners receive the value boxed as Double.
	 */
	public double getGradientAmount();
	
	public void setGradientAmount(double gradientAmount);	
	public DoubleAttribute getGradientAmountAttribute();
	public void addGradientAmountListener(EventListener<? super ValueChangedEvent<Double>> listener);
	public void removeGradientAmountListener(EventListener<? super ValueChangedEvent<Double>> listener);
	
	public IColorStyle getIconColor();
	public OneToOneRelationship<? extends IColorStyle> getIconColorRelationship();
	
	public void setIconColor(IColorStyle iconColor);	
	public void addIconColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	public void removeIconColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	
	public IColorStyle getIconFrameColor();
	public OneToOneRelationship<? extends IColorStyle> getIconFrameColorRelationship();
	
	public void setIconFrameColor(IColorStyle iconFrameColor);	
	public void addIconFrameColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	public void removeIconFrameColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	
	public IBorderStyle getBorder();
	public OneToOneRelationship<? extends IBorderStyle> getBorderRelationship();
	
	public void setBorder(IBorderStyle border);	
	public void addBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener);
	public void removeBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener);
	
	/**
	 * Text and icon name are plain string attributes, and no font is declared here; the font
	 * belongs to IButtonStyleBase as its text style.
	 */
	public String getText();	
	public void setText(String text);
	public StringAttribute getTextAttribute();	
	public void addTextListener(EventListener<? super ValueChangedEvent<String>> listener);
	public void removeTextListener(EventListener<? super ValueChangedEvent<String>> listener);
	
	public String getIconName();
	
	public void setIconName(String iconName);
	public StringAttribute getIconNameAttribute();
	public void addIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);
	public void removeIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);
}
