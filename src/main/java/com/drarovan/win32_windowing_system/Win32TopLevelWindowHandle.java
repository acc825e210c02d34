/*
 * Turns native Win32 callbacks for top-level windows into toolkit events, and manages each
 * window's paint surface, showing and disposal. Most handle* methods assert the native event
 * thread. They convert physical coordinates to logical ones, split a packed modifier/button mask,
 * and post mouse, pointer, key and drag events to the display or the event queue. Mouse presses
 * can be rerouted to emulated pen or touch pointers, and pointer deltas are tracked per pointer ID
 * in a shared map. Painting, showing and the start of disposal run on the event dispatch thread,
 * and native teardown is queued back to the native thread.
 */
package com.drarovan.win32_windowing_system;

import static com.drarovan.projects.Win32WindowingSystemProject.LOG;
import static com.drarovan.projects.Win32WindowingSystemProject.claes;
import static com.drarovan.projects.Win32WindowingSystemProject.nick;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.IntPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.DamagedAreaRenderer;
import com.drarovan.graphics.GraphicsOutputConfigurer;
import com.drarovan.graphics.WindowSurface;
import com.drarovan.graphics.render_commands.SkiaBackendType;
import com.drarovan.graphics.skia.SkiaGraphicsSystem;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.GestureType;
import com.drarovan.windowing_system.InternalDragAndDropDispatcher;
import com.drarovan.windowing_system.PaintEventScheduler;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.DragEnterEvent;
import com.drarovan.windowing_system.event.DragExitEvent;
import com.drarovan.windowing_system.event.Event;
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
import com.drarovan.windowing_system.event.PenButton;
import com.drarovan.windowing_system.event.PointerPressedEvent;
import com.drarovan.windowing_system.event.PointerReleasedEvent;
import com.drarovan.windowing_system.event.PointerType;
import com.drarovan.windowing_system.event.PointerUpdateEvent;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for top-level Win32 windows. Subclasses supply native window creation and the move, resize,
 * activation, close, maximize, fullscreen, restore and iconify handlers. This class turns input
 * and drag callbacks into events.
 */
abstract class Win32TopLevelWindowHandle extends
  Win32WindowHandle implements TopLevelWindowHandle {

  protected Win32TopLevelWindowHandle(
    final Win32Display display,
    final int x,
    final int y,
    final int width,
    final int height) {

    super(display, x, y, width, height);
  }

  @Override
  protected void initOnNativeThread() {
    // Registers the window with the display after base initialization on the native thread.
    // disposeOnNativeThread undoes this through unregisterWindow before base disposal.
    super.initOnNativeThread();

    mDisplay.registerWindow(this);
  }

  @Override
  protected final long createWindow() {
    // Final, so every subclass creates its native window through the rendering API reported by the
    // Skia graphics system. Subclasses implement only the overload that takes that API.
    assert nick(isNativeEventThread());

    return createWindow(getSkiaGraphicsSystem().getRenderingApi());
  }

  protected SkiaGraphicsSystem getSkiaGraphicsSystem() {
    // The cast throws ClassCastException if the display's target graphics system is not a
    // SkiaGraphicsSystem.
    return (SkiaGraphicsSystem)
      getDisplay().getGraphicsSystem().getTargetGraphicsSystem();
  }

  protected abstract long createWindow(SkiaBackendType renderingApi);

  /**
   * Default is a non-layered window; subclasses may override.
   */
  public boolean isLayeredWindow() {
    return false;
  }

  @Override
  public Color getBackgroundColor() {
    return mBackgroundColor;
  }

  @Override
  public void setBackgroundColor(final Color backgroundColor) {
    mBackgroundColor = backgroundColor;
  }

  @Override
  public PaintEventScheduler getPaintEventScheduler() {
    // The scheduler is a field of the display, so every window on the same display returns the
    // same instance.
    return mDisplay.mPaintEventScheduler;
  }

  @Override
  public DamagedAreaRenderer getDamagedAreaRenderer(final GraphicsOutputConfigurer graphicsOutputConfigurer) {
    // Goes through getPaintSurface on every call, which creates the surface on first use and
    // refreshes its size before the renderer is built.
    return DamagedAreaRenderer.get(getPaintSurface(), graphicsOutputConfigurer);
  }

  private WindowSurface getPaintSurface() {
    assert nick(isEventDispatchThread());
    assert claes(!isNativeEventThread());
    assert nick(!isPaintThread());

    // The surface is created lazily because it needs the event-thread window ID. Titled windows
    // get a resizable surface, and popups pass false as the last flag.
    if (mWindowSurface == null) {
      assert nick(mWindowIdOnEventThread != 0);
      var isResizable = this instanceof Win32TitledWindowHandle;
      var isForPopup = this instanceof Win32PopupWindowHandle;
      mWindowSurface = mDisplay
        .getGraphicsSystem()
        .createWin32Surface(
          this,
          mWindowIdOnEventThread,
          isResizable,
          !isForPopup);
    }
    // Size is refreshed on every call, not only at creation, so a resize between paints is seen
    // before rendering.
    mWindowSurface.updateSize();
    return mWindowSurface;
  }

  /* package */final void paintScheduled(final List<LongRectangle> damagedAreas) {
    // Hands the damaged rectangles to the surface. If no surface exists yet, the list is discarded
    // outside debug runs.
    assert nick(!isNativeEventThread());
    assert nick(isEventDispatchThread());
    assert nick(mWindowSurface != null);

    if (mWindowSurface != null) {
      mWindowSurface.setDamagedAreas(damagedAreas);
    }
  }

  @Override
  public long getNativeWindowId() {
    // Returns the event-thread copy of the ID, which is separate from the native-thread copy
    // returned by getNativeWindowIdOnNativeThread.
    assert nick(isEventDispatchThread());
    assert nick(mWindowIdOnEventThread != 0);

    // HACK
    if (mWindowIdOnEventThread == 0L) {
      // Some thread reached a state, where it needs an
      // ID on the event thread already... But we
      // only have one on the native thread so far.
      asyncExecOnNativeThread(() -> {
        // Make sure everything that can be processed on
        // the native event thread has been processed
      }, 250);
    }

    return mWindowIdOnEventThread;
  }

  /**
   * Native-thread counterpart of getNativeWindowId, so each thread reads its own copy of the ID.
   */
  public long getNativeWindowIdOnNativeThread() {
    assert nick(isNativeEventThread());
    assert nick(mWindowIdOnNativeThread != 0);

    return mWindowIdOnNativeThread;
  }

  protected void handleExposedEvent(final int x, final int y, final int width, final int height) {
    assert nick(x >= 0);
    assert nick(y >= 0);
    assert nick(width > 0);
    assert nick(height > 0);
    assert nick(isNativeEventThread());

    // Exposes of hidden windows are dropped on the native thread before anything is queued.
    // Otherwise the rectangle is passed to the event thread, where the surface is used.
    if (!isVisibleOnNativeThread()) {
      return;
    }

    asyncExec(() -> handleExposedEventOnEventThread(x, y, width, height));
  }

  private void handleExposedEventOnEventThread(final int x, final int y, final int width, final int height) {
    assert nick(isEventDispatchThread());
    assert nick(mWindowSurface != null);

    // Without a surface the exposed rectangle is discarded.
    if (mWindowSurface != null) {
      mWindowSurface.setExposedArea(new LongRectangle(x, y, width, height));
    }
  }

  protected abstract boolean isSizeSameAsLastSentSize(int width, int height);

  protected abstract void handleWindowMovedEvent(int x, int y);

  protected abstract void handleWindowResizedEvent(int width, int height);

  protected abstract void handleActivatedEvent();

  protected abstract void handleDeactivatedEvent();

  /**
   * Default ignores the new DPI and the suggested bounds and returns 1; subclasses override it to
   * react.
   */
  protected int handleDpiChanged(
    final int dpiX,
    final int dpiY,
    final int suggestedScreenX,
    final int suggestedScreenY,
    final int suggestedWidth,
    final int suggestedHeight) {
    return 1;
  }

  protected abstract void handleWindowCloseRequestEvent();

  protected abstract void handleWindowMaximizedEvent();

  protected abstract void handleWindowFullscreenEvent();

  protected abstract void handleWindowRestoredEvent();

  protected abstract void handleWindowIconifiedEvent();

  /**
   * Mouse, enter/exit and drag-over events go through the display. Pointer, key, drop and
   * exit-after-drag events use postEvent directly.
   */
  private void postMouseEvent(final MouseEvent event) {
    mDisplay.postMouseEvent(event);
  }

  /**
   * Bits 10 to 14 of the packed mask hold the pressed buttons. Example: mask 0x0C03 gives (0x0C03
   * >> 10) & 31 = 3.
   */
  private static MouseButtons buttonsFromModifierMask(final int modifierMask) {
    final int buttonMask = ((modifierMask >> 10) & 31);
    return MouseButtons.get(buttonMask);
  }

  /**
   * The low 10 bits hold the keyboard modifiers, so button bits never leak in. Example: 0x0C03 &
   * 1023 = 3.
   */
  private static Modifiers modifiersFromModifierMask(final int modifiers) {
    final int modifierMask = modifiers & 1023;
    return Modifiers.get(modifierMask);
  }

  protected void handleMouseButtonPressedEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int button,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final int clickCount,
    final boolean isAbsolute) {
    assert nick(isNativeEventThread());

    // A null result for an unknown button code makes the press post nothing.
    final MouseButton mouseButton = MouseButton.get(button);

    // Pen emulation is checked first, so with both emulations on, a selection press becomes a pen
    // press with pointer ID 0, no pen buttons and no pressure.
    if (mDisplay.shouldEmulatePenSupportWithMouse() && mouseButton == MouseButton.SELECTION) {
      handlePenPressedEvent(
        modifiers,
        isCapsLockPressed,
        0,
        0,
        x,
        y,
        screenX,
        screenY,
        false,
        0);

      return;
    }

    // Touch emulation builds a 40-pixel-square contact area around the screen point. Example:
    // screen (100, 50) gives x 80 to 120 and y 30 to 70.
    if (mDisplay.shouldEmulateTouchSupportWithMouse() && mouseButton == MouseButton.SELECTION) {
      handleTouchPressedEvent(
        modifiers,
        isCapsLockPressed,
        0,
        x,
        y,
        screenX,
        screenY,
        screenX - 20,
        screenX + 20,
        screenY - 20,
        screenY + 20,
        false,
        0);

      return;
    }

    if (mouseButton != null) {
      final long timeStamp = getTimeStamp();
      final long doubleClickThreshold = 400_000_000;
      long moveThreshold = 8;
      // A new click sequence starts on any of these: more than 400 ms since the last press
      // (timestamps are nanoTime), a different button, a press over 8 pixels from the last on
      // either axis, or over 8 pixels of travel since then. Example: presses at 0 ms and 300 ms,
      // same button, 3 px apart, report counts 0 and 1. A third press at 800 ms reports 0.
      if (timeStamp > mLastMouseButtonPressedTimeStamp + doubleClickThreshold || button != mLastMouseButtonPressedButton
        || Math.abs(screenX - mLastMouseButtonPressedX) > moveThreshold
        || Math.abs(screenY - mLastMouseButtonPressedY) > moveThreshold || mMouseDeltaSinceLastPressedX > moveThreshold
        || mMouseDeltaSinceLastPressedY > moveThreshold) {
        mClickCount = 0;
      }

      // The event carries the count before the increment, so the first press of a sequence reports
      // 0.
      final MouseButtonPressedEvent event = new MouseButtonPressedEvent(
        Win32TopLevelWindowHandle.this,
        timeStamp,
        modifiersFromModifierMask(modifiers),
        isCapsLockPressed,
        buttonsFromModifierMask(modifiers),
        mouseButton,
        physicalToLogicalX(x),
        physicalToLogicalY(y),
        physicalToLogicalX(screenX),
        physicalToLogicalY(screenY),
        calculateDeltaX(screenX),
        calculateDeltaY(screenY),
        mClickCount);

      // Stores this press for the next comparison and restarts the travel sums, so only movement
      // after this press counts.
      mClickCount++;
      mLastMouseButtonPressedX = screenX;
      mLastMouseButtonPressedY = screenY;
      mLastMouseButtonPressedButton = button;
      mLastMouseButtonPressedTimeStamp = timeStamp;
      mMouseDeltaSinceLastPressedX = 0;
      mMouseDeltaSinceLastPressedY = 0;
      // TODO: logical/physical pixels x/y screen

      event.setIsAbsoluteDevice(isAbsolute);
      postMouseEvent(event);
    }
  }

  protected void handleMouseButtonReleasedEvent(
    final int modifierMask,
    final boolean isCapsLockPressed,
    final int button,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final int clickCount,
    final boolean isAbsolute) {
    assert nick(isNativeEventThread());

    // The release event reports the already incremented count, so a single click's press carries 0
    // and its release carries 1.
    final MouseButton mouseButton = MouseButton.get(button);

    // Uses the same emulation routing as presses, so a pointer emulated on press is released when
    // the selection button goes up.
    if (mDisplay.shouldEmulatePenSupportWithMouse() && mouseButton == MouseButton.SELECTION) {
      handlePenReleasedEvent(
        modifierMask,
        isCapsLockPressed,
        0,
        0,
        x,
        y,
        screenX,
        screenY,
        false,
        0);

      return;
    }

    if (mDisplay.shouldEmulateTouchSupportWithMouse() && mouseButton == MouseButton.SELECTION) {
      handleTouchReleasedEvent(
        modifierMask,
        isCapsLockPressed,
        0,
        x,
        y,
        screenX,
        screenY,
        screenX - 20,
        screenX + 20,
        screenY - 20,
        screenY + 20,
        false,
        0);

      return;
    }

    if (mouseButton != null) {
      final Modifiers modifiers = modifiersFromModifierMask(modifierMask);
      final MouseButtonReleasedEvent event = new MouseButtonReleasedEvent(
        Win32TopLevelWindowHandle.this,
        getTimeStamp(),
        modifiers,
        isCapsLockPressed,
        buttonsFromModifierMask(modifierMask),
        mouseButton,
        physicalToLogicalX(x),
        physicalToLogicalY(y),
        physicalToLogicalX(screenX),
        physicalToLogicalY(screenY),
        calculateDeltaX(screenX),
        calculateDeltaY(screenY),
        mClickCount);
      // TODO: logical/physical pixels x/y screen

      event.setIsAbsoluteDevice(isAbsolute);
      postMouseEvent(event);
    }
  }

  protected void handleMouseEnterEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final boolean isAbsolute) {
    assert claes(isNativeEventThread());

    // Entering a window reconnects the cursor to mouse movement on the display. The remembered
    // cursor style is cleared after the enter event is posted.
    getDisplay().setIsMouseCursorDisconnectedFromMouseMoves(false);

    final MouseEnterEvent event = new MouseEnterEvent(
      Win32TopLevelWindowHandle.this,
      getTimeStamp(),
      modifiersFromModifierMask(modifiers),
      isCapsLockPressed,
      buttonsFromModifierMask(modifiers),
      physicalToLogicalX(x),
      physicalToLogicalY(y),
      physicalToLogicalX(screenX),
      physicalToLogicalY(screenY),
      calculateDeltaX(screenX),
      calculateDeltaY(screenY));

    // TODO: logical/physical pixels x/y screen

    event.setIsAbsoluteDevice(isAbsolute);
    postMouseEvent(event);

    mMouseCursorStyle = null;
  }

  /**
   * Logical coordinates are physical pixel coordinates shifted by half a pixel, so 10 becomes
   * 10.5. A difference of two converted values keeps its physical size because the offsets cancel.
   */
  public double physicalToLogicalX(final double value) {
    return value + 0.5;
  }

  public double physicalToLogicalY(final double value) {
    return value + 0.5;
  }

  /**
   * Delta against the display's last recorded mouse position, both logical. Example: screenX 105
   * with last X 100.5 gives 105.5 - 100.5 = 5.0.
   */
  private double calculateDeltaX(final double screenX) {
    return physicalToLogicalX(screenX) - mDisplay.getLastMouseX();
  }

  private double calculateDeltaY(final double screenY) {
    return physicalToLogicalY(screenY) - mDisplay.getLastMouseY();
  }

  protected void handleMouseExitEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final boolean isAbsolute) {
    assert nick(isNativeEventThread());

    final MouseExitEvent event = new MouseExitEvent(
      Win32TopLevelWindowHandle.this,
      getTimeStamp(),
      modifiersFromModifierMask(modifiers),
      isCapsLockPressed,
      buttonsFromModifierMask(modifiers),
      physicalToLogicalX(x),
      physicalToLogicalY(y),
      physicalToLogicalX(screenX),
      physicalToLogicalY(screenY),
      calculateDeltaX(screenX),
      calculateDeltaY(screenY));

    // TODO: logical/physical pixels x/y screen

    event.setIsAbsoluteDevice(isAbsolute);
    postMouseEvent(event);
  }

  /**
   * Static fields, so the last move is shared by every instance of this class. A move is posted
   * only if its screen position or mask differs from the previous move seen by any window. The -1
   * start values make the first move differ in practice.
   */
  static int lastMouseMoveX = -1;
  static int lastMouseMoveY = -1;
  static int lastMouseModifiers = -1;

  protected void handleMouseMovedEvent(
    final int modifierMask,
    final boolean isCapsLockPressed,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final boolean isAbsolute) {
    assert nick(isNativeEventThread());

    // Moves become pen or touch updates only while the selection button is held. With the button
    // up they stay ordinary mouse moves, so hovering is not reported as an emulated pointer.
    if (mDisplay.shouldEmulatePenSupportWithMouse()
      && buttonsFromModifierMask(modifierMask).isPressed(MouseButton.SELECTION)) {
      handlePenUpdateEvent(
        modifierMask,
        isCapsLockPressed,
        0,
        0,
        x,
        y,
        screenX,
        screenY,
        false,
        0);

      return;
    }

    if (mDisplay.shouldEmulateTouchSupportWithMouse()
      && buttonsFromModifierMask(modifierMask).isPressed(MouseButton.SELECTION)) {
      handleTouchUpdateEvent(
        modifierMask,
        isCapsLockPressed,
        0,
        x,
        y,
        screenX,
        screenY,
        screenX - 20,
        screenX + 20,
        screenY - 20,
        screenY + 20,
        false,
        0);

      return;
    }

    if ((lastMouseMoveX != screenX || lastMouseMoveY != screenY || lastMouseModifiers != modifierMask)) {
      final Modifiers modifiers = modifiersFromModifierMask(modifierMask);
      final MouseMovedEvent event = new MouseMovedEvent(
        Win32TopLevelWindowHandle.this,
        getTimeStamp(),
        modifiers,
        isCapsLockPressed,
        buttonsFromModifierMask(modifierMask),
        physicalToLogicalX(x),
        physicalToLogicalY(y),
        physicalToLogicalX(screenX),
        physicalToLogicalY(screenY),
        calculateDeltaX(screenX),
        calculateDeltaY(screenY));

      // TODO: logical/physical pixels x/y screen

      event.setIsAbsoluteDevice(isAbsolute);
      postMouseEvent(event);
    }

    // This bookkeeping runs even when the move was skipped, so the next comparison uses this
    // call's values.
    lastMouseMoveX = screenX;
    lastMouseMoveY = screenY;
    lastMouseModifiers = modifierMask;

    // Travel is summed as absolute values and truncated to int after each addition. It feeds the
    // click-sequence check. Example: deltas 3.7 then -2.2 give 3 and then (int)(3 + 2.2) = 5.
    mMouseDeltaSinceLastPressedX += Math.abs(calculateDeltaX(screenX));
    mMouseDeltaSinceLastPressedY += Math.abs(calculateDeltaY(screenY));
  }

  protected void handleMouseWheelEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final int pixels,
    final boolean isHorizontal,
    final boolean isAbsolute) {
    assert claes(isNativeEventThread());

    final MouseButtons mouseButtons = buttonsFromModifierMask(modifiers);
    if (mouseButtons.isPressed(MouseButton.MIDDLE)) {
      // Wheel events are ignored while the middle button is held
      return;
    }

    // Multiples of 120 are whole wheel steps, anything else is pixel scrolling
    final boolean useSteps = pixels % 120 == 0;
    // Example: pixels 240 gives 2 steps, -120 gives -1 step, and 90 stays 90 pixels. Pixels 0
    // counts as 0 steps because 0 % 120 is 0.
    final int steps = pixels / 120;
    final MouseWheelEvent event = new MouseWheelEvent(
      Win32TopLevelWindowHandle.this,
      getTimeStamp(),
      modifiersFromModifierMask(modifiers),
      isCapsLockPressed,
      mouseButtons,
      physicalToLogicalX(x),
      physicalToLogicalY(y),
      physicalToLogicalX(screenX),
      physicalToLogicalY(screenY),
      calculateDeltaX(screenX),
      calculateDeltaY(screenY),
      useSteps ? steps : pixels,
      useSteps
        ? MouseWheelScrollAmountUnits.STEPS
        : MouseWheelScrollAmountUnits.PIXELS,
      isHorizontal
        ? Orientation.HORIZONTAL
        : Orientation.VERTICAL);

    event.setIsAbsoluteDevice(isAbsolute);
    postMouseEvent(event);
  }

  /**
   * Width and height are differences of converted values, so the half-pixel offsets cancel.
   * Example: x 80 to 120 and y 30 to 70 give origin (80.5, 30.5) and size 40 by 40.
   */
  public DoubleRectangle createTouchAreaRect(
    final int touchAreaX1,
    final int touchAreaX2,
    final int touchAreaY1,
    final int touchAreaY2) {

    final double x1 = physicalToLogicalX(touchAreaX1);
    final double x2 = physicalToLogicalX(touchAreaX2);
    final double y1 = physicalToLogicalY(touchAreaY1);
    final double y2 = physicalToLogicalY(touchAreaY2);

    return new DoubleRectangle(x1, y1, x2 - x1, y2 - y1);
  }

  /**
   * Returns a 1 by 1 rectangle whose corner is the point moved up and left by growth. Example:
   * growth 1 at screen (100, 200) gives (99.5, 199.5, 1, 1).
   */
  public DoubleRectangle createTouchAreaRectFromPoint(
    final int screenX,
    final int screenY,
    final int growth) {

    final double x1 = physicalToLogicalX(screenX - growth);
    final double x2 = physicalToLogicalX(screenX + growth);
    final double y1 = physicalToLogicalY(screenY - growth);
    final double y2 = physicalToLogicalY(screenY + growth);

    return new DoubleRectangle(x1, y1, 1, 1);
  }

  /**
   * Last screen position per pointer ID, shared by the touch and pen handlers. Presses add an
   * entry, updates replace it and releases remove it; a missing entry yields zero deltas.
   */
  final Map<Integer, IntPoint> mLastScreenPosition = new HashMap<>();

  protected void handleTouchPressedEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int pointerID,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final int touchAreaX1,
    final int touchAreaX2,
    final int touchAreaY1,
    final int touchAreaY2,
    final boolean supportsPressure,
    final int pressure) {

    assert claes(isNativeEventThread());

    // Touch presses report zero deltas and no mouse buttons. Pressure is divided by 1024, so 512
    // becomes 0.5.
    final PointerPressedEvent event = new PointerPressedEvent(
      this,
      getTimeStamp(),
      PointerType.TOUCH,
      modifiersFromModifierMask(modifiers),
      isCapsLockPressed,
      MouseButtons.NONE,
      physicalToLogicalX(x),
      physicalToLogicalY(y),
      physicalToLogicalX(screenX),
      physicalToLogicalY(screenY),
      0,
      0,
      pointerID,
      createTouchAreaRect(touchAreaX1, touchAreaX2, touchAreaY1, touchAreaY2));

    event.setSupportsPressure(supportsPressure);
    event.setPressure(pressure / (double) 1024);
    event.setIsAbsoluteDevice(true);
    postEvent(event);
    // Stored after posting, so the next update for this pointer measures its delta from the press
    // position.
    mLastScreenPosition.put(pointerID, new IntPoint(screenX, screenY));
  }

  protected void handleTouchUpdateEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int pointerID,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final int touchAreaX1,
    final int touchAreaX2,
    final int touchAreaY1,
    final int touchAreaY2,
    final boolean supportsPressure,
    final int pressure) {

    assert claes(isNativeEventThread());

    double deltaX = 0;
    double deltaY = 0;
    // Delta from this pointer's previous report. Example: previous (100, 100) and now (110, 95)
    // give (10, -5).
    final IntPoint lastScreenPos = mLastScreenPosition.get(pointerID);
    if (lastScreenPos != null) {
      deltaX = physicalToLogicalX(screenX) - physicalToLogicalX(lastScreenPos.getX());
      deltaY = physicalToLogicalY(screenY) - physicalToLogicalY(lastScreenPos.getY());
    }

    final PointerUpdateEvent event = new PointerUpdateEvent(
      this,
      getTimeStamp(),
      PointerType.TOUCH,
      modifiersFromModifierMask(modifiers),
      isCapsLockPressed,
      MouseButtons.NONE,
      physicalToLogicalX(x),
      physicalToLogicalY(y),
      physicalToLogicalX(screenX),
      physicalToLogicalY(screenY),
      deltaX,
      deltaY,
      pointerID,
      createTouchAreaRect(touchAreaX1, touchAreaX2, touchAreaY1, touchAreaY2));

    event.setSupportsPressure(supportsPressure);
    event.setPressure(pressure / (double) 1024);
    event.setIsAbsoluteDevice(true);
    // Stored before the dispatcher check, so later deltas stay correct even when the dispatcher
    // consumes this move.
    mLastScreenPosition.put(pointerID, new IntPoint(screenX, screenY));

    // During an internal drag the dispatcher may consume the move; a consumed move is not posted.
    if (mInternalDragAndDropDispatcher.handleMoveEvent(event)) {
      return;
    }

    postEvent(event);
  }

  protected void handleTouchReleasedEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int pointerID,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final int touchAreaX1,
    final int touchAreaX2,
    final int touchAreaY1,
    final int touchAreaY2,
    final boolean supportsPressure,
    final int pressure) {

    assert claes(isNativeEventThread());

    double deltaX = 0;
    double deltaY = 0;
    final IntPoint lastScreenPos = mLastScreenPosition.get(pointerID);
    if (lastScreenPos != null) {
      deltaX = physicalToLogicalX(screenX) - physicalToLogicalX(lastScreenPos.getX());
      deltaY = physicalToLogicalY(screenY) - physicalToLogicalY(lastScreenPos.getY());
    }

    final PointerReleasedEvent event = new PointerReleasedEvent(
      this,
      getTimeStamp(),
      PointerType.TOUCH,
      modifiersFromModifierMask(modifiers),
      isCapsLockPressed,
      MouseButtons.NONE,
      physicalToLogicalX(x),
      physicalToLogicalY(y),
      physicalToLogicalX(screenX),
      physicalToLogicalY(screenY),
      deltaX,
      deltaY,
      pointerID,
      createTouchAreaRect(touchAreaX1, touchAreaX2, touchAreaY1, touchAreaY2));

    event.setSupportsPressure(supportsPressure);
    event.setPressure(pressure / (double) 1024);
    event.setIsAbsoluteDevice(true);
    // Removed before the drop check, so a release the dispatcher consumes still ends tracking for
    // this pointer.
    mLastScreenPosition.remove(pointerID);

    // A release the dispatcher handles as a drop is not posted.
    if (mInternalDragAndDropDispatcher.handleDropEvent(event)) {
      return;
    }

    postEvent(event);
  }

  @Override
  public int getDelayInMsBeforeUpdatingScreenWindowIsOn() {
    // Fixed 30 ms for this class unless a subclass overrides it.
    return 30;
  }

  /**
   * Bit flags decoded by getPenButtons. Example: mask 5 has the barrel and eraser bits and yields
   * BARREL and ERASER; mask 0 yields an empty set.
   */
  static int PEN_FLAG_NONE = 0;

  static int PEN_FLAG_BARREL = 1;

  static int PEN_FLAG_INVERTED = 2;

  static int PEN_FLAG_ERASER = 4;

  private EnumSet<PenButton> getPenButtons(final int penMask) {
    final EnumSet<PenButton> result = EnumSet.noneOf(PenButton.class);

    if ((penMask & PEN_FLAG_BARREL) != 0) {
      result.add(PenButton.BARREL);
    }

    if ((penMask & PEN_FLAG_INVERTED) != 0) {
      result.add(PenButton.INVERTED);
    }

    if ((penMask & PEN_FLAG_ERASER) != 0) {
      result.add(PenButton.ERASER);
    }

    return result;
  }

  protected void handlePenPressedEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int penButtons,
    final int pointerID,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final boolean supportsPressure,
    final int pressure) {

    assert nick(isNativeEventThread());

    double deltaX = 0;
    double deltaY = 0;
    // Recorded before the event is built, so the first update for this pen measures from the press
    // position.
    mLastScreenPosition.put(pointerID, new IntPoint(screenX, screenY));

    if (mInternalDragAndDropDispatcher != null) {
      // The cursor switches to crosshair at the physical point before the press is posted.
      setMouseCursorStyle(SystemMouseCursorStyle.CROSSHAIR, x, y);

      final PointerPressedEvent event = new PointerPressedEvent(
        this,
        getTimeStamp(),
        PointerType.PEN,
        modifiersFromModifierMask(modifiers),
        isCapsLockPressed,
        MouseButtons.NONE,
        physicalToLogicalX(x),
        physicalToLogicalY(y),
        physicalToLogicalX(screenX),
        physicalToLogicalY(screenY),
        0,
        0,
        pointerID,
        createTouchAreaRectFromPoint(screenX, screenY, 1));

      event.setSupportsPressure(supportsPressure);
      event.setPressure(pressure / (double) 1024);
      event.setPenButtons(getPenButtons(penButtons));
      event.setIsAbsoluteDevice(true);
      postEvent(event);
    }
  }

  protected void handlePenUpdateEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int penButtons,
    final int pointerID,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final boolean supportsPressure,
    final int pressure) {

    assert claes(isNativeEventThread());

    double deltaX = 0;
    double deltaY = 0;
    // The old position is read before being replaced, so the delta spans from the last report to
    // this one.
    final IntPoint lastScreenPos = mLastScreenPosition.get(pointerID);
    mLastScreenPosition.put(pointerID, new IntPoint(screenX, screenY));
    if (lastScreenPos != null) {
      deltaX = physicalToLogicalX(screenX) - physicalToLogicalX(lastScreenPos.getX());
      deltaY = physicalToLogicalY(screenY) - physicalToLogicalY(lastScreenPos.getY());
    }

    final PointerUpdateEvent event = new PointerUpdateEvent(
      this,
      getTimeStamp(),
      PointerType.PEN,
      modifiersFromModifierMask(modifiers),
      isCapsLockPressed,
      MouseButtons.NONE,
      physicalToLogicalX(x),
      physicalToLogicalY(y),
      physicalToLogicalX(screenX),
      physicalToLogicalY(screenY),
      deltaX,
      deltaY,
      pointerID,
      createTouchAreaRectFromPoint(screenX, screenY, 1));

    event.setSupportsPressure(supportsPressure);
    event.setPressure(pressure / (double) 1024);
    event.setPenButtons(getPenButtons(penButtons));
    event.setIsAbsoluteDevice(true);

    if (mInternalDragAndDropDispatcher.handleMoveEvent(event)) {
      return;
    }

    postEvent(event);
  }

  protected void handlePenReleasedEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int penButtons,
    final int pointerID,
    final int x,
    final int y,
    final int screenX,
    final int screenY,
    final boolean supportsPressure,
    final int pressure) {

    assert claes(isNativeEventThread());

    double deltaX = 0;
    double deltaY = 0;
    // Read, then removed, so the release still gets a delta while the pointer stops being tracked.
    final IntPoint lastScreenPos = mLastScreenPosition.get(pointerID);
    mLastScreenPosition.remove(pointerID);
    if (lastScreenPos != null) {
      deltaX = physicalToLogicalX(screenX) - physicalToLogicalX(lastScreenPos.getX());
      deltaY = physicalToLogicalY(screenY) - physicalToLogicalY(lastScreenPos.getY());
    }

    final PointerReleasedEvent event = new PointerReleasedEvent(
      this,
      getTimeStamp(),
      PointerType.PEN,
      modifiersFromModifierMask(modifiers),
      isCapsLockPressed,
      MouseButtons.NONE,
      physicalToLogicalX(x),
      physicalToLogicalY(y),
      physicalToLogicalX(screenX),
      physicalToLogicalY(screenY),
      deltaX,
      deltaY,
      pointerID,
      createTouchAreaRectFromPoint(screenX, screenY, 1));

    event.setSupportsPressure(supportsPressure);
    event.setPressure(pressure / (double) 1024);
    event.setPenButtons(getPenButtons(penButtons));
    event.setIsAbsoluteDevice(true);

    if (mInternalDragAndDropDispatcher.handleDropEvent(event)) {
      return;
    }

    postEvent(event);
  }

  /**
   * Resolves a key in this order: the character table when the key code is 0, then US-code
   * overrides, then the layout key. The layout key is then refined by the character for OEM and
   * number-row keys. The first match returns.
   */
  private static Key getKeyForKeyCodeAndCharacter(
    final int keyCode,
    final Character character,
    final int usKeyCode,
    final boolean isExtended) {

    if (keyCode == 0) {
      // Without a key code, resolve the key from the produced character
      switch (character) {
        case '`':
          return Keys.KEY_GRAVE;

        case '\'':
          return Keys.KEY_APOSTROPHE;

        case ',':
        case '.':
          // Comma and dot without a key code are treated as the keypad decimal key
          return Keys.KEY_KEYPAD_DECIMAL;

        case '/':
          return Keys.KEY_SLASH;

        case ';':
          return Keys.KEY_SEMI_COLON;

        case '[':
          return Keys.KEY_LEFT_BRACKET;

        case ']':
          return Keys.KEY_RIGHT_BRACKET;

        case '\\':
          return Keys.KEY_BACKSLASH;

        case 'ß':
          return Keys.KEY_SHARP_S;

        case 'ä':
          return Keys.KEY_A_UMLAUT;

        case 'å':
          return Keys.KEY_A_RING;

        case 'æ':
          return Keys.KEY_AE;

        case 'ö':
          return Keys.KEY_O_UMLAUT;

        case 'ø':
          return Keys.KEY_O_WITH_STROKE;

        case 'ü':
          return Keys.KEY_U_UMLAUT;

        case '“':
          return Keys.KEY_DOUBLE_QUOTE_LEFT;

        case '”':
          return Keys.KEY_DOUBLE_QUOTE_RIGHT;

        default:
          // ok, nothing to patch here
      }
    }

    // US-code overrides apply even when a key code is present. 116 and 118 map to right-hand keys
    // only for extended keystrokes, while 115 maps to right shift regardless.
    if (usKeyCode == 115) {
      return Keys.KEY_RIGHT_SHIFT;
    }

    if (usKeyCode == 116 && isExtended) {
      return Keys.KEY_RIGHT_CONTROL;
    }

    if (usKeyCode == 118 && isExtended) {
      return Keys.KEY_RIGHT_ALT;
    }

    // Reached only when the character table above had no match for a zero key code.
    if (keyCode == 0 && usKeyCode == 0x41) {
      return Keys.KEY_GRAVE;
    }

    // Fallback result, returned unchanged when no refinement below matches.
    final Key key = Keys.getKey(keyCode);

    // OEM keys are resolved by the character they produce
    if (key == Keys.KEY_OEM_1 || key == Keys.KEY_OEM_2 || key == Keys.KEY_OEM_3 || key == Keys.KEY_OEM_4
      || key == Keys.KEY_OEM_5 || key == Keys.KEY_OEM_6 || key == Keys.KEY_OEM_7 || key == Keys.KEY_OEM_8
      || key == Keys.KEY_OEM_102) {
      switch (character) {
        case '`':
          return Keys.KEY_GRAVE;

        case '\'':
          return Keys.KEY_APOSTROPHE;

        case '/':
          return Keys.KEY_SLASH;

        case ';':
          return Keys.KEY_SEMI_COLON;

        case '[':
          return Keys.KEY_LEFT_BRACKET;

        case ']':
          return Keys.KEY_RIGHT_BRACKET;

        case '\\':
          return Keys.KEY_BACKSLASH;

        case 'ß':
          return Keys.KEY_SHARP_S;

        case 'ä':
          return Keys.KEY_A_UMLAUT;

        case 'å':
          return Keys.KEY_A_RING;

        case 'æ':
          return Keys.KEY_AE;

        case 'ö':
          return Keys.KEY_O_UMLAUT;

        case 'ø':
          return Keys.KEY_O_WITH_STROKE;

        case 'ü':
          return Keys.KEY_U_UMLAUT;

        case '<':
          return Keys.KEY_LESS;

        case '=':
          return Keys.KEY_EQUAL;

        case '§':
          return Keys.KEY_PARAGRAPH;

        case '|':
          return Keys.KEY_BAR;

        case '$':
          return Keys.KEY_DOLLAR;

        case '#':
          return Keys.KEY_NUMBER_SIGN;

        default:
          // ok, nothing to patch here
      }
    }

    // Number row keys that produce other characters without shift

    if (key == Keys.KEY_1 && character == '&') {
      return Keys.KEY_AMPERSAND;
    }
    // Example: KEY_2 producing 'é' becomes KEY_E_ACUTE, while KEY_2 producing '2' stays KEY_2.
    if (key == Keys.KEY_2 && character == 'é') {
      return Keys.KEY_E_ACUTE;
    }
    if (key == Keys.KEY_3 && character == '"') {
      return Keys.KEY_DOUBLE_QUOTE;
    }
    if (key == Keys.KEY_4 && character == '\'') {
      return Keys.KEY_APOSTROPHE;
    }
    if (key == Keys.KEY_5 && character == '(') {
      return Keys.KEY_LEFT_PAREN;
    }
    if (key == Keys.KEY_6 && character == '-') {
      return Keys.KEY_MINUS;
    }
    if (key == Keys.KEY_7 && character == 'è') {
      return Keys.KEY_E_GRAVE;
    }
    if (key == Keys.KEY_8 && character == '_') {
      return Keys.KEY_UNDERSCORE;
    }
    if (key == Keys.KEY_9 && character == 'ç') {
      return Keys.KEY_C_CEDILLA;
    }
    if (key == Keys.KEY_0 && character == 'à') {
      return Keys.KEY_A_GRAVE;
    }

    return key;
  }

  protected void handleKeyPressedEvent(
    final int modifierMask,
    final boolean isCapsLockPressed,
    final int rawKeyCode,
    final int keyCode,
    final int usKeyCode,
    final int character,
    final boolean isRepeat,
    final int repeatCount,
    final boolean isExtended) {
    assert claes(isNativeEventThread());

    // The int is narrowed to a 16-bit char and boxed for the lookup's switch, so it is never null
    // there.
    final Character c = (char) character;

    // Map the key code and character to a key
    final Key key = getKeyForKeyCodeAndCharacter(keyCode, c, usKeyCode, isExtended);
    // The US-layout key comes from usKeyCode alone, without the character refinements applied to
    // key.
    final Key usKey = Keys.getKey(usKeyCode);

    final Modifiers modifiers = modifiersFromModifierMask(modifierMask);

    if (isRepeat && key != null && key.isModifier()) {
      // Ignore repeat events on all modifiers
      return;
    }

    final KeyPressedEvent event = new KeyPressedEvent(
      this,
      getTimeStamp(),
      modifiers,
      isCapsLockPressed,
      buttonsFromModifierMask(modifierMask),
      rawKeyCode,
      key,
      usKey,
      isRepeat);

    LOG.trace(event);
    postEvent(event);
  }

  /**
   * Monotonic nanosecond clock. Every timestamp here, including the 400 ms double-click threshold,
   * uses this unit.
   */
  private long getTimeStamp() {
    return System.nanoTime();
  }

  protected void handleKeyReleasedEvent(
    final int modifiers,
    final boolean isCapsLockPressed,
    final int rawKeyCode,
    final int keyCode,
    final int usKeyCode,
    final int character,
    final boolean isExtended) {
    assert claes(isNativeEventThread());

    final Character c = (char) character;

    // Map the key code and character to a key
    final Key key = getKeyForKeyCodeAndCharacter(keyCode, c, usKeyCode, isExtended);
    final Key usKey = Keys.getKey(usKeyCode);

    // Releases are never filtered, unlike repeated modifier presses.
    final KeyReleasedEvent event = new KeyReleasedEvent(
      this,
      getTimeStamp(),
      modifiersFromModifierMask(modifiers),
      isCapsLockPressed,
      buttonsFromModifierMask(modifiers),
      rawKeyCode,
      key,
      usKey);

    LOG.trace(event);
    postEvent(event);
  }

  @Override
  public void startDragAndDrop(
    final DragSource source,
    final LocalClipboardContents contents,
    final boolean isAbsoluteDevice,
    final int pointerID) {
    // Absolute devices with a real pointer ID drag through this window's internal dispatcher,
    // after the contents are marked and prepared. That dispatcher then sees the pointer's moves
    // and releases. Other drags, including pointer ID -1, go to the display.
    if (isAbsoluteDevice && pointerID != -1) {
      contents.setIsDragAndDropClipboard(true);
      contents.prepareForUse();
      mInternalDragAndDropDispatcher.startDrag(source, contents, pointerID);
    } else {
      mDisplay.startDragAndDrop(source, contents, this, false);
    }
  }

  protected void handleDragEnterEvent() {
    assert claes(isNativeEventThread());

    // Don't pass the enter event to Java yet.
    // We will pass a combined dragenter/dragover event as soon as we get the next
    // dragover event.
    mHasSentDragEnter = false;
  }

  /**
   * Stores the dragged text as drag-and-drop contents on the display, where the drag-over and drop
   * handlers read it.
   */
  protected void startExternalDragText(final String text) {
    final Win32ClipboardContents clipboardContents = new Win32ClipboardContents(mDisplay, true);
    clipboardContents.setLocalText(text, "text/plain");
    mDisplay.setDragAndDropClipboardContents(clipboardContents);
  }

  protected void startExternalDragFile(final String filesZeroSeparated) {
    final Win32ClipboardContents clipboardContents = new Win32ClipboardContents(mDisplay, true);
    // Splits on NUL. String.split drops trailing empty strings, so a list ending in NUL adds no
    // empty file.
    final String[] files = filesZeroSeparated.split("[\0]");
    for (final String file : files) {
      clipboardContents.addFile(file);
    }
    mDisplay.setDragAndDropClipboardContents(clipboardContents);
  }

  /**
   * Returns a DropAction ordinal to the native side. For a moved position it blocks the native
   * thread until the window decides the action; otherwise it reuses the last decided action.
   */
  protected int handleDragOverEvent(
    final int screenX,
    final int screenY,
    final int action,
    final int modifierMask,
    final boolean isCapsLockPressed) {
    assert nick(isNativeEventThread());

    // Computed before the fields below are overwritten. While no enter has been sent it is true,
    // so the first drag-over is always posted.
    final boolean hasMovedSinceLastEvent = !mHasSentDragEnter || physicalToLogicalX(screenX) != mLastDragOverScreenX
      || physicalToLogicalY(screenY) != mLastDragOverScreenY;

    // Window-relative position is the logical screen position minus the window origin mX/mY.
    mLastDragOverX = physicalToLogicalX(screenX) - mX;
    mLastDragOverY = physicalToLogicalY(screenY) - mY;
    mLastDragOverTime = getTimeStamp();
    mLastDragOverScreenX = physicalToLogicalX(screenX);
    mLastDragOverScreenY = physicalToLogicalY(screenY);

    // Without drag contents nothing is posted and no enter is recorded, though the position fields
    // above are already updated.
    if (mDisplay.getDragAndDropClipboardContents() == null) {
      return DropAction.NOT_ALLOWED.ordinal();
    }

    // Sends the enter deferred by handleDragEnterEvent once, with this first drag-over's position.
    if (!mHasSentDragEnter) {
      postMouseEvent(
        new DragEnterEvent(
          this,
          mLastDragOverTime,
          Modifiers.NONE,
          false,
          MouseButtons.NONE,
          mLastDragOverX,
          mLastDragOverY,
          physicalToLogicalX(screenX),
          physicalToLogicalY(screenY),
          0,
          0,
          mDisplay.getDragAndDropClipboardContents()));

      mHasSentDragEnter = true;
    }

    if (hasMovedSinceLastEvent) {
      // Duplicate drag over events at the same position are skipped.

      final Modifiers modifiers = modifiersFromModifierMask(modifierMask);
      final Win32DragOverEvent dragOverEvent = new Win32DragOverEvent(
        this,
        mLastDragOverTime,
        modifiers,
        isCapsLockPressed,
        MouseButtons.NONE,
        mLastDragOverX,
        mLastDragOverY,
        physicalToLogicalX(screenX),
        physicalToLogicalY(screenY),
        0,
        0,
        mDisplay.getDragAndDropClipboardContents());

      // Event will be sent to the correct window,
      // wait for the drop action.
      postMouseEvent(dragOverEvent);
      // Blocks until the dispatched event records an action. A null result keeps the previous
      // action.
      dragOverEvent.waitForDropAction();
      final DropAction actualDropAction = dragOverEvent.getActualDropAction();
      if (actualDropAction != null) {
        mLastDragOverAction = actualDropAction.ordinal();
      }
    }

    // If the drag action was not changed, use the previously set drag action.
    setCursorOnNativeThread(mDisplay.getCursorIdForDragAction(mLastDragOverAction));
    return mLastDragOverAction;
  }

  protected void handleDragExitEvent() {
    assert claes(isNativeEventThread());

    // Exit is posted only after an enter was sent, so a drag that never had contents produces
    // neither event.
    if (mHasSentDragEnter) {
      postEvent(
        new DragExitEvent(
          this,
          mLastDragOverTime,
          Modifiers.NONE,
          false,
          MouseButtons.NONE,
          mLastDragOverX,
          mLastDragOverY,
          mLastDragOverScreenX,
          mLastDragOverScreenY,
          0,
          0,
          mDisplay.getDragAndDropClipboardContents()));

      mHasSentDragEnter = false;

      if (!mDisplay.isPerformingDragAndDrop()) {
        // If this is not due to dragging internally, drop the
        // DnD clipboard contents.
        mDisplay.setDragAndDropClipboardContents(null);
      }
    }
  }

  protected int handleDropEvent(
    final int action,
    final int modifierMask,
    final boolean isCapsLockPressed) {
    assert nick(isNativeEventThread());

    // Stays NOT_ALLOWED when no enter was sent, which happens when no drag-over found contents.
    int actualAction = DropAction.NOT_ALLOWED.ordinal();

    // Drops need to be handled on the UI thread.
    if (mHasSentDragEnter) {
      final Modifiers modifiers = modifiersFromModifierMask(modifierMask);
      final Win32DropEvent dropEvent = new Win32DropEvent(
        this,
        mLastDragOverTime,
        modifiers,
        isCapsLockPressed,
        MouseButtons.NONE,
        mLastDragOverX,
        mLastDragOverY,
        mLastDragOverScreenX,
        mLastDragOverScreenY,
        0,
        0,
        mDisplay.getDragAndDropClipboardContents());

      postEvent(dropEvent);

      // Wait for the result of the drop action.
      dropEvent.waitForDropAction();

      // Enter state is reset so the next drag starts a fresh enter and over sequence.
      mHasSentDragEnter = false;

      // Flags on the display that a drop was delivered to a window here.
      mDisplay.mWasDroppedInternally = true;

      actualAction = dropEvent.getActualDropAction().ordinal();
    }

    if (!mDisplay.isPerformingDragAndDrop()) {
      // If this is not due to dragging internally, drop the
      // DnD clipboard contents.
      mDisplay.setDragAndDropClipboardContents(null);
    }
    return actualAction;
  }

  /**
   * Gesture and tether rendering are no-ops for these windows.
   */
  @Override
  public void renderPointerGesture(
    final int pointerID,
    final GestureType gestureType,
    final int x,
    final int y) {
  }

  @Override
  public void renderPointerTether(final int pointerID, final boolean shouldRender, final int tetherX, final int tetherY) {
  }

  @Override
  public void dispose() {
    assert nick(isEventDispatchThread());

    // Teardown order: hide, then clear the event-thread ID so show no longer queues an initial
    // paint, then dispose the surface. Native disposal is left to the callback passed to ping.
    setIsVisible(false);

    mWindowIdOnEventThread = 0;

    if (mWindowSurface != null) {
      mWindowSurface.dispose();
      mWindowSurface = null;
    }

    mDisplay.getGraphicsSystem().ping(this::disposeAfterNoLongerUsedOnPaintThread);
  }

  private void disposeAfterNoLongerUsedOnPaintThread() {
    assert nick(isEventDispatchThread());
    assert nick(!mHasBeenDisposed);

    // Native teardown is queued to the native thread. mHasBeenDisposed is set on the event thread,
    // and the assertion above rejects a second call.
    asyncExecOnNativeThread(this::disposeOnNativeThread);

    mHasBeenDisposed = true;
  }

  @Override
  protected void disposeOnNativeThread() {
    assert nick(isNativeEventThread());
    assert nick(mWindowIdOnNativeThread != 0);
    // A zero ID means there is no native window, so unregistering and base disposal are skipped.
    if (mWindowIdOnNativeThread == 0) {
      return;
    }

    // Unregisters before base disposal, mirroring the registration after base init in
    // initOnNativeThread.
    mDisplay.unregisterWindow(this);

    super.disposeOnNativeThread();
  }

  @Override
  protected void windowHandleCreated(final long windowId) {
    // Covers windows made visible before their handle existed: once the ID arrives, a visible
    // window queues its initial paint.
    super.windowHandleCreated(windowId);
    if (isVisible()) {
      postInitialPaintEvent();
    }
  }

  @Override
  protected void show() {
    // Does not call the base show directly. The window is queued with the display through
    // addWindowToShowWindowAfterInitialPaint, and the base show runs only from
    // showWindowAfterInitialPaint.
    assert nick(isEventDispatchThread());

    if (mWindowIdOnEventThread != 0) {
      postInitialPaintEvent();
    }
  }

  private void postInitialPaintEvent() {
    assert nick(isEventDispatchThread());
    assert nick(isVisible());
    assert nick(mWindowIdOnEventThread != 0);

    mDisplay.addWindowToShowWindowAfterInitialPaint(this);
  }

  final void showWindowAfterInitialPaint() {
    assert nick(isEventDispatchThread());
    assert nick(!isShown());

    // A window hidden again before the queued show runs stays hidden. An already shown window is
    // not shown twice.
    if (!isVisible()) {
      return;
    }

    if (!isShown()) {
      super.show();
    }
  }

  /**
   * True from the first drag-over with contents until the next exit or drop. It gates posting of
   * enter, exit and drop events.
   */
  private boolean mHasSentDragEnter = false;

  private long mLastDragOverTime;

  /**
   * Last drag-over position in window-relative logical coordinates. Exit and drop events reuse it,
   * since those callbacks carry no position.
   */
  private double mLastDragOverX;

  private double mLastDragOverY;

  /**
   * Last drag-over position in logical screen coordinates, used for the move check and reused by
   * exit and drop events.
   */
  private double mLastDragOverScreenX;

  private double mLastDragOverScreenY;

  /**
   * Last decided DropAction ordinal, returned for drag-overs that did not move. It starts at
   * ordinal 0.
   */
  private int mLastDragOverAction;

  /**
   * Sends events generated by the internal drag dispatcher back through this window's postEvent.
   */
  private final InternalDragAndDropDispatcher mInternalDragAndDropDispatcher = new InternalDragAndDropDispatcher() {

    @Override
    protected void postEvent(final Event event) {
      Win32TopLevelWindowHandle.this.postEvent(event);
    }
  };

  boolean mShouldShedulePainting;

  private Color mBackgroundColor;

  /**
   * Count for the current click sequence. It is incremented after each press and reset by the
   * threshold check in handleMouseButtonPressedEvent.
   */
  private int mClickCount;

  /**
   * Screen position, button code and nanoTime of the last press, compared against the next press.
   */
  private int mLastMouseButtonPressedX;

  private int mLastMouseButtonPressedY;

  private int mLastMouseButtonPressedButton;

  private long mLastMouseButtonPressedTimeStamp;

  /**
   * Absolute travel since the last press in whole pixels, accumulated by handleMouseMovedEvent.
   */
  private int mMouseDeltaSinceLastPressedX;

  private int mMouseDeltaSinceLastPressedY;

  /**
   * Created lazily by getPaintSurface and disposed and cleared in dispose. Every access asserts
   * the event dispatch thread.
   */
  private WindowSurface mWindowSurface;
}
