/*
 * Reflection metadata for knob size styles: a singleton definition that names the type, allocates
 * KnobSizeStyles instances and describes its one-to-many styles relationship to KnobSizeStyle
 * elements. Member and invariant setup defer entirely to StylesClass. The relationship definition
 * is built on first request and then reused.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * Class definition of knob size styles
 */
public class KnobSizeStylesClass<T extends KnobSizeStyles>
	extends StylesClass<T>
{
	@Override
	public void
	initParentClass()
	{
		setParentClass(StylesClass.CLASS_DEFINITION);
	}

	@Override
	protected void
	doAddMembers(final List<MemberDefinition> MEMBERS)
	{
		super.doAddMembers(MEMBERS);
	}

	@Override
	public void
	addInvariants()
	{
		super.addInvariants();
	}

	//
	// SINGLETON AND CONSTRUCTOR
	//

	public final static String CLASS_NAME = "knob_size_styles";

	public final static String FULL_CLASS_NAME = "widget_theme.knob_size_styles";

	public final static int CLASS_ID = 2169;

	/**
	 * Shared instance returned by getDefinition, and also passed as the owning class when the
	 * styles relationship definition is built.
	 */
	public final static KnobSizeStylesClass<KnobSizeStyles> CLASS_DEFINITION = new KnobSizeStylesClass<KnobSizeStyles>();

	@SuppressWarnings("unchecked")
	private
	KnobSizeStylesClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	protected
	KnobSizeStylesClass(final String NAME, final int ID)
	{
		super(NAME, ID);
	}

	@Override
	public Class<? extends KnobSizeStyles>
	getJavaClass()
	{
		return KnobSizeStyles.class;
	}

	@Override
	protected KnobSizeStyles
	allocate()
	{
		return new KnobSizeStyles();
	}

	@Override
	public boolean
	isAbstract()
	{
		return false;
	}

	//
	// RELATIONSHIPS
	//

	private static OneToManyRelationshipDefinition<? extends KnobSizeStyle> STYLES_DEFINITION = null;

	public final static String STYLES_RELATIONSHIP_NAME = "styles";

	public final static int STYLES_RELATIONSHIP_ID = 7943;

	@Override
	public OneToManyRelationshipDefinition<? extends KnobSizeStyle>
	getStylesRelationshipDefinition()
	{
		// Built lazily on the first call and cached in the static field, so later calls return the
		// same definition object.
		if (STYLES_DEFINITION==null)
		{
			// Pairs CLASS_DEFINITION with KnobSizeStyleClass.CLASS_DEFINITION under the styles
			// name and id, with strong ownership.
			STYLES_DEFINITION =
				new OneToManyRelationshipDefinition<KnobSizeStyle>(
					STYLES_RELATIONSHIP_NAME,
					STYLES_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					KnobSizeStyleClass.CLASS_DEFINITION,
					Ownership.STRONG,
					"style",
					0,
					null,
					392
				);
		}

		assert WidgetThemeModule.check(STYLES_DEFINITION!=null);
		return STYLES_DEFINITION;
	}
}
