/*
 * Describes the HeadphoneSource enum to the ramona reflection layer: getValues lists its
 * constants, and linkEnumValueToDefinition writes a given value definition onto the constant it
 * describes, so that constant can reach its own definition.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.HeadphoneSource;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * This class defines a metamodel-based enum class
 */
public class HeadphoneSourceDefinition extends EnumDefinition<HeadphoneSource> {
    private HeadphoneSourceDefinition() {
        super("headphone_source", 5124);
    }

    @Override
    public HeadphoneSource[] getValues() {
        return HeadphoneSource.values();
    }

    @Override
    protected void linkEnumValueToDefinition(EnumValueDefinition<HeadphoneSource> valueDefinition) {
        valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
    }

    /**
     * The only instance, since the constructor is private.
     */
    public static final HeadphoneSourceDefinition ENUM_DEFINITION = new HeadphoneSourceDefinition();
}
