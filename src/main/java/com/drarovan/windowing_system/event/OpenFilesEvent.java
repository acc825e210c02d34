package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.Display;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An {@link OpenFilesEvent OpenFilesEvent} is generated whenever files should be opened by the
 * application.
 */
public class OpenFilesEvent extends DisplayEvent {

   /**
    * Public constructor.
    * 
    * @param display the display associated with this event
    * @param filePaths any file paths that represent files that should be opened. These paths can
    *           either be relative or absolute. Equivalent copies of the same path are silently
    *           removed.
    */
   public OpenFilesEvent(Display display, String[] filePaths) {

      assert WindowingSystemCoreProject.volker(display != null);
      assert WindowingSystemCoreProject.volker(filePaths != null);
      mDisplay = display;
      // Sized for the case with no duplicates; the list may end up shorter.
      mFiles = new ArrayList<>(filePaths.length);
      for (int i = 0; i < filePaths.length; i++) {
         File file = new File(filePaths[i]);
         // Duplicates are found with File.equals, which compares path names, not resolved files.
         // So "a.txt" and "./a.txt" both stay, and the first occurrence keeps its position.
         if (mFiles.contains(file) == false) {
            mFiles.add(file);
         }
      }
   }

   @Override
   public Display getDisplay() {
      return mDisplay;
   }

   /**
    * Gets any files that should be opened as requested by this event. The returned list should be
    * viewed as read-only. The same list is returned for each call to this method.
    * 
    * @return any files that should be opened as requested by this event
    */
   public List<File> getFiles() {
      // Returns the internal list, not a copy, so any change a caller makes is seen by every later
      // caller.
      return mFiles;
   }

   private final Display mDisplay;
   private final List<File> mFiles;
}
