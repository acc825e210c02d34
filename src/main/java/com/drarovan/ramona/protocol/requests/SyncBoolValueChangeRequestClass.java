package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Reflection definition of the synchronous bool request (class id 34). Its parent is the bool
 * value definition, and it adds no members or invariants of its own. It creates
 * SyncBoolValueChangeRequest instances. It overrides neither isAbstract nor any attribute
 * accessor, so those come from BoolValueChangeRequestClass.
 */
public class SyncBoolValueChangeRequestClass<T extends SyncBoolValueChangeRequest> extends BoolValueChangeRequestClass<T>
{
  final static public String CLASS_NAME =
      "sync_bool_value_change_request";

  final static public String FULL_CLASS_NAME =
      "ramona_protocol.sync_bool_value_change_request";

  final static public int CLASS_ID = 34;

  /**
   * Shared instance, built once through the private constructor during class initialisation.
   */
  final static public SyncBoolValueChangeRequestClass<SyncBoolValueChangeRequest> CLASS_DEFINITION =
  new SyncBoolValueChangeRequestClass<SyncBoolValueChangeRequest>();

  protected SyncBoolValueChangeRequestClass(
    String className,
    int classId)
  {
    super(className, classId);
  }

  private SyncBoolValueChangeRequestClass()
  {
    this(CLASS_NAME, CLASS_ID);
  }

  @Override
  public void initParentClass()
  {
    // Uses the bool value definition as parent, matching the Java superclass.
    setParentClass(BoolValueChangeRequestClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> out)
  {
    // Only inherited members are listed; this variant declares none.
    super.doAddMembers(out);
  }

  @Override
  public void addInvariants()
  {
    super.addInvariants();
  }

  @Override
  public Class<? extends SyncBoolValueChangeRequest> getJavaClass()
  {
    return SyncBoolValueChangeRequest.class;
  }

  @Override
  protected SyncBoolValueChangeRequest allocate()
  {
    // Returns a bare request; its fields are filled later by the inherited setters or the init
    // methods.
    return new SyncBoolValueChangeRequest();
  }

  @Override
  public String getCategory()
  {
    return "requests";
  }

}
