/*
 * Shows tabs as one card per tab in a CardLayoutWidget, with an optional tab bar holding each
 * tab's selector widget. doAddTab and doRemoveTab keep the tab list, the bar's selectors and the
 * cards in the same order, so one index names the same tab in all three. setSelectedTabIndex
 * clamps a request; the index change then selects the Tab and informs the bar, and the Tab change
 * activates its card and flags the selectors. Index changes made on the card layout come back
 * through a listener. Instances come from create(), which runs the init before afterConstruction.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.IconTextLabelWidget;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.StandardNavigationActionTypes;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.ITab;
import com.drarovan.widget.structure.iface.ITabBarWidget;
import com.drarovan.widget.structure.iface.ITabContentWidget;
import com.drarovan.widget.text.MultiLineTextInputWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.TabSelectorStyle;

import java.util.List;

/**
 * This card layout manages multiple pages.
 */
public class TabContentWidget extends TabContentWidgetBase implements ITabContentWidget
{

    /**
     * The constructor is empty; all setup happens in initTabContentWidget, which must run before
     * afterConstruction, and the invariant is asserted on the finished object.
     */
    public static TabContentWidget create() {
        TabContentWidget object = new TabContentWidget();
        object.initTabContentWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected TabContentWidget() {
        
    }

    

    /**
     * listShortcutContexts reports one of these three: the horizontal or vertical one according to
     * the tab bar's orientation, or IN_TABS when there is no bar. The other two are built with
     * IN_TABS as their second argument.
     */
    public static final ShortcutContext IN_TABS= new ShortcutContext("in_tabs");
    public static final ShortcutContext IN_HORIZ_TABS = new ShortcutContext("in_horiz_tabs", IN_TABS);
    public static final ShortcutContext IN_VERT_TABS = new ShortcutContext("in_vert_tabs", IN_TABS);
    
    /**
     * Holds each tab's content widget, with card i belonging to tab i; assigned only in
     * initTabContentWidget.
     */
    private CardLayoutWidget mContent;
    
    
    protected final void initTabContentWidget() {
        initPanelWidget();
        initTabContentWidgetProperties();
        mContent = CardLayoutWidget.create();
        // Reads the flag after initTabContentWidgetProperties has run;
        // reserveSpaceForAllTabsChanged keeps the card layout in step afterwards.
        mContent.setShouldReserveSpaceForInvisibleWidgets(mReserveSpaceForAllTabs);
        mContent.addActiveChildIndexListener(new ValueChangedListener<Integer>() {

            @Override
            public void eventOccurred(ValueChangedEvent<? extends Integer> event) {
                // Breaks the loop between the two index holders: selecting tab 2 makes
                // selectedTabChanged activate card 2, the card layout reports index 2, which
                // already equals the selection, so nothing more happens. Only an index change made
                // on the card layout from elsewhere is copied back.
                if (event.getNewValue() != getSelectedTabIndex()) {
                    setSelectedTabIndex(event.getNewValue());
                }
            }

        });
        setChildWidget(mContent);
        setIsHorizExpandable(true);
        setIsVertExpandable(true);
        setMargins(3);
        updateFromStyle(getTabSelectorStyle());
        
        // Both navigation actions cycle through the tabs and wrap at either end.
        addAction(Action.create(StandardNavigationActionTypes.SELECT_NEXT_TAB, new Runnable() {

            @Override
            public void run() {

                selectNextTab();
            }
            
        }));
        addAction(Action.create(StandardNavigationActionTypes.SELECT_PREVIOUS_TAB, new Runnable() {

            @Override
            public void run() {

                selectPreviousTab();
            }
            
        }));
    }

    @Override
    public void listShortcutContexts(List<ShortcutContext> contexts) {

        TabBarWidget tabBar = getTabBar();
        if (tabBar != null) {
            if (tabBar.getOrientation().isHorizontal()) {
                contexts.add(IN_HORIZ_TABS);
            } else {
                contexts.add(IN_VERT_TABS);
            }
        } else {
            contexts.add(IN_TABS);
            
        }
        super.listShortcutContexts(contexts);
    }

    @Override
    public void doAddTab(Tab tab, int index) {
        super.doAddTab(tab, index);
        Widget contentWidget = tab.getContentWidget();
        // Selector and card go in at the tab's index, so selector i and card i belong to tab i, as
        // revealDescendantWidget assumes. The selector goes first: a card inserted before the
        // active one moves the selected index along, and the tab bar then marks its selectors.
        if (mTabBar != null) {
            mTabBar.addTabSelector(tab.mSelectorWidget, index);
        }
        mContent.addChildWidget(contentWidget, index);
        // The first tab added becomes selected, which keeps the invariant that any tab means a
        // selection; later adds leave the selection alone.
        if (mSelectedTab == null) {
            setSelectedTab(tab);
        }
        
    }
    @Override
    protected void doRemoveTab(Tab tab, int index) {
        super.doRemoveTab(tab, index);
        // The selector goes first, so the tab bar marks its selectors by the shrunk list.
        if (mTabBar != null) {
            mTabBar.removeTabSelector(tab.mSelectorWidget);
        }
        Widget contentWidget = tab.getContentWidget();
        // Read before the card goes: removing the active card clears the selection through the
        // card listener.
        boolean wasSelected = mSelectedTab == tab;
        mContent.removeChildWidget(contentWidget);
        if (wasSelected) {
            // Picks the tab now at the removed index, or the last tab if the removed one was last.
            // With three tabs, removing selected index 0 selects index 0 (the former second tab),
            // and removing selected index 2 gives min(2, 1) = 1. Removing the only tab gives
            // min(0, -1) = -1, which clears the selection.
            setSelectedTabIndex (Math.min(index, mTabs.size() -1));
        }
    }
   
     
    /**
     * Adds a tab with a label that is created automatically
     */
    public final Tab addTab (String label, Widget tabContent) {
        // Builds the selector through createTabLabelWidget, which subclasses may override, then
        // goes through addTab(Widget, Widget).
        return addTab(createTabLabelWidget(label), tabContent);
    }
    
    protected Widget createTabLabelWidget(String selectorLabel) {
        // Read-only text that does not wrap, centred inside a padded cell that can grow both ways,
        // so the label stays on one line and centred in its selector.
        MultiLineTextInputWidget label = MultiLineTextInputWidget.createReadOnly(selectorLabel);
        label.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        label.setShouldWordWrap(false);
        label.setAlignment(CornerEdgeOrCenter.CENTER);
        BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(label, 5, 5, 3, 3);
        borderedCellWidget.setHorizAlignment(0.5f);
        borderedCellWidget.setVertAlignment(0.5f);
        borderedCellWidget.setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        borderedCellWidget.setIsHorizExpandable(true);
        borderedCellWidget.setIsVertExpandable(true);
        
        return borderedCellWidget;
    }
    
    protected Widget createTabIconLabelWidget(StringValue selectorLabel, String iconPath) {
        IconTextLabelWidget widget = IconTextLabelWidget.create(selectorLabel, iconPath);
        widget.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        // Icon and text colours are taken from the selector style in force when the tab is
        // created.
        widget.setIconColor(getTabSelectorStyle().getTextColor());
        widget.setTextColorStyle(getTabSelectorStyle().getTextColor());
        widget.setGap(3);
        BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(widget, 10, 10, 3, 3);
        borderedCellWidget.setHorizAlignment(0.5f);
        borderedCellWidget.setVertAlignment(0.5f);
        
        return borderedCellWidget;
    }
    
    
    /**
     * Adds a tab with an image icon.
     */
    public final Tab addIconTab (String iconPath, Widget tabContent) {
        Widget selectorIconWidget = createSelectorIconWidget(iconPath);
        selectorIconWidget.setAlignment(CornerEdgeOrCenter.CENTER);
        return addTab(ExpandableCellWidget.create(selectorIconWidget, true, true), tabContent);
    }
    
    /**
     * Adds a tab with an icon and a label.
     */
    public final Tab addIconTab (StringValue labelText, String iconPath, Widget tabContent) {
        return addTab(createTabIconLabelWidget(labelText, iconPath), tabContent);
    }
    
    /**
     * Adds a tab with an icon and a label.
     */
    public final Tab addIconTab (String labelText, String iconPath, Widget tabContent) {
        // Wraps the fixed text in a ConstantStringValue so both label overloads share
        // createTabIconLabelWidget.
        return addTab(createTabIconLabelWidget(new ConstantStringValue(labelText), iconPath), tabContent);
    }

    protected Widget createSelectorIconWidget(String iconPath) {
        TabSelectorStyle style = getTabSelectorStyle();
        IconWidget iconWidget = IconWidget.create(iconPath);
        iconWidget.setIconColorStyle(style.getTextColor());
        iconWidget.setVertAlignment(0.5f);
        iconWidget.setIconScale(style.getIconScale());
        BorderedCellWidget iconCell = BorderedCellWidget.create(iconWidget, 5, 5, 3, 3);
        iconCell.setHorizAlignment(0.5f);
        iconCell.setVertAlignment(0.5f);
        return iconCell;
    }

    /**
     * Adds a tab with a custom selector widget.
     */
    public final Tab addTab (Widget selector, Widget tabContent) {
        // Every addTab and addIconTab overload ends here: the selector gets the current style,
        // then the inherited addTab(Tab) takes over.
        TabSelectorWidget tabSelector = TabSelectorWidget.create(selector);
        tabSelector.setStyle(getTabSelectorStyle());
        Tab tab = Tab.create(tabSelector, tabContent);
        addTab(tab);
        return tab;
    }



    @Override
    public TabSelectorStyle getTabSelectorStyle() {
        // A style set on this widget wins; when none is set, the theme's style is used.
        return mTabSelectorStyle ==null ? getWidgetTheme().getTabSelectorStyle() : mTabSelectorStyle;
    }

    @Override
    protected void tabSelectorStyleChanged(TabSelectorStyle oldValue) {
        super.tabSelectorStyleChanged(oldValue);
        TabSelectorStyle newStyle = getTabSelectorStyle();
        // Restyles the selectors of existing tabs; new tabs pick up the style in addTab(Widget,
        // Widget).
        updateFromStyle(newStyle);
    }

    @Override
    public ColorStyle getDefaultBackgroundColor() {
        return ColorStyle.TRANSPARENT;
    }
    
    private void updateFromStyle (TabSelectorStyle style) {
        for (Tab tab : getTabs()) {
            tab.getSelectorWidget().setStyle(style);
        }
    }

    @Override
    public void setSelectedTab(ITab tab) {
        setSelectedTabIndex(getTabIndex(tab));
    }

    @Override
    public void setSelectedTabIndex(int index) {
        int validIndex;
        // Clamps every request into range. With three tabs, 7 becomes 2, -5 becomes 0, and -1
        // stays -1 for no selection; with no tabs every index becomes -1.
        if (index == -1 || getTabCount() == 0) {
            validIndex = -1;
        } else {
            validIndex = MathUtils.pinToRange(index, 0, getTabCount() - 1);
        }
        super.setSelectedTabIndex(validIndex);
    }

    @Override
    protected void selectedTabIndexChanged(int oldValue) {
        super.selectedTabIndexChanged(oldValue);
        // The index is the source of truth: the selected Tab is derived from it, and the bar is
        // then given the same index.
        if (mSelectedTabIndex == -1) {
            doSetSelectedTab((Tab) null);
        } else {
            doSetSelectedTab(getTabAt(mSelectedTabIndex));
        }
        if (mTabBar != null) {
            mTabBar.setSelectedTabIndex(mSelectedTabIndex);
        }
        repaint();
    }
    
    public void selectNextTab() {
        if (getTabCount()  > 0) {
            int selectedTabIndex = getSelectedTabIndex();
            // Wraps past the end: with three tabs, index 2 goes to 0. With no selection (-1) it
            // picks 0.
            int newTabIndex = (selectedTabIndex + 1 ) % getTabCount();
            setSelectedTabIndex(newTabIndex);
        }
    }
    public void selectPreviousTab() {
        if (getTabCount()  > 0) {
            int selectedTabIndex = getSelectedTabIndex();
            // Wraps from 0 to the last tab. With no selection, -1 gives -2, which
            // setSelectedTabIndex pins to 0.
            int newTabIndex = selectedTabIndex == 0 ? getTabCount() - 1 :  (selectedTabIndex - 1 );
            setSelectedTabIndex(newTabIndex);
        }
    }

    @Override
    public void setTabBar(ITabBarWidget tabBar) {
        super.setTabBar(tabBar);
        // Links the bar back to this widget, relying on super.setTabBar having stored the bar in
        // mTabBar.
        mTabBar.setTabContent(this);
    }

    @Override
    protected void selectedTabChanged(Tab oldValue) {
        super.selectedTabChanged(oldValue);
        // The active card follows the selected tab; a null selection leaves no active card.
        mContent.setActiveChild(mSelectedTab != null ? mSelectedTab.mContentWidget : null);
        if (oldValue != null) {
            // Clears the old selector's flag, then marks the new one and makes its content the
            // default focus target.
            oldValue.getSelectorWidget().setIsSelected(false);
        }
        if (mSelectedTab != null) {
            mSelectedTab.getSelectorWidget().setIsSelected(true);
            setDefaultFocusedWidget(mSelectedTab.getContentWidget());
        }
    }

    protected class TabSelector {
        protected String mTabLabel;
        protected Widget mTabContent;
        
        protected TabSelector(final String tabLabel, final Widget tabContent) {
            mTabLabel = tabLabel;
            mTabContent = tabContent;
        }
    }

    @Override
    protected void reserveSpaceForAllTabsChanged(boolean oldValue) {
        super.reserveSpaceForAllTabsChanged(oldValue);
        mContent.setShouldReserveSpaceForInvisibleWidgets(mReserveSpaceForAllTabs);

    }

    @Override
    protected void revealDescendantWidget(Widget descendant, final Widget child) {
        // Counts cards in order, relying on card i belonging to tab i; a descendant inside a card
        // selects that card's tab before the parent reveals it further.
        int tabIndex = 0;
        for (final Widget card : mContent.getChildWidgets()) {
            if (descendant == card || descendant.hasAncestorWidget(card)) {
                setSelectedTabIndex(tabIndex);
            } 
            tabIndex ++;
        }
        super.revealDescendantWidget(descendant, child);
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // Taken together: any tab means a selection, no selection means index -1, and a selected
        // tab sits at its index with its content as the active card.
        assert GuiToolkitCoreProject.nick(mSelectedTab == null ? getTabCount() == 0 : true);
        assert GuiToolkitCoreProject.nick(mSelectedTab == null ? mSelectedTabIndex == -1 : true);
        assert GuiToolkitCoreProject.nick(mSelectedTab != null ? getTabAt(mSelectedTabIndex) == mSelectedTab : true);
        assert GuiToolkitCoreProject.nick(mSelectedTab != null ? mContent.getActiveChild() == mSelectedTab.getContentWidget() : true);
    }

    protected int mRadius = 3;
}
