/*
 * Gives the model layer the name, id and parent definition of the 1/2 input widget. It adds no
 * members of its own beyond those it inherits, and it marks the class as concrete. Through
 * allocate, it creates an empty instance.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class AudioInterfaceMixerInput12WidgetClass
<T extends AudioInterfaceMixerInput12Widget>
extends AudioInterfaceMixerInputWidgetClass<T>
{
	public static final String
	CLASS_NAME = "audio_interface_mixer_input1_2_widget";
	
	public static final String
	FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_input1_2_widget";
	
	public static final int
	CLASS_ID = 5382;

	public static final AudioInterfaceMixerInput12WidgetClass<AudioInterfaceMixerInput12Widget>
	CLASS_DEFINITION = new AudioInterfaceMixerInput12WidgetClass<>();

	private AudioInterfaceMixerInput12WidgetClass()
	{
		super(
			CLASS_NAME,
			CLASS_ID);
	}

	protected AudioInterfaceMixerInput12WidgetClass(
		String className,
		int classId)
	{
		super(
			className,
			classId);
	}

	@Override
	public void initParentClass()
	{
		// The parent is the input widget definition, so the title and audio interface members come
		// from further up the chain.
		setParentClass(
			AudioInterfaceMixerInputWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(
		List<MemberDefinition> members)
	{
		super.doAddMembers(
			members);
	}

	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}
	@Override
	public Class<? extends AudioInterfaceMixerInput12Widget> getJavaClass()
	{
		return AudioInterfaceMixerInput12Widget.class;
	}

	@Override
	protected AudioInterfaceMixerInput12Widget allocate()
	{
		// This uses the bare constructor, so the instance skips create's init, afterConstruction
		// and invariant check, and its fields keep their defaults until they are set some other
		// way.
		return
		new AudioInterfaceMixerInput12Widget();
	}
	@Override
	public boolean isAbstract()
	{
		return false;
	}
}
