/*
 * Builds a theme's set of eleven named popup chooser styles and gives typed access to them. The
 * static create method allocates an empty collection, fills it through initPopupChooserStyles with
 * the theme, then calls afterConstruction and checks invariants, so both of those see the filled
 * collection. Each private factory starts from PopupChooserStyle.create with one of the name
 * constants and overrides only some margins, borders, colors, gradient or icon settings; anything
 * it does not touch keeps what create supplied. The theme passed into every factory is the only
 * input they share, and the two lookup methods narrow inherited results to PopupChooserStyle.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IPopupChooserStyles;

/**
 * {@link PopupChooserStyles} is a collection of {@link PopupChooserStyle}s.
 *
 * @see Styles
 */
public class PopupChooserStyles extends PopupChooserStylesBase implements IPopupChooserStyles {

    /**
     * This is just a convenience method which saves the typing of "new ...". More importantly, invariants are asserted after construction here.
     *
     * @param theme the theme
     * @return a new PopupChooserStyles
     */
    public static PopupChooserStyles create(WidgetTheme theme) {
        // The protected constructor does nothing, so the instance holds no styles until the init
        // call on the next line.
        PopupChooserStyles popupChooserStyles = new PopupChooserStyles();
        popupChooserStyles.initPopupChooserStyles(theme);
        popupChooserStyles.afterConstruction();
        // A Java assert is evaluated only when assertions are enabled in the JVM; otherwise
        // isInvariantValid is not called at all.
        assert GuiToolkitCoreProject.nick(popupChooserStyles.isInvariantValid());
        return popupChooserStyles;
    }

    //-------------------------------------------------------------------------
    //-- Public Constants -----------------------------------------------------
    //-------------------------------------------------------------------------
    public static final String DEFAULT_STYLE_NAME = "Default";
    public static final String BORDERLESS_STYLE_NAME = "Borderless";
    public static final String PLAIN_STYLE_NAME = "Plain";
    public static final String UNDERLINE_STYLE_NAME = "Underline";
    public static final String FLAT_STYLE_NAME = "Flat";
    /**
     * The constant names and their string values differ here, as with the Documents and Browser
     * Filter names; the string is what each factory passes to PopupChooserStyle.create.
     */
    public static final String ROUTING_SELECTOR_STYLE_NAME = "Routing";
    public static final String DOCUMENTS_STYLE_NAME = "Documents";
    public static final String TIMELINE_EDIT_TOOL_STYLE_NAME = "Timeline Edit Tool";
    public static final String MODULATION_TRANSFER_FUNCTION_STYLE_NAME = "Modulation Transfer Function";
    public static final String STEPPER_STYLE_NAME = "Stepper";

    /**
     * This name has no _STYLE_NAME suffix, but createBrowserFilterPopupStyle uses it exactly like
     * the other style names.
     */
    public static final String BROWSER_FILTER = "Browser Filter";

    //-------------------------------------------------------------------------
    //-- Construction ---------------------------------------------------------
    //-------------------------------------------------------------------------

    protected PopupChooserStyles() {
    }



    /**
     * Final, so subclasses cannot replace the sequence. initStyles and the empty property hook run
     * before any addStyle call, and the styles are then added in a fixed sequence, with Default
     * first.
     */
    protected final void initPopupChooserStyles(WidgetTheme theme) {
        super.initStyles();
        initPopupChooserStylesProperties();

        // Create Styles and set them in
        addStyle(PopupChooserStyle.create(DEFAULT_STYLE_NAME, theme));
        // The ten styles after Default each come from a factory below. Every factory takes the
        // same theme, so borders, colors and fonts are all drawn from it.
        addStyle(createBorderlessPopupStyle(theme));
        addStyle(createPlainPopupStyle(theme));
        addStyle(createUnderlinePopupStyle(theme));
        addStyle(createFlatPopupStyle(theme));
        addStyle(createRoutingSelectorPopupStyle(theme));
        addStyle(createTimelineEditToolPopupStyle(theme));
        addStyle(createDocumentsSelectorPopupStyle(theme));
        addStyle(createBrowserFilterPopupStyle(theme));
        addStyle(createModulationTransferFunctionPopupStyle(theme));
        addStyle(createStepperPopupStyle(theme));
    }

    /**
     * Zeroes all four margins and makes the border, icon frame and background transparent with no
     * gradient, in every state.
     */
    private PopupChooserStyle createBorderlessPopupStyle(WidgetTheme theme) {
        PopupChooserStyle plusPopupChooserStyle = PopupChooserStyle.create(BORDERLESS_STYLE_NAME, theme);

        plusPopupChooserStyle.setTopMargin(0);
        plusPopupChooserStyle.setLeftMargin(0);
        plusPopupChooserStyle.setRightMargin(0);
        plusPopupChooserStyle.setBottomMargin(0);
        plusPopupChooserStyle.setBorderInAllStates(theme.getBorderTheme().getTransparentBorder());
        plusPopupChooserStyle.setGradientAmountInAllStates(0);
        plusPopupChooserStyle.setIconFrameColorInAllStates(ColorStyle.TRANSPARENT);
        plusPopupChooserStyle.setBackgroundColorInAllStates(ColorStyle.TRANSPARENT);
        // Only the normal state's icon color changes; the pressed and mouseover states keep the
        // icon color that create gave them.
        plusPopupChooserStyle.getNormalState().setIconColor(theme.getColorStyles().getMediumLightTextColor());

        return plusPopupChooserStyle;
    }

    /**
     * Same settings as Borderless, plus the dropdown icon is hidden.
     */
    private PopupChooserStyle createPlainPopupStyle(WidgetTheme theme) {
        PopupChooserStyle plusPopupChooserStyle = PopupChooserStyle.create(PLAIN_STYLE_NAME, theme);

        plusPopupChooserStyle.setTopMargin(0);
        plusPopupChooserStyle.setLeftMargin(0);
        plusPopupChooserStyle.setRightMargin(0);
        plusPopupChooserStyle.setBottomMargin(0);
        plusPopupChooserStyle.setBorderInAllStates(theme.getBorderTheme().getTransparentBorder());
        plusPopupChooserStyle.setGradientAmountInAllStates(0);
        plusPopupChooserStyle.setIconFrameColorInAllStates(ColorStyle.TRANSPARENT);
        plusPopupChooserStyle.setBackgroundColorInAllStates(ColorStyle.TRANSPARENT);
        plusPopupChooserStyle.getNormalState().setIconColor(theme.getColorStyles().getMediumLightTextColor());
        plusPopupChooserStyle.setShowDropdownIcon(false);

        return plusPopupChooserStyle;
    }

    /**
     * Same as Plain except that the normal state sets both text and icon color, not just the icon
     * color.
     */
    private PopupChooserStyle createStepperPopupStyle(WidgetTheme theme) {
        PopupChooserStyle plusPopupChooserStyle = PopupChooserStyle.create(STEPPER_STYLE_NAME, theme);

        plusPopupChooserStyle.setTopMargin(0);
        plusPopupChooserStyle.setLeftMargin(0);
        plusPopupChooserStyle.setRightMargin(0);
        plusPopupChooserStyle.setBottomMargin(0);
        plusPopupChooserStyle.setBorderInAllStates(theme.getBorderTheme().getTransparentBorder());
        plusPopupChooserStyle.setGradientAmountInAllStates(0);
        plusPopupChooserStyle.setIconFrameColorInAllStates(ColorStyle.TRANSPARENT);
        plusPopupChooserStyle.setBackgroundColorInAllStates(ColorStyle.TRANSPARENT);
        plusPopupChooserStyle.getNormalState().setTextAndIconColor(theme.getColorStyles().getMediumLightTextColor());
        plusPopupChooserStyle.setShowDropdownIcon(false);

        return plusPopupChooserStyle;
    }

    /**
     * Takes a border from the theme by the UNDERLINE_BUTTON_SELECTED name and uses it in all
     * states. Only the left and right margins are zeroed; top and bottom keep their defaults.
     */
    private PopupChooserStyle createUnderlinePopupStyle(WidgetTheme theme) {
        PopupChooserStyle underlinePopupChooserStyle = PopupChooserStyle.create(UNDERLINE_STYLE_NAME, theme);

        underlinePopupChooserStyle.setBorderInAllStates(theme.getBorderTheme().getBorderByName(BorderTheme.UNDERLINE_BUTTON_SELECTED));
        underlinePopupChooserStyle.setLeftMargin(0);
        underlinePopupChooserStyle.setRightMargin(0);
        underlinePopupChooserStyle.setGradientAmountInAllStates(0);
        underlinePopupChooserStyle.setIconFrameColorInAllStates(ColorStyle.TRANSPARENT);
        underlinePopupChooserStyle.setBackgroundColorInAllStates(ColorStyle.TRANSPARENT);
        underlinePopupChooserStyle.getNormalState().setIconColor(theme.getColorStyles().getMediumLightTextColor());

        return underlinePopupChooserStyle;
    }

    /**
     * Margins stay at their defaults. The rounded border, panel body background and light text and
     * icon color apply in every state, so the style does not change color on press.
     */
    private PopupChooserStyle createFlatPopupStyle(WidgetTheme theme) {
        PopupChooserStyle flatPopupChooserStyle = PopupChooserStyle.create(FLAT_STYLE_NAME, theme);

        flatPopupChooserStyle.setBorderInAllStates(theme.getBorderTheme().getRoundedBorder());
        flatPopupChooserStyle.setGradientAmountInAllStates(0);
        flatPopupChooserStyle.setIconFrameColorInAllStates(ColorStyle.TRANSPARENT);
        flatPopupChooserStyle.setBackgroundColorInAllStates(theme.getColorStyles().getPanelBodyColor());
        flatPopupChooserStyle.setTextAndIconColorInAllStates(theme.getColorStyles().getLightTextColor());

        return flatPopupChooserStyle;
    }

    /**
     * Only margins change: top 2, left 4, bottom 2. The right margin keeps whatever create set.
     */
    private PopupChooserStyle createRoutingSelectorPopupStyle(WidgetTheme theme) {
        PopupChooserStyle routingSelectorStyle = PopupChooserStyle.create(ROUTING_SELECTOR_STYLE_NAME, theme);

        routingSelectorStyle.setTopMargin(2);
        routingSelectorStyle.setLeftMargin(4);
        routingSelectorStyle.setBottomMargin(2);

        return routingSelectorStyle;
    }

    /**
     * The normal and pressed states get separate view-button borders and backgrounds. The pressed
     * state also switches its icon and text to the theme's on color; the mouseover state keeps the
     * defaults from create.
     */
    private PopupChooserStyle createTimelineEditToolPopupStyle(WidgetTheme theme) {
        ColorStyles colorTheme = theme.getColorStyles();
        BorderTheme borderTheme = theme.getBorderTheme();
        PopupChooserStyle editToolPopupStyle = PopupChooserStyle.create(TIMELINE_EDIT_TOOL_STYLE_NAME, theme);

        editToolPopupStyle.setGradientAmountInAllStates(0.0);
        editToolPopupStyle.setIconNameInAllStates("");
        editToolPopupStyle.setTextStyle(theme.getFontTheme().getTinyFontStyle());
        editToolPopupStyle.getNormalState().setBorder(borderTheme.getViewButtonBorder());
        editToolPopupStyle.getPressedState().setBorder(borderTheme.getPressedViewButtonBorder());
        editToolPopupStyle.getNormalState().setBackgroundColor(colorTheme.getViewButtonBackgroundColor());
        editToolPopupStyle.getPressedState().setBackgroundColor(colorTheme.getPressedViewButtonBackgroundColor());
        editToolPopupStyle.getPressedState().setIconColor(colorTheme.getOnColor());
        editToolPopupStyle.getPressedState().setTextColor(colorTheme.getOnColor());

        // Margins are 1 above and below and 7 on each side, so the horizontal padding is 14 in
        // total against a vertical padding of 2.
        editToolPopupStyle.setTopMargin(1);
        editToolPopupStyle.setBottomMargin(1);
        editToolPopupStyle.setLeftMargin(7);
        editToolPopupStyle.setRightMargin(7);

        return editToolPopupStyle;
    }

    /**
     * The margins match the Routing style (top 2, left 4, bottom 2). The IMAGE_SOURCE icon color
     * is set on the button states here.
     */
    private PopupChooserStyle createDocumentsSelectorPopupStyle(WidgetTheme theme) {
        PopupChooserStyle routingSelectorStyle = PopupChooserStyle.create(DOCUMENTS_STYLE_NAME, theme);

        routingSelectorStyle.setIconColorInAllStates(ColorStyle.IMAGE_SOURCE);

        routingSelectorStyle.setTopMargin(2);
        routingSelectorStyle.setLeftMargin(4);
        routingSelectorStyle.setBottomMargin(2);

        // The button's own states do not reach the dropdown menu, so the menu's selected and
        // unselected item styles are given the same icon color separately.
        routingSelectorStyle.getMenuStyle().getSelectedMenuItemStyle().setIconColor(ColorStyle.IMAGE_SOURCE);
        routingSelectorStyle.getMenuStyle().getUnselectedMenuItemStyle().setIconColor(ColorStyle.IMAGE_SOURCE);

        return routingSelectorStyle;
    }

    /**
     * The same transparent, gradient-free chrome as Borderless, but the margins are left unchanged
     * and the dropdown icon stays shown.
     */
    private PopupChooserStyle createBrowserFilterPopupStyle(WidgetTheme theme) {
        PopupChooserStyle routingSelectorStyle = PopupChooserStyle.create(BROWSER_FILTER, theme);

        routingSelectorStyle.setBorderInAllStates(theme.getBorderTheme().getTransparentBorder());
        routingSelectorStyle.setGradientAmountInAllStates(0);
        routingSelectorStyle.setIconFrameColorInAllStates(ColorStyle.TRANSPARENT);
        routingSelectorStyle.setBackgroundColorInAllStates(ColorStyle.TRANSPARENT);

        routingSelectorStyle.setIconColorInAllStates(ColorStyle.IMAGE_SOURCE);

        // As in the Documents style, the menu item styles need their own icon color setting to
        // match the button.
        routingSelectorStyle.getMenuStyle().getSelectedMenuItemStyle().setIconColor(ColorStyle.IMAGE_SOURCE);
        routingSelectorStyle.getMenuStyle().getUnselectedMenuItemStyle().setIconColor(ColorStyle.IMAGE_SOURCE);

        return routingSelectorStyle;
    }


    /**
     * Zeroes all margins, hides the dropdown icon, uses transparent chrome and a medium-light icon
     * in the normal state, and gives the mouseover state its own lighter icon.
     */
    private PopupChooserStyle createModulationTransferFunctionPopupStyle(WidgetTheme theme) {
        PopupChooserStyle plusPopupChooserStyle = PopupChooserStyle.create(MODULATION_TRANSFER_FUNCTION_STYLE_NAME, theme);

        plusPopupChooserStyle.setGradientAmountInAllStates(0.0);
        plusPopupChooserStyle.setIconNameInAllStates("");

        plusPopupChooserStyle.setTopMargin(0);
        plusPopupChooserStyle.setLeftMargin(0);
        plusPopupChooserStyle.setRightMargin(0);
        plusPopupChooserStyle.setBottomMargin(0);
        plusPopupChooserStyle.setShowDropdownIcon(false);

        plusPopupChooserStyle.setBorderInAllStates(theme.getBorderTheme().getTransparentBorder());
        plusPopupChooserStyle.setGradientAmountInAllStates(0);
        plusPopupChooserStyle.setIconFrameColorInAllStates(ColorStyle.TRANSPARENT);
        plusPopupChooserStyle.setBackgroundColorInAllStates(ColorStyle.TRANSPARENT);
        plusPopupChooserStyle.getNormalState().setIconColor(theme.getColorStyles().getMediumLightTextColor());

        // The clone is taken only after the normal state's border, background and icon color are
        // set above, so mouseover starts from all of them. Only its icon color is then changed to
        // the light text color.
        plusPopupChooserStyle.setMouseoverState(plusPopupChooserStyle.getNormalState().clone());
        plusPopupChooserStyle.getMouseoverState().setIconColor(theme.getColorStyles().getLightTextColor());


        return plusPopupChooserStyle;
    }

    //-------------------------------------------------------------------------
    // -- Public Methods ------------------------------------------------------
    //-------------------------------------------------------------------------
    @Override
    public PopupChooserStyle getStyleAt(int index) {
        // Delegates to PopupChooserStylesBase, which already casts the element to
        // PopupChooserStyle. The override keeps that narrowed return type on this class's public
        // surface.
        return super.getStyleAt(index);
    }

    @Override
    public PopupChooserStyle getStyleWithName(String name) {
        // The cast throws ClassCastException if the found style is some other Style subtype. A
        // null result passes through the cast unchanged.
        return (PopupChooserStyle) super.getStyleWithName(name);
    }

}
