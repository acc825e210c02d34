/*
 * Toggle button style whose two states are push button styles. `create` builds the object, and the
 * inherited toggle init then obtains the states from the two factory hooks. The selected state
 * gets the theme's "on" background colors and dark text, while the unselected state keeps push
 * button defaults. `setMargins` writes the same four margins into both states.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IPushToggleButtonStyle;

public class PushToggleButtonStyle extends PushToggleButtonStyleBase implements IPushToggleButtonStyle {
    /**
     * Runs the steps in a fixed order: construct, init name and theme, `afterConstruction`, then
     * assert the invariant. Skipping `init` would leave `mWidgetTheme` unset for the state
     * factories.
     */
    public static PushToggleButtonStyle create(String name, WidgetTheme widgetTheme) {
        PushToggleButtonStyle object = new PushToggleButtonStyle();
        object.initPushToggleButtonStyle(name, widgetTheme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected PushToggleButtonStyle() {
    }

    /**
     * Calls the toggle-level init first, then this class's empty property init, keeping the
     * base-to-derived order.
     */
    protected final void initPushToggleButtonStyle(String name, WidgetTheme widgetTheme) {
        super.initToggleButtonStyle(name, widgetTheme);
        initPushToggleButtonStyleProperties();
    }

    @Override
    protected PushButtonStyle createSelectedState() {
        PushButtonStyle state = PushButtonStyle.create("", this.mWidgetTheme);
        ButtonStateStyle normalState = state.getNormalState();
        ButtonStateStyle pressedState = state.getPressedState();
        ColorStyles colorTheme = this.mWidgetTheme.getColorStyles();
        normalState.setBackgroundColor(colorTheme.getOnColor());
        pressedState.setBackgroundColor(colorTheme.getPressedOnColor());
        normalState.setTextColor(colorTheme.getDarkTextColor());
        pressedState.setTextColor(colorTheme.getDarkTextColor());
        normalState.setGradientAmount(0.05);
        pressedState.setGradientAmount(0.05);
        return state;
    }

    @Override
    protected PushButtonStyle createUnselectedState() {
        // Plain push button style from the theme, with no overrides.
        return PushButtonStyle.create("", this.mWidgetTheme);
    }

    /**
     * Writes to both states, so the margins stay the same whichever state is shown; each getter
     * call returns the state already held rather than building a new one.
     */
    public void setMargins(int left, int right, int top, int bottom) {
        getSelectedState().setLeftMargin(left);
        getSelectedState().setRightMargin(right);
        getSelectedState().setTopMargin(top);
        getSelectedState().setBottomMargin(bottom);
        getUnselectedState().setLeftMargin(left);
        getUnselectedState().setRightMargin(right);
        getUnselectedState().setTopMargin(top);
        getUnselectedState().setBottomMargin(bottom);
    }
}
