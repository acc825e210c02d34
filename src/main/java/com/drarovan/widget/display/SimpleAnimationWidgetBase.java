/*
 * Abstract base for SimpleAnimationWidget that adds no properties or invariants of its own.
 * getDefinition throws IllegalStateException at this level, so reflective access works only
 * through a subclass that overrides it.
 */
package com.drarovan.widget.display;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.display.iface.ISimpleAnimationWidgetBase;

public abstract class SimpleAnimationWidgetBase extends Widget implements ISimpleAnimationWidgetBase {
	protected SimpleAnimationWidgetBase() {
	}
	
	protected final void initSimpleAnimationWidgetProperties() {
	}
	
	public abstract SimpleAnimationWidget clone();
	
	public SimpleAnimationWidgetClass<? extends SimpleAnimationWidget> getDefinition() {
		throw new IllegalStateException();
	}
	
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
}
