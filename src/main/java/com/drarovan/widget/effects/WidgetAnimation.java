/*
 * Animation bound to one widget. On start it walks up the parent chain to the nearest ancestor
 * with an animation manager and begins an animation state for the widget there. It ends that state
 * when the animation finishes. Subclasses reach the state through getAnimationState while running.
 */
package com.drarovan.widget.effects;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.AnimationManager;
import com.drarovan.widget.base.AnimationState;
import com.drarovan.widget.base.Widget;

public abstract class WidgetAnimation extends Animation {

    protected WidgetAnimation(Widget widget, double duration)
    {
        super(duration);
        assert GuiToolkitCoreProject.nick(widget != null);
        mWidget = widget;
    }

    public Widget getWidget()
    {
        return mWidget;
    }

    @Override
    protected void animationStarted()
    {
        assert GuiToolkitCoreProject.nick(mAnimationState == null);
        AnimationManager animationManager = null;
        // The search starts at the parent, so a manager on the animated widget itself is never
        // used.
        Widget widget = mWidget.getParentWidget();
        while (widget != null) {
            animationManager = widget.getAnimationManager();
            if (animationManager != null) {
                break;
            }
            widget = widget.getParentWidget();
        }
        assert GuiToolkitCoreProject.nick(animationManager != null);
        // Opens the state that subclasses update each frame. It stays open until
        // animationFinished.
        mAnimationState = animationManager.beginAnimation(mWidget);
        assert GuiToolkitCoreProject.nick(mAnimationState != null);

        super.animationStarted();
    }

    protected AnimationState getAnimationState()
    {
        assert GuiToolkitCoreProject.nick(mAnimationState != null);
        return mAnimationState;
    }

    @Override
    protected void animationFinished(boolean completed)
    {
        // Finished runnables run first, while the animation state is still open. It is ended and
        // cleared afterwards so the next start can open a new one.
        super.animationFinished(completed);

        mAnimationState.endAnimation();
        mAnimationState = null;
    }

    private AnimationState mAnimationState;
    private final Widget mWidget;
}
