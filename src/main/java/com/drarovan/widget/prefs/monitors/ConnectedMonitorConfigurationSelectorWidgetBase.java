/*
 * Holds the widget's two model links, the MonitorPreferences it displays and the selected
 * MonitorConfiguration, and notifies selection changes. A selection request enters through
 * setSelectedMonitorConfiguration, which routes it to an automated value when one is bound and
 * otherwise to doSetSelectedMonitorConfiguration. That method updates the field, adjusts parenting
 * under strong ownership, calls the selectedMonitorConfigurationChanged hook, and fires listeners
 * kept per instance in a static map. The preferences are connected in afterConstruction and
 * disconnected in dispose, and they are exposed to descendants as the variable monitor_preferences
 * through an evaluation context cached while the widget is attached.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.prefs.iface.monitors.IConnectedMonitorConfigurationSelectorWidgetBase;
import com.drarovan.widget.prefs.iface.monitors.IMonitorConfiguration;

import java.util.HashMap;

public abstract class ConnectedMonitorConfigurationSelectorWidgetBase extends Widget implements IConnectedMonitorConfigurationSelectorWidgetBase
{
    /**
     * Listener lists are kept per widget instance in one static map that is created on the first
     * add. An entry is removed when its last listener goes or when the widget is disposed, so
     * widgets without listeners carry no list.
     */
    static private HashMap<ConnectedMonitorConfigurationSelectorWidgetBase, ValueChangedEventListenerList<MonitorConfiguration>> gSelectedMonitorConfigurationListenersMap;

    protected MonitorPreferences mMonitorPreferences = null;
    protected MonitorConfiguration mSelectedMonitorConfiguration = null;

    protected ConnectedMonitorConfigurationSelectorWidgetBase()
    {
    }
    

    /**
     * Only stores the non-null preferences; connecting to them is left to afterConstruction.
     */
    protected final void initConnectedMonitorConfigurationSelectorWidgetProperties(MonitorPreferences monitorPreferences)
    {
        assert GuiPreferencesWidgetsModule.check(monitorPreferences != null);

        mMonitorPreferences = monitorPreferences;
    }

    /**
     * Runs after the subclass initialisation, so the preferences field is already set when
     * connecting.
     */
    @Override
    public void afterConstruction()
    {
        super.afterConstruction();
        
        if (mMonitorPreferences != null) {
            connectToMonitorPreferences(mMonitorPreferences);
        }
    }

    /**
     * Disconnects before nulling the field, because the hook receives the preferences, then drops
     * this widget's listener entry from the shared static map.
     */
    @Override
    public void dispose()
    {
        assert GuiPreferencesWidgetsModule.check(hasBeenDisposed() == false);

        if (mMonitorPreferences != null) {
            disconnectFromMonitorPreferences(mMonitorPreferences);
            mMonitorPreferences = null;
        }
        
        if (gSelectedMonitorConfigurationListenersMap != null) {
            gSelectedMonitorConfigurationListenersMap.remove(this);
        }
        
        super.dispose();
    }

    @Override
    public ConnectedMonitorConfigurationSelectorWidget clone()
    {
        return new ObjectCloner().cloneObject((ConnectedMonitorConfigurationSelectorWidget) this);
    }

    @Override
    public ConnectedMonitorConfigurationSelectorWidgetClass< ? extends ConnectedMonitorConfigurationSelectorWidget> getDefinition()
    {
        return ConnectedMonitorConfigurationSelectorWidgetClass.CLASS_DEFINITION;
    }

    /**
     * The preferences relationship serves as this widget's data model.
     */
    @Override
    public Property< ? > getDataModelProperty()
    {
        return getMonitorPreferencesRelationship();
    }
    

    /**
     * These hooks are called from afterConstruction and dispose only when preferences are set; at
     * this level they do nothing but assert a non-null argument.
     */
    protected void connectToMonitorPreferences(MonitorPreferences monitorPreferences)
    {
        assert monitorPreferences != null;
    }
    
    protected void disconnectFromMonitorPreferences(MonitorPreferences monitorPreferences)
    {
        assert monitorPreferences != null;
    }

    @Override
    public MonitorPreferences getMonitorPreferences()
    {
        return mMonitorPreferences;
    } 

    /**
     * Each call builds a new relationship object bound to this widget.
     */
    @Override
    public OneToOneRelationship<? extends MonitorPreferences> getMonitorPreferencesRelationship()
    {
        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<MonitorPreferences>(this, getDefinition().getMonitorPreferencesRelationshipDefinition());
    }

    @Override
    public MonitorConfiguration getSelectedMonitorConfiguration()
    {
        assert checkIsObjectManagerThread();

        return mSelectedMonitorConfiguration;
    }

    @Override
    public OneToOneRelationship<? extends MonitorConfiguration> getSelectedMonitorConfigurationRelationship()
    {
        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<MonitorConfiguration>(this, getDefinition()
                .getSelectedMonitorConfigurationRelationshipDefinition());
    }

    /**
     * When an automated value is bound under "selected_monitor_configuration", the request is
     * handed to it if it is settable and is otherwise dropped, and in both cases the field is left
     * untouched. Otherwise the value must be null or a MonitorConfiguration.
     */
    @Override
    public void setSelectedMonitorConfiguration(IMonitorConfiguration value)
    {
        assert checkIsObjectManagerThread();

        final Value automatedValue = getAutomatedValue("selected_monitor_configuration");
        if (automatedValue != null) {
            if (automatedValue.isSettable()) {
                automatedValue.setValue(value);
            }
            return;
        }

        assert GuiPreferencesWidgetsModule.check(value == null || value instanceof com.drarovan.widget.prefs.monitors.MonitorConfiguration);
        assert checkIsObjectManagerThread();

        doSetSelectedMonitorConfiguration((MonitorConfiguration) value);
    }

    /**
     * Nothing happens when the value equals the current one, including when both are null. The
     * order is: assign the field, parent the new value, call the hook, fire the listeners, and
     * unparent the old value last, so the hook and listeners still see the old value parented. For
     * example, going from null to A fires (relationship, A, null).
     */
    protected void doSetSelectedMonitorConfiguration(MonitorConfiguration value)
    {
        assert value == null || value instanceof com.drarovan.widget.prefs.monitors.MonitorConfiguration;
        assert checkIsObjectManagerThread();
        
        // Parenting is done only when the relationship definition declares strong ownership.
        final boolean isStrong = getDefinition().getSelectedMonitorConfigurationRelationshipDefinition().getOwnership() == Ownership.STRONG;

        if ((mSelectedMonitorConfiguration == null && value != null) || (mSelectedMonitorConfiguration != null && !mSelectedMonitorConfiguration.equals(value)))
        {
            final MonitorConfiguration oldValue = mSelectedMonitorConfiguration;

            mSelectedMonitorConfiguration = value;

            if (value != null && isStrong) {
                value.setParentRelationship(getDefinition().getSelectedMonitorConfigurationRelationshipDefinition(), this);
                descendantAdded(value);
            }

            selectedMonitorConfigurationChanged(oldValue);

            if (gSelectedMonitorConfigurationListenersMap != null) {
                final ValueChangedEventListenerList<MonitorConfiguration> listeners = gSelectedMonitorConfigurationListenersMap.get(this);
                if (listeners != null) {
                    OneToOneRelationship<MonitorConfiguration> relationship = new OneToOneRelationship<MonitorConfiguration>(this, getDefinition().getSelectedMonitorConfigurationRelationshipDefinition());
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }

            if (oldValue != null && isStrong) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void selectedMonitorConfigurationChanged(MonitorConfiguration oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Creates the map and this widget's list on demand; adding to a disposed widget is asserted
     * against.
     */
    @Override
    public void addSelectedMonitorConfigurationListener(EventListener< ? super ValueChangedEvent<IMonitorConfiguration>> listener)
    {
        assert GuiPreferencesWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesWidgetsModule.check(hasBeenDisposed() == false);

        if (gSelectedMonitorConfigurationListenersMap == null) {
            gSelectedMonitorConfigurationListenersMap = new HashMap<ConnectedMonitorConfigurationSelectorWidgetBase, ValueChangedEventListenerList<MonitorConfiguration>>();
        }

        ValueChangedEventListenerList<MonitorConfiguration> listeners = gSelectedMonitorConfigurationListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<MonitorConfiguration>();
            gSelectedMonitorConfigurationListenersMap.put(this, listeners);
        }

        listeners.addListener((EventListener) listener);
    }

    /**
     * Drops this widget's list once it becomes empty, so the map holds no empty entries.
     */
    @Override
    public void removeSelectedMonitorConfigurationListener(EventListener< ? super ValueChangedEvent<IMonitorConfiguration>> listener)
    {
        assert GuiPreferencesWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesWidgetsModule.check(gSelectedMonitorConfigurationListenersMap != null);

        if (gSelectedMonitorConfigurationListenersMap != null) {
            final ValueChangedEventListenerList<MonitorConfiguration> listeners = gSelectedMonitorConfigurationListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener((EventListener) listener);
                if (listeners.getListenerCount() == 0) {
                    gSelectedMonitorConfigurationListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public boolean providesVariables()
    {
        return true;
    }

    /**
     * The context is created on the first request while attached and cleared in
     * aboutToDetatchFromDisplay, so the next attach builds a fresh one.
     */
    @Override
    public EvaluationContext getEvaluationContextForDescendants()
    {
        assert isAttachedToADisplay();
        assert providesVariables();

        if (mEvaluationContextForDescendants == null) {
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        }

        return mEvaluationContextForDescendants;
    }

    @Override
    protected void aboutToDetatchFromDisplay()
    {
        assert providesVariables();

        super.aboutToDetatchFromDisplay();

        mEvaluationContextForDescendants = null;
    }

    /**
     * Descendant expressions can reach the preferences relationship under the name
     * monitor_preferences.
     */
    @Override
    protected void addVariables(EvaluationContext context)
    {
        super.addVariables(context);
        context.addLocalVariable("monitor_preferences", getMonitorPreferencesRelationship());
    }

    private EvaluationContext mEvaluationContextForDescendants;

    /**
     * A shown widget must have preferences.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();

        assert GuiPreferencesWidgetsModule.check(isShown() ? getMonitorPreferences() != null : true);
    }
}
