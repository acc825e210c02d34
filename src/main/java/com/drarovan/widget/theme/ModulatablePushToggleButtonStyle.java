package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IModulatablePushToggleButtonStyle;

/**
 * Modulatable Push-Toggle-Button Style
 *  - a push-toggle-button style with additional modulated-on and modulated-off states
 */
public class ModulatablePushToggleButtonStyle extends ModulatablePushToggleButtonStyleBase implements IModulatablePushToggleButtonStyle
{
    /**
     * constructor
     */
    public static ModulatablePushToggleButtonStyle create(final String debugName, final WidgetTheme widgetTheme)
    {
        final ModulatablePushToggleButtonStyle result = new ModulatablePushToggleButtonStyle();
        result.initModulatedPushToggleButtonStyle(debugName, widgetTheme);
        result.afterConstruction();

        // check invariant to make sure the object is constructed in a proper way
        assert GuiToolkitCoreProject.nick(result.isInvariantValid());
        return result;
    }

    protected ModulatablePushToggleButtonStyle()
    {
        // no explicit code in this constructor, calling ModulatablePushToggleButtonStyle.create() to create the object is required
    }

    /**
     * calls the base class initialization, then initializes the modulatable properties
     */
    protected final void initModulatedPushToggleButtonStyle(final String debugName, final WidgetTheme widgetTheme)
    {
        // The base initialisation runs first. The createModulated*State overrides read
        // mWidgetTheme and the palette, so they must not be reached before the base has set it up.
        super.initPushToggleButtonStyle(debugName, widgetTheme);
        initModulatablePushToggleButtonStyleProperties();
    }

    @Override
    protected PushButtonStyle createModulatedOnState()
    {
        // Nested states get an empty debug name. Only the normal state is recoloured here; the
        // other states keep the PushButtonStyle defaults.
        final PushButtonStyle modulatedOnState = PushButtonStyle.create("", mWidgetTheme);
        final ButtonStateStyle label = modulatedOnState.getNormalState();
        final ColorStyles colorPalette = mWidgetTheme.getColorStyles();
        label.setBackgroundColor(colorPalette.getModulationMappingColor());
        label.setTextColor(colorPalette.getDarkTextColor());
        return modulatedOnState;
    }

    @Override
    protected PushButtonStyle createModulatedOffState()
    {
        final PushButtonStyle modulatedOffState = PushButtonStyle.create("", mWidgetTheme);
        final ButtonStateStyle label = modulatedOffState.getNormalState();
        final ColorStyles colorPalette = mWidgetTheme.getColorStyles();
        // Off uses the subtractive modulation colour and on uses the plain one. Both use the dark
        // text colour.
        label.setBackgroundColor(colorPalette.getModulationMappingSubtractiveColor());
        label.setTextColor(colorPalette.getDarkTextColor());
        return modulatedOffState;
    }

    /**
     * sets the border in all states
     */
    @Override
    public void setBorderInAllStates(final BorderStyle borderStyle)
    {
        super.setBorderInAllStates(borderStyle);
        // Both modulated states must already exist, because these overrides dereference them
        // without a check.
        mModulatedOffState.setBorderInAllStates(borderStyle);
        mModulatedOnState.setBorderInAllStates(borderStyle);
    }

    /**
     * sets the background color in all states
     */
    @Override
    public void setBackgroundColorInAllStates(final ColorStyle backgroundColor)
    {
        super.setBackgroundColorInAllStates(backgroundColor);
        // This overwrites the modulation background colours set in createModulatedOnState and
        // createModulatedOffState, so the modulated states lose their distinct look.
        mModulatedOffState.setBackgroundColorInAllStates(backgroundColor);
        mModulatedOnState.setBackgroundColorInAllStates(backgroundColor);
    }

    /**
     * sets the gradient amount in all states
     */
    @Override
    public void setGradientAmountInAllStates(final double gradientAmount)
    {
        super.setGradientAmountInAllStates(gradientAmount);
        mModulatedOffState.setGradientAmountInAllStates(gradientAmount);
        mModulatedOnState.setGradientAmountInAllStates(gradientAmount);
    }

    /**
     * sets the margins, also in the modulated states
     */
    @Override
    public void setMargins(final int left, final int right, final int top, final int bottom)
    {
        super.setMargins(left, right, top, bottom);

        // align modulatedOffState
        mModulatedOffState.setLeftMargin(left);
        mModulatedOffState.setRightMargin(right);
        mModulatedOffState.setTopMargin(top);
        mModulatedOffState.setBottomMargin(bottom);

        // align modulatedOnState
        mModulatedOnState.setLeftMargin(left);
        mModulatedOnState.setRightMargin(right);
        mModulatedOnState.setTopMargin(top);
        mModulatedOnState.setBottomMargin(bottom);
    }
}
