/*
 * Lists the two headphone sources, each with a numeric ID and a name. Constants can be looked up
 * by either key, and each holds a reflection definition that may be set once.
 */
package com.drarovan.audio_interface.doc.iface;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * enum constants for headphone_source.
 */
public enum HeadphoneSource implements EnumValue { 
    /**
     * IDs do not follow declaration order: CHANNELS_1_2 comes first but has ID 1. Use getId, not
     * ordinal().
     */
    CHANNELS_1_2(1, "channels_1_2"),
    CHANNELS_7_8(0, "channels_7_8");

    /**
     * Get enum with given name.
     *
     */
    public static HeadphoneSource getWithName(final String name) {
        assert name != null;
        for (final HeadphoneSource value : values()) {
            // An unmatched name yields null. With assertions off, a null name fails every equals
            // check and also yields null.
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
    public static HeadphoneSource getWithID(final int id) {
        // Only IDs 0 and 1 map to constants; any other ID, such as 2, yields null.
        switch (id) { 
        case 0:
            return CHANNELS_7_8;
        case 1:
            return CHANNELS_1_2;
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
        return 5124;
    }

    @Override
    public String getEnumName() {
        return "control_panel_document.headphone_source";
    }

    @Override
    public EnumValueDefinition<HeadphoneSource> getEnumValueDefinition() {
        return mValueDefinition;
    }

    /**
     * Set enum value definition. May only be called once.
     *
     */
    public void setEnumValueDefinition(final EnumValueDefinition<HeadphoneSource> definition) {
        assert definition != null;
        // Each constant is a singleton, so its definition is shared by all users. This assert is
        // the only guard against a second call, and getEnumValueDefinition returns null until this
        // method runs.
        assert mValueDefinition == null;
        mValueDefinition = definition;
    }

    private HeadphoneSource(final int id, final String name) {
        assert name != null;
        assert !name.isEmpty();
        mId = id;
        mName = name;
    }

    private final String mName;
    private final int mId;
    private EnumValueDefinition<HeadphoneSource> mValueDefinition;
}
