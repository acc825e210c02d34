/*
 * Describes the model class of monitor preference objects to a reflective object model, and routes
 * each member access, given by numeric ID, to the matching field or method of the object. The
 * members are two one-to-many relationships to monitor configurations and four 32-bit integer
 * attributes, and doAddMembers registers them through their lazy getters. Each accessor override
 * switches on the member ID, handles its own IDs, and passes any other ID to the superclass.
 * Member definitions live in static fields, so every instance of this class and of its subclasses
 * shares them.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.widget.prefs.GuiPreferencesModule;

import java.util.List;

/**
 * T lets subclasses of MonitorPreferences reuse the dispatch below: every switch calls only fields
 * and methods that MonitorPreferences declares, so they also work on subtype objects.
 */
public class MonitorPreferencesClass <T extends MonitorPreferences> extends com.drarovan.ramona.reflection.ObjectClassDefinition<T> {
  /**
   * The short name and CLASS_ID are what the private constructor passes to the superclass for the
   * shared singleton; FULL_CLASS_NAME adds the module's prefix to the same short name.
   */
  public static final String CLASS_NAME = "monitor_preferences";

  public static final String FULL_CLASS_NAME = "gui_preferences.monitor_preferences";

  public static final int CLASS_ID = 1667;

  /**
   * The single definition for plain MonitorPreferences, built through the private constructor.
   * Every member definition below names it as its owner, even when the getter runs on a subclass
   * definition.
   */
  public static final MonitorPreferencesClass<com.drarovan.widget.prefs.monitors.MonitorPreferences> CLASS_DEFINITION = new MonitorPreferencesClass<com.drarovan.widget.prefs.monitors.MonitorPreferences>();

  /**
   * Lets a subclass definition register under its own name and ID while inheriting all of the
   * member handling in this class.
   */
  protected MonitorPreferencesClass(final String name, final int id) {
    super(name, id);
  }

  private MonitorPreferencesClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  @Override
  public void initParentClass() {
    // The parent is the core module's base object class, looked up through the model at call time.
    // A model must therefore be reachable before this is called.
    setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
  }

  @Override
  protected void doAddMembers(final List<com.drarovan.ramona.reflection.MemberDefinition> members) {
    // The superclass members go first, then the two relationships, then the four attributes. The
    // order of these calls fixes their order in the list.
    super.doAddMembers(members);
    addMember(getMonitorConfigurationsRelationshipDefinition(), members);
    addMember(getConnectedMonitorConfigurationsRelationshipDefinition(), members);
    addMember(getNumConnectedMonitorsAttributeDefinition(), members);
    addMember(getMidtonesAttributeDefinition(), members);
    addMember(getBlackLevelAttributeDefinition(), members);
    addMember(getGridIntensityAttributeDefinition(), members);
  }

  @Override
  public void addInvariants() {
    // Adds no invariants of its own beyond those the superclass registers.
    super.addInvariants();
  }

  @Override
  public Class<? extends MonitorPreferences> getJavaClass() {
    return MonitorPreferences.class;
  }

  @Override
  protected MonitorPreferences allocate() {
    // allocate returns a bare object from the constructor, while newInstance goes through
    // MonitorPreferences.create. The two can differ in whatever initialization create performs.
    return new MonitorPreferences();
  }

  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }

  @Override
  public MonitorPreferences newInstance() {
    return MonitorPreferences.create();
  }

  @Override
  public boolean isAbstract() {
    return false;
  }

  @Override
  public String getCategory() {
    return "monitors";
  }

  public static final String MONITOR_CONFIGURATIONS_RELATIONSHIP_NAME = "monitor_configurations";

  public static final int MONITOR_CONFIGURATIONS_RELATIONSHIP_ID = 6117;

  /**
   * Stays null until the first getter call builds it. Later calls return the same object,
   * whichever definition instance makes the call.
   */
  private static com.drarovan.ramona.reflection.OneToManyRelationshipDefinition<? extends MonitorConfiguration> MONITOR_CONFIGURATIONS_DEFINITION = null;

  public com.drarovan.ramona.reflection.OneToManyRelationshipDefinition<? extends MonitorConfiguration> getMonitorConfigurationsRelationshipDefinition(
  ) {
    if (MONITOR_CONFIGURATIONS_DEFINITION==null) {
      // Uses STRONG ownership for this relationship. The connected list below uses SHARED over the
      // same MonitorConfiguration item class.
      MONITOR_CONFIGURATIONS_DEFINITION = new com.drarovan.ramona.reflection.OneToManyRelationshipDefinition<MonitorConfiguration>(MONITOR_CONFIGURATIONS_RELATIONSHIP_NAME, MONITOR_CONFIGURATIONS_RELATIONSHIP_ID, CLASS_DEFINITION, 
                MonitorConfigurationClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.STRONG, "monitor_configuration", 0, null, 392);
    }
    // Runs only when Java assertions are enabled. The same holds for every check in this class.
    assert GuiPreferencesModule.check(MONITOR_CONFIGURATIONS_DEFINITION!=null);
    return MONITOR_CONFIGURATIONS_DEFINITION;
  }

  public static final String CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_NAME = "connected_monitor_configurations";

  public static final int CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID = 6121;

  private static com.drarovan.ramona.reflection.OneToManyRelationshipDefinition<? extends MonitorConfiguration> CONNECTED_MONITOR_CONFIGURATIONS_DEFINITION = null;

  public com.drarovan.ramona.reflection.OneToManyRelationshipDefinition<? extends MonitorConfiguration> getConnectedMonitorConfigurationsRelationshipDefinition(
  ) {
    if (CONNECTED_MONITOR_CONFIGURATIONS_DEFINITION==null) {
      // Has the same item class as the relationship above but SHARED ownership. Its item removal
      // likewise passes no isDeleting flag.
      CONNECTED_MONITOR_CONFIGURATIONS_DEFINITION = new com.drarovan.ramona.reflection.OneToManyRelationshipDefinition<MonitorConfiguration>(CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_NAME, CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID, CLASS_DEFINITION, 
                MonitorConfigurationClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.SHARED, "connected_monitor_configuration", 0, null, 385);
    }
    assert GuiPreferencesModule.check(CONNECTED_MONITOR_CONFIGURATIONS_DEFINITION!=null);
    return CONNECTED_MONITOR_CONFIGURATIONS_DEFINITION;
  }

  public static final String NUM_CONNECTED_MONITORS_ATTRIBUTE_NAME = "num_connected_monitors";

  public static final int NUM_CONNECTED_MONITORS_ATTRIBUTE_ID = 6134;

  private static com.drarovan.ramona.reflection.Int32AttributeDefinition NUM_CONNECTED_MONITORS_DEFINITION = null;

  public com.drarovan.ramona.reflection.Int32AttributeDefinition getNumConnectedMonitorsAttributeDefinition() {
    if (NUM_CONNECTED_MONITORS_DEFINITION==null) {
      // Passes Integer.MIN_VALUE and Integer.MAX_VALUE as its last two arguments. The three
      // attributes below pass 0 and 100 there instead.
      NUM_CONNECTED_MONITORS_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(NUM_CONNECTED_MONITORS_ATTRIBUTE_NAME, NUM_CONNECTED_MONITORS_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 396, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert GuiPreferencesModule.check(NUM_CONNECTED_MONITORS_DEFINITION!=null);
    return NUM_CONNECTED_MONITORS_DEFINITION;
  }

  public static final String MIDTONES_ATTRIBUTE_NAME = "midtones";

  public static final int MIDTONES_ATTRIBUTE_ID = 10540;

  private static com.drarovan.ramona.reflection.Int32AttributeDefinition MIDTONES_DEFINITION = null;

  public com.drarovan.ramona.reflection.Int32AttributeDefinition getMidtonesAttributeDefinition() {
    if (MIDTONES_DEFINITION==null) {
      // Midtones, black level and grid intensity all pass the same arguments after the owner: 50,
      // 394, 0 and 100. Only their names and IDs differ.
      MIDTONES_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(MIDTONES_ATTRIBUTE_NAME, MIDTONES_ATTRIBUTE_ID, CLASS_DEFINITION, 50, 394, 0, 100);
    }
    assert GuiPreferencesModule.check(MIDTONES_DEFINITION!=null);
    return MIDTONES_DEFINITION;
  }

  public static final String BLACK_LEVEL_ATTRIBUTE_NAME = "black_level";

  public static final int BLACK_LEVEL_ATTRIBUTE_ID = 10541;

  private static com.drarovan.ramona.reflection.Int32AttributeDefinition BLACK_LEVEL_DEFINITION = null;

  public com.drarovan.ramona.reflection.Int32AttributeDefinition getBlackLevelAttributeDefinition() {
    if (BLACK_LEVEL_DEFINITION==null) {
      BLACK_LEVEL_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(BLACK_LEVEL_ATTRIBUTE_NAME, BLACK_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 50, 394, 0, 100);
    }
    assert GuiPreferencesModule.check(BLACK_LEVEL_DEFINITION!=null);
    return BLACK_LEVEL_DEFINITION;
  }

  public static final String GRID_INTENSITY_ATTRIBUTE_NAME = "grid_intensity";

  public static final int GRID_INTENSITY_ATTRIBUTE_ID = 15047;

  private static com.drarovan.ramona.reflection.Int32AttributeDefinition GRID_INTENSITY_DEFINITION = null;

  public com.drarovan.ramona.reflection.Int32AttributeDefinition getGridIntensityAttributeDefinition() {
    if (GRID_INTENSITY_DEFINITION==null) {
      GRID_INTENSITY_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(GRID_INTENSITY_ATTRIBUTE_NAME, GRID_INTENSITY_ATTRIBUTE_ID, CLASS_DEFINITION, 50, 394, 0, 100);
    }
    assert GuiPreferencesModule.check(GRID_INTENSITY_DEFINITION!=null);
    return GRID_INTENSITY_DEFINITION;
  }

  @Override
  protected void initInt32AttributeValue(final T object, final int attributeId,
      final int value) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(attributeId != 0);
    // Writes the field directly, without calling the object's setter or doSet method. Unknown IDs
    // go to the superclass.
    switch (attributeId) {
      case NUM_CONNECTED_MONITORS_ATTRIBUTE_ID:
        object.mNumConnectedMonitors = value;
        break;
      case MIDTONES_ATTRIBUTE_ID:
        // The cast to byte keeps only the low 8 bits of the value. For example, 100 is stored as
        // 100, but 200 would be stored as -56.
        object.mMidtones = (byte) value;
        break;
      case BLACK_LEVEL_ATTRIBUTE_ID:
        object.mBlackLevel = (byte) value;
        break;
      case GRID_INTENSITY_ATTRIBUTE_ID:
        object.mGridIntensity = (byte) value;
        break;
      default:
        super.initInt32AttributeValue(object, attributeId, value);
        break;
    }
  }

  @Override
  public int getInt32AttributeValue(final T object, final int attributeId) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(attributeId != 0);
    // Answers through the object's getters instead of its fields. Any ID not matched here falls
    // through to the superclass call after the switch.
    switch (attributeId) {
      // The managed object ID is answered here from getManagedObjectID rather than being passed
      // to the superclass.
      case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
        return object.getManagedObjectID();
      case NUM_CONNECTED_MONITORS_ATTRIBUTE_ID:
        return object.getNumConnectedMonitors();
      case MIDTONES_ATTRIBUTE_ID:
        return object.getMidtones();
      case BLACK_LEVEL_ATTRIBUTE_ID:
        return object.getBlackLevel();
      case GRID_INTENSITY_ATTRIBUTE_ID:
        return object.getGridIntensity();
    }
    return super.getInt32AttributeValue(object, attributeId);
  }

  @Override
  public void setInt32AttributeValue(final T object, final int attributeId,
      final int value) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(attributeId != 0);
    // Only the three 0-to-100 attributes go to object setters here.
    // NUM_CONNECTED_MONITORS_ATTRIBUTE_ID has no case, so a value for it is passed to the
    // superclass.
    switch (attributeId) {
      case MIDTONES_ATTRIBUTE_ID:
        object.setMidtones(value);
        break;
      case BLACK_LEVEL_ATTRIBUTE_ID:
        object.setBlackLevel(value);
        break;
      case GRID_INTENSITY_ATTRIBUTE_ID:
        object.setGridIntensity(value);
        break;
      default:
        super.setInt32AttributeValue(object, attributeId, value);
        break;
    }
  }

  @Override
  public void doSetInt32AttributeValue(final T object, final int attributeId,
      final int value) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(attributeId != 0);
    // Unlike setInt32AttributeValue, this switch also handles NUM_CONNECTED_MONITORS_ATTRIBUTE_ID,
    // routing it to doSetNumConnectedMonitors.
    switch (attributeId) {
      case NUM_CONNECTED_MONITORS_ATTRIBUTE_ID:
        object.doSetNumConnectedMonitors(value);
        break;
      case MIDTONES_ATTRIBUTE_ID:
        object.doSetMidtones(value);
        break;
      case BLACK_LEVEL_ATTRIBUTE_ID:
        object.doSetBlackLevel(value);
        break;
      case GRID_INTENSITY_ATTRIBUTE_ID:
        object.doSetGridIntensity(value);
        break;
      default:
        super.doSetInt32AttributeValue(object, attributeId, value);
        break;
    }
  }

  @Override
  public void addInt32AttributeListener(final T object, final int attributeId,
      final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Integer>> listener) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(attributeId != 0);
    // Registers the listener with the object's list for that attribute. Adding and removing must
    // use the same attribute ID so that the same list is reached.
    switch (attributeId) {
      case NUM_CONNECTED_MONITORS_ATTRIBUTE_ID:
        object.addNumConnectedMonitorsListener(listener);
        break;
      case MIDTONES_ATTRIBUTE_ID:
        object.addMidtonesListener(listener);
        break;
      case BLACK_LEVEL_ATTRIBUTE_ID:
        object.addBlackLevelListener(listener);
        break;
      case GRID_INTENSITY_ATTRIBUTE_ID:
        object.addGridIntensityListener(listener);
        break;
      default:
        super.addInt32AttributeListener(object, attributeId, listener);
        break;
    }
  }

  @Override
  public void removeInt32AttributeListener(final T object, final int attributeId,
      final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Integer>> listener) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(attributeId != 0);
    switch (attributeId) {
      case NUM_CONNECTED_MONITORS_ATTRIBUTE_ID:
        object.removeNumConnectedMonitorsListener(listener);
        break;
      case MIDTONES_ATTRIBUTE_ID:
        object.removeMidtonesListener(listener);
        break;
      case BLACK_LEVEL_ATTRIBUTE_ID:
        object.removeBlackLevelListener(listener);
        break;
      case GRID_INTENSITY_ATTRIBUTE_ID:
        object.removeGridIntensityListener(listener);
        break;
      default:
        super.removeInt32AttributeListener(object, attributeId, listener);
        break;
    }
  }

  @Override
  protected void initOneToManyRelationshipValue(final T object, final int relationshipId,
      final java.util.List<? extends com.drarovan.ramona.core.ModelObject> value) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(relationshipId != 0);
    switch (relationshipId) {
      case MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        // The raw List cast assigns the given list reference to the field as is, with no check
        // that its elements are MonitorConfiguration objects.
        object.mMonitorConfigurations = (java.util.List) value;
        break;
      case CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        object.mConnectedMonitorConfigurations = (java.util.List) value;
        break;
      default:
        super.initOneToManyRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  @Override
  public java.util.List<? extends com.drarovan.ramona.core.ModelObject> getOneToManyRelationshipValue(
      final T object, final int relationshipId) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(relationshipId != 0);
    // Returns whatever list the object's getter returns. Unknown IDs fall through to the
    // superclass after the switch.
    switch (relationshipId) {
      case MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        return object.getMonitorConfigurations();
      case CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        return object.getConnectedMonitorConfigurations();
    }
    return super.getOneToManyRelationshipValue(object, relationshipId);
  }

  @Override
  public int getOneToManyRelationshipCount(final T object, final int relationshipId) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(relationshipId != 0);
    switch (relationshipId) {
      // The count for each relationship comes from the object's own count method, not from the
      // size of the list returned by getOneToManyRelationshipValue.
      case MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        return object.getMonitorConfigurationCount();
      case CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        return object.getConnectedMonitorConfigurationCount();
    }
    return super.getOneToManyRelationshipCount(object, relationshipId);
  }

  @Override
  public com.drarovan.ramona.core.ModelObject getOneToManyRelationshipItemAt(final T object,
      final int relationshipId, final int index) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(relationshipId != 0);
    // Only a negative index is checked here. Any upper bound is left to the object's
    // getMonitorConfigurationAt or getConnectedMonitorConfigurationAt.
    assert GuiPreferencesModule.check(index >= 0);
    switch (relationshipId) {
      case MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        return object.getMonitorConfigurationAt(index);
      case CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        return object.getConnectedMonitorConfigurationAt(index);
    }
    return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
  }

  @Override
  public int getOneToManyRelationshipItemIndex(final T object, final int relationshipId,
      final com.drarovan.ramona.core.ModelObject item) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(relationshipId != 0);
    assert GuiPreferencesModule.check(item!=null);
    switch (relationshipId) {
      case MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        // The item is cast to MonitorConfiguration for both relationships, so an item of another
        // type ends in a ClassCastException.
        return object.getMonitorConfigurationIndex((MonitorConfiguration) item);
      case CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        return object.getConnectedMonitorConfigurationIndex((MonitorConfiguration) item);
    }
    return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
  }

  @Override
  protected void doAddOneToManyRelationshipItem(final T object, final int relationshipId,
      final com.drarovan.ramona.core.ModelObject itemToInsert, final int insertIndex) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(relationshipId != 0);
    assert GuiPreferencesModule.check(itemToInsert!=null);
    assert GuiPreferencesModule.check(insertIndex >= 0);
    // Each case returns straight after delegating, so exactly one branch runs. The superclass call
    // happens only for IDs that this class does not know.
    switch (relationshipId) {
      case MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        object.doAddMonitorConfiguration((MonitorConfiguration) itemToInsert, insertIndex);
        return;
      case CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        object.doAddConnectedMonitorConfiguration((MonitorConfiguration) itemToInsert, insertIndex);
        return;
      default:
        super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
        return;
    }
  }

  @Override
  protected void doRemoveOneToManyRelationshipItem(final T object, final int relationshipId,
      final com.drarovan.ramona.core.ModelObject item, final int index, final boolean isDeleting) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(relationshipId != 0);
    assert GuiPreferencesModule.check(item!=null);
    assert GuiPreferencesModule.check(index >= 0);
    // Only the STRONG monitor configurations relationship receives isDeleting. The SHARED
    // connected relationship gets just the item and its index.
    switch (relationshipId) {
      case MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        object.doRemoveMonitorConfiguration((MonitorConfiguration) item, index, isDeleting);
        return;
      case CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        object.doRemoveConnectedMonitorConfiguration((MonitorConfiguration) item, index);
        return;
      default:
        super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
        return;
    }
  }

  @Override
  protected void doRemoveAllItems(final T object, final int relationshipId) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(relationshipId != 0);
    switch (relationshipId) {
      // Clears only the relationship named by relationshipId. Clearing one relationship leaves the
      // other relationship untouched.
      case MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        object.doClearMonitorConfigurations();
        return;
      case CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        object.doClearConnectedMonitorConfigurations();
        return;
      default:
        super.doRemoveAllItems(object, relationshipId);
        return;
    }
  }

  @Override
  protected void addOneToManyRelationshipListener(final T object, final int relationshipId,
      final com.drarovan.base.values.ListChangedListener<? extends com.drarovan.ramona.core.ModelObject> listener) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(relationshipId != 0);
    assert GuiPreferencesModule.check(listener!=null);
    switch (relationshipId) {
      case MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        // An unchecked cast narrows the listener to MonitorConfiguration items. The caller must
        // pass a listener that accepts those items for either relationship ID.
        object.addMonitorConfigurationListener((com.drarovan.base.values.ListChangedListener<MonitorConfiguration>) listener);
        return;
      case CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        object.addConnectedMonitorConfigurationListener((com.drarovan.base.values.ListChangedListener<MonitorConfiguration>) listener);
        return;
      default:
        super.addOneToManyRelationshipListener(object, relationshipId, listener);
        return;
    }
  }

  @Override
  protected void removeOneToManyRelationshipListener(final T object, final int relationshipId,
      final com.drarovan.base.values.ListChangedListener<? extends com.drarovan.ramona.core.ModelObject> listener) {
    assert GuiPreferencesModule.check(object!=null);
    assert GuiPreferencesModule.check(relationshipId != 0);
    assert GuiPreferencesModule.check(listener!=null);
    switch (relationshipId) {
      case MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        // Removal uses the same cast and ID routing as addOneToManyRelationshipListener, so a
        // listener is removed from the same list it was added to.
        object.removeMonitorConfigurationListener((com.drarovan.base.values.ListChangedListener<MonitorConfiguration>) listener);
        return;
      case CONNECTED_MONITOR_CONFIGURATIONS_RELATIONSHIP_ID:
        object.removeConnectedMonitorConfigurationListener((com.drarovan.base.values.ListChangedListener<MonitorConfiguration>) listener);
        return;
      default:
        super.removeOneToManyRelationshipListener(object, relationshipId, listener);
        return;
    }
  }
}
