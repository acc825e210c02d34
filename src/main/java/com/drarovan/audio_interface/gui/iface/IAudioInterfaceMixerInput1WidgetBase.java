/*
 * Input widget variant that only narrows getDefinition to IAudioInterfaceMixerInput1Widget.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAudioInterfaceMixerInput1WidgetBase extends IAudioInterfaceMixerInputWidget {
	@Override
	ObjectClassDefinition<? extends IAudioInterfaceMixerInput1Widget> getDefinition();
}
