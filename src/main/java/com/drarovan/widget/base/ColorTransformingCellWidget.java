/*
 * Wraps one child widget and, while the should-transform flag is set and a color transform is
 * present, paints that child through a color-transforming graphics output instead of the plain
 * one. The create factories build and initialize an instance, then optionally attach a child and a
 * transform. The black-and-white variant passes the instance from
 * BlackAndWhiteColorTransform.getInstance(). Changing either the transform or the flag triggers a
 * repaint so the new colors show.
 */
package com.drarovan.widget.base;

import com.drarovan.graphics.ColorTransformingGraphicsOutput;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.color_transform.BlackAndWhiteColorTransform;
import com.drarovan.graphics.color_transform.ColorTransform;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IColorTransformingCellWidget;

public class ColorTransformingCellWidget extends ColorTransformingCellWidgetBase implements IColorTransformingCellWidget {

    /**
     * Construction of a new ColorTransformingCellWidget element.
     */
    public static ColorTransformingCellWidget create() {
        ColorTransformingCellWidget object = new ColorTransformingCellWidget();
        // Properties are initialized before afterConstruction runs, and the invariant check runs
        // only when assertions are enabled.
        object.initColorTransformingCellWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static ColorTransformingCellWidget create(final Widget child) {
        final ColorTransformingCellWidget w = create();
        w.setChildWidget(child);
        return w;
    }

    public static ColorTransformingCellWidget create(final Widget child, final ColorTransform colorTransform) {
        final ColorTransformingCellWidget w = create(child);
        w.setColorTransform(colorTransform);
        return w;
    }

    public static ColorTransformingCellWidget createBlackAndWhite(final Widget child) {
        return create(child, BlackAndWhiteColorTransform.getInstance());
    }

    /** Constructor. */
    protected ColorTransformingCellWidget() {
    }

    /** Initialize Properties (called from the constructor of the final element in the inheritance hierarchy). */
    protected final void initColorTransformingCellWidget() {
        super.initCellWidget();
        initColorTransformingCellWidgetProperties();
    }

    @Override
    protected void paintChildren(GraphicsOutput g) {
        // A null transform falls back to plain painting even when the flag is true.
        if (shouldTransform() && mColorTransform != null) {
            final GraphicsOutput transformingOutput = new ColorTransformingGraphicsOutput(g, mColorTransform);
            super.paintChildren(transformingOutput);
        } else {
            super.paintChildren(g);
        }
    }

    public ColorTransform getColorTransform() {
        return mColorTransform;
    }

    public void setColorTransform(final ColorTransform colorTransform) {
        // Compares by reference, so passing the same transform object again skips the repaint.
        if (mColorTransform != colorTransform) {
            mColorTransform = colorTransform;
            repaint();
        }
    }

    @Override
    protected void shouldTransformChanged(final boolean oldValue) {
        // Keeps the inherited hook's work, then repaints because the flag decides whether
        // paintChildren wraps the output.
        super.shouldTransformChanged(oldValue);
        repaint();
    }

    /**
     * Starts null, so a widget from create() alone paints its children unchanged until a transform
     * is set.
     */
    private ColorTransform mColorTransform;
}
