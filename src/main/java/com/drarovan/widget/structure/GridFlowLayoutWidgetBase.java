/*
 * Shared base for the grid flow widget that adds no state or invariants beyond FlowLayoutWidget;
 * cloning goes through ObjectCloner, and the definition is the single GridFlowLayoutWidgetClass
 * instance.
 */
package com.drarovan.widget.structure;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.structure.iface.IGridFlowLayoutWidgetBase;

public abstract class GridFlowLayoutWidgetBase extends FlowLayoutWidget
    implements IGridFlowLayoutWidgetBase {

  protected GridFlowLayoutWidgetBase() {}

  protected final void initGridFlowLayoutWidgetProperties() {}

  public GridFlowLayoutWidget clone() {
    return new ObjectCloner().<GridFlowLayoutWidget>cloneObject(
        (GridFlowLayoutWidget) this);
  }

  public GridFlowLayoutWidgetClass<? extends GridFlowLayoutWidget> getDefinition() {
    return GridFlowLayoutWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }

}
