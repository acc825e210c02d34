/*
 * Describes the reflective class for PinnableActions objects. The singleton CLASS_DEFINITION
 * carries the class name and id, creates instances and declares three relationships: one
 * one-to-one (pinned actions state) and two one-to-many (action groups and pinned actions). Each
 * relationship definition is built lazily in a static field on the first call to its getter, and
 * doAddMembers registers all three. The generic accessor and mutator methods switch on the
 * relationship id. They route the three known ids to PinnableActions' fields and methods and pass
 * any other id to the superclass. Because the cached definitions are static, every instance of
 * this class or a subclass shares them.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.prefs.PinnedActionsState;
import com.drarovan.widget.prefs.PinnedActionsStateClass;

/**
 * T lets a subclass reuse the same id dispatch for a subtype of PinnableActions.
 */
public class PinnableActionsClass<T extends PinnableActions> extends ObjectClassDefinition<T> {
    
    public static final String CLASS_NAME = "pinnable_actions";
    public static final String FULL_CLASS_NAME = "base_widgets.pinnable_actions";
    public static final int CLASS_ID = 2081;
    
    /**
     * The singleton built through the private constructor with CLASS_NAME and CLASS_ID. The
     * relationship getters pass it as the owning class.
     */
    public static final PinnableActionsClass<PinnableActions> CLASS_DEFINITION = new PinnableActionsClass<>();
    
    
    public static final String PINNED_ACTIONS_STATE_RELATIONSHIP_NAME = "pinned_actions_state";
    /**
     * This id is the switch key in every dispatch method below. An id that matched one handled by
     * a superclass would be intercepted here before the default branch could defer it.
     */
    public static final int PINNED_ACTIONS_STATE_RELATIONSHIP_ID = 7583;
    
    /**
     * Stays null until the first call to its getter. Static initialisers run in textual order, so
     * this null assignment runs after CLASS_DEFINITION above has been built.
     */
    private static OneToOneRelationshipDefinition<? extends PinnedActionsState> PINNED_ACTIONS_STATE_DEFINITION = null;
    

    public static final String PINNABLE_ACTION_GROUPS_RELATIONSHIP_NAME = "pinnable_action_groups";
    public static final int PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID = 7584;
    
    private static OneToManyRelationshipDefinition<? extends PinnableActionGroup> PINNABLE_ACTION_GROUPS_DEFINITION = null;
    

    public static final String PINNED_ACTIONS_RELATIONSHIP_NAME = "pinned_actions";
    public static final int PINNED_ACTIONS_RELATIONSHIP_ID = 7585;
    
    private static OneToManyRelationshipDefinition<? extends PinnableAction> PINNED_ACTIONS_DEFINITION = null;
    

    /**
     * Used only to create CLASS_DEFINITION.
     */
    private PinnableActionsClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass describe itself under its own name and id while inheriting these
     * relationships.
     */
    protected PinnableActionsClass(String name, int id) {
        super(name, id);        
    }
    
    @Override
    public void initParentClass() {
        // The parent is the core module's object class definition, reached through getModel(), so
        // the model must be available when this is called.
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(java.util.List<com.drarovan.ramona.reflection.MemberDefinition> members) {
        // Calling super first registers inherited members before this class's three relationships.
        super.doAddMembers(members);
        addMember(getPinnedActionsStateRelationshipDefinition(), members);
        addMember(getPinnableActionGroupsRelationshipDefinition(), members);
        addMember(getPinnedActionsRelationshipDefinition(), members);
    }
    
    @Override
    public void addInvariants() {
        // No invariants are added beyond the inherited ones.
        super.addInvariants();
    }

    @Override
    public Class<? extends PinnableActions> getJavaClass() {
        return PinnableActions.class;
    }
    
    @Override
    protected PinnableActions allocate() {
        return new PinnableActions();
    }
    
    @Override
    public boolean isAbstract() {
        // Not abstract, so allocate can produce instances directly.
        return false;
    }
    

    public OneToOneRelationshipDefinition <? extends PinnedActionsState> getPinnedActionsStateRelationshipDefinition() {
        // The definition is created once and then reused. It links CLASS_DEFINITION, not this, to
        // PinnedActionsStateClass's definition with SHARED ownership, so a subclass instance still
        // gets the relationship owned by the base singleton.
        if (PINNED_ACTIONS_STATE_DEFINITION == null) PINNED_ACTIONS_STATE_DEFINITION = new OneToOneRelationshipDefinition<>(PINNED_ACTIONS_STATE_RELATIONSHIP_NAME, PINNED_ACTIONS_STATE_RELATIONSHIP_ID, CLASS_DEFINITION, PinnedActionsStateClass.CLASS_DEFINITION, Ownership.SHARED, "pinned_actions_state", false, 264);
        assert BaseWidgetsModule.check(PINNED_ACTIONS_STATE_DEFINITION != null);
        return PINNED_ACTIONS_STATE_DEFINITION;
    }

    public OneToManyRelationshipDefinition <? extends PinnableActionGroup> getPinnableActionGroupsRelationshipDefinition() {
        // Uses STRONG ownership, unlike the other two relationships, which pass SHARED.
        if (PINNABLE_ACTION_GROUPS_DEFINITION == null) PINNABLE_ACTION_GROUPS_DEFINITION = new OneToManyRelationshipDefinition<>(PINNABLE_ACTION_GROUPS_RELATIONSHIP_NAME, PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID, CLASS_DEFINITION, PinnableActionGroupClass.CLASS_DEFINITION, Ownership.STRONG, "group", 0, null, 392);
        assert BaseWidgetsModule.check(PINNABLE_ACTION_GROUPS_DEFINITION != null);
        return PINNABLE_ACTION_GROUPS_DEFINITION;
    }

    public OneToManyRelationshipDefinition <? extends PinnableAction> getPinnedActionsRelationshipDefinition() {
        // Pinned actions point at PinnableActionClass's definition, while groups point at
        // PinnableActionGroupClass's.
        if (PINNED_ACTIONS_DEFINITION == null) PINNED_ACTIONS_DEFINITION = new OneToManyRelationshipDefinition<>(PINNED_ACTIONS_RELATIONSHIP_NAME, PINNED_ACTIONS_RELATIONSHIP_ID, CLASS_DEFINITION, PinnableActionClass.CLASS_DEFINITION, Ownership.SHARED, "pinned_action", 0, null, 392);
        assert BaseWidgetsModule.check(PINNED_ACTIONS_DEFINITION != null);
        return PINNED_ACTIONS_DEFINITION;
    }


    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, com.drarovan.ramona.core.ModelObject value) {
        // The checks are wrapped in assert, so they run only with assertions enabled. Otherwise a
        // null object or a zero id is not rejected here.
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch(relationshipId) {
            case PINNED_ACTIONS_STATE_RELATIONSHIP_ID:
                // Writes the field directly and does not go through a setter. A value of another
                // type fails the cast with ClassCastException.
                object.mPinnedActionsState = (com.drarovan.widget.prefs.PinnedActionsState) value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }
    
    @Override
    public com.drarovan.ramona.core.ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch(relationshipId) {
            case PINNED_ACTIONS_STATE_RELATIONSHIP_ID:
                // Reads through the getter, not the field written by
                // initOneToOneRelationshipValue.
                return object.getPinnedActionsState();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
    
    @Override
    protected void initOneToManyRelationshipValue(T object, int relationshipId, java.util.List<? extends com.drarovan.ramona.core.ModelObject> value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch(relationshipId) {
            case PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID:
                // These are unchecked generic casts: the list is stored as given, and its element
                // types are not verified until elements are read.
                object.mPinnableActionGroups = (java.util.List<com.drarovan.widget.base.PinnableActionGroup>) value;
                break;
            case PINNED_ACTIONS_RELATIONSHIP_ID:
                object.mPinnedActions = (java.util.List<com.drarovan.widget.base.PinnableAction>) value;
                break;
            default:
                super.initOneToManyRelationshipValue(object, relationshipId, value);
                break;
        }
    }
        
    @Override
    public java.util.List<? extends com.drarovan.ramona.core.ModelObject> getOneToManyRelationshipValue(T object, int relationshipId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch(relationshipId) {
            case PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID:
                return object.getPinnableActionGroups();
            case PINNED_ACTIONS_RELATIONSHIP_ID:
                return object.getPinnedActions();
            default:
                return super.getOneToManyRelationshipValue(object, relationshipId);
        }
    }
    
    @Override
    public int getOneToManyRelationshipCount(T object, int relationshipId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch(relationshipId) {
            case PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID:
                // The counts come from PinnableActions' own count methods, not from the size of
                // the list returned by getOneToManyRelationshipValue.
                return object.getGroupCount();
            case PINNED_ACTIONS_RELATIONSHIP_ID:
                return object.getPinnedActionCount();
            default:
                return super.getOneToManyRelationshipCount(object, relationshipId);
        }
    }

    @Override
    public com.drarovan.ramona.core.ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int index) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        // Only the lower bound is checked here. Any upper-bound check is left to getGroupAt and
        // getPinnedActionAt.
        assert BaseWidgetsModule.check(index >= 0);
        switch(relationshipId) {
            case PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID:
                return object.getGroupAt(index);
            case PINNED_ACTIONS_RELATIONSHIP_ID:
                return object.getPinnedActionAt(index);
            default:
                return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
        }
    }
    
    @Override
    public int getOneToManyRelationshipItemIndex(T object, int relationshipId, com.drarovan.ramona.core.ModelObject item) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        assert BaseWidgetsModule.check(item != null);
        switch(relationshipId) {
            case PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID:
                // The item is cast to the element type of the chosen relationship. An item of
                // another type throws ClassCastException instead of returning a not-found index.
                return object.getGroupIndex((com.drarovan.widget.base.PinnableActionGroup) item);
            case PINNED_ACTIONS_RELATIONSHIP_ID:
                return object.getPinnedActionIndex((com.drarovan.widget.base.PinnableAction) item);
            default:
                return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
        }
    }
    
    @Override
    protected void doAddOneToManyRelationshipItem(T object, int relationshipId, com.drarovan.ramona.core.ModelObject itemToInsert, int insertIndex) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        assert BaseWidgetsModule.check(itemToInsert != null);
        // insertIndex is passed through unchanged, so its upper bound is whatever doAddGroup or
        // doAddPinnedAction accepts.
        assert BaseWidgetsModule.check(insertIndex >= 0);
        switch(relationshipId) {
            case PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID:
                object.doAddGroup((com.drarovan.widget.base.PinnableActionGroup) itemToInsert, insertIndex);
                return;
            case PINNED_ACTIONS_RELATIONSHIP_ID:
                object.doAddPinnedAction((com.drarovan.widget.base.PinnableAction) itemToInsert, insertIndex);
                return;
            default:
                super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
                return;
        }
    }

    @Override
    protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId, com.drarovan.ramona.core.ModelObject item, int index, boolean isDeleting) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        assert BaseWidgetsModule.check(item != null);
        assert BaseWidgetsModule.check(index >= 0);
        switch(relationshipId) {
            case PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID:
                // isDeleting is forwarded for groups only. doRemovePinnedAction receives the item
                // and index but not the flag.
                object.doRemoveGroup((com.drarovan.widget.base.PinnableActionGroup) item, index, isDeleting);
                return;
            case PINNED_ACTIONS_RELATIONSHIP_ID:
                object.doRemovePinnedAction((com.drarovan.widget.base.PinnableAction) item, index);
                return;
            default:
                super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
                return;
        }
    }
    
    @Override
    protected void doRemoveAllItems(T object, int relationshipId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch(relationshipId) {
            case PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID:
                // Each relationship is cleared through its own doClear method, not by removing
                // items one at a time through doRemoveOneToManyRelationshipItem.
                object.doClearPinnableActionGroups();
                return;
            case PINNED_ACTIONS_RELATIONSHIP_ID:
                object.doClearPinnedActions();
                return;
            default:
                super.doRemoveAllItems(object, relationshipId);
                return;
        }
    }

    @Override
    protected void addOneToManyRelationshipListener(T object, int relationshipId, com.drarovan.base.values.ListChangedListener<? extends com.drarovan.ramona.core.ModelObject> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        assert BaseWidgetsModule.check(listener != null);
        switch(relationshipId) {
            case PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID:
                // The listener cast only changes its static element type. A listener written for
                // another element type fails only when it is invoked with a list change.
                object.addGroupListener((com.drarovan.base.values.ListChangedListener<com.drarovan.widget.base.PinnableActionGroup>) listener);
                return;
            case PINNED_ACTIONS_RELATIONSHIP_ID:
                object.addPinnedActionListener((com.drarovan.base.values.ListChangedListener<com.drarovan.widget.base.PinnableAction>) listener);
                return;
            default:
                super.addOneToManyRelationshipListener(object, relationshipId, listener);
                return;
        }
    }
    
    @Override
    protected void removeOneToManyRelationshipListener(T object, int relationshipId, com.drarovan.base.values.ListChangedListener<? extends com.drarovan.ramona.core.ModelObject> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        assert BaseWidgetsModule.check(listener != null);
        switch(relationshipId) {
            case PINNABLE_ACTION_GROUPS_RELATIONSHIP_ID:
                // Mirrors addOneToManyRelationshipListener, routing each relationship's listener
                // to the matching remove method.
                object.removeGroupListener((com.drarovan.base.values.ListChangedListener<com.drarovan.widget.base.PinnableActionGroup>) listener);
                return;
            case PINNED_ACTIONS_RELATIONSHIP_ID:
                object.removePinnedActionListener((com.drarovan.base.values.ListChangedListener<com.drarovan.widget.base.PinnableAction>) listener);
                return;
            default:
                super.removeOneToManyRelationshipListener(object, relationshipId, listener);
                return;
        }
    }


}
