/*
 * Describes the reflective metadata for shortcut preference settings objects: a class name and
 * numeric id, a parent class, and six members (three string attributes, one untyped attribute, one
 * boolean attribute and a strongly owned one-to-one link to shortcut mappings). Each member
 * definition is built lazily on first request and kept in a static field, so every instance of
 * this class and of its subclasses shares it. Generic model code reaches an object's values
 * through the typed init, get, set, doSet and listener methods. Each of these switches on the
 * numeric member id, forwards to the matching field or accessor of ShortcutPreferencesSettings,
 * and passes any other id to the superclass so that inherited members still resolve.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.prefs.GuiPreferencesModule;

import java.util.List;

/**
 * T is bounded by ShortcutPreferencesSettings so that a subclass definition can reuse every
 * dispatch method below for objects of a derived type. The bound also lets those methods reach the
 * object's fields and accessors directly.
 */
public class ShortcutPreferencesSettingsClass<T extends ShortcutPreferencesSettings> extends ObjectClassDefinition<T> {

	public static final String CLASS_NAME = "shortcut_preferences_settings";

	/**
	 * Evaluates to "gui_preferences.shortcut_preferences_settings".
	 */
	public static final String FULL_CLASS_NAME = "gui_preferences." + CLASS_NAME;

	public static final int CLASS_ID = 1565;

	/**
	 * Built during static initialisation, before the "= null" initialisers declared below it run.
	 * If a definition field were filled while this constructor runs, its initialiser would reset
	 * it to null afterwards. The next getter call would then build a second definition.
	 */
	public static final ShortcutPreferencesSettingsClass<ShortcutPreferencesSettings> CLASS_DEFINITION = new ShortcutPreferencesSettingsClass<ShortcutPreferencesSettings>();

	public static final String KIND_ID_ATTRIBUTE_NAME = "kind_id";

	/**
	 * The id constants are compile-time constants, which is what allows them to serve as case
	 * labels in the dispatch switches. Each one must be unique among the ids those switches can
	 * receive, otherwise two members would share a branch.
	 */
	public static final int KIND_ID_ATTRIBUTE_ID = 5687;

	private static StringAttributeDefinition KIND_ID_DEFINITION = null;

	public static final String SELECTED_MAPPINGS_NAME_ATTRIBUTE_NAME = "selected_mappings_name";

	public static final int SELECTED_MAPPINGS_NAME_ATTRIBUTE_ID = 5688;

	private static StringAttributeDefinition SELECTED_MAPPINGS_NAME_DEFINITION = null;

	public static final String SELECTED_AVAILABLE_MAPPINGS_ATTRIBUTE_NAME = "selected_available_mappings";

	public static final int SELECTED_AVAILABLE_MAPPINGS_ATTRIBUTE_ID = 5692;

	private static AnyAttributeDefinition SELECTED_AVAILABLE_MAPPINGS_DEFINITION = null;

	public static final String SHORTCUT_MAPPINGS_RELATIONSHIP_NAME = "shortcut_mappings";

	public static final int SHORTCUT_MAPPINGS_RELATIONSHIP_ID = 5691;

	private static OneToOneRelationshipDefinition<? extends ShortcutMappings> SHORTCUT_MAPPINGS_DEFINITION = null;

	public static final String HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_ATTRIBUTE_NAME = "have_shortcut_mappings_been_edited";

	public static final int HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_ATTRIBUTE_ID = 5693;

	private static BoolAttributeDefinition HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_DEFINITION = null;

	public static final String SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ATTRIBUTE_NAME = "suggested_name_for_saving_edited_mappings";

	public static final int SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ATTRIBUTE_ID = 5695;

	private static StringAttributeDefinition SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_DEFINITION = null;

	/**
	 * Private, so the only instance with this class's own name and id is CLASS_DEFINITION.
	 */
	private ShortcutPreferencesSettingsClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets a subclass register under its own name and id while inheriting these members and the
	 * dispatch logic.
	 */
	protected ShortcutPreferencesSettingsClass(final String className, final int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// Depends on getModel(), so this only works once the definition is attached to a model
		// that exposes a core module.
		setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// Calls super first so the inherited members come before this class's members. The six
		// members are then added in the order of these calls.
		super.doAddMembers(members);
		addMember(getKindIdAttributeDefinition(), members);
		addMember(getSelectedMappingsNameAttributeDefinition(), members);
		addMember(getSelectedAvailableMappingsAttributeDefinition(), members);
		addMember(getShortcutMappingsRelationshipDefinition(), members);
		addMember(getHaveShortcutMappingsBeenEditedAttributeDefinition(), members);
		addMember(getSuggestedNameForSavingEditedMappingsAttributeDefinition(), members);
	}

	/**
	 * Adds no invariants of its own and keeps only the inherited ones.
	 */
	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends ShortcutPreferencesSettings> getJavaClass() {
		return ShortcutPreferencesSettings.class;
	}

	@Override
	protected ShortcutPreferencesSettings allocate() {
		// Always creates the base ShortcutPreferencesSettings, whatever T is.
		return new ShortcutPreferencesSettings();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}

	@Override
	public String getCategory() {
		// Constant category label, the same for every instance.
		return "shortcuts";
	}

	public StringAttributeDefinition getKindIdAttributeDefinition() {
		// The definition is created on the first call and reused afterwards. It is owned by
		// CLASS_DEFINITION even when the getter is reached through a subclass instance.
		if (KIND_ID_DEFINITION == null) {
			KIND_ID_DEFINITION = new StringAttributeDefinition(KIND_ID_ATTRIBUTE_NAME, KIND_ID_ATTRIBUTE_ID,
					CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 264);
		}
		// The check runs only when Java assertions are enabled, so it adds no cost in normal runs.
		assert GuiPreferencesModule.check(KIND_ID_DEFINITION != null);
		return KIND_ID_DEFINITION;
	}

	public StringAttributeDefinition getSelectedMappingsNameAttributeDefinition() {
		if (SELECTED_MAPPINGS_NAME_DEFINITION == null) {
			SELECTED_MAPPINGS_NAME_DEFINITION = new StringAttributeDefinition(SELECTED_MAPPINGS_NAME_ATTRIBUTE_NAME,
					SELECTED_MAPPINGS_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE,
					392);
		}
		assert GuiPreferencesModule.check(SELECTED_MAPPINGS_NAME_DEFINITION != null);
		return SELECTED_MAPPINGS_NAME_DEFINITION;
	}

	public AnyAttributeDefinition getSelectedAvailableMappingsAttributeDefinition() {
		if (SELECTED_AVAILABLE_MAPPINGS_DEFINITION == null) {
			SELECTED_AVAILABLE_MAPPINGS_DEFINITION = new AnyAttributeDefinition(SELECTED_AVAILABLE_MAPPINGS_ATTRIBUTE_NAME,
					SELECTED_AVAILABLE_MAPPINGS_ATTRIBUTE_ID, CLASS_DEFINITION, 387);
		}
		assert GuiPreferencesModule.check(SELECTED_AVAILABLE_MAPPINGS_DEFINITION != null);
		return SELECTED_AVAILABLE_MAPPINGS_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends ShortcutMappings> getShortcutMappingsRelationshipDefinition() {
		if (SHORTCUT_MAPPINGS_DEFINITION == null) {
			// Targets the shortcut mappings class definition with STRONG ownership and passes the
			// relationship name a second time as another constructor argument. Its value is read
			// and written through the one-to-one methods at the end of this class.
			SHORTCUT_MAPPINGS_DEFINITION = new OneToOneRelationshipDefinition<ShortcutMappings>(SHORTCUT_MAPPINGS_RELATIONSHIP_NAME,
					SHORTCUT_MAPPINGS_RELATIONSHIP_ID, CLASS_DEFINITION, ShortcutMappingsClass.CLASS_DEFINITION, Ownership.STRONG,
					SHORTCUT_MAPPINGS_RELATIONSHIP_NAME, true, 385);
		}
		assert GuiPreferencesModule.check(SHORTCUT_MAPPINGS_DEFINITION != null);
		return SHORTCUT_MAPPINGS_DEFINITION;
	}

	public BoolAttributeDefinition getHaveShortcutMappingsBeenEditedAttributeDefinition() {
		if (HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_DEFINITION == null) {
			// Passes false as the initial value argument for this boolean attribute.
			HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_DEFINITION = new BoolAttributeDefinition(
					HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_ATTRIBUTE_NAME, HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_ATTRIBUTE_ID,
					CLASS_DEFINITION, false, 385);
		}
		assert GuiPreferencesModule.check(HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_DEFINITION != null);
		return HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_DEFINITION;
	}

	public StringAttributeDefinition getSuggestedNameForSavingEditedMappingsAttributeDefinition() {
		if (SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_DEFINITION == null) {
			// Unlike the other two string attributes, this one passes "" rather than null as its
			// first value argument.
			SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_DEFINITION = new StringAttributeDefinition(
					SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ATTRIBUTE_NAME,
					SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE,
					394);
		}
		assert GuiPreferencesModule.check(SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_DEFINITION != null);
		return SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_DEFINITION;
	}

	@Override
	protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
		// Id 0 is rejected because none of these members uses it. The same two preconditions open
		// every dispatch method below.
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		// Assigns the object's fields directly instead of calling its setters, so no setter logic
		// runs while values are initialised. For example, id 5688 stores into
		// mSelectedMappingsName, and an unknown id falls through to the superclass.
		switch (attributeId) {
			case KIND_ID_ATTRIBUTE_ID:
				object.mKindId = value;
				break;
			case SELECTED_MAPPINGS_NAME_ATTRIBUTE_ID:
				object.mSelectedMappingsName = value;
				break;
			case SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ATTRIBUTE_ID:
				object.mSuggestedNameForSavingEditedMappings = value;
				break;
			default:
				super.initStringAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public String getStringAttributeValue(final T object, final int attributeId) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		// Reads all three string attributes through the object's getters. For example, id 5695
		// returns getSuggestedNameForSavingEditedMappings().
		switch (attributeId) {
			case KIND_ID_ATTRIBUTE_ID:
				return object.getKindId();
			case SELECTED_MAPPINGS_NAME_ATTRIBUTE_ID:
				return object.getSelectedMappingsName();
			case SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ATTRIBUTE_ID:
				return object.getSuggestedNameForSavingEditedMappings();
			default:
				return super.getStringAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setStringAttributeValue(final T object, final int attributeId, final String value) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		// Only the suggested name is handled here. For ids 5687 and 5688 the switch reaches the
		// default branch, so the superclass decides what happens.
		switch (attributeId) {
			case SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ATTRIBUTE_ID:
				object.setSuggestedNameForSavingEditedMappings(value);
				break;
			default:
				super.setStringAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		// Covers the selected mappings name and the suggested name. Kind id 5687 is not listed, so
		// it goes to the superclass.
		switch (attributeId) {
			case SELECTED_MAPPINGS_NAME_ATTRIBUTE_ID:
				object.doSetSelectedMappingsName(value);
				break;
			case SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ATTRIBUTE_ID:
				object.doSetSuggestedNameForSavingEditedMappings(value);
				break;
			default:
				super.doSetStringAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void addStringAttributeListener(final T object, final int attributeId,
			final EventListener<? super ValueChangedEvent<String>> listener) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		// Listeners are attached only for the two string attributes that have doSet cases. A
		// request for kind id 5687 is forwarded to the superclass.
		switch (attributeId) {
			case SELECTED_MAPPINGS_NAME_ATTRIBUTE_ID:
				object.addSelectedMappingsNameListener(listener);
				break;
			case SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ATTRIBUTE_ID:
				object.addSuggestedNameForSavingEditedMappingsListener(listener);
				break;
			default:
				super.addStringAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	public void removeStringAttributeListener(final T object, final int attributeId,
			final EventListener<? super ValueChangedEvent<String>> listener) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		// Mirrors the add method: the same two ids are handled here and every other id goes to the
		// superclass.
		switch (attributeId) {
			case SELECTED_MAPPINGS_NAME_ATTRIBUTE_ID:
				object.removeSelectedMappingsNameListener(listener);
				break;
			case SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ATTRIBUTE_ID:
				object.removeSuggestedNameForSavingEditedMappingsListener(listener);
				break;
			default:
				super.removeStringAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	protected void initAnyAttributeValue(final T object, final int attributeId, final Object value)
	{
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		switch (attributeId)
		{
			// The cast throws ClassCastException for any non-null value that is not
			// AvailableShortcutMappings. A null value passes the cast and is stored as null.
			case SELECTED_AVAILABLE_MAPPINGS_ATTRIBUTE_ID:
				object.mSelectedAvailableMappings = (AvailableShortcutMappings) value;
				break;
			default:
				super.initAnyAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public Object getAnyAttributeValue(final T object, final int attributeId) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		switch (attributeId) {
			// Returns the stored value as a plain Object, so callers have to cast it back to
			// AvailableShortcutMappings themselves.
			case SELECTED_AVAILABLE_MAPPINGS_ATTRIBUTE_ID:
				return object.getSelectedAvailableMappings();
			default:
				return super.getAnyAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setAnyAttributeValue(final T object, final int attributeId, final Object value)
	{
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		switch (attributeId)
		{
			case SELECTED_AVAILABLE_MAPPINGS_ATTRIBUTE_ID:
				// Uses the same cast as initAnyAttributeValue, so a value of the wrong type fails
				// here before the object's setter is called.
				object.setSelectedAvailableMappings((AvailableShortcutMappings) value);
				break;
			default:
				super.setAnyAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void doSetAnyAttributeValue(final T object, final int attributeId, final Object value)
	{
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		switch (attributeId)
		{
			case SELECTED_AVAILABLE_MAPPINGS_ATTRIBUTE_ID:
				// Forwards to the object's doSet variant rather than its plain setter.
				object.doSetSelectedAvailableMappings((AvailableShortcutMappings) value);
				break;
			default:
				super.doSetAnyAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void addAnyAttributeListener(final T object, final int attributeId,
			final EventListener<? super ValueChangedEvent<Object>> listener)
	{
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		switch (attributeId)
		{
			case SELECTED_AVAILABLE_MAPPINGS_ATTRIBUTE_ID:
				// The listener receives ValueChangedEvent<Object> events, matching the untyped
				// declaration of this attribute.
				object.addSelectedAvailableMappingsListener(listener);
				break;
			default:
				super.addAnyAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	public void removeAnyAttributeListener(final T object, final int attributeId,
			final EventListener<? super ValueChangedEvent<Object>> listener)
	{
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		switch (attributeId)
		{
			case SELECTED_AVAILABLE_MAPPINGS_ATTRIBUTE_ID:
				// The listener should be the same one that was added, so the object can find and
				// remove it.
				object.removeSelectedAvailableMappingsListener(listener);
				break;
			default:
				super.removeAnyAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		switch (attributeId) {
			// Writes the field directly. It starts as false unless this init supplies another
			// value.
			case HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_ATTRIBUTE_ID:
				object.mHaveShortcutMappingsBeenEdited = value;
				break;
			default:
				super.initBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public boolean getBoolAttributeValue(final T object, final int attributeId) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		switch (attributeId) {
			case HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_ATTRIBUTE_ID:
				// Any id other than 5693 is answered by the superclass.
				return object.getHaveShortcutMappingsBeenEdited();
			default:
				return super.getBoolAttributeValue(object, attributeId);
		}
	}

	@Override
	public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		// No plain setBoolAttributeValue override exists in this class, so plain boolean set
		// requests are handled entirely by the superclass. This method covers only the doSet path.
		switch (attributeId) {
			case HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_ATTRIBUTE_ID:
				object.doSetHaveShortcutMappingsBeenEdited(value);
				break;
			default:
				super.doSetBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void addBoolAttributeListener(final T object, final int attributeId,
			final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		switch (attributeId) {
			// This is the only boolean member of the class, so every other id is forwarded to the
			// superclass.
			case HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_ATTRIBUTE_ID:
				object.addHaveShortcutMappingsBeenEditedListener(listener);
				break;
			default:
				super.addBoolAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	public void removeBoolAttributeListener(final T object, final int attributeId,
			final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(attributeId != 0);
		switch (attributeId) {
			// Detaches the listener from the object's edited flag.
			case HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_ATTRIBUTE_ID:
				object.removeHaveShortcutMappingsBeenEditedListener(listener);
				break;
			default:
				super.removeBoolAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		switch (relationshipId) {
			// The cast fails with ClassCastException for a related object that is not a
			// ShortcutMappings. The field is assigned without calling doSetShortcutMappings.
			case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
				object.mShortcutMappings = (ShortcutMappings) value;
				break;
			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	@Override
	public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		switch (relationshipId) {
			case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
				// Returns the related mappings as a ModelObject, so generic callers stay
				// independent of the concrete type.
				return object.getShortcutMappings();
			default:
				return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}

	@Override
	public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		switch (relationshipId) {
			// No plain set override exists for this relationship, so plain one-to-one set requests
			// go to the superclass. Only the doSet path is routed to the object here.
			case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
				object.doSetShortcutMappings((ShortcutMappings) value);
				break;
			default:
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	@Override
	protected void addOneToOneRelationshipListener(final T object, final int relationshipId,
			final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		switch (relationshipId) {
			case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
				// The raw EventListener cast drops the generic type, so the compiler no longer
				// checks that the listener's event type matches what the object delivers.
				object.addShortcutMappingsListener((EventListener) listener);
				break;
			default:
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}

	@Override
	protected void removeOneToOneRelationshipListener(final T object, final int relationshipId,
			final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		switch (relationshipId) {
			case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
				// Uses the same raw cast as the add method. The listener passed in should be the
				// same instance that was attached there.
				object.removeShortcutMappingsListener((EventListener) listener);
				break;
			default:
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}
}
