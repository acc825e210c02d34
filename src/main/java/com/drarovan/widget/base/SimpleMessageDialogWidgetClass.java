/*
 * Reflection descriptor for the message dialog: it gives the class name and id, links to
 * StandardDialogWidgetClass as parent, and defines the message string attribute. Its
 * string-attribute methods route by attribute id to the widget's accessors and listener methods.
 * Tooltip, message, title and title-icon ids are handled here, and any other id goes to the
 * superclass. CLASS_DEFINITION is the shared instance that widgets return from getDefinition.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class SimpleMessageDialogWidgetClass<T extends SimpleMessageDialogWidget>
	extends StandardDialogWidgetClass<T>
{
	
	public static final String CLASS_NAME = "simple_message_dialog_widget";
	public static final String FULL_CLASS_NAME = "base_widgets.simple_message_dialog_widget";
	public static final int CLASS_ID = 2098;
	/**
	 * The private constructor means this shared instance is the only one of this exact class;
	 * subclasses use the protected constructor with their own name and id.
	 */
	public static final SimpleMessageDialogWidgetClass<SimpleMessageDialogWidget> CLASS_DEFINITION = new SimpleMessageDialogWidgetClass<SimpleMessageDialogWidget>();
	
	public static final String MESSAGE_ATTRIBUTE_NAME = "message";
	public static final int MESSAGE_ATTRIBUTE_ID = 7652;
	private static StringAttributeDefinition MESSAGE_DEFINITION = null;
	
	private
	SimpleMessageDialogWidgetClass()
	{
		super( CLASS_NAME, CLASS_ID );
	}
	
	protected
	SimpleMessageDialogWidgetClass
		( String className, int classId )
	{
		super( className, classId );
	}
	
	@Override
	public void
	initParentClass()
	{
		// Ties this definition into the hierarchy below the standard dialog definition.
		setParentClass( StandardDialogWidgetClass.CLASS_DEFINITION );
	}
		
	@Override
	protected void
	doAddMembers( List<MemberDefinition> members )
	{
		super.doAddMembers( members );
		// Inherited members are added first and the message attribute follows them.
		addMember( getMessageAttributeDefinition(), members );
	}
		
	@Override
	public void
	addInvariants()
	{
		super.addInvariants();
	}
	
	@Override
	public Class<? extends SimpleMessageDialogWidget>
	getJavaClass() {
		return SimpleMessageDialogWidget.class;
	}
	
	@Override
	protected SimpleMessageDialogWidget
	allocate() {
		// Returns a bare widget with no initialisation; its string fields are then filled through
		// initStringAttributeValue.
		return new SimpleMessageDialogWidget();
	}
	
	public StringAttributeDefinition
	getMessageAttributeDefinition()
	{
		// Built on the first call and cached in the static field for every later caller.
		if ( MESSAGE_DEFINITION == null ) {
			MESSAGE_DEFINITION = new StringAttributeDefinition
				( MESSAGE_ATTRIBUTE_NAME, MESSAGE_ATTRIBUTE_ID, CLASS_DEFINITION, null, null,
				0, Integer.MAX_VALUE,
				394 );
		}
		assert BaseWidgetsModule.check( MESSAGE_DEFINITION != null );
		return MESSAGE_DEFINITION;
	};
	
	@Override
	protected void
	initStringAttributeValue( T object, int attributeId, String value )
	{
		assert BaseWidgetsModule.check( object != null );
		assert BaseWidgetsModule.check( attributeId != 0 );
		switch( attributeId ) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.mTooltipText = value;
				break;
			case MESSAGE_ATTRIBUTE_ID:
				// Takes the same value as the message property that getMessage returns.
				object.mMessage = value;
				break;
			case TITLE_ATTRIBUTE_ID:
				object.mTitle = value;
				break;
			case TITLE_ICON_NAME_ATTRIBUTE_ID:
				object.mTitleIconName = value;
				break;
			default:
				super.initStringAttributeValue( object, attributeId, value );
		}
	}
	
	@Override
	public String
	getStringAttributeValue( T object, int attributeId )
	{
		assert BaseWidgetsModule.check( object != null );
		assert BaseWidgetsModule.check( attributeId != 0 );
		switch( attributeId ) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				return object.getTooltipText();
			case MESSAGE_ATTRIBUTE_ID:
				return object.getMessage();
			case TITLE_ATTRIBUTE_ID:
				return object.getTitle();
			case TITLE_ICON_NAME_ATTRIBUTE_ID:
				return object.getTitleIconName();
			default:
				return super.getStringAttributeValue( object, attributeId );
		}
	}

	@Override
	public void
	setStringAttributeValue( T object, int attributeId, String value )
	{
		assert BaseWidgetsModule.check( object != null );
		assert BaseWidgetsModule.check( attributeId != 0 );
		switch( attributeId ) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.setTooltipText( value );
				break;
			case MESSAGE_ATTRIBUTE_ID:
				object.setMessage( value );
				break;
			case TITLE_ATTRIBUTE_ID:
				object.setTitle( value );
				break;
			case TITLE_ICON_NAME_ATTRIBUTE_ID:
				object.setTitleIconName( value );
				break;
			default:
				super.setStringAttributeValue( object, attributeId, value );
				break;
		}
	}
	
	@Override
	public void
	doSetStringAttributeValue( T object, int attributeId, String value )
	{
		assert BaseWidgetsModule.check( object != null );
		assert BaseWidgetsModule.check( attributeId != 0 );
		switch( attributeId ) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.doSetTooltipText( value );
				break;
			case MESSAGE_ATTRIBUTE_ID:
				object.doSetMessage( value );
				break;
			case TITLE_ATTRIBUTE_ID:
				object.doSetTitle( value );
				break;
			case TITLE_ICON_NAME_ATTRIBUTE_ID:
				object.doSetTitleIconName( value );
				break;
			default:
				super.doSetStringAttributeValue( object, attributeId, value );
				break;
		}
	}
		
	@Override
	public void
	addStringAttributeListener
		( T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener )
	{
		assert BaseWidgetsModule.check( object != null );
		assert BaseWidgetsModule.check( attributeId != 0 );
		switch( attributeId ) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.addTooltipTextListener( listener );
				break;
			case MESSAGE_ATTRIBUTE_ID:
				// Message listeners are registered in the static per-widget map of
				// SimpleMessageDialogWidgetBase.
				object.addMessageListener( listener );
				break;
			case TITLE_ATTRIBUTE_ID:
				object.addTitleListener( listener );
				break;
			case TITLE_ICON_NAME_ATTRIBUTE_ID:
				object.addTitleIconNameListener( listener );
				break;
			default:
				super.addStringAttributeListener( object, attributeId, listener );
		}
	}
	
	@Override
	public void
	removeStringAttributeListener
		( T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener )
	{
		assert BaseWidgetsModule.check( object != null );
		assert BaseWidgetsModule.check( attributeId != 0 );
		switch( attributeId ) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.removeTooltipTextListener( listener );
				break;
			case MESSAGE_ATTRIBUTE_ID:
				// Removing the last message listener also drops the widget's entry from that map.
				object.removeMessageListener( listener );
				break;
			case TITLE_ATTRIBUTE_ID:
				object.removeTitleListener( listener );
				break;
			case TITLE_ICON_NAME_ATTRIBUTE_ID:
				object.removeTitleIconNameListener( listener );
				break;
			default:
				super.removeStringAttributeListener( object, attributeId, listener );
		}
	}
	

}
