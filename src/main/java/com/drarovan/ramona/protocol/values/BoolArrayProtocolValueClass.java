package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Class definition for BoolArrayProtocolValue.
 */
public class BoolArrayProtocolValueClass<T extends BoolArrayProtocolValue> extends ProtocolValueClass<T> {
	/**
	 * The name of this class.
	 */
	public final static String CLASS_NAME = "bool_array_protocol_value";

	/**
	 * The full name of this class.
	 */
	public final static String FULL_CLASS_NAME = "ramona_protocol.bool_array_protocol_value";

	/**
	 * The type ID of this class.
	 */
	public final static int CLASS_ID = 17;

	/**
	 * The static class definition instance for object instances of this type.
	 */
	public final static BoolArrayProtocolValueClass<BoolArrayProtocolValue> CLASS_DEFINITION = new BoolArrayProtocolValueClass<BoolArrayProtocolValue>();

	/**
	 * The name of the 'value' attribute.
	 */
	public final static String VALUE_ATTRIBUTE_NAME = "value";

	/**
	 * The ID of the 'value' attribute.
	 */
	public final static int VALUE_ATTRIBUTE_ID = 18;

	/**
	 * Private, so CLASS_DEFINITION is the only instance of this exact class.
	 */
	private BoolArrayProtocolValueClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Constructor, can be called from derived classes to set the class name and
	 * the type ID to something different than the ones set for this class.
	 */
	protected BoolArrayProtocolValueClass(String className, int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// The parent is the ProtocolValueClass definition, whose members come before value.
		setParentClass(ProtocolValueClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> memberList) {
		super.doAddMembers(memberList);
		// Parent members first, then value.
		addMember(getValueAttributeDefinition(), memberList);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends BoolArrayProtocolValue> getJavaClass() {
		return BoolArrayProtocolValue.class;
	}

	@Override
	protected BoolArrayProtocolValue allocate() {
		return new BoolArrayProtocolValue();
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
	private static BoolArrayAttributeDefinition VALUE_DEFINITION = null;

	public BoolArrayAttributeDefinition getValueAttributeDefinition() {
		if (VALUE_DEFINITION == null) {
			VALUE_DEFINITION = new BoolArrayAttributeDefinition(
					VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					264);
		}
		assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
		return VALUE_DEFINITION;
	}

	@Override
	protected void initBoolArrayAttributeValue(T object, int attributeId,
			boolean[] value) {
		assert RamonaProtocolModule.check(object != null);
		assert RamonaProtocolModule.check(attributeId != 0);
		// The array is stored by reference without a copy. IDs other than value go to the parent.
		switch (attributeId) {
		case VALUE_ATTRIBUTE_ID:
			object.mValue = value;
			break;
		default:
			super.initBoolArrayAttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public boolean[] getBoolArrayAttributeValue(T object, int attributeId) {
		assert RamonaProtocolModule.check(object != null);
		assert RamonaProtocolModule.check(attributeId != 0);
		// Returns the stored array itself, not a copy. Other IDs are answered by the parent
		// definition.
		switch (attributeId) {
		case VALUE_ATTRIBUTE_ID:
			return object.getValue();
		default:
			return super.getBoolArrayAttributeValue(object, attributeId);
		}
	}

}
