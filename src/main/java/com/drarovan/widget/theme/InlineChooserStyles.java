/*
 * Builds the set of inline chooser styles for a widget theme. The static create method allocates
 * the object, runs the init step, calls afterConstruction and then asserts the invariants. Init
 * adds three named styles in order: the plain default, a transparent, iconless, margin-free style
 * for modulation transfer function popups, and an inspector style coloured from the theme. Both
 * helper methods start from InlineChooserStyle.create and then override only the settings they
 * need.
 */
package com.drarovan.widget.theme;

import com.drarovan.widget.theme.iface.IInlineChooserStyles;

/**
 * class Styles::InlineChooserStyles
 */
public class InlineChooserStyles extends InlineChooserStylesBase implements IInlineChooserStyles {
    /**
     * The steps run in this order so that afterConstruction sees a fully initialised object and
     * the invariant check sees the finished one.
     */
    public static InlineChooserStyles create(WidgetTheme widgetTheme) {
        final InlineChooserStyles object = new InlineChooserStyles();
        object.initInlineChooserStyles(widgetTheme);
        object.afterConstruction();
        assert WidgetThemeModule.check(object.isInvariantValid());
        return object;
    }

    protected InlineChooserStyles() {
        super();
    }
    
    protected final void initInlineChooserStyles(WidgetTheme widgetTheme) {
        // Base styles setup runs first, then the properties hook, which is empty at the base
        // level; only then are styles added.
        super.initStyles();
        initInlineChooserStylesProperties();
        
        // Styles are added in the order Default, Modulation Transfer Function, Inspector.
        addStyle(InlineChooserStyle.create(DEFAULT_STYLE_NAME, widgetTheme));
        
        addStyle(createModulationTransferFunctionPopupStyle(widgetTheme));
        
        addStyle(createInspectorStyle(widgetTheme));
    }

    public static final String DEFAULT_STYLE_NAME = "Default";
    
    public static final String INSPECTOR_STYLE_NAME = "Inspector";
    
    private Style createInspectorStyle(WidgetTheme widgetTheme) {
        final InlineChooserStyle style = InlineChooserStyle.create(INSPECTOR_STYLE_NAME, widgetTheme);
        // The darker inspector background applies to every state, but the text colour and border
        // are set only on the normal state; other states keep the values from create.
        style.setBackgroundColorInAllStates(widgetTheme.getColorStyles().getInspectorSectionBackgroundColorDarker());
        style.getNormalState().setTextColor(widgetTheme.getColorStyles().getOnColor());
        style.getNormalState().setBorder(widgetTheme.getBorderTheme().getDarkRoundedFrameBorder());
        return style;
    }
    
    public static final String MODULATION_TRANSFER_FUNCTION_STYLE_NAME = "Modulation Transfer Function";

    private InlineChooserStyle createModulationTransferFunctionPopupStyle(WidgetTheme widgetTheme) {
        final InlineChooserStyle style = InlineChooserStyle.create(MODULATION_TRANSFER_FUNCTION_STYLE_NAME, widgetTheme);
        // The margins are zeroed, the border, icon frame and background are made transparent, the
        // gradient is set to 0.0 and the icon name is emptied, all for every state.
        style.setGradientAmountInAllStates(0.0);
        style.setIconNameInAllStates("");
        style.setTopMargin(0);
        style.setLeftMargin(0);
        style.setRightMargin(0);
        style.setBottomMargin(0);
        style.setBorderInAllStates(widgetTheme.getBorderTheme().getTransparentBorder());
        style.setGradientAmountInAllStates(0.0);
        style.setIconFrameColorInAllStates(ColorStyle.TRANSPARENT);
        style.setBackgroundColorInAllStates(ColorStyle.TRANSPARENT);
        style.getNormalState().setIconColor(widgetTheme.getColorStyles().getMediumLightTextColor());
        // Mouseover becomes a copy of the normal state taken after all the settings above, so it
        // matches normal except for the lighter icon colour set next; the pressed state is not
        // replaced.
        style.setMouseoverState(style.getNormalState().clone());
        style.getMouseoverState().setIconColor(widgetTheme.getColorStyles().getLightTextColor());
        return style;
    }
    
    @Override
    public InlineChooserStyle getStyleWithName(String name) {
        // Narrows the return type by a cast; an entry of another type under that name would throw
        // ClassCastException.
        return (InlineChooserStyle) super.getStyleWithName(name);
    }
    
}
