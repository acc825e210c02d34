/*
 * Models one scaling factor for a monitor: a flag choosing the automatic value, a custom value, a
 * suggested value and the effective scaling factor, each settable and observable. Two boolean
 * attributes report whether the factor can currently go down or up. Two actions change the factor,
 * and each can be called directly or obtained as an Operation object.
 */
package com.drarovan.widget.prefs.iface.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMonitorScalingFactorBase extends IModelObject
{
   @Override
   ObjectClassDefinition< ? extends IMonitorScalingFactor> getDefinition( );

   boolean shouldUseAutomaticScalingFactor( );

   void setShouldUseAutomaticScalingFactor( boolean shouldUseAutomaticScalingFactor);

   BoolAttribute getShouldUseAutomaticScalingFactorAttribute( );

   void addShouldUseAutomaticScalingFactorListener( EventListener< ? super ValueChangedEvent< Boolean>> listener);

   void removeShouldUseAutomaticScalingFactorListener(
      EventListener< ? super ValueChangedEvent< Boolean>> listener);

   double getCustomScalingFactor( );

   void setCustomScalingFactor( double customScalingFactor);

   DoubleAttribute getCustomScalingFactorAttribute( );

   void addCustomScalingFactorListener( EventListener< ? super ValueChangedEvent< Double>> listener);

   void removeCustomScalingFactorListener( EventListener< ? super ValueChangedEvent< Double>> listener);

   double getSuggestedScalingFactor( );

   void setSuggestedScalingFactor( double suggestedScalingFactor);

   DoubleAttribute getSuggestedScalingFactorAttribute( );

   void addSuggestedScalingFactorListener( EventListener< ? super ValueChangedEvent< Double>> listener);

   void removeSuggestedScalingFactorListener( EventListener< ? super ValueChangedEvent< Double>> listener);

   /**
    * The effective scaling factor can be set apart from the custom and suggested values; this
    * interface does not state how they combine.
    */
   double getScalingFactor( );

   void setScalingFactor( double scalingFactor);

   DoubleAttribute getScalingFactorAttribute( );

   void addScalingFactorListener( EventListener< ? super ValueChangedEvent< Double>> listener);

   void removeScalingFactorListener( EventListener< ? super ValueChangedEvent< Double>> listener);

   /**
    * The can-decrease and can-increase flags have no setters here, so callers read or observe them
    * rather than assign them.
    */
   boolean canDecreaseScalingFactor( );

   BoolAttribute getCanDecreaseScalingFactorAttribute( );

   void addCanDecreaseScalingFactorListener( EventListener< ? super ValueChangedEvent< Boolean>> listener);

   void removeCanDecreaseScalingFactorListener( EventListener< ? super ValueChangedEvent< Boolean>> listener);

   boolean canIncreaseScalingFactor( );

   BoolAttribute getCanIncreaseScalingFactorAttribute( );

   void addCanIncreaseScalingFactorListener( EventListener< ? super ValueChangedEvent< Boolean>>
      listener);

   void removeCanIncreaseScalingFactorListener( EventListener< ? super ValueChangedEvent< Boolean>>
      listener);

   /**
    * Each step action is offered twice, as a direct call and as an Operation object from the
    * paired getter, so the same change can be invoked at once or passed to other code.
    */
   void increaseScalingFactor( );

   Operation getIncreaseScalingFactorOperation( );

   void decreaseScalingFactor( );

   Operation getDecreaseScalingFactorOperation( );
}
