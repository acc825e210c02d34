/*
 * Supplies one shared reflection definition for VertResizeMode, under the name vert_resize_mode
 * and the same ID the enum reports from getEnumId. It lists the enum's constants and links each
 * value definition it is given back to its constant, which accepts only one link.
 */
package com.drarovan.widget.structure;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class VertResizeModeDefinition
        extends EnumDefinition<VertResizeMode> {

    public static final VertResizeModeDefinition ENUM_DEFINITION = new VertResizeModeDefinition();

    private VertResizeModeDefinition () {
        super("vert_resize_mode", 0x877);
    }

    @Override
    public VertResizeMode[] getValues() {
        return VertResizeMode.values();
    }

    @Override
    protected void linkEnumValueToDefinition(
            EnumValueDefinition<VertResizeMode> valueDefinition) {
        valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
    }

}
