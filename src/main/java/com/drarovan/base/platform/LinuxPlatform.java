/*
 * Reports whether the process runs inside Flatpak, decided once by whether /.flatpak-info is a
 * regular file.
 */
package com.drarovan.base.platform;

import java.io.File;

public class LinuxPlatform
{
   public static boolean isRunningInsideFlatpak()
   {
      return IS_RUNNING_IN_FLATPAK;
   }

   private static final boolean IS_RUNNING_IN_FLATPAK = new File("/.flatpak-info").isFile();
}
