/*
 * Reflection metadata for the remote_services model class: it names the class, declares its host,
 * port and services members, and routes generic by-id access to the typed fields and methods of a
 * RemoteServices object. The single shared definition is CLASS_DEFINITION, and member definitions
 * are built lazily on first request and cached in static fields. doAddMembers registers them after
 * the inherited members. Every get, init, add, remove and listener method switches on the member
 * id, handles this class's own ids and passes any other id to the superclass implementation, after
 * asserting a non-null object and a non-zero id.
 */
package com.drarovan.widget.network;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/** Describes a set of network services offered by one remote host (a group of services sharing the same hostname/IP). */
public class RemoteServicesClass<T extends RemoteServices> extends ObjectClassDefinition<T>
{
	public static final String CLASS_NAME = "remote_services";

	public static final String FULL_CLASS_NAME = "network_widgets.remote_services";

	public static final int CLASS_ID = 2425;

	/**
	 * Built during class initialization through the private constructor; it is the owning class
	 * passed to all three member definitions below.
	 */
	public static final RemoteServicesClass<RemoteServices> CLASS_DEFINITION = new RemoteServicesClass<RemoteServices>();

	public static final String HOST_ATTRIBUTE_NAME = "host";

	public static final int HOST_ATTRIBUTE_ID = 8527;

	/**
	 * Static, so one instance is shared by this definition and any subclass definition; stays null
	 * until getHostAttributeDefinition first runs.
	 */
	private static StringAttributeDefinition HOST_DEFINITION = null;

	public static final String PORT_ATTRIBUTE_NAME = "port";

	public static final int PORT_ATTRIBUTE_ID = 8528;

	private static Int32AttributeDefinition PORT_DEFINITION = null;

	public static final String SERVICES_RELATIONSHIP_NAME = "services";

	public static final int SERVICES_RELATIONSHIP_ID = 8529;

	private static OneToManyRelationshipDefinition<? extends RemoteService> SERVICES_DEFINITION = null;

	/**
	 * Private so that only CLASS_DEFINITION uses the base name and id; subclasses go through the
	 * protected constructor with their own.
	 */
	private RemoteServicesClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * For subclass definitions: they pass their own class name and id but still share the static
	 * member definitions of this class.
	 */
	protected RemoteServicesClass(final String subclassName,
			final int subclassId)
	{
		super(subclassName, subclassId);
	}

	@Override
	public void initParentClass()
	{
		// The parent is the core module's object class definition, taken from the model, so this
		// class sits directly under it.
		final ObjectClassDefinition<?> parentClassDef = getModel().getCoreModuleDefinition().getObjectClassDefinition();
		setParentClass(parentClassDef);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members)
	{
		// Superclass members are added first, so host, port and services follow them in that
		// order.
		super.doAddMembers(members);
		addMember(getHostAttributeDefinition(), members);
		addMember(getPortAttributeDefinition(), members);
		addMember(getServicesRelationshipDefinition(), members);
	}

	@Override
	public void addInvariants()
	{
		super.addInvariants();

		// no special invariants
	}

	/**
	 * Returns RemoteServices.class regardless of T.
	 */
	@Override
	public Class<? extends RemoteServices> getJavaClass()
	{
		return RemoteServices.class;
	}

	/**
	 * Returns a new RemoteServices even when T is a subclass type; paired with isAbstract
	 * returning false.
	 */
	@Override
	protected RemoteServices allocate()
	{
		return new RemoteServices();
	}

	@Override
	public boolean isAbstract()
	{
		return false;
	}

	public StringAttributeDefinition getHostAttributeDefinition()
	{
		// Created on the first call and reused afterwards; the owner is always CLASS_DEFINITION,
		// even when called on a subclass definition.
		if (HOST_DEFINITION == null)
		{
			HOST_DEFINITION = new StringAttributeDefinition(	HOST_ATTRIBUTE_NAME,
																HOST_ATTRIBUTE_ID,
																CLASS_DEFINITION,
																null,
																null,
																0,
																Integer.MAX_VALUE,
																264);
		}
		// Checked only when the JVM runs with assertions enabled.
		assert NetworkWidgetsModule.check(HOST_DEFINITION != null);
		return HOST_DEFINITION;
	}

	public Int32AttributeDefinition getPortAttributeDefinition()
	{
		if (PORT_DEFINITION == null)
		{
			PORT_DEFINITION = new Int32AttributeDefinition(	PORT_ATTRIBUTE_NAME,
															PORT_ATTRIBUTE_ID,
															CLASS_DEFINITION,
															null,
															264,
															Integer.MIN_VALUE,
															Integer.MAX_VALUE);
		}
		assert NetworkWidgetsModule.check(PORT_DEFINITION != null);
		return PORT_DEFINITION;
	}

	public OneToManyRelationshipDefinition<? extends RemoteService> getServicesRelationshipDefinition()
	{
		if (SERVICES_DEFINITION == null)
		{
			// Links to RemoteServiceClass.CLASS_DEFINITION as the item class with
			// Ownership.STRONG, built the same lazy way as the attributes.
			SERVICES_DEFINITION = new OneToManyRelationshipDefinition<RemoteService>(	SERVICES_RELATIONSHIP_NAME,
																						SERVICES_RELATIONSHIP_ID,
																						CLASS_DEFINITION,
																						RemoteServiceClass.CLASS_DEFINITION,
																						Ownership.STRONG,
																						"service",
																						0,
																						null,
																						392);
		}
		assert NetworkWidgetsModule.check(SERVICES_DEFINITION != null);
		return SERVICES_DEFINITION;
	}

	@Override
	protected void initInt32AttributeValue(	final T object,
			final int id,
			final int value)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);

		// Only the port id is stored here, straight into the mPort field; any other id, including
		// the host and services ids, goes to the superclass.
		switch (id)
		{
			case PORT_ATTRIBUTE_ID:
			{
				object.mPort = value;
				break;
			}

			default:
			{
				super.initInt32AttributeValue(object, id, value);
			}
		}
	}

	@Override
	public int getInt32AttributeValue(	final T object,
			final int id)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);

		// Example: id 8528 returns object.getPort(); id 8527 matches no case and falls through to
		// the superclass.
		switch (id)
		{
			case PORT_ATTRIBUTE_ID:
			{
				return object.getPort();
			}

			// The core object-id attribute is answered here from the object's managed id instead
			// of being passed up.
			case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
			{
				return object.getManagedObjectID();
			}

			default:
			{
				return super.getInt32AttributeValue(object, id);
			}
		}
	}

	@Override
	protected void initStringAttributeValue(final T object,
			final int id,
			final String value)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);

		switch (id)
		{
			case HOST_ATTRIBUTE_ID:
			{
				// Written into the field directly, like mPort in initInt32AttributeValue.
				object.mHost = value;
				break;
			}

			default:
			{
				super.initStringAttributeValue(object, id, value);
			}
		}
	}

	@Override
	public String getStringAttributeValue(	final T object,
			final int id)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);

		switch (id)
		{
			case HOST_ATTRIBUTE_ID:
			{
				return object.getHost();
			}

			default:
			{
				return super.getStringAttributeValue(object, id);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initOneToManyRelationshipValue(	final T object,
			final int id,
			final List<? extends ModelObject> value)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);

		switch (id)
		{
			case SERVICES_RELATIONSHIP_ID:
			{
				// Unchecked cast: the list reference is stored as the services list without
				// checking its element type.
				object.mServices = (List<RemoteService>) value;
				break;
			}

			default:
			{
				super.initOneToManyRelationshipValue(object, id, value);
			}
		}
	}

	@Override
	public List<? extends ModelObject> getOneToManyRelationshipValue(	final T object,
			final int id)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);

		switch (id)
		{
			case SERVICES_RELATIONSHIP_ID:
			{
				return object.getServices();
			}

			default:
			{
				return super.getOneToManyRelationshipValue(object, id);
			}
		}
	}

	/**
	 * Relationship sizes come from the object's own count method, not from the length of the list
	 * returned by getOneToManyRelationshipValue.
	 */
	@Override
	public int getOneToManyRelationshipCount(	final T object,
			final int id)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);

		switch (id)
		{
			case SERVICES_RELATIONSHIP_ID:
			{
				return object.getServiceCount();
			}

			default:
			{
				return super.getOneToManyRelationshipCount(object, id);
			}
		}
	}

	@Override
	public ModelObject getOneToManyRelationshipItemAt(	final T object,
			final int id,
			final int index)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);
		// Only the lower bound is asserted; an index past the count is passed on to getServiceAt
		// unchecked here.
		assert NetworkWidgetsModule.check(index >= 0);

		switch (id)
		{
			case SERVICES_RELATIONSHIP_ID:
			{
				return object.getServiceAt(index);
			}

			default:
			{
				return super.getOneToManyRelationshipItemAt(object, id, index);
			}
		}
	}

	@Override
	public int getOneToManyRelationshipItemIndex(	final T object,
			final int id,
			final ModelObject item)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);
		assert NetworkWidgetsModule.check(item != null);

		switch (id)
		{
			case SERVICES_RELATIONSHIP_ID:
			{
				// Throws ClassCastException if the item is not a RemoteService; the same cast
				// applies in the add and remove methods below.
				return object.getServiceIndex((RemoteService) item);
			}

			default:
			{
				return super.getOneToManyRelationshipItemIndex(object, id, item);
			}
		}
	}

	@Override
	protected void doAddOneToManyRelationshipItem(	final T object,
			final int id,
			final ModelObject item,
			final int index)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);
		assert NetworkWidgetsModule.check(item != null);
		assert NetworkWidgetsModule.check(index >= 0);

		switch (id)
		{
			case SERVICES_RELATIONSHIP_ID:
			{
				// The index is passed to the object unchanged; where the item is inserted is
				// decided by doAddService.
				object.doAddService((RemoteService) item, index);
				break;
			}

			default:
			{
				super.doAddOneToManyRelationshipItem(object, id, item, index);
			}
		}
	}

	@Override
	protected void doRemoveOneToManyRelationshipItem(	final T object,
			final int id,
			final ModelObject item,
			final int index,
			final boolean parentIsDying)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);
		assert NetworkWidgetsModule.check(item != null);
		assert NetworkWidgetsModule.check(index >= 0);

		switch (id)
		{
			case SERVICES_RELATIONSHIP_ID:
			{
				// parentIsDying is forwarded unchanged to the object.
				object.doRemoveService((RemoteService) item, index, parentIsDying);
				break;
			}

			default:
			{
				super.doRemoveOneToManyRelationshipItem(object, id, item, index, parentIsDying);
			}
		}
	}

	@Override
	protected void doRemoveAllItems(final T object,
			final int id)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);

		switch (id)
		{
			case SERVICES_RELATIONSHIP_ID:
			{
				// Clears the whole services list in one call rather than removing items one by
				// one.
				object.doClearServices();
				break;
			}

			default:
			{
				super.doRemoveAllItems(object, id);
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	protected void addOneToManyRelationshipListener(final T object,
			final int id,
			final ListChangedListener<? extends ModelObject> listener)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);
		assert NetworkWidgetsModule.check(listener != null);

		switch (id)
		{
			case SERVICES_RELATIONSHIP_ID:
			{
				// The raw cast drops the wildcard so the listener fits addServiceListener's
				// parameter; the element type is not checked.
				object.addServiceListener((ListChangedListener) listener);
				break;
			}

			default:
			{
				super.addOneToManyRelationshipListener(object, id, listener);
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	protected void removeOneToManyRelationshipListener(	final T object,
			final int id,
			final ListChangedListener<? extends ModelObject> listener)
	{
		assert NetworkWidgetsModule.check(object != null);
		assert NetworkWidgetsModule.check(id != 0);
		assert NetworkWidgetsModule.check(listener != null);

		switch (id)
		{
			case SERVICES_RELATIONSHIP_ID:
			{
				object.removeServiceListener((ListChangedListener) listener);
				break;
			}

			default:
			{
				super.removeOneToManyRelationshipListener(object, id, listener);
			}
		}
	}
}
