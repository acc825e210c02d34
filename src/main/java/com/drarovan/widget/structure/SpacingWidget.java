/*
 * Turns a spacer's stored minimum and maximum lengths into layout sizes, with the axis supplied by
 * the subclass through getOrientation. It also keeps min <= max when either length is set on its
 * own. A change to either length or to the is-useful flag invalidates the layout, so the sizes are
 * computed again.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.structure.iface.ISpacingWidget;

public abstract class SpacingWidget extends SpacingWidgetBase implements ISpacingWidget {
    protected SpacingWidget() {
    }

    /**
     * Callers must pass 0 <= minLength <= maxLength; the base widget is set up before the lengths
     * are stored.
     */
    protected final void initSpacingWidget(long minLength, long maxLength) {
        assert GuiToolkitCoreProject.nick(minLength >= 0);
        assert GuiToolkitCoreProject.nick(maxLength >= minLength);
        initWidget();
        initSpacingWidgetProperties(minLength, maxLength);
    }

    @Override
    public boolean isGap() {
        return true;
    }

    public abstract Orientation getOrientation();

    @Override
    protected LongSize calculateMaximumSize() {
        // Lengths are stored in dip and converted to pixels on each calculation, and the
        // orientation builds the size from that length and 0.
        return getOrientation().createLongSize(dipToPixel(mMaxLength), 0);
    }

    @Override
    protected LongSize calculateMinimumSize() {
        return getOrientation().createLongSize(dipToPixel(mMinLength), 0);
    }

    @Override
    protected LongSize calculatePreferredSize() {
        // The preferred size equals the minimum, so a spacer asks only for its minimum length.
        return getMinimumSize();
    }

    @Override
    protected LongSize calculateUsefulMaximumSize() {
        // Example: with min 4 and max 20, the useful maximum is 20 dip when mIsUseful is set and 4
        // dip otherwise, both converted to pixels.
        return mIsUseful ? getOrientation().createLongSize(dipToPixel(mMaxLength), 0)
                : getOrientation().createLongSize(dipToPixel(mMinLength), 0);
    }

    @Override
    public void setMinLength(long value) {
        // Max is raised before min is stored: with min 2 and max 5, setMinLength(8) sets max to 8
        // and then min to 8, so min never passes max.
        if (value > mMaxLength)
            super.setMaxLength(value);
        super.setMinLength(value);
    }

    @Override
    public void setMaxLength(long value) {
        // Mirrors setMinLength: with min 6 and max 10, setMaxLength(3) lowers min to 3 before
        // setting max to 3.
        if (value < mMinLength)
            super.setMinLength(value);
        super.setMaxLength(value);
    }

    @Override
    protected void maxLengthChanged(long oldValue) {
        super.maxLengthChanged(oldValue);
        invalidateLayout();
    }

    @Override
    protected void minLengthChanged(long oldValue) {
        super.minLengthChanged(oldValue);
        invalidateLayout();
    }

    @Override
    protected void isUsefulChanged(boolean oldValue) {
        super.isUsefulChanged(oldValue);
        invalidateLayout();
    }

}
