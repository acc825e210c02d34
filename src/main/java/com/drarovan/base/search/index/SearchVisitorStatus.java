package com.drarovan.base.search.index;

/**
 * Commands used to control the search visitor while it is running.
 */
public enum SearchVisitorStatus {
  /**
   * Continue visiting.
   */
  CONTINUE,

  /**
   * Terminate visiting.
   */
  TERMINATE,

  /**
   * Skip the contents of the current directory.
   */
  SKIP_DIRECTORY,

}
