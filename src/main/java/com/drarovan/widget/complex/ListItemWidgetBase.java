/*
 * Base layer for list item widgets. It adds no properties or invariants of its own, reports the
 * list item definition as its type, and clones by casting itself to the concrete list item class.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.complex.iface.IListItemWidgetBase;

public abstract class ListItemWidgetBase extends Widget implements IListItemWidgetBase {
  protected ListItemWidgetBase() {
  }
  
  protected final void initListItemWidgetProperties() {
  }
  
  public ListItemWidget clone() {
    return new ObjectCloner().cloneObject((ListItemWidget)this);
  }
  
  @Override
  public ListItemWidgetClass< ? extends ListItemWidget> getDefinition() {
    return ListItemWidgetClass.CLASS_DEFINITION;
  }
  
  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
