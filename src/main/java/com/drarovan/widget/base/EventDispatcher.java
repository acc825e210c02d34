/*
 * Routes the events of one windowing-system display to the widgets shown on it, and keeps the
 * state that spans several events. dispatchEvent first passes each event through the installed
 * filters, then publishes any change of modifiers, and then hands the event to the one handler
 * that matches its type. The handlers share the remembered last mouse state, the single active
 * mouse interaction, the active touches, the hover tooltip and hover-info timers, the drop
 * location and drag auto-scroll viewports, and which top-level widget has focus. Synthetic mouse
 * moves are queued and later replayed from the remembered mouse state, so cursor and hover
 * feedback follow changes of layout, modifier keys and interaction without the pointer moving.
 * aboutToHideOrRemoveWidget must be called before a widget goes away, so that none of this state
 * keeps pointing at it.
 */
package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.claes;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import static com.drarovan.projects.GuiToolkitCoreProject.volker;
import static com.drarovan.widget.util.WidgetUtilities.findDeepestWidgetAtPositionMatching;
import static java.lang.Math.min;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.simple.SimpleObjectValue;
import com.drarovan.widget.dnd.DragAndHoverLocation;
import com.drarovan.widget.dnd.DropLocation;
import com.drarovan.widget.event.MouseEvent;
import com.drarovan.widget.scroller.ScrollbarModel;
import com.drarovan.widget.scroller.ViewportWidget;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.widget.util.WidgetValueRetriever;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowHandle;
import com.drarovan.windowing_system.WindowState;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.ApplicationActivateEvent;
import com.drarovan.windowing_system.event.ApplicationDeactivateEvent;
import com.drarovan.windowing_system.event.ApplicationHideEvent;
import com.drarovan.windowing_system.event.ApplicationUnhideEvent;
import com.drarovan.windowing_system.event.BeginGestureEvent;
import com.drarovan.windowing_system.event.ClipboardContentsChangedEvent;
import com.drarovan.windowing_system.event.DisplayCloseEvent;
import com.drarovan.windowing_system.event.DisplayEvent;
import com.drarovan.windowing_system.event.DragAndDropEvent;
import com.drarovan.windowing_system.event.DragEnterEvent;
import com.drarovan.windowing_system.event.DragExitEvent;
import com.drarovan.windowing_system.event.DragOverEvent;
import com.drarovan.windowing_system.event.DropEvent;
import com.drarovan.windowing_system.event.EndGestureEvent;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.InputEvent;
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
import com.drarovan.windowing_system.event.MouseExitEvent;
import com.drarovan.windowing_system.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.MouseWheelEvent;
import com.drarovan.windowing_system.event.OpenFilesEvent;
import com.drarovan.windowing_system.event.PenButton;
import com.drarovan.windowing_system.event.PinchGestureEvent;
import com.drarovan.windowing_system.event.PointerEvent;
import com.drarovan.windowing_system.event.PointerPressedEvent;
import com.drarovan.windowing_system.event.PointerReleasedEvent;
import com.drarovan.windowing_system.event.PointerType;
import com.drarovan.windowing_system.event.PointerUpdateEvent;
import com.drarovan.windowing_system.event.ScreenConfigurationsChangedEvent;
import com.drarovan.windowing_system.event.SmartMagnifyEvent;
import com.drarovan.windowing_system.event.TrackPadPressureEvent;
import com.drarovan.windowing_system.event.WindowActivatedEvent;
import com.drarovan.windowing_system.event.WindowChangedScreenEvent;
import com.drarovan.windowing_system.event.WindowCloseRequestEvent;
import com.drarovan.windowing_system.event.WindowDeactivatedEvent;
import com.drarovan.windowing_system.event.WindowHiddenEvent;
import com.drarovan.windowing_system.event.WindowMovedEvent;
import com.drarovan.windowing_system.event.WindowResizedEvent;
import com.drarovan.windowing_system.event.WindowShownEvent;
import com.drarovan.windowing_system.event.WindowStateChangedEvent;
import com.drarovan.windowing_system.event.WindowUserInteractionModeEvent;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.TimerTask;

/**
 * One dispatcher serves exactly one ApplicationDisplay. All of its state is plain fields with no
 * locking, so its methods, timer callbacks and asyncExec callbacks are expected to run on the
 * application's event thread.
 */
@SuppressWarnings("ConstantConditions")
class EventDispatcher {
   //----------------------------------------------------------------------------------
   
   protected EventDispatcher(ApplicationDisplay display) {
      assert nick(display != null);
      mApplication = display.getApplication();
      mDisplay = display;
   }
   
   //----------------------------------------------------------------------------------
   
   public GUIApplication getApplication() {
      return mApplication;
   }
   
   //----------------------------------------------------------------------------------
   
   public ApplicationDisplay getDisplay() {
      return mDisplay;
   }
   
   //----------------------------------------------------------------------------------
   
   public double getLastKnownMouseX() {
      return mLastMouseScreenX;
   }
   
   //----------------------------------------------------------------------------------
   
   public double getLastKnownMouseY() {
      return mLastMouseScreenY;
   }
   
   //----------------------------------------------------------------------------------
   
   public void dispatchEvent(DisplayEvent event) {
      assert nick(event != null);
      assert nick(event.getDisplay() == mDisplay.getDisplay());
      // startMouseInteraction sets the interaction, its start button and its start modifiers
      // together, and stopMouseInteraction clears all three together, so they are either all null
      // or all non-null.
      assert claes(mMouseInteraction != null ? mModifiersWhenMouseInteractionWasStarted != null
                                             : mModifiersWhenMouseInteractionWasStarted == null);
      assert claes(mMouseInteraction != null ? mMouseButtonWhichStartedMouseInteraction != null
                                             : mMouseButtonWhichStartedMouseInteraction == null);
      
      // Filters are walked in list order, and addEventFilter inserts at index 0, so the newest
      // filter sees the event first. A filter may return a replacement event, which the next
      // filter receives, or return null, which drops the whole dispatch. Answering false from
      // intersectWithOtherFilters stops the chain with the event as it is. Example: with filters
      // added A then B, the list is [B, A]; if B returns null, A never runs and no handler is
      // called.
      for (int i = 0; i < mEventFilters.size(); i++) {
         DisplayEventFilter filter = mEventFilters.get(i);
         assert nick(filter != null);
         event = filter.getFilteredEvent(event);
         if (event == null) {
            return;
         } else {
            if (!filter.intersectWithOtherFilters()) {
               break;
            }
         }
      }
      
      // The value is only set when the modifiers really differ, so listeners of mCurrentModifiers
      // fire once per change rather than once per input event.
      if (event instanceof InputEvent) {
         InputEvent inputEvent = (InputEvent) event;
         Modifiers m = inputEvent.getModifiers();
         if (!m.equals(mCurrentModifiers.getValue())) {
            mCurrentModifiers.setValue(m);
         }
      }
      
      // Exactly one handler runs per event: the first branch whose type matches. An event whose
      // type has no branch here is dropped without any effect beyond the filters and the modifier
      // update.
      if (event instanceof MouseButtonPressedEvent) {
         dispatchMouseButtonPressedEvent((MouseButtonPressedEvent) event);
      } else if (event instanceof MouseButtonReleasedEvent) {
         dispatchMouseButtonReleasedEvent((MouseButtonReleasedEvent) event);
      } else if (event instanceof MouseMovedEvent) {
         dispatchMouseMovedEvent((MouseMovedEvent) event);
      } else if (event instanceof MouseWheelEvent) {
         dispatchMouseWheelEvent((MouseWheelEvent) event);
      } else if (event instanceof BeginGestureEvent) {
         dispatchBeginGestureEvent((BeginGestureEvent) event);
      } else if (event instanceof EndGestureEvent) {
         dispatchEndGestureEvent((EndGestureEvent) event);
      } else if (event instanceof PinchGestureEvent) {
         dispatchPinchGestureEvent((PinchGestureEvent) event);
      } else if (event instanceof MouseEnterEvent) {
         dispatchMouseEnterEvent((MouseEnterEvent) event);
      } else if (event instanceof MouseExitEvent) {
         dispatchMouseExitEvent((MouseExitEvent) event);
      } else if (event instanceof PointerPressedEvent) {
         PointerPressedEvent pointerPressedEvent = (PointerPressedEvent) event;
         // Pen input goes to the pen handlers, which may turn a barrel-button press into a context
         // menu. Every other pointer type goes straight to the shared touch logic.
         if (pointerPressedEvent.getPointerType() == PointerType.PEN) {
            dispatchPenPressedEvent(pointerPressedEvent);
         } else {
            dispatchPointerPressedEvent(pointerPressedEvent);
         }
      } else if (event instanceof PointerReleasedEvent) {
         PointerReleasedEvent pointerReleasedEvent = (PointerReleasedEvent) event;
         if (pointerReleasedEvent.getPointerType() == PointerType.PEN) {
            dispatchPenReleasedEvent(pointerReleasedEvent);
         } else {
            dispatchPointerReleasedEvent(pointerReleasedEvent);
         }
      } else if (event instanceof PointerUpdateEvent) {
         PointerUpdateEvent pointerUpdateEvent = (PointerUpdateEvent) event;
         if (pointerUpdateEvent.getPointerType() == PointerType.PEN) {
            dispatchPenUpdateEvent(pointerUpdateEvent);
         } else {
            dispatchPointerUpdateEvent(pointerUpdateEvent);
         }
      } else if (event instanceof SmartMagnifyEvent) {
         dispatchSmartMagnifyEvent((SmartMagnifyEvent) event);
      } else if (event instanceof TrackPadPressureEvent) {
         dispatchTrackPadPressureEvent((TrackPadPressureEvent) event);
      } else if (event instanceof DragEnterEvent) {
         dispatchDragEnterEvent((DragEnterEvent) event);
      } else if (event instanceof DragOverEvent) {
         dispatchDragOverEvent((DragOverEvent) event);
      } else if (event instanceof DragExitEvent) {
         dispatchDragExitEvent((DragExitEvent) event);
      } else if (event instanceof DropEvent) {
         dispatchDropEvent((DropEvent) event);
      } else if (event instanceof KeyPressedEvent) {
         dispatchKeyPressedEvent((KeyPressedEvent) event);
      } else if (event instanceof KeyReleasedEvent) {
         dispatchKeyReleasedEvent((KeyReleasedEvent) event);
      } else if (event instanceof WindowShownEvent) {
         dispatchWindowShownEvent((WindowShownEvent) event);
      } else if (event instanceof WindowHiddenEvent) {
         dispatchWindowHiddenEvent((WindowHiddenEvent) event);
      } else if (event instanceof WindowUserInteractionModeEvent) {
         dispatchWindowUserInteractionModeEvent((WindowUserInteractionModeEvent) event);
      } else if (event instanceof WindowActivatedEvent) {
         dispatchWindowActivatedEvent((WindowActivatedEvent) event);
      } else if (event instanceof WindowDeactivatedEvent) {
         dispatchWindowDeactivatedEvent((WindowDeactivatedEvent) event);
      } else if (event instanceof WindowMovedEvent) {
         dispatchWindowMovedEvent((WindowMovedEvent) event);
      } else if (event instanceof WindowResizedEvent) {
         dispatchWindowResizedEvent((WindowResizedEvent) event);
      } else if (event instanceof WindowCloseRequestEvent) {
         dispatchWindowCloseRequestEvent((WindowCloseRequestEvent) event);
      } else if (event instanceof WindowStateChangedEvent) {
         dispatchWindowStateChangedEvent((WindowStateChangedEvent) event);
      } else if (event instanceof WindowChangedScreenEvent) {
         dispatchWindowChangedScreenEvent((WindowChangedScreenEvent) event);
      } else if (event instanceof DisplayCloseEvent) {
         dispatchDisplayCloseEvent((DisplayCloseEvent) event);
      } else if (event instanceof ScreenConfigurationsChangedEvent) {
         dispatchScreenConfigurationsChangedEvent((ScreenConfigurationsChangedEvent) event);
      } else if (event instanceof OpenFilesEvent) {
         dispatchOpenFilesEvent((OpenFilesEvent) event);
      } else if (event instanceof ApplicationHideEvent) {
         dispatchApplicationHideEvent((ApplicationHideEvent) event);
      } else if (event instanceof ApplicationUnhideEvent) {
         dispatchApplicationUnhideEvent((ApplicationUnhideEvent) event);
      } else if (event instanceof ApplicationActivateEvent) {
         dispatchApplicationActivateEvent((ApplicationActivateEvent) event);
      } else if (event instanceof ApplicationDeactivateEvent) {
         dispatchApplicationDeactivateEvent((ApplicationDeactivateEvent) event);
      } else if (event instanceof ClipboardContentsChangedEvent) {
         dispatchClipboardContentsChangedEvent((ClipboardContentsChangedEvent) event);
      }
      // Runs after every handled event, including those that only change window or application
      // state.
      assert nick(isInvariantValid());
   }
   
   //----------------------------------------------------------------------------------
   
   private void dispatchClipboardContentsChangedEvent(ClipboardContentsChangedEvent event) {
      // Broadcasts to every top-level widget the application knows, not only to those on this
      // display.
      for (TopLevelWidget topLevelWidget : mApplication.getTopLevelWidgets()) {
         topLevelWidget.clipboardContentsChanged(event);
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchKeyPressedEvent(KeyPressedEvent event) {
      assert nick(event != null);
      
      // The Control, Shift and Alt flags are synced from the event's modifiers before any key
      // logic runs.
      updateModifierStates(event.getModifiers());
      // Pressing Caps Lock flips the display's flag itself. Every other key copies the caps state
      // reported by the event, which corrects any drift.
      if (event.getKey() == Keys.KEY_CAPS_LOCK) {
         mDisplay.setIsCapsLockOn(!mDisplay.isCapsLockOn());
      } else {
         mDisplay.setIsCapsLockOn(event.isCapsLockPressed());
      }
      
      // ESC first dismisses tooltips, interactions, text input and menus
      Key key = event.getKey();
      // Escape is consumed by the first of these that applies: a visible tooltip, a running mouse
      // interaction, a text input session that agrees to cancel, or open menus. Example: with a
      // tooltip showing and a menu open, the first Escape only hides the tooltip and the second
      // closes the menus. When none applies, Escape falls through to normal dispatch.
      if (key == Keys.KEY_ESCAPE) {
         if (mDisplay.isShowingTooltip()) {
            mDisplay.hideTooltip();
            return;
         } else if (mMouseInteraction != null) {
            // Cancelling has to end the interaction through stopMouseInteraction, so that the
            // field is null again before the key is swallowed.
            mMouseInteraction.cancel();
            assert nick(mMouseInteraction == null);
            return;
         } else {
            TextInputSession textInputSession = mDisplay.getDisplay().getTextInputSession();
            // cancelTextInput returning false means the target kept its session, so the key goes
            // on to the menu check and then to the widgets.
            if (textInputSession != null &&
                textInputSession.getTextInputTarget().cancelTextInput()) {
               assert nick(mDisplay.getDisplay().getTextInputSession() == null);
               return;
            } else if (mDisplay.hasActiveMenus()) {
               mDisplay.cancelAllMenus();
               return;
            }
            
            // no special handling
         }
      }
      
      // Keys go to the focused top-level widget, or else to the last activated window. With
      // neither, the key is dropped after the Escape handling.
      TopLevelWidget topLevelWidget = getFocusedOrLastActivatedTopLevelWidget();
      if (topLevelWidget == null) {
         return;
      }
      
      // A null key has already updated the modifier and Caps Lock flags, and nothing more is done
      // for it.
      if (key != null) {
         // When the keyboard's window is also the window of the last mouse event, a pressed
         // modifier is folded into the cached mouse modifiers and a synthetic move is posted.
         // Cursor and hover state then reflect the new modifier without the mouse moving. Example:
         // hovering over a widget whose cursor depends on Alt, pressing Alt queues a move that
         // carries the Alt modifier.
         if (key.isModifier() && mLastTopLevelWidgetWithMouseEvent == topLevelWidget) {
            assert nick(mLastMouseModifiers != null);
            Modifiers modifier = key.asModifier();
            mLastMouseModifiers = mLastMouseModifiers.combineWith(modifier);
            mLastMouseIsCapsLockPressed = event.isCapsLockPressed();
            
            // During a drag the hover-info panel shows the active interaction's descriptions
            // highlighted by mLastMouseModifiers, so it is rebuilt with the changed modifiers.
            if (mMouseInteraction != null) {
               updateHoverInfoForDrag(mMouseInteraction, topLevelWidget, mLastMouseX, mLastMouseY);
            }
            
            postSyntheticMouseMoveEvent();
         }
         
         topLevelWidget.dispatchKeyPressedEvent(event);
         
         // After the widget has handled the key, the idle hover info is refreshed so that
         // highlighted descriptions follow the modifier. This only happens with no drag-and-drop
         // and no mouse interaction, because updateHoverInfoForMove requires that no interaction
         // is active.
         if (key.isModifier() &&
             mFocusedTopLevelWidget != null &&
             !mDisplay.isPerformingDragAndDrop() &&
             mMouseInteraction == null)
         {
            updateHoverInfoForMove(mFocusedTopLevelWidget, mLastMouseX, mLastMouseY);
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchKeyReleasedEvent(KeyReleasedEvent event) {
      assert nick(event != null);
      
      // Unlike a press, a release does not resync all modifiers from the event. It only clears the
      // flag that belongs to the released key.
      TopLevelWidget topLevelWidget = getFocusedOrLastActivatedTopLevelWidget();
      if (topLevelWidget == null) {
         return;
      }
      
      Key key = event.getKey();
      if (key != null) {
         // Releasing either the left or the right Control key clears the display's single Control
         // flag, even if the other one is still held. Shift and Alt follow the same rule.
         if (key == Keys.KEY_LEFT_CONTROL || key == Keys.KEY_RIGHT_CONTROL) {
            mDisplay.setIsControlPressed(false);
         }
         if (key == Keys.KEY_LEFT_SHIFT || key == Keys.KEY_RIGHT_SHIFT) {
            mDisplay.setIsShiftPressed(false);
         }
         if (key == Keys.KEY_LEFT_ALT || key == Keys.KEY_RIGHT_ALT) {
            mDisplay.setIsAltPressed(false);
         }
         
         // Mirrors the press path: the released modifier is removed from the cached mouse
         // modifiers before the synthetic move is posted.
         if (key.isModifier() && mLastTopLevelWidgetWithMouseEvent == topLevelWidget) {
            assert nick(mLastMouseModifiers != null);
            Modifiers modifier = key.asModifier();
            mLastMouseModifiers = mLastMouseModifiers.remove(modifier);
            
            if (mMouseInteraction != null) {
               updateHoverInfoForDrag(mMouseInteraction, topLevelWidget, mLastMouseX, mLastMouseY);
            }
            
            postSyntheticMouseMoveEvent();
         }
         
         topLevelWidget.dispatchKeyReleasedEvent(event);
         
         // Refreshes the idle hover info after the widget has seen the release, under the same
         // conditions as for a press.
         if (key.isModifier() &&
             mFocusedTopLevelWidget != null &&
             !mDisplay.isPerformingDragAndDrop() &&
             mMouseInteraction == null)
         {
            updateHoverInfoForMove(mFocusedTopLevelWidget, mLastMouseX, mLastMouseY);
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchWindowShownEvent(WindowShownEvent event) {
      assert nick(event != null);
      assert nick(event.getDisplay() == mDisplay.getDisplay());
      
      // Only top-level window handles are mapped to widgets here. Events for other kinds of handle
      // are ignored.
      WindowHandle windowHandle = event.getWindowHandle();
      if (windowHandle instanceof TopLevelWindowHandle) {
         TopLevelWidget topLevelWidget =
            mApplication.getTopLevelWidget((TopLevelWindowHandle) windowHandle);
         if (topLevelWidget == null) {
            // likely got a delayed event after window was closed. Ignore.
            return;
         }
         
         topLevelWidget.windowShown(event);
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchWindowHiddenEvent(WindowHiddenEvent event) {
      assert nick(event != null);
      assert nick(event.getDisplay() == mDisplay.getDisplay());
      
      // Same lookup as for shown windows. An unknown handle means the widget is already gone.
      WindowHandle windowHandle = event.getWindowHandle();
      if (windowHandle instanceof TopLevelWindowHandle) {
         TopLevelWidget topLevelWidget =
            mApplication.getTopLevelWidget((TopLevelWindowHandle) windowHandle);
         if (topLevelWidget == null) {
            // likely got a delayed event after window was closed. Ignore.
            return;
         }
         
         topLevelWidget.windowHidden(event);
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchWindowUserInteractionModeEvent(WindowUserInteractionModeEvent event) {
      assert nick(event != null);
      assert nick(event.getDisplay() == mDisplay.getDisplay());
      
      // Passes on whether the window is now used by touch, so that the widget can switch its
      // interaction mode.
      WindowHandle windowHandle = event.getWindowHandle();
      if (windowHandle instanceof TopLevelWindowHandle) {
         TopLevelWidget topLevelWidget =
            mApplication.getTopLevelWidget((TopLevelWindowHandle) windowHandle);
         if (topLevelWidget == null) {
            // likely got a delayed event after window was closed. Ignore.
            return;
         }
         
         topLevelWidget.setUserInteractionModeIsTouch(event.isTouch());
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchWindowActivatedEvent(WindowActivatedEvent event) {
      assert nick(event != null);
      assert nick(event.getDisplay() == mDisplay.getDisplay());
      
      TitledWindowHandle windowHandle = event.getWindowHandle();
      // The handle is assumed to map to a WindowWidget, because only windows get activation
      // events.
      WindowWidget windowWidget = (WindowWidget)
         mApplication.getTopLevelWidget(windowHandle);
      if (windowWidget == null) {
         /* likely got a delayed event after window was closed. Ignore. */
         return;
      }
      
      // The widget is notified first. Then both activation fields are set and focus is recomputed,
      // which focuses the top popup on the stack if there is one, or else this window.
      windowWidget.windowActivated(event);
      
      mActivatedWindowWidget = windowWidget;
      mLastActivatedWindowWidget = windowWidget;
      updateFocusedTopLevelWidget();
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchWindowDeactivatedEvent(WindowDeactivatedEvent event) {
      assert nick(event != null);
      assert nick(event.getDisplay() == mDisplay.getDisplay());
      
      TitledWindowHandle windowHandle = event.getWindowHandle();
      WindowWidget windowWidget = (WindowWidget)
         mApplication.getTopLevelWidget(windowHandle);
      if (windowWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      windowWidget.windowDeactivated(event);
      
      // Only clears the field if this window is the one recorded. When activation of another
      // window arrived first, that window stays recorded. mLastActivatedWindowWidget is kept, so
      // keys can still reach this window.
      if (mActivatedWindowWidget == windowWidget) {
         mActivatedWindowWidget = null;
      }
      
      // A mouse interaction inside the window being deactivated is cancelled. No input event time
      // is available here, so the cancel is wrapped in a processing bracket stamped with the
      // current nanoTime.
      if (mMouseInteraction != null) {
         Widget widget = mMouseInteraction.getWidget();
         claes(widget != null);
         if (widget != null) {
            TopLevelWidget topLevelWidget = widget.getTopLevelWidget();
            if (topLevelWidget != null &&
                topLevelWidget.getWindowHandle() == event.getWindowHandle()) {
               mApplication.beginProcessingEventWithSystemNanoTime(System.nanoTime());
               mMouseInteraction.cancel();
               mApplication.endProcessingEventWithSystemNanoTime();
               
               assert claes(mMouseInteraction == null);
            }
         }
      }
      
      // With mActivatedWindowWidget cleared, determineFocusedTopLevelWidget yields null, so no
      // top-level widget keeps focus. Both kinds of tooltip are hidden as well.
      updateFocusedTopLevelWidget();
      hideHoverTooltip();
      mDisplay.hideTooltip();
   }
   
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchWindowMovedEvent(WindowMovedEvent event) {
      assert nick(event != null);
      assert nick(event.getDisplay() == mDisplay.getDisplay());
      
      // The handle is cast to WindowWidget, because move events come only for windows.
      WindowWidget topLevelWidget = (WindowWidget)
         mApplication.getTopLevelWidget(event.getWindowHandle());
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      topLevelWidget.windowMoved(event);
      
      // Every other top-level widget on the same display is told which window moved, for example
      // so that popups can follow their owner. Widgets on other displays are skipped.
      for (TopLevelWidget otherTopLevelWidget : mApplication.getTopLevelWidgets()) {
         if (otherTopLevelWidget != topLevelWidget) {
            if (otherTopLevelWidget.getDisplay() == mDisplay) {
               otherTopLevelWidget.otherTopLevelWidgetMoved(topLevelWidget);
            }
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchWindowResizedEvent(WindowResizedEvent event) {
      assert nick(event != null);
      assert nick(event.getDisplay() == mDisplay.getDisplay());
      
      WindowWidget topLevelWidget = (WindowWidget)
         mApplication.getTopLevelWidget(event.getWindowHandle());
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      // Passes the resize on to the window, which handles its own relayout.
      topLevelWidget.windowResized(event);
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchWindowCloseRequestEvent(WindowCloseRequestEvent event) {
      // The window decides in requestClose whether it really closes. Nothing here closes it
      // directly.
      TopLevelWidget topLevelWidget =
         mApplication.getTopLevelWidget(event.getWindowHandle());
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      ((WindowWidget) topLevelWidget).requestClose();
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchWindowChangedScreenEvent(WindowChangedScreenEvent event) {
      TopLevelWidget topLevelWidget =
         mApplication.getTopLevelWidget(event.getWindowHandle());
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      // Tells the widget that its native window now lies on another screen.
      topLevelWidget.nativeScreenChanged(event);
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchWindowStateChangedEvent(WindowStateChangedEvent event) {
      TopLevelWidget topLevelWidget =
         mApplication.getTopLevelWidget(event.getWindowHandle());
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      // The widget is repainted for every state except minimized, and the hover tooltip is hidden
      // because content may have moved under the pointer.
      topLevelWidget.windowStateChanged(event);
      if (!event.getState().equals(WindowState.MINIMIZED)) {
         topLevelWidget.repaint();
      }
      hideHoverTooltip();
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchDisplayCloseEvent(DisplayCloseEvent event) {
      // Closing the display quits the whole application, not just the windows on this display.
      mApplication.quit();
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchScreenConfigurationsChangedEvent(ScreenConfigurationsChangedEvent event) {
      // Goes through the application singleton rather than mApplication, and passes whether the
      // screens were only moved.
      GUIApplication.getInstance().
         screenConfigurationsChanged(mDisplay, event.haveScreensOnlyBeenMoved());
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchOpenFilesEvent(OpenFilesEvent event) {
      // Passes the files straight to the application.
      mApplication.openFiles(event.getFiles());
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchApplicationHideEvent(ApplicationHideEvent event) {
      // The four application-level events below only set a flag on the application and touch no
      // widget.
      mApplication.setIsApplicationHidden(true);
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchApplicationUnhideEvent(ApplicationUnhideEvent event) {
      mApplication.setIsApplicationHidden(false);
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchApplicationActivateEvent(ApplicationActivateEvent event) {
      mApplication.setIsApplicationActive(true);
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchApplicationDeactivateEvent(ApplicationDeactivateEvent event) {
      mApplication.setIsApplicationActive(false);
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchMouseButtonPressedEvent(MouseButtonPressedEvent event) {
      assert nick(event != null);
      assert nick(event.getDisplay() == mDisplay.getDisplay());
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      MouseButton button = event.getButton();
      double x = event.getX();
      double y = event.getY();
      Modifiers modifiers = event.getModifiers();
      
      // Before anything else, a focused widget that asks to lose focus on outside clicks gives up
      // focus when the press falls outside its visible area. Event x and y are local to the
      // top-level widget, so subtracting the widget's root position makes them widget-local.
      // Example: widget at root (100, 40) with a visible area of 200 by 30; a press at (350, 50)
      // becomes (250, 10), which lies outside, so the widget loses focus.
      Widget currentlyFocusedWidget = topLevelWidget.getDeepestFocusedWidget();
      if (currentlyFocusedWidget != null &&
          currentlyFocusedWidget.wantsToLoseFocusWhenMouseClickedOutside())
      {
         assert nick(currentlyFocusedWidget.isShown());
         if (currentlyFocusedWidget.isShown()) {
            LongRectangle visibleArea = currentlyFocusedWidget.getVisibleArea();
            LongPoint positionInRoot = currentlyFocusedWidget.getPositionInRoot();
            
            double targetX = x - positionInRoot.getX();
            double targetY = y - positionInRoot.getY();
            if (!visibleArea.containsPoint(targetX, targetY)) {
               currentlyFocusedWidget.loseFocus();
            }
         }
      }
      
      // A press handled while a synthetic move is being dispatched leaves the recorded pointer
      // type unchanged.
      if (!isDispatchingSyntheticMouseMove()) {
         mLastPointerType = PointerType.MOUSE;
      }
      // Snapshot of the last mouse state. It is read by synthetic moves, by modifier-key tracking,
      // by getMousePositionOverWidget and by the exit events sent when a widget is hidden.
      mLastTopLevelWidgetWithMouseEvent = topLevelWidget;
      mLastMouseX = x;
      mLastMouseY = y;
      mLastMouseScreenX = event.getScreenX();
      mLastMouseScreenY = event.getScreenY();
      mLastMouseTime = event.getSystemNanoTime();
      mLastMouseModifiers = event.getModifiers();
      mLastMouseIsCapsLockPressed = event.isCapsLockPressed();
      mLastMouseButtons = event.getMouseButtons();
      mLastMouseIsAbsoluteDevice = shouldBeAbsolute(event.isAbsoluteDevice());
      mLastMouseSupportsPressure = event.supportsPressure();
      mLastMousePressure = event.getPressure();
      
      boolean dispatchedClickEvent = false;
      
      // This static flag is reset before the press is dispatched. If it is true afterwards, the
      // automatic focus step at the end is skipped.
      WAS_FOCUS_EXPLICITLY_REQUESTED = false;
      
      // A press that arrives while an interaction already runs, for example a second button during
      // a drag, is only forwarded to that interaction and never changes focus.
      boolean hadMouseInteraction = mMouseInteraction != null;
      boolean interactionAllowsFocusChangeAtEnd = true;
      
      if (mMouseInteraction == null) {
         // When the selection button itself triggers a context menu, the menu is tried before any
         // interaction lookup. If the widget shows one, the press ends here.
         if (event.isContextMenuTrigger() && event.getButton() == MouseButton.SELECTION) {
            Menu contextMenu = topLevelWidget.showContextMenu((long) x, (long) y, modifiers);
            if (contextMenu != null) {
               return;
            }
         }
         
         // Interactions are only looked up when the point lies both in the bounds and inside the
         // shape of the top-level widget.
         if (topLevelWidget.isInBounds(x, y) && topLevelWidget.isInsideWidget(x, y)) {
            MouseInteraction mouseInteraction =
               getDeepestMouseInteraction(topLevelWidget, button, x, y, modifiers,
                  event.getPriorClickCount());
            if (mouseInteraction != null) {
               assert nick(mouseInteraction.getWidget().getDisplay() == mDisplay);
               Widget mouseInteractionWidget = mouseInteraction.getWidget();
               LongPoint positionInRoot = mouseInteractionWidget.getPositionInRoot();
               // The click goes to the deepest click target under the interaction's widget, in
               // that widget's local coordinates.
               Widget clickEventWidget = dispatchClickEvent(mouseInteractionWidget,
                  x - positionInRoot.getX(),
                  y - positionInRoot.getY(),
                  event);
               
               dispatchedClickEvent = clickEventWidget != null;
               // The interaction starts only if no click target took the press, or if this is the
               // first press of a sequence, and only if the widget is still shown after the click
               // handler ran. Example: priorClickCount 0 with a click target runs both the single
               // click and the interaction; priorClickCount 1 with a target runs only the
               // double-click action and starts no drag.
               if ((clickEventWidget == null || event.getPriorClickCount() == 0) &&
                   mouseInteraction.getWidget().isShown()) {
                  mouseInteraction.start(event.getButton(), event.getModifiers());
                  // Remembered so that an interaction may forbid the focus change at the end of
                  // this method.
                  interactionAllowsFocusChangeAtEnd = mouseInteraction.allowFocusChangeAfterInteraction();
               }
            } else {
               // A context trigger from a button other than selection shows a menu only when no
               // interaction claimed the press.
               if (event.isContextMenuTrigger() && event.getButton() != MouseButton.SELECTION) {
                  Menu contextMenu = topLevelWidget.showContextMenu((long) x, (long) y, modifiers);
                  if (contextMenu != null) {
                     return;
                  }
               }
            }
         }
      }
      
      // The press is forwarded to the active interaction in its widget's local coordinates. This
      // covers both a freshly started interaction and further buttons during one that was already
      // running.
      if (mMouseInteraction != null) {
         Widget target = mMouseInteraction.getWidget();
         LongPoint positionInRoot = target.getPositionInRoot();
         
         double targetX = x - positionInRoot.getX();
         double targetY = y - positionInRoot.getY();
         com.drarovan.widget.event.MouseButtonPressedEvent pressedEvent =
            new com.drarovan.widget.event.MouseButtonPressedEvent(target, event.getSystemNanoTime(), modifiers,
               event.isCapsLockPressed(), event.getMouseButtons(), targetX, targetY,
               x, y, event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
               button, event.getPriorClickCount(), mLastMouseIsAbsoluteDevice,
               event.supportsPressure(), event.getPressure());
         pressedEvent.setPointerID(event.getPointerID());
         mMouseInteraction.mouseButtonPressed(pressedEvent);
      } else if (!dispatchedClickEvent) {
         dispatchClickEvent(topLevelWidget, x, y, event);
      }
      
      // Automatic focus happens only on the first press of a sequence, only for a press that found
      // no running interaction, only when nothing requested focus explicitly, and only when the
      // interaction, if any, allows a focus change through both of its checks.
      if (!hadMouseInteraction && !WAS_FOCUS_EXPLICITLY_REQUESTED) {
         if (event.getPriorClickCount() == 0 &&
             (mMouseInteraction == null || mMouseInteraction.shouldUpdateFocus()) &&
             interactionAllowsFocusChangeAtEnd) {
            Widget widgetToFocus =
               topLevelWidget.
                  getDeepestWidgetToFocusOnMouseButtonPress(button, x, y, modifiers);
            if (widgetToFocus != null) {
               widgetToFocus.requestFocus();
            }
         }
      }
   }
   
   /**
    * Example: a device reporting relative movement while the application's absolute mode is on
    * gives true.
    */
   private boolean shouldBeAbsolute(boolean eventIsAbsolute) {
      return eventIsAbsolute || mApplication.isMouseInAbsoluteMode();
   }
   
   /**
    * Maps the click count to a handler: priorClickCount 0 gives a single click, 1 the double-click
    * action, 2 the triple-click action, and any other count or any other button gives
    * mouseButtonClicked. Example: a fourth selection click, with priorClickCount 3, calls
    * mouseButtonClicked. The target is returned even when it had no action, and callers count that
    * as a dispatched click.
    */
   private Widget dispatchClickEvent(Widget widget, double x, double y,
      MouseButtonPressedEvent event)
   {
      MouseButton button = event.getButton();
      int priorClickCount = event.getPriorClickCount();
      Modifiers modifiers = event.getModifiers();
      
      Widget target =
         widget.getDeepestClickTarget(x, y, button, priorClickCount, modifiers, false);
      if (target != null) {
         // convertPosition maps each axis separately from the starting widget's coordinates into
         // the target's.
         double targetX =
            WidgetUtilities.convertPosition(widget, x, target, Orientation.HORIZONTAL);
         double targetY =
            WidgetUtilities.convertPosition(widget, y, target, Orientation.VERTICAL);
         com.drarovan.widget.event.MouseButtonPressedEvent widgetEvent =
            new com.drarovan.widget.event.MouseButtonPressedEvent(target, event.getSystemNanoTime(), modifiers,
               event.isCapsLockPressed(), event.getMouseButtons(), targetX, targetY,
               x, y, event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
               button, priorClickCount, mLastMouseIsAbsoluteDevice, event.supportsPressure(),
               event.getPressure());
         
         if (button == MouseButton.SELECTION && priorClickCount == 0) {
            target.mouseSingleClicked(widgetEvent);
         } else if (button == MouseButton.SELECTION && priorClickCount == 1) {
            DoubleClickAction doubleClickAction =
               target.getDoubleClickAction(targetX, targetY, modifiers, InputDevice.MOUSE);
            if (doubleClickAction != null) {
               doubleClickAction.invoke(widgetEvent);
            }
         } else if (button == MouseButton.SELECTION && priorClickCount == 2) {
            DoubleClickAction tripleClickAction =
               target.getTripleClickAction(targetX, targetY, modifiers);
            if (tripleClickAction != null) {
               tripleClickAction.invoke(widgetEvent);
            }
         } else {
            target.mouseButtonClicked(widgetEvent);
         }
      }
      return target;
   }
   
   private Widget dispatchClickReleasedEvent(Widget widget, double x, double y,
      MouseButtonReleasedEvent event)
   {
      // Only the second and later clicks of a sequence take part in release handling. A plain
      // single click returns null.
      int priorClickCount = event.getPriorClickCount();
      if (priorClickCount == 0) {
         return null; // we're handling only sequence of clicks
      }
      
      // The hit test uses the coordinates of the given widget, which callers pass already
      // converted into that widget's space.
      if (!widget.isInBounds(x, y) || !widget.isInsideWidget(x, y)) {
         return null;
      }
      
      MouseButton button = event.getButton();
      Modifiers modifiers = event.getModifiers();
      
      Widget target =
         widget.getDeepestClickTarget(x, y, button, priorClickCount, modifiers, true);
      if (target != null) {
         double targetX =
            WidgetUtilities.convertPosition(widget, x, target, Orientation.HORIZONTAL);
         double targetY =
            WidgetUtilities.convertPosition(widget, y, target, Orientation.VERTICAL);
         com.drarovan.widget.event.MouseButtonReleasedEvent widgetEvent =
            new com.drarovan.widget.event.MouseButtonReleasedEvent(target, event.getSystemNanoTime(), modifiers,
               event.isCapsLockPressed(), event.getMouseButtons(), targetX, targetY,
               x, y, event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
               button, priorClickCount, mLastMouseIsAbsoluteDevice, event.supportsPressure(),
               event.getPressure());
         // Only the selection button runs a click-on-release action. Other buttons find the target
         // but do nothing more with it.
         if (button == MouseButton.SELECTION) {
            ClickOnReleaseAction clickOnReleaseAction =
               target.getClickOnReleaseAction(widgetEvent.getX(), widgetEvent.getY(),
                  widgetEvent.getModifiers());
            
            if (clickOnReleaseAction != null) {
               clickOnReleaseAction.invoke(widgetEvent);
            }
         }
      }
      return target;
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchMouseButtonReleasedEvent(MouseButtonReleasedEvent event) {
      assert nick(event != null);
      
      double x = event.getX();
      double y = event.getY();
      
      MouseButton button = event.getButton();
      int priorClickCount = event.getPriorClickCount();
      Modifiers modifiers = event.getModifiers();
      
      // A release in a window that no longer maps to a widget is dropped before any of the
      // remembered mouse state is updated.
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(event.getWindowHandle());
      if (topLevelWidget == null) {
         return; // likely got a delayed event after window was closed. Ignore.
      }
      
      if (!isDispatchingSyntheticMouseMove()) {
         mLastPointerType = PointerType.MOUSE;
      }
      mLastTopLevelWidgetWithMouseEvent = topLevelWidget;
      mLastMouseX = x;
      mLastMouseY = y;
      mLastMouseScreenX = event.getScreenX();
      mLastMouseScreenY = event.getScreenY();
      mLastMouseTime = event.getSystemNanoTime();
      mLastMouseModifiers = event.getModifiers();
      mLastMouseIsCapsLockPressed = event.isCapsLockPressed();
      mLastMouseButtons = event.getMouseButtons();
      mLastMouseIsAbsoluteDevice = shouldBeAbsolute(event.isAbsoluteDevice());
      mLastMouseSupportsPressure = event.supportsPressure();
      mLastMousePressure = event.getPressure();
      
      // A force-touch action found during the press is told that the button went up.
      if (mCurrentForceTouchAction != null) {
         mCurrentForceTouchAction.onRelease();
      }
      
      // A context menu on release is only possible while no interaction is running, because a
      // running interaction must receive its release.
      if (mMouseInteraction == null && event.isContextMenuTrigger()) {
         Menu contextMenu = topLevelWidget.showContextMenu(x, y, modifiers);
         if (contextMenu != null) {
            return;
         }
      }
      
      if (mMouseInteraction != null) {
         Widget target = mMouseInteraction.getWidget();
         // The interaction is held in a local, because mouseButtonReleased may end it and clear
         // mMouseInteraction. Target and coordinates are captured before the call for the same
         // reason.
         MouseInteraction interactionHandler = mMouseInteraction;
         assert nick(target != null);
         assert nick(target.getTopLevelWidget() == topLevelWidget);
         
         LongPoint positionInRoot = target.getPositionInRoot();
         double targetX = x - positionInRoot.getX();
         double targetY = y - positionInRoot.getY();
         com.drarovan.widget.event.MouseButtonReleasedEvent widgetEvent =
            new com.drarovan.widget.event.MouseButtonReleasedEvent(target, event.getSystemNanoTime(), modifiers,
               event.isCapsLockPressed(), event.getMouseButtons(), targetX, targetY,
               x, y, event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
               button, priorClickCount, mLastMouseIsAbsoluteDevice, event.supportsPressure(),
               event.getPressure());
         widgetEvent.setPointerID(event.getPointerID());
         interactionHandler.mouseButtonReleased(widgetEvent);
         
         // After the interaction has its release, click-on-release actions are looked up below the
         // interaction's widget, in that widget's coordinates.
         dispatchClickReleasedEvent(target, targetX, targetY, event);
      } else {
         dispatchClickReleasedEvent(topLevelWidget, x, y, event);
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchMouseMovedEvent(MouseMovedEvent event) {
      assert nick(event != null);
      
      // Native moves are ignored during drag-and-drop, because the drag events then carry the
      // pointer.
      if (mDisplay.isPerformingDragAndDrop()) {
         return;
      }
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      // Syncs the modifier flags and Caps Lock from the event before the move is handled.
      updateModifierStates(event);
      
      // Unpacks the event into the shared overload that synthetic moves also use.
      dispatchMouseMovedEvent(topLevelWidget,
         event.getX(), event.getY(), event.getScreenX(), event.getScreenY(),
         event.getDeltaX(), event.getDeltaY(),
         event.getSystemNanoTime(), event.getModifiers(), event.isCapsLockPressed(),
         event.getMouseButtons(),
         shouldBeAbsolute(event.isAbsoluteDevice()), event.supportsPressure(),
         event.getPressure(), event.getPointerID());
   }
   
   //----------------------------------------------------------------------------------
   
   public MouseInteraction getCurrentMouseInteraction() {
      return mMouseInteraction;
   }
   
   /**
    * Observable current modifiers, updated by dispatchEvent from every input event that passes the
    * filters.
    */
   public ObjectValue<Modifiers> getCurrentModifiers() {
      return mCurrentModifiers;
   }
   
   //----------------------------------------------------------------------------------
   
   void startMouseInteraction(MouseInteraction mouseInteraction, MouseButton button,
      Modifiers modifiers)
   {
      assert nick(mouseInteraction != null);
      assert nick(mouseInteraction.getWidget().getDisplay() == mDisplay);
      assert claes(button != null);
      assert claes(modifiers != null);
      
      // Both the visible tooltip and any pending one are removed, so none appears during the
      // interaction.
      hideHoverTooltip();
      cancelHoverTooltip();
      
      // Any running interaction is cancelled without a synthetic move, so at most one is ever
      // active.
      cancelMouseInteraction();
      assert nick(mMouseInteraction == null);
      assert claes(mMouseButtonWhichStartedMouseInteraction == null);
      assert claes(mModifiersWhenMouseInteractionWasStarted == null);
      mMouseInteraction = mouseInteraction;
      mMouseButtonWhichStartedMouseInteraction = button;
      mModifiersWhenMouseInteractionWasStarted = modifiers;
      // Reset so that the first move inside the widget sends mouseEntered to the new interaction.
      mSentMouseEnterToDragInteractionHandler = false;
      // Called after the fields are set, so getCurrentMouseInteraction already returns the new
      // interaction inside the callback.
      mouseInteraction.interactionStarted();
      
      // Pending hover-info timers are dropped, because their callback and updateHoverInfoForMove
      // both assume no interaction is running.
      cancelMouseMoveHoverInfoTimers();
      
      // interactionStarted may have stopped the interaction again, so listeners are only told when
      // it is still active.
      if (mMouseInteraction != null) {
         Widget.startedMouseInteractionOnDisplay(mMouseInteraction);
         mDisplay.fireStartedMouseInteraction(mMouseInteraction);
      }
   }
   
   /**
    * Cancels both the debounced hover-info update and the pending clear, leaving the panel as it
    * is.
    */
   private void cancelMouseMoveHoverInfoTimers() {
      if (mUpdateHoverInfoForMoveTimerTask != null) {
         mUpdateHoverInfoForMoveTimerTask.cancel();
         mUpdateHoverInfoForMoveTimerTask = null;
      }
      if (mClearHoverInfoForMoveTimerTask != null) {
         mClearHoverInfoForMoveTimerTask.cancel();
         mClearHoverInfoForMoveTimerTask = null;
      }
   }
   
   void stopMouseInteraction() {
      // Ending normally posts a synthetic move, so cursor and hover state are rebuilt for whatever
      // now lies under the pointer.
      stopMouseInteraction(true);
   }
   
   void cancelMouseInteraction() {
      // Cancelling skips the synthetic move. startMouseInteraction relies on this when it replaces
      // one interaction with another.
      stopMouseInteraction(false);
   }
   
   void stopMouseInteraction(boolean postSyntheticMouseMove) {
      if (mMouseInteraction != null) {
         // The interaction is held in a local so that callbacks run before the fields are cleared
         // still see it through getCurrentMouseInteraction. Order: auto-scroll stops, the
         // interaction, its widget and the static hook are told, the fields are cleared, then the
         // display fires its finished event with false.
         MouseInteraction mouseInteraction = mMouseInteraction;
         Widget widget = mMouseInteraction.getWidget();
         ViewportWidget.stopAutoScroll(mMouseInteraction.getAutoScrollInnerWidget());
         mMouseInteraction.interactionStopped();
         widget.stoppedMouseInteraction(mouseInteraction);
         Widget.stoppedMouseInteractionOnDisplay(mouseInteraction);
         
         mMouseInteraction = null;
         mMouseButtonWhichStartedMouseInteraction = null;
         mModifiersWhenMouseInteractionWasStarted = null;
         mDisplay.fireFinishedMouseInteraction(mouseInteraction, false);
         
         if (postSyntheticMouseMove) {
            postSyntheticMouseMoveEvent();
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchMouseEnterEvent(MouseEnterEvent event) {
      assert nick(event != null);
      
      // The early return makes the assertion below always hold.
      if (mDisplay.isPerformingDragAndDrop()) {
         return;
      }
      assert nick(!mDisplay.isPerformingDragAndDrop());
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      assert nick(topLevelWidget.isLayoutValid());
      
      updateModifierStates(event);
      
      // An enter is handled like a move, so enter and exit events, cursor and hover state are
      // computed at the entry point.
      dispatchMouseMovedEvent(topLevelWidget,
         event.getX(), event.getY(), event.getScreenX(), event.getScreenY(),
         event.getDeltaX(), event.getDeltaY(), event.getSystemNanoTime(), event.getModifiers(),
         event.isCapsLockPressed(),
         event.getMouseButtons(), shouldBeAbsolute(event.isAbsoluteDevice()),
         event.supportsPressure(), event.getPressure(), event.getPointerID());
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchMouseExitEvent(MouseExitEvent event) {
      assert nick(event != null);
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      assert nick(topLevelWidget.isLayoutValid());
      
      // Leaving the window always hides the hover tooltip.
      hideHoverTooltip();
      
      // Exit events are only sent without an interaction, so widgets keep their hover state while
      // a drag leaves the window.
      if (mMouseInteraction == null) {
         mMouseEnterExitEventDispatcher.dispatchExitEvents(
            topLevelWidget, event.getSystemNanoTime(), event.getModifiers(),
            event.isCapsLockPressed(), event.getMouseButtons(),
            event.getX(), event.getY(), event.getScreenX(), event.getScreenY(),
            event.getDeltaX(), event.getDeltaY(),
            shouldBeAbsolute(event.isAbsoluteDevice()), event.supportsPressure(),
            event.getPressure());
      }
   }
   
   //----------------------------------------------------------------------------------
   // MOUSE MOVE

   protected void dispatchMouseMovedEvent(
      TopLevelWidget topLevelWidget,
      double x, double y, double screenX, double screenY,
      double deltaX, double deltaY,
      long time, Modifiers modifiers, boolean isCapsLockPressed, MouseButtons mouseButtons,
      boolean isAbsoluteDevice, boolean supportsPressure, double pressure, int pointerID)
   {
      assert nick(topLevelWidget != null);
      assert nick(modifiers != null);
      assert nick(!mDisplay.isPerformingDragAndDrop());
      
      // The try/finally ensures the processing bracket is closed even if a widget handler throws.
      mApplication.beginProcessingEventWithSystemNanoTime(time);
      try {
         updateModifierStates(modifiers);
         
         if (!isDispatchingSyntheticMouseMove()) {
            mLastPointerType = PointerType.MOUSE;
         }
         mLastTopLevelWidgetWithMouseEvent = topLevelWidget;
         mLastMouseX = x;
         mLastMouseY = y;
         mLastMouseScreenX = screenX;
         mLastMouseScreenY = screenY;
         mLastMouseTime = time;
         mLastMouseModifiers = modifiers;
         mLastMouseIsCapsLockPressed = isCapsLockPressed;
         mLastMouseButtons = mouseButtons;
         mLastMouseIsAbsoluteDevice = shouldBeAbsolute(isAbsoluteDevice);
         mLastMouseSupportsPressure = supportsPressure;
         mLastMousePressure = pressure;
         
         // A real or synthetic move marks any queued synthetic move as stale, so
         // dispatchSyntheticMouseMove returns early when it runs. postSyntheticMouseMoveEvent
         // clears the flag again when it queues a new move.
         mShouldIgnoreSyntheticMouseMove = true;
         
         // With an interaction running, the move goes only to that interaction. Otherwise the
         // hover path below runs.
         if (mMouseInteraction != null) {
            // Enter and exit are edge-triggered through mSentMouseEnterToDragInteractionHandler.
            // Example: visible area from 0 to 100, moves at x = 50, 60 and 120 send mouseEntered,
            // then nothing, then mouseExited.
            if (mMouseInteraction.wantsMouseEnterExitEvents()) {
               Widget target = mMouseInteraction.getWidget();
               LongPoint positionInRoot = target.getPositionInRoot();
               double targetX = x - positionInRoot.getX();
               double targetY = y - positionInRoot.getY();
               LongRectangle visibleArea = target.getVisibleArea();
               boolean isInside = visibleArea.containsPoint(targetX, targetY);
               if (isInside) {
                  if (!mSentMouseEnterToDragInteractionHandler) {
                     mSentMouseEnterToDragInteractionHandler = true;
                     mMouseInteraction.mouseEntered();
                  }
               } else {
                  if (mSentMouseEnterToDragInteractionHandler) {
                     mSentMouseEnterToDragInteractionHandler = false;
                     mMouseInteraction.mouseExited();
                  }
               }
            }
            
            // Checked again because mouseEntered or mouseExited may have ended the interaction.
            if (mMouseInteraction != null && mMouseInteraction.wantsMouseMoveEvents()) {
               Widget target = mMouseInteraction.getWidget();
               LongPoint positionInRoot = target.getPositionInRoot();
               double targetX = x - positionInRoot.getX();
               double targetY = y - positionInRoot.getY();
               com.drarovan.widget.event.MouseMovedEvent mouseMovedEvent =
                  new com.drarovan.widget.event.MouseMovedEvent(target, time, modifiers, isCapsLockPressed, mouseButtons,
                     targetX, targetY, x, y, screenX, screenY,
                     deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
               mouseMovedEvent.setPointerID(pointerID);
               // Kept so that a later synthetic move can skip dispatch when neither this position
               // nor the auto-scroll widget has changed.
               mLastMouseInteractionX = targetX;
               mLastMouseInteractionY = targetY;
               
               // The auto-scroll point is converted into the inner widget's coordinates when that
               // widget differs from the target, and whether Control is held is passed along.
               if (mMouseInteraction.shouldAutoScroll()) {
                  Widget autoScrollInnerWidget = mMouseInteraction.getAutoScrollInnerWidget();
                  double autoScrollX, autoScrollY;
                  if (autoScrollInnerWidget != target) {
                     autoScrollX =
                        WidgetUtilities.convertX(target, targetX, autoScrollInnerWidget);
                     autoScrollY =
                        WidgetUtilities.convertY(target, targetY, autoScrollInnerWidget);
                  } else {
                     autoScrollX = targetX;
                     autoScrollY = targetY;
                  }
                  ViewportWidget.autoScroll(autoScrollInnerWidget, autoScrollX, autoScrollY,
                     modifiers.isControlPressed());
               }
               
               // Without a cursor from the interaction, the plain pointer is used. The screen
               // position is truncated to int for the window call.
               MouseCursorStyle mouseDragCursorStyle =
                  mMouseInteraction.getMouseDragCursorStyle(targetX, targetY, modifiers);
               if (mouseDragCursorStyle == null) {
                  mouseDragCursorStyle = GUIApplication.POINTER_CURSOR;
               }
               topLevelWidget.getWindowHandle().
                  setMouseCursorStyle(mouseDragCursorStyle, (int) screenX, (int) screenY);
               
               // Dispatching the move may end the interaction, so drag hover info is only
               // refreshed if one is still active.
               mMouseInteraction.dispatchMouseMoved(mouseMovedEvent);
               if (mMouseInteraction != null) {
                  updateHoverInfoForDrag(mMouseInteraction, topLevelWidget, x, y);
               }
               
               // Retarget the event up through every ancestor of the target.
               Widget ancestor = target;
               // retargetToParent is called once per parent link, so a target nested three levels
               // below the root gets three calls and ends up aimed at the root.
               while (ancestor.getParentWidget() != null) {
                  ancestor = ancestor.getParentWidget();
                  mouseMovedEvent.retargetToParent();
               }
            }
         } else {
            // The hover path runs only while the pointer lies inside the top-level widget's shape.
            // Leaving the window is handled by the exit event.
            if (topLevelWidget.isInBounds(x, y) && topLevelWidget.isInsideWidget(x, y)) {
               Widget mouseEnterTarget = topLevelWidget.
                  getDeepestMouseEnteredEventTarget(x, y, modifiers);
               // Enter and exit events are computed against the deepest enter target. A null
               // target means every widget gets an exit.
               if (mouseEnterTarget != null) {
                  mMouseEnterExitEventDispatcher.dispatchEnterExitEvents(topLevelWidget,
                     mouseEnterTarget, time, modifiers, isCapsLockPressed, mouseButtons,
                     x, y, screenX, screenY,
                     deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
               } else {
                  mMouseEnterExitEventDispatcher.dispatchAllExitEvents(time, modifiers,
                     isCapsLockPressed, mouseButtons, x, y, screenX, screenY,
                     deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
               }
               
               if (topLevelWidget.getWindowHandle() != null) {
                  // Probes the interaction that a plain left press would start here. The display
                  // remembers it, and its cursor is used for the pointer.
                  MouseInteraction leftMouseInteraction =
                     getDeepestMouseInteraction(topLevelWidget, MouseButton.SELECTION,
                        x, y, modifiers, 0);
                  MouseCursorStyle mouseCursorStyle = null;
                  if (leftMouseInteraction != null) {
                     LongPoint positionInRoot =
                        leftMouseInteraction.getWidget().getPositionInRoot();
                     double targetX = x - positionInRoot.getX();
                     double targetY = y - positionInRoot.getY();
                     mDisplay.setMouseInteractionToStartOnLeftPress(leftMouseInteraction,
                        modifiers);
                     mouseCursorStyle =
                        leftMouseInteraction.getMouseCursorStyle(targetX, targetY, modifiers);
                  } else {
                     mDisplay.clearMouseInteractionToStartOnLeftPress();
                  }
                  
                  // Fallback cursor: the pen pointer for absolute devices and the normal pointer
                  // otherwise. Pen or touch emulation then overrides either choice. Example: a
                  // relative mouse with the application in absolute mode shows PEN_POINTER_CURSOR.
                  if (mouseCursorStyle == null) {
                     mouseCursorStyle =
                        isAbsoluteDevice ? GUIApplication.PEN_POINTER_CURSOR
                                         : GUIApplication.POINTER_CURSOR;
                  }
                  
                  if (mDisplay.getDisplay().shouldEmulatePenSupportWithMouse()) {
                     mouseCursorStyle = GUIApplication.PEN_POINTER_CURSOR;
                  } else if (mDisplay.getDisplay().shouldEmulateTouchSupportWithMouse()) {
                     mouseCursorStyle = GUIApplication.TOUCH_CURSOR;
                  }
                  
                  assert nick(mouseCursorStyle != null);
                  topLevelWidget.getWindowHandle()
                     .setMouseCursorStyle(mouseCursorStyle, (int) screenX, (int) screenY);
                  
                  // The middle button is probed the same way, and the display stores that
                  // interaction with the widget-local point.
                  MouseInteraction middleMouseInteraction =
                     getDeepestMouseInteraction(topLevelWidget, MouseButton.MIDDLE,
                        x, y, modifiers, 0);
                  if (middleMouseInteraction != null) {
                     LongPoint positionInRoot = middleMouseInteraction.getWidget().getPositionInRoot();
                     double targetX = x - positionInRoot.getX();
                     double targetY = y - positionInRoot.getY();
                     mDisplay.setMouseInteractionToStartOnMiddlePress(middleMouseInteraction,
                        targetX, targetY, modifiers);
                  } else {
                     mDisplay.clearMouseInteractionToStartOnMiddlePress();
                  }
                  
                  // Tooltip, then hover info, then a plain mouseMoved to the deepest move target.
                  checkForHoverTooltip(topLevelWidget, x, y);
                  updateHoverInfoForMove(topLevelWidget, x, y);
                  
                  Widget target =
                     topLevelWidget.getDeepestMouseMovedEventTarget(x, y, modifiers, true);
                  if (target != null) {
                     LongPoint positionInRoot = target.getPositionInRoot();
                     double targetX = x - positionInRoot.getX();
                     double targetY = y - positionInRoot.getY();
                     com.drarovan.widget.event.MouseMovedEvent widgetEvent =
                        new com.drarovan.widget.event.MouseMovedEvent(target, time, modifiers, isCapsLockPressed,
                           mouseButtons, targetX, targetY,
                           x, y, screenX, screenY, deltaX, deltaY,
                           isAbsoluteDevice, supportsPressure, pressure);
                     widgetEvent.setPointerID(pointerID);
                     target.mouseMoved(widgetEvent);
                  }
               }
            }
         }
      } finally {
         mApplication.endProcessingEventWithSystemNanoTime();
      }
   }

   /**
    * Debounce: every call cancels the pending task and schedules a new one 25 ms out, so the
    * update runs only after 25 ms without another call. Example: calls at 0, 10 and 20 ms give a
    * single update at about 45 ms.
    */
   private void scheduleUpdateHoverInfoForMove(final TopLevelWidget topLevelWidget,
      final double x, final double y)
   {
      int delay = 25; // ms
      assert claes(!mDisplay.isPerformingDragAndDrop());
      if (mUpdateHoverInfoForMoveTimerTask != null) {
         mUpdateHoverInfoForMoveTimerTask.cancel();
      }
      mUpdateHoverInfoForMoveTimerTask = mApplication.scheduleTimerTask(() -> {
         // The pending clear is dropped because fresh info is about to replace it.
         if (mClearHoverInfoForMoveTimerTask != null) {
            mClearHoverInfoForMoveTimerTask.cancel();
            mClearHoverInfoForMoveTimerTask = null;
         }
         // By the time the timer fires, the window may be disposed, the pointer outside it, or a
         // drag or interaction may be running, and in each of those cases no update is made.
         if (!topLevelWidget.hasBeenDisposed() &&
             topLevelWidget.isInBounds(x, y) && topLevelWidget.isInsideWidget(x, y) &&
             mMouseInteraction == null && mLastDragOverEvent == null) {
            updateHoverInfoForMoveImmediately(topLevelWidget, x, y);
         }
         mUpdateHoverInfoForMoveTimerTask = null;
      }, delay);
   }
   
   /**
    * Drops only the pending tooltip. One already visible stays.
    */
   private void cancelHoverTooltip() {
      if (mShowHoverTooltipTimerTask != null) {
         mShowHoverTooltipTimerTask.cancel();
         mShowHoverTooltipTimerTask = null;
      }
      mWidgetToShowHoverTooltipFor = null;
   }
   
   /**
    * Records the hide time that checkForHoverTooltip compares against its 200 ms threshold.
    */
   private void hideHoverTooltip() {
      cancelHoverTooltip();
      if (mWidgetShowingHoverTooltip != null) {
         mDisplay.hideTooltip();
         mWidgetShowingHoverTooltip = null;
         mLastHoverTooltipHideTime = System.currentTimeMillis();
      }
      assert nick(mWidgetToShowHoverTooltipFor == null);
      assert nick(mWidgetShowingHoverTooltip == null);
   }
   
   private void checkForHoverTooltip(TopLevelWidget topLevelWidget, double x, double y) {
      Widget widgetWithTooltip = topLevelWidget.getDeepestWidgetWithHoverTooltip(x, y);
      
      // Tooltips are only offered for the focused window. For any other window the tooltip state
      // is left untouched.
      if (mFocusedTopLevelWidget != topLevelWidget) {
         return; // tooltips can only be shown for focused windows
      }
      
      // Touch input never shows hover tooltips.
      if (widgetWithTooltip == null || mLastPointerType == PointerType.TOUCH) {
         hideHoverTooltip();
      } else {
         // While the pointer stays on the widget whose tooltip is showing, nothing changes, so the
         // tooltip does not jump around.
         if (widgetWithTooltip != mWidgetShowingHoverTooltip) {
            LongPoint positionInRoot = widgetWithTooltip.getPositionInRoot();
            double targetX = x - positionInRoot.getX();
            double targetY = y - positionInRoot.getY();
            assert nick(widgetWithTooltip.hasHoverTooltip(targetX, targetY));
            
            // The delay is 0 when moving straight from one tooltip to another, or within 200 ms of
            // hiding one. Otherwise it is the widget's own delay. Example: a tooltip hidden at
            // 1000 ms and a new widget reached at 1150 ms shows at once; reached at 1300 ms, it
            // waits for its delay.
            int tooltipDelay = 0;
            if (mWidgetShowingHoverTooltip == null) {
               // don't wait when moving out of some widget into hover tooltip on another
               long currentMillis = System.currentTimeMillis();
               if (currentMillis - mLastHoverTooltipHideTime >= 200) {
                  tooltipDelay = widgetWithTooltip.getHoverTooltipDelay();
               }
            }
            
            if (tooltipDelay == 0) {
               hideHoverTooltip();
               mWidgetShowingHoverTooltip = widgetWithTooltip;
               widgetWithTooltip.showHoverTooltip(targetX, targetY);
            } else {
               // Every change of widget or position restarts the timer, so a delayed tooltip
               // appears only once the pointer rests for the full delay.
               if (widgetWithTooltip != mWidgetToShowHoverTooltipFor ||
                   mHoverTooltipX != targetX || mHoverTooltipY != targetY)
               {
                  cancelHoverTooltip();
                  mWidgetToShowHoverTooltipFor = widgetWithTooltip;
                  mHoverTooltipX = targetX;
                  mHoverTooltipY = targetY;
                  mShowHoverTooltipTimerTask =
                     mApplication.scheduleTimerTask(mShowHoverTooltipRunnable, tooltipDelay);
               }
            }
         }
      }
   }

   private void updateHoverInfoForMove(TopLevelWidget topLevelWidget, final double x, final double y)
   {
      assert nick(mMouseInteraction == null);
      assert claes(!mDisplay.isPerformingDragAndDrop());
      
      // An update already pending is just pushed back, which keeps the panel from flickering
      // during motion.
      if (mUpdateHoverInfoForMoveTimerTask != null) {
         scheduleUpdateHoverInfoForMove(topLevelWidget, x, y);
         return;
      }
      
      InteractionDescriptions descriptions = getInteractionDescriptionsAt(topLevelWidget, x, y);
      InteractionDescriptions currentDescriptions =
         mDisplay.getCurrentInteractionDescriptionsValue().getValue();
      
      // When the descriptions change from one non-null set to another, the panel is not switched
      // at once. A clear is scheduled for 150 ms and a debounced update for 25 ms, and the update
      // cancels the clear when it runs. Example: if the pointer keeps moving every 10 ms for 300
      // ms, the update keeps being pushed back, the clear fires at 150 ms, and the panel stays
      // empty until the pointer rests.
      if (currentDescriptions != null &&
          descriptions != null &&
          !descriptions.equals(currentDescriptions))
      {
         // Only holds because the update task cancels any pending clear when it runs, and this
         // branch is reached only while no update is pending.
         assert nick(mClearHoverInfoForMoveTimerTask == null);
         mClearHoverInfoForMoveTimerTask = mApplication.scheduleTimerTask(() -> {
               mDisplay.setHoverInfoProvider(null);
               mDisplay.setCurrentInteractionDescriptions(null);
               mClearHoverInfoForMoveTimerTask = null;
         }, 150);
         
         scheduleUpdateHoverInfoForMove(topLevelWidget, x, y);
      } else {
         // When the descriptions are unchanged, or either set is null, the panel is updated
         // immediately.
         updateHoverInfoImmediately(topLevelWidget, x, y, descriptions);
      }
   }
   
   private void updateHoverInfoForMoveImmediately(final TopLevelWidget topLevelWidget, final double x,
                                                  final double y)
   {
      InteractionDescriptions descriptions = getInteractionDescriptionsAt(topLevelWidget, x, y);
      updateHoverInfoImmediately(topLevelWidget, x, y, descriptions);
   }
   
   private void updateHoverInfoImmediately(final TopLevelWidget topLevelWidget, final double x,
      final double y, InteractionDescriptions descriptions)
   {
      // A null widget clears the provider. Otherwise the widget gets the pointer in its own
      // coordinates before it is installed.
      Widget widgetWithHoverInfo = getDeepestWidgetWithHoverInfo(topLevelWidget, x, y);
      if (widgetWithHoverInfo != null) {
         double widgetX = WidgetUtilities.convertX(topLevelWidget, x, widgetWithHoverInfo);
         double widgetY = WidgetUtilities.convertY(topLevelWidget, y, widgetWithHoverInfo);
         widgetWithHoverInfo.setHoverInfoPosition(widgetX, widgetY);
      }
      mDisplay.setHoverInfoProvider(widgetWithHoverInfo);
      
      // Descriptions are highlighted with the last mouse modifiers before being shown.
      if (descriptions != null) {
         descriptions.highlight(mLastMouseModifiers);
      }
      mDisplay.setCurrentInteractionDescriptions(descriptions);
   }

   void showInteractionDescriptions(InteractionDescriptions descriptions) {
      // Pending timers are cancelled first, so a debounced update cannot overwrite the
      // descriptions set here.
      cancelMouseMoveHoverInfoTimers();
      mDisplay.setCurrentInteractionDescriptions(descriptions);
   }
   
   /**
    * Builds the help shown for what the mouse could do here, by probing every probed button with
    * every probed modifier combination in three passes: press interactions and on-release clicks,
    * then double clicks, then triple clicks. Returns null outside the widget or when nothing was
    * found.
    */
   private InteractionDescriptions getInteractionDescriptionsAt(TopLevelWidget topLevelWidget,
      double x, double y)
   {
      if (!topLevelWidget.isInBounds(x, y) || !topLevelWidget.isInsideWidget(x, y)) {
         return null;
      }
      
      // Off the Mac the first pass alone makes 2 buttons times 7 combinations, which is 14
      // interaction lookups.
      Modifiers[] modifierCombinations = getModifiersToProbe();
      MouseButton[] mouseButtons = getMouseButtonsToProbe();
      InteractionDescriptions descriptions =
         new InteractionDescriptions(InteractionDescriptions.Mode.QUERY_INTERACTIONS);
      // Records the widget of the selection-button interaction for each modifier combination. The
      // later passes use it to admit double and triple clicks only at that widget or inside it.
      Map<Modifiers, Widget> widgetWithSingleClickInteraction = new HashMap<>();
      
      for (MouseButton mouseButton : mouseButtons) {
         for (Modifiers modifiers : modifierCombinations) {
            MouseInteraction interaction =
               getDeepestMouseInteraction(topLevelWidget, mouseButton, x, y, modifiers, 0);
            if (interaction != null) {
               if (mouseButton == MouseButton.SELECTION) {
                  widgetWithSingleClickInteraction.put(modifiers, interaction.getWidget());
               }
               LongPoint positionInRoot = interaction.getWidget().getPositionInRoot();
               double targetX = x - positionInRoot.getX();
               double targetY = y - positionInRoot.getY();
               // Descriptions are collected in the interaction's widget coordinates with a click
               // count of 0.
               interaction.collectInteractionDescriptions(targetX, targetY, mouseButton,
                  modifiers, 0, descriptions);
            } else {
               // gather on-release click descriptions
               Widget onReleaseTarget =
                  topLevelWidget.getDeepestClickTarget(x, y,
                     MouseButton.SELECTION, 1, modifiers, true);
               // Where no press interaction exists, the description of a selection
               // click-on-release action is offered instead. The lookup always uses the selection
               // button and a count of 1, whichever button is being probed.
               if (onReleaseTarget != null) {
                  LongPoint positionInRoot = onReleaseTarget.getPositionInRoot();
                  double targetX = x - positionInRoot.getX();
                  double targetY = y - positionInRoot.getY();
                  ClickOnReleaseAction clickOnReleaseAction =
                     onReleaseTarget.getClickOnReleaseAction(
                        targetX, targetY, modifiers);
                  if (clickOnReleaseAction != null && clickOnReleaseAction.getDescription() != null) {
                     descriptions.addClickAction(clickOnReleaseAction.getDescription(),
                        MouseButton.SELECTION, modifiers);
                  }
               }
            }
         }
      }
      // Second pass. A double-click interaction that differs from the single-click one describes
      // itself. Otherwise a click target's double-click action is listed when there is no
      // single-click widget, or the target is that widget or lies inside it. Example: a
      // single-click interaction on a list with a double-click target on a row inside it lists the
      // row's action; a target outside the list is skipped.
      for (Modifiers modifiers : modifierCombinations) {
         MouseInteraction singleClickInteraction = getDeepestMouseInteraction(topLevelWidget,
            MouseButton.SELECTION, x, y, modifiers, 0);
         MouseInteraction doubleClickInteraction = getDeepestMouseInteraction(topLevelWidget,
            MouseButton.SELECTION, x, y, modifiers, 1);
         Widget doubleClickTarget =
            topLevelWidget.getDeepestClickTarget(x, y, MouseButton.SELECTION, 1, modifiers, false);
         
         if (doubleClickInteraction != null &&
             !doubleClickInteraction.equals(singleClickInteraction))
         {
            LongPoint positionInRoot = doubleClickInteraction.getWidget().getPositionInRoot();
            double targetX = x - positionInRoot.getX();
            double targetY = y - positionInRoot.getY();
            doubleClickInteraction.collectInteractionDescriptions(targetX, targetY,
               MouseButton.SELECTION, modifiers, 1, descriptions);
         } else if (doubleClickTarget != null) {
            Widget singleClickTarget = widgetWithSingleClickInteraction.get(modifiers);
            if (singleClickTarget == null ||
                doubleClickTarget == singleClickTarget ||
                doubleClickTarget.hasAncestorWidget(singleClickTarget))
            {
               LongPoint positionInRoot = doubleClickTarget.getPositionInRoot();
               double targetX = x - positionInRoot.getX();
               double targetY = y - positionInRoot.getY();
               DoubleClickAction doubleClickAction =
                  doubleClickTarget.getDoubleClickAction(targetX, targetY, modifiers,
                     InputDevice.MOUSE);
               if (doubleClickAction != null) {
                  descriptions.addDoubleClickAction(doubleClickAction.getDescription(),
                     MouseButton.SELECTION, modifiers);
               }
            }
         }
      }
      // Third pass. Triple clicks come only from click targets, under the same containment rule as
      // double clicks.
      for (Modifiers modifiers : modifierCombinations) {
         Widget tripleClickTarget =
            topLevelWidget.getDeepestClickTarget(x, y, MouseButton.SELECTION, 2, modifiers, false);
         if (tripleClickTarget != null) {
            Widget singleClickTarget = widgetWithSingleClickInteraction.get(modifiers);
            if (singleClickTarget == null ||
                tripleClickTarget == singleClickTarget ||
                tripleClickTarget.hasAncestorWidget(singleClickTarget))
            {
               LongPoint positionInRoot = tripleClickTarget.getPositionInRoot();
               double targetX = x - positionInRoot.getX();
               double targetY = y - positionInRoot.getY();
               DoubleClickAction tripleClickAction =
                  tripleClickTarget.getTripleClickAction(targetX, targetY, modifiers);
               if (tripleClickAction != null) {
                  descriptions.addTripleClickAction(tripleClickAction.getDescription(),
                     MouseButton.SELECTION, modifiers);
               }
            }
         }
      }
      
      // reduce runs before counting, so a set that ends up empty gives null and callers treat it
      // like a point outside the window.
      descriptions.reduce();
      
      if (descriptions.getInteractionCount() == 0) {
         return null;
      } else {
         return descriptions;
      }
   }
   
   /**
    * Drag variant of the hover info. The provider is built from the interaction's title and
    * description at the current point, and the descriptions are collected in INTERACTION_IS_ACTIVE
    * mode using the button and modifiers that started the drag.
    */
   private void updateHoverInfoForDrag(MouseInteraction interaction,
      TopLevelWidget topLevelWidget, double x, double y)
   {
      assert claes(interaction != null);
      assert claes(mMouseInteraction == interaction);
      assert claes(mMouseButtonWhichStartedMouseInteraction != null);
      assert claes(mModifiersWhenMouseInteractionWasStarted != null);
      
      LongPoint positionInRoot = interaction.getWidget().getPositionInRoot();
      double targetX = x - positionInRoot.getX();
      double targetY = y - positionInRoot.getY();
      
      mDisplay.setHoverInfoProvider(
         new ConstantHoverInfoProvider(
            interaction.getDragHoverInfoTitle(targetX, targetY),
            interaction.getDragHoverInfoDescription(targetX, targetY)));
      
      InteractionDescriptions descriptions =
         new InteractionDescriptions(InteractionDescriptions.Mode.INTERACTION_IS_ACTIVE);
      interaction.collectInteractionDescriptions(targetX, targetY,
         mMouseButtonWhichStartedMouseInteraction,
         mModifiersWhenMouseInteractionWasStarted, 0, descriptions);
      descriptions.reduce();
      // Highlighting uses the current modifiers, so holding a key during a drag highlights the
      // matching entry.
      descriptions.highlight(mLastMouseModifiers);
      mDisplay.setCurrentInteractionDescriptions(descriptions);
   }
   
   private Widget getDeepestWidgetWithHoverInfo(TopLevelWidget topLevelWidget,
      double x, double y)
   {
      if (topLevelWidget.isInBounds(x, y) && topLevelWidget.isInsideWidget(x, y)) {
         Widget widget = topLevelWidget.getDeepestWidgetWithHoverInfo(x, y);
         // Hover info is suppressed for touch, as tooltips are.
         if (widget != null && mLastPointerType != PointerType.TOUCH) {
            return widget;
         } else {
            return null;
         }
      } else {
         return null;
      }
   }
   
   private Modifiers[] getModifiersToProbe() {
      // On the Mac, SUPER takes the place that CONTROL has elsewhere. Each entry adds lookups in
      // every pass, so the length of these arrays drives the cost of getInteractionDescriptionsAt.
      if (MiscUtilities.isMac()) {
         return new Modifiers[] {
            Modifiers.NONE,
            Modifiers.SHIFT,
            Modifiers.SUPER,
            Modifiers.ALT,
            Modifiers.SHIFT_SUPER,
            Modifiers.SUPER_ALT,
            Modifiers.SHIFT_SUPER,
            Modifiers.SHIFT_ALT
         };
      } else {
         return new Modifiers[] {
            Modifiers.NONE,
            Modifiers.SHIFT,
            Modifiers.CONTROL,
            Modifiers.ALT,
            Modifiers.SHIFT_CONTROL,
            Modifiers.CONTROL_ALT,
            Modifiers.SHIFT_ALT
         };
      }
   }
   
   private MouseButton[] getMouseButtonsToProbe() {
      // Only the selection and menu buttons are described. The middle button is not probed here.
      return new MouseButton[] {
         MouseButton.SELECTION,
         MouseButton.MENU
      };
   }
   
   //----------------------------------------------------------------------------------
   // MOUSE WHEEL / TOUCH PAN / PINCH (ZOOM)
   
   protected void dispatchMouseWheelEvent(MouseWheelEvent event) {
      assert nick(event != null);
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      // Wheel input is routed to the focused top-level widget even when the wheel turned over
      // another window. The point is shifted by the difference of the two windows' positions.
      // Example: event window at x = 500, focused window at x = 300, event x = 10 gives x = 10 +
      // (500 - 300) = 210.
      TopLevelWidget focusedTopLevelWidget = getFocusedTopLevelWidget();
      TopLevelWidget widget = focusedTopLevelWidget != null ? focusedTopLevelWidget
                                                            : topLevelWidget;
      // An event whose own window is unknown is dropped, even if another window is focused.
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      double x, y;
      if (topLevelWidget != widget) {
         x = event.getX() + (topLevelWidget.getX() - widget.getX());
         y = event.getY() + (topLevelWidget.getY() - widget.getY());
      } else {
         x = event.getX();
         y = event.getY();
      }
      
      long time = event.getSystemNanoTime();
      Orientation orientation = event.getOrientation();
      // Horizontal and vertical scrolling each keep their own last interaction and time. Within
      // one second the last interaction keeps receiving the wheel, if its widget is still shown,
      // is or lies inside the routing widget, and still contains the point. Example: the last
      // vertical scroll at 0 s and the next at 0.4 s go to the same widget; at 1.2 s a fresh
      // lookup runs.
      MouseWheelInteraction lastMouseWheelInteraction =
         orientation.isHorizontal() ? mLastHorizMouseWheelInteraction
                                    : mLastVertMouseWheelInteraction;
      if (lastMouseWheelInteraction != null) {
         Widget lastMouseWheelTarget = lastMouseWheelInteraction.getWidget();
         long lastMouseWheelTime =
            orientation.isHorizontal() ? mLastHorizMouseWheelTime
                                       : mLastVertMouseWheelTime;
         if (time - lastMouseWheelTime < 1000000000 && // give 1 second grace period
             lastMouseWheelTarget.isShown() &&
             (lastMouseWheelTarget == widget ||
              lastMouseWheelTarget.hasAncestorWidget(widget)))
         {
            LongPoint positionInRoot = lastMouseWheelTarget.getPositionInRoot();
            double targetX = x - positionInRoot.getX();
            double targetY = y - positionInRoot.getY();
            if (lastMouseWheelTarget.isInBounds(targetX, targetY) &&
                lastMouseWheelTarget.isInsideWidget(targetX, targetY))
            {
               com.drarovan.widget.event.MouseWheelEvent mouseWheelEvent =
                  new com.drarovan.widget.event.MouseWheelEvent(lastMouseWheelTarget,
                     event.getSystemNanoTime(), event.getModifiers(), event.isCapsLockPressed(),
                     event.getMouseButtons(), targetX, targetY, x, y,
                     event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
                     event.getScrollAmount(), event.getUnits(), event.getOrientation(),
                     event.isTrackPad());
               lastMouseWheelInteraction.mouseWheelScrolled(mouseWheelEvent);
               return;
            }
         }
      }
      
      MouseWheelInteraction mouseWheelInteraction;
      if (widget.isInBounds(x, y) && widget.isInsideWidget(x, y)) {
         // A trackpad event looks for a pan gesture instead when the application prefers panning
         // on trackpads.
         if (shouldUseTrackpadPan(event)) {
            mouseWheelInteraction = widget.getDeepestPanGestureInteraction(x, y,
               event.getOrientation(), event.getModifiers());
         } else {
            mouseWheelInteraction = widget.getDeepestMouseWheelInteraction(x, y,
               event.getOrientation(), event.getModifiers());
         }
      } else {
         mouseWheelInteraction = null;
      }
      
      if (mouseWheelInteraction != null) {
         Widget mouseWheelTarget = mouseWheelInteraction.getWidget();
         LongPoint positionInRoot = mouseWheelTarget.getPositionInRoot();
         double targetX = x - positionInRoot.getX();
         double targetY = y - positionInRoot.getY();
         com.drarovan.widget.event.MouseWheelEvent mouseWheelEvent =
            new com.drarovan.widget.event.MouseWheelEvent(mouseWheelTarget,
               event.getSystemNanoTime(), event.getModifiers(), event.isCapsLockPressed(),
               event.getMouseButtons(), targetX, targetY, x, y, event.getScreenX(), event.getScreenY(),
               event.getDeltaX(), event.getDeltaY(), event.getScrollAmount(), event.getUnits(),
               event.getOrientation(), event.isTrackPad());
         // aboutToScrollWithMouseWheel is only called for fresh lookups, not while scrolling
         // sticks to the last target.
         mouseWheelTarget.aboutToScrollWithMouseWheel(mouseWheelInteraction);
         mouseWheelInteraction.mouseWheelScrolled(mouseWheelEvent);
      }
      
      // Even a null interaction is stored, so a wheel event that finds nothing ends the stickiness
      // for that orientation.
      if (orientation.isHorizontal()) {
         mLastHorizMouseWheelTime = time;
         mLastHorizMouseWheelInteraction = mouseWheelInteraction;
      } else {
         mLastVertMouseWheelTime = time;
         mLastVertMouseWheelInteraction = mouseWheelInteraction;
      }
   }
   
   //----------------------------------------------------------------------------------
   
   private boolean shouldUseTrackpadPan(MouseWheelEvent event) {
      // Both conditions must hold: the event must come from a trackpad and the application setting
      // must be on.
      return event.isTrackPad() &&
             mApplication.alwaysUsePanWhenUsingMacTrackpad();
   }
   
   //----------------------------------------------------------------------------------
   // Force-Touch
   
   private void dispatchTrackPadPressureEvent(final TrackPadPressureEvent event) {
      assert claes(event != null);
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      TopLevelWidget focusedTopLevelWidget = getFocusedTopLevelWidget();
      TopLevelWidget widget = focusedTopLevelWidget != null ? focusedTopLevelWidget
                                                            : topLevelWidget;
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      double x, y;
      if (topLevelWidget != widget) {
         x = event.getX() + (topLevelWidget.getX() - widget.getX());
         y = event.getY() + (topLevelWidget.getY() - widget.getY());
      } else {
         x = event.getX();
         y = event.getY();
      }
      
      // A running interaction whose widget lies inside the routing widget receives pressure in its
      // own coordinates. A force touch is reported before the pressure, and if it ends the
      // interaction, the event stops there.
      if (mMouseInteraction != null) {
         if (mMouseInteraction.getWidget().hasAncestorWidget(widget)) {
            DoublePoint widgetPos =
               WidgetUtilities.convertPosition(widget, x, y, mMouseInteraction.getWidget());
            if (event.isForceTouch()) {
               mMouseInteraction.onForceTouch(widgetPos.getX(), widgetPos.getY(),
                  event.getModifiers());
               if (mMouseInteraction == null) {
                  return;
               }
            }
            
            mMouseInteraction.onForcePressure(widgetPos.getX(), widgetPos.getY(),
               event.getModifiers(), event.getStage(), event.getPressure());
         }
      }
      
      // On a force touch the deepest force-touch action is looked up, descending only into widgets
      // that shouldLookForClickTargetInsideWidget allows.
      if (event.isForceTouch()) {
         if (widget.isInBounds(x, y) && widget.isInsideWidget(x, y)) {
            WidgetValueRetriever<ForceTouchAction> retriever =
               new WidgetValueRetriever<ForceTouchAction>() {
                  public ForceTouchAction getValueFromWidget(Widget widget, double x, double y) {
                     return widget.getForceTouchAction(x, y, event.getModifiers());
                  }
               };
            // The action is kept in the field so that the next button release can call onRelease
            // on it.
            mCurrentForceTouchAction =
               WidgetUtilities.
                  findDeepestValueFromWidgetAtPosition(widget, x, y, retriever, null,
                     Widget::shouldLookForClickTargetInsideWidget);
            if (mCurrentForceTouchAction != null) {
               if (mMouseInteraction != null) {
                  // A running interaction that has moved less than 5 DIP is cancelled and the
                  // action runs. One that moved further keeps going, and the action is dropped.
                  // Example: at 2 pixels per DIP the limit is 10 pixels, so 7 pixels of movement
                  // runs the action and 12 pixels does not.
                  if (mMouseInteraction.getAccumulatedMouseMoveDistanceSinceStart() <
                      mMouseInteraction.getWidget().dipToPixel(5))
                  {
                     mMouseInteraction.cancel();
                     mCurrentForceTouchAction.run();
                  } else {
                     mCurrentForceTouchAction = null;
                  }
               } else {
                  mCurrentForceTouchAction.run();
               }
            }
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   // Trackpad SmartMagnify (Double-Finger Tap)
   
   private void dispatchSmartMagnifyEvent(final SmartMagnifyEvent event) {
      assert claes(event != null);
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      TopLevelWidget focusedTopLevelWidget = getFocusedTopLevelWidget();
      TopLevelWidget widget = focusedTopLevelWidget != null ? focusedTopLevelWidget
                                                            : topLevelWidget;
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      double x, y;
      if (topLevelWidget != widget) {
         x = event.getX() + (topLevelWidget.getX() - widget.getX());
         y = event.getY() + (topLevelWidget.getY() - widget.getY());
      } else {
         x = event.getX();
         y = event.getY();
      }
      
      // A two-finger tap on the trackpad runs the deepest smart-magnify action under the point,
      // found the same way as force-touch actions.
      if (widget.isInBounds(x, y) && widget.isInsideWidget(x, y)) {
         WidgetValueRetriever<SmartMagnifyAction> retriever =
            new WidgetValueRetriever<SmartMagnifyAction>() {
               public SmartMagnifyAction getValueFromWidget(Widget widget, double x, double y) {
                  return widget.getSmartMagnifyAction(x, y, event.getModifiers());
               }
            };
         SmartMagnifyAction action =
            WidgetUtilities.
                  findDeepestValueFromWidgetAtPosition(widget, x, y, retriever, null,
                        Widget::shouldLookForClickTargetInsideWidget);
         if (action != null) {
            action.run();
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   // Trackpad Gestures (Pinch)
   
   protected void dispatchBeginGestureEvent(BeginGestureEvent event) {
      assert volker(!mIsPerformingGesture);
      // Only tracks whether a gesture is in progress. Pinch handling below does not read this
      // flag.
      mIsPerformingGesture = true;
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchEndGestureEvent(EndGestureEvent event) {
      assert volker(mIsPerformingGesture);
      
      // Clearing the last pinch makes the next gesture start with a fresh lookup instead of
      // sticking to the previous target.
      mLastPinchGestureInteraction = null;
      
      mIsPerformingGesture = false;
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchPinchGestureEvent(PinchGestureEvent event) {
      assert volker(event != null);
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      TopLevelWidget focusedTopLevelWidget = getFocusedTopLevelWidget();
      TopLevelWidget widget = focusedTopLevelWidget != null ? focusedTopLevelWidget
                                                            : topLevelWidget;
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      double x, y;
      if (topLevelWidget != widget) {
         x = event.getX() + (topLevelWidget.getX() - widget.getX());
         y = event.getY() + (topLevelWidget.getY() - widget.getY());
      } else {
         x = event.getX();
         y = event.getY();
      }
      long time = event.getSystemNanoTime();
      
      // Pinches stick to the last target for 0.8 seconds when it is still shown, lies inside the
      // routing widget, contains the point, and the modifier mask is unchanged. Example: pinching
      // with Shift, then releasing Shift, forces a fresh lookup.
      ZoomInteraction lastPinchGestureInteraction = mLastPinchGestureInteraction;
      if (lastPinchGestureInteraction != null) {
         Widget lastGestureTarget = lastPinchGestureInteraction.getWidget();
         long lastGestureTime = mLastPinchGestureTime;
         if (time - lastGestureTime < 800000000 && // give 0.8 second grace period
             lastGestureTarget.isShown() &&
             (lastGestureTarget == widget ||
              lastGestureTarget.hasAncestorWidget(widget)) &&
             mLastPinchModifiers == event.getModifiers().getModifierMask())
         {
            LongPoint positionInRoot = lastGestureTarget.getPositionInRoot();
            double targetX = x - positionInRoot.getX();
            double targetY = y - positionInRoot.getY();
            if (lastGestureTarget.isInBounds(targetX, targetY) &&
                lastGestureTarget.isInsideWidget(targetX, targetY))
            {
               com.drarovan.widget.event.PinchGestureEvent gestureEvent =
                  new com.drarovan.widget.event.PinchGestureEvent(lastGestureTarget,
                     event.getSystemNanoTime(), event.getModifiers(), event.isCapsLockPressed(),
                     event.getMouseButtons(), targetX, targetY, x, y,
                     event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
                     event.getPointerID(), event.getFingerCount(), event.getMagnification());
               lastPinchGestureInteraction.fingersPinched(gestureEvent);
               return;
            }
         }
      }
      
      ZoomInteraction pinchInteraction;
      if (widget.isInBounds(x, y) && widget.isInsideWidget(x, y)) {
         pinchInteraction = widget.getDeepestPinchGestureInteraction(x, y, event.getModifiers());
      } else {
         pinchInteraction = null;
      }
      
      if (pinchInteraction != null) {
         Widget pinchTarget = pinchInteraction.getWidget();
         LongPoint positionInRoot = pinchTarget.getPositionInRoot();
         double targetX = x - positionInRoot.getX();
         double targetY = y - positionInRoot.getY();
         com.drarovan.widget.event.PinchGestureEvent gestureEvent =
            new com.drarovan.widget.event.PinchGestureEvent(pinchTarget,
               event.getSystemNanoTime(), event.getModifiers(), event.isCapsLockPressed(),
               event.getMouseButtons(), targetX, targetY, x, y,
               event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
               event.getPointerID(), event.getFingerCount(), event.getMagnification());
         // started is called only for a fresh lookup, before the first fingersPinched.
         pinchInteraction.started();
         pinchInteraction.fingersPinched(gestureEvent);
      }
      
      // Time, interaction and modifier mask are recorded even when nothing was found, so a miss
      // ends stickiness.
      mLastPinchGestureTime = time;
      mLastPinchGestureInteraction = pinchInteraction;
      mLastPinchModifiers = event.getModifiers().getModifierMask();
   }
   
   //----------------------------------------------------------------------------------
   // DRAG AND DROP
   
   protected void dispatchDragEnterEvent(DragEnterEvent event) {
      // Entering a window runs the hover-on-drag check, updates the drop location, and stops the
      // mouse-move hover timers.
      checkAutoScrollAndDragAndHover(event);
      updateDropLocation(event);
      cancelMouseMoveHoverInfoTimers();
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchDragExitEvent(DragExitEvent event) {
      // Clearing this stops synthetic moves from replaying the old drag-over event.
      mLastDragOverEvent = null;
      
      cancelDragAndHover();
      stopDragAutoScroll();
      
      // The location is cleared before dragExited runs, so the callback sees no current drop
      // location.
      if (mDropLocation != null) {
         DropLocation dropDestination = mDropLocation;
         mDropLocation = null;
         Widget target = dropDestination.getWidget();
         LongPoint positionInRoot = target.getPositionInRoot();
         double targetX = event.getX() - positionInRoot.getX();
         double targetY = event.getY() - positionInRoot.getY();
         com.drarovan.widget.event.DragExitEvent dragExitEvent =
            new com.drarovan.widget.event.DragExitEvent(target, targetX, targetY, event);
         dropDestination.dragExited(dragExitEvent);
      }
      
      assert nick(mHorizDragAutoScrollViewport == null);
      assert nick(mVertDragAutoScrollViewport == null);
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchDragOverEvent(DragOverEvent event) {
      // A drag-over marks queued synthetic moves as stale and is kept for replay.
      mShouldIgnoreSyntheticMouseMove = true;
      mLastDragOverEvent = event;
      
      checkAutoScrollAndDragAndHover(event);
      updateDropLocation(event);
      cancelMouseMoveHoverInfoTimers();
      
      if (mDropLocation != null) {
         Widget target = mDropLocation.getWidget();
         LongPoint positionInRoot = target.getPositionInRoot();
         double targetX = event.getX() - positionInRoot.getX();
         double targetY = event.getY() - positionInRoot.getY();
         com.drarovan.widget.event.DragOverEvent dragOverEvent =
            new com.drarovan.widget.event.DragOverEvent(target, targetX, targetY, event);
         assert nick(target.isShown());
         DropAction dropAction = mDropLocation.draggedOver(dragOverEvent);
         assert nick(dropAction != null);
         // The drop action comes from the location, or NOT_ALLOWED when the pointer is over no
         // drop location.
         event.setActualDropAction(dropAction);
      } else {
         event.setActualDropAction(DropAction.NOT_ALLOWED);
      }
   }

   /**
    * Returns the active touches whose interaction has not committed, oldest press first. Example:
    * touches pressed at 5 ms and at 2 ms, neither committed, come back as [2 ms, 5 ms].
    */
   private List<Touch> collectPriorUnCommittedTouches() {
      if (mActiveTouches.isEmpty()) {
         return Collections.emptyList();
      }
      
      ArrayList<Touch> result = new ArrayList<>();
      for (Touch touch : mActiveTouches.values()) {
         TouchInteraction touchInteraction = touch.getTouchInteraction();
         if (touchInteraction != null && touchInteraction.isCommitted()) {
            continue; // prior touch already committed, ignore it
         }
         result.add(touch);
      }
      
      result.sort(new Comparator<Touch>() {
         public int compare(Touch o1, Touch o2) {
            return Long.compare(
               o1.mPressedEvent.getSystemNanoTime(),
               o2.mPressedEvent.getSystemNanoTime());
         }
      });
      
      return result;
   }
   
   //----------------------------------------------------------------------------------
   // TOUCH AND PEN
   
   private boolean dispatchPenAsTouch(PointerEvent event) {
      // Reports only the application's touch-screen mode. The event is not consulted.
      return GUIApplication.getInstance().isInTouchScreenMode();
   }
   
   //----------------------------------------------------------------------------------
   
   private void dispatchPenPressedEvent(PointerPressedEvent event) {
      EnumSet<PenButton> penButtons = event.getPenButtons();
      // With the barrel button held, a context menu is shown in the focused top-level widget, and
      // no touch is recorded. Later update and release events for that pointer then find no touch
      // and return early.
      if (penButtons.contains(PenButton.BARREL)) {
         // TODO: show context menu in non-focused top-level widget
         TopLevelWidget topLevelWidget = getFocusedTopLevelWidget();
         if (topLevelWidget != null) {
            topLevelWidget.showContextMenu(event.getX(), event.getY(), event.getModifiers());
         }
         
      } else {
         dispatchPointerPressedEvent(event);
      }
   }
   
   //----------------------------------------------------------------------------------
   
   private void dispatchPenReleasedEvent(PointerReleasedEvent event) {
      dispatchPointerReleasedEvent(event);
   }
   
   //----------------------------------------------------------------------------------
   
   private void dispatchPenUpdateEvent(PointerUpdateEvent event) {
      dispatchPointerUpdateEvent(event);
   }
   
   //----------------------------------------------------------------------------------
   
   private void dispatchPointerPressedEvent(PointerPressedEvent event) {
      assert nick(event != null);
      
      // Reset before dispatch. If cancelAllTouches runs while this press is handled, it sets the
      // flag again, and that is detected at the end.
      mTouchesHaveBeenCancelledWithinPressedEvent = false;
      
      if (mDisplay.isPerformingDragAndDrop()) {
         return;
      }
      
      // A pointer press hides the hover tooltip, forgets the left-press interaction, and records
      // the pointer type, which stops synthetic mouse moves until the mouse is used again.
      hideHoverTooltip();
      mDisplay.clearMouseInteractionToStartOnLeftPress();
      mLastPointerType = event.getPointerType();
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      
      // The contact area is cloned so that the event's own rectangle is not moved.
      DoubleRectangle contactAreaInTopLevelWidget = event.getContactArea().clone();
      contactAreaInTopLevelWidget.
         translate(
            (event.getX() - topLevelWidget.getPositionInRoot().getX()) - event.getScreenX(),
            (event.getY() - topLevelWidget.getPositionInRoot().getX()) - event.getScreenY());
      
      // Time and screen distance since the last recorded press feed the double-tap check below.
      long timeSinceLastTap = event.getSystemNanoTime() - mLastTouchPressTime;
      double distanceFromLastTap = event.getScreenPosition().getDistanceFrom(mLastTouchPressPoint);
      
      TouchInteraction touchInteraction = null;
      // Lookup priority: a three-finger interaction, then a prior interaction claiming touches
      // outside its widget, then a two-finger interaction, then a single-touch interaction.
      List<Touch> priorTouches = collectPriorUnCommittedTouches();
      
      // first try three-finger interactions
      if (touchInteraction == null && priorTouches.size() >= 2) {
         DoublePoint[] points = new DoublePoint[3];
         Touch priorTouch1 = priorTouches.get(0);
         Touch priorTouch2 = priorTouches.get(1);
         points[0] = event.getPosition();
         PointerPressedEvent priorEvent1 = priorTouch1.mPressedEvent;
         PointerPressedEvent priorEvent2 = priorTouch2.mPressedEvent;
         points[1] = priorEvent1.getPosition();
         points[2] = priorEvent2.getPosition();
         touchInteraction =
            topLevelWidget.getDeepestThreeFingerTouchInteraction(
               event.getX(), event.getY(), event.getModifiers(), points);
         if (touchInteraction != null) {
            priorTouch1.setTouchInteraction(touchInteraction);
            priorTouch2.setTouchInteraction(touchInteraction);
            Widget widget = touchInteraction.getWidget();
            com.drarovan.widget.event.PointerPressedEvent widgetEvent1 =
               new com.drarovan.widget.event.PointerPressedEvent(widget, priorEvent1.getSystemNanoTime(),
                  priorEvent1.getPointerType(), priorEvent1.getModifiers(),
                  priorEvent1.isCapsLockPressed(),
                  priorEvent1.getX() - widget.getPositionInRoot().getX(),
                  priorEvent1.getY() - widget.getPositionInRoot().getY(),
                  priorEvent1.getX(), priorEvent1.getY(),
                  priorEvent1.getScreenX(), priorEvent1.getScreenY(),
                  priorEvent1.getDeltaX(), priorEvent1.getDeltaY(),
                  priorEvent1.getPointerID(), priorEvent1.getContactArea(),
                  priorEvent1.getPenButtons(),
                  priorEvent1.supportsPressure(), priorEvent1.getPressure());
            com.drarovan.widget.event.PointerPressedEvent widgetEvent2 =
               new com.drarovan.widget.event.PointerPressedEvent(widget, priorEvent2.getSystemNanoTime(),
                  priorEvent2.getPointerType(), priorEvent2.getModifiers(),
                  priorEvent2.isCapsLockPressed(),
                  priorEvent2.getX() - widget.getPositionInRoot().getX(),
                  priorEvent2.getY() - widget.getPositionInRoot().getY(),
                  priorEvent2.getX(), priorEvent2.getY(),
                  priorEvent2.getScreenX(), priorEvent2.getScreenY(),
                  priorEvent2.getDeltaX(), priorEvent2.getDeltaY(),
                  priorEvent2.getPointerID(), priorEvent2.getContactArea(),
                  priorEvent2.getPenButtons(),
                  priorEvent2.supportsPressure(), priorEvent2.getPressure());
            touchInteraction.touchPressed(widgetEvent1);
            touchInteraction.touchPressed(widgetEvent2);
         }
      }
      
      // Consider using outside tap areas of prior active touches
      if (touchInteraction == null && mActiveTouches.size() > 0) {
         for (Touch touch : mActiveTouches.values()) {
            if (touchInteraction == null) {
               TouchInteraction priorTouchInteraction = touch.getTouchInteraction();
               if (priorTouchInteraction != null) {
                  Widget widget = priorTouchInteraction.getWidget();
                  double wX = WidgetUtilities.convertX(topLevelWidget, event.getX(), widget);
                  double wY = WidgetUtilities.convertY(topLevelWidget, event.getY(), widget);
                  DoubleRectangle wContactArea =
                     WidgetUtilities.convertRectangle(topLevelWidget,
                        event.getContactArea(), widget);
                  if (priorTouchInteraction.wantTouchOutsideWidgetBounds(
                     wX, wY, wContactArea, event.getModifiers()))
                  {
                     touchInteraction = priorTouchInteraction;
                     break;
                  }
               }
            }
         }
      }
      
      // if no 3+ finger interactions could be found, try two-finger interactions
      if (touchInteraction == null && priorTouches.size() >= 1) {
         DoublePoint[] points = new DoublePoint[2];
         Touch priorTouch = priorTouches.get(0);
         points[0] = event.getPosition();
         PointerPressedEvent priorEvent = priorTouch.mPressedEvent;
         points[1] = priorEvent.getPosition();
         touchInteraction =
            topLevelWidget.getDeepestTwoFingerTouchInteraction(
               event.getX(), event.getY(), event.getModifiers(), points);
         if (touchInteraction != null) {
            priorTouch.setTouchInteraction(touchInteraction);
            Widget widget = touchInteraction.getWidget();
            com.drarovan.widget.event.PointerPressedEvent widgetEvent =
               new com.drarovan.widget.event.PointerPressedEvent(widget, priorEvent.getSystemNanoTime(),
                  priorEvent.getPointerType(), priorEvent.getModifiers(),
                  priorEvent.isCapsLockPressed(),
                  priorEvent.getX() - widget.getPositionInRoot().getX(),
                  priorEvent.getY() - widget.getPositionInRoot().getY(),
                  priorEvent.getX(), priorEvent.getY(),
                  priorEvent.getScreenX(), priorEvent.getScreenY(),
                  priorEvent.getDeltaX(), priorEvent.getDeltaY(),
                  priorEvent.getPointerID(), priorEvent.getContactArea(),
                  priorEvent.getPenButtons(),
                  priorEvent.supportsPressure(), priorEvent.getPressure());
            touchInteraction.touchPressed(widgetEvent);
         }
      }
      
      // if still no touch interaction, try standard inside-widget interactions
      if (touchInteraction == null) {
         // An active interaction that forbids parallel touches blocks any other interaction. The
         // same interaction may still be returned and start again.
         TouchInteraction exclusiveTouchInteraction = null;
         for (Touch touch : mActiveTouches.values()) {
            TouchInteraction activeTouchInteraction = touch.getTouchInteraction();
            if (activeTouchInteraction != null &&
                !activeTouchInteraction.canStartAnotherTouchIterationsWhileThisOneIsActive())
            {
               exclusiveTouchInteraction = activeTouchInteraction;
               break;
            }
         }
         touchInteraction =
            topLevelWidget.getDeepestTouchInteraction(event.getX(), event.getY(),
               event.getModifiers(), contactAreaInTopLevelWidget, 0);
         if (exclusiveTouchInteraction != null && exclusiveTouchInteraction != touchInteraction) {
            // while holding an exclusive touch interaction, do not allow
            // starting a different one
            touchInteraction = null;
         }
      }
      
      // check for double-tap
      final int DOUBLE_TAP_THRESHOLD_NANOS = 500 * 1000000; /* 500 ms */
      // A double tap is a press within 500 ms and 25 DIP of the last one. Example: at 2 pixels per
      // DIP the distance limit is 50 pixels. If a double-click action handles it, the touch is not
      // recorded at all.
      final double DOUBLE_TAP_THRESHOLD_PIXELS = 25 * topLevelWidget.getPixelsPerDIP();
      if (touchInteraction != null && touchInteraction.shouldSuppressDoubleClick()) {
         // do nothing
      } else if (distanceFromLastTap < DOUBLE_TAP_THRESHOLD_PIXELS &&
                 timeSinceLastTap < DOUBLE_TAP_THRESHOLD_NANOS &&
                 simulateDoubleClickFromTouch(topLevelWidget, event)) {
         return;
      }
      
      if (touchInteraction != null) {
         Widget widget = touchInteraction.getWidget();
         com.drarovan.widget.event.PointerPressedEvent widgetEvent =
            new com.drarovan.widget.event.PointerPressedEvent(widget, event.getSystemNanoTime(),
               event.getPointerType(), event.getModifiers(), event.isCapsLockPressed(),
               event.getX() - widget.getPositionInRoot().getX(),
               event.getY() - widget.getPositionInRoot().getY(),
               event.getX(), event.getY(),
               event.getScreenX(), event.getScreenY(),
               event.getDeltaX(), event.getDeltaY(),
               event.getPointerID(), event.getContactArea(),
               event.getPenButtons(),
               event.supportsPressure(), event.getPressure());
         // The widget is told before the interaction receives the press.
         widget.aboutToPressTouchInteraction(touchInteraction);
         touchInteraction.touchPressed(widgetEvent);
      }
      
      // addTouch also counts the touch as a referrer of its interaction. If touches were cancelled
      // during this press, the new touch is cancelled too, it is not recorded, and the double-tap
      // reference is left unchanged.
      Touch touch = new Touch(event, touchInteraction);
      if (!mTouchesHaveBeenCancelledWithinPressedEvent) {
         addTouch(event.getPointerID(), touch);
         mLastTouchPressTime = event.getSystemNanoTime();
         mLastTouchPressPoint.setLocation(event.getScreenPosition());
      } else {
         touch.cancel();
         mTouchesHaveBeenCancelledWithinPressedEvent = false;
      }
   }
   
   /**
    * Turns a double tap into a synthetic selection-button press with a prior click count of 1, and
    * asks the target for its double-click action for touch input. Returns true only if an action
    * ran.
    */
   private boolean simulateDoubleClickFromTouch(
      TopLevelWidget topLevelWidget, PointerPressedEvent event)
   {
      Widget target =
         topLevelWidget.
            getDeepestClickTarget(
               event.getX(), event.getY(),
               MouseButton.SELECTION, 1, event.getModifiers(), false);
      if (target != null) {
         double x = event.getX();
         double y = event.getY();
         double targetX =
            WidgetUtilities.convertPosition(topLevelWidget, event.getX(), target, Orientation.HORIZONTAL);
         double targetY =
            WidgetUtilities.convertPosition(topLevelWidget, event.getY(), target, Orientation.VERTICAL);
         DoubleClickAction doubleClickAction =
            target.getDoubleClickAction(targetX, targetY, event.getModifiers(), InputDevice.TOUCH);
         if (doubleClickAction != null) {
            com.drarovan.widget.event.MouseButtonPressedEvent widgetEvent =
               new com.drarovan.widget.event.MouseButtonPressedEvent(target, event.getSystemNanoTime(),
                  event.getModifiers(), event.isCapsLockPressed(), MouseButtons.SELECTION,
                  targetX, targetY, x, y, event.getScreenX(), event.getScreenY(),
                  event.getDeltaX(), event.getDeltaY(),
                  MouseButton.SELECTION, 1, event.isAbsoluteDevice(), event.supportsPressure(),
                  event.getPressure());
            doubleClickAction.invoke(widgetEvent);
            return true;
         }
      }
      return false;
   }
   
   //----------------------------------------------------------------------------------
   
   private void dispatchPointerUpdateEvent(PointerUpdateEvent event) {
      // Unknown pointer IDs are ignored. This covers presses that were never recorded, such as
      // barrel-button presses or taps turned into double clicks.
      Touch touch = mActiveTouches.get(event.getPointerID());
      if (touch == null) {
         return;
      }
      if (mDisplay.isPerformingDragAndDrop()) {
         return;
      }
      mDisplay.clearMouseInteractionToStartOnLeftPress();
      mLastPointerType = event.getPointerType();
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      DoubleRectangle contactAreaInTopLevelWidget = event.getContactArea().clone();
      contactAreaInTopLevelWidget.
         translate(
            (event.getX() - topLevelWidget.getPositionInRoot().getX()) - event.getScreenX(),
            (event.getY() - topLevelWidget.getPositionInRoot().getX()) - event.getScreenY());
      
      // The touch accumulates duration, distance and maximum contact size before the widget event
      // is built from it.
      touch.updateWithEvent(windowHandle, event);
      TouchInteraction touchInteraction = touch.getTouchInteraction();
      if (touchInteraction != null) {
         // The tether is drawn from the interaction's tether point while the touch is down.
         if (touchInteraction.shouldShowTether()) {
            DoublePoint tetherPoint = touchInteraction.getTetherPoint();
            windowHandle.renderPointerTether(
               event.getPointerID(), true, (int) tetherPoint.getX(), (int) tetherPoint.getY());
         }
         
         Widget widget = touchInteraction.getWidget();
         com.drarovan.widget.event.PointerUpdateEvent widgetEvent =
            new com.drarovan.widget.event.PointerUpdateEvent(widget, event.getSystemNanoTime(),
               event.getPointerType(), event.getModifiers(), event.isCapsLockPressed(),
               event.getX() - widget.getPositionInRoot().getX(),
               event.getY() - widget.getPositionInRoot().getY(),
               event.getX(), event.getY(),
               event.getScreenX(), event.getScreenY(),
               event.getDeltaX(), event.getDeltaY(),
               touch.mMaxContactWidth, touch.mMaxContactHeight,
               event.getPointerID(), touch.getDurationInMilliseconds(),
               touch.getDistanceMovedInPixels(),
               touch.getXDistanceMovedInPixels(),
               touch.getYDistanceMovedInPixels(),
               event.getContactArea(),
               event.getPenButtons(),
               event.supportsPressure(), event.getPressure());
         
         touchInteraction.touchUpdate(widgetEvent);
      }
   }
   
   //----------------------------------------------------------------------------------
   
   private void addTouch(int pointerID, Touch touch) {
      // The ID must be new and real. The interaction the touch holds at this moment gains one
      // referrer.
      assert nick(!mActiveTouches.containsKey(pointerID));
      assert nick(pointerID != PointerEvent.NO_POINTER_ID);
      assert nick(touch != null);
      
      mActiveTouches.put(pointerID, touch);
      if (touch.mTouchInteraction != null) {
         touch.mTouchInteraction.incrementNumReferrers();
      }
   }
   
   //----------------------------------------------------------------------------------
   
   private Touch removeTouch(int pointerID) {
      // Decrements the interaction the touch holds when it is removed, which may differ from the
      // one it held when it was added.
      Touch touch = mActiveTouches.remove(pointerID);
      if (touch != null) {
         if (touch.mTouchInteraction != null) {
            touch.mTouchInteraction.decrementNumReferrers();
         }
      }
      return touch;
   }
   
   //----------------------------------------------------------------------------------
   
   void cancelAllTouches() {
      // Each touch loses its referrer count and is cancelled, and then the map is emptied. Setting
      // the flag tells a press in progress to cancel its own new touch too.
      for (Touch touch : mActiveTouches.values()) {
         if (touch.mTouchInteraction != null) {
            touch.mTouchInteraction.decrementNumReferrers();
         }
         touch.cancel();
      }
      mActiveTouches.clear();
      mTouchesHaveBeenCancelledWithinPressedEvent = true;
   }
   
   //----------------------------------------------------------------------------------
   
   public Int2ObjectMap<Touch> getActiveTouches() {
      // Returns the live map, not a copy, so callers see later changes.
      return mActiveTouches;
   }
   
   //----------------------------------------------------------------------------------
   
   private void dispatchPointerReleasedEvent(PointerReleasedEvent event) {
      // The touch is removed before the drag-and-drop check, so even a release that is otherwise
      // ignored ends the touch.
      Touch touch = removeTouch(event.getPointerID());
      if (touch == null) {
         return;
      }
      if (mDisplay.isPerformingDragAndDrop()) {
         return;
      }
      mLastPointerType = event.getPointerType();
      
      TouchInteraction touchInteraction = touch.getTouchInteraction();
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      if (topLevelWidget == null) {
         // likely got a delayed event after window was closed. Ignore.
         return;
      }
      DoubleRectangle contactAreaInTopLevelWidget = event.getContactArea().clone();
      contactAreaInTopLevelWidget.
         translate(
            (event.getX() - topLevelWidget.getPositionInRoot().getX()) - event.getScreenX(),
            (event.getY() - topLevelWidget.getPositionInRoot().getX()) - event.getScreenY());
      
      touch.updateWithEvent(windowHandle, event);
      boolean hadAction = false;
      if (touchInteraction != null) {
         // Passing false stops the tether for this pointer.
         if (touchInteraction.shouldShowTether()) {
            DoublePoint tetherPoint = touchInteraction.getTetherPoint();
            windowHandle.renderPointerTether(event.getPointerID(), false,
               (int) tetherPoint.getX(), (int) tetherPoint.getY());
         }
         
         Widget widget = touchInteraction.getWidget();
         com.drarovan.widget.event.PointerReleasedEvent widgetEvent =
            new com.drarovan.widget.event.PointerReleasedEvent(widget, event.getSystemNanoTime(),
               event.getPointerType(), event.getModifiers(), event.isCapsLockPressed(),
               event.getX() - widget.getPositionInRoot().getX(),
               event.getY() - widget.getPositionInRoot().getY(),
               event.getX(), event.getY(),
               event.getScreenX(), event.getScreenY(),
               event.getDeltaX(), event.getDeltaY(),
               touch.mMaxContactWidth, touch.mMaxContactHeight,
               event.getPointerID(), touch.getDurationInMilliseconds(),
               touch.getDistanceMovedInPixels(),
               touch.getXDistanceMovedInPixels(),
               touch.getYDistanceMovedInPixels(),
               event.getContactArea(),
               event.getPenButtons(),
               event.supportsPressure(), event.getPressure());
         
         // HAD_ACTION suppresses the tap and long-press handling below.
         TouchInteraction.InteractionResult interactionResult =
            touchInteraction.touchReleased(widgetEvent);
         
         widget.releasedTouchInteraction(touchInteraction);
         
         if (interactionResult == TouchInteraction.InteractionResult.HAD_ACTION) {
            hadAction = true;
         }
      }
      
      if (!hadAction) {
         // A tap goes to the deepest tap target, with the full movement history of the touch.
         if (touch.isTap()) {
            Widget touchTapTarget =
               topLevelWidget.getDeepestTouchTapTarget(
                  event.getX(), event.getY(),
                  event.getModifiers(), contactAreaInTopLevelWidget);
            
            if (touchTapTarget != null) {
               com.drarovan.widget.event.PointerReleasedEvent widgetEvent =
                  new com.drarovan.widget.event.PointerReleasedEvent(touchTapTarget, event.getSystemNanoTime(),
                     event.getPointerType(), event.getModifiers(), event.isCapsLockPressed(),
                     event.getX() - touchTapTarget.getPositionInRoot().getX(),
                     event.getY() - touchTapTarget.getPositionInRoot().getY(),
                     event.getX(), event.getY(),
                     event.getScreenX(), event.getScreenY(),
                     event.getDeltaX(), event.getDeltaY(),
                     touch.mMaxContactWidth, touch.mMaxContactHeight,
                     event.getPointerID(), touch.getDurationInMilliseconds(),
                     touch.getDistanceMovedInPixels(),
                     touch.getXDistanceMovedInPixels(),
                     touch.getYDistanceMovedInPixels(),
                     event.getContactArea(),
                     event.getPenButtons(),
                     event.supportsPressure(), event.getPressure());
               touchTapTarget.touchTapped(widgetEvent);
            }
         } else {
            // A long press is only honoured when no other touch is still down and the interaction
            // does not suppress it. With no long-press target, a context menu is shown and the
            // touch is drawn as a long press.
            boolean allowLongPress =
               (touchInteraction == null || !touchInteraction.shouldSuppressLongPress()) &&
               mActiveTouches.isEmpty();
            
            if (touch.isLongPress() && allowLongPress) {
               Widget touchPressTarget =
                  topLevelWidget.getDeepestTouchLongPressTarget(
                     event.getX(), event.getY(),
                     event.getModifiers(), event.getContactArea());
               
               if (touchPressTarget != null) {
                  com.drarovan.widget.event.PointerReleasedEvent widgetEvent =
                     new com.drarovan.widget.event.PointerReleasedEvent(touchPressTarget, event.getSystemNanoTime(),
                        event.getPointerType(), event.getModifiers(), event.isCapsLockPressed(),
                        event.getX() - touchPressTarget.getPositionInRoot().getX(),
                        event.getY() - touchPressTarget.getPositionInRoot().getY(),
                        event.getX(), event.getY(),
                        event.getScreenX(), event.getScreenY(),
                        event.getDeltaX(), event.getDeltaY(),
                        touch.mMaxContactWidth, touch.mMaxContactHeight,
                        event.getPointerID(), touch.getDurationInMilliseconds(),
                        touch.getDistanceMovedInPixels(),
                        touch.getXDistanceMovedInPixels(),
                        touch.getYDistanceMovedInPixels(),
                        event.getContactArea(),
                        event.getPenButtons(),
                        event.supportsPressure(), event.getPressure());
                  touchPressTarget.touchLongPress(widgetEvent);
               } else {
                  topLevelWidget.showContextMenu(event.getX(), event.getY(), event.getModifiers());
                  touch.showAsLongPress(windowHandle, false);
               }
            }
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void dispatchDropEvent(DropEvent event) {
      // On drop, the hover timer is cancelled and the location is updated to the drop point, which
      // may send enter and exit events. Auto-scroll stops before the location receives the drop.
      mLastDragOverEvent = null;
      
      cancelDragAndHover();
      updateDropLocation(event);
      stopDragAutoScroll();
      
      if (mDropLocation != null) {
         DropLocation dropDestination = mDropLocation;
         // The location is cleared before dropped runs, so later drag events start from nothing.
         mDropLocation = null;
         Widget target = dropDestination.getWidget();
         LongPoint positionInRoot = target.getPositionInRoot();
         double targetX = event.getX() - positionInRoot.getX();
         double targetY = event.getY() - positionInRoot.getY();
         com.drarovan.widget.event.DropEvent dropEvent =
            new com.drarovan.widget.event.DropEvent(target, targetX, targetY, event);
         assert nick(target.isShown());
         DropAction dropAction = dropDestination.dropped(dropEvent);
         event.setActualDropAction(dropAction);
      } else {
         event.setActualDropAction(DropAction.NOT_ALLOWED);
      }
      
      assert nick(mHorizDragAutoScrollViewport == null);
      assert nick(mVertDragAutoScrollViewport == null);
   }
   
   //----------------------------------------------------------------------------------
   
   protected void checkAutoScrollAndDragAndHover(DragAndDropEvent event) {
      assert nick(event != null);
      
      double x = event.getX();
      double y = event.getY();
      ClipboardContents dragData = event.getClipboardContents();
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      DragAndHoverLocation newDragAndHoverLocation = null;
      DoublePoint newDragAndHoverPosition = null;
      // Auto-scroll and drag-and-hover are only checked while the pointer lies inside the window's
      // shape. Otherwise the location below stays null.
      if (topLevelWidget != null &&
          topLevelWidget.isInBounds(x, y) && topLevelWidget.isInsideWidget(x, y)) {
         checkForDragAndDropAutoScroll(topLevelWidget, x, y,
            event.getModifiers().isControlPressed(),
            event.getClipboardContents());
         
         newDragAndHoverLocation =
            topLevelWidget.getDeepestDragAndHoverLocation(x, y, dragData);
         if (newDragAndHoverLocation != null) {
            newDragAndHoverPosition =
               WidgetUtilities.convertPosition(topLevelWidget, x, y,
                  newDragAndHoverLocation.getWidget());
         }
      }
      
      // Any change of location class, widget or converted position restarts the hover timer, so
      // every pixel moved restarts it and the action fires once the pointer rests. A delay of -1
      // means the 200 ms default and 0 means immediately. Example: a location asking for -1, held
      // still, fires after 200 ms.
      if (mDragAndHoverLocation == null ||
          newDragAndHoverLocation == null ||
          newDragAndHoverLocation.getClass() != mDragAndHoverLocation.getClass() ||
          newDragAndHoverLocation.getWidget() != mDragAndHoverLocation.getWidget() ||
          !newDragAndHoverPosition.equals(mDragAndHoverPosition))
      {
         cancelDragAndHover();
         mDragAndHoverLocation = newDragAndHoverLocation;
         mDragAndHoverPosition = newDragAndHoverPosition;
         if (mDragAndHoverLocation != null) {
            int delay = mDragAndHoverLocation.getDragAndHoverDelay();
            if (delay == -1) {
               delay = 200; // ms
            }
            if (delay == 0) {
               invokeHoverAction();
               
               mApplication.ensureValidLayout(); // make sure widget invalidations are fully processed
            } else {
               mDragAndHoverTimerTask =
                  mApplication.scheduleTimerTask(this::invokeHoverAction, delay);
            }
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   
   private void checkForDragAndDropAutoScroll(TopLevelWidget topLevelWidget,
      double x, double y, boolean slow, ClipboardContents dragData)
   {
      // Each axis keeps its own viewport. Switching viewports stops the old one's scrolling, and
      // the speed of the current viewport is recomputed on every drag event.
      ViewportWidget horizScrollableViewport =
         findDragOverScrollableViewportWidget(
            topLevelWidget, x, y, Orientation.HORIZONTAL, dragData);
      if (horizScrollableViewport != mHorizDragAutoScrollViewport) {
         if (mHorizDragAutoScrollViewport != null) {
            mHorizDragAutoScrollViewport.getHorizScrollbarModel().stopAutoScrolling();
         }
         mHorizDragAutoScrollViewport = horizScrollableViewport;
      }
      if (mHorizDragAutoScrollViewport != null) {
         mHorizDragAutoScrollViewport.getHorizScrollbarModel()
            .autoScroll(
               getDragAndDropAutoScrollSpeed(
                  topLevelWidget, mHorizDragAutoScrollViewport, x, Orientation.HORIZONTAL, slow));
      }
      
      ViewportWidget vertScrollableViewport =
         findDragOverScrollableViewportWidget(
            topLevelWidget, x, y, Orientation.VERTICAL, dragData);
      if (vertScrollableViewport != mVertDragAutoScrollViewport) {
         if (mVertDragAutoScrollViewport != null) {
            mVertDragAutoScrollViewport.getVertScrollbarModel().stopAutoScrolling();
         }
         mVertDragAutoScrollViewport = vertScrollableViewport;
      }
      if (mVertDragAutoScrollViewport != null) {
         mVertDragAutoScrollViewport.getVertScrollbarModel()
            .autoScroll(
               getDragAndDropAutoScrollSpeed(
                  topLevelWidget, mVertDragAutoScrollViewport, y, Orientation.VERTICAL, slow));
      }
      
      // Layout is validated after scrolling so that later lookups see the new positions.
      mApplication.ensureValidLayout(); // make sure widget invalidations are fully processed
   }
   
   //----------------------------------------------------------------------------------
   
   private static double getDragAndDropAutoScrollSpeed(TopLevelWidget topLevelWidget,
      ViewportWidget viewport, double topLevelPos, Orientation orientation, boolean slow)
   {
      assert nick(viewport != null);
      double viewportPos =
         WidgetUtilities.convertPosition(topLevelWidget, topLevelPos, viewport, orientation);
      
      float viewportLength = viewport.getLength(orientation);
      ScrollbarModel scrollbarModel = viewport.getScrollbarModel(orientation);
      ScrollBehavior behavior = scrollbarModel.getBehavior();
      double pixelsPerDIP = topLevelWidget.getPixelsPerDIP();
      
      double margin =
         min(pixelsPerDIP * behavior.getInternalAutoScrollMarginLength(),
             viewportLength / 3.0f);
      assert nick(scrollbarModel.canScroll());
      
      double speed = 0;
      if (viewportPos <= margin) {
         speed = scrollbarModel.getAutoScrollSpeed(margin - viewportPos, margin);
         // Holding Control caps the speed at the behavior's default speed before the sign is
         // applied.
         if (slow) {
            speed = min(speed, behavior.getDefaultAutoScrollSpeed());
         }
         speed = -speed;
      } else if (viewportPos >= viewportLength - margin) {
         speed = scrollbarModel.getAutoScrollSpeed(viewportPos - (viewportLength - margin), margin);
         if (slow) {
            speed = min(speed, behavior.getDefaultAutoScrollSpeed());
         }
      }
      return speed;
   }
   
   //----------------------------------------------------------------------------------
   
   private void stopDragAutoScroll() {
      // Stops both axes and forgets both viewports. dispatchDragExitEvent and dispatchDropEvent
      // assert afterwards that both are null.
      if (mHorizDragAutoScrollViewport != null) {
         mHorizDragAutoScrollViewport.getHorizScrollbarModel().stopAutoScrolling();
         mHorizDragAutoScrollViewport = null;
      }
      if (mVertDragAutoScrollViewport != null) {
         mVertDragAutoScrollViewport.getVertScrollbarModel().stopAutoScrolling();
         mVertDragAutoScrollViewport = null;
      }
   }
   
   //----------------------------------------------------------------------------------
   
   private static ViewportWidget findDragOverScrollableViewportWidget(
      TopLevelWidget topLevelWidget,
      double x, double y, Orientation orientation, ClipboardContents dragData)
   {
      // Returns the deepest viewport under the point that can scroll along the orientation and
      // wants to auto-scroll for this drag data.
      return (ViewportWidget)
         findDeepestWidgetAtPositionMatching(topLevelWidget, x, y,
            new DragOverScrollableViewportFilter(orientation, dragData));
   }
   
   //----------------------------------------------------------------------------------
   
   private static final class DragOverScrollableViewportFilter implements Filter<Widget> {
      /**
       * Keeps the orientation and drag data for accepts. The filter is built anew on each lookup.
       */
      public DragOverScrollableViewportFilter(
         Orientation orientation, ClipboardContents dragData)
      {
         mOrientation = orientation;
         mDragData = dragData;
      }
      
      public boolean accepts(Widget widget) {
         // Accepts only viewports that can scroll along the orientation and agree to auto-scroll
         // for the drag data. Every other widget is rejected.
         if (widget instanceof ViewportWidget) {
            ViewportWidget viewportWidget = (ViewportWidget) widget;
            ScrollbarModel scrollbarModel = viewportWidget.getScrollbarModel(mOrientation);
            if (scrollbarModel.canScroll()) {
               if (scrollbarModel.shouldAutoScrollWithDragData(mDragData)) {
                  return true;
               }
            }
         }
         return false;
      }
      
      private final Orientation mOrientation;
      private final ClipboardContents mDragData;
   }
   
   //----------------------------------------------------------------------------------
   
   private void cancelDragAndHover() {
      // Only the location is cleared. The stored position stays until the next check replaces it.
      mDragAndHoverLocation = null;
      if (mDragAndHoverTimerTask != null) {
         mDragAndHoverTimerTask.cancel();
         mDragAndHoverTimerTask = null;
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void updateDropLocation(DragAndDropEvent event) {
      assert nick(event != null);
      
      double x = event.getX();
      double y = event.getY();
      ClipboardContents dragData = event.getClipboardContents();
      
      DropLocation dropLocation = null;
      
      TopLevelWindowHandle windowHandle = event.getWindowHandle();
      TopLevelWidget topLevelWidget = mApplication.getTopLevelWidget(windowHandle);
      if (topLevelWidget != null) {
         if (topLevelWidget.isInBounds(x, y) && topLevelWidget.isInsideWidget(x, y)) {
            // Layout is validated before the lookup so that the hit test sees current widget
            // positions.
            mApplication.ensureValidLayout(); // make sure widget invalidations are fully processed
            dropLocation = topLevelWidget.getDeepestDropLocation(x, y, dragData);
         }
      }
      
      // Locations are compared with Objects.equals, so an equal location keeps the current one and
      // sends no exit and enter pair. On a change, the old location gets dragExited before the new
      // one gets dragEntered.
      if (!Objects.equals(mDropLocation, dropLocation)) {
         if (mDropLocation != null) {
            Widget target = mDropLocation.getWidget();
            LongPoint positionInRoot = target.getPositionInRoot();
            double targetX = x - positionInRoot.getX();
            double targetY = y - positionInRoot.getY();
            com.drarovan.widget.event.DragExitEvent exitEvent =
               new com.drarovan.widget.event.DragExitEvent(target,
                  event.getSystemNanoTime(), event.getModifiers(), event.isCapsLockPressed(),
                  event.getMouseButtons(), targetX, targetY,
                  x, y, event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
                  dragData);
            mDropLocation.dragExited(exitEvent);
         }
         
         mDropLocation = dropLocation;
         
         if (mDropLocation != null) {
            Widget target = mDropLocation.getWidget();
            LongPoint positionInRoot = target.getPositionInRoot();
            double targetX = x - positionInRoot.getX();
            double targetY = y - positionInRoot.getY();
            com.drarovan.widget.event.DragEnterEvent enterEvent =
               new com.drarovan.widget.event.DragEnterEvent(target,
                  event.getSystemNanoTime(), event.getModifiers(), event.isCapsLockPressed(),
                  event.getMouseButtons(), targetX, targetY,
                  x, y, event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
                  dragData);
            mDropLocation.dragEntered(enterEvent);
         }
         
         mApplication.ensureValidLayout(); // make sure widget invalidations are fully processed
      }
   }
   
   //----------------------------------------------------------------------------------
   // EVENT FILTER
   
   void addEventFilter(DisplayEventFilter filter) {
      assert nick(filter != null);
      assert nick(!mEventFilters.contains(filter));
      
      // Pending hover timers are cancelled. The filter is inserted at the front so that it sees
      // events first.
      cancelMouseMoveHoverInfoTimers();
      
      mEventFilters.add(0, filter);
   }
   
   void removeEventFilter(DisplayEventFilter filter) {
      assert nick(filter != null);
      assert nick(mEventFilters.contains(filter));
      
      // Removes the first equal entry. The assertion expects the filter to be present.
      mEventFilters.remove(filter);
   }
   
   //----------------------------------------------------------------------------------
   // MOUSE
   
   //----------------------------------------------------------------------------------
   
   // global (i.e. in screen coordinates)
   DoublePoint getMousePosition() {
      // The last screen position of any mouse event, as a new point on each call.
      return new DoublePoint(mLastMouseScreenX, mLastMouseScreenY);
   }
   
   // returns null if not over widget / local coordinates
   DoublePoint getMousePositionOverWidget(Widget widget) {
      // Returns null before any mouse event, or when the widget lies in another window. The
      // position is not checked against the widget's bounds, so it can lie outside it.
      if (mLastTopLevelWidgetWithMouseEvent == null) {
         return null;
      }
      TopLevelWidget topLevelWidget = widget.getTopLevelWidget();
      if (topLevelWidget != mLastTopLevelWidgetWithMouseEvent) {
         return null;
      }
      return new DoublePoint(WidgetUtilities.convertX(topLevelWidget, mLastMouseX, widget),
                             WidgetUtilities.convertY(topLevelWidget, mLastMouseY, widget));
   }
   
   //----------------------------------------------------------------------------------
   
   void topLevelWidgetLayoutChanged(TopLevelWidget widget) {
      // A layout change in the window under the pointer queues a synthetic move, so hover state
      // follows the widgets that moved.
      if (widget == mLastTopLevelWidgetWithMouseEvent) {
         postSyntheticMouseMoveEvent();
      }
   }
   
   //----------------------------------------------------------------------------------
   
   void postSyntheticMouseMoveEvent() {
      // At most one synthetic move is queued at a time. Queuing clears the ignore flag, and any
      // move handled before the queued one runs sets it again. Example: a move posted, then a real
      // move arriving before asyncExec runs, leaves the queued one with nothing to do.
      if (!mHasSyntheticMouseMoveInQueue) {
         mHasSyntheticMouseMoveInQueue = true;
         mShouldIgnoreSyntheticMouseMove = false;
         mApplication.asyncExec(() -> {
            assert nick(!mIsDispatchingSyntheticMouseMove);
            // The flag keeps the recorded pointer type unchanged while the synthetic move runs.
            mIsDispatchingSyntheticMouseMove = true;
            dispatchSyntheticMouseMove();
            mIsDispatchingSyntheticMouseMove = false;
         });
      }
   }
   
   //----------------------------------------------------------------------------------
   
   private boolean isDispatchingSyntheticMouseMove() {
      return mIsDispatchingSyntheticMouseMove;
   }
   
   //----------------------------------------------------------------------------------
   
   private void dispatchSyntheticMouseMove() {
      // Cleared first so that handlers can post another synthetic move.
      mHasSyntheticMouseMoveInQueue = false;
      
      if (mShouldIgnoreSyntheticMouseMove) {
         return;
      }
      
      // Nothing is replayed unless the last pointer was a mouse. This includes the null state
      // before any pointer event.
      if (mLastPointerType != PointerType.MOUSE) {
         return;
      }
      
      if (mDisplay.isPerformingDragAndDrop()) {
         // During drag-and-drop the last drag-over is replayed to refresh auto-scroll, hover and
         // the drop location. The action returned here is not written back to the event.
         if (mLastDragOverEvent != null) {
            // send drag-over event
            checkAutoScrollAndDragAndHover(mLastDragOverEvent);
            updateDropLocation(mLastDragOverEvent);
            
            if (mDropLocation != null) {
               Widget target = mDropLocation.getWidget();
               LongPoint positionInRoot = target.getPositionInRoot();
               double targetX = mLastDragOverEvent.getX() - positionInRoot.getX();
               double targetY = mLastDragOverEvent.getY() - positionInRoot.getY();
               com.drarovan.widget.event.DragOverEvent dragOverEvent =
                  new com.drarovan.widget.event.DragOverEvent(target, targetX, targetY, mLastDragOverEvent);
               assert nick(target.isShown());
               mDropLocation.draggedOver(dragOverEvent);
            }
         }
         
      } else if (mMouseInteraction != null) {
         if (mMouseInteraction.wantsMouseMoveEvents()) {
            Widget target = mMouseInteraction.getWidget();
            LongPoint positionInRoot = target.getPositionInRoot();
            double targetX = mLastMouseX - positionInRoot.getX();
            double targetY = mLastMouseY - positionInRoot.getY();
            // The replay is skipped when the widget-local point matches the last one sent and
            // auto-scroll targets the interaction's own widget.
            if (targetX != mLastMouseInteractionX ||
                targetY != mLastMouseInteractionY ||
                mMouseInteraction.getAutoScrollInnerWidget() != target)
            {
               TopLevelWidget topLevelWidget = target.getTopLevelWidget();
               // When the interaction's window differs from the one of the last mouse event, the
               // local point is derived from the screen position minus that window's position.
               double topLevelX = topLevelWidget == mLastTopLevelWidgetWithMouseEvent ? mLastMouseX
                                                                     : mLastMouseScreenX - topLevelWidget.getX();
               double topLevelY = topLevelWidget == mLastTopLevelWidgetWithMouseEvent ? mLastMouseY
                                                                     : mLastMouseScreenY - topLevelWidget.getY();
               dispatchMouseMovedEvent(topLevelWidget, topLevelX, topLevelY,
                  mLastMouseScreenX, mLastMouseScreenY,
                  0, 0,
                  System.nanoTime(), mLastMouseModifiers, mLastMouseIsCapsLockPressed,
                  mLastMouseButtons, mLastMouseIsAbsoluteDevice,
                  mLastMouseSupportsPressure, mLastMousePressure, MouseEvent.NO_POINTER_ID);
            }
         }
      } else {
         // In the idle case the move is replayed at the last point, but only while that window is
         // visible.
         if (mLastTopLevelWidgetWithMouseEvent != null) {
            if (mLastTopLevelWidgetWithMouseEvent.isVisible()) {
               assert nick(mLastTopLevelWidgetWithMouseEvent.isLayoutValid());
               boolean needsDispatch = true;
               if (needsDispatch) {
                  dispatchMouseMovedEvent(mLastTopLevelWidgetWithMouseEvent,
                     mLastMouseX, mLastMouseY,
                     mLastMouseScreenX, mLastMouseScreenY,
                     0, 0,
                     System.nanoTime(), mLastMouseModifiers, mLastMouseIsCapsLockPressed,
                     mLastMouseButtons, mLastMouseIsAbsoluteDevice, mLastMouseSupportsPressure,
                     mLastMousePressure, MouseEvent.NO_POINTER_ID);
               }
            }
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   
   protected void aboutToHideOrRemoveWidget(Widget widget) {
      // Every reference to the widget or its descendants is dropped: activation, popup stack and
      // focus first, then tooltips, drag-and-hover, hover exit events, the mouse interaction,
      // touches, wheel stickiness and auto-scroll viewports.
      assert nick(widget != null);
      assert nick(widget.getDisplay() == mDisplay);
      assert nick(widget.isShown() || widget instanceof TopLevelWidget);
      
      boolean needsToUpdateFocusedTopLevelWidget = false;
      if (widget == mActivatedWindowWidget) {
         mActivatedWindowWidget = null;
         needsToUpdateFocusedTopLevelWidget = true;
      }
      if (widget == mLastActivatedWindowWidget) {
         mLastActivatedWindowWidget = null;
      }
      
      {
         // Every stack entry equal to the widget is removed, not just the top one.
         Iterator<PopupWindowWidget> i = mFocusedPopupWindowWidgetStack.iterator();
         while (i.hasNext()) {
            PopupWindowWidget popupWindowWidget = i.next();
            if (widget == popupWindowWidget) {
               i.remove();
               needsToUpdateFocusedTopLevelWidget = true;
            }
         }
         
         if (needsToUpdateFocusedTopLevelWidget) {
            updateFocusedTopLevelWidget();
         }
      }
      
      if (mWidgetShowingHoverTooltip != null) {
         if (mWidgetShowingHoverTooltip == widget ||
             mWidgetShowingHoverTooltip.hasAncestorWidget(widget))
         {
            hideHoverTooltip();
         }
      }
      if (mWidgetToShowHoverTooltipFor != null) {
         if (mWidgetToShowHoverTooltipFor == widget ||
             mWidgetToShowHoverTooltipFor.hasAncestorWidget(widget))
         {
            cancelHoverTooltip();
         }
      }
      if (mDragAndHoverLocation != null) {
         Widget dragAndHoverWidget = mDragAndHoverLocation.getWidget();
         if (dragAndHoverWidget == widget ||
             dragAndHoverWidget.hasAncestorWidget(widget))
         {
            mDragAndHoverLocation = null;
         }
      }
      
      // Exit events are sent with the last mouse state and zero deltas, so widgets leaving the
      // display lose their hover state.
      mMouseEnterExitEventDispatcher.dispatchExitEvents(widget,
         mLastMouseTime, mLastMouseModifiers, mLastMouseIsCapsLockPressed, mLastMouseButtons,
         mLastMouseX, mLastMouseY, mLastMouseScreenX, mLastMouseScreenY, 0, 0,
         mLastMouseIsAbsoluteDevice,
         mLastMouseSupportsPressure, mLastMousePressure);
      
      if (mMouseInteraction != null) {
         Widget mouseInteractionWidget = mMouseInteraction.getWidget();
         if (mouseInteractionWidget == widget ||
             mouseInteractionWidget.hasAncestorWidget(widget))
         {
            assert nick(mouseInteractionWidget.isShown());
            // The interaction is cancelled, not stopped, so no synthetic move is posted.
            mMouseInteraction.cancel();
            assert nick(mMouseInteraction == null);
         }
      }
      
      for (Touch touch : mActiveTouches.values()) {
         touch.aboutToHideOrRemoveWidget(widget);
      }
      
      if (mLastVertMouseWheelInteraction != null) {
         if (mLastVertMouseWheelInteraction.getWidget() == widget ||
             mLastVertMouseWheelInteraction.getWidget().hasAncestorWidget(widget))
         {
            mLastVertMouseWheelInteraction = null;
         }
      }
      if (mLastHorizMouseWheelInteraction != null) {
         if (mLastHorizMouseWheelInteraction.getWidget() == widget ||
             mLastHorizMouseWheelInteraction.getWidget().hasAncestorWidget(widget))
         {
            mLastHorizMouseWheelInteraction = null;
         }
      }
      
      // Only the references are dropped here. Scrolling is not stopped.
      if (mHorizDragAutoScrollViewport != null) {
         if (mHorizDragAutoScrollViewport == widget ||
             mHorizDragAutoScrollViewport.hasAncestorWidget(widget))
         {
            mHorizDragAutoScrollViewport = null;
         }
      }
      if (mVertDragAutoScrollViewport != null) {
         if (mVertDragAutoScrollViewport == widget ||
             mVertDragAutoScrollViewport.hasAncestorWidget(widget))
         {
            mVertDragAutoScrollViewport = null;
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   // MODIFIER KEYS
   
   private void updateModifierStates(InputEvent event) {
      // Also copies the event's Caps Lock state to the display.
      Modifiers modifiers = event.getModifiers();
      updateModifierStates(modifiers);
      mDisplay.setIsCapsLockOn(event.isCapsLockPressed());
   }
   
   //----------------------------------------------------------------------------------
   
   private void updateModifierStates(Modifiers modifiers) {
      // The display's flags mirror the modifiers exactly, including clearing those that are not
      // set.
      mDisplay.setIsControlPressed(modifiers.isControlPressed());
      mDisplay.setIsShiftPressed(modifiers.isShiftPressed());
      mDisplay.setIsAltPressed(modifiers.isAltPressed());
   }
   
   //----------------------------------------------------------------------------------
   // FOCUS
   
   WindowWidget getActivatedWindowWidget() {
      // The assertion checks that the recorded window still reports itself as activated.
      assert nick(mActivatedWindowWidget == null ||
                  mActivatedWindowWidget.isActivated());
      return mActivatedWindowWidget;
   }
   
   //----------------------------------------------------------------------------------
   
   TopLevelWidget getFocusedTopLevelWidget() {
      return mFocusedTopLevelWidget;
   }
   
   //----------------------------------------------------------------------------------
   
   TopLevelWidget getFocusedOrLastActivatedTopLevelWidget() {
      // The same fallback as for key routing: focus first, then the last activated window, then
      // null.
      if (mFocusedTopLevelWidget != null) {
         assert nick(mFocusedTopLevelWidget.isShown());
         return mFocusedTopLevelWidget;
      } else if (mLastActivatedWindowWidget != null) {
         assert nick(mLastActivatedWindowWidget.isShown());
         return mLastActivatedWindowWidget;
      } else {
         return null;
      }
   }
   
   //----------------------------------------------------------------------------------
   
   void focusPopupWindow(PopupWindowWidget popupWindowWidget) {
      assert nick(popupWindowWidget != null);
      assert nick(popupWindowWidget.canFocusWindow());
      
      // A popup is pushed only when it is not already on top, so focusing the same popup twice in
      // a row adds one entry. Example: [A] with B focused gives [A, B]; B again leaves it
      // unchanged; A then gives [A, B, A].
      if (mFocusedPopupWindowWidgetStack.isEmpty() ||
          mFocusedPopupWindowWidgetStack.peek() != popupWindowWidget)
      {
         mFocusedPopupWindowWidgetStack.push(popupWindowWidget);
         updateFocusedTopLevelWidget();
      }
      
      assert nick(mFocusedTopLevelWidget == popupWindowWidget ||
                  !GUIApplication.getInstance().shouldActivateWindowsWhenFocusRequested());
   }
   
   //----------------------------------------------------------------------------------

   private void updateFocusedTopLevelWidget() {
      // The old widget is set to NOT_FOCUSED before the new one is set to FOCUSED. An unchanged
      // widget gets no call.
      TopLevelWidget newFocusedTopLevelWidget = determineFocusedTopLevelWidget();
      if (newFocusedTopLevelWidget != mFocusedTopLevelWidget) {
         if (mFocusedTopLevelWidget != null) {
            mFocusedTopLevelWidget.setFocusState(FocusState.NOT_FOCUSED);
         }
         mFocusedTopLevelWidget = newFocusedTopLevelWidget;
         if (mFocusedTopLevelWidget != null) {
            mFocusedTopLevelWidget.setFocusState(FocusState.FOCUSED);
         }
      }
   }
   
   //----------------------------------------------------------------------------------
   
   private TopLevelWidget determineFocusedTopLevelWidget() {
      // Popups only take focus while some window is activated. Otherwise nothing is focused.
      if (mActivatedWindowWidget == null) {
         // no window is currently activated
         return null;
         
      } else if (mFocusedPopupWindowWidgetStack.isEmpty()) {
         return mActivatedWindowWidget;
         
      } else {
         return mFocusedPopupWindowWidgetStack.peek();
      }
   }
   
   //----------------------------------------------------------------------------------
   // INVARIANT
   
   private boolean isInvariantValid() {
      // Returns true so that it can sit inside an assert, and the real checks run in
      // checkInvariant.
      checkInvariant();
      return true;
   }
   
   //----------------------------------------------------------------------------------
   
   protected void checkInvariant() {
      // Subclasses may extend these checks. They run after every dispatched event.
      assert nick(mApplication != null);
      assert nick(mDisplay != null);
      assert nick(mMouseInteraction != null ?
                  mMouseInteraction.getWidget().getDisplay() == mDisplay : true);
      assert nick(mFocusedTopLevelWidget == determineFocusedTopLevelWidget());
      assert nick(mFocusedTopLevelWidget != null ? mFocusedTopLevelWidget.isShown() : true);
      assert nick(mActivatedWindowWidget != null ? mActivatedWindowWidget.isShown() : true);
      assert nick(mWidgetShowingHoverTooltip != null ? mWidgetShowingHoverTooltip.isShown() : true);
      assert nick(mWidgetToShowHoverTooltipFor != null ? mWidgetToShowHoverTooltipFor.isShown() : true);
   }
   
   //----------------------------------------------------------------------------------
   // HELPERS
   
   private static MouseInteraction getDeepestMouseInteraction(
      TopLevelWidget topLevelWidget,
      MouseButton button, double x, double y, Modifiers modifiers, int priorClickCount)
   {
      // Falls back to the unmodified interaction when nothing matches the held modifiers. Example:
      // Shift held over a widget that only has a plain drag still starts the plain drag.
      MouseInteraction mouseInteraction =
         topLevelWidget.getDeepestMouseInteraction(button, x, y,
            modifiers, priorClickCount);
      if (mouseInteraction == null) {
         if (!modifiers.equals(Modifiers.NONE)) {
            mouseInteraction = topLevelWidget.
               getDeepestMouseInteraction(button, x, y, Modifiers.NONE, priorClickCount);
         }
      }
      // While localization editing is on, the found interaction is wrapped by one that edits
      // localization, when the editor offers such a wrapper.
      if (mouseInteraction != null) {
         if (GUIApplication.getInstance().getIsEditingMouseLocalizationValue().
            getBoolValue())
         {
            MouseInteraction editLocalizationMouseInteraction =
               LocalizationEditor.
                  createEditLocalizationMouseInteraction(
                     mouseInteraction.getWidget(), mouseInteraction,
                     mouseInteraction.getX(), mouseInteraction.getY(),
                     GUIApplication.getInstance().canAddNewLocalizationKeys());
            if (editLocalizationMouseInteraction != null) {
               editLocalizationMouseInteraction.
                  init(mouseInteraction.getWidget(), button,
                     mouseInteraction.getX(), mouseInteraction.getY(), modifiers);
               return editLocalizationMouseInteraction;
            }
         }
      }
      return mouseInteraction;
   }
   
   //----------------------------------------------------------------------------------
   
   private void invokeHoverAction() {
      // Runs either from the timer or immediately. The null check covers a location cleared before
      // the timer fired.
      if (mDragAndHoverLocation != null) {
         mDragAndHoverLocation.
            dragAndHovered(mDragAndHoverPosition.getX(), mDragAndHoverPosition.getY());
         mApplication.ensureValidLayout(); // make sure widget invalidations are fully processed
      }
   }

   //----------------------------------------------------------------------------------
   
   private final GUIApplication mApplication;
   /**
    * Together with mApplication, fixed at construction.
    */
   private final ApplicationDisplay mDisplay;
   /**
    * At most one interaction per display. It is set only in startMouseInteraction and cleared only
    * in stopMouseInteraction.
    */
   private MouseInteraction mMouseInteraction;
   private final MouseEnterExitEventDispatcher mMouseEnterExitEventDispatcher = new MouseEnterExitEventDispatcher();
   /**
    * The window whose coordinates mLastMouseX and mLastMouseY are given in.
    */
   private TopLevelWidget mLastTopLevelWidgetWithMouseEvent;
   private double mLastMouseX, mLastMouseY;
   /**
    * Screen coordinates, used for cursor placement and when a synthetic move targets another
    * window.
    */
   private double mLastMouseScreenX, mLastMouseScreenY;
   private boolean mLastMouseIsAbsoluteDevice;
   private boolean mLastMouseSupportsPressure;
   private double mLastMousePressure;
   private long mLastMouseTime;
   private Modifiers mLastMouseModifiers;
   private boolean mLastMouseIsCapsLockPressed;
   private MouseButtons mLastMouseButtons;
   /**
    * Widget-local point last sent to the interaction, compared by synthetic moves.
    */
   private double mLastMouseInteractionX, mLastMouseInteractionY;
   /**
    * Edge flag for enter and exit events sent to the interaction. It is reset whenever an
    * interaction starts.
    */
   private boolean mSentMouseEnterToDragInteractionHandler = false;
   /**
    * Newest filter first. A linked list makes the insertions at the front cheap.
    */
   private final List<DisplayEventFilter> mEventFilters = new LinkedList<DisplayEventFilter>();
   private DropLocation mDropLocation;
   private TimerTask mDragAndHoverTimerTask;
   private DragAndHoverLocation mDragAndHoverLocation;
   private DoublePoint mDragAndHoverPosition;
   private ViewportWidget mHorizDragAutoScrollViewport;
   private ViewportWidget mVertDragAutoScrollViewport;
   /**
    * The three synthetic-move flags mark a move being dispatched, a move queued, and a queued move
    * made stale by a later move.
    */
   private boolean mIsDispatchingSyntheticMouseMove;
   private boolean mHasSyntheticMouseMoveInQueue;
   private boolean mShouldIgnoreSyntheticMouseMove;
   private TopLevelWidget mFocusedTopLevelWidget;
   /**
    * Activated is cleared on deactivation, while last activated survives for key routing until its
    * window is hidden or removed.
    */
   private WindowWidget mActivatedWindowWidget;
   private WindowWidget mLastActivatedWindowWidget;
   /**
    * The last drag-over, replayed by synthetic moves. It is cleared by drag exit and drop.
    */
   private DragOverEvent mLastDragOverEvent;
   /**
    * Per-orientation wheel stickiness: the last interaction and the nanoTime of its last event.
    */
   private MouseWheelInteraction mLastHorizMouseWheelInteraction;
   private long mLastHorizMouseWheelTime;
   private MouseWheelInteraction mLastVertMouseWheelInteraction;
   private long mLastVertMouseWheelTime;
   /**
    * Pinch stickiness, with the modifier mask stored in mLastPinchModifiers.
    */
   private ZoomInteraction mLastPinchGestureInteraction;
   private long mLastPinchGestureTime;
   /**
    * A tooltip showing, a tooltip pending with its widget-local point, and the time of the last
    * hide.
    */
   private Widget mWidgetShowingHoverTooltip;
   private Widget mWidgetToShowHoverTooltipFor;
   private double mHoverTooltipX, mHoverTooltipY;
   private long mLastHoverTooltipHideTime = 0;
   private TimerTask mShowHoverTooltipTimerTask;
   /**
    * Null until the first pointer event. Synthetic moves are ignored unless this is MOUSE.
    */
   private PointerType mLastPointerType = null;
   /**
    * Shows the pending tooltip only if its widget is still shown. The widget is copied first
    * because hideHoverTooltip clears the pending field.
    */
   private final Runnable mShowHoverTooltipRunnable = () -> {
         if (mWidgetToShowHoverTooltipFor != null &&
             mWidgetToShowHoverTooltipFor.isShown())
         {
            Widget widgetToShowHoverTooltipFor = mWidgetToShowHoverTooltipFor;
            hideHoverTooltip();
            mWidgetShowingHoverTooltip = widgetToShowHoverTooltipFor;
            mWidgetShowingHoverTooltip.showHoverTooltip(mHoverTooltipX, mHoverTooltipY);
         }
   };
   
   /**
    * Popups that requested focus, with the most recent on top. Entries leave the stack only
    * through aboutToHideOrRemoveWidget.
    */
   private final Stack<PopupWindowWidget> mFocusedPopupWindowWidgetStack =
      new Stack<PopupWindowWidget>();
   
   /**
    * Static, so it is shared by every dispatcher instance. It is reset at the start of each mouse
    * press.
    */
   static boolean WAS_FOCUS_EXPLICITLY_REQUESTED;
   
   /**
    * Active touches keyed by pointer ID. NO_POINTER_ID is never stored.
    */
   private final Int2ObjectMap<Touch> mActiveTouches = new Int2ObjectOpenHashMap<Touch>();
   /**
    * Time and screen point of the last recorded press, used for double taps.
    */
   private long mLastTouchPressTime = 0;
   private final DoublePoint mLastTouchPressPoint = new DoublePoint(0, 0);
   private boolean mTouchesHaveBeenCancelledWithinPressedEvent;
   
   /**
    * The start button and start modifiers of the running interaction, used for drag hover
    * descriptions.
    */
   private MouseButton mMouseButtonWhichStartedMouseInteraction;
   private Modifiers mModifiersWhenMouseInteractionWasStarted;
   /**
    * Debounced hover-info update and delayed clear. Both are null when idle.
    */
   private TimerTask mUpdateHoverInfoForMoveTimerTask;
   private TimerTask mClearHoverInfoForMoveTimerTask;
   
   private boolean mIsPerformingGesture;
   /**
    * The modifier mask of the last pinch, compared as an int.
    */
   private int mLastPinchModifiers;
   
   /**
    * Starts as NONE and changes only when an input event carries different modifiers.
    */
   private final SimpleObjectValue<Modifiers> mCurrentModifiers =
      new SimpleObjectValue<Modifiers>(Modifiers.NONE);
   
   /**
    * The last force-touch action found. It is told when the mouse button is released.
    */
   private ForceTouchAction mCurrentForceTouchAction;
   
   //----------------------------------------------------------------------------------
}
