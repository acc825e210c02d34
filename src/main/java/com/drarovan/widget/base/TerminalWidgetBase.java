package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class TerminalWidgetBase extends com.drarovan.widget.base.PanelWidget implements com.drarovan.widget.base.iface.ITerminalWidgetBase
{

	protected TerminalWidgetBase()
	{
		// No initialization code, but this constructor must be declared protected
		// so instances cannot be constructed directly.
	}
	
	protected final void initTerminalWidgetProperties()
	{
	}
	
	/**
	 * Throws ClassCastException unless this is a TerminalWidget.
	 */
	public TerminalWidget clone()
	{
		return new ObjectCloner().cloneObject((TerminalWidget)this);
	}
	
	/**
	 * All instances share the one definition singleton.
	 */
	public TerminalWidgetClass<? extends TerminalWidget> getDefinition()
	{
		return TerminalWidgetClass.CLASS_DEFINITION;
	}
	
	@Override
	public void checkInvariant()
	throws InvariantFailedException
	{
		super.checkInvariant();
		
	}
	
}
