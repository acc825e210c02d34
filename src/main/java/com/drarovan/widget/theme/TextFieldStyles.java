/*
 * Builds the collection of named text-field styles for a widget theme. create makes an empty
 * instance, initTextFieldStyles adds seven styles in a fixed order, then afterConstruction and an
 * invariant check finish it. Each private builder starts from TextFieldStyle.create with the
 * theme's defaults and overrides only some colors, fonts, borders and horizontal margins taken
 * from the theme. The default style is added first, which getDefault depends on.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITextFieldStyles;

public class TextFieldStyles
    extends TextFieldStylesBase
    implements ITextFieldStyles
{
    public final static String DEFAULT_STYLE_NAME = "Default";
    public final static String TEXT_FIELD_BRIGHT_STYLE_NAME = "Bright";
    public final static String TEXT_FIELD_POPUP_STYLE_NAME = "Text field popup";
    public final static String TEXT_FIELD_TRANSPORT_STYLE_NAME = "Transport";
    public final static String TEXT_FIELD_CONSOLE_INPUT_STYLE_NAME = "Console Input";
    public final static String ACTIVATION_STYLE_NAME = "Activation";
    public final static String BROWSER_SEARCH_FIELD_STYLE_NAME = "Browser Search Field";

    /**
     * Factory to use instead of the protected constructor; all styles are added before
     * afterConstruction runs, and the invariant check runs only when assertions are enabled.
     */
    public static TextFieldStyles create(WidgetTheme widgetTheme) {
        TextFieldStyles obj = new TextFieldStyles();
        obj.initTextFieldStyles(widgetTheme);
        obj.afterConstruction();
        assert GuiToolkitCoreProject.nick(obj.isInvariantValid());
        return obj;
    }

    protected TextFieldStyles() {
    }

    /**
     * The base initStyles runs before any style is added. Styles are added in the order below, and
     * getDefault reads index 0, so Default has to stay the first one added.
     */
    protected final void initTextFieldStyles(WidgetTheme widgetTheme) {
        super.initStyles();

        TextFieldStyle defaultStyle = TextFieldStyle.create(DEFAULT_STYLE_NAME, widgetTheme);
        addStyle(defaultStyle);

        TextFieldStyle textFieldPopupStyle = createTextFieldPopupStyle(widgetTheme);
        addStyle(textFieldPopupStyle);

        TextFieldStyle browserSearchFieldStyle = createBrowserSearchFieldStyle(widgetTheme);
        addStyle(browserSearchFieldStyle);

        TextFieldStyle brightStyle = createBrightStyle(widgetTheme);
        addStyle(brightStyle);


        TextFieldStyle textFieldTransportStyle = createTextFieldTransportStyle(widgetTheme);
        addStyle(textFieldTransportStyle);

        TextFieldStyle textFieldConsoleInputStyle = createConsoleInputStyle(widgetTheme);
        addStyle(textFieldConsoleInputStyle);

        TextFieldStyle activationStyle = createActivationStyle(widgetTheme);
        addStyle(activationStyle);

        // Four of the seven styles are handed to the base class for further property setup;
        // Default, Bright and Activation are not among them.
        initTextFieldStylesProperties(
            textFieldPopupStyle,
            browserSearchFieldStyle,
            textFieldTransportStyle,
            textFieldConsoleInputStyle);
    }

    public TextFieldStyle getDefault() {
        // Relies on Default being the first style added in initTextFieldStyles.
        return getStyleAt(0);
    }

    @Override
    public TextFieldStyle getStyleWithName(String styleName) {
        // Narrows the inherited result; a null result stays null, and a stored style of another
        // type would throw ClassCastException.
        return (TextFieldStyle) super.getStyleWithName(styleName);
    }

    private TextFieldStyle createBrightStyle(WidgetTheme widgetTheme) {
        ColorStyles colorStyles = widgetTheme.getColorStyles();
        TextFieldStyle brightStyle =
            TextFieldStyle.create(TEXT_FIELD_BRIGHT_STYLE_NAME, widgetTheme);
        // Bright and Activation set the same six colors from the theme and differ only in font,
        // where Bright takes the theme's default font.
        brightStyle.setBackgroundColor(colorStyles.getFieldBackgroundColor());
        brightStyle.setTextColor(colorStyles.getDarkTextColor());
        brightStyle.setTextColorForEmptyText(colorStyles.getSubtleDarkTextColor());
        brightStyle.setCursorColor(colorStyles.getDarkTextColor());
        brightStyle.setSelectedTextBackgroundColor(colorStyles.getSubtleDarkTextColor());
        brightStyle.setSelectedTextColor(colorStyles.getLightTextColor());
        brightStyle.setFont(widgetTheme.getFontTheme().getDefaultFontStyle());
        return brightStyle;
    }

    private TextFieldStyle createTextFieldPopupStyle(WidgetTheme widgetTheme) {
        TextFieldStyle textFieldPopupStyle = TextFieldStyle.create(TEXT_FIELD_POPUP_STYLE_NAME, widgetTheme);
        textFieldPopupStyle.setBorder(widgetTheme.getBorderTheme().getTransparentBorder());
        // getMargins returns the style's own margins object, which is changed in place; only left
        // and right are set, so top and bottom keep whatever TextFieldStyle.create gave.
        textFieldPopupStyle.getMargins().setLeft(1);
        textFieldPopupStyle.getMargins().setRight(1);
        textFieldPopupStyle.setBackgroundColor(widgetTheme.getColorStyles().getTransparentColor());
        return textFieldPopupStyle;
    }

    private TextFieldStyle createBrowserSearchFieldStyle(WidgetTheme widgetTheme) {
        // Same as the popup style, but with left and right margins of 7 instead of 1.
        TextFieldStyle textFieldPopupStyle = TextFieldStyle.create(BROWSER_SEARCH_FIELD_STYLE_NAME, widgetTheme);
        textFieldPopupStyle.setBorder(widgetTheme.getBorderTheme().getTransparentBorder());
        textFieldPopupStyle.getMargins().setLeft(7);
        textFieldPopupStyle.getMargins().setRight(7);
        textFieldPopupStyle.setBackgroundColor(widgetTheme.getColorStyles().getTransparentColor());
        return textFieldPopupStyle;
    }

    private TextFieldStyle createTextFieldTransportStyle(WidgetTheme widgetTheme) {
        ColorStyles colorStyles = widgetTheme.getColorStyles();
        TextFieldStyle textFieldTransportStyle =
            TextFieldStyle.create(TEXT_FIELD_TRANSPORT_STYLE_NAME, widgetTheme);
        textFieldTransportStyle.setBackgroundColor(colorStyles.getTransparentColor());
        textFieldTransportStyle.setBorder(widgetTheme.getBorderTheme().getRoundedBorder());
        textFieldTransportStyle.setTextColor(colorStyles.getHitechOnColor());
        textFieldTransportStyle.setFont(widgetTheme.getFontTheme().getSmallTransportFontStyle());
        textFieldTransportStyle.setCursorColor(colorStyles.getHitechOnColor());
        // Zero side margins go with a rounded border and a transparent background, and the cursor
        // takes the same color as the text.
        textFieldTransportStyle.getMargins().setLeft(0);
        textFieldTransportStyle.getMargins().setRight(0);
        return textFieldTransportStyle;
    }

    private TextFieldStyle createConsoleInputStyle(WidgetTheme widgetTheme) {
        ColorStyles colorStyles = widgetTheme.getColorStyles();
        TextFieldStyle textFieldConsoleInputStyle =
            TextFieldStyle.create(TEXT_FIELD_CONSOLE_INPUT_STYLE_NAME, widgetTheme);
        // Only the font, text color and side margins change; background, border and selection
        // colors stay at the defaults from TextFieldStyle.create.
        textFieldConsoleInputStyle.setFont(widgetTheme.getFontTheme().getConsoleFontStyle());
        textFieldConsoleInputStyle.setTextColor(colorStyles.getOnColor());
        textFieldConsoleInputStyle.getMargins().setLeft(5);
        textFieldConsoleInputStyle.getMargins().setRight(5);
        return textFieldConsoleInputStyle;
    }

    private TextFieldStyle createActivationStyle(WidgetTheme widgetTheme) {
        ColorStyles colorStyles = widgetTheme.getColorStyles();
        TextFieldStyle textFieldConsoleInputStyle =
            TextFieldStyle.create(ACTIVATION_STYLE_NAME, widgetTheme);
        textFieldConsoleInputStyle.setBackgroundColor(colorStyles.getFieldBackgroundColor());
        textFieldConsoleInputStyle.setTextColor(colorStyles.getDarkTextColor());
        textFieldConsoleInputStyle.setTextColorForEmptyText(colorStyles.getSubtleDarkTextColor());
        textFieldConsoleInputStyle.setCursorColor(colorStyles.getDarkTextColor());
        textFieldConsoleInputStyle.setSelectedTextBackgroundColor(colorStyles.getSubtleDarkTextColor());
        textFieldConsoleInputStyle.setSelectedTextColor(colorStyles.getLightTextColor());
        // Unlike Bright, the font is looked up by name from the font theme, using the
        // FontTheme.ALERT_REGULAR constant.
        textFieldConsoleInputStyle.setFont(widgetTheme.getFontTheme().getFontByName(FontTheme.ALERT_REGULAR));
        return textFieldConsoleInputStyle;
    }
}
