package com.drarovan.widget.scroller;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.scroller.iface.IModernScrollerShadowWidgetBase;

/**
* Generated base class for widget scroller::modern_scroller_shadow_widget.
*
* ModernScrollerShadowWidget creates a gradient-filled transparent rectangle and paints it on any edge (top,bottom,left,right) of its parent. The resulting effect resembles Drarovan Studio's scroller-shadow.
*/
public abstract class ModernScrollerShadowWidgetBase extends Widget implements IModernScrollerShadowWidgetBase
{

	/**
	 * Extends Widget directly, not a scroller; it only paints a gradient.
	 */
	protected ModernScrollerShadowWidgetBase()
	{
	}


	/**
	 * Empty: this class adds no properties beyond Widget.
	 */
	protected final void initModernScrollerShadowWidgetProperties()
	{
	}


	/**
	 * The cast requires this to be a ModernScrollerShadowWidget; any other subclass would throw
	 * ClassCastException.
	 */
	@Override
	public ModernScrollerShadowWidget clone()
	{
		return new ObjectCloner().cloneObject((ModernScrollerShadowWidget) this);
	}


	@Override
	public ModernScrollerShadowWidgetClass<? extends ModernScrollerShadowWidget> getDefinition()
	{
		return ModernScrollerShadowWidgetClass.CLASS_DEFINITION;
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
