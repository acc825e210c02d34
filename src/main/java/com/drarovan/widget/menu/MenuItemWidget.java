/*
 * Builds a menu entry's widget tree once, in afterConstruction, choosing one of four layouts from
 * mLayoutType, so that value must be set before afterConstruction runs. Property callbacks then
 * keep the tree in step: text, description and icon-name changes are copied into the label,
 * description and icon widgets, and highlight, enabled and attach events recompute colors from the
 * current state style. Connecting an Action automates enabled state, text and keyboard shortcut
 * from it, and disconnecting removes those automations. Painting, shape and opacity all read the
 * same state style, which switches between the selected and unselected menu item styles.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.layout.policy.ValueToPreferredLengthPolicy;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ShapeType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.KeyboardShortcutWidget;
import com.drarovan.widget.base.Menu;
import com.drarovan.widget.base.MenuItem;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.menu.iface.IMenuItemWidget;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcut;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutMapping;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.DynamicCellWidget;
import com.drarovan.widget.structure.HorizSpacingWidget;
import com.drarovan.widget.structure.SpacingWidget;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.MenuStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.function.Predicate;

/**
 * A MenuItemWidget displays a text and optionally an icon in a menu. Normally you will connect the MenuItemWidget to
 * an Action so that it displays the name and enabled state from the corresponding action.
 */
public abstract class MenuItemWidget extends MenuItemWidgetBase implements IMenuItemWidget, MenuItem {
    protected MenuItemWidget() {}
    
    /**
     * Sets up the cell first, then stores the properties, passing transparent for both color
     * arguments together with the layout type that afterConstruction later branches on.
     */
    protected void initMenuItemWidget(MenuItemLayoutType layoutType) {
        initCellWidget();
        initMenuItemWidgetProperties(Color.TRANSPARENT, Color.TRANSPARENT, layoutType);
    }
    
    @Override
    public void afterConstruction() {
        super.afterConstruction();

        // Starts on the same placeholder icon that iconNameChanged falls back to when the name is
        // empty.
        mIcon = IconWidget.create();
        mIcon.setIconName("empty_menu_item.svg");
        mIcon.setVertAlignment(0.5f);
        mIcon.setIconScale(1.0);
        
        // The inner icon's color and frame color follow this widget's own icon color attributes,
        // so callers color the item rather than reaching into the icon.
        automate(mIcon.getIconColorAttribute(), getIconColorAttribute());
        automate(mIcon.getIconFrameColorAttribute(), getIconFrameColorAttribute());

        // NORMAL layout, left to right: indentation gap, fixed-width icon cell, label, gap of 7,
        // description, elastic spacer, keyboard shortcut cell, and a trailing gap of 3.
        if (mLayoutType == MenuItemLayoutType.NORMAL) {
        
            mLabel = TextLabelWidget.create(mText);
            
            final var fontStyle = getStyle().getFontStyle();
            mLabel.setFontStyle(fontStyle);
            mLabel.setTextColorStyle(getColorTheme().getMenuTextColor());
            mLabel.setVertAlignment(0.5f);
            
            mDescriptionWidget = TextLabelWidget.create(mDescription);
            mDescriptionWidget.setFontStyle(fontStyle);
            mDescriptionWidget.setTextColorStyle(getColorTheme().getMenuDescriptionColor());

            mBoxWidget = BoxWidget.createHorizontal(3);
            mBoxWidget.setDefaultSecondaryAxisAlignment(0.5f);

            // Kept in a field so setIndentationLevel can resize it; the starting 7 equals the
            // length for indentation level 0.
            mLeftBorderSpacingWidget = mBoxWidget.addGap(7);

            mIcon.setAlignment(CornerEdgeOrCenter.CENTER);
            mIconCell = ExpandableCellWidget.create(mIcon, true, true);
            // ICON_WIDTH (21) sets the icon column width, so items in the same menu keep the same
            // label offset.
            mIconCell.setWidthResizePolicy(ICON_WIDTH);
            mBoxWidget.addChildWidget(mIconCell);

            mBoxWidget.addChildWidget(ExpandableCellWidget.create(mLabel, false, true));
            mBoxWidget.addGap(7);
            mBoxWidget.addChildWidget(mDescriptionWidget);
            
            // Minimum 0 and maximum Long.MAX_VALUE let this spacer absorb all spare width, pushing
            // the shortcut to the right edge; addRightAlignedWidget raises its minimum to 25.
            mRightSpacer = HorizSpacingWidget.create(0, Long.MAX_VALUE);
            mBoxWidget.addChildWidget(mRightSpacer);
            
            // The cell builds its content through this factory from its data model, which is
            // automated from the keyboard shortcut relationship; each created widget is also
            // stored in mKeyboardShortcutWidget so updateTextAndIconColor can recolor the latest
            // one.
            var shortcutCell = DynamicCellWidget.create();
            shortcutCell.setWidgetFactory(new WidgetFactory<KeyboardShortcut>() {
                @Override
                public Widget createWidget(final KeyboardShortcut shortcut) {
                    mKeyboardShortcutWidget = KeyboardShortcutWidget.create(shortcut);
                    mKeyboardShortcutWidget.setFontStyle(fontStyle);
                    return mKeyboardShortcutWidget;
                }
            });
            
            automate(shortcutCell.getDataModelAttribute(), getKeyboardShortcutRelationship());
            mBoxWidget.addChildWidget(shortcutCell);
            
            mBoxWidget.addGap(3);
            
            setChildWidget(mBoxWidget);
        } else if (mLayoutType == MenuItemLayoutType.SQUARE_ICON_BUTTON) {
            mLabel = TextLabelWidget.create(mText);
            
            // Font style
            final var fontStyle = getWidgetTheme().getFontTheme().getSmallFontStyle();
            mLabel.setFontStyle(fontStyle);
            mLabel.setTextColorStyle(getColorTheme().getMenuTextColor());
            
            mBoxWidget = BoxWidget.createVertical(1);
            mBoxWidget.setDefaultSecondaryAxisAlignment(0.5f);
            
            mBoxWidget.addChildWidget(mIcon);
            mBoxWidget.addChildWidget(BorderedCellWidget.create(mLabel, 0));
            
            mBoxWidget.setHorizAlignment(0.5f);
            mBoxWidget.setVertAlignment(0.5f);
            
            var borderedCellWidget = BorderedCellWidget.create(mBoxWidget, 3);
            
            borderedCellWidget.setIsHorizExpandable(true);
            borderedCellWidget.setIsVertExpandable(true);
            borderedCellWidget.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_DOUBLE);
            borderedCellWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_DOUBLE);
            
            setChildWidget(borderedCellWidget);
        } else if (mLayoutType == MenuItemLayoutType.ICON_ONLY) {
            // The label is created but never added to the box, so textChanged still has a target
            // while only the icon is shown.
            mLabel = TextLabelWidget.create(mText);
            
            mBoxWidget = BoxWidget.createHorizontal(1);
            mBoxWidget.setDefaultSecondaryAxisAlignment(0.5f);
            
            mIcon.setAlignment(CornerEdgeOrCenter.CENTER);
            mBoxWidget.addChildWidget(ExpandableCellWidget.create(mIcon, true, true));
            
            mBoxWidget.setHorizAlignment(0.5f);
            mBoxWidget.setVertAlignment(0.5f);
            mBoxWidget.setHeightResizePolicy(CommonLengths.MENU_HEIGHT);
            
            setChildWidget(mBoxWidget);
        } else if (mLayoutType == MenuItemLayoutType.ICON_LAST) {
            mLabel = TextLabelWidget.create(mText);
            
            // Font style
            final var fontStyle = getStyle().getFontStyle();
            mLabel.setFontStyle(fontStyle);
            mLabel.setTextColorStyle(getColorTheme().getMenuTextColor());
            mLabel.setVertAlignment(0.5f);
            
            mBoxWidget = BoxWidget.createHorizontal(6);
            mBoxWidget.setDefaultSecondaryAxisAlignment(0.5f);
            
            mBoxWidget.addChildWidget(BorderedCellWidget.create(mLabel, 3));
            mBoxWidget.addElasticGap(6);
            mBoxWidget.addChildWidget(mIcon);
            
            mBoxWidget.setHorizAlignment(0.5f);
            mBoxWidget.setVertAlignment(0.5f);
            
            var borderedCellWidget = BorderedCellWidget.create(mBoxWidget, 3);
            borderedCellWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_DOUBLE);
            
            setChildWidget(borderedCellWidget);
        }

    }
    
    @Override
    public boolean isMenuItemHighlighted() {
        return isHighlighted();
    }
    
    /**
     * Each level adds 8 to the base 7, so level 2 gives 7 + 16 = 23; setting min and max to the
     * same length fixes the gap. Only the NORMAL layout has the gap widget, so other layouts
     * return unchanged.
     */
    public void setIndentationLevel(int indentationLevel) {
        int length = 7 + 8 * indentationLevel;
        if (mLayoutType != MenuItemLayoutType.NORMAL) {
          return;
        }
        mLeftBorderSpacingWidget.setMinLength(length);
        mLeftBorderSpacingWidget.setMaxLength(length);
      }

    @Override
    public void setIsMenuItemHighlighted(boolean value) {
        setIsHighlighted(value);
    }
    
    protected IColorStyle getTextColorStyle() {
        return getCurrentStateStyle().getTextColor();
    }
    
    protected IColorStyle getIconColorStyle() {
        return getCurrentStateStyle().getIconColor();
    }
    
    protected IColorStyle getDescriptionTextAndIconColor() {
        return getCurrentStateStyle().getTextColor();
    }

    /**
     * Pulls text and icon colors from the current state style. With mPreserveIconColor set, the
     * icon keeps whatever color it was given elsewhere. The shortcut text uses the icon color, and
     * it is skipped until the shortcut factory has built a widget.
     */
    protected void updateTextAndIconColor() {
        final var textColor = getTextColorStyle();
        final var iconColor = getIconColorStyle();
        if (!mPreserveIconColor) {
          mIcon.setIconColorStyle(iconColor);
        }
        mLabel.setTextColorStyle(textColor);
        if (mKeyboardShortcutWidget != null) {
            mKeyboardShortcutWidget.setTextColor(iconColor);
        }
    }
    
    @Override
    protected void isHighlightedChanged(boolean oldValue) {
        super.isHighlightedChanged(oldValue);
        updateTextAndIconColor();
        repaint();
    }

    @Override
    protected void attachedToDisplay(final ApplicationDisplay display) {
        super.attachedToDisplay(display);
        updateTextAndIconColor();
    }
    
    @Override
    protected void connectToAction(final Action action) {
        super.connectToAction(action);
        automate(this.getIsEnabledAttribute(), mAction.getIsEnabledAttribute());
        
        // For square icon buttons, show the short name in uppercase.
        automate(this.getTextAttribute(), (mLayoutType ==
            MenuItemLayoutType.SQUARE_ICON_BUTTON) ? mAction.getShortNameAttribute()
            .toUpperCase() : mAction.getMenuItemTextAttribute());

        setIconName(mAction.getIconName());

        final ActionType actionType = mAction.getActionType();
        if (actionType != null) {
            final GUIApplication app = GUIApplication.getInstance();
            final var mappings = app.getCurrentKeyboardShortcutMappings();
            final KeyboardShortcutMapping shortcutMapping = mappings.getShortcutMapping(actionType);
            if (shortcutMapping != null) {
                automate(getKeyboardShortcutRelationship(), shortcutMapping.getPrimaryMenuShortcutRelationship());
            }
        }
    }
    
    @Override
    protected void disconnectFromAction(final Action action) {
        removePropertyAutomation(this.getIsEnabledAttribute());
        removePropertyAutomation(this.getTextAttribute());
        if (getAutomatedValue(this.getKeyboardShortcutRelationship()) != null) {
            removePropertyAutomation(getKeyboardShortcutRelationship());
        }
        super.disconnectFromAction(action);
    }

    /**
     * Return the runnable that is called when the menu item is invoked.
     */
    public Runnable getRunnable() {
        return mRunnable;
    }

    public void setRunnable(Runnable runnable) {
        mRunnable = runnable;
    }
    
    @Override
    public boolean canInvokeMenuItemAction(double cursorOverMenuItemX, double cursorOverMenuItemY) {
        return false;
    }
    
    @Override
    public void invoke() {
        assert GuiToolkitCoreProject.nick(canInvokeMenuItemAction(0.0, 0.0));
        if (mRunnable != null) {
            mRunnable.run();
        }
        if (mAction != null) {
            invokeAction(mAction);
        }
        fireInvoked();
    }
    
    @Override
    public void invokeMenuItemAction() {
        invoke();
    }
    
    @Override
    public boolean shouldCloseMenuWhenInvoked() {
        return true;
    }
    
    @Override
    public boolean shouldCloseMenuWhenInvoked(final Menu menu) {
        // Delegates to the predicate, which by default returns true for every menu.
        return mShouldCloseMenuWhenInvoked.test(menu);
    }

    public void setShouldCloseMenuWhenInvoked(final Predicate<Menu> shouldCloseMenuWhenInvoked) {
        mShouldCloseMenuWhenInvoked = shouldCloseMenuWhenInvoked;
    }
    
    @Override
    protected void textChanged(String oldValue) {
        super.textChanged(oldValue);
        mLabel.setText(mText);
    }
    
    @Override
    protected void descriptionChanged(String oldValue) {
        super.descriptionChanged(oldValue);
        if (mDescriptionWidget != null) {
            mDescriptionWidget.setText(mDescription);
        }
    }
    
    @Override
    protected void isEnabledChanged(boolean oldValue) {
        super.isEnabledChanged(oldValue);
        this.setOpacity(mIsEnabled ? 1.0 : 0.5);
        setIsHighlighted(false);
        repaint();
    }
    
    @Override
    protected void iconNameChanged(String oldValue) {
        super.iconNameChanged(oldValue);
        mIcon.setIconName(mIconName);
        if (mIconName.isEmpty()) {
            mIcon.setIconName("empty_menu_item.svg");
        }
    }
    
    public MenuStyle getStyle() {
        return getWidgetTheme().getMenuStyle();
    }
    
    public void addRightAlignedWidget(final Widget widget) {
        // Only the NORMAL layout accepts extra widgets; for other layouts the widget is dropped.
        // The box is created on first use and appended after the shortcut cell, and the spacer's
        // minimum of 25 keeps a gap before it.
        assert GuiToolkitCoreProject.nick(widget != null);
        if (mLayoutType != MenuItemLayoutType.NORMAL) {
            return;
        }
        // Lazily create box widget
        if (mRightAlignedWidgets == null) {
            mRightAlignedWidgets = BoxWidget.createHorizontal();
            mRightAlignedWidgets.setVertAlignment(0.5f);
            mRightSpacer.setMinLength(25);
            if (mBoxWidget != null) {
                mBoxWidget.addChildWidget(mRightAlignedWidgets);
            }
        }
        mRightAlignedWidgets.addChildWidget(widget);
    }
    
    public ButtonStateStyle getCurrentStateStyle() {
        // The selected style needs all three conditions: highlighted, allowed to paint as
        // highlighted, and enabled. A highlighted but disabled item gets the unselected style.
        final MenuStyle menuStyle = getWidgetTheme().getMenuStyle();
        return isMenuItemHighlighted() && mShouldPaintAsHighlighted && isEnabled() ? menuStyle
            .getSelectedMenuItemStyle()
            : menuStyle.getUnselectedMenuItemStyle();
    }
    
    public Border getCurrentBorder() {
        return getCurrentStateStyle().getBorder().getBorder();
    }
    
    @Override
    public ShapeType getWidgetShape() {
        final Border border = getCurrentBorder();
        return border.getShapeType();
    }
    
    @Override
    protected void paintWidget(GraphicsOutput g) {
        // Paint shape
        final ButtonStateStyle stateStyle = getCurrentStateStyle();
        stateStyle.paintButtonShape(g, this, 0.0, 0.0, getWidth(), getHeight());
    }
    
    @Override
    public boolean isOpaque() {
        if (super.isOpaque()) {
            return true;
        }
        final ButtonStateStyle stateStyle = getCurrentStateStyle();
        if (!stateStyle.getBackgroundColor().getColor(this).isOpaque()) {
            return false;
        }
        final Border border = stateStyle.getBorder().getBorder();
        return border.hasRectangularShape();
    }
    
    @Override
    public ResizePolicy getRecommendedHeightResizePolicy() {
        return CommonLengths.MENU_HEIGHT;
    }

    public void setPreserveIconColor(boolean preserveIconColor) {
      mPreserveIconColor = preserveIconColor;
    }

    @Override
    public void localize(Object object) {
      super.localize(object);
      localizeText(object);
      localizeDescription(object);
    }

    public void localizeText(Object object) {
      localize(getTextAttribute(),
          () -> getLocalizedMenuItemText(object),
          true);
    }

    public void localizeDescription(Object object) {
      localize(getDescriptionAttribute(),
          () -> getLocalizedMenuItemDescription(object),
          false);
    }

    public void setShouldPaintAsHighlighted(boolean shouldPaintAsHighlighted) {
      mShouldPaintAsHighlighted = shouldPaintAsHighlighted;
    }

    public void setShouldShowIcon(boolean showIcon) {
      // mIconCell exists only in the NORMAL layout.
      mIconCell.setIsVisible(showIcon);
    }
    
    public static ResizePolicy ICON_WIDTH = new ValueToPreferredLengthPolicy(21);
    public static ResizePolicy SQUARE_MENU_ENTRY_HEIGHT  = new FixedLengthPolicy(35); 
    public static ResizePolicy SQUARE_MENU_ENTRY_WIDTH  = new FixedLengthPolicy(39);
    
    private IconWidget mIcon;
    /**
     * False by default, so each color update overwrites the icon color.
     */
    private boolean mPreserveIconColor;
    private TextLabelWidget mLabel;
    private TextLabelWidget mDescriptionWidget;
    protected BoxWidget mBoxWidget;
    private HorizSpacingWidget mRightSpacer;
    private BoxWidget mRightAlignedWidgets;
    private Runnable mRunnable;
    /**
     * Default closes the menu for every menu passed in.
     */
    private Predicate<Menu> mShouldCloseMenuWhenInvoked = menu -> true;
    /**
     * When false, the item keeps the unselected style even while highlighted.
     */
    private boolean mShouldPaintAsHighlighted = true;
    private ExpandableCellWidget mIconCell;
    /**
     * The most recent widget built by the shortcut factory; null until the first shortcut is
     * shown.
     */
    private KeyboardShortcutWidget mKeyboardShortcutWidget;
    private SpacingWidget mLeftBorderSpacingWidget;
}
