/*
 * Turns native Cocoa window callbacks into the toolkit's events for top-level windows drawn
 * through a Metal layer. Native-thread handlers turn raw masks, coordinates and timestamps into
 * Modifiers, MouseButtons and event objects and post them; showing, painting and surface creation
 * run on the event dispatch thread. createNativeWindow builds the view, its layer and the subclass
 * window in that order, and may attach a MetalDisplayLink that then drives painting and showing;
 * without one, showing waits for an initial paint event. Drag-and-drop callbacks share
 * mHasSentDragEnter, mLastActualDropAction and the display's clipboard contents, so they expect
 * enter, then over, then exit or perform-drop. Touch and pen handlers share mLastScreenPosition
 * per pointer to compute deltas, and mouse input is routed to them when the display asks to
 * emulate pen or touch.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.FloatPoint;
import com.drarovan.base.geom.IntSize;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.DamagedAreaRenderer;
import com.drarovan.graphics.DrawableSurface;
import com.drarovan.graphics.GraphicsOutputConfigurer;
import com.drarovan.graphics.WindowSurface;
import com.drarovan.graphics.render_commands.RenderCommandGraphicsSystem;
import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.GestureType;
import com.drarovan.windowing_system.InternalDragAndDropDispatcher;
import com.drarovan.windowing_system.PaintEventScheduler;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.BeginGestureEvent;
import com.drarovan.windowing_system.event.DragEnterEvent;
import com.drarovan.windowing_system.event.DragExitEvent;
import com.drarovan.windowing_system.event.EndGestureEvent;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.InitialWindowPaintEvent;
import com.drarovan.windowing_system.event.Key;
import com.drarovan.windowing_system.event.KeyPressedEvent;
import com.drarovan.windowing_system.event.KeyReleasedEvent;
import com.drarovan.windowing_system.event.Keys;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseButtonPressedEvent;
import com.drarovan.windowing_system.event.MouseButtonReleasedEvent;
import com.drarovan.windowing_system.event.MouseButtons;
import com.drarovan.windowing_system.event.MouseEnterEvent;
import com.drarovan.windowing_system.event.MouseEvent;
import com.drarovan.windowing_system.event.MouseExitEvent;
import com.drarovan.windowing_system.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.MouseWheelEvent;
import com.drarovan.windowing_system.event.MouseWheelScrollAmountUnits;
import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.PenButton;
import com.drarovan.windowing_system.event.PinchGestureEvent;
import com.drarovan.windowing_system.event.PointerPressedEvent;
import com.drarovan.windowing_system.event.PointerReleasedEvent;
import com.drarovan.windowing_system.event.PointerType;
import com.drarovan.windowing_system.event.PointerUpdateEvent;
import com.drarovan.windowing_system.event.SmartMagnifyEvent;
import com.drarovan.windowing_system.event.TrackPadPressureEvent;
import com.drarovan.windowing_system.event.WindowChangedScreenEvent;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the native window through create and the move handling through
 * handleWindowMovedEvent; everything else here is shared behaviour for top-level Cocoa windows.
 */
abstract class CocoaTopLevelWindowHandle extends CocoaWindowHandle implements TopLevelWindowHandle {

   protected static final int MTLPixelFormatRGBA8Unorm = 70;
   /**
    * createNativeView passes this format to the native view, so the Metal layer is created with
    * BGRA byte order.
    */
   protected static final int MTLPixelFormatBGRA8Unorm = 80;

   /**
    * Starts mLastWindowSize at the creation size, so a later native resize report of the same
    * width and height does not reach windowSizeChangedOnNativeSide.
    */
   CocoaTopLevelWindowHandle(final CocoaDisplay display, final CocoaTitledWindowHandle parentWindow, final int screenX,
                             final int screenY, final int width, final int height) {
      super(display, screenX, screenY, width, height);
      mLastWindowSize = new IntSize(width, height);
   }

   @Override
   public void dispose() {
      assert CocoaWindowingSystemProject.nick(isEventDispatchThread());

      // Stops the display link first so it schedules no further paints; its native resources are
      // released later in disposeOnNativeThread, on the native thread.
      if (mDisplayLink != null)
         mDisplayLink.stop();
      // Drops the Metal surface and clears the field, so a later getPaintSurface call would create
      // a new surface instead of reusing the disposed one.
      if (mDrawableWindowSurface != null) {
         mDrawableWindowSurface.dispose();
         mDrawableWindowSurface = null;
      }
      // the actual disposal happens once the graphics system answers the ping
      mDisplay.getGraphicsSystem().ping(this::doDispose);
   }

   /**
    * Runs on the event dispatch thread as the ping callback, so the base class disposal only
    * starts after the graphics system has answered.
    */
   private void doDispose() {
      assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
      super.dispose();
   }

   @Override
   protected void disposeOnNativeThread() {
      // Releases the display link on the native thread before the base class tears down the native
      // window. Clearing the field also makes getPaintEventScheduler fall back to the display's
      // shared scheduler.
      if (mDisplayLink != null) {
         mDisplayLink.dispose();
         mDisplayLink = null;
      }
      super.disposeOnNativeThread();
   }

   /**
    * Each window with a working display link schedules its own paints. Windows whose link could
    * not be created, or whose display does not support one, share the display's scheduler.
    */
   @Override
   public PaintEventScheduler getPaintEventScheduler() {
      if (mDisplayLink != null) {
         return mDisplayLink;
      }
      return mDisplay.mPaintEventScheduler;
   }

   @Override
   protected final long createNativeWindow() {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      long windowId = 0L;
      // The view must exist before the layer address can be read from it, and the subclass window
      // is created around that view.
      mNativeViewAddress = createNativeView(mWidth, mHeight);
      assert CocoaWindowingSystemProject.volker(mNativeViewAddress != 0L);
      if (mNativeViewAddress != 0L) {
         mNativeLayerAddress = getNativeLayerAddress(mNativeViewAddress);
         assert CocoaWindowingSystemProject.volker(mNativeLayerAddress != 0L);
         if (mNativeLayerAddress != 0L) {
            windowId = create(mNativeViewAddress);
            assert CocoaWindowingSystemProject.volker(windowId != 0L);
            // A display link is only tried once a window id exists and the display reports Metal
            // display link support.
            if (windowId != 0L && mDisplay.supportsMetalDisplayLink()) {
               try {
                  mDisplayLink = new MetalDisplayLink(this);
                  mDisplayLink.start();
               } catch (final MetalDisplayLinkException e) {
                  if (mDisplayLink != null) {
                     mDisplayLink.dispose();
                     mDisplayLink = null;
                  }
                  CocoaWindowingSystemProject.LOG.error("Could not create window display link");
               }
            }
         }
      }
      return windowId;
   }

   /**
    * Implemented by subclasses to build the native window around the given view; a result of 0
    * means failure and makes createNativeWindow return 0.
    */
   protected abstract long create(long mNativeViewAddress);

   @Override
   protected void windowHandleCreated(final long windowId) {
      super.windowHandleCreated(windowId);
      if (isVisible())
         showImpl();
   }

   @Override
   public Color getBackgroundColor() {
      return mBackgroundColor;
   }

   @Override
   public void setBackgroundColor(final Color color) {
      mBackgroundColor = color;
   }

   /**
    * Only stored and returned through the getter and setter here.
    */
   private Color mBackgroundColor;
   /**
    * Last native size reported to handleWindowResizedEvent; used to filter repeated reports of the
    * same size.
    */
   private IntSize mLastWindowSize;

   @Override
   protected final void show() {
      assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
      if (mWindowIdOnEventThread != 0L)
         showImpl();
   }

   /**
    * With a display link the window is shown at once. Without one, an InitialWindowPaintEvent is
    * posted, and the window becomes shown only when showWindowAfterInitialPaint runs.
    */
   private void showImpl() {
      if (mDisplayLink != null)
         super.show();
      else
         postEvent(new InitialWindowPaintEvent(this));
   }

   /**
    * Finishes the path taken by showImpl for windows without a display link, after the initial
    * paint.
    */
   void showWindowAfterInitialPaint() {
      assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
      assert CocoaWindowingSystemProject.nick(!isShown());
      // The window may have been hidden while the initial paint event was pending; in that case it
      // stays unshown.
      if (!isVisible())
         return;
      if (!isShown())
         super.show();
   }

   @Override
   public DamagedAreaRenderer getDamagedAreaRenderer(final GraphicsOutputConfigurer graphicsOutputConfigurer) {
      assert CocoaWindowingSystemProject.volker(!isNativeEventThread());
      assert CocoaWindowingSystemProject.volker(isEventDispatchThread());
      assert CocoaWindowingSystemProject.nick(!isPaintThread());
      // Creates the Metal surface on first use through getPaintSurface, so this needs the native
      // window id to exist.
      return DamagedAreaRenderer.get(getPaintSurface(), graphicsOutputConfigurer);
   }

   /**
    * Creates the Metal surface lazily from the native layer address on the first call and reuses
    * it afterwards. The window id must be known by then.
    */
   public DrawableSurface getPaintSurface() {
      assert CocoaWindowingSystemProject.nick(!isNativeEventThread());
      assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
      if (mDrawableWindowSurface == null) {
         assert CocoaWindowingSystemProject.nick(mWindowIdOnEventThread != 0L);
         final CocoaDisplay display = getDisplay();
         RenderCommandGraphicsSystem graphicsSystem = display.getGraphicsSystem();
         mDrawableWindowSurface = graphicsSystem.createMetalSurface(this, getNativeLayerAddress());
      }
      // Called on every request, not only on creation, so the surface follows native resizes
      // before each paint.
      mDrawableWindowSurface.updateSize();
      return mDrawableWindowSurface;
   }

   /**
    * Passes the damaged areas of a scheduled paint to the surface, and does nothing if no surface
    * has been created yet.
    */
   void paintScheduled(final List<LongRectangle> damagedAreas, final PaintEvent paintEvent) {
      assert CocoaWindowingSystemProject.nick(!isNativeEventThread());
      assert CocoaWindowingSystemProject.nick(isEventDispatchThread());

      if (mDrawableWindowSurface != null) {
         // With display link support the paint event is cast to MetalPaintEvent, and the areas are
         // tied to that event's native drawable and its presentation deadline. Otherwise only the
         // areas are passed on.
         if (mDisplay.supportsMetalDisplayLink()) {
            final MetalPaintEvent metalPaintEvent = (MetalPaintEvent) paintEvent;
            final long nativeDrawableId = ((MetalPaintEvent) paintEvent).getNativeDrawableId();
            assert CocoaWindowingSystemProject.volker(nativeDrawableId != 0L);
            mDrawableWindowSurface.setDamagedAreasForMetalDrawable(damagedAreas, nativeDrawableId,
                  metalPaintEvent.getPresentationDeadline());
         } else {
            mDrawableWindowSurface.setDamagedAreas(damagedAreas);
         }
      }
   }

   // A window was activated.
   protected void handleWindowActivatedEvent() {
   }

   // A window was deactivated.
   protected void handleWindowDeactivatedEvent() {
   }

   // A window will close.
   protected void handleWindowWillCloseEvent() {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
   }

   protected void handleUpdateEvent() {
   }

   /**
    * Sets the first screen values. Each field is written under its own lock, because
    * getScalingFactor and getNativeScreenId read them from other threads.
    */
   protected void handleInitScreenParameters(final int nativeScreenId, final float scalingFactor) {
      synchronized (mScalingFactorLock) {
         mScalingFactor = scalingFactor;
      }
      synchronized (mNativeScreenIdLock) {
         mNativeScreenId = nativeScreenId;
      }
   }

   // The screen or the scaling factor of the window has changed.
   protected void handleScalingFactorChangedEvent(final int nativeScreenId, final int screenVisibleX, final int screenVisibleY,
                                                  final int screenVisibleWidth, final int screenVisibleHeight, final float scalingFactor) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      // Callbacks that arrive after disposal are ignored here and in the other native handlers.
      if (hasBeenDisposed())
         return;
      synchronized (mNativeScreenIdLock) {
         mNativeScreenId = nativeScreenId;
      }
      synchronized (mScalingFactorLock) {
         if (mScalingFactor != scalingFactor)
            mScalingFactor = scalingFactor;
      }
      // Posted on every call, even if the screen id and scaling factor did not change, together
      // with the visible area of the screen.
      postEvent(new WindowChangedScreenEvent(this, nativeScreenId, screenVisibleX, screenVisibleY, screenVisibleWidth, screenVisibleHeight));
   }

   // A window has been resized on the native side.
   protected void handleWindowResizedEvent(final int newWidth, final int newHeight) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());

      if (hasBeenDisposed())
         return;

      if (newWidth != mLastWindowSize.getWidth() || newHeight != mLastWindowSize.getHeight()) {
         mLastWindowSize = new IntSize(newWidth, newHeight);
         windowSizeChangedOnNativeSide(newWidth, newHeight);
      }
   }
   /**
    * Empty hook that subclasses override to react to a real size change from the native side.
    */
   protected void windowSizeChangedOnNativeSide(final int newWidth, final int newHeight) {

   }

   protected abstract void handleWindowMovedEvent(final int newX, final int newY);

   protected void handleWindowOcclusionChangedEvent(final boolean visible) {
   }

   /**
    * Sends the primary button to the pen or touch emulation when the display asks for it;
    * otherwise posts a mouse press event. Unknown buttons, where MouseButton.get returns null, are
    * dropped.
    */
   protected void handleMouseButtonPressedEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask,
                                                final int mouseButton, final boolean capsLockPressed, final float windowX, final float windowY,
                                                final float screenX, final float screenY, final float translationX, final float translationY, final float scrollAmountZ,
                                                int clickCount) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed())
         return;

      // The native click count is lowered by one and clamped at zero: a single click of 1 becomes
      // 0 and a double click of 2 becomes 1.
      clickCount--;
      if (clickCount < 0)
         clickCount = 0;

      final MouseButton button = MouseButton.get(mouseButton);
      if (mDisplay.shouldEmulatePenSupportWithMouse() && button == MouseButton.SELECTION) {
         handlePenPressedEvent(modifierMask, capsLockPressed, 0, 0, windowX, windowY, screenX, screenY, false, 0);
      } else if (mDisplay.shouldEmulateTouchSupportWithMouse() && button == MouseButton.SELECTION) {
         // The emulated touch area is a square reaching 20 units on each side of the screen point:
         // for screenX 100 it spans 80 to 120.
         final int delta = 20;
         handleTouchPressedEvent(modifierMask, capsLockPressed, 0, windowX, windowY, screenX, screenY, screenX - delta, screenX + delta, screenY - delta,
               screenY + delta, false, 0);
      } else if (button != null) {
         // The pressed button is added to the native button mask, so the event's button set
         // already contains the button being pressed.
         postEvent(new MouseButtonPressedEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), Modifiers.get(modifierMask), capsLockPressed,
               MouseButtons.get(mouseButtonMask | MouseButtons.getButtonMask(mouseButton)), button, windowX, windowY, screenX, screenY,
               calculateDeltaX(translationX), calculateDeltaY(translationY), clickCount));
      }
   }

   /**
    * Mirrors handleMouseButtonPressedEvent, but the click count is passed on unchanged and the
    * event goes through the display's postMouseEvent.
    */
   protected void handleMouseButtonReleasedEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask,
                                                 final int mouseButton, final boolean capsLockPressed, final float windowX, final float windowY,
                                                 final float screenX, final float screenY, final float translationX, final float translationY, final float scrollAmountZ,
                                                 final int clickCount) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed())
         return;


      final MouseButton button = MouseButton.get(mouseButton);
      if (mDisplay.shouldEmulatePenSupportWithMouse() && button == MouseButton.SELECTION) {
         handlePenReleasedEvent(modifierMask, capsLockPressed, 0, 0, windowX, windowY, screenX, screenY, false, 0);
      } else if (mDisplay.shouldEmulateTouchSupportWithMouse() && button == MouseButton.SELECTION) {
         final int delta = 20;
         handleTouchReleasedEvent(modifierMask, capsLockPressed, 0, windowX, windowY, screenX, screenY, screenX - delta, screenX + delta, screenY - delta,
               screenY + delta, false, 0);
      } else if (button != null) {
         final Modifiers modifiers = Modifiers.get(modifierMask);
         // The released button is removed from the mask with and-not, so the event's button set
         // only holds buttons that are still down.
         postMouseEvent(new MouseButtonReleasedEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), modifiers, capsLockPressed,
               MouseButtons.get(mouseButtonMask & ~MouseButtons.getButtonMask(mouseButton)), button, windowX, windowY, screenX, screenY,
               calculateDeltaX(translationX), calculateDeltaY(translationY), clickCount));
      }

   }

   protected void handleMouseEnterEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                        final float windowX, final float windowY, final float screenX, final float screenY, final float translationX,
                                        final float translationY, final float scrollAmountZ) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed())
         return;

      // While the display runs its own drag and drop, enter events are not posted, so drag events
      // are the only pointer feedback.
      if (!mDisplay.isPerformingDragAndDrop())
         postMouseEvent(new MouseEnterEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), Modifiers.get(modifierMask), capsLockPressed,
               MouseButtons.get(mouseButtonMask), windowX, windowY, screenX, screenY, calculateDeltaX(translationX), calculateDeltaY(translationY)));

   }

   protected void handleMouseExitEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                       final float windowX, final float windowY, final float screenX, final float screenY, final float translationX,
                                       final float translationY, final float scrollAmountZ) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed())
         return;

      // Suppressed during the display's drag and drop for the same reason as the enter event.
      if (!mDisplay.isPerformingDragAndDrop())
         postMouseEvent(new MouseExitEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), Modifiers.get(modifierMask), capsLockPressed,
               MouseButtons.get(mouseButtonMask), windowX, windowY, screenX, screenY, calculateDeltaX(translationX), calculateDeltaY(translationY)));

   }

   protected void handleMouseMovedEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                        final float windowX, final float windowY, final float screenX, final float screenY, final float translationX,
                                        final float translationY, final float scrollAmountZ) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed())
         return;

      final Modifiers modifiers = Modifiers.get(modifierMask);

      // Only the lowest bit of the button mask is tested; emulated pen or touch updates are sent
      // only while it is set, and moves with no button down send nothing in emulation mode.
      final boolean isMouseDown = (mouseButtonMask & (1 << 0)) != 0;
      if (mDisplay.shouldEmulatePenSupportWithMouse()) {
         if (isMouseDown)
            handlePenUpdateEvent(modifierMask, capsLockPressed, 0, 0, windowX, windowY, screenX, screenY, false, 0);
      } else if (mDisplay.shouldEmulateTouchSupportWithMouse()) {
         if (isMouseDown) {
            final int delta = 20;
            handleTouchUpdateEvent(modifierMask, capsLockPressed, 0, windowX, windowY, screenX, screenY, screenX - delta, screenX + delta, screenY - delta,
                  screenY + delta, false, 0);
         }
      } else if (!mDisplay.isPerformingDragAndDrop()) {
         postMouseEvent(new MouseMovedEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), modifiers, capsLockPressed,
               MouseButtons.get(mouseButtonMask), windowX, windowY, screenX, screenY, calculateDeltaX(translationX), calculateDeltaY(translationY)));
      }
      // Cleared after every real move, so calculateDeltaX and calculateDeltaY report scaled deltas
      // again from the next event on.
      mLastMouseCursorMoveWasProgrammatic = false;
   }

   /**
    * Scroll deltas are negated before posting, and every event uses pixel units. Events where both
    * scroll deltas are zero post nothing.
    */
   protected void handleMouseWheelEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                        final float windowX, final float windowY, final float screenX, final float screenY, final float translationX,
                                        final float translationY, final float translationZ, final float scrollingDeltaX, final float scrollingDeltaY,
                                        final boolean hasPreciseScrollingData, final boolean isTrackpad) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed())
         return;

      final MouseWheelScrollAmountUnits units = MouseWheelScrollAmountUnits.PIXELS;

      // Precise trackpad scrolling posts separate horizontal and vertical events, one for each
      // nonzero axis, each marked as trackpad.
      if (isTrackpad && hasPreciseScrollingData) {
         if (scrollingDeltaX != 0) {
            final float dX = -scrollingDeltaX;
            // The integer amount is truncated toward zero: a native delta of 3.7 gives dX -3.7 and
            // iX -3.
            final int iX = (int) dX;
            final Modifiers modifiers = Modifiers.get(modifierMask);
            final MouseButtons buttons = MouseButtons.get(mouseButtonMask);
            final MouseWheelEvent event = new MouseWheelEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), modifiers, capsLockPressed, buttons,
                  windowX, windowY, screenX, screenY, dX, 0, iX, units, Orientation.HORIZONTAL);
            event.setIsTrackPad(true);
            postEvent(event);
         }
         if (scrollingDeltaY != 0) {
            final float dY = -scrollingDeltaY;
            final int iY = (int) dY;
            final Modifiers modifiers = Modifiers.get(modifierMask);
            final MouseButtons buttons = MouseButtons.get(mouseButtonMask);
            final MouseWheelEvent event = new MouseWheelEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), modifiers, capsLockPressed, buttons,
                  windowX, windowY, screenX, screenY, 0, dY, iY, units, Orientation.VERTICAL);
            event.setIsTrackPad(true);
            postEvent(event);
         }
      } else if (scrollingDeltaX != 0 || scrollingDeltaY != 0) {

         // Wheel input gets one event whose orientation is the axis with the larger magnitude;
         // equal magnitudes choose horizontal.
         final Orientation orientation = Math.abs(scrollingDeltaY) > Math.abs(scrollingDeltaX) ? Orientation.VERTICAL : Orientation.HORIZONTAL;
         float dX = -scrollingDeltaX;
         float dY = -scrollingDeltaY;
         // Deltas without precise data are treated as lines and multiplied by 15: a native
         // vertical delta of 1 becomes -15 pixels.
         if (!hasPreciseScrollingData) {
            final int lineHeight = 15;
            dX *= lineHeight;
            dY *= lineHeight;
         }
         // The integer amount comes from the chosen axis, so for a vertical event this holds dY
         // even though the variable is named iX.
         final int iX = (int) (orientation.isVertical() ? dY : dX);
         final Modifiers modifiers = Modifiers.get(modifierMask);
         final MouseButtons buttons = MouseButtons.get(mouseButtonMask);
         final MouseWheelEvent event = new MouseWheelEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), modifiers, capsLockPressed, buttons,
               windowX, windowY, screenX, screenY, dX, dY, iX, units, orientation);
         postEvent(event);
      }
   }

   /**
    * Posts a begin-gesture event with scaled translation deltas; the magnification argument is not
    * used here.
    */
   protected void handleBeginGestureEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                          final float windowX, final float windowY, final float screenX, final float screenY, final float translationX,
                                          final float translationY, final float scrollAmountZ, final double magnification, final int pointerIndex) {
      if (hasBeenDisposed())
         return;

      final Modifiers modifiers = Modifiers.get(modifierMask);
      final MouseButtons buttons = MouseButtons.get(mouseButtonMask);
      postEvent(new BeginGestureEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), modifiers, capsLockPressed, buttons, windowX, windowY,
            screenX, screenY, calculateDeltaX(translationX), calculateDeltaY(translationY), pointerIndex, 0));
   }

   protected void handleEndGestureEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                        final float windowX, final float windowY, final float screenX, final float screenY, final float translationX,
                                        final float translationY, final float scrollAmountZ, final double magnification, final int pointerIndex) {
      if (hasBeenDisposed())
         return;

      final Modifiers modifiers = Modifiers.get(modifierMask);
      final MouseButtons buttons = MouseButtons.get(mouseButtonMask);
      postEvent(new EndGestureEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), modifiers, capsLockPressed, buttons, windowX, windowY, screenX,
            screenY, calculateDeltaX(translationX), calculateDeltaY(translationY), pointerIndex, 0));
   }

   /**
    * Posts a pinch event only for a nonzero magnification, so empty magnify callbacks do not reach
    * listeners.
    */
   protected void handleMagnifyEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                     final float windowX, final float windowY, final float screenX, final float screenY, final float translationX,
                                     final float translationY, final float scrollAmountZ, final double magnification, final int pointerIndex) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed()) {
         return;
      }
      if (magnification != 0) {
         final Modifiers modifiers = Modifiers.get(modifierMask);
         final MouseButtons buttons = MouseButtons.get(mouseButtonMask);
         postEvent(new PinchGestureEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), modifiers, capsLockPressed, buttons, windowX, windowY,
               screenX, screenY, calculateDeltaX(translationX), calculateDeltaY(translationY), magnification, pointerIndex, 0));
      }
   }

   /**
    * Always reports the selection button and passes the translation values unscaled, unlike the
    * other gesture handlers.
    */
   protected void handleSmartMagnifyEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                          final float windowX, final float windowY, final float screenX, final float screenY, final float translationX,
                                          final float translationY, final float scrollAmountZ, final int pointerIndex) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      final Modifiers modifiers = Modifiers.get(modifierMask);
      postEvent(new SmartMagnifyEvent(this, timeStamp, modifiers, capsLockPressed, MouseButtons.SELECTION, windowX, windowY, screenX, screenY,
            translationX, translationY));
   }

   /**
    * Passes the pressure and stage from the native event into a trackpad pressure event with the
    * selection button set.
    */
   protected void handlePressureChangeEvent(final long timeStamp, final int modifierMask, final boolean capsLockPressed, final float windowX,
                                            final float windowY, final float screenX, final float screenY, final float translationX, final float translationY,
                                            final float pressure, final int stage, final int pointerIndex) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      final Modifiers modifiers = Modifiers.get(modifierMask);
      postEvent(new TrackPadPressureEvent(this, timeStamp, modifiers, capsLockPressed, MouseButtons.SELECTION, windowX, windowY, screenX, screenY,
            translationX, translationY, stage, pressure));
   }

   protected void handleRotateEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                    final float windowX, final float windowY, final float screenX, final float screenY, final float translationX,
                                    final float translationY, final float scrollAmountZ, final double rotation, final int pointerIndex) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
   }

   protected void handleSwipeEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed, final float windowX,
                                   final float windowY, final float screenX, final float screenY, final float translationX, final float translationY,
                                   final float scrollAmountZ, final int pointerIndex) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
   }

   /**
    * Starts a drag over this window: creates the display's drag clipboard contents from the native
    * type list if no drag has set them yet, and hands the native action back unchanged. The
    * DragEnterEvent itself is only sent by the first drag-over.
    */
   protected int handleDragEnterEvent(final int dragSessionID, final String mouseControlledDrag, final int mouseButtons, final int modifierMask,
                                      final boolean capsLockPressed, final float windowX, final float windowY, final float screenX, final float screenY,
                                      final int cocoaDragAction, final String[] cocoaDragDataTypes) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      assert CocoaWindowingSystemProject.volker(cocoaDragDataTypes != null);

      if (hasBeenDisposed())
         return DropAction.NOT_ALLOWED.ordinal();

      if (mDisplay.getDragAndDropClipboardContents() == null) {
         mDisplay.setDragAndDropClipboardContents(
               new CocoaClipboardContents(mDisplay, mouseControlledDrag, cocoaDragDataTypes, true));
      }
      // Reset here so the next handleDragOverEvent sends a fresh DragEnterEvent for this window.
      mHasSentDragEnter = false;
      return cocoaDragAction;
   }

   /**
    * Returns the ordinal of the chosen DropAction to the native side. This call blocks the native
    * thread until the dispatched drag-over event reports its action.
    */
   protected int handleDragOverEvent(final int dragSessionID, final String mouseControlledDrag, final int mouseButtons, final int modifierMask,
                                     final boolean capsLockPressed, final float windowX, final float windowY, final float screenX, final float screenY,
                                     final int cocoaDragAction) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed())
         return DropAction.NOT_ALLOWED.ordinal();

      // This nanoTime stamp is reused by the enter, exit and drop events, so all of them carry the
      // time of the last drag-over.
      mLastDragOverTime = getTimeStamp();
      final Modifiers modifiers = Modifiers.get(modifierMask);
      final ClipboardContents clipboardContents = mDisplay.getDragAndDropClipboardContents();
      assert CocoaWindowingSystemProject.volker(clipboardContents != null);
      // Without clipboard contents the drop is refused, and the flags are reset so a later prepare
      // or perform drop also fails.
      if (clipboardContents == null) {
         mHasSentDragEnter = false;
         mLastActualDropAction = DropAction.NOT_ALLOWED;
         return mLastActualDropAction.ordinal();
      } else {
         // The enter event is sent lazily, on the first drag-over after handleDragEnterEvent, and
         // only once per entry.
         if (!mHasSentDragEnter) {
            final DragEnterEvent dragEnterEvent = new DragEnterEvent(this, mLastDragOverTime, modifiers, capsLockPressed,
                  MouseButtons.get(mouseButtons), windowX, windowY, screenX, screenY, 0, 0, clipboardContents);
            postMouseEvent(dragEnterEvent);
            mHasSentDragEnter = true;
         }
         final CocoaDragOverEvent dragOverEvent = new CocoaDragOverEvent(this, mLastDragOverTime, modifiers, capsLockPressed,
               MouseButtons.get(mouseButtons), windowX, windowY, screenX, screenY, 0, 0, clipboardContents);
         postMouseEvent(dragOverEvent);
         // Waits for the event dispatch thread to set the drop action, so the native side gets the
         // real answer and not a default.
         dragOverEvent.waitForDropAction();
         mLastActualDropAction = dragOverEvent.getActualDropAction();
         return mLastActualDropAction.ordinal();
      }
   }

   /**
    * An exit is only posted if a matching enter was sent, so listeners always see enter and exit
    * in pairs.
    */
   protected void handleDragExitEvent(final int dragSessionID, final String mouseControlledDrag, final int mouseButtons, final int modifierMask,
                                      final boolean capsLockPressed, final float windowX, final float windowY, final float screenX, final float screenY,
                                      final int cocoaDragAction) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());

      if (hasBeenDisposed())
         return;

      final ClipboardContents clipboardContents = mDisplay.getDragAndDropClipboardContents();
      assert CocoaWindowingSystemProject.volker(clipboardContents != null);
      if (clipboardContents == null) {
         mHasSentDragEnter = false;
         return;
      }
      if (mHasSentDragEnter) {
         final Modifiers modifiers = Modifiers.get(modifierMask);
         final DragExitEvent dragExitEvent = new DragExitEvent(this, mLastDragOverTime, modifiers, capsLockPressed, MouseButtons.get(mouseButtons),
               windowX, windowY, screenX, screenY, 0, 0, clipboardContents);
         postEvent(dragExitEvent);
         mHasSentDragEnter = false;
         // When the drag came from outside, with no drag started by the display, the clipboard
         // contents are cleared on exit, so the next entry builds them again from the native
         // types.
         if (!mDisplay.isPerformingDragAndDrop())
            mDisplay.clearDragAndDropClipboardContents();
      }
   }

   // do nothing
   protected void handleDragEndEvent(final int dragSessionID, final String mouseControlledDrag, final int mouseButtons, final int modifierMask,
                                     final boolean capsLockPressed, final float windowX, final float windowY, final float screenX, final float screenY,
                                     final int cocoaDragAction) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());

   }

   // the drop is allowed if the last drag over did not reject it
   protected boolean handlePrepareForDropEvent(final int mouseButtons, final int modifierMask, final boolean capsLockPressed, final float windowX,
                                               final float windowY, final float screenX, final float screenY, final int cocoaDragAction) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());

      if (hasBeenDisposed())
         return false;

      // Stays false before any drag-over, while mLastActualDropAction is still null, and after a
      // drag-over that chose NOT_ALLOWED.
      return mLastActualDropAction != null && !mLastActualDropAction.equals(DropAction.NOT_ALLOWED);
   }

   /**
    * Posts the drop and blocks the native thread until the dispatched drop reports its action. The
    * result is true unless that action is NOT_ALLOWED.
    */
   protected boolean handlePerformDropEvent(final int mouseButtons, final int modifierMask, final boolean capsLockPressed, final float windowX,
                                            final float windowY, final float screenX, final float screenY, final int cocoaDragAction) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed())
         return false;

      boolean success = false;
      final ClipboardContents clipboardContents = mDisplay.getDragAndDropClipboardContents();
      assert CocoaWindowingSystemProject.volker(clipboardContents != null);

      if (mHasSentDragEnter && clipboardContents != null) {
         final Modifiers modifiers = Modifiers.get(modifierMask);
         final CocoaDropEvent dropEvent = new CocoaDropEvent(this, mLastDragOverTime, modifiers, capsLockPressed,
               MouseButtons.get(mouseButtons), windowX, windowY, screenX, screenY, 0, 0, clipboardContents);
         postEvent(dropEvent);
         dropEvent.waitForDropAction();
         // Marks the drop as handled by this toolkit before the display is told which action was
         // finally used.
         mDisplay.mWasDroppedInternally = true;
         success = !dropEvent.getActualDropAction().equals(DropAction.NOT_ALLOWED);
         mDisplay.finishedDrop(dropEvent.getActualDropAction());
      }
      // Reset on every path, including refused drops, so the next drag into this window begins
      // with a new enter event.
      mHasSentDragEnter = false;

      return success;
   }

   // do nothing
   protected void handleConcludeDropEvent(final int mouseButtons, final int modifierMask, final boolean capsLockPressed, final float windowX,
                                          final float windowY, final float screenX, final float screenY, final int cocoaDragAction) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());

   }

   // do nothing
   protected void handleDraggingWillBeginEvent(final float mX, final float mY) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());

   }

   // do nothing
   protected void handleDraggingMovedEvent(final float mX, final float mY) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());

   }

   // dragging has ended
   protected void handleDraggingEndedEvent(final float mX, final float mY, final int cocoaDragAction) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());

      // Ends the drag the display started in startDragAndDrop, whatever drag action the native
      // side reports.
      mDisplay.stopDragAndDrop();
   }

   /**
    * Two keys are looked up: one from the character code as typed and one from the unmodified
    * character code, and both go into the event.
    */
   protected void handleKeyPressedEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                        final int nativeKeyCode, final int charCode, final int unmodifiedCharCode, final boolean isRepeat) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed())
         return;

      final Key key = Keys.getKey(charCode);
      final Key usKey = Keys.getKey(unmodifiedCharCode);
      final Modifiers modifiers = Modifiers.get(modifierMask);
      final KeyPressedEvent keyEvent = new KeyPressedEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), modifiers, capsLockPressed,
            MouseButtons.get(mouseButtonMask), nativeKeyCode, key, usKey, isRepeat);
      postEvent(keyEvent);
   }

   /**
    * Same lookup as for key presses, taking the key codes the native side reports for the release.
    */
   protected void handleKeyReleasedEvent(final long timeStamp, final int modifierMask, final int mouseButtonMask, final boolean capsLockPressed,
                                         final int nativeKeyCode, final int keyCode, final int usKeyCode) {
      assert CocoaWindowingSystemProject.volker(isNativeEventThread());
      if (hasBeenDisposed())
         return;

      final Key key = Keys.getKey(keyCode);
      final Key usKey = Keys.getKey(usKeyCode);
      final KeyReleasedEvent keyEvent = new KeyReleasedEvent(this, mDisplay.windowingSystemTimeToSystemTime(timeStamp), Modifiers.get(modifierMask),
            capsLockPressed, MouseButtons.get(mouseButtonMask), nativeKeyCode, key, usKey);
      postEvent(keyEvent);
   }

   @Override
   public void renderPointerGesture(final int pointerNumber, final GestureType gestureType, final int translationX, final int translationY) {
   }

   @Override
   public void renderPointerTether(final int pointerNumber, final boolean render, final int translationX, final int translationY) {
   }

   /**
    * Mouse events go through the display's postMouseEvent instead of this window's postEvent.
    */
   private void postMouseEvent(final MouseEvent event) {
      mDisplay.postMouseEvent(event);
   }

   @Override
   public void startDragAndDrop(final DragSource source, final LocalClipboardContents contents, final boolean isAbsoluteDevice, final int pointerId) {
      assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
      mDisplay.startDragAndDrop(source, contents, this);

   }

   /**
    * Uses the JVM's monotonic nanosecond clock instead of the native event time, for drag, touch
    * and pen events.
    */
   private long getTimeStamp() {
      return System.nanoTime();
   }

   @Override
   public float getScalingFactor() {
      synchronized (mScalingFactorLock) {
         return mScalingFactor;
      }
   }

   // deltas are suppressed after the cursor was moved programmatically
   private float calculateDeltaX(final float deltaX) {
      return mLastMouseCursorMoveWasProgrammatic ? 0.0f : deltaX * mScalingFactor;
   }

   private float calculateDeltaY(final float deltaY) {
      return mLastMouseCursorMoveWasProgrammatic ? 0.0f : deltaY * mScalingFactor;
   }

   @Override
   protected int getNativeScreenId() {
      synchronized (mNativeScreenIdLock) {
         return mNativeScreenId;
      }
   }

   @Override
   protected void hideOnNativeThread() {
      assert CocoaWindowingSystemProject.nick(isNativeEventThread());
      super.hideOnNativeThread();
   }

   @Override
   public void captureGpuFrame() {
      getDisplay().captureGpuFrame();
   }

   /**
    * Last raw screen position of each active touch or pen pointer, keyed by pointer id. Only the
    * native event thread uses it: presses add an entry, updates replace it and releases remove it.
    */
   final Map<Integer, FloatPoint> mLastScreenPosition = new HashMap<Integer, FloatPoint>();

   /**
    * Moves a coordinate by half a unit: 10 becomes 10.5. The deltas below subtract two converted
    * values, so the offset cancels out of them.
    */
   public double physicalToLogicalX(final double x) {
      return x + 0.5;
   }

   public double physicalToLogicalY(final double y) {
      return y + 0.5;
   }

   /**
    * Builds a rectangle from the two corners after conversion: x from 10 to 50 gives x 10.5 and
    * width 40.
    */
   public DoubleRectangle createTouchAreaRect(final float touchAreaX1, final float touchAreaX2, final float touchAreaY1, final float touchAreaY2) {
      final double x1 = physicalToLogicalX(touchAreaX1);
      final double x2 = physicalToLogicalX(touchAreaX2);
      final double y1 = physicalToLogicalY(touchAreaY1);
      final double y2 = physicalToLogicalY(touchAreaY2);
      return new DoubleRectangle(x1, y1, x2 - x1, y2 - y1);
   }

   /**
    * Only the shifted top-left corner is used, and the rectangle is always 1 by 1 whatever the
    * offset is.
    */
   public DoubleRectangle createTouchAreaRectFromPoint(final float windowX, final float windowY, final int offset) {
      final double x1 = physicalToLogicalX(windowX - offset);
      final double x2 = physicalToLogicalX(windowX + offset);
      final double y1 = physicalToLogicalY(windowY - offset);
      final double y2 = physicalToLogicalY(windowY + offset);
      return new DoubleRectangle(x1, y1, 1, 1);
   }

   /**
    * Posts a touch press with converted coordinates, zero deltas and no mouse buttons, then
    * records the raw screen point so later updates can compute deltas.
    */
   protected void handleTouchPressedEvent(final int modifierMask, final boolean capsLockPressed, final int pointerId, final float windowX, final float windowY,
                                          final float screenX, final float screenY, final float touchAreaX1, final float touchAreaX2, final float touchAreaY1,
                                          final float touchAreaY2, final boolean supportsForce, final int force) {
      assert CocoaWindowingSystemProject.claes(isNativeEventThread());
      final PointerPressedEvent event = new PointerPressedEvent(this, getTimeStamp(), PointerType.TOUCH, Modifiers.get(modifierMask), capsLockPressed,
            MouseButtons.NONE, physicalToLogicalX(windowX), physicalToLogicalY(windowY), physicalToLogicalX(screenX), physicalToLogicalY(screenY), 0, 0, pointerId,
            createTouchAreaRect(touchAreaX1, touchAreaX2, touchAreaY1, touchAreaY2));
      event.setSupportsPressure(supportsForce);
      // Native force is divided by 1024: a force of 512 gives a pressure of 0.5.
      event.setPressure((double) force / 1024);
      event.setIsAbsoluteDevice(true);
      postEvent(event);
      mLastScreenPosition.put(pointerId, new FloatPoint(screenX, screenY));
   }

   /**
    * The delta is taken from the previous raw screen point of the same pointer, or zero if no
    * press was recorded. For example, 100 then 104 gives a deltaX of 4.
    */
   protected void handleTouchUpdateEvent(final int modifierMask, final boolean capsLockPressed, final int pointerId, final float windowX, final float windowY,
                                         final float screenX, final float screenY, final float touchAreaX1, final float touchAreaX2, final float touchAreaY1,
                                         final float touchAreaY2, final boolean supportsForce, final int force) {
      assert CocoaWindowingSystemProject.claes(isNativeEventThread());
      double deltaX = 0;
      double deltaY = 0;
      final FloatPoint lastScreenPosition = mLastScreenPosition.get(pointerId);
      if (lastScreenPosition != null) {
         deltaX = physicalToLogicalX(screenX) - physicalToLogicalX(lastScreenPosition.getX());
         deltaY = physicalToLogicalY(screenY) - physicalToLogicalY(lastScreenPosition.getY());
      }
      final PointerUpdateEvent event = new PointerUpdateEvent(this, getTimeStamp(), PointerType.TOUCH, Modifiers.get(modifierMask), capsLockPressed,
            MouseButtons.NONE, physicalToLogicalX(windowX), physicalToLogicalY(windowY), physicalToLogicalX(screenX), physicalToLogicalY(screenY), deltaX, deltaY,
            pointerId, createTouchAreaRect(touchAreaX1, touchAreaX2, touchAreaY1, touchAreaY2));
      event.setSupportsPressure(supportsForce);
      event.setPressure((double) force / 1024);
      event.setIsAbsoluteDevice(true);
      // The position is stored before the drag dispatcher sees the event, so the next delta is
      // right even if the dispatcher consumes this one.
      mLastScreenPosition.put(pointerId, new FloatPoint(screenX, screenY));
      // If an internal drag is active and takes the move, the event is not posted to the window.
      if (mInternalDragAndDropDispatcher.handleMoveEvent(event))
         return;
      postEvent(event);
   }

   protected void handleTouchReleasedEvent(final int modifierMask, final boolean capsLockPressed, final int pointerId, final float windowX, final float windowY,
                                           final float screenX, final float screenY, final float touchAreaX1, final float touchAreaX2, final float touchAreaY1,
                                           final float touchAreaY2, final boolean supportsForce, final int force) {
      assert CocoaWindowingSystemProject.claes(isNativeEventThread());
      double deltaX = 0;
      double deltaY = 0;
      final FloatPoint lastScreenPosition = mLastScreenPosition.get(pointerId);
      if (lastScreenPosition != null) {
         deltaX = physicalToLogicalX(screenX) - physicalToLogicalX(lastScreenPosition.getX());
         deltaY = physicalToLogicalY(screenY) - physicalToLogicalY(lastScreenPosition.getY());
      }
      final PointerReleasedEvent event = new PointerReleasedEvent(this, getTimeStamp(), PointerType.TOUCH, Modifiers.get(modifierMask), capsLockPressed,
            MouseButtons.NONE, physicalToLogicalX(windowX), physicalToLogicalY(windowY), physicalToLogicalX(screenX), physicalToLogicalY(screenY), deltaX, deltaY,
            pointerId, createTouchAreaRect(touchAreaX1, touchAreaX2, touchAreaY1, touchAreaY2));
      event.setSupportsPressure(supportsForce);
      event.setPressure((double) force / 1024);
      event.setIsAbsoluteDevice(true);
      // The pointer's entry is removed, so a later press with the same id starts again with zero
      // deltas.
      mLastScreenPosition.remove(pointerId);
      // A release can finish an internal drag as a drop, in which case the pointer event itself is
      // not posted.
      if (mInternalDragAndDropDispatcher.handleDropEvent(event))
         return;
      postEvent(event);
   }

   /**
    * True between the DragEnterEvent sent by the first drag-over and the matching exit or drop.
    */
   private boolean mHasSentDragEnter;
   private long mLastDragOverTime;

   /**
    * Action chosen by the last drag-over; null until the first one. handlePrepareForDropEvent
    * reads it.
    */
   private DropAction mLastActualDropAction;

   /**
    * Records the pen's screen point, sets a crosshair cursor at the window position and posts a
    * pen press with zero deltas and a 1 by 1 contact area.
    */
   protected void handlePenPressedEvent(final int modifierMask, final boolean capsLockPressed, final int buttonData, final int pointerId, final float windowX,
                                        final float windowY, final float screenX, final float screenY, final boolean supportsForce, final int force) {
      assert CocoaWindowingSystemProject.nick(isNativeEventThread());

      double deltaX = 0;
      double deltaY = 0;
      mLastScreenPosition.put(pointerId, new FloatPoint(screenX, screenY));
      if (mInternalDragAndDropDispatcher != null) {
         setMouseCursorStyle(SystemMouseCursorStyle.CROSSHAIR, (int) windowX, (int) windowY);
         final PointerPressedEvent event = new PointerPressedEvent(this, getTimeStamp(), PointerType.PEN, Modifiers.get(modifierMask), capsLockPressed,
               MouseButtons.NONE, physicalToLogicalX(windowX), physicalToLogicalY(windowY), physicalToLogicalX(screenX), physicalToLogicalY(screenY), 0, 0, pointerId,
               createTouchAreaRectFromPoint(screenX, screenY, 1));
         event.setSupportsPressure(supportsForce);
         // Pressure is force divided by 1024.0, the same scale the touch handlers use.
         event.setPressure(force / 1024.0);
         event.setPenButtons(getPenButtons(buttonData));
         event.setIsAbsoluteDevice(true);
         postEvent(event);
      }
   }

   protected void handlePenUpdateEvent(final int modifierMask, final boolean capsLockPressed, final int buttonData, final int pointerId, final float windowX,
                                       final float windowY, final float screenX, final float screenY, final boolean supportsForce, final int force) {
      assert CocoaWindowingSystemProject.claes(isNativeEventThread());
      double deltaX = 0;
      double deltaY = 0;
      // The previous point is read before the map entry is replaced, so the delta is still
      // measured from the last report.
      final FloatPoint lastScreenPosition = mLastScreenPosition.get(pointerId);
      mLastScreenPosition.put(pointerId, new FloatPoint(screenX, screenY));
      if (lastScreenPosition != null) {
         deltaX = physicalToLogicalX(screenX) - physicalToLogicalX(lastScreenPosition.getX());
         deltaY = physicalToLogicalY(screenY) - physicalToLogicalY(lastScreenPosition.getY());
      }
      final PointerUpdateEvent event = new PointerUpdateEvent(this, getTimeStamp(), PointerType.PEN, Modifiers.get(modifierMask), capsLockPressed,
            MouseButtons.NONE, physicalToLogicalX(windowX), physicalToLogicalY(windowY), physicalToLogicalX(screenX), physicalToLogicalY(screenY), deltaX, deltaY, pointerId,
            createTouchAreaRectFromPoint(screenX, screenY, 1));
      event.setSupportsPressure(supportsForce);
      event.setPressure(force / 1024.0);
      event.setPenButtons(getPenButtons(buttonData));
      event.setIsAbsoluteDevice(true);
      // Like touch updates, pen moves are offered to the internal drag dispatcher first and are
      // only posted if it does not take them.
      if (mInternalDragAndDropDispatcher.handleMoveEvent(event))
         return;
      postEvent(event);
   }

   protected void handlePenReleasedEvent(final int modifierMask, final boolean capsLockPressed, final int buttonData, final int pointerId, final float windowX,
                                         final float windowY, final float screenX, final float screenY, final boolean supportsForce, final int force) {
      assert CocoaWindowingSystemProject.claes(isNativeEventThread());
      double deltaX = 0;
      double deltaY = 0;
      // The entry is read and removed before the delta is computed, so the release keeps the final
      // movement while the pointer's tracking ends.
      final FloatPoint lastScreenPosition = mLastScreenPosition.get(pointerId);
      mLastScreenPosition.remove(pointerId);
      if (lastScreenPosition != null) {
         deltaX = physicalToLogicalX(screenX) - physicalToLogicalX(lastScreenPosition.getX());
         deltaY = physicalToLogicalY(screenY) - physicalToLogicalY(lastScreenPosition.getY());
      }
      final PointerReleasedEvent event = new PointerReleasedEvent(this, getTimeStamp(), PointerType.PEN, Modifiers.get(modifierMask), capsLockPressed,
            MouseButtons.NONE, physicalToLogicalX(windowX), physicalToLogicalY(windowY), physicalToLogicalX(screenX), physicalToLogicalY(screenY), deltaX, deltaY, pointerId,
            createTouchAreaRectFromPoint(screenX, screenY, 1));
      event.setSupportsPressure(supportsForce);
      event.setPressure(force / 1024.0);
      event.setPenButtons(getPenButtons(buttonData));
      event.setIsAbsoluteDevice(true);
      if (mInternalDragAndDropDispatcher.handleDropEvent(event))
         return;
      postEvent(event);
   }

   private EnumSet<PenButton> getPenButtons(final int flags) {
      return EnumSet.noneOf(PenButton.class);
   }

   /**
    * Lets the shared drag dispatcher post the events it makes back into this window's own queue.
    */
   private final InternalDragAndDropDispatcher mInternalDragAndDropDispatcher = new InternalDragAndDropDispatcher() {
      @Override
      protected void postEvent(final Event event) {
         CocoaTopLevelWindowHandle.this.postEvent(event);
      }
   };

   /**
    * Creates the native view on the display's Metal device with the BGRA pixel format;
    * createNativeWindow uses it as the first step.
    */
   public long createNativeView(final int width, final int height) {
      return createNativeView(getDisplay().getMetalDeviceAddress(), width, height, CocoaTopLevelWindowHandle.MTLPixelFormatBGRA8Unorm);
   }

   private native long createNativeView(long deviceAddress, int width, int height, int pixelFormat);

   public long getNativeViewAddress() {
      return mNativeViewAddress;
   }

   public long getNativeLayerAddress() {
      return mNativeLayerAddress;
   }

   private native long getNativeLayerAddress(long nativeViewAddress);

   /**
    * -1 until handleInitScreenParameters or a screen change sets a real id; read by
    * getNativeScreenId under its lock.
    */
   private int mNativeScreenId = -1;
   private final Object mNativeScreenIdLock = new Object();
   /**
    * 0 until the screen parameters arrive; calculateDeltaX and calculateDeltaY multiply by it.
    */
   private float mScalingFactor = 0;
   private final Object mScalingFactorLock = new Object();
   /**
    * Set in createNativeWindow; 0 means the view or layer could not be created.
    */
   private long mNativeViewAddress;
   private long mNativeLayerAddress;

   /**
    * Created lazily by getPaintSurface, and disposed and cleared in dispose.
    */
   private WindowSurface mDrawableWindowSurface;
   /**
    * Only non-null when the display supports Metal display links and creating and starting the
    * link succeeded.
    */
   private MetalDisplayLink mDisplayLink;

}
