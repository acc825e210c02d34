/*
 * Describes a cell widget bound to one monitor scaling factor, which it exposes through a getter
 * and a one-to-one relationship with no setter.
 */
package com.drarovan.widget.prefs.iface.monitors;

import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IMonitorScalingFactorWidgetBase extends ICellWidget
{
   @Override
   ObjectClassDefinition< ? extends IMonitorScalingFactorWidget> getDefinition( );

   IMonitorScalingFactor getScalingFactor( );

   OneToOneRelationship< ? extends IMonitorScalingFactor> getScalingFactorRelationship( );
}
