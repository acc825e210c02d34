/*
 * Models one monitor as a model object: its screen index, name, position, pixel size, density,
 * scaling limit, separate mouse and touch scaling factors, and whether it is primary or in touch
 * mode. Each property has a plain getter plus an attribute or relationship object. Properties
 * callers may change also get a setter, and observable ones get add/remove listener pairs that
 * receive value-changed events of the matching boxed type.
 */
package com.drarovan.widget.prefs.iface.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMonitorConfigurationBase extends IModelObject
{
   @Override
   ObjectClassDefinition< ? extends IMonitorConfiguration> getDefinition( );

   /**
    * Screen index, pixel size, density and maximum scaling factor have only getters and attribute
    * objects, with no setter or listener in this interface.
    */
   int getScreenIndex( );

   Int32Attribute getScreenIndexAttribute( );

   /**
    * The name can be observed through listeners but has no setter here.
    */
   String getMonitorName( );

   StringAttribute getMonitorNameAttribute( );

   void addMonitorNameListener( EventListener< ? super ValueChangedEvent< String>> listener);

   void removeMonitorNameListener( EventListener< ? super ValueChangedEvent< String>> listener);

   boolean isPrimary( );

   void setIsPrimary( boolean isPrimary);

   BoolAttribute getIsPrimaryAttribute( );

   void addIsPrimaryListener( EventListener< ? super ValueChangedEvent< Boolean>> listener);

   void removeIsPrimaryListener( EventListener< ? super ValueChangedEvent< Boolean>> listener);

   /**
    * X and Y are the only geometry members with setters and listeners; width and height can only
    * be read here.
    */
   int getX( );

   void setX( int x);

   Int32Attribute getXAttribute( );

   void addXListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   void removeXListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   int getY( );

   void setY( int y);

   Int32Attribute getYAttribute( );

   void addYListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   void removeYListener( EventListener< ? super ValueChangedEvent< Integer>> listener);

   int getWidthInPixels( );

   Int32Attribute getWidthInPixelsAttribute( );

   int getHeightInPixels( );

   Int32Attribute getHeightInPixelsAttribute( );

   double getPixelsPerInch( );

   DoubleAttribute getPixelsPerInchAttribute( );

   double getMaxScalingFactor( );

   DoubleAttribute getMaxScalingFactorAttribute( );

   /**
    * Mouse and touch each hold their own scaling-factor object, reached only through getters and
    * one-to-one relationships with no setter.
    */
   IMonitorScalingFactor getMouseScalingFactor( );

   OneToOneRelationship< ? extends IMonitorScalingFactor> getMouseScalingFactorRelationship( );

   IMonitorScalingFactor getTouchScalingFactor( );

   OneToOneRelationship< ? extends IMonitorScalingFactor> getTouchScalingFactorRelationship( );

   boolean isInTouchMode( );

   void setIsInTouchMode( boolean isInTouchMode);

   BoolAttribute getIsInTouchModeAttribute( );

   void addIsInTouchModeListener( EventListener< ? super ValueChangedEvent< Boolean>> listener);

   void removeIsInTouchModeListener( EventListener< ? super ValueChangedEvent< Boolean>> listener);
}
