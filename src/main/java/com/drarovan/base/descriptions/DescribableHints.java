package com.drarovan.base.descriptions;

import java.util.Stack;
import java.util.function.Supplier;

/**
 * Manages the "where" hint when generating a description. You can run code with a "where" hint being set
 * for the code that's run. The hint context supports nested calls allowing to set new hints inside
 * a hinted context.
 *
 */
public class DescribableHints
{
   /**
    * Returns the current "where" hint if the current thread is inside a context that has called
    * one of the {@link #runWithWhereHint} methods.
    *
    * @return the current "where" hint or null if not available
    */
   public static String getDefaultWhereHint()
   {
      // The stack is created on the first hinted call of each thread, so other threads have none.
      Stack<String> hintStack = WHERE_HINT_STACK.get();

      if ((hintStack == null) || hintStack.isEmpty())
         return null;

      return hintStack.peek();
   }

   /**
    * Runs the given code while preparing a thread with a "where" hint. Calls to
    * {@link #getDefaultWhereHint} made by the code return this hint unless an inner call sets another one.
    * <p>
    * This method simply passes the call to code.run() but guarantees that the "where" hint has been set
    * properly before running the code and it tears down the state afterwards, even if an exception occurred.
    *
    * @param hint the hint to set
    * @param code the code to run with that hint
    */
   public static void runWithWhereHint(String hint, Runnable code)
   {
      // Each thread has its own stack. Inner calls push on top of outer ones, and the pop in
      // finally restores the outer hint even if code throws. The empty stack stays attached to the
      // thread.
      Stack<String> hintStack = WHERE_HINT_STACK.get();

      if (hintStack == null)
      {
         hintStack = new Stack<>();
         WHERE_HINT_STACK.set(hintStack);
      }

      // A null hint can be pushed; while it is on top, getDefaultWhereHint returns null.
      hintStack.push(hint);
      try
      {
         code.run();
      }
      finally
      {
         hintStack.pop();
      }
   }

   /**
    * Runs the given code and returns its result while preparing a thread with a "where" hint.
    *
    * @param hint the hint to set
    * @param code the code to run with that hint
    * @param <T>  the result type of the code
    * @see #runWithWhereHint(String, Runnable)
    */
   public static <T> T runWithWhereHint(String hint, Supplier<T> code)
   {
      // Same bookkeeping as the Runnable variant; the hint is popped after the result is computed.
      Stack<String> hintStack = WHERE_HINT_STACK.get();

      if (hintStack == null)
      {
         hintStack = new Stack<>();
         WHERE_HINT_STACK.set(hintStack);
      }

      hintStack.push(hint);
      try
      {
         return code.get();
      }
      finally
      {
         hintStack.pop();
      }
   }

   private static final ThreadLocal<Stack<String>> WHERE_HINT_STACK = new ThreadLocal<>();
}
