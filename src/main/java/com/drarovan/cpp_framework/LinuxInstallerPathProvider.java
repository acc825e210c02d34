/*
 * Lays out an installed Linux copy: executables go under bin and plugin folders under lib of the
 * installation root, with resources taken from the base layout. Executable names carry no
 * extension, and the build type and OS arguments are ignored, so one installed build serves every
 * request.
 */
package com.drarovan.cpp_framework;

import java.io.File;

/**
 * Paths in a Linux install
 */
class LinuxInstallerPathProvider extends InstallerPathProvider {

   /**
    * @param installationRoot the installation root
    */
   public LinuxInstallerPathProvider(final File installationRoot) {
      super(installationRoot);
   }

   @Override
   public OperatingSystem getOperatingSystem() {
      return OperatingSystem.LINUX;
   }

   @Override
   public File getAudioEngine(final CPU cpu, final SIMD simd, final BuildType buildType) {
      // The name matches the development build's file name without an extension, for example
      // DrarovanAudioEngine followed by the cpu and simd strings joined by hyphens.
      return fileBelow(mInstallationRoot, "bin/DrarovanAudioEngine-" + cpu + "-" + simd);
   }

   @Override
   public File getPluginHost(final OperatingSystem os, final CPU cpu, final SIMD simd,
                             final BuildType buildType) {
      return fileBelow(mInstallationRoot, "bin/DrarovanPluginHost-" + cpu + "-" + simd);
   }

   @Override
   public File getVampHost(final BuildType buildType) {
      return fileBelow(mInstallationRoot, "bin/DrarovanVampHost");
   }

   @Override
   public File getVampPluginPath(final BuildType buildType) {
      return fileBelow(mInstallationRoot, "lib/vamp-plugins");
   }

   @Override
   public File getAudioHostApiPluginsDir(final BuildType buildType) {
      return fileBelow(mInstallationRoot, "lib/audio-host-api-plugins");
   }

   @Override
   public File getExternalToolsDir(OperatingSystem os, CPU cpu) {
      // The OS and CPU arguments are ignored, and tools share the executables' bin folder.
      return fileBelow(mInstallationRoot, "/bin");
   }

   @Override
   public File getShowFileDialog() {
      return fileBelow(mInstallationRoot, "/bin/show-file-dialog-gtk3");
   }

}
