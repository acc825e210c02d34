/*
 * Holds the preference model for monitors: a full list of monitor configurations and a second list
 * of the connected ones. Each list is exposed as a list, a one-to-many relationship, a count,
 * positional access and an index lookup. It also carries a connected-monitor number and three
 * integer display settings (midtones, black level and grid intensity), each with a getter, an
 * attribute, a setter and listeners.
 */
package com.drarovan.widget.prefs.iface.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IMonitorPreferencesBase extends IModelObject
{
   @Override
   ObjectClassDefinition< ? extends IMonitorPreferences> getDefinition( );

   List< ? extends IMonitorConfiguration> getMonitorConfigurations( );

   OneToManyRelationship< ? extends IMonitorConfiguration> getMonitorConfigurationsRelationship( );

   int getMonitorConfigurationCount( );

   /**
    * Positional access pairs with the count, and getMonitorConfigurationIndex goes the other way,
    * from a configuration to its position.
    */
   IMonitorConfiguration getMonitorConfigurationAt( int index);

   int getMonitorConfigurationIndex( IMonitorConfiguration monitorConfiguration);

   /**
    * Connected configurations form a relationship separate from the full list, with the same five
    * forms of access.
    */
   List< ? extends IMonitorConfiguration> getConnectedMonitorConfigurations( );

   OneToManyRelationship< ? extends IMonitorConfiguration> getConnectedMonitorConfigurationsRelationship( );

   int getConnectedMonitorConfigurationCount( );

   IMonitorConfiguration getConnectedMonitorConfigurationAt( int index);

   int getConnectedMonitorConfigurationIndex( IMonitorConfiguration monitorConfiguration);

   /**
    * The connected-monitor number is its own attribute with listeners but no setter; nothing in
    * this interface links it to getConnectedMonitorConfigurationCount.
    */
   int getNumConnectedMonitors( );

   Int32Attribute getNumConnectedMonitorsAttribute( );

   void addNumConnectedMonitorsListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   void removeNumConnectedMonitorsListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   int getMidtones( );

   void setMidtones( int midtones);

   Int32Attribute getMidtonesAttribute( );

   void addMidtonesListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   void removeMidtonesListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   int getBlackLevel( );

   void setBlackLevel( int blackLevel);

   Int32Attribute getBlackLevelAttribute( );

   void addBlackLevelListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   void removeBlackLevelListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   int getGridIntensity( );

   void setGridIntensity( int gridIntensity);

   Int32Attribute getGridIntensityAttribute( );

   void addGridIntensityListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   void removeGridIntensityListener( EventListener< ? super ValueChangedEvent< Integer>> listener);
}
