package com.drarovan.base.values;

/**
 * Lets callers defer work until this value's update has been applied.
 */
public interface AsyncUpdatableValue {
   /**
    * Runs the given command once the value has been updated.
    *
    * @param command The command to run after the value has been updated
    */
   void runOnceValueHasBeenUpdated(Runnable command);
}
