/*
 * Base layer that ties the clipping widget to the Ramona object model: cloning through
 * ObjectCloner, the class definition returned by getDefinition, and an invariant check that adds
 * nothing to the single-child widget's own checks.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IQuantizedVertClippingWidgetBase;

public abstract class QuantizedVertClippingWidgetBase extends SingleChildWidget implements IQuantizedVertClippingWidgetBase {
  protected QuantizedVertClippingWidgetBase() {
  }

  protected final void initQuantizedVertClippingWidgetProperties() {
    // no initialisation required of default initialised members
  }

  @Override
  public QuantizedVertClippingWidget clone() {
    // The cast assumes the object is a QuantizedVertClippingWidget, the class this base is written
    // for.
    return new ObjectCloner().cloneObject((QuantizedVertClippingWidget)this);
  }

  @Override
  public QuantizedVertClippingWidgetClass<? extends QuantizedVertClippingWidget> getDefinition() {
    return QuantizedVertClippingWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();

  }
}
