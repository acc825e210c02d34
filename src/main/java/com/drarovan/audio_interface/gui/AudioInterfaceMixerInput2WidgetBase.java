/*
 * Generated plumbing for the input 2 widget. Cloning goes through ObjectCloner, the class
 * definition comes from a shared constant, and invariant checks pass up to the parent.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerInput2WidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class AudioInterfaceMixerInput2WidgetBase extends AudioInterfaceMixerInputWidget implements IAudioInterfaceMixerInput2WidgetBase
{
	protected AudioInterfaceMixerInput2WidgetBase()
	{
	}

	/**
	 * init calls this hook between the channel setup and postInit. Its body is empty, so input 2
	 * adds no properties of its own.
	 */
	protected final void initAudioInterfaceMixerInput2WidgetProperties()
	{

	}

	@Override
	public AudioInterfaceMixerInput2Widget clone()
	{
		return new ObjectCloner().cloneObject((AudioInterfaceMixerInput2Widget) this);
	}

	@Override
	public AudioInterfaceMixerInput2WidgetClass<? extends AudioInterfaceMixerInput2Widget> getDefinition()
	{
		return AudioInterfaceMixerInput2WidgetClass.CLASS_DEFINITION;
	}

	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}
}
