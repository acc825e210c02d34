/*
 * Provides the single reflection definition for IconTextMode under the name "icon_text_mode" and
 * id 2130. It exposes the enum's values and links each value definition back to its constant.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class IconTextModeDefinition extends EnumDefinition<IconTextMode>
{
    public static final IconTextModeDefinition ENUM_DEFINITION = new IconTextModeDefinition();


    private IconTextModeDefinition()
    {
        super("icon_text_mode", 2130);
    }

    public IconTextMode[] getValues()
    {
        return IconTextMode.values();
    }

    @Override
    protected void linkEnumValueToDefinition(EnumValueDefinition<IconTextMode> enumValueDefinition)
    {
        // Stores the value definition on its own constant, which is what getEnumValueDefinition
        // later returns.
        enumValueDefinition.getEnumValue().setEnumValueDefinition(enumValueDefinition);
    }
}
