package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IInvisibleTopLevelWidgetBase;

/**
 *
 * <p><h1>Description</h1>Base class of the invisible top-level widget, which represents a top-level window that
 * is never painted.</p>
 *
 */
@SuppressWarnings("unused")
public abstract class InvisibleTopLevelWidgetBase
        extends TopLevelWidget
        implements IInvisibleTopLevelWidgetBase
{
    /**
     * Constructs an Object.\n
     * There is no constructor code in this class.
     */
    protected InvisibleTopLevelWidgetBase()
    {
        // No constructor code here.
        // Put your code into method 'init...'.
    }

    /**
     * Initializes this class.
     */
    protected final void initInvisibleTopLevelWidgetProperties()
    {
        // No constructor code here.
        // Put your code into method 'init...'.
    }

    /**
     * Overrides {@link Object#clone()}. Used internally to duplicate any subclass.
     *
     * @return clone.
     */
    @Override
    public InvisibleTopLevelWidget clone()
    {
        // The cast assumes every concrete subclass is an InvisibleTopLevelWidget; any other
        // subclass would fail here with a ClassCastException.
        return new ObjectCloner().cloneObject((InvisibleTopLevelWidget)this);
    }

    @Override
    public InvisibleTopLevelWidgetClass<? extends InvisibleTopLevelWidget> getDefinition()
    {
        // Returns the shared singleton definition, even for subclasses that do not override this.
        return InvisibleTopLevelWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Overrides {@link TopLevelWidget#checkInvariant()}.
     *
     * @throws InvariantFailedException Exception.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // Adds no checks of its own; only the parent invariants apply.
        super.checkInvariant();

    }
}
