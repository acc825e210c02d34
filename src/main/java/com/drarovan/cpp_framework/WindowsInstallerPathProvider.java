/*
 * Resolves executables and plugin directories for a Windows installation. Everything lives under
 * the installation root's bin directory, and the build type arguments are ignored.
 */
package com.drarovan.cpp_framework;

import java.io.File;

class WindowsInstallerPathProvider extends InstallerPathProvider {

   public WindowsInstallerPathProvider(final File installationRoot) {
      super(installationRoot);
   }

   /**
    * Lets the shared installer base know which OS this provider serves.
    */
   @Override
   public OperatingSystem getOperatingSystem() {
      return OperatingSystem.WINDOWS;
   }

   @Override
   public File getAudioEngine(final CPU cpu, final SIMD simd, final BuildType buildType) {
      // Uses the enum names, e.g. X64 and AVX2 give "bin/DrarovanAudioEngine-X64-AVX2.exe".
      return fileBelow(mInstallationRoot, "bin/DrarovanAudioEngine-" + cpu + "-" + simd + ".exe");
   }

   @Override
   public File getPluginHost(final OperatingSystem os, final CPU cpu, final SIMD simd, final BuildType buildType) {
      // The os argument is ignored; the file name is built from cpu and simd, the same way as
      // getAudioEngine.
      return fileBelow(mInstallationRoot, "bin/DrarovanPluginHost-" + cpu + "-" + simd + ".exe");
   }

   @Override
   public File getVampHost(final BuildType buildType) {
      return fileBelow(mInstallationRoot, "bin/DrarovanVampHost.exe");
   }

   @Override
   public File getVampPluginPath(final BuildType buildType) {
      return fileBelow(mInstallationRoot, "bin/vamp-plugins");
   }

   @Override
   public File getAudioHostApiPluginsDir(final BuildType buildType) {
      return fileBelow(mInstallationRoot, "bin/audio-host-api-plugins");
   }

   @Override
   public File getExternalToolsDir(final OperatingSystem os, final CPU cpu) {
      // The same bin directory that holds the executables; the os and cpu arguments are ignored.
      return fileBelow(mInstallationRoot, "/bin");
   }
}
