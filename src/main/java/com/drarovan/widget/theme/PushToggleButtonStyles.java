/*
 * Builds the set of named push/toggle button styles for one widget theme and gives typed lookup of
 * them by index or name. create constructs the object, runs initPushToggleButtonStyles to build
 * and register every style in a fixed order, then calls afterConstruction and checks the
 * invariant. Each builder starts from PushToggleButtonStyle.create or from the shared
 * createBorderlessPushToggleButtonStyle helper, then overrides borders, colours, margins, fonts
 * and icons taken from the theme's colour, border and font themes. A style has a selected and an
 * unselected state, each with normal, mouseover and pressed sub-states. Several builders copy one
 * sub-state into another with clone, so the order of setter and clone calls decides what each
 * sub-state ends up with.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IPushToggleButtonStyles;

public class PushToggleButtonStyles extends PushToggleButtonStylesBase implements IPushToggleButtonStyles {

    /**
     * The string values below are the names the styles are created and registered under, so a
     * lookup through getStyleWithName has to pass the string value rather than rely on the
     * identifier, which sometimes reads differently from its text.
     */
    public static final String DEFAULT_STYLE_NAME = "Default";
    public static final String DEFAULT_NARROW_STYLE_NAME = "Default (narrow)";
    public static final String BORDERLESS_STYLE_NAME = "Borderless";
    public static final String BORDERLESS_BACKGROUNDLESS_STYLE_NAME = "Borderless Backgroundless";
    public static final String BORDERLESS_BIG_STYLE_NAME = "Borderless Big";
    public static final String BORDERLESS_BOLD_STYLE_NAME = "Borderless Bold";
    public static final String BORDERLESS_HOVER_STYLE_NAME = "Borderless Hover";
    public static final String BRIGHT_BORDERLESS_HOVER_STYLE_NAME = "Borderless Hover (bright)";
    public static final String SUBTLE_BORDERLESS_HOVER_STYLE_NAME = "Borderless Hover (subtle)";
    public static final String ROUNDED_FLAT_STYLE_NAME = "Rounded flat";

    public static final String MENU_STYLE_NAME = "Menu";
    public static final String VIEW_STYLE_NAME = "View";
    public static final String BIG_VIEW_STYLE_NAME = "Big View";
    public static final String VIEW_EXPAND_UP_STYLE_NAME = "View expand up";

    public static final String UNDERLINE_NAME = "Underline";
    public static final String ACCORDION_TITLE = "Accordion title";
    public static final String RECORD_STYLE_NAME = "Record";
    public static final String SOLO_STYLE_NAME = "Solo";
    /**
     * Registered under the text "Monitoring (borderless)" even though the identifier says SOLO;
     * createBorderlessMonitoringButtonStyle uses it with the solo colour.
     */
    public static final String BORDERLESS_SOLO_STYLE_NAME = "Monitoring (borderless)";
    public static final String TRANSPARENT_RECORD_STYLE_NAME = "Record (transparent)";
    public static final String TRANSPARENT_SOLO_STYLE_NAME = "Solo (transparent)";
    public static final String TRANSPARENT_AUTOMATION_STYLE_NAME = "Automation (transparent)";
    public static final String INSIDE_DISPLAY_STYLE_NAME = "Inside Display";
    public static final String TRANSPORT_DISPLAY_STYLE_NAME = "Transport Display";

    public static final String DISPLAY_STYLE_NAME = "Display";
    public static final String AUTOMATION_OVERRIDE_STYLE_NAME = "Automation override";
    public static final String ROUNDED_FOLD_RIGHT_DOWN_STYLE_NAME = "Rounded fold right/down";
    public static final String ROUNDED_FOLD_RIGHT_UP_STYLE_NAME = "Rounded fold right/up";
    public static final String TREE_EXPAND_DOWN_STYLE_NAME = "Tree expand down";
    public static final String TREE_EXPAND_RIGHT_STYLE_NAME = "Tree expand right";
    /**
     * Names a font style rather than a button style; addFontStyles gives this name to a cloned
     * font and adds it to a FontTheme, and no button style is registered under it.
     */
    public static final String DETAIL_EDITOR_TITLE_FONT_STYLE_NAME = "Detail editor title font";
    public static final String RADIO_BUTTON = "Radio";
    public static final String SIMPLE_SOLID_SQUARE = "Simple Solid Square";
    public static final String BROWSER_CATEGORY_STYLE_NAME = "Browser Category";
    public static final String TAG_PILL_STYLE_NAME = "Tag Pill";
    public static final String BRIGHTER_TAG_PILL_STYLE_NAME = "Brighter Tag Pill";

    public static final String BUBBLE_POPUP_TOGGLE_STYLE_NAME = "Bubble Popup Toggle";
    public static final String FOLDER_STYLE_NAME = "Folder Toggle";
    public static final String INVERTED_FOLDER_STYLE_NAME = "Folder Toggle (Inverted)";
    public static final String FAVORITES_STYLE_NAME = "Favorites";
    public static final String TRANSPORT_TOOLBAR_ACTION_MENU_BUTTON = "Toolbar Action Menu";
    public static final String MODULE_PATH_STYLE_NAME = "Module Path";
    public static final String SUBDEVICE_EDIT_TOGGLE_STYLE_NAME = "Auxiliary Device Toggle";
    public static final String DETAIL_EDITOR_CLIP_BUTTON_STYLE_NAME = "Detail Editor Clip Button";
    public static final String TIMELINE_TOOLBAR_BUTTON_STYLE_NAME = "Timeline Toolbar Button";
    public static final String MODULE_PALETTE_TAB = "Module Palette Tab";
    public static final String SEND_TOGGLE = "Send Toggle";
    public static final String AUDIO_INTERFACE_HARDWARE_BUTTON_STYLE_NAME = "Audio Interface Hardware Button";
    public static final String AUDIO_INTERFACE_HARDWARE_TOGGLE_BUTTON_STYLE_NAME
            = "Audio Interface Hardware Toggle Button";
    public static final String AUDIO_INTERFACE_HARDWARE_RED_TOGGLE_BUTTON_STYLE_NAME
            = "Audio Interface Hardware Toggle Button (Red)";

    /**
     * Sole public way in: constructs the object, builds and registers all styles from the given
     * theme, then runs afterConstruction. The invariant check runs after both steps so it sees the
     * fully populated set; as a Java assert it only runs when assertions are enabled.
     */
    public static PushToggleButtonStyles create(WidgetTheme theme) {
        final PushToggleButtonStyles object = new PushToggleButtonStyles();
        object.initPushToggleButtonStyles(theme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Leaves the object empty; create runs the init steps, and a subclass calling this constructor
     * has to run initPushToggleButtonStyles itself before the styles exist.
     */
    protected PushToggleButtonStyles() {
    }

    /**
     * Final so subclasses cannot change the build order. super.initStyles and
     * initPushToggleButtonStylesProperties run first, before any addStyle call, so the base is set
     * up to receive styles. Each following line builds one style from the theme and registers it;
     * the call order is the registration order, and so the order an index passed to getStyleAt
     * refers to. Every builder reads colours, borders and fonts from the same theme, so that
     * theme's colour, border and font themes must already be filled in.
     */
    protected final void initPushToggleButtonStyles(WidgetTheme theme) {
        super.initStyles();
        initPushToggleButtonStylesProperties();
        addStyle(PushToggleButtonStyle.create(DEFAULT_STYLE_NAME, theme));
        addStyle(createMenuToggleButtonStyle(theme));
        addStyle(createNarrowToggleButtonStyle(theme));
        addStyle(createViewPushToggleButtonStyle(theme, VIEW_STYLE_NAME));
        addStyle(createBigViewPushToggleButtonStyle(theme, BIG_VIEW_STYLE_NAME));
        addStyle(createViewExpandUpButtonStyle(theme));
        addStyle(createBorderlessPushToggleButtonStyle(theme));
        addStyle(createBorderlessHoverPushToggleButtonStyle(theme));
        addStyle(createBrightBorderlessHoverPushToggleButtonStyle(theme));
        addStyle(createSubtleBorderlessHoverPushToggleButtonStyle(theme));
        addStyle(createBorderlessBackgroundlessPushToggleButtonStyle(theme));
        addStyle(createBorderlessBoldPushToggleButtonStyle(theme));
        addStyle(createBorderlessBigPushToggleButtonStyle(theme));
        addStyle(createUnderlineStyle(theme));
        addStyle(createRoundedFlatPushToggleButtonStyle(theme));
        addStyle(createRecordButtonStyle(theme));
        addStyle(createMonitoringButtonStyle(theme));
        addStyle(createBorderlessMonitoringButtonStyle(theme));
        // Colours looked up by name in the theme's colour styles.
        addStyle(createColoredTransparentStyle(theme, TRANSPARENT_RECORD_STYLE_NAME,
            theme.getColorStyles().getStyleWithName(ColorStyles.RECORD_COLOR)));
        addStyle(createColoredTransparentStyle(theme, TRANSPARENT_SOLO_STYLE_NAME,
            theme.getColorStyles().getStyleWithName(ColorStyles.SOLO_COLOR)));
        addStyle(createColoredTransparentStyle(theme, TRANSPARENT_AUTOMATION_STYLE_NAME,
            theme.getColorStyles().getStyleWithName(ColorStyles.AUTOMATION)));
        addStyle(createInsideDisplayButtonStyle(theme));
        addStyle(createTransportDisplayButtonStyle(theme));
        addStyle(createDisplayButtonStyle(theme));
        addStyle(createAutomationOverrideButtonStyle(theme));
        addStyle(createRoundedFoldRightDownButtonStyle(theme));
        addStyle(createRoundedFoldRightUpButtonStyle(theme));
        // The same builder runs twice: true yields the style named "Tree expand down", false the
        // one named "Tree expand right", each with its own icon set.
        addStyle(createTreeExpandButtonStyle(theme, true));
        addStyle(createTreeExpandButtonStyle(theme, false));
        addStyle(createAccordionTitleStyle(theme));
        addStyle(createRadioButtonStyle(theme));
        addStyle(createFavoritesButtonStyle(theme));
        addStyle(createSimpleSolidSquareStyle(theme));
        addStyle(createTagPillStyle(theme));
        addStyle(createBrighterTagPillStyle(theme));
        addStyle(createBrowserCategoryStyle(theme));
        addStyle(createBubblePopupToggleButtonStyle(theme));
        addStyle(createFolderButtonStyle(theme));
        addStyle(createInvertedFolderButtonStyle(theme));
        addStyle(createToolbarActionMenuToggleButtonStyle(theme));
        addStyle(createModulePathButtonStyle(theme));
        addStyle(createSubdeviceEditToggleButtonStyle(theme));
        addStyle(createCreateDetailEditorClipButtonStyle(theme));
        addStyle(createTimelineToolbarButtonStyle(theme));
        addStyle(createModulePaletteTabButtonStyle(theme));
        addStyle(createSendToggleButtonStyle(theme));
        addStyle(createAudioInterfaceHardwareButtonStyle(theme));
        addStyle(createAudioInterfaceHardwareToggleButtonStyle(theme));
        addStyle(createAudioInterfaceHardwareRedToggleButtonStyle(theme));
    }

    /**
     * Selection is shown by the icon: the selected state uses the "on" radio icon and the
     * unselected state the "off" one in all their sub-states. The border is cleared and the
     * background made transparent in every sub-state, and the icon takes the light text colour
     * whether or not the button is selected.
     */
    private PushToggleButtonStyle createRadioButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = PushToggleButtonStyle.create(RADIO_BUTTON, theme);
        style.getSelectedState().setIconNameInAllStates("radio_menu_item_on.svg");
        style.getUnselectedState().setIconNameInAllStates("radio_menu_item_off.svg");
        style.setBorderInAllStates(null);
        style.setBackgroundColorInAllStates(theme.getColorStyles().getTransparentColor());
        style.setIconColorInAllStates(theme.getColorStyles().getLightTextColor());
        return style;
    }

    /**
     * Same pattern as the radio style: the icon file alone separates selected from unselected,
     * with no border, a transparent background and the image-source colour on icons in every
     * sub-state.
     */
    private PushToggleButtonStyle createFavoritesButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = PushToggleButtonStyle.create(FAVORITES_STYLE_NAME, theme);
        style.getSelectedState().setIconNameInAllStates("favorite_on.svg");
        style.getUnselectedState().setIconNameInAllStates("favorite_off.svg");
        style.setBorderInAllStates(null);
        ColorStyles colorStyles = theme.getColorStyles();
        style.setBackgroundColorInAllStates(colorStyles.getTransparentColor());
        style.setIconColorInAllStates(colorStyles.getImageSourceColor());
        return style;
    }

    /**
     * A flat bar: no border, gradient 0.0 for a solid fill, and a preferred height of 5 in every
     * sub-state. Only the background colour changes with selection, from the panel body colour
     * when unselected to the on colour when selected.
     */
    private PushToggleButtonStyle createSimpleSolidSquareStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = PushToggleButtonStyle.create(SIMPLE_SOLID_SQUARE, theme);
        ColorStyles colorStyles = theme.getColorStyles();
        style.setBorderInAllStates(null);
        style.setGradientAmountInAllStates(0.0);
        style.setPreferredHeightInAllStates(5);
        style.getUnselectedState().setBackgroundColorInAllStates(colorStyles.getPanelBodyColor());
        style.getSelectedState().setBackgroundColorInAllStates(colorStyles.getOnColor());
        return style;
    }

    /**
     * Starts from the borderless helper with the theme's PILL border and left and right margins of
     * 5. Setting the unselected background in all sub-states replaces the helper's transparent
     * normal and highlighted mouseover backgrounds, so hovering no longer changes the background.
     * Selected sub-states get the hitech on colour with dark icon and text, and every sub-state
     * gets a preferred height of 27.
     */
    private PushToggleButtonStyle createBrowserCategoryStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            BROWSER_CATEGORY_STYLE_NAME,
            theme.getBorderTheme().getBorderByName(BorderTheme.PILL), 5, 5, theme);

        ColorStyles colorStyles = theme.getColorStyles();
        style.setGradientAmountInAllStates(0.0);

        style.getUnselectedState().setBackgroundColorInAllStates(colorStyles.getLightHoleColor());
        style.getSelectedState().setBackgroundColorInAllStates(colorStyles.getHitechOnColor());
        style.getSelectedState().setIconColorInAllStates(colorStyles.getDarkTextColor());
        style.getSelectedState().setTextColorInAllStates(colorStyles.getDarkTextColor());
        style.setPreferredHeightInAllStates(27);

        return style;
    }

    /**
     * A pill with the ROUNDED border and margins of 3 on each side. Gradient is first set to 0.0
     * everywhere; the selected state's 0.13 comes later and so applies only to selected
     * sub-states. Order matters for hover: all unselected sub-states are set to light text, the
     * mouseover sub-state is then cloned from normal while it still holds that light colour, and
     * only afterwards is normal switched to the subtle light colour. The net effect is subtle text
     * at rest, light text on hover, and the hitech on background once selected.
     */
    private PushToggleButtonStyle createTagPillStyle(WidgetTheme theme) {
        BorderStyle border = theme.getBorderTheme().getBorderByName(BorderTheme.ROUNDED);
        int leftMargin = 3;
        int rightMargin = 3;
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            TAG_PILL_STYLE_NAME,
            border, leftMargin, rightMargin, theme);

        ColorStyles colorStyles = theme.getColorStyles();
        style.setGradientAmountInAllStates(0.0);

        style.getUnselectedState().setBackgroundColorInAllStates(colorStyles.getTransparentColor());
        style.getUnselectedState().setTextAndIconColorInAllStates(colorStyles.getLightTextColor());
        style.getUnselectedState().setMouseoverState(style.getUnselectedState().getNormalState().clone());
        style.getUnselectedState().getNormalState().setTextAndIconColor(colorStyles.getSubtleLightTextColor());

        style.getSelectedState().setBackgroundColorInAllStates(colorStyles.getHitechOnColor());
        style.getSelectedState().setIconColorInAllStates(colorStyles.getLightTextColor());
        style.getSelectedState().setTextColorInAllStates(colorStyles.getLightTextColor());
        style.getSelectedState().setGradientAmountInAllStates(0.13);

        style.setPreferredHeightInAllStates(17);
        style.setIconFrameColorInAllStates(colorStyles.getTransparentColor());

        return style;
    }

    /**
     * Identical steps to the tag pill above, except that the resting unselected text and icon use
     * the medium light colour instead of the subtle light one; hover still clones the light colour
     * before normal is changed.
     */
    private PushToggleButtonStyle createBrighterTagPillStyle(WidgetTheme theme) {
        BorderStyle border = theme.getBorderTheme().getBorderByName(BorderTheme.ROUNDED);
        int leftMargin = 3;
        int rightMargin = 3;
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            BRIGHTER_TAG_PILL_STYLE_NAME,
            border, leftMargin, rightMargin, theme);

        ColorStyles colorStyles = theme.getColorStyles();
        style.setGradientAmountInAllStates(0.0);

        style.getUnselectedState().setBackgroundColorInAllStates(colorStyles.getTransparentColor());
        style.getUnselectedState().setTextAndIconColorInAllStates(colorStyles.getLightTextColor());
        style.getUnselectedState().setMouseoverState(style.getUnselectedState().getNormalState().clone());
        style.getUnselectedState().getNormalState().setTextAndIconColor(colorStyles.getMediumLightTextColor());

        style.getSelectedState().setBackgroundColorInAllStates(colorStyles.getHitechOnColor());
        style.getSelectedState().setIconColorInAllStates(colorStyles.getLightTextColor());
        style.getSelectedState().setTextColorInAllStates(colorStyles.getLightTextColor());
        style.getSelectedState().setGradientAmountInAllStates(0.13);

        style.setPreferredHeightInAllStates(17);
        style.setIconFrameColorInAllStates(colorStyles.getTransparentColor());

        return style;
    }

    /**
     * Narrows the return type; the call compiles without a cast, so the inherited method already
     * returns PushToggleButtonStyle.
     */
    @Override
    public PushToggleButtonStyle getStyleAt(int index) {
        return super.getStyleAt(index);
    }

    /**
     * The inherited lookup returns a wider type, so this cast throws ClassCastException if a style
     * stored under that name is not a PushToggleButtonStyle.
     */
    @Override
    public PushToggleButtonStyle getStyleWithName(String name) {
        return (PushToggleButtonStyle) super.getStyleWithName(name);
    }

    /**
     * Uses the borderless helper with the rounded border and zero margins, then sets a transparent
     * background in every sub-state. That overrides the helper's mouseover and selected highlight
     * backgrounds, so selection and hover show only through the colours the helper set on text and
     * icons, apart from the icon colour, which is fixed to the menu text colour in all sub-states.
     */
    private PushToggleButtonStyle createMenuToggleButtonStyle(WidgetTheme theme) {
        BorderStyle border = theme.getBorderTheme().getRoundedBorder();
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            MENU_STYLE_NAME,
            border, 0, 0, theme);

        style.setIconColorInAllStates(theme.getColorStyles().getMenuTextColor());
        style.setBackgroundColorInAllStates(theme.getColorStyles().getTransparentColor());

        return style;
    }

    /**
     * Static, so callers can build it from a theme without an instance; it does not go through the
     * borderless helper. The icon is the same in every sub-state and the border is removed. The
     * unselected normal sub-state gets a transparent background, mouseover is cloned from it and
     * then given the selected-borderless background, so the background appears only on hover.
     * Selected sub-states all use that same background with an on-colour icon. Left and right
     * margins are 0 in both states. The unselected pressed sub-state keeps what create gave it,
     * apart from the icon name and the cleared border.
     */
    public static PushToggleButtonStyle createBorderlessRolloverIconStyle(
        String styleName, String iconName, WidgetTheme theme) {

        ColorStyles colorStyles = theme.getColorStyles();

        PushToggleButtonStyle style = PushToggleButtonStyle.create(styleName, theme);

        style.setIconNameInAllStates(iconName);
        style.setBorderInAllStates(null);

        style.getUnselectedState().getNormalState().setBackgroundColor(
            colorStyles.getTransparentColor());

        style.getUnselectedState().setLeftMargin(0);
        style.getUnselectedState().setRightMargin(0);
        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());
        style.getUnselectedState().getMouseoverState().setBackgroundColor(
            colorStyles.getSelectedBorderlessButtonBackgroundColor());
        style.getSelectedState().setBackgroundColorInAllStates(
            colorStyles.getSelectedBorderlessButtonBackgroundColor());
        style.getSelectedState().setIconColorInAllStates(colorStyles.getOnColor());

        style.getSelectedState().setLeftMargin(0);
        style.getSelectedState().setRightMargin(0);

        return style;
    }

    /**
     * Selection is drawn through three named borders: plain for unselected rest and hover, pressed
     * while pressing, and selected for every selected sub-state. The background is first made
     * transparent in all sub-states with the ColorStyle.TRANSPARENT constant, not the theme's
     * transparent colour. The mouseover sub-state is then cloned again from normal, replacing the
     * one the helper built with a highlight background. The pressed sub-state is cloned from
     * mouseover, so it starts with the light hover text, and then takes the pressed border and the
     * on colour.
     */
    private PushToggleButtonStyle createUnderlineStyle(WidgetTheme theme) {
        BorderTheme borderTheme = theme.getBorderTheme();

        BorderStyle normalBorder = borderTheme.getBorderByName(BorderTheme.UNDERLINE_BUTTON);
        BorderStyle pressedBorder = borderTheme.getBorderByName(BorderTheme.UNDERLINE_BUTTON_PRESSED);
        BorderStyle selectedBorder = borderTheme.getBorderByName(BorderTheme.UNDERLINE_BUTTON_SELECTED);

        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            UNDERLINE_NAME,
            normalBorder, 0, 0, theme);

        style.setBackgroundColorInAllStates(ColorStyle.TRANSPARENT);
        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        ColorStyles colorStyles = theme.getColorStyles();

        style.getUnselectedState().getMouseoverState().setTextAndIconColor(
            colorStyles.getLightTextColor());

        style.getUnselectedState().setPressedState(
            style.getUnselectedState().getMouseoverState().clone());
        style.getUnselectedState().getPressedState().setBorder(pressedBorder);
        style.getUnselectedState().getPressedState().setTextAndIconColor(
            colorStyles.getOnColor());

        style.getSelectedState().setBorderInAllStates(selectedBorder);

        // Runs last, after mouseover and pressed were cloned, so only the resting unselected
        // sub-state takes the medium light colour while hover keeps the light one.
        style.getUnselectedState().getNormalState().setTextAndIconColor(
            colorStyles.getMediumLightTextColor());

        return style;
    }

    /**
     * Plain borderless style: the helper with the rounded border and zero margins and no further
     * overrides.
     */
    private PushToggleButtonStyle createBorderlessPushToggleButtonStyle(WidgetTheme theme) {
        BorderStyle border = theme.getBorderTheme().getRoundedBorder();
        return createBorderlessPushToggleButtonStyle(
            BORDERLESS_STYLE_NAME,
            border, 0, 0, theme);
    }

    /**
     * Unselected text and icon are set to the light colour in all sub-states before mouseover is
     * cloned from normal, so hover keeps the light colour while the later change gives the resting
     * state medium light text. Transparent background and icon frame in all sub-states remove the
     * helper's hover and selected backgrounds, leaving only colour changes to show state.
     */
    private PushToggleButtonStyle createBorderlessHoverPushToggleButtonStyle(WidgetTheme theme) {
        BorderStyle border = theme.getBorderTheme().getRoundedBorder();
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            BORDERLESS_HOVER_STYLE_NAME, border, 0, 0, theme);

        ColorStyles colorStyles = theme.getColorStyles();

        style.getUnselectedState().setTextAndIconColorInAllStates(
            colorStyles.getLightTextColor());
        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().getNormalState().setTextAndIconColor(
            colorStyles.getMediumLightTextColor());
        style.setBackgroundColorInAllStates(colorStyles.getTransparentColor());
        style.setIconFrameColorInAllStates(colorStyles.getTransparentColor());

        return style;
    }

    /**
     * Builds the style through the same order of steps: light text copied into mouseover by the
     * clone, medium light for the resting unselected sub-state, then transparent background and
     * icon frame everywhere.
     */
    private PushToggleButtonStyle createBrightBorderlessHoverPushToggleButtonStyle(WidgetTheme theme) {
        BorderStyle border = theme.getBorderTheme().getRoundedBorder();
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            BRIGHT_BORDERLESS_HOVER_STYLE_NAME, border, 0, 0, theme);

        ColorStyles colorStyles = theme.getColorStyles();

        style.getUnselectedState().setTextAndIconColorInAllStates(
            colorStyles.getLightTextColor());
        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().getNormalState().setTextAndIconColor(
            colorStyles.getMediumLightTextColor());
        style.setBackgroundColorInAllStates(colorStyles.getTransparentColor());
        style.setIconFrameColorInAllStates(colorStyles.getTransparentColor());

        return style;
    }

    /**
     * Follows the hover pattern, but the resting unselected sub-state gets the subtler light text
     * colour while hover keeps the light colour cloned before the change.
     */
    private PushToggleButtonStyle createSubtleBorderlessHoverPushToggleButtonStyle(WidgetTheme theme) {
        BorderStyle border = theme.getBorderTheme().getRoundedBorder();
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            SUBTLE_BORDERLESS_HOVER_STYLE_NAME, border, 0, 0, theme);

        ColorStyles colorStyles = theme.getColorStyles();

        style.getUnselectedState().setTextAndIconColorInAllStates(
            colorStyles.getLightTextColor());
        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().getNormalState().setTextAndIconColor(
            colorStyles.getSubtlerLightTextColor());
        style.setBackgroundColorInAllStates(colorStyles.getTransparentColor());
        style.setIconFrameColorInAllStates(colorStyles.getTransparentColor());

        return style;
    }

    /**
     * The helper's borderless style with a transparent background in every sub-state, so hover and
     * selection show only through the helper's text and icon colours.
     */
    private PushToggleButtonStyle createBorderlessBackgroundlessPushToggleButtonStyle(WidgetTheme theme) {
        BorderStyle border = theme.getBorderTheme().getRoundedBorder();
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            BORDERLESS_BACKGROUNDLESS_STYLE_NAME, border, 0, 0, theme);
        style.setBackgroundColorInAllStates(theme.getColorStyles().getTransparentColor());
        return style;
    }

    /**
     * Bold font in both selection states and transparent backgrounds everywhere. The mouseover
     * sub-state is cloned again after the background change, then normal gets medium light text
     * and mouseover light text. Every sub-state gets a preferred height of 37.
     */
    private PushToggleButtonStyle createBorderlessBigPushToggleButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            BORDERLESS_BIG_STYLE_NAME,
            theme.getBorderTheme().getRoundedBorder(), 0, 0, theme);

        ColorStyles colorStyles = theme.getColorStyles();

        style.getSelectedState().setTextStyle(theme.getFontTheme().getFontByName(FontTheme.BOLD));
        style.getSelectedState().setBackgroundColorInAllStates(colorStyles.getTransparentColor());

        style.getUnselectedState().setTextStyle(theme.getFontTheme().getFontByName(FontTheme.BOLD));
        style.getUnselectedState().setBackgroundColorInAllStates(colorStyles.getTransparentColor());

        style.getUnselectedState().setMouseoverState(style.getUnselectedState().getNormalState().clone());
        style.getUnselectedState().getNormalState().setTextAndIconColor(colorStyles.getMediumLightTextColor());
        style.getUnselectedState().getMouseoverState().setTextAndIconColor(colorStyles.getLightTextColor());

        style.setPreferredHeightInAllStates(37);
        return style;
    }

    /**
     * Steps match the big style above, with left and right margins of 5 passed to the helper and
     * no preferred height set.
     */
    private PushToggleButtonStyle createBorderlessBoldPushToggleButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            BORDERLESS_BOLD_STYLE_NAME,
            theme.getBorderTheme().getRoundedBorder(), 5, 5, theme);

        ColorStyles colorStyles = theme.getColorStyles();

        style.getSelectedState().setTextStyle(theme.getFontTheme().getFontByName(FontTheme.BOLD));
        style.getSelectedState().setBackgroundColorInAllStates(colorStyles.getTransparentColor());

        style.getUnselectedState().setTextStyle(theme.getFontTheme().getFontByName(FontTheme.BOLD));
        style.getUnselectedState().setBackgroundColorInAllStates(colorStyles.getTransparentColor());

        style.getUnselectedState().setMouseoverState(style.getUnselectedState().getNormalState().clone());
        style.getUnselectedState().getNormalState().setTextAndIconColor(colorStyles.getMediumLightTextColor());
        style.getUnselectedState().getMouseoverState().setTextAndIconColor(colorStyles.getLightTextColor());

        return style;
    }

    /**
     * Selected sub-states colour both icon and text with the hitech on colour. Unselected icons
     * are light in all sub-states before mouseover is cloned, and only the resting normal
     * sub-state is then dimmed to the subtle light colour. Transparent background and icon frame
     * everywhere drop the helper's highlight backgrounds.
     */
    private PushToggleButtonStyle createBubblePopupToggleButtonStyle(WidgetTheme theme) {

        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            BUBBLE_POPUP_TOGGLE_STYLE_NAME,
            theme.getBorderTheme().getRoundedBorder(), 0, 0, theme);

        ColorStyles colorStyles = theme.getColorStyles();

        ColorStyle color = theme.getColorStyles().getHitechOnColor();
        style.getSelectedState().setIconColorInAllStates(color);
        style.getSelectedState().setTextColorInAllStates(color);

        style.getUnselectedState().setIconColorInAllStates(colorStyles.getLightTextColor());
        style.getUnselectedState().setMouseoverState(style.getUnselectedState().getNormalState().clone());
        style.getUnselectedState().getNormalState().setIconColor(colorStyles.getSubtleLightTextColor());
        style.setBackgroundColorInAllStates(colorStyles.getTransparentColor());
        style.setIconFrameColorInAllStates(colorStyles.getTransparentColor());
        return style;
    }

    /**
     * A light icon on a transparent background in every sub-state; the selection state picks the
     * icon file, the closed group icon when unselected and the open one when selected.
     */
    private PushToggleButtonStyle createFolderButtonStyle(WidgetTheme theme) {

        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            FOLDER_STYLE_NAME,
            theme.getBorderTheme().getRoundedBorder(), 0, 0, theme);

        ColorStyle color = theme.getColorStyles().getLightTextColor();
        ColorStyle transparent = theme.getColorStyles().getTransparentColor();

        style.setIconColorInAllStates(color);
        style.setBackgroundColorInAllStates(transparent);

        style.getUnselectedState().setIconNameInAllStates("group_track.svg");
        style.getSelectedState().setIconNameInAllStates("group_track_open.svg");
        return style;
    }

    /**
     * Same icon swap as the folder style, with text and icon in the dark text colour instead of
     * the light one in every sub-state.
     */
    private PushToggleButtonStyle createInvertedFolderButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            INVERTED_FOLDER_STYLE_NAME,
            theme.getBorderTheme().getRoundedBorder(), 0, 0, theme);

        ColorStyles colorStyles = theme.getColorStyles();
        ColorStyle color = colorStyles.getDarkTextColor();
        ColorStyle transparent = colorStyles.getTransparentColor();

        style.setBackgroundColorInAllStates(transparent);
        style.setTextColorInAllStates(color);
        style.setIconColorInAllStates(color);

        style.getUnselectedState().setIconNameInAllStates("group_track.svg");
        style.getSelectedState().setIconNameInAllStates("group_track_open.svg");
        return style;
    }

    /**
     * The helper's borderless style built with the STROKELESS_BUTTON border and left and right
     * margins of 5, with nothing overridden afterwards.
     */
    private PushToggleButtonStyle createRoundedFlatPushToggleButtonStyle(WidgetTheme theme) {
        return createBorderlessPushToggleButtonStyle(
            ROUNDED_FLAT_STYLE_NAME,
            theme.getBorderTheme().getBorderByName(BorderTheme.STROKELESS_BUTTON),
            5, 5, theme);
    }

    /**
     * Shared base for most styles here; callers usually override parts of it. Both selection
     * states get the same left and right margins. The unselected mouseover sub-state is cloned
     * from normal after border and transparent background are set but before normal's text is
     * changed, so hover keeps the border, takes the selected-borderless background with gradient
     * 0.0, and keeps the text colour create gave it while normal switches to medium light.
     * Unselected pressed gets the border and the pressed background. The selected normal sub-state
     * gets the border, selected-borderless background, gradient 0.0 and on-colour text and icon,
     * and selected pressed is cloned from it and given the pressed background. The selected
     * mouseover sub-state is not touched and keeps what create gave it.
     */
    public PushToggleButtonStyle createBorderlessPushToggleButtonStyle(
        String styleName, BorderStyle border, int leftMargin, int rightMargin, WidgetTheme theme) {

        ColorStyles colorTheme = theme.getColorStyles();

        PushToggleButtonStyle style = PushToggleButtonStyle.create(styleName, theme);

        style.getUnselectedState().setLeftMargin(leftMargin);
        style.getUnselectedState().setRightMargin(rightMargin);
        style.getSelectedState().setLeftMargin(leftMargin);
        style.getSelectedState().setRightMargin(rightMargin);

        style.getUnselectedState().getNormalState().setBorder(border);
        style.getUnselectedState().getNormalState().setBackgroundColor(
            colorTheme.getTransparentColor());

        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().getNormalState().setTextAndIconColor(
            colorTheme.getMediumLightTextColor());
        style.getUnselectedState().getMouseoverState().setBackgroundColor(
            colorTheme.getSelectedBorderlessButtonBackgroundColor());
        style.getUnselectedState().getMouseoverState().setGradientAmount(0.0);

        style.getUnselectedState().getPressedState().setBorder(border);
        style.getUnselectedState().getPressedState().setBackgroundColor(
            colorTheme.getPressedBorderlessButtonBackgroundColor());

        style.getSelectedState().getNormalState().setBorder(border);
        style.getSelectedState().getNormalState().setBackgroundColor(
            colorTheme.getSelectedBorderlessButtonBackgroundColor());
        style.getSelectedState().getNormalState().setGradientAmount(0.0);
        style.getSelectedState().getNormalState().setTextAndIconColor(
            colorTheme.getOnColor());
        style.getSelectedState().setPressedState(
            style.getSelectedState().getNormalState().clone());
        style.getSelectedState().getPressedState().setBackgroundColor(
            colorTheme.getPressedBorderlessButtonBackgroundColor());

        return style;
    }

    /**
     * The default style except for left and right margins of 1 in both selection states.
     */
    private PushToggleButtonStyle createNarrowToggleButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = PushToggleButtonStyle.create(DEFAULT_NARROW_STYLE_NAME, theme);

        style.getUnselectedState().setLeftMargin(1);
        style.getUnselectedState().setRightMargin(1);
        style.getSelectedState().setLeftMargin(1);
        style.getSelectedState().setRightMargin(1);

        return style;
    }

    /**
     * Border and background encode selection: unselected uses the view button border and
     * background, selected the pressed view border and background in all sub-states. Selected text
     * is the on colour at rest and the pressed-on colour while pressed. Mouseover is cloned from
     * unselected normal after the background is set, then normal gets medium light and mouseover
     * light text. The unselected pressed background matches the selected one. The call ends with
     * gradient 0.0 everywhere, four margin values of 3 and a preferred height of 17.
     */
    private PushToggleButtonStyle createViewPushToggleButtonStyle(WidgetTheme theme, String name) {
        ColorStyles colorTheme = theme.getColorStyles();
        BorderTheme borderTheme = theme.getBorderTheme();

        PushToggleButtonStyle style = PushToggleButtonStyle.create(name, theme);

        style.getUnselectedState().setBorderInAllStates(borderTheme.getViewButtonBorder());
        style.getSelectedState().setBorderInAllStates(borderTheme.getPressedViewButtonBorder());

        style.getUnselectedState().setBackgroundColorInAllStates(
            colorTheme.getViewButtonBackgroundColor());
        style.getSelectedState().setBackgroundColorInAllStates(
            colorTheme.getPressedViewButtonBackgroundColor());

        style.getSelectedState().getNormalState().setTextAndIconColor(colorTheme.getOnColor());
        style.getSelectedState().getPressedState().setTextAndIconColor(
            colorTheme.getPressedOnColor());

        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().getNormalState().setTextAndIconColor(
            colorTheme.getMediumLightTextColor());
        style.getUnselectedState().getMouseoverState().setTextAndIconColor(
            colorTheme.getLightTextColor());
        style.getUnselectedState().getPressedState().setBackgroundColor(
            colorTheme.getPressedViewButtonBackgroundColor());

        style.setGradientAmountInAllStates(0.0);
        style.setMargins(3, 3, 3, 3);
        style.setPreferredHeightInAllStates(17);
        return style;
    }

    /**
     * Repeats the view style's steps, but with margin values 7, 7, 1 and 1 and no preferred
     * height.
     */
    private PushToggleButtonStyle createBigViewPushToggleButtonStyle(WidgetTheme theme, String name) {
        ColorStyles colorTheme = theme.getColorStyles();
        BorderTheme borderTheme = theme.getBorderTheme();

        PushToggleButtonStyle style = PushToggleButtonStyle.create(name, theme);

        style.getUnselectedState().setBorderInAllStates(borderTheme.getViewButtonBorder());
        style.getSelectedState().setBorderInAllStates(borderTheme.getPressedViewButtonBorder());

        style.getUnselectedState().setBackgroundColorInAllStates(
            colorTheme.getViewButtonBackgroundColor());
        style.getSelectedState().setBackgroundColorInAllStates(
            colorTheme.getPressedViewButtonBackgroundColor());

        style.getSelectedState().getNormalState().setTextAndIconColor(colorTheme.getOnColor());
        style.getSelectedState().getPressedState().setTextAndIconColor(
            colorTheme.getPressedOnColor());

        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().getNormalState().setTextAndIconColor(
            colorTheme.getMediumLightTextColor());
        style.getUnselectedState().getMouseoverState().setTextAndIconColor(
            colorTheme.getLightTextColor());
        style.getUnselectedState().getPressedState().setBackgroundColor(
            colorTheme.getPressedViewButtonBackgroundColor());

        style.setGradientAmountInAllStates(0.0);
        style.setMargins(7, 7, 1, 1);
        return style;
    }

    /**
     * Tiny font in every sub-state. Only the selected state is restyled: menu background,
     * on-colour icon and text, pressed button border and gradient 0.0, so the unselected state
     * looks like the default style. Margin values 0, 0, 1 and 1 apply to all sub-states.
     */
    private PushToggleButtonStyle createToolbarActionMenuToggleButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = PushToggleButtonStyle.create(
            TRANSPORT_TOOLBAR_ACTION_MENU_BUTTON,
            theme);

        style.setTextStyleInAllStates(theme.getFontTheme().getTinyFontStyle());

        ColorStyles colorStyles = theme.getColorStyles();

        style.getSelectedState().setBackgroundColorInAllStates(colorStyles.getMenuBackgroundColor());

        style.getSelectedState().setIconColorInAllStates(colorStyles.getOnColor());
        style.getSelectedState().setTextColorInAllStates(colorStyles.getOnColor());
        style.getSelectedState().setBorderInAllStates(
            theme.getBorderTheme().getPressedButtonBorder());

        style.getSelectedState().setGradientAmountInAllStates(0.0);

        style.setMargins(0, 0, 1, 1);

        return style;
    }

    /**
     * Built on the view style and then partly undone. Both normal sub-states get the up arrow icon
     * and left and right margins of 1. Setting the view border and view background in all
     * sub-states replaces the pressed view border and background the view builder gave the
     * selected state. Both pressed sub-states are then cloned from their normal sub-state, so
     * pressing shows the arrow and the normal colours. Margin values 4, 4, 3 and 3 and a height of
     * 17 follow.
     */
    private PushToggleButtonStyle createViewExpandUpButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style =
            createViewPushToggleButtonStyle(theme, VIEW_EXPAND_UP_STYLE_NAME);

        String foldUpArrow = "popup_arrow_up.svg";

        style.getUnselectedState().getNormalState().setIconName(foldUpArrow);
        style.getUnselectedState().setLeftMargin(1);
        style.getUnselectedState().setRightMargin(1);
        style.getSelectedState().getNormalState().setIconName(foldUpArrow);
        style.getSelectedState().setLeftMargin(1);
        style.getSelectedState().setRightMargin(1);

        BorderTheme borderTheme = theme.getBorderTheme();
        ColorStyles colorTheme = theme.getColorStyles();

        style.setBorderInAllStates(borderTheme.getViewButtonBorder());
        style.setBackgroundColorInAllStates(colorTheme.getViewButtonBackgroundColor());
        style.getUnselectedState().setPressedState(style.getUnselectedState().getNormalState().clone());
        style.getSelectedState().setPressedState(style.getSelectedState().getNormalState().clone());
        style.setMargins(4, 4, 3, 3);
        style.setPreferredHeightInAllStates(17);
        return style;
    }

    /**
     * Four colours are looked up by name from the colour styles, and a solid border named
     * "Abstract" is built from the stroke colour and used in every sub-state. Unselected hover is
     * cloned from pressed and then given the resting background, so it shares the pressed
     * sub-state's other attributes but not its background. Light icon and text apply to all
     * unselected sub-states, lighter ones to all selected sub-states, and only the selected state
     * uses the bold font. The selected mouseover sub-state is not set here.
     */
    private PushToggleButtonStyle createAccordionTitleStyle(WidgetTheme theme) {
        ColorStyles colorTheme = theme.getColorStyles();

        PushToggleButtonStyle style = PushToggleButtonStyle.create(
            ACCORDION_TITLE,
            theme);

        style.setMargins(5, 0, 1, 1);

        ColorStyle unselectedColor = colorTheme.getStyleWithName(ColorStyles.ABSTRACT_BUTTON_UNSELECTED_BACKGROUND);
        ColorStyle selectedColor = colorTheme.getStyleWithName(ColorStyles.ABSTRACT_BUTTON_SELECTED_BACKGROUND);
        ColorStyle pressedColor = colorTheme.getStyleWithName(ColorStyles.ABSTRACT_BUTTON_PRESSED_BACKGROUND);
        ColorStyle strokeColor = colorTheme.getStyleWithName(ColorStyles.ABSTRACT_BUTTON_STROKE);

        BorderStyle abstractBorder = BorderStyle.createSolid("Abstract",
            strokeColor, 0.0, 1.0);
        style.setBorderInAllStates(abstractBorder);

        style.setGradientAmountInAllStates(0.0);
        style.setIconNameInAllStates("filter_accordion.svg");

        style.getUnselectedState().getNormalState().setBackgroundColor(unselectedColor);
        style.getUnselectedState().getPressedState().setBackgroundColor(pressedColor);
        style.getUnselectedState().setMouseoverState(style.getUnselectedState().getPressedState().clone());
        style.getUnselectedState().getMouseoverState().setBackgroundColor(unselectedColor);
        style.getUnselectedState().setIconColorInAllStates(colorTheme.getLightTextColor());
        style.getUnselectedState().setTextColorInAllStates(colorTheme.getLightTextColor());

        style.getSelectedState().getNormalState().setBackgroundColor(selectedColor);
        style.getSelectedState().getPressedState().setBackgroundColor(pressedColor);
        style.getSelectedState().setIconColorInAllStates(colorTheme.getLighterTextColor());
        style.getSelectedState().setTextColorInAllStates(colorTheme.getLighterTextColor());

        style.getSelectedState().setTextStyle(theme.getFontTheme().getBoldFontStyle());
        return style;
    }

    /**
     * The default style with the record colour on the selected normal and pressed backgrounds; the
     * unselected state and the selected mouseover sub-state stay as create made them.
     */
    private PushToggleButtonStyle createRecordButtonStyle(WidgetTheme theme) {
        ColorStyles colorTheme = theme.getColorStyles();

        PushToggleButtonStyle style = PushToggleButtonStyle.create(RECORD_STYLE_NAME, theme);

        style.getSelectedState().getNormalState().setBackgroundColor(
            colorTheme.getStyleWithName(ColorStyles.RECORD_COLOR));

        style.getSelectedState().getPressedState().setBackgroundColor(
            colorTheme.getStyleWithName(ColorStyles.RECORD_COLOR));

        return style;
    }

    /**
     * The default style with the solo colour on the selected normal and pressed backgrounds, and
     * top and bottom margins of 1 in both selection states.
     */
    private PushToggleButtonStyle createMonitoringButtonStyle(WidgetTheme theme) {
        ColorStyles colorTheme = theme.getColorStyles();
        PushToggleButtonStyle style = PushToggleButtonStyle.create(SOLO_STYLE_NAME, theme);

        style.getSelectedState().getNormalState().setBackgroundColor(
            colorTheme.getStyleWithName(ColorStyles.SOLO_COLOR));
        style.getSelectedState().getPressedState().setBackgroundColor(
            colorTheme.getStyleWithName(ColorStyles.SOLO_COLOR));

        style.getSelectedState().setTopMargin(1);
        style.getSelectedState().setBottomMargin(1);
        style.getUnselectedState().setTopMargin(1);
        style.getUnselectedState().setBottomMargin(1);

        return style;
    }

    /**
     * The helper's borderless style with the rounded border; only the selected icon colour
     * changes, to the solo colour in every selected sub-state.
     */
    private PushToggleButtonStyle createBorderlessMonitoringButtonStyle(WidgetTheme theme) {
        ColorStyles colorTheme = theme.getColorStyles();

        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(BORDERLESS_SOLO_STYLE_NAME,
            theme.getBorderTheme().getRoundedBorder(), 0, 0, theme);

        style.getSelectedState().setIconColorInAllStates(
            colorTheme.getStyleWithName(ColorStyles.SOLO_COLOR));

        return style;
    }

    /**
     * Shared by the three transparent styles, which pass the record, solo or automation colour as
     * onColor. The display border given to the helper is replaced by the transparent border in all
     * sub-states, and all backgrounds become transparent with gradient 0.0 and four zero margins,
     * so only icon and text colour show state: subtle light when unselected, onColor when
     * selected. The icon frame is cleared only on the selected normal sub-state.
     */
    private PushToggleButtonStyle createColoredTransparentStyle(WidgetTheme theme, String name, ColorStyle onColor) {

        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            name, theme.getBorderTheme().getDisplayBorder(), 0, 0, theme);

        ColorStyles colorStyles = theme.getColorStyles();
        style.setMargins(0, 0, 0, 0);

        style.setGradientAmountInAllStates(0.0);

        style.setBackgroundColorInAllStates(colorStyles.getTransparentColor());
        style.setBorderInAllStates(theme.getBorderTheme().getTransparentBorder());

        style.getUnselectedState().setIconColorInAllStates(colorStyles.getSubtleLightTextColor());
        style.getUnselectedState().setTextColorInAllStates(colorStyles.getSubtleLightTextColor());

        style.getSelectedState().setIconColorInAllStates(onColor);
        style.getSelectedState().setTextColorInAllStates(onColor);
        style.getSelectedState().getNormalState().setIconFrameColor(colorStyles.getTransparentColor());
        return style;
    }

    /**
     * Colours and margins are set on the normal sub-states first, then mouseover and pressed of
     * both selection states are cloned from their normal sub-state, so hover and press look like
     * rest and the helper's hover and press backgrounds are dropped. Selected icons use the on
     * colour, unselected the subtle light colour, and top and bottom margins are 1.
     */
    private PushToggleButtonStyle createInsideDisplayButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            INSIDE_DISPLAY_STYLE_NAME, theme.getBorderTheme().getRoundedBorder(), 0, 0, theme);

        ColorStyles colorStyles = theme.getColorStyles();

        style.getSelectedState().getNormalState().setIconColor(colorStyles.getOnColor());
        style.setBackgroundColorInAllStates(colorStyles.getTransparentColor());

        style.getUnselectedState().getNormalState().setIconColor(colorStyles.getSubtleLightTextColor());

        style.getSelectedState().setTopMargin(1);
        style.getSelectedState().setBottomMargin(1);
        style.getUnselectedState().setTopMargin(1);
        style.getUnselectedState().setBottomMargin(1);

        style.getSelectedState().setMouseoverState(
            style.getSelectedState().getNormalState().clone());

        style.getSelectedState().setPressedState(
            style.getSelectedState().getNormalState().clone());

        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().setPressedState(
            style.getUnselectedState().getNormalState().clone());

        style.setIconFrameColorInAllStates(colorStyles.getTransparentColor());

        return style;
    }

    /**
     * Same steps as the inside-display style, but the selected normal icon uses the hitech on
     * colour before being cloned into mouseover and pressed.
     */
    private PushToggleButtonStyle createTransportDisplayButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            TRANSPORT_DISPLAY_STYLE_NAME, theme.getBorderTheme().getRoundedBorder(), 0, 0, theme);

        ColorStyles colorStyles = theme.getColorStyles();

        style.getSelectedState().getNormalState().setIconColor(colorStyles.getHitechOnColor());
        style.setBackgroundColorInAllStates(colorStyles.getTransparentColor());

        style.getUnselectedState().getNormalState().setIconColor(colorStyles.getSubtleLightTextColor());

        style.getSelectedState().setTopMargin(1);
        style.getSelectedState().setBottomMargin(1);
        style.getUnselectedState().setTopMargin(1);
        style.getUnselectedState().setBottomMargin(1);

        style.getSelectedState().setMouseoverState(
            style.getSelectedState().getNormalState().clone());

        style.getSelectedState().setPressedState(
            style.getSelectedState().getNormalState().clone());

        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().setPressedState(
            style.getUnselectedState().getNormalState().clone());

        style.setIconFrameColorInAllStates(colorStyles.getTransparentColor());

        return style;
    }

    /**
     * The display border is passed to the helper and set again in all sub-states, margins are four
     * values of 1 and gradient 0.0. Both selection states share the display background colour, so
     * selection shows only through icon and text colour: subtle light when unselected, the on
     * colour when selected.
     */
    private PushToggleButtonStyle createDisplayButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style =
            createBorderlessPushToggleButtonStyle(DISPLAY_STYLE_NAME,
                theme.getBorderTheme().getDisplayBorder(), 0, 0, theme);

        style.setMargins(1, 1, 1, 1);

        style.setGradientAmountInAllStates(0.0);
        style.setBorderInAllStates(theme.getBorderTheme().getDisplayBorder());
        style.getUnselectedState().setIconColorInAllStates(
            theme.getColorStyles().getSubtleLightTextColor());
        style.getUnselectedState().setTextColorInAllStates(
            theme.getColorStyles().getSubtleLightTextColor());
        style.getUnselectedState().setBackgroundColorInAllStates(
            theme.getColorStyles().getDisplayBackgroundColor());
        style.getSelectedState().setIconColorInAllStates(theme.getColorStyles().getOnColor());
        style.getSelectedState().setTextColorInAllStates(theme.getColorStyles().getOnColor());
        style.getSelectedState().setBackgroundColorInAllStates(
            theme.getColorStyles().getDisplayBackgroundColor());
        return style;
    }

    /**
     * Built from the default style, not the helper. The selected normal background takes the user
     * automation override colour, while the unselected state loses its border and background.
     * Mouseover and pressed of both states are cloned from normal afterwards, so every sub-state
     * of a state looks alike. The selected state's border is not cleared and stays as create gave
     * it.
     */
    private PushToggleButtonStyle createAutomationOverrideButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style =
            PushToggleButtonStyle.create(AUTOMATION_OVERRIDE_STYLE_NAME, theme);
        ColorStyle automationColor = theme.getColorStyles().getUserAutomationOverrideColor();
        style.getSelectedState().getNormalState().setBackgroundColor(automationColor);
        style
            .getUnselectedState()
            .getNormalState()
            .setIconColor(theme.getColorStyles().getSubtleLightTextColor());

        style.getUnselectedState().setBorderInAllStates(null);
        style.getUnselectedState().setBackgroundColorInAllStates(
            theme.getColorStyles().getTransparentColor());

        style.getSelectedState().setMouseoverState(
            style.getSelectedState().getNormalState().clone());

        style.getSelectedState().setPressedState(
            style.getSelectedState().getNormalState().clone());

        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().setPressedState(
            style.getUnselectedState().getNormalState().clone());

        style.setIconFrameColorInAllStates(
            theme.getColorStyles().getTransparentColor());

        return style;
    }

    /**
     * The flag picks both name and icons. For true, unselected rest shows
     * "fold_triangle_right_empty.svg", hover and press "fold_triangle_right_filled.svg", and
     * selected "fold_triangle_down_right.svg"; for false, unselected shows "fold_arrow_down.svg"
     * at rest and on hover, and selected "fold_arrow_right.svg". Mouseover is cloned from
     * unselected normal after its transparent background and null border are set, then given the
     * hover icon. Only selected sub-states get the light icon colour, and the selected mouseover
     * sub-state is not set.
     */
    private PushToggleButtonStyle createTreeExpandButtonStyle(WidgetTheme theme, boolean expandDown) {
        ColorStyles colorStyles = theme.getColorStyles();

        PushToggleButtonStyle style = PushToggleButtonStyle.create(
            expandDown ? TREE_EXPAND_DOWN_STYLE_NAME : TREE_EXPAND_RIGHT_STYLE_NAME,
            theme);

        ColorStyle backgroundColor = colorStyles.getTransparentColor();
        ColorStyle iconColor = colorStyles.getLightTextColor();

        String unselectedIcon =
            expandDown ? "fold_triangle_right_empty.svg" : "fold_arrow_down.svg";
        String unselectedHoverIcon =
            expandDown ? "fold_triangle_right_filled.svg" : "fold_arrow_down.svg";
        String selectedIcon =
            expandDown ? "fold_triangle_down_right.svg" : "fold_arrow_right.svg";

        style.getUnselectedState().setLeftMargin(1);
        style.getUnselectedState().setRightMargin(1);

        style.getUnselectedState().getNormalState().setIconName(unselectedIcon);
        style.getUnselectedState().getNormalState().setBackgroundColor(backgroundColor);
        style.getUnselectedState().getNormalState().setBorder(null);

        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().getMouseoverState().setIconName(unselectedHoverIcon);

        style.getUnselectedState().getPressedState().setIconName(unselectedHoverIcon);
        style.getUnselectedState().getPressedState().setBackgroundColor(backgroundColor);
        style.getUnselectedState().getPressedState().setBorder(null);

        style.getSelectedState().setLeftMargin(1);
        style.getSelectedState().setRightMargin(1);

        style.getSelectedState().getNormalState().setIconName(selectedIcon);
        style.getSelectedState().getNormalState().setBackgroundColor(backgroundColor);
        style.getSelectedState().getNormalState().setIconColor(iconColor);
        style.getSelectedState().getNormalState().setBorder(null);

        style.getSelectedState().getPressedState().setIconName(selectedIcon);
        style.getSelectedState().getPressedState().setBackgroundColor(backgroundColor);
        style.getSelectedState().getPressedState().setIconColor(iconColor);
        style.getSelectedState().getPressedState().setBorder(null);

        return style;
    }

    /**
     * Big right arrow when unselected, big down arrow when selected.
     */
    private PushToggleButtonStyle createRoundedFoldRightDownButtonStyle(WidgetTheme theme) {
        return createRoundedFoldButtonStyle(ROUNDED_FOLD_RIGHT_DOWN_STYLE_NAME,
            "fold_arrow_right_big.svg", "fold_arrow_down_big.svg", theme);
    }

    /**
     * Big right arrow when unselected, big up arrow when selected.
     */
    private PushToggleButtonStyle createRoundedFoldRightUpButtonStyle(WidgetTheme theme) {
        return createRoundedFoldButtonStyle(ROUNDED_FOLD_RIGHT_UP_STYLE_NAME,
            "fold_arrow_right_big.svg", "fold_arrow_up_big.svg", theme);
    }

    /**
     * The unselected normal colours are read back after the helper set them and then applied to
     * every sub-state, so hover, press and selection share one background, text and icon colour
     * and differ only by icon. Only normal and pressed sub-states get icon names; mouseover
     * sub-states keep what they already had.
     */
    private PushToggleButtonStyle createRoundedFoldButtonStyle(String name, String unselectedIcon,
        String selectedIcon, WidgetTheme theme) {
        BorderTheme borderTheme = theme.getBorderTheme();
        BorderStyle borderStyle = borderTheme.getRoundedBorder();

        PushToggleButtonStyle style =
            createBorderlessPushToggleButtonStyle(name, borderStyle, 0, 0, theme);

        style.getUnselectedState().getNormalState().setIconName(unselectedIcon);
        style.getUnselectedState().getPressedState().setIconName(unselectedIcon);

        ColorStyle backgroundColor = style.getUnselectedState().getNormalState().getBackgroundColor();
        ColorStyle textColor = style.getUnselectedState().getNormalState().getTextColor();
        ColorStyle iconColor = style.getUnselectedState().getNormalState().getIconColor();

        style.setBackgroundColorInAllStates(backgroundColor);
        style.setIconColorInAllStates(iconColor);
        style.setTextColorInAllStates(textColor);

        style.getSelectedState().getNormalState().setIconName(selectedIcon);
        style.getSelectedState().getPressedState().setIconName(selectedIcon);

        return style;
    }

    /**
     * Static and separate from style registration: it takes a FontTheme, clones the theme's
     * default font, renames the clone to the detail editor title name, sets its size to 12.0, and
     * adds it. initPushToggleButtonStyles does not call it.
     */
    public static void addFontStyles(FontTheme styles) {
        FontStyle fontStyle = styles.getDefaultFontStyle().clone();
        fontStyle.setName(DETAIL_EDITOR_TITLE_FONT_STYLE_NAME);
        fontStyle.setFontSize(12.0f);
        styles.addStyle(fontStyle);
    }

    /**
     * Uses the title font for both selection states; the assert, active only with assertions
     * enabled, stops the build when the font theme has no title font. Light text and icon are set
     * in all sub-states first, and the unselected state is then switched to subtle light, so only
     * selected sub-states stay light.
     */
    private PushToggleButtonStyle createModulePathButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            MODULE_PATH_STYLE_NAME, theme.getBorderTheme().getTransparentBorder(), 3, 3, theme);

        FontStyle fontStyle =
            theme.getFontTheme().getTitleFontStyle();

        assert GuiToolkitCoreProject.nick(fontStyle != null);

        style.setBackgroundColorInAllStates(theme.getColorStyles().getTransparentColor());
        style.setTextColorInAllStates(theme.getColorStyles().getLightTextColor());
        style.setIconColorInAllStates(theme.getColorStyles().getLightTextColor());
        style.getSelectedState().setTextStyle(fontStyle);
        style.getUnselectedState().setTextStyle(fontStyle);
        style
            .getUnselectedState()
            .setTextColorInAllStates(theme.getColorStyles().getSubtleLightTextColor());
        style
            .getUnselectedState()
            .setIconColorInAllStates(theme.getColorStyles().getSubtleLightTextColor());

        return style;
    }

    /**
     * Unselected icons are light in every sub-state and mouseover is cloned from normal and set
     * light again; selected icons use the modulation mapping colour, and every background is
     * transparent.
     */
    private PushToggleButtonStyle createSubdeviceEditToggleButtonStyle(WidgetTheme theme) {
        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            SUBDEVICE_EDIT_TOGGLE_STYLE_NAME,
            theme.getBorderTheme().getTransparentBorder(), 0, 0, theme);

        ColorStyles colorStyles = theme.getColorStyles();

        style.setBackgroundColorInAllStates(colorStyles.getTransparentColor());

        style.getUnselectedState().setIconColorInAllStates(colorStyles.getLightTextColor());
        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());

        style.getUnselectedState().getMouseoverState().setIconColor(
            colorStyles.getLightTextColor());

        style.getSelectedState().setIconColorInAllStates(
            colorStyles.getModulationMappingColor());

        return style;
    }

    /**
     * Declared to return Style, though it builds a PushToggleButtonStyle, which addStyle accepts.
     * Light text and icon everywhere, then the on colour for selected sub-states. Backgrounds mark
     * selection: panel body when unselected, light hole when selected, with gradient 0.0 and
     * margin values 1, 1, 3 and 3.
     */
    private Style createCreateDetailEditorClipButtonStyle(WidgetTheme theme) {
        ColorStyles colorStyles = theme.getColorStyles();

        PushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
            DETAIL_EDITOR_CLIP_BUTTON_STYLE_NAME,
            theme.getBorderTheme().getTransparentBorder(), 0, 0, theme);

        ColorStyle offColor = colorStyles.getLightTextColor();
        style.setTextColorInAllStates(offColor);
        style.setIconColorInAllStates(offColor);
        ColorStyle onColor = colorStyles.getOnColor();
        style.getSelectedState().setTextColorInAllStates(onColor);
        style.getSelectedState().setIconColorInAllStates(onColor);

        style.getUnselectedState().setBackgroundColorInAllStates(
            colorStyles.getPanelBodyColor());

        style.getSelectedState().setBackgroundColorInAllStates(
            colorStyles.getLightHoleColor());

        style.setGradientAmountInAllStates(0.0);

        style.setMargins(1, 1, 3, 3);

        return style;
    }

    /**
     * Built from the default style: panel body background when unselected, medium hole background
     * with on-colour icon and text when selected, the track header border in all sub-states and
     * gradient 0.0 throughout.
     */
    private Style createTimelineToolbarButtonStyle(WidgetTheme theme) {
        ColorStyles colorStyles = theme.getColorStyles();

        PushToggleButtonStyle style =
            PushToggleButtonStyle.create(TIMELINE_TOOLBAR_BUTTON_STYLE_NAME, theme);

        style.getUnselectedState().setBackgroundColorInAllStates(
            colorStyles.getPanelBodyColor());

        style.getSelectedState().setBackgroundColorInAllStates(
            colorStyles.getMediumHoleColor());

        style.getSelectedState().setIconColorInAllStates(colorStyles.getOnColor());
        style.getSelectedState().setTextColorInAllStates(colorStyles.getOnColor());
        style.setBorderInAllStates(theme.getBorderTheme().getTrackHeaderBorder());

        style.setGradientAmountInAllStates(0.0);

        return style;
    }

    /**
     * Default font in all sub-states. Unselected tabs are transparent with medium light text and
     * icon, and mouseover is cloned from normal before being brightened to light. Selected tabs
     * use the panel body background with light text, and all sub-states share the module palette
     * border and gradient 0.0.
     */
    private Style createModulePaletteTabButtonStyle(WidgetTheme theme) {
        ColorStyles colorStyles = theme.getColorStyles();

        PushToggleButtonStyle style =
            PushToggleButtonStyle.create(MODULE_PALETTE_TAB, theme);

        style.setTextStyleInAllStates(theme.getFontTheme().getDefaultFontStyle());

        style.getUnselectedState().setBackgroundColorInAllStates(
            colorStyles.getTransparentColor());
        style.getUnselectedState().setTextAndIconColorInAllStates(
            colorStyles.getMediumLightTextColor());
        style.getUnselectedState().setMouseoverState(
            style.getUnselectedState().getNormalState().clone());
        style.getUnselectedState().getMouseoverState().setTextAndIconColor(
            colorStyles.getLightTextColor());

        style.getSelectedState().setBackgroundColorInAllStates(
            colorStyles.getPanelBodyColor());

        style.getSelectedState().setTextAndIconColorInAllStates(colorStyles.getLightTextColor());
        style.setBorderInAllStates(theme.getBorderTheme().getModulePaletteBorder());
        style.setGradientAmountInAllStates(0.0);

        return style;
    }

    /**
     * Transparent border and background throughout, with the small font in every sub-state. Text
     * and icon take different colours within each state: medium light text and subtle light icons
     * when unselected, light text and medium light icons when selected.
     */
    private Style createSendToggleButtonStyle(WidgetTheme theme) {
        ColorStyles colorStyles = theme.getColorStyles();

        BorderStyle border = theme.getBorderTheme().getTransparentBorder();

        PushToggleButtonStyle style =
            createBorderlessPushToggleButtonStyle(SEND_TOGGLE, border, 0, 0, theme);

        style.setBackgroundColorInAllStates(colorStyles.getTransparentColor());
        style.getUnselectedState().setTextColorInAllStates(colorStyles.getMediumLightTextColor());
        style.getUnselectedState().setIconColorInAllStates(colorStyles.getSubtleLightTextColor());
        style.getSelectedState().setTextColorInAllStates(colorStyles.getLightTextColor());
        style.getSelectedState().setIconColorInAllStates(colorStyles.getMediumLightTextColor());

        style.setTextStyleInAllStates(theme.getFontTheme().getSmallFontStyle());
        return style;
    }

    /**
     * Differs from the base only in the selected pressed background, which becomes the pressed-on
     * colour instead of the base's pressed button background.
     */
    private Style createAudioInterfaceHardwareButtonStyle(WidgetTheme theme) {
        ColorStyles colorStyles = theme.getColorStyles();

        PushToggleButtonStyle style = createAudioInterfaceHardwareToggleButtonStyleBase(
            AUDIO_INTERFACE_HARDWARE_BUTTON_STYLE_NAME, theme);

        style.getSelectedState().getPressedState()
            .setBackgroundColor(colorStyles.getPressedOnColor());

        return style;
    }

    /**
     * Sets the selected pressed background to the pressed button background colour, the value the
     * base already gives that sub-state.
     */
    private Style createAudioInterfaceHardwareToggleButtonStyle(WidgetTheme theme) {
        ColorStyles colorStyles = theme.getColorStyles();

        PushToggleButtonStyle style = createAudioInterfaceHardwareToggleButtonStyleBase(
            AUDIO_INTERFACE_HARDWARE_TOGGLE_BUTTON_STYLE_NAME, theme);

        style.getSelectedState().getPressedState()
            .setBackgroundColor(colorStyles.getPressedButtonBackgroundColor());

        return style;
    }

    /**
     * The unselected pressed background becomes the pressed button background instead of the
     * base's pressed-on colour, and both selected normal and pressed backgrounds use the record
     * colour looked up by name.
     */
    private Style createAudioInterfaceHardwareRedToggleButtonStyle(WidgetTheme theme) {
        ColorStyles colorStyles = theme.getColorStyles();

        PushToggleButtonStyle style = createAudioInterfaceHardwareToggleButtonStyleBase(
            AUDIO_INTERFACE_HARDWARE_RED_TOGGLE_BUTTON_STYLE_NAME, theme);

        style.getUnselectedState().getPressedState()
            .setBackgroundColor(colorStyles.getPressedButtonBackgroundColor());

        style.getSelectedState().getNormalState().setBackgroundColor(
            colorStyles.getStyleWithName(ColorStyles.RECORD_COLOR));

        style.getSelectedState().getPressedState().setBackgroundColor(
            colorStyles.getStyleWithName(ColorStyles.RECORD_COLOR));

        return style;
    }

    /**
     * Common base for the three audio interface hardware styles. Text first takes the display
     * background colour in every sub-state, and the unselected state is then given light text, so
     * only selected sub-states keep the display-background-coloured text. Rounded border and
     * gradient 0.0 apply throughout. Normal and pressed backgrounds are set per selection state,
     * and the mouseover sub-states keep what create gave them.
     */
    private PushToggleButtonStyle createAudioInterfaceHardwareToggleButtonStyleBase(
        String styleName, WidgetTheme theme) {

        ColorStyles colorStyles = theme.getColorStyles();

        BorderStyle border = theme.getBorderTheme().getRoundedBorder();

        PushToggleButtonStyle style = PushToggleButtonStyle.create(styleName, theme);

        style.setTextColorInAllStates(colorStyles.getDisplayBackgroundColor());

        style.setGradientAmountInAllStates(0.0);

        style.setBorderInAllStates(border);

        style.getUnselectedState().getNormalState().setBackgroundColor(colorStyles.getPanelBodyColor());
        style.getUnselectedState().getPressedState().setBackgroundColor(colorStyles.getPressedOnColor());

        style.getUnselectedState().setTextColorInAllStates(colorStyles.getLightTextColor());

        style.getSelectedState().getNormalState().setBackgroundColor(colorStyles.getOnColor());
        style.getSelectedState().getPressedState()
            .setBackgroundColor(colorStyles.getPressedButtonBackgroundColor());

        return style;
    }

}
