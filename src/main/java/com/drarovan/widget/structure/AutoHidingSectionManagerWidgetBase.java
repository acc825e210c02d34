/*
 * Holds the section manager's orientation flag and binds it to the reflection definition, which
 * exposes it as a bool attribute. The flag stays false, meaning vertical, until
 * initAutoHidingSectionManagerWidgetProperties or the definition's attribute initializer sets it.
 */
package com.drarovan.widget.structure;

import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.SingleChildWidget;
import com.drarovan.widget.structure.iface.IAutoHidingSectionManagerWidgetBase;

public abstract class AutoHidingSectionManagerWidgetBase extends SingleChildWidget implements IAutoHidingSectionManagerWidgetBase {
	protected AutoHidingSectionManagerWidgetBase() {}
	

	protected final void initAutoHidingSectionManagerWidgetProperties(boolean isHorizontal) {
		mIsHorizontal = isHorizontal;
	}
	

	@Override
	public AutoHidingSectionManagerWidget clone() {
		return new ObjectCloner().cloneObject((AutoHidingSectionManagerWidget) this);
	}

	@Override
	public AutoHidingSectionManagerWidgetClass<? extends AutoHidingSectionManagerWidget> getDefinition() {
		return AutoHidingSectionManagerWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public BoolAttribute getIsHorizontalAttribute() {
		assert checkIsObjectManagerThread();
		// Each call returns a new wrapper that binds this object to the shared attribute
		// definition.
		return new BoolAttribute(this, getDefinition().getIsHorizontalAttributeDefinition());
	}
	
	@Override
	public boolean isHorizontal() {
		return mIsHorizontal;
	}
	
	protected boolean mIsHorizontal = false;
	

	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
}
