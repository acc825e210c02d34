/*
 * Supplies the cloning, class-definition lookup and invariant check shared by hard-corner box
 * widgets on top of BoxWidget. The properties initializer is empty, and the invariant adds no
 * check beyond the superclass's.
 */
package com.drarovan.widget.structure;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.structure.iface.IHardCornerBoxWidgetBase;

public abstract class HardCornerBoxWidgetBase extends BoxWidget
  implements IHardCornerBoxWidgetBase
{
  //------------------------------------------------------
  // Construction.
  //------------------------------------------------------

  /**
   * Default constructor; use the static create methods of the subclass instead.
   */
  protected HardCornerBoxWidgetBase() {
  }

  /**
   * Initializes the object members.
   */
  protected final void initHardCornerBoxWidgetProperties() {
  }

  //------------------------------------------------------
  // Cloning.
  //------------------------------------------------------

  @Override
  public HardCornerBoxWidget clone() {
    // The cast requires the instance to be a HardCornerBoxWidget; any other subclass of this base
    // would throw ClassCastException here.
    return new ObjectCloner().cloneObject((HardCornerBoxWidget)this);
  }

  //------------------------------------------------------
  // Introspection.
  //------------------------------------------------------

  @Override
  public HardCornerBoxWidgetClass<? extends HardCornerBoxWidget> getDefinition() {
    // Every instance reports the same static definition, including instances of subclasses.
    return HardCornerBoxWidgetClass.CLASS_DEFINITION;
  }

  //------------------------------------------------------
  // Invariant.
  //------------------------------------------------------

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
