package com.drarovan.widget.structure;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.structure.iface.IDynamicStackWidgetBase;

/**
 * Abstract superclass of DynamicStackWidget.
 *
 */
public abstract class DynamicStackWidgetBase extends StackWidget implements IDynamicStackWidgetBase {

    protected DynamicStackWidgetBase() {
        super();
    }
    
    /**
     * Initialize the part of this class introduced by this class.
     * Note: Only this method is to be overridden, and only to call the init method of the
     * parent class.
     */
    
    protected final void initDynamicStackWidgetProperties() {
        // do nothing.
    }

    @Override
    public DynamicStackWidget clone() {
      // The cast assumes this object is a DynamicStackWidget. Any other subclass of this abstract
      // base would fail here with a ClassCastException.
      return new ObjectCloner().cloneObject((DynamicStackWidget) this);
    }

    @Override
    public DynamicStackWidgetClass<? extends DynamicStackWidget> getDefinition() {
        // Always reports the shared DynamicStackWidgetClass definition, for subclasses as well.
        return DynamicStackWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
    }

}
