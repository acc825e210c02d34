/*
 * Extends the mixer channel layout with two properties, an audio interface held in a one-to-one
 * relationship and a string title. Each property has a getter for its value and a getter for the
 * property object itself, and getDefinition is narrowed to IAudioInterfaceMixerChannelWidget.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAudioInterfaceMixerChannelWidgetBase extends IAudioInterfaceMixerChannelLayout {
	@Override
	ObjectClassDefinition<? extends IAudioInterfaceMixerChannelWidget> getDefinition();

	IAudioInterface getAudioInterface();

	OneToOneRelationship<? extends IAudioInterface> getAudioInterfaceRelationship();

	String getTitle();

	StringAttribute getTitleAttribute();
}
