/*
 * Extends a toggle button style with three integer sizes, the button size, the height and the gap,
 * plus a text color reference. Each integer property has a raw int getter and setter, an
 * Int32Attribute handle, and listeners that receive boxed Integer change events, while the color
 * property has a relationship accessor instead of an attribute.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IRadioButtonStyleBase extends IToggleButtonStyle
{
    @Override
    public ObjectClassDefinition<? extends IRadioButtonStyle> getDefinition ();


    /**
     * The interface puts no range on the value, so negative numbers are not rejected by its
     * signature.
     */
    public int getButtonSize ();

    public void setButtonSize (final int buttonSize);

    public Int32Attribute getButtonSizeAttribute ();

    public void addButtonSizeListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeButtonSizeListener (EventListener<? super ValueChangedEvent<Integer>> listener);


    public int getHeight ();

    public void setHeight (final int height);

    public Int32Attribute getHeightAttribute ();

    public void addHeightListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeHeightListener (EventListener<? super ValueChangedEvent<Integer>> listener);


    public int getGap ();

    public void setGap (final int gap);

    public Int32Attribute getGapAttribute ();

    public void addGapListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeGapListener (EventListener<? super ValueChangedEvent<Integer>> listener);


    /**
     * Unlike the int properties, this one holds a reference to another style object.
     */
    public IColorStyle getTextColor ();

    public OneToOneRelationship<? extends IColorStyle> getTextColorRelationship ();

    public void setTextColor (final IColorStyle textColor);

    public void addTextColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeTextColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

}
