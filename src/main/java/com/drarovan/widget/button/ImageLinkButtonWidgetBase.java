/*
 * Adds no properties of its own to a link button. It supplies the image link button's class
 * descriptor and a clone made by ObjectCloner, which assumes the object is an
 * ImageLinkButtonWidget.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.iface.IImageLinkButtonWidgetBase;

public abstract class ImageLinkButtonWidgetBase extends LinkButtonWidget implements IImageLinkButtonWidgetBase {
	protected ImageLinkButtonWidgetBase() {
	}
	
	protected final void initImageLinkButtonWidgetProperties() {
	}
	
	@Override
	public ImageLinkButtonWidget clone() {
		return new ObjectCloner().cloneObject((ImageLinkButtonWidget)this);
	}
	
	@Override
	public ImageLinkButtonWidgetClass<? extends ImageLinkButtonWidget> getDefinition() {
		return ImageLinkButtonWidgetClass.CLASS_DEFINITION;
	}
	
	@Override
	public void checkInvariant() throws InvariantFailedException {
		// The parent's invariants are checked, with nothing added.
		super.checkInvariant();
	}
}
