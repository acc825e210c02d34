/*
 * Reflection definition of the synchronous bool-array request (class id 67). Its parent is the
 * bool-array value definition, and it adds no members or invariants of its own. It creates
 * SyncBoolArrayValueChangeRequest instances. It overrides neither isAbstract nor any attribute
 * accessor, so those come from BoolArrayValueChangeRequestClass.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SyncBoolArrayValueChangeRequestClass<T extends SyncBoolArrayValueChangeRequest> extends BoolArrayValueChangeRequestClass<T>
{
  final static public String CLASS_NAME =
      "sync_bool_array_value_change_request";

  final static public String FULL_CLASS_NAME =
      "ramona_protocol.sync_bool_array_value_change_request";

  final static public int CLASS_ID = 67;

  /**
   * Shared instance, created once through the private constructor when the class is initialised.
   */
  final static public SyncBoolArrayValueChangeRequestClass<SyncBoolArrayValueChangeRequest> CLASS_DEFINITION =
  new SyncBoolArrayValueChangeRequestClass<SyncBoolArrayValueChangeRequest>();

  protected SyncBoolArrayValueChangeRequestClass(
    String className,
    int classId)
  {
    super(className, classId);
  }

  private SyncBoolArrayValueChangeRequestClass()
  {
    this(CLASS_NAME, CLASS_ID);
  }

  @Override
  public void initParentClass()
  {
    // Uses the bool-array definition as parent, matching the Java superclass.
    setParentClass(BoolArrayValueChangeRequestClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> out)
  {
    // Only the inherited members are listed; the synchronous variant declares none.
    super.doAddMembers(out);
  }

  @Override
  public void addInvariants()
  {
    super.addInvariants();
  }

  @Override
  public Class<? extends SyncBoolArrayValueChangeRequest> getJavaClass()
  {
    return SyncBoolArrayValueChangeRequest.class;
  }

  @Override
  protected SyncBoolArrayValueChangeRequest allocate()
  {
    // Returns a bare request; its fields are filled later by the inherited attribute setters or
    // the init methods.
    return new SyncBoolArrayValueChangeRequest();
  }

  @Override
  public String getCategory()
  {
    return "requests";
  }

}
