/*
 * Normalizes and combines slash-separated Unix paths as lists of parts. Paths are split into
 * parts, "." and ".." are resolved against earlier parts, and the parts are joined again with a
 * leading slash only when the original path started with one. Leading ".." parts that cannot be
 * resolved are kept, so relative results may climb above their start.
 */
package com.drarovan.base.io;

import com.drarovan.base.util.StringUtilities;

import java.util.List;

public final class UnixPathUtilities {
   /**
    * "." is ignored. ".." drops the previous part, or is kept when there is none or it is also
    * "..", so a relative path can climb above its start.
    */
   private static void addPathPart(final List<String> pathParts, final String pathPart) {
      if (pathPart.equals(".")) {
         /* do nothing */
      } else if (pathPart.equals("..")) {
         if (!pathParts.isEmpty() && !pathParts.get(pathParts.size() - 1).equals("..")) {
            pathParts.remove(pathParts.size() - 1);
         } else {
            pathParts.add(pathPart);
         }
      } else {
         pathParts.add(pathPart);
      }
   }

   public static void addPathParts(final List<String> pathParts,
      final List<String> pathPartsToAdd) {
      for (final String pathPartToAdd : pathPartsToAdd) {
         addPathPart(pathParts, pathPartToAdd);
      }
   }

   public static void addPathParts(final List<String> pathParts, final String relativePath) {
      final List<String> pathPartsToAdd = getPathPartsFromPath(relativePath);
      addPathParts(pathParts, pathPartsToAdd);
   }

   /**
    * Resolves in place, stepping back one index after removing a pair so the earlier part is
    * rechecked: ["a", "..", "..", "b"] loses "a" and the first "..", then keeps the remaining
    * leading "..", giving ["..", "b"].
    */
   public static void reducePathParts(final List<String> pathParts) {
      for (int i = 0; i < pathParts.size();) {
         final String part = pathParts.get(i);
         if (part.equals(".")) {
            pathParts.remove(i);
         } else if (part.equals("..") && i > 0 && !pathParts.get(i - 1).equals("..")) {
            pathParts.remove(i);
            pathParts.remove(i - 1);
            --i;
         } else {
            ++i;
         }
      }
   }

   /**
    * The absolute flag is taken from the original string because it is not carried in the parts.
    */
   public static String getReducedPath(String path) {
      boolean isAbsolute = isPathAbsolute(path);

      final List<String> pathParts = getPathPartsFromPath(path);
      reducePathParts(pathParts);
      return getPathFromPathParts(pathParts, isAbsolute);
   }

   /**
    * Parts are joined with single slashes; an empty list gives "" or "/" depending on isAbsolute.
    */
   public static String getPathFromPathParts(final List<String> pathParts,
      final boolean isAbsolute) {
      final StringBuilder s = new StringBuilder();
      if (isAbsolute) {
         s.append('/');
      }
      boolean isFirstPart = true;
      for (final String pathPart : pathParts) {
         if (isFirstPart) {
            isFirstPart = false;
         } else {
            s.append('/');
         }
         s.append(pathPart);
      }
      return s.toString();
   }

   public static boolean isPathAbsolute(final String path) {
      return !path.isEmpty() && path.charAt(0) == '/';
   }

   public static List<String> getPathPartsFromPath(final String path) {
      return StringUtilities.separateStringAsList(path, "/", false, false);
   }

   /**
    * An absolute relative path replaces the base entirely; otherwise only the appended parts are
    * resolved, so base parts ["a", "b"] plus "../c" give ["a", "c"], joined as "a/c".
    */
   public static String getPathFromRelativePath(final String basePath, final String relativePath) {
      if (isPathAbsolute(relativePath)) {
         return relativePath;
      }
      final boolean isAbsolute = isPathAbsolute(basePath);
      final List<String> pathParts = getPathPartsFromPath(basePath);
      addPathParts(pathParts, relativePath);
      return getPathFromPathParts(pathParts, isAbsolute);
   }

   /**
    * Reducing first makes the removed last part a real name where possible; with no parts left the
    * result is "" or "/".
    */
   public static String getParentPath(String path) {
      final List<String> pathParts = getPathPartsFromPath(path);
      reducePathParts(pathParts);
      if (!pathParts.isEmpty()) {
         pathParts.remove(pathParts.size() - 1);
      }
      return getPathFromPathParts(pathParts, isPathAbsolute(path));
   }
}
