/*
 * Registers MenuItemLayoutType with the reflection layer under a short name and id. It supplies
 * the enum's values and stores each value definition the base creates back into its matching
 * constant.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class MenuItemLayoutTypeDefinition extends EnumDefinition<MenuItemLayoutType> {

    public static final MenuItemLayoutTypeDefinition ENUM_DEFINITION = new MenuItemLayoutTypeDefinition();
    private MenuItemLayoutTypeDefinition() {
        super("menu_item_layout_type", 2310);
    }

    @Override
    public MenuItemLayoutType[] getValues() {
        return MenuItemLayoutType.values();
    }

    @Override
    protected void linkEnumValueToDefinition(EnumValueDefinition<MenuItemLayoutType> valueDefinition) {
        // setEnumValueDefinition asserts that each constant is linked only once.
        valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
    }
}
