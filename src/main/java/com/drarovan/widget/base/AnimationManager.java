package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An {@code AnimationManager} helps handling animations of the widgets that are
 * contained within a particular widget
 */
public class AnimationManager {

  /**
   * Creates a new {@code AnimationManager} for the specified widget
   */
  public AnimationManager(final Widget animationOwnerWidget) {
    // The owner is required because every animated widget must descend from it and is painted in
    // its coordinates.
    assert nick(animationOwnerWidget != null);

    mAnimationOwnerWidget = animationOwnerWidget;
  }

  /**
   * Obtains the widget that owns this animation manager and in which owned
   * animations are "animated"
   *
   * @return the widget that owns this animation manager
   */
  public Widget getAnimationOwnerWidget() {
    return mAnimationOwnerWidget;
  }

  /**
   * States are painted in the order their animations began, so a later animation is drawn over an
   * earlier one.
   */
  void paintAnimations(final GraphicsOutput graphicsOutput) {
    final LongRectangle clipArea = graphicsOutput.getLongClipBounds();

    // The clip bounds are read once and passed to each state, which relies on them matching the
    // output's current clip.
    for (AnimationState animationState : mAnimationStates) {
      animationState.paint(graphicsOutput, clipArea);
    }
  }

  /**
   * Begins "animating" the specified widget
   * <p>
   * Note: the widget must be shown.
   * <p>
   * While a widget is being animated within its parent animation owner widget,
   * the painting of the widget happens within the context of this
   * {@code AnimationManager} to which the widget belongs.
   * <p>
   * The animation lasts until all animations for the widget are finished. To
   * finish animating use {@link AnimationState#endAnimation()} of the returned
   * {@link AnimationState}.
   * <p>
   * If the widget is already being animated, its existing
   * {@link AnimationState} is returned and its animation count is increased.
   *
   * @param widget the widget for which to initiate an animation
   *
   * @return an {@link AnimationState} object that represents the animation state
   * of the widget.
   *
   */
  public AnimationState beginAnimation(final Widget widget) {
    assert nick(widget != null);
    assert nick(widget.hasAncestorWidget(mAnimationOwnerWidget));
    assert nick(widget.isShown());

    // One state per widget: a second begin on the same widget raises the state's count instead of
    // creating a new bitmap.
    AnimationState animationState = mWidgetToAnimationStateMap.get(widget);
    if (animationState == null) {
      // A new state starts with an animation count of 1, so this call counts as the first begin.
      animationState = new AnimationState(this, widget);
      mWidgetToAnimationStateMap.put(widget, animationState);
      mAnimationStates.add(animationState);

    } else {
      assert nick(animationState.getWidget() == widget);

      animationState.beginAnimation();
    }

    return animationState;
  }

  void startedLayoutPhase() {
  }

  void finishedLayoutPhase() {
  }

  /**
   * Called when the animation count of the specified animation state has
   * dropped to zero, so that it is no longer tracked by this manager
   */
  void finishedAllAnimations(final AnimationState animationState) {
    assert nick(animationState != null);

    assert nick(mAnimationStates.contains(animationState));

    assert nick(mWidgetToAnimationStateMap
        .containsKey(animationState.getWidget()));

    // The map and the list must stay in sync; both are removed together.
    mAnimationStates.remove(animationState);
    mWidgetToAnimationStateMap.remove(animationState.getWidget());
  }

  //PRIVATE

  private final Map<Widget, AnimationState> mWidgetToAnimationStateMap //
      = new HashMap<Widget, AnimationState>();

  private final List<AnimationState> mAnimationStates //
      = new ArrayList<AnimationState>();

  final Widget mAnimationOwnerWidget;
}
