/*
 * Abstract root of the input widgets' generated plumbing. It leaves clone abstract and supplies no
 * class definition of its own.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerInputWidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AudioInterfaceMixerInputWidgetBase extends AudioInterfaceMixerChannelWidget implements IAudioInterfaceMixerInputWidgetBase
{
	protected AudioInterfaceMixerInputWidgetBase()
	{
	}

	protected final void initAudioInterfaceMixerInputWidgetProperties()
	{

	}

	@Override
	public abstract AudioInterfaceMixerInputWidget clone();

	/**
	 * Throws IllegalStateException because this abstract level has no descriptor. Each of the
	 * three input bases shown overrides it.
	 */
	@Override
	public AudioInterfaceMixerInputWidgetClass<? extends AudioInterfaceMixerInputWidget> getDefinition()
	{
		throw new IllegalStateException();
	}

	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}
}
