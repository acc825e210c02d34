/*
 * Lists the alternate destination choices, each with a numeric id (0 to 2) and a lower-case name.
 * Two static lookups map a name or an id back to a constant and return null when nothing matches.
 * Every constant reports the same enum id and enum name. Each one also holds an
 * EnumValueDefinition that is attached once, after construction.
 */
package com.drarovan.audio_interface.doc.iface;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum AltDestination implements EnumValue {

    NONE(0, "none"),
    CHANNELS_3_4(1, "channels_3_4"),
    CHANNELS_7_8(2, "channels_7_8");

    /**
     * Scans the constants in declaration order with a case-sensitive equals; for example,
     * "channels_3_4" gives CHANNELS_3_4 and "Channels_3_4" gives null.
     */
    public static AltDestination getWithName(final String name) {
        assert (name != null);
        for (AltDestination value : AltDestination.values()) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return null;
    }

    /**
     * For example, 2 gives CHANNELS_7_8; 3 or any negative id gives null.
     */
    public static AltDestination getWithID(final int id) {
        switch (id) {
            case 0: {
                return NONE;
            }
            case 1: {
                return CHANNELS_3_4;
            }
            case 2: {
                return CHANNELS_7_8;
            }
            default: {
                return null;
            }
        }
    }

    private final int mId;
    private final String mName;
    /**
     * Not final because it is attached after construction; getEnumValueDefinition returns null
     * until then.
     */
    private EnumValueDefinition<AltDestination> mValueDefinition;

    AltDestination(final int id, final String name) {
        assert (name != null);
        assert (!name.isEmpty());
        mId = id;
        mName = name;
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
        return 5123;
    }

    @Override
    public String getEnumName() {
        return "control_panel_document.alt_destination";
    }

    @Override
    public EnumValueDefinition<AltDestination> getEnumValueDefinition() {
        return mValueDefinition;
    }

    public void setEnumValueDefinition(
            final EnumValueDefinition<AltDestination> valueDefinition
    ) {
        // The assertions require a non-null definition and allow it to be attached only once.
        assert (valueDefinition != null);
        assert (mValueDefinition == null);
        mValueDefinition = valueDefinition;
    }

}
