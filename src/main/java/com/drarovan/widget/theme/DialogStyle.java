/*
 * Builds a dialog's look from a widget theme: create allocates the object, runs initDialogStyle,
 * then afterConstruction, and asserts the invariant. Initialization takes fonts, colors, borders
 * and the push-button style from the theme; the three area factories supply title, content and
 * button areas with fixed margins.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IDialogStyle;

/**
 * The look and feel of a dialog.
 */
public class DialogStyle extends DialogStyleBase implements IDialogStyle {
    private WidgetTheme mTheme;

    /**
     * The theme must be non-null, since initialization dereferences it to read fonts, colors and
     * borders.
     */
    public static DialogStyle create(String name, WidgetTheme theme) {
        DialogStyle object = new DialogStyle();
        object.initDialogStyle(name, theme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected DialogStyle() {

    }

    protected final void initDialogStyle(String name, WidgetTheme theme) {
        // createContentArea dereferences mTheme, so it has to be set before anything that might
        // build the content area, including the parent initialization below.
        mTheme = theme;
        super.initPanelStyle(name, theme);
        // Title text uses the theme's MENU font, body text DEFAULT, and emphasized body text BOLD.
        FontStyle titleFont = theme.getFontTheme().getFontByName(FontTheme.MENU);
        FontStyle normalBodyFont = theme.getFontTheme().getFontByName(FontTheme.DEFAULT);
        FontStyle emphasizedBodyFont = theme.getFontTheme().getFontByName(FontTheme.BOLD);
        initDialogStyleProperties(titleFont, normalBodyFont, emphasizedBodyFont);

        // The focused background is the same dialog background color, so focus does not change the
        // fill.
        mBackgroundColor = theme.getColorStyles().getStyleWithName(ColorStyles.DIALOG_BACKGROUND);
        mFocusedBackgroundColor = mBackgroundColor;
        ColorStyle transparentColor = theme.getTransparentColor();
        setBackgroundColor(mBackgroundColor);
        setFocusedBackgroundColor(mFocusedBackgroundColor);
        setBorder(theme.getBorderTheme().getDialogBorder());
        setFocusedBorder(theme.getBorderTheme().getFocusedDialogBorder());
        // Nested panels get the transparent color, so the dialog background shows through.
        setSubPanelBackgroundColor(transparentColor);
        setPushButtonStyle(theme.getPushButtonStyles().getStyleWithName(PushButtonStyles.DEFAULT_STYLE_NAME));
    }

    @Override
    protected AreaStyle createTitleArea() {
        AreaStyle areaStyle = AreaStyle.create("");
        Margins margins = areaStyle.getMargins();
        // All margins are set to 12, then top and bottom are overridden, giving left and right 12
        // and top and bottom 8.
        margins.setAllMargins(12);
        margins.setTop(8);
        margins.setBottom(8);
        return areaStyle;
    }

    @Override
    protected AreaStyle createContentArea() {
        AreaStyle areaStyle = AreaStyle.create("");
        // Only the content area gets a transparent background; the title and button areas keep
        // AreaStyle.create's default.
        areaStyle.setBackgroundColor(mTheme.getColorStyles().getTransparentColor());
        Margins margins = areaStyle.getMargins();
        margins.setAllMargins(12);
        return areaStyle;
    }

    @Override
    protected AreaStyle createButtonArea() {
        AreaStyle areaStyle = AreaStyle.create("");
        Margins margins = areaStyle.getMargins();
        margins.setAllMargins(12);
        return areaStyle;
    }

}
