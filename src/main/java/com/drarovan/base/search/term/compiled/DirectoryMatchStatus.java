package com.drarovan.base.search.term.compiled;

/**
 * Enum describing how a search result matches a directory.
 */
public enum DirectoryMatchStatus {
   /**
    * Indicates that all files in the directory match the search term.
    */
   MATCHES_ALL_FILES_IN_DIRECTORY,

   /**
    * Indicates that at least one file might match the search term, so files in this
    * directory might be match this search term, but we don't know yet.
    */
   MATCHES_SOME_FILES_IN_DIRECTORY,

   /**
    * Indicates that no files in the directory, nor any of its subdirectories
    * match this search term.
    */
   MATCHES_NO_FILES_IN_DIRECTORY;

   /**
    * Computes result = status1 AND status2.
    * <p/>
    * For this to produce the desired results the relationship between MATCHES_ALL_FILES_IN_DIRECTORY,
    * MATCHES_SOME_FILES_IN_DIRECTORY and MATCHES_NO_FILES_IN_DIRECTORY needs to be as follows:
    * MATCHES_ALL_FILES_IN_DIRECTORY  < MATCHES_SOME_FILES_IN_DIRECTORY  < MATCHES_NO_FILES_IN_DIRECTORY
    * This order is reflected in the order of elements in this enum.
    */
   public static DirectoryMatchStatus and(final DirectoryMatchStatus status1, final DirectoryMatchStatus status2) {
      // The ordinals order ALL < SOME < NONE, so max keeps the weaker answer. For example,
      // and(ALL, SOME) = SOME and and(SOME, NONE) = NONE. Reordering the constants changes the
      // result.
      int ordinal = Math.max(status1.ordinal(), status2.ordinal());
      return DirectoryMatchStatus.values()[ordinal];
   }


   /**
    * Computes result = status1 OR status2.
    * <p/>
    * For this to produce the desired results the relationship between MATCHES_ALL_FILES_IN_DIRECTORY,
    * MATCHES_SOME_FILES_IN_DIRECTORY and MATCHES_NO_FILES_IN_DIRECTORY needs to be as follows:
    * MATCHES_ALL_FILES_IN_DIRECTORY  < MATCHES_SOME_FILES_IN_DIRECTORY  < MATCHES_NO_FILES_IN_DIRECTORY
    * This order is reflected in the order of elements in this enum.
    */
   public static DirectoryMatchStatus or(final DirectoryMatchStatus status1, final DirectoryMatchStatus status2) {
      // min keeps the stronger answer. For example, or(ALL, NONE) = ALL and or(SOME, NONE) = SOME.
      // NONE is the identity, and ALL absorbs.
      int ordinal = Math.min(status1.ordinal(), status2.ordinal());
      return DirectoryMatchStatus.values()[ordinal];
   }
}
