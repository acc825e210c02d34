/*
 * Drives a ScrollbarModel from the press state of a scrollbar arrow button: holding the button
 * auto-scrolls in one direction, and a quick click adds a fixed step. create builds an instance by
 * running initScrollbarButtonWidget and then afterConstruction. The direction flag it reads is
 * stored by the base class during that init. Sizing uses the theme's classic scrollbar button
 * style, and layout centers the content widget at its preferred size. Until setScrollbarModel
 * attaches a model, pressing has only the inherited button effects.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.scroller.iface.IScrollbarButtonWidget;
import com.drarovan.widget.theme.ButtonStyle;
import com.drarovan.widget.theme.PushButtonStyle;

public class ScrollbarButtonWidget extends ScrollbarButtonWidgetBase implements IScrollbarButtonWidget {
    /**
     * Passing true makes presses scroll in the positive direction; false makes them scroll in the
     * negative one.
     */
    public static ScrollbarButtonWidget create(final boolean scrollForwards) {
        ScrollbarButtonWidget _object = new ScrollbarButtonWidget();
        _object.initScrollbarButtonWidget(scrollForwards);
        _object.afterConstruction();
        assert GuiToolkitCoreProject.nick(_object.isInvariantValid());
        return _object;
    }

    protected final void initScrollbarButtonWidget(final boolean scrollForwards) {
        initButtonWidget();
        initScrollbarButtonWidgetProperties(scrollForwards);
    }

    protected ScrollbarButtonWidget() {
    }

    @Override
    public PushButtonStyle getStyle() {
        return getWidgetTheme().getClassicScrollbarStyle().getScrollButtonStyle();
    }

    public ScrollbarModel getScrollbarModel() {
        return mScrollbarModel;
    }

    /**
     * Passing null detaches the model, after which buttonStateChanged skips all scrolling.
     */
    public void setScrollbarModel(final ScrollbarModel scrollbarModel) {
        mScrollbarModel = scrollbarModel;
    }

    @Override
    protected void buttonStateChanged(final ButtonState oldValue) {
        super.buttonStateChanged(oldValue);
        if (mScrollbarModel != null) {
            // Entering PRESSED starts auto-scrolling at the behavior's default speed, with the
            // sign taken from the direction and the value scaled to pixels.
            if (mButtonState == ButtonState.PRESSED) {
                mScrollbarModel
                    .autoScroll(mScrollbarModel.getBehavior().getDefaultAutoScrollSpeed() * (mScrollForwards ? 1.0f : -1.0f)
                        * getPixelsPerDIP());
                // The press time is kept so the release branch can tell a short click from a hold.
                mLastPressedTime = System.currentTimeMillis();
            } else if (mButtonState == ButtonState.NORMAL && oldValue == ButtonState.PRESSED) {
                mScrollbarModel.stopAutoScrolling();
                final long timeDelta = System.currentTimeMillis() - mLastPressedTime;
                // A short click scrolls by a fixed step in addition to the auto-scroll
                if (timeDelta < 500) {
                    // The step is 120 DIP converted to pixels and truncated to a long; for
                    // example, scrolling backwards at 1.5 pixels per DIP gives (long)(1.5 * -120)
                    // = -180.
                    mScrollbarModel.scrollByPixels((long)(getPixelsPerDIP() * (mScrollForwards ? 120 : -120)));
                }
            }
        }
    }


    @Override
    public LongSize calculateMinimumSize() {
        // The result is square, and both sides use the style's minimum height converted to pixels.
        ButtonStyle _buttonStyle = getStyle();
        final long _height = dipToPixel(_buttonStyle.getMinimumHeight());
        return new LongSize(_height, _height);
    }

    @Override
    public LongSize calculatePreferredSize() {
        ButtonStyle _buttonStyle = getStyle();
        // As with the minimum size, the preferred size is square and is taken from the style's
        // preferred height.
        final long _height = dipToPixel(_buttonStyle.getPreferredHeight());
        return new LongSize(_height, _height);
    }

    @Override
    protected void layoutChildren() {
        // The button must have a content widget, because it is dereferenced without a check. The
        // child keeps its preferred size and is centered; for example, a 20-pixel-wide button with
        // a 12-pixel child puts the child at x = (20 - 12) / 2 = 4.
        Widget _child = getContentWidget();
        _child.setSize(_child.getPreferredSize());
        _child.setPosition((getWidth() - _child.getWidth()) / 2, (getHeight() - _child.getHeight()) / 2);
    }

    private ScrollbarModel mScrollbarModel;

    /**
     * Set in milliseconds when the button becomes PRESSED and compared on release against the 500
     * ms short-click limit.
     */
    private long mLastPressedTime;

}
