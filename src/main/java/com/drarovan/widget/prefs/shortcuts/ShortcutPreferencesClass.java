/*
 * Describes the shortcut preferences type to the model framework: its name and id, its parent
 * class, how instances are allocated, and the one-to-many settings relationship it owns. Generic
 * calls that name a relationship id are routed to the typed methods on the object, and any other
 * id falls through to the superclass. A single definition is held in CLASS_DEFINITION, and the
 * relationship definition is built lazily the first time it is requested.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.widget.prefs.GuiPreferencesModule;

import java.util.List;

/**
 * Class definition of the object holding the shortcut preferences.
 * 
 */
public class ShortcutPreferencesClass<T extends ShortcutPreferences> extends ObjectClassDefinition<T> {
	/**
	 * The name of the shortcut_preferences class.
	 */
	public static final String CLASS_NAME = "shortcut_preferences";

	/**
	 * The full name of the shortcut_preferences class.
	 */
	public static final String FULL_CLASS_NAME = "gui_preferences.shortcut_preferences";

	/**
	 * The identifier of the shortcut_preferences class.
	 */
	public static final int CLASS_ID = 1566;

	/**
	 * The ObjectClassDefinition object corresponding to the shortcut_preferences Model Class.
	 */
	public static final ShortcutPreferencesClass<ShortcutPreferences> CLASS_DEFINITION = new ShortcutPreferencesClass<ShortcutPreferences>();

	/**
	 * Private so that the static CLASS_DEFINITION is the only instance built under this class's
	 * own name and id.
	 */
	private ShortcutPreferencesClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets subclasses register under their own class name and id.
	 */
	protected ShortcutPreferencesClass(String className, int classId) {
		super(className, classId);

	}

	@Override
	public void initParentClass() {
		// The parent is looked up through the model at call time rather than referenced as a
		// constant.
		setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> definitionList) {
		super.doAddMembers(definitionList);
		// Superclass members are added first, so the settings relationship follows any inherited
		// members in the list.
		addMember(getShortcutPreferencesSettingsRelationshipDefinition(), definitionList);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends ShortcutPreferences> getJavaClass() {
		return ShortcutPreferences.class;
	}

	@Override
	protected ShortcutPreferences allocate() {
		// Only allocates. Unlike newInstance, it does not run create(), so the property
		// initialisation, afterConstruction and the invariant check are skipped.
		return new ShortcutPreferences();
	}

	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}

	@Override
	public ShortcutPreferences newInstance() {
		// Goes through the factory, so instances made this way are fully initialised.
		return ShortcutPreferences.create();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}

	@Override
	public String getCategory() {
		return "shortcuts"; //$NON-NLS-1$
	}

	/** The name of the "shortcut_preferences_settings" relationship. */
	public static final String SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_NAME = "shortcut_preferences_settings"; //$NON-NLS-1$

	/** The id of the "shortcut_preferences_settings" relationship. */
	public static final int SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID = 5689;

	private static OneToManyRelationshipDefinition<? extends ShortcutPreferencesSettings> SHORTCUT_PREFERENCES_SETTINGS_DEFINITION = null;

	/**
	 * Gets the one-to-many relationship definition for the "shortcut_preferences_settings" relationship.
	 */
	public OneToManyRelationshipDefinition<? extends ShortcutPreferencesSettings> getShortcutPreferencesSettingsRelationshipDefinition() {
		// Built on the first call and cached in a static field. It links CLASS_DEFINITION as the
		// source to the settings class definition as the destination, with strong ownership.
		if (SHORTCUT_PREFERENCES_SETTINGS_DEFINITION == null)
			SHORTCUT_PREFERENCES_SETTINGS_DEFINITION = new OneToManyRelationshipDefinition<ShortcutPreferencesSettings>(
					SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_NAME,
					SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID, // id
					CLASS_DEFINITION, // sourceType
					ShortcutPreferencesSettingsClass.CLASS_DEFINITION, // destinationType
					Ownership.STRONG,
					"shortcut_preferences_settings",
					0,
					null,
					392);
		assert GuiPreferencesModule.check(SHORTCUT_PREFERENCES_SETTINGS_DEFINITION != null);
		return SHORTCUT_PREFERENCES_SETTINGS_DEFINITION;
	}

	@Override
	protected void initOneToManyRelationshipValue(T object, int relationshipId, List<? extends ModelObject> value) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);

		switch (relationshipId) {
		case SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
			// Assigns the list as given, without a copy, parent updates or notifications, unlike
			// doAddShortcutPreferencesSettings.
			object.mShortcutPreferencesSettings = ((List<ShortcutPreferencesSettings>) value);
			return;
		default:
			super.initOneToManyRelationshipValue(object, relationshipId, value);
			return;
		}
	}

	@Override
	public List<? extends ModelObject> getOneToManyRelationshipValue(T object, int relationshipId) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);

		switch (relationshipId) {
		case ShortcutPreferencesClass.SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
			// Returns the object's read-only view, which is empty rather than null when nothing
			// was added.
			return object.getShortcutPreferencesSettings();
		default:
			return super.getOneToManyRelationshipValue(object, relationshipId);
		}
	}

	@Override
	public int getOneToManyRelationshipCount(T object, int relationshipId) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);

		switch (relationshipId) {
		case ShortcutPreferencesClass.SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
			// Returns 0 when the object's list has never been created.
			return object.getShortcutPreferencesSettingsCount();
		default:
			return super.getOneToManyRelationshipCount(object, relationshipId);
		}
	}

	@Override
	public ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int index) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		assert GuiPreferencesModule.check(index >= 0);

		switch (relationshipId) {
		case ShortcutPreferencesClass.SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
			// Only a lower bound is asserted here; the upper bound is checked inside
			// getShortcutPreferencesSettingsAt.
			return object.getShortcutPreferencesSettingsAt(index);
		default:
			return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
		}
	}

	@Override
	public int getOneToManyRelationshipItemIndex(T object, int relationshipId, ModelObject item) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		assert GuiPreferencesModule.check(item != null);

		switch (relationshipId) {
		case ShortcutPreferencesClass.SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
			// The cast assumes the item is a settings object; the callee asserts this. The result
			// is -1 when the item is absent.
			return object.getShortcutPreferencesSettingsIndex((ShortcutPreferencesSettings) item);
		default:
			return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
		}
	}

	@Override
	protected void doAddOneToManyRelationshipItem(T object, int relationshipId, ModelObject itemToInsert, int insertIndex) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		assert GuiPreferencesModule.check(itemToInsert != null);
		assert GuiPreferencesModule.check(insertIndex >= 0);

		switch (relationshipId) {
		case ShortcutPreferencesClass.SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
			// Routes to the do* method, which skips the thread assert of the public add but still
			// sends every insert notification.
			object.doAddShortcutPreferencesSettings((ShortcutPreferencesSettings) itemToInsert, insertIndex);
			return;
		default:
			super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
			return;
		}
	}

	@Override
	protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId, ModelObject item, int index,
			boolean isDeleting) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		assert GuiPreferencesModule.check(item != null);
		assert GuiPreferencesModule.check(index >= 0);

		switch (relationshipId) {
		case ShortcutPreferencesClass.SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
			// The index must match the item's actual position, as
			// doRemoveShortcutPreferencesSettings asserts.
			object.doRemoveShortcutPreferencesSettings((ShortcutPreferencesSettings) item, index, isDeleting);
			return;
		default:
			super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
			return;
		}
	}

	@Override
	protected void doRemoveAllItems(T object, int relationshipId) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);

		switch (relationshipId) {
		case ShortcutPreferencesClass.SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
			// Clearing drops the whole list, so a later count for this relationship returns 0.
			object.doClearShortcutPreferencesSettings();
			return;
		default:
			super.doRemoveAllItems(object, relationshipId);
			return;
		}
	}

	@Override
	protected void addOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		assert GuiPreferencesModule.check(listener != null);

		switch (relationshipId) {
		case ShortcutPreferencesClass.SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
			// The unchecked cast narrows the listener to the settings element type that the
			// object's listener map stores.
			object.addShortcutPreferencesSettingsListener((ListChangedListener<? super ShortcutPreferencesSettings>) listener);
			return;
		default:
			super.addOneToManyRelationshipListener(object, relationshipId, listener);
			return;
		}
	};

	@Override
	protected void removeOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		assert GuiPreferencesModule.check(listener != null);

		switch (relationshipId) {
		case ShortcutPreferencesClass.SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
			// Removing a listener that is not registered, or one for an object with no map entry,
			// falls through without effect when assertions are off.
			object.removeShortcutPreferencesSettingsListener((ListChangedListener<? super ShortcutPreferencesSettings>) listener);
			return;
		default:
			super.removeOneToManyRelationshipListener(object, relationshipId, listener);
			return;
		}
	};
}
