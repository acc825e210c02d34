/*
 * Describes a widget that shows a single monitor configuration plus a selected flag, which can be
 * set and observed through value-changed listeners.
 */
package com.drarovan.widget.prefs.iface.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface IMonitorConfigurationDisplayWidgetBase extends IWidget
{
   @Override
   ObjectClassDefinition< ? extends IMonitorConfigurationDisplayWidget> getDefinition( );

   /**
    * The configuration is reached through a getter and a one-to-one relationship only; unlike the
    * selected flag, it has no setter.
    */
   IMonitorConfiguration getMonitorConfiguration( );

   OneToOneRelationship< ? extends IMonitorConfiguration> getMonitorConfigurationRelationship( );

   boolean isSelected( );

   void setIsSelected( boolean isSelected);

   BoolAttribute getIsSelectedAttribute( );

   void addIsSelectedListener( EventListener< ? super ValueChangedEvent< Boolean>> listener);

   void removeIsSelectedListener( EventListener< ? super ValueChangedEvent< Boolean>> listener);
}
