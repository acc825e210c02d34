/*
 * Generated plumbing for the combined input 3/4 widget. Cloning goes through ObjectCloner, the
 * class definition comes from a shared constant, and invariant checks pass up to the parent.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerInput34WidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class AudioInterfaceMixerInput34WidgetBase extends AudioInterfaceMixerInputWidget implements IAudioInterfaceMixerInput34WidgetBase
{
	protected AudioInterfaceMixerInput34WidgetBase()
	{
	}

	/**
	 * init calls this hook between the channel setup and postInit. Its body is empty, so inputs
	 * 3/4 add no properties of their own.
	 */
	protected final void initAudioInterfaceMixerInput34WidgetProperties()
	{

	}

	@Override
	public AudioInterfaceMixerInput34Widget clone()
	{
		return new ObjectCloner().cloneObject((AudioInterfaceMixerInput34Widget) this);
	}

	@Override
	public AudioInterfaceMixerInput34WidgetClass<? extends AudioInterfaceMixerInput34Widget> getDefinition()
	{
		return AudioInterfaceMixerInput34WidgetClass.CLASS_DEFINITION;
	}

	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}
}
