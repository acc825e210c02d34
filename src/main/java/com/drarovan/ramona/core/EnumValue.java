/*
 * Describes one enumeration value by its name and ID and by the name and ID of its enum; by
 * default, its description provider comes from its EnumValueDefinition.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public interface EnumValue extends Describable
{
    public String getName();

    public int getId();

    public String getEnumName();

    public int getEnumId();

    public EnumValueDefinition<? extends EnumValue> getEnumValueDefinition();

    @Override
    default DescriptionProvider getDescriptionProvider() {
        // Implementers only need to supply getEnumValueDefinition to get a description.
        return getEnumValueDefinition().getDescriptionProvider();
    }
}
