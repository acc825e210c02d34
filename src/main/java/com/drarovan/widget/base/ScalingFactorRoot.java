/*
 * Marks widgets that supply a layout scaling factor, and holds one shared static value, starting
 * at 0, that the static accessor reads.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.simple.SimpleInt32Value;
import com.drarovan.widget.base.iface.IWidget;

public interface ScalingFactorRoot
   extends IWidget
{

   int getLayoutScalingFactor();


   static int
   getCurrentStackLayoutScalingFactor()
   {
      return CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue();
   }


   /**
    * As an interface field it is implicitly public, static and final, so a single instance is
    * shared by every caller.
    */
   SimpleInt32Value CURRENT_STACK_LAYOUT_SCALING_FACTOR = new SimpleInt32Value(0);

}
