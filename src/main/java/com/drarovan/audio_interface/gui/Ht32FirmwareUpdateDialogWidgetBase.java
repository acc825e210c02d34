/*
 * Holds the dialog's task reference and ties the dialog into the reflective object model through
 * its shared class definition, an attribute handle and ObjectCloner-based cloning. The subclass
 * init must call initHt32FirmwareUpdateDialogWidgetProperties before anything reads
 * getBackgroundTask, since the field starts as null.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IHt32FirmwareUpdateDialogWidgetBase;
import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.DialogWidget;

public abstract class Ht32FirmwareUpdateDialogWidgetBase  extends DialogWidget implements IHt32FirmwareUpdateDialogWidgetBase {
    protected Ht32FirmwareUpdateDialogWidgetBase() {
    }

    protected final void initHt32FirmwareUpdateDialogWidgetProperties( ProgressableBackgroundTask backgroundTask) {
        mBackgroundTask = backgroundTask;
    }


    @Override
    public Ht32FirmwareUpdateDialogWidget clone() {
        // The cast throws ClassCastException for an instance of any other subclass.
        return new ObjectCloner().cloneObject( (Ht32FirmwareUpdateDialogWidget) this);
    }

    @Override
    public Ht32FirmwareUpdateDialogWidgetClass<? extends Ht32FirmwareUpdateDialogWidget> getDefinition() {
        return Ht32FirmwareUpdateDialogWidgetClass.CLASS_DEFINITION;
    }


    @Override
    public AnyAttribute getBackgroundTaskAttribute() {
        assert checkIsObjectManagerThread();
        // Must be called on the object manager thread, which is asserted. Each call returns a new
        // handle pairing this object with the background_task attribute definition.
        return new AnyAttribute( this, getDefinition().getBackgroundTaskAttributeDefinition());
    }

    @Override
    public ProgressableBackgroundTask getBackgroundTask() {
        return mBackgroundTask;
    }

    /**
     * The class definition's initAnyAttributeValue also assigns this field directly, without going
     * through the init method.
     */
    protected ProgressableBackgroundTask mBackgroundTask= null;


    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
