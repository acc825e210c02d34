/*
 * Builds one entry of a popup chooser's menu for a single choice and keeps that entry bound to the
 * chooser it came from. Construction nests the widgets: an optional fixed-width icon cell, a gap
 * and the text label sit in a horizontal box, and the box is wrapped in a bordered cell. The
 * label, font and colors come from the chooser's menu style. Highlight changes restyle the item.
 * Invoking the item writes its choice back into the chooser, and an optional description label can
 * be appended to the box later.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.values.StringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ColorStyleProvider;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.MenuItem;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.chooser.iface.IPopupChooserItemWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.MenuStyle;

import java.util.function.Supplier;

/**
 * Class to represent menu items shown when a {@link PopupChooserWidget} is activated by the user.
 */
public class PopupChooserItemWidget extends PopupChooserItemWidgetBase
        implements IPopupChooserItemWidget, MenuItem {

    /**
     * Creates widget.
     *
     * @param popupChooserWidget parent.
     * @param choice choice.
     */
    public static PopupChooserItemWidget create(PopupChooserWidget popupChooserWidget, Object choice) {
        // Runs construction in a fixed order: allocate, then init, then afterConstruction, then
        // the invariant check.
        final PopupChooserItemWidget object = new PopupChooserItemWidget();
        object.initPopupChooserItemWidget(popupChooserWidget, choice);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected PopupChooserItemWidget() {
    }

    protected final void initPopupChooserItemWidget(PopupChooserWidget popupChooserWidget, Object choice) {
        super.initCellWidget();
        initPopupChooserItemWidgetProperties();
        assert GuiToolkitCoreProject.nick(popupChooserWidget != null);
        // A null choice is accepted only when the chooser allows having no choice.
        assert GuiToolkitCoreProject.nick(choice != null || popupChooserWidget.getAllowNoChoice());
        mPopupChooserWidget = popupChooserWidget;
        mChoice = choice;
        StringValue label = popupChooserWidget.getChoiceLabelForItem(choice);
        // The icon name is looked up even when no icon widget will be created.
        final String iconName = popupChooserWidget.getChoiceIcon(choice);

        mTextLabelWidget = TextLabelWidget.create(label);
        mBoxWidget = BoxWidget.createHorizontal(7);

        // Note: if the icon should be shown, we add it as a cell widget so that the icon always has
        // the expected fixed width.
        if (popupChooserWidget.getIconProvider() != null && popupChooserWidget.shouldUseIconsInMenu()) {
            // mIconWidget stays null unless both conditions hold, and updateColorsFromStyle checks
            // for that null.
            mIconWidget = IconWidget.create(iconName);
            mIconWidget.setAlignment(CornerEdgeOrCenter.CENTER);
            final ExpandableCellWidget iconCell = ExpandableCellWidget.create(mIconWidget, true, true);
            iconCell.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_LARGE);
            mBoxWidget.addChildWidget(iconCell);
        }

        final MenuStyle menuStyle = popupChooserWidget.getStyle().getMenuStyle();
        mTextLabelWidget.setFontStyle(menuStyle.getFontStyle());

        // This has to run after mPopupChooserWidget, mTextLabelWidget and mIconWidget are set,
        // since it reads or styles all three.
        updateColorsFromStyle();

        // The gap is added whether or not an icon cell came first, so the box holds [icon cell,
        // gap, label] or [gap, label].
        mBoxWidget.addGap(popupChooserWidget.getIconTextGap());
        mBoxWidget.addChildWidget(mTextLabelWidget);
        // LEFT is the starting alignment, and setIsRightAligned can swap it for RIGHT later.
        mBoxWidget.setAlignment(CornerEdgeOrCenter.LEFT);
        mBoxWidget.setDefaultSecondaryAxisAlignment(0.5f);

        mBorderedCellWidget = BorderedCellWidget.create(
                mBoxWidget, menuStyle.getLeftMargin(), menuStyle.getRightMargin(), 0, 0);
        mBorderedCellWidget.setIsHorizExpandable(true);
        mBorderedCellWidget.setIsVertExpandable(true);
        mBorderedCellWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        setChildWidget(mBorderedCellWidget);

    }

    public PopupChooserWidget getPopupChooserWidget() {
        return mPopupChooserWidget;
    }

    public Object getChoice() {
        return mChoice;
    }

    @Override
    public boolean canInvokeMenuItemAction(final double x, final double y) {
        return true;
    }

    public void invokeMenuItemAction() {
        // Passes the stored choice, which may be null when the chooser allows no choice, back to
        // the owning chooser.
        mPopupChooserWidget.setSelectedChoice(mChoice);
    }

    @Override
    public boolean isMenuItemHighlighted() {
        return mIsHighlighted;
    }

    @Override
    public void setIsMenuItemHighlighted(boolean value) {
        // Restyling happens only when the flag actually changes, so setting the same value twice
        // does nothing.
        if (value != mIsHighlighted) {
            mIsHighlighted = value;
            updateColorsFromStyle();
        }
    }

    private void updateColorsFromStyle() {
        final MenuStyle menuStyle = mPopupChooserWidget.getStyle().getMenuStyle();
        // A highlighted item takes the selected menu item style and any other item takes the
        // unselected one.
        final ButtonStateStyle itemStyle = mIsHighlighted ? menuStyle.getSelectedMenuItemStyle() : menuStyle.getUnselectedMenuItemStyle();
        setBackgroundColor(itemStyle.getBackgroundColor());
        // With a per-choice color provider in use, the icon color depends on the choice and not on
        // the highlight state. Without one, the icon color follows itemStyle the same way the
        // background and text do.
        final ColorStyleProvider iconColorProvider = mPopupChooserWidget.shouldUseColorProviderInMenu() ? mPopupChooserWidget.getIconColorProvider() : null;
        mTextLabelWidget.setTextColorStyle(itemStyle.getTextColor());
        if (mIconWidget != null) {
            mIconWidget.setIconColorStyle(iconColorProvider != null ? iconColorProvider.getColor(mChoice) : itemStyle.getEffectiveIconColor());
        }
    }

    @Override
    public boolean shouldCloseMenuWhenInvoked() {
        // This method may be overridden by subclasses if necessary.
        return true;
    }

    public void setIsRightAligned(boolean value) {
        mBoxWidget.setAlignment(value ? CornerEdgeOrCenter.RIGHT : CornerEdgeOrCenter.LEFT);
    }

    /**
     * Sets description for this menu item. The description text appears after the main text and is
     * hidden while it is empty.
     * @param description description to apply to this menu item.
     */
    public void setDescription(Supplier<String> description) {
        // The description label is created on the first call only. Later calls reuse it, so it is
        // added to the box once, after the text label.
        if (mDescriptionWidget == null) {
            final MenuStyle menuStyle = mPopupChooserWidget.getStyle().getMenuStyle();
            mDescriptionWidget = TruncatingTextLabelWidget.create();
            mDescriptionWidget.setTextTruncationMode(TextTruncationMode.RIGHT);
            mDescriptionWidget.setTextColorStyle(getColorTheme().getMenuDescriptionColor());
            mDescriptionWidget.setFontStyle(menuStyle.getFontStyle());
            mBoxWidget.addChildWidget(mDescriptionWidget);
        }
        localize(mDescriptionWidget.getTextAttribute(), description, false);
        // Calls description.get() here to decide visibility, so an empty string hides the label.
        // The supplier must not be null and must not return null.
        mDescriptionWidget.setIsVisible(!description.get().isEmpty());
    }

    /**
     * Set once during init and read by every styling and action method afterwards.
     */
    private PopupChooserWidget mPopupChooserWidget;
    private Object mChoice;
    private boolean mIsHighlighted;
    protected TextLabelWidget mTextLabelWidget;
    protected IconWidget mIconWidget;
    protected TruncatingTextLabelWidget mDescriptionWidget;
    protected BoxWidget mBoxWidget;
    private BorderedCellWidget mBorderedCellWidget;
}
