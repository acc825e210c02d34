package com.drarovan.widget.button;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.iface.ICheckboxWidgetBase;
import com.drarovan.widget.theme.CheckboxStyle;

/**
 * A CheckBox is a toggle button that has a check icon and text content.<br>
 */
public abstract class CheckboxWidgetBase extends ToggleButtonWidget implements ICheckboxWidgetBase {


    /**
     * Constructs a new instance of a non-concrete class.
     */
    protected CheckboxWidgetBase()
    {
        super();
    }

    @Override
    public CheckboxWidget clone()
    {
        // The cast requires this to be a CheckboxWidget. Any other subclass of this base would
        // throw ClassCastException here.
        return new ObjectCloner().cloneObject((CheckboxWidget)this);
    }

    @Override
    public CheckboxWidgetClass<? extends CheckboxWidget> getDefinition()
    {
        return CheckboxWidgetClass.CLASS_DEFINITION;
    }

    protected final void initCheckboxWidgetProperties()
    {
        // We have no properties
    }

    @Override
    public CheckboxStyle getStyle()
    {
        // Assumes the assigned style is a CheckboxStyle, matching the style relationship typed in
        // CheckboxWidgetClass.
        return (CheckboxStyle) super.getStyle();
    }



    @Override
    public void checkInvariant()
        throws InvariantFailedException
    {
        super.checkInvariant();

    }


}
