/*
 * Reflection definition for the meter scale widget: one shared CLASS_DEFINITION records its name
 * and numeric id, names AbstractMeterScaleWidgetClass's definition as parent, and tells the
 * framework how to create instances. It adds no members or invariants of its own; allocate yields
 * a bare object while newInstance runs the full create() setup.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.analysis.AbstractMeterScaleWidgetClass;

import java.util.List;

public class AudioInterfaceMeterScaleWidgetClass< T extends AudioInterfaceMeterScaleWidget >
    extends AbstractMeterScaleWidgetClass< T > {
  public static final String CLASS_NAME = "audio_interface_meter_scale_widget";
  public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_meter_scale_widget";
  public static final int CLASS_ID = 5392;

  public static final AudioInterfaceMeterScaleWidgetClass< AudioInterfaceMeterScaleWidget > CLASS_DEFINITION
      = new AudioInterfaceMeterScaleWidgetClass<>();

  private AudioInterfaceMeterScaleWidgetClass() {
    super( CLASS_NAME, CLASS_ID );
  }

  /**
   * Lets subclass definitions register under their own name and id.
   */
  protected AudioInterfaceMeterScaleWidgetClass( String className, int classId ) {
    super( className, classId );
  }

  @Override
  public void initParentClass() {
    setParentClass( AbstractMeterScaleWidgetClass.CLASS_DEFINITION );
  }

  @Override
  protected void doAddMembers( List< MemberDefinition > members ) {
    super.doAddMembers( members );
    
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class< ? extends AudioInterfaceMeterScaleWidget > getJavaClass() {
    return AudioInterfaceMeterScaleWidget.class;
  }

  @Override
  protected AudioInterfaceMeterScaleWidget allocate() {
    return new AudioInterfaceMeterScaleWidget();
  }

  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }

  @Override
  public AudioInterfaceMeterScaleWidget newInstance() {
    return AudioInterfaceMeterScaleWidget.create();
  }
  
  @Override
  public boolean isAbstract() {
    return false;
  }
}
