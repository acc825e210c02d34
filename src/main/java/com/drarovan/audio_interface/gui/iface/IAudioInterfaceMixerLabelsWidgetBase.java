/*
 * Extends the mixer input widget, so it also carries a channel's audio interface and title; only
 * getDefinition is narrowed.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAudioInterfaceMixerLabelsWidgetBase extends IAudioInterfaceMixerInputWidget {
	@Override
	ObjectClassDefinition<? extends IAudioInterfaceMixerLabelsWidget> getDefinition();
}
