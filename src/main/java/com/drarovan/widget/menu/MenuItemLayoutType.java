/*
 * Lists the layouts a menu item can take, each with a numeric id and a string name, and lets code
 * look one up by either. Each constant gets its EnumValueDefinition linked once, after
 * construction, by MenuItemLayoutTypeDefinition, and returns it from getEnumValueDefinition.
 * getEnumId and getEnumName identify the whole enum, using the same id that
 * MenuItemLayoutTypeDefinition is built with.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum MenuItemLayoutType implements EnumValue {

    /**
     * Normal menu item.
     */
    NORMAL(0, "normal"),

    /**
     * Square menu item button.
     */
    SQUARE_ICON_BUTTON(1, "square_icon_button"),

    /**
     * Only icon menu item.
     */
    ICON_ONLY(2, "icon_only"),

    /**
     * Icon placed to the right of menu item label.
     */
    ICON_LAST(3, "icon_last");

    /**
     * Scans the values comparing names exactly, so an unknown or differently cased name such as
     * "Normal" returns null.
     */
    public static MenuItemLayoutType getWithName (String name) {
        assert name != null;
        for (MenuItemLayoutType menuItemLayoutType : values()) {
            if(menuItemLayoutType.getName().equals(name)) {
                return menuItemLayoutType;
            }
        }
        return null;
    }

    public static MenuItemLayoutType getWithID (int id) {
        // Ids 0 to 3 map onto the four constants, and any other id, such as -1 or 4, returns null.
        switch (id) {
        case 0: return NORMAL;
        case 1: return SQUARE_ICON_BUTTON;
        case 2: return ICON_ONLY;
        case 3: return ICON_LAST;
        default: return null;
        }
    }

    MenuItemLayoutType (int id, String name) {
        assert name != null;
        assert !name.isEmpty();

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
        return 2310;
    }

    @Override
    public String getEnumName() {
        return "menu_widgets.menu_item_layout_type";
    }

    @Override
    public EnumValueDefinition<MenuItemLayoutType> getEnumValueDefinition() {
        return mValueDefinition;
    }

    public void setEnumValueDefinition(EnumValueDefinition<MenuItemLayoutType> valueDefinition) {
        assert valueDefinition != null;
        // A constant can be linked only once, and a second call trips this assertion.
        assert mValueDefinition == null;
        mValueDefinition = valueDefinition;
    }

    /**
     * Not final because it is set after the constants exist, and it stays null until the
     * definition links it.
     */
    private EnumValueDefinition<MenuItemLayoutType> mValueDefinition;
    private final int mId;
    private final String mName;
}
