/*
 * A runnable action with a release callback that does nothing unless overridden.
 */
package com.drarovan.widget.base;

public interface ForceTouchAction extends Runnable {
   public default void onRelease() {
   }
}
