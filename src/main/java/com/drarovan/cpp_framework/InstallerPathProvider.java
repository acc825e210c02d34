/*
 * Base for providers that locate files inside an installed copy of the program rather than a
 * source tree. Every location derives from the canonical installation root, most of them through
 * getResources, which subclasses may override to move all resource-based paths at once. The Nitro
 * folders likewise derive from the first factory library path. Subclasses supply the OS and the
 * executable and plugin locations.
 */
package com.drarovan.cpp_framework;

import java.io.File;
import java.io.IOException;

/**
 * Filesystem path provider for an installed program
 */
abstract class InstallerPathProvider extends PathProvider {

   /**
    * @param installationRoot the installation root path
    */
   public InstallerPathProvider(final File installationRoot) {
      try {
         // Canonicalizing once here makes every derived path absolute, with links and dot segments
         // resolved; an IOException becomes an unchecked IllegalStateException.
         mInstallationRoot = installationRoot.getCanonicalFile();
      }
      catch(IOException e) {
         throw new IllegalStateException("Could not get canonical installation root directory", e);
      }
   }

   @Override
   public final String getName() {
      return getOperatingSystem().getPrettyName() + " installation: " + mInstallationRoot.getPath();
   }

   public abstract OperatingSystem getOperatingSystem();

   @Override
   public File[] getFactoryLibraryPaths() {
      return filesBelow(mInstallationRoot, "Library");
   }

   @Override
   public File getNitroLibrary() {
      // Takes the first factory library path, so a subclass that overrides getFactoryLibraryPaths
      // moves this folder too.
      return fileBelow(getFactoryLibraryPaths()[0], "nitro-image");
   }

   @Override
   public File getOnsetDetectorPath() {
      // Model files are looked up directly in the resources folder, so they move with any
      // getResources override.
      return fileBelow(getResources(), "cjh206hckaoejhyn6");
   }

   @Override
   public File getDrumClassifierPath() {
     return fileBelow(getResources(), "a7wjvl6op29v7b62h");
   }

   @Override
   public File getBeatDetectorPath() {
      return fileBelow(getResources(), "d4h5urw4cb4kl5or");
   }

   @Override
   public File getFixedTempoBeatDetectorPath() {
      return fileBelow(getResources(), "fjkghj50fvnj3857");
   }

   @Override
   public File getNitroStd() {
      return fileBelow(getFactoryLibraryPaths()[0], "nitro-std");
   }

   @Override
   public File[] getResourcesLocations() {
      return new File[] { getResources() };
   }

   @Override
   public File[] getInstallerResources() {
      return new File[] { getResources() };
   }

   /**
    * Overridable root for most installed paths; the macOS provider points it into the bundle.
    */
   protected File getResources() {
      return fileBelow(mInstallationRoot, "resources");
   }

   @Override
   public File getDocumentationDirectory() {
      return fileBelow(getResources(), "doc");
   }

   @Override
   public File getWidgetTheme() {
      return fileBelow(getResources(), "themes/default.theme");
   }

   @Override
   public File getLocalizationDir() {
      return fileBelow(getResources(), "localization");
   }

   @Override
   public File getProjectsLocalizationDirectory() {
      return fileBelow(getResources(), "localization/projects");
   }

   @Override
   public File getControllerScripts() {
      return fileBelow(getResources(), "ControllerScripts");
   }

   @Override
   public File[] getExtensionsPaths() {
      return filesBelow(getResources(), "Extensions");
   }


   @Override
   public File getEula() {
      return fileBelow(mInstallationRoot, "EULA.txt");
   }

   @Override
   public File getOscDocumentationTemplateDir() {
      return fileBelow(getResources(), "OscDocumentationTemplate");
   }

   @Override
   public File getDriverTemplatesDir() {
      return fileBelow(getResources(), "DriverTemplates");
   }

   @Override
   public File getUsbDir() {
      return fileBelow(getResources(), "usb");
   }

   @Override
   public File getShowFileDialog() {
      // There is no file-dialog helper by default; the Linux provider overrides this.
      return null;
   }

   @Override
   public boolean isForInstaller() {
      return true;
   }

   /** The installation root */
   protected final File mInstallationRoot;
}
