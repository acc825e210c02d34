/*
 * Base layer for the canvas widget: it ties every instance to the shared canvas class definition
 * and clones by casting itself to CanvasWidget, so an instance of any other subclass of this base
 * would fail that cast in clone().
 */
package com.drarovan.widget.display;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.display.iface.ICanvasWidgetBase;

/**
* canvas_widget
*/
public abstract class CanvasWidgetBase extends Widget
implements ICanvasWidgetBase
{

    protected CanvasWidgetBase()
    {
    }

    protected final void initCanvasWidgetProperties()
    {

    }


    @Override
    public CanvasWidget clone()
    {
        return new ObjectCloner().<CanvasWidget> cloneObject((CanvasWidget) this);
    }

    @Override
    public CanvasWidgetClass< ? extends CanvasWidget> getDefinition()
    {
        return CanvasWidgetClass.CLASS_DEFINITION;
    }

    // Invariant

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // Check base classes

        super.checkInvariant();
    }
}
