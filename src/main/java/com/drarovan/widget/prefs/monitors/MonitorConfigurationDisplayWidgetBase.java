/*
 * Holds the monitor configuration a display widget shows and a selected flag, and exposes both as
 * model members through wrapper objects built on each call from the static class definition. A
 * widget is set up in a fixed order: the configuration is stored, afterConstruction calls the
 * connect hook, and dispose calls the matching disconnect hook and clears the reference. Listeners
 * for the selected flag live in one static map shared by all instances, keyed by widget. An entry
 * is created on the first listener, dropped when its last listener is removed, and also dropped on
 * dispose. The widget also offers descendants an evaluation context that holds the configuration
 * relationship as a variable and is cached while the widget is attached to a display.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.prefs.iface.monitors.IMonitorConfigurationDisplayWidgetBase;

import java.util.HashMap;

/**
 * A widget which displays a monitor configuration.
 *
 */
public abstract class MonitorConfigurationDisplayWidgetBase extends com.drarovan.widget.base.Widget
  implements IMonitorConfigurationDisplayWidgetBase
{
  // ========================================================================
  // Construction
  // ========================================================================

  // --------------------------------------------------------------------------------
  protected MonitorConfigurationDisplayWidgetBase()
  {
  }

  // --------------------------------------------------------------------------------
  protected final void initMonitorConfigurationDisplayWidgetProperties(
      MonitorConfiguration monitorConfiguration)
  {
    // The configuration is required here, but this is checked only when assertions are enabled.
    assert GuiPreferencesWidgetsModule.check(monitorConfiguration != null);

    mMonitorConfiguration = monitorConfiguration;
  }

  // --------------------------------------------------------------------------------
  @Override
  public void afterConstruction()
  {
    super.afterConstruction();

    // The reference is unset when the widget did not receive a configuration, for example one
    // allocated through the class definition that never had its relationship initialised;
    // connecting is then skipped.
    if (mMonitorConfiguration != null)
    {
      connectToMonitorConfiguration(mMonitorConfiguration);
    }
  }

  // --------------------------------------------------------------------------------
  @Override
  public void dispose()
  {
    assert GuiPreferencesWidgetsModule.check(!hasBeenDisposed());

    if (mMonitorConfiguration != null)
    {
      // The hook is called before the field is cleared, so an override still receives the
      // configuration it was connected to.
      disconnectFromMonitorConfiguration(mMonitorConfiguration);

      mMonitorConfiguration = null;
    }
    if (gIsSelectedListenersMap != null)
    {
      // Drops this widget's listener list from the shared static map, so the map does not keep a
      // disposed widget or its listeners.
      gIsSelectedListenersMap.remove(this);
    }
    super.dispose();
  }

  // --------------------------------------------------------------------------------
  @Override
  public MonitorConfigurationDisplayWidget clone()
  {
    // The cast to the concrete subclass gives clone its narrower return type.
    return new ObjectCloner().cloneObject((MonitorConfigurationDisplayWidget) this);
  }

  // --------------------------------------------------------------------------------
  @Override
  public MonitorConfigurationDisplayWidgetClass<? extends MonitorConfigurationDisplayWidget>
    getDefinition()
  {
    return MonitorConfigurationDisplayWidgetClass.CLASS_DEFINITION;
  }

  // --------------------------------------------------------------------------------
  @Override
  public Property<?> getDataModelProperty()
  {
    // The property is a new relationship wrapper on each call, not a stored object.
    return getMonitorConfigurationRelationship();
  }

  // ========================================================================
  // To be overridden
  // ========================================================================

  // --------------------------------------------------------------------------------
  protected void connectToMonitorConfiguration(MonitorConfiguration monitorConfiguration)
  {
    // Empty hook for subclasses; it is reached only from afterConstruction, and only with a
    // configuration that is present.
    assert monitorConfiguration != null;
  }

  // --------------------------------------------------------------------------------
  protected void disconnectFromMonitorConfiguration(MonitorConfiguration monitorConfiguration)
  {
    // Empty hook for subclasses, called from dispose with the configuration that is about to be
    // cleared.
    assert monitorConfiguration != null;
  }

  // ========================================================================
  // monitor_configuration relationship
  // ========================================================================

  // --------------------------------------------------------------------------------
  public MonitorConfiguration getMonitorConfiguration()
  {
    return mMonitorConfiguration;
  }

  // --------------------------------------------------------------------------------
  public OneToOneRelationship<? extends MonitorConfiguration>
    getMonitorConfigurationRelationship()
  {
    assert checkIsObjectManagerThread();

    // Pairs this widget with the shared static relationship definition; a new wrapper is made on
    // every call.
    return new OneToOneRelationship<>(this,
        getDefinition().getMonitorConfigurationRelationshipDefinition());
  }

  /**
   * Protected so the class definition in the same package can set it directly, which calls neither
   * connect hook.
   */
  protected MonitorConfiguration mMonitorConfiguration;

  // ========================================================================
  // is_selected attribute
  // ========================================================================

  // --------------------------------------------------------------------------------
  public BoolAttribute
    getIsSelectedAttribute()
  {
    assert checkIsObjectManagerThread();

    return new BoolAttribute(this,
        getDefinition().getIsSelectedAttributeDefinition());
  }

  // --------------------------------------------------------------------------------
  public boolean isSelected()
  {
    assert checkIsObjectManagerThread();

    return mIsSelected;
  }

  // --------------------------------------------------------------------------------
  public void setIsSelected(boolean value)
  {
    assert checkIsObjectManagerThread();

    // The public path and the class definition's lower-level path both end in doSetIsSelected.
    doSetIsSelected(value);
  }

  // --------------------------------------------------------------------------------
  protected void doSetIsSelected(boolean value)
  {
    assert checkIsObjectManagerThread();

    // An equal value changes nothing, so no hook or event follows. A change from false to true
    // stores true, calls the hook with false, then sends listeners new value true and old value
    // false.
    if (value != mIsSelected)
    {
      boolean oldValue = mIsSelected;
      mIsSelected = value;
      // The hook runs after the field is updated, so an override sees the new value through
      // isSelected and the old one as its argument.
      isSelectedChanged(oldValue);

      // The attribute wrapper is built only when this widget has registered listeners.
      if (gIsSelectedListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners = 
            gIsSelectedListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getIsSelectedAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // --------------------------------------------------------------------------------
  protected void isSelectedChanged(boolean oldValue)
  {
    // Empty hook for subclasses; it runs only on an actual change.
    assert checkIsObjectManagerThread();
  }

  // --------------------------------------------------------------------------------
  public void addIsSelectedListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert GuiPreferencesWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert GuiPreferencesWidgetsModule.check(!hasBeenDisposed());

    // The map is created lazily, the first time any widget registers a listener, and is shared by
    // every instance.
    if (gIsSelectedListenersMap == null)
    {
      gIsSelectedListenersMap =
          new HashMap<MonitorConfigurationDisplayWidgetBase, ValueChangedEventListenerList<Boolean>>();
    }

    ValueChangedEventListenerList<Boolean> listeners = gIsSelectedListenersMap.get(this);
    if (listeners == null)
    {
      // Each widget gets its own list on its first listener.
      listeners = new ValueChangedEventListenerList<Boolean>();
      gIsSelectedListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  // --------------------------------------------------------------------------------
  public void removeIsSelectedListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert GuiPreferencesWidgetsModule.check(gIsSelectedListenersMap != null);

    if (gIsSelectedListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners = gIsSelectedListenersMap.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);

        // When the last listener goes, the widget's entry is removed; the map itself is kept.
        if (listeners.getListenerCount() == 0)
        {
          gIsSelectedListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Starts false; the class definition's initBoolAttributeValue can set it directly without firing
   * events.
   */
  protected boolean mIsSelected = false;

  /**
   * Static, so it holds lists for all instances; dispose and the removal of a last listener are
   * what shrink it.
   */
  private static HashMap
  <MonitorConfigurationDisplayWidgetBase, ValueChangedEventListenerList<Boolean>> gIsSelectedListenersMap;

  // ========================================================================
  // Variables
  // ========================================================================

  // --------------------------------------------------------------------------------
  @Override
  public boolean providesVariables()
  {
    return true;
  }

  // --------------------------------------------------------------------------------
  @Override
  public EvaluationContext getEvaluationContextForDescendants()
  {
    assert isAttachedToADisplay();
    assert providesVariables();

    // Built on first request while attached, then reused until the widget detaches.
    if (mEvaluationContextForDescendants == null)
    {
      mEvaluationContextForDescendants = createEvaluationContextForDescendants();
    }
    return mEvaluationContextForDescendants;
  }

  // --------------------------------------------------------------------------------
  @Override
  protected void aboutToDetatchFromDisplay()
  {
    assert providesVariables();
    super.aboutToDetatchFromDisplay();

    // Dropped on detach, so the next request after reattaching builds a fresh context.
    mEvaluationContextForDescendants = null;
  }

  // --------------------------------------------------------------------------------
  @Override
  protected void addVariables(EvaluationContext context)
  {
    super.addVariables(context);

    // Descendants see the relationship wrapper under this name, not the configuration object
    // itself.
    context.addLocalVariable("monitor_configuration",
        getMonitorConfigurationRelationship());
  }

  private EvaluationContext mEvaluationContextForDescendants;

  // ========================================================================
  // Invariant
  // ========================================================================

  // --------------------------------------------------------------------------------
  @Override
  public void checkInvariant() throws InvariantFailedException
  {
    super.checkInvariant();

    // Only a shown widget must have a configuration; a hidden one may lack it, for example after
    // dispose has cleared it.
    assert GuiPreferencesWidgetsModule.check(isShown() ? getMonitorConfiguration() != null : true);
  }
}
