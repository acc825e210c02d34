/*
 * Manages a top-level popup window whose monitor, position and touch mode come from an optional
 * PopupPositioner rather than from the general top-level rules. setPopupPositioner, layout
 * invalidation and moves of other shown top-level widgets all call
 * scheduleUpdateToPopupPositionAndSize. That method queues at most one asynchronous
 * updatePopupPositionAndSize, which reapplies touch mode, monitor configuration and bounds. The
 * mHasScheduledUpdateToPopupPositionAndSize flag is the shared state that merges these requests.
 * Bounds changes are then sent to the native PopupWindowHandle, and focus follows the two flags
 * from the base class.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IPopupWindowWidget;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.PopupWindowHandle;

@SuppressWarnings("all")
public class PopupWindowWidget extends PopupWindowWidgetBase implements IPopupWindowWidget {
 /**
  * Initialises the top-level widget and the popup properties before afterConstruction runs, then
  * checks the invariant under assertions.
  */
 public static PopupWindowWidget create() {
  PopupWindowWidget anObject = new PopupWindowWidget();

  anObject.initPopupWindowWidget();
  anObject.afterConstruction();

  assert GuiToolkitCoreProject.nick(anObject.isInvariantValid());
  return anObject;
 }

 protected void initPopupWindowWidget() {
  initTopLevelWidget();
  initPopupWindowWidgetProperties();
 }

 protected PopupWindowWidget() {
 }

 @Override
 public void dispose() {
  if (mPopupPositioner != null) {
   mPopupPositioner.dispose();
  }

  super.dispose();
 }

 @Override
 public void setIsVisible(boolean value) {
  // Acts only on a real change. Touch mode is taken from the positioner before super shows the
  // window, so the window appears with the positioner's scaling choice.
  if (value != mIsVisible) {
   if (value) {
    if (mPopupPositioner != null) {
     setIsInTouchMode(mPopupPositioner.shouldUseTouchScalingFactor());
    }
   }
   
   super.setIsVisible(value);
  }
 }

 @Override
 protected void updateNativeWindowBounds(boolean hasSizeChanged, boolean hasPositionChanged) {
  assert GuiToolkitCoreProject.nick((hasSizeChanged || hasPositionChanged));
  assert GuiToolkitCoreProject.nick(isLayoutValid ());
  assert GuiToolkitCoreProject.nick(mWindowHandle != null);
  
  PopupWindowHandle windowHandle = (PopupWindowHandle) mWindowHandle;
  
  // When both size and position change, one setBounds call replaces a setPosition followed by a
  // setSize.
  if (hasSizeChanged && hasPositionChanged) {
   windowHandle.setBounds((int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
  } else {
   if (hasPositionChanged) {
    windowHandle.setPosition((int) getX(), (int) getY());
   }
   if (hasSizeChanged) {
    windowHandle.setSize((int) getWidth(), (int) getHeight());
   }
  }
 }
 
 @Override
 protected MonitorConfiguration determineSensibleMonitorConfiguration() {
  assert GuiToolkitCoreProject.nick(mPopupPositioner != null);
  assert GuiToolkitCoreProject.nick(mPopupPositioner.canShowPopup());
  
  // The assertions expect a positioner that can show the popup. With assertions disabled, this
  // check falls back to the inherited monitor choice.
  if ((mPopupPositioner != null) && mPopupPositioner.canShowPopup()) {
   return mPopupPositioner.getMonitorConfigurationToShowOn();
  }
  
  return super.determineSensibleMonitorConfiguration();
 }
 
 @Override
 protected LongPoint determineSensiblePosition(LongSize size) {
  assert com.drarovan.projects.GuiToolkitCoreProject.nick(mPopupPositioner != null);
  
  // If the positioner cannot show the popup, a freshly constructed LongPoint is returned instead
  // of asking it for a position.
  if (!mPopupPositioner.canShowPopup()) {
   return new LongPoint();
  }
  
  return mPopupPositioner.getPopupPosition(size);
 }

 public PopupPositioner getPopupPositioner() {
  return mPopupPositioner;
 }

 public void setPopupPositioner(PopupPositioner popupPositioner) {
  // Passing the current positioner again does nothing. Otherwise the old one is disposed, so a
  // positioner is owned by this widget once set, and the new one is installed before the
  // repositioning is queued.
  if (popupPositioner != mPopupPositioner) {
   if (mPopupPositioner != null) {
    mPopupPositioner.dispose ();
   }
   
   mPopupPositioner = popupPositioner;
   
   if (mPopupPositioner != null) {
    mPopupPositioner.install (this);
   }
   
   scheduleUpdateToPopupPositionAndSize();
  }
 }
 
 private void scheduleUpdateToPopupPositionAndSize() {
  assert com.drarovan.projects.GuiToolkitCoreProject.nick(isEventDispatchThread());
  
  // Nothing is queued until the widget is shown and has a native handle. The flag keeps at most
  // one asynchronous update pending, so a layout invalidation and another window's move in the
  // same cycle produce a single update.
  if (isShown() && (getWindowHandle() != null)) {
   if (!mHasScheduledUpdateToPopupPositionAndSize) {
    mHasScheduledUpdateToPopupPositionAndSize = true;
    GUIApplication.getInstance().asyncExec(this::updatePopupPositionAndSize);
   }
  }
 }

 private void updatePopupPositionAndSize() {
  assert GuiToolkitCoreProject.nick(mHasScheduledUpdateToPopupPositionAndSize);
  
  // The conditions are checked again because state may have changed between queuing and running.
  if (isShown() && (getWindowHandle() != null) && (mPopupPositioner != null) && mPopupPositioner.canShowPopup()) {
   MonitorConfiguration monitorConfiguration = mPopupPositioner.getMonitorConfigurationToShowOn();
   
   assert GuiToolkitCoreProject.nick(monitorConfiguration != null);
   assert GuiToolkitCoreProject.nick(monitorConfiguration.isConnected());
   
   setIsInTouchMode(mPopupPositioner.shouldUseTouchScalingFactor());
   setMonitorConfiguration(monitorConfiguration);
   ensureSensibleBoundsAndLaidOut();
  }
  
  // The flag is cleared even when no update was applied, so later requests can queue again.
  mHasScheduledUpdateToPopupPositionAndSize = false;
 }
 
 @Override
 protected boolean isAllowedToSetBounds() {
  if (mIsUpdatingPopupPosition) {
   return true;
  }
  
  return super.isAllowedToSetBounds();
 }

 @Override
 protected MonitorConfiguration findMostAppropriateScreenForWindowPositionAndSize() {
  assert com.drarovan.projects.GuiToolkitCoreProject.nick(mPopupPositioner != null);
  assert com.drarovan.projects.GuiToolkitCoreProject.nick(mPopupPositioner.canShowPopup());
  
  if ((mPopupPositioner != null) && mPopupPositioner.canShowPopup()) {
   return mPopupPositioner.getMonitorConfigurationToShowOn();
  }
  
  return super.findMostAppropriateScreenForWindowPositionAndSize();
 }

 /**
  * The native popup is created at the widget's current bounds on the display that owns this
  * widget.
  */
 @Override
 protected PopupWindowHandle createWindowHandle() {
  Display display = getDisplay().getDisplay();
  
  return display.createPopupWindow((int) getX(), (int) getY(),
    (int) getWidth(), (int) getHeight());
 }

 @Override
 protected void otherTopLevelWidgetMoved(TopLevelWidget topLevelWidget) {
  super.otherTopLevelWidgetMoved(topLevelWidget);
  
  // Moves of hidden top-level widgets are ignored.
  if (topLevelWidget.isShown()) {
   scheduleUpdateToPopupPositionAndSize();
  }
 }

 @Override
 public void requestFocus() {
  // Focus is requested only from the display, and only when the popup is shown and canFocusWindow
  // is true.
  if (isShown() && canFocusWindow()) {
   ApplicationDisplay display = getDisplay();
   display.focusPopupWindow(this);
  }
 }

 @Override
 protected void widgetShown() {
  super.widgetShown();
  
  // Showing focuses the popup when shouldFocusWhenShown is set, but requestFocus still needs
  // canFocusWindow.
  if (mShouldFocusWhenShown) {
   requestFocus();
  }
 }

 @Override
 protected void doInvalidateLayout() {
  super.doInvalidateLayout();
 
  scheduleUpdateToPopupPositionAndSize();
 }
 
 @Override
 protected WindowSizeProvider getDefaultWindowSizeProvider() {
  return PreferredWindowSizeProvider.getInstance();
 }
 
 @Override
 protected void addCustomWindowHeaderDragArea(CustomWindowDragAreaWidget customWindowDragAreaWidget) {
  // Popups cannot have custom header drag areas, so adding or removing one always throws.
  throw new IllegalStateException();
 }
 
 @Override
 protected void removeCustomWindowHeaderDragArea(CustomWindowDragAreaWidget customWindowDragAreaWidget) {
  throw new IllegalStateException();
 }

 /**
  * May be null, and every use outside the asserted paths checks for that.
  */
 private PopupPositioner mPopupPositioner;
 private boolean mIsUpdatingPopupPosition;
 private boolean mHasScheduledUpdateToPopupPositionAndSize;
}
