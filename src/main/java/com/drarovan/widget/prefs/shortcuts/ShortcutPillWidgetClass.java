package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;

import java.util.List;

/**
 * Class definition of the shortcut pill widget.
 * 
 */
public class ShortcutPillWidgetClass<T extends ShortcutPillWidget> extends CellWidgetClass<T> {
	/**
	 * The name of the shortcut_pill_widget class.
	 */
	public static final String CLASS_NAME = "shortcut_pill_widget";

	/**
	 * The full name of the shortcut_pill_widget class.
	 */
	public static final String FULL_CLASS_NAME = "gui_preferences_widgets.shortcut_pill_widget";

	/**
	 * The identifier of the shortcut_pill_widget class.
	 */
	public static final int CLASS_ID = 2403;

	/**
	 * The ObjectClassDefinition object corresponding to the shortcut_pill_widget Model Class.
	 */
	public static final ShortcutPillWidgetClass<ShortcutPillWidget> CLASS_DEFINITION = new ShortcutPillWidgetClass<ShortcutPillWidget>();

	/**
	 * Private so that CLASS_DEFINITION stays the only instance with this name and id. Subclasses
	 * pass their own name and id through the protected constructor.
	 */
	private ShortcutPillWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	protected ShortcutPillWidgetClass(String className, int classId) {
		super(className, classId);

	}

	@Override
	public void initParentClass() {
		setParentClass(CellWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> definitionList) {
		super.doAddMembers(definitionList);
		// The shortcut relationship is added after the inherited cell widget members, so it
		// follows them in the definition list.
		addMember(getShortcutRelationshipDefinition(), definitionList);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends ShortcutPillWidget> getJavaClass() {
		return ShortcutPillWidget.class;
	}

	@Override
	protected ShortcutPillWidget allocate() {
		return new ShortcutPillWidget();
	}

	@Override
	public String getCategory() {
		return "shortcuts"; //$NON-NLS-1$
	}

	/** The name of the "shortcut" relationship. */
	public static final String SHORTCUT_RELATIONSHIP_NAME = "shortcut"; //$NON-NLS-1$

	/** The id of the "shortcut" relationship. */
	public static final int SHORTCUT_RELATIONSHIP_ID = 8481;

	/**
	 * Created on first request and then shared by every caller. The null check and assignment are
	 * not synchronized.
	 */
	private static OneToOneRelationshipDefinition<? extends Shortcut> SHORTCUT_DEFINITION = null;

	/**
	 * Gets the one-to-one relationship definition for the "shortcut" relationship.
	 */
	public OneToOneRelationshipDefinition<? extends Shortcut> getShortcutRelationshipDefinition() {
		// Uses CLASS_DEFINITION as the source type, so this must not run before that static field
		// has been assigned.
		if (SHORTCUT_DEFINITION == null)
			SHORTCUT_DEFINITION = new OneToOneRelationshipDefinition<Shortcut>(SHORTCUT_RELATIONSHIP_NAME,
					SHORTCUT_RELATIONSHIP_ID, // id
					CLASS_DEFINITION, // sourceType
					ShortcutClass.CLASS_DEFINITION, // destinationType
					Ownership.SHARED,
					"shortcut",
					false,
					264);
		assert GuiPreferencesWidgetsModule.check(SHORTCUT_DEFINITION != null);
		return SHORTCUT_DEFINITION;
	}

	@Override
	protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
		assert GuiPreferencesWidgetsModule.check(object != null);
		assert GuiPreferencesWidgetsModule.check(relationshipId != 0);

		// Only the shortcut relationship is stored here; every other id goes to CellWidgetClass,
		// which owns those fields.
		switch (relationshipId) {
		case SHORTCUT_RELATIONSHIP_ID:
			// Written straight into the field. The cast throws ClassCastException if the value is
			// not a Shortcut.
			object.mShortcut = (Shortcut) value;
			return;
		default:
			super.initOneToOneRelationshipValue(object, relationshipId, value);
			return;
		}
	}

	@Override
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
		assert GuiPreferencesWidgetsModule.check(object != null);
		assert GuiPreferencesWidgetsModule.check(relationshipId != 0);

		// Besides the shortcut, three inherited relationships are answered here through the
		// widget's getters. Any other id falls through to the superclass.
		switch (relationshipId) {
		case ShortcutPillWidgetClass.SHORTCUT_RELATIONSHIP_ID:
			return object.getShortcut();
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			return object.getBackgroundColor();
		case CHILD_WIDGET_RELATIONSHIP_ID:
			return object.getChildWidget();
		case PARENT_WIDGET_RELATIONSHIP_ID:
			return object.getParentWidget();
		default:
			return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}
}
