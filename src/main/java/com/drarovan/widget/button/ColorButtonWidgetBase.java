package com.drarovan.widget.button;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.iface.IColorButtonWidgetBase;

/**
 * A button that displays a color swatch.<br>
 */
public abstract class ColorButtonWidgetBase extends ButtonWidget implements IColorButtonWidgetBase {


    /**
     * Constructs a new instance of a non-concrete class.
     */
    protected ColorButtonWidgetBase()
    {
        super();
    }

    @Override
    public ColorButtonWidget clone()
    {
        // The cast requires this to be a ColorButtonWidget; other subclasses of this base would
        // throw ClassCastException.
        return new ObjectCloner().cloneObject((ColorButtonWidget)this);
    }

    @Override
    public ColorButtonWidgetClass<? extends ColorButtonWidget> getDefinition()
    {
        return ColorButtonWidgetClass.CLASS_DEFINITION;
    }

    protected final void initColorButtonWidgetProperties()
    {
        // We have no properties
    }



    @Override
    public void checkInvariant()
        throws InvariantFailedException
    {
        super.checkInvariant();

    }


}
