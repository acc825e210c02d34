/*
 * Defines the shared API for gathering 2D drawing calls and painting them together at commit.
 * create picks the implementation. GPU outputs get a mesh batcher, which streams native memory
 * when a large batch is expected and buffers in place otherwise, and other outputs get the
 * replaying fallback. Convenience shapes are built on the abstract primitives. Callbacks passed to
 * paintAfter are kept for implementations to run at commit.
 */
package com.drarovan.graphics.batching;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class GraphicsCommandBatcher {
    public static GraphicsCommandBatcher create( GraphicsOutput g, boolean expectLargeBatch ) {
        // expectLargeBatch is only consulted when the output uses the GPU.
        if ( g.isUsingGPU() ) {
            if ( expectLargeBatch ) {
                // vertex data is streamed into a pooled native memory block
                return new DataStreamMeshGraphicsCommandBatcher( g );
            } else {
                // vertex data is buffered in a byte array and written out in place
                return new InPlaceMeshGraphicsCommandBatcher( g );
            }
        } else {
            return new FallbackGraphicsCommandBatcher( g );
        }
    }

    /**
     * Holds callbacks in registration order. The fallback commit runs them after all batched
     * shapes.
     */
    protected List<Consumer<GraphicsOutput>> mPaintAfter = new ArrayList<>( 10 );

    public abstract void commit();

    public void paintAfter( Consumer<GraphicsOutput> c ) {
        mPaintAfter.add( c );
    }

    public void fillRect( DoubleRectangle r, Color color ) {
        // Width and height are narrowed to float, while the position stays double.
        fillRect( r.getX(), r.getY(), (float) r.getWidth(), (float) r.getHeight(), color );
    }

    public abstract void fillRect( double x, double y, float width, float height, Color color );

    public abstract void paintCircle( double cx, double cy, float radius, Color fill, float strokeWidth, Color stroke );

    public void fillCircle( double cx, double cy, float radius, Color color ) {
        // A stroke width of 0 means only the fill is painted, and the stroke colour does not
        // matter.
        paintCircle( cx, cy, radius, color, 0, color );
    }

    public void fillSoftCircle( double cx, double cy, float radius, float softness, Color color ) {
        paintCircle( cx, cy, radius, color, 0, color );
    }

    public void strokeCircle( double cx, double cy, float radius, float lineWidth, Color color ) {
        // The fill passed is color.alphaBlend(0), and the stroke uses the given colour and
        // lineWidth.
        paintCircle( cx, cy, radius, color.alphaBlend( 0 ), lineWidth, color );
    }

    public abstract void paintCircleVGradient( double cx, double cy, float radius, Color fillUp, Color fillDown, float strokeWidth, Color strokeUp,
                                               Color strokeDown );

    public abstract void fillArc( double cx, double cy, float radius, float thickness, double startRadians, double endRadians, Color color );

    public abstract void rectVerticalGradient( double x, double y, float width, float height, Color topRGBA, Color bottomRGBA );

    public abstract void rectHorizontalGradient( double x, double y, float width, float height, Color leftRGBA, Color rightRGBA );

    public void strokeHLineSegment( double x0, double x1, double y0, double y1, Color color, float linewidth ) {
        // The line becomes a filled band of height linewidth centred on each endpoint's y. For
        // example, linewidth 2 at y0 = 5 spans 4 to 6. The parameter order x0, x1, y0, y1 differs
        // from fillHSegment's.
        final double m = 0.5 * linewidth;
        fillHSegment( x0, y0 - m, y0 + m, x1, y1 - m, y1 + m, color );
    }

    public abstract void strokeLineSegment( double x0, double y0, double x1, double y1, Color color, float linewidth );

    public abstract void fillHSegment( double x0, double y0a, double y0b, double x1, double y1a, double y1b, Color color );

    protected abstract GraphicsOutput getGraphicsOutput();

    public double getPixelsPerDIP() {
        return getGraphicsOutput().getPixelsPerDIP();
    }

    public LongRectangle getClipBounds() {
        return getGraphicsOutput().getLongClipBounds();
    }
}
