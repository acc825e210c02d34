package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * Reflection definition for GridRowsOrColumns. It declares the gap, should_keep_same_length and
 * default_child_widget_alignment attributes and the slaves relationship. Generic calls by id go to
 * the object's typed accessors when the id belongs to this class. Every other id falls to the
 * superclass, which handles the inherited members.
 */
@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class GridRowsOrColumnsClass<T extends GridRowsOrColumns> extends ObjectClassDefinition<T> {
  /**
       Default constructor.
     */
  private GridRowsOrColumnsClass() {
    // Used only to build CLASS_DEFINITION.
    super(CLASS_NAME,
        CLASS_ID);
  }

  /**
       Constructor for subclass definitions.
     */
  protected GridRowsOrColumnsClass(String name, int id) {
    // Subclass definitions pass their own name and id. They still share this class's static member
    // definitions, whose owner is always CLASS_DEFINITION.
    super(name,
        id);
  }

  //------------------------------------------------------
  // Constants.
  //------------------------------------------------------

  /**
       Short name of the class.
     */
  public static final String CLASS_NAME = "grid_rows_or_columns";

  /**
       Full name of the class.
     */
  public static final String FULL_CLASS_NAME = "structure_widgets.grid_rows_or_columns";

  /**
       Unique id of the class.
     */
  @SuppressWarnings("WeakerAccess")
  public static final int CLASS_ID = 2142;

  /**
       The class definition.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
  public static final GridRowsOrColumnsClass<GridRowsOrColumns> CLASS_DEFINITION =
    new GridRowsOrColumnsClass<GridRowsOrColumns>();

  /**
       Short name of the gap attribute.
     */
  public static final String GAP_ATTRIBUTE_NAME = "gap";

  /**
       Unique id of the gap attribute.
     */
  @SuppressWarnings("WeakerAccess")
  public static final int GAP_ATTRIBUTE_ID = 7766;

  /**
       Short name of the should_keep_same_length attribute.
     */
  public static final String SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_NAME = "should_keep_same_length";

  /**
       Unique id of the should_keep_same_length attribute.
     */
  @SuppressWarnings("WeakerAccess")
  public static final int SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID = 7767;

  /**
       Short name of the slaves relationship.
     */
  public static final String SLAVES_RELATIONSHIP_NAME = "slaves";

  /**
       Unique id of the slaves relationship.
     */
  @SuppressWarnings("WeakerAccess")
  public static final int SLAVES_RELATIONSHIP_ID = 7768;

  /**
       Short name of the default_child_widget_alignment attribute.
     */
  public static final String DEFAULT_CHILD_WIDGET_ALIGNMENT_ATTRIBUTE_NAME =
      "default_child_widget_alignment";

  /**
       Unique id of the default_child_widget_alignment attribute.
     */
  @SuppressWarnings("WeakerAccess")
  public static final int DEFAULT_CHILD_WIDGET_ALIGNMENT_ATTRIBUTE_ID = 14544;

  //------------------------------------------------------
  // Class initialization.
  //------------------------------------------------------

  /**
       Initializes the parent class.
     */
  @Override
  public void initParentClass() {
    // Inherited members come from the core module's object class definition.
    setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
  }

  /**
       Adds the members of this class.
     */
  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    // Parent members go in first. This class then appends gap, should_keep_same_length, slaves and
    // default_child_widget_alignment, in that order.
    super.doAddMembers(members);
    addMember(getGapAttributeDefinition(),
        members);
    addMember(getShouldKeepSameLengthAttributeDefinition(),
        members);
    addMember(getSlavesRelationshipDefinition(),
        members);
    addMember(getDefaultChildWidgetAlignmentAttributeDefinition(),
        members);
  }

  /**
       Adds class invariants.
     */
  @Override
  public void addInvariants() {
    // No invariants of its own; only the parent's apply.
    super.addInvariants();
  }

  /**
       Returns the java class that corresponds to the class definition.
     */
  @Override
  public Class<? extends GridRowsOrColumns> getJavaClass() {
    return GridRowsOrColumns.class;
  }

  /**
       Allocates a new managed object.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
  @Override
  protected GridRowsOrColumns allocate() {
    return new GridRowsOrColumns();
  }

  /**
       Returns whether the class is abstract.
     */
  @Override
  public boolean isAbstract() {
    // Concrete, so allocate may be used to create plain GridRowsOrColumns objects.
    return false;
  }

  //------------------------------------------------------
  // Attributes.
  //------------------------------------------------------

  /**
       Definition of the gap attribute.
     */
  private static Int32AttributeDefinition GAP_DEFINITION = null;

  /**
       Returns the definition of the gap attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
  public Int32AttributeDefinition getGapAttributeDefinition() {
    // Created on first request and then shared by every instance of this definition class,
    // subclass definitions included.
    if (GAP_DEFINITION == null) {
      // The 0 sits where the bool definition marks its default value. The bounds cover the whole
      // int range, so no int32 value falls outside it.
      GAP_DEFINITION = new Int32AttributeDefinition(GAP_ATTRIBUTE_NAME, GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 0,
        394
      , Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    // The check runs only with assertions enabled.
    assert StructureWidgetsModule.check (GAP_DEFINITION != null);
    return GAP_DEFINITION;
  }

  /**
       Definition of the should_keep_same_length attribute.
     */
  private static BoolAttributeDefinition SHOULD_KEEP_SAME_LENGTH_DEFINITION = null;

  /**
       Returns the definition of the should_keep_same_length attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
  public BoolAttributeDefinition getShouldKeepSameLengthAttributeDefinition() {
    if (SHOULD_KEEP_SAME_LENGTH_DEFINITION == null) {
      // The default is false.
      SHOULD_KEEP_SAME_LENGTH_DEFINITION = new BoolAttributeDefinition(
        SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_NAME, SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID, CLASS_DEFINITION, /* default value */ false,
        394
      );
    }
    assert StructureWidgetsModule.check (SHOULD_KEEP_SAME_LENGTH_DEFINITION != null);
    return SHOULD_KEEP_SAME_LENGTH_DEFINITION;
  }

  /**
       Definition of the default_child_widget_alignment attribute.
     */
  private static FloatAttributeDefinition DEFAULT_CHILD_WIDGET_ALIGNMENT_DEFINITION = null;

  /**
       Returns the definition of the default_child_widget_alignment attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
  public FloatAttributeDefinition getDefaultChildWidgetAlignmentAttributeDefinition() {
    if (DEFAULT_CHILD_WIDGET_ALIGNMENT_DEFINITION == null) {
      // The value range is 0 to 1 and the default is 0, its lower end.
      DEFAULT_CHILD_WIDGET_ALIGNMENT_DEFINITION = new FloatAttributeDefinition(
        DEFAULT_CHILD_WIDGET_ALIGNMENT_ATTRIBUTE_NAME, DEFAULT_CHILD_WIDGET_ALIGNMENT_ATTRIBUTE_ID, CLASS_DEFINITION, 0f,
        394
      , 0f, 1f);
    }
    assert StructureWidgetsModule.check (DEFAULT_CHILD_WIDGET_ALIGNMENT_DEFINITION
        != null);
    return DEFAULT_CHILD_WIDGET_ALIGNMENT_DEFINITION;
  }

  //------------------------------------------------------
  // Attribute access.
  //------------------------------------------------------

  /**
       Initializes the attribute with the given id with an int32 value without invoking listeners.

       @param object the object being initialized.
       @param attributeId the id of the attribute.
       @param value the value to assign to the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  protected void initInt32AttributeValue(T object, int attributeId, int value) {
    // These checks run only with assertions enabled; id 0 is rejected. The same holds for the
    // checks at the top of every accessor below.
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case GAP_ATTRIBUTE_ID:
        // Writes the field directly, so gap listeners are not notified. This is for
        // initialization, not for edits.
        object.mGap = value;
        break;
      default:
        super.initInt32AttributeValue(object, attributeId, value);
        break;
    }
  }

  /**
       Computes the value of the int32 attribute with the given id.

       @param object the object whose attribute is read.
       @param attributeId The id of the attribute whose value is read.

       @return the value of the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public int getInt32AttributeValue(T object, int attributeId) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    int result;
    switch (attributeId) {
      // The managed object id is matched before the gap id and answered from the object instead
      // of a stored field. It never reaches the superclass.
      case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
        result = object.getManagedObjectID();
        break;
      case GAP_ATTRIBUTE_ID:
        // Reads through getGap, not the field written by initInt32AttributeValue.
        result = object.getGap();
        break;
      default:
        result = super.getInt32AttributeValue(object, attributeId);
        break;
    }
    return result;
  }

  /**
       Sets the value of the int32 attribute with the given id.

       @param object the object whose attribute is set.
       @param attributeId The id of the attribute whose value is provided.
       @param value the value of the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void setInt32AttributeValue(T object, int attributeId, int value) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case GAP_ATTRIBUTE_ID:
        // Goes through the object's setGap, unlike the direct field write used during
        // initialization.
        object.setGap(value);
        break;
      default:
        super.setInt32AttributeValue(object, attributeId, value);
        break;
    }
  }

  /**
       Sets the value of the int32 attribute with the given id through the object's doSet method.

       @param object the object whose attribute is set.
       @param attributeId The id of the attribute whose value is provided.
       @param value the value of the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void doSetInt32AttributeValue(T object, int attributeId, int value) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case GAP_ATTRIBUTE_ID:
        // Goes through doSetGap; how it differs from setGap is decided by the object.
        object.doSetGap(value);
        break;
      default:
        super.doSetInt32AttributeValue(object, attributeId, value);
        break;
    }
  }

  /**
       Adds a listener that gets notified when the value of the int32 attribute changes.

       @param object the object whose attribute is observed.
       @param attributeId The id of the attribute.
       @param listener the listener that gets notified when the attribute changes.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void addInt32AttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case GAP_ATTRIBUTE_ID:
        // The listener is stored on the object. Removal must use the same attribute id so it
        // reaches removeGapListener.
        object.addGapListener(listener);
        break;
      default:
        super.addInt32AttributeListener(object, attributeId, listener);
        break;
    }
  }

  /**
       Removes a listener of the int32 attribute with the given id.

       @param object the object whose attribute is observed.
       @param attributeId The id of the attribute.
       @param listener the listener that no longer gets notified when the attribute changes.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void removeInt32AttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case GAP_ATTRIBUTE_ID:
        object.removeGapListener(listener);
        break;
      default:
        super.removeInt32AttributeListener(object, attributeId, listener);
        break;
    }
  }

  /**
       Initializes the attribute with the given id with a bool value without invoking listeners.

       @param object the object being initialized.
       @param attributeId the id of the attribute.
       @param value the value to assign to the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
        // Direct field write without notifying listeners, as for the gap.
        object.mShouldKeepSameLength = value;
        break;
      default:
        super.initBoolAttributeValue(object, attributeId, value);
        break;
    }
  }

  /**
       Computes the value of the bool attribute with the given id.

       @param object the object whose attribute is read.
       @param attributeId The id of the attribute whose value is read.

       @return the value of the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public boolean getBoolAttributeValue(T object, int attributeId) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    boolean result;
    switch (attributeId) {
      case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
        // Reads through shouldKeepSameLength, not the field written during initialization.
        result = object.shouldKeepSameLength();
        break;
      default:
        result = super.getBoolAttributeValue(object, attributeId);
        break;
    }
    return result;
  }

  /**
       Sets the value of the bool attribute with the given id.

       @param object the object whose attribute is set.
       @param attributeId The id of the attribute whose value is provided.
       @param value the value of the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void setBoolAttributeValue(T object, int attributeId, boolean value) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
        // Goes through the object's setter rather than the field.
        object.setShouldKeepSameLength(value);
        break;
      default:
        super.setBoolAttributeValue(object, attributeId, value);
        break;
    }
  }

  /**
       Sets the value of the bool attribute with the given id through the object's doSet method.

       @param object the object whose attribute is set.
       @param attributeId The id of the attribute whose value is provided.
       @param value the value of the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
        // Goes through doSetShouldKeepSameLength.
        object.doSetShouldKeepSameLength(value);
        break;
      default:
        super.doSetBoolAttributeValue(object, attributeId, value);
        break;
    }
  }

  /**
       Adds a listener that gets notified when the value of the bool attribute changes.

       @param object the object whose attribute is observed.
       @param attributeId The id of the attribute.
       @param listener the listener that gets notified when the attribute changes.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void addBoolAttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
        // Removal must use the same attribute id so it reaches removeShouldKeepSameLengthListener.
        object.addShouldKeepSameLengthListener(listener);
        break;
      default:
        super.addBoolAttributeListener(object, attributeId, listener);
        break;
    }
  }

  /**
       Removes a listener of the bool attribute with the given id.

       @param object the object whose attribute is observed.
       @param attributeId The id of the attribute.
       @param listener the listener that no longer gets notified when the attribute changes.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void removeBoolAttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
        object.removeShouldKeepSameLengthListener(listener);
        break;
      default:
        super.removeBoolAttributeListener(object, attributeId, listener);
        break;
    }
  }

  /**
       Initializes the attribute with the given id with a float value without invoking listeners.

       @param object the object being initialized.
       @param attributeId the id of the attribute.
       @param value the value to assign to the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  protected void initFloatAttributeValue(T object, int attributeId, float value) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case DEFAULT_CHILD_WIDGET_ALIGNMENT_ATTRIBUTE_ID:
        // Direct field write without notifying listeners. The 0 to 1 range of the definition is
        // not checked on this path.
        object.mDefaultChildWidgetAlignment = value;
        break;
      default:
        super.initFloatAttributeValue(object, attributeId, value);
        break;
    }
  }

  /**
       Computes the value of the float attribute with the given id.

       @param object the object whose attribute is read.
       @param attributeId The id of the attribute whose value is read.

       @return the value of the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public float getFloatAttributeValue(T object, int attributeId) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    float result;
    switch (attributeId) {
      case DEFAULT_CHILD_WIDGET_ALIGNMENT_ATTRIBUTE_ID:
        // Reads through the getter, not the field written during initialization.
        result = object.getDefaultChildWidgetAlignment();
        break;
      default:
        result = super.getFloatAttributeValue(object, attributeId);
        break;
    }
    return result;
  }

  /**
       Sets the value of the float attribute with the given id.

       @param object the object whose attribute is set.
       @param attributeId The id of the attribute whose value is provided.
       @param value the value of the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void setFloatAttributeValue(T object, int attributeId, float value) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case DEFAULT_CHILD_WIDGET_ALIGNMENT_ATTRIBUTE_ID:
        // Goes through the object's setter, not the direct field write.
        object.setDefaultChildWidgetAlignment(value);
        break;
      default:
        super.setFloatAttributeValue(object, attributeId, value);
        break;
    }
  }

  /**
       Sets the value of the float attribute with the given id through the object's doSet method.

       @param object the object whose attribute is set.
       @param attributeId The id of the attribute whose value is provided.
       @param value the value of the attribute.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void doSetFloatAttributeValue(T object, int attributeId, float value) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case DEFAULT_CHILD_WIDGET_ALIGNMENT_ATTRIBUTE_ID:
        // Goes through doSetDefaultChildWidgetAlignment.
        object.doSetDefaultChildWidgetAlignment(value);
        break;
      default:
        super.doSetFloatAttributeValue(object, attributeId, value);
        break;
    }
  }

  /**
       Adds a listener that gets notified when the value of the float attribute changes.

       @param object the object whose attribute is observed.
       @param attributeId The id of the attribute.
       @param listener the listener that gets notified when the attribute changes.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void addFloatAttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Float>> listener) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case DEFAULT_CHILD_WIDGET_ALIGNMENT_ATTRIBUTE_ID:
        // Removal must use the same attribute id so it reaches
        // removeDefaultChildWidgetAlignmentListener.
        object.addDefaultChildWidgetAlignmentListener(listener);
        break;
      default:
        super.addFloatAttributeListener(object, attributeId, listener);
        break;
    }
  }

  /**
       Removes a listener of the float attribute with the given id.

       @param object the object whose attribute is observed.
       @param attributeId The id of the attribute.
       @param listener the listener that no longer gets notified when the attribute changes.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public void removeFloatAttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Float>> listener) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case DEFAULT_CHILD_WIDGET_ALIGNMENT_ATTRIBUTE_ID:
        object.removeDefaultChildWidgetAlignmentListener(listener);
        break;
      default:
        super.removeFloatAttributeListener(object, attributeId, listener);
        break;
    }
  }

  //------------------------------------------------------
  // Relationship definitions.
  //------------------------------------------------------

  /**
       Definition of the slaves relationship.
     */
  private static OneToManyRelationshipDefinition<? extends GridRowsOrColumns> SLAVES_DEFINITION = null;

  /**
       Returns the definition of the slaves relationship.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
  public OneToManyRelationshipDefinition<? extends GridRowsOrColumns> getSlavesRelationshipDefinition() {
    // Created on first request and then shared, like the attribute definitions.
    if (SLAVES_DEFINITION == null) {
      // Both the owning and the target class are CLASS_DEFINITION, so every slave is itself a
      // GridRowsOrColumns. Ownership is SHARED and the item name is "slave".
      SLAVES_DEFINITION = new OneToManyRelationshipDefinition<GridRowsOrColumns>(SLAVES_RELATIONSHIP_NAME
        , SLAVES_RELATIONSHIP_ID, CLASS_DEFINITION, CLASS_DEFINITION, Ownership.SHARED, "slave", 0,
        /* no dependent attributes */null, 392);
    }
    assert StructureWidgetsModule.check (SLAVES_DEFINITION != null);
    return SLAVES_DEFINITION;
  }

  //------------------------------------------------------
  // Relationship access.
  //------------------------------------------------------

  /**
       Initializes a one-to-many relationship with a list of managed objects.

       @param object the object whose relationship is initialized.
       @param relationshipId the id of the relationship that is initialized.
       @param value the values that are put into the relationship.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "unchecked", "SuspiciousMethodCalls"})
  @Override
  protected void initOneToManyRelationshipValue(T object, int relationshipId,
      List<? extends ModelObject> value) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (relationshipId != 0);
    switch (relationshipId) {
      case SLAVES_RELATIONSHIP_ID:
        // The list reference is stored as given, not copied. The cast is unchecked, so the element
        // type is not verified here.
        object.mSlaves = (List<GridRowsOrColumns>) value;
        break;
      default:
        super.initOneToManyRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  /**
       Gets the value of a one-to-many relationship.

       @param object the object whose relationship is read.
       @param relationshipId the id of the relationship that is read.

       @return the managed objects of the relationship.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public List<? extends ModelObject> getOneToManyRelationshipValue(T object, int relationshipId) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (relationshipId != 0);
    List<? extends ModelObject> result;
    switch (relationshipId) {
      case SLAVES_RELATIONSHIP_ID:
        result = object.getSlaves();
        break;
      default:
        result = super.getOneToManyRelationshipValue(object, relationshipId);
        break;
    }
    return result;
  }

  /**
       Gets the number of items that are contained in a one-to-many relationship.

       @param object the object whose relationship is accessed.
       @param relationshipId the id of the relationship that is accessed.

       @return the number of items that are contained in the relationship.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public int getOneToManyRelationshipCount(T object, int relationshipId) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (relationshipId != 0);
    int result;
    switch (relationshipId) {
      case SLAVES_RELATIONSHIP_ID:
        // Answered by the object, not from the definition.
        result = object.getSlaveCount();
        break;
      default:
        result = super.getOneToManyRelationshipCount(object, relationshipId);
        break;
    }
    return result;
  }

  /**
       Gets the item that is identified by an index in a one-to-many relationship.

       @param object the object whose relationship is accessed.
       @param relationshipId the id of the relationship that is accessed.
       @param index the index of the item that is returned.

       @return the object that has the given index.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int index) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (relationshipId != 0);
    // Only negative indexes are caught here. The upper bound is left to getSlaveAt.
    assert StructureWidgetsModule.check (index >= 0);
    ModelObject result;
    switch (relationshipId) {
      case SLAVES_RELATIONSHIP_ID:
        result = object.getSlaveAt(index);
        break;
      default:
        result = super.getOneToManyRelationshipItemAt(object, relationshipId, index);
        break;
    }
    return result;
  }

  /**
       Gets the index of a given item in a one-to-many relationship.

       @param object the object whose relationship is accessed.
       @param relationshipId the id of the relationship that is accessed.
       @param item the one whose index is returned.

       @return the index of the object.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  public int getOneToManyRelationshipItemIndex(T object, int relationshipId,
      ModelObject item) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (relationshipId != 0);
    assert StructureWidgetsModule.check (item != null);
    int result;
    switch (relationshipId) {
      case SLAVES_RELATIONSHIP_ID:
        // The item must be a GridRowsOrColumns. Any other ModelObject throws ClassCastException at
        // this cast.
        result = object.getSlaveIndex((GridRowsOrColumns) item);
        break;
      default:
        result = super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
        break;
    }
    return result;
  }

  /**
       Adds an item to a one-to-many relationship at a given index.

       @param object the object whose relationship is accessed.
       @param relationshipId the id of the relationship that is accessed.
       @param itemToInsert the object that gets inserted.
       @param insertIndex the index that is given to the object in the relationship.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  protected void doAddOneToManyRelationshipItem(T object, int relationshipId,
      ModelObject itemToInsert, int insertIndex) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (relationshipId != 0);
    assert StructureWidgetsModule.check (itemToInsert != null);
    // Only negative insert indexes are caught here. The upper bound is left to doAddSlave.
    assert StructureWidgetsModule.check (insertIndex >= 0);
    switch (relationshipId) {
      case SLAVES_RELATIONSHIP_ID:
        object.doAddSlave((GridRowsOrColumns) itemToInsert
          , insertIndex);
        break;
      default:
        super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert
          , insertIndex);
        break;
    }
  }

  /**
       Removes an item from a one-to-many relationship.

       @param object the object whose relationship is accessed.
       @param relationshipId the id of the relationship that is accessed.
       @param item the object that gets removed from the relationship.
       @param index the index of the object that gets removed.
       @param isDeleting specifies whether object is removed because it is deleted.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId,
      ModelObject item, int index, boolean isDeleting) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (relationshipId != 0);
    assert StructureWidgetsModule.check (item != null);
    assert StructureWidgetsModule.check (index >= 0);
    switch (relationshipId) {
      case SLAVES_RELATIONSHIP_ID:
        // isDeleting is not passed on for slaves, so a slave is removed the same way whether or
        // not it is being deleted. Only ids handed to the superclass carry it.
        object.doRemoveSlave((GridRowsOrColumns) item
          , index);
        break;
      default:
        super.doRemoveOneToManyRelationshipItem(object, relationshipId, item
          , index, isDeleting);
        break;
    }
  }

  /**
       Removes all items from a one-to-many relationship.

       @param object the object whose relationship is accessed.
       @param relationshipId the id of the relationship that is accessed.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "SuspiciousMethodCalls"})
  @Override
  protected void doRemoveAllItems(T object, int relationshipId) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (relationshipId != 0);
    switch (relationshipId) {
      case SLAVES_RELATIONSHIP_ID:
        // Clears every slave in one call rather than removing items one by one.
        object.doClearSlaves();
        break;
      default:
        super.doRemoveAllItems(object, relationshipId);
        break;
    }
  }

  /**
       Registers a listener that is invoked when a one-to-many relationship changes.

       @param object the object whose relationship is accessed.
       @param relationshipId the id of the relationship that is accessed.
       @param listener the object that is notified when the relationship changes.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "unchecked", "SuspiciousMethodCalls", "rawtypes"})
  @Override
  protected void addOneToManyRelationshipListener(T object, int relationshipId,
      ListChangedListener<? extends ModelObject> listener) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (relationshipId != 0);
    assert StructureWidgetsModule.check (listener != null);
    switch (relationshipId) {
      case SLAVES_RELATIONSHIP_ID:
        // The raw cast drops the generic type so the listener can be passed to addSlaveListener.
        // Its element type is not checked.
        object.addSlaveListener((ListChangedListener) listener);
        break;
      default:
        super.addOneToManyRelationshipListener(object, relationshipId, listener);
        break;
    }
  }

  /**
       Deregisters a listener that is invoked when a one-to-many relationship changes.

       @param object the object whose relationship is accessed.
       @param relationshipId the id of the relationship that is accessed.
       @param listener the object that is notified when the relationship changes.
     */
  @SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "unchecked", "SuspiciousMethodCalls", "rawtypes"})
  @Override
  protected void removeOneToManyRelationshipListener(T object, int relationshipId,
      ListChangedListener<? extends ModelObject> listener) {
    assert StructureWidgetsModule.check (object != null);
    assert StructureWidgetsModule.check (relationshipId != 0);
    assert StructureWidgetsModule.check (listener != null);
    switch (relationshipId) {
      case SLAVES_RELATIONSHIP_ID:
        // The same raw cast as when adding. The listener has to be the one registered through
        // addOneToManyRelationshipListener.
        object.removeSlaveListener((ListChangedListener) listener);
        break;
      default:
        super.removeOneToManyRelationshipListener(object, relationshipId, listener);
        break;
    }
  }
}
