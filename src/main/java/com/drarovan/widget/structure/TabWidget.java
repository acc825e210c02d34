/*
 * Builds a tabbed container from three children: a border layout whose center holds the tab
 * content and whose edge slot holds the tab bar. create() constructs the object, initialises it
 * and finishes construction, in that order. initTabWidget links the content to the bar and places
 * the bar according to the tab bar position. Change callbacks keep the children in step with the
 * widget's properties: they move the bar to a new edge and pass alignment, background color and
 * space reservation down. Adding tabs and setting margins are forwarded to the content widget.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.RelativePosition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.ITabWidget;
import com.drarovan.widget.theme.ColorStyle;

@SuppressWarnings("squid:S101")
public class TabWidget extends TabWidgetBase implements ITabWidget {
    public static TabWidget create() {
        final TabWidget object = new TabWidget();
        // Initialisation must run before afterConstruction, and the invariant is asserted only
        // after both have run.
        object.initTabWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected final void initTabWidget() {
        // mContainer already exists here, because field initialisers run in the constructor before
        // create() calls this method.
        initPanelWidget();
        initTabWidgetProperties();

        mTabBar = TabBarWidget.create();
        mTabContent = TabContentWidget.create();
        // The content is told which bar it works with before the bar is placed into the container.
        mTabContent.setTabBar(mTabBar);
        mTabContent.setReserveSpaceForAllTabs(mReserveSpaceForAllTabs);
        updateTabBarPosition();
        mContainer.setHorizontalGap(0);
        mContainer.setVerticalGap(0);
        mContainer.setCenterWidget(mTabContent);
        setChildWidget(mContainer);
        setDefaultFocusedWidget(mTabContent);
    }

    public TabBarWidget getTabBar() {
        return mTabBar;
    }

    public TabContentWidget getTabContentWidget() {
        return mTabContent;
    }

    private void updateTabBarPosition() {
        // Top and bottom slots get a horizontal bar, left and right a vertical one; any other
        // position places nothing.
        switch (mTabBarPosition) {
            case ABOVE:
                mTabBar.setOrientation(Orientation.HORIZONTAL);
                mContainer.setTopWidget(mTabBar);
                break;
            case BELOW:
                mTabBar.setOrientation(Orientation.HORIZONTAL);
                mContainer.setBottomWidget(mTabBar);
                break;
            case LEFT:
                mTabBar.setOrientation(Orientation.VERTICAL);
                mContainer.setLeftWidget(mTabBar);
                break;
            case RIGHT:
                mTabBar.setOrientation(Orientation.VERTICAL);
                mContainer.setRightWidget(mTabBar);
                break;
        }
    }

    @Override
    protected void backgroundColorChanged(ColorStyle oldValue) {
        super.backgroundColorChanged(oldValue);
        mTabContent.setBackgroundColor(mBackgroundColor);
    }

    @Override
    protected void tabBarPositionChanged(final RelativePosition oldValue) {
        super.tabBarPositionChanged(oldValue);

        // The old slot is cleared first so the bar is not left in two border positions once
        // updateTabBarPosition adds it to the new one.
        switch (oldValue) {
            case ABOVE:
                mContainer.setTopWidget(null);
                break;
            case BELOW:
                mContainer.setBottomWidget(null);
                break;
            case LEFT:
                mContainer.setLeftWidget(null);
                break;
            case RIGHT:
                mContainer.setRightWidget(null);
                break;
        }
        updateTabBarPosition();
        invalidateLayout();
    }

    @Override
    protected boolean wantsToPaintForeground() {
        return true;
    }

    @Override
    protected void paintForeground(final GraphicsOutput g) {
        super.paintForeground(g);
    }

    @Override
    protected void tabBarAlignmentChanged(final float oldValue) {
        super.tabBarAlignmentChanged(oldValue);
        // One value sets both alignments, so it takes effect whether the bar is horizontal or
        // vertical.
        mTabBar.setHorizAlignment(mTabBarAlignment);
        mTabBar.setVertAlignment(mTabBarAlignment);
        repaint();
    }

    public void addTab(final Tab tab) {
        mTabContent.addTab(tab);
    }

    public void setContentLeftMargin(final int value) {
        mTabContent.setLeftMargin(value);
    }

    public void setContentRightMargin(final int value) {
        mTabContent.setRightMargin(value);
    }

    public void setContentTopMargin(final int value) {
        mTabContent.setTopMargin(value);
    }

    public void setContentBottomMargin(final int value) {
        mTabContent.setBottomMargin(value);
    }

    /**
     * Sets all four sides to the same value.
     */
    public void setContentMargin(final int value) {
        mTabContent.setTopMargin(value);
        mTabContent.setBottomMargin(value);
        mTabContent.setRightMargin(value);
        mTabContent.setLeftMargin(value);
    }

    public final Tab addTab(final String selectorLabel, final Widget tabContent) {
        return mTabContent.addTab(selectorLabel, tabContent);
    }

    public final Tab addTab(final Widget selector, final Widget tabContent) {
        return mTabContent.addTab(selector, tabContent);
    }

    protected TabWidget() {
    }

    @Override
    protected void reserveSpaceForAllTabsChanged(boolean oldValue) {
        super.reserveSpaceForAllTabsChanged(oldValue);
        mTabContent.setReserveSpaceForAllTabs(mReserveSpaceForAllTabs);
    }

    /**
     * Created at field initialisation, before initTabWidget runs; the content and bar below are
     * assigned only in initTabWidget.
     */
    private final BorderLayoutWidget mContainer = BorderLayoutWidget.create();
    private TabContentWidget mTabContent;
    private TabBarWidget mTabBar;
}
