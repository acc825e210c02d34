/*
 * Records one frame's drawing and resource commands as a binary stream for a later reader to
 * replay. Every recording method goes through writeCommand, which writes a 32-bit command id, and
 * then writes that command's operands in a fixed order, so the reader must consume them in exactly
 * that order. Commands aimed at a particular graphics output are first routed through
 * setCurrentGraphicsOutput, which adds a switch command only when the target output differs from
 * the previous one. The buffer is built around a data store's output stream, filled on the event
 * thread while it is the graphics system's current frame buffer, closed by endFrame and released
 * by finishedRendering.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.io.data_store.StreamableDataStore;
import com.drarovan.base.platform.CrashSimulationMode;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.CustomCommandParametersWriter;
import com.drarovan.graphics.CustomGraphicsClassId;
import com.drarovan.graphics.CustomGraphicsResource;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.graphics.Path;
import com.drarovan.graphics.batching.MeshGraphicsCommandBatcher;

import java.io.File;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import static com.drarovan.base.util.MathUtils.pinToRange;
import static com.drarovan.projects.GraphicsCoreProject.alex;
import static com.drarovan.projects.GraphicsCoreProject.claes;
import static com.drarovan.projects.GraphicsCoreProject.nick;
import static com.drarovan.projects.GraphicsCoreProject.nickCritical;
import static com.drarovan.projects.GraphicsCoreProject.volker;

public class RenderCommandBuffer
{

    /**
     * Package-private, so only code in this package creates buffers; the frame number is kept only
     * so getFrameNumber can report it.
     */
    RenderCommandBuffer(final RenderCommandGraphicsSystem graphicsSystem,
                        final StreamableDataStore dataStore,
                        final int frameNumber)
    {
        mGraphicsSystem = graphicsSystem;
        mDataStore = dataStore;
        mFrameNumber = frameNumber;
        try
        {
            // The stream is cast to BinaryOutputStream because the write helpers need its typed
            // methods (writeInt32, writeDoubleArray, writeBinaryString); a data store that returns
            // another stream type fails here with a ClassCastException.
            mOutputStream =
                (BinaryOutputStream) dataStore.createOutputStream();
            // Values are written in the stream's byte order, and this assertion requires it to
            // match the platform's native order, so a reader in the same process can use the bytes
            // without swapping them.
            assert nick(mOutputStream.getByteOrder() == ByteOrder.nativeOrder());
        }
        catch (IOException e)
        {
            // A failure to open the stream is rethrown unchecked, so a buffer that cannot record
            // commands is never handed out.
            throw new IllegalStateException(e);
        }
    }

    public RenderCommandGraphicsSystem getGraphicsSystem()
    {
        return mGraphicsSystem;
    }

    public boolean isEmpty()
    {
        return mCommandCount == 0;
    }

    /**
     * Counts every command id written, including the SET_CURRENT_GRAPHICS_OUTPUT switches that
     * setCurrentGraphicsOutput adds, so it can exceed the number of drawing calls made.
     */
    public int getCommandCount()
    {
        return mCommandCount;
    }

    public int getFrameNumber()
    {
        return mFrameNumber;
    }

    public StreamableDataStore getDataStore()
    {
        return mDataStore;
    }

    /**
     * Disposes of the data store that holds this frame's commands; this class does not touch
     * mDataStore again, but getDataStore still returns the same reference afterwards.
     */
    final void finishedRendering()
    {
        mDataStore.dispose();
    }

    /**
     * Single entry point for starting a command; every other recording method reaches it directly
     * or through the two-argument overload, so the thread and current-buffer checks and the count
     * hold for all commands.
     */
    private void writeCommand(final RenderCommandType command)
    {
        assert nickCritical(isEventThread());
        // Requires this buffer to be the graphics system's current frame buffer, so commands
        // cannot be appended to a frame other than the one being recorded.
        assert nickCritical(mGraphicsSystem.getCurrentFrameBuffer() == this);
        writeInt32(command.getId());
        // Incremented only after the id has been written, so a write that throws leaves the count
        // unchanged.
        ++mCommandCount;
    }

    /**
     * Per-type tally indexed by RenderCommandType ordinal and sized to the number of constants, so
     * every command type has a slot.
     */
    private final int[] mCommandTypeCounts = new int[RenderCommandType.values().length];

    /**
     * Used for commands that act on a graphics output. Only this overload adds to
     * mCommandTypeCounts, so output switches and commands with no target output are not reflected
     * in printStats.
     */
    private void writeCommand(final RenderCommandGraphicsOutput g,
                              final RenderCommandType command)
    {
        assert nickCritical(isEventThread());
        // The switch must come before the command id so that, on replay, the output is already
        // selected when the command and its operands are read.
        setCurrentGraphicsOutput(g);
        writeCommand(command);
        if(mCommandTypeCounts != null)
            mCommandTypeCounts[command.ordinal()]++;

    }

    /**
     * Builds one "TYPE: count" line for each type counted at least once, in the enum's declaration
     * order. For example, three FILL commands and one STROKE give "STROKE: 1\nFILL: 3\n" if STROKE
     * is declared first. With nothing counted it returns an empty string.
     */
    public String printStats()
    {
        if(mCommandTypeCounts != null)
        {
            final StringBuilder sb = new StringBuilder();
            for(final RenderCommandType t : RenderCommandType.values())
            {
                final int count = mCommandTypeCounts[t.ordinal()];
                if(count > 0)
                {
                    sb.append(t.toString()).append(": ").append(
                        Integer.toString(count)).append("\n");
                }
            }
            return sb.toString();

        }
        return null;
    }

    /**
     * Enums are sent as their ordinal in an int32, so reordering the constants of any enum written
     * this way changes the values on the wire, and the reader has to use the same ordering.
     */
    private void writeEnum(final Enum value)
    {
        assert nickCritical(isEventThread());
        writeInt32(value.ordinal());
    }

    /**
     * Each typed write helper follows the same pattern: it checks the event thread, delegates to
     * the stream and rethrows IOException as IllegalStateException, so the recording methods need
     * no checked exception handling.
     */
    private void writeByte(final byte value)
    {
        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.writeByte(value);
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void writeBytes(final byte[] value)
    {
        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.write(value);
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void writeInt16(final short value)
    {

        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.writeInt16(value);
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void writeInt32(final int value)
    {
        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.writeInt32(value);
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void writeInt64(final long value)
    {
        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.writeInt64(value);
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void writeFloat(final float value)
    {
        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.writeFloat(value);
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void writeDouble(final double value)
    {
        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.writeDouble(value);
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void writeDoubleArray(final double[] value)
    {
        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.writeDoubleArray(value);
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void writeString(final String text)
    {
        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.writeBinaryString(text);
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A Color is written as its packed 32-bit ARGB value, one int32 operand.
     */
    private void writeColor(final Color color)
    {
        writeColor(color.getARGBValue());
    }

    private void writeBoolean(final boolean value)
    {
        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.writeBoolean(value);
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Packs the set into one int32 with bit n set for the constant whose ordinal is n. For
     * example, constants with ordinals 0 and 2 give mask 0b101 = 5, and an empty set gives 0.
     */
    private void writeEnumSet(final Set<? extends Enum> values)
    {
        int mask = 0;
        for(final Enum value : values)
            mask |= 1 << value.ordinal();
        writeInt32(mask);
    }

    private void writeColor(final int ARGB)
    {
        writeInt32(ARGB);
    }

    /**
     * Payload: midtones, then blackLevel, each as a 32-bit float.
     */
    void setDisplayColorCurve(final RenderCommandGraphicsOutput g,
                              final float midtones,
                              final float blackLevel)
    {
        writeCommand(g, RenderCommandType.SET_DISPLAY_COLOR_CURVE);
        writeFloat(midtones);
        writeFloat(blackLevel);
    }

    /**
     * Tracks which output the reader will have selected, so runs of commands on the same output
     * share a single switch. mCurrentGraphicsOutput starts as null, so the first targeted command
     * of a frame always emits a switch.
     */
    private void setCurrentGraphicsOutput(
        final RenderCommandGraphicsOutput g)
    {
        if(mCurrentGraphicsOutput != g)
        {
            // Written through the single-argument writeCommand, so it counts toward mCommandCount
            // but not toward mCommandTypeCounts.
            writeCommand(RenderCommandType.SET_CURRENT_GRAPHICS_OUTPUT);
            writeInt32(g.getResourceId());
            // Updated only after the switch and its id operand have been written, keeping the
            // tracked output in line with what the stream contains.
            mCurrentGraphicsOutput = g;
        }
    }

    void save(final RenderCommandGraphicsOutput g)
    {
        // Commands such as SAVE, RESTORE, STROKE, CLIP, FILL and PAINT carry no operands; the id
        // alone, after any output switch, is the whole command.
        writeCommand(g, RenderCommandType.SAVE);
    }

    void restore(final RenderCommandGraphicsOutput g)
    {
        writeCommand(g, RenderCommandType.RESTORE);
    }

    void stroke(final RenderCommandGraphicsOutput g)
    {
        writeCommand(g, RenderCommandType.STROKE);
    }

    void strokePreserve(final RenderCommandGraphicsOutput g)
    {
        writeCommand(g, RenderCommandType.STROKE_PRESERVE);
    }

    void clip(final RenderCommandGraphicsOutput g)
    {
        writeCommand(g, RenderCommandType.CLIP);
    }

    /**
     * Transform commands send their operands as 64-bit doubles, x before y, with no range checks
     * on this side.
     */
    void translate(final RenderCommandGraphicsOutput g,
                   final double x,
                   final double y)
    {
        writeCommand(g, RenderCommandType.TRANSLATE);
        writeDouble(x);
        writeDouble(y);
    }

    void rotate(final RenderCommandGraphicsOutput g, final double angle)
    {
        writeCommand(g, RenderCommandType.ROTATE);
        writeDouble(angle);
    }

    void scale(final RenderCommandGraphicsOutput g,
               final double xFactor,
               final double yFactor)
    {
        writeCommand(g, RenderCommandType.SCALE);
        writeDouble(xFactor);
        writeDouble(yFactor);
    }

    /**
     * The four float channels are combined through Color into one ARGB int32 operand, so the
     * reader receives the packed value, not the separate floats.
     */
    void setColor(final RenderCommandGraphicsOutput g,
                  final float red,
                  final float green,
                  final float blue,
                  final float alpha)
    {
        writeCommand(g, RenderCommandType.SET_COLOR);
        writeColor(new Color(red, green, blue, alpha));
    }

    /**
     * Same wire layout as SET_COLOR but built from the double-channel Color constructor; only the
     * command id tells the reader to treat the color differently.
     */
    void setColorUntransformed(final RenderCommandGraphicsOutput g,
                               final double red,
                               final double green,
                               final double blue,
                               final double alpha)
    {
        writeCommand(g, RenderCommandType.SET_COLOR_UNTRANSFORMED);
        writeColor(new Color(red, green, blue, alpha));
    }

    /**
     * The pattern is sent by reference as its resource id, not by its contents.
     */
    void setColorPattern(final RenderCommandGraphicsOutput g,
                         final RenderCommandPattern gradient)
    {
        writeCommand(g, RenderCommandType.SET_COLOR_PATTERN);
        writeInt32(gradient.getResourceId());
    }

    void setLineWidth(final RenderCommandGraphicsOutput g,
                      final double width)
    {
        // Line width must be positive; this is only asserted, so with assertions disabled any
        // value is written.
        assert nick(width > 0);
        writeCommand(g, RenderCommandType.SET_LINE_WIDTH);
        writeDouble(width);
    }

    /**
     * The dash array is written in the stream's own array format, followed by the offset as a
     * double.
     */
    void setDash(final RenderCommandGraphicsOutput g,
                 final double[] dashes,
                 final double offset)
    {
        writeCommand(g, RenderCommandType.SET_DASH);
        writeDoubleArray(dashes);
        writeDouble(offset);
    }

    /**
     * Fill rule, line cap, line join, operator and antialias mode are each sent as their ordinal
     * in an int32, so these enums must keep the same constant order as the reader expects.
     */
    void setFillRule(final RenderCommandGraphicsOutput g,
                     final GraphicsOutput.FillRule rule)
    {
        writeCommand(g, RenderCommandType.SET_FILL_RULE);
        writeInt32(rule.ordinal());
    }

    void setLineCap(final RenderCommandGraphicsOutput g,
                    final GraphicsOutput.LineCap lineCap)
    {
        writeCommand(g, RenderCommandType.SET_LINE_CAP);
        writeInt32(lineCap.ordinal());
    }

    void setLineJoin(final RenderCommandGraphicsOutput g,
                     final GraphicsOutput.LineJoin lineJoin)
    {
        writeCommand(g, RenderCommandType.SET_LINE_JOIN);
        writeInt32(lineJoin.ordinal());
    }

    void setMiterLimit(final RenderCommandGraphicsOutput g,
                       final double limit)
    {
        writeCommand(g, RenderCommandType.SET_MITER_LIMIT);
        writeDouble(limit);
    }

    void setOperator(final RenderCommandGraphicsOutput g,
                     final GraphicsOutput.Operator operator)
    {
        writeCommand(g, RenderCommandType.SET_OPERATOR);
        writeInt32(operator.ordinal());
    }

    void setAntialiasMode(final RenderCommandGraphicsOutput g,
                          final GraphicsOutput.AntialiasMode
                              antialiasMode)
    {
        writeCommand(g, RenderCommandType.SET_ANTIALIAS_MODE);
        writeInt32(antialiasMode.ordinal());
    }

    void setTolerance(final RenderCommandGraphicsOutput g,
                      final double tolerance)
    {
        writeCommand(g, RenderCommandType.SET_TOLERANCE);
        writeDouble(tolerance);
    }

    void newPath(final RenderCommandGraphicsOutput g)
    {
        writeCommand(g, RenderCommandType.NEW_PATH);
    }

    void newSubPath(final RenderCommandGraphicsOutput g)
    {
        writeCommand(g, RenderCommandType.NEW_SUB_PATH);
    }

    /**
     * Only the target resource id is written; the path itself is produced on the reading side.
     */
    void copyPath(final RenderCommandGraphicsOutput g,
                  final int resourceId)
    {
        writeCommand(g, RenderCommandType.COPY_PATH);
        writeInt32(resourceId);
    }

    Path copyPathFlat()
    {
        return null;
    }

    /**
     * Appends an existing path by sending its resource id, not its segments.
     */
    void appendPath(final RenderCommandGraphicsOutput g,
                    final RenderCommandPath path)
    {
        writeCommand(g, RenderCommandType.APPEND_PATH);
        writeInt32(path.getResourceId());
    }

    void closePath(final RenderCommandGraphicsOutput g)
    {
        writeCommand(g, RenderCommandType.CLOSE_PATH);
    }

    void moveTo(final RenderCommandGraphicsOutput g,
                final double x,
                final double y)
    {
        writeCommand(g, RenderCommandType.MOVE_TO);
        writeDouble(x);
        writeDouble(y);
    }

    void relMoveTo(final RenderCommandGraphicsOutput g,
                   final double x,
                   final double y)
    {
        writeCommand(g, RenderCommandType.REL_MOVE_TO);
        writeDouble(x);
        writeDouble(y);
    }

    void lineTo(final RenderCommandGraphicsOutput g,
                final double x,
                final double y)
    {
        writeCommand(g, RenderCommandType.LINE_TO);
        writeDouble(x);
        writeDouble(y);
    }

    void relLineTo(final RenderCommandGraphicsOutput g,
                   final double x,
                   final double y)
    {
        writeCommand(g, RenderCommandType.REL_LINE_TO);
        writeDouble(x);
        writeDouble(y);
    }

    /**
     * Payload: center x and y, radius, start angle, end angle, all doubles. arcNegative uses the
     * same layout under a different id.
     */
    void arc(final RenderCommandGraphicsOutput g,
             final double xc,
             final double yc,
             final double radius,
             final double angle1,
             final double angle2)
    {
        writeCommand(g, RenderCommandType.ARC);
        writeDouble(xc);
        writeDouble(yc);
        writeDouble(radius);
        writeDouble(angle1);
        writeDouble(angle2);
    }

    void arcNegative(final RenderCommandGraphicsOutput g,
                     final double xc,
                     final double yc,
                     final double radius,
                     final double angle1,
                     final double angle2)
    {
        writeCommand(g, RenderCommandType.ARC_NEGATIVE);
        writeDouble(xc);
        writeDouble(yc);
        writeDouble(radius);
        writeDouble(angle1);
        writeDouble(angle2);
    }

    /**
     * Three control points as six doubles in the order x1, y1, x2, y2, x3, y3; relCurveTo uses the
     * same layout.
     */
    void curveTo(final RenderCommandGraphicsOutput g,
                 final double x1,
                 final double y1,
                 final double x2,
                 final double y2,
                 final double x3,
                 final double y3)
    {
        writeCommand(g, RenderCommandType.CURVE_TO);
        writeDouble(x1);
        writeDouble(y1);
        writeDouble(x2);
        writeDouble(y2);
        writeDouble(x3);
        writeDouble(y3);
    }

    void relCurveTo(final RenderCommandGraphicsOutput g,
                    final double x1,
                    final double y1,
                    final double x2,
                    final double y2,
                    final double x3,
                    final double y3)
    {
        writeCommand(g, RenderCommandType.REL_CURVE_TO);
        writeDouble(x1);
        writeDouble(y1);
        writeDouble(x2);
        writeDouble(y2);
        writeDouble(x3);
        writeDouble(y3);
    }

    void rectangle(final RenderCommandGraphicsOutput g,
                   final double x,
                   final double y,
                   final double width,
                   final double height)
    {
        writeCommand(g, RenderCommandType.RECTANGLE);
        writeDouble(x);
        writeDouble(y);
        writeDouble(width);
        writeDouble(height);
    }

    void fill(final RenderCommandGraphicsOutput g)
    {
        writeCommand(g, RenderCommandType.FILL);
    }

    void fillPreserve(final RenderCommandGraphicsOutput g)
    {
        writeCommand(g, RenderCommandType.FILL_PRESERVE);
    }

    void paint(final RenderCommandGraphicsOutput g)
    {
        writeCommand(g, RenderCommandType.PAINT);
    }

    void paintWithAlpha(final RenderCommandGraphicsOutput g,
                        final double alpha)
    {
        writeCommand(g, RenderCommandType.PAINT_WITH_ALPHA);
        writeDouble(alpha);
    }

    /**
     * Five doubles for geometry and radius, then the corners as an EnumSet bitmask built by
     * writeEnumSet.
     */
    void roundedRectangle(final RenderCommandGraphicsOutput g,
                          final double x,
                          final double y,
                          final double width,
                          final double height,
                          final double radius,
                          final EnumSet<Corner> corners)
    {
        writeCommand(g, RenderCommandType.ROUNDED_RECTANGLE);
        writeDouble(x);
        writeDouble(y);
        writeDouble(width);
        writeDouble(height);
        writeDouble(radius);
        writeEnumSet(corners);
    }

    /**
     * Same geometry layout as roundedRectangle, with the highlight and shadow colors as ARGB
     * int32s placed before the corner mask.
     */
    void embossRoundedRectangle(final RenderCommandGraphicsOutput g,
                                final double x,
                                final double y,
                                final double width,
                                final double height,
                                final double radius,
                                final Color highlightColor,
                                final Color shadowColor,
                                final EnumSet<Corner> corners)
    {
        writeCommand(g, RenderCommandType.EMBOSS_ROUNDED_RECTANGLE);
        writeDouble(x);
        writeDouble(y);
        writeDouble(width);
        writeDouble(height);
        writeDouble(radius);
        writeColor(highlightColor);
        writeColor(shadowColor);
        writeEnumSet(corners);
    }

    /**
     * Resource-creation commands use the single-argument writeCommand, so they do not switch the
     * current output and are not counted per type.
     */
    void createOffScreenImage(final int id,
                              final int width,
                              final int height,
                              final BitmapFormat format)
    {
        assert nick(mGraphicsSystem.getCurrentFrameBuffer() == this);
        assert nick(width > 0);
        assert nick(height > 0);
        assert nick(format != null);
        writeCommand(RenderCommandType.CREATE_OFFSCREEN_IMAGE);
        writeInt32(id);
        writeInt32(width);
        writeInt32(height);
        writeInt32(format.ordinal());
    }

    /**
     * Public, unlike createOffScreenImage. The native pixel address is sent as an int64 next to
     * the stride, so the memory it points to has to stay valid until the reader has used it; the
     * address must be non-zero.
     */
    public void createOffScreenImageWithPixelData(final int id,
                                                  final long address,
                                                  final int width,
                                                  final int height,
                                                  final int stride,
                                                  final BitmapFormat format)
    {
        assert nick(mGraphicsSystem.getCurrentFrameBuffer() == this);
        assert nick(address != 0);
        assert nick(width > 0);
        assert nick(height > 0);
        assert nick(stride > 0);
        assert nick(format != null);
        writeCommand(RenderCommandType.CREATE_OFFSCREEN_IMAGE_WITH_PIXEL_DATA);
        writeInt32(id);
        writeInt64(address);
        writeInt32(width);
        writeInt32(height);
        writeInt32(stride);
        writeInt32(format.ordinal());
    }

    /**
     * Disposal is recorded as a command like any other, so the reader releases the resource at
     * this point in the command order.
     */
    void disposeResource(final int resourceId)
    {
        writeCommand(RenderCommandType.DISPOSE_RESOURCE);
        writeInt32(resourceId);
    }

    /**
     * A null filter is written as 0, the value of the Filter constant with ordinal 0.
     */
    void paintOffScreenImage(final RenderCommandGraphicsOutput g,
                             final int imageId,
                             final double x,
                             final double y,
                             final GraphicsOutput.Filter filter)
    {
        writeCommand(g, RenderCommandType.PAINT_OFFSCREEN_IMAGE);
        writeInt32(imageId);
        writeDouble(x);
        writeDouble(y);
        writeInt32(filter != null ? filter.ordinal() : 0);
    }

    /**
     * Like paintOffScreenImage but with a trailing alpha double and no filter operand.
     */
    void paintOffScreenImageWithAlpha(
        final RenderCommandGraphicsOutput g,
        final int imageId,
        final double x,
        final double y,
        final double alpha)
    {
        writeCommand(g, RenderCommandType.PAINT_OFFSCREEN_IMAGE_WITH_ALPHA);
        writeInt32(imageId);
        writeDouble(x);
        writeDouble(y);
        writeDouble(alpha);
    }

    /**
     * The alpha output is named by its resource id in the payload instead of through an output
     * switch, so this command leaves the current output unchanged.
     */
    void maskOffScreenImage(final int imageId,
                            final RenderCommandGraphicsOutput alpha,
                            final double x,
                            final double y)
    {
        writeCommand(RenderCommandType.MASK_OFFSCREEN_IMAGE);
        writeInt32(imageId);
        writeInt32(alpha.getResourceId());
        writeDouble(x);
        writeDouble(y);
    }

    void shiftOffScreenImageArea(final int imageId,
                                 final int deltaX,
                                 final int deltaY,
                                 final int width,
                                 final int height)
    {
        // A zero shift in both directions writes nothing at all, so it adds neither a command nor
        // a count.
        if(deltaX == 0 && deltaY == 0)
            return;
        writeCommand(RenderCommandType.SHIFT_OFFSCREEN_IMAGE_AREA);
        writeInt32(imageId);
        writeInt32(deltaX);
        writeInt32(deltaY);
        writeInt32(width);
        writeInt32(height);
    }

    /**
     * Closes the stream that holds this frame's commands; no write helper can succeed once it is
     * closed.
     */
    void endFrame()
    {
        assert nickCritical(isEventThread());
        try
        {
            mOutputStream.close();
        }
        catch(IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Binds output resource id to the surface with surfaceId; no output switch, since the output
     * is being created here.
     */
    void createSurfaceGraphicsOutput(final int surfaceId,
                                     final int id)
    {
        writeCommand(RenderCommandType.CREATE_SURFACE_GRAPHICS_OUTPUT);
        writeInt32(surfaceId);
        writeInt32(id);
    }

    /**
     * Same as createSurfaceGraphicsOutput with the area's x, y, width and height appended as
     * int32s.
     */
    void createDamagedAreaSurfaceGraphicsOutput(final int surfaceId,
                                                final int id,
                                                final int x,
                                                final int y,
                                                final int width,
                                                final int height)
    {
        writeCommand(
            RenderCommandType.CREATE_DAMAGED_AREA_SURFACE_GRAPHICS_OUTPUT);
        writeInt32(surfaceId);
        writeInt32(id);
        writeInt32(x);
        writeInt32(y);
        writeInt32(width);
        writeInt32(height);
    }

    /**
     * Fonts are referenced by resource id; setScaledFont uses the same layout.
     */
    void setFontFace(final RenderCommandGraphicsOutput g,
                     final RenderCommandFontFace fontFace)
    {
        writeCommand(g, RenderCommandType.SET_FONT_FACE);
        writeInt32(fontFace.getResourceId());
    }

    void setFontSize(final RenderCommandGraphicsOutput g,
                     final double size)
    {
        writeCommand(g, RenderCommandType.SET_FONT_SIZE);
        writeDouble(size);
    }

    void setScaledFont(final RenderCommandGraphicsOutput g,
                       final RenderCommandScaledFont scaledFont)
    {
        writeCommand(g, RenderCommandType.SET_SCALED_FONT);
        writeInt32(scaledFont.getResourceId());
    }

    /**
     * The gradient is created under the caller-chosen resourceId, which later commands such as
     * setColorPattern and gradientPatternAddColorStop can refer to.
     */
    void createLinearGradient(final RenderCommandGraphicsOutput g,
                              final int resourceId,
                              final double x1,
                              final double y1,
                              final double x2,
                              final double y2)
    {
        writeCommand(g, RenderCommandType.CREATE_LINEAR_GRADIENT);
        writeInt32(resourceId);
        writeDouble(x1);
        writeDouble(y1);
        writeDouble(x2);
        writeDouble(y2);
    }

    void createRadialGradient(final RenderCommandGraphicsOutput g,
                              final int resourceId,
                              final double cx0,
                              final double cy0,
                              final double radius0,
                              final double cx1,
                              final double cy1,
                              final double radius1)
    {
        writeCommand(g, RenderCommandType.CREATE_RADIAL_GRADIENT);
        writeInt32(resourceId);
        writeDouble(cx0);
        writeDouble(cy0);
        writeDouble(radius0);
        writeDouble(cx1);
        writeDouble(cy1);
        writeDouble(radius1);
    }

    /**
     * Addressed by the pattern's resource id, not by an output, so no output switch is written.
     */
    void gradientPatternAddColorStop(
        final RenderCommandGradientPattern pattern,
        final double offset,
        final Color color)
    {
        writeCommand(RenderCommandType.ADD_GRADIENT_PATTERN_COLOR_STOP);
        writeInt32(pattern.getResourceId());
        writeDouble(offset);
        writeColor(color);
    }

    /**
     * Created through a targeted command, but the following mesh-pattern commands name the pattern
     * only by patternId and leave the current output unchanged.
     */
    void createMeshPattern(final RenderCommandGraphicsOutput g,
                           final int patternId)
    {
        writeCommand(g, RenderCommandType.CREATE_MESH_PATTERN);
        writeInt32(patternId);
    }

    void meshPatternBeginPatch(final int patternId)
    {
        writeCommand(RenderCommandType.MESH_PATTERN_BEGIN_PATCH);
        writeInt32(patternId);
    }

    void meshPatternEndPatch(final int patternId)
    {
        writeCommand(RenderCommandType.MESH_PATTERN_END_PATCH);
        writeInt32(patternId);
    }

    void meshPatternMoveTo(final int patternId,
                           final double x,
                           final double y)
    {
        writeCommand(RenderCommandType.MESH_PATTERN_MOVE_TO);
        writeInt32(patternId);
        writeDouble(x);
        writeDouble(y);
    }

    void meshPatternLineTo(final int patternId,
                           final double x,
                           final double y)
    {
        writeCommand(RenderCommandType.MESH_PATTERN_LINE_TO);
        writeInt32(patternId);
        writeDouble(x);
        writeDouble(y);
    }

    void meshPatternCurveTo(final int patternId,
                            final double x1,
                            final double y1,
                            final double x2,
                            final double y2,
                            final double x3,
                            final double y3)
    {
        writeCommand(RenderCommandType.MESH_PATTERN_CURVE_TO);
        writeInt32(patternId);
        writeDouble(x1);
        writeDouble(y1);
        writeDouble(x2);
        writeDouble(y2);
        writeDouble(x3);
        writeDouble(y3);
    }

    /**
     * The corner index is written as a plain int32 with no range check on this side.
     */
    void meshPatternSetCornerColor(final int patternId,
                                   final int corner,
                                   final Color color)
    {
        writeCommand(RenderCommandType.MESH_PATTERN_SET_CORNER_COLOR);
        writeInt32(patternId);
        writeInt32(corner);
        writeColor(color);
    }

    /**
     * Unlike maskOffScreenImage, this targets the current output and names only the mask resource.
     */
    void mask(final RenderCommandGraphicsOutput g,
              final int resourceId,
              final double x,
              final double y)
    {
        writeCommand(g, RenderCommandType.MASK);
        writeInt32(resourceId);
        writeDouble(x);
        writeDouble(y);
    }

    /**
     * Layout: target id, source id, kernel width, kernel height, the kernel as row-major floats,
     * mode ordinal, center x, center y, gamma.
     */
    void convolute(final int imageId,
                   final int sourceImageId,
                   final float[][] kernel,
                   final OffScreenImage.ConvolutionMode sum,
                   final int centerX,
                   final int centerY,
                   final float gamma)
    {
        writeCommand(RenderCommandType.CONVOLUTE);
        writeInt32(imageId);
        writeInt32(sourceImageId);
        final int kernelHeight = kernel.length;
        // The width is taken from the first row, so the kernel needs at least one row and every
        // row must hold at least that many entries, or indexing throws. A 3x3 kernel writes 3, 3
        // and then 9 floats.
        final int kernelWidth = kernel[0].length;
        writeInt32(kernelWidth);
        writeInt32(kernelHeight);
        for(int y = 0;y < kernelHeight;++y)
        {
            for(int x = 0;x < kernelWidth;++x)
                writeFloat(kernel[y][x]);
        }
        writeEnum(sum);
        writeInt32(centerX);
        writeInt32(centerY);
        writeFloat(gamma);
    }

    /**
     * After the id, the batcher writes its own payload straight to the stream, bypassing the typed
     * helpers and their thread assertions.
     */
    void batch(final RenderCommandGraphicsOutput g,
               final MeshGraphicsCommandBatcher command)
    {
        writeCommand(g, RenderCommandType.BATCHED_COMMANDS);
        command.transmit(mOutputStream);
        // When the batcher asks for it, its dispose is scheduled through runOnPaintThread rather
        // than called here on the recording thread.
        if(command.needsDisposeAfterPaint())
            getGraphicsSystem().runOnPaintThread(command::dispose);
    }

    /**
     * Payload: x, y, the text in the stream's binary string format, then the color as ARGB.
     */
    void drawText(final RenderCommandGraphicsOutput g,
                  final double x,
                  final double y,
                  final String text,
                  final Color color)
    {
        writeCommand(g, RenderCommandType.DRAW_TEXT);
        writeDouble(x);
        writeDouble(y);
        writeString(text);
        writeColor(color);
    }

    void showText(final RenderCommandGraphicsOutput g,
                  final String text)
    {
        writeCommand(g, RenderCommandType.SHOW_TEXT);
        writeString(text);
    }

    /**
     * Same as drawText with a trailing boolean for direction.
     */
    void drawVerticalText(final RenderCommandGraphicsOutput g,
                          final double x,
                          final double y,
                          final String text,
                          final Color color,
                          final boolean down)
    {
        writeCommand(g, RenderCommandType.DRAW_VERTICAL_TEXT);
        writeDouble(x);
        writeDouble(y);
        writeString(text);
        writeColor(color);
        writeBoolean(down);
    }

    /**
     * Coordinates are two corners (x, y) and (x2, y2) as floats, not a size; the color int is
     * written as given, without going through Color.
     */
    void fillRectangle(final RenderCommandGraphicsOutput g,
                       final float x,
                       final float y,
                       final float x2,
                       final float y2,
                       final int colorRGBA)
    {
        writeCommand(g, RenderCommandType.FILL_RECTANGLE);
        writeFloat(x);
        writeFloat(y);
        writeFloat(x2);
        writeFloat(y2);
        writeInt32(colorRGBA);
    }

    /**
     * Position and anchor point are 64-bit values while width, height and step size are int32; the
     * two stripe colors come between them.
     */
    void paintStripedRect(final RenderCommandGraphicsOutput g,
                          final long x,
                          final long y,
                          final int width,
                          final int height,
                          final Color black,
                          final Color white,
                          final long anchorpoint,
                          final int stepSize)
    {
        writeCommand(g, RenderCommandType.PAINT_STRIPED_RECT);
        writeInt64(x);
        writeInt64(y);
        writeInt32(width);
        writeInt32(height);
        writeColor(black);
        writeColor(white);
        writeInt64(anchorpoint);
        writeInt32(stepSize);
    }

    public void blur(final RenderCommandGraphicsOutput g,
                     final int x,
                     final int y,
                     final int width,
                     final int height,
                     final double sigmaX,
                     final double sigmaY)
    {
        writeCommand(g, RenderCommandType.BLUR_RECT);
        writeInt32(x);
        writeInt32(y);
        writeInt32(width);
        writeInt32(height);
        // The sigmas are narrowed from double to float on the wire.
        writeFloat((float) sigmaX);
        writeFloat((float) sigmaY);
    }

    /**
     * Writes min/max sample pairs per column, with oversampling pairs per column. minMax holds
     * width × oversampling pairs, so column k, subsample j uses indices (k·oversampling + j)·2 and
     * the next one. Oversampling must be positive, since it is a divisor both in the assertions
     * and in pixelLimit.
     */
    void paintWaveform(final RenderCommandGraphicsOutput g,
                       final long x,
                       final long y,
                       final int width,
                       final int height,
                       final boolean[] hasMinMax,
                       final float[] minMax,
                       final int[] colors,
                       final int oversampling,
                       final boolean lockToCenter)
    {
        // Preconditions are only asserted: at least width columns of data, a whole number of pairs
        // per column, and optional per-column arrays exactly width long.
        assert claes(minMax.length / (oversampling * 2) >= width);
        assert claes(width > 0);
        assert claes(minMax.length % (oversampling * 2) == 0);
        assert claes(hasMinMax == null || hasMinMax.length == width);
        assert claes(colors == null || colors.length == width);

        // Unlike the assertions, this bound is always checked; the largest accepted value is
        // MAX_WAVEFORM_OVERSAMPLING, 6.
        if(oversampling > MAX_WAVEFORM_OVERSAMPLING)
        {
            throw new IllegalArgumentException(
                "Must be <= MAX_OVERSAMPLING");
        }

        final int TEXEL_LIMIT = 16384;
        // Columns per command. With oversampling 4, pixelLimit is 16384 / 4 = 4096, so width 10000
        // is sent as commands of 4096, 4096 and 1808 columns; at the maximum of 6 it is 2730.
        final int pixelLimit = TEXEL_LIMIT / oversampling;
        // Split into several commands so each one stays within the texel limit
        for(int chunk = 0;chunk < width;chunk += pixelLimit)
        {
            final int w = Math.min(pixelLimit, width - chunk);
            writeCommand(g, RenderCommandType.PAINT_WAVEFORM);
            // Each chunk's x is shifted by the chunk's starting column so the pieces line up; y,
            // height and the flags repeat in every chunk.
            writeInt64(x + (long) chunk);
            writeInt64(y);
            writeInt32(w);
            writeInt32(height);
            writeInt32(oversampling);
            writeBoolean(lockToCenter);
            for(int i = 0;i < w;++i)
            {
                final int k = i + chunk;
                // A null hasMinMax marks every column as having data; a column flagged false
                // writes only its boolean, with no color and no samples.
                final boolean b = hasMinMax == null || hasMinMax[k];
                writeBoolean(b);
                if(b)
                {
                    // A null colors array sends 0 for each column that has data.
                    writeInt32(colors != null ? colors[k] : 0);
                    for(int j = 0;j < oversampling;++j)
                    {
                        final float min = minMax[(k * oversampling + j) * 2];
                        final float max =
                            minMax[(k * oversampling + j) * 2 + 1];
                        // In centered mode min and max are scaled by 255 and pinned to 0..255,
                        // with min negated, so min −0.5 and max 0.5 both give 127. Otherwise
                        // values map around 128: −1 gives 1, 0 gives 128 and 1 gives 255. Casting
                        // to byte keeps the low 8 bits, so 200 goes out as the unsigned byte 200.
                        if(lockToCenter)
                        {
                            writeByte((byte) pinToRange(-min * 255f, 0, 255));
                            writeByte((byte) pinToRange(max * 255f, 0, 255));
                        }
                        else
                        {
                            writeByte((byte) pinToRange(
                                128 + min * 127f, 0, 255));
                            writeByte((byte) pinToRange(
                                128 + max * 127f, 0, 255));
                        }
                    }
                }
            }
        }
    }

    /**
     * The path is resolved to an absolute path here, so a relative File is interpreted against
     * this process's working directory at the time of recording; listenerId is passed through
     * unchanged.
     */
    void saveOffScreenImageToPng(final int imageId,
                                 final File file,
                                 final int listenerId)
    {
        writeCommand(RenderCommandType.SAVE_OFFSCREEN_IMAGE_TO_PNG);
        writeInt32(imageId);
        writeString(file.getAbsolutePath());
        writeInt32(listenerId);
    }

    /**
     * The native connection address is sent as an int64 and the window ids as int32s; the ids,
     * address and size are asserted non-zero or positive.
     */
    void windowSurface_createXCB(final int resourceId,
                                 final long connectionAddress,
                                 final int windowId,
                                 final int width,
                                 final int height,
                                 final boolean isResizable,
                                 final int depth,
                                 final int screenRootWindowId,
                                 final boolean allowGpu)
    {
        assert nick(resourceId != 0);
        assert nick(connectionAddress != 0);
        assert nick(windowId != 0);
        assert nick(width > 0);
        assert nick(height > 0);
        writeCommand(RenderCommandType.WINDOW_SURFACE_CREATE_XCB);
        writeInt32(resourceId);
        writeInt64(connectionAddress);
        writeInt32(windowId);
        writeInt32(width);
        writeInt32(height);
        writeBoolean(isResizable);
        writeInt32(depth);
        writeInt32(screenRootWindowId);
        writeBoolean(allowGpu);
    }

    /**
     * The window handle goes on the wire as an int64, followed by size and the two flags.
     */
    void windowSurface_createWin32(final int resourceId,
                                   final long hwnd,
                                   final int width,
                                   final int height,
                                   final boolean isResizable,
                                   final boolean allowGpu)
    {
        assert alex(resourceId != 0);
        assert nick(hwnd != 0);
        assert nick(width > 0);
        assert nick(height > 0);
        writeCommand(RenderCommandType.WINDOW_SURFACE_CREATE_WIN32);
        writeInt32(resourceId);
        writeInt64(hwnd);
        writeInt32(width);
        writeInt32(height);
        writeBoolean(isResizable);
        writeBoolean(allowGpu);
    }

    /**
     * The layer address is an int64; unlike the XCB and Win32 variants there are no resizable or
     * GPU flags.
     */
    void windowSurface_createMetal(final int resourceId,
                                   final long metalLayerAddress,
                                   final int width,
                                   final int height)
    {
        assert volker(resourceId != 0);
        assert volker(metalLayerAddress != 0);
        assert volker(width > 0);
        assert volker(height > 0);
        writeCommand(RenderCommandType.WINDOW_SURFACE_CREATE_METAL);
        writeInt32(resourceId);
        writeInt64(metalLayerAddress);
        writeInt32(width);
        writeInt32(height);
    }

    /**
     * Resize carries only the new size; no output switch is involved.
     */
    void windowSurface_resize(final int resourceId,
                              final int width,
                              final int height)
    {
        assert nick(resourceId != 0);
        assert nick(width > 0);
        assert nick(height > 0);
        writeCommand(RenderCommandType.WINDOW_SURFACE_RESIZE);
        writeInt32(resourceId);
        writeInt32(width);
        writeInt32(height);
    }

    /**
     * Layout: resource id, rectangle count, then x, y, width and height as int64 for each
     * rectangle, so two areas add 8 int64 values. An empty list is only asserted against.
     */
    void windowSurface_setDamagedAreas(
        final int resourceId,
        final List<LongRectangle> damagedAreas)
    {
        assert nick(!damagedAreas.isEmpty());
        writeCommand(RenderCommandType.WINDOW_SURFACE_SET_DAMAGED_AREAS);
        writeInt32(resourceId);
        writeInt32(damagedAreas.size());
        for(final LongRectangle damagedArea : damagedAreas)
        {
            writeInt64(damagedArea.getX());
            writeInt64(damagedArea.getY());
            writeInt64(damagedArea.getWidth());
            writeInt64(damagedArea.getHeight());
        }
    }

    /**
     * Same rectangle layout as windowSurface_setDamagedAreas but with no non-empty assertion, so a
     * count of 0 can be written; the drawable handle and deadline follow the rectangles.
     */
    void windowSurface_setDamagedAreasForMetalDrawable(
        final int resourceId,
        final List<LongRectangle> damagedAreas,
        final long drawable,
        final double presentationDeadline)
    {
        writeCommand(RenderCommandType.WINDOW_SURFACE_SET_DAMAGED_AREAS_FOR_METAL_DRAWABLE);
        writeInt32(resourceId);
        writeInt32(damagedAreas.size());
        for(final LongRectangle damagedArea : damagedAreas)
        {
            writeInt64(damagedArea.getX());
            writeInt64(damagedArea.getY());
            writeInt64(damagedArea.getWidth());
            writeInt64(damagedArea.getHeight());
        }
        writeInt64(drawable);
        writeDouble(presentationDeadline);
    }

    /**
     * Always exactly one rectangle, with no count prefix.
     */
    void windowSurface_setExposedArea(final int resourceId,
                                      final LongRectangle exposedArea)
    {
        assert nick(exposedArea != null);
        writeCommand(RenderCommandType.WINDOW_SURFACE_SET_EXPOSED_AREA);
        writeInt32(resourceId);
        writeInt64(exposedArea.getX());
        writeInt64(exposedArea.getY());
        writeInt64(exposedArea.getWidth());
        writeInt64(exposedArea.getHeight());
    }

    /**
     * Sends the class id's numeric id together with its name, the string written last.
     */
    void registerCustomResourceClassdId(
        final CustomGraphicsClassId customResourceClassId)
    {
        writeCommand(RenderCommandType.REGISTER_CUSTOM_RESOURCE_CLASS);
        writeInt32(customResourceClassId.getId());
        writeString(customResourceClassId.getName());
    }

    void createCustomResource(
        final CustomGraphicsResource resource)
    {
        writeCommand(RenderCommandType.INSTANTIATE_CUSTOM_RESOURCE);
        writeInt32(resource.getCustomResourceClassId().getId());
        writeInt32(resource.getId());
        // The resource writes its own instantiation parameters through the shared writer, so they
        // follow directly after the ids in the stream and have to be written before any other
        // command.
        resource.defineInstantiationParameters(
            mCustomCommandParametersWriter);
    }

    CustomCommandParametersWriter performCustomMethod(
        final CustomGraphicsResource resource,
        final int methodIndex)
    {
        writeCommand(RenderCommandType.INVOKE_CUSTOM_RESOURCE_METHOD);
        writeInt32(resource.getId());
        writeInt32(methodIndex);
        // The caller writes the method's arguments through the returned writer; they have to be
        // written immediately, since any other command written first would land between the method
        // header and its arguments.
        return mCustomCommandParametersWriter;
    }

    /**
     * The mode is sent as its ordinal, so CrashSimulationMode's constant order is part of the wire
     * format.
     */
    void simulateCrash(final CrashSimulationMode mode)
    {
        writeCommand(RenderCommandType.SIMULATE_CRASH);
        writeInt32(mode.ordinal());
    }

    private boolean isEventThread()
    {
        return mGraphicsSystem.isEventThread();
    }

    /**
     * A single shared writer for all custom commands; each with call appends one value to the
     * stream at its current position and returns itself so calls can be chained.
     */
    private final CustomCommandParametersWriter
        mCustomCommandParametersWriter = new CustomCommandParametersWriter()
    {
        @Override
        public CustomCommandParametersWriter with(final int value)
        {
            writeInt32(value);
            return this;
        }

        @Override
        public CustomCommandParametersWriter with(final long value)
        {
            writeInt64(value);
            return this;
        }

        @Override
        public CustomCommandParametersWriter with(final Color value)
        {
            writeColor(value);
            return this;
        }

        @Override
        public CustomCommandParametersWriter with(
            final CustomGraphicsResource resource)
        {
            writeInt32(resource.getId());
            return this;
        }

        @Override
        public CustomCommandParametersWriter with(
            final GraphicsOutput g)
        {
            // An output is sent as its resource id followed by its large translation as two
            // int64s, x then y.
            writeInt32(RenderCommandGraphicsOutput.get(g).getResourceId());
            final LongPoint tr = g.getLargeTranslation();
            writeInt64(tr.getLongX());
            writeInt64(tr.getLongY());
            return this;
        }

        @Override
        public CustomCommandParametersWriter with(final boolean value)
        {
            writeBoolean(value);
            return this;
        }

        @Override
        public CustomCommandParametersWriter with(final double value)
        {
            writeDouble(value);
            return this;
        }
    };

    private final RenderCommandGraphicsSystem mGraphicsSystem;
    private final BinaryOutputStream mOutputStream;
    private final StreamableDataStore mDataStore;
    /**
     * The output the reader will have selected at this point in the stream; used only to avoid
     * redundant switch commands.
     */
    private RenderCommandGraphicsOutput mCurrentGraphicsOutput;
    private int mCommandCount;
    /**
     * Upper bound on paintWaveform's oversampling argument, exposed publicly so callers can check
     * it before calling.
     */
    public final static int MAX_WAVEFORM_OVERSAMPLING = 6;
    private final int mFrameNumber;

}
