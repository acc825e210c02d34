package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.widget.util.WidgetUtilities;

/**
 * An {@link AnimationState} holds all information about an ongoing animation
 * for a particular {@link Widget} within the context of a particular
 * {@link AnimationManager}
 *
 * @see AnimationState#AnimationState(AnimationManager, Widget)
 */
public class AnimationState {

  /**
   * This is for intenral use in {@link AnimationManager#beginAnimation(Widget)}
   * only.
   */
  protected AnimationState(final AnimationManager animationManager,
      final Widget widget) {

    assert nick(animationManager != null);

    assert nick(widget != null);

    assert nick(widget.isShown());

    mAnimationManager = animationManager;

    mWidget = widget;

    // A widget with zero width or height, or with no display, gets no bitmap, and paint then draws
    // nothing.
    if ((widget.getWidth() > 0) && (widget.getHeight() > 0) //
        && widget.isAttachedToADisplay()) {

      try {
        // The widget is painted once into an off-screen image, and that snapshot is what gets
        // animated. Sizes are cast to int.
        mWidgetBitmap = widget.getDisplay().getGraphicsSystem()
            .createOffScreenImage((int) widget.getWidth(),
                (int) widget.getHeight(), BitmapFormat.ARGB32);

        // The paint hooks and the started/stopped painting calls bracket this off-screen paint
        // like a normal paint pass.
        GUIApplication.getInstance()
            .callAboutToPaintHooks(System.nanoTime());
        GUIApplication.getInstance().startedPainting();

        final GraphicsOutput graphicsOutput //
            = mWidgetBitmap.createGraphicsOutput();

        Widget.configureGraphicsOutputFromMonitorSettings(graphicsOutput);

        graphicsOutput.setScaledFont(
            GUIApplication.getInstance().getDefaultDisplay()
                .getDefaultScaledFont(widget));

        graphicsOutput.setPixelsPerDIP(widget.getPixelsPerDIP());

        widget.paintWithAlpha(graphicsOutput, widget.getOpacity());
        graphicsOutput.dispose();

        GUIApplication.getInstance().stoppedPainting();

      } catch (final OutOfMemoryError e) {
        mWidgetBitmap = null;
      }
    }

    // The position is kept in animation owner coordinates; all later updates use the same space.
    final LongPoint widgetPositionInAnimationOwnerWidget //
        = WidgetUtilities.convertPosition(widget, 0, 0,
            mAnimationManager.mAnimationOwnerWidget);

    mX = widgetPositionInAnimationOwnerWidget.getLongX();

    mY = widgetPositionInAnimationOwnerWidget.getLongY();

    // The clip area starts as the whole widget, in widget coordinates.
    mClipX = 0;
    mClipY = 0;
    mClipWidth = widget.getWidth();
    mClipHeight = widget.getHeight();

    // The widget must be marked as animated before the repaint, so the repaint goes through the
    // animation.
    widget.startedBeingAnimated();

    //Note: Should only be called after widget.startedBeingAnimated()

    widget.repaint();
  }

  public Widget getWidget() {
    return mWidget;
  }

  public AnimationManager getAnimationManager() {
    return mAnimationManager;
  }

  /**
   * Updates the position of the widget associated with this {@link AnimationState}
   *
   * @param x position of top left corner of widget in animation owner widget
   * coordinates
   *
   * @param y position of top left corner of widget in animation owner widget
   * coordinates
   */
  public void updateWidgetPosition(final long x, final long y) {
    // The old area is repainted before moving and the new area after, so both the vacated and the
    // newly covered pixels are invalidated.
    if ((x != mX) || (y != mY)) {
      repaintWidgetArea();

      mX = x;
      mY = y;

      repaintWidgetArea();
    }
  }

  /**
   * Updates the x position of the widget associated with this
   * {@link AnimationState}
   *
   * @param x x of top left corner of widget in animation owner widget
   * coordinates
   */
  public void updateX(final long x) {
    if (x != mX) {
      repaintWidgetArea();

      mX = x;

      repaintWidgetArea();
    }
  }

  /**
   * Updates the y position of the widget associated with this
   * {@link AnimationState}
   *
   * @param y y of top left corner of widget in animation owner widget
   * coordinates
   */
  public void updateY(final long y) {
    if (y != mY) {
      repaintWidgetArea();

      mY = y;

      repaintWidgetArea();
    }
  }

  /**
   * The area repainted is the clip rectangle shifted by the widget's position in the owner.
   */
  private void repaintWidgetArea() {
    mAnimationManager.mAnimationOwnerWidget
        .repaint(mX + mClipX, mY + mClipY, mClipWidth, mClipHeight);
  }

  public void updateClipArea(final long x, final long y, final long width,
      final long height) {

    if (x != mClipX || y != mClipY || width != mClipWidth || height != mClipHeight) {
      repaintWidgetArea();

      mClipX = x;
      mClipY = y;
      mClipWidth = width;
      mClipHeight = height;

      repaintWidgetArea();
    }
  }

  public void updateOpacity(final double opacity) {
    assert nick((opacity >= 0) && (opacity <= 1));

    // Opacity does not change the covered area, so one repaint is enough.
    if (opacity != mOpacity) {
      mOpacity = opacity;
      repaintWidgetArea();
    }
  }

  public void paint(final GraphicsOutput graphicsOutput, final LongRectangle clipArea) {
    assert nick(graphicsOutput.getLongClipBounds().equals(clipArea));

    if (mWidgetBitmap != null) {
      // The clip is intersected with the widget bounds. For example, with a 100x50 widget and clip
      // (80, 10, 40, 40), the clip becomes (80, 10, 20, 40).
      final LongRectangle clipInWidgetsCoordinates = new LongRectangle(0, 0,
          mWidget.getWidth(), mWidget.getHeight());

      clipInWidgetsCoordinates.setToIntersection(mClipX, mClipY, mClipWidth,
          mClipHeight);

      if (clipArea.intersects(mX + mClipX, mY + mClipY,
          clipInWidgetsCoordinates.getWidth(), clipInWidgetsCoordinates.getHeight())) {

        graphicsOutput.save();

        graphicsOutput.translate(mX, mY);
        graphicsOutput.rectangle(clipInWidgetsCoordinates);
        graphicsOutput.clip();

        // Full opacity takes the plain paint path, without alpha blending.
        if (mOpacity == 1.0) {
          mWidgetBitmap.paint(graphicsOutput, 0.0, 0.0);

        } else {
          mWidgetBitmap.paintWithAlpha(graphicsOutput, 0.0, 0.0, mOpacity);
        }

        graphicsOutput.restore();
      }
    }
  }

  //INTERNAL

  void beginAnimation() {
    assert nick(mAnimationCount >= 1);

    mAnimationCount++;
  }

  /**
   * Call this when an animation of the corresponding widget has finished. The
   * animation count is the number of animations, i.e. the number of times the
   * {@link #beginAnimation()} was called minus the number of times the
   * {@link #endAnimation()} was called. But if the animation count gets to zero
   * repainting the area of the animation owner widget for this widget will occur
   * the widget is no longer considered as being animated and
   * {@link Widget#finishedBeingAnimated()} will be called.
   */
  public void endAnimation() {
    // Calling this more times than begin was called breaks this assertion.
    assert nick(mAnimationCount > 0);
    mAnimationCount--;

    if (mAnimationCount == 0) {
      // The owner area is repainted while the widget still counts as animated; only after that
      // does the widget repaint itself normally.
      repaintWidgetArea();

      mWidget.finishedBeingAnimated();

      mWidget.repaint();

      // The state is unregistered before its bitmap is disposed. A later beginAnimation for the
      // widget creates a fresh state and snapshot.
      mAnimationManager.finishedAllAnimations(this);

      if (mWidgetBitmap != null) {
        mWidgetBitmap.dispose();
        mWidgetBitmap = null;
      }
    }
  }

  //PRIVATE:

  private final AnimationManager mAnimationManager;

  private final Widget mWidget;

  private double mOpacity = 1.0;

  private long mX;

  private long mY;

  private long mClipX;
  private long mClipY;
  private long mClipWidth;
  private long mClipHeight;

  private OffScreenImage mWidgetBitmap;

  /**
   * {@link #mAnimationCount} holds the number of animations that have started
   * but not finished
   */
  private int mAnimationCount = 1;
}
