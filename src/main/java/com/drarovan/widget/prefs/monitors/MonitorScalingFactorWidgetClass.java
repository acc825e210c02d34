/*
 * Reflection singleton for monitor_scaling_factor_widget: it supplies the class name and id, names
 * CellWidgetClass as the parent, and declares the scaling_factor relationship. Member ids route
 * relationship reads and writes to the widget's field or getters, and any id not matched here goes
 * to the superclass.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;

import java.util.List;

public class MonitorScalingFactorWidgetClass<T extends MonitorScalingFactorWidget> extends CellWidgetClass<T> {
  public static final String CLASS_NAME = "monitor_scaling_factor_widget";

  public static final String FULL_CLASS_NAME = "gui_preferences_widgets.monitor_scaling_factor_widget";

  public static final int CLASS_ID = 2397;

  @SuppressWarnings ("unchecked")
  public static final MonitorScalingFactorWidgetClass<MonitorScalingFactorWidget> CLASS_DEFINITION = new MonitorScalingFactorWidgetClass();

  public static final String SCALING_FACTOR_RELATIONSHIP_NAME = "scaling_factor";

  public static final int SCALING_FACTOR_RELATIONSHIP_ID = 8477;

  /**
   * Shared static definition, created by getScalingFactorRelationshipDefinition on first use.
   */
  private static OneToOneRelationshipDefinition<? extends MonitorScalingFactor> SCALING_FACTOR_DEFINITION = null;

  /**
   * Used only for CLASS_DEFINITION; the protected constructor below lets subclasses pass their own
   * name and id.
   */
  private MonitorScalingFactorWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  protected MonitorScalingFactorWidgetClass(String className, int classId) {
    super(className, classId);
  }

  @Override
  public void initParentClass() {
    setParentClass(CellWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    super.doAddMembers(members);
    // Inherited members are added first, then scaling_factor, so the member list follows the class
    // hierarchy.
    addMember(getScalingFactorRelationshipDefinition(), members);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class<? extends MonitorScalingFactorWidget> getJavaClass() {
    return MonitorScalingFactorWidget.class;
  }

  @Override
  protected MonitorScalingFactorWidget allocate() {
    return new MonitorScalingFactorWidget();
  }

  @Override
  public String getCategory() {
    return "monitors";
  }

  public OneToOneRelationshipDefinition<? extends MonitorScalingFactor> getScalingFactorRelationshipDefinition() {
    // Created on the first call and reused afterwards; it pairs this class as owner with
    // MonitorScalingFactorClass as target under shared ownership.
    if (SCALING_FACTOR_DEFINITION == null) {
      SCALING_FACTOR_DEFINITION = new OneToOneRelationshipDefinition<MonitorScalingFactor>(SCALING_FACTOR_RELATIONSHIP_NAME, SCALING_FACTOR_RELATIONSHIP_ID, CLASS_DEFINITION, MonitorScalingFactorClass.CLASS_DEFINITION, Ownership.SHARED, "scaling_factor", false, 257);
    }
    assert GuiPreferencesWidgetsModule.check(SCALING_FACTOR_DEFINITION != null);
    return SCALING_FACTOR_DEFINITION;
  }

  @Override
  protected void initOneToOneRelationshipValue(T object, int memberId, ModelObject value) {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(memberId != 0);

    // Id 8477 writes the field directly, bypassing the init assertion and connect hook; every
    // other id is left to CellWidgetClass.
    switch(memberId) {
      case SCALING_FACTOR_RELATIONSHIP_ID:
        // The cast accepts null or a MonitorScalingFactor; any other model object throws
        // ClassCastException.
        object.mScalingFactor = (MonitorScalingFactor)value;
        break;
      default:
        super.initOneToOneRelationshipValue(object, memberId, value);
        break;
    }
  }

  @Override
  public ModelObject getOneToOneRelationshipValue(T object, int memberId) {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(memberId != 0);

    // Inherited relationships are answered directly through the widget's accessors.
    switch(memberId) {
      // Parent, background color and child widget ids are read through the widget's own getters
      // before falling back to the superclass.
      case PARENT_WIDGET_RELATIONSHIP_ID:
        return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return object.getBackgroundColor();
      case CHILD_WIDGET_RELATIONSHIP_ID:
        return object.getChildWidget();
      case SCALING_FACTOR_RELATIONSHIP_ID:
        return object.getScalingFactor();
      default:
        return super.getOneToOneRelationshipValue(object, memberId);
    }
  }
}
