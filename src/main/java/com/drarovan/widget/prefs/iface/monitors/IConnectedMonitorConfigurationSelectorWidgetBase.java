/*
 * Describes a widget that ties one monitor preferences object to one chosen monitor configuration.
 * Callers read the preferences, read or set the selection, and subscribe to selection changes
 * through value-changed events; getDefinition is narrowed so its class definition is bound to the
 * public selector interface.
 */
package com.drarovan.widget.prefs.iface.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface IConnectedMonitorConfigurationSelectorWidgetBase extends IWidget
{
   @Override
   ObjectClassDefinition< ? extends IConnectedMonitorConfigurationSelectorWidget> getDefinition( );

   /**
    * The preferences are offered only as a getter and a one-to-one relationship; this interface
    * declares no setter or listener for them.
    */
   IMonitorPreferences getMonitorPreferences( );

   OneToOneRelationship< ? extends IMonitorPreferences> getMonitorPreferencesRelationship( );

   IMonitorConfiguration getSelectedMonitorConfiguration( );

   OneToOneRelationship< ? extends IMonitorConfiguration> getSelectedMonitorConfigurationRelationship( );

   void setSelectedMonitorConfiguration( IMonitorConfiguration monitorConfiguration);

   void addSelectedMonitorConfigurationListener( EventListener< ? super ValueChangedEvent< IMonitorConfiguration>>
      listener);

   void removeSelectedMonitorConfigurationListener( EventListener< ? super ValueChangedEvent< IMonitorConfiguration>>
      listener);
}
