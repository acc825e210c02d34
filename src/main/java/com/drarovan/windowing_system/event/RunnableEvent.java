package com.drarovan.windowing_system.event;

/**
 * A {@link RunnableEvent RunnableEvent} is an event that carries a task to be run.
 */
public abstract class RunnableEvent extends Event implements Runnable {

   /**
    * Declared abstract again so that every concrete subclass must supply the task.
    */
   @Override
   public abstract void run();
}
