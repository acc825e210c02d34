/*
 * Holds the generated base layer of the push toggle button. It narrows getStyle to
 * PushToggleButtonStyle, clones through ObjectCloner, and ties the widget to its reflection
 * descriptor.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.iface.IPushToggleButtonWidgetBase;
import com.drarovan.widget.theme.PushToggleButtonStyle;

public abstract class PushToggleButtonWidgetBase extends ToggleButtonWidget implements IPushToggleButtonWidgetBase {

	protected PushToggleButtonWidgetBase() {
		super();
	}

	protected final void initPushToggleButtonWidgetProperties() {
		// empty
	}
	
	/**
	 * The cast throws ClassCastException if this instance isn't a PushToggleButtonWidget.
	 */
	public PushToggleButtonWidget clone() { 
		return new ObjectCloner().cloneObject((PushToggleButtonWidget)this);
	}
	
	@Override
	public PushToggleButtonWidgetClass<? extends PushToggleButtonWidget> getDefinition() {
		return PushToggleButtonWidgetClass.CLASS_DEFINITION;
	}
	
	/**
	 * The cast assumes the stored style is a PushToggleButtonStyle; any other style type throws
	 * ClassCastException here.
	 */
	public PushToggleButtonStyle getStyle() {
		return (PushToggleButtonStyle)super.getStyle();
	}
		
	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
			
}
