/*
 * Lists the three input types, each with a numeric ID and a name. Constants can be looked up by
 * either key, and each holds a reflection definition that may be set once.
 */
package com.drarovan.audio_interface.doc.iface;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * enum constants for input_type.
 */
public enum InputType implements EnumValue { 
    /**
     * Here the IDs happen to equal declaration order, 0 to 2. Lookups go through getWithID rather
     * than ordinal(), so reordering the constants changes nothing, while changing an ID changes
     * what getWithID maps to.
     */
    LINE(0, "line"),
    INSTRUMENT(1, "instrument"),
    MIC(2, "mic");

    /**
     * Get enum with given name.
     *
     */
    public static InputType getWithName(final String name) {
        assert name != null;
        for (final InputType value : values()) {
            // The match is exact and case-sensitive, so "MIC" returns null while "mic" returns
            // MIC.
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Get enum with given ID.
     *
     */
    public static InputType getWithID(final int id) {
        // IDs outside 0 to 2, such as 3 or -1, yield null rather than a default, so callers must
        // check for null.
        switch (id) { 
        case 0:
            return LINE;
        case 1:
            return INSTRUMENT;
        case 2:
            return MIC;
        }
        return null;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int getEnumId() {
        return 5121;
    }

    @Override
    public String getEnumName() {
        return "control_panel_document.input_type";
    }

    @Override
    public EnumValueDefinition<InputType> getEnumValueDefinition() {
        return mValueDefinition;
    }

    /**
     * Set enum value definition. May only be called once.
     *
     */
    public void setEnumValueDefinition(final EnumValueDefinition<InputType> definition) {
        assert definition != null;
        // The single-call rule holds only when assertions are enabled; without them, a second call
        // replaces the shared definition.
        assert mValueDefinition == null;
        mValueDefinition = definition;
    }

    private InputType(final int id, final String name) {
        assert name != null;
        assert !name.isEmpty();
        mId = id;
        mName = name;
    }

    private final String mName;
    private final int mId;
    private EnumValueDefinition<InputType> mValueDefinition;
}
