/*
 * Cell widget contract whose only change is narrowing getDefinition to definitions of the
 * extending widget interface.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface INoDeviceConnectedWidgetBase extends ICellWidget
{
    @Override
    ObjectClassDefinition<? extends INoDeviceConnectedWidget> getDefinition();
}
