package com.drarovan.base.platform;

/**
 * Lists ways to simulate a crash, each with a display name, and holds one process-wide default
 * mode that starts as SIMULATE_ILLEGAL_STATE.
 */
public enum CrashSimulationMode
{
   // This is the default behaviour.
   SIMULATE_ILLEGAL_STATE("Illegal State"),

   SIMULATE_ABORT("Abort"),

   SIMULATE_NULL_POINTER("Null pointer"),

   SIMULATE_UNCAUGHT_EXCEPTION("Uncaught exception"),

   BUILTIN_TRAP("Builtin Trap");

   CrashSimulationMode(final String name)
   {
      mName = name;
   }

   public String getName()
   {
      return mName;
   }

   public static CrashSimulationMode getDefault()
   {
      return DEFAULT_MODE;
   }

   /**
    * Unsynchronized and shared by all callers; any value passed here, including null, is what
    * later getDefault calls return.
    */
   public static void setDefault(CrashSimulationMode mode) {
      DEFAULT_MODE = mode;
   }

   private static CrashSimulationMode DEFAULT_MODE = SIMULATE_ILLEGAL_STATE;
   private final String mName;

}
