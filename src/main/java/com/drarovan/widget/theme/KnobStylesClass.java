/*
 * Metadata for the knob_styles class, giving its name, numeric id, parent StylesClass, Java class
 * and allocator. It also gives a lazily built one-to-many styles relationship to KnobStyleClass.
 * The shared instance is CLASS_DEFINITION, and subclasses can pass their own name and id through
 * the protected constructor.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

public class KnobStylesClass<T extends KnobStyles> extends StylesClass<T>
{
	public static final String CLASS_NAME = "knob_styles";
	public static final String FULL_CLASS_NAME = "widget_theme.knob_styles";
	public static final int CLASS_ID = 2174;
	/**
	 * Built with the private no-argument constructor, so it carries CLASS_NAME and CLASS_ID.
	 */
	public static final KnobStylesClass<KnobStyles> CLASS_DEFINITION = new KnobStylesClass<KnobStyles> ();
	public static final String STYLES_RELATIONSHIP_NAME = "styles";
	public static final int STYLES_RELATIONSHIP_ID = 7943;
	/**
	 * Stays null until the first getStylesRelationshipDefinition call, which creates and caches
	 * it.
	 */
	private static OneToManyRelationshipDefinition< ? extends KnobStyle> STYLES_DEFINITION = null;

	private KnobStylesClass ()
	{
		super (CLASS_NAME, CLASS_ID);
	}

	protected KnobStylesClass (final String name, final int id)
	{
		super (name, id);
	}

	@Override
	public void initParentClass ()
	{
		setParentClass (StylesClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers (final List<MemberDefinition> members)
	{
		super.doAddMembers (members);
	}

	@Override
	public void addInvariants ()
	{
		super.addInvariants ();
	}

	@Override
	public Class< ? extends KnobStyles> getJavaClass ()
	{
		return KnobStyles.class;
	}

	@Override
	protected KnobStyles allocate ()
	{
		return new KnobStyles ();
	}

	@Override
	public boolean isAbstract ()
	{
		// Returning false marks the class as concrete, which matches allocate creating KnobStyles
		// directly.
		return false;
	}

	@Override
	public OneToManyRelationshipDefinition< ? extends KnobStyle> getStylesRelationshipDefinition ()
	{
		if (STYLES_DEFINITION == null)
		{
			// Links this class to KnobStyleClass as "styles" with id 7943 and strong ownership,
			// and passes the other literals as given.
			STYLES_DEFINITION = new OneToManyRelationshipDefinition< KnobStyle> (STYLES_RELATIONSHIP_NAME,
				STYLES_RELATIONSHIP_ID, CLASS_DEFINITION, KnobStyleClass.CLASS_DEFINITION, Ownership.STRONG, "style", 0,
				null, 392);
		}
		assert WidgetThemeModule.check (STYLES_DEFINITION != null);
		return STYLES_DEFINITION;
	}

}
