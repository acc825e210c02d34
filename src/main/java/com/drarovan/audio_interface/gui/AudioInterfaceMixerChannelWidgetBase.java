/*
 * Keeps the audio interface and title of a channel widget and exposes them both as plain getters
 * and as model attribute or relationship objects built from the class definition. The model-object
 * accessors depend on getDefinition, which a concrete subclass has to supply.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerChannelWidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;

public abstract class AudioInterfaceMixerChannelWidgetBase extends AudioInterfaceMixerChannelLayout
implements IAudioInterfaceMixerChannelWidgetBase
{
	protected AudioInterfaceMixerChannelWidgetBase()
	{
	}

	
protected final void initAudioInterfaceMixerChannelWidgetProperties(
	IAudioInterface audioInterface,
	String title)
{
	// A null interface leaves the field as it was instead of clearing it, while the title is
	// always overwritten, even with null.
	if (audioInterface != null)
	{
		mAudioInterface =
		audioInterface;
	}
	
	mTitle =
	title;
}

@Override
public abstract AudioInterfaceMixerChannelWidget clone();

@Override
public AudioInterfaceMixerChannelWidgetClass
<? extends AudioInterfaceMixerChannelWidget> getDefinition()
{
	// Here this always throws, so getAudioInterfaceRelationship and getTitleAttribute work only on
	// subclasses that override it, as the 1/2 input base does.
	throw new IllegalStateException();
}

@Override
public IAudioInterface getAudioInterface()
{
	return mAudioInterface;
}

@Override
public OneToOneRelationship<? extends IAudioInterface> getAudioInterfaceRelationship()
{
	assert checkIsObjectManagerThread();
	// A new relationship wrapper is built on every call; none is cached.
	return new OneToOneRelationship<>(
		this,
		getDefinition().getAudioInterfaceRelationshipDefinition());
}

@Override
public StringAttribute getTitleAttribute()
{
	assert checkIsObjectManagerThread();
	return new StringAttribute(
		this,
		getDefinition().getTitleAttributeDefinition());
}

@Override
public String getTitle()
{
	return mTitle;
}

protected IAudioInterface mAudioInterface;

protected String mTitle =
"";

@Override
public void checkInvariant()
throws InvariantFailedException
{
	super.checkInvariant();
}

}
