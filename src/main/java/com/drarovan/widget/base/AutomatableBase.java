/*
 * Abstract ModelObject base for automatable objects. It narrows clone to return Automatable, and
 * its definition getter throws IllegalStateException on every call.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.widget.base.iface.IAutomatableBase;

public abstract class AutomatableBase extends ModelObject implements IAutomatableBase
{
    protected AutomatableBase()
    {
    }

    protected final void initAutomatableProperties()
    {
    }

    @Override
    public abstract Automatable clone();

    @Override
    public AutomatableClass<? extends Automatable> getDefinition()
    {
        // Every call ends here with an IllegalStateException, so a definition is available only
        // from a subclass that overrides this method.
        throw new IllegalStateException();
    }
}
