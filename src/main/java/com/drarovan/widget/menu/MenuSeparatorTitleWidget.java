/*
 * Draws a section title in a menu: an uppercase, bold, smaller-font label inside a bordered cell.
 * The create overloads build the widget, then set the text and optionally a label color, and
 * textChanged keeps the label uppercase after every change.
 */
package com.drarovan.widget.menu;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.menu.iface.IMenuSeparatorTitleWidget;
import com.drarovan.widget.theme.ColorStyle;

public class MenuSeparatorTitleWidget extends MenuSeparatorTitleWidgetBase implements IMenuSeparatorTitleWidget {
    // -----------------------------------------
    // CONSTRUCTION

    public static MenuSeparatorTitleWidget create() {
        MenuSeparatorTitleWidget object = new MenuSeparatorTitleWidget();
        object.initMenuSeparatorTitleWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    public static MenuSeparatorTitleWidget create(final String text) {
        final var menuSeparatorTitleWidget = create();
        menuSeparatorTitleWidget.setText(text);
        return menuSeparatorTitleWidget;
    }
    
    public static MenuSeparatorTitleWidget create(final String text, ColorStyle colorStyle) {
        final var menuSeparatorTitleWidget = create();
        menuSeparatorTitleWidget.setText(text);
        // Applied to the label directly after the text, replacing the theme's on-color set during
        // init.
        menuSeparatorTitleWidget.mLabelWidget.setTextColorStyle(colorStyle);
        return menuSeparatorTitleWidget;
    }

    protected MenuSeparatorTitleWidget() {
        super();
    }

    protected final void initMenuSeparatorTitleWidget() {
        super.initCellWidget();
        initMenuSeparatorTitleWidgetProperties();
        // The label is built from whatever mText holds after property init; later setText calls
        // reach it through textChanged, so "Recent files" shows as "RECENT FILES".
        mLabelWidget = TextLabelWidget.create(mText.toUpperCase());
        mLabelWidget.setTextColorStyle(getColorTheme().getOnColor());
        mLabelWidget.setFontStyle(getWidgetTheme().getFontTheme().getBoldSmallerFontStyle());
        setChildWidget(BorderedCellWidget.create(mLabelWidget, 8, 8, 6, 1));
    }
    
    @Override
    protected void textChanged(String oldValue) {
        super.textChanged(oldValue);
        mLabelWidget.setText(mText.toUpperCase());
    }

    private TextLabelWidget mLabelWidget;
}
