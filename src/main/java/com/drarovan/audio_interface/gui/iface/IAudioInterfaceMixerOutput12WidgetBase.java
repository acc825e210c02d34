/*
 * Output widget variant that only narrows getDefinition to IAudioInterfaceMixerOutput12Widget.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAudioInterfaceMixerOutput12WidgetBase extends IAudioInterfaceMixerOutputWidget {
	@Override
	ObjectClassDefinition<? extends IAudioInterfaceMixerOutput12Widget> getDefinition();
}
