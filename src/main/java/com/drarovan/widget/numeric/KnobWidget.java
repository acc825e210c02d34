/*
 * Draws a rotary knob: a body disk, a value arc swept over 280 degrees starting at 130 degrees, an
 * indicator line at the current value, and an optional centered label below. Painting reuses an
 * off-screen body image and an alpha arc mask, cached per application display in a static map.
 * Each display's cache is rebuilt when styles, colors, scale or the monitor black level and
 * midtones change, and purgeBitmapCaches empties the whole map. The base class's normalized value,
 * origin and modulated value decide which arc spans are filled and in which color. Sizes come from
 * the size style in DIPs, converted to pixels.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DIP;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.graphics.batching.GraphicsCommandBatcher;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.PurgeBitmapCacheListener;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.numeric.iface.IKnobWidget;
import com.drarovan.widget.prefs.monitors.MonitorPreferences;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.KnobSizeStyle;
import com.drarovan.widget.theme.KnobStyle;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.windowing_system.Display;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnobWidget extends KnobWidgetBase
		implements IKnobWidget, PurgeBitmapCacheListener {

	/**
	 * Angles are in degrees along the arc: value 0 sits at 130, value 1 at 130 + 280 = 410, and
	 * 0.5 at 270, midway along the sweep.
	 */
	public static final double PIE_ANGLE_START = 130.;
	public static final double PIE_ANGLE_RANGE = 280.;
	/**
	 * Equals the unswept gap, 360 - 280.
	 */
	public static final double PIE_ANGLE_CUT = 80.;

	/**
	 * Construction order matters: the instance is built with the protected constructor, then
	 * initialized with both styles, then afterConstruction runs, and only then is the invariant
	 * asserted.
	 */
	public static KnobWidget create(KnobStyle knobStyle,
			KnobSizeStyle knobSizeStyle) {
		KnobWidget knobWidget = new KnobWidget();
		knobWidget.initKnobWidget(knobStyle, knobSizeStyle);
		knobWidget.afterConstruction();
		assert (GuiToolkitCoreProject.nick(knobWidget.isInvariantValid()));
		return knobWidget;
	}

	/**
	 * Fills both styles from the application's current widget theme defaults; the two overloads
	 * below default only the missing style.
	 */
	public static KnobWidget create() {
		WidgetTheme theme = GUIApplication.getInstance().getWidgetTheme();
		return create(theme.getKnobStyles().getDefaultKnobStyle(),
				theme.getKnobSizeStyles().getDefaultKnobSizeStyle());
	}

	public static KnobWidget create(KnobStyle knobStyle) {
		WidgetTheme theme = GUIApplication.getInstance().getWidgetTheme();
		return create(knobStyle,
				theme.getKnobSizeStyles().getDefaultKnobSizeStyle());
	}

	public static KnobWidget create(KnobSizeStyle knobSizeStyle) {
		WidgetTheme theme = GUIApplication.getInstance().getWidgetTheme();
		return create(theme.getKnobStyles().getDefaultKnobStyle(),
				knobSizeStyle);
	}

	/**
	 * Runs the base modulateable numeric setup before applying the knob styles.
	 */
	protected final void initKnobWidget(KnobStyle knobStyle,
			KnobSizeStyle knobSizeStyle) {
		initModulateableNumericWidget();
		initKnobWidgetProperties(knobStyle, knobSizeStyle);
	}

	@Override
	public boolean canBeFocused() {
		return false;
	}

	@Override
	protected void normalizedValueChanged(double oldNormalizedValue) {
		// Lets the base class update its state first, then repaints so the arc and line follow the
		// new value.
		super.normalizedValueChanged(oldNormalizedValue);
		repaint();
	}

	public void setStyle(String name) {
		setStyle(getWidgetTheme().getKnobStyles().getStyleWithName(name));
	}

	public void setSizeStyle(String name) {
		setSizeStyle(
				getWidgetTheme().getKnobSizeStyles().getStyleWithName(name));
	}

	@Override
	public KnobStyle getStyle() {
		// Falls back to the theme's default knob style when none was set.
		return mStyle != null ? mStyle
				: getWidgetTheme().getKnobStyles().getDefaultKnobStyle();
	}

	/**
	 * Resolves each theme color through the output's color transformation, so cached images are
	 * keyed on the colors that will actually appear on screen. It passes a scaling factor of 1
	 * with the ancestors' layout scaling, plus the display's monitor black level and midtones.
	 */
	@Deprecated
	KnobImages getImages(GraphicsOutput output) {
		ApplicationDisplay display = getDisplay();

		KnobImagesCollection images = getKnobImagesCollection(display);

		Color bodyColor = getStyle().getFillColor().getColor(this);
		Color strokeColor = getStyle().getStrokeColor().getColor(this);
		Color embossHighlight = getStyle().getEmbossHighlightColor()
				.getColor(this);
		Color embossShadow = getStyle().getEmbossShadowColor().getColor(this);
		MonitorPreferences monitorPreferences = GUIApplication.getInstance()
				.getMonitorPreferences(display);

		return images.getImages(getStyle(), getSizeStyle(),
				output.probeColorTransformation(bodyColor),
				output.probeColorTransformation(strokeColor),
				output.probeColorTransformation(embossHighlight),
				output.probeColorTransformation(embossShadow),
				1,

				getLayoutScalingFactorFromAncestors(),

				monitorPreferences.getBlackLevel(),
				monitorPreferences.getMidtones());
	}

	/**
	 * Creates one collection per application display on first request and then returns that same
	 * instance.
	 */
	public static KnobImagesCollection getKnobImagesCollection(
			ApplicationDisplay applicationDisplay) {
		KnobImagesCollection mKnobImages = KNOB_IMAGES
				.get(applicationDisplay);
		if (mKnobImages == null) {
			Display display = applicationDisplay.getDisplay();
			mKnobImages = new KnobImagesCollection(display);
			KNOB_IMAGES.put(applicationDisplay, mKnobImages);
		}
		return mKnobImages;
	}

	@Override
	public void paintWidget(GraphicsOutput output) {

		// Sets the path tolerance before any arc is filled.
		output.setTolerance(0.1);

		KnobStyle style = getStyle();
		KnobSizeStyle sizeStyle = getSizeStyle();
		long ox = getOffsetX();
		DoublePoint center = getKnobCenter();
		KnobImages images = getImages(output);
		final double scale = output.getPixelsPerDIP();
		final double arcWidth = sizeStyle.getArcWidth() * scale;
		final double arcRadius = sizeStyle.getArcRadius() * scale;

		// Fast path: blit the cached body, then fill the arc track by masking the value-background
		// color through the A8 arc bitmap.
		if (images != null) {
			images.mBodyImage.paint(output, ox, 0);

			output.setColor(style.getValueBackgroundColor().getColor(this));
			output.mask(images.mArcMaskBitmap, ox, 0);

		} else {
			GraphicsCommandBatcher batcher = GraphicsCommandBatcher
					.create(output, false);
			float lineWidth = (float) (scale);
			float radius = (float) (sizeStyle.getInnerRadius() * scale)
					+ lineWidth;

			Color strokeColor = output.probeColorTransformation(
					style.getStrokeColor().getColor(this));
			Color fillColor = output.probeColorTransformation(
					style.getFillColor().getColor(this));
			batcher.fillArc(center.getX(),
					center.getY(), (float) arcRadius,
					(float) arcWidth, Math.toRadians(PIE_ANGLE_START),
					Math.toRadians(PIE_ANGLE_START + PIE_ANGLE_RANGE),
					style.getValueBackgroundColor().getColor(this));
			batcher.paintCircleVGradient(getKnobCenter().getX(),
					getKnobCenter().getY(), radius,
					fillColor.transform(0, 0, .1f),
					fillColor.transform(0, 0, -.1f), lineWidth, strokeColor,
					strokeColor);
			batcher.commit();

		}

		// Example: origin 0, value 0.6, modulated 0.4. The modulation lies between origin and
		// value, so the first arc covers 0 to 0.4 in the value color and the second covers 0.4 to
		// 0.6 in the subtractive color.
		double origin0to1 = getNormalizedValueOrigin();
		boolean hasModulations = shouldDrawModulatedValue();
		boolean modulationWithinValueAndOriginRange = hasModulations
				&& MathUtils.withinRange(mNormalizedModulatedValue, origin0to1,
						mNormalizedValue);
		boolean originBetweenValueAndModulated0to1 = hasModulations
				&& MathUtils.isBetween(origin0to1, mNormalizedModulatedValue,
						mNormalizedValue);

		Color valueColor = getValueColor().getColor(this);
		Color modulationColor = getColorTheme()
				.getModulationMappingColor()
				.getColor(this);
		Color modulationSubtractiveColor = getColorTheme()
				.getModulationMappingSubtractiveColor()
				.getColor(this);

		// True only for an origin strictly inside the scale, as with a centered knob.
		boolean originIsOfScale = origin0to1 > 0 && origin0to1 < 1.0;

		// The value arc is drawn when the value differs from the origin, or whenever the origin is
		// inside the scale, so a centered knob sitting at its origin still shows a small mark.
		if (mNormalizedValue != origin0to1 | originIsOfScale) {
			// When the modulation falls between origin and value, this arc stops at the modulated
			// value, and the remainder up to the value is left for the second arc.
			double arcMin0to1 = Math.min(origin0to1,
					modulationWithinValueAndOriginRange ? mNormalizedModulatedValue
							: mNormalizedValue);
			double arcMax0to1 = Math.max(origin0to1,
					modulationWithinValueAndOriginRange ? mNormalizedModulatedValue
							: mNormalizedValue);
			// Widens a tiny arc symmetrically to MIN_PIE_RANGE. Example: origin 0.5, value 0.51
			// gives a width of 0.01, so each end moves by 0.0075, giving 0.4925 to 0.5175, or 7
			// degrees.
			if (originIsOfScale && arcMax0to1 - arcMin0to1 < MIN_PIE_RANGE) {
				double correctionAngle = (arcMax0to1 - arcMin0to1);
				double anglediff = (MIN_PIE_RANGE - correctionAngle) * .5;
				arcMin0to1 -= anglediff;
				arcMax0to1 += anglediff;
			}

			// If the origin lies between the modulated value and the value, the span from origin
			// to value is colored as subtractive.
			Color arcColor = originBetweenValueAndModulated0to1
					? modulationSubtractiveColor : valueColor;
			double startAngle = Math
					.toRadians(PIE_ANGLE_START + PIE_ANGLE_RANGE * arcMin0to1);
			double endAngle = Math
					.toRadians(PIE_ANGLE_START + PIE_ANGLE_RANGE * arcMax0to1);

			output.fillArc(center.getX(), center.getY(), arcRadius, arcWidth,
					startAngle, endAngle, arcColor);

		}

		// Second arc: spans from the modulated value to either the origin or the value, whichever
		// the first arc did not already end at.
		if (hasModulations && mNormalizedValue != mNormalizedModulatedValue) {

			double arcMin0to1 = Math.min(mNormalizedModulatedValue,
					originBetweenValueAndModulated0to1 ? origin0to1
							: mNormalizedValue);
			double arcMax0to1 = Math.max(mNormalizedModulatedValue,
					originBetweenValueAndModulated0to1 ? origin0to1
							: mNormalizedValue);
			Color arcColor = modulationWithinValueAndOriginRange
					? modulationSubtractiveColor : modulationColor;
			double startAngle = Math
					.toRadians(PIE_ANGLE_START + PIE_ANGLE_RANGE * arcMin0to1);
			double endAngle = Math
					.toRadians(PIE_ANGLE_START + PIE_ANGLE_RANGE * arcMax0to1);

			output.fillArc(center.getX(), center.getY(), arcRadius, arcWidth,
					startAngle, endAngle, arcColor);

		}

		// The indicator line ends at the body's inner radius.
		double bodyRadius = sizeStyle.getInnerRadius() * getPixelsPerDIP();

		paintLine(output, bodyRadius);

		String label = getLabel();

		if (!label.isEmpty()) {
			ColorStyle textColorStyle = mOverriddenTextColor != null
					? mOverriddenTextColor
					: getWidgetTheme().getColorStyles().getMediumLightTextColor();
			Color textColor = textColorStyle.getColor(this);

			output.setScaledFont(getFont());
			TextExtents textExtents = output.getTextExtents(label);
			FontExtents fontExtents = output.getFontExtents();
			// Centers the label horizontally. Its baseline is placed below the knob height by the
			// rounded ascent, raised by 3 DIP.
			double labelX = (getWidth() - textExtents.getWidth()) * .5;
			double labelY = getKnobHeight()
					+ Math.round(fontExtents.getAscent()) - (3 * scale);
			output.drawText(labelX, labelY, label, textColor);
		}

	}

	private void paintLine(GraphicsOutput output, double outerRadius) {
		double angle = getAngle(mNormalizedValue);
		KnobStyle style = getStyle();

		// The overridden value color goes to the line only when the style uses color for the line;
		// getValueColor gives it to the arc in the other case.
		Color lineColor = style.getUseColorForLine()
				&& getOverriddenValueColor() != null
						? getOverriddenValueColor()
								.getColor(this)
						: style.getDotColor().getColor(this);
		double lineWidth = 2.5 * getPixelsPerDIP();
		double innerRadius = getSizeStyle().getCenterAreaRadius()
				* getPixelsPerDIP();
		double lineLength = 5.5 * getPixelsPerDIP();
		// The line reaches at least 5.5 DIP and at most the center-area edge. Example: outer 20
		// px, center area 8 px at scale 1 gives max(5.5, 12) = 12 px.
		lineLength = Math.max(lineLength, outerRadius - innerRadius);

		output.setColor(Color.BLACK.alphaBlend(0.2f));
		output.moveTo(getKnobPositionForAngle(angle,
				outerRadius - lineLength - 1));
		output.lineTo(getKnobPositionForAngle(angle, outerRadius + 1));
		output.closePath();
		output.setLineWidth(lineWidth + 2.);
		output.stroke();

		output.setColor(lineColor);
		output.moveTo(getKnobPositionForAngle(angle, outerRadius - lineLength));
		output.lineTo(getKnobPositionForAngle(angle, outerRadius));
		output.setLineWidth(lineWidth);
		output.stroke();
	}

	private double getAngle(double normalizedValue) {
		return Math.toRadians(PIE_ANGLE_START + PIE_ANGLE_RANGE * normalizedValue);
	}

	private ScaledFont getFont() {
		return getDisplay().getDefaultScaledFont(this);
	}

	/**
	 * The knob is a square of knob width; its center is shifted right by the horizontal offset,
	 * and the y coordinate is half the width.
	 */
	public DoublePoint getKnobCenter() {
		double BODY_SIZE = getKnobWidth();
		return new DoublePoint(getOffsetX() + BODY_SIZE * .5, BODY_SIZE * .5);
	}

	private DoublePoint getKnobPositionForAngle(double angle, double radius) {
		DoublePoint knobCenter = getKnobCenter();
		return new DoublePoint(
				knobCenter.getX() + radius * Math.cos(angle),
				knobCenter.getY() + radius * Math.sin(angle));
	}

	/**
	 * Centers the knob square horizontally, clamped at 0 when the widget is narrower. Example:
	 * width 50, knob 31 gives 19 / 2 = 9 in long division.
	 */
	public long getOffsetX() {
		int BODY_SIZE = getKnobWidth();
		return Math.max(0L, (getWidth() - BODY_SIZE) / 2L);
	}

	/**
	 * Builds, without filling, a closed wedge path from the center covering the given normalized
	 * span. It returns false and adds no path when the sweep is under 0.001 radians.
	 */
	public static boolean drawPieMask(GraphicsOutput output,

			double minClothoid0to1, double maxClothoid0to1, DoublePoint center,
			double diameter) {

		double range = PIE_ANGLE_RANGE;
		double clothoidMin = PIE_ANGLE_START + range * minClothoid0to1;
		double arcStart = Math.toRadians(clothoidMin);
		double clothoidMax = PIE_ANGLE_START + range * maxClothoid0to1;
		double arcEnd = Math.toRadians(clothoidMax);
		final double PAINT_ANGLE_THRESHOLD = 0.001;

		if (Math.abs(arcEnd - arcStart) < PAINT_ANGLE_THRESHOLD) {
			return false;
		}
		assert (GuiToolkitCoreProject.nick(minClothoid0to1 <= maxClothoid0to1));
		// Vertices are placed every 60 degrees on a circle of 1.4 times the diameter. The nearest
		// a chord comes to the center is 1.4 × cos 30° ≈ 1.21 diameters, so the wedge always
		// covers a disk of that diameter.
		final double ANGLE_STEP = Math.toRadians(60.0);
		final double MASK_RADIUS = diameter * 1.4;

		double angle = arcStart;

		output.newPath();
		output.moveTo(center);
		// A do-while adds at least one vertex; the loop stops before arcEnd, which is then added
		// exactly.
		do {
			final DoublePoint point = getCirclePoint(center, angle, MASK_RADIUS);
			output.lineTo(point);
			angle += ANGLE_STEP;
		} while (angle + PAINT_ANGLE_THRESHOLD < arcEnd);

		output.lineTo(getCirclePoint(center, arcEnd, MASK_RADIUS));
		output.closePath();
		return true;
	}

	public void paintModulationMappingShape(GraphicsOutput output, Color color,
			double modulationValue0to1, boolean keepColorUnchanged) {
		double originValue0to1 = mNormalizedValue;
		// The modulation amount is added to the raw value before normalizing. Example: range 0 to
		// 100, value 40, amount 20 gives 0.6.
		double modulatedValue0to1 = (mValue + modulationValue0to1 - mMinValue)
				/ (mMaxValue - mMinValue);
		KnobStyle knobStyle = getStyle();
		KnobSizeStyle sizeStyle = getSizeStyle();
		DoublePoint center = getKnobCenter();
		double bodyRadius = sizeStyle.getInnerRadius() * getPixelsPerDIP();
		// With nonzero modulation, a darkened translucent disk is filled, then a white wedge
		// outline from the value angle to the modulated angle is stroked.
		if (modulationValue0to1 != 0) {
			Color backgroundColor = color.transform(0, 0, -0.13f)
					.alphaBlend(0.8f);
			output.setColor(backgroundColor);
			output.circle(center.getX(), center.getY(), bodyRadius);
			output.fill();

			double modulationDotRadius = bodyRadius;
			output.setColor(Color.WHITE);

			double originAngle = Math.toRadians(
					KnobWidget.PIE_ANGLE_START + PIE_ANGLE_RANGE * originValue0to1);
			double modulatedAngle = Math.toRadians(
					KnobWidget.PIE_ANGLE_START + PIE_ANGLE_RANGE * modulatedValue0to1);

			// Either branch traces the same wedge outline; arc is drawn from the smaller angle to
			// the larger, with the center joined at the matching end.
			if (modulatedAngle < originAngle) {
				output.moveTo(center);
				output.arc(center.getX(), center.getY(),
						modulationDotRadius, modulatedAngle, originAngle);
			} else {
				output.arc(center.getX(), center.getY(),
						modulationDotRadius, originAngle, modulatedAngle);
				output.lineTo(center);
			}
			output.setLineWidth(2 * output.getPixelsPerDIP());
			output.stroke();

		} else {
			// With no modulation, the whole body disk is filled, dimmed and faded unless
			// keepColorUnchanged is set.
			color = keepColorUnchanged ? color
					: color.transform(0, 0, -0.4f).alphaBlend(0.3f);

			output.setColor(color);
			output.circle(center.getX(), center.getY(), bodyRadius);
			output.fill();
		}

	}

	private static DoublePoint getCirclePoint(DoublePoint center, double angle,
			double radius) {
		return new DoublePoint(center.getX() + radius * Math.cos(angle),
				center.getY() + radius * Math.sin(angle));
	}

	protected KnobWidget() {
	}

	@Override
	protected LongSize calculateMaximumSize() {
		// No upper size bound; extra width is absorbed by getOffsetX centering.
		return LongSize.max();
	}

	@Override
	protected LongSize calculateMinimumSize() {
		return new LongSize(getKnobWidth(), calculateKnobHeight());
	}

	private int getKnobWidth() {
		return (int) dipToPixel(getSizeStyle().getKnobWidth());
	}

	private int getKnobHeight() {
		return (int) dipToPixel(getSizeStyle().getKnobHeight());
	}

	@Override
	protected LongSize calculatePreferredSize() {
		// Preferred width is wide enough for whichever is larger, the knob or its label.
		return new LongSize(
				Math.max(getKnobWidth(), calculateLabelWidth()),
				calculateKnobHeight());
	}

	/**
	 * Without a label, the height is 7/8 of the knob height in long division (40 becomes 35); with
	 * a label, 12 DIP are added below.
	 */
	protected long calculateKnobHeight() {
		long KNOB_HEIGHT = getKnobHeight();
		return mLabel.isEmpty() ? KNOB_HEIGHT - (KNOB_HEIGHT / 8L)
				: KNOB_HEIGHT + dipToPixel(12L);
	}

	protected long calculateLabelWidth() {
		// Includes the label's x bearing and rounds up, so the text is not clipped.
		TextExtents labelExtents = getFont().getTextExtents(getLabel());
		getFont().getFontExtents();
		return (long) Math
				.ceil(labelExtents.getWidth() + labelExtents.getBearingX());
	}

	/**
	 * Clears the collections of every display, not just the one passed in.
	 */
	@Override
	public void purgeBitmapCaches(ApplicationDisplay display) {
		KNOB_IMAGES.clear();
	}

	@Override
	protected void doSetLabel(String label) {
		super.doSetLabel(label);
		// A label change alters both the preferred width and the height, so layout must be redone.
		invalidateLayout();
	}

	@Override
	protected LongRectangle calculateEditRectangle() {
		// The edit area is a full-width strip 17 DIP tall whose top is 2 DIP above the knob width.
		long rectHeight = dipToPixel(17L);
		long top = getKnobWidth() - dipToPixel(2L);
		return new LongRectangle(0L, top, getWidth(), rectHeight);
	}

	/**
	 * Cached renderings for one combination of styles, resolved colors and scale factors; matches
	 * compares against exactly those constructor inputs.
	 */
	public static final class KnobImages {
		private final KnobStyle mStyle;
		private final KnobSizeStyle mSizeStyle;
		public final OffScreenImage mBodyImage;
		public final OffScreenImage mArcMaskBitmap;
		private final Color mBodyColor;
		private final Color mStrokeColor;
		private final Color mEmbossHighlight;
		private final Color mEmbossShadow;
		private final int mScalingFactor;
		private final int mLayoutScaleFactor;

		public KnobImages(Display display, KnobStyle knobStyle,
				KnobSizeStyle knobSizeStyle, Color bodyColor, Color strokeColor,
				Color embossHighlight, Color embossShadow, int scalingFactor,
				int layoutScaleFactor) {
			mStyle = knobStyle;
			mSizeStyle = knobSizeStyle;
			mBodyColor = bodyColor;
			mStrokeColor = strokeColor;
			mEmbossHighlight = embossHighlight;
			mEmbossShadow = embossShadow;
			mScalingFactor = scalingFactor;
			mLayoutScaleFactor = layoutScaleFactor;
			// Device scale is the integer scaling factor times the real factor derived from the
			// stepped layout factor.
			final double scale = scalingFactor
					* DIP.convertSteppedScalingFactorToScalingFactor(
							layoutScaleFactor);

			final int BODY_SIZE = (int) DIP.convertDipToDevicePixel(
					knobSizeStyle.getKnobWidth(), layoutScaleFactor);
			final DoublePoint center = new DoublePoint(BODY_SIZE * .5,
					BODY_SIZE * .5);

			GraphicsSystem gs = display.getGraphicsSystem();

			mBodyImage = gs.createOffScreenImage(BODY_SIZE, BODY_SIZE,
					BitmapFormat.ARGB32);
			GraphicsOutput output;

			output = mBodyImage.createGraphicsOutput();
			Widget.configureGraphicsOutputFromMonitorSettings(output);
			// The outline is one pixel per four layout steps, never below one pixel.
			int lineWidth = Math.max(1, layoutScaleFactor / 4);

			GraphicsCommandBatcher batcher = GraphicsCommandBatcher
					.create(output, false);
			float gradient = knobStyle.getGradientAmount();
			float innerRadius = (float) (knobSizeStyle.getInnerRadius()
					* scale);

			// Soft drop shadow, moved down by 5 scaled units and blurred by 8.
			batcher.fillSoftCircle(center.getX(), center.getY() + 5 * scale,
					innerRadius, (float) (8 * scale), embossShadow);

			// Body disk with a vertical gradient from the shifted body color to the plain one,
			// outlined in the stroke color.
			batcher.paintCircleVGradient(center.getX(), center.getY(),
					innerRadius + lineWidth,
					bodyColor.transform(0, 0, gradient), bodyColor,
					lineWidth, strokeColor, strokeColor);

			// Transparent-filled circle whose outline grades from highlight to shadow, giving the
			// emboss edge.
			batcher.paintCircleVGradient(center.getX(), center.getY(),
					innerRadius - lineWidth * 0, bodyColor.alphaBlend(0),
					bodyColor.alphaBlend(0), lineWidth, embossHighlight,
					embossShadow);
			batcher.commit();

			output.dispose();

			OffScreenImage tmpArcMaskBitmap = gs.createOffScreenImage(BODY_SIZE,
					BODY_SIZE, BitmapFormat.ARGB32);
			output = tmpArcMaskBitmap.createGraphicsOutput();

			output.setTolerance(0.01);
			// 410 degrees is the end of the sweep, 130 + 280, so the mask holds the full track.
			output.fillArc(center.getX(), center.getY(),
					knobSizeStyle.getArcRadius() * scale,
					knobSizeStyle.getArcWidth() * scale,
					Math.toRadians(PIE_ANGLE_START), Math.toRadians(410.),
					Color.WHITE);
			output.stroke();
			output.dispose();

			// Repaints the white ARGB arc into an alpha-only bitmap used by GraphicsOutput.mask
			// while painting; the ARGB temporary is then disposed.
			mArcMaskBitmap = gs.createOffScreenImage(BODY_SIZE, BODY_SIZE,
					BitmapFormat.A8);

			output = mArcMaskBitmap.createGraphicsOutput();

			output.scale(1.);
			output.setAntialiasMode(GraphicsOutput.AntialiasMode.BEST);
			output.setColor(1.0, 1.0, 1.0);

			tmpArcMaskBitmap.mask(output, 0, 0);

			output.dispose();
			tmpArcMaskBitmap.dispose();

		}

		boolean matches(KnobStyle knobStyle, KnobSizeStyle knobSizeStyle,
				Color bodyColor, Color strokeColor, Color embossHighlight,
				Color embossShadow, int scalingFactor, int layoutScaleFactor) {
			// Styles are compared by identity and colors by equals.
			return mStyle == knobStyle && mSizeStyle == knobSizeStyle
					&& scalingFactor == mScalingFactor
					&& layoutScaleFactor == mLayoutScaleFactor
					&& bodyColor.equals(mBodyColor)
					&& strokeColor.equals(mStrokeColor)
					&& embossHighlight.equals(mEmbossHighlight)
					&& embossShadow.equals(mEmbossShadow);
		}

		public OffScreenImage getBodyImage() {
			return mBodyImage;
		}

		public OffScreenImage getArcMaskBitmap() {
			return mArcMaskBitmap;
		}

	}

	/**
	 * The overridden value color tints the arc only when the style does not use color for the
	 * line.
	 */
	private ColorStyle getValueColor() {
		return getOverriddenValueColor() != null
				&& getStyle().getUseColorForLine() == false
						? getOverriddenValueColor()
						: getStyle().getValueColor();
	}

	public static final class KnobImagesCollection {

		KnobImagesCollection(Display display) {
			mDisplay = display;
		}

		/**
		 * Images are rendered with the monitor settings, so a change in black level or midtones
		 * drops every cached entry. Otherwise it returns the first matching entry or renders and
		 * appends a new one.
		 */
		public KnobImages getImages(KnobStyle knobStyle,
				KnobSizeStyle knobSizeStyle, Color bodyColor, Color strokeColor,
				Color embossHighlight, Color embossShadow, int scalingFactor,
				int layoutScaleFactor, int blackLevel, int midtones) {
			if (blackLevel != mBlackLevel || midtones != mMidTones) {
				mMidTones = midtones;
				mBlackLevel = blackLevel;
				collection.clear();
			}
			for (KnobImages knobImages : collection) {
				if (knobImages.matches(knobStyle, knobSizeStyle, bodyColor,
						strokeColor, embossHighlight, embossShadow,
						scalingFactor, layoutScaleFactor) == true) {
					return knobImages;
				}
			}

			KnobImages knobImages = new KnobImages(mDisplay, knobStyle,
					knobSizeStyle, bodyColor, strokeColor, embossHighlight,
					embossShadow,
					scalingFactor, layoutScaleFactor);

			collection.add(knobImages);

			return knobImages;
		}

		List<KnobImages> collection = new ArrayList<KnobImages>();
		Display mDisplay;
		private int mBlackLevel;
		private int mMidTones;

	}

	/**
	 * Keyed by application display and filled by getKnobImagesCollection; purgeBitmapCaches is the
	 * only place it is emptied.
	 */
	private static final Map<ApplicationDisplay, KnobImagesCollection> KNOB_IMAGES = new HashMap<>();

	public void setCenterAreaColorStyle(ColorStyle centerAreaColorStyle) {
		mCenterAreaColorStyle = centerAreaColorStyle;
	}

	private ColorStyle mCenterAreaColorStyle = null;
	/**
	 * Minimum arc width in normalized units, about 7 degrees of the 280-degree sweep.
	 */
	public final double MIN_PIE_RANGE = 0.025;

	@Override
	protected void attachedToDisplay(ApplicationDisplay applicationDisplay) {
		super.attachedToDisplay(applicationDisplay);
		// Creates the display's cache collection as soon as the widget is attached.
		getKnobImagesCollection(applicationDisplay);
	}

	@Override
	protected void aboutToDetatchFromDisplay() {
		super.aboutToDetatchFromDisplay();
	}

}
