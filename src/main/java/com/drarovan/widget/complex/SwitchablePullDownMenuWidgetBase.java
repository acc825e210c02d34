package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.complex.iface.ISwitchablePullDownMenuWidgetBase;

/**
 * a Switchable pulldown menu is similar to a pulldown menu, with the difference, that the button has toggle characteristics, and a menu is shown.
 * <p/>
*/
public abstract class SwitchablePullDownMenuWidgetBase extends CellWidget implements ISwitchablePullDownMenuWidgetBase  {

    /**
     * Holds no state of its own; layout comes from CellWidget.
     */
    protected SwitchablePullDownMenuWidgetBase() {
        // non public constructor, only called from subclasses
    }
    
    protected final void initSwitchablePullDownMenuWidgetProperties() {
        // this class has no properties of its own to initialise
    }
    
    /**
     * The cast requires this object to be a SwitchablePullDownMenuWidget. Any other subclass gets
     * a ClassCastException here.
     */
    @Override
    public SwitchablePullDownMenuWidget clone() {
        return new ObjectCloner().cloneObject((SwitchablePullDownMenuWidget) this);
    }
    
    @Override
    public SwitchablePullDownMenuWidgetClass<? extends SwitchablePullDownMenuWidget> getDefinition() {
        return SwitchablePullDownMenuWidgetClass.CLASS_DEFINITION;
    }
    
    /**
     * Adds no checks beyond those of the cell widget.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
    


}
