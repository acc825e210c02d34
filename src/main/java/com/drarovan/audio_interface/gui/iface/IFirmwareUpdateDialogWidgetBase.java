/*
 * Dialog widget type that only narrows getDefinition to IFirmwareUpdateDialogWidget.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IDialogWidget;

public interface IFirmwareUpdateDialogWidgetBase extends IDialogWidget {
	@Override
	ObjectClassDefinition<? extends IFirmwareUpdateDialogWidget> getDefinition();
}
