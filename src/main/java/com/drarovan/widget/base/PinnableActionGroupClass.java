/*
 * Reflective metadata for PinnableActionGroup: a single shared class definition declares a string
 * "title" attribute and a strongly owned one-to-many "pinnable_actions" relationship to
 * PinnableAction. The model framework calls generic accessors that carry a numeric member id. Each
 * override dispatches on that id to the typed field or method of PinnableActionGroup and passes
 * any other id to the superclass. The two member definitions are built lazily in static fields the
 * first time their getters run, which doAddMembers triggers, and every dispatch method first
 * asserts a non-null object and a non-zero id.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * T lets a subclass definition, built through the protected constructor, reuse this id-based
 * dispatch for its own PinnableActionGroup subtype.
 */
public class PinnableActionGroupClass<T extends PinnableActionGroup>
		extends ObjectClassDefinition<T>
{
	public static final String                              CLASS_NAME = "pinnable_action_group";
	public static final String                              FULL_CLASS_NAME = "base_widgets.pinnable_action_group";
	public static final int                                 CLASS_ID = 2106;
	/**
	 * Owner passed to both member definitions; the lazy getters read it when they run rather than
	 * during static setup.
	 */
	public static final PinnableActionGroupClass<PinnableActionGroup> CLASS_DEFINITION = new PinnableActionGroupClass<>();

	public static final String                              TITLE_ATTRIBUTE_NAME = "title";
	public static final int                                 TITLE_ATTRIBUTE_ID = 7676;
	/**
	 * Static cache shared by every definition of this class and its subclasses; stays null until
	 * getTitleAttributeDefinition first runs.
	 */
	private static StringAttributeDefinition                TITLE_DEFINITION = null;

	public static final String                              PINNABLE_ACTIONS_RELATIONSHIP_NAME = "pinnable_actions";
	public static final int                                 PINNABLE_ACTIONS_RELATIONSHIP_ID = 7677;
	/**
	 * Static cache filled on the first call to getPinnableActionsRelationshipDefinition.
	 */
	private static OneToManyRelationshipDefinition<? extends PinnableAction> PINNABLE_ACTIONS_DEFINITION = null;

	/**
	 * Used only for CLASS_DEFINITION, with the fixed name and id declared above.
	 */
	private PinnableActionGroupClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets a subclass definition register under its own name and id while inheriting these
	 * members.
	 */
	protected PinnableActionGroupClass(String name, int id)
	{
		super(name, id);
	}

	@Override
	public void initParentClass()
	{
		// The parent is the core module's generic object class, looked up through the model, so
		// the model must be reachable when this runs.
		this.setParentClass(this.getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members)
	{
		// Inherited members are added first, then this class's two in the order title,
		// pinnable_actions.
		super.doAddMembers(members);
		this.addMember(this.getTitleAttributeDefinition(), members);
		this.addMember(this.getPinnableActionsRelationshipDefinition(), members);
	}

	@Override
	public void addInvariants()
	{
		// No invariants beyond those inherited.
		super.addInvariants();
	}

	@Override
	public Class<? extends PinnableActionGroup> getJavaClass()
	{
		return PinnableActionGroup.class;
	}

	@Override
	protected PinnableActionGroup allocate()
	{
		// Always creates a plain PinnableActionGroup, even when a subclass definition inherits
		// this method without overriding it.
		return new PinnableActionGroup();
	}

	@Override
	public boolean isAbstract()
	{
		return false;
	}

	public StringAttributeDefinition getTitleAttributeDefinition()
	{
		// First call builds the definition with CLASS_DEFINITION as owner; later calls return the
		// same instance.
		if (TITLE_DEFINITION == null)
			TITLE_DEFINITION = new StringAttributeDefinition(TITLE_ATTRIBUTE_NAME, TITLE_ATTRIBUTE_ID,
					CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 264);
		assert BaseWidgetsModule.check(TITLE_DEFINITION != null);
		return TITLE_DEFINITION;
	}

	public OneToManyRelationshipDefinition<? extends PinnableAction> getPinnableActionsRelationshipDefinition()
	{
		// The relationship strongly owns its items, targets the PinnableAction class definition
		// and names each item "pinnable_action"; it is built once and then reused.
		if (PINNABLE_ACTIONS_DEFINITION == null)
			PINNABLE_ACTIONS_DEFINITION = new OneToManyRelationshipDefinition<PinnableAction>(
					PINNABLE_ACTIONS_RELATIONSHIP_NAME, PINNABLE_ACTIONS_RELATIONSHIP_ID, CLASS_DEFINITION, PinnableActionClass.CLASS_DEFINITION,
					Ownership.STRONG, "pinnable_action", 0, null, 392);
		assert BaseWidgetsModule.check(PINNABLE_ACTIONS_DEFINITION != null);
		return PINNABLE_ACTIONS_DEFINITION;
	}

	@Override
	protected void initStringAttributeValue(final T object, final int attributeId, final String value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
		// Assigns the field directly instead of going through a setter, so initial loading sets
		// the title without a separate update step.
		case TITLE_ATTRIBUTE_ID:
			object.mTitle = value;
			break;
		default:
			super.initStringAttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public String getStringAttributeValue(final T object, final int attributeId)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
		case TITLE_ATTRIBUTE_ID:
			// Reads through the getter, unlike initialisation, which writes the field directly.
			return object.getTitle();
		default:
			return super.getStringAttributeValue(object, attributeId);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initOneToManyRelationshipValue(final T object, final int relationshipId, final List<? extends ModelObject> value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch(relationshipId)
		{
		case PINNABLE_ACTIONS_RELATIONSHIP_ID:
			// The list is stored as the object's own reference without copying, and the unchecked
			// cast relies on callers passing only PinnableAction items for this id.
			object.mPinnableActions = (List<PinnableAction>)value;
			break;
		default:
			super.initOneToManyRelationshipValue(object, relationshipId, value);
			break;
		}
	}

	@Override
	public List<? extends ModelObject> getOneToManyRelationshipValue(final T object, final int relationshipId)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch(relationshipId)
		{
		case PINNABLE_ACTIONS_RELATIONSHIP_ID:
			return object.getPinnableActions();
		default:
			return super.getOneToManyRelationshipValue(object, relationshipId);
		}
	}

	@Override
	public int getOneToManyRelationshipCount(final T object, final int relationshipId)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch(relationshipId)
		{
		case PINNABLE_ACTIONS_RELATIONSHIP_ID:
			// Count comes from the object's own method, so callers can size a loop without
			// fetching the list.
			return object.getPinnableActionCount();
		default:
			return super.getOneToManyRelationshipCount(object, relationshipId);
		}
	}

	@Override
	public ModelObject getOneToManyRelationshipItemAt(final T object, final int relationshipId, final int index)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		// Only the lower bound is asserted; an index past the end is left to getPinnableActionAt.
		assert BaseWidgetsModule.check(index >= 0);
		switch(relationshipId)
		{
		case PINNABLE_ACTIONS_RELATIONSHIP_ID:
			return object.getPinnableActionAt(index);
		default:
			return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
		}
	}

	@Override
	public int getOneToManyRelationshipItemIndex(final T object, final int relationshipId, final ModelObject item)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(item != null);
		switch(relationshipId)
		{
		case PINNABLE_ACTIONS_RELATIONSHIP_ID:
			// An item that is not a PinnableAction fails at this cast with ClassCastException
			// instead of returning an index.
			return object.getPinnableActionIndex((PinnableAction)item);
		default:
			return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
		}
	}

	@Override
	protected void doAddOneToManyRelationshipItem(final T object, final int relationshipId, final ModelObject itemToInsert,
		final int insertIndex)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(itemToInsert != null);
		assert BaseWidgetsModule.check(insertIndex >= 0);
		switch(relationshipId)
		{
		case PINNABLE_ACTIONS_RELATIONSHIP_ID:
			// The item is cast and placed at insertIndex; what happens when the index exceeds the
			// current size depends on doAddPinnableAction.
			object.doAddPinnableAction((PinnableAction)itemToInsert, insertIndex);
			break;
		default:
			super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
			break;
		}
	}

	@Override
	protected void doRemoveOneToManyRelationshipItem(final T object, final int relationshipId, final ModelObject item,
		final int index, final boolean isDeleting)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(item != null);
		assert BaseWidgetsModule.check(index >= 0);
		switch(relationshipId)
		{
		case PINNABLE_ACTIONS_RELATIONSHIP_ID:
			// The isDeleting flag is passed through unchanged, so the object can tell whether the
			// removed item is being deleted or only detached from the list.
			object.doRemovePinnableAction((PinnableAction)item, index, isDeleting);
			break;
		default:
			super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
			break;
		}
	}

	@Override
	protected void doRemoveAllItems(final T object, final int relationshipId)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch(relationshipId)
		{
		case PINNABLE_ACTIONS_RELATIONSHIP_ID:
			// Clearing goes through a single call on the object rather than removing items one
			// index at a time.
			object.doClearPinnableActions();
			break;
		default:
			super.doRemoveAllItems(object, relationshipId);
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void addOneToManyRelationshipListener(final T object, final int relationshipId,
		final ListChangedListener<? extends ModelObject> listener)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(listener != null);
		switch(relationshipId)
		{
		case PINNABLE_ACTIONS_RELATIONSHIP_ID:
			// The unchecked cast assumes that listeners registered under this id handle
			// PinnableAction items.
			object.addPinnableActionListener((ListChangedListener<PinnableAction>)listener);
			break;
		default:
			super.addOneToManyRelationshipListener(object, relationshipId, listener);
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void removeOneToManyRelationshipListener(final T object, final int relationshipId,
		final ListChangedListener<? extends ModelObject> listener)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(listener != null);
		switch(relationshipId)
		{
		case PINNABLE_ACTIONS_RELATIONSHIP_ID:
			// Removal relies on the object matching the same listener instance that was registered
			// through addOneToManyRelationshipListener.
			object.removePinnableActionListener((ListChangedListener<PinnableAction>)listener);
			break;
		default:
			super.removeOneToManyRelationshipListener(object, relationshipId, listener);
			break;
		}
	}
}
