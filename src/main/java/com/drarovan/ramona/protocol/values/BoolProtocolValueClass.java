package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Class definition for BoolProtocolValue.
 */
public class BoolProtocolValueClass<T extends BoolProtocolValue> extends ProtocolValueClass<T> {
	/**
	 * The name of this class.
	 */
	public final static String CLASS_NAME = "bool_protocol_value";

	/**
	 * The full name of this class.
	 */
	public final static String FULL_CLASS_NAME = "ramona_protocol.bool_protocol_value";

	/**
	 * The type ID of this class.
	 */
	public final static int CLASS_ID = 24;

	/**
	 * The static class definition instance for object instances of this type.
	 */
	public final static BoolProtocolValueClass<BoolProtocolValue> CLASS_DEFINITION = new BoolProtocolValueClass<BoolProtocolValue>();

	/**
	 * The name of the 'value' attribute.
	 */
	public final static String VALUE_ATTRIBUTE_NAME = "value";

	/**
	 * The ID of the 'value' attribute.
	 */
	public final static int VALUE_ATTRIBUTE_ID = 22;

	/**
	 * Private, so CLASS_DEFINITION is the only instance of this exact class.
	 */
	private BoolProtocolValueClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Constructor, can be called from derived classes to set the class name and
	 * the type ID to something different than the ones set for this class.
	 */
	protected BoolProtocolValueClass(String className, int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// The parent is the ProtocolValueClass definition, whose members come before value.
		setParentClass(ProtocolValueClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> memberList) {
		// Parent members first, then value.
		super.doAddMembers(memberList);
		addMember(getValueAttributeDefinition(), memberList);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends BoolProtocolValue> getJavaClass() {
		return BoolProtocolValue.class;
	}

	@Override
	protected BoolProtocolValue allocate() {
		return new BoolProtocolValue();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}

	@Override
	public String getCategory() {
		return "values";
	}

	/**
	 * Created lazily and shared statically. It is owned by CLASS_DEFINITION even when reached
	 * through a derived definition.
	 */
	private static BoolAttributeDefinition VALUE_DEFINITION = null;

	public BoolAttributeDefinition getValueAttributeDefinition() {
		if (VALUE_DEFINITION == null) {
			VALUE_DEFINITION = new BoolAttributeDefinition(
					VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID,
					CLASS_DEFINITION, null,
					264);
		}
		assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
		return VALUE_DEFINITION;
	}

	@Override
	protected void initBoolAttributeValue(T object, int attributeId,
			boolean value) {
		assert RamonaProtocolModule.check(object != null);
		assert RamonaProtocolModule.check(attributeId != 0);
		// Only the value attribute is set here. Other IDs are passed to the parent definition.
		switch (attributeId) {
		case VALUE_ATTRIBUTE_ID:
			object.mValue = value;
			break;
		default:
			super.initBoolAttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public boolean getBoolAttributeValue(T object, int attributeId) {
		assert RamonaProtocolModule.check(object != null);
		assert RamonaProtocolModule.check(attributeId != 0);
		// Only value is answered here; other IDs go to the parent.
		switch (attributeId) {
		case VALUE_ATTRIBUTE_ID:
			return object.getValue();
		default:
			return super.getBoolAttributeValue(object, attributeId);
		}
	}

}
