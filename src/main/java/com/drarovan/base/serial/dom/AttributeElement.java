/*
 * Base for property elements holding one typed value; hasSameValueAs compares two such values with
 * Objects.equals, so array values match only when they are the same array instance.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.PropertyIdentifier;

import java.util.Objects;

public abstract class AttributeElement <T> extends PropertyElement
{
    protected AttributeElement (final PropertyIdentifier propertyIdentifier)
    {
        super (propertyIdentifier);
    }

    public abstract T getValue ();
    public abstract void setValue (T value);

    @Override
    public boolean hasSameValueAs (final PropertyElement other)
    {
        final AttributeElement <T> otherAttribute = (AttributeElement <T>) other;
        return Objects.equals (getValue (), otherAttribute.getValue ());
    }
}
