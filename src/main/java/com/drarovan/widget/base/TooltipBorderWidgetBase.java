/*
 * Supplies the reflective plumbing for the tooltip border widget: cloning through ObjectCloner,
 * the shared class definition, and an invariant check that defers to BorderedCellWidget. The
 * property initialiser has an empty body.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.ITooltipBorderWidgetBase;

public abstract class TooltipBorderWidgetBase extends BorderedCellWidget implements ITooltipBorderWidgetBase
{
	protected TooltipBorderWidgetBase()
	{
		super();
	}

	protected final void initTooltipBorderWidgetProperties()
	{
		
	}

	@Override
	public TooltipBorderWidget clone()
	{
		return new ObjectCloner().<TooltipBorderWidget>cloneObject( (TooltipBorderWidget) this );
	}

	@Override
	public TooltipBorderWidgetClass<? extends TooltipBorderWidget> getDefinition()
	{
		return TooltipBorderWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}
}
