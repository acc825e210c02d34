/*
 * Abstract column layout for one mixer channel, built by postInit as a vertical outer box holding
 * a header and a bordered inner box of type, gain and meter sections followed by an elastic gap.
 * Subclasses supply the meter section and the content width policy and may replace the other
 * sections, which default to expandable fillers. Section heights come from static policies shared
 * by every channel, and each meter section joins one shared height linker. getOuterBox and
 * getInnerBox read the tree back by position, so they depend on postInit's child order.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerChannelLayout;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.MinimumLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.layout.policy.ValueToMaximumLengthPolicy;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.HeightLinker;
import com.drarovan.widget.base.LengthLinker;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.VertSpacingWidget;
import com.drarovan.widget.theme.BorderStyle;

public abstract class AudioInterfaceMixerChannelLayout extends AudioInterfaceMixerChannelLayoutBase
    implements IAudioInterfaceMixerChannelLayout {

  protected AudioInterfaceMixerChannelLayout() {
  }

  protected final void initAudioInterfaceMixerChannelLayout() {
    super.initCellWidget();
    initAudioInterfaceMixerChannelLayoutProperties();
  }

  /**
   * Must run before getOuterBox or getInnerBox, which cast the child widget and expect this tree.
   */
  protected void postInit() {
    BoxWidget outerBox = BoxWidget.createVertical( 0 );
    // 0.5 centres each child across the box's width.
    outerBox.setDefaultSecondaryAxisAlignment( 0.5f );
    outerBox.setWidthResizePolicy( getContentBoxWidthPolicy() );
    outerBox.setHeightResizePolicy( MinimumToMaximumLengthPolicy.getInstance() );
    {
      Widget headerWidget = createHeaderSection();
      // The header is held at its minimum height.
      headerWidget.setHeightResizePolicy( MinimumLengthPolicy.create() );
      outerBox.addChildWidget( headerWidget );
    }

    BoxWidget innerBox = BoxWidget.createVertical( 3 );
    innerBox.setDefaultSecondaryAxisAlignment( 0.5f );
    {
      {
        { // Type
          Widget typeWidget = createTypeSection();
          typeWidget.setHeightResizePolicy( TYPE_HEIGHT );
          innerBox.addChildWidget( typeWidget );
        }

        // Gain
        {
          Widget gainWidget = createGainSection();
          // The gain section is wrapped in an expandable cell, so the fixed 57 height applies to
          // the wrapper rather than the section widget itself.
          ExpandableCellWidget gainWidgetCell = ExpandableCellWidget.create( gainWidget, false, true );
          gainWidgetCell.setHeightResizePolicy( GAIN_HEIGHT );
          innerBox.addChildWidget( gainWidgetCell );
        }
      }

      {
        // Meter
        Widget meterWidget = createMeterSection();
        meterWidget.setHeightResizePolicy( METER_HEIGHT );
        innerBox.addChildWidget( meterWidget );
        // The linker is static, so the meter sections of every channel layout instance are
        // registered together.
        METER_LENGTH_LINKER.addWidget( meterWidget );
      }

      innerBox.addElasticGap( 8 );
    }
    {
      BorderedCellWidget innerBoxBorder = BorderedCellWidget.create( innerBox, 4 );
      // Subclasses returning false get the bordered cell without the display background or rounded
      // border.
      if ( usesDisplayStyle() ) {
        innerBoxBorder.setBackgroundColor( getColorTheme().getDisplayBackgroundColor() );
        innerBoxBorder.setBorderStyle( getInnerBoxBorderStyle() );
      }
      outerBox.addChildWidget( innerBoxBorder );
    }



    setChildWidget( outerBox );
  }

  protected boolean usesDisplayStyle() {
    return true;
  }

  protected BorderStyle getInnerBoxBorderStyle() {
    return getBorderTheme().getRoundedBorder();
  }

  protected Widget createHeaderSection() {
    return createFillerWidget();
  }

  protected Widget createFooterSection() {
    return createFillerWidget();
  }

  protected Widget createTypeSection() {
    return createFillerWidget();
  }

  protected Widget createGainSection() {
    return createFillerWidget();
  }

  protected abstract Widget createMeterSection();


  protected BoxWidget getOuterBox() {
    return (BoxWidget)getChildWidget();
  }

  protected BoxWidget getInnerBox() {
    BoxWidget outerBox = getOuterBox();
    // The bordered inner box is the second child of the outer box, after the header
    BorderedCellWidget innerBoxBorder = (BorderedCellWidget)outerBox.getChildWidgets().get( 1 );
    return (BoxWidget)innerBoxBorder.getChildWidget();
  }

  protected abstract ResizePolicy getContentBoxWidthPolicy();

  /**
   * Default for each optional section: an empty spacer in an expandable cell, also made vertically
   * expandable so it can take up space.
   */
  protected Widget createFillerWidget() {
    ExpandableCellWidget result = ExpandableCellWidget.create( VertSpacingWidget.create(), true, true );
    result.setIsVertExpandable( true );
    return result;
  }

  /**
   * These are non-final statics, so reassigning one changes the sections of every channel built
   * afterwards.
   */
  public static ResizePolicy TYPE_HEIGHT = new FixedLengthPolicy( (45) );
  public static ResizePolicy GAIN_HEIGHT = new FixedLengthPolicy( (57) );
  public static ResizePolicy METER_HEIGHT = new ValueToMaximumLengthPolicy( (108) );

  public static LengthLinker METER_LENGTH_LINKER = new HeightLinker();
}
