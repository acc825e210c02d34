/*
 * Base type for the tag text input widget; it supplies the reflection definition and cloning on
 * top of the single-line text input.
 */
package com.drarovan.widget.tags;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.tags.iface.ITagTextInputWidgetBase;
import com.drarovan.widget.text.SingleLineTextInputWidget;

public abstract class TagTextInputWidgetBase extends SingleLineTextInputWidget implements ITagTextInputWidgetBase
{
  protected TagTextInputWidgetBase()
  {
    super();
  }

  protected final void initTagTextInputWidgetProperties()
  {

  }

  // Business Methods

  @Override
  public TagTextInputWidget clone()
  {
    // Because of the cast, cloning throws ClassCastException for any subclass that is not a
    // TagTextInputWidget.
    return new ObjectCloner().cloneObject((TagTextInputWidget) this);
  }

  // Overridden Methods

  @Override
  public TagTextInputWidgetClass<? extends TagTextInputWidget> getDefinition()
  {
    return TagTextInputWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public void checkInvariant() throws InvariantFailedException
  {
    super.checkInvariant();
  }
}
