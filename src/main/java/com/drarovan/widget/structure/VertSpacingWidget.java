/*
 * Spacing widget whose orientation is always vertical, built through static factories that set its
 * length bounds.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.structure.iface.IVertSpacingWidget;

public class VertSpacingWidget
        extends VertSpacingWidgetBase
        implements IVertSpacingWidget {

    /**
     * Sets the length bounds before afterConstruction runs, then, with assertions on, checks the
     * invariant of the finished object.
     */
    public static VertSpacingWidget create(
            long minLength,
            long maxLength) {
        VertSpacingWidget object = new VertSpacingWidget();
        object.initVertSpacingWidget(minLength, maxLength);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static VertSpacingWidget create() {
        // Default bounds are 0 and Long.MAX_VALUE, so create() behaves as create(0,
        // Long.MAX_VALUE).
        return create(0, Long.MAX_VALUE);
    }

    protected final void initVertSpacingWidget(
            long minLength,
            long maxLength) {
        // Spacing bounds are set by the superclass initializer first, then this class's own
        // properties.
        initSpacingWidget(minLength, maxLength);
        initVertSpacingWidgetProperties();
    }

    protected VertSpacingWidget() {
    }

    @Override
    public Orientation getOrientation() {
        return Orientation.VERTICAL;
    }

}
