/*
 * Immutable value combining an OS, a CPU and a SIMD level, from which build directory names and
 * clang targets are derived. Equality and hashing use all three fields, so instances can serve as
 * map or set keys.
 */
package com.drarovan.cpp_framework;

import java.util.Objects;

public class Platform {
   public Platform(final OperatingSystem os, final CPU cpu, final SIMD simd) {
      mOS = os;
      mCPU = cpu;
      mSIMD = simd;
   }

   public CPU getCPU() {
      return mCPU;
   }

   public OperatingSystem getOS() {
      return mOS;
   }

   public SIMD getSIMD() {
      return mSIMD;
   }

   /**
    * Joins the string forms of the three fields with hyphens; this id also appears in the
    * exception messages below.
    */
   public String getPlatformId() {
      return getOS() + "-" + getCPU() + "-" + getSIMD();
   }

   public String getBuildDirectoryName(final CMakeGenerator generator, final String buildType) {
      String name = getPlatformId();
      // A multi-config generator keeps every build type in one directory, so the build type suffix
      // is added only for single-config generators. The whole name is then lowercased.
      if (!generator.isMultiConfig()) {
         name = name + "-" + buildType;
      }
      return name.toLowerCase();
   }

   // returns the first three fields in the so-called "target triple"
   public String getClangTarget() {
      OperatingSystem os = getOS();

      // Only Windows is mapped. Any other OS, or a Windows CPU other than X64, ARM64 or X86,
      // throws IllegalStateException.
      switch (os) {
         case WINDOWS:
            switch (getCPU()) {
               case X64:
                  return "x86_64-win32-msvc";
               case ARM64:
                  return "aarch64-win32-msvc";
               case X86:
                  return "i386-win32-msvc";
               default:
                  throw new IllegalStateException("Unknown CPU " + getPlatformId());
            }
         default:
            throw new IllegalStateException("Unknown OS " + getPlatformId());
      }
   }

   @Override
   public boolean equals(Object o) {
      if (this == o)
         return true;
      if (o == null || getClass() != o.getClass())
         return false;
      Platform platform = (Platform)o;
      return mOS == platform.mOS && mCPU == platform.mCPU && mSIMD == platform.mSIMD;
   }

   @Override
   public int hashCode() {
      return Objects.hash(mOS, mCPU, mSIMD);
   }

   private final OperatingSystem mOS;
   private final CPU mCPU;
   private final SIMD mSIMD;
}
