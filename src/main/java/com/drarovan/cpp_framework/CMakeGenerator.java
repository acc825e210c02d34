/*
 * Chooses the CMake generator for a build and turns it into command-line arguments. getCurrent
 * reads the DRAROVAN_CMAKE_GENERATOR environment variable and passes it to fromString. fromString
 * falls back to a per-OS default when the value is missing or not recognised. Each constant also
 * carries three capability flags that callers can query.
 */
package com.drarovan.cpp_framework;

import java.util.ArrayList;

public enum CMakeGenerator {
    Ninja("Ninja", false, true, true),
    NinjaMultiConfig("Ninja Multi-Config", true, true, true),
    Makefile("Unix Makefiles", false, true, true),
    XCode("Xcode", true, false, false),
    VisualStudio("Visual Studio 17 2022", true, false, false);

    static public CMakeGenerator getCurrent() {
        final String gen = System.getenv("DRAROVAN_CMAKE_GENERATOR");
        return fromString(gen);
    }

    /**
     * Matching ignores case and needs an exact short name, except for Visual Studio, which matches
     * any value containing "visual". For example, "MAKE" becomes "make" and gives Makefile, while
     * "Visual Studio 17 2022" gives VisualStudio.
     */
    static public CMakeGenerator fromString(String gen) {
        if (gen == null) {
            return getDefault();
        }
        gen = gen.toLowerCase();
        if (gen.equals("ninja")) {
            return Ninja;
        } else if (gen.equals("ninja-mc")) {
            return NinjaMultiConfig;
        } else if (gen.equals("makefile") || gen.equals("make")) {
            return Makefile;
        } else if (gen.equals("xcode")) {
            return XCode;
        } else if (gen.contains("visual")) {
            return VisualStudio;
        }
        return getDefault();
    }

    static public CMakeGenerator getDefault() {
        // macOS and Windows default to Ninja Multi-Config; every other operating system value gets
        // single-config Ninja.
        return switch (OperatingSystem.getCurrent()) {
            case MACOS, WINDOWS -> NinjaMultiConfig;
            default -> Ninja;
        };
    }

    public boolean isMultiConfig() {
        return mIsMultiConfig;
    }

    public boolean canExportCompileCommands() {
        return mCanExportCompileCommands;
    }

    public boolean hasReliableGlobReconfigure() {
        return mHasReliableGlobReconfigure;
    }

    /**
     * Appends -G and the generator name to args. cpu is read only in the Visual Studio case, which
     * also adds the ClangCL toolset and the -A architecture from CPU.getVisualStudioArch, so a
     * MACOS_UNIVERSAL cpu makes that case throw IllegalStateException.
     */
    public void addGeneratorArgs(final ArrayList<String> args, final CPU cpu) {
        switch (this) {
            case Ninja:
                args.add("-G");
                args.add("Ninja");
                break;
            case NinjaMultiConfig:
                args.add("-G");
                args.add("Ninja Multi-Config");
                break;
            case Makefile:
                args.add("-G");
                args.add("Unix Makefiles");
                break;
            case XCode:
                args.add("-G");
                args.add("Xcode");
                break;
            case VisualStudio:
                args.add("-G");
                args.add("Visual Studio 17 2022");
                args.add("-T");
                args.add("ClangCL");
                args.add("-A");
                args.add(cpu.getVisualStudioArch());
                break;
            default:
                break;
        }
    }

    public String getCMakeName() {
        return mCMakeName;
    }

    private final String mCMakeName;
    private final boolean mIsMultiConfig;
    private final boolean mCanExportCompileCommands;
    private final boolean mHasReliableGlobReconfigure;

    /**
     * Arguments follow the column order of the constant list: CMake name, multi-config,
     * compile-command export, then reliable glob reconfigure.
     */
    CMakeGenerator(final String cmakeName, final boolean isMultiConfig, final boolean canExportCompileCommands, final boolean hasReliableGlobReconfigure) {
        mCMakeName = cmakeName;
        mIsMultiConfig = isMultiConfig;
        mCanExportCompileCommands = canExportCompileCommands;
        mHasReliableGlobReconfigure = hasReliableGlobReconfigure;
    }
}
