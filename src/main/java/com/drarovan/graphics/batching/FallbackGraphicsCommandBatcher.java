/*
 * Serves outputs that do not use the GPU. Each drawing call is turned into a closure that replays
 * path, colour, fill and stroke calls on the GraphicsOutput, and the closures are queued in call
 * order. Nothing is drawn until commit, which runs every queued closure and then the paintAfter
 * consumers. commit does not clear the queue, so a second commit replays everything again.
 */
package com.drarovan.graphics.batching;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.GraphicsOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class FallbackGraphicsCommandBatcher extends GraphicsCommandBatcher {

    public FallbackGraphicsCommandBatcher( GraphicsOutput g ) {
        mGraphicsOutput = g;
    }

    @Override
    public void commit() {
        // Queued shapes are replayed first in insertion order, so paintAfter callbacks draw on top
        // of them.
        for ( final Runnable r : mBatchedPaintRunnables ) {
            r.run();
        }

        for (Consumer<GraphicsOutput> p : mPaintAfter) {
            p.accept( mGraphicsOutput );
        }
    }

    private void batch( Runnable r ) {
        mBatchedPaintRunnables.add( r );
    }

    @Override
    public void fillRect( double x, double y, float width, float height, Color color ) {
        batch( () -> {
            mGraphicsOutput.rectangle( x, y, width, height );
            mGraphicsOutput.setColor( color );
            mGraphicsOutput.fill();
        } );
    }

    @Override
    protected GraphicsOutput getGraphicsOutput() {
        return mGraphicsOutput;
    }

    @Override
    public void paintCircle( double cx, double cy, float radius, Color fill, float strokeWidth, Color stroke ) {
        batch( () -> {
            // The fill is skipped when its colour is transparent, and the stroke is skipped when
            // its colour is transparent or its width is not above zero.
            if ( !fill.isTransparent() ) {
                mGraphicsOutput.circle( cx, cy, radius );
                mGraphicsOutput.setColor( fill );
                mGraphicsOutput.fill();
            }
            if ( !stroke.isTransparent() && strokeWidth > 0 ) {
                // The stroke is centred on the path, so the path is inset by half the width to
                // keep the ring inside radius. For example, radius 10 and width 4 give a path at 8
                // that covers 6 to 10.
                mGraphicsOutput.circle( cx, cy, radius - 0.5 * strokeWidth );
                mGraphicsOutput.setLineWidth( strokeWidth );
                mGraphicsOutput.setColor( stroke );
                mGraphicsOutput.stroke();
            }
        } );
    }

    @Override
    public void paintCircleVGradient( double cx, double cy, float radius, Color fillUp, Color fillDown, float strokeWidth, Color strokeUp, Color strokeDown ) {
        batch( () -> {
            if ( !fillUp.isTransparent() || !fillDown.isTransparent() ) {
                mGraphicsOutput.circle( cx, cy, radius );
                // The gradient runs from the top of the circle (cy - radius) to its bottom (cy +
                // radius). A new pattern is made on each replay and disposed after the fill.
                final GradientPattern gradient = mGraphicsOutput.createLinearGradient( cx, cy - radius, cx, cy + radius );
                gradient.addColorStop( 0.0, fillUp );
                gradient.addColorStop( 1.0, fillDown );
                mGraphicsOutput.setColor( gradient );
                mGraphicsOutput.fill();
                gradient.dispose();
            }
            if ( ( !strokeUp.isTransparent() || !strokeDown.isTransparent() ) && strokeWidth > 0 ) {
                mGraphicsOutput.circle( cx, cy, radius - 0.5 * strokeWidth );
                mGraphicsOutput.setLineWidth( strokeWidth );

                // The stroke gradient spans the full outer radius, not the inset path, so its
                // colours line up with the fill gradient.
                final GradientPattern gradient = mGraphicsOutput.createLinearGradient( cx, cy - radius, cx, cy + radius );
                gradient.addColorStop( 0, strokeUp );
                gradient.addColorStop( 1, strokeDown );
                mGraphicsOutput.setColor( gradient );
                mGraphicsOutput.stroke();
                gradient.dispose();
            }
        } );
    }

    @Override
    public void fillArc( double cx, double cy, float radius, float thickness, double startRadians, double endRadians, Color color ) {
        batch( () -> {
            // The arc is drawn as a stroked path, so thickness is centred on radius. For example,
            // radius 20 and thickness 6 cover 17 to 23.
            mGraphicsOutput.arc( cx, cy, radius, startRadians, endRadians );
            mGraphicsOutput.setLineWidth( thickness );
            mGraphicsOutput.setColor( color );
            mGraphicsOutput.stroke();
        } );
    }

    @Override
    public void rectVerticalGradient( double x, double y, float width, float height, Color topRGBA, Color bottomRGBA ) {
        batch( () -> {
            mGraphicsOutput.rectangle( x, y, width, height );
            // Stop 0 sits at the top edge (y) and stop 1 at the bottom edge (y + height).
            final GradientPattern gradient = mGraphicsOutput.createLinearGradient( x, y, x, y + height );
            gradient.addColorStop( 0, topRGBA );
            gradient.addColorStop( 1, bottomRGBA );
            mGraphicsOutput.setColor( gradient );
            mGraphicsOutput.fill();
            gradient.dispose();
        } );
    }

    @Override
    public void rectHorizontalGradient( double x, double y, float width, float height, Color leftRGBA, Color rightRGBA ) {
        batch( () -> {
            mGraphicsOutput.rectangle( x, y, width, height );
            // Stop 0 sits at the left edge (x) and stop 1 at the right edge (x + width).
            final GradientPattern gradient = mGraphicsOutput.createLinearGradient( x, y, x + width, y );
            gradient.addColorStop( 0, leftRGBA );
            gradient.addColorStop( 1, rightRGBA );
            mGraphicsOutput.setColor( gradient );
            mGraphicsOutput.fill();
            gradient.dispose();
        } );
    }

    @Override
    public void strokeLineSegment( double x0, double y0, double x1, double y1, Color color, float linewidth ) {
        batch( () -> {
            // The save/restore pair keeps the LINE cap set here from carrying over into closures
            // replayed later.
            mGraphicsOutput.save();
            mGraphicsOutput.setLineCap( GraphicsOutput.LineCap.LINE );
            mGraphicsOutput.moveTo( x0, y0 );
            mGraphicsOutput.lineTo( x1, y1 );
            mGraphicsOutput.setLineWidth( linewidth );
            mGraphicsOutput.setColor( color );
            mGraphicsOutput.stroke();
            mGraphicsOutput.restore();
        } );
    }

    @Override
    public void fillHSegment( double x0, double y0a, double y0b, double x1, double y1a, double y1b, Color color ) {
        batch( () -> {
            // Traces a quadrilateral: down the edge at x0, across to x1 at y1a, down to y1b, and
            // closePath joins back to the start.
            mGraphicsOutput.moveTo( x0, y0a );
            mGraphicsOutput.lineTo( x1, y1a );
            mGraphicsOutput.lineTo( x1, y1b );
            mGraphicsOutput.lineTo( x0, y0b );
            mGraphicsOutput.closePath();
            mGraphicsOutput.setColor( color );
            mGraphicsOutput.fill();
        } );
    }

    /**
     * Closures are appended by batch and replayed by commit, and nothing here removes them.
     */
    private final List<Runnable> mBatchedPaintRunnables = new ArrayList<>();
    private final GraphicsOutput mGraphicsOutput;
}
