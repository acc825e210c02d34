/*
 * Dialog widget contract that narrows getDefinition to definitions of the extending widget
 * interface and exposes a progressable background task together with an attribute for it.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IDialogWidget;

public interface IHt32FirmwareUpdateDialogWidgetBase extends IDialogWidget
{
    @Override
    ObjectClassDefinition<? extends IHt32FirmwareUpdateDialogWidget> getDefinition();
    public ProgressableBackgroundTask getBackgroundTask();
    public AnyAttribute getBackgroundTaskAttribute();
}
