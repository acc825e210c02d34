/*
 * Describes the tag entry style type to the reflective object model. A single shared
 * CLASS_DEFINITION names the type, links it under TextFieldStyleClass and says how to allocate a
 * TagEntryStyle. Besides the inherited members, it registers two one-to-one relationships to
 * TagPillStyleClass, one for the unselected pill and one for the selected pill. Each relationship
 * definition is built lazily and cached in a static field. The two relationship-value methods map
 * a relationship id onto the matching field or getter of the style object, and pass ids they don't
 * handle to the superclass.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class TagEntryStyleClass<T extends TagEntryStyle> extends TextFieldStyleClass<T> {

	public static final String CLASS_NAME = "tag_entry_style";
	public static final String FULL_CLASS_NAME = "widget_theme.tag_entry_style";
	public static final int CLASS_ID = 2223;
	/**
	 * The single instance of this definition; both relationship definitions below name it as their
	 * owning class.
	 */
	public static final TagEntryStyleClass<TagEntryStyle> CLASS_DEFINITION = new TagEntryStyleClass<TagEntryStyle>();

	public static final String UNSELECTED_TAG_PILL_STYLE_RELATIONSHIP_NAME = "unselected_tag_pill_style";
	public static final int UNSELECTED_TAG_PILL_STYLE_RELATIONSHIP_ID = 8023;

	 /**
	  * Left null until getUnselectedTagPillStyleRelationshipDefinition first runs, then reused by
	  * every later call.
	  */
	 private static OneToOneRelationshipDefinition<? extends TagPillStyle> UNSELECTED_TAG_PILL_STYLE_DEFINITION = null;

	public static final String SELECTED_TAG_PILL_STYLE_RELATIONSHIP_NAME = "selected_tag_pill_style";
	public static final int SELECTED_TAG_PILL_STYLE_RELATIONSHIP_ID = 8024;

	 private static OneToOneRelationshipDefinition<? extends TagPillStyle> SELECTED_TAG_PILL_STYLE_DEFINITION = null;


	private TagEntryStyleClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets subclasses of the style type supply their own name and id while reusing this class's
	 * members and dispatch.
	 */
	protected TagEntryStyleClass(final String typeName, final int classId)
	{
		super(typeName, classId);
	}

	@Override
	public void initParentClass()
	{
		setParentClass(TextFieldStyleClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members)
	{
		// Super runs first so the inherited members are added before the two pill-style
		// relationships.
		super.doAddMembers(members);
		addMember(getUnselectedTagPillStyleRelationshipDefinition(), members);
		addMember(getSelectedTagPillStyleRelationshipDefinition(), members);
	}

	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}

	@Override
	public Class<? extends TagEntryStyle> getJavaClass()
	{
		return TagEntryStyle.class;
	}

	@Override
	protected TagEntryStyle allocate()
	{
		// Only the no-argument constructor runs here; no init method or afterConstruction is
		// called.
		return new TagEntryStyle();
	}

	public OneToOneRelationshipDefinition<? extends TagPillStyle> getUnselectedTagPillStyleRelationshipDefinition() {
		if (UNSELECTED_TAG_PILL_STYLE_DEFINITION == null) {
			// Strong ownership with TagPillStyleClass as target; the definition is created on the
			// first call and cached, so member registration and later lookups share one object.
			UNSELECTED_TAG_PILL_STYLE_DEFINITION = new OneToOneRelationshipDefinition<TagPillStyle>(UNSELECTED_TAG_PILL_STYLE_RELATIONSHIP_NAME, UNSELECTED_TAG_PILL_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TagPillStyleClass.CLASS_DEFINITION, Ownership.STRONG, "unselected_tag_pill_style", false, 264);
		}
		assert WidgetThemeModule.check(UNSELECTED_TAG_PILL_STYLE_DEFINITION != null);
		return UNSELECTED_TAG_PILL_STYLE_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends TagPillStyle> getSelectedTagPillStyleRelationshipDefinition() {
		if (SELECTED_TAG_PILL_STYLE_DEFINITION == null) {
			// Same construction as the unselected relationship, differing only in name and id.
			SELECTED_TAG_PILL_STYLE_DEFINITION = new OneToOneRelationshipDefinition<TagPillStyle>(SELECTED_TAG_PILL_STYLE_RELATIONSHIP_NAME, SELECTED_TAG_PILL_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TagPillStyleClass.CLASS_DEFINITION, Ownership.STRONG, "selected_tag_pill_style", false, 264);
		}
		assert WidgetThemeModule.check(SELECTED_TAG_PILL_STYLE_DEFINITION != null);
		return SELECTED_TAG_PILL_STYLE_DEFINITION;
	}

	@Override
	protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		// Relationship ids are compile-time int constants, and the ones not declared here come
		// from the class hierarchy; an id with no case falls through to the superclass. Each case
		// casts value to the field type, so a value of another class throws ClassCastException
		// while null is stored as null.
		switch (relationshipId)
		{
			case FONT_FOR_EMPTY_TEXT_RELATIONSHIP_ID:
				// Fields are written directly, not through setters, so whatever bookkeeping a
				// setter does is not triggered here.
				object.mFontForEmptyText = (FontStyle)value;
				break;
			case TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_ID:
				object.mTextColorForEmptyText = (ColorStyle)value;
				break;
			case UNSELECTED_TAG_PILL_STYLE_RELATIONSHIP_ID:
				object.mUnselectedTagPillStyle = (TagPillStyle)value;
				break;
			case SELECTED_TAG_PILL_STYLE_RELATIONSHIP_ID:
				object.mSelectedTagPillStyle = (TagPillStyle)value;
				break;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.mBackgroundColor = (ColorStyle)value;
				break;
			case CURSOR_COLOR_RELATIONSHIP_ID:
				object.mCursorColor = (ColorStyle)value;
				break;
			case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.mSelectedTextBackgroundColor = (ColorStyle)value;
				break;
			case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.mNotFocusedSelectedTextBackgroundColor = (ColorStyle)value;
				break;
			case TEXT_COLOR_RELATIONSHIP_ID:
				object.mTextColor = (ColorStyle)value;
				break;
			case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
				object.mSelectedTextColor = (ColorStyle)value;
				break;
			case FONT_RELATIONSHIP_ID:
				object.mFont = (FontStyle)value;
				break;
			case BORDER_RELATIONSHIP_ID:
				object.mBorder = (BorderStyle)value;
				break;
			case MARGINS_RELATIONSHIP_ID:
				object.mMargins = (Margins)value;
				break;
			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}

	@Override
	public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		// Reads through the public getters and has the same thirteen cases as
		// initOneToOneRelationshipValue; keep the two switches in step when adding a relationship.
		switch (relationshipId)
		{
			case FONT_FOR_EMPTY_TEXT_RELATIONSHIP_ID:
				return object.getFontForEmptyText();
			case TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_ID:
				return object.getTextColorForEmptyText();
			case UNSELECTED_TAG_PILL_STYLE_RELATIONSHIP_ID:
				return object.getUnselectedTagPillStyle();
			case SELECTED_TAG_PILL_STYLE_RELATIONSHIP_ID:
				return object.getSelectedTagPillStyle();
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				return object.getBackgroundColor();
			case CURSOR_COLOR_RELATIONSHIP_ID:
				return object.getCursorColor();
			case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
				return object.getSelectedTextBackgroundColor();
			case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
				return object.getNotFocusedSelectedTextBackgroundColor();
			case TEXT_COLOR_RELATIONSHIP_ID:
				return object.getTextColor();
			case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
				return object.getSelectedTextColor();
			case FONT_RELATIONSHIP_ID:
				return object.getFont();
			case BORDER_RELATIONSHIP_ID:
				return object.getBorder();
			case MARGINS_RELATIONSHIP_ID:
				return object.getMargins();
			default:
				return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}

}
