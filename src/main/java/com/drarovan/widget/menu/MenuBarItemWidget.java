/*
 * A top-level menu bar entry shown as an icon followed by a title label inside a bordered cell,
 * styled from the theme's main menu bar style. Setup builds these child widgets once. After that,
 * highlight changes recolor the text, icon and background and toggle the border, and name changes
 * rewrite the title and hide it when the name is empty. Colors, border and background all follow
 * one condition: the item counts as selected only when it is both highlighted and enabled.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.menu.iface.IMenuBarItemWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.MenuStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

/**
 * The MenuBarItemWidget representing a menu item in the menu bar of the application
 */

public class MenuBarItemWidget extends MenuBarItemWidgetBase implements IMenuBarItemWidget {

    public static MenuBarItemWidget create(String name) {
        MenuBarItemWidget object = new MenuBarItemWidget();
        object.initMenuBarItemWidget(name);
        /* postConstructor */
        object.afterConstruction();
        assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));
        return object;
    }

    protected MenuBarItemWidget() {
    }

    protected final void initMenuBarItemWidget(String name) {
        // Pull-down setup runs first, and the name is stored before the title widget reads it.
        super.initPullDownMenuWidget();
        initMenuBarItemWidgetProperties(name);

        final MenuStyle menuStyle = getStyle();

        mTitleWidget = TextLabelWidget.create();
        mTitleWidget.setText(name);
        mTitleWidget.setFontStyle(menuStyle.getFontStyle());
        // Title and icon both start with the unselected text color; updateTextAndIconColor
        // switches them later.
        ColorStyle textColorStyle = menuStyle.getUnselectedMenuItemStyle().getTextColor();
        mTitleWidget.setTextColorStyle(textColorStyle);
        // With an empty name the title is hidden, which leaves only the icon.
        updateTitleWidgetVisibility();

        mIconWidget = IconWidget.create();
        mIconWidget.setIconColorStyle(textColorStyle);

        BoxWidget boxWidget = BoxWidget.createHorizontal();
        // Children are centered on the cross axis, and the icon comes before the title.
        boxWidget.setDefaultSecondaryAxisAlignment(0.5f);
        boxWidget.addChildWidget(mIconWidget);
        boxWidget.addChildWidget(mTitleWidget);
        boxWidget.setVertAlignment(0.5f);

        // The cell is kept in a field because its border is swapped on each highlight change.
        mBorderedCellWidget = BorderedCellWidget.create(boxWidget, 5, 4, 2, 2);
        mBorderedCellWidget.setIsVertExpandable(true);
        setChildWidget(mBorderedCellWidget);
    }

    @Override
    protected LongPoint getMenuPositionOffset() {
        return new LongPoint(0L, -1L);
    }

    @Override
    protected void isHighlightedChanged(boolean oldValue) {
        super.isHighlightedChanged(oldValue);
        updateTextAndIconColor();
    }

    public MenuStyle getStyle() {
        return getWidgetTheme().getMainMenuBarStyle();
    }

    protected IColorStyle getTextAndIconColor() {
        final MenuStyle menuStyle = getStyle();
        // Example: a highlighted but disabled item still gets the unselected text color.
        return (isMenuItemHighlighted() && isEnabled()) ?
            menuStyle.getSelectedMenuItemStyle().getTextColor() :
            menuStyle.getUnselectedMenuItemStyle().getTextColor();
    }

    protected IColorStyle calcBackgroundColor() {
        return (isMenuItemHighlighted() && isEnabled()) ?
            getStyle().getSelectedMenuItemStyle().getBackgroundColor() :
            getStyle().getUnselectedMenuItemStyle().getBackgroundColor();
    }

    private Border calcBorder() {
        // Returns null when the item is not selected, so the cell gets no border in that state.
        return (isMenuItemHighlighted() && isEnabled()) ?
            getBorderTheme().getMenuBorder().getBorder() : null;
    }

    protected void updateTextAndIconColor() {
        final IColorStyle colorStyle = getTextAndIconColor();
        mBorderedCellWidget.setBorder(calcBorder());
        mTitleWidget.setTextColorStyle(colorStyle);
        mIconWidget.setIconColorStyle(colorStyle);

        setBackgroundColor(calcBackgroundColor());
    }

    @Override
    protected void nameChanged(String oldValue) {
        super.nameChanged(oldValue);
        // Runs after doSetName has stored the new value, so mName already holds it.
        mTitleWidget.setText(mName);
        updateTitleWidgetVisibility();
    }

    @Override
    public boolean shouldCloseMenuWhenInvoked() {
        return true;
    }

    private void updateTitleWidgetVisibility() {
        mTitleWidget.setIsVisible(mName != null && !mName.isEmpty());
    }

    public TextLabelWidget getTitleWidget() {
        return mTitleWidget;
    }

    public IconWidget getIconWidget() {
        return mIconWidget;
    }


    // Elements

    private TextLabelWidget mTitleWidget;
    private IconWidget mIconWidget;
    private BorderedCellWidget mBorderedCellWidget;
}
