package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * Reflection metadata for AccordionStyles; it redefines the styles relationship so its elements
 * are AccordionStyle objects.
 */
public class AccordionStylesClass<T extends AccordionStyles> extends StylesClass<T> 
{
/**
	@About The name of the one-to-many relationship "Styles",
		which holds the accordion style objects.
	   @see #getStylesRelationshipDefinition
	 */
public static final String  	STYLES_RELATIONSHIP_NAME = "styles";
/**
	@About The id of the one-to-many relationship "Styles",
		which holds the accordion style objects.
	   @see #getStylesRelationshipDefinition
	 */
public static final int 	STYLES_RELATIONSHIP_ID = 7943;

/**
   @About The human-readable name of this class.
 */
public static final String CLASS_NAME="accordion_styles";
/**
   @About The name of this class including full module name.
 */
public static final String FULL_CLASS_NAME = "widget_theme.accordion_styles";
/**
   @About The constant id for this class.
 */
public static final int CLASS_ID = 0x08a0;
/**
   @About The shared definition of this class.
 */
public static final AccordionStylesClass<AccordionStyles> CLASS_DEFINITION =
				new AccordionStylesClass<AccordionStyles>();

/**
 * The explicit null initializer runs after CLASS_DEFINITION is built, so a definition created
 * during that construction would be reset and built again later.
 */
private static OneToManyRelationshipDefinition<? extends AccordionStyle>
								STYLES_DEFINITION= null;

private AccordionStylesClass()
    {
    	super(CLASS_NAME, CLASS_ID);
    }
protected AccordionStylesClass(String name, int id)
	{
		super(name, id);
	}
@Override
public void initParentClass()
	{
		setParentClass(StylesClass.CLASS_DEFINITION);
	}
@Override
protected void doAddMembers(List<MemberDefinition> members)
	{
		// No addMember call here: this class adds no members of its own.
		super.doAddMembers(members);
	}
@Override
public void addInvariants()
	{
		super.addInvariants();
	}
@Override
public Class<? extends AccordionStyles> getJavaClass()
	{
		return AccordionStyles.class;
	}
@Override
protected AccordionStyles allocate()
	{
		return new AccordionStyles();
	}
@Override
public boolean isAbstract()
	{
		return false;
	}
/**
 * Ownership is STRONG, so this collection owns its styles, unlike the SHARED title style each
 * style points to; each element is named "style".
 */
@Override
public OneToManyRelationshipDefinition<? extends AccordionStyle> getStylesRelationshipDefinition()
	{
		// Created lazily on first request
		if( STYLES_DEFINITION == null)
		{
			STYLES_DEFINITION =
				new OneToManyRelationshipDefinition
					<AccordionStyle>(STYLES_RELATIONSHIP_NAME, 
						STYLES_RELATIONSHIP_ID,
							CLASS_DEFINITION, 
								AccordionStyleClass.CLASS_DEFINITION, 
									Ownership.STRONG, "style", 0, null, 392);
		}
		assert WidgetThemeModule.check(STYLES_DEFINITION!=null);
		return STYLES_DEFINITION;
	}
}
