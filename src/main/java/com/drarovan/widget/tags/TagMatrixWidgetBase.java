/*
 * Base of the tag matrix widget. It ties the widget to its reflective class definition, clones
 * through ObjectCloner and defers invariant checks to CellWidget; it declares no properties of its
 * own.
 */
package com.drarovan.widget.tags;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.tags.iface.ITagMatrixWidgetBase;

public abstract class TagMatrixWidgetBase extends CellWidget implements ITagMatrixWidgetBase {
	protected TagMatrixWidgetBase() {
	}
	protected final void initTagMatrixWidgetProperties() {
	}
	@Override
	public TagMatrixWidget clone() {
		// The cast requires every instance to actually be a TagMatrixWidget; any other subclass
		// would throw ClassCastException.
		return new ObjectCloner().cloneObject((TagMatrixWidget)this);
	}
	@Override
	public TagMatrixWidgetClass<? extends TagMatrixWidget> getDefinition() {
		return TagMatrixWidgetClass.CLASS_DEFINITION;
	}
	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
}
