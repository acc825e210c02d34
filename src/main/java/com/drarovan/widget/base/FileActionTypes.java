package com.drarovan.widget.base;

import com.drarovan.base.util.MiscUtilities;

/**
 * File related ActionTypes.
 */
public final class FileActionTypes
{
  ///////////////////////////////////////////////////////////////////////////
  // Constants

  /**
   * Returns the id of the reveal file action for the current operating system.
   */
  private static String getRevealFileActionId()
  {
    // Windows is tested before Mac, and any other system gets the generic id. The icon path reuses
    // the id, for example "action/show_in_finder.svg" on Mac.
    if (MiscUtilities.isWindows()) {
      return "show_in_explorer";
    }
    if (MiscUtilities.isMac()) {
      return "show_in_finder";
    }
    return "reveal_file";
  }

  /** ActionType for revealing a file in the system file manager. */
  public static final ActionType REVEAL_FILE = new ActionType(getRevealFileActionId(),
                                                              "action/" + getRevealFileActionId() + ".svg",
                                                              false)
          .enableTelemetry();

  /** ActionType for "edit file meta data". */
  public static final ActionType EDIT_FILE_META_DATA_ACTION_TYPE = new ActionType("edit_file_meta_data",
                                                                                  false)
          .enableTelemetry();
}
