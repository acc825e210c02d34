/*
 * Describes the tag entry widget type to the reflective model layer. It gives the type a name and
 * id, links it to the text field type as parent and adds the selected-tag-pill relationship to its
 * member list. The style and selected-tag-pill relationship definitions are built lazily on first
 * request. Generic relationship get, set, init and listener calls arrive with a numeric
 * relationship id, and the switches below route each id to the matching typed accessor on the
 * widget. Any id not handled here falls through to TextFieldWidgetClass.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.text.TextFieldWidgetClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.TagEntryStyle;
import com.drarovan.widget.theme.TagEntryStyleClass;

import java.util.List;

public class TagEntryWidgetClass<T extends TagEntryWidget> extends TextFieldWidgetClass<T> {
	public static final String CLASS_NAME = "tag_entry_widget";
	public static final String FULL_CLASS_NAME = "tag_widgets.tag_entry_widget";
	public static final int CLASS_ID = 2392;
	/**
	 * Shared definition instance; the private constructor means this is the only instance built
	 * for exactly this type.
	 */
	public static final TagEntryWidgetClass<TagEntryWidget> CLASS_DEFINITION = new TagEntryWidgetClass<TagEntryWidget>();
	public static final String STYLE_RELATIONSHIP_NAME = "style";
	public static final int STYLE_RELATIONSHIP_ID = 8154;
	/**
	 * Stays null until the first call to getStyleRelationshipDefinition; after that the same
	 * definition object is returned every time.
	 */
	private static OneToOneRelationshipDefinition<? extends TagEntryStyle> STYLE_DEFINITION = null;
	public static final String SELECTED_TAG_PILL_RELATIONSHIP_NAME = "selected_tag_pill";
	public static final int SELECTED_TAG_PILL_RELATIONSHIP_ID = 8470;
	private static OneToOneRelationshipDefinition<? extends TagPillWidget> SELECTED_TAG_PILL_DEFINITION = null;
	private TagEntryWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	/**
	 * Lets subclass definitions pass their own name and id while reusing this class's dispatch
	 * logic.
	 */
	protected TagEntryWidgetClass( String className, int classId ) {
		super(className, classId);
	}
	@Override
	public void initParentClass() {
		setParentClass(TextFieldWidgetClass.CLASS_DEFINITION);
	}
	@Override
	protected void doAddMembers( List<MemberDefinition> list ) {
		// The inherited members are added first, so this list extends the text field's members
		// instead of replacing them.
		super.doAddMembers(list);
		addMember(getSelectedTagPillRelationshipDefinition(), list);
	}
	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	@Override
	public Class<? extends TagEntryWidget> getJavaClass() {
		return TagEntryWidget.class;
	}
	@Override
	protected TagEntryWidget allocate() {
		return new TagEntryWidget();
	}
	@Override
	public OneToOneRelationshipDefinition<? extends TagEntryStyle> getStyleRelationshipDefinition() {
		if (STYLE_DEFINITION == null) {
			STYLE_DEFINITION = new OneToOneRelationshipDefinition<TagEntryStyle>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TagEntryStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
		}
		assert TagWidgetsModule.check(STYLE_DEFINITION != null);
		return STYLE_DEFINITION;
	}
	/**
	 * Built on first use, like the style definition. The member list and the switches below refer
	 * to this relationship by SELECTED_TAG_PILL_RELATIONSHIP_ID.
	 */
	public OneToOneRelationshipDefinition<? extends TagPillWidget> getSelectedTagPillRelationshipDefinition() {
		if (SELECTED_TAG_PILL_DEFINITION == null) {
			SELECTED_TAG_PILL_DEFINITION = new OneToOneRelationshipDefinition<TagPillWidget>(SELECTED_TAG_PILL_RELATIONSHIP_NAME, SELECTED_TAG_PILL_RELATIONSHIP_ID, CLASS_DEFINITION, TagPillWidgetClass.CLASS_DEFINITION, Ownership.SHARED, "selected_tag_pill", true, 394);
		}
		assert TagWidgetsModule.check(SELECTED_TAG_PILL_DEFINITION != null);
		return SELECTED_TAG_PILL_DEFINITION;
	}
	@Override
	protected void initOneToOneRelationshipValue( T object, int iRelationshipId, ModelObject value ) {
		assert TagWidgetsModule.check(object != null);
		assert TagWidgetsModule.check(iRelationshipId != 0);
		switch (iRelationshipId) {
			case SELECTED_TAG_PILL_RELATIONSHIP_ID: {
				object.mSelectedTagPill = (TagPillWidget)value;
				break;
			}
			default: {
				super.initOneToOneRelationshipValue(object, iRelationshipId, value);
				break;
			}
		}
	}
	@Override
	public ModelObject getOneToOneRelationshipValue( T object, int iRelationshipId ) {
		assert TagWidgetsModule.check(object != null);
		assert TagWidgetsModule.check(iRelationshipId != 0);
		switch (iRelationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID: {
				return object.getParentWidget();
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID: {
				return object.getBackgroundColor();
			}
			case CHILD_WIDGET_RELATIONSHIP_ID: {
				return object.getChildWidget();
			}
			case STYLE_RELATIONSHIP_ID: {
				return object.getStyle();
			}
			case SELECTED_TAG_PILL_RELATIONSHIP_ID: {
				return object.getSelectedTagPill();
			}
		}
		return super.getOneToOneRelationshipValue(object, iRelationshipId);
	}
	@Override
	public void setOneToOneRelationshipValue( T object, int iRelationshipId, ModelObject object2 ) {
		assert TagWidgetsModule.check(object != null);
		assert TagWidgetsModule.check(iRelationshipId != 0);
		switch (iRelationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID: {
				object.setParentWidget((Widget)object2);
				return;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID: {
				object.setBackgroundColor((ColorStyle)object2);
				return;
			}
			case CHILD_WIDGET_RELATIONSHIP_ID: {
				object.setChildWidget((Widget)object2);
				return;
			}
			case STYLE_RELATIONSHIP_ID: {
				object.setStyle((TagEntryStyle)object2);
				return;
			}
			case SELECTED_TAG_PILL_RELATIONSHIP_ID: {
				object.setSelectedTagPill((TagPillWidget)object2);
				return;
			}
		}
		super.setOneToOneRelationshipValue(object, iRelationshipId, object2);
	}
	@Override
	public void doSetOneToOneRelationshipValue( T object, int iRelationshipId, ModelObject object2 ) {
		assert TagWidgetsModule.check(object != null);
		assert TagWidgetsModule.check(iRelationshipId != 0);
		switch (iRelationshipId) {
			case SELECTED_TAG_PILL_RELATIONSHIP_ID: {
				object.doSetSelectedTagPill((TagPillWidget)object2);
				return;
			}
		}
		super.doSetOneToOneRelationshipValue(object, iRelationshipId, object2);
	}
	@Override
	protected void addOneToOneRelationshipListener( T object, int iRelationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener ) {
		assert TagWidgetsModule.check(object != null);
		assert TagWidgetsModule.check(iRelationshipId != 0);
		switch (iRelationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID: {
				object.addParentWidgetListener((EventListener) listener);
				return;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID: {
				object.addBackgroundColorListener((EventListener) listener);
				return;
			}
			case CHILD_WIDGET_RELATIONSHIP_ID: {
				object.addChildWidgetListener((EventListener) listener);
				return;
			}
			case STYLE_RELATIONSHIP_ID: {
				object.addStyleListener((EventListener) listener);
				return;
			}
			case SELECTED_TAG_PILL_RELATIONSHIP_ID: {
				object.addSelectedTagPillListener((EventListener) listener);
				return;
			}
		}
		super.addOneToOneRelationshipListener(object, iRelationshipId, listener);
	}
	@Override
	protected void removeOneToOneRelationshipListener( T object, int iRelationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener ) {
		assert TagWidgetsModule.check(object != null);
		assert TagWidgetsModule.check(iRelationshipId != 0);
		switch (iRelationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID: {
				object.removeParentWidgetListener((EventListener) listener);
				return;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID: {
				object.removeBackgroundColorListener((EventListener) listener);
				return;
			}
			case CHILD_WIDGET_RELATIONSHIP_ID: {
				object.removeChildWidgetListener((EventListener) listener);
				return;
			}
			case STYLE_RELATIONSHIP_ID: {
				object.removeStyleListener((EventListener) listener);
				return;
			}
			case SELECTED_TAG_PILL_RELATIONSHIP_ID: {
				object.removeSelectedTagPillListener((EventListener) listener);
				return;
			}
		}
		super.removeOneToOneRelationshipListener(object, iRelationshipId, listener);
	}
}
