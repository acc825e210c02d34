/*
 * Common parent of the numbered output widgets; adds no members beyond a narrowed getDefinition.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAudioInterfaceMixerOutputWidgetBase extends IAudioInterfaceMixerChannelWidget {
	@Override
	ObjectClassDefinition<? extends IAudioInterfaceMixerOutputWidget> getDefinition();
}
