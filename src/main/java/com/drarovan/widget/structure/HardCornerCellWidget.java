/*
 * Builds cells whose four corner flags, inherited from HardCornerCellWidgetBase, decide which
 * corners the child is told are hard. The create factories run the init chain, then
 * afterConstruction, then an invariant check under assertions, and only then may a caller attach a
 * child.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Corner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.IHardCornerCellWidget;

import java.util.EnumSet;

/**
 * A 'hard_corner_cell_widget': a cell widget whose corners can each be marked as hard.
 */
public class HardCornerCellWidget extends HardCornerCellWidgetBase implements IHardCornerCellWidget {
    public static HardCornerCellWidget create() {
        final HardCornerCellWidget object = new HardCornerCellWidget();
        // Must come before afterConstruction so that cell setup and property setup are done when
        // the object is finished and checked.
        object.initHardCornerCellWidget();
        object.afterConstruction();
        assert StructureWidgetsModule.check(object.isInvariantValid());
        return object;
    }

    public static HardCornerCellWidget create(Widget childWidget) {
        final HardCornerCellWidget widget = HardCornerCellWidget.create();
        // The child is set only after create has fully built and checked the cell.
        widget.setChildWidget(childWidget);
        return widget;
    }

    protected HardCornerCellWidget() {
    }

    protected final void initHardCornerCellWidget() {
        super.initCellWidget();
        initHardCornerCellWidgetProperties();
    }

    @Override
    public EnumSet<Corner> getChildHardCorners(Widget childWidget) {
        // The result depends only on this cell's four flags, not on which child is passed. For
        // example, with only top-left and bottom-right set it is {TOP_LEFT, BOTTOM_RIGHT}, and
        // with the default all-true flags it holds all four corners.
        final EnumSet<Corner> corners = EnumSet.noneOf(Corner.class);

        if (mIsTopLeftCornerHard) {
            corners.add(Corner.TOP_LEFT);
        }
        if (mIsTopRightCornerHard) {
            corners.add(Corner.TOP_RIGHT);
        }
        if (mIsBottomLeftCornerHard) {
            corners.add(Corner.BOTTOM_LEFT);
        }
        if (mIsBottomRightCornerHard) {
            corners.add(Corner.BOTTOM_RIGHT);
        }

        return corners;
    }
}
