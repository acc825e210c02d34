/*
 * Base for widgets with at most one child: doSetChildWidget keeps the generic child list in step
 * with mChildWidget by removing the old child and inserting the new one at index 0.
 */
package com.drarovan.widget.base;

import com.drarovan.widget.base.iface.ISingleChildWidget;

public abstract class SingleChildWidget
	extends SingleChildWidgetBase
	implements ISingleChildWidget
{
	protected
	SingleChildWidget()
	{
		super();
	}
	
	protected void
	initSingleChildWidget()
	{
		initWidget();
		initSingleChildWidgetProperties();
	}
	
	public final boolean
	hasChildWidget()
	{
		return mChildWidget != null;
	}
	
	@Override
	protected int
	getChildWidgetsInitialSize()
	{
		return 1;
	}
		
	@Override
	protected void
	doSetChildWidget( Widget widget )
	{
		// Setting the same widget again does nothing; setting null only removes the current child.
		if ( widget != mChildWidget ) {
			if ( mChildWidget != null ) {
				removeChildWidget( mChildWidget );
			}
			super.doSetChildWidget( widget );
			if ( mChildWidget != null ) {
				addChildWidget( mChildWidget, 0 );
			}
		}
	}
	
}
