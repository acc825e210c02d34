/*
 * Lists the known sample rates plus an unknown marker, each with a numeric ID and a name.
 * Constants can be looked up by either key, and each holds a reflection definition that may be set
 * once.
 */
package com.drarovan.audio_interface.doc.iface;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * enum constants for sample_rate.
 */
public enum SampleRate implements EnumValue { 
    /**
     * Each ID equals the number in its name, for example 48000 for SR_48000, and SR_UNKNOWN uses
     * 0. Because of the gaps between them, IDs cannot serve as array indexes or ordinals.
     */
    SR_UNKNOWN(0, "sr_unknown"),
    SR_44100(44100, "sr_44100"),
    SR_48000(48000, "sr_48000"),
    SR_88200(88200, "sr_88200"),
    SR_96000(96000, "sr_96000"),
    SR_176400(176400, "sr_176400"),
    SR_192000(192000, "sr_192000");

    /**
     * Get enum with given name.
     *
     */
    public static SampleRate getWithName(final String name) {
        assert name != null;
        for (final SampleRate value : values()) {
            // The match is exact and case-sensitive, so "SR_44100" returns null while "sr_44100"
            // returns SR_44100.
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
    public static SampleRate getWithID(final int id) {
        // The order of the cases does not matter in a switch. 0 returns SR_UNKNOWN, but an
        // unlisted value such as 32000 returns null, so callers must tell null apart from
        // SR_UNKNOWN.
        switch (id) { 
        case 44100:
            return SR_44100;
        case 48000:
            return SR_48000;
        case 88200:
            return SR_88200;
        case 96000:
            return SR_96000;
        case 176400:
            return SR_176400;
        case 192000:
            return SR_192000;
        case 0:
            return SR_UNKNOWN;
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
        return 5120;
    }

    @Override
    public String getEnumName() {
        return "control_panel_document.sample_rate";
    }

    @Override
    public EnumValueDefinition<SampleRate> getEnumValueDefinition() {
        return mValueDefinition;
    }

    /**
     * Set enum value definition. May only be called once.
     *
     */
    public void setEnumValueDefinition(final EnumValueDefinition<SampleRate> definition) {
        assert definition != null;
        // The single-call rule holds only when assertions are enabled, and the definition is
        // shared by every user of the constant.
        assert mValueDefinition == null;
        mValueDefinition = definition;
    }

    private SampleRate(final int id, final String name) {
        assert name != null;
        assert !name.isEmpty();
        mId = id;
        mName = name;
    }

    private final String mName;
    private final int mId;
    private EnumValueDefinition<SampleRate> mValueDefinition;
}
