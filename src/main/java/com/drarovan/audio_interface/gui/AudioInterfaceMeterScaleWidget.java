/*
 * Level scale for the audio interface meters: it walks marks from 0 down to -60 in steps of 6 and
 * decides, from the usable height, which marks get a text label. The colour, the value-to-position
 * mapping and a zero offset level go to the AbstractMeterScaleWidget base through overrides.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMeterScaleWidget;
import com.drarovan.widget.analysis.MeterWidget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.function.BiConsumer;

public class AudioInterfaceMeterScaleWidget extends AudioInterfaceMeterScaleWidgetBase
    implements IAudioInterfaceMeterScaleWidget {

  /**
   * Used by the class definition's newInstance; runs init before afterConstruction, and the
   * invariant check runs only when Java assertions are enabled.
   */
  public static AudioInterfaceMeterScaleWidget create() {
    AudioInterfaceMeterScaleWidget result = new AudioInterfaceMeterScaleWidget();
    result.initAudioInterfaceMeterScaleWidget();
    result.afterConstruction();
    assert ControlPanelWidgetsModule.check( result.isInvariantValid() );
    return result;
  }

  protected AudioInterfaceMeterScaleWidget() {
  }

  protected final void initAudioInterfaceMeterScaleWidget() {
    super.initAbstractMeterScaleWidget();
    initAudioInterfaceMeterScaleWidgetProperties();
  }

  @Override
  protected void visitLevels( BiConsumer< Double, Boolean > visitor ) {
    // Usable height in dip: the margin is converted to pixels, doubled for top and bottom, taken
    // from the pixel height, and the rest converted back.
    long height = pixelToDip(  getHeight() - 2 * dipToPixel( getMargin() ) );
    // Visits 11 levels (0, -6, ... -60); each goes to the visitor, and printLabel tells it whether
    // to label that level.
    for(  int level=0; level >= -60; level -= 6 ) {
      boolean printLabel;
      // 0, -6, -12, -24 and -36 are always labelled; the rest appear as height grows. Example:
      // height 150 labels 0, -6, -12, -18, -24, -36 and -48 (150 > 110, 150 > 130) but not -30,
      // -42, -54 or -60.
      switch ( level ) {
      case -18: {
        printLabel = height > 110;
        break;
      }
      case -30: {
        printLabel = height > 160;
        break;
      }
      case -42: {
        printLabel = height > 250;
        break;
      }
      case -54: {
        printLabel = height > 400;
        break;
      }
      case -6:
      case -12:
      case -20:
      case -24:
      case -36: {
        printLabel = true;
        break;
      }
      case -48: {
        printLabel = height > 130;
        break;
      }
      case -60: {
        printLabel = height > 190;
        break;
      }
      case 0: {
        printLabel = true;
        break;
      }
      default: printLabel = false;
      }
    
      visitor.accept( (double)level, printLabel );
    }
  }

  @Override
  protected ColorStyle getLabelAndLineColor() {
    return getColorTheme().getSubtleLightTextColor();
  }

  @Override
  protected MeterWidget.ValueToPositionProvider getValueToPositionProvider() {
    // Marks are placed with the same mapping that the mixer channel widget uses.
    return AudioInterfaceMixerChannelWidget.valueToPositionProvider;
  }

  @Override
  protected double getOffsetLevel() {
    return 0.0;
  }
}
