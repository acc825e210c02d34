package com.drarovan.widget.base;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;

/**
 * Base class for an object which handles popup positioning.
 */
public abstract class PopupPositioner {


   /**
    * Requires a display; showing the menu is delegated to it together with this positioner.
    */
   public void showPopupMenu(final Menu menu, final boolean shouldDisposeWhenClosed) {
      ApplicationDisplay displayToShowOn = getDisplayToShowOn();
      assert GuiToolkitCoreProject.nick(displayToShowOn != null);
      displayToShowOn.showPopupMenu(menu, this, shouldDisposeWhenClosed);
   }

   /**
    * Install the popup widget.
    *
    * @param popupWidget The widget.
    */
   public void install(final PopupWindowWidget popupWidget) {
      // Only one popup at a time. A previous popup may be replaced only while hidden, and it is
      // not disposed here.
      assert GuiToolkitCoreProject.nick(popupWidget != null);
      assert GuiToolkitCoreProject.nick((mPopupWidget != null) ? !mPopupWidget.isShown() : true);

      mPopupWidget = popupWidget;
   }

   /**
    * Dispose of a popup's resources.
    */
   public void dispose() {
      // Only drops the reference; the popup widget itself is left alone.
      mPopupWidget = null;
   }

   /**
    * Get the popup widget.
    *
    * @return The widget. May be {@code null} if this positioner isn't attached to a popup.
    */
   public PopupWindowWidget getPopupWidget() {
      return mPopupWidget;
   }

   /**
    * Can a popup be shown with this positioner?
    *
    * @return Can a popup be shown with this positioner?
    */
   public boolean canShowPopup() {
      return true;
   }

   /**
    * Can a tooltip be shown for the trigger point of this positioner?
    *
    * @return Can a tooltip be shown for the trigger point of this positioner?
    */
   public boolean canShowTooltip() {
      // Defaults to following canShowPopup; subclasses may override either one independently.
      return canShowPopup();
   }

   /**
    * Is the given value a popup positioner for the same area?
    *
    * @param value The value.
    *
    * @return Is the given value a popup positioner for the same area?
    */
   protected abstract boolean isSamePopupPositioner(PopupPositioner value);

   /**
    * Determine the display that the popup should be shown on.
    *
    * @return The display on which the popup should be shown.
    */
   public abstract ApplicationDisplay getDisplayToShowOn();

   /**
    * Should the popup use the touch scaling factor when calculating its size?
    *
    * @return Should the popup use the touch scaling factor when calculating its size?
    */
   public abstract boolean shouldUseTouchScalingFactor();

   /**
    * Get the monitor configuration to show the popup on.
    *
    * @return The monitor to show the popup on.
    */
   public abstract MonitorConfiguration getMonitorConfigurationToShowOn();

   /**
    * Get the position the popup should have.
    *
    * @param resultingPopup The size of the popup.
    *
    * @return The position.
    */
   public abstract LongPoint getPopupPosition(LongSize resultingPopup);

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean equals(final Object obj) {
      // Equality needs the exact same runtime class. isSamePopupPositioner then compares the area
      // and may cast its argument to its own class without checking.
      if (obj == this) {
         return true;
      }

      if ((obj == null) || (obj.getClass() != getClass())) {
         return false;
      }

      return isSamePopupPositioner((PopupPositioner) obj);
   }

   /**
    * Null until install and again after dispose.
    */
   private PopupWindowWidget mPopupWidget;
}
