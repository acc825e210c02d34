/*
 * Base of the color values editor: it ties the widget to
 * ColorValuesEditorWidgetClass.CLASS_DEFINITION and clones through ObjectCloner, while invariant
 * checking and property setup add nothing to ColorEditorWidget.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.complex.iface.IColorValuesEditorWidgetBase;

public abstract class ColorValuesEditorWidgetBase extends ColorEditorWidget implements IColorValuesEditorWidgetBase {

	protected ColorValuesEditorWidgetBase() {
	}

	protected final void initColorValuesEditorWidgetProperties() {
	}


	@Override
	public ColorValuesEditorWidget clone() {
		// The cast means cloning succeeds only when this object is a ColorValuesEditorWidget.
		return new ObjectCloner().cloneObject( (ColorValuesEditorWidget)this );
	}

	@Override
	public ColorValuesEditorWidgetClass<? extends ColorValuesEditorWidget> getDefinition() {
		return ColorValuesEditorWidgetClass.CLASS_DEFINITION;
	}


	@Override
	public void checkInvariant()
	throws InvariantFailedException {
		super.checkInvariant();
	}
}
