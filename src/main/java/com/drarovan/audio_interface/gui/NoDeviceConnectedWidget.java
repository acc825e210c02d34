/*
 * Shows a device picture with a plug picture in a stack and slides the plug in from the top,
 * repeatedly, while the widget is visible. The animation is built in a runLater callback after the
 * child tree exists, so isVisibleChanged must tolerate a null animation; after that, visibility
 * changes start and stop the loop. Each finished run schedules the next start 1500 ms later, and
 * mAnimationStartCount lets a timer task left from an earlier loop notice that the loop was
 * restarted and skip its own start.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.INoDeviceConnectedWidget;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.geom.Edge;
import com.drarovan.base.layout.policy.MinimumLengthPolicy;
import com.drarovan.widget.base.AnimationState;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.effects.Animation;
import com.drarovan.widget.effects.WidgetSlideInAnimation;
import com.drarovan.widget.structure.StackWidget;
import com.drarovan.widget.theme.ColorStyle;

public class NoDeviceConnectedWidget extends NoDeviceConnectedWidgetBase implements INoDeviceConnectedWidget {

    public static NoDeviceConnectedWidget create() {
        NoDeviceConnectedWidget object = new NoDeviceConnectedWidget();
        object.initNoDeviceConnectedWidget();
        object.afterConstruction();
        assert ControlPanelWidgetsModule.check( object.isInvariantValid());
        return object;
    }


    protected NoDeviceConnectedWidget() {
    }

    protected final void initNoDeviceConnectedWidget() {
        super.initWidget();
        initNoDeviceConnectedWidgetProperties();

        setChildWidget( createChildWidget());
    }

    private Widget createChildWidget() {
        IconWidget deviceWidget = IconWidget.create( "not_connected_dev.svg");
        deviceWidget.setIconColorStyle( ColorStyle.IMAGE_SOURCE);
        BorderedCellWidget deviceCell = BorderedCellWidget.create( deviceWidget, 0, 0 ,40, 0 );

        IconWidget plugWidget = IconWidget.create(   "not_connected_plug.svg" );
        BorderedCellWidget plugCell = BorderedCellWidget.create( plugWidget, 0, 35, 0, 0);
        // Aligned to the top-right corner of the stack.
        plugCell.setAlignment( CornerEdgeOrCenter.TOP_RIGHT);

        StackWidget notConnectedImageStack = StackWidget.create( plugCell, deviceCell);
        notConnectedImageStack.setWidthResizePolicy( MinimumLengthPolicy.getInstance());
        notConnectedImageStack.setAlignment( CornerEdgeOrCenter.CENTER);
        ExpandableCellWidget noDeviceConnectedCell = ExpandableCellWidget.create( notConnectedImageStack, true, true);
        // Runs after createChildWidget has returned. If the widget is already visible by then, no
        // visibility change will arrive, so the loop is started here.
        runLater( () -> {
            mPlugAnimation = new WidgetSlideInAnimation( plugWidget, Edge.TOP, 0.5) {
                @Override
                protected void updateAnimation(double time, double deltaTime) {
                    // Offsets Y from the end position by the curve's slide distance and clips the
                    // plug so it appears to slide in. With height 100 px, 17 dip equal to 17 px
                    // and slide -30, Y is end - 30, the clip starts 30 px down, and its height is
                    // clamp(70, 0, 83) = 70.
                    long originalHeight = getWidget().getHeight();
                    long maxHeight = originalHeight - getWidget().dipToPixel( 17L);
                    AnimationState animationState = getAnimationState();
                    long slideDistance = Math.round( getCurveFunction().getY( time));
                    animationState.updateY( getEndPosInAncestor() + slideDistance);
                    long height = Math.clamp( getWidget().getHeight() + slideDistance, 0L, maxHeight);
                    animationState.updateClipArea( 0L, -slideDistance, getWidget().getWidth() , height );
                }

            };
            // Each finished run decides, in animationFinished, whether to schedule the next one.
            mPlugAnimation.addAnimationFinishedRunnable( this::animationFinished);
            if( isVisible()) {
                startAnimationLoop();
            }

        });
        return noDeviceConnectedCell;
    }

    private void animationFinished() {
        if( !mAnimationLoopRunning) {
            // animation loop stopped => nothing to do
            return;
        }
        // Captures the loop generation so that the delayed task can tell whether a stop and
        // restart happened while it waited.
        int animationStartCount = mAnimationStartCount;
        GUIApplication.getInstance().scheduleTimerTask( () -> {
            // If the loop was stopped and started again within the 1500 ms, the count no longer
            // matches and this task does nothing, so the newer loop's own start is not doubled.
            if( animationStartCount == mAnimationStartCount && mAnimationLoopRunning) {
                mPlugAnimation.start();
            }
        }, 1500L);
    }

    private void startAnimationLoop() {
        // Incrementing invalidates any timer task still pending from an earlier loop.
        mAnimationStartCount++;
        mAnimationLoopRunning = true;
        mPlugAnimation.start();
    }

    private void stopAnimationLoop() {
        mAnimationLoopRunning = false;
        mPlugAnimation.stop();
    }


    @Override
    protected void isVisibleChanged( boolean oldValue) {
        // don't animate while not visible
        if( mPlugAnimation == null) {
            // the animation is created later, so visibility may change before it exists
            return;
        }
        if( mIsVisible) {
            startAnimationLoop();
        }
        else {
            stopAnimationLoop();
        }
    }

    private int mAnimationStartCount;
    private boolean mAnimationLoopRunning = false;
    /**
     * Null until the runLater callback in createChildWidget assigns it.
     */
    private Animation mPlugAnimation;

}
