/*
 * A vertical menu that can be shown as a popup: item widgets go into a vertical flow box, which
 * sits inside a vertically scrollable scroller that is this bordered cell's only child. The many
 * add methods build the matching item widget (action, check, radio, sub-menu, title, row) and
 * almost all end in addMenuItem(Widget), which first inserts any pending separator. Separators are
 * deferred: addSeparator only sets a flag, so a separator appears only when another item follows
 * it. Navigation works on the visible MenuItem widgets found by a tree walk, and menuActivated and
 * menuDeactivated must alternate, which mIsMenuActive tracks.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.descriptions.DescribableRunnable;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.IToggleAction;
import com.drarovan.widget.base.Menu;
import com.drarovan.widget.base.MenuItem;
import com.drarovan.widget.base.PinnableAction;
import com.drarovan.widget.base.PinnableActionGroup;
import com.drarovan.widget.base.PinnableActions;
import com.drarovan.widget.base.PopupPositioner;
import com.drarovan.widget.base.PopupWindowWidget;
import com.drarovan.widget.base.ToggleAction;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.menu.iface.IMenuWidget;
import com.drarovan.widget.scroller.ModernScrollerWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.FlowLayoutWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of a menu widget
 */
public class MenuWidget extends MenuWidgetBase implements IMenuWidget, Menu {
    
    
    /**
     * The constructor is protected, so menus are built here: initialization first, then
     * afterConstruction, then the invariant check. The order matters because the invariant relies
     * on the child widgets that initMenuWidget creates.
     */
    public static MenuWidget create(final Widget owningWidget) {
        final MenuWidget object = new MenuWidget();
        object.initMenuWidget(owningWidget);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    
    /**
     * The owner must be non-null and must not be another MenuWidget, so a sub-menu is owned by the
     * widget that owns the whole menu tree. The owner is stored before the cell and child widgets
     * are set up.
     */
    protected final void initMenuWidget(final Widget owningWidget) {
        assert GuiToolkitCoreProject.nick(owningWidget != null);
        assert GuiToolkitCoreProject.claes(!(owningWidget instanceof MenuWidget));
        
        mOwner = owningWidget;
        initBorderedCellWidget();
        
        initMenuWidgetProperties();
        // Child and line gaps are zero, so items touch each other and any spacing comes from the
        // item widgets or separators.
        mMenuItemsBox = FlowLayoutWidget.createVertical();
        mMenuItemsBox.setChildGap(0);
        mMenuItemsBox.setLineGap(0);
        // Only vertical scrolling is enabled, so a menu taller than its maximum size scrolls
        // instead of growing.
        mMenuItemsScroller = ModernScrollerWidget.create(mMenuItemsBox);
        mMenuItemsScroller.setIsHorizScrollable(false);
        mMenuItemsScroller.setIsVertScrollable(true);
        setChildWidget(mMenuItemsScroller);
        // These margin hooks are called during construction, so an override in a subclass must not
        // depend on state the subclass sets up later.
        mMenuItemsScroller.setViewportMargins(0, 0, getContentTopMargin(), getContentBottomMargin());
        setBorder(getWidgetTheme().getMenuStyle().getBorder().getBorder());
        setMargins(0);
    }
    
    
    /**
     * Extra space in the scroller viewport above the first item; subclasses can override it.
     */
    protected int getContentTopMargin() {
        return 3;
    }
    
    
    /**
     * Extra space in the scroller viewport below the last item.
     */
    protected int getContentBottomMargin() {
        return 3;
    }
    
    
    /**
     * Clamps the inherited maximum size to the display's pixel size when the widget is attached to
     * a display. For example, 5000x3000 on a 1920x1080 display becomes 1920x1080. Without a
     * display the inherited size is returned unchanged.
     */
    @Override
    public LongSize calculateMaximumSize() {
        LongSize s = super.calculateMaximumSize();
        com.drarovan.widget.base.ApplicationDisplay display = getDisplay();
        if (display != null) {
            int displayWidth = getDisplay().getDisplay().getWidthInPixels();
            int displayHeight = getDisplay().getDisplay().getHeightInPixels();
            s.setWidth(Math.min(displayWidth, s.getWidth()));
            s.setHeight(Math.min(displayHeight, s.getHeight()));
        }
        return s;
    }
    
    
    protected MenuWidget() {
    }
    
    
    @Override
    public ColorStyle getDefaultBackgroundColor() {
        return getWidgetTheme().getMenuStyle().getBackgroundColor();
    }
    
    
    /**
     * Counts the direct children of the item box, so separators and wrapper cells each count as
     * one, and an action row counts once. The result can therefore differ from the number of
     * navigable items.
     */
    public int getMenuItemCount() {
        return mMenuItemsBox.getChildWidgetCount();
    }
    
    
    /**
     * Central insertion point for most other add methods. It consumes the pending separator flag
     * first, so addMenuItem(A), addSeparator(), addMenuItem(B) gives A, separator, B, while a
     * trailing addSeparator() adds nothing.
     */
    public void addMenuItem(final Widget menuItem) {
        if (mShouldAddSeparatorBeforeNextMenuItem) {
            mMenuItemsBox.addChildWidget(MenuSeparatorWidget.create());
            mShouldAddSeparatorBeforeNextMenuItem = false;
        }
        mMenuItemsBox.addChildWidget(menuItem);
    }
    
    
    /**
     * Adds a menu item that is aligned to the text of other menu items by adding the left-padding.
     */
    public void addMenuItemAlignedToText(final Widget menuItem) {
        if (mShouldAddSeparatorBeforeNextMenuItem) {
            mMenuItemsBox.addChildWidget(MenuSeparatorWidget.create());
            mShouldAddSeparatorBeforeNextMenuItem = false;
        }
        // The item is wrapped in a bordered cell that uses getLeftEdgeMargin for the first two
        // margin arguments and zero for the last two.
        mMenuItemsBox.addChildWidget(BorderedCellWidget.create(menuItem, getLeftEdgeMargin(), getLeftEdgeMargin(), 0, 0));
    }
    
    
    public void addMenuItem(final Widget menuItem, final int index) {
        if (mShouldAddSeparatorBeforeNextMenuItem) {
            mMenuItemsBox.addChildWidget(MenuSeparatorWidget.create());
            mShouldAddSeparatorBeforeNextMenuItem = false;
        }
        mMenuItemsBox.addChildWidget(menuItem, index);
    }
    
    
    /**
     * Wraps an existing sub-menu in a sub-menu entry and returns that entry so the caller can
     * configure it further.
     */
    public SubMenuItemWidget addMenuItem(final String subMenuName, final MenuWidget subMenu) {
        final SubMenuItemWidget menuItem = SubMenuItemWidget.create(subMenuName, subMenu);
        addMenuItem(menuItem);
        return menuItem;
    }
    
    
    public void addMenuItem(final String text) {
        final LabelMenuItemWidget menuItem = LabelMenuItemWidget.create(text);
        addMenuItem(menuItem);
    }
    
    
    /**
     * A toggle action becomes a check item whose selection is bound to the action's selected
     * attribute. Any other action becomes a plain action item.
     */
    public void addMenuItem(final Action action) {
        if (action instanceof com.drarovan.widget.base.IToggleAction) {
            final BooleanValue isSelected = ((IToggleAction)action).getIsSelectedAttribute();
            addToggleMenuItem(isSelected, action);
        }
        else {
            final ActionMenuItemWidget menuItem = ActionMenuItemWidget.create(action);
            addMenuItem(menuItem);
        }
    }
    
    /**
     * Looks up the innermost action of that type, starting at the given widget. If nothing is
     * found, nothing is added.
     */
    public void addMenuItem(final Widget widget, final ActionType actionType) {
        final Action action = findAction(widget, actionType);
        if (action != null) {
            addMenuItem(action);
        }
    }
    
    
    
    /**
     * Each action goes through addMenuItem(Action), so toggle actions become check items here too.
     */
    public void addMenuItems(final Widget widget, final Action... actions) {
        for (final Action action : actions) {
            addMenuItem(action);
        }
    }
    
    
    /**
     * Puts all the actions side by side in one horizontal box with a gap of 3 and equal child
     * lengths, then adds that box as a single indented item. Toggle actions get check items bound
     * to their selected attribute; others get square action items.
     */
    public void addMenuItemActionRow(final Widget widget, final Action... actions) {
        final BoxWidget hbox = BoxWidget.createHorizontal(3);
        hbox.setShouldKeepSameLength(true);
        
        for (final Action action : actions) {
            if (action instanceof IToggleAction) {
                final BooleanValue isSelected = ((IToggleAction)action).getIsSelectedAttribute();
                final CheckMenuItemWidget menuItem = CheckMenuItemWidget.create();
                automate(menuItem.getIsSelectedAttribute(), isSelected);
                menuItem.setAction(action);
                hbox.addChildWidget(menuItem);
            }
            else {
                final ActionMenuItemWidget menuItem = ActionMenuItemWidget.createSquare(action);
                hbox.addChildWidget(menuItem);
            }
        }
        addMenuItem(BorderedCellWidget.create(hbox, getLeftEdgeMargin(), getLeftEdgeMargin(), 0, 0));
    }
    
    /**
     * Same as the action-array row, but each type is first resolved through findAction. Types that
     * resolve to nothing are skipped, and the row is still added even if none of them resolve.
     */
    public void addMenuItemActionRow(final Widget widget, final ActionType... actionTypes) {
        final BoxWidget hbox = BoxWidget.createHorizontal(3);
        hbox.setShouldKeepSameLength(true);
        
        for (final ActionType actionType : actionTypes) {
            final Action action = findAction(widget, actionType);
            if (action != null) {
                if (action instanceof IToggleAction) {
                    final BooleanValue isSelected = ((IToggleAction)action).getIsSelectedAttribute();
                    final CheckMenuItemWidget menuItem = CheckMenuItemWidget.create();
                    automate(menuItem.getIsSelectedAttribute(), isSelected);
                    menuItem.setAction(action);
                    hbox.addChildWidget(menuItem);
                }
                else {
                    final ActionMenuItemWidget menuItem = ActionMenuItemWidget.createSquare(action);
                    hbox.addChildWidget(menuItem);
                }
            }
        }
        addMenuItem(BorderedCellWidget.create(hbox, getLeftEdgeMargin(), getLeftEdgeMargin(), 0, 0));
    }
    
    /**
     * Indent used for text-aligned items and rows; subclasses can override it.
     */
    protected int getLeftEdgeMargin() {
        return 32;
    }
    
    
    /**
     * Rows built here and by the action-row methods are navigable item by item only when their
     * children implement MenuItem, because listMenuItems descends through the non-item wrapper
     * boxes.
     */
    public void addMenuItemRow(final Widget... itemWidgets) {
        final BoxWidget hbox = BoxWidget.createHorizontal(3);
        hbox.setShouldKeepSameLength(true);
        
        for (final Widget itemWidget : itemWidgets) {
            hbox.addChildWidget(itemWidget);
        }
        addMenuItem(BorderedCellWidget.create(hbox, getLeftEdgeMargin(), getLeftEdgeMargin(), 0, 0));
    }
    
    private Action findAction(final Widget widget, final ActionType actionType) {
        return widget.getInnermostAction(actionType);
    }
    
    
    /**
     * The check item's label is the localized name of the attribute, and the item is returned so
     * the caller can adjust it.
     */
    public CheckMenuItemWidget addMenuItem(final BoolAttribute boolAttribute) {
        final CheckMenuItemWidget menuItem = CheckMenuItemWidget.create(getLocalizedName(boolAttribute), boolAttribute);
        addMenuItem(menuItem);
        return menuItem;
    }
    
    
    public CheckMenuItemWidget addMenuItem(final String text, final BooleanValue toggleValue) {
        final CheckMenuItemWidget menuItem = CheckMenuItemWidget.create(text, toggleValue);
        addMenuItem(menuItem);
        return menuItem;
    }
    
    
    public RadioMenuWidget addMenuItem(final EnumAttribute attribute) {
        final RadioMenuWidget menuItem = RadioMenuWidget.create(attribute);
        addMenuItem(menuItem);
        return menuItem;
    }
    
    
    /**
     * Creates a text item that runs the runnable when it is chosen, and returns it so the caller
     * can set an icon or other options.
     */
    public ActionMenuItemWidget addMenuItem(final String text, final Runnable runnable) {
        final ActionMenuItemWidget menuItem = ActionMenuItemWidget.create(text);
        menuItem.setRunnable(runnable);
        addMenuItem(menuItem);
        return menuItem;
    }
    
    
    /**
     * Reuses the text-and-runnable overload, then takes the icon from the same action type.
     */
    public ActionMenuItemWidget addMenuItem(final ActionType actionType, final Runnable runnable) {
        final ActionMenuItemWidget menuItem = addMenuItem(actionType.getMenuItemText(), runnable);
        menuItem.setIconName(actionType.getIconName());
        return menuItem;
    }
    
    
    /**
     * Adds an action menu item with an additional delete button after it
     */
    public ActionMenuItemWidget addMenuItemWithDelete(final String text, final Runnable runnable, final Runnable deleteRunnable) {
        // The main item and the icon-only delete item share a zero-gap horizontal box that is
        // added as one menu child. The delete item's width uses the menu height length. The delete
        // item is returned, not the main one.
        final ActionMenuItemWidget menuItem = ActionMenuItemWidget.create(text);
        menuItem.setRunnable(runnable);
        final ActionMenuItemWidget deleteItem = ActionMenuItemWidget.create(MenuItemLayoutType.ICON_ONLY);
        deleteItem.setIconName("close.svg");
        deleteItem.setRunnable(deleteRunnable);
        deleteItem.setWidthResizePolicy(CommonLengths.MENU_HEIGHT);
        addMenuItem(BoxWidget.wrapInHorizontalBox(0, menuItem, deleteItem));
        return deleteItem;
    }
    
    
    /**
     * Adds the given menu widget with an additional delete button after it
     */
    public ActionMenuItemWidget addMenuItemWithDelete(final Widget menuWidget, final Runnable deleteRunnable) {
        // Same layout as the text variant, but the caller supplies the main widget.
        final ActionMenuItemWidget deleteItem = ActionMenuItemWidget.create(MenuItemLayoutType.ICON_ONLY);
        deleteItem.setIconName("close.svg");
        deleteItem.setRunnable(deleteRunnable);
        deleteItem.setWidthResizePolicy(CommonLengths.MENU_HEIGHT);
        addMenuItem(BoxWidget.wrapInHorizontalBox(0, menuWidget, deleteItem));
        return deleteItem;
    }
    
    
    /**
     * Clears any pending separator first, because a title already acts as a divider. For example,
     * addSeparator() followed by addMenuTitleItem("X") yields only the title. addSeparator also
     * treats a trailing title as a separator.
     */
    public void addMenuTitleItem(final String text) {
        mShouldAddSeparatorBeforeNextMenuItem = false;
        final MenuSeparatorTitleWidget menuItem = MenuSeparatorTitleWidget.create(text);
        addMenuItem(menuItem);
    }
    
    
    /**
     * Same as the plain title, but with an explicit color style.
     */
    public void addMenuTitleItem(final String text, final ColorStyle colorStyle) {
        mShouldAddSeparatorBeforeNextMenuItem = false;
        final MenuSeparatorTitleWidget menuItem = MenuSeparatorTitleWidget.create(text, colorStyle);
        addMenuItem(menuItem);
    }
    
    /**
     * The text is localized through a supplier for the given object. Unlike addMenuTitleItem, this
     * keeps a pending separator flag, so a separator can appear right above this title.
     */
    public void addLocalizedTitle(final Object object) {
        final MenuSeparatorTitleWidget menuItem = MenuSeparatorTitleWidget.create();
        localize(menuItem.getTextAttribute(), () -> getLocalizedMenuItemText(object));
        addMenuItem(menuItem);
    }
    
    /**
     * The descriptor serves both as the object whose localized text labels the item and as the
     * runnable it triggers.
     */
    public ActionMenuItemWidget addLocalizedMenuItem(final DescribableRunnable descriptor) {
        return addLocalizedMenuItem(descriptor, descriptor);
    }
    
    public ActionMenuItemWidget addLocalizedMenuItem(final Object object, final Runnable runnable) {
        final ActionMenuItemWidget menuItem = ActionMenuItemWidget.create();
        localize(menuItem.getTextAttribute(), () -> getLocalizedMenuItemText(object));
        menuItem.setRunnable(runnable);
        addMenuItem(menuItem);
        return menuItem;
    }
    
    
    /**
     * Both text and description are localized from the same object. The description binding passes
     * an extra false argument that the text binding does not.
     */
    public ActionMenuItemWidget addLocalizedMenuItemWithDescription(final Object object, final Runnable runnable) {
        final ActionMenuItemWidget menuItem = ActionMenuItemWidget.create();
        localize(menuItem.getTextAttribute(), () -> getLocalizedMenuItemText(object));
        localize(menuItem.getDescriptionAttribute(), () -> getLocalizedMenuItemDescription(object), false);
        menuItem.setRunnable(runnable);
        addMenuItem(menuItem);
        return menuItem;
    }
    

    
    /**
     * A null description leaves the item without one. The icon keeps its own colors instead of
     * being tinted.
     */
    public void addMenuItemWithDescription(
            final String iconName,
            final String text,
            final String description,
            final Runnable runnable)
    {
        final ActionMenuItemWidget menuItem = ActionMenuItemWidget.create(text);
        menuItem.setPreserveIconColor(true);
        menuItem.setIconName(iconName);
        menuItem.setRunnable(runnable);
        if (description != null) {
            menuItem.setDescription(description);
        }
        addMenuItem(menuItem);
    }
    
    
    public void addToggleMenuItem(final String text, final BooleanValue isCheckedValue) {
        final CheckMenuItemWidget menuItem = CheckMenuItemWidget.create(text, isCheckedValue);
        addMenuItem(menuItem);
    }
    
    
    /**
     * The label is localized from the boolean value itself, and the item's selection is bound to
     * that value through automate.
     */
    public CheckMenuItemWidget addLocalizedToggleMenuItem(final BooleanValue isCheckedValue) {
        final CheckMenuItemWidget menuItem = CheckMenuItemWidget.create();
        localize(menuItem.getTextAttribute(), () -> getLocalizedMenuItemText(isCheckedValue));
        automate(menuItem.getIsSelectedAttribute(), isCheckedValue);
        addMenuItem(menuItem);
        return menuItem;
    }
    
    
    public void addToggleMenuItem(final ToggleAction toggleAction) {
        final CheckMenuItemWidget menuItem = CheckMenuItemWidget.create(toggleAction.getMenuItemText(), toggleAction.getIsSelectedAttribute());
        addMenuItem(menuItem);
    }
    
    
    /**
     * Both arguments are asserted non-null. The action is set before the selection binding, so the
     * binding is applied to an item that already has its action.
     */
    public void addToggleMenuItem(final BooleanValue isCheckedValue, final Action action) {
        assert GuiToolkitCoreProject.nick(isCheckedValue != null);
        assert GuiToolkitCoreProject.nick(action != null);
        
        final CheckMenuItemWidget menuItem = CheckMenuItemWidget.create();
        menuItem.setAction(action);
        
        automate(menuItem.getIsSelectedAttribute(), isCheckedValue);
        addMenuItem(menuItem);
    }
    
    
    /**
     * The selection state is bound through automate to an expression string, which must be
     * non-null and non-empty. The owner-dependent getEvaluationContext is the context this menu
     * exposes.
     */
    public void addToggleMenuItem(final String isCheckedExpression, final Action action) {
        assert GuiToolkitCoreProject.nick(isCheckedExpression != null);
        assert GuiToolkitCoreProject.nick(!isCheckedExpression.isEmpty());
        assert GuiToolkitCoreProject.nick(action != null);
        
        final CheckMenuItemWidget menuItem = CheckMenuItemWidget.create();
        automate(menuItem.getIsSelectedAttribute(), isCheckedExpression);
        menuItem.setAction(action);
        addMenuItem(menuItem);
    }
    
    
    /**
     * The new sub-menu shares this menu's owner, so its evaluation context also resolves through
     * that owner.
     */
    public MenuWidget addSubMenu(final String name) {
        final MenuWidget subMenu = MenuWidget.create(getOwningWidget());
        addMenuItem(SubMenuItemWidget.create(name, subMenu));
        return subMenu;
    }
    
    
    public MenuWidget addSubMenu(final String name, final String iconName) {
        final MenuWidget subMenu = create(getOwningWidget());
        final SubMenuItemWidget subMenuItemWidget = SubMenuItemWidget.create(name, subMenu);
        subMenuItemWidget.setIconName(iconName);
        addMenuItem(subMenuItemWidget);
        return subMenu;
    }
    
    
    /**
     * Builds a sub-menu holding only a radio item for the enum and returns the entry that opens
     * it.
     */
    public SubMenuItemWidget addRadioSubMenuItem(final String label, final EnumAttribute enumAttribute) {
        final MenuWidget subMenu = MenuWidget.create(getOwningWidget());
        final RadioMenuWidget menuItem = RadioMenuWidget.create(enumAttribute);
        subMenu.addMenuItem(menuItem);
        final SubMenuItemWidget subMenuItemWidget = SubMenuItemWidget.create(label, subMenu);
        addMenuItem(subMenuItemWidget);
        return subMenuItemWidget;
    }
    
    
    /**
     * Unlike the enum overload, this returns the radio widget inside the sub-menu rather than the
     * sub-menu entry.
     */
    public RadioMenuWidget addRadioSubMenuItem(final String label, final Value<?> selectedValue, final ListValue options) {
        final MenuWidget subMenu = create(getOwningWidget());
        final RadioMenuWidget menuItem = RadioMenuWidget.create(selectedValue, options);
        subMenu.addMenuItem(menuItem);
        final SubMenuItemWidget subMenuItemWidget = SubMenuItemWidget.create(label, subMenu);
        addMenuItem(subMenuItemWidget);
        return menuItem;
    }
    
    
    /**
     * Walks the groups in order. When hideDisabledActions is set, groups with no applicable action
     * and disabled actions are skipped. A group that asks for a sub-menu and has a non-empty title
     * gets its items in a new sub-menu; otherwise its items go straight into this menu. The filter
     * must be non-null because it is called for every candidate action.
     */
    public void addPinnableMenuItems(
            final PinnableActions pinnableActions,
            final boolean allowPinning,
            final boolean showGroupTitle,
            final boolean hideDisabledActions,
            final Filter<com.drarovan.widget.base.Action> filter)
    {
        PinnableActionGroup lastGroup = null;
        for (final PinnableActionGroup group : pinnableActions.getPinnableActionGroups()) {
            if (!hideDisabledActions || group.isAnyActionApplicable()) {
                // Only the pending-separator flag is set here, so a group that ends up
                // contributing no items leaves no visible separator behind.
                if (shouldAddSeparator(lastGroup, group)) {
                    addSeparator();
                }
                
                final String title = group.getTitle();
                if (showGroupTitle && !title.isEmpty()) {
                }
                
                MenuWidget subMenu = null;
                if (group.shouldCreateSubmenu() && !title.isEmpty()) {
                    subMenu = create(getOwningWidget());
                }
                
                final MenuWidget target = subMenu != null ? subMenu : this;
                boolean hasItems = false;
                for (final PinnableAction pinnableAction : group.getPinnableActions()) {
                    final com.drarovan.widget.base.Action action = pinnableAction.getAction();
                    if ((!hideDisabledActions || action.isEnabled()) && filter.accepts(action)) {
                        final ActionMenuItemWidget actionMenuItemWidget = ActionMenuItemWidget.create(action);
                        hasItems = true;
                        if (allowPinning) {
                            final PushToggleButtonWidget pinButton = MenuUtilities.createPinToToolbarButton(pinnableAction.getIsPinnedAttribute());
                            // Puts the action item and its pin toggle, inside a 3-margin cell, in
                            // one zero-gap row. The row is centered on the secondary axis so the
                            // button lines up vertically with the item.
                            final BoxWidget hbox = BoxWidget.wrapInHorizontalBox(
                                                                    0,
                                                                    actionMenuItemWidget,
                                                                    BorderedCellWidget.create(pinButton, 3));
                            hbox.setDefaultSecondaryAxisAlignment(.5f);
                            target.addMenuItem(hbox);
                        }
                        else {
                            target.addMenuItem(actionMenuItemWidget);
                        }
                    }
                }
                // Empty sub-menus are discarded instead of being added
                if (subMenu != null) {
                    // Only a sub-menu that received at least one item gets an entry; an empty one
                    // is disposed right away.
                    if (hasItems) {
                        addMenuItem(SubMenuItemWidget.create(title, subMenu));
                    }
                    else {
                        subMenu.dispose();
                    }
                }
                
            }
            // This runs for skipped groups too, so the next separator decision looks at the last
            // group seen, not the last group shown.
            lastGroup = group;
        }
    }
    
    
    /**
     * No separator before the first group. No separator between two consecutive sub-menu groups
     * either, so their entries stay together. For example, a plain group followed by a sub-menu
     * group gets a separator, but two sub-menu groups in a row do not.
     */
    private boolean shouldAddSeparator(PinnableActionGroup lastGroup, final PinnableActionGroup group) {
        if (lastGroup == null) {
            return false;
        }
        if (lastGroup.shouldCreateSubmenu() && group.shouldCreateSubmenu()) {
            return false;
        }
        return true;
    }
    
    
    /**
     * Removes every child of the item box. The pending separator flag is left as it is.
     */
    public void clearMenuItems() {
        mMenuItemsBox.clearChildWidgets();
    }
    
    
    /**
     * Does nothing on an empty menu or when the last child is already a separator or a title. This
     * prevents leading and doubled separators. For example, [A, separator] followed by
     * addSeparator() leaves the flag unchanged.
     */
    public void addSeparator() {
        final int menuItemCount = mMenuItemsBox.getChildWidgetCount();
        if (menuItemCount == 0) {
            return;
        }
        final Widget lastMenuItem = mMenuItemsBox.getChildWidgetAt(menuItemCount - 1);
        final boolean isLastItemSeparator = lastMenuItem instanceof MenuSeparatorWidget || lastMenuItem instanceof MenuSeparatorTitleWidget;
        if (!isLastItemSeparator) {
            mShouldAddSeparatorBeforeNextMenuItem = true;
        }
    }
    
    
    @Override
    public MenuItem getSelectedMenuItem() {
        return mCurrentlySelectedMenuItem;
    }
    
    
    /**
     * Finds the deepest MenuItem under the point, so items nested inside rows or wrapper cells are
     * found rather than their containers.
     */
    @Override
    public MenuItem getMenuItemAt(final double x, final double y) {
        return WidgetUtilities.findDeepestWidgetOfTypeAt(this, x, y, MenuItem.class);
    }
    
    
    @Override
    public LongPoint getMenuItemPosition(final MenuItem menuItem) {
        assert GuiToolkitCoreProject.nick(menuItem != null);
        // Converts the item's origin into this menu's coordinates.
        return WidgetUtilities.convertPosition((Widget)menuItem, new LongPoint(), this);
    }
    

    
    @Override
    public boolean canSelectMenuItemWithPointerPressAt(
            final MenuItem menuItem,
            final double x,
            final double y,
            final DoubleRectangle contactArea)
    {
        assert GuiToolkitCoreProject.nick(menuItem != null);
        TouchInteraction touchInteraction;
        
        // Selection is refused when the deepest touch-interactive widget at the point has the menu
        // item as an ancestor. This lets an inner control handle the press instead of the item.
        touchInteraction = getDeepestTouchInteraction(x, y, Modifiers.NONE, contactArea, 0);
        if (touchInteraction != null) {
            if (menuItem instanceof Widget) {
                Widget menuItemWidget = (Widget)menuItem;
                if (touchInteraction.getWidget().hasAncestorWidget(menuItemWidget)) {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    
    @Override
    public Widget getMenuWidget() {
        return this;
    }
    
    
    /**
     * Moves the highlight from the old item to the new one. Passing the current item does nothing,
     * and passing null only clears the highlight.
     */
    @Override
    public void setSelectedMenuItem(final MenuItem menuItem) {
        if (mCurrentlySelectedMenuItem != menuItem) {
            if (mCurrentlySelectedMenuItem != null) {
                mCurrentlySelectedMenuItem.setIsMenuItemHighlighted(false);
            }
            
            mCurrentlySelectedMenuItem = menuItem;
            if (mCurrentlySelectedMenuItem != null) {
                mCurrentlySelectedMenuItem.setIsMenuItemHighlighted(true);
            }
        }
    }
    
    
    @Override
    public void menuActivated() {
        // Must not be called while already active. The popup-shown state is set only when the menu
        // sits in a visible popup window.
        assert GuiToolkitCoreProject.nick(!mIsMenuActive);
        
        mIsMenuActive = true;
        PopupWindowWidget popupWindow = getAncestorWidgetOfType(PopupWindowWidget.class);
        if (popupWindow != null && popupWindow.isVisible()) {
            doSetIsPopupMenuShown(true);
        }
    }
    
    
    @Override
    public void menuDeactivated() {
        // Must follow menuActivated. The popup-shown state is cleared here, so it never outlives
        // activation.
        assert GuiToolkitCoreProject.nick(mIsMenuActive);
        
        mIsMenuActive = false;
        if (mIsPopupMenuShown) {
            doSetIsPopupMenuShown(false);
        }
        
        assert GuiToolkitCoreProject.nick(!isPopupMenuShown());
    }
    
    
    @Override
    public void menuCanceled() {
    }
    
    
    @Override
    public boolean isMenuVertical() {
        return true;
    }
    
    
    @Override
    public MenuItem getFirstMenuItem() {
        // Navigation helpers rebuild the list of visible items on each call, so hidden items are
        // skipped and recent changes are reflected.
        List<MenuItem> menuItems = getMenuItems();
        return menuItems.isEmpty() ? null : menuItems.get(0);
    }
    
    
    @Override
    public MenuItem getLastMenuItem() {
        List<MenuItem> menuItems = getMenuItems();
        return menuItems.isEmpty() ? null : menuItems.get(menuItems.size() - 1);
    }
    
    
    @Override
    public MenuItem getNextMenuItem(final MenuItem menuItem) {
        final List<MenuItem> menuItems = getMenuItems();
        // An item not in the list gives indexOf -1, so the index becomes 0 and the first item is
        // returned. The last item gives size, so the result is null.
        final int index = menuItems.indexOf(menuItem) + 1;
        return index >= menuItems.size() ? null : menuItems.get(index);
    }
    
    
    @Override
    public MenuItem getPreviousMenuItem(final MenuItem menuItem) {
        final List<MenuItem> menuItems = getMenuItems();
        // The first item gives -1 and an unknown item gives -2; both return null.
        final int index = menuItems.indexOf(menuItem) - 1;
        return index < 0 ? null : menuItems.get(index);
    }
    
    public boolean hasMenuItems() {
        return hasMenuItems(this);
    }
    
    /**
     * Searches the whole subtree, including invisible widgets, unlike listMenuItems, which prunes
     * invisible subtrees.
     */
    private static boolean hasMenuItems(Widget widget) {
        if (widget instanceof MenuItem) {
            return true;
        }
        for (Widget childWidget : widget.getChildWidgets()) {
            if (hasMenuItems(childWidget)) {
                return true;
            }
        }
        return false;
    }
    
    private List<MenuItem> getMenuItems() {
        final List<MenuItem> menuItems = new ArrayList<>();
        listMenuItems(this, menuItems);
        return menuItems;
    }
    
    
    /**
     * Collects the visible menu items below the given widget, without descending into menu items.
     */
    private static void listMenuItems(final Widget widget, final List<MenuItem> menuItems) {
        // An invisible widget hides its whole subtree. A MenuItem is collected without looking
        // inside it, so nested sub-items are never listed twice.
        if (widget.isVisible()) {
            if (widget instanceof MenuItem) {
                menuItems.add((MenuItem)widget);
            }
            else {
                for (final Widget childWidget : widget.getChildWidgets()) {
                    listMenuItems(childWidget, menuItems);
                }
            }
        }
    }
    
    
    public void showPopupMenu(final PopupPositioner popupMenuPositioner, final boolean shouldDisposeWhenClosed) {
        assert GuiToolkitCoreProject.nick(popupMenuPositioner != null);
        
        // Any shown popup is closed first, so calling this again re-positions the menu. The
        // assertion expects the menu to be marked shown whenever it got a non-zero size.
        hidePopupMenu();
        popupMenuPositioner.showPopupMenu(this, shouldDisposeWhenClosed);
        assert GuiToolkitCoreProject.nick((getWidth() > 0 && getHeight() > 0) ? mIsPopupMenuShown : true);
    }
    
    
    /**
     * Hides sub-menus that don't have visible menu items
     */
    public void hideEmptySubMenus() {
        doHideEmptySubMenus(this);
    }
    
    
    /**
     * Works depth-first, handling the sub-menu before checking it. That way, a sub-menu whose only
     * content was empty sub-menus, now hidden, is hidden too. Only direct children of the
     * sub-menu's box are checked. Labels and titles do not count as content, while separators and
     * wrapper rows do. Entries hidden here are never made visible again by this method.
     */
    private void doHideEmptySubMenus(final MenuWidget menu) {
        final List<MenuItem> menuItems = menu.getMenuItems();
        for (final MenuItem menuItem : menuItems) {
            if (menuItem instanceof com.drarovan.widget.menu.SubMenuItemWidget) {
                com.drarovan.widget.menu.SubMenuItemWidget subMenuItemWidget = (SubMenuItemWidget)menuItem;
                doHideEmptySubMenus(subMenuItemWidget.getSubMenu());
                boolean hasVisibleItem = false;
                com.drarovan.widget.menu.MenuWidget subMenu = subMenuItemWidget.getSubMenu();
                for (final Widget subMenuItem : subMenu.mMenuItemsBox.getChildWidgets()) {
                    if (subMenuItem.isVisible() && !(subMenuItem instanceof LabelMenuItemWidget) && !(subMenuItem instanceof LabelMenuItemWidget) && !(subMenuItem instanceof MenuSeparatorTitleWidget)) {
                        hasVisibleItem = true;
                        break;
                    }
                }
                if (!hasVisibleItem) {
                    subMenuItemWidget.setIsVisible(false);
                }
            }
        }
    }
    
    
    public void hidePopupMenu() {
        if (mIsPopupMenuShown) {
            // Deactivation goes through the display. The assertion afterwards requires the
            // popup-shown state to be cleared by the time this returns.
            getDisplay().deactivateMenu(this);
        }
        assert GuiToolkitCoreProject.nick(!mIsPopupMenuShown);
    }
    
    
    @Override
    public Widget getOwningWidget() {
        return mOwner;
    }
    
    @Override
    public EvaluationContext getEvaluationContext() {
        // Expressions are evaluated in the owner's context while the owner is shown. Otherwise the
        // inherited context is used, and the assertion marks that case as unexpected.
        if (mOwner != null) {
            assert GuiToolkitCoreProject.nick(mOwner.isShown());
            
            if (mOwner.isShown()) {
                return mOwner.getEvaluationContext();
            }
        }
        return super.getEvaluationContext();
    }
    
    
    public void setColumnLineLimit(final int value) {
        // Passes the limit to the flow box as its per-line item limit.
        mMenuItemsBox.setLineItemLimit(value);
    }
    
    
    /**
     * Holds the item widgets; its direct children are what getMenuItemCount counts.
     */
    private FlowLayoutWidget mMenuItemsBox;
    /**
     * The highlighted item; setSelectedMenuItem keeps exactly this one highlighted.
     */
    private MenuItem mCurrentlySelectedMenuItem;
    /**
     * True between menuActivated and menuDeactivated; the assertions in both methods enforce that
     * they alternate.
     */
    private boolean mIsMenuActive;
    /**
     * Set once at init and never null; sub-menus created here get the same owner.
     */
    private Widget mOwner;
    private ModernScrollerWidget mMenuItemsScroller;
    /**
     * Set by addSeparator and consumed by the next insertion through the separator-aware add
     * methods; titles clear it.
     */
    private boolean mShouldAddSeparatorBeforeNextMenuItem;
    
}
