/*
 * Declares a divider widget with four observable properties: a 64-bit length, a direct Color, a
 * color-style relationship and a selected flag. Each property has a getter, a setter, an attribute
 * or relationship object, and a listener pair carrying ValueChangedEvent of the property's type.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.iface.IColorStyle;

public interface IColorDividerWidgetBase extends IWidget
{
    @Override
    ObjectClassDefinition<? extends IColorDividerWidget> getDefinition ();

    /**
     * Length is a long held in an Int64Attribute, so listeners receive ValueChangedEvent of Long
     * rather than Integer.
     */
    long getLength ();

    void setLength (long value);

    Int64Attribute getLengthAttribute ();

    void addLengthListener (EventListener<? super ValueChangedEvent<Long>> listener);

    void removeLengthListener (EventListener<? super ValueChangedEvent<Long>> listener);

    /**
     * The divider holds both a direct Color and an IColorStyle relationship, and this contract
     * declares no precedence between them when both are set.
     */
    Color getColor ();

    void setColor (Color value);

    ColorAttribute getColorAttribute ();

    void addColorListener (EventListener<? super ValueChangedEvent<Color>> listener);

    void removeColorListener (EventListener<? super ValueChangedEvent<Color>> listener);

    IColorStyle getColorStyle ();

    OneToOneRelationship<? extends IColorStyle> getColorStyleRelationship ();

    void setColorStyle (IColorStyle value);

    void addColorStyleListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    void removeColorStyleListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    /**
     * The selected flag is a separate BoolAttribute with its own listener pair.
     */
    boolean isSelected ();

    void setIsSelected (boolean value);

    BoolAttribute getIsSelectedAttribute ();

    void addIsSelectedListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsSelectedListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

}
