/*
 * Names the operating systems the framework targets, each with a display name. It also maps the
 * running JVM's os.name property onto one of them by substring matching.
 */
package com.drarovan.cpp_framework;

public enum OperatingSystem {
   UNDEFINED("Undefined"),
   ANY_OS("Any"),

   MACOS("MacOSX"),

   WINDOWS("Windows"),

   LINUX("Linux");

   /**
    * Checks run in this order: Linux first, then any name containing "win", then the macOS
    * spellings. Anything else throws, so this only ever returns LINUX, WINDOWS or MACOS.
    */
   public static OperatingSystem getCurrent() {
      final String os_name = System.getProperty("os.name").toLowerCase();
      if (os_name.contains("linux")) {
         return LINUX;
      }
      else if (os_name.contains("win")) {
         return WINDOWS;
      }
      else if (os_name.contains("darwin") || os_name.contains("osx") || os_name.contains("macos") ||
         os_name.contains("mac os x") || os_name.contains("apple")) {
         return MACOS;
      }
      throw new IllegalArgumentException("Unrecognized OS: " + os_name);
   }

   /**
    * valueOf needs the exact constant name, such as "MACOS", not the pretty name "MacOSX"; unknown
    * text also throws IllegalArgumentException.
    */
   public static OperatingSystem fromString(String text) throws IllegalArgumentException {
      if (text == null) {
         throw new IllegalArgumentException("Undefined OperatingEnvironment");
      }
      return OperatingSystem.valueOf(text);
   }

   public String getExecutableExtension() {
      if (this == WINDOWS) {
         return ".exe";
      }
      return "";
   }

   OperatingSystem(final String prettyName) {
      mPrettyName = prettyName;
   }

   public String getPrettyName() {
      return mPrettyName;
   }

   private final String mPrettyName;

}
