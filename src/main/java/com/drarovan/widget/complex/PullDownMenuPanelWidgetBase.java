package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.complex.iface.IPullDownMenuPanelWidgetBase;

/**
 * A panel with the main panel style's border and background color, so the widgets placed in it have something to rest on.
 * <p/>
 */
public abstract class PullDownMenuPanelWidgetBase extends BorderedCellWidget implements IPullDownMenuPanelWidgetBase  {
    
    /**
     * Holds no state of its own; all behaviour comes from BorderedCellWidget.
     */
    protected PullDownMenuPanelWidgetBase() {
        // non public constructor, only called from subclasses
    }
    
    protected final void initPullDownMenuPanelWidgetProperties() {
        // this class has no properties of its own to initialise
    }
    
    /**
     * The cast requires this object to be a PullDownMenuPanelWidget. Any other subclass gets a
     * ClassCastException here.
     */
    @Override
    public PullDownMenuPanelWidget clone() {
        return new ObjectCloner().cloneObject((PullDownMenuPanelWidget) this);
    }
    
    @Override
    public PullDownMenuPanelWidgetClass<? extends PullDownMenuPanelWidget> getDefinition() {
        return PullDownMenuPanelWidgetClass.CLASS_DEFINITION;
    }
    
    /**
     * Adds no checks of its own, so it is valid whenever the bordered cell is valid.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
    


}
