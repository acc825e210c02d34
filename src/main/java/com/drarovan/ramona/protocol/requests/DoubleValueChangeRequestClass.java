/*
 * Describes double value change requests reflectively through the single CLASS_DEFINITION, linked
 * under the AttributeValueChangeRequestClass definition. It adds one attribute, "value", whose
 * definition is built on first use and registered after the inherited members. The typed init and
 * get methods switch on the attribute id: VALUE_ATTRIBUTE_ID reaches the request's mValue, and any
 * other id is passed to the superclass.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class DoubleValueChangeRequestClass<T extends DoubleValueChangeRequest> extends AttributeValueChangeRequestClass<T> {
				
	private DoubleValueChangeRequestClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected DoubleValueChangeRequestClass(String name, int classId) {
		super(name, classId);
	}
	
	@Override
	public void initParentClass() {
		setParentClass(AttributeValueChangeRequestClass .CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
			// Going through the lazy getter means member registration may be what first creates
			// VALUE_DEFINITION.
			addMember(getValueAttributeDefinition(), members);
	}	

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends DoubleValueChangeRequest> getJavaClass() {
		return DoubleValueChangeRequest.class;
	}

	@Override
	protected DoubleValueChangeRequest allocate() {
		return new DoubleValueChangeRequest();
	}
	

	@Override
	public boolean isAbstract() {
		return false;
	}

	@Override
	public String getCategory() {
		return "requests";
	}
				
	public static final String CLASS_NAME = "double_value_change_request";
	public static final String FULL_CLASS_NAME = "ramona_protocol.double_value_change_request";
	public static final int CLASS_ID = 82;
	/**
	 * CLASS_NAME and CLASS_ID are compile-time constants, so the private constructor sees their
	 * values even though the instance is declared after them.
	 */
	public static final DoubleValueChangeRequestClass<DoubleValueChangeRequest> CLASS_DEFINITION = new DoubleValueChangeRequestClass<DoubleValueChangeRequest>();						
		public static final String VALUE_ATTRIBUTE_NAME = "value";
		public static final int VALUE_ATTRIBUTE_ID = 71;
		/**
		 * Cached definition; null until first requested, then reused by every later call.
		 */
		private static DoubleAttributeDefinition VALUE_DEFINITION = null;
		
		
		/**
		 * Builds the definition once from the "value" name, its id and CLASS_DEFINITION; the other
		 * arguments are passed as written.
		 */
		public DoubleAttributeDefinition getValueAttributeDefinition() {
			if (VALUE_DEFINITION == null) {
				VALUE_DEFINITION
					= new DoubleAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, null, null);
			}
			
			assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
			return VALUE_DEFINITION;
		}
	
		
		@Override
		protected void initDoubleAttributeValue(T object, int attributeId, double value) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(attributeId != 0);
				
			switch (attributeId) {
				case VALUE_ATTRIBUTE_ID:
					object.mValue = value;
				break;
				
				default:
					super.initDoubleAttributeValue(object, attributeId, value);
				break;
			}
		}
					
		@Override
		public double getDoubleAttributeValue(T object, int attributeId) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(attributeId != 0);
			
			switch (attributeId) {
				case VALUE_ATTRIBUTE_ID:
					return object.getValue();
				
				default:
					return super.getDoubleAttributeValue(object, attributeId);
			}
		}										
}
