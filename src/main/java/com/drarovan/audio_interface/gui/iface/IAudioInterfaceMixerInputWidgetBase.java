/*
 * Common parent of the numbered input widgets and the labels widget; narrows getDefinition only.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAudioInterfaceMixerInputWidgetBase extends IAudioInterfaceMixerChannelWidget {
	@Override
	ObjectClassDefinition<? extends IAudioInterfaceMixerInputWidget> getDefinition();
}
