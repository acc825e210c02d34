package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * Class definition for UserInfo.
 */
public class UserInfoClass<T extends UserInfo> extends ObjectClassDefinition<T> {
	/**
	 * The name of this class.
	 */
	public final static String CLASS_NAME = "user_info";

	/**
	 * The full name of this class.
	 */
	public final static String FULL_CLASS_NAME = "ramona_protocol.user_info";

	/**
	 * The type ID of this class.
	 */
	public final static int CLASS_ID = 16;

	/**
	 * The static class definition instance for object instances of this type.
	 */
	public final static UserInfoClass<UserInfo> CLASS_DEFINITION = new UserInfoClass<UserInfo>();

	/**
	 * The name of the 'user_name' attribute.
	 */
	public final static String USER_NAME_ATTRIBUTE_NAME = "user_name";

	/**
	 * The ID of the 'user_name' attribute.
	 */
	public final static int USER_NAME_ATTRIBUTE_ID = 16;

	/**
	 * The name of the 'user_id' attribute.
	 */
	public final static String USER_ID_ATTRIBUTE_NAME = "user_id";

	/**
	 * The ID of the 'user_id' attribute.
	 */
	public final static int USER_ID_ATTRIBUTE_ID = 17;

	/**
	 * Private, so CLASS_DEFINITION is the only instance of this exact class. Derived definitions
	 * use the protected constructor with their own name and type ID.
	 */
	private UserInfoClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Constructor, can be called from derived classes to set the class name and
	 * the type ID to something different than the ones set for this class.
	 */
	protected UserInfoClass(String className, int classId) {
		super(className, classId);
	}

	/**
	 * The parent is the core module's object class definition, reached through the model, so
	 * getModel() must already return a model when this runs.
	 */
	@Override
	public void initParentClass() {
		setParentClass(getModel().getCoreModuleDefinition()
				.getObjectClassDefinition());
	}

	/**
	 * Parent members go in first, then user_name and then user_id, so the list order follows the
	 * class hierarchy.
	 */
	@Override
	protected void doAddMembers(List<MemberDefinition> memberList) {
		super.doAddMembers(memberList);
		addMember(getUserNameAttributeDefinition(), memberList);
		addMember(getUserIdAttributeDefinition(), memberList);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends UserInfo> getJavaClass() {
		return UserInfo.class;
	}

	@Override
	protected UserInfo allocate() {
		return new UserInfo();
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
	 * Static and created lazily on first use. Every instance of this definition, derived ones
	 * included, shares this object, and it is always owned by CLASS_DEFINITION.
	 */
	private static StringAttributeDefinition USER_NAME_DEFINITION = null;

	public StringAttributeDefinition getUserNameAttributeDefinition() {
		if (USER_NAME_DEFINITION == null) {
			USER_NAME_DEFINITION = new StringAttributeDefinition(
					USER_NAME_ATTRIBUTE_NAME, USER_NAME_ATTRIBUTE_ID,
					CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE,
					264);
		}
		assert RamonaProtocolModule.check(USER_NAME_DEFINITION != null);
		return USER_NAME_DEFINITION;
	}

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
		// Only user_id is stored here. Any other ID, including the managed object ID, which the
		// getter answers itself, is handed to the parent definition.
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
		// The managed object ID is read from the object here instead of from the parent definition.
		case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
			return object.getManagedObjectID();
		default:
			return super.getInt32AttributeValue(object, attributeId);
		}
	}

	@Override
	protected void initStringAttributeValue(T object, int attributeId,
			String value) {
		assert RamonaProtocolModule.check(object != null);
		assert RamonaProtocolModule.check(attributeId != 0);
		// user_name is the only string attribute set here; other IDs fall through to the parent.
		switch (attributeId) {
		case USER_NAME_ATTRIBUTE_ID:
			object.mUserName = value;
			break;
		default:
			super.initStringAttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public String getStringAttributeValue(T object, int attributeId) {
		assert RamonaProtocolModule.check(object != null);
		assert RamonaProtocolModule.check(attributeId != 0);
		switch (attributeId) {
		case USER_NAME_ATTRIBUTE_ID:
			return object.getUserName();
		default:
			return super.getStringAttributeValue(object, attributeId);
		}
	}

}
