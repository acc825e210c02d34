/*
 * Lists three ways of combining icons with text, each with a numeric id and a string name, and
 * finds a constant by either key. Each constant also keeps a link back to its EnumValueDefinition,
 * which IconTextModeDefinition sets once through linkEnumValueToDefinition.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum IconTextMode implements EnumValue
{
    TEXT_ONLY (0, "text_only"),
    ICONS_ONLY (1, "icons_only"),
    ICONS_AND_TEXT (2, "icons_and_text");

    /**
     * Get an enum with a given name.
     * @param _name the name of the enum to return.
     * @return the enum value with the given name. null if not name matches the enum.
     */
    static public IconTextMode getWithName(final String _name)
    {
        assert _name!=null;

        // Scans the constants in declaration order and compares names exactly, so an unknown or
        // differently cased name gives null.
        for (IconTextMode v : values())
        {
            if (v.getName().equals(_name))
            {
                return v;
            }
        }

        return null;
    }

    static public IconTextMode getWithID(final int _id)
    {
        // The cases must match the ids given to the constants above. Any other id, such as 3 or
        // -1, gives null.
        switch (_id)
        {
        case 0: return TEXT_ONLY;
        case 1: return ICONS_ONLY;
        case 2: return ICONS_AND_TEXT;
        default: return null;
        }
    }

    IconTextMode(final int _id, final String _name)
    {
        assert _name!=null;
        assert !_name.isEmpty();

        mId = _id;
        mName = _name;
    }

    public int getId()
    {
        return mId;
    }

    public String getName()
    {
        return mName;
    }

    public int getEnumId()
    {
        // Must equal the id that IconTextModeDefinition passes to its superclass.
        return 2130;
    }

    public String getEnumName()
    {
        return "base_widgets.icon_text_mode";
    }

    public EnumValueDefinition<IconTextMode> getEnumValueDefinition()
    {
        return mValueDefinition;
    }

    public void setEnumValueDefinition(final EnumValueDefinition<IconTextMode> _valueDefinition)
    {
        assert _valueDefinition!=null;
        // The definition can be set only once. A second call fails the assertion when assertions
        // are enabled.
        assert mValueDefinition==null;

        mValueDefinition = _valueDefinition;
    }

    private final int mId;
    private final String mName;
    private EnumValueDefinition<IconTextMode> mValueDefinition;
}
