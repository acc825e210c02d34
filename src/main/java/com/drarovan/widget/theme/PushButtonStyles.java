/*
 * Builds the set of named push-button styles that a widget theme offers, each registered under one
 * of the public name constants. The static factory creates the object, fills it through
 * initPushButtonStyles, then calls afterConstruction and checks the invariant; callers later look
 * styles up by name and get them back cast to PushButtonStyle. Each builder starts from
 * PushButtonStyle.create with the parent theme and then overrides height, margins, borders, fonts
 * or colours for the normal, pressed and, where the builder creates one, mouseover state. Colour,
 * border and font entries are read from the parent theme while the styles are built, and the
 * notification builder also adds a new colour entry to that theme.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.color.Color;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.theme.iface.IPushButtonStyles;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PushButtonStyles extends PushButtonStylesBase implements IPushButtonStyles {

    /**
     * These strings serve both as the names the builders give their styles and as the keys for
     * getStyleWithName, so renaming a constant changes the lookup key too; OK_BUTTON_STYLE_NAME
     * names the style built by createDialogDefaultStyle.
     */
    public static final String DEFAULT_STYLE_NAME = "Default";
    public static final String ACTION_STYLE_NAME = "Action button (circular)";
    public static final String OK_BUTTON_STYLE_NAME = "OK/Close Button";
    public static final String SPACIOUS_STYLE_NAME = "Spacious";
    public static final String STROKELESS_STYLE_NAME = "Strokeless";
    public static final String NOTIFICATION_STYLE_NAME = "Notification";
    public static final String ICON_BUTTON_STYLE_NAME = "Icon button";
    public static final String HOVER_ICON_BUTTON_STYLE_NAME = "Hover Icon button";
    public static final String HOVER_ICON_BRIGHTER_BUTTON_STYLE_NAME = "Hover Icon button (brighter)";
    public static final String LARGE_ICON_BUTTON_STYLE_NAME = "Large Icon button";
    public static final String MINI_ICON_BUTTON_STYLE_NAME = "Mini icon button";
    public static final String SCROLL_BUTTON_STYLE_NAME = "Scroll button";
    public static final String CLOSE_BUTTON_STYLE_NAME = "Close button";
    public static final String CLOSE_BUTTON_ON_WHITE_STYLE_NAME = "Close button on white";
    public static final String REFRESH_BUTTON_STYLE_NAME = "Refresh button";
    public static final String TOOLBAR_BUTTON_STYLE_NAME = "Toolbar button";
    public static final String LIMITATIONS_8TRACK_BUTTON_STYLE_NAME = "Limitations 8 Track button";
    public static final String LIMITATIONS_16TRACK_BUTTON_STYLE_NAME = "Limitations 16 Track button";
    public static final String LIMITATIONS_ESSENTIALS_BUTTON_STYLE_NAME = "Limitations Essentials button";
    public static final String LIMITATIONS_PRODUCER_BUTTON_STYLE_NAME = "Limitations Producer button";
    public static final String LIMITATIONS_EXCEEDED_BUTTON_STYLE_NAME = "Limitations exceeded button";
    public static final String LIMITATIONS_DEMO_BUTTON_STYLE_NAME = "Limitations Demo button";
    public static final String IN_MENU_BUTTON_STYLE_NAME = "In-menu button";
    public static final String SMALL_ADD_BUTTON_STYLE_NAME = "Add button (small)";
    public static final String WIN32_WINDOW_CLOSE_BUTTON_STYLE_NAME = "Win32 Window close button";
    public static final String BUTTON_IN_TREE_STYLE_NAME = "Button in tree";
    public static final String TRANSPORT_TOOLBAR_ACTION_BUTTON = "Transport toolbar action";
    public static final String HOMEBURGER_BUTTON = "Homeburger menu";
    public static final String TEXT_LINK = "Text link";
    public static final String IMAGE_LINK = "Image link";
    public static final String HW_DISPLAY_BUTTON = "Hardware Display Button";
    public static final String ALERT_BUTTON = "Alert Button";
    public static final String ALERT_TEXT_LINK = "Alert Text Link";

    /**
     * Initialisation comes before afterConstruction, so that hook sees the full set of styles; the
     * invariant check sits inside an assert and runs only when JVM assertions are enabled.
     */
    public static PushButtonStyles create(final WidgetTheme parentTheme) {
        final PushButtonStyles object = new PushButtonStyles();

        object.initPushButtonStyles(parentTheme);
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * An instance made only through this constructor holds no styles until initPushButtonStyles
     * runs, which is why create is the entry point.
     */
    protected PushButtonStyles() {
    }

    /**
     * Narrows the base lookup to PushButtonStyle; an entry of another type under this name would
     * raise ClassCastException, while a null result passes the cast unchanged.
     */
    @Override
    public PushButtonStyle getStyleWithName(final String name) {
        return (PushButtonStyle) super.getStyleWithName(name);
    }

    /**
     * The base initStyles and the property setup run before any addStyle call, and the styles are
     * then registered in the order listed; the method is final, so subclasses cannot reorder or
     * skip these steps.
     */
    protected final void initPushButtonStyles(final WidgetTheme parentTheme) {
        super.initStyles();
        initPushButtonStylesProperties();

        // The default entry is a plain PushButtonStyle.create with no overrides, the baseline that
        // every other builder changes.
        addStyle(PushButtonStyle.create(DEFAULT_STYLE_NAME, parentTheme));
        addStyle(createDialogDefaultStyle(parentTheme));
        addStyle(createSpaciousStyle(parentTheme));
        addStyle(createStrokelessStyle(parentTheme));
        addStyle(createActionStyle(parentTheme));
        addStyle(createNotificationStyle(parentTheme));
        addStyle(createButtonInTreeStyle(parentTheme));
        addStyle(createIconButtonStyle(parentTheme));
        addStyle(createHoverIconButtonStyle(parentTheme));
        addStyle(createHoverIconBrighterButtonStyle(parentTheme));
        addStyle(createWin32WindowCloseButtonStyle(parentTheme));
        addStyle(createLargeIconButtonStyle(parentTheme));
        addStyle(createMiniIconButtonStyle(parentTheme));
        addStyle(createScrollButtonStyle(parentTheme));
        addStyle(createCloseButtonStyle(parentTheme));
        addStyle(createCloseButtonOnWhiteStyle(parentTheme));
        addStyle(createRefreshButtonStyle(parentTheme));
        addStyle(createToolbarButtonStyle(parentTheme));
        addStyle(createLimitationsDemoButtonStyle(parentTheme));
        addStyle(createLimitations8TrackButtonStyle(parentTheme));
        addStyle(createLimitations16TrackButtonStyle(parentTheme));
        addStyle(createLimitationsEssentialsButtonStyle(parentTheme));
        addStyle(createLimitationsProducerButtonStyle(parentTheme));
        addStyle(createLimitationsExceededButtonStyle(parentTheme));
        addStyle(createTransportToolbarActionButtonStyle(parentTheme));
        addStyle(createInMenuButtonStyle(parentTheme));
        addStyle(createSmallAddButtonStyle(parentTheme));
        addStyle(createHomeburgerButtonStyle(parentTheme));
        // Text link and Image link come from the same builder with the "Bold" font, so they differ
        // only in name.
        addStyle(createLinkButtonStyle(TEXT_LINK, parentTheme));
        addStyle(createLinkButtonStyle(IMAGE_LINK, parentTheme));
        addStyle(createHardwareDisplayButtonStyle(parentTheme));
        addStyle(createAlertButtonStyle(parentTheme));
        // The alert link reuses the link builder but asks the font theme for "Alert Regular"
        // instead of "Bold".
        addStyle(createLinkButtonStyle(ALERT_TEXT_LINK, parentTheme, "Alert Regular"));
    }

    /**
     * Only the normal state's background is replaced with the OK-button background colour; the
     * pressed state and every other setting keep the defaults from PushButtonStyle.create.
     */
    @NotNull
    private static PushButtonStyle createDialogDefaultStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle buttonStyle = PushButtonStyle.create(OK_BUTTON_STYLE_NAME, parentTheme);
        final ColorStyle backgroundStyle = parentTheme.getColorStyles().getStyleWithName(ColorStyles.OK_BUTTON_BACKGROUND);
        buttonStyle.getNormalState().setBackgroundColor(backgroundStyle);
        return buttonStyle;
    }

    /**
     * Delegates to the three-argument builder with the font name "Bold".
     */
    private Style createLinkButtonStyle(final String name, final WidgetTheme parentTheme) {
        return createLinkButtonStyle(name, parentTheme, "Bold");
    }

    /**
     * Produces a borderless, transparent, zero-margin button 17 high whose text uses the ON colour
     * and the named font, and switches to the light text colour on mouseover.
     */
    private PushButtonStyle createLinkButtonStyle(final String name, final WidgetTheme parentTheme,
        final String boldTitle) {
        final PushButtonStyle moreProperties = PushButtonStyle.create(name, parentTheme);

        final ColorStyles colorStyles = parentTheme.getColorStyles();
        final ColorStyle onColor = colorStyles.getStyleWithName(ColorStyles.ON);
        final FontStyle boldStyle = parentTheme.getFontTheme().getFontByName(boldTitle);
        moreProperties.setTextColorInAllStates(onColor);
        moreProperties.setTextStyle(boldStyle);

        // The mouseover state is cloned from normal after the text colour and font are set, so it
        // carries those settings and only its text colour is then replaced.
        moreProperties.setMouseoverState(moreProperties.getNormalState().clone());
        final ColorStyle textStyle = colorStyles.getStyleWithName(ColorStyles.LIGHT_TEXT);
        moreProperties.getState(ButtonState.MOUSEOVER).setTextColor(textStyle);

        // These all-state calls come after the mouseover state exists, so the removed border and
        // the transparent background reach mouseover as well as normal and pressed.
        moreProperties.setBorderInAllStates(null);
        moreProperties.setBackgroundColorInAllStates(colorStyles.getTransparentColor());

        moreProperties.setLeftMargin(0);
        moreProperties.setRightMargin(0);
        moreProperties.setTopMargin(0);
        moreProperties.setBottomMargin(0);
        moreProperties.setPreferredHeight(17);
        return moreProperties;
    }

    /**
     * Differs from the default only by using the theme's tiny font.
     */
    private Style createTransportToolbarActionButtonStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle pushButtonStyle = PushButtonStyle
            .create(TRANSPORT_TOOLBAR_ACTION_BUTTON, parentTheme);
        pushButtonStyle.setTextStyle(parentTheme.getFontTheme().getTinyFontStyle());
        return pushButtonStyle;
    }

    /**
     * Returns whatever is registered under SPACIOUS_STYLE_NAME, which createSpaciousStyle fills
     * during initialisation.
     */
    public PushButtonStyle getSpaciousStyle() {
        return getStyleWithName(SPACIOUS_STYLE_NAME);
    }

    /**
     * Default look with a preferred height of 21 and left and right margins of 10.
     */
    private Style createSpaciousStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle moreProperties = PushButtonStyle.create(SPACIOUS_STYLE_NAME, parentTheme);
        moreProperties.setPreferredHeight(21);
        moreProperties.setLeftMargin(10);
        moreProperties.setRightMargin(10);
        return moreProperties;
    }

    /**
     * Sets height 25, horizontal margins 10 and gradient 0 in all states, then gives normal and
     * pressed their own backgrounds; no mouseover state is created here.
     */
    private Style createNotificationStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle moreProperties = PushButtonStyle.create(NOTIFICATION_STYLE_NAME, parentTheme);
        moreProperties.setPreferredHeight(25);
        moreProperties.setLeftMargin(10);
        moreProperties.setRightMargin(10);
        moreProperties.setGradientAmountInAllStates(0d);
        // The background is a new colour style built from Color(0, 0, 0, 0.5f) and added to the
        // theme's colour styles before use, so each run of this builder adds that entry to the
        // theme.
        final ColorStyle backgroundStyle = ColorStyle.create("Notification Button Background", new Color(0, 0, 0, 0.5f));
        parentTheme.getColorStyles().addStyle(backgroundStyle);
        moreProperties.getNormalState().setBackgroundColor(backgroundStyle);

        moreProperties.getPressedState().setBackgroundColor(parentTheme.getColorStyles().getDarkTextColor());
        return moreProperties;
    }

    /**
     * Only the normal and pressed states get the STROKELESS_BUTTON border and a gradient amount of
     * 0.04; no mouseover state is created.
     */
    private Style createStrokelessStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle strokelessButtonStyle = PushButtonStyle.create(STROKELESS_STYLE_NAME, parentTheme);
        strokelessButtonStyle.setPreferredHeight(21);
        final BorderStyle roundedFlatBorder = parentTheme.getBorderTheme()
            .getBorderByName(BorderTheme.STROKELESS_BUTTON);

        strokelessButtonStyle.getNormalState().setBorder(roundedFlatBorder);
        strokelessButtonStyle.getNormalState().setGradientAmount(0.04d);
        strokelessButtonStyle.getPressedState().setBorder(roundedFlatBorder);
        strokelessButtonStyle.getPressedState().setGradientAmount(0.04d);
        return strokelessButtonStyle;
    }

    /**
     * Same shape as the strokeless style (height 21, gradient 0.04 on normal and pressed) but with
     * the ACTION_BUTTON border, so changing one builder does not affect the other.
     */
    private Style createActionStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle buttonStyle = PushButtonStyle.create(ACTION_STYLE_NAME, parentTheme);
        buttonStyle.setPreferredHeight(21);
        final BorderStyle roundedFlatBorder = parentTheme.getBorderTheme().getBorderByName(BorderTheme.ACTION_BUTTON);
        buttonStyle.getNormalState().setBorder(roundedFlatBorder);
        buttonStyle.getNormalState().setGradientAmount(0.04d);
        buttonStyle.getPressedState().setBorder(roundedFlatBorder);
        buttonStyle.getPressedState().setGradientAmount(0.04d);
        return buttonStyle;
    }

    /**
     * A short button 15 high whose background uses the in-tree colour in all states; the
     * strokeless border goes only on normal and pressed.
     */
    private Style createButtonInTreeStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle inTreeButtonStyle = PushButtonStyle.create(BUTTON_IN_TREE_STYLE_NAME, parentTheme);
        inTreeButtonStyle.setPreferredHeight(15);
        inTreeButtonStyle.setBackgroundColorInAllStates(parentTheme.getColorStyles()
            .getStyleWithName(ColorStyles.BUTTON_IN_TREE_BACKGROUND));
        final BorderStyle roundedFlatBorder = parentTheme.getBorderTheme()
            .getBorderByName(BorderTheme.STROKELESS_BUTTON);
        inTreeButtonStyle.getNormalState().setBorder(roundedFlatBorder);
        inTreeButtonStyle.getPressedState().setBorder(roundedFlatBorder);
        return inTreeButtonStyle;
    }

    /**
     * Registers the shared icon-button base under ICON_BUTTON_STYLE_NAME with an empty icon name.
     */
    private PushButtonStyle createIconButtonStyle(final WidgetTheme parentTheme) {
        return createIconButtonStyle(ICON_BUTTON_STYLE_NAME, "", parentTheme);
    }

    /**
     * Text and icon go from the subtle light colour at rest to the light colour on mouseover and
     * the medium light colour when pressed; the mouseover state is cloned from normal so it keeps
     * the transparent, borderless base.
     */
    private PushButtonStyle createHoverIconButtonStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle hoverButtonStyle = createIconButtonStyle(HOVER_ICON_BUTTON_STYLE_NAME, "", parentTheme);
        hoverButtonStyle.getNormalState()
            .setTextAndIconColor(parentTheme.getColorStyles().getSubtleLightTextColor());
        hoverButtonStyle.setMouseoverState(hoverButtonStyle.getNormalState().clone());
        hoverButtonStyle.getMouseoverState()
            .setTextAndIconColor(parentTheme.getColorStyles().getLightTextColor());
        hoverButtonStyle.getPressedState()
            .setTextAndIconColor(parentTheme.getColorStyles().getMediumLightTextColor());

        return hoverButtonStyle;
    }

    /**
     * Brighter variant: the normal state starts at the medium light colour, and both mouseover and
     * pressed use the light colour.
     */
    private PushButtonStyle createHoverIconBrighterButtonStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle hoverButtonStyle =
                createIconButtonStyle(HOVER_ICON_BRIGHTER_BUTTON_STYLE_NAME, "", parentTheme);
        hoverButtonStyle.getNormalState()
                .setTextAndIconColor(parentTheme.getColorStyles().getMediumLightTextColor());
        hoverButtonStyle.setMouseoverState(hoverButtonStyle.getNormalState().clone());
        hoverButtonStyle.getMouseoverState()
                .setTextAndIconColor(parentTheme.getColorStyles().getLightTextColor());
        hoverButtonStyle.getPressedState()
                .setTextAndIconColor(parentTheme.getColorStyles().getLightTextColor());

        return hoverButtonStyle;
    }

    /**
     * Height 21 with a medium light icon at rest; on mouseover the background turns to the theme's
     * red and the icon to dark text, and when pressed the background is light with a black icon.
     */
    private PushButtonStyle createWin32WindowCloseButtonStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle style = createIconButtonStyle(WIN32_WINDOW_CLOSE_BUTTON_STYLE_NAME, "", parentTheme);
        style.setPreferredHeight(21);
        final ColorStyles colorStyles = parentTheme.getColorStyles();
        style.getNormalState().setIconColor(colorStyles.getMediumLightTextColor());

        style.setMouseoverState(style.getNormalState().clone());
        style.getMouseoverState().setBackgroundColor(colorStyles.getDrarovanRedColor());
        style.getMouseoverState().setIconColor(colorStyles.getDarkTextColor());

        style.getPressedState().setBackgroundColor(colorStyles.getLightTextColor());
        style.getPressedState().setIconColor(colorStyles.getBlackColor());
        // Set last, so the rounded border replaces the null borders from createIconButtonStyle on
        // normal and pressed and also reaches the mouseover state cloned above.
        style.setBorderInAllStates(parentTheme.getBorderTheme().getRoundedBorder());
        return style;
    }

    /**
     * The icon-button base with the preferred height raised to 35.
     */
    private PushButtonStyle createLargeIconButtonStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle pushButtonStyle = createIconButtonStyle(LARGE_ICON_BUTTON_STYLE_NAME, "", parentTheme);
        pushButtonStyle.setPreferredHeight(35);
        return pushButtonStyle;
    }

    /**
     * Sets the transparent background and frame, the light icon and text colours and margins of 7
     * before cloning, so the mouseover copy starts from them; only its background (medium hole
     * colour) and its icon and text colours (ON colour) then change.
     */
    private PushButtonStyle createHomeburgerButtonStyle(final WidgetTheme parentTheme) {
        final ColorStyles colorTheme = parentTheme.getColorStyles();
        final PushButtonStyle pushButtonStyle = createIconButtonStyle(HOMEBURGER_BUTTON, "", parentTheme);

        pushButtonStyle.setBackgroundColorInAllStates(colorTheme.getTransparentColor());
        pushButtonStyle.setIconColorInAllStates(colorTheme.getLightTextColor());
        pushButtonStyle.setIconFrameColorInAllStates(colorTheme.getTransparentColor());
        pushButtonStyle.setTextColorInAllStates(colorTheme.getLightTextColor());
        pushButtonStyle.setLeftMargin(7);
        pushButtonStyle.setRightMargin(7);

        pushButtonStyle.setMouseoverState(pushButtonStyle.getNormalState().clone());
        pushButtonStyle.getMouseoverState().setBackgroundColor(colorTheme.getMediumHoleColor());
        pushButtonStyle.getMouseoverState().setIconColor(colorTheme.getOnColor());
        pushButtonStyle.getMouseoverState().setTextColor(colorTheme.getOnColor());
        return pushButtonStyle;
    }

    /**
     * Shared base for icon buttons: zero horizontal margins, transparent background, zero gradient
     * and no border on normal and pressed, the ON icon colour when pressed, and a transparent icon
     * frame. No mouseover state is created, so builders that need hover feedback clone the normal
     * state afterwards, as the hover, homeburger and in-menu builders do.
     */
    public static PushButtonStyle createIconButtonStyle(final String styleName, final String iconName,
        final WidgetTheme parentTheme) {
        final ColorStyles colorTheme = parentTheme.getColorStyles();
        final PushButtonStyle style = PushButtonStyle.create(styleName, parentTheme);
        style.setIconNameInAllStates(iconName);
        style.setLeftMargin(0);
        style.setRightMargin(0);
        style.getNormalState().setBackgroundColor(colorTheme.getTransparentColor());
        style.getNormalState().setGradientAmount(0d);
        style.getPressedState().setBackgroundColor(colorTheme.getTransparentColor());
        style.getPressedState().setGradientAmount(0d);
        style.getNormalState().setBorder(null);
        style.getPressedState().setBorder(null);

        style.getPressedState().setIconColor(colorTheme.getOnColor());
        style.setIconFrameColorInAllStates(colorTheme.getTransparentColor());
        return style;
    }

    private PushButtonStyle createMiniIconButtonStyle(final WidgetTheme parentTheme) {
        // The one-argument overload builds a separate object named ICON_BUTTON_STYLE_NAME; setName
        // then renames it before it is returned, so the registered Icon button is left untouched.
        final PushButtonStyle miniIconButtonStyle = createIconButtonStyle(parentTheme);
        miniIconButtonStyle.setName(MINI_ICON_BUTTON_STYLE_NAME);
        miniIconButtonStyle.setPreferredHeight(13);
        return miniIconButtonStyle;
    }

    /**
     * The mouseover clone is taken after the borders and backgrounds are cleared, so it shares
     * them; each state then sets its own icon colour, subtle light at rest and light on mouseover,
     * and the pressed icon colour is left at its default.
     */
    private PushButtonStyle createScrollButtonStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle pushButtonStyle = PushButtonStyle
            .create(SCROLL_BUTTON_STYLE_NAME, parentTheme);
        pushButtonStyle.getNormalState().setBorder(null);
        pushButtonStyle.getPressedState().setBorder(null);
        pushButtonStyle.getNormalState().setBackgroundColor(parentTheme.getColorStyles().getTransparentColor());
        pushButtonStyle.getPressedState().setBackgroundColor(parentTheme.getColorStyles().getTransparentColor());

        pushButtonStyle.setMouseoverState(pushButtonStyle.getNormalState().clone());
        pushButtonStyle.getNormalState().setIconColor(parentTheme.getColorStyles().getSubtleLightTextColor());
        pushButtonStyle.getMouseoverState().setIconColor(parentTheme.getColorStyles().getLightTextColor());
        return pushButtonStyle;
    }

    /**
     * Close, refresh and small add buttons all use the circular rollover builder and differ only
     * in style name and SVG icon file.
     */
    public static PushButtonStyle createCloseButtonStyle(final WidgetTheme parentTheme) {
        return createCircularRolloverIconButtonStyle(parentTheme, CLOSE_BUTTON_STYLE_NAME, "close.svg");
    }

    public static PushButtonStyle createCloseButtonOnWhiteStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle closeButtonStyle =
            createCircularRolloverIconButtonStyle(parentTheme, CLOSE_BUTTON_ON_WHITE_STYLE_NAME, "close.svg");

        // Runs after the builder has created the mouseover state, so the dark icon colour covers
        // normal, mouseover and pressed.
        closeButtonStyle.setIconColorInAllStates(parentTheme.getColorStyles().getDarkTextColor());
        return closeButtonStyle;
    }

    public static PushButtonStyle createRefreshButtonStyle(final WidgetTheme parentTheme) {
        return createCircularRolloverIconButtonStyle(parentTheme, REFRESH_BUTTON_STYLE_NAME, "refresh.svg");
    }

    public static PushButtonStyle createSmallAddButtonStyle(final WidgetTheme parentTheme) {
        return createCircularRolloverIconButtonStyle(parentTheme, SMALL_ADD_BUTTON_STYLE_NAME, "add.svg");
    }

    /**
     * Normal gets a transparent background, while mouseover and pressed get their own close-button
     * background colours; all three states use the CIRCULAR border.
     */
    public static PushButtonStyle createCircularRolloverIconButtonStyle(
        final WidgetTheme parentTheme, final String styleName, final String iconName) {
        final ColorStyles colorTheme = parentTheme.getColorStyles();
        final BorderTheme borderTheme = parentTheme.getBorderTheme();
        final PushButtonStyle closeButtonStyle = PushButtonStyle.create(styleName, parentTheme);

        closeButtonStyle.getNormalState().setBackgroundColor(colorTheme.getTransparentColor());
        closeButtonStyle.getNormalState().setBorder(borderTheme.getBorderByName(BorderTheme.CIRCULAR));
        // The mouseover state is a fresh ButtonStateStyle rather than a clone of normal, so it
        // takes nothing from the normal state except what is set on it here.
        closeButtonStyle.setMouseoverState(ButtonStateStyle.create(parentTheme));
        closeButtonStyle.getMouseoverState().setBorder(borderTheme.getBorderByName(BorderTheme.CIRCULAR));
        closeButtonStyle.getMouseoverState()
            .setBackgroundColor(colorTheme.getStyleWithName(ColorStyles.CLOSE_BUTTON_MOUSE_OVER_BACKGROUND));
        closeButtonStyle.getPressedState().setBorder(borderTheme.getBorderByName(BorderTheme.CIRCULAR));
        closeButtonStyle.getPressedState()
            .setBackgroundColor(colorTheme.getStyleWithName(ColorStyles.CLOSE_BUTTON_PRESSED_BACKGROUND));
        // The icon name is set after all three states exist, so each of them shows the same icon.
        closeButtonStyle.setIconNameInAllStates(iconName);
        return closeButtonStyle;
    }

    /**
     * Registered with the default look under the toolbar name.
     */
    private PushButtonStyle createToolbarButtonStyle(final WidgetTheme parentTheme) {
        return PushButtonStyle.create(TOOLBAR_BUTTON_STYLE_NAME, parentTheme);
    }

    /**
     * Builds an outlined button whose text and outline share one colour per state: the given
     * colour at rest, a copy with alphaBlend(0.6f) when pressed, and a copy passed through
     * addClamped with Color(0.05, 0.05, 0.05) on mouseover.
     */
    private PushButtonStyle createLimitationsButtonStyle(final WidgetTheme parentTheme, final String name,
        final ColorStyle colorTheme) {
        final Color themeColor = colorTheme.getAbsoluteColor();

        final PushButtonStyle pushButtonStyle =
            PushButtonStyle.create(name, parentTheme);

        final ButtonStateStyle normalState = pushButtonStyle.getNormalState();
        normalState.setTextColor(colorTheme);
        // The pressed and mouseover colours are clones of the given colour style, so
        // setAbsoluteColor on them leaves the original value alone.
        final ColorStyle pressedStyle = colorTheme.clone();
        final Color pressedColor = themeColor.alphaBlend(0.6f);
        pressedStyle.setAbsoluteColor(pressedColor);
        pushButtonStyle.getPressedState().setTextColor(pressedStyle);
        final ColorStyle mouseoverStyle = colorTheme.clone();
        final Color mouseoverColor = themeColor.addClamped(new Color(0.05, 0.05, 0.05));
        mouseoverStyle.setAbsoluteColor(mouseoverColor);

        // The mouseover state is cloned from normal before the loop, so the loop reaches it too
        // and its text colour is replaced right after cloning.
        pushButtonStyle.setMouseoverState(pushButtonStyle.getNormalState().clone());
        pushButtonStyle.getMouseoverState().setTextColor(mouseoverStyle);

        final List<ButtonStateStyle> buttonStyles =
            List.of(normalState, pushButtonStyle.getPressedState(), pushButtonStyle.getMouseoverState());

        // Every state gets the BLENDED_ON_BACKGROUND mode on its text colour, a transparent
        // background and its own new flat rounded border (radius 5.0, width 1.5) named after the
        // style, whose outline colour is that state's text colour.
        for (final ButtonStateStyle buttonStyle : buttonStyles) {
            final ColorStyle textColor = buttonStyle.getTextColor();
            textColor.setMode(ColorStyleMode.BLENDED_ON_BACKGROUND);
            buttonStyle.setBackgroundColor(ColorStyle.TRANSPARENT);
            final BorderStyle borderStyle = BorderStyle.createRounded(name, 5.0);
            borderStyle.setOutlineColor(textColor);
            borderStyle.setOutlineWidth(1.5);
            borderStyle.setBorderType(BorderType.FLAT);
            buttonStyle.setBorder(borderStyle);
        }

        return pushButtonStyle;
    }

    /**
     * Unlike the other limitations styles this one is filled, not outlined: the background is the
     * demo colour with alphaBlend(0.85f) at rest, alphaBlend(0.6f) when pressed and the unmodified
     * demo colour on mouseover, with blended mode on the two derived copies.
     */
    private PushButtonStyle createLimitationsDemoButtonStyle(final WidgetTheme parentTheme) {
        final ColorStyle demoColorStyle = parentTheme.getColorStyles().getLimitationsDemoColor();
        final Color demoColor = demoColorStyle.getAbsoluteColor();
        final ColorStyle normalStyle = demoColorStyle.clone();
        normalStyle.setAbsoluteColor(demoColor.alphaBlend(0.85f));
        normalStyle.setMode(ColorStyleMode.BLENDED_ON_BACKGROUND);
        final ColorStyle pressedBackgroundStyle = demoColorStyle.clone();
        pressedBackgroundStyle.setAbsoluteColor(demoColor.alphaBlend(0.6f));
        pressedBackgroundStyle.setMode(ColorStyleMode.BLENDED_ON_BACKGROUND);
        final PushButtonStyle pushButtonStyle =
            PushButtonStyle.create(LIMITATIONS_DEMO_BUTTON_STYLE_NAME, parentTheme);
        pushButtonStyle.getNormalState().setBackgroundColor(normalStyle);
        pushButtonStyle.getPressedState().setBackgroundColor(pressedBackgroundStyle);
        pushButtonStyle.getPressedState().setTextAndIconColor(parentTheme.getColorStyles().getMediumLightTextColor());

        // The clone is taken after the normal background is set, so mouseover starts from it
        // before its background is replaced; the rounded border and the 0.08 gradient that follow
        // apply to all three states.
        pushButtonStyle.setMouseoverState(pushButtonStyle.getNormalState().clone());
        pushButtonStyle.getMouseoverState().setBackgroundColor(demoColorStyle);
        pushButtonStyle.setBorderInAllStates(parentTheme.getBorderTheme().getRoundedBorder());
        pushButtonStyle.setGradientAmountInAllStates(0.08);
        pushButtonStyle.setMargins(0, 0, 1, 1);
        return pushButtonStyle;
    }

    private PushButtonStyle createLimitations8TrackButtonStyle(final WidgetTheme parentTheme) {
        return createLimitationsButtonStyle(parentTheme, LIMITATIONS_8TRACK_BUTTON_STYLE_NAME,
            parentTheme.getColorStyles().getLimitations8TrackColor());
    }

    private PushButtonStyle createLimitations16TrackButtonStyle(final WidgetTheme parentTheme) {
        return createLimitationsButtonStyle(parentTheme, LIMITATIONS_16TRACK_BUTTON_STYLE_NAME,
            parentTheme.getColorStyles().getLimitations16TrackColor());
    }

    private PushButtonStyle createLimitationsEssentialsButtonStyle(final WidgetTheme parentTheme) {
        return createLimitationsButtonStyle(parentTheme, LIMITATIONS_ESSENTIALS_BUTTON_STYLE_NAME,
            parentTheme.getColorStyles().getLimitationsEssentialsColor());
    }

    private PushButtonStyle createLimitationsProducerButtonStyle(final WidgetTheme parentTheme) {
        return createLimitationsButtonStyle(parentTheme, LIMITATIONS_PRODUCER_BUTTON_STYLE_NAME,
            parentTheme.getColorStyles().getLimitationsProducerColor());
    }

    /**
     * Uses the demo colour but goes through the outlined builder, so it shares the demo button's
     * colour but not its filled look.
     */
    private PushButtonStyle createLimitationsExceededButtonStyle(final WidgetTheme parentTheme) {
        return createLimitationsButtonStyle(parentTheme, LIMITATIONS_EXCEEDED_BUTTON_STYLE_NAME,
            parentTheme.getColorStyles().getLimitationsDemoColor());
    }

    /**
     * Icon-button base with a rounded border on the normal state; the mouseover clone keeps that
     * border and switches to a light background with dark icon and text.
     */
    private PushButtonStyle createInMenuButtonStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle style = createIconButtonStyle(IN_MENU_BUTTON_STYLE_NAME, "", parentTheme);
        final ButtonStateStyle normalState = style.getNormalState();
        final BorderStyle roundedBorder = parentTheme.getBorderTheme().getRoundedBorder();
        normalState.setBorder(roundedBorder);
        final ButtonStateStyle mouseOverState = normalState.clone();
        style.setMouseoverState(mouseOverState);
        mouseOverState.setBackgroundColor(parentTheme.getColorStyles().getLightTextColor());
        mouseOverState.setIconColor(parentTheme.getColorStyles().getDarkTextColor());
        mouseOverState.setTextColor(parentTheme.getColorStyles().getDarkTextColor());
        return style;
    }

    /**
     * Height 21, margins 10, no gradient and the display background colour in all states; no
     * mouseover state is created.
     */
    private Style createHardwareDisplayButtonStyle(WidgetTheme parentTheme) {
        PushButtonStyle pushButtonStyle = PushButtonStyle.create(HW_DISPLAY_BUTTON, parentTheme);
        pushButtonStyle.setPreferredHeight(21);
        pushButtonStyle.setLeftMargin(10);
        pushButtonStyle.setRightMargin(10);
        pushButtonStyle.setGradientAmountInAllStates(0d);
        ColorStyle backgroundColor = parentTheme.getColorStyles().getDisplayBackgroundColor();
        pushButtonStyle.setBackgroundColorInAllStates(backgroundColor);
        return pushButtonStyle;
    }

    /**
     * Default look with the font named by FontTheme.ALERT_REGULAR and horizontal margins of 10.
     */
    private Style createAlertButtonStyle(final WidgetTheme parentTheme) {
        final PushButtonStyle moreProperties = PushButtonStyle.create(ALERT_BUTTON, parentTheme);
        moreProperties.setTextStyle(parentTheme.getFontTheme().getFontByName(FontTheme.ALERT_REGULAR));

        moreProperties.setLeftMargin(10);
        moreProperties.setRightMargin(10);
        return moreProperties;
    }
}
