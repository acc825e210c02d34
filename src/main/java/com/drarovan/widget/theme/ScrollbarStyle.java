/*
 * Builds a scrollbar style from a widget theme. create runs construction, theme setup and
 * afterConstruction in that order, then asserts the invariant. Setup takes the track color, sink
 * border and scroll button style from the theme, and createHandleStyle builds the handle's button
 * style from the stored theme.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IScrollbarStyle;

public class ScrollbarStyle extends ScrollbarStyleBase implements IScrollbarStyle {
    private WidgetTheme mWidgetTheme;

    public static ScrollbarStyle create(final WidgetTheme theme) {
        final ScrollbarStyle object = new ScrollbarStyle();
        object.initScrollbarStyle(theme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected ScrollbarStyle() {
    }

    protected final void initScrollbarStyle(final WidgetTheme theme) {
        assert GuiToolkitCoreProject.nick(theme != null);
        // Stored before initScrollbarStyleProperties runs, so createHandleStyle can read it if
        // that call reaches it.
        mWidgetTheme = theme;
        final ColorStyles colorTheme = theme.getColorStyles();

        this.initScrollbarStyleProperties(colorTheme.getScrollbarBackgroundColor(),
            theme.getBorderTheme().getScrollbarSinkBorder(),
            theme.getPushButtonStyles().getStyleWithName(PushButtonStyles.SCROLL_BUTTON_STYLE_NAME));

    }

    @Override
    protected ButtonStyle createHandleStyle() {
        final ButtonStyle buttonStyle = ButtonStyle.create("", mWidgetTheme);

        buttonStyle.getNormalState().setBorder(mWidgetTheme.getBorderTheme().getScrollbarHandleBorder());
        buttonStyle.getNormalState().setBackgroundColor(mWidgetTheme.getColorStyles().getScrollbarColor());
        buttonStyle.getNormalState().setGradientAmount(0.06f);
        // The mouseover state is cloned from the normal state before its color changes, so it
        // keeps the handle border and gradient and differs only in background.
        buttonStyle.setMouseoverState(buttonStyle.getNormalState().clone());
        buttonStyle.getMouseoverState().setBackgroundColor(mWidgetTheme.getColorStyles().getMediumLightTextColor());

        return buttonStyle;
    }
}
