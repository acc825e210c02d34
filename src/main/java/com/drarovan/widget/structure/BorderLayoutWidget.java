/*
 * Places up to five child widgets in top, bottom, left, right and center regions and derives the
 * container's minimum, preferred and maximum sizes from them. The five doSet methods keep the
 * child list in step with the region fields, so a widget held in a region is also a child and a
 * replaced one is removed. layoutChildren gives top and bottom their preferred heights across the
 * full width and splits what remains between the left, center and right widgets. calculateSizeHint
 * serves all three size queries by summing region lengths and gaps along each axis.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.IBorderLayoutWidget;

public class BorderLayoutWidget
    extends BorderLayoutWidgetBase
    implements IBorderLayoutWidget {
    //---------------------------------------------------------------------------
    // :Class

    //---------------------------------------------------------------------------

    public static BorderLayoutWidget create() {
        // Outside subclasses, instances come from this factory because the constructor is
        // protected; initialisation runs before afterConstruction.
        BorderLayoutWidget object = new BorderLayoutWidget();
        object.initBorderLayoutWidget();
        object.afterConstruction();
        // Runs only when the JVM has assertions enabled, so the invariant check costs nothing
        // otherwise.
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    //---------------------------------------------------------------------------

    protected void initBorderLayoutWidget() {
        // Container setup runs before the border-layout properties are initialised.
        initContainerWidget();
        initBorderLayoutWidgetProperties();
    }

    //---------------------------------------------------------------------------

    protected BorderLayoutWidget() {
        // nothing
    }

    //---------------------------------------------------------------------------
    // :Step

    //---------------------------------------------------------------------------

    @Override
    protected void layoutChildren() {
        // A region counts only when it holds a widget and shouldLayout accepts it; every later
        // decision in this method depends on these five flags.
        boolean haveTop = includeInLayout(mTopWidget);
        boolean haveBottom = includeInLayout(mBottomWidget);
        boolean haveLeft = includeInLayout(mLeftWidget);
        boolean haveRight = includeInLayout(mRightWidget);
        boolean haveCenter = includeInLayout(mCenterWidget);

        long width = getWidth();
        long widthLeft = 0;
        long widthRight = 0;
        long widthCenter = 0;
        long heightTop = haveTop ? mTopWidget.getEffectivePreferredHeight() : 0;
        long heightBottom = haveBottom ? mBottomWidget.getEffectivePreferredHeight() : 0;

        // Without a center widget, left and right share the available width
        widthLeft = haveLeft ? mLeftWidget.getEffectivePreferredWidth() : 0;
        // Example: width 100, gap 10, left and right but no center gives each side (100 - 10) / 2
        // = 45, so left spans 0..45 and right 55..100; a lone left widget takes the whole width.
        widthLeft = haveCenter ? widthLeft : haveRight ? (width - getHorizontalGap()) / 2 : width;
        widthRight = haveRight ? mRightWidget.getEffectivePreferredWidth() : 0;
        widthRight = haveCenter ? widthRight : haveLeft ? (width - getHorizontalGap()) / 2 : width;
        // The center gets what remains after the side widths and one gap per side widget, clamped
        // to zero; width 100, gap 10, left 20, right 30 gives 100 - 20 - 10 - 30 - 10 = 30, placed
        // at 30..60.
        widthCenter = Math.max( getWidth() - widthLeft - (haveLeft ? getHorizontalGap() : 0) - widthRight - (haveRight ? getHorizontalGap() : 0), 0 );
        // With only one side widget, the center fills the width minus that side and one gap, so
        // together they end exactly at the container's right edge.
        widthCenter = haveLeft && haveRight ? widthCenter : haveLeft ? width - getHorizontalGap() - widthLeft : haveRight ? width - getHorizontalGap()
            - widthRight : width;

        // Height left for the middle row after top, bottom and their gaps, clamped to zero; at
        // zero no middle widget is passed to layout.
        long effectiveHeightTab_ = Math.max(
            getHeight() - heightTop - (haveTop ? getVerticalGap() : 0) - heightBottom
                - (haveBottom ? getVerticalGap() : 0), 0 );

        // Offsets advance left to right and top to bottom; each layout call sets one axis from a
        // start to an end coordinate.
        long xOffset = 0;
        long yOffset = 0;
        if ( haveTop )
        {
            WidgetLayoutUtilities.layout( mTopWidget, xOffset, xOffset + width, Orientation.HORIZONTAL );
            WidgetLayoutUtilities.layout( mTopWidget, yOffset, yOffset + heightTop, Orientation.VERTICAL );
            yOffset += heightTop;
        }
        // The gap below the top widget is added only when some middle widget exists.
        yOffset += haveTop && (haveLeft || haveCenter || haveRight) ? getVerticalGap() : 0;
        if ( haveLeft && effectiveHeightTab_ > 0 )
        {
            WidgetLayoutUtilities.layout( mLeftWidget, xOffset, xOffset + widthLeft, Orientation.HORIZONTAL );
            WidgetLayoutUtilities.layout( mLeftWidget, yOffset, yOffset + effectiveHeightTab_, Orientation.VERTICAL );
            xOffset += widthLeft;
        }
        xOffset += haveLeft && haveCenter ? getHorizontalGap() : 0;
        // The center also needs a positive width, since the side widgets may already use it all.
        if ( haveCenter && effectiveHeightTab_ > 0 && widthCenter > 0 )
        {
            WidgetLayoutUtilities
                .layout( mCenterWidget, xOffset, xOffset + widthCenter, Orientation.HORIZONTAL );
            WidgetLayoutUtilities
                .layout( mCenterWidget, yOffset, yOffset + effectiveHeightTab_, Orientation.VERTICAL );
            xOffset += widthCenter;
        }
        // A gap before the right widget is added only when something lies to its left; the gap
        // between left and center was already added above.
        xOffset += !haveLeft && !haveCenter ? 0 : haveRight ? getHorizontalGap() : 0;
        if ( haveRight && effectiveHeightTab_ > 0 )
        {
            WidgetLayoutUtilities
                .layout( mRightWidget, xOffset, xOffset + widthRight, Orientation.HORIZONTAL );
            WidgetLayoutUtilities
                .layout( mRightWidget, yOffset, yOffset + effectiveHeightTab_, Orientation.VERTICAL );
        }
        // Skips past the middle row and, if a bottom widget exists and anything lies above it, one
        // vertical gap.
        yOffset += effectiveHeightTab_
            + (!haveTop && !haveLeft && !haveCenter && !haveRight ? 0 : haveBottom ? getVerticalGap() : 0);
        if ( haveBottom )
        {
            // The bottom widget spans the full width from x = 0, independent of the xOffset used
            // by the middle row.
            WidgetLayoutUtilities.layout( mBottomWidget, 0, width, Orientation.HORIZONTAL );
            WidgetLayoutUtilities
                .layout( mBottomWidget, yOffset, yOffset + heightBottom, Orientation.VERTICAL );
        }
    }

    //---------------------------------------------------------------------------
    // :State

    //---------------------------------------------------------------------------

    @Override
    protected void doSetTopWidget(Widget topWidget) {
        // Reassigning the current widget returns early, so it is not removed and re-added as a
        // child.
        if ( topWidget == mTopWidget )
            return;
        // The old widget leaves the child list before the base setter replaces the field.
        if ( mTopWidget != null )
            removeChildWidget( mTopWidget );
        super.doSetTopWidget( topWidget );
        // Reads the field after the base setter, so whatever it stored becomes a child; assigning
        // null only removes the old one.
        if ( mTopWidget != null )
            addChildWidget( mTopWidget );
    }

    //---------------------------------------------------------------------------

    @Override
    protected void doSetBottomWidget(Widget bottomWidget) {
        // Same order as the top region: skip an unchanged widget, remove the old child, store,
        // then add the new child.
        if ( bottomWidget == mBottomWidget )
            return;
        if ( mBottomWidget != null )
            removeChildWidget( mBottomWidget );
        super.doSetBottomWidget( bottomWidget );
        if ( mBottomWidget != null )
            addChildWidget( mBottomWidget );
    }

    //---------------------------------------------------------------------------

    @Override
    protected void doSetLeftWidget(Widget leftWidget) {
        // Same remove, store, add sequence as the other regions.
        if ( leftWidget == mLeftWidget )
            return;
        if ( mLeftWidget != null )
            removeChildWidget( mLeftWidget );
        super.doSetLeftWidget( leftWidget );
        if ( mLeftWidget != null )
            addChildWidget( mLeftWidget );
    }

    //---------------------------------------------------------------------------

    @Override
    protected void doSetRightWidget(Widget rightWidget) {
        // Same remove, store, add sequence as the other regions.
        if ( rightWidget == mRightWidget )
            return;
        if ( mRightWidget != null )
            removeChildWidget( mRightWidget );
        super.doSetRightWidget( rightWidget );
        if ( mRightWidget != null )
            addChildWidget( mRightWidget );
    }

    //---------------------------------------------------------------------------

    @Override
    protected void doSetCenterWidget(Widget centerWidget) {
        // Same remove, store, add sequence as the other regions.
        if ( centerWidget == mCenterWidget )
            return;
        if ( mCenterWidget != null )
            removeChildWidget( mCenterWidget );
        super.doSetCenterWidget( centerWidget );
        if ( mCenterWidget != null )
            addChildWidget( mCenterWidget );
    }

    //---------------------------------------------------------------------------

    private boolean includeInLayout(Widget widget) {
        // Null-safe, so callers need no separate check for empty regions.
        return widget != null && shouldLayout( widget );
    }

    //---------------------------------------------------------------------------

    @Override
    protected LongSize calculateMaximumSize() {
        // All three size queries share calculateSizeHint and differ only in the hint type passed.
        return calculateSizeHint( ResizeHintType.MAXIMUM_LENGTH );
    }

    //---------------------------------------------------------------------------

    @Override
    protected LongSize calculateMinimumSize() {
        return calculateSizeHint( ResizeHintType.MINIMUM_LENGTH );
    }

    //---------------------------------------------------------------------------

    @Override
    protected LongSize calculatePreferredSize() {
        return calculateSizeHint( ResizeHintType.PREFERRED_LENGTH );
    }

    //---------------------------------------------------------------------------
    // :Internal Methods

    //---------------------------------------------------------------------------

    private LongSize calculateSizeHint(ResizeHintType sizeHintType) {
        // Presence is tested through the getters, while the lengths below are read from the region
        // fields.
        boolean haveTop = includeInLayout( getTopWidget() );
        boolean haveBottom = includeInLayout( getBottomWidget() );
        boolean haveLeft = includeInLayout( getLeftWidget() );
        boolean haveRight = includeInLayout( getRightWidget() );
        boolean haveCenter = includeInLayout( getCenterWidget() );

        // w sums only left, center and right widths, and h only top, center and bottom heights.
        long w = 0;
        long h = 0;

        if ( haveLeft )
        {
            long w2 = mLeftWidget.getEffectiveLength( sizeHintType, Orientation.HORIZONTAL );
            // Every sum goes through MathUtils.addNoOverflow rather than plain addition.
            w = MathUtils.addNoOverflow( w, w2 );
        }
        if ( haveCenter )
        {
            long w2 = mCenterWidget.getEffectiveLength( sizeHintType, Orientation.HORIZONTAL );
            w = MathUtils.addNoOverflow( w, w2 );
            // One gap sits between each pair of adjacent present widgets, so n widgets contribute
            // n - 1 gaps; left 20, center 50, right 30, gap 10 gives 120.
            if ( haveLeft )
                w = MathUtils.addNoOverflow( w, mHorizontalGap );
        }
        if ( haveRight )
        {
            long w2 = mRightWidget.getEffectiveLength( sizeHintType, Orientation.HORIZONTAL );
            w = MathUtils.addNoOverflow( w, w2 );
            if ( haveLeft || haveCenter )
                w = MathUtils.addNoOverflow( w, mHorizontalGap );
        }

        if ( haveTop )
        {
            long h_ = mTopWidget.getEffectiveLength( sizeHintType, Orientation.VERTICAL );
            h = MathUtils.addNoOverflow( h, h_ );
        }
        if ( haveCenter )
        {
            long h_ = mCenterWidget.getEffectiveLength( sizeHintType, Orientation.VERTICAL );
            h = MathUtils.addNoOverflow( h, h_ );
            if ( haveTop )
                h = MathUtils.addNoOverflow( h, mVerticalGap );
        }
        if ( haveBottom )
        {
            long h_ = mBottomWidget.getEffectiveLength( sizeHintType, Orientation.VERTICAL );
            h = MathUtils.addNoOverflow( h, h_ );
            // The bottom widget adds a gap when top or center lies above it, so top and bottom
            // with nothing between still get one gap.
            if ( haveTop || haveCenter )
                h = MathUtils.addNoOverflow( h, mVerticalGap );
        }

        return new LongSize( w, h );

    }

    //---------------------------------------------------------------------------

}
