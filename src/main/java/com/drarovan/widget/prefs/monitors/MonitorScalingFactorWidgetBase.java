/*
 * Holds one shared MonitorScalingFactor for a cell widget and exposes it both as the widget's
 * data-model property and as the expression variable "scaling_factor" for descendant widgets.
 * initMonitorScalingFactorWidgetProperties stores the factor, afterConstruction passes it to the
 * connect hook, and dispose passes it to the disconnect hook before clearing the field. The
 * evaluation context for descendants is built on first request while attached to a display and
 * discarded when the widget detaches, so each attachment gets a fresh one.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.prefs.iface.monitors.IMonitorScalingFactorWidgetBase;

public abstract class MonitorScalingFactorWidgetBase extends CellWidget implements IMonitorScalingFactorWidgetBase {
  protected MonitorScalingFactorWidgetBase() {
  }

  /**
   * @brief Initializes the monitor_scaling_factor_widget properties.
   */
  protected final void initMonitorScalingFactorWidgetProperties(MonitorScalingFactor scalingFactor) {
    // A factor is required here; the invariant below relies on it whenever the widget is shown.
    assert GuiPreferencesWidgetsModule.check(scalingFactor != null);
    mScalingFactor = scalingFactor;
  }

  @Override
  public void afterConstruction() {
    super.afterConstruction();

    // mScalingFactor can also be written directly by
    // MonitorScalingFactorWidgetClass.initOneToOneRelationshipValue, so it may still be null when
    // construction finishes.
    if (mScalingFactor != null) {
      connectToScalingFactor(mScalingFactor);
    }
  }

  @Override
  public void dispose() {
    assert GuiPreferencesWidgetsModule.check(!hasBeenDisposed());

    // The disconnect hook receives the same object the connect hook got, and the field is cleared
    // before super.dispose runs.
    if (mScalingFactor != null) {
      disconnectFromScalingFactor(mScalingFactor);
      mScalingFactor = null;
    }

    super.dispose();
  }

  @Override
  public MonitorScalingFactorWidget clone() {
    return new ObjectCloner().cloneObject((MonitorScalingFactorWidget)this);
  }

  @Override
  public MonitorScalingFactorWidgetClass<? extends MonitorScalingFactorWidget> getDefinition() {
    return MonitorScalingFactorWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public Property<?> getDataModelProperty() {
    return getScalingFactorRelationship();
  }

  /**
   * No-op hook in this class; subclasses override it to react to the factor, and it runs at most
   * once per widget from afterConstruction.
   */
  protected void connectToScalingFactor(MonitorScalingFactor scalingFactor) {
    assert scalingFactor != null;
  }

  protected void disconnectFromScalingFactor(MonitorScalingFactor scalingFactor) {
    assert scalingFactor != null;
  }

  @Override
  public MonitorScalingFactor getScalingFactor() {
    return mScalingFactor;
  }

  /**
   * @bmuapi_accessor{getScalingFactorRelationship}
   */
  @Override
  public OneToOneRelationship<? extends MonitorScalingFactor> getScalingFactorRelationship() {
    assert checkIsObjectManagerThread();
    // Builds a new relationship wrapper on each call from this widget and the class's shared
    // definition, so callers should not rely on object identity between calls.
    return new OneToOneRelationship<MonitorScalingFactor>(this, getDefinition().getScalingFactorRelationshipDefinition());
  }

  @Override
  public boolean providesVariables() {
    return true;
  }

  @Override
  public EvaluationContext getEvaluationContextForDescendants() {
    assert isAttachedToADisplay();
    assert providesVariables();

    // Created on first request and reused until aboutToDetatchFromDisplay clears it.
    if (mEvaluationContextForDescendants == null) {
      mEvaluationContextForDescendants = createEvaluationContextForDescendants();
    }
    return mEvaluationContextForDescendants;
  }

  @Override
  protected void aboutToDetatchFromDisplay() {
    assert providesVariables();
    super.aboutToDetatchFromDisplay();
    // Cleared after the superclass detach work, so the next attach builds a new context with
    // current variables.
    mEvaluationContextForDescendants = null;
  }

  @Override
  protected void addVariables(EvaluationContext ctx) {
    super.addVariables(ctx);
    // Descendants see the relationship object rather than the factor value, so expressions follow
    // later changes to the relationship.
    ctx.addLocalVariable("scaling_factor", getScalingFactorRelationship());
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
    // A shown widget must always have a scaling factor; hidden widgets may have none.
    assert GuiPreferencesWidgetsModule.check(isShown() ? getScalingFactor() != null : true);
  }

  /**
   * Protected so the class definition can assign it during model initialization.
   */
  protected MonitorScalingFactor mScalingFactor;
  private EvaluationContext mEvaluationContextForDescendants;
}
