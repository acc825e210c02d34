/*
 * Factory helpers for small square buttons placed inside menu rows. One is a pin toggle tied to a
 * boolean value; the other is an icon button that runs a given action when clicked. Both take
 * CommonLengths.MENU_HEIGHT for width and height, so they are square at the menu's row height.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.localization.LocalizationKeyDescriptionProvider;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.widget.base.Automatable;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.button.PushToggleButtonWidget;

public class MenuUtilities {
    /**
     * Built when the class is first loaded, using whatever GUIApplication.getInstance() returns at
     * that moment.
     */
    private static DescriptionProvider PIN_TO_TOOLBAR_DESCRIPTION_PROVIDER =
        new LocalizationKeyDescriptionProvider(GUIApplication.getInstance(),
                                               "pin_to_toolbar");

    public static PushToggleButtonWidget createPinToToolbarButton(BooleanValue value) {
        final PushToggleButtonWidget pinButton = PushToggleButtonWidget.create();
        // Ties the button's selected state to the given value through Automatable.
        Automatable.automate(pinButton.getIsSelectedAttribute(), value);
        pinButton.setIconName("pin.svg");
        pinButton.setWidthResizePolicy(CommonLengths.MENU_HEIGHT);
        pinButton.setHeightResizePolicy(CommonLengths.MENU_HEIGHT);
        pinButton.setStyle("Borderless");
        // The button is given the pin_to_toolbar localization provider through localizeNoText.
        pinButton.localizeNoText(PIN_TO_TOOLBAR_DESCRIPTION_PROVIDER);
        return pinButton;
    }

    public static PushButtonWidget createRightActionButton(String iconName,
                                                           Runnable runnable) {
        final PushButtonWidget button = PushButtonWidget.create();
        button.setIconName(iconName);
        // The runnable is what the button runs when clicked; the caller picks the icon.
        button.setClickedRunnable(runnable);
        button.setWidthResizePolicy(CommonLengths.MENU_HEIGHT);
        button.setHeightResizePolicy(CommonLengths.MENU_HEIGHT);
        button.setStyle("In-menu button");
        return button;
    }
}
