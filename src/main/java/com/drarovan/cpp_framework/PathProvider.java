/*
 * Chooses once, at class load, where the program's files live, and exposes them through abstract
 * getters that subclasses resolve against a root directory. The installationRoot and projectRoot
 * system properties decide the choice; when neither is set, the working directory and its
 * ancestors are searched for a project root. An installation root selects an installer provider
 * for the current OS; otherwise a project root selects the development provider. The static
 * helpers turn slash-separated relative paths into platform-specific Files below a directory.
 */
package com.drarovan.cpp_framework;

import java.io.File;

public abstract class PathProvider {
   /**
    * Built during static initialization, and getInstance may return null. An unrecognized os.name
    * makes OperatingSystem.getCurrent throw here, so class initialization fails.
    */
   private static final PathProvider INSTANCE = computeInstance();

   private static PathProvider computeInstance() {
      String projectRoot = System.getProperty("projectRoot");
      String installationRoot = System.getProperty("installationRoot");
      // The directory search runs only when both properties are absent. If installationRoot is set
      // but empty and projectRoot is absent, neither branch below matches and null is returned.
      if (projectRoot == null && installationRoot == null) {
         File projectRootFile = findProjectRoot(new File("."));

         if (projectRootFile == null) {
            return null;
         }

         projectRoot = projectRootFile.getPath();
      }

      PathProvider provider = null;
      // An installation root takes precedence over a project root when both are given.
      if (installationRoot != null && !installationRoot.isEmpty()) {
         final OperatingSystem currentOs = OperatingSystem.getCurrent();
         switch (currentOs) {

            case LINUX:
               provider = new LinuxInstallerPathProvider(new File(installationRoot));
               break;

            case WINDOWS:
               provider = new WindowsInstallerPathProvider(new File(installationRoot));
               break;

            case MACOS:
               provider = new MacosInstallerPathProvider(new File(installationRoot));
               break;

            // getCurrent never returns these constants; they are listed so the switch names every
            // constant, and they would leave the provider null.
            case UNDEFINED:
            case ANY_OS:
               break;
         }
      }
      else if (projectRoot != null && !projectRoot.isEmpty()) {
         provider = new DevelopmentPathProvider(new File(projectRoot));
      }

      return provider;
   }

   public abstract File getAudioEngine(final CPU cpu, final SIMD simd, final BuildType buildType);

   public abstract String getName();

   public abstract File getPluginHost(
      final OperatingSystem os, final CPU cpu, final SIMD simd, final BuildType buildType);

   public abstract File getVampHost(BuildType buildType);

   public abstract File getVampPluginPath(BuildType buildType);

   /**
    * Default for every provider that does not override it; callers get an IllegalStateException
    * instead of a path.
    */
   public File getClapPluginPath(BuildType buildType) {
      throw new IllegalStateException("Only needed for build system. Only provided by the development path provider");
   }

   public abstract File getAudioHostApiPluginsDir(BuildType buildType);

   public abstract File getExternalToolsDir(OperatingSystem os, CPU cpu);

   public abstract File[] getFactoryLibraryPaths();

   public abstract File[] getResourcesLocations();

   public abstract File[] getInstallerResources();

   public abstract File getWidgetTheme();

   public abstract File getLocalizationDir();

   public abstract File getControllerScripts();

   public abstract File[] getExtensionsPaths();

   public abstract File getEula();

   public abstract File getNitroStd();

   public abstract File getNitroLibrary();

   public abstract File getOnsetDetectorPath();

   public abstract File getDrumClassifierPath();

   public abstract File getBeatDetectorPath();

   public abstract File getFixedTempoBeatDetectorPath();

   public abstract File getShowFileDialog();

   public abstract File getOscDocumentationTemplateDir();

   public abstract File getDriverTemplatesDir();

   public abstract File getUsbDir();

   public abstract File getDocumentationDirectory();

   public abstract File getProjectsLocalizationDirectory();


   /**
    * Callers write paths Unix-style, and each '/' is swapped for the platform separator, e.g.
    * "bin/vamp-plugins" becomes bin\vamp-plugins on Windows.
    */
   protected static final File fileBelow(final File dir, final String unixPath) {
      if (File.separator.equals("/")) {
         return new File(dir, unixPath);
      }
      else {
         return new File(dir, unixPath.replace("/", File.separator));
      }
   }

   /**
    * Returns one File per path, in argument order; with no paths the result is an empty array.
    */
   protected static final File[] filesBelow(final File dir, final String... unixPaths) {
      File[] result = new File[unixPaths.length];
      for (int i = 0; i < unixPaths.length; ++i) {
         result[i] = fileBelow(dir, unixPaths[i]);
      }
      return result;
   }

   /**
    * Walks up from the absolute form of the start directory until isProjectRoot accepts one;
    * returns null once getParentFile runs past the filesystem root.
    */
   private static File findProjectRoot(final File fileInsideProjectRoot) {
      File possibleProjectRoot = fileInsideProjectRoot.getAbsoluteFile();
      while (possibleProjectRoot != null) {
         if (isProjectRoot(possibleProjectRoot)) {
            return possibleProjectRoot;
         }
         possibleProjectRoot = possibleProjectRoot.getParentFile();
      }
      return null;
   }

   private static boolean isProjectRoot(final File directory) {
      // Both marker files must exist as regular files; a directory with either name does not
      // count.
      if (fileBelow(directory, "changelog.md").isFile() && fileBelow(directory, "dummy-file.txt").isFile()) {
         return true;
      }
      return false;
   }


   /**
    * Default false; providers that serve an installation can report true.
    */
   public boolean isForInstaller() {
      return false;
   }

   public static PathProvider getInstance() {
      return INSTANCE;
   }

   /**
    * Default resolves the name through the JVM's own library search path.
    */
   public void loadJNILibrary(final String name) {
      System.loadLibrary(name);
   }

   /**
    * Default does nothing; providers that keep native libraries elsewhere can override it.
    */
   public void loadLibraryFromExternalDsoDir(final String name) {
   }

}
