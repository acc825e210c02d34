/*
 * Renders an audio level meter as a vertical or horizontal bar, with an optional peak notch and,
 * on vertical meters, a clip strip along the top. paintWidget fills the background, builds a
 * linear gradient and asks the current ValueToPositionProvider for the bar start, bar end and
 * peak. It clamps those results to the meter length and then draws. The provider decides whether
 * its results are fractions scaled by the widget size or pixel positions used as they are. Changes
 * to the bar, peak, overload and muted values each request a repaint, and the shared static
 * providers hold no state.
 */
package com.drarovan.widget.analysis;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.analysis.iface.IMeterWidget;
import com.drarovan.widget.theme.ColorStyles;
import com.drarovan.widget.theme.MeterStyle;

/**
 * <p><strong>Widget used to render meter bars.
 * Depending on the orientation, could be rendered as a vertical or horizontal bar.
 * If the value range is greater than 0..1, then a value transform can be provided, which
 * transforms the passed {@code value} to a range 0..1 that this widget can accept.
 * This transformation would allow for rendering the meter according to dB
 * values or other custom scaling.</strong></p>
 * <p>The meter widget has 3 parts.
 * 1) an overload indicator, and peak notch
 * 2) a background
 * 3) a level gradient that is less than or equal to the specified value.</p>
 */
@SuppressWarnings("all")
public class MeterWidget extends MeterWidgetBase implements IMeterWidget {
  /**
   * IMeter rendering helper interface
   */
  public interface ValueToPositionProvider {
    // CONTRACT: bar start/end and peak values are normalized, such that:
    //  0.0 is bottom/left of meter
    //  0.5 is the middle of the meter
    //  1.0 is the top/right of the meter.
    double getBarStart(double barValue);

    double getBarEnd(double barValue);

    double getPeak(double peakValue);

    /**
     * A null result makes paintWidget skip the background fill entirely.
     */
    Color getBackgroundColor(MeterWidget meterWidget, boolean isOverload, boolean isMuted);

    /**
     * Called on every paint, before the bar is drawn, with the gradient paintWidget disposes of
     * once painting ends.
     */
    void setupGradient(MeterWidget meterWidget, GradientPattern gradient, double barValue, boolean isMuted, boolean isClipping);

    /**
     * When true, every position result is used as a pixel coordinate; when false, it is a 0..1
     * fraction scaled by width or height, with vertical meters flipped so that 0 is the bottom.
     */
    boolean providesPositionDirectly();
  }

  /**
   * Length runs along the orientation axis and thickness across it; the calculate*Size methods
   * swap the two for horizontal meters.
   */
  private static final int PREFFERED_LENGTH = 18;
  private static final int MIN_LENGTH = 10;
  private static final int MIN_THICKNESS = 1;
  private static final int DEFAULT_THICKNESS = 7;
  private static final int MAX_THICKNESS = 200;

  // Positions of 0 dB, -16 dB and -20 dB on the VU meter scale.
  private static final double DEFAULT_METER_0_POINT = standardGainToVuMeterConversion(MathUtils.decibelToLinear(0.0));
  private static final double DEFAULT_METER_M16_POINT = standardGainToVuMeterConversion(MathUtils.decibelToLinear(-16.0));
  private static final double DEFAULT_METER_M20_POINT = standardGainToVuMeterConversion(MathUtils.decibelToLinear(-20.0));

  /**
   * Factory order matters: fields are initialised before afterConstruction, and the invariant is
   * checked only once both have run.
   */
  public static MeterWidget create() {
    MeterWidget object = new MeterWidget();
    object.initMeterWidget();
    object.afterConstruction();

    assert GuiToolkitCoreProject.nick(object.isInvariantValid());

    return object;
  }


  /**
   * Widget-level initialisation runs before the meter properties are set up.
   */
  protected final void initMeterWidget() {
    initWidget();
    initMeterWidgetProperties();

    setCanRepaintDirectly(true);
  }

  /**
   * Does nothing itself, so instances must come through create or through a subclass that calls
   * initMeterWidget.
   */
  protected MeterWidget() {
  }

  @Override
  protected LongSize calculateMaximumSize() {
    // Thickness is capped at 200 while length is unbounded.
    if (mOrientation == Orientation.VERTICAL) {
      return new LongSize(MAX_THICKNESS, Long.MAX_VALUE);
    } else {
      return new LongSize(Long.MAX_VALUE, MAX_THICKNESS);
    }
  }

  @Override
  protected LongSize calculateMinimumSize() {
    if (mOrientation == Orientation.VERTICAL) {
      return new LongSize(MIN_THICKNESS, MIN_LENGTH);
    } else {
      return new LongSize(MIN_LENGTH, MIN_THICKNESS);
    }
  }

  @Override
  protected LongSize calculatePreferredSize() {
    if (mOrientation == Orientation.VERTICAL) {
      return new LongSize(DEFAULT_THICKNESS, PREFFERED_LENGTH);
    } else {
      return new LongSize(PREFFERED_LENGTH, DEFAULT_THICKNESS);
    }
  }

  /**
   * Equal start and end draw nothing. Normalized vertical example: start 0, end 0.75 and height
   * 200 give top 50 and height 150, so the bar grows up from the bottom.
   */
  private void paintBar(GraphicsOutput graphicsOutput, double barStart, double barEnd, Orientation aOrientation) {
    if (barStart == barEnd) {
      return;
    }
    if (mOrientation == Orientation.VERTICAL) {
      if (mValueToPositionProvider.providesPositionDirectly()) {
        //                              left, top                            width     height
        graphicsOutput.rectangle(0,      Math.min(barStart,barEnd),           getWidth(), Math.abs(barStart - barEnd));
      } else {
        //                              left, top                            width     height
        graphicsOutput.rectangle(0, (1 - Math.max(barEnd,barStart)) * getHeight(), getWidth(), Math.abs(barEnd - barStart)*getHeight());
      }
    } else {
      if (mValueToPositionProvider.providesPositionDirectly()) {
        //                              left,                       top     width     height
        graphicsOutput.rectangle(Math.min(barStart,barEnd),          0,           Math.abs(barStart - barEnd), getHeight());
      } else {
        //                              left,                       top     width     height
        graphicsOutput.rectangle(barStart * getWidth(),          0,           (barEnd - barStart) * getWidth(), getHeight());
      }
    }
    graphicsOutput.fill();
  }

  /**
   * A peak of zero or below draws no notch. The notch is 2 DIPs thick and extends down or right
   * from the peak line, so with peak 0.5 and height 200 its top is at 100.
   */
  private void paintPeak(GraphicsOutput graphicsOutput, double peakValue, Orientation aOrientation) {
    if (peakValue > 0) {
      double peakThickness = graphicsOutput.getPixelsPerDIP() * 2;
      if (mOrientation == Orientation.VERTICAL) {
        if (mValueToPositionProvider.providesPositionDirectly()) {
          //                              left,   top,   width,     height
          graphicsOutput.rectangle(0,     peakValue,   getWidth(), peakThickness);
        } else {
          //                              left,                     top,                  width,     height
          graphicsOutput.rectangle(0,     (1 - peakValue)*getHeight(), getWidth(), peakThickness);
        }
      } else {
        if (mValueToPositionProvider.providesPositionDirectly()) {
          //                              left,                     top         width      height
          graphicsOutput.rectangle(peakValue, 0, peakThickness,  getHeight());
        } else {
          //                              left,                     top         width      height
          graphicsOutput.rectangle(peakValue * getWidth(), 0, peakThickness,  getHeight());
        }
      }
      graphicsOutput.fill();
    }
  }

  @Override
  public void paintWidget(GraphicsOutput graphicsOutput) {
    super.paintWidget(graphicsOutput);
    // Overload and muted state go to the provider, which may tint the background or return null.
    final Color backgroundColor = mValueToPositionProvider.getBackgroundColor(this, getOverload(), getMuted());
    if (backgroundColor != null) {
      graphicsOutput.setColor(backgroundColor);
      graphicsOutput.rectangle(0, 0, getWidth(), getHeight());
      graphicsOutput.fill();
    }

    // The gradient runs from the right edge to the left for horizontal meters and from top to
    // bottom for vertical ones, so stop 0.0 is always the far end of the scale.
    final GradientPattern gradient = graphicsOutput.createLinearGradient(
        getOrientation().isHorizontal() ? getWidth() : 0.0, 0.0,
        0.0, getOrientation().isVertical() ? getHeight() : 0.0);
    double barValue = getBarValue();
    mValueToPositionProvider.setupGradient(this, gradient, barValue, getMuted(), getOverload());
    graphicsOutput.setColor(gradient);

    final long length = getLength(mOrientation);
    // Provider results are clamped to 0..length, where length comes from getLength for the current
    // orientation.
    double barStart = MathUtils.pinToRange(mValueToPositionProvider.getBarStart(barValue), 0.0, length);
    double barEnd = MathUtils.pinToRange(mValueToPositionProvider.getBarEnd(barValue), 0.0, length);
    paintBar(graphicsOutput, barStart, barEnd, mOrientation);

    //<peak>
    if (mMeterMode == MeterMode.BAR_AND_PEAK) {
      // The peak is only queried and drawn in BAR_AND_PEAK mode.
      double peak = MathUtils.pinToRange(mValueToPositionProvider.getPeak(getPeakValue()), 0.0, length);
      paintPeak(graphicsOutput, peak, mOrientation);
    }
    //</peak>

    if (getHadOverload() && this.getOrientation().isVertical()) {
      // A clip strip 2 DIPs high is painted at the top of vertical meters that have had an
      // overload, and it sits above the bar and the peak.
      graphicsOutput.setColor(getColorTheme().getMeterClippingColor().getColor(this));
      graphicsOutput.rectangle(0, 0, getWidth(), graphicsOutput.dipToPixel(2));
      graphicsOutput.fill();
    }

    // Disposed only after every fill that used it has completed.
    gradient.dispose();
  }

  /**
   * Each change notification first lets the base class update its state and then requests a
   * repaint.
   */
  @Override
  protected void peakValueChanged(double oldValue) {
    super.peakValueChanged(oldValue);
    repaint();
  }

  @Override
  protected void barValueChanged(double oldValue) {
    super.barValueChanged(oldValue);
    repaint();
  }

  @Override
  protected void overloadChanged(boolean oldValue) {
    super.overloadChanged(oldValue);
    repaint();
  }

  @Override
  protected void mutedChanged(boolean oldValue) {
    super.mutedChanged(oldValue);
    repaint();
  }

//================================
// Custom Properties and Non-properties

  public Orientation getOrientation() {
    return mOrientation;
  }

  /**
   * Only stores the value; a relayout or repaint has to be requested separately.
   */
  public void setOrientation(Orientation v) {
    mOrientation = v;
  }

  // Changing orientation after the widget has been rendered
  // will require a relayout and repaint.
  Orientation mOrientation = Orientation.VERTICAL;


  // Meter mode, Changes will require a repaint
  public enum MeterMode {
      BAR, BAR_AND_PEAK
  }

  /**
   * Only stores the mode; no repaint is requested here.
   */
  public void setMeterMode(MeterMode mode) {
        mMeterMode = mode;
  }

  public boolean isOpaque() {
    return true;
  }

//============================
// Value to position providers

  public static class DefaultValueToPositionProvider implements ValueToPositionProvider {
    /**
     * Draws the bar from 0 to the raw value, treated as a 0..1 fraction.
     */
    public double getBarStart(double barValue) {
      return 0;
    }

    public double getBarEnd(double barValue) {
      return barValue;
    }

    public double getPeak(double peakValue) {
      return peakValue;
    }

    public boolean providesPositionDirectly() {
      return false;
    }

    /**
     * Both tints can apply: red at 30 percent for overload first, then white at 10 percent for
     * muted.
     */
    public Color getBackgroundColor(MeterWidget meterWidget, boolean isOverload, boolean isMuted) {
      Color color = meterWidget.getColorTheme().getMeterBackgroundColor().getColor(meterWidget);
      if (isOverload) {
        color = color.mix(Color.RED, 0.3f);
      }
      if (isMuted) {
        color = color.mix(Color.WHITE, 0.1f);
      }
      return color;
    }

    public void setupGradient(MeterWidget meterWidget, GradientPattern gradient, double barValue, boolean isMuted, boolean isClipping) {
      MeterWidget.setupDefaultAudioMeterGradient(meterWidget, gradient, isMuted, isClipping);
    }
  }

  /**
   * Muted takes precedence over clipping, and both use a three-stop shade of a single colour;
   * otherwise colour bands follow the scale points.
   */
  public static void setupDefaultAudioMeterGradient(MeterWidget meterWidget, GradientPattern gradient, boolean isMuted, boolean isClipping) {
    MeterStyle meterStyle = meterWidget.getWidgetTheme().getMeterStyle();
    ColorStyles colorTheme = meterWidget.getColorTheme();

    if (isMuted) {
      Color mutedColor = meterStyle.getVuMeterMutedColor().getColor(meterWidget);
      gradient.addColorStop(0.0, mutedColor.transform(0 , 0, 0.1f));
      gradient.addColorStop(0.5, mutedColor);
      gradient.addColorStop(1.0, mutedColor.transform(0 , 0, -0.2f));
    } else if (isClipping) {
      Color clippingColor = colorTheme.getMeterClippingColor().getColor(meterWidget);
      gradient.addColorStop(0.0, clippingColor.transform(0 , 0, 0.1f));
      gradient.addColorStop(0.5, clippingColor);
      gradient.addColorStop(1.0, clippingColor.transform(0 , 0, -0.2f));
    } else {
      Color meterColor = colorTheme.getMeterNormalColor().getColor(meterWidget);
      Color meterYellowColor = colorTheme.getMeterYellowColor().getColor(meterWidget);
      Color meterOrangeColor = colorTheme.getMeterRedColor().getColor(meterWidget);
      Color meterClippingColor = colorTheme.getMeterClippingColor().getColor(meterWidget);
      final double blendWidth = 0.07;
      gradient.addColorStop(0.0, meterClippingColor);
      // Stops count from the far end, hence 1.0 minus each scale point. For a point of 0.877, the
      // clipping colour holds up to 0.053 and has turned orange by 0.193.
      gradient.addColorStop(1.0 - DEFAULT_METER_0_POINT - blendWidth, meterClippingColor);
      gradient.addColorStop(1.0 - DEFAULT_METER_0_POINT + blendWidth, meterOrangeColor);
      gradient.addColorStop(1.0 - DEFAULT_METER_M16_POINT - blendWidth, meterOrangeColor);
      gradient.addColorStop(1.0 - DEFAULT_METER_M16_POINT + blendWidth, meterYellowColor);
      gradient.addColorStop(1.0 - DEFAULT_METER_M20_POINT - blendWidth, meterYellowColor);
      gradient.addColorStop(1.0 - DEFAULT_METER_M20_POINT + blendWidth, meterColor);
      gradient.addColorStop(0.8f, meterColor);
      gradient.addColorStop(1.0, meterColor.transform(40, -0.1f , -0.3f ));
    }
  }

  private static final DefaultValueToPositionProvider DEFAULT_VALUE_TO_POSITION_PROVIDER = new DefaultValueToPositionProvider();

  /**
   * Leaves the bar start at 0 and the background and gradient unchanged, and maps only the bar end
   * and the peak through the VU curve.
   */
  public static class VuMeterValueToPositionProvider extends DefaultValueToPositionProvider {
    public double getBarEnd(double barValue) {
      return valueToScreenNormalized(barValue);
    }

    public double getPeak(double peakValue) {
      return valueToScreenNormalized(peakValue);
    }

    private static double valueToScreenNormalized(double in) {
      return standardGainToVuMeterConversion(in);
    }
  };

  /**
   * The sign of the gain is ignored. Gain 1.0 gives base 0.5 and exponent 1/(2.6 + 3.4 × 0.794) ≈
   * 0.189, so it maps to about 0.877. Gain 0 maps to 0, and gain 2.0 or more gives a base of at
   * least 1, which is clamped to 1.0.
   */
  static public double standardGainToVuMeterConversion(double gain) {
    double a = 0.5;
    double b2 = 3.4;
    double x = Math.pow(Math.abs(gain) * a, 1.0 / (2.6 + b2 *  (Math.pow(Math.abs(gain) * a, 0.3333))));
    return MathUtils.pinToRange(x, 0.0, 1.0);
  };

  /**
   * Uses the ancestor's background, so overload and muted no longer tint it.
   */
  public static class VuMeterValueToPositionNoBackgroundProvider extends VuMeterValueToPositionProvider {
    public Color getBackgroundColor(MeterWidget meterWidget, boolean isOverload, boolean isMuted) {
      return meterWidget.getAncestorBackgroundColor();
    }
  };

  /**
   * These shared instances have no fields, so one object can serve every meter.
   */
  private static VuMeterValueToPositionProvider VU_METER_VALUE_TO_POSITION_PROVIDER = new VuMeterValueToPositionProvider();
  private static VuMeterValueToPositionNoBackgroundProvider VU_METER_VALUE_TO_POSITION_NO_BACKGROUND_PROVIDER = new VuMeterValueToPositionNoBackgroundProvider();

  public static DefaultValueToPositionProvider getDefaultValueToPositionProvider() { return DEFAULT_VALUE_TO_POSITION_PROVIDER;}
  public static VuMeterValueToPositionProvider getVuMeterValueToPositionProvider() { return VU_METER_VALUE_TO_POSITION_PROVIDER;}
  public static VuMeterValueToPositionNoBackgroundProvider getVuMeterValueToPositionNoBackgroundProvider() { return VU_METER_VALUE_TO_POSITION_NO_BACKGROUND_PROVIDER;}

  public ValueToPositionProvider getValueToPositionProvider() {
    return mValueToPositionProvider;
  }

  /**
   * Takes effect on the next paint; no repaint is requested here.
   */
  public void setValueToPositionProvider(ValueToPositionProvider valueToPositionProvider) {
    mValueToPositionProvider = valueToPositionProvider;
  }

  /**
   * New meters start with the linear default provider and with both the bar and the peak shown.
   */
  private ValueToPositionProvider mValueToPositionProvider = DEFAULT_VALUE_TO_POSITION_PROVIDER;
  MeterMode mMeterMode = MeterMode.BAR_AND_PEAK;

}
