/*
 * Paired callbacks marking the start and end of adjusting an attribute.
 */
package com.drarovan.ramona.core;

public interface AttributeAdjustingListener {
   void startedAdjustingAttribute(Attribute attribute, boolean changeAlreadyApplied);

   void finishedAdjustingAttribute(Attribute attribute, boolean changeAlreadyApplied);
}
