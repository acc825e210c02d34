/*
 * Stores a non-negative weight for a widget inside its layout settings. Static helpers read and
 * write it, treating a widget without BoxLayoutSettings as having weight 1.0.
 */
package com.drarovan.widget.structure;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.LayoutSettings;
import com.drarovan.widget.base.Widget;

public class BoxLayoutSettings extends LayoutSettings {
   public float getWeight() {
      assert GuiToolkitCoreProject.nick(mWeight >= 0.0f);
      return mWeight;
   }

   public void setWeight(float weight) {
      assert GuiToolkitCoreProject.nick(weight >= 0.0f);
      mWeight = weight;
   }

   public static float getWeight(Widget widget) {
      LayoutSettings ls = widget.getLayoutSettings();
      if (ls instanceof BoxLayoutSettings) {
         return ((BoxLayoutSettings) ls).getWeight();
      } else {
         return 1.0f;
      }
   }

   public static void setWeight(Widget widget, float weight) {
      LayoutSettings ls = widget.getLayoutSettings();
      if (ls instanceof BoxLayoutSettings) {
         BoxLayoutSettings bls = (BoxLayoutSettings) ls;
         // Layout is invalidated only when the stored weight actually changes.
         if (bls.getWeight() != weight) {
            bls.setWeight(weight);
            widget.invalidateLayout();
         }
      } else if (weight != 1.0f) {
         BoxLayoutSettings newSettings = new BoxLayoutSettings();
         if (ls != null) {
            newSettings.copy(ls);
         }
         newSettings.setWeight(weight);
         widget.setLayoutSettings(newSettings);
      }
      assert GuiToolkitCoreProject.nick(getWeight(widget) == weight);
   }

   private float mWeight = 1.0f;
}
