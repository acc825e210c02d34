package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IDialogWindowWidgetBase;

/**
 * A DialogWidget that has been augmented by being placed into an operating-system-managed window.
 */
public abstract class DialogWindowWidgetBase extends WindowWidget implements IDialogWindowWidgetBase
                                                                         {

  protected DialogWindowWidgetBase() {
  }

  /// Initializer of properties
  // Call one of the parent's initializer methods followed by this method
  protected final void initDialogWindowWidgetProperties() {
  }

  /**
   * Creates a copy of this widget using an ObjectCloner.
   */
  @Override
  public DialogWindowWidget clone() {
    // The cast throws ClassCastException for any subclass that does not derive from
    // DialogWindowWidget.
    return new ObjectCloner().cloneObject((DialogWindowWidget) this);
  }

  /**
   * Returns my ClassDefinition object. A class definition is supposed to be created once per class.
   * The getDefinition method should return the same static instance once it's been initialized.
   */
  @Override
  public DialogWindowWidgetClass<? extends DialogWindowWidget> getDefinition() {
    // Every instance, including subclasses that do not override this, shares the single static
    // definition.
    return DialogWindowWidgetClass.CLASS_DEFINITION;
  }

  /** Checks my local invariant. */
  @Override
  public void checkInvariant() throws InvariantFailedException {
    // This class adds no invariant of its own beyond the parent's.
    super.checkInvariant();
  }
}
