/*
 * Abstract layer under ShortcutContextsInputWidget. It clones through ObjectCloner, reports the
 * shared class definition for reflection, and supplies the empty property-init and invariant steps
 * that the concrete class calls or extends.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutContextsInputWidgetBase;

public abstract class ShortcutContextsInputWidgetBase extends CellWidget
    implements IShortcutContextsInputWidgetBase {
  protected ShortcutContextsInputWidgetBase() {
  }

  protected final void initShortcutContextsInputWidgetProperties() {
  }

  @Override
  public ShortcutContextsInputWidget clone() {
    // The cast means clone works only on ShortcutContextsInputWidget instances; ObjectCloner does
    // the copy.
    return new ObjectCloner().cloneObject((ShortcutContextsInputWidget) this);
  }

  @Override
  public ShortcutContextsInputWidgetClass<? extends ShortcutContextsInputWidget> getDefinition() {
    return ShortcutContextsInputWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }

}
