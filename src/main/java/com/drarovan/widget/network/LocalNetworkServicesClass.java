/*
 * Describes LocalNetworkServices model objects to the reflection layer. The class has one
 * one-to-many relationship, machines_with_services, whose items are RemoteServices. Each generic
 * relationship accessor switches on the relationship id. The machines_with_services id goes to the
 * matching typed method on the object, and any other id goes to the superclass. The relationship
 * definition is built on first request and then kept in a static field, so every instance of this
 * class definition shares it, derived ones included. NetworkWidgetsModule.init calls
 * initParentClass, then addMembers, then addInvariants on CLASS_DEFINITION, in that order.
 */
package com.drarovan.widget.network;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * Class definition for LocalNetworkServices model objects.
 */
public class LocalNetworkServicesClass<T extends LocalNetworkServices> extends ObjectClassDefinition<T> {

	/** Name of the LocalNetworkServices class. */
	public static final String CLASS_NAME = "local_network_services";

	/** Fully qualified name of the LocalNetworkServices class. */
	public static final String FULL_CLASS_NAME = "network_widgets.local_network_services";

	/** Class-id of the LocalNetworkServices class. */
	public static final int CLASS_ID = 2424;

	/** Singleton instance of LocalNetworkServicesClass. */
	public static final LocalNetworkServicesClass<LocalNetworkServices> CLASS_DEFINITION = new LocalNetworkServicesClass<LocalNetworkServices>();
	
	/**
	 * The relationship id below is the case label that every accessor switches on. Any other id
	 * falls through to the superclass.
	 */
	public static final String MACHINES_WITH_SERVICES_RELATIONSHIP_NAME = "machines_with_services";
	public static final int MACHINES_WITH_SERVICES_RELATIONSHIP_ID = 8526;

	/**
	 * Stays null until getMachinesWithServicesRelationshipDefinition first runs. Because it is
	 * static, derived class definitions reuse the same definition object, which names
	 * CLASS_DEFINITION as its owner.
	 */
	private static OneToManyRelationshipDefinition<? extends RemoteServices>
		MACHINES_WITH_SERVICES_DEFINITION = null;

	/**
	 * Used only to build the CLASS_DEFINITION singleton with this class's own name and id.
	 */
	private LocalNetworkServicesClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Constructor for derived classes.
	 *
	 * @param className Name of the model object class.
	 * @param classId Id of the model object class.
	 */
	protected LocalNetworkServicesClass(String className, int classId) {
		// Lets subclasses register under their own name and id while keeping the relationship
		// dispatch below.
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// The parent is the core module's object class definition. It is looked up through the
		// model, so this runs from the module's init after the module has been registered.
		setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> myMembers) {
		// The superclass members go into the list first, and the relationship member follows them.
		super.doAddMembers(myMembers);
		// This call also builds the relationship definition if no earlier call has done so.
		addMember(getMachinesWithServicesRelationshipDefinition(), myMembers);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	// Access
	//-------------------------------------------------------------------------

	@SuppressWarnings("unchecked")
	@Override
	public Class<? extends LocalNetworkServices> getJavaClass() {
		// Returns LocalNetworkServices.class even when T is a subclass.
		return LocalNetworkServices.class;
	}

	@Override
	protected LocalNetworkServices allocate() {
		// Returns a bare object. Because isAbstract is false, this class can be allocated
		// directly.
		return new LocalNetworkServices();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}
	
	//=========================================================================
	//   MACHINES_WITH_SERVICES relationship
	//=========================================================================

	/** Get the definition for the machines_with_services relationship.
	 *
	 * @return the definition.
	 */
	public OneToManyRelationshipDefinition<? extends RemoteServices>
		getMachinesWithServicesRelationshipDefinition()
	{
		// On the first call the definition is built. Later calls return the same object.
		if (MACHINES_WITH_SERVICES_DEFINITION == null) {
			// The owner side is this class and the item side is RemoteServicesClass, with strong
			// ownership. The remaining arguments are passed exactly as written.
			MACHINES_WITH_SERVICES_DEFINITION =
				new OneToManyRelationshipDefinition<RemoteServices>(
					MACHINES_WITH_SERVICES_RELATIONSHIP_NAME,
					MACHINES_WITH_SERVICES_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					RemoteServicesClass.CLASS_DEFINITION,
					Ownership.STRONG,
					"machine_with_services",
					0,
					null,
					392);
		}

		assert NetworkWidgetsModule.check(MACHINES_WITH_SERVICES_DEFINITION != null);
		return MACHINES_WITH_SERVICES_DEFINITION;
	}

	@Override
	protected void initOneToManyRelationshipValue(T _object, int _relationshipId, List<? extends ModelObject> _value) {
		// These asserts are evaluated only when assertions are enabled. An id of 0 is rejected as
		// invalid.
		assert NetworkWidgetsModule.check(_object != null);
		assert NetworkWidgetsModule.check(_relationshipId != 0);

		switch (_relationshipId) {
		case MACHINES_WITH_SERVICES_RELATIONSHIP_ID:
			// The passed list is stored in the object's field as it is, through an unchecked cast
			// to a list of RemoteServices.
			_object.mMachinesWithServices = (List<RemoteServices>)_value;
			break;
		default:
			super.initOneToManyRelationshipValue(_object, _relationshipId, _value);
			break;
		}
	}

	@Override
	public List<? extends ModelObject> getOneToManyRelationshipValue(T _object, int _relationshipId) {
		assert NetworkWidgetsModule.check(_object != null);
		assert NetworkWidgetsModule.check(_relationshipId != 0);

		switch (_relationshipId) {
		case MACHINES_WITH_SERVICES_RELATIONSHIP_ID:
			// For this id, the object's own getter supplies the list. Other ids are answered by
			// the superclass.
			return _object.getMachinesWithServices();
		default:
			return super.getOneToManyRelationshipValue(_object, _relationshipId);
		}
	}

	@Override
	public int getOneToManyRelationshipCount(T _object, int _relationshipId) {
		assert NetworkWidgetsModule.check(_object != null);
		assert NetworkWidgetsModule.check(_relationshipId != 0);

		switch (_relationshipId) {
		case MACHINES_WITH_SERVICES_RELATIONSHIP_ID:
			// The count comes from the object's getter, not from the size of a list held here.
			return _object.getMachineWithServicesCount();
		default:
			return super.getOneToManyRelationshipCount(_object, _relationshipId);
		}
	}

	@Override
	public ModelObject getOneToManyRelationshipItemAt(T _object, int _relationshipId, int index) {
		assert NetworkWidgetsModule.check(_object != null);
		assert NetworkWidgetsModule.check(_relationshipId != 0);
		// Only the lower bound is checked here. An index past the end is left to
		// getMachineWithServicesAt.
		assert NetworkWidgetsModule.check(index >= 0);

		switch (_relationshipId) {
		case MACHINES_WITH_SERVICES_RELATIONSHIP_ID:
			return _object.getMachineWithServicesAt(index);
		default:
			return super.getOneToManyRelationshipItemAt(_object, _relationshipId, index);
		}
	}

	@Override
	public int getOneToManyRelationshipItemIndex(T _object, int _relationshipId, ModelObject item) {
		assert NetworkWidgetsModule.check(_object != null);
		assert NetworkWidgetsModule.check(_relationshipId != 0);
		assert NetworkWidgetsModule.check(item != null);

		switch (_relationshipId) {
		case MACHINES_WITH_SERVICES_RELATIONSHIP_ID:
			// For this id, an item that is not a RemoteServices fails the cast with
			// ClassCastException.
			return _object.getMachineWithServicesIndex((RemoteServices)item);
		default:
			return super.getOneToManyRelationshipItemIndex(_object, _relationshipId, item);
		}
	}

	@Override
	protected void doAddOneToManyRelationshipItem(T _object, int _relationshipId, ModelObject _itemToInsert, int insertIndex) {
		assert NetworkWidgetsModule.check(_object != null);
		assert NetworkWidgetsModule.check(_relationshipId != 0);
		assert NetworkWidgetsModule.check(_itemToInsert != null);
		assert NetworkWidgetsModule.check(insertIndex >= 0);

		switch (_relationshipId) {
		case MACHINES_WITH_SERVICES_RELATIONSHIP_ID:
			// The item and insertIndex are passed through unchanged. Any bounds or notification
			// handling belongs to the object's doAddMachineWithServices.
			_object.doAddMachineWithServices((RemoteServices)_itemToInsert, insertIndex);
			break;
		default:
			super.doAddOneToManyRelationshipItem(_object, _relationshipId, _itemToInsert, insertIndex);
			break;
		}
	}

	@Override
	protected void doRemoveOneToManyRelationshipItem(T _object, int _relationshipId, ModelObject item, int index, boolean isDeleting) {
		assert NetworkWidgetsModule.check(_object != null);
		assert NetworkWidgetsModule.check(_relationshipId != 0);
		assert NetworkWidgetsModule.check(item != null);
		assert NetworkWidgetsModule.check(index >= 0);

		switch (_relationshipId) {
		case MACHINES_WITH_SERVICES_RELATIONSHIP_ID:
			// Passes isDeleting through, so the object can tell a removal apart from a deletion.
			_object.doRemoveMachineWithServices((RemoteServices)item, index, isDeleting);
			break;
		default:
			super.doRemoveOneToManyRelationshipItem(_object, _relationshipId, item, index, isDeleting);
			break;
		}
	}

	@Override
	protected void doRemoveAllItems(T _object, int _relationshipId) {
		assert NetworkWidgetsModule.check(_object != null);
		assert NetworkWidgetsModule.check(_relationshipId != 0);

		switch (_relationshipId) {
		case MACHINES_WITH_SERVICES_RELATIONSHIP_ID:
			// Clears the whole relationship on the object in a single call.
			_object.doClearMachinesWithServices();
			break;
		default:
			super.doRemoveAllItems(_object, _relationshipId);
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void addOneToManyRelationshipListener(T _object, int _relationshipId, ListChangedListener<? extends ModelObject> listener) {
		assert NetworkWidgetsModule.check(_object != null);
		assert NetworkWidgetsModule.check(_relationshipId != 0);
		assert NetworkWidgetsModule.check(listener != null);

		switch (_relationshipId) {
		case MACHINES_WITH_SERVICES_RELATIONSHIP_ID:
			// An unchecked cast narrows the listener to RemoteServices items. This matches the
			// element type of this relationship.
			_object.addMachineWithServicesListener((ListChangedListener<RemoteServices>)listener);
			break;
		default:
			super.addOneToManyRelationshipListener(_object, _relationshipId, listener);
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void removeOneToManyRelationshipListener(T _object, int _relationshipId, ListChangedListener<? extends ModelObject> listener) {
		assert NetworkWidgetsModule.check(_object != null);
		assert NetworkWidgetsModule.check(_relationshipId != 0);
		assert NetworkWidgetsModule.check(listener != null);

		switch (_relationshipId) {
		case MACHINES_WITH_SERVICES_RELATIONSHIP_ID:
			// Uses the same cast as the add path, so a listener is removed through the same typed
			// method it was added with.
			_object.removeMachineWithServicesListener((ListChangedListener<RemoteServices>)listener);
			break;
		default:
			super.removeOneToManyRelationshipListener(_object, _relationshipId, listener);
			break;
		}
	}

}
