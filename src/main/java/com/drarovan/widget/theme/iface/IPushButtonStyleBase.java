/*
 * Push button style: an IButtonStyle with four int margins, left, right, top and bottom. Each
 * margin has a getter, a setter, an Int32Attribute accessor, and add and remove methods for
 * listeners on a ValueChangedEvent of boxed Integer.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPushButtonStyleBase extends IButtonStyle
{
    ObjectClassDefinition<? extends IPushButtonStyle> getDefinition ();

    /**
     * INumberFieldStyleBase declares the same left and right margin methods but extends
     * IButtonStyle, not this interface, so the two sets are separate declarations.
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
     * Top and bottom margins appear here but not in INumberFieldStyleBase.
     */
    int getTopMargin ();

    void setTopMargin (int value);

    Int32Attribute getTopMarginAttribute ();

    void addTopMarginListener (EventListener<? super ValueChangedEvent<Integer>> eventListener);

    void removeTopMarginListener (EventListener<? super ValueChangedEvent<Integer>> eventListener);


    int getBottomMargin ();

    void setBottomMargin (int value);

    Int32Attribute getBottomMarginAttribute ();

    void addBottomMarginListener (EventListener<? super ValueChangedEvent<Integer>> eventListener);

    void removeBottomMarginListener (EventListener<? super ValueChangedEvent<Integer>> eventListener);

}
