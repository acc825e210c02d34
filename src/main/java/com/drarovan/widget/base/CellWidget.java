package com.drarovan.widget.base;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.grid.Grid;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;

import java.util.EnumSet;

/**
 * A cell-widget is the base class for all widgets that take a single child widget
 * and apply a function to layout the child or manipulate the representation of the child.
 * One example is a bordered-cell-widget. It adds a border, around a child widget.
 *
 */
@SuppressWarnings("unused")

/**
 * The default implementation of CellWidget.
 */
public class CellWidget extends CellWidgetBase implements ICellWidget {

    /**
     * Creates a new CellWidget object.
     */
    public static CellWidget create()
    {
        // Order matters. The constructor only allocates, initCellWidget sets up state, and
        // afterConstruction runs last on a fully initialized object.
        final CellWidget object = new CellWidget();
        object.initCellWidget();
        object.afterConstruction();

        /*
         * You may wish to disable the invariant check to gain some performance, once you are sure your classes work.
         */
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    /**
     * @see SingleChildWidget#initSingleChildWidget
     */
    protected void initCellWidget()
    {
        // The parent's init runs before this class's property init, so inherited state exists
        // first.
        initSingleChildWidget();
        initCellWidgetProperties();
    }

    /**
     * Creates a new CellWidget with an initial child.
     *
     * @param childWidget The initial child.
     */
    public static CellWidget create(Widget childWidget)
    {
        final CellWidget cellWidget = CellWidget.create();
        // The child is set only after create() has run its invariant check, so that check always
        // sees a widget with no child.
        cellWidget.setChildWidget(childWidget);
        return cellWidget;
    }

    /**
     * The hidden constructor.
     * <p>
     * Next step: call init (probably indirectly by calling create()).
     */
    protected CellWidget()
    {
        super();
    }

    @Override
    public Grid getWidthQuantizationGrid(long pixelWidth)
    {
        Grid grid = super.getWidthQuantizationGrid(pixelWidth);
        // The parent's grid takes priority. The child's grid is used only when the parent returns
        // null. With no child the result stays null.
        if (grid == null)
        {
            final Widget w = getChildWidget();
            if (w != null)
            {
                // The child is asked through its no-argument variant, so pixelWidth is not passed
                // on.
                grid = w.getWidthQuantizationGrid();
            }
        }
        return grid;
    }

    @Override
    public Grid getHeightQuantizationGrid(long pixelHeight)
    {
        Grid grid = super.getHeightQuantizationGrid(pixelHeight);
        if (grid == null)
        {
            final Widget w = getChildWidget();
            if (w != null)
            {
                grid = w.getHeightQuantizationGrid();
            }
        }
        return grid;
    }

    @Override
    public ScrollBehavior getHorizontalScrollBehavior()
    {
        final Widget w = getChildWidget();
        // When a child exists its scroll behavior always wins over this widget's own.
        if (w != null)
        {
            return w.getHorizontalScrollBehavior();
        }
        return super.getHorizontalScrollBehavior();
    }

    @Override
    public ScrollBehavior getVerticalScrollBehavior()
    {
        final Widget w = getChildWidget();
        if (w != null)
        {
            return w.getVerticalScrollBehavior();
        }
        return super.getVerticalScrollBehavior();
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        final Widget w = getChildWidget();
        LongSize result = null;

        // A child that is absent or excluded from layout yields a new default LongSize instead of
        // the child's size.
        if (w != null && shouldLayout(w))
        {
            result = w.getEffectivePreferredSize();
        }
        else
        {
            result = new LongSize();
        }

        return result;
    }

    @Override
    protected LongSize calculateMinimumSize()
    {
        final Widget child = getChildWidget();
        LongSize result = null;

        if (child != null && shouldLayout(child))
        {
            result = child.getEffectiveMinimumSize();
        }
        else
        {
            result = new LongSize();
        }

        return result;
    }

    @Override
    protected LongSize calculateMaximumSize()
    {
        final Widget child = getChildWidget();
        LongSize result = null;

        if (child != null && shouldLayout(child))
        {
            result = child.getEffectiveMaximumSize();
        }
        else
        {
            result = new LongSize();
        }

        return result;
    }

    @Override
    protected LongSize calculateUsefulMaximumSize()
    {
        final Widget child = getChildWidget();
        LongSize result = null;

        if (child != null && shouldLayout(child))
        {
            // Uses the child's useful maximum directly, not an effective variant as the other size
            // methods do.
            result = child.getUsefulMaximumSize();
        }
        else
        {
            result = new LongSize();
        }

        return result;
    }

    @Override
    public EnumSet<Corner> getChildHardCorners(Widget childWidget)
    {
        final Widget parentWidget = getParentWidget();
        // With a parent, the hard corners asked for are this cell's own corners in that parent, so
        // the childWidget argument is not used.
        if (parentWidget != null)
        {
            return parentWidget.getChildHardCorners(this);
        }
        return super.getChildHardCorners(childWidget);
    }

    /**
     * Returns if this widget is opaque, based on its child's opacity.
     *
     * @see Widget#isOpaque
     */
    @Override
    public boolean isOpaque()
    {
        // Opaque if the child is visible and opaque. Otherwise the inherited answer decides.
        if ((mChildWidget != null) && mChildWidget.isVisible() && mChildWidget.isOpaque())
        {
            return true;
        }
        return super.isOpaque();
    }

    /**
     * Lays out the single child, if there is one and it should take part in the layout.
     */
    @Override
    protected void layoutChildren()
    {
        Widget child = getChildWidget();
        if (child != null && shouldLayout(child))
        {
            WidgetLayoutUtilities.layout(child);
        }
    }

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
        // mChildWidget must be the sole entry of mChildWidgets. Without a child that list must be
        // null or empty.
        assert GuiToolkitCoreProject.nick(mChildWidget != null
                ? mChildWidgets.size() == 1 && mChildWidgets.get(0) == mChildWidget : true);
        assert GuiToolkitCoreProject.nick(mChildWidget == null ? mChildWidgets == null || mChildWidgets.size() == 0
                : true);
    }

}
