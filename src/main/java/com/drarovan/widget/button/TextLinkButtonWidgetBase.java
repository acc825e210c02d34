package com.drarovan.widget.button;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.iface.ITextLinkButtonWidgetBase;

/**
 * Base for TextLinkButtonWidget. It adds no attributes and only narrows the types returned by
 * clone and getDefinition.
 */
public abstract class TextLinkButtonWidgetBase
   extends              LinkButtonWidget
   implements           ITextLinkButtonWidgetBase
{
protected                                       TextLinkButtonWidgetBase ()
{
}
protected final void                            initTextLinkButtonWidgetProperties ()
{
}
@Override     public TextLinkButtonWidget       clone ()
{
   // The cast throws ClassCastException unless this object is a TextLinkButtonWidget.
   return new ObjectCloner ().cloneObject ((TextLinkButtonWidget) this);
}
@Override     public TextLinkButtonWidgetClass <? extends TextLinkButtonWidget> getDefinition ()
{                   return TextLinkButtonWidgetClass.CLASS_DEFINITION;
}
 /**
  * Checks that an object of class TextLinkButtonWidgetBase and all of its ancestors is valid.
  *
  * @throws InvariantFailedException
  *          thrown if the object or one of its ancestors is invalid
  */
@Override    public void                        checkInvariant ()
                                                                 throws InvariantFailedException
{            super.checkInvariant ();
}
}
