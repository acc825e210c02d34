/*
 * Describes double-array value change requests reflectively through the single CLASS_DEFINITION,
 * linked under the AttributeValueChangeRequestClass definition. It adds one attribute, "value",
 * whose definition is built on first use and registered in doAddMembers after the inherited
 * members. The typed init and get methods switch on the attribute id: VALUE_ATTRIBUTE_ID reaches
 * the request's mValue, and any other id goes to the superclass.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class DoubleArrayValueChangeRequestClass<T extends DoubleArrayValueChangeRequest> extends AttributeValueChangeRequestClass<T> {
				
	private DoubleArrayValueChangeRequestClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected DoubleArrayValueChangeRequestClass(String name, int classId) {
		super(name, classId);
	}
	
	@Override
	public void initParentClass() {
		setParentClass(AttributeValueChangeRequestClass .CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
			// Registering members calls the lazy getter, so this may be where VALUE_DEFINITION is
			// first created.
			addMember(getValueAttributeDefinition(), members);
	}	

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends DoubleArrayValueChangeRequest> getJavaClass() {
		return DoubleArrayValueChangeRequest.class;
	}

	@Override
	protected DoubleArrayValueChangeRequest allocate() {
		return new DoubleArrayValueChangeRequest();
	}
	

	@Override
	public boolean isAbstract() {
		return false;
	}

	@Override
	public String getCategory() {
		return "requests";
	}
				
	public static final String CLASS_NAME = "double_array_value_change_request";
	public static final String FULL_CLASS_NAME = "ramona_protocol.double_array_value_change_request";
	public static final int CLASS_ID = 58;
	/**
	 * CLASS_NAME and CLASS_ID are compile-time constants, so the private constructor sees them
	 * even though they are declared just above this instance.
	 */
	public static final DoubleArrayValueChangeRequestClass<DoubleArrayValueChangeRequest> CLASS_DEFINITION = new DoubleArrayValueChangeRequestClass<DoubleArrayValueChangeRequest>();						
		public static final String VALUE_ATTRIBUTE_NAME = "value";
		public static final int VALUE_ATTRIBUTE_ID = 52;
		/**
		 * Cached value-attribute definition; null until the getter first runs, then shared by
		 * every later call.
		 */
		private static DoubleArrayAttributeDefinition VALUE_DEFINITION = null;
		
		
		/**
		 * Builds the definition once from the "value" name, its id and CLASS_DEFINITION; the last
		 * argument is passed as written.
		 */
		public DoubleArrayAttributeDefinition getValueAttributeDefinition() {
			if (VALUE_DEFINITION == null) {
				VALUE_DEFINITION
					= new DoubleArrayAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 264);
			}
			
			assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
			return VALUE_DEFINITION;
		}
	
		
		@Override
		protected void initDoubleArrayAttributeValue(T object, int attributeId, double[] value) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(attributeId != 0);
				
			switch (attributeId) {
				case VALUE_ATTRIBUTE_ID:
					object.mValue = value;
				break;
				
				default:
					super.initDoubleArrayAttributeValue(object, attributeId, value);
				break;
			}
		}
					
		@Override
		public double[] getDoubleArrayAttributeValue(T object, int attributeId) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(attributeId != 0);
			
			switch (attributeId) {
				case VALUE_ATTRIBUTE_ID:
					return object.getValue();
				
				default:
					return super.getDoubleArrayAttributeValue(object, attributeId);
			}
		}										
}
