/*
 * Lists the buffer sizes a device can report, plus BS_UNKNOWN. Each size constant's id equals its
 * numeric size, and BS_UNKNOWN uses id 0. Lookups by name or by id return the matching constant,
 * or null when nothing matches. Every constant shares one enum id and enum name. Each constant
 * also holds an EnumValueDefinition that is attached once, after construction.
 */
package com.drarovan.audio_interface.doc.iface;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum BufferSize implements EnumValue {

    BS_UNKNOWN(0, "bs_unknown"),
    BS_32(32, "bs_32"),
    BS_64(64, "bs_64"),
    BS_128(128, "bs_128"),
    BS_256(256, "bs_256"),
    BS_512(512, "bs_512"),
    BS_1024(1024, "bs_1024");

    /**
     * Linear, case-sensitive scan; for example, "bs_512" gives BS_512 and "512" gives null.
     */
    public static BufferSize getWithName(final String name) {
        assert (name != null);
        for (BufferSize value : BufferSize.values()) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Matches only the exact listed ids and does not round: 256 gives BS_256, while 100 or 2048
     * give null. Id 0 gives BS_UNKNOWN, not null.
     */
    public static BufferSize getWithID(final int id) {
        switch (id) {
            case 0: {
                return BS_UNKNOWN;
            }
            case 32: {
                return BS_32;
            }
            case 64: {
                return BS_64;
            }
            case 128: {
                return BS_128;
            }
            case 256: {
                return BS_256;
            }
            case 512: {
                return BS_512;
            }
            case 1024: {
                return BS_1024;
            }
            default: {
                return null;
            }
        }
    }

    private final int mId;
    private final String mName;
    /**
     * Null until setEnumValueDefinition runs; the field is not final because it is set after the
     * constants are built.
     */
    private EnumValueDefinition<BufferSize> mValueDefinition;

    BufferSize(final int id, final String name) {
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
        // Every constant returns the same value, because it identifies the enum type, not the
        // single constant.
        return 5497;
    }

    @Override
    public String getEnumName() {
        return "control_panel_document.buffer_size";
    }

    @Override
    public EnumValueDefinition<BufferSize> getEnumValueDefinition() {
        return mValueDefinition;
    }

    public void setEnumValueDefinition(
            final EnumValueDefinition<BufferSize> valueDefinition
    ) {
        // The assertions require a non-null definition and allow it to be attached only once.
        assert (valueDefinition != null);
        assert (mValueDefinition == null);
        mValueDefinition = valueDefinition;
    }

}
