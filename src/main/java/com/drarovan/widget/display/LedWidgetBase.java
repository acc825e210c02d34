/*
 * Base layer for LED widgets: clone() is left abstract, and getDefinition() always throws, so each
 * concrete LED class must override it with its own definition, as the on/off LED does.
 */
package com.drarovan.widget.display;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.display.iface.ILedWidgetBase;

/**
* led_widget
*/
public abstract class LedWidgetBase extends Widget implements ILedWidgetBase
{

    protected LedWidgetBase()
    {
    }

    protected final void initLedWidgetProperties()
    {

    }

    @Override
    public abstract LedWidget clone();

    @Override
    public LedWidgetClass< ? extends LedWidget> getDefinition()
    {
        throw new IllegalStateException();
    }

    // Invariant

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // Check base classes

        super.checkInvariant();
    }
}
