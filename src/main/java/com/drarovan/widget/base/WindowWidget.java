/*
 * Keeps a top-level application window and its native window in step. Moves, resizes, state
 * changes and screen changes reported by the OS arrive through the event handlers and update the
 * widget's bounds, monitor and window state. Layout-driven changes go the other way, through
 * updateNativeWindowBounds and layoutChanged, which push bounds, size hints and drag areas to the
 * TitledWindowHandle. The window can draw its own title bar with buttons and drag areas whose
 * visibility follows the window-state value. It also remembers the monitor and bounds it was last
 * shown on, so the window reopens in the same place.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.IntRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.layout.policy.ValueToValueLengthPolicy;
import com.drarovan.base.platform.WindowsPlatform;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.values.adapt.BoolFunctionValue;
import com.drarovan.base.values.adapt.BooleanAndValue;
import com.drarovan.base.values.adapt.BooleanNotValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleObjectValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.iface.IWindowWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.menu.MenuItemProviderCellWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;
import com.drarovan.widget.prefs.monitors.MonitorPreferences;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.TitleBarLayoutWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.Margins;
import com.drarovan.widget.theme.PanelStyle;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowState;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.WindowActivatedEvent;
import com.drarovan.windowing_system.event.WindowChangedScreenEvent;
import com.drarovan.windowing_system.event.WindowDeactivatedEvent;
import com.drarovan.windowing_system.event.WindowMovedEvent;
import com.drarovan.windowing_system.event.WindowResizedEvent;
import com.drarovan.windowing_system.event.WindowStateChangedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Windows are built through create(), which runs initWindowWidget and then afterConstruction
 * before returning, so subclasses that add their own factory need the same call order.
 */
public class WindowWidget extends WindowWidgetBase implements IWindowWidget {
   /**
    * The recorded window state. Only doSetWindowState writes it, and the title-bar button
    * visibility bindings read it.
    */
   private final SimpleObjectValue<WindowState> mWindowStateValue = new SimpleObjectValue<>(WindowState.NORMAL);

   /**
    * Used for the initial position only when no bounds were remembered from an earlier showing.
    */
   private WindowPositionProvider mWindowPositionProvider = MonitorAlignedWindowPositionProvider.CENTERED;
   /**
    * The pending debounced monitor re-evaluation. It is null when none is pending.
    */
   private TimerTask mUpdateMonitorConfigurationTimerTask;

   /**
    * Both fields are filled when the window is hidden and read when it is next shown. They are
    * cleared when the monitor is disconnected or the window is moved to another monitor.
    */
   private MonitorConfiguration mMonitorConfigurationLastShownOn;
   private LongRectangle mWindowBoundsWhenLastShown;
   /**
    * Set only for the duration of moveToMonitorConfiguration, so that the hide and show it
    * performs do not dispose the window.
    */
   private boolean mIsMovingToNewMonitor;
   /**
    * The pending task that pushes the widget's size back to the native window after the user
    * resized it to a size the layout did not accept.
    */
   private TimerTask mWindowSizeCorrectionTimer;
   /**
    * Set on every state change to whether the previous state was MAXIMIZED. restoreWindow reads it
    * to leave full screen back into a maximized window.
    */
   private boolean mWasMaximizedBeforeGoingFullScreen;
   private final List<CustomWindowDragAreaWidget> mCustomWindowHeaderDragAreas = new ArrayList<>(2);
   private PushButtonWidget mMinimizeButtonWidget;
   /**
    * Refreshed on each performLayout from calculateCanMaximizeWindow. The fullscreen, restore and
    * maximize button visibility bindings depend on it.
    */
   private final SimpleBooleanValue mCanMaximizeWindowValue = new SimpleBooleanValue(true);

   public static WindowWidget create() {
      WindowWidget w = new WindowWidget();
      // Initialisation must come before afterConstruction, because afterConstruction registers the
      // actions that the init steps create.
      w.initWindowWidget();
      w.afterConstruction();
      assert GuiToolkitCoreProject.nick(w.isInvariantValid());
      return w;
   }

   protected WindowWidget() {
   }

   protected void initWindowWidget() {
      initTopLevelWidget();
      // New windows take their activate-on-show default from the application-wide setting.
      initWindowWidgetProperties(GUIApplication.getInstance().shouldActivateNewWindowsByDefault());
   }

   @Override
   protected Widget createChildWidget() {
      Widget contents = super.createChildWidget();
      // With custom decorations, the real contents become the lower part of a layout that also
      // holds the drawn title bar.
      if (shouldUseCustomWindowDecorations()) {
         return createCustomWindowDecorationsWidget(contents);
      } else {
         return contents;
      }
   }

   @Override
   boolean needsToPaint() {
      // A minimized window is never painted, even when the base class would paint it.
      return super.needsToPaint() && getWindowState() != WindowState.MINIMIZED;
   }

   protected Widget createCustomWindowDecorationsWidget(Widget contents) {
      assert GuiToolkitCoreProject.nick(shouldUseCustomWindowDecorations());
      Widget customHeader = createCustomWindowHeaderWidget();
      // The header sits in a cell that supplies its context menu through
      // addCustomWindowHeaderMenuItems. It is then wrapped so it renders at native scaling, and is
      // stacked above the contents.
      MenuItemProviderCellWidget title =
         MenuItemProviderCellWidget.create(customHeader, menu -> addCustomWindowHeaderMenuItems(menu));
      return CustomWindowDecorationsLayoutWidget
         .create(ScalingFactorOverrideCellWidget.createWithNativeScaling(title), contents);
   }

   protected void windowMoved(WindowMovedEvent event) {
      assert GuiToolkitCoreProject.nick(event != null);
      // The flag is raised only while setPosition runs, so that code reached from it can tell the
      // new bounds come from the OS. It is reset before anything else happens, and the assert
      // rules out nested handling.
      assert GuiToolkitCoreProject.nick(!mIsOSSettingWindowBounds);
      mIsOSSettingWindowBounds = true;
      setPosition(event.getX(), event.getY());
      mIsOSSettingWindowBounds = false;

      // When the display does not reassign windows to screens by itself, the monitor the window
      // belongs to is re-evaluated after a debounce delay.
      if (!getDisplay().getDisplay().updatesScalingFactorForWindowsWhenTheyMoveToDifferentScreens()) {
         scheduleUpdateToMonitorConfigurationDueToWindowPosAndSizeChangingWhileShown();
      }
      // Subclass hook, called last so that it sees the already updated position.
      windowMoved();
   }

   protected void windowResized(WindowResizedEvent event) {
      assert GuiToolkitCoreProject.nick(!mIsOSSettingWindowBounds);
      // Same OS-origin marking as in the move handler, here around setSize.
      mIsOSSettingWindowBounds = true;
      setSize(event.getWidth(), event.getHeight());
      mIsOSSettingWindowBounds = false;

      if (!getDisplay().getDisplay().updatesScalingFactorForWindowsWhenTheyMoveToDifferentScreens()) {
         scheduleUpdateToMonitorConfigurationDueToWindowPosAndSizeChangingWhileShown();
      }
      windowResized();
   }

   @Override
   protected void screenConfigurationsChanged() {
      assert GuiToolkitCoreProject.nick(getDisplay() != null);
      // A changed screen layout is applied without hysteresis, so the window switches as soon as a
      // different monitor is suggested.
      updateMonitorConfiguration(false);
   }

   private void scheduleUpdateToMonitorConfigurationDueToWindowPosAndSizeChangingWhileShown() {
      assert GuiToolkitCoreProject.nick(isShown());
      assert GuiToolkitCoreProject.nick(mWindowHandle != null);
      // The per-handle delay debounces bursts of move and resize events. Each call cancels the
      // pending task, so a drag ends in a single re-evaluation one delay after the last event.
      // With no handle the delay falls back to 0 and the update runs at once.
      int delay = mWindowHandle == null ? 0 : mWindowHandle.getDelayInMsBeforeUpdatingScreenWindowIsOn();
      if (mUpdateMonitorConfigurationTimerTask != null) {
         mUpdateMonitorConfigurationTimerTask.cancel();
         mUpdateMonitorConfigurationTimerTask = null;
      }

      if (delay == 0) {
         updateMonitorConfiguration(true);
      } else {
         mUpdateMonitorConfigurationTimerTask = GUIApplication.getInstance().scheduleTimerTask(new Runnable() {
            @Override
            public void run() {
               // The field is cleared before updating, so a new schedule during the update does
               // not cancel a task that has already finished.
               mUpdateMonitorConfigurationTimerTask = null;
               updateMonitorConfiguration(true);
            }
         }, delay);
      }
   }

   private void updateMonitorConfiguration(boolean withHysteresis) {
      ApplicationDisplay display = getDisplay();
      // Monitor reassignment is skipped while a size change caused by a scaling-factor change is
      // in progress.
      if (display != null && !mIsUpdatingSizeDueToScalingFactorChange) {
         MonitorConfiguration currentScreen = getMonitorConfiguration();
         MonitorConfiguration suggestedScreen = findMostAppropriateScreenForWindowPositionAndSize();
         // Without hysteresis any non-null suggestion is applied. With hysteresis the default is
         // to stay on the current monitor.
         boolean shouldChange = !withHysteresis;
         // The window's overlap with each monitor is compared in pixels. For a 1000x800 window
         // with 100x800 on the current monitor (80000) and 900x800 on the suggested one (720000),
         // 720000 > 3 × 80000, so it switches. A 700/300 split (560000 vs 240000) keeps the
         // current monitor.
         if (withHysteresis && suggestedScreen != null && suggestedScreen != currentScreen) {
            IntRectangle currentIntersection = currentScreen.getPixelBounds();
            currentIntersection
               .setToIntersection((int)getX(), (int)getY(), (int)getWidth(), (int)getHeight());
            IntRectangle suggestedIntersection = suggestedScreen.getPixelBounds();
            suggestedIntersection
               .setToIntersection((int)getX(), (int)getY(), (int)getWidth(), (int)getHeight());
            // The area product is widened with 3L so the multiplication is done in long
            // arithmetic.
            if (suggestedIntersection.getArea() > currentIntersection.getArea() * 3L) {
               shouldChange = true;
            }
         }
         if (shouldChange && suggestedScreen != null) {
            setMonitorConfiguration(suggestedScreen);
         }
      }
   }

   @Override
   protected void monitorConfigurationChanged(MonitorConfiguration oldValue) {
      super.monitorConfigurationChanged(oldValue);
      Screen screen = mMonitorConfiguration.getScreen();
      // A screen counts as portrait only when it is strictly taller than wide, so a square screen
      // is landscape.
      setIsPortraitMode(screen.getHeightInPixels() > screen.getWidthInPixels());
   }

   /**
    * Subclass hooks, empty here and called after the widget's bounds reflect the OS event.
    */
   protected void windowResized() {
   }

   protected void windowMoved() {
   }

   @Override
   protected void updateNativeWindowBounds(boolean hasSizeChanged, boolean hasPositionChanged) {
      // The physical window is moved or resized only when the change did not come from the OS
      // event being handled. If the current event is this handle's own move or resize, the native
      // window is already there, and only the recorded bounds are passed on.
      assert GuiToolkitCoreProject.nick(hasSizeChanged || hasPositionChanged);
      assert GuiToolkitCoreProject.nick(isLayoutValid());
      assert GuiToolkitCoreProject.nick(mWindowHandle != null);
      TitledWindowHandle windowHandle = (TitledWindowHandle)mWindowHandle;
      boolean shouldRepositionPhysicalWindow = true;
      // Compared by identity against this window's handle, so an event for another window still
      // causes a physical update.
      Event currentEvent = GUIApplication.getInstance().getCurrentEvent();
      if (hasPositionChanged && currentEvent instanceof WindowMovedEvent) {
         WindowMovedEvent windowMovedEvent = (WindowMovedEvent)currentEvent;
         if (windowMovedEvent.getWindowHandle() == windowHandle) {
            shouldRepositionPhysicalWindow = false;
            if (windowMovedEvent.getX() != getX() || windowMovedEvent.getY() != getY()) {
               // The position the user moved the window to must not be overridden.
               assert GuiToolkitCoreProject.nick("Should not override the position that the user moves a window to");
            }
         }
      }
      boolean shouldResizePhysicalWindow = true;
      if (hasSizeChanged && currentEvent instanceof WindowResizedEvent) {
         WindowResizedEvent windowResizedEvent = (WindowResizedEvent)currentEvent;
         if (windowResizedEvent.getWindowHandle() == windowHandle) {
            shouldResizePhysicalWindow = false;
            // The layout ended up at a size other than the one the user dragged to, for example
            // because of a minimum size. The native window keeps the user's size for now, and a
            // correction is scheduled.
            if (windowResizedEvent.getWidth() != getWidth() || windowResizedEvent.getHeight() != getHeight()) {
               scheduleWindowSizeCorrection();
            }
         }
      }

      // When both changed, a single setBounds call is made so that position and size reach the
      // native window together.
      if (hasSizeChanged && hasPositionChanged) {
         if (currentEvent instanceof WindowChangedScreenEvent) {
            // The operating system already moved and resized the window when it changed screens,
            // so only the recorded bounds are updated.
            shouldRepositionPhysicalWindow = false;
            shouldResizePhysicalWindow = false;
         }
         windowHandle.setBounds(
            (int)getX(), (int)getY(), (int)getWidth(), (int)getHeight(), shouldRepositionPhysicalWindow,
            shouldResizePhysicalWindow);
      } else {
         if (hasPositionChanged) {
            windowHandle.setPosition((int)getX(), (int)getY(), shouldRepositionPhysicalWindow);
         }
         if (hasSizeChanged) {
            windowHandle.setSize((int)getWidth(), (int)getHeight(), shouldResizePhysicalWindow);
         }
      }
   }

   private void scheduleWindowSizeCorrection() {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      // Each mismatch restarts the 500 ms wait, so a continuous resize drag is corrected once,
      // after it settles.
      if (mWindowSizeCorrectionTimer != null) {
         mWindowSizeCorrectionTimer.cancel();
         mWindowSizeCorrectionTimer = null;
      }

      mWindowSizeCorrectionTimer = GUIApplication.getInstance().scheduleTimerTask(() -> correctWindowSize(), 500L);
   }

   private void correctWindowSize() {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(isLayoutValid());
      // By the time the timer fires, the window may have been hidden or its handle released, in
      // which case there is nothing to correct.
      if (mWindowHandle == null) {
         return;
      }
      if (!isShown())
         return;
      final TitledWindowHandle windowHandle = (TitledWindowHandle)mWindowHandle;
      // Passes true for the physical resize, so the native window takes on the widget's size and
      // overrides the user's last drag.
      windowHandle.setSize((int)getWidth(), (int)getHeight(), true);
   }

   @Override
   protected void doSetIsVisible(boolean value) {
      // Only a true-to-false transition records the bounds, and it does so before the base class
      // hides the window, while it is still shown.
      if (!value && mIsVisible) {
         aboutToHideWindow();
      }
      super.doSetIsVisible(value);
   }

   protected void aboutToHideWindow() {
      assert GuiToolkitCoreProject.nick(isShown());
      assert GuiToolkitCoreProject.nick(isVisible());
      rememberWindowPositionAndSize();
   }

   private void rememberWindowPositionAndSize() {
      // The monitor and bounds are read and stored together, because determineSensibleSize and
      // determineSensiblePosition reuse them as a pair on the next showing.
      mMonitorConfigurationLastShownOn = getMonitorConfiguration();
      assert GuiToolkitCoreProject.nick(mMonitorConfigurationLastShownOn != null);
      mWindowBoundsWhenLastShown = getBounds();
   }

   public void moveToMonitorConfiguration(MonitorConfiguration monitorConfiguration) {
      assert GuiToolkitCoreProject.nick(monitorConfiguration != null);
      assert GuiToolkitCoreProject.nick(monitorConfiguration.isConnected());
      assert GuiToolkitCoreProject.nick(isVisible());
      // Also checked outside the assert, so that a disconnected monitor or the current one leaves
      // the window unchanged when assertions are off.
      if (!monitorConfiguration.isConnected()) {
         return;
      }
      if (monitorConfiguration == getMonitorConfiguration()) {
         return;
      }

      // Hiding records the current monitor and bounds through aboutToHideWindow. They are then
      // overwritten, so the window reopens on the target monitor, and the null bounds make the
      // next showing fall through to the position provider, here CENTERED.
      mIsMovingToNewMonitor = true;
      boolean wasVisible = isVisible();
      if (wasVisible) {
         setIsVisible(false);
      }

      mMonitorConfigurationLastShownOn = monitorConfiguration;
      mWindowBoundsWhenLastShown = null;
      setWindowPositionProvider(MonitorAlignedWindowPositionProvider.CENTERED);

      // The size is captured in device-independent units before showing again, so the window keeps
      // the same logical size when the target monitor has a different scaling factor. The CENTERED
      // provider and this fixed size provider stay in place after the move.
      long dipWidth = pixelToDip(getWidth());
      long dipHeight = pixelToDip(getHeight());
      setWindowSizeProvider(new FixedDipSizeWindowSizeProvider(dipWidth, dipHeight));

      if (wasVisible) {
         setIsVisible(true);
      }
      mIsMovingToNewMonitor = false;
   }

   @Override
   protected MonitorConfiguration determineSensibleMonitorConfiguration() {
      // Priority order: the last-shown monitor while it is still connected, then the owner's
      // monitor, then the base class's choice. A disconnected last monitor also discards the
      // remembered bounds, so coordinates from that monitor are never reused.
      if (mMonitorConfigurationLastShownOn != null) {
         if (mMonitorConfigurationLastShownOn.isConnected()) {
            return mMonitorConfigurationLastShownOn;
         } else {
            mMonitorConfigurationLastShownOn = null;
            mWindowBoundsWhenLastShown = null;
         }
      }

      if (mOwner != null) {
         MonitorConfiguration owningMonitor = mOwner.getMonitorConfiguration();
         if (owningMonitor != null && owningMonitor.isConnected()) {
            return owningMonitor;
         }
      }

      return super.determineSensibleMonitorConfiguration();
   }

   @Override
   protected LongSize determineSensibleSize() {
      // Remembered bounds win over the size providers, so a re-shown window keeps the size it had
      // when hidden.
      if (mWindowBoundsWhenLastShown != null) {
         return mWindowBoundsWhenLastShown.getSize();
      } else {
         return super.determineSensibleSize();
      }
   }

   @Override
   protected LongPoint determineSensiblePosition(LongSize size) {
      assert GuiToolkitCoreProject.nick(mWindowPositionProvider != null);
      // The position provider is consulted only when no bounds are remembered. It receives the
      // size already chosen by determineSensibleSize.
      if (mWindowBoundsWhenLastShown != null) {
         return mWindowBoundsWhenLastShown.getPosition();
      } else {
         return mWindowPositionProvider.getInitialWindowPosition(this, size);
      }
   }

   /**
    * The overridable switches below decide whether the custom title bar is built and which of its
    * buttons are created. These base values use custom decorations and create every button except
    * fullscreen.
    */
   public boolean shouldUseCustomWindowDecorations() {
      return true;
   }

   protected boolean shouldCreateFullscreenButton() {
      return false;
   }

   protected boolean shouldCreateMinimizeButton() {
      return true;
   }

   protected boolean shouldCreateRestoreButton() {
      return true;
   }

   protected boolean shouldCreateMaximizeButton() {
      return true;
   }

   protected boolean shouldCreateCloseButton() {
      return true;
   }

   protected PushButtonStyle getCloseButtonStyle() {
      return getWidgetTheme().getPushButtonStyles().getStyleWithName("Win32 Window close button");
   }

   protected PushButtonStyle getTitleBarButtonStyle() {
      return getWidgetTheme().getPushButtonStyles().getStyleWithName("Hover Icon button");
   }

   /**
    * null here means no override colour is applied to the title-bar icons.
    */
   protected ColorStyle getTitleBarIconColor() {
      return null;
   }

   @Override
   protected void addCustomWindowHeaderDragArea(CustomWindowDragAreaWidget customWindowHeaderDragArea) {
      assert GuiToolkitCoreProject.nick(shouldUseCustomWindowDecorations());
      assert GuiToolkitCoreProject.nick(customWindowHeaderDragArea != null);
      assert GuiToolkitCoreProject.nick(customWindowHeaderDragArea.getTopLevelWidget() == this);
      // Drag areas may only be registered or removed while the window is not shown. The native
      // window receives them when its handle is created and again on each layout change.
      assert GuiToolkitCoreProject.nick(!mCustomWindowHeaderDragAreas.contains(customWindowHeaderDragArea));
      assert GuiToolkitCoreProject.nick(!isShown());
      mCustomWindowHeaderDragAreas.add(customWindowHeaderDragArea);
   }

   @Override
   protected void removeCustomWindowHeaderDragArea(CustomWindowDragAreaWidget customWindowHeaderDragArea) {
      assert GuiToolkitCoreProject.nick(shouldUseCustomWindowDecorations());
      assert GuiToolkitCoreProject.nick(customWindowHeaderDragArea != null);
      assert GuiToolkitCoreProject.nick(customWindowHeaderDragArea.getTopLevelWidget() == this);
      assert GuiToolkitCoreProject.nick(mCustomWindowHeaderDragAreas.contains(customWindowHeaderDragArea));
      assert GuiToolkitCoreProject.nick(!isShown());
      mCustomWindowHeaderDragAreas.remove(customWindowHeaderDragArea);
   }

   private void updateNativeCustomWindowHeaderDragAreas(TitledWindowHandle windowHandle) {
      assert GuiToolkitCoreProject.nick(windowHandle != null);
      assert GuiToolkitCoreProject.nick(getWindowHandle() != null ? getWindowHandle() == windowHandle : true);
      assert GuiToolkitCoreProject.nick(isLayoutValid());
      // A registered area is pushed to the native window only when it is visible inside this
      // window, with its rectangle relative to the root. Any other registered area is removed from
      // the native window, so a hidden header element does not keep a native drag region.
      for (CustomWindowDragAreaWidget customWindowHeaderDragArea : mCustomWindowHeaderDragAreas) {
         assert GuiToolkitCoreProject.nick(customWindowHeaderDragArea != null);
         assert GuiToolkitCoreProject.nick(customWindowHeaderDragArea.getTopLevelWidget() == this);
         assert GuiToolkitCoreProject.nick(shouldUseCustomWindowDecorations());

         boolean isVisibleInWindow = WidgetUtilities.isVisibleInside(customWindowHeaderDragArea, this);
         if (isVisibleInWindow) {
            LongPoint positionInRoot = customWindowHeaderDragArea.getPositionInRoot();
            customWindowHeaderDragArea.addOrUpdateDragAreaOnNativeWindow(
               windowHandle, (int)positionInRoot.getX(), (int)positionInRoot.getY(),
               (int)customWindowHeaderDragArea.getWidth(), (int)customWindowHeaderDragArea.getHeight());
         } else {
            customWindowHeaderDragArea.removeDragAreaOnNativeWindow(windowHandle);
         }
      }
   }

   protected void addLeftAlignedCustomWindowHeaderControls(BoxWidget hbox) {
   }

   protected void addControlsLeftOfWindowViewToggles(BoxWidget hbox) {
   }

   protected Widget createCustomWindowHeaderWidget() {
      assert GuiToolkitCoreProject.nick(shouldUseCustomWindowDecorations());
      TitleBarLayoutWidget titleBar = TitleBarLayoutWidget.createHorizontal();

      Margins margins = getCustomWindowHeaderMargins();
      int leftMargin = margins.getLeft();
      BoxWidget leftControls = BoxWidget.createHorizontal(0);
      leftControls.setDefaultSecondaryAxisAlignment(0.5f);
      leftControls.setVertAlignment(0.5f);
      addLeftAlignedCustomWindowHeaderControls(leftControls);
      // The left cell takes the left, top and bottom margins but no right margin, since a
      // drag-area filler follows it directly.
      BorderedCellWidget leftControlsCell =
         BorderedCellWidget.create(leftControls, leftMargin, 0, margins.getTop(), margins.getBottom());
      leftControlsCell.setIsHorizExpandable(false);
      leftControlsCell.setIsVertExpandable(true);

      BoxWidget leftControlsAndDragArea = BoxWidget.createHorizontal();
      leftControlsAndDragArea.setGap(0);
      leftControlsAndDragArea.setVertAlignment(0.5f);
      // With the macOS header, a fixed 64-wide filler leads the left side. It is hidden in full
      // screen through the negated full-screen attribute.
      if (usesMacOSWindowHeader()) {
         SpaceFillerWidget spaceReservedForNativeWindowControls = SpaceFillerWidget.create();
         spaceReservedForNativeWindowControls.setWidthResizePolicy(new FixedLengthPolicy(64));
         automate(
            spaceReservedForNativeWindowControls.getIsVisibleAttribute(),
            new BooleanNotValue(getIsFullScreenAttribute()));
         leftControlsAndDragArea.addChildWidget(spaceReservedForNativeWindowControls);
      }
      leftControlsAndDragArea.addChildWidget(leftControlsCell);
      leftControlsAndDragArea
         .addChildWidgetWithWeight(CustomWindowDragAreaWidget.create(SpaceFillerWidget.create()), 0.0f);
      titleBar.setLeftOrTopControlsWidget(leftControlsAndDragArea);

      BoxWidget rightControls = BoxWidget.createHorizontal(0);
      rightControls.setDefaultSecondaryAxisAlignment(0.5f);
      rightControls.setVertAlignment(0.5f);
      addRightAlignedCustomWindowHeaderControls(rightControls);
      BorderedCellWidget rightControlsCell =
         BorderedCellWidget.create(rightControls, 0, margins.getRight(), margins.getTop(), margins.getBottom());
      rightControlsCell.setIsHorizExpandable(false);
      rightControlsCell.setIsVertExpandable(true);

      BoxWidget rightControlsAndDragArea = BoxWidget.createHorizontal();
      rightControlsAndDragArea.setGap(0);
      rightControlsAndDragArea.setVertAlignment(0.5f);
      rightControlsAndDragArea.addChildWidget(CustomWindowDragAreaWidget.create(SpaceFillerWidget.create()));
      rightControlsAndDragArea.addChildWidget(rightControlsCell);
      titleBar.setRightOrBottomControlsWidget(rightControlsAndDragArea);

      titleBar.setTitleWidget(createTitleWidget());

      titleBar.setBackgroundColor(getTitleBarBackgroundColor());

      // The title bar takes its preferred height, and the title follows the side boxes rather than
      // being forced to the centre.
      titleBar.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
      titleBar.setShouldTitleAlwaysBeCentered(false);
      return titleBar;
   }

   public static boolean usesMacOSWindowHeader() {
      // Any value of the environment variable, including an empty one, disables the macOS header,
      // because only its absence is tested.
      return MiscUtilities.isMac() && System.getenv("DISABLE_MACOS_WINDOWHEADERS") == null;
   }

   protected void addCustomWindowHeaderMenuItems(MenuWidget menu) {
      menu.addMenuItem(this, StandardWindowActionTypes.INCREASE_GUI_SCALING);
      menu.addMenuItem(this, StandardWindowActionTypes.DECREASE_GUI_SCALING);
      menu.addSeparator();
      addMoveToMonitorMenuItems(menu);
   }

   protected void addMoveToMonitorMenuItems(MenuWidget menu) {
      menu.addSeparator();
      MonitorPreferences monitorPreferences = getDisplay().getMonitorPreferences();
      int connectedMonitorConfigurationCount = monitorPreferences.getConnectedMonitorConfigurationCount();
      // Entries appear only with at least two connected monitors. Numbers follow the connected
      // index, and the current monitor is skipped without renumbering. With three monitors while
      // on the second, the menu reads "Move To Display 1" and "Move To Display 3".
      if (connectedMonitorConfigurationCount > 1) {
         MonitorConfiguration currentMonitor = getMonitorConfiguration();
         for (int i = 0; i < connectedMonitorConfigurationCount; i++) {
            MonitorConfiguration monitorConfiguration = monitorPreferences.getConnectedMonitorConfigurationAt(i);
            // Compared by identity with the window's current monitor configuration.
            if (monitorConfiguration != currentMonitor) {
               menu.addMenuItem(
                  "Move To Display " + (i + 1), () -> {
                     moveToMonitorConfiguration(monitorConfiguration);
                  });
            }
         }
      }
   }

   protected Widget createTitleWidget() {
      // The label is bound to the title attribute, so later title changes show without rebuilding
      // it.
      TruncatingTextLabelWidget titleWidget = TruncatingTextLabelWidget.create(getTitleAttribute());
      titleWidget.setTextTruncationMode(TextTruncationMode.RIGHT);
      titleWidget.setTextColorStyle(getTitleColorStyle());
      titleWidget.setFontStyle(getTitleFontStyle());
      titleWidget.setHorizAlignment(0.5f);
      titleWidget.setVertAlignment(0.5f);
      // Width is constrained by a ValueToValueLengthPolicy with 100 and 300. Longer titles are cut
      // on the right.
      titleWidget.setWidthResizePolicy(new ValueToValueLengthPolicy(100, 300));

      Margins margins = getCustomWindowHeaderMargins();
      BorderedCellWidget titleCell =
         BorderedCellWidget.create(titleWidget, 2, 2, margins.getTop(), margins.getBottom());
      titleCell.setIsHorizExpandable(true);
      titleCell.setIsVertExpandable(true);
      titleCell.setVertAlignment(0.5f);

      // Wrapping the title cell as a drag area lets the user drag the window by its title.
      return CustomWindowDragAreaWidget.create(titleCell);
   }

   protected FontStyle getTitleFontStyle() {
      return getWidgetTheme().getFontTheme().getMenuFontStyle();
   }

   protected ColorStyle getTitleColorStyle() {
      return getColorTheme().getLightTextColor();
   }

   protected Margins getCustomWindowHeaderMargins() {
      return Margins.create(5);
   }

   protected void addRightAlignedCustomWindowHeaderControls(BoxWidget hbox) {
      PushButtonStyle buttonStyle = getTitleBarButtonStyle();
      ColorStyle iconColor = getTitleBarIconColor();
      // All buttons share one fixed width policy instance. In touch interaction mode every button
      // except close is hidden.
      ResizePolicy buttonWidth = new FixedLengthPolicy(37);
      BooleanNotValue isDesktopMode = new BooleanNotValue(getUserInteractionModeIsTouchAttribute());
      // With the macOS header no buttons are added, since the native window shows its own
      // controls.
      if (!usesMacOSWindowHeader()) {
         if (shouldCreateFullscreenButton()) {
            PushButtonWidget fullscreen = PushButtonWidget.create();
            fullscreen.setIconName("fullscreen.svg");
            fullscreen.setStyle(buttonStyle);
            fullscreen.setIconColorStyle(iconColor);
            fullscreen.setWidthResizePolicy(buttonWidth);
            // Fullscreen is offered only when the window can be maximized and is not already in
            // full screen.
            automate(
               fullscreen.getIsVisibleAttribute(), new BooleanAndValue(
                  isDesktopMode, mCanMaximizeWindowValue,
                  new BoolFunctionValue(mWindowStateValue, s -> s != WindowState.FULLSCREEN)));
            fullscreen.setClickedRunnable(this::makeFullscreen);
            fullscreen.setClickDescription(GUIApplication.i18n("mouse.window.fullscreen"));
            hbox.addChildWidget(fullscreen);
         }

         if (shouldCreateMinimizeButton()) {
            mMinimizeButtonWidget = PushButtonWidget.create();
            mMinimizeButtonWidget.setIconName("minimize.svg");
            mMinimizeButtonWidget.setStyle(buttonStyle);
            mMinimizeButtonWidget.setIconColorStyle(iconColor);
            mMinimizeButtonWidget.setWidthResizePolicy(buttonWidth);
            mMinimizeButtonWidget.setClickedRunnable(this::minimize);
            mMinimizeButtonWidget.setClickDescription(GUIApplication.i18n("mouse.window.minimize"));
            // Minimize is hidden only in full screen and does not depend on whether the window can
            // be maximized.
            automate(
               mMinimizeButtonWidget.getIsVisibleAttribute(), new BooleanAndValue(
                  isDesktopMode, new BoolFunctionValue(mWindowStateValue, s -> s != WindowState.FULLSCREEN)));
            hbox.addChildWidget(mMinimizeButtonWidget);
         }
         if (shouldCreateRestoreButton()) {
            PushButtonWidget restoreButton = PushButtonWidget.create();
            restoreButton.setIconName("restore.svg");
            restoreButton.setStyle(buttonStyle);
            restoreButton.setIconColorStyle(iconColor);
            restoreButton.setWidthResizePolicy(buttonWidth);
            restoreButton.setClickDescription(GUIApplication.i18n("mouse.window.restore"));
            // Restore shows in every state other than NORMAL, including MINIMIZED. Together with
            // maximize's rule, NORMAL shows maximize, MAXIMIZED and FULLSCREEN show restore, and
            // MINIMIZED shows both.
            automate(
               restoreButton.getIsVisibleAttribute(), new BooleanAndValue(
                  isDesktopMode, mCanMaximizeWindowValue,
                  new BoolFunctionValue(mWindowStateValue, s -> s != WindowState.NORMAL)));
            restoreButton.setClickedRunnable(this::restoreWindow);
            hbox.addChildWidget(restoreButton);
         }

         if (shouldCreateMaximizeButton()) {
            final PushButtonWidget maximizeButton = PushButtonWidget.create();
            maximizeButton.setIconName("maximize.svg");
            maximizeButton.setStyle(buttonStyle);
            maximizeButton.setIconColorStyle(iconColor);
            maximizeButton.setWidthResizePolicy(buttonWidth);
            maximizeButton.setClickDescription(GUIApplication.i18n("mouse.window.maximize"));
            automate(
               maximizeButton.getIsVisibleAttribute(), new BooleanAndValue(
                  isDesktopMode, mCanMaximizeWindowValue,
                  new BoolFunctionValue(
                     mWindowStateValue, s -> s != WindowState.MAXIMIZED && s != WindowState.FULLSCREEN)));
            maximizeButton.setClickedRunnable(this::maximize);
            hbox.addChildWidget(maximizeButton);
         }

         // Close has no visibility binding, so once created it is always shown, and it uses its
         // own style.
         if (shouldCreateCloseButton()) {
            PushButtonStyle closeButtonStyle = getCloseButtonStyle();
            PushButtonWidget closeButton = PushButtonWidget.create();
            closeButton.setIconName("close_application.svg");
            closeButton.setIconColorStyle(iconColor);
            closeButton.setStyle(closeButtonStyle);
            closeButton.setWidthResizePolicy(buttonWidth);
            closeButton.setClickedRunnable(this::requestClose);
            closeButton.setClickDescription(GUIApplication.i18n("mouse.window.close"));
            hbox.addChildWidget(closeButton);
         }
      }
   }

   @Override
   public void afterConstruction() {
      super.afterConstruction();
      // The actions are registered after the base class's afterConstruction, from the
      // create*Action factories below.
      addAction(mMinimizeAction);
      addAction(mMaximizeAction);
      addAction(mRestoreWindowAction);
   }

   @Override
   public void requestClose() {
      // The window is hidden before close listeners are notified, so they already see it hidden.
      if (mShouldHideWhenCloseRequested) {
         setIsVisible(false);
      }
      fireCloseRequested();
   }

   @Override
   public void requestFocus() {
      // Focus is handed to the native window only when the window is shown, not already focused,
      // and the application allows activation on focus requests. A window without a handle does
      // nothing.
      if (isShown()) {
         if (getFocusState() != FocusState.FOCUSED) {
            if (GUIApplication.getInstance().shouldActivateWindowsWhenFocusRequested()) {
               TitledWindowHandle windowHandle = getWindowHandle();
               if (windowHandle != null) {
                  windowHandle.activate();
                  windowHandle.bringToFront();
               }
            }
         }
      }
   }

   @Override
   protected Action createMinimizeAction() {
      return Action.create(StandardWindowActionTypes.MINIMIZE_WINDOW, getMinimizeOperation());
   }

   @Override
   protected Action createMaximizeAction() {
      return Action.create(StandardWindowActionTypes.MAXIMIZE_WINDOW, getMaximizeOperation());
   }

   @Override
   protected Action createRestoreWindowAction() {
      return Action.create(StandardWindowActionTypes.RESTORE_WINDOW, getRestoreWindowOperation());
   }

   @Override
   public void minimize() {
      setWindowState(WindowState.MINIMIZED);
   }

   @Override
   public void maximize() {
      // This is a toggle: MAXIMIZED returns to NORMAL, and any other state, including MINIMIZED
      // and FULLSCREEN, goes to MAXIMIZED. It does nothing while the window cannot be maximized.
      if (!calculateCanMaximizeWindow()) {
         return;
      }
      setWindowState(getWindowState() == WindowState.MAXIMIZED ? WindowState.NORMAL : WindowState.MAXIMIZED);
   }

   public void makeFullscreen() {
      setIsFullScreen(true);
   }

   @Override
   public void restoreWindow() {
      // isFullScreen is still true at this point when called from setIsFullScreen(false). For
      // example, NORMAL then MAXIMIZED then FULLSCREEN sets the flag at the last step, so
      // restoring returns to MAXIMIZED. Outside full screen the result is always NORMAL.
      setWindowState(isFullScreen() && mWasMaximizedBeforeGoingFullScreen ? WindowState.MAXIMIZED : WindowState.NORMAL);
   }

   @Override
   protected void windowStateChanged(WindowStateChangedEvent event) {
      super.windowStateChanged(event);
      // This is the path through which a state set on a native handle reaches mWindowStateValue.
      doSetWindowState(event.getState());
   }

   @Override
   public void setIsFullScreen(boolean value) {
      // Repeating the current value is a no-op, so leaving full screen does not call restoreWindow
      // when the window is not in full screen.
      if (value == mIsFullScreen) {
         return;
      }

      if (value) {
         setWindowState(WindowState.FULLSCREEN);
      } else {
         restoreWindow();
      }
   }

   @Override
   public ColorStyle getDefaultBackgroundColor() {
      return getStyle().getBackgroundColor();
   }

   @Override
   public PanelStyle getStyle() {
      // An explicitly set style takes precedence over the theme's window style.
      return mStyle == null ? getWidgetTheme().getWindowStyle() : mStyle;
   }

   @Override
   public void performLayout() {
      // Refreshed before layout, so the button visibility bindings and the shown-state invariant
      // see the current ability to maximize.
      mCanMaximizeWindowValue.setBoolValue(calculateCanMaximizeWindow());
      super.performLayout();
   }

   private boolean calculateCanMaximizeWindow() {
      // On macOS and Linux a window with an owner can never be maximized. Otherwise both axes must
      // be resizable: a window with minimum and maximum width both 400 gets false.
      if (!(MiscUtilities.isMac() || MiscUtilities.isLinux()) || getOwner() == null) {
         boolean canResizeWidthAndHeight =
            getEffectiveMinimumWidth() != getEffectiveMaximumWidth() && getEffectiveMinimumHeight() != getEffectiveMaximumHeight();
         return canResizeWidthAndHeight;
      } else {
         return false;
      }
   }

   @Override
   protected void layoutChanged() {
      assert GuiToolkitCoreProject.nick(isLayoutValid());
      TitledWindowHandle windowHandle = getWindowHandle();
      // The native size hints and drag areas are refreshed only while the window is shown and has
      // a handle. createWindowHandle sends them when the handle is made.
      if (windowHandle != null && isShown()) {
         updateNativeWindowSizeHints(windowHandle);
         if (shouldUseCustomWindowDecorations()) {
            updateNativeCustomWindowHeaderDragAreas(windowHandle);
         }
      }
      super.layoutChanged();
   }

   @Override
   public final TitledWindowHandle getWindowHandle() {
      return (TitledWindowHandle)super.getWindowHandle();
   }

   @Override
   protected TitledWindowHandle createWindowHandle() {
      TitledWindowHandle ownerHandle = null;
      if (mOwner != null) {
         ownerHandle = mOwner.getWindowHandle();
      }

      // On Mac the native window is only undecorated when the macOS window header is not used.
      boolean usesCustomWindowDecorations =
         MiscUtilities.isMac() ? !usesMacOSWindowHeader() : shouldUseCustomWindowDecorations();
      TitledWindowHandle handle = getDisplay().getDisplay().createTitledWindow(
         ownerHandle, (int)getX(), (int)getY(), (int)getWidth(), (int)getHeight(), usesCustomWindowDecorations);
      // The new handle receives the current title, state, size hints, drag areas and activation
      // flag before it is returned, so it starts out matching the widget.
      handle.setTitle(getTitle());
      handle.setWindowState(getWindowState());
      updateNativeWindowSizeHints(handle);
      updateNativeCustomWindowHeaderDragAreas(handle);
      handle.setShouldActivateWhenShown(mShouldActivateWhenShown);
      return handle;
   }

   private void updateNativeWindowSizeHints(TitledWindowHandle handle) {
      assert GuiToolkitCoreProject.nick(handle != null);
      assert GuiToolkitCoreProject.nick(getEffectiveMinimumWidth() >= 0);
      assert GuiToolkitCoreProject.nick(isLayoutValid());
      // The long limits are converted to int through MathUtils.longToIntNoOverflow before reaching
      // the native window.
      handle.setSizeHints(
         MathUtils.longToIntNoOverflow(getEffectiveMinimumWidth()),
         MathUtils.longToIntNoOverflow(getEffectiveMinimumHeight()),
         MathUtils.longToIntNoOverflow(getEffectiveMaximumWidth()),
         MathUtils.longToIntNoOverflow(getEffectiveMaximumHeight()));
   }

   @Override
   public void activate() {
      // Does nothing while the window is hidden. activate and bringToFront both use the handle
      // only when the window is visible.
      if (isVisible()) {
         getWindowHandle().activate();
      }
   }

   @Override
   public void bringToFront() {
      if (isVisible()) {
         getWindowHandle().bringToFront();
      }
   }

   @Override
   protected void titleChanged(String oldValue) {
      super.titleChanged(oldValue);
      final TitledWindowHandle windowHandle = getWindowHandle();
      if (windowHandle != null) {
         // Forwards the new title to the native window when one exists. Otherwise
         // createWindowHandle sets it later.
         windowHandle.setTitle(mTitle);
      }
   }

   @Override
   public void setIsVisible(boolean value) {
      if (value == mIsVisible) {
         return;
      }

      // An owned window takes its owner's touch mode just before it is shown.
      if (value && (mOwner != null)) {
         setIsInTouchMode(mOwner.isInTouchMode());
      }

      super.setIsVisible(value);
      // A window set to dispose when closed is disposed after hiding. The exception is the
      // temporary hide inside moveToMonitorConfiguration.
      if (!value && mShouldDisposeWhenClosed && !mIsMovingToNewMonitor) {
         dispose();
      }
   }

   protected void windowActivated(WindowActivatedEvent event) {
      doSetIsActivated(true);
   }

   protected void windowDeactivated(WindowDeactivatedEvent event) {
      doSetIsActivated(false);
   }

   @Override
   protected void widgetShown() {
      super.widgetShown();
      // Every showing calls this, but the static flag makes the splash removal happen at most once
      // per process.
      hideSplashScreen();
   }

   /**
    * Starts true on macOS, so hideSplashScreen never acts there and never reaches its exception
    * branch.
    */
   private static boolean hasHiddenSplashScreen = MiscUtilities.isMac();

   private static void hideSplashScreen() {
      if (!hasHiddenSplashScreen) {
         if (MiscUtilities.isLinux()) {
            // On Linux the splash is a separate process whose pid is read from a system property,
            // and that process is destroyed if it still exists.
            String splashPidString = System.getProperty("splashPid");
            if (splashPidString != null) {
               try {
                  long splashPid = StringUtilities.parseLong(splashPidString);
                  ProcessHandle splashProcessHandle = ProcessHandle.of(splashPid).orElse(null);
                  if (splashProcessHandle != null) {
                     splashProcessHandle.destroy();
                  }
               } catch (ParseException e) {
                  GuiToolkitCoreProject.LOG.error("Cannot parse splash pid", e);
               }
            }
         } else if (MiscUtilities.isWindows()) {
            String splashHWND = System.getProperty("splashHWND");
            if (splashHWND != null) {
               try {
                  // The Windows handle is parsed as hexadecimal after "0x" is removed. For example
                  // "0x1A2B" becomes 1A2B, which is 6699.
                  long splashPid = StringUtilities.parseLong(splashHWND.replace("0x", ""), 16);
                  WindowsPlatform.closeWindow(splashPid);
               } catch (ParseException e) {
                  GuiToolkitCoreProject.LOG.error("Cannot parse splash HWND", e);
               }
            }
         } else {
            throw new IllegalStateException();
         }
         // Set even after a parse failure or a missing property, so no later attempt is made.
         hasHiddenSplashScreen = true;
      }
   }

   /**
    * @return the current state of the window.
    */
   public WindowState getWindowState() {
      return mWindowStateValue.getValue();
   }

   public void setWindowState(WindowState windowState) {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      final TitledWindowHandle windowHandle = getWindowHandle();
      // Minimizing an owned window minimizes its owner instead, and this call leaves its own state
      // untouched. An unowned window without a handle ignores the request.
      if (windowState == WindowState.MINIMIZED) {
         WindowWidget owner = getOwner();
         if (owner != null) {
            owner.setWindowState(WindowState.MINIMIZED);
            return;
         } else if (windowHandle == null) {
            // A window without a native handle cannot be minimized.
            return;
         }
      } else if ((windowState == WindowState.MAXIMIZED || windowState == WindowState.FULLSCREEN)
         && windowHandle != null && !calculateCanMaximizeWindow()) {
         return;
      }

      // With a handle, the state is only requested from the native window. mWindowStateValue
      // changes later, through windowStateChanged.
      if (windowHandle != null) {
         windowHandle.setWindowState(windowState);
      } else {
         doSetWindowState(windowState);
      }
   }

   private void doSetWindowState(WindowState windowState) {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());

      boolean isFullScreen = windowState == WindowState.FULLSCREEN;
      // Read before the new value is stored, so it reflects the state being left.
      mWasMaximizedBeforeGoingFullScreen = mWindowStateValue.getValue() == WindowState.MAXIMIZED;
      mWindowStateValue.setValue(windowState);
      // The full-screen flag is derived from the state and updated after the state value.
      doSetIsFullScreen(isFullScreen);
   }

   @Override
   protected void addShownDialog(DialogWidget dialogWidget) {
      super.addShownDialog(dialogWidget);

      // The owner's own override forwards further, so the dialog is registered with every window
      // up the owner chain. Removal follows the same path.
      if (mOwner != null) {
         mOwner.addShownDialog(dialogWidget);
      }
   }

   @Override
   protected void removeShownDialog(DialogWidget dialogWidget) {
      super.removeShownDialog(dialogWidget);

      if (mOwner != null) {
         mOwner.removeShownDialog(dialogWidget);
      }
   }

   public WindowPositionProvider getWindowPositionProvider() {
      return mWindowPositionProvider;
   }

   public void setWindowPositionProvider(WindowPositionProvider windowPositionProvider) {
      mWindowPositionProvider = windowPositionProvider;
   }

   @Override
   protected WindowSizeProvider getDefaultWindowSizeProvider() {
      return MonitorProportionalWindowSizeProvider.DEFAULT;
   }

   @Override
   protected void ownerChanged(WindowWidget oldValue) {
      super.ownerChanged(oldValue);
      // Owned windows hide their minimize button, because minimizing them minimizes the owner.
      if (mOwner != null && mMinimizeButtonWidget != null) {
         mMinimizeButtonWidget.setIsVisible(false);
      }
   }

   @Override
   protected boolean shouldKeyEventsGoToFocusedWidget() {
      // Key events go to the focused widget only while this window is the activated one.
      return isActivated();
   }

   public IColorStyle getTitleBarBackgroundColor() {
      return null;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
      // The move flag must never be left raised, and while shown the cached maximize ability must
      // match a fresh calculation.
      assert GuiToolkitCoreProject.nick(!mIsMovingToNewMonitor);
      assert GuiToolkitCoreProject.nick(
         isShown() ? mCanMaximizeWindowValue.getBoolValue() == calculateCanMaximizeWindow() : true);
   }
}
