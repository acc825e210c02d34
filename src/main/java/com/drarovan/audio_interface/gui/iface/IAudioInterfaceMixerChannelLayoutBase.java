/*
 * Makes the channel layout a cell widget and narrows getDefinition to
 * IAudioInterfaceMixerChannelLayout.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IAudioInterfaceMixerChannelLayoutBase extends ICellWidget {
	@Override
	ObjectClassDefinition<? extends IAudioInterfaceMixerChannelLayout> getDefinition();
}
