package com.drarovan.widget.button;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.iface.IRadioButtonWidgetBase;
import com.drarovan.widget.theme.RadioButtonStyle;

/**
 * Base for RadioButtonWidget. It adds no attributes of its own and only narrows the types returned
 * by clone, getDefinition and getStyle.
 */
public abstract class RadioButtonWidgetBase
   extends              ToggleButtonWidget
   implements           IRadioButtonWidgetBase
{
protected                                       RadioButtonWidgetBase ()
{
}
protected final void                            initRadioButtonWidgetProperties ()
{
}
@Override     public RadioButtonWidget          clone ()
{
   // The cast throws ClassCastException unless this object is a RadioButtonWidget.
   return new ObjectCloner ().cloneObject ((RadioButtonWidget) this);
}
@Override     public RadioButtonWidgetClass <? extends RadioButtonWidget> getDefinition ()
{                   return RadioButtonWidgetClass.CLASS_DEFINITION;
}
/**
 * Throws ClassCastException if the assigned style is not a RadioButtonStyle.
 */
@Override     public RadioButtonStyle           getStyle ()
{                  return (RadioButtonStyle)                                    super.getStyle ();
}
 /**
  * Checks that an object of class RadioButtonWidgetBase and all of its ancestors is valid.
  *
  * @throws InvariantFailedException
  *          thrown if the object or one of its ancestors is invalid
  */
@Override    public void                        checkInvariant ()
                                                                 throws InvariantFailedException
{            super.checkInvariant ();
}
}
