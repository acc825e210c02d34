/*
 * Abstract base that ties the no-device widget into the reflective object model through its shared
 * class definition and ObjectCloner-based cloning. It adds no fields, so the property init step is
 * empty and checkInvariant only defers to the superclass.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.INoDeviceConnectedWidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;

public abstract class NoDeviceConnectedWidgetBase  extends CellWidget implements INoDeviceConnectedWidgetBase {
    protected NoDeviceConnectedWidgetBase() {
    }

    protected final void initNoDeviceConnectedWidgetProperties( ) {
    }


    @Override
    public NoDeviceConnectedWidget clone() {
        // The cast throws ClassCastException for an instance of any other subclass.
        return new ObjectCloner().cloneObject( (NoDeviceConnectedWidget) this);
    }

    @Override
    public NoDeviceConnectedWidgetClass<? extends NoDeviceConnectedWidget> getDefinition() {
        return NoDeviceConnectedWidgetClass.CLASS_DEFINITION;
    }


    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
