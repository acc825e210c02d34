/*
 * Builds a complete background tasks indicator style for a theme: a new ActivityIndicatorStyle is
 * created for the same theme and set as its required relationship before afterConstruction runs.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IBackgroundTasksIndicatorStyle;

public class BackgroundTasksIndicatorStyle extends BackgroundTasksIndicatorStyleBase implements IBackgroundTasksIndicatorStyle {

   public static BackgroundTasksIndicatorStyle create(WidgetTheme theme) {
      BackgroundTasksIndicatorStyle object = new BackgroundTasksIndicatorStyle();
      object.initBackgroundTasksIndicatorStyle(theme);
      // Runs only after init has set the required activity indicator style, so construction steps
      // see it already in place.
      object.afterConstruction();
      
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
   }
   
   protected BackgroundTasksIndicatorStyle() {

   }
   
   protected final void initBackgroundTasksIndicatorStyle(WidgetTheme model) {

      final ActivityIndicatorStyle activityIndicatorStyle =  ActivityIndicatorStyle.create(model);
      initBackgroundTasksIndicatorStyleProperties(activityIndicatorStyle);
   }
}
