package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Model class definition of {@link PointerProtocolValue}.
 */
public class PointerProtocolValueClass<T extends PointerProtocolValue> extends ProtocolValueClass<T> {

   /**
    * The short name of this class.
    */
   public static final String CLASS_NAME = "pointer_protocol_value";

   /**
    * The full name of this class, which is "namespace.model class
    * name".
    */
   public final static String FULL_CLASS_NAME = "ramona_protocol." + CLASS_NAME;

   /**
    * The ID of this class.
    */
   public static final int CLASS_ID = 81;

   /**
    * The definition of this class.
    */
   public final static PointerProtocolValueClass<PointerProtocolValue> CLASS_DEFINITION = new PointerProtocolValueClass<>();

   /**
    * The name of the "pointerId" attribute. 
    */
   public static final String POINTER_ID_ATTRIBUTE_NAME = "pointer_id";

   /**
    * The id of the "pointerId" attribute. 
    */
   public static final int POINTER_ID_ATTRIBUTE_ID = 70;

   /**
    * The instance holding the definition for the "pointerId" attribute.
    */
   static private Int32AttributeDefinition POINTER_ID_DEFINITION = null;

   /**
    * Constructs a new PointerProtocolValueClass.
    */
   private PointerProtocolValueClass() {
      super(CLASS_NAME, CLASS_ID);
      // Initialized in the initParentClass method.
   }

   protected PointerProtocolValueClass(String name, int id) {
      super(name, id);
   }

   /**
    * Sets the parent class of this class.
    */
   @Override
   public void initParentClass() {
      setParentClass(ProtocolValueClass.CLASS_DEFINITION);
   }

   /**
    * Adds the members of this model class.
    *
    * @param result set of members to add the members to.
    */
   @Override
   protected void doAddMembers(final List<MemberDefinition> result) {
      // The parent's members come first, then the pointer id attribute.
      super.doAddMembers(result);
      // Instance members:
      addMember(getPointerIdAttributeDefinition(), result);
   }

   @Override
   public void addInvariants() {
      // This class adds no invariants of its own.
      super.addInvariants();
   }

   /**
    * Returns the java class corresponding to this model class.
    *
    * @return the java class corresponding to this model class.
    */
   @Override
   public Class<? extends PointerProtocolValue> getJavaClass() {
      return PointerProtocolValue.class;
   }

   /**
    * Allocates a new, uninitialized instance of this class.
    *
    * @return a new, uninitialized instance of this class.
    */
   @Override
   protected PointerProtocolValue allocate() {
      return new PointerProtocolValue();
   }

   /**
    * Returns whether this class is abstract.
    */
   @Override
   public boolean isAbstract() {
      return false;
   }

   /**
    * Returns the category of this class.
    *
    * @return category of this class.
    */
   @Override
   public String getCategory() {
      return "values";
   }

  /**
   * Returns the "pointerId" attribute instance. 
   *
   * @return the "pointerId" attribute instance.
   */
  public Int32AttributeDefinition getPointerIdAttributeDefinition() {
     // The definition is built on the first call and then reused, so every caller receives the
     // same instance.
     if (POINTER_ID_DEFINITION == null) {
        // The range covers every int value, so zero and negative ids pass it. The nonzero rule is
        // asserted only in initPointerValue.
        POINTER_ID_DEFINITION = new Int32AttributeDefinition(POINTER_ID_ATTRIBUTE_NAME,
              POINTER_ID_ATTRIBUTE_ID, CLASS_DEFINITION, null/* default */, 264, 
              Integer.MIN_VALUE, Integer.MAX_VALUE);
     }
    assert RamonaProtocolModule.check(POINTER_ID_DEFINITION != null);
    return POINTER_ID_DEFINITION;
  }

   /*****************************************************************************/
   /* Attributes */

   /**
    * Initializes the int attribute with id attributeId to the passed value.<br>
    * <i>For internal use by deserialization and instantiation. </i>
    */
   @Override
   protected void initInt32AttributeValue(T object, int attributeId, int value) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch(attributeId) {
         case POINTER_ID_ATTRIBUTE_ID:
            // Deserialization writes the field directly, so the nonzero assertion in
            // initPointerValue does not run.
            object.mPointerId = value;
            break;
         default:
            super.initInt32AttributeValue(object, attributeId, value);
      }
   }

   /**
    * Returns the value of the int attribute of id attributeId.
    */
   @Override
   public int getInt32AttributeValue(T object, int attributeId) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch(attributeId) {
         // The managed object ID is answered here, before the parent is asked.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
         case POINTER_ID_ATTRIBUTE_ID:
            return object.getPointerId();
         default:
            return super.getInt32AttributeValue(object, attributeId);
      }
   }
}
