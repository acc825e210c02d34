/*
 * Push toggle button style with an indicator. It reuses the push toggle init chain and overrides
 * four state factories. The selected and unselected states keep mostly default looks. The "active"
 * variants add the on-color background or an implicit on-color icon. The unselected-and-active
 * state also copies the border of the selected state's normal look.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IPushToggleIndicatorButtonStyle;

public class PushToggleIndicatorButtonStyle extends PushToggleIndicatorButtonStyleBase implements IPushToggleIndicatorButtonStyle {

    /**
     * Order matters: init must precede `afterConstruction`, and the invariant is asserted only
     * after both have run.
     */
    public static PushToggleIndicatorButtonStyle create(String name, WidgetTheme widgetTheme) {
        PushToggleIndicatorButtonStyle object = new PushToggleIndicatorButtonStyle();
        object.initPushToggleIndicatorButtonStyle(name, widgetTheme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected PushToggleIndicatorButtonStyle() {
    }

    protected final void initPushToggleIndicatorButtonStyle(String name, WidgetTheme widgetTheme) {
        // Goes through the push toggle init rather than the toggle init, so both intermediate
        // property inits run before this class's own.
        super.initPushToggleButtonStyle(name, widgetTheme);
        initPushToggleIndicatorButtonStyleProperties();
    }

    @Override
    protected PushButtonStyle createUnselectedState() {
        // Default push button style, without the on-color background the parent class gives its
        // selected state.
        return PushButtonStyle.create("", this.mWidgetTheme);
    }

    @Override
    protected PushButtonStyle createSelectedState() {
        // Only the normal text color changes; unlike the parent's version, the background and
        // pressed state are left at defaults.
        PushButtonStyle state = PushButtonStyle.create("", this.mWidgetTheme);
        ButtonStateStyle normalState = state.getNormalState();
        ColorStyles colorTheme = this.mWidgetTheme.getColorStyles();
        normalState.setTextColor(colorTheme.getDarkTextColor());
        return state;
    }

    @Override
    protected PushButtonStyle createSelectedAndActiveState() {
        // Adds the on-color background to the normal state only; the pressed state keeps its
        // defaults.
        PushButtonStyle state = PushButtonStyle.create("", this.mWidgetTheme);
        ButtonStateStyle normalState = state.getNormalState();
        ColorStyles colorTheme = this.mWidgetTheme.getColorStyles();
        normalState.setBackgroundColor(colorTheme.getOnColor());
        normalState.setTextColor(colorTheme.getDarkTextColor());
        return state;
    }

    @Override
    protected PushButtonStyle createUnselectedAndActiveState() {
        PushButtonStyle state = PushButtonStyle.create("", this.mWidgetTheme);
        ButtonStateStyle normalState = state.getNormalState();
        ColorStyles colorTheme = this.mWidgetTheme.getColorStyles();
        normalState.setTextColor(colorTheme.getDarkTextColor());
        // Reads the selected state's normal border, so the selected state must already exist when
        // this factory runs. A clone is used so this state does not hold the selected state's own
        // border object.
        BorderStyle border = getSelectedState().getNormalState().getBorder().clone();
        state.getNormalState().setIconColor(colorTheme.getImplicitOnColor());
        // The same cloned border object is passed to both the normal and pressed states.
        state.getNormalState().setBorder(border);
        state.getPressedState().setIconColor(colorTheme.getImplicitOnColor());
        state.getPressedState().setBorder(border);
        return state;
    }
}
