/*
 * Describes the firmware_update model class to the reflection layer. A single shared
 * CLASS_DEFINITION gives the class its name, id and parent, builds FirmwareUpdate instances, and
 * lists two members of its own: the target string attribute and the fragments one-to-many
 * relationship. Both member definitions are built on first request and cached in static fields.
 * Each generic accessor switches on the attribute or relationship id and forwards the target or
 * fragments id to the matching FirmwareUpdate method. Any other id goes to the parent definition,
 * so inherited members keep working.
 */
package com.drarovan.audio_interface.doc.firmware_update;

import com.drarovan.audio_interface.doc.ControlPanelDocumentModule;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * T lets a subclass definition describe a subtype of FirmwareUpdate while reusing this dispatch;
 * such subclasses use the protected constructor with their own name and id.
 */
public class FirmwareUpdateClass<T extends FirmwareUpdate> extends ObjectClassDefinition<T>
{
  public static final String CLASS_NAME = "firmware_update";
  
  public static final String FULL_CLASS_NAME = "control_panel_document.firmware_update";
  
  public static final int CLASS_ID = 5504;
  
  /**
   * The one instance describing FirmwareUpdate itself; both member definitions below name it as
   * their owning class.
   */
  public static final FirmwareUpdateClass<FirmwareUpdate> CLASS_DEFINITION = new FirmwareUpdateClass<>();

  /**
   * Fixes the name and id to CLASS_NAME and CLASS_ID; being private, other code reaches this
   * definition through CLASS_DEFINITION.
   */
  private FirmwareUpdateClass()
  {
    super(CLASS_NAME, CLASS_ID);
  }

  protected FirmwareUpdateClass(String className, int classId)
  {
    super(className, classId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void initParentClass()
  {
    // The parent is the core module's object class definition, read through getModel(); the
    // unchecked cast assumes that definition describes a supertype of T.
    setParentClass((ObjectClassDefinition<? super T>) getModel().getCoreModuleDefinition().getObjectClassDefinition());
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> members)
  {
    // Calls super first so the parent's members are added before this class's own, then target
    // before fragments.
    super.doAddMembers(members);
    addMember(getTargetAttributeDefinition(), members);
    addMember(getFragmentsRelationshipDefinition(), members);
  }

  @Override
  public void addInvariants()
  {
    // Adds no invariants of its own, so only the parent's apply.
    super.addInvariants();
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<? extends FirmwareUpdate> getJavaClass()
  {
    return FirmwareUpdate.class;
  }

  @Override
  protected FirmwareUpdate allocate()
  {
    // Allocates a plain FirmwareUpdate unless a subclass definition overrides this.
    return new FirmwareUpdate();
  }

  @Override
  public boolean isAbstract()
  {
    // Concrete, so the model can create instances through allocate.
    return false;
  }

  @Override
  public String getCategory()
  {
    return "firmware_update";
  }  


  public static final String TARGET_ATTRIBUTE_NAME = "target";
  public static final int TARGET_ATTRIBUTE_ID = 16291;
  /**
   * Static cache shared by every FirmwareUpdateClass instance, subclass definitions included;
   * filled on the first call to the getter below and reused afterwards.
   */
  private static StringAttributeDefinition TARGET_DEFINITION = null;

  public StringAttributeDefinition getTargetAttributeDefinition()
  {
    if (TARGET_DEFINITION == null)
    {
      // The owner passed is CLASS_DEFINITION, not this, so every subclass definition gets the same
      // target definition tied to FirmwareUpdate.
      TARGET_DEFINITION = new StringAttributeDefinition(
          TARGET_ATTRIBUTE_NAME,
          TARGET_ATTRIBUTE_ID,
          CLASS_DEFINITION,
          null,
          null,
          0,
          Integer.MAX_VALUE,
          394);
    }
    assert ControlPanelDocumentModule.check(TARGET_DEFINITION != null);
    return TARGET_DEFINITION;
  }
  
  
  public static final String FRAGMENTS_RELATIONSHIP_NAME = "fragments";
  public static final int FRAGMENTS_RELATIONSHIP_ID = 16292;  
  /**
   * Cache for the fragments relationship, built on first request and shared the same way as
   * TARGET_DEFINITION.
   */
  private static OneToManyRelationshipDefinition<? extends FirmwareUpdateFragment> FRAGMENTS_DEFINITION = null;
  
  @SuppressWarnings("unchecked")
  public OneToManyRelationshipDefinition<? extends FirmwareUpdateFragment> getFragmentsRelationshipDefinition()
  {
    if (FRAGMENTS_DEFINITION == null)
    {
      // Links FirmwareUpdate to FirmwareUpdateFragmentClass.CLASS_DEFINITION with
      // Ownership.STRONG; the cast gives that definition the wildcard type the constructor
      // expects.
      FRAGMENTS_DEFINITION = new OneToManyRelationshipDefinition<FirmwareUpdateFragment>(
          FRAGMENTS_RELATIONSHIP_NAME,
          FRAGMENTS_RELATIONSHIP_ID,
          CLASS_DEFINITION,
          (ObjectClassDefinition<? extends FirmwareUpdateFragment>) FirmwareUpdateFragmentClass.CLASS_DEFINITION,
          Ownership.STRONG,
          "fragment",
          0,
          null,
          392);
    }
    assert ControlPanelDocumentModule.check(FRAGMENTS_DEFINITION != null);
    return FRAGMENTS_DEFINITION;
  }
  
  
  @Override
  protected void initStringAttributeValue(T owner, int attributeId, String value)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(attributeId != 0);
    // Only TARGET_ATTRIBUTE_ID is handled here; every other id is passed up so attributes
    // inherited from the parent class still resolve. Ids are asserted non-zero.
    switch (attributeId)
    {
// ----- target -----
      case TARGET_ATTRIBUTE_ID:
        owner.mTarget = value;
        break;
      default:
        super.initStringAttributeValue(owner, attributeId, value);
    }
  }

  @Override
  public String getStringAttributeValue(T owner, int attributeId)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(attributeId != 0);
    switch (attributeId)
    {
// ----- target -----
      case TARGET_ATTRIBUTE_ID:
        // Reads through getTarget, not the field.
        return owner.getTarget();
      default:
        return super.getStringAttributeValue(owner, attributeId);
    }
  }

  @Override
  public void setStringAttributeValue(T owner, int attributeId, String value)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(attributeId != 0);
    switch (attributeId)
    {
// ----- target -----
      case TARGET_ATTRIBUTE_ID:
        // Calls the public setter; doSetStringAttributeValue below differs only by calling
        // doSetTarget instead.
        owner.setTarget(value);
        break;
      default:
        super.setStringAttributeValue(owner, attributeId, value);
    }
  }
  
  @Override
  public void doSetStringAttributeValue(T owner, int attributeId, String value)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(attributeId != 0);
    switch (attributeId)
    {
// ----- target -----
      case TARGET_ATTRIBUTE_ID:
        owner.doSetTarget(value);
        break;
      default:
        super.doSetStringAttributeValue(owner, attributeId, value);
    }
  }

  @Override
  public void addStringAttributeListener(T owner, int attributeId, EventListener<? super ValueChangedEvent<String>> listener)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(attributeId != 0);
    switch (attributeId)
    {
// ----- target -----
      case TARGET_ATTRIBUTE_ID:
        // Registers on the owner's target listeners; removeStringAttributeListener is the
        // counterpart.
        owner.addTargetListener(listener);
        break;
      default:
        super.addStringAttributeListener(owner, attributeId, listener);
    }
  }
  
  @Override
  public void removeStringAttributeListener(T owner, int attributeId, EventListener<? super ValueChangedEvent<String>> listener)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(attributeId != 0);
    switch (attributeId)
    {
// ----- target -----
      case TARGET_ATTRIBUTE_ID:
        owner.removeTargetListener(listener);
        break;
      default:
        super.removeStringAttributeListener(owner, attributeId, listener);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void initOneToManyRelationshipValue(T owner, int relationshipId, List<? extends ModelObject> value)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(relationshipId != 0);
    switch (relationshipId)
    {
// ----- fragments -----
      case FRAGMENTS_RELATIONSHIP_ID:
        // The unchecked cast installs the given list as the owner's fragment list without checking
        // its elements; a list holding other model objects fails only when an element is read as a
        // FirmwareUpdateFragment.
        owner.mFragments = (List<FirmwareUpdateFragment>) value;
        break;
      default:
        super.initOneToManyRelationshipValue(owner, relationshipId, value);
    }
  }

  @Override
  public List<? extends ModelObject> getOneToManyRelationshipValue(T owner, int relationshipId)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(relationshipId != 0);
    switch (relationshipId)
    {
// ----- fragments -----
      case FRAGMENTS_RELATIONSHIP_ID:
        return owner.getFragments();
      default:
        return super.getOneToManyRelationshipValue(owner, relationshipId);
    }
  }
  
  @Override
  public int getOneToManyRelationshipCount(T owner, int relationshipId)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(relationshipId != 0);
    switch (relationshipId)
    {
// ----- fragments -----
      case FRAGMENTS_RELATIONSHIP_ID:
        // Delegates the count to the owner instead of reading the list here.
        return owner.getFragmentCount();
      default:
        return super.getOneToManyRelationshipCount(owner, relationshipId);
    }
  }  

  @Override
  public ModelObject getOneToManyRelationshipItemAt(T owner, int relationshipId, int index)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(relationshipId != 0);
    // Only the lower bound is asserted; an index past the end is left to getFragmentAt.
    assert ControlPanelDocumentModule.check(index >= 0);
    switch (relationshipId)
    {
// ----- fragments -----
      case FRAGMENTS_RELATIONSHIP_ID:
        return owner.getFragmentAt(index);
      default:
        return super.getOneToManyRelationshipItemAt(owner, relationshipId, index);
    }
  }
  
  @Override
  public int getOneToManyRelationshipItemIndex(T owner, int relationshipId, ModelObject item)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(relationshipId != 0);
    assert ControlPanelDocumentModule.check(item != null);
    switch (relationshipId)
    {
// ----- fragments -----
      case FRAGMENTS_RELATIONSHIP_ID:
        // The cast throws ClassCastException if item is not a FirmwareUpdateFragment.
        return owner.getFragmentIndex((FirmwareUpdateFragment) item);
      default:
        return super.getOneToManyRelationshipItemIndex(owner, relationshipId, item);
    }
  }
  
  @Override
  protected void doAddOneToManyRelationshipItem(T owner, int relationshipId, ModelObject itemToInsert, int insertIndex)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(relationshipId != 0);
    assert ControlPanelDocumentModule.check(itemToInsert != null);
    // Only a non-negative insertIndex is asserted; its upper bound and the insert itself are up to
    // doAddFragment.
    assert ControlPanelDocumentModule.check(insertIndex >= 0);
    switch (relationshipId)
    {
// ----- fragments -----
      case FRAGMENTS_RELATIONSHIP_ID:
        owner.doAddFragment((FirmwareUpdateFragment) itemToInsert, insertIndex);
        break;
      default:
        super.doAddOneToManyRelationshipItem(owner, relationshipId, itemToInsert, insertIndex);
    }
  }
  
  @Override
  protected void doRemoveOneToManyRelationshipItem(T owner, int relationshipId, ModelObject itemToRemove, int removingFromIndex, boolean isCascade)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(relationshipId != 0);
    assert ControlPanelDocumentModule.check(itemToRemove != null);
    assert ControlPanelDocumentModule.check(removingFromIndex >= 0);
    switch (relationshipId)
    { 
// ----- fragments -----
      case FRAGMENTS_RELATIONSHIP_ID:
        // isCascade is passed through unchanged for the owner to act on.
        owner.doRemoveFragment((FirmwareUpdateFragment) itemToRemove, removingFromIndex, isCascade);
        break;
      default:
        super.doRemoveOneToManyRelationshipItem(owner, relationshipId, itemToRemove, removingFromIndex, isCascade);
    }
  }
  
  
  @Override
  protected void doRemoveAllItems(T owner, int relationshipId)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(relationshipId != 0);
    switch (relationshipId)
    { 
// ----- fragments -----
      case FRAGMENTS_RELATIONSHIP_ID:
        // Empties the fragments relationship through the owner's doClearFragments.
        owner.doClearFragments();
        break;
      default:
        super.doRemoveAllItems(owner, relationshipId);
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  protected void addOneToManyRelationshipListener(T owner, int relationshipId, ListChangedListener<? extends ModelObject> listener)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(relationshipId != 0);
    assert ControlPanelDocumentModule.check(listener != null);
    switch (relationshipId)
    { 
// ----- fragments -----
      case FRAGMENTS_RELATIONSHIP_ID:
        // The unchecked cast narrows the listener to fragment list events; its element type is not
        // checked at runtime.
        owner.addFragmentListener((ListChangedListener<FirmwareUpdateFragment>) listener);
        break;
      default:
        super.addOneToManyRelationshipListener(owner, relationshipId, listener);
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  protected void removeOneToManyRelationshipListener(T owner, int relationshipId, ListChangedListener<? extends ModelObject> listener)
  {
    assert ControlPanelDocumentModule.check(owner != null);
    assert ControlPanelDocumentModule.check(relationshipId != 0);
    assert ControlPanelDocumentModule.check(listener != null);
    switch (relationshipId)
    { 
// ----- fragments -----
      case FRAGMENTS_RELATIONSHIP_ID:
        owner.removeFragmentListener((ListChangedListener<FirmwareUpdateFragment>) listener);
        break;
      default:
        super.removeOneToManyRelationshipListener(owner, relationshipId, listener);
    }
  }  
}
