package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IPopupColorChooserButtonStyle;

/**
 * {@link PopupColorChooserButtonStyle} is a button style that uses the dark text color
 * for text and icons in its normal and pressed states.
 *
 * @see ButtonStyle
 */
public class PopupColorChooserButtonStyle extends PopupColorChooserButtonStyleBase implements IPopupColorChooserButtonStyle{

    //-------------------------------------------------------------------------
    //-- Construction ---------------------------------------------------------
    //-------------------------------------------------------------------------
    /**
     * This is just a convenience method which saves the typing of "new ...". More importantly, invariants are asserted after construction here.
     * @param theme the theme
     * @return a new PopupColorChooserButtonStyle
     */
    public static PopupColorChooserButtonStyle create(WidgetTheme theme) {
        PopupColorChooserButtonStyle instance = new PopupColorChooserButtonStyle();
        instance.initPopupColorChooserButtonStyle(theme);      // Should be called as the first thing in initializing an object
        instance.afterConstruction();
        assert GuiToolkitCoreProject.nick(instance.isInvariantValid());
        return instance;
    }

    protected PopupColorChooserButtonStyle() {
    }



    protected final void initPopupColorChooserButtonStyle(WidgetTheme theme) {
        // The button style is initialized with no name of its own.
        super.initButtonStyle("", theme);
        initPopupColorChooserButtonStyleProperties();
    }

    //-------------------------------------------------------------------------
    // -- State Overrides -----------------------------------------------------
    //-------------------------------------------------------------------------
    @Override
    protected ButtonStateStyle createNormalState() {
        // Reads mWidgetTheme, so the theme must already be set when the base class creates states.
        // Only the normal and pressed states are overridden; the others keep the base colors.
        ButtonStateStyle normalState = super.createNormalState();
        normalState.setTextColor(mWidgetTheme.getColorStyles().getDarkTextColor());
        normalState.setIconColor(mWidgetTheme.getColorStyles().getDarkTextColor());
        return normalState;
    }

    @Override
    protected ButtonStateStyle createPressedState() {
        // Uses the same dark text color as the normal state, so pressing does not change text or
        // icon color.
        ButtonStateStyle pressedState = super.createPressedState();
        pressedState.setTextColor(mWidgetTheme.getColorStyles().getDarkTextColor());
        pressedState.setIconColor(mWidgetTheme.getColorStyles().getDarkTextColor());
        return pressedState;
    }

}
