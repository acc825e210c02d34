/*
 * Lays out a macOS application bundle: resources and the factory library sit under
 * Contents/Resources, helper executables under Contents/MacOS, and plugins under Contents/PlugIns.
 * Because getResources is overridden, every resource-based path from the base class, such as
 * localization or controller scripts, moves into the bundle too. Build type and OS arguments are
 * ignored.
 */
package com.drarovan.cpp_framework;

import java.io.File;

/**
 * Paths in a macOS bundle
 */
class MacosInstallerPathProvider extends InstallerPathProvider {

   /**
    * @param installationRoot the installation root
    */
   public MacosInstallerPathProvider(final File installationRoot) {
      super(installationRoot);
   }

   @Override
   public OperatingSystem getOperatingSystem() {
      return OperatingSystem.MACOS;
   }

   @Override
   public File[] getFactoryLibraryPaths() {
      // The library lives inside the bundle resources, so getNitroStd and getNitroLibrary from the
      // base class also resolve there.
      return filesBelow(getResources(), "Library");
   }

   @Override
   protected File getResources() {
      return fileBelow(mInstallationRoot, "Contents/Resources");
   }

   /**
    * Each cpu and simd combination is a nested app bundle, e.g. "Contents/MacOS/Drarovan Audio
    * Engine <cpu>-<simd>.app/Contents/MacOS/DrarovanAudioEngine-<cpu>-<simd>".
    */
   @Override
   public File getAudioEngine(final CPU cpu, final SIMD simd, final BuildType buildType) {
      // The same cpu-simd string names both the nested bundle and the executable inside it.
      final String cpuSimd = cpu + "-" + simd;
      return fileBelow(mInstallationRoot,
                       "Contents/MacOS/Drarovan Audio Engine " + cpuSimd +
                          ".app/Contents/MacOS/DrarovanAudioEngine-" + cpuSimd);
   }

   @Override
   public File getPluginHost(final OperatingSystem os, final CPU cpu, final SIMD simd,
                             final BuildType buildType) {
      final String cpuSimd = cpu + "-" + simd;
      return fileBelow(mInstallationRoot,
                       "Contents/MacOS/Drarovan Plug-in Host " + cpuSimd +
                          ".app/Contents/MacOS/DrarovanPluginHost-" + cpuSimd);
   }

   @Override
   public File getVampHost(final BuildType buildType) {
      return fileBelow(mInstallationRoot, "Contents/MacOS/DrarovanVampHost");
   }

   @Override
   public File getVampPluginPath(final BuildType buildType) {
      // Vamp plugins and audio host API plugins share one PlugIns folder, unlike the separate lib
      // folders used on Linux.
      return fileBelow(mInstallationRoot, "Contents/PlugIns");
   }

   @Override
   public File getAudioHostApiPluginsDir(final BuildType buildType) {
      return fileBelow(mInstallationRoot, "Contents/PlugIns");
   }

   @Override
   public File getExternalToolsDir(final OperatingSystem os, final CPU cpu) {
      return fileBelow(mInstallationRoot, "Contents/MacOS");
   }

   @Override
   public File getDocumentationDirectory() {
      // Replaces the base doc folder with a Documentation folder under the bundle resources.
      return fileBelow(getResources(), "Documentation");
   }

}
