/*
 * Sits between the 1/2 input widget and the general input widget. It supplies the concrete clone
 * and the model definition, and its property init does nothing.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerInput12WidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class AudioInterfaceMixerInput12WidgetBase extends AudioInterfaceMixerInputWidget
implements IAudioInterfaceMixerInput12WidgetBase
{
	protected AudioInterfaceMixerInput12WidgetBase()
	{
	}
	
protected final void initAudioInterfaceMixerInput12WidgetProperties()
{
}

@Override
public AudioInterfaceMixerInput12Widget clone()
{
	// The cast restricts cloning to AudioInterfaceMixerInput12Widget instances, and the copy is
	// made by ObjectCloner.
	return new ObjectCloner().cloneObject((AudioInterfaceMixerInput12Widget)this);
}

@Override
public AudioInterfaceMixerInput12WidgetClass
<? extends AudioInterfaceMixerInput12Widget> getDefinition()
{
	// Supplying the definition here is what lets the inherited getTitleAttribute and
	// getAudioInterfaceRelationship work, since the channel base throws from getDefinition.
	return AudioInterfaceMixerInput12WidgetClass.CLASS_DEFINITION;
}

@Override
public void checkInvariant()
throws InvariantFailedException
{
	super.checkInvariant();
}



}
