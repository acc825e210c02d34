package com.drarovan.widget.scroller;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.scroller.iface.IClassicScrollerWidgetBase;

/**
* Generated base class for widget scroller::classic_scroller_widget.
*
* A classic_scroller_widget is the GUI element to wrap a ViewportWidget and gives it scrollbars, on the side, bottom, or both.  These are two dedicated classic scrollbar widgets to provide the scrollbars.  You may set their size and visibility by accessing the vertScrollbar and horizScrollbar properties.  You may also place the scrollbars on either side of the widget (left/right and top/bottom respectively).
*/
public abstract class ClassicScrollerWidgetBase extends ScrollerWidget implements IClassicScrollerWidgetBase
{

	protected ClassicScrollerWidgetBase()
	{
	}


	/**
	 * Empty: this class adds no properties beyond ScrollerWidget.
	 */
	protected final void initClassicScrollerWidgetProperties()
	{
	}


	/**
	 * The cast requires this to be a ClassicScrollerWidget. Any other subclass of this abstract
	 * base would throw ClassCastException here.
	 */
	@Override
	public ClassicScrollerWidget clone()
	{
		return new ObjectCloner().cloneObject((ClassicScrollerWidget) this);
	}


	@Override
	public ClassicScrollerWidgetClass<? extends ClassicScrollerWidget> getDefinition()
	{
		return ClassicScrollerWidgetClass.CLASS_DEFINITION;
	}


	/**
	 * No invariants of its own; only the inherited ones are checked.
	 */
	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}

}
