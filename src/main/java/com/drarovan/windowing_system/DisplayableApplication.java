package com.drarovan.windowing_system;

/**
 * Callbacks the display needs from the application: a graphics backend choice and crash handlers
 * for the native event and paint threads.
 */
public interface DisplayableApplication
{
   /**
    * Returns the name of the graphics backend the application wants to use. It is only used when the
    * "com.drarovan.graphics.backend" system property is not set.
    *
    * @return Name of the graphics backend to use, or a blank string or null if there is no override.
    */
   default String getOverriddenGraphicsBackendName()
   {
      return "";
   }

   void handleCrashOnNativeEventThread(final Throwable exception);

   void handleCrashOnPaintThread(final Throwable exception);
}
