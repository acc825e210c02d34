/*
 * Runtime class descriptor for the input 1 widget. One shared instance names the type, links it to
 * the input widget descriptor as its parent and allocates raw instances. It adds no members or
 * invariants beyond the parent's.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class AudioInterfaceMixerInput1WidgetClass<T extends AudioInterfaceMixerInput1Widget> extends AudioInterfaceMixerInputWidgetClass<T>
{
	public static final String CLASS_NAME = "audio_interface_mixer_input1_widget";
	public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_input1_widget";
	public static final int CLASS_ID = 5373;
	/**
	 * Only the private constructor builds this exact descriptor. Subclasses pass their own name
	 * and id to the protected constructor.
	 */
	public static final AudioInterfaceMixerInput1WidgetClass<AudioInterfaceMixerInput1Widget> CLASS_DEFINITION = new AudioInterfaceMixerInput1WidgetClass<>();

	private AudioInterfaceMixerInput1WidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	protected AudioInterfaceMixerInput1WidgetClass(String name, int id)
	{
		super(name, id);
	}

	@Override
	public void initParentClass()
	{
		setParentClass(AudioInterfaceMixerInputWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> content)
	{
		super.doAddMembers(content);
	}

	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}

	@Override
	public Class<? extends AudioInterfaceMixerInput1Widget> getJavaClass()
	{
		return AudioInterfaceMixerInput1Widget.class;
	}

	@Override
	protected AudioInterfaceMixerInput1Widget allocate()
	{
		// Only the protected constructor runs here, so the object skips the init and
		// afterConstruction steps that create performs.
		return new AudioInterfaceMixerInput1Widget();
	}

	@Override
	public boolean isAbstract()
	{
		// Returns false, which agrees with allocate producing concrete instances.
		return false;
	}
}
