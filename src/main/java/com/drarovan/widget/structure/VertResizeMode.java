/*
 * Lists the four vertical resize modes, each with a numeric ID and a lowercase name, and finds a
 * mode by either; each constant later receives its reflection value definition through
 * setEnumValueDefinition.
 */
package com.drarovan.widget.structure;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum VertResizeMode implements EnumValue {

    OFF(0x00, "off"),
    TOP(0x01, "top"),
    BOTTOM(0x02, "bottom"),
    BOTH(0x03, "both");

    /**
     * Linear search with an exact, case-sensitive comparison; returns null when nothing matches,
     * so "Top" finds no mode.
     */
    public static VertResizeMode getWithName(String name) {
        assert (name != null);
        for (VertResizeMode value : values()) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Maps IDs 0 to 3 to the constants; any other ID, such as 4 or -1, yields null.
     */
    public static VertResizeMode getWithID(int id) {
        switch (id) {
            case 0x00: return OFF;
            case 0x01: return TOP;
            case 0x02: return BOTTOM;
            case 0x03: return BOTH;
            default:
                return null;
        }
    }

    private final int mId;
    private final String mName;

    /**
     * Null until linked, so getEnumValueDefinition returns null before then.
     */
    private EnumValueDefinition<VertResizeMode> mValueDefinition;

    VertResizeMode(int id, String name) {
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
        // The same ID that VertResizeModeDefinition passes to its superclass.
        return 0x877;
    }

    @Override
    public String getEnumName() {
        return "structure_widgets.vert_resize_mode";
    }

    @Override
    public EnumValueDefinition<VertResizeMode> getEnumValueDefinition() {
        return mValueDefinition;
    }

    public void setEnumValueDefinition(
            EnumValueDefinition<VertResizeMode> definition) {
        assert (definition != null);
        // Permits one link per constant; a second one fails when assertions are on.
        assert (mValueDefinition == null);
        mValueDefinition = definition;
    }

}
