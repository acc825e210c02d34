package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.ColorTransformingGraphicsOutput;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.LargeTranslationGraphicsOutput;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.graphics.color_transform.ColorTransform;
import com.drarovan.graphics.color_transform.CompositeColorTransform;
import com.drarovan.graphics.color_transform.DesaturateColorTransform;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.color_transform.MixColorTransform;
import com.drarovan.widget.prefs.monitors.MonitorPreferences;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.util.WidgetUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.function.BiConsumer;

public abstract class Widget extends WidgetBase implements IWidget, HoverInfoProvider, LocalizationKeySource, ObjectLocalizer
{

    /**
     * At most one widget at a time owns each painting interaction. paint draws it on top of
     * everything else only when the owner is this widget.
     */
    private static Widget WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = null;
    private static MouseInteraction MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = null;

    private static Widget WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = null;
    private static MouseInteraction MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = null;

    private static final int FLAG_REPAINT_AT_END_OF_EVENT = 0x8000;
    private static final int FLAG_PAINTING = 0x20;

    private int mFlags;
    private long mX;
    private long mY;

    /**
     * Coalesces requests, so only one deferred repaint runs per event. The flag is cleared before
     * repaint, so a request made after that point schedules a new one.
     */
    public void repaintAtEndOfEvent() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (0 == (mFlags & FLAG_REPAINT_AT_END_OF_EVENT)) {
            mFlags |= FLAG_REPAINT_AT_END_OF_EVENT;

            GUIApplication.getInstance().runAtEndOfCurrentEvent(() -> {
                mFlags &= ~FLAG_REPAINT_AT_END_OF_EVENT;
                repaint();
            });
        }
    }

    /**
     * The rectangle is in this widget's coordinates and is modified in place. Example: a child at
     * (10,20) repainting (0,0,5,5) passes (10,20,5,5) up to its parent. The call stops at the
     * root, or when clipping to the parent leaves the rectangle empty, which keeps the parent's
     * non-empty precondition true.
     */
    protected void doRepaintDirectly(final Widget childWidget, final LongRectangle aRepaintRectangle) {
        assert GuiToolkitCoreProject.nick(aRepaintRectangle != null);
        assert GuiToolkitCoreProject.nick(isShown());
        assert GuiToolkitCoreProject.nick(!aRepaintRectangle.isEmpty());
        assert GuiToolkitCoreProject.nick(new LongRectangle(0L, 0L, getWidth(), getHeight()).contains(aRepaintRectangle));
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(!isPainting());

        final Widget parentWidget = getParentWidget();

        if (parentWidget != null) {
            aRepaintRectangle.translate(mX, mY);
            aRepaintRectangle.setToIntersection(0L, 0L, parentWidget.getWidth(), parentWidget.getHeight());
            if (!aRepaintRectangle.isEmpty()) {
                parentWidget.doRepaintDirectly(childWidget, aRepaintRectangle);
            }
        }
    }

    public boolean isPainting() {
        return 0 != (mFlags & FLAG_PAINTING);
    }

    /**
     * Layers are painted in a fixed order: background, widget, children, animations, foreground,
     * then the active mouse interaction. Each layer after the background runs inside
     * save/newPath/restore, so clip, transform and path changes do not leak into the next layer.
     * The asserts check that the save nesting level is back where it started. paintBackground is
     * not wrapped and must balance its own saves.
     */
    public void paint(final GraphicsOutput g) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(!isPainting());
        assert GuiToolkitCoreProject.nick(!g.getClipBounds().isEmpty());
        assert GuiToolkitCoreProject.nick(!hasBeenDisposed());
        assert GuiToolkitCoreProject.nick(getPixelsPerDIP() == g.getPixelsPerDIP());

        mFlags |= FLAG_PAINTING;
        assert GuiToolkitCoreProject.nick(isPainting());

        final int saveNestingLevel = g.getSaveNestingLevel();

        paintBackground(g);

        assert GuiToolkitCoreProject.nick(g.getSaveNestingLevel() == saveNestingLevel);

        if (wantsToPaintWidget()) {
            g.save();
            g.newPath();
            paintWidget(g);
            g.restore();
        }

        assert GuiToolkitCoreProject.nick(g.getSaveNestingLevel() == saveNestingLevel);

        if (mChildWidgets != null && !mChildWidgets.isEmpty()) {
            g.save();
            g.newPath();
            paintChildren(g);
            g.restore();
        }

        assert GuiToolkitCoreProject.nick(g.getSaveNestingLevel() == saveNestingLevel);

        final AnimationManager animationManager = getAnimationManager();
        if (animationManager != null) {
            assert GuiToolkitCoreProject.nick(animationManager.getAnimationOwnerWidget() == this);
            g.save();
            g.newPath();
            animationManager.paintAnimations(g);
            g.restore();
        }

        assert GuiToolkitCoreProject.nick(g.getSaveNestingLevel() == saveNestingLevel);

        if (wantsToPaintForeground()) {
            g.save();
            g.newPath();
            paintForeground(g);
            g.restore();
        }

        // The mouse interaction's paint takes priority; the preview is only painted when this
        // widget does not own the painting interaction.
        if (WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT == this) {
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT != null);
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT.getWidget() == this);
            g.save();
            g.newPath();
            MOUSE_INTERACTION_THAT_WANTS_TO_PAINT.paint(g);
            g.restore();
        } else if (WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW == this) {
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW != null);
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.getWidget() == this);
            g.save();
            g.newPath();
            MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.paintPreview(g);
            g.restore();
        }

        assert GuiToolkitCoreProject.nick(g.getSaveNestingLevel() == saveNestingLevel);

        mFlags &= ~FLAG_PAINTING;
        assert GuiToolkitCoreProject.claes(!g.hasPendingBatches());
        assert GuiToolkitCoreProject.nick(!isPainting());
    }

    /**
     * The widget's own color wins over the default. When canPaintWithOpacityDirectly is true,
     * paintWithAlpha skips the bitmap, so opacity is applied to the color here instead.
     */
    protected void paintBackground(final GraphicsOutput g) {
        ColorStyle backgroundColorStyle = mBackgroundColor;
        if (backgroundColorStyle == null) {
            backgroundColorStyle = getDefaultBackgroundColor();
        }
        if (backgroundColorStyle != null) {
            Color backgroundColor = backgroundColorStyle.getColor(this);
            if (canPaintWithOpacityDirectly()) {
                backgroundColor = backgroundColor.alphaBlend((float)getOpacity());
            }
            if (!backgroundColor.isTransparent()) {
                final Color bg = backgroundColor;
                // With the optimization on, only the parts of the clip not covered by qualifying
                // children are filled. The consumer gets each rectangle in the coordinates of the
                // widget that reported it, so it is converted back to this widget's coordinates.
                if (GUIApplication.getInstance().isBackgroundPaintingOptimizationEnabled() && canOptimizeBackgroundPainting()) {
                    final LongRectangle longClipBounds = g.getLongClipBounds().getIntersection(0L, 0L, getWidth(), getHeight());
                    fillAreasWhereBackgroundShinesThrough(longClipBounds, (w, r) -> {
                        final LongRectangle convertedRect = WidgetUtilities.convertRectangle(w, r, this);
                        if (!convertedRect.isEmpty()) {
                            g.fillRectangle(convertedRect, bg);
                        }
                    });
                } else {
                    g.fillRectangle(g.getLongClipBounds(), backgroundColor);
                }
            }
        }
    }

    /**
     * An overriding manager must report this widget as its owner; paint asserts this.
     */
    public AnimationManager getAnimationManager() {
        return null;
    }

    /**
     * Returning true makes paintWithAlpha paint directly with any alpha, so the subclass must
     * apply getOpacity to its own colors.
     */
    protected boolean canPaintWithOpacityDirectly() {
        return false;
    }

    /**
     * Alpha 0 paints nothing. Alpha 1, or a widget that folds opacity into its own colors, paints
     * straight into g. Any other alpha renders into an offscreen bitmap the size of the clip
     * bounds, which is then composited with that alpha.
     */
    public void paintWithAlpha(final GraphicsOutput g, final double alpha) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(g != null);
        assert GuiToolkitCoreProject.nick(alpha >= 0.0 && alpha <= 1.0);
        assert GuiToolkitCoreProject.nick(!g.getClipBounds().isEmpty());

        if (alpha == 0) {
            return;
        }

        if (alpha != 1.0 && !canPaintWithOpacityDirectly()) {
            final LongRectangle clipBounds = g.getLongClipBounds();
            final int width = (int)clipBounds.getWidth();
            final int height = (int)clipBounds.getHeight();
            assert GuiToolkitCoreProject.nick(width > 0);
            assert GuiToolkitCoreProject.nick(height > 0);

            boolean needsToClearBitmap = false;
            OffScreenImage bitmap = null;
            // Cached bitmaps are indexed by nesting depth, because a translucent child inside a
            // translucent parent needs its own buffer while the parent's buffer is still in use.
            if (ALPHA_PAINTING_LEVEL >= ALPHA_PAINTING_BITMAP_LIST.size()) {
                bitmap = g.createOffScreenImage(width, height, BitmapFormat.ARGB32);
                ALPHA_PAINTING_BITMAP_LIST.add(bitmap);
            } else {
                bitmap = ALPHA_PAINTING_BITMAP_LIST.get(ALPHA_PAINTING_LEVEL);

                final int currentWidth = bitmap.getWidth();
                final int currentHeight = bitmap.getHeight();

                // A cached bitmap only grows. For example, a cached 200x100 bitmap asked for
                // 150x300 is replaced by one of 200x300.
                if (currentWidth >= width && currentHeight >= height) {
                    needsToClearBitmap = true;
                } else {
                    bitmap.dispose();
                    bitmap = g.createOffScreenImage(Math.max(currentWidth, width), Math.max(currentHeight, height), BitmapFormat.ARGB32);
                    ALPHA_PAINTING_BITMAP_LIST.set(ALPHA_PAINTING_LEVEL, bitmap);
                }
            }
            final GraphicsOutput bitmapGraphics = bitmap.createGraphicsOutput();
            bitmapGraphics.setPixelsPerDIP(g.getPixelsPerDIP());
            configureGraphicsOutputFromMonitorSettings(bitmapGraphics);

            // A reused bitmap still holds the previous frame. SOURCE writes transparent pixels
            // instead of blending them, and only the width x height area that is used gets
            // cleared. OVER is restored before painting.
            if (needsToClearBitmap) {
                bitmapGraphics.rectangle(0L, 0L, width, height);
                bitmapGraphics.setColor(0.0, 0.0, 0.0, 0.0);
                bitmapGraphics.setOperator(GraphicsOutput.Operator.SOURCE);
                bitmapGraphics.fill();
                bitmapGraphics.setOperator(GraphicsOutput.Operator.OVER);
            }

            // The depth is raised before paint, so nested paintWithAlpha calls pick the next slot.
            // It must be lowered again afterwards for the slot to be reused.
            ++ALPHA_PAINTING_LEVEL;
            // Shifts the clip's top-left corner to bitmap (0,0), matching the origin passed to
            // bitmap.paintWithAlpha.
            bitmapGraphics.translate(-clipBounds.getX(), -clipBounds.getY());
            paint(bitmapGraphics);
            bitmap.paintWithAlpha(g, clipBounds.getX(), clipBounds.getY(), alpha);

            bitmapGraphics.dispose();
            --ALPHA_PAINTING_LEVEL;
        } else {
            paint(g);
        }
    }

    /**
     * Always uses the first display's monitor preferences. Without preferences, g is left
     * unchanged.
     */
    public static void configureGraphicsOutputFromMonitorSettings(final GraphicsOutput g) {
        final ApplicationDisplay display = (ApplicationDisplay)GUIApplication.getInstance().getDisplays().get(0);
        final MonitorPreferences monitorPreferences = GUIApplication.getInstance().getMonitorPreferences(display);
        if (monitorPreferences != null) {
            g.setDisplayColorCurve(monitorPreferences.getMidtones(), monitorPreferences.getBlackLevel());
        }
    }

    /**
     * The cache is static and shared by all widgets, so it relies on painting only happening on
     * the event dispatch thread.
     */
    private static List<OffScreenImage> ALPHA_PAINTING_BITMAP_LIST = new ArrayList<>();
    private static int ALPHA_PAINTING_LEVEL = 0;

    /**
     * Desaturates by 0.25, then mixes halfway toward the ancestor background.
     */
    public void paintDisabled(final GraphicsOutput g) {
        final Color ancestorBackground = getAncestorBackgroundColor();
        final ColorTransform colorTransform = new CompositeColorTransform(new DesaturateColorTransform(.25), new MixColorTransform(ancestorBackground, .5));
        final ColorTransformingGraphicsOutput transformingGraphicsOutput =
                new ColorTransformingGraphicsOutput(g, colorTransform);
        paint(transformingGraphicsOutput);
    }

    public ColorStyle getDefaultBackgroundColor() {
        return null;
    }

    /**
     * Walks up to the root, so only the root's theme decides.
     */
    public FontStyle getDefaultTextFontStyle() {
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        final Widget parentWidget = getParentWidget();
        return parentWidget != null ? parentWidget.getDefaultTextFontStyle() : getWidgetTheme().getFontTheme().getDefaultFontStyle();
    }

    public ColorStyle getDefaultTextColorStyle() {
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        final Widget parentWidget = getParentWidget();
        return parentWidget != null ? parentWidget.getDefaultTextColorStyle() : getColorTheme().getDefaultTextColor();
    }

    @Override
    protected void backgroundColorChanged(final ColorStyle oldValue) {
        super.backgroundColorChanged(oldValue);
        repaint();
    }

    @Override
    protected void isEnabledChanged(final boolean oldValue) {
        super.isEnabledChanged(oldValue);
        repaint();
    }

    /**
     * Only an explicitly set background counts; the default background color never makes a widget
     * opaque.
     */
    public boolean isOpaque() {
        return mBackgroundColor != null && mBackgroundColor.getColor(this).isOpaque();
    }

    /**
     * Only worth doing with 1 to 3 children at full opacity.
     */
    public boolean canOptimizeBackgroundPainting() {
        return mChildWidgets != null && !mChildWidgets.isEmpty() && getOpacity() == 1 && mChildWidgets.size() < 4;
    }

    /**
     * Starts from the clip and removes the rectangles of children that cover their area. It
     * reports what remains in this widget's coordinates, then recurses into children that are not
     * opaque, with the clip moved into each child's coordinates.
     */
    public void fillAreasWhereBackgroundShinesThrough(final LongRectangle clipBounds, final BiConsumer<Widget, LongRectangle> consumer) {
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isBackgroundPaintingOptimizationEnabled());
        assert GuiToolkitCoreProject.nick(canOptimizeBackgroundPainting());
        assert GuiToolkitCoreProject.nick(isVisible());
        assert GuiToolkitCoreProject.nick(getOpacity() == 1.0);
        assert GuiToolkitCoreProject.nick(!mChildWidgets.isEmpty());

        if (clipBounds.isEmpty()) {
            return;
        }

        final List<LongRectangle> rectList = new ArrayList<>(10);
        rectList.add(clipBounds.clone());

        if (mChildWidgets != null) {
            for (final Widget child : mChildWidgets) {
                if (shouldFillAroundChild(child)) {
                    final long childX = child.getX();
                    final long childY = child.getY();
                    final long childX2 = child.getX2();
                    final long childY2 = child.getY2();

                    // Zero-sized children cover nothing.
                    if (childX2 > childX && childY2 > childY) {
                        removeOpaqueArea(rectList, childX, childY, childX2, childY2);
                    }
                }
            }
        }

        for (final LongRectangle rect : rectList) {
            assert GuiToolkitCoreProject.nick(rect != null);
            assert GuiToolkitCoreProject.nick(!rect.isEmpty());
            consumer.accept(this, clipBounds.getIntersection(rect));
        }

        if (mChildWidgets != null) {
            for (final Widget child : mChildWidgets) {
                assert GuiToolkitCoreProject.nick(child != null);
                fillAreasWhereBackgroundShinesThroughChild(consumer, child, clipBounds);
            }
        }
    }

    /**
     * A child only counts as covering its rectangle when it paints there at full strength:
     * visible, fully opaque, enabled, not animated, and either opaque or itself filling its own
     * gaps.
     */
    protected final boolean shouldFillAroundChild(final Widget child) {
        return child.isVisible() && child.getOpacity() == 1 && child.isEnabled() && (child.isOpaque() || child.canOptimizeBackgroundPainting()) && !child.isBeingAnimated();
    }

    protected final void fillAreasWhereBackgroundShinesThroughChild(final BiConsumer<Widget, LongRectangle> consumer, final Widget child, final LongRectangle clipBounds) {
        assert GuiToolkitCoreProject.claes(consumer != null);
        assert GuiToolkitCoreProject.nick(child != null);
        assert GuiToolkitCoreProject.nick(child.getParentWidget() == this);
        assert GuiToolkitCoreProject.nick(clipBounds != null);

        // An opaque child fills its whole rectangle itself, so nothing inside it needs filling.
        if (child.isOpaque()) {
            return;
        }

        if (shouldFillAroundChild(child)) {
            final long childX = child.getX();
            final long childY = child.getY();

            final LongRectangle childClip = new LongRectangle(childX, childY, child.getWidth(), child.getHeight());
            childClip.setToIntersection(clipBounds);

            if (!childClip.isEmpty()) {
                childClip.translate(-childX, -childY);
                child.fillAreasWhereBackgroundShinesThrough(childClip, consumer);
            }
        }
    }

    // Cuts the opaque area out of every rectangle in the list, shrinking or splitting rectangles as needed.
    private static void removeOpaqueArea(final List<LongRectangle> rectList, final long x, final long y, final long x2, final long y2) {
        // Rectangles are half-open, spanning [x, x2) by [y, y2). Each overlapping rectangle keeps
        // its top band, or its right strip when the cut spans its full height. The leftover pieces
        // are added through the iterator, so they land behind the cursor and are not revisited in
        // this pass; they lie outside the cut anyway. Example: rect (0,0)-(100,100) minus
        // (20,30)-(60,70) leaves the top band y 0..30, left (0,30,20,40), right (60,30,40,40) and
        // bottom (0,70,100,30).
        final ListIterator<LongRectangle> iterator = rectList.listIterator();

        while (iterator.hasNext()) {
            final LongRectangle rect = iterator.next();

            final long rectX = rect.getX();
            final long rectY = rect.getY();
            final long rectX2 = rect.getX2();
            final long rectY2 = rect.getY2();

            // The overlap test is strict, so a cut that only touches an edge leaves the rectangle
            // untouched.
            if (x < rectX2 && x2 > rectX && y < rectY2 && y2 > rectY) {
                if (y <= rectY) {
                    if (y2 < rectY2) {
                        if (x <= rectX) {
                            if (x2 < rectX2) {
                                rect.setY(y2);
                                rect.setY2(rectY2);
                                iterator.add(new LongRectangle(x2, rectY, rectX2 - x2, y2 - rectY));
                            } else {
                                rect.setY(y2);
                                rect.setY2(rectY2);
                            }
                        } else if (x2 < rectX2) {
                            rect.setY(y2);
                            rect.setY2(rectY2);
                            iterator.add(new LongRectangle(rectX, rectY, x - rectX, y2 - rectY));
                            iterator.add(new LongRectangle(x2, rectY, rectX2 - x2, y2 - rectY));
                        } else {
                            rect.setY(y2);
                            rect.setY2(rectY2);
                            iterator.add(new LongRectangle(rectX, rectY, x - rectX, y2 - rectY));
                        }
                    } else {
                        if (x <= rectX) {
                            if (x2 < rectX2) {
                                rect.setX(x2);
                                rect.setX2(rectX2);
                            } else {
                                // The cut covers the whole rectangle, so nothing remains of it.
                                iterator.remove();
                            }
                        } else if (x2 < rectX2) {
                            rect.setX2(x);
                            iterator.add(new LongRectangle(x2, rectY, rectX2 - x2, rectY2 - rectY));
                        } else {
                            rect.setX2(x);
                        }
                    }
                } else if (y2 < rectY2) {
                    if (x <= rectX) {
                        if (x2 < rectX2) {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(x2, y, rectX2 - x2, y2 - y));
                            iterator.add(new LongRectangle(rectX, y2, rectX2 - rectX, rectY2 - y2));
                        } else {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(rectX, y2, rectX2 - rectX, rectY2 - y2));
                        }
                    } else {
                        if (x2 < rectX2) {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(rectX, y, x - rectX, y2 - y));
                            iterator.add(new LongRectangle(x2, y, rectX2 - x2, y2 - y));
                            iterator.add(new LongRectangle(rectX, y2, rectX2 - rectX, rectY2 - y2));
                        } else {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(rectX, y, x - rectX, y2 - y));
                            iterator.add(new LongRectangle(rectX, y2, rectX2 - rectX, rectY2 - y2));
                        }
                    }
                } else {
                    if (x <= rectX) {
                        if (x2 < rectX2) {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(x2, y, rectX2 - x2, rectY2 - y));
                        } else {
                            rect.setY2(y);
                        }
                    } else {
                        if (x2 < rectX2) {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(rectX, y, x - rectX, rectY2 - y));
                            iterator.add(new LongRectangle(x2, y, rectX2 - x2, rectY2 - y));
                        } else {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(rectX, y, x - rectX, rectY2 - y));
                        }
                    }
                }
            }
        }
        for (LongRectangle rectangle : rectList) {
            // Postcondition: no remaining rectangle overlaps the removed area.
            assert GuiToolkitCoreProject.claes(!rectangle.intersects(x, y, x2 - x, y2 - y));
        }
    }

    protected boolean wantsToPaintInEveryFrameWhenShown() {
        return false;
    }

    /**
     * Returning false skips paintWidget and its save/restore.
     */
    protected boolean wantsToPaintWidget() {
        return true;
    }

    @SuppressWarnings("UnusedParameters")
    protected void paintWidget(final GraphicsOutput g) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isPainting());
    }

    protected void paintChildren(final GraphicsOutput g) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(mChildWidgets != null);

        final LongRectangle clipBounds = g.getLongClipBounds();
        assert GuiToolkitCoreProject.nick(!clipBounds.isEmpty());

        for (Widget child : mChildWidgets) {
            paintChild(g, child, clipBounds);
        }
    }

    /**
     * Invisible and animated children are skipped here. The empty-clip check returns before save,
     * so save and restore stay balanced.
     */
    protected void paintChild(final GraphicsOutput g, final Widget child, final LongRectangle clipBounds) {
        assert GuiToolkitCoreProject.nick(clipBounds != null);
        assert GuiToolkitCoreProject.nick(!clipBounds.isEmpty());
        assert GuiToolkitCoreProject.nick(clipBounds.equals(g.getLongClipBounds()));

        if (child.isVisible() && !child.isBeingAnimated()) {
            final long childX = child.getX();
            final long childY = child.getY();
            final long childWidth = child.getWidth();
            final long childHeight = child.getHeight();

            final LongRectangle childClip = new LongRectangle(childX, childY, childWidth, childHeight);
            childClip.setToIntersection(clipBounds);

            if (childClip.isEmpty()) {
                return;
            }

            g.save();
            g.rectangle(childClip);
            g.clip();

            assert GuiToolkitCoreProject.nick(!g.getClipBounds().isEmpty());

            GraphicsOutput childG;

            // Offsets below -2000 on either axis go through LargeTranslationGraphicsOutput instead
            // of translating g. That wrapper is disposed after restore, but g never is.
            if (childX >= -2000 && childY >= -2000) {
                g.translate(childX, childY);
                childG = g;
            } else {
                childG = new LargeTranslationGraphicsOutput(g, childX, childY, false);
            }

            // Disabled children go through paintDisabled's color transform, which ignores the
            // child's opacity, unless isDisabledThroughAncestor(child) holds.
            if (child.shouldPaintDisabled() && !isDisabledThroughAncestor(child)) {
                child.paintDisabled(childG);
            } else {
                child.paintWithAlpha(childG, child.getOpacity());
            }

            g.restore();

            if (childG != g) {
                childG.dispose();
            }
        }
    }

    public boolean shouldPaintDisabled() {
        return !isEnabled();
    }

}
