/*
 * Describes the CPU architectures a build can target and maps each to the names and SIMD levels
 * that toolchains expect. The host architecture is resolved once from the os.arch system property
 * into NATIVE_CPU. getPreferredSimd compares against that constant, so system-property overrides
 * apply only to host builds. The three toolchain name methods cover the four concrete
 * architectures and throw IllegalStateException for the symbolic universal value.
 */
package com.drarovan.cpp_framework;

import java.util.Properties;

/**
 * Enumeration of supported CPU architectures.
 */
public enum CPU {
    /**
     * 32-bit Intel.
     */
    X86(false),

    /**
     * 64-bit Intel.
     */
    X64(false),

    /**
     * Native Apple silicon or generic 64-bit ARM.
     */
    ARM64(false),

    /**
     * ARM64 emulation compatible.
     */
    ARM64EC(false),

    /**
     * Symbolic CPU for macOS universal binaries (combines all supported architectures).
     */
    MACOS_UNIVERSAL(true);

    /**
     * The universal macOS value reports false here, the same as 32-bit X86.
     */
    public boolean is64Bit() {
        return switch (this) {
            case X86, MACOS_UNIVERSAL -> false;
            case X64, ARM64, ARM64EC -> true;
        };
    }

    public boolean isIntel() {
        return switch (this) {
            case X86, X64 -> true;
            default -> false;
        };
    }

    public boolean isARM() {
        return switch (this) {
            case ARM64, ARM64EC -> true;
            default -> false;
        };
    }

    /**
     * Initialised once when the enum class loads, so an os.arch value not handled by
     * getCPUFromSystemProperties makes that initialisation fail.
     */
    public static final CPU NATIVE_CPU = getCPUFromSystemProperties(System.getProperties());

    static public CPU fromString(final String s) throws IllegalArgumentException {
        if (s == null) {
            throw new IllegalArgumentException("Undefined CPU");
        }
        // Upper-cases the name before valueOf, so "arm64" gives ARM64; a name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        return CPU.valueOf(s.toUpperCase());
    }

    /**
     * Returns the CPU architecture that corresponds to the JVM's running host.
     */
    static public CPU getNativeCPU() throws IllegalArgumentException {
        return NATIVE_CPU;
    }

    static public CPU getCPUFromSystemProperties(final Properties systemProperties) throws IllegalArgumentException {
        // Two spellings are accepted for 64-bit Intel and two for 64-bit ARM. For example, "AMD64"
        // is lower-cased to "amd64" and gives X64. MACOS_UNIVERSAL is never returned.
        final String name = systemProperties.getProperty("os.arch").toLowerCase();

        return switch (name) {
            case "x86_64", "amd64" -> CPU.X64;
            case "aarch64", "arm64" -> CPU.ARM64;
            case "arm64ec" -> CPU.ARM64EC;
            case "x86", "i386", "i486", "i586", "i686" -> CPU.X86;
            default -> throw new IllegalArgumentException("Unknown CPU " + name);
        };
    }

    public String getVisualStudioArch() {
        return switch (this) {
            case X86 -> "Win32";
            case X64 -> "x64";
            case ARM64 -> "ARM64";
            case ARM64EC -> "ARM64EC";
            default -> throw new IllegalStateException("Unknown CPU architecture " + this);
        };
    }

    public String getVsCmdArch() {
        return switch (this) {
            case X86 -> "x86";
            case X64 -> "amd64";
            // ARM64EC shares the plain arm64 name here, unlike in the Visual Studio and vcpkg
            // mappings.
            case ARM64, ARM64EC -> "arm64";
            default -> throw new IllegalStateException("Unknown CPU architecture " + this);
        };
    }

    public String getVcpkgArch() {
        return switch (this) {
            case X86 -> "x86";
            case X64 -> "x64";
            case ARM64 -> "arm64";
            case ARM64EC -> "arm64ec";
            default -> throw new IllegalStateException("Unknown CPU architecture " + this);
        };
    }

    public SIMD getDefaultSimd() {
        return switch (this) {
            case X86, X64 -> SIMD.SSE41;
            case ARM64, ARM64EC -> SIMD.NEON;
            default -> SIMD.NONE;
        };
    }

    /**
     * Differs from getDefaultSimd only for the Intel values, which are raised from SSE41 to AVX2.
     */
    public SIMD getOptimalSimd() {
        return switch (this) {
            case X86, X64 -> SIMD.AVX2;
            case ARM64, ARM64EC -> SIMD.NEON;
            default -> SIMD.NONE;
        };
    }

    /**
     * Checked per constant: X86 allows only SSE41, X64 allows SSE41 or AVX2, both ARM variants
     * allow only NEON, and the universal value allows only NONE.
     */
    public boolean canUseSIMD(final SIMD simd) {
        return switch (this) {
            case X86 -> simd == SIMD.SSE41;
            case X64 -> simd == SIMD.SSE41 || simd == SIMD.AVX2;
            case ARM64, ARM64EC -> simd == SIMD.NEON;
            case MACOS_UNIVERSAL -> simd == SIMD.NONE;
        };
    }

    /**
     * Only the host CPU honours overrides. Without com.drarovan.minimal the default level is used.
     * With it set, com.drarovan.simd chooses the level, and the optimal level is used when that
     * property is absent or names no SIMD.
     */
    public SIMD getPreferredSimd() {
        // This is an identity comparison with the host value. Any other CPU, such as ARM64
        // requested on an X64 host, gets its default level whatever the properties say.
        if (this != NATIVE_CPU) {
            return this.getDefaultSimd();
        }

        final String flag = System.getProperty("com.drarovan.minimal");
        if (flag == null) {
            return this.getDefaultSimd();
        }

        final String simb = System.getProperty("com.drarovan.simd");
        if (simb == null) {
            return this.getOptimalSimd();
        }

        try {
            // The property is upper-cased first, so "avx2" and "AVX2" reach SIMD.fromString as the
            // same string.
            return SIMD.fromString(simb.toUpperCase());
        } catch (final IllegalArgumentException e) {
            return this.getOptimalSimd();
        }
    }

    /**
     * Returns whether this represents a symbolic CPU architecture (universal, fat, ...).
     */
    public boolean isSymbolic() {
        return mIsSymbolic;
    }

    private final boolean mIsSymbolic;

    CPU(final boolean isSymbolic) {
        mIsSymbolic = isSymbolic;
    }
}
