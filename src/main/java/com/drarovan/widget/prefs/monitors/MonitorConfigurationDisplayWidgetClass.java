/*
 * Describes the display widget to the model layer: its class name and id, its parent class, and
 * its two members, the monitor configuration relationship and the selected attribute. Member
 * definitions are created lazily in static fields, so every instance of this class shares them.
 * Generic get, set, init and listener calls arrive with a numeric member id. They are sent by
 * switch to the widget's typed accessors, and any id without a case falls back to the superclass.
 * The init paths write the widget's fields directly, while the set paths go through the widget's
 * setters and so fire change events. A single shared instance is exposed as CLASS_DEFINITION.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;

import java.util.List;

public class MonitorConfigurationDisplayWidgetClass<T extends MonitorConfigurationDisplayWidget>
  extends com.drarovan.widget.base.WidgetClass<T>
{
  // ========================================================================
  // Class covalue
  // ========================================================================

  // --------------------------------------------------------------------------------
  private MonitorConfigurationDisplayWidgetClass()
  {
    // Used only to build CLASS_DEFINITION. CLASS_NAME and CLASS_ID are compile-time constants, so
    // their values are already present even though they are declared later in the file.
    super(CLASS_NAME, CLASS_ID);
  }

  // --------------------------------------------------------------------------------
  protected MonitorConfigurationDisplayWidgetClass(String className, int classId)
  {
    // Lets a subclass definition supply its own name and id.
    super(className, classId);
  }

  // --------------------------------------------------------------------------------
  @Override
  public void initParentClass()
  {
    // The parent is the generic widget class definition, which provides the inherited members.
    setParentClass(WidgetClass.CLASS_DEFINITION);
  }

  // --------------------------------------------------------------------------------
  @Override
  protected void doAddMembers(List<MemberDefinition> members)
  {
    // Inherited members are added first, then the relationship and the attribute, in that order.
    super.doAddMembers(members);

    addMember(getMonitorConfigurationRelationshipDefinition(), members);
    addMember(getIsSelectedAttributeDefinition(), members);
  }

  // --------------------------------------------------------------------------------
  public void addInvariants()
  {
    // Adds nothing of its own beyond the inherited invariants.
    super.addInvariants();
  }

  // --------------------------------------------------------------------------------
  @Override
  public Class<? extends MonitorConfigurationDisplayWidget> getJavaClass()
  {
    return MonitorConfigurationDisplayWidget.class;
  }

  // --------------------------------------------------------------------------------
  @Override
  protected MonitorConfigurationDisplayWidget allocate()
  {
    // Returns a bare widget built by the no-argument constructor without running its initialiser;
    // its members are filled in through the init methods below.
    return new MonitorConfigurationDisplayWidget();
  }

  // --------------------------------------------------------------------------------
  @Override
  public boolean isAbstract()
  {
    // The class is concrete, so allocate can produce instances of it.
    return false;
  }

  // --------------------------------------------------------------------------------
  @Override
  public String getCategory()
  {
    return "monitors";
  }

  // ========================================================================
  // Relationships
  // ========================================================================

  // --------------------------------------------------------------------------------
  public OneToOneRelationshipDefinition<? extends MonitorConfiguration> getMonitorConfigurationRelationshipDefinition()
  {
    // The first call creates the definition and later calls return the same object, for every
    // instance of this class.
    if (MONITOR_CONFIGURATION_DEFINITION == null)
    {
      MONITOR_CONFIGURATION_DEFINITION =
          new OneToOneRelationshipDefinition<>(
              MONITOR_CONFIGURATION_RELATIONSHIP_NAME,
              MONITOR_CONFIGURATION_RELATIONSHIP_ID,
              CLASS_DEFINITION,
              MonitorConfigurationClass.CLASS_DEFINITION,
              Ownership.SHARED,
              "monitor_configuration",
              false,
              257);
    }
    assert GuiPreferencesWidgetsModule.check(MONITOR_CONFIGURATION_DEFINITION != null);
    return MONITOR_CONFIGURATION_DEFINITION;
  }


  public static final String MONITOR_CONFIGURATION_RELATIONSHIP_NAME = "monitor_configuration";
  /**
   * The name and id are compile-time constants, which lets the id serve as a switch case label
   * below.
   */
  public static final int MONITOR_CONFIGURATION_RELATIONSHIP_ID = 8478;

  private static OneToOneRelationshipDefinition<? extends MonitorConfiguration> MONITOR_CONFIGURATION_DEFINITION = null;

  // ========================================================================
  // Attributes
  // ========================================================================

  // --------------------------------------------------------------------------------
  public BoolAttributeDefinition getIsSelectedAttributeDefinition()
  {
    // Created lazily and shared in the same way as the relationship definition.
    if (IS_SELECTED_DEFINITION == null)
    {
      IS_SELECTED_DEFINITION =
          new BoolAttributeDefinition(
              IS_SELECTED_ATTRIBUTE_NAME,
              IS_SELECTED_ATTRIBUTE_ID,
              CLASS_DEFINITION,
              false,
              394);
    }
    assert GuiPreferencesWidgetsModule.check(IS_SELECTED_DEFINITION != null);
    return IS_SELECTED_DEFINITION;
  }


  public static final String IS_SELECTED_ATTRIBUTE_NAME = "is_selected";
  /**
   * Also a compile-time constant, so it can be used as a case label.
   */
  public static final int IS_SELECTED_ATTRIBUTE_ID = 8479;

  private static BoolAttributeDefinition IS_SELECTED_DEFINITION = null;

  // ========================================================================
  // Methods for lower layers
  // ========================================================================

  // --------------------------------------------------------------------------------
  @Override
  protected void initBoolAttributeValue(T object, int attributeId, boolean value)
  {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(attributeId != 0);
    // Id zero is rejected by assertion, and any id without a case here goes to the superclass.
    switch (attributeId)
    {
      case IS_SELECTED_ATTRIBUTE_ID:
        // Writes the field directly, so no change hook runs and no listener is notified.
        object.mIsSelected = value;
        break;
      default:
        super.initBoolAttributeValue(object, attributeId, value);
        break;
    }

  }

  // --------------------------------------------------------------------------------
  @Override
  public boolean getBoolAttributeValue(T object, int attributeId)
  {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(attributeId != 0);
    switch (attributeId)
    {
      // The inherited visible, shown and enabled flags are answered here directly; all other ids
      // go to the superclass.
      case IS_VISIBLE_ATTRIBUTE_ID:
        return object.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
        return object.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
        return object.isEnabled();
      case IS_SELECTED_ATTRIBUTE_ID:
        // Read through isSelected, which asserts that the caller is on the object manager thread.
        return object.isSelected();
      default:
        return super.getBoolAttributeValue(object, attributeId);
    }
  }

  // --------------------------------------------------------------------------------
  @Override
  public void setBoolAttributeValue(T object, int attributeId, boolean value)
  {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(attributeId != 0);
    switch (attributeId)
    {
      // The shown flag has no case here, so setting it is passed to the superclass. Only the
      // visible, enabled and selected flags are set directly.
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.setIsVisible(value);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.setIsEnabled(value);
        break;
      case IS_SELECTED_ATTRIBUTE_ID:
        // Goes through the public setter, so listeners are notified only if the value actually
        // changes.
        object.setIsSelected(value);
        break;
      default:
        super.setBoolAttributeValue(object, attributeId, value);
        break;
    }
  }

  // --------------------------------------------------------------------------------
  @Override
  public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
  {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(attributeId != 0);
    switch (attributeId)
    {
      case IS_SELECTED_ATTRIBUTE_ID:
        // Calls the protected setter directly; the visible and enabled flags have no case here, so
        // they go to the superclass.
        object.doSetIsSelected(value);
        break;
      default:
        super.doSetBoolAttributeValue(object, attributeId, value);
        break;
    }
  }

  // --------------------------------------------------------------------------------
  @Override
  public void addBoolAttributeListener(
      T object,
      int attributeId,
      EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(attributeId != 0);
    switch (attributeId)
    {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.addIsVisibleListener(listener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.addIsShownListener(listener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.addIsEnabledListener(listener);
        break;
      case IS_SELECTED_ATTRIBUTE_ID:
        // The listener is stored in the widget's shared static map under that widget.
        object.addIsSelectedListener(listener);
        break;
      default:
        super.addBoolAttributeListener(object, attributeId, listener);
        break;
    }
  }

  // --------------------------------------------------------------------------------
  @Override
  public void removeBoolAttributeListener(
      T object,
      int attributeId,
      EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(attributeId != 0);
    switch (attributeId)
    {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.removeIsVisibleListener(listener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.removeIsShownListener(listener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.removeIsEnabledListener(listener);
        break;
      case IS_SELECTED_ATTRIBUTE_ID:
        // After removal, a widget left with no listeners loses its map entry.
        object.removeIsSelectedListener(listener);
        break;
      default:
        super.removeBoolAttributeListener(object, attributeId, listener);
        break;
    }
  }

  // --------------------------------------------------------------------------------
  @Override
  protected void initOneToOneRelationshipValue(
      T object,
      int relationshipId,
      com.drarovan.ramona.core.ModelObject value)
  {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(relationshipId != 0);
    switch (relationshipId)
    {
      case MONITOR_CONFIGURATION_RELATIONSHIP_ID:
        // Sets the field without calling the connect hook. A value of another type throws
        // ClassCastException at the cast, while null passes and leaves the field unset.
        object.mMonitorConfiguration = (MonitorConfiguration) value;
        break;
      default:
        super.initOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  // --------------------------------------------------------------------------------
  @Override
  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
  {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(relationshipId != 0);
    switch (relationshipId)
    {
      // The parent widget and background colour are inherited relationships resolved directly.
      case PARENT_WIDGET_RELATIONSHIP_ID:
        return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return object.getBackgroundColor();
      case MONITOR_CONFIGURATION_RELATIONSHIP_ID:
        // Returns the stored reference, which is null once the widget has been disposed.
        return object.getMonitorConfiguration();
      default:
        return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }

  // ========================================================================
  // Class data
  // ========================================================================

  // --------------------------------------------------------------------------------
  /**
   * The monitor_configuration_display_widget class covalue.
   */
  public static final MonitorConfigurationDisplayWidgetClass<MonitorConfigurationDisplayWidget> CLASS_DEFINITION
      = new MonitorConfigurationDisplayWidgetClass<MonitorConfigurationDisplayWidget>();

  /**
   * Since CLASS_NAME is a constant, this becomes the constant
   * "gui_preferences_widgets.monitor_configuration_display_widget", whatever the order of
   * declaration.
   */
  public static final String FULL_CLASS_NAME = "gui_preferences_widgets." + MonitorConfigurationDisplayWidgetClass.CLASS_NAME;

  /**
   * Passed to the superclass with CLASS_NAME by the private constructor to identify this class
   * definition.
   */
  public static final int CLASS_ID = 2398;

  public static final String CLASS_NAME = "monitor_configuration_display_widget";
}
