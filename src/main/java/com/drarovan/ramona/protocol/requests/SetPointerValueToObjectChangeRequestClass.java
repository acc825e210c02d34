/*
 * Describes the set_pointer_value_to_object_change_request type (class id 87) to the reflection
 * layer. It names the set-pointer-value definition as its parent and lists the parent's members
 * plus one 32-bit attribute, to_object_id (id 74). It creates instances and reads and writes their
 * int attributes by id. Reads and writes switch on the attribute id and pass any id they do not
 * match to the parent definition, so the id constants decide which field a value lands in.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SetPointerValueToObjectChangeRequestClass<T extends SetPointerValueToObjectChangeRequest> extends SetPointerValueChangeRequestClass<T> 
{
  final static public String CLASS_NAME = "set_pointer_value_to_object_change_request";

  final static public String FULL_CLASS_NAME = "ramona_protocol.set_pointer_value_to_object_change_request";

  final static public int CLASS_ID = 87;

  /**
   * The shared definition, built through the private constructor with CLASS_NAME and CLASS_ID when
   * the class is initialised; the to_object_id attribute names it as its owner.
   */
  final static public SetPointerValueToObjectChangeRequestClass<SetPointerValueToObjectChangeRequest> CLASS_DEFINITION = new SetPointerValueToObjectChangeRequestClass<SetPointerValueToObjectChangeRequest>();

  final static public String TO_OBJECT_ID_ATTRIBUTE_NAME = "to_object_id";

  final static public int TO_OBJECT_ID_ATTRIBUTE_ID = 74;

  /**
   * Stays null until getToObjectIdAttributeDefinition first runs; from then on that same object is
   * returned.
   */
  private static Int32AttributeDefinition TO_OBJECT_ID_DEFINITION;

  /**
   * Lets subclass definitions keep this member layout under their own name and id.
   */
  protected SetPointerValueToObjectChangeRequestClass(String className, int classId) 
  {
    super(className, classId);
  }

  private SetPointerValueToObjectChangeRequestClass() 
  {
    this(CLASS_NAME, CLASS_ID);
  }

  @Override
  public void initParentClass() 
  {
    // Uses the shared SetPointerValueChangeRequestClass definition as parent, matching the Java
    // superclass.
    setParentClass(SetPointerValueChangeRequestClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> out) 
  {
    // The parent's members go into out first, so to_object_id comes after every inherited member.
    super.doAddMembers(out);
    addMember(getToObjectIdAttributeDefinition(), out);
  }

  @Override
  public void addInvariants() 
  {
    // Adds no invariants of its own; only the parent's are registered.
    super.addInvariants();
  }

  @Override
  public Class<? extends SetPointerValueToObjectChangeRequest> getJavaClass() 
  {
    return SetPointerValueToObjectChangeRequest.class;
  }

  @Override
  protected SetPointerValueToObjectChangeRequest allocate() 
  {
    return new SetPointerValueToObjectChangeRequest();
  }

  @Override
  public boolean isAbstract() 
  {
    return false;
  }

  @Override
  public String getCategory() 
  {
    return "requests";
  }

  public Int32AttributeDefinition getToObjectIdAttributeDefinition() 
  {
    if (TO_OBJECT_ID_DEFINITION == null) 
    {
      // Built on the first call and cached. The last two arguments cover the whole int range, from
      // Integer.MIN_VALUE to Integer.MAX_VALUE.
      TO_OBJECT_ID_DEFINITION = new Int32AttributeDefinition(TO_OBJECT_ID_ATTRIBUTE_NAME, TO_OBJECT_ID_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    // The check sits inside an assert, so it runs only when assertions are enabled.
    assert RamonaProtocolModule.check(TO_OBJECT_ID_DEFINITION != null);
    return TO_OBJECT_ID_DEFINITION;
  }



  @Override
  protected void initInt32AttributeValue(T obj, int attributeId, int value) 
  {
    assert RamonaProtocolModule.check(obj != null);
    assert RamonaProtocolModule.check(attributeId != 0);
    // The property and object IDs are written straight to mPropertyId and mObjectId. Any id not
    // listed falls through to the parent.
    switch (attributeId) 
    {
      // Example: attributeId 74 with value 12 stores 12 in mToObjectId and returns without calling
      // the parent.
      case TO_OBJECT_ID_ATTRIBUTE_ID :
        obj.mToObjectId = value;
        break;
      case PROPERTY_ID_ATTRIBUTE_ID :
        obj.mPropertyId = value;
        break;
      case OBJECT_ID_ATTRIBUTE_ID :
        obj.mObjectId = value;
        break;
      default :
        // Unmatched ids reach the parent's implementation with obj and value unchanged.
        super.initInt32AttributeValue(obj, attributeId, value);
        break;
    }
  }


  @Override
  public int getInt32AttributeValue(T obj, int attributeId) 
  {
    assert RamonaProtocolModule.check(obj != null);
    assert RamonaProtocolModule.check(attributeId != 0);
    // The managed object ID is answered here. Ids not listed are answered by the parent.
    switch (attributeId) 
    {
      case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID :
        return obj.getManagedObjectID();
      case TO_OBJECT_ID_ATTRIBUTE_ID :
        // Example: for id 74, returns what getToObjectId gives, the value stored by the matching
        // init case.
        return obj.getToObjectId();
      case PROPERTY_ID_ATTRIBUTE_ID :
        return obj.getPropertyId();
      case OBJECT_ID_ATTRIBUTE_ID :
        return obj.getObjectId();
      default :
        // Any id not matched above is answered by the parent definition.
        return super.getInt32AttributeValue(obj, attributeId);
    }
  }


}
