/*
 * Maps each group of native build targets to the platforms it must be built for, each given as an
 * operating system, CPU and SIMD level. getPlatformsForOperatingSystem holds the per-OS tables.
 * getPlatforms routes All through the static union helpers, which ask each product cluster for its
 * list and merge the results in a HashSet. BuildTools and TargetTools are left out of that union.
 * Minimum builds collapse every cluster to a single host-CPU platform.
 */
package com.drarovan.cpp_framework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Enumeration of cluster types.
 */
public enum Cluster {
    /**
     * JNI clusters.
     */
    JNI,

    /**
     * Audio engines clusters.
     */
    AudioEngine,

    /**
     * General-purpose library that must be compiled for all platforms, e.g. audio host api plugins
     */
    AudioHostApiPlugins,

    /**
     * Cross-Platform Build Tools
     */
    BuildTools,

    /**
     * Target-Platform Tools.
     */
    TargetTools,

    /**
     * Plugin Host.
     */
    PluginHost,

    /**
     * Vamp Plugins.
     */
    VampPlugins,

    /**
     * Vamp Host.
     */
    VampHost,

    /**
     * CLAP Plugins.
     */
    ClapPlugins,

    /**
     * All clusters.
     */
    All;

    /**
     * Get list of platforms to build the given Cluster on for the given build type.
     */
    public Collection<Platform> getPlatforms(final boolean isMinimumBuild, final SIMD minimalSimd) {
        // All has no table of its own, so it is answered by the union over the product clusters on
        // the current OS.
        if (this == All) {
            return getAllPlatforms(isMinimumBuild, minimalSimd);
        } else {
            return getPlatformsForOperatingSystem(isMinimumBuild, minimalSimd, OperatingSystem.getCurrent());
        }
    }

    /**
     * Get list of platforms to build the given Cluster on for the given operating system.
     */
    public Collection<Platform> getPlatformsForOperatingSystem(final boolean isMinimumBuild, final SIMD minimalSimd,
        final OperatingSystem operatingSystem) {

        final ArrayList<Platform> list = new ArrayList<>();
        final CPU nativeCPU = CPU.getNativeCPU();
        // A null minimalSimd means the host's optimal level, for example AVX2 on an X64 host. This
        // value is used only by the minimum-build branch below.
        final SIMD minimal = minimalSimd != null ? minimalSimd : nativeCPU.getOptimalSimd();

        // Build tools always get only the host CPU at its default level. This check comes before
        // the minimum-build case, so minimalSimd never applies to them.
        if (this == BuildTools) {
            final SIMD simd = nativeCPU.getDefaultSimd();
            list.add(new Platform(operatingSystem, nativeCPU, simd));
            return list;
        }

        // A minimum build pairs the requested operating system with the host CPU, not with a CPU
        // chosen for that system. For example, a Linux request on an ARM64 host gives LINUX, ARM64
        // and the chosen level.
        if (isMinimumBuild) {
            list.add(new Platform(operatingSystem, nativeCPU, minimal));
            return list;
        }

        // Clusters missing from an inner switch, such as All, or TargetTools on macOS and Windows,
        // add nothing and return an empty list. An operating system other than these three throws
        // IllegalStateException.
        switch (operatingSystem) {
            case MACOS -> {
                switch (this) {
                    case JNI, AudioHostApiPlugins, PluginHost, VampPlugins, VampHost, ClapPlugins -> {
                        list.add(new Platform(OperatingSystem.MACOS, CPU.X64, SIMD.SSE41));
                        list.add(new Platform(OperatingSystem.MACOS, CPU.ARM64, SIMD.NEON));
                    }
                    // AudioEngine alone builds X64 twice, once at SSE41 and once at AVX2.
                    case AudioEngine -> {
                        list.add(new Platform(OperatingSystem.MACOS, CPU.X64, SIMD.SSE41));
                        list.add(new Platform(OperatingSystem.MACOS, CPU.X64, SIMD.AVX2));
                        list.add(new Platform(OperatingSystem.MACOS, CPU.ARM64, SIMD.NEON));
                    }
                }
            }
            case WINDOWS -> {
                switch (this) {
                    case JNI, AudioHostApiPlugins, VampPlugins, VampHost, ClapPlugins -> {
                        list.add(new Platform(OperatingSystem.WINDOWS, CPU.X64, SIMD.SSE41));
                        list.add(new Platform(OperatingSystem.WINDOWS, CPU.ARM64, SIMD.NEON));
                    }
                    case AudioEngine -> {
                        list.add(new Platform(OperatingSystem.WINDOWS, CPU.X64, SIMD.SSE41));
                        list.add(new Platform(OperatingSystem.WINDOWS, CPU.X64, SIMD.AVX2));
                        list.add(new Platform(OperatingSystem.WINDOWS, CPU.ARM64, SIMD.NEON));
                    }
                    // PluginHost adds 32-bit X86 on Windows and Linux but not on macOS, where it
                    // gets the same two-entry list as the other product clusters.
                    case PluginHost -> {
                        list.add(new Platform(OperatingSystem.WINDOWS, CPU.X86, SIMD.SSE41));
                        list.add(new Platform(OperatingSystem.WINDOWS, CPU.X64, SIMD.SSE41));
                        list.add(new Platform(OperatingSystem.WINDOWS, CPU.ARM64, SIMD.NEON));
                    }
                }
            }
            case LINUX -> {
                switch (this) {
                    case JNI, AudioHostApiPlugins, TargetTools, VampPlugins, VampHost, ClapPlugins -> {
                        list.add(new Platform(OperatingSystem.LINUX, CPU.X64, SIMD.SSE41));
                        list.add(new Platform(OperatingSystem.LINUX, CPU.ARM64, SIMD.NEON));
                    }
                    case AudioEngine -> {
                        list.add(new Platform(OperatingSystem.LINUX, CPU.X64, SIMD.SSE41));
                        list.add(new Platform(OperatingSystem.LINUX, CPU.X64, SIMD.AVX2));
                        list.add(new Platform(OperatingSystem.LINUX, CPU.ARM64, SIMD.NEON));
                    }
                    case PluginHost -> {
                        list.add(new Platform(OperatingSystem.LINUX, CPU.X86, SIMD.SSE41));
                        list.add(new Platform(OperatingSystem.LINUX, CPU.X64, SIMD.SSE41));
                        list.add(new Platform(OperatingSystem.LINUX, CPU.ARM64, SIMD.NEON));
                    }
                }
            }
            default -> throw new IllegalStateException();
        }

        return list;
    }

    /**
     * Merges the seven product clusters' lists, dropping entries that compare equal; the result
     * has no defined order. If Platform compares by value, a full Windows build gives X64/SSE41,
     * ARM64/NEON, X64/AVX2 and X86/SSE41.
     */
    private static Collection<Platform> getAllPlatformsForOperatingSystem(final boolean isMinimal,
        final SIMD minimalSimd, final OperatingSystem os) {
        final Set<Platform> set = new HashSet<>();
        set.addAll(VampPlugins.getPlatformsForOperatingSystem(isMinimal, minimalSimd, os));
        set.addAll(VampHost.getPlatformsForOperatingSystem(isMinimal, minimalSimd, os));
        set.addAll(JNI.getPlatformsForOperatingSystem(isMinimal, minimalSimd, os));
        set.addAll(AudioEngine.getPlatformsForOperatingSystem(isMinimal, minimalSimd, os));
        set.addAll(PluginHost.getPlatformsForOperatingSystem(isMinimal, minimalSimd, os));
        set.addAll(AudioHostApiPlugins.getPlatformsForOperatingSystem(isMinimal, minimalSimd, os));
        set.addAll(ClapPlugins.getPlatformsForOperatingSystem(isMinimal, minimalSimd, os));
        return set;
    }

    public static Collection<Platform> getAllPlatforms(final boolean isMinimal, final SIMD minimalSimd) {
        final OperatingSystem currentOs = OperatingSystem.getCurrent();
        return getAllPlatformsForOperatingSystem(isMinimal, minimalSimd, currentOs);
    }

    /**
     * Full build for the current OS with no SIMD override.
     */
    public static Collection<Platform> getAllPlatforms() {
        final OperatingSystem currentOs = OperatingSystem.getCurrent();
        return getAllPlatformsForOperatingSystem(false, null, currentOs);
    }

    /**
     * Unions the per-OS results for Windows, Linux and macOS. In a minimum build each entry still
     * uses the host CPU.
     */
    public static Collection<Platform> getAllPlatformsForAllOperatingSystems(final boolean isMinimal, final SIMD minimalSimd) {
        final Set<Platform> set = new HashSet<>();
        set.addAll(getAllPlatformsForOperatingSystem(isMinimal, minimalSimd, OperatingSystem.WINDOWS));
        set.addAll(getAllPlatformsForOperatingSystem(isMinimal, minimalSimd, OperatingSystem.LINUX));
        set.addAll(getAllPlatformsForOperatingSystem(isMinimal, minimalSimd, OperatingSystem.MACOS));
        return set;
    }

    public static Collection<Platform> getAllPlatformsForAllOperatingSystems() {
        return getAllPlatformsForAllOperatingSystems(false, null);
    }

    static final boolean ENABLE_ARM64EC = false;
}
