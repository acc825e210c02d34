/*
 * Paint hook handler bound to one top-level widget. After the inherited hooks run, it passes that
 * widget and the frame paint context to Widget.aboutToPaintTopLevelWidget.
 */
package com.drarovan.widget.base;

class WindowPaintHookHandler extends PaintHookHandler {
    public WindowPaintHookHandler(final TopLevelWidget topLevelWidget) {
        mTopLevelWidget = topLevelWidget;
    }

    @Override
    protected void callHooks(final FramePaintContext framePaintContext) {
        super.callHooks(framePaintContext);
        Widget.aboutToPaintTopLevelWidget(mTopLevelWidget, framePaintContext);
    }

    private final TopLevelWidget mTopLevelWidget;
}
