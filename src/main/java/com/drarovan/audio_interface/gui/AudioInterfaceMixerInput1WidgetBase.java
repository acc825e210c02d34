/*
 * Generated plumbing for the input 1 widget. Cloning goes through ObjectCloner, the class
 * definition comes from a shared constant, and invariant checks pass up to the parent.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerInput1WidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class AudioInterfaceMixerInput1WidgetBase extends AudioInterfaceMixerInputWidget implements IAudioInterfaceMixerInput1WidgetBase
{
	protected AudioInterfaceMixerInput1WidgetBase()
	{
	}

	/**
	 * init calls this hook between the channel setup and postInit. Its body is empty, so input 1
	 * adds no properties of its own.
	 */
	protected final void initAudioInterfaceMixerInput1WidgetProperties()
	{

	}

	@Override
	public AudioInterfaceMixerInput1Widget clone()
	{
		return new ObjectCloner().cloneObject((AudioInterfaceMixerInput1Widget) this);
	}

	@Override
	public AudioInterfaceMixerInput1WidgetClass<? extends AudioInterfaceMixerInput1Widget> getDefinition()
	{
		return AudioInterfaceMixerInput1WidgetClass.CLASS_DEFINITION;
	}

	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}
}
