/*
 * Describes the channel widget to the model layer. It gives the class a name, an id and a parent
 * definition, and adds two members: a one-to-one relationship to the audio interface and a string
 * title attribute. The class also reads and initialises those members on an object by switching on
 * the member id, and passes any id it does not handle to the superclass. Both member definitions
 * are created on their first request, cached in static fields, and reused after that.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.InterfaceOneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class AudioInterfaceMixerChannelWidgetClass
<T extends AudioInterfaceMixerChannelWidget>
extends AudioInterfaceMixerChannelLayoutClass<T>
{
	public static final String
	CLASS_NAME = "audio_interface_mixer_channel_widget";
	
	public static final String
	FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_channel_widget";
	
	public static final int
	CLASS_ID = 5374;

	public static final AudioInterfaceMixerChannelWidgetClass<AudioInterfaceMixerChannelWidget>
	CLASS_DEFINITION = new AudioInterfaceMixerChannelWidgetClass<>();

	public static final String
	AUDIO_INTERFACE_RELATIONSHIP_NAME = "audio_interface";

	public static final int
	AUDIO_INTERFACE_RELATIONSHIP_ID = 15936;

	/**
	 * This stays null until getAudioInterfaceRelationshipDefinition is first called, and is then
	 * reused for the rest of the run.
	 */
	private static OneToOneRelationshipDefinition<? extends IAudioInterface>
	AUDIO_INTERFACE_DEFINITION =
	null;

	public static final String
	TITLE_ATTRIBUTE_NAME = "title";

	public static final int
	TITLE_ATTRIBUTE_ID = 15937;

	private static StringAttributeDefinition
	TITLE_DEFINITION =
	null;

	/**
	 * The no-argument constructor is private and serves only CLASS_DEFINITION; subclass
	 * definitions such as the 1/2 input one go through the protected constructor with their own
	 * name and id.
	 */
	private AudioInterfaceMixerChannelWidgetClass()
	{
		super(
			CLASS_NAME,
			CLASS_ID);
	}

	protected AudioInterfaceMixerChannelWidgetClass(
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
		setParentClass(
			AudioInterfaceMixerChannelLayoutClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(
		List<MemberDefinition> members)
	{
		// The inherited members are added first, then the relationship, then the title, and the
		// members list keeps that order.
		super.doAddMembers(
			members);
		
		addMember(
			getAudioInterfaceRelationshipDefinition(),
			members );
		
		addMember(
			getTitleAttributeDefinition(),
			members );
	}

	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}
	@Override
	public Class<? extends AudioInterfaceMixerChannelWidget> getJavaClass()
	{
		return AudioInterfaceMixerChannelWidget.class;
	}

	public OneToOneRelationshipDefinition<? extends IAudioInterface>
	getAudioInterfaceRelationshipDefinition()
	{
		if ( AUDIO_INTERFACE_DEFINITION == null )
		{
			// The relationship's target is named by its full class name string, not by a Java
			// class reference.
			AUDIO_INTERFACE_DEFINITION =
			new InterfaceOneToOneRelationshipDefinition<>(
				AUDIO_INTERFACE_RELATIONSHIP_NAME,
				AUDIO_INTERFACE_RELATIONSHIP_ID,
				CLASS_DEFINITION,
				"control_panel_document.audio_interface",
				"audio_interface",
				true,
				264);
		}
		
		assert ControlPanelWidgetsModule.check(
			AUDIO_INTERFACE_DEFINITION != null);
		
		return AUDIO_INTERFACE_DEFINITION;
	}

	public StringAttributeDefinition
	getTitleAttributeDefinition()
	{
		if ( TITLE_DEFINITION == null )
		{
			TITLE_DEFINITION =
			new StringAttributeDefinition(
				TITLE_ATTRIBUTE_NAME,
				TITLE_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				null,
				null,
				0,
				Integer.MAX_VALUE,
				264);
		}
		
		assert ControlPanelWidgetsModule.check(
			TITLE_DEFINITION != null);
		
		return TITLE_DEFINITION;
	}
	
	@Override
	protected void initStringAttributeValue(
		T object,
		int attributeId,
		String value)
	{
		// An id of 0 is rejected, but only while assertions are enabled.
		assert ControlPanelWidgetsModule.check(object != null);
		assert ControlPanelWidgetsModule.check(attributeId != 0);
		
		switch ( attributeId )
		{
			case TITLE_ATTRIBUTE_ID:
			// The title is written straight into the field, and any other id goes to the
			// superclass.
			object.mTitle =
			value;
			break;
			
			default:
			super.initStringAttributeValue(
				object,
				attributeId,
				value);
			break;
		}
	}
	
	@Override
	public String getStringAttributeValue(
		T object,
		int attributeId)
	{
		assert ControlPanelWidgetsModule.check(object != null);
		assert ControlPanelWidgetsModule.check(attributeId != 0);
		
		switch ( attributeId )
		{
			// The tooltip text is answered here instead of being passed to the superclass.
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
			// The title is read back through getTitle, which returns the same field that
			// initStringAttributeValue writes.
			return object.getTooltipText();

			case TITLE_ATTRIBUTE_ID:
			return object.getTitle();

			
			default:
			return super.getStringAttributeValue(
				object,
				attributeId);
		}
	}
	
	@Override
	protected void initOneToOneRelationshipValue(
		T object,
		int relationshipId,
		ModelObject value)
	{
		assert ControlPanelWidgetsModule.check(object != null);
		assert ControlPanelWidgetsModule.check(relationshipId != 0);
		
		switch ( relationshipId )
		{
			case AUDIO_INTERFACE_RELATIONSHIP_ID:
			// The value must implement IAudioInterface, or the cast throws ClassCastException. A
			// null passes the cast and clears the field, unlike
			// initAudioInterfaceMixerChannelWidgetProperties, which ignores null.
			object.mAudioInterface =
			(IAudioInterface)
			value;
			break;
			
			default:
			super.initOneToOneRelationshipValue(
				object,
				relationshipId,
				value);
			break;
		}
	}
	
	@Override
	public ModelObject getOneToOneRelationshipValue(
		T object,
		int relationshipId)
	{
		assert ControlPanelWidgetsModule.check(object != null);
		assert ControlPanelWidgetsModule.check(relationshipId != 0);
		
		switch ( relationshipId )
		{
			// The parent widget, background color and child widget are answered here from the
			// widget's own getters.
			case PARENT_WIDGET_RELATIONSHIP_ID:
			return object.getParentWidget();

			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			return object.getBackgroundColor();

			case CHILD_WIDGET_RELATIONSHIP_ID:
			return object.getChildWidget();

			case AUDIO_INTERFACE_RELATIONSHIP_ID:
			// The stored interface must also be a ModelObject for this cast to succeed; a null
			// interface is returned as null.
			return (ModelObject) object.getAudioInterface();

			
			default:
			return super.getOneToOneRelationshipValue(
				object,
				relationshipId);
		}
	}
}
