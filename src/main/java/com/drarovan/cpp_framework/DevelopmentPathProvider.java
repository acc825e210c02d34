/*
 * Maps the resources, tools and native libraries the program needs onto locations inside a source
 * checkout rooted at mProjectRoot, rather than an installation. Native outputs come from the CMake
 * tree: getCMakeBuild names a per-platform folder under cmake-builds, and getCMakeBuildSubPath
 * adds bin, lib or a plugin folder, plus a build-type folder for multi-config generators. The
 * per-kind getters pick bin on Windows, where the other systems use separate folders. Prebuilt
 * third-party files come from target/dependencies through getExternalCpuDependenciesRoot. The
 * loading methods use these same paths to find and load JNI and external libraries at run time,
 * falling back to the Release build when needed.
 */
package com.drarovan.cpp_framework;

import java.io.File;

public class DevelopmentPathProvider extends PathProvider {
   /**
    * Casts whatever provider PathProvider.getInstance returns, so it throws ClassCastException
    * when the active provider is not a development one.
    */
   public static DevelopmentPathProvider getInstance() {
      return (DevelopmentPathProvider)PathProvider.getInstance();
   }

   public DevelopmentPathProvider(final File projectRoot) {
      // The root is kept as given, and the project paths below are built relative to it.
      mProjectRoot = projectRoot;
   }

   @Override
   public String getName() {
      return "Development path: " + mProjectRoot.getPath();
   }

   public File getProjectRoot() {
      return mProjectRoot;
   }

   /**
    * Windows keeps loadable libraries next to executables in bin, while the other systems use lib;
    * both sit under the per-OS and per-CPU dependency root.
    */
   public File getExternalDsoDir(final OperatingSystem os, final CPU cpu) {
      if(os.equals(OperatingSystem.WINDOWS))
         return fileBelow(getExternalCpuDependenciesRoot(os, cpu), "bin");

      return fileBelow(getExternalCpuDependenciesRoot(os, cpu), "lib");
   }

   public File getCMakeBuildLib(final Platform platform) {
      return getCMakeBuildLib(platform.getOS(), platform.getCPU(), platform.getSIMD(),
                              CMakeGenerator.getCurrent(), BuildType.getCurrent());
   }

   /**
    * Unlike the five-argument overload, this goes straight to getCMakeBuildSubPath with lib, so on
    * Windows it yields the lib folder rather than bin.
    */
   public File getCMakeBuildLib(final Platform platform,
                                final CMakeGenerator generator, final BuildType buildType) {
      return getCMakeBuildSubPath(platform.getOS(), platform.getCPU(), platform.getSIMD(),
                                  generator, buildType, "lib");
   }

   /**
    * Targets the machine this runs on: the native CPU with its preferred SIMD, plus the current
    * OS, generator and build type.
    */
   public File getDefaultCMakeBuildBin() {
      final CPU cpu = CPU.getNativeCPU();
      return getCMakeBuildBin(OperatingSystem.getCurrent(), cpu, cpu.getPreferredSimd(),
                              CMakeGenerator.getCurrent(), BuildType.getCurrent());
   }

   public File getCMakeBuildBin(final Platform platform) {
      return getCMakeBuildBin(platform.getOS(), platform.getCPU(), platform.getSIMD(),
                              CMakeGenerator.getCurrent(), BuildType.getCurrent());
   }

   public File getCMakeBuildBin(final OperatingSystem os, final CPU cpu, final SIMD simd,
                                final CMakeGenerator generator, final BuildType buildType) {
      return getCMakeBuildSubPath(os, cpu, simd, generator, buildType, "bin");
   }

   public File getCMakeBuildDSO(final Platform platform) {
      return getCMakeBuildDSO(platform.getOS(), platform.getCPU(), platform.getSIMD(),
                              CMakeGenerator.getCurrent(), BuildType.getCurrent());
   }

   /**
    * Picks the folder holding shared libraries: on Windows DLLs sit beside executables in bin, and
    * elsewhere they are in lib.
    */
   public File getCMakeBuildDSO(final OperatingSystem os, final CPU cpu, final SIMD simd,
                                final CMakeGenerator generator, final BuildType buildType) {
      if (os == OperatingSystem.WINDOWS)
         return getCMakeBuildBin(os, cpu, simd, generator, buildType);
      else
         return getCMakeBuildLib(os, cpu, simd, generator, buildType);
   }

   public File getCMakeBuildVampPlugins(final Platform platform) {
      return getCMakeBuildVampPlugins(platform.getOS(), platform.getCPU(), platform.getSIMD(),
                                      CMakeGenerator.getCurrent(), BuildType.getCurrent());
   }

   public File getCMakeBuildVampPlugins(final OperatingSystem os, final CPU cpu, final SIMD simd,
                                final CMakeGenerator generator, final BuildType buildType) {
      if (os == OperatingSystem.WINDOWS) {
         // On Windows the plugins live in the bin directory
         return getCMakeBuildBin(os, cpu, simd, generator, buildType);
      } else {
         return getCMakeBuildSubPath(os, cpu, simd, generator, buildType, "vamp-plugins");
      }
   }

   /**
    * Unlike the other plugin getters, this has no Windows case, so every OS gets a clap-plugins
    * folder.
    */
   public File getCMakeBuildClapPlugins(final OperatingSystem os, final CPU cpu, final SIMD simd,
                                       final CMakeGenerator generator, final BuildType buildType) {
      return getCMakeBuildSubPath(os, cpu, simd, generator, buildType, "clap-plugins");
   }

   public File getCMakeBuildAudioSystemPlugins(final OperatingSystem os, final CPU cpu, final SIMD simd,
                                       final CMakeGenerator generator, final BuildType buildType) {
      // Windows again collapses to bin, while other systems get an audio-system-plugins folder.
      if (os == OperatingSystem.WINDOWS)
         return getCMakeBuildBin(os, cpu, simd, generator, buildType);
      else
         return getCMakeBuildSubPath(os, cpu, simd, generator, buildType, "audio-system-plugins");
   }

   @Override
   public File getAudioEngine(final CPU cpu, final SIMD simd, final BuildType buildType) {
      // The OS is always the current one; only CPU, SIMD and build type vary, so a caller can ask
      // for another CPU and SIMD variant built on this machine.
      final OperatingSystem os = OperatingSystem.getCurrent();
      final File bin = getCMakeBuildBin(os, cpu, simd, CMakeGenerator.getCurrent(), buildType);
      // The file name is the base name, then the CPU and SIMD strings joined by hyphens, then the
      // executable extension of the OS.
      return fileBelow(bin, "DrarovanAudioEngine-" + cpu + "-" + simd + os.getExecutableExtension());
   }

   @Override
   public File getPluginHost(final OperatingSystem os, final CPU cpu, final SIMD simd,
                             final BuildType buildType) {
      // Unlike getAudioEngine, here the OS comes from the caller, and it also chooses the
      // extension.
      final File bin = getCMakeBuildBin(os, cpu, simd, CMakeGenerator.getCurrent(), buildType);
      return fileBelow(bin, "DrarovanPluginHost-" + cpu + "-" + simd + os.getExecutableExtension());
   }

   @Override
   public File getVampHost(final BuildType buildType) {
      // The Vamp host is looked up in the build for the native CPU and its preferred SIMD, and its
      // name carries no CPU or SIMD suffix.
      final CPU cpu = CPU.getNativeCPU();
      final OperatingSystem os = OperatingSystem.getCurrent();
      final File bin = getCMakeBuildBin(os, cpu, cpu.getPreferredSimd(), CMakeGenerator.getCurrent(), buildType);
      return fileBelow(bin, "DrarovanVampHost" + os.getExecutableExtension());
   }

   @Override
   public File getVampPluginPath(final BuildType buildType) {
      final CPU cpu = CPU.getNativeCPU();
      return getCMakeBuildVampPlugins(OperatingSystem.getCurrent(), cpu, cpu.getPreferredSimd(),
                                      CMakeGenerator.getCurrent(), buildType);
   }

   @Override
   public File getClapPluginPath(final BuildType buildType) {
      final CPU cpu = CPU.getNativeCPU();
      return getCMakeBuildClapPlugins(OperatingSystem.getCurrent(), cpu, cpu.getPreferredSimd(),
                                     CMakeGenerator.getCurrent(), buildType);
   }

   @Override
   public File getAudioHostApiPluginsDir(BuildType buildType) {
      final CPU nativeCPU = CPU.getNativeCPU();
      // Uses the same native CPU and preferred SIMD selection as the Vamp and CLAP plugin paths,
      // so these plugin folders come from one build tree.
      return getCMakeBuildAudioHostApiPlugins(
              OperatingSystem.getCurrent(), nativeCPU, nativeCPU.getPreferredSimd(), CMakeGenerator.getCurrent(), buildType);
   }

   public File getCMakeBuildAudioHostApiPlugins(final OperatingSystem os, final CPU cpu, final SIMD simd,
                                                final CMakeGenerator generator, final BuildType buildType) {
      if (os == OperatingSystem.WINDOWS)
         return getCMakeBuildBin(os, cpu, simd, generator, buildType);
      else
         return getCMakeBuildSubPath(os, cpu, simd, generator, buildType, "audio-host-api-plugins");
   }

   @Override
   public File getExternalToolsDir(final OperatingSystem os, final CPU cpu) {
      // Tools always come from bin, even on systems where getExternalDsoDir uses lib.
      return fileBelow(getExternalCpuDependenciesRoot(os, cpu), "bin");
   }

   /**
    * Chooses the vcpkg-style subfolder of target/dependencies for an OS and CPU pair. For example,
    * WINDOWS with X64 gives target/dependencies/windows- followed by X64's vcpkg arch, while an
    * unlisted pair such as LINUX with ARM64EC falls through to the dependencies root itself.
    */
   public File getExternalCpuDependenciesRoot(final OperatingSystem os, final CPU cpu) {
      final File root = getExternalDependenciesRoot();
      switch (os) {
         case MACOS:
            // On Mac, the "X64" and "ARM64" architectures have sub folders;
            // "UNIVERSAL" uses the sub folder of the native CPU, other cases
            // are handled at the root of the dependency folder.
            CPU testCPU = cpu;
            if (cpu == CPU.MACOS_UNIVERSAL) {
               testCPU = CPU.getNativeCPU();
            }

            switch (testCPU) {
               case X64:
               case ARM64:
                  return fileBelow(root, "macos-" + testCPU.getVcpkgArch());
               default:
                  break;
            }
            break;
         case WINDOWS:
            // Windows accepts four CPUs, including ARM64EC, while the Linux case below accepts
            // three.
            switch (cpu) {
               case X64:
               case ARM64:
               case X86:
               case ARM64EC:
                  return fileBelow(root, "windows-" + cpu.getVcpkgArch());
               default:
                  break;
            }
            break;
         case LINUX:
            switch (cpu) {
               case X64:
               case ARM64:
               case X86:
                  return fileBelow(root, "linux-" + cpu.getVcpkgArch());
               default:
                  break;
            }
            break;
      }

      // Fall back to root
      return root;
   }

   /**
    * Common base for every external dependency lookup in this class.
    */
   File getExternalDependenciesRoot() {
      return fileBelow(mProjectRoot, "target/dependencies");
   }

   @Override
   public File[] getFactoryLibraryPaths() {
      boolean usePackaged = false;
      // Both the library folder and the internal content folder of the source tree serve as
      // factory libraries.
      return filesBelow(mProjectRoot, "float/app/library/content/resources/library",
                        "float/app/library/content/resources/internal");
   }

   @Override
   public File[] getResourcesLocations() {
      // Resolves the relative locations against the project root on every call, so a prior
      // setRelativeResourcesLocations call takes effect here.
      return filesBelow(mProjectRoot, mRelativeResourcesLocations);
   }

   public void setRelativeResourcesLocations(String... relativeResourcesLocations) {
      // Stores the given array itself, and later calls to getResourcesLocations resolve whatever
      // it holds at that time.
      mRelativeResourcesLocations = relativeResourcesLocations;
   }

   @Override
   public File[] getInstallerResources() {
      return filesBelow(mProjectRoot, "float/installer/src/main/distribution/resources");
   }

   @Override
   public File getWidgetTheme() {
      return fileBelow(mProjectRoot, "float/installer/src/main/distribution/resources/themes/default.theme");
   }

   @Override
   public File getLocalizationDir() {
      return fileBelow(mProjectRoot, "localization");
   }

   @Override
   public File getControllerScripts() {
      return fileBelow(mProjectRoot, "base/control-surface/resources/controllers");
   }

   @Override
   public File[] getExtensionsPaths() {
      // Extensions come from two places: the separately built extension jar folder and the
      // installer's resources.
      return filesBelow(mProjectRoot, "base/extensions/external/drarovan-extensions/build/libs/",
              "float/installer/src/main/distribution/resources/Extensions");
   }

   @Override
   public File getEula() {
      return fileBelow(mProjectRoot, "float/installer/src/main/distribution/EULA.txt");
   }

   @Override
   public File getNitroStd() {
      return fileBelow(mProjectRoot, "float/app/nitro/src/std/");
   }

   @Override
   public File getNitroLibrary() {
      return fileBelow(mProjectRoot, "float/app/library/content/resources/library/nitro");
   }

   @Override
   public File getOnsetDetectorPath() {
      // The network model is read from the transient-detector build folder rather than from a
      // source folder.
      return fileBelow(mProjectRoot, "float/transient-detector/build/onsetDetectorNetwork.tflite");
   }

   @Override
   public File getDrumClassifierPath() {
      return fileBelow(mProjectRoot, "float/transient-detector/build/drumClassifierNetwork.tflite");
   }

   @Override
   public File getBeatDetectorPath() {
      return fileBelow(mProjectRoot, "float/transient-detector/build/beatDetectorNetwork.tflite");
   }

   @Override
   public File getFixedTempoBeatDetectorPath() {
      return fileBelow(mProjectRoot, "float/transient-detector/build/fixedTempoBeatDetectorNetwork.tflite");
   }

   @Override
   public File getShowFileDialog() {
      // Only Linux gets a file-dialog helper, taken from the default CMake bin folder; every other
      // OS gets null, which callers must handle.
      switch (OperatingSystem.getCurrent()) {
         case LINUX:
            return fileBelow(getDefaultCMakeBuildBin(), "show-file-dialog-gtk3");
         default:
            return null;
      }
   }

   @Override
   public File getOscDocumentationTemplateDir() {
      return fileBelow(mProjectRoot, "float/app/gui/widgets/resources/templates/osc-doc");
   }

   @Override
   public File getDriverTemplatesDir() {
      return fileBelow(mProjectRoot, "base/control-surface-generator/resources/templates");
   }

   @Override
   public File getUsbDir() {
      return fileBelow(mProjectRoot, "float/installer/src/main/distribution/resources/usb");
   }

   @Override
   public File getDocumentationDirectory() {
      return fileBelow(mProjectRoot, "float/documentation");
   }

   @Override
   public File getProjectsLocalizationDirectory() {
      // Nested under getLocalizationDir, so it follows any change to that folder.
      return fileBelow(getLocalizationDir(), "projects");
   }

   /**
    * Checks, by plain substring search, that both the CMake shared-library folder and the external
    * dependency library folder for the native CPU appear in java.library.path. It throws
    * IllegalStateException naming the first folder that is missing.
    */
   private void checkRuntimePath() {
      String path = System.getProperty("java.library.path");
      OperatingSystem os = OperatingSystem.getCurrent();
      CPU nativeCPU = CPU.getNativeCPU();
      String buildDSO =
              getCMakeBuildDSO(os, nativeCPU, nativeCPU.getPreferredSimd(), CMakeGenerator.getCurrent(), BuildType.getCurrent()).toString();
      if (!path.contains(buildDSO)) {
         throw new IllegalStateException(buildDSO + " not found in java.library.path");
      }
      String extDSO = getExternalDsoDir(os, nativeCPU).toString();
      if (!path.contains(extDSO)) {
         throw new IllegalStateException(extDSO + " not found in java.library.path");
      }
   }

   @Override
   public void loadJNILibrary(String name) {
      // First tries the normal lookup through java.library.path; the rest of the method only runs
      // when that throws.
      try {
         System.loadLibrary(name);
      } catch (Throwable t) {
         // Resolve the library path ourselves, which tells us more precisely what went wrong
         CPU nativeCPU = CPU.getNativeCPU();
         SIMD preferredSimd = nativeCPU.getPreferredSimd();
         final File libDir = getCMakeBuildDSO(
                 OperatingSystem.getCurrent(), nativeCPU, preferredSimd, CMakeGenerator.getCurrent(), BuildType.getCurrent());
         // mapLibraryName adds the platform prefix and suffix, for example libfoo.so on Linux or
         // foo.dll on Windows.
         String libraryName = System.mapLibraryName(name);
         File jniLibFile = new File(libDir, libraryName);

         // On macOS the mapped name may not exist, so the .jnilib naming is tried in the same
         // folder.
         if (!jniLibFile.exists() && OperatingSystem.getCurrent() == OperatingSystem.MACOS) {
            jniLibFile = new File(libDir, "lib" + name + ".jnilib");
         }
         try {
            System.load(jniLibFile.getAbsolutePath());
         } catch (Throwable e) {
            e.printStackTrace();
            // Lets try the release if it fails
            if (BuildType.getCurrent() == BuildType.Release) {
               // The current build is already Release, so there is no other build to try. The code
               // collects both load errors, the search path variables, the working directory and
               // listings of both library folders, prints them to stderr and rethrows the first
               // failure.
               final StringBuilder sb = new StringBuilder();

               sb.append("Failed to load " + name + ": " + t.getMessage() + "\n");
               sb.append("Failed to load " + libraryName + ": " + e.getMessage() + "\n");
               sb.append("java.library.path: " + System.getProperty("java.library.path") + "\n");
               switch (OperatingSystem.getCurrent()) {
                  case MACOS:
                  case LINUX:
                     sb.append("   -> PATH=" + System.getenv("PATH") + "\n");
                     sb.append("   -> LD_LIBRARY_PATH=" + System.getenv("LD_LIBRARY_PATH") + "\n");
                     sb.append("   -> LD_PRELOAD=" + System.getenv("LD_PRELOAD") + "\n");
                     break;
                  case WINDOWS:
                     sb.append("Path=" + System.getenv("Path") + "\n");
                     break;
               }
               sb.append("CWD: " + new File(".").getAbsolutePath() + "\n");

               File cmakeDsoDir = getCMakeBuildDSO(OperatingSystem.getCurrent(), nativeCPU, preferredSimd,
                       CMakeGenerator.getCurrent(), BuildType.Release);
               listFileNames(cmakeDsoDir, sb);

               File externalDsoDir = getExternalDsoDir(OperatingSystem.getCurrent(), nativeCPU);
               listFileNames(externalDsoDir, sb);
               System.err.println(sb);
               e.printStackTrace();
               throw t;
            } else {
               // A non-Release build falls back to the Release build's library folder. The name is
               // not retried with .jnilib here, and a failure of this load propagates to the
               // caller.
               final File relLibDir = getCMakeBuildDSO(OperatingSystem.getCurrent(), nativeCPU, preferredSimd,
                       CMakeGenerator.getCurrent(), BuildType.Release);
               File relJniLibFile = new File(relLibDir, libraryName);
               System.load(relJniLibFile.getAbsolutePath());
            }
         }
      }
   }

   /**
    * Appends the directory name, then one indented line per entry. File.list returns null when dir
    * is missing or is not a directory, and then only the header and a blank line are written.
    */
   private static void listFileNames(File dir, final StringBuilder sb) {
      sb.append(dir.toString() + " content: \n");
      String[] filenames = dir.list();
      if (filenames != null) {
         for (String filename : filenames) {
            sb.append("  `- " + filename + "\n");
         }
      }
      sb.append("\n");
   }

   @Override
   public void loadLibraryFromExternalDsoDir(String name) {
      // Bypasses java.library.path and loads straight from the native CPU's external dependency
      // library folder, under the platform-mapped name.
      File externalDsoDir = getExternalDsoDir(OperatingSystem.getCurrent(), CPU.getNativeCPU());
      File libraryPath = new File(externalDsoDir, System.mapLibraryName(name));
      System.load(libraryPath.getAbsolutePath());
   }



   /**
    * On Windows libraries share bin with executables, so this defers to getCMakeBuildBin;
    * elsewhere it uses lib.
    */
   public File getCMakeBuildLib(final OperatingSystem os, final CPU cpu, final SIMD simd,
                                final CMakeGenerator generator, final BuildType buildType) {
      if (os == OperatingSystem.WINDOWS)
         return getCMakeBuildBin(os, cpu, simd, generator, buildType);
      else
         return getCMakeBuildSubPath(os, cpu, simd, generator, buildType, "lib");
   }

   /**
    * Multi-config generators keep each build type in a subfolder of one tree, so the build type
    * name goes after the subpath. For example, bin for Release gives the tree's bin/Release
    * folder, while a single-config generator gives just bin.
    */
   public File getCMakeBuildSubPath(final OperatingSystem os, final CPU cpu, final SIMD simd,
                                  final CMakeGenerator generator, final BuildType buildType, final String subPath) {
      if(generator.isMultiConfig()) {
         return fileBelow(fileBelow(getCMakeBuild(os, cpu, simd, generator, buildType), subPath), buildType.name());
      }
      else {
         return fileBelow(getCMakeBuild(os, cpu, simd, generator, buildType), subPath);
      }
   }

   /**
    * Builds the folder name from enum names and lowercases it. LINUX, X64, a SIMD s and Release
    * with a single-config generator give cmake-builds/linux-x64-s-release, and a multi-config
    * generator drops the -release part. MACOS with MACOS_UNIVERSAL gives macos-universal, with no
    * SIMD part.
    */
   public File getCMakeBuild(final OperatingSystem os, final CPU cpu, final SIMD simd,
                             final CMakeGenerator generator, final BuildType buildType) {
      String name = os.name();
      if (cpu.equals(CPU.MACOS_UNIVERSAL)) {
         name += "-universal";
      } else {
         name += "-" + cpu.name() + "-" + simd.name();
      }

      if(!generator.isMultiConfig()) {
         name += "-" + buildType.name();
      }
      return fileBelow(getCMakeRoot(), name.toLowerCase());
   }

   public File getCMakeRoot() {
      return fileBelow(mProjectRoot, "cmake-builds");
   }

   /**
    * Resolves a slash-separated relative path against the project root.
    */
   public File getFile(final String unixPath) {
      return fileBelow(mProjectRoot, unixPath);
   }

   private final File mProjectRoot;
   /**
    * Default resource folders, relative to the project root; setRelativeResourcesLocations
    * replaces them.
    */
   private String[] mRelativeResourcesLocations = { "float/installer/src/main/distribution/resources",
                                                   "float/app/gui/resources/resources",
                                                   "gui-toolkit/resources/resources" };
}
