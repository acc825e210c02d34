/*
 * Describes the SVG icon widget to the model's reflection layer: its name and ID, its parent
 * class, its two members and how to create instances. A single CLASS_DEFINITION instance is the
 * entry point, and its member definitions are built lazily on first request and then cached in
 * static fields. The get, set, doSet, init and listener methods dispatch on a numeric member ID.
 * They handle the tooltip text, the parent widget and background color relationships, and this
 * class's own SvgData and IconColor members, and they pass any other ID to WidgetClass. For a
 * given ID, init writes the object's field directly, set goes through the public setter, and doSet
 * goes through the protected doSet method.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.theme.ColorStyle;

/**
 * The type parameter lets subclass definitions reuse these accessors for subtypes of
 * SvgIconWidget; the private constructor serves CLASS_DEFINITION and the protected one serves
 * subclasses.
 */
public class SvgIconWidgetClass<T extends com.drarovan.widget.base.SvgIconWidget> extends com.drarovan.widget.base.WidgetClass<T>
{
	/**
	* @return the simple name of the class.
	*/
	public static final String CLASS_NAME = "svg_icon_widget";
	/**
	* @return the full name of the class.
	*/
	public static final String FULL_CLASS_NAME = "base_widgets.svg_icon_widget";
	/**
	* @return the ID number of the class.
	*/
	public static final int CLASS_ID = 2109;
	/**
	* @return the singleton definition object for the
	* {@link com.drarovan.widget.base.SvgIconWidget} class.
	*/
	public static final SvgIconWidgetClass<com.drarovan.widget.base.SvgIconWidget> CLASS_DEFINITION = new SvgIconWidgetClass<com.drarovan.widget.base.SvgIconWidget>();
	/** The name of the SvgData attribute. */
	public static final String SVG_DATA_ATTRIBUTE_NAME = "svg_data";
	/**
	* @return the ID of the SvgData attribute.
	*/
	public static final int SVG_DATA_ATTRIBUTE_ID = 7682;
	/**
	* @return the SvgData attribute definition.
	*/
	private static StringAttributeDefinition SVG_DATA_DEFINITION = null;
	/** The name of the IconColor relationship. */
	public static final String ICON_COLOR_RELATIONSHIP_NAME = "icon_color";
	/**
	* @return the ID of the IconColor relationship.
	*/
	public static final int ICON_COLOR_RELATIONSHIP_ID = 7683;
	/**
	* @return the IconColor relationship definition.
	*/
	private static OneToOneRelationshipDefinition<? extends com.drarovan.widget.theme.ColorStyle> ICON_COLOR_DEFINITION = null;
	
	/**
	* Construct a SvgIconWidgetClass instance.
	*/
	private SvgIconWidgetClass()
	{
		// CLASS_NAME and CLASS_ID are compile-time constants, so they already hold their values
		// while this constructor runs during static initialization of CLASS_DEFINITION.
		super(CLASS_NAME, CLASS_ID);
	}
	
	/**
	* Construct a class definition instance with the given name and ID.
	*
	* @param className
	*            The name of the class to construct meta-data for.
	* @param classId
	*            The numeric ID of the class.
	*/
	protected SvgIconWidgetClass(final String className, final int classId)
	{
		super(className, classId);
	}
	
	@Override
	public void initParentClass()
	{
		// Names the WidgetClass singleton as the parent definition.
		setParentClass(com.drarovan.widget.base.WidgetClass.CLASS_DEFINITION);
	}
	
	@Override
	protected void doAddMembers(final java.util.List<MemberDefinition> members)
	{
		super.doAddMembers(members);
		
		// Inherited members are added first through the super call, then the SvgData attribute and
		// the IconColor relationship, each created on first use by its getter.
		addMember(getSvgDataAttributeDefinition(), members);
		addMember(getIconColorRelationshipDefinition(), members);
	}
	
	/**
	 * Allows derived classes to add their invariants.
	 */
	@Override
	public void addInvariants()
	{
		super.addInvariants();
		
	}
	
	@Override
	public Class<? extends com.drarovan.widget.base.SvgIconWidget> getJavaClass()
	{
		return com.drarovan.widget.base.SvgIconWidget.class;
	}
	
	@Override
	protected SvgIconWidget allocate()
	{
		// allocate only calls the constructor, while newInstance below goes through the
		// SvgIconWidget.create factory.
		return new SvgIconWidget();
	}
	
	@Override
	public boolean hasDefaultConstructor()
	{
		return true;
	}
	
	@Override
	public SvgIconWidget newInstance()
	{
		return com.drarovan.widget.base.SvgIconWidget.create();
	}
	
	@Override
	public boolean isAbstract()
	{
		return false;
	}
	
	/**
	* @return the SvgData attribute definition.
	*/
	public StringAttributeDefinition getSvgDataAttributeDefinition()
	{
		// Created on the first call and kept in the static field, so every later caller gets the
		// same definition object; CLASS_DEFINITION is passed as the owning class.
		if (SVG_DATA_DEFINITION == null)
		{
			SVG_DATA_DEFINITION = new StringAttributeDefinition(SVG_DATA_ATTRIBUTE_NAME, SVG_DATA_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 
				394);
		}
		assert BaseWidgetsModule.check(SVG_DATA_DEFINITION != null);
		return SVG_DATA_DEFINITION;
	}
	/**
	* @return the IconColor relationship definition.
	*/
	public OneToOneRelationshipDefinition<? extends com.drarovan.widget.theme.ColorStyle> getIconColorRelationshipDefinition()
	{
		if (ICON_COLOR_DEFINITION == null)
		{
			// The ownership passed here is SHARED, and SvgIconWidgetBase.doSetIconColor reads it
			// through getOwnership: a new color is not given this widget as its parent, and an old
			// one is not detached.
			ICON_COLOR_DEFINITION = new OneToOneRelationshipDefinition<com.drarovan.widget.theme.ColorStyle>(ICON_COLOR_RELATIONSHIP_NAME, ICON_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, com.drarovan.widget.theme.ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "icon_color", true, 
				394);
		}
		assert BaseWidgetsModule.check(ICON_COLOR_DEFINITION != null);
		return ICON_COLOR_DEFINITION;
	}
	
	@Override
	protected void initStringAttributeValue(final T object, final int attributeId, final java.lang.String value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);

		// Case labels must be constant expressions, so each case matches exactly one member ID; an
		// ID of 0 is rejected by the assertion above, and any unmatched ID goes to WidgetClass.
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
			{
				object.mTooltipText = value;
				break;
			}
			case SvgIconWidgetClass.SVG_DATA_ATTRIBUTE_ID:
			{
				// Writes the field directly, so no equality check, changed hook or listener runs,
				// unlike the set and doSet paths.
				object.mSvgData = value;
				break;
			}
			default:
			{
				super.initStringAttributeValue(object, attributeId, value);
				break;
			}
		}
	}
	
	@Override
	public java.lang.String getStringAttributeValue(final T object, final int attributeId)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
			{
				return object.getTooltipText();
			}
			case SvgIconWidgetClass.SVG_DATA_ATTRIBUTE_ID:
			{
				return object.getSvgData();
			}
			default:
			{
				return super.getStringAttributeValue(object, attributeId);
			}
		}
	
	}
	
	@Override
	public void setStringAttributeValue(final T object, final int attributeId, final java.lang.String value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
			{
				object.setTooltipText(value);
				break;
			}
			case SvgIconWidgetClass.SVG_DATA_ATTRIBUTE_ID:
			{
				// Goes through the public setter, which asserts the object-manager thread before
				// calling doSetSvgData.
				object.setSvgData(value);
				break;
			}
			default:
			{
				super.setStringAttributeValue(object, attributeId, value);
				break;
			}
		}
	}
	
	@Override
	public void doSetStringAttributeValue(final T object, final int attributeId, final java.lang.String value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
			{
				object.doSetTooltipText(value);
				break;
			}
			case SvgIconWidgetClass.SVG_DATA_ATTRIBUTE_ID:
			{
				// Calls the protected doSetSvgData directly, which still asserts the thread and a
				// non-null value and fires listeners when the text changes.
				object.doSetSvgData(value);
				break;
			}
			default:
			{
				super.doSetStringAttributeValue(object, attributeId, value);
				break;
			}
		}
	}
	
	@Override
	public void addStringAttributeListener(final T object, final int attributeId, final com.drarovan.base.values.EventListener<? super ValueChangedEvent<java.lang.String>> listener)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
			{
				object.addTooltipTextListener(listener);
				break;
			}
			case SvgIconWidgetClass.SVG_DATA_ATTRIBUTE_ID:
			{
				// Adds the listener to this object's entry in the static SvgData listener map,
				// which addSvgDataListener creates if needed; the widget must not be disposed.
				object.addSvgDataListener(listener);
				break;
			}
			default:
			{
				super.addStringAttributeListener(object, attributeId, listener);
				break;
			}
		}
	}
	
	@Override
	public void removeStringAttributeListener(final T object, final int attributeId, final com.drarovan.base.values.EventListener<? super ValueChangedEvent<java.lang.String>> listener)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
			{
				object.removeTooltipTextListener(listener);
				break;
			}
			case SvgIconWidgetClass.SVG_DATA_ATTRIBUTE_ID:
			{
				object.removeSvgDataListener(listener);
				break;
			}
			default:
			{
				super.removeStringAttributeListener(object, attributeId, listener);
				break;
			}
		}
	}
	
	@Override
	protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);

		// Relationship values arrive as ModelObject and are cast to the field's type, so a value
		// of another class throws ClassCastException here.
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
			{
				object.mParentWidget = (Widget) value;
				break;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				object.mBackgroundColor = (ColorStyle) value;
				break;
			}
			case SvgIconWidgetClass.ICON_COLOR_RELATIONSHIP_ID:
			{
				// Storing straight into the field skips doSetIconColor, so no listener is notified
				// and no parent relationship is changed.
				object.mIconColor = (com.drarovan.widget.theme.ColorStyle) value;
				break;
			}
			default:
			{
				super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
			}
		}
	}
	
	@Override
	public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
			{
				return object.getParentWidget();
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				return object.getBackgroundColor();
			}
			case SvgIconWidgetClass.ICON_COLOR_RELATIONSHIP_ID:
			{
				return object.getIconColor();
			}
			default:
			{
				return super.getOneToOneRelationshipValue(object, relationshipId);
			}
		}
	
	}
	
	@Override
	public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
			{
				object.setParentWidget((Widget) value);
				break;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				object.setBackgroundColor((ColorStyle) value);
				break;
			}
			case SvgIconWidgetClass.ICON_COLOR_RELATIONSHIP_ID:
			{
				// setIconColor takes the IColorStyle interface and asserts that the value is null
				// or a ColorStyle before storing it.
				object.setIconColor((com.drarovan.widget.theme.ColorStyle) value);
				break;
			}
			default:
			{
				super.setOneToOneRelationshipValue(object, relationshipId, value);
				break;
			}
		}
	}
	
	@Override
	public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
			{
				object.doSetParentWidget((Widget) value);
				break;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				object.doSetBackgroundColor((ColorStyle) value);
				break;
			}
			case SvgIconWidgetClass.ICON_COLOR_RELATIONSHIP_ID:
			{
				// doSetIconColor stores the color, runs iconColorChanged and notifies listeners
				// only when the color differs from the current one, with null counted as a
				// distinct value.
				object.doSetIconColor((com.drarovan.widget.theme.ColorStyle) value);
				break;
			}
			default:
			{
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
				break;
			}
		}
	}
	
	@Override
	protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<ModelObject>> listener)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
			{
				object.addParentWidgetListener((com.drarovan.base.values.EventListener) listener);
				break;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				object.addBackgroundColorListener((com.drarovan.base.values.EventListener) listener);
				break;
			}
			case SvgIconWidgetClass.ICON_COLOR_RELATIONSHIP_ID:
			{
				// The raw EventListener cast is needed because the incoming listener is typed for
				// ModelObject events while addIconColorListener expects one for IColorStyle
				// events.
				object.addIconColorListener((com.drarovan.base.values.EventListener) listener);
				break;
			}
			default:
			{
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
				break;
			}
		}
	}
	
	@Override
	protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<ModelObject>> listener)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
			{
				object.removeParentWidgetListener((com.drarovan.base.values.EventListener) listener);
				break;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				object.removeBackgroundColorListener((com.drarovan.base.values.EventListener) listener);
				break;
			}
			case SvgIconWidgetClass.ICON_COLOR_RELATIONSHIP_ID:
			{
				// Removing this object's last IconColor listener drops its entry from the static
				// map; the map is expected to exist already.
				object.removeIconColorListener((com.drarovan.base.values.EventListener) listener);
				break;
			}
			default:
			{
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
				break;
			}
		}
	}
	
}
