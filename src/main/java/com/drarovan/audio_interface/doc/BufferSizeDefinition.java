/*
 * Describes the BufferSize enum to the reflection layer, under the name "buffer_size" and the
 * given numeric ID, through one shared instance made by a private constructor. getValues supplies
 * the enum constants, and each value definition passed to linkEnumValueToDefinition is handed to
 * its own enum constant.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.BufferSize;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class BufferSizeDefinition extends EnumDefinition<BufferSize> {
    public static final BufferSizeDefinition ENUM_DEFINITION = new BufferSizeDefinition();

    private BufferSizeDefinition() {
        super("buffer_size", 0x1579);
    }

    @Override
    public BufferSize[] getValues() {
        return BufferSize.values();
    }

    @Override
    protected void linkEnumValueToDefinition(EnumValueDefinition<BufferSize> valueDefinition) {
        valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
    }
}
