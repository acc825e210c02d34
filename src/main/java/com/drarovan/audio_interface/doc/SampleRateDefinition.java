/*
 * Gives the ramona reflection layer its view of the SampleRate enum: getValues returns the
 * constants, and linkEnumValueToDefinition hands a value definition to its constant as a
 * back-link. The sole instance is ENUM_DEFINITION.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.SampleRate;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * This class defines a metamodel-based enum class
 */
public class SampleRateDefinition extends EnumDefinition<SampleRate> {
    private SampleRateDefinition() {
        super("sample_rate", 5120);
    }

    @Override
    public SampleRate[] getValues() {
        return SampleRate.values();
    }

    @Override
    protected void linkEnumValueToDefinition(EnumValueDefinition<SampleRate> valueDefinition) {
        valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
    }

    public static final SampleRateDefinition ENUM_DEFINITION = new SampleRateDefinition();
}
