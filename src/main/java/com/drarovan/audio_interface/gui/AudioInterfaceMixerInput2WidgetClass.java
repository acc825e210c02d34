/*
 * Runtime class descriptor for the input 2 widget. One shared instance names the type, links it to
 * the input widget descriptor as its parent and allocates raw instances. It adds no members or
 * invariants beyond the parent's.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class AudioInterfaceMixerInput2WidgetClass<T extends AudioInterfaceMixerInput2Widget> extends AudioInterfaceMixerInputWidgetClass<T>
{
	public static final String CLASS_NAME = "audio_interface_mixer_input2_widget";
	public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_input2_widget";
	public static final int CLASS_ID = 5375;
	/**
	 * Only the private constructor builds this exact descriptor. Subclasses pass their own name
	 * and id to the protected constructor.
	 */
	public static final AudioInterfaceMixerInput2WidgetClass<AudioInterfaceMixerInput2Widget> CLASS_DEFINITION = new AudioInterfaceMixerInput2WidgetClass<>();

	private AudioInterfaceMixerInput2WidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	protected AudioInterfaceMixerInput2WidgetClass(String name, int id)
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
	public Class<? extends AudioInterfaceMixerInput2Widget> getJavaClass()
	{
		return AudioInterfaceMixerInput2Widget.class;
	}

	@Override
	protected AudioInterfaceMixerInput2Widget allocate()
	{
		// Only the protected constructor runs here, so the object skips the init and
		// afterConstruction steps that create performs.
		return new AudioInterfaceMixerInput2Widget();
	}

	@Override
	public boolean isAbstract()
	{
		// Returns false, which agrees with allocate producing concrete instances.
		return false;
	}
}
