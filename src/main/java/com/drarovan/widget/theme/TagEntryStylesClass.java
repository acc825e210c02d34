/*
 * Describes the tag entry style collection to the reflective object model through one shared
 * CLASS_DEFINITION, with StylesClass as parent. It adds no members of its own and marks itself
 * concrete, so allocate can make TagEntryStyles instances. Its one override narrows the inherited
 * styles relationship to elements of TagEntryStyleClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

public class TagEntryStylesClass<T extends TagEntryStyles> extends StylesClass<T> {

	public static final String CLASS_NAME = "tag_entry_styles";
	public static final String FULL_CLASS_NAME = "widget_theme.tag_entry_styles";
	public static final int CLASS_ID = 2202;
	public static final TagEntryStylesClass<TagEntryStyles> CLASS_DEFINITION = new TagEntryStylesClass<TagEntryStyles>();

	public static final String STYLES_RELATIONSHIP_NAME = "styles";
	public static final int STYLES_RELATIONSHIP_ID = 7943;

	 private static OneToManyRelationshipDefinition<? extends TagEntryStyle> STYLES_DEFINITION = null;


	private TagEntryStylesClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	protected TagEntryStylesClass(final String typeName, final int classId)
	{
		super(typeName, classId);
	}

	@Override
	public void initParentClass()
	{
		setParentClass(StylesClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members)
	{
		// No extra members: the styles relationship is inherited, and only its definition is
		// replaced below.
		super.doAddMembers(members);
	}

	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}

	@Override
	public Class<? extends TagEntryStyles> getJavaClass()
	{
		return TagEntryStyles.class;
	}

	@Override
	protected TagEntryStyles allocate()
	{
		return new TagEntryStyles();
	}

	@Override
	public boolean isAbstract()
	{
		return false;
	}

	@Override
	public OneToManyRelationshipDefinition<? extends TagEntryStyle> getStylesRelationshipDefinition() {
		if (STYLES_DEFINITION == null) {
			// Strongly owned one-to-many relationship whose elements are tag entry styles; built
			// on the first call and kept in the static field for every later one.
			STYLES_DEFINITION = new OneToManyRelationshipDefinition<TagEntryStyle>(STYLES_RELATIONSHIP_NAME, STYLES_RELATIONSHIP_ID, CLASS_DEFINITION, TagEntryStyleClass.CLASS_DEFINITION, Ownership.STRONG, "style", 0, null, 392);
		}
		assert WidgetThemeModule.check(STYLES_DEFINITION != null);
		return STYLES_DEFINITION;
	}

}
