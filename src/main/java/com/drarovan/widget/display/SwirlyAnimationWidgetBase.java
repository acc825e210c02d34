/*
 * Base layer of the swirly animation widget that adds no properties of its own and ties instances
 * to their type descriptor, SwirlyAnimationWidgetClass.CLASS_DEFINITION.
 */
package com.drarovan.widget.display;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.display.iface.ISwirlyAnimationWidgetBase;

/**
  * @hidden
  */
public abstract class SwirlyAnimationWidgetBase extends SimpleAnimationWidget implements ISwirlyAnimationWidgetBase
{
    /**
     * Constructor.
     * @nodoc
     */
    protected SwirlyAnimationWidgetBase()
    {
    }

    /**
     * Empty, since this layer has no properties to set up, but
     * SwirlyAnimationWidget.initSwirlyAnimationWidget still calls it after the simple animation
     * setup.
     */
    protected final void initSwirlyAnimationWidgetProperties()
    {
    }

    /**
      * @nodoc
      */
    @Override
    public SwirlyAnimationWidget clone()
    {
        // The cast requires this to be a SwirlyAnimationWidget; ObjectCloner makes the copy.
        return new ObjectCloner().cloneObject((SwirlyAnimationWidget)this);
    }

    /**
      * @nodoc
      */
    @Override
    public SwirlyAnimationWidgetClass<? extends SwirlyAnimationWidget> getDefinition()
    {
        return SwirlyAnimationWidgetClass.CLASS_DEFINITION;
    }

    /**
      * @nodoc
      */
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }

}
