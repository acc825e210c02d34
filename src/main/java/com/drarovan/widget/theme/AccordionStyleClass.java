/*
 * Describes AccordionStyle to the reflection layer. A single shared CLASS_DEFINITION names the
 * class, sets StyleClass as its parent, allocates bare instances, and adds the title style
 * relationship to the member list. Generic code reads and writes the title style by relationship
 * id 7856 through the two switch methods. Any other id is passed on to StyleClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class AccordionStyleClass<T extends AccordionStyle> extends StyleClass<T> 
{
/**
	@About The name of the one-to-one relationship "Title Style".
	   @see #getTitleStyleRelationshipDefinition
	 */
public static final String  	TITLE_STYLE_RELATIONSHIP_NAME = "title_style";
/**
	@About The id of the one-to-one relationship "Title Style".
	   @see #getTitleStyleRelationshipDefinition
	 */
public static final int 	TITLE_STYLE_RELATIONSHIP_ID = 7856;

/**
   @About The human-readable name of this class.
 */
public static final String CLASS_NAME="accordion_style";
/**
   @About The name of this class including full module name.
 */
public static final String FULL_CLASS_NAME = "widget_theme.accordion_style";
/**
   @About The constant id for this class.
 */
public static final int CLASS_ID = 0x0882;
/**
   @About The shared definition of this class.
 */
public static final AccordionStyleClass<AccordionStyle> CLASS_DEFINITION =
				new AccordionStyleClass<AccordionStyle>();

/**
 * Stays null until getTitleStyleRelationshipDefinition first builds it; later calls return that
 * same instance.
 */
private static OneToOneRelationshipDefinition<? extends PushToggleButtonStyle>
								TITLE_STYLE_DEFINITION= null;

/**
 * Reached only through CLASS_DEFINITION; subclasses pass their own name and id through the
 * protected constructor.
 */
private AccordionStyleClass()
    {
    	super(CLASS_NAME, CLASS_ID);
    }
protected AccordionStyleClass(String name, int id)
	{
		super(name, id);
	}
@Override
public void initParentClass()
	{
		setParentClass(StyleClass.CLASS_DEFINITION);
	}
@Override
protected void doAddMembers(List<MemberDefinition> members)
	{
		super.doAddMembers(members);
		// Parent members are added first and the title style relationship after them, so the list
		// follows the class hierarchy from base to derived.
		addMember(getTitleStyleRelationshipDefinition(), members);
	}
@Override
public void addInvariants()
	{
		super.addInvariants();
	}
@Override
public Class<? extends AccordionStyle> getJavaClass()
	{
		return AccordionStyle.class;
	}
@Override
protected AccordionStyle allocate()
	{
		// Returns an instance with mTitleStyle still null; it stays null until set, for example
		// through initOneToOneRelationshipValue.
		return new AccordionStyle();
	}
@Override
public boolean isAbstract()
	{
		return false;
	}
public OneToOneRelationshipDefinition<? extends PushToggleButtonStyle> getTitleStyleRelationshipDefinition()
	{
		// Created lazily on first request
		if( TITLE_STYLE_DEFINITION == null)
		{
			// Ownership.SHARED marks the title style as referenced rather than owned here, which
			// matches AccordionStyle taking it from the theme's button styles.
			TITLE_STYLE_DEFINITION =
				new OneToOneRelationshipDefinition
					<PushToggleButtonStyle>(TITLE_STYLE_RELATIONSHIP_NAME, 
						TITLE_STYLE_RELATIONSHIP_ID,
							CLASS_DEFINITION, 
								PushToggleButtonStyleClass.CLASS_DEFINITION, 
									Ownership.SHARED, "title_style", false, 264);
		}
		assert WidgetThemeModule.check(TITLE_STYLE_DEFINITION!=null);
		return TITLE_STYLE_DEFINITION;
	}
@Override
protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
		assert WidgetThemeModule.check(object!=null);
		// Id 0 is rejected. Id 7856 writes mTitleStyle directly and skips the null assertion in
		// initAccordionStyleProperties, so a null value is stored as given. A value of the wrong
		// type throws ClassCastException.
		assert WidgetThemeModule.check(relationshipId!=0);
		switch(relationshipId)
		{
			case TITLE_STYLE_RELATIONSHIP_ID:
				object.mTitleStyle = (PushToggleButtonStyle)value;
				break;
			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
@Override
public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
	{
		assert WidgetThemeModule.check(object!=null);
		assert WidgetThemeModule.check(relationshipId!=0);
		// For id 7856 the value is read through getTitleStyle. Any other id, such as a member
		// inherited from StyleClass, is resolved by the parent class.
		switch(relationshipId)
		{
			case TITLE_STYLE_RELATIONSHIP_ID:
				return object.getTitleStyle();
			default:
				return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}
}
