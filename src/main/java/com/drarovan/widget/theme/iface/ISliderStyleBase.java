/*
 * Describes a slider's appearance with a background color, border and handle style, each a
 * reference to another style object, and two integer dimensions, the slider width and handle
 * length. References have a relationship accessor while integers have an Int32Attribute, and every
 * property has a getter, a setter and listener registration.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISliderStyleBase extends IModelObject
{
    @Override
    public ObjectClassDefinition<? extends ISliderStyle> getDefinition ();


    public IColorStyle getBackgroundColor ();

    public OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship ();

    public void setBackgroundColor (final IColorStyle backgroundColor);

    public void addBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);


    /**
     * Read and written as a primitive int, but listeners get boxed Integer values in their change
     * events.
     */
    public int getSliderWidth ();

    public void setSliderWidth (final int sliderWidth);

    public Int32Attribute getSliderWidthAttribute ();

    public void addSliderWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeSliderWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener);


    /**
     * No relation between handle length and slider width is enforced by these signatures.
     */
    public int getHandleLength ();

    public void setHandleLength (final int handleLength);

    public Int32Attribute getHandleLengthAttribute ();

    public void addHandleLengthListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeHandleLengthListener (EventListener<? super ValueChangedEvent<Integer>> listener);


    /**
     * The border is a separate style object, not a set of numbers held here.
     */
    public IBorderStyle getBorder ();

    public OneToOneRelationship<? extends IBorderStyle> getBorderRelationship ();

    public void setBorder (final IBorderStyle border);

    public void addBorderListener (EventListener<? super ValueChangedEvent<IBorderStyle>> listener);

    public void removeBorderListener (EventListener<? super ValueChangedEvent<IBorderStyle>> listener);


    /**
     * Typed as a general button style, the same type the scrollbar style uses for its handle.
     */
    public IButtonStyle getHandleStyle ();

    public OneToOneRelationship<? extends IButtonStyle> getHandleStyleRelationship ();

    public void setHandleStyle (final IButtonStyle handle);

    public void addHandleStyleListener (EventListener<? super ValueChangedEvent<IButtonStyle>> listener);

    public void removeHandleStyleListener (EventListener<? super ValueChangedEvent<IButtonStyle>> listener);

}
