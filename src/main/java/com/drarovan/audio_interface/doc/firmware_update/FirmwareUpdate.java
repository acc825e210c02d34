package com.drarovan.audio_interface.doc.firmware_update;

import com.drarovan.audio_interface.doc.ControlPanelDocumentModule;
import com.drarovan.audio_interface.doc.iface.firmware_update.IFirmwareUpdate;

/**
 * This class represents the object-oriented view of an object of class <em>FirmwareUpdate</em>.
 * @see com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdateClass
 */
public class FirmwareUpdate extends FirmwareUpdateBase implements IFirmwareUpdate {
    /**
     * The target is set before afterConstruction() runs, and the invariant is checked last, on the
     * fully initialized object. That check runs only when assertions are enabled.
     */
    public static FirmwareUpdate create(String target) {
        FirmwareUpdate object = new FirmwareUpdate();
        object.initFirmwareUpdate(target);
        object.afterConstruction();
        assert ControlPanelDocumentModule.check(object.isInvariantValid());
        return object;
    }

    /**
     * Does nothing; create() performs initialization and afterConstruction(), so callers should
     * not build instances directly.
     */
    protected FirmwareUpdate() {
        // do nothing
    }

    protected final void initFirmwareUpdate(String target) {
        // setup class properties and relationship roles via superclass
        initFirmwareUpdateProperties(target);
    }
}
