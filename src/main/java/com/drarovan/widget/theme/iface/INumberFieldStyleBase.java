/*
 * The style of a number field: an IButtonStyle with four more properties, a bar colour, left and
 * right margins, and a nested text input style. Object-valued properties are reached through a
 * OneToOneRelationship accessor and int-valued ones through an Int32Attribute accessor. All four
 * also have a getter, a setter, and add and remove methods for ValueChangedEvent listeners.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface INumberFieldStyleBase extends IButtonStyle
{
    ObjectClassDefinition<? extends INumberFieldStyle> getDefinition ();

    IColorStyle getBarColor ();

    OneToOneRelationship<? extends IColorStyle> getBarColorRelationship ();

    void setBarColor (IColorStyle value);

    void addBarColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);

    void removeBarColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);


    /**
     * The margin events use boxed Integer because Java generics cannot take the primitive int.
     */
    int getLeftMargin ();

    void setLeftMargin (int value);

    Int32Attribute getLeftMarginAttribute ();

    void addLeftMarginListener (EventListener<? super ValueChangedEvent<Integer>> eventListener);

    void removeLeftMarginListener (EventListener<? super ValueChangedEvent<Integer>> eventListener);


    int getRightMargin ();

    void setRightMargin (int value);

    Int32Attribute getRightMarginAttribute ();

    void addRightMarginListener (EventListener<? super ValueChangedEvent<Integer>> eventListener);

    void removeRightMarginListener (EventListener<? super ValueChangedEvent<Integer>> eventListener);


    /**
     * The text part is styled by a referenced ITextInputStyle, which is reached through its own
     * one-to-one relationship.
     */
    ITextInputStyle getTextFieldStyle ();

    OneToOneRelationship<? extends ITextInputStyle> getTextFieldStyleRelationship ();

    void setTextFieldStyle (ITextInputStyle value);

    void addTextFieldStyleListener (EventListener<? super ValueChangedEvent<ITextInputStyle>> eventListener);

    void removeTextFieldStyleListener (EventListener<? super ValueChangedEvent<ITextInputStyle>> eventListener);

}
