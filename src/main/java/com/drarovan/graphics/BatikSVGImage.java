/*
 * Rasterizes an SVG stream once with Batik and keeps the result as an off-screen image. load
 * parses the document and builds a static rendering tree with antialiasing and quality hints. It
 * paints that tree at the requested scale into Batik's offscreen buffer and hands the buffer to
 * the graphics system. The wrapper forwards every drawing, sizing and saving call to that image,
 * and tracks whether a graphics output made from it is still open, so creating and disposing
 * outputs must alternate.
 */
package com.drarovan.graphics;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.projects.GraphicsCoreProject;

import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgent;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.gvt.renderer.ConcreteImageRendererFactory;
import org.apache.batik.gvt.renderer.ImageRenderer;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.svg.SVGDocument;

public class BatikSVGImage implements OffScreenImage
{

    /**
     * Any failure while parsing or rendering reaches the caller as an IOException; if Batik
     * produces no buffer, a blank image of the computed pixel size is returned instead.
     */
    public static Image load(GraphicsSystem graphics, InputStream inputStream, String filename, double scaleFactor) throws IOException
    {
        try
        {
            UserAgent userAgent = new UserAgentAdapter();
            DocumentLoader loader = new DocumentLoader(userAgent);
            final String className = XMLResourceDescriptor.getXMLParserClassName();
            SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(className);

            SVGDocument svgDoc = factory.createSVGDocument("dummy", inputStream);
            BridgeContext context = new BridgeContext(userAgent, loader);
            // A non-dynamic context builds the tree once as a static document, which is all a
            // one-time rasterization needs.
            context.setDynamic(false);
            GVTBuilder builder = new GVTBuilder();
            GraphicsNode graphicsNode = builder.build(context, svgDoc);

            graphicsNode.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphicsNode.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            graphicsNode.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

            final ConcreteImageRendererFactory rendererFactory = new ConcreteImageRendererFactory();
            // Pixel size is the document size times the scale, rounded half up: a 100.3-unit width
            // at scale 1.5 gives 150.45 + 0.5 = 150.95, truncated to 150.
            final int width = (int)(scaleFactor * context.getDocumentSize().getWidth() + 0.5);
            final int height = (int)(scaleFactor * context.getDocumentSize().getHeight() + 0.5);
            ImageRenderer renderer = rendererFactory.createStaticImageRenderer();
            // The scale lives in the renderer's transform, so the tree is drawn in document units
            // and lands at pixel size.
            renderer.getTransform().scale(scaleFactor, scaleFactor);
            renderer.updateOffScreen(width, height);
            renderer.setTree(graphicsNode);
            // The repaint area is given in document units, hence the division: 150 pixels at scale
            // 1.5 is 100 units.
            Shape area = new Rectangle2D.Float(0, 0, (float) (width / scaleFactor), (float) (height / scaleFactor));
            renderer.repaint(area);
            final BufferedImage renderedBitmap = renderer.getOffScreen();
            if (renderedBitmap == null)
            {
                return new EmptyImage(width, height);
            }
            // Forces the pixel data into non-premultiplied alpha before it is handed on.
            renderedBitmap.coerceData(false);

            OffScreenImage bitmap = graphics.createOffScreenImageFromBufferedImage(renderedBitmap, false);
            // The renderer is released only after its offscreen image has been passed to the
            // graphics system.
            renderer.dispose();
            return new BatikSVGImage(bitmap);
        }
        catch (IOException e)
        {
            // IOExceptions are rethrown as they are so the catch-all below does not wrap them
            // again; it turns every other throwable, errors included, into an IOException.
            throw e;
        }
        catch (Throwable e)
        {
            throw new IOException(e);
        }
    }

    private BatikSVGImage(OffScreenImage bitmap)
    {
        mBitmap = bitmap;
    }

    @Override
    public void dispose()
    {
        mBitmap.dispose();
    }

    @Override
    public int getHeight()
    {
        return mBitmap.getHeight();
    }

    @Override
    public int getWidth()
    {
        return mBitmap.getWidth();
    }

    @Override
    public void paint(GraphicsOutput g, double x, double y, GraphicsOutput.Filter filter)
    {
        mBitmap.paint(g, x, y, filter);
    }

    @Override
    public void paintWithAlpha(GraphicsOutput g, double x, double y, double alpha)
    {
        mBitmap.paintWithAlpha(g, x, y, alpha);
    }

    @Override
    public void mask(GraphicsOutput g, double x, double y)
    {
        mBitmap.mask(g, x, y);
    }

    /**
     * Returns the wrapped image itself, so changes made through it show in this object too.
     */
    public OffScreenImage getBitmap()
    {
        return mBitmap;
    }

    @Override
    public BitmapFormat getBitmapFormat()
    {
        return mBitmap.getBitmapFormat();
    }

    @Override
    public void saveToPng(File file, AsyncTaskCompletedListener listener)
    {
        mBitmap.saveToPng(file, listener);
    }

    @Override
    public void shiftArea(int x, int y, int width, int height)
    {
        mBitmap.shiftArea(x, y, width, height);
    }

    @Override
    public void convolute(OffScreenImage source, float[][] kernel, ConvolutionMode sum, int x, int y, float gamma)
    {
        mBitmap.convolute(source, kernel, sum, x, y, gamma);
    }

    @Override
    public GraphicsOutput createGraphicsOutput()
    {
        // Only one graphics output may be open at a time; the debug assertion checks this, and
        // graphicsOutputWasDisposed clears the flag again.
        assert GraphicsCoreProject.alexCritical(!mHasCurrentGraphicOutput);
        mHasCurrentGraphicOutput = true;
        return mBitmap.createGraphicsOutput();
    }

    @Override
    public void graphicsOutputWasDisposed()
    {
        // Must follow a matching createGraphicsOutput; the assertion catches a dispose with no
        // open output.
        assert GraphicsCoreProject.alexCritical(mHasCurrentGraphicOutput);
        mHasCurrentGraphicOutput = false;
    }

    /**
     * True between createGraphicsOutput and graphicsOutputWasDisposed; only the assertions read
     * it.
     */
    private boolean mHasCurrentGraphicOutput = false;
    private final OffScreenImage mBitmap;

}
