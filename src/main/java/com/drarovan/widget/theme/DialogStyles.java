/*
 * Builds a theme's collection of dialog styles: a default style, a message style with alert fonts
 * and an alert push button, and a help dialog style with changed colours and margins, added in
 * that order. Construction goes through create, which runs the inherited style setup, passes in
 * the theme's close button style, adds the three styles, finishes construction and asserts the
 * invariant.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IDialogStyles;

public class DialogStyles
    extends DialogStylesBase
    implements IDialogStyles
{
    public static final String DEFAULT_STYLE_NAME = "Default";
    public static final String MESSAGE_STYLE_NAME = "Message";
    public static final String HELP_DIALOG_STYLE_NAME = "Help Dialog";

    public static DialogStyles create(final WidgetTheme theme)
    {
        // Steps run in this order: fill in the styles, then afterConstruction, then the invariant
        // check, which runs only with assertions enabled.
        final DialogStyles result = new DialogStyles();
        result.initDialogStyles(theme);
        result.afterConstruction();
        assert GuiToolkitCoreProject.nick(result.isInvariantValid());
        return result;
    }

    protected DialogStyles()
    {
        super();
    }

    protected final void initDialogStyles(final WidgetTheme theme)
    {
        super.initStyles();

        // Dereferences theme.getPushButtonStyles(), so the theme's push button styles must exist
        // before this runs.
        final PushButtonStyle closeButtonStyle = theme.getPushButtonStyles().getStyleWithName(PushButtonStyles.CLOSE_BUTTON_STYLE_NAME);
        initDialogStylesProperties(closeButtonStyle);

        mDefaultDialogStyle = DialogStyle.create(DEFAULT_STYLE_NAME, theme);
        addStyle(mDefaultDialogStyle);

        mMessageDialogStyle = createMessageStyle(theme);
        addStyle(mMessageDialogStyle);

        mHelpDialogStyle = createHelpDialogStyle(theme);
        addStyle(mHelpDialogStyle);
    }

    private DialogStyle createHelpDialogStyle(final WidgetTheme theme)
    {
        final DialogStyle style = DialogStyle.create(HELP_DIALOG_STYLE_NAME, theme);
        style.setBackgroundColor(theme.getColorStyles().getModuleGridBackground());
        style.setFocusedBackgroundColor(theme.getColorStyles().getModuleGridBackground());
        // getContentArea() and getTitleArea() are dereferenced at once, so the style that
        // DialogStyle.create returns must already hold both areas, or this throws
        // NullPointerException.
        final Margins contentMargins = style.getContentArea().getMargins();
        contentMargins.setLeft(20);
        contentMargins.setRight(20);

        final Margins margins = style.getTitleArea().getMargins();
        // setTop and setBottom run after setAllMargins(20), so in this order the title area ends
        // with top 12 and bottom 0, while left and right keep 20.
        margins.setAllMargins(20);
        margins.setTop(12);
        margins.setBottom(0);

        return style;
    }

    private DialogStyle createMessageStyle(final WidgetTheme theme)
    {
        final DialogStyle style = DialogStyle.create(MESSAGE_STYLE_NAME, theme);
        style.setDialogTitleFont(theme.getFontTheme().getFontByName(FontTheme.ALERT_TITLE));
        style.setSectionTitleFont(theme.getFontTheme().getFontByName(FontTheme.ALERT_BOLD));
        style.setNormalBodyFont(theme.getFontTheme().getFontByName(FontTheme.ALERT_REGULAR));
        style.setEmphasizedBodyFont(theme.getFontTheme().getFontByName(FontTheme.ALERT_BOLD));
        style.setPushButtonStyle(theme.getPushButtonStyles().getStyleWithName(PushButtonStyles.ALERT_BUTTON));
        style.setTitleIconScale(1.5);

        return style;
    }

    @Override
    public DialogStyle getStyleWithName(final String name)
    {
        // Narrows the superclass result with a cast: a non-DialogStyle entry throws
        // ClassCastException, and null passes through.
        return (DialogStyle) super.getStyleWithName(name);
    }

}
