/*
 * Shows a dialog that displays a background task's progress as a whole percentage and closes
 * itself once the task stops running. create builds the object, runs the init, then
 * afterConstruction, and checks the invariant when assertions are on. The init stores the task
 * before registering a listener on its is-running value, and dispose removes that same listener
 * before the superclass disposes.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IHt32FirmwareUpdateDialogWidget;
import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.adapt.StringFunctionValue;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextLabelWidget;

public class Ht32FirmwareUpdateDialogWidget extends Ht32FirmwareUpdateDialogWidgetBase implements IHt32FirmwareUpdateDialogWidget {

    public static Ht32FirmwareUpdateDialogWidget create(ProgressableBackgroundTask backgroundTask) {
        Ht32FirmwareUpdateDialogWidget object = new Ht32FirmwareUpdateDialogWidget();
        object.initHt32FirmwareUpdateDialogWidget(backgroundTask);
        object.afterConstruction();
        assert ControlPanelWidgetsModule.check( object.isInvariantValid());
        return object;
    }


    protected Ht32FirmwareUpdateDialogWidget() {
    }

    protected final void initHt32FirmwareUpdateDialogWidget( ProgressableBackgroundTask backgroundTask) {
        super.initDialogWidget();
        initHt32FirmwareUpdateDialogWidgetProperties( backgroundTask);

        setTitle( "Firmware Update (HT32)");
        // Progress is a fraction shown with no decimals, so 0.456 becomes 45.6 and is shown as "46
        // %".
        StringFunctionValue<Double> progressStringValue = backgroundTask.getProgressValue()
            .toStringValue(progressValue -> String.format( "%.0f %%", progressValue * 100));
        TextLabelWidget textLabelWidget = TextLabelWidget.create( progressStringValue);
        setChildWidget(  BorderedCellWidget.create( textLabelWidget, 16));

        // mBackgroundTask must be set first, because dispose reads it to remove this same
        // listener.
        backgroundTask.getIsRunningValue().addListener( mTaskIsRunningListener);
    }


    @Override
    public void dispose() {
        mBackgroundTask.getIsRunningValue().removeListener( mTaskIsRunningListener);
        super.dispose();
    }


    /**
     * Assigned by the field initializer during construction, so it already exists when init
     * registers it. Only a change to false closes the dialog, passing 0.
     */
    private EventListener<ValueChangedEvent<Boolean>> mTaskIsRunningListener = event -> {
        if( !event.getNewValue()) {
            closeDialog( 0);
        }
    };

}
