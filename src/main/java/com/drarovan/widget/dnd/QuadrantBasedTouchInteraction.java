/*
 * Drives a press-and-hold radial menu on top of drag-and-drop touch handling. The first pointer
 * press records its event and starts a 0.15 s delay, which aboutToPaint counts down each frame.
 * When the delay ends, a ring of quadrants grows and fades in. Once that ring reaches full radius,
 * an outer ring holds the sub-quadrants that have modes. Moving the first pointer past a small
 * threshold picks a quadrant by its dominant direction, while a second pointer landing on the
 * outer ring picks a sub-quadrant. Subclasses map both to modes, supply icon names and receive the
 * selection, update and release callbacks; each pointer event is routed by comparing its ID with
 * the stored primary and sub-quadrant IDs.
 */
package com.drarovan.widget.dnd;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.Image;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.AboutToPaintHook;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.FramePaintContext;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.TouchInteraction.InteractionResult;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.PointerEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A press + hold shows a quadrants overlay which can be targeted via swipe.
 * Once the overlay has fully expanded, the sub-quadrants are shown which can be targeted by a second touch.
 */
public abstract class QuadrantBasedTouchInteraction<E extends Enum, W extends Widget> extends AbstractDragAndDropTouchInteraction
    implements
    AboutToPaintHook {

  /**
   * Pointer ID of the first finger; -1 means no primary touch is in progress, which isActive,
   * shouldPaint and paint all test.
   */
  private int mInitialPointerID = -1;

  // pointerID of the second finger
  private int mSubQuadrantPointerID = -1;

  // initialEvent
  protected PointerPressedEvent mPressedEvent;

  // currently active quadrant
  private Quadrant mQuadrant;

  // currently active subquadrant
  private SubQuadrant mSubQuadrant;

  /**
   * Set once a second finger selects a sub-quadrant; it blocks swipe selection of a quadrant for
   * the rest of the press and dims the quadrants.
   */
  private boolean mHadSubQuadrantPress;

  /**
   * Icons cached by icon name, filled lazily by getImage.
   */
  private Map<String, Image> mImages = new HashMap<String, Image>();

  /**
   * Current outer ring radius in pixels, animated toward getTargetRadius(OUTER) by aboutToPaint;
   * inner, icon and hit-test radii derive from it.
   */
  private double mAnimatedRadius = 0;
  /**
   * Fade values run from 0 to 1, are reset on each first press and are used as alpha factors when
   * painting.
   */
  private double mIconFade;
  private double mSubFade;
  private double mSubIconFade;


  /**
   * True when the animated radius is within 0.001 px of its target; sub-quadrants are only painted
   * once this holds.
   */
  private boolean mHasReachedFullRadius;


  /**
   * Set by cancel and cleared on the next first press; it only hides the overlay and leaves the
   * touch routing unchanged.
   */
  private boolean mWasCancelled;


  /**
   * Seconds left before the menu appears; 0 means it has been shown, which onRelease, isCommitted
   * and hasShownMenu rely on.
   */
  private double mInitialMenuDelay;


  /**
   * Whether the latest primary update stayed inside the START_INTERACTION_THRESHOLD circle; it
   * also swaps the colours of the abort button.
   */
  private boolean mLastEventWithinPressedCircle;

  /**
   * Mode chosen by selectModeFromInitialPress; when non-null it is selected on the first update
   * and the quadrant ring is not painted.
   */
  private E mModeSelectedOnInitialPress;

  /**
   * Ensures selectedMode fires at most once per press.
   */
  private boolean mHasSelectedMode;

  /**
   * Captured at construction so dipToPixel works without going through the widget.
   */
  private final TopLevelWidget mTopLevelWidget;

  /**
   * Distance in DIP the primary finger must move before a swipe can pick a quadrant.
   */
  public static final long START_INTERACTION_THRESHOLD = 20;

  public QuadrantBasedTouchInteraction(final W widget) {
    super(widget);
    mTopLevelWidget = widget.getTopLevelWidget();
  }

  @Override
  public W getWidget() {
    return (W) super.getWidget();
  }

  /**
   * Angles are in radians with screen Y growing downward, so DOWN at 90 degrees has dY = sin = 1
   * and UP at 270 degrees has dY = -1.
   */
  public static enum Quadrant implements AbstractQuadrant {
    LEFT(180), RIGHT(0), UP(270), DOWN(90);

    private final double mAngle;

    Quadrant(final double inDegrees) {
      mAngle = inDegrees * Math.PI / 180.0;
    }

    public double getAngle() {
      return mAngle;
    }

    public double dX() {
      return Math.cos(getAngle());
    }

    public double dY() {
      return Math.sin(getAngle());
    }
  }

  public static interface AbstractQuadrant {
  }

  /**
   * Twelve directions 30 degrees apart; ONE at 300 degrees is just right of straight up on screen,
   * and the numbering runs clockwise.
   */
  public static enum SubQuadrant implements AbstractQuadrant {
    ONE(300), TWO(330), THREE(0), FOUR(30), FIVE(60), SIX(90), SEVEN(120), EIGHT(150), NINE(
        180), TEN(210), ELEVEN(240), TWELVE(270);

    private final double mAngle;

    SubQuadrant(final double inDegrees) {
      mAngle = inDegrees * Math.PI / 180.0;
    }

    public double getAngle() {
      return mAngle;
    }

    public double dX() {
      return Math.cos(getAngle());
    }

    public double dY() {
      return Math.sin(getAngle());
    }
  }

  public abstract E getModeForQuadrant(Quadrant inQuadrant);

  /**
   * Defaults to no sub-quadrant modes, so hasSubQuadrants is false unless overridden.
   */
  public E getModeForSubQuadrant(SubQuadrant inSubQuadrant) {
    return null;
  }

  public boolean hasSubQuadrants() {
    for (SubQuadrant lQuadrant : SubQuadrant.values()) {
      if (getModeForSubQuadrant(lQuadrant) != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * Precedence is swipe quadrant, then sub-quadrant, then the mode picked on the initial press;
   * null when none applies.
   */
  public E getActiveMode() {
    if (mQuadrant != null) {
      return getModeForQuadrant(mQuadrant);
    }
    if (mSubQuadrant != null) {
      return getModeForSubQuadrant(mSubQuadrant);
    }
    if (mModeSelectedOnInitialPress != null) {
      return mModeSelectedOnInitialPress;
    }
    return null;
  }

  /**
   * With arguments, returns true only if the active mode is identical to one of them; for example,
   * isMode(A, B) with A active is true. With no arguments, it asks whether no mode is active.
   */
  public boolean isMode(E... inMode) {
    // isMode() without arguments means no mode is active yet
    if (inMode.length == 0 && mQuadrant == null && mSubQuadrant == null && mModeSelectedOnInitialPress == null) {
      return true;
    }
    if (inMode.length == 0) {
      return false;
    }

    // if one or more modes were specified, we must have an active mode,
    // and it must be one of the modes
    if (mQuadrant == null && mSubQuadrant == null && mModeSelectedOnInitialPress == null) {
      return false;
    }
    E lMode = getActiveMode();
    for (E lTestMode : inMode) {
      if (lTestMode == lMode) {
        return true;
      }
    }
    return false;
  }

  /**
   * Icons are looked up through getIconName and loaded at the top-level widget's composite scaling
   * factor. On a load error the failure is logged and null is returned without caching, so the
   * next paint tries again. Cache entries are keyed by name only.
   */
  private Image getImage(final E inMode, final AbstractQuadrant inQuadrant) {
    if (inMode == null) {
      return null;
    }
    String lIconName = getIconName(inMode, inQuadrant);
    if (lIconName == null || lIconName.isEmpty()) {
      return null;
    }

    Image lImage = mImages.get(lIconName);
    if (lImage != null) {
      return lImage;
    }

    // Synchronous loading of image files (not ideal)
    ApplicationDisplay lDisplay = getWidget().getDisplay();
    try {
      TopLevelWidget lTopLevelWidget = getWidget().getTopLevelWidget();
      lImage = lDisplay.getImage(lIconName, lTopLevelWidget.getCompositeScalingFactor());
      mImages.put(lIconName, lImage);
      return lImage;
    } catch (IOException e) {
      GuiToolkitCoreProject.LOG.error(e);
    }
    return null;
  }

  /**
   * indicate if the area and icon for the given mode should be painted inverted or not
   */
  protected boolean shouldPaintInverted(E inMode) {
    return false;
  }

  protected abstract String getIconName(E inMode, AbstractQuadrant inQuadrant);

  public static String getPanIconBasedOnQuadrantDirection(final AbstractQuadrant inQuadrant) {
    return getMoveIconBasedOnQuadrantDirection(inQuadrant);
  }

  /**
   * A Quadrant maps to its arrow icon; sub-quadrants and null fall through to the generic move
   * icon.
   */
  public static String getMoveIconBasedOnQuadrantDirection(final AbstractQuadrant inQuadrant) {
    if (inQuadrant instanceof Quadrant) {
      switch ((Quadrant) inQuadrant) {
        case LEFT:
          return "stepper_arrow_left.svg";
        case RIGHT:
          return "stepper_arrow_right.svg";
        case UP:
          return "stepper_arrow_up.svg";
        case DOWN:
          return "stepper_arrow_down.svg";
      }
    }
    return "touch/move.svg";
  }

  @Override
  public void touchPressed(PointerPressedEvent inEvent) {
    // The first finger starts a fresh interaction and resets every animation and selection flag
    // for it.
    if (mInitialPointerID == -1) {
      mWasCancelled = false;
      mInitialPointerID = inEvent.getPointerID();
      mPressedEvent = inEvent;
      mAnimatedRadius = 0;
      mInitialMenuDelay = 0.15;
      mIconFade = 0.0;
      mSubFade = 0.0;
      mSubIconFade = 0.0;
      mHadSubQuadrantPress = false;
      mHasSelectedMode = false;

      getWidget().requestFocus();

      mModeSelectedOnInitialPress = selectModeFromInitialPress(inEvent);
    } else if (!isMode()) {
      onNonPrimaryTouchPressed(inEvent);
    } else {
      // With no mode yet, a single second finger may claim a sub-quadrant, but only if that slot
      // has a mode.
      if (mSubQuadrantPointerID == -1) {
        // check for touch on subquadrant
        SubQuadrant lSubQuadrant = getSubQuadrantAtPoint(inEvent.getScreenPosition());
        if (lSubQuadrant != null) {
          E lSubQuadrantMode = getModeForSubQuadrant(lSubQuadrant);
          if (lSubQuadrantMode != null) {
            // mQuadrant should be null, if a subQuadrant is getting touched!
            assert GuiToolkitCoreProject.nick(mQuadrant == null);
            mSubQuadrant = lSubQuadrant;
            mSubQuadrantPointerID = inEvent.getPointerID();

            onSubQuadrantTouchPressed(inEvent, lSubQuadrantMode);
            mHadSubQuadrantPress = true;
          }
        }
      }
    }
  }

  protected E selectModeFromInitialPress(final PointerPressedEvent inEvent) {
    return null;
  }

  /**
   * Hits count only in the ring between the current outer radius and the paint bounds. The angle
   * is normalised to [0, 2π) and matched to the nearest sub-quadrant. For 350 degrees, THREE at 0
   * gives min(350, 10) = 10, TWO at 330 gives 20 and FOUR at 30 gives 40, so THREE wins. With 30
   * degree spacing, the error never exceeds 15 degrees.
   */
  protected SubQuadrant getSubQuadrantAtPoint(DoublePoint inScreenPosition) {
    if (mPressedEvent == null) {
      return null;
    }
    double w = inScreenPosition.getDistanceFrom(mPressedEvent.getScreenPosition());
    if (w < getRadius(Radii.OUTER) || w > getRadius(Radii.PAINT_BOUNDS)) {
      return null;
    }
    double a = mPressedEvent.getScreenPosition().getAngleTo(inScreenPosition);
    if (a < 0) {
      a += Math.PI * 2;
    }
    double bestError = Double.MAX_VALUE;
    SubQuadrant bestQuadrant = null;
    for (SubQuadrant lQuad : SubQuadrant.values()) {
      double error = Math.min(Math.abs(a - lQuad.getAngle()), Math.abs(a - Math.PI * 2 - lQuad.getAngle()));
      if (error < bestError) {
        bestError = error;
        bestQuadrant = lQuad;
      }
    }
    return bestQuadrant;
  }

  @Override
  public boolean wantTouchOutsideWidgetBounds(final double inX, double inY, final DoubleRectangle inWidgetSize,
                                              final Modifiers inModifiers) {
    if (mPressedEvent == null) {
      return false;
    }

    // No outside touches are requested until the menu delay has elapsed.
    if (mInitialMenuDelay > 0) {
      return false;
    }

    // The incoming coordinates are widget-relative, so the widget's screen position is added
    // before hit-testing against the screen-space press point.
    LongPoint lClickedWidgetPosOnScreen = getWidget().getPositionOnScreen();
    SubQuadrant lSubQuadrant = getSubQuadrantAtPoint(new DoublePoint(inX + lClickedWidgetPosOnScreen.getX(),
        inY + lClickedWidgetPosOnScreen.getY()
    ));
    if (lSubQuadrant != null) {
      if (getModeForSubQuadrant(lSubQuadrant) != null) {
        return true;
      }
    }
    E lMode = getActiveMode();
    if (lMode != null) {
      if (wantsAdditionalTouchesForMode(lMode)) {
        return true;
      }
    }
    return super.wantTouchOutsideWidgetBounds(inX, inY, inWidgetSize, inModifiers);
  }

  protected boolean wantsAdditionalTouchesForMode(E inMode) {
    return false;
  }

  /**
   * Requires mPressedEvent to be set, so it is only valid while a primary touch is in progress.
   */
  protected boolean isWithinPressedCircle(PointerEvent inEvent) {
    double w = inEvent.getScreenPosition().getDistanceFrom(mPressedEvent.getScreenPosition());
    return w < dipToPixel(START_INTERACTION_THRESHOLD);
  }

  @Override
  public void touchUpdate(PointerUpdateEvent inEvent) {
    if (mInitialPointerID == inEvent.getPointerID()) {
      mLastEventWithinPressedCircle = isWithinPressedCircle(inEvent);
      // A mode from the initial press takes priority; otherwise, a swipe picks a quadrant only
      // after leaving the threshold circle and only if no sub-quadrant was pressed.
      if (!mHasSelectedMode) {
        if (mModeSelectedOnInitialPress != null) {
          selectedMode(mModeSelectedOnInitialPress, inEvent);
          mHasSelectedMode = true;
        } else if (mQuadrant == null && !mLastEventWithinPressedCircle && !mHadSubQuadrantPress) {
          double lDx = inEvent.getScreenX() - mPressedEvent.getScreenX();
          double lDy = inEvent.getScreenY() - mPressedEvent.getScreenY();
          Quadrant lUpdateQuadrant;

          // The dominant axis decides the quadrant; dx = 30, dy = -10 gives RIGHT, dx = 5, dy =
          // -20 gives UP, and a tie falls to the vertical branch.
          if (Math.abs(lDx) > Math.abs(lDy)) {
            lUpdateQuadrant = lDx > 0 ? Quadrant.RIGHT : Quadrant.LEFT;
          } else {
            lUpdateQuadrant = lDy > 0 ? Quadrant.DOWN : Quadrant.UP;
          }

          E lMode = getModeForQuadrant(lUpdateQuadrant);
          // A direction without a mode is ignored, so a later update in another direction can
          // still select.
          if (lMode != null) {
            mQuadrant = lUpdateQuadrant;
            selectedMode(lMode, inEvent);
            mHasSelectedMode = true;
          }
        }
      }

      if (mQuadrant != null || mModeSelectedOnInitialPress != null) {
        onUpdate(inEvent);
      }
    } else if (mSubQuadrantPointerID == inEvent.getPointerID()) {
      onSubQuadrantTouchUpdate(inEvent);
    } else {
      onNonPrimaryTouchUpdate(inEvent);
    }
  }

  @Override
  public InteractionResult touchReleased(PointerReleasedEvent inEvent) {
    InteractionResult lInteractionResult;
    if (mInitialPointerID == inEvent.getPointerID()) {
      // Repaint before clearing mPressedEvent, because repaint needs the press point to compute
      // the dirty area.
      repaint();

      // The second argument tells the subclass whether the menu delay had already run out.
      lInteractionResult = onRelease(inEvent, mInitialMenuDelay == 0);

      mInitialPointerID = -1;
      mPressedEvent = null;
      mQuadrant = null;
      mSubQuadrant = null;
    } else if (mSubQuadrantPointerID == inEvent.getPointerID()) {
      lInteractionResult = onSubQuadrantTouchRelease(inEvent);
      mSubQuadrant = null;
      mSubQuadrantPointerID = -1;
    } else {
      lInteractionResult = onNonPrimaryTouchRelease(inEvent);
    }
    return lInteractionResult;
  }

  /**
   * Force-cancel a quadrant interaction; the overlay is no longer painted.
   */
  @Override
  public void cancel() {
    // Only the flag changes; shouldPaintOverlay then returns false, while the pointer state stays
    // as it is.
    mWasCancelled = true;
  }

  public boolean wasCancelled() {
    return mWasCancelled;
  }

  protected abstract void selectedMode(E inMode, PointerUpdateEvent inEvent);

  protected abstract void onUpdate(PointerUpdateEvent inEvent);

  protected abstract InteractionResult onRelease(PointerReleasedEvent inEvent, boolean hasShownMenu);

  protected void onMenuShown() {
  }

  protected void onNonPrimaryTouchPressed(PointerPressedEvent inEvent) {
  }

  protected void onNonPrimaryTouchUpdate(PointerUpdateEvent inEvent) {
  }

  protected InteractionResult onNonPrimaryTouchRelease(PointerReleasedEvent inEvent) {
    return InteractionResult.HAD_ACTION;
  }

  protected void onSubQuadrantTouchPressed(PointerPressedEvent inEvent, E inSubQuadrant) {
  }

  protected void onSubQuadrantTouchUpdate(PointerUpdateEvent inEvent) {
  }

  protected InteractionResult onSubQuadrantTouchRelease(PointerReleasedEvent inEvent) {
    return InteractionResult.HAD_ACTION;
  }

  protected boolean shouldPaintOverlay() {
    return !wasCancelled();
  }

  protected boolean shouldPaintQuadrant(Quadrant inQuadrant) {
    return getModeForQuadrant(inQuadrant) != null;
  }

  protected boolean shouldPaintAbort() {
    return false;
  }

  protected boolean shouldPaintDeleteBorder() {
    return false;
  }

  /**
   * The colour is dimmed to 0.3 alpha after a sub-quadrant press, or for every quadrant except the
   * chosen one once a quadrant is selected.
   */
  protected Color getQuadrantColor(Quadrant inQuadrant, boolean inPaintInverted) {
    Color lW = getAreaColor(inPaintInverted);
    Color lOverlayColor = lW.alphaBlend(0.3f);
    if (mHadSubQuadrantPress) {
      return lOverlayColor;
    }
    if (mQuadrant != inQuadrant && mQuadrant != null) {
      return lOverlayColor;
    }
    return lW;
  }

  /**
   * Invalidates the square that bounds the whole overlay around the press point in widget
   * coordinates. At one pixel per DIP, r = 102.5 and the square is ceil(205) = 205 pixels wide
   * starting at floor(centre - 102.5).
   */
  protected void repaint() {
    if (mPressedEvent == null) {
      return;
    }
    double r = getRadius(Radii.PAINT_BOUNDS);
    DoublePoint lPosition = getPositionFromScreenPosition(mPressedEvent.getScreenPosition());
    long x = (long) Math.floor(lPosition.getX() - r);
    long y = (long) Math.floor(lPosition.getY() - r);
    long d = (long) Math.ceil(r * 2);
    repaint(x, y, d, d);
  }

  @Override
  public boolean shouldPaint() {
    if (mInitialPointerID != -1 && shouldPaintOverlay()) {
      return true;
    }
    return false;
  }

  @Override
  public final void aboutToPaint(final FramePaintContext inCompletelyTotallySoHardNotToUse) {
    if (mPressedEvent != null) {
      // lIsInit captures whether the delay was still running, so onMenuShown fires exactly on the
      // frame the delay reaches zero.
      boolean lIsInit = mInitialMenuDelay > 0;
      mInitialMenuDelay = Math.max(mInitialMenuDelay - inCompletelyTotallySoHardNotToUse.getDeltaTimeInSecSincePreviousFrame(), 0);
      if (mInitialMenuDelay == 0) {
        if (lIsInit) {
          onMenuShown();
        }

        double lTargetRadius = getTargetRadius(Radii.OUTER);
        double lDelta = lTargetRadius - mAnimatedRadius;
        double deltaTimeInSec = inCompletelyTotallySoHardNotToUse.getDeltaTimeInSecSincePreviousFrame();
        // While growing, each frame's step is capped at 100 px; while shrinking, it is capped at
        // 120 px per second times the frame time, for example 1.92 px at 0.016 s.
        double lSpeed = lDelta > 0 ? 100 : 120 * deltaTimeInSec;
        mAnimatedRadius += Math.signum(lDelta) * Math.min(Math.abs(lDelta), lSpeed);

        mHasReachedFullRadius = Math.abs(lTargetRadius - mAnimatedRadius) < 0.001;

        // The fades rise by 5 × frame time, so each reaches 1 about 0.2 s after the menu appears.
        final double deltaTimeFactor = deltaTimeInSec * 5;
        mIconFade = Math.min(1.0, mIconFade + deltaTimeFactor);
        mSubFade = Math.min(1.0, mSubFade + deltaTimeFactor);
        mSubIconFade = Math.min(1.0, mSubIconFade + deltaTimeFactor);

        repaint();
      }
    }
  }

  enum Radii {
    OUTER, INNER, ICON, SUB_INNER, SUB_OUTER, PAINT_BOUNDS;
  }

  /**
   * The outer ring is 65 DIP while no mode is active and shrinks to 47 DIP once one is chosen.
   */
  protected double getTargetRadius(Radii inRadius) {
    switch (inRadius) {
      case OUTER:
        return dipToPixel(isMode() ? 65 : 47);
      default:
        return 0;
    }
  }

  /**
   * Inner and icon radii follow the animated outer radius; for outer 65, inner = round(35.75) = 36
   * and icon = (65 + 36) × 0.5 - 2 = 48.5. The sub-quadrant ring is fixed at 66 to 100 DIP, and
   * PAINT_BOUNDS adds 2.5 px to its outer edge.
   */
  protected double getRadius(Radii inRadius) {
    final double lOuterR = mAnimatedRadius;
    final double lInnerR = Math.round(lOuterR * 0.55);
    switch (inRadius) {
      case OUTER:
        return lOuterR;
      case INNER:
        return lInnerR;
      case ICON:
        return (lOuterR + lInnerR) * 0.5 - 2.0;
      case SUB_INNER:
        return dipToPixel(66);
      case SUB_OUTER:
        return dipToPixel(100);
      case PAINT_BOUNDS:
        return getRadius(Radii.SUB_OUTER) + 2.5;
      default:
        return 0;
    }
  }

  public long dipToPixel(final long inValueInDIP) {
    return mTopLevelWidget.dipToPixel(inValueInDIP);
  }

  public DoublePoint getPositionFromScreenPosition(final DoublePoint inPositionOnScreen) {
    LongPoint lWidgetPosOnScreen = getWidget().getPositionOnScreen();
    return new DoublePoint(inPositionOnScreen.getX() - lWidgetPosOnScreen.getX(),
        inPositionOnScreen.getY() - lWidgetPosOnScreen.getY()
    );
  }

  @Override
  public void paint(GraphicsOutput inOutputGraphics) {
    if (mInitialPointerID == -1 || !shouldPaintOverlay()) {
      return;
    }
    E lQuadMode;
    // Nothing is drawn until the ring passes 30 px or when the mode came from the initial press.
    if (mAnimatedRadius > 30 && mModeSelectedOnInitialPress == null) {
      DoublePoint lPosition = getPositionFromScreenPosition(mPressedEvent.getScreenPosition());
      final double lCenterX = lPosition.getX();
      final double lCenterY = lPosition.getY();

      final double CENTER_OFFSET = 1.0;
      final double OUTER_OFFSET = 2.5;
      final double GAPSIZE = 0;
      final double QUADWIDTH = 0.25;
      final double ICONOFFSET = 0.08333333333333333333;

      // Each quadrant is a 90 degree ring segment (±0.25π around its angle), shifted 1 px outward
      // along its direction, with slightly smaller radii than getRadius uses.
      for (Quadrant lQuad : Quadrant.values()) {
        final double lOuterR = mAnimatedRadius - 1.0;
        final double lInnerR = Math.round(lOuterR * 0.55) - 1.0;
        final double lIconPos = (lOuterR + lInnerR) * 0.5 - 1.0;

        final double x = lCenterX + CENTER_OFFSET * lQuad.dX();
        final double y = lCenterY + CENTER_OFFSET * lQuad.dY();

        lQuadMode = getModeForQuadrant(lQuad);
        if (lQuadMode != null && shouldPaintQuadrant(lQuad)) {
          if (mSubQuadrant == null) {
            boolean lPaintInverted = shouldPaintInverted(lQuadMode);
            final Color lAreaColor = getQuadrantColor(lQuad, lPaintInverted);
            inOutputGraphics.setColor(lAreaColor.alphaBlend((float) mIconFade));

            double lAngleFrom = lQuad.getAngle() - QUADWIDTH * Math.PI + GAPSIZE;
            double lAnlgeTo = lQuad.getAngle() + QUADWIDTH * Math.PI - GAPSIZE;

            inOutputGraphics.newPath();
            inOutputGraphics.arc(x, y, lOuterR, lAngleFrom, lAnlgeTo);
            inOutputGraphics.arcNegative(x, y, lInnerR, lAnlgeTo, lAngleFrom);
            inOutputGraphics.fill();

            // Unselected quadrants keep their dimmed area but lose their icon once a quadrant is
            // chosen.
            if (mQuadrant != lQuad && mQuadrant != null) {
              continue;
            }
            if (!mHadSubQuadrantPress) {
              double xx = x + lIconPos * lQuad.dX();
              double yy = y + lIconPos * lQuad.dY();

              Image lQuadIcon = getImage(lQuadMode, lQuad);
              if (lQuadIcon != null) {
                double lX = Math.floor(xx - Math.floor(lQuadIcon.getWidth() / 2));
                double lY = Math.floor(yy - Math.floor(lQuadIcon.getHeight() / 2));
                final Color lIconColor = getIconColor(lPaintInverted);
                inOutputGraphics.setColor(lIconColor.alphaBlend((float) mIconFade));
                lQuadIcon.mask(inOutputGraphics, lX, lY);
              }
            }
          }
        }
      }

      // Sub-quadrants appear only at full radius and while neither a quadrant nor a sub-quadrant
      // is selected; each spans ±π/12, a 30 degree wedge matching their spacing.
      if (mHasReachedFullRadius) {
        for (SubQuadrant lQuad : SubQuadrant.values()) {
          lQuadMode = getModeForSubQuadrant(lQuad);
          if (mQuadrant == null && lQuadMode != null && mSubQuadrant == null) {
            boolean lInvertColor = shouldPaintInverted(lQuadMode);

            final double x = lCenterX + OUTER_OFFSET * lQuad.dX();
            final double y = lCenterY + OUTER_OFFSET * lQuad.dY();

            Color lAreaColor = getAreaColor(lInvertColor);

            inOutputGraphics.setColor(lAreaColor.alphaBlend((float) this.mSubFade));

            double lAngleFrom = lQuad.getAngle() - ICONOFFSET * Math.PI + GAPSIZE;
            double lAnlgeTo = lQuad.getAngle() + ICONOFFSET * Math.PI - GAPSIZE;

            double lInnerR = getRadius(Radii.SUB_INNER) - OUTER_OFFSET;
            double lOuterR = getRadius(Radii.SUB_OUTER) - OUTER_OFFSET;
            double lIconPos = (lOuterR + lInnerR) * 0.5 - 1.0;
            inOutputGraphics.newPath();
            inOutputGraphics.arc(x, y, lOuterR, lAngleFrom, lAnlgeTo);
            inOutputGraphics.arcNegative(x, y, lInnerR, lAnlgeTo, lAngleFrom);
            inOutputGraphics.fill();

            double xx = x + lIconPos * lQuad.dX();
            double yy = y + lIconPos * lQuad.dY();

            Image lQuadIcon = getImage(lQuadMode, lQuad);
            if (lQuadIcon != null) {
              double lX = Math.floor(xx - Math.floor(lQuadIcon.getWidth() / 2));
              double lY = Math.floor(yy - Math.floor(lQuadIcon.getHeight() / 2));
              Color lIconColor = getIconColor(lInvertColor);
              inOutputGraphics.setColor(lIconColor.alphaBlend((float) this.mSubIconFade));
              lQuadIcon.mask(inOutputGraphics, lX, lY);

            }
          }
        }
      }

      // The abort button is a 25 DIP disc with an X whose arms reach 5 DIP from the centre; its
      // colours invert while the finger is still inside the start circle.
      if (shouldPaintAbort()) {
        inOutputGraphics.setColor(getAreaColor(mLastEventWithinPressedCircle));
        inOutputGraphics.circle(lCenterX, lCenterY, inOutputGraphics.dipToPixel(25));
        inOutputGraphics.fill();

        long m = inOutputGraphics.dipToPixel(5);
        inOutputGraphics.moveTo(lCenterX - m, lCenterY - m);
        inOutputGraphics.lineTo(lCenterX + m, lCenterY + m);
        inOutputGraphics.moveTo(lCenterX - m, lCenterY + m);
        inOutputGraphics.lineTo(lCenterX + m, lCenterY - m);

        inOutputGraphics.setColor(getIconColor(mLastEventWithinPressedCircle));
        inOutputGraphics.setLineWidth(getWidget().getPixelsPerDIP());
        inOutputGraphics.stroke();
      }
    }
  }

  protected Color getAreaColor(boolean inInvert) {
    return inInvert
        ? Color.BLACK.alphaBlend(0.8f)
        : Color.WHITE.alphaBlend(0.8f);
  }

  protected Color getIconColor(boolean inInvert) {
    return inInvert ? Color.WHITE : Color.BLACK;
  }

  @Override
  public boolean canAddFinger() {
    // Extra fingers are accepted only after a mode is active.
    return !isMode();
  }

  @Override
  public boolean isCommitted() {
    // Committed once a mode is active; before that, a held primary touch commits when the menu
    // delay has elapsed.
    if (!isMode()) {
      return true;
    }
    if (mInitialPointerID != -1) {
      return mInitialMenuDelay == 0;
    }
    return false;
  }

  @Override
  public boolean shouldSuppressLongPress() {
    return true;
  }

  @Override
  public boolean shouldSuppressDoubleClick() {
    return false;
  }

  @Override
  public boolean shouldShowTether() {
    return false;
  }

  @Override
  public DoublePoint getTetherPoint() {
    return mPressedEvent != null ? mPressedEvent.getScreenPosition() : new DoublePoint(0, 0);
  }

  protected boolean hasShownMenu() {
    return mInitialMenuDelay == 0;
  }

  @Override
  public boolean requiresDirectHit() {
    return true;
  }

  @Override
  public boolean canStartAnotherTouchIterationsWhileThisOneIsActive() {
    return false;
  }

  @Override
  protected void addDragData(LocalClipboardContents inLocalClipboardContents, boolean inIsCopy) {
  }

  public boolean isActive() {
    return mInitialPointerID != -1;
  }

  /**
   * Mirrors the reset in touchReleased, and also frees the sub-quadrant pointer.
   */
  @Override
  protected void aboutToStartDragAndDrop() {
    // Clean up, like touchReleased()
    repaint();
    mInitialPointerID = -1;
    mPressedEvent = null;
    mQuadrant = null;
    mSubQuadrant = null;
    mSubQuadrant = null;
    mSubQuadrantPointerID = -1;
  }

}
