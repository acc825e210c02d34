package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Class definition for UserRemovedEvent.
 */
public class UserRemovedEventClass<T extends UserRemovedEvent> extends ClientSideRequestClass<T> {
	/**
	 * The name of this class.
	 */
	public final static String CLASS_NAME = "user_removed_event";

	/**
	 * The full name of this class.
	 */
	public final static String FULL_CLASS_NAME = "ramona_protocol.user_removed_event";

	/**
	 * The type ID of this class.
	 */
	public final static int CLASS_ID = 80;

	/**
	 * The static class definition instance for object instances of this type.
	 */
	public final static UserRemovedEventClass<UserRemovedEvent> CLASS_DEFINITION = new UserRemovedEventClass<UserRemovedEvent>();

	/**
	 * The name of the 'user_id' attribute.
	 */
	public final static String USER_ID_ATTRIBUTE_NAME = "user_id";

	/**
	 * The ID of the 'user_id' attribute.
	 */
	public final static int USER_ID_ATTRIBUTE_ID = 69;

	/**
	 * Private, so CLASS_DEFINITION is the only instance of this exact class.
	 */
	private UserRemovedEventClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Constructor, can be called from derived classes to set the class name and
	 * the type ID to something different than the ones set for this class.
	 */
	protected UserRemovedEventClass(String className, int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// The parent is the ClientSideRequestClass definition, so its members come before user_id.
		setParentClass(ClientSideRequestClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> memberList) {
		// Parent members first, then user_id.
		super.doAddMembers(memberList);
		addMember(getUserIdAttributeDefinition(), memberList);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends UserRemovedEvent> getJavaClass() {
		return UserRemovedEvent.class;
	}

	@Override
	protected UserRemovedEvent allocate() {
		return new UserRemovedEvent();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}

	@Override
	public String getCategory() {
		return "requests";
	}

	/**
	 * Created lazily and shared statically. It is owned by CLASS_DEFINITION even when reached
	 * through a derived definition.
	 */
	private static Int32AttributeDefinition USER_ID_DEFINITION = null;

	public Int32AttributeDefinition getUserIdAttributeDefinition() {
		if (USER_ID_DEFINITION == null) {
			USER_ID_DEFINITION = new Int32AttributeDefinition(
					USER_ID_ATTRIBUTE_NAME, USER_ID_ATTRIBUTE_ID,
					CLASS_DEFINITION, null, 264,
					Integer.MIN_VALUE, Integer.MAX_VALUE);
		}
		assert RamonaProtocolModule.check(USER_ID_DEFINITION != null);
		return USER_ID_DEFINITION;
	}

	@Override
	protected void initInt32AttributeValue(T object, int attributeId,
			int value) {
		// Requires a non-null object and a non-zero attribute ID, checked only when assertions are
		// enabled.
		assert RamonaProtocolModule.check(object != null);
		assert RamonaProtocolModule.check(attributeId != 0);
		// Only user_id is set here. Other IDs, including the managed object ID, go to the parent
		// definition.
		switch (attributeId) {
		case USER_ID_ATTRIBUTE_ID:
			object.mUserId = value;
			break;
		default:
			super.initInt32AttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public int getInt32AttributeValue(T object, int attributeId) {
		assert RamonaProtocolModule.check(object != null);
		assert RamonaProtocolModule.check(attributeId != 0);
		switch (attributeId) {
		case USER_ID_ATTRIBUTE_ID:
			return object.getUserId();
		// The managed object ID is returned directly instead of asking the parent.
		case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
			return object.getManagedObjectID();
		default:
			return super.getInt32AttributeValue(object, attributeId);
		}
	}

}
