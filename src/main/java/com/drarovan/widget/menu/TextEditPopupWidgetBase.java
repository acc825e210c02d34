/*
 * Model-level base for the text-edit popup: it ties the widget to its reflection definition,
 * cloning and invariant checks, and adds no properties of its own.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.menu.iface.ITextEditPopupWidgetBase;

public abstract class TextEditPopupWidgetBase extends BorderedCellWidget implements ITextEditPopupWidgetBase
{
  protected TextEditPopupWidgetBase() {}

  protected final void initTextEditPopupWidgetProperties()
  {
  }

  @Override
  public TextEditPopupWidget clone()
  {
    // The cast assumes this object is a TextEditPopupWidget; any other subclass would throw
    // ClassCastException.
    return new ObjectCloner().cloneObject( ( ( TextEditPopupWidget ) this ) );
  }

  @Override
  public TextEditPopupWidgetClass<? extends  TextEditPopupWidget > getDefinition()
  {
    return TextEditPopupWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }

}
