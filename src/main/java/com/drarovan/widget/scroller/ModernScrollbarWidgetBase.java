package com.drarovan.widget.scroller;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.scroller.iface.IModernScrollbarWidgetBase;

/**
* Generated base class for widget scroller::modern_scrollbar_widget.
*
* modern_scrollbar_widget is a performant, stylishly-rendered scroll bar, displayed in the Drarovan Studio style.
*/
public abstract class ModernScrollbarWidgetBase extends ScrollbarWidget implements IModernScrollbarWidgetBase
{

	protected ModernScrollbarWidgetBase()
	{
	}


	/**
	 * Empty: this class adds no properties beyond ScrollbarWidget.
	 */
	protected final void initModernScrollbarWidgetProperties()
	{
	}


	/**
	 * The cast requires this to be a ModernScrollbarWidget; any other subclass would throw
	 * ClassCastException.
	 */
	@Override
	public ModernScrollbarWidget clone()
	{
		return new ObjectCloner().cloneObject((ModernScrollbarWidget) this);
	}


	@Override
	public ModernScrollbarWidgetClass<? extends ModernScrollbarWidget> getDefinition()
	{
		return ModernScrollbarWidgetClass.CLASS_DEFINITION;
	}


	/**
	 * No invariants of its own; only inherited ones are checked.
	 */
	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}

}
