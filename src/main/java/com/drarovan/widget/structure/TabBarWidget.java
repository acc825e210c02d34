/*
 * Shows a strip of tab selector widgets and keeps it in step with a tab content widget. The
 * selectors live in a horizontal box child, and all of this widget's sizing and layout is taken
 * from that box. Selection flows both ways: a chosen selector asks the content area to change its
 * index, and index changes mark exactly the matching selector as selected. Build instances with
 * create(), and call setTabContent before selecting a selector or painting border connections,
 * since both read the content area without a null check.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.MinimumLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.ITabBarWidget;

public class TabBarWidget extends TabBarWidgetBase implements ITabBarWidget
{
	public static TabBarWidget create()
	{
		TabBarWidget object = new TabBarWidget();
		// Initialisation must run before afterConstruction so the container child and resize
		// policies exist when construction finishes.
		object.initTabBarWidget();
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		
		return object;
	}
	
	
	protected final void initTabBarWidget()
	{
		mSelectedTabIndex = -1;
		
		initWidget();
		initTabBarWidgetProperties();
		
		// The container is created and added before anything asks for sizes, because the size and
		// layout methods below delegate to it.
		mTabSelectorContainer = BoxWidget.createHorizontal();
		mTabSelectorContainer.setHeightResizePolicy( MinimumToMaximumLengthPolicy.getInstance() );
		mTabSelectorContainer.setGap( 0 );
		addChildWidget( mTabSelectorContainer );
		
		setHeightResizePolicy( PreferredLengthPolicy.getInstance() );
	}
	
	
	@Override
	protected LongSize calculatePreferredSize()
	{
		// The bar's preferred, minimum and maximum sizes are the container's effective sizes, so
		// the bar adds no padding of its own.
		return  mTabSelectorContainer.getEffectivePreferredSize();
	}
	

	@Override
	protected LongSize calculateMinimumSize()
	{
		return mTabSelectorContainer.getEffectiveMinimumSize();
	}
	

	@Override
	protected LongSize calculateMaximumSize()
	{
		return mTabSelectorContainer.getEffectiveMaximumSize();
	}
	

	@Override
	protected void layoutChildren()
	{
		WidgetLayoutUtilities.layout( mTabSelectorContainer );
	}
	
	
	protected TabBarWidget()
	{
		// nothing to do
	}
	

	/**
	 * Drops every current selector and re-adds the content area's selectors in the content area's
	 * tab order.
	 */
	protected void setTabContent( TabContentWidget tabContentArea )
	{
		mTabContentArea = tabContentArea;
		
		clearTabSelectors();
		for( Tab tab : mTabContentArea.getTabs() ) {
			addTabSelector( tab.mSelectorWidget );
		}
	}
	
	
	@Override
	public void doAddTabSelector( TabSelectorWidget tabSelector, int index )
	{
		super.doAddTabSelector( tabSelector, index );
		
		// The stored margin is applied here so a newly added selector matches the ones already
		// present.
		tabSelector.setAdditionalConnectingBottomMargin( mAdditionalConnectingBottomMargin );
		// The same index is used for the list and the container, which keeps selector order and
		// visual order identical.
		mTabSelectorContainer.addChildWidget( tabSelector, index );
	}


	@Override
	protected void doRemoveTabSelector( TabSelectorWidget tabSelector, int index ) 
	{
		super.doRemoveTabSelector( tabSelector, index );
		
		mTabSelectorContainer.removeChildWidget( tabSelector );
	}
	
	
	protected void setSelectedTabSelector( TabSelectorWidget tabSelector )
	{
		// If the selector is not in the list, indexOf yields -1 and the content area is given -1.
		mTabContentArea.setSelectedTabIndex( mTabSelectors.indexOf( tabSelector ) );
	}


	@Override
	protected void doSetSelectedTabIndex( int value )
	{
		super.doSetSelectedTabIndex( value );
		
		// the selector list is null until the first selector is added and after clearing
		if( mTabSelectors != null ) {
			for( TabSelectorWidget w : mTabSelectors ) {
				// With selectors A, B, C and value 1, only B gets true; with value -1 none is
				// selected.
				int selectedIndex = mTabSelectors.indexOf( w );
				
				w.setIsSelected( selectedIndex == value );
			}
		}
		
		repaint();
	}
	
	
	protected TabContentWidget getTabContent()
	{
		return mTabContentArea;
	}
	
	
	public Orientation getOrientation()
	{
		return mTabSelectorContainer.getOrientation();
	}
	

	public void setOrientation( Orientation orientation )
	{
		mTabSelectorContainer.setOrientation( orientation );
		
		// Horizontal bars use minimum width and preferred height for the container; vertical bars
		// swap the two policies.
		if( orientation.isHorizontal() ) {
			mTabSelectorContainer.setWidthResizePolicy( MinimumLengthPolicy.getInstance() );
			mTabSelectorContainer.setHeightResizePolicy( PreferredLengthPolicy.getInstance() );
		}
		else {
			mTabSelectorContainer.setWidthResizePolicy( PreferredLengthPolicy.getInstance() );
			mTabSelectorContainer.setHeightResizePolicy( MinimumLengthPolicy.getInstance() );
		}
	}
	
	
	public void paintAbstractBorderConnections( GraphicsOutput g, Widget referenceWidget )
	{
		super.paintForeground( g );
		
		Color strokeColor = getWidgetTheme().getColorStyles().getTabStrokeColor().getColor( this );
		
		g.setColor( strokeColor );
		g.setLineWidth( 1d );
		
		final Tab selectedTab = getTabContent().getSelectedTab();
		final TabSelectorWidget tabWidget = selectedTab != null ? selectedTab.getSelectorWidget() : null;
		if( tabWidget != null ) {
			// Example: reference at x 0, y 30, width 200 and tab at x 50, y 0, width 40 give topY
			// 1, bottomY 29.5, startX 1, endX 201, startTabX 51.5, endTabX 91.5.
			final float topY = tabWidget.getY() + 1;
			final float bottomY = referenceWidget.getY() - 1 + 0.5f;
			final float startX = referenceWidget.getX() + 1;
			final float endX = referenceWidget.getX() + referenceWidget.getWidth() + 1;
			final float startTabX = tabWidget.getX() + 1 + 0.5f;
			final float endTabX = tabWidget.getX() + tabWidget.getWidth() + 1 + 0.5f;
			
			// A tab starting less than 10 units from the reference's left edge counts as first, so
			// the left baseline and left vertical edge are skipped; in the example 51.5 - 1 = 50.5
			// draws them.
			final boolean isFirstTab = startTabX - startX < 10f;
			if( !isFirstTab ) {
				g.moveTo( startX, bottomY );
				g.lineTo( startTabX, bottomY );
				
				g.moveTo( startTabX, topY );
				g.lineTo( startTabX, bottomY );
			}
			
			g.moveTo( endTabX, bottomY );
			g.lineTo( endX, bottomY );
			
			g.moveTo( endTabX, topY );
			g.lineTo( endTabX, bottomY );
		}
		// Runs even when nothing is selected, in which case no path was added.
		g.stroke();
	}
	
	

	/**
	 * Stores the margin for selectors added later and pushes it to every selector already in the
	 * container.
	 */
	public void setAdditionalConnectingBottomMargin( int additionalConnectingBottomMargin )
	{
		mAdditionalConnectingBottomMargin = additionalConnectingBottomMargin;
		
		for( Widget widget : mTabSelectorContainer.getChildWidgets() ) {
			if( widget instanceof TabSelectorWidget ) {
				TabSelectorWidget tabSelectorWidget = (TabSelectorWidget)widget;
				tabSelectorWidget.setAdditionalConnectingBottomMargin( additionalConnectingBottomMargin );
			}
		}
	}
	
	
	protected int   mAdditionalConnectingBottomMargin = 0;
	protected TabContentWidget mTabContentArea;
	protected BoxWidget  mTabSelectorContainer;

	
	public BoxWidget getTabSelectorContainer() {
		return mTabSelectorContainer;
	}
}
