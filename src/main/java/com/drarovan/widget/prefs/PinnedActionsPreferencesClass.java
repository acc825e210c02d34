/*
 * Describes the PinnedActionsPreferences model class to the reflection layer: its names and
 * numeric ids, its parent class, its member list and a lazily built one-to-many relationship to
 * PinnedActionsState items. Each generic relationship method switches on the relationship id and
 * forwards PINNED_ACTIONS_STATES_RELATIONSHIP_ID to the matching typed method of
 * PinnedActionsPreferencesBase, so asserts, parent links and listener events stay in one place.
 * Any other id goes to ObjectClassDefinition. The relationship definition lives in a static field
 * and is shared by every instance of this class definition.
 */
package com.drarovan.widget.prefs;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

public class PinnedActionsPreferencesClass<T extends PinnedActionsPreferences> extends ObjectClassDefinition<T> {
    public static final String CLASS_NAME = "pinned_actions_preferences";
    public static final String FULL_CLASS_NAME = "gui_preferences.pinned_actions_preferences";
    public static final int CLASS_ID = 1934;

    /**
     * Built with the private constructor, so it carries CLASS_NAME and CLASS_ID;
     * PinnedActionsPreferencesBase.getDefinition returns this instance.
     */
    public static final PinnedActionsPreferencesClass<PinnedActionsPreferences> CLASS_DEFINITION = new PinnedActionsPreferencesClass<PinnedActionsPreferences>();

    public static final String PINNED_ACTIONS_STATES_RELATIONSHIP_NAME = "pinned_actions_states";

    public static final int PINNED_ACTIONS_STATES_RELATIONSHIP_ID = 6868;

    /**
     * Stays null until the first call to getPinnedActionsStatesRelationshipDefinition; it is
     * static, so the definition built there is shared across all instances of this class
     * definition.
     */
    private static OneToManyRelationshipDefinition<? extends PinnedActionsState> PINNED_ACTIONS_STATES_DEFINITION = null;

    private PinnedActionsPreferencesClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass register under its own name and id instead of the fixed CLASS_NAME and
     * CLASS_ID.
     */
    protected PinnedActionsPreferencesClass(String modelClassName, int modelClassId) {
        super(modelClassName, modelClassId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initParentClass() {
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        // The parent's members are added first by the super call, then this class's single
        // relationship.
        addMember(getPinnedActionsStatesRelationshipDefinition(), members);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<? extends PinnedActionsPreferences> getJavaClass() {
        return PinnedActionsPreferences.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected PinnedActionsPreferences allocate() {
        // Creates the object with its plain constructor; newInstance below goes through
        // PinnedActionsPreferences.create instead.
        return new PinnedActionsPreferences();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PinnedActionsPreferences newInstance() {
        return PinnedActionsPreferences.create();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAbstract() {
        return false;
    }

    /**
     * Returns the <tt>pinned actions states</tt> relationship definition.
     *
     * @return pinned actions states
     */
    public OneToManyRelationshipDefinition<? extends PinnedActionsState> getPinnedActionsStatesRelationshipDefinition() {
        if (PINNED_ACTIONS_STATES_DEFINITION == null) {
            // Owner is always CLASS_DEFINITION and the item class is
            // PinnedActionsStateClass.CLASS_DEFINITION with STRONG ownership, even when this
            // method is called on a subclass definition, because the cached value is built only
            // once.
            PINNED_ACTIONS_STATES_DEFINITION = new OneToManyRelationshipDefinition<>(PINNED_ACTIONS_STATES_RELATIONSHIP_NAME, PINNED_ACTIONS_STATES_RELATIONSHIP_ID, CLASS_DEFINITION, PinnedActionsStateClass.CLASS_DEFINITION, Ownership.STRONG, "pinned_actions_state", 0, null, 392);
        }
        assert GuiPreferencesModule.check(PINNED_ACTIONS_STATES_DEFINITION != null);
        return PINNED_ACTIONS_STATES_DEFINITION;
    }

    /**
     * The unchecked cast is needed because the incoming list is typed as ModelObject items.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initOneToManyRelationshipValue(T object, int relationshipId, List<? extends ModelObject> value) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(relationshipId != 0);
        // With relationshipId equal to PINNED_ACTIONS_STATES_RELATIONSHIP_ID (6868) the list is
        // stored on the object; any other id is handled by the superclass.
        switch (relationshipId) {
            case PINNED_ACTIONS_STATES_RELATIONSHIP_ID:
                // Stores the given list itself as the backing field, with no item type check and
                // without going through doAddPinnedActionsState, so no parent links are set and no
                // insert events fire here; later adds and removes change this same list.
                object.mPinnedActionsStates = (List<PinnedActionsState>) value;
                break;
            default:
                super.initOneToManyRelationshipValue(object, relationshipId, value);
                break;
        }
    }
    @Override
    public List<? extends ModelObject> getOneToManyRelationshipValue(T object, int relationshipId) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PINNED_ACTIONS_STATES_RELATIONSHIP_ID:
                // Yields an unmodifiable view, or an empty list when the backing field is null.
                return object.getPinnedActionsStates();
            default:
                return super.getOneToManyRelationshipValue(object, relationshipId);
        }
    }

    @Override
    public int getOneToManyRelationshipCount(T object, int relationshipId) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PINNED_ACTIONS_STATES_RELATIONSHIP_ID:
                return object.getPinnedActionsStateCount();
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
            case PINNED_ACTIONS_STATES_RELATIONSHIP_ID:
                // The base method asserts index is below the item count; an index past the end
                // fails in List.get.
                return object.getPinnedActionsStateAt(index);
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
            case PINNED_ACTIONS_STATES_RELATIONSHIP_ID:
                // An item that is not a PinnedActionsState throws ClassCastException here, before
                // the base method's instanceof assertion is reached.
                return object.getPinnedActionsStateIndex((PinnedActionsState) item);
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
            case PINNED_ACTIONS_STATES_RELATIONSHIP_ID:
                // doAddPinnedActionsState throws IllegalArgumentException for a null item, sets
                // the item's parent and fires an insert event of one item at insertIndex.
                object.doAddPinnedActionsState((PinnedActionsState) itemToInsert, insertIndex);
                return;
            default:
                super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
                return;
        }
    }

    @Override
    protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId, ModelObject item, int index, boolean isDeleting) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(relationshipId != 0);
        assert GuiPreferencesModule.check(item != null);
        assert GuiPreferencesModule.check(index >= 0);
        switch (relationshipId) {
            case PINNED_ACTIONS_STATES_RELATIONSHIP_ID:
                // The index is passed on unchanged; the base method asserts that the item sits at
                // exactly that index before removing it and clearing its parent.
                object.doRemovePinnedActionsState((PinnedActionsState) item, index, isDeleting);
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
            case PINNED_ACTIONS_STATES_RELATIONSHIP_ID:
                // Fires one about-to-remove event covering the whole range, detaches every item
                // and sets the list to null; an empty or null list causes no call or event.
                object.doClearPinnedActionsStates();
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
            case PINNED_ACTIONS_STATES_RELATIONSHIP_ID:
                // Unchecked cast: the listener is accepted as typed for PinnedActionsState items
                // without a runtime check of its type argument.
                object.addPinnedActionsStateListener((ListChangedListener<PinnedActionsState>) listener);
                return;
            default:
                super.addOneToManyRelationshipListener(object, relationshipId, listener);
                return;
        }
    }

    @Override
    protected void removeOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(relationshipId != 0);
        assert GuiPreferencesModule.check(listener != null);
        switch (relationshipId) {
            case PINNED_ACTIONS_STATES_RELATIONSHIP_ID:
                // Removing the last listener also drops this object's entry from the shared static
                // listener map.
                object.removePinnedActionsStateListener((ListChangedListener<PinnedActionsState>) listener);
                return;
            default:
                super.removeOneToManyRelationshipListener(object, relationshipId, listener);
                return;
        }
    }
}
