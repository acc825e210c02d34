/*
 * Ramona class descriptor for the clipping widget, identified by its name and numeric id, with the
 * single-child widget class as parent. It adds no members or invariants beyond the parent's.
 * Instances come either raw from allocate, as a plain constructor call, or fully built from
 * newInstance, which goes through create so the inner cell is set up.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class QuantizedVertClippingWidgetClass<T extends QuantizedVertClippingWidget> extends SingleChildWidgetClass<T> {
  public static final String CLASS_NAME = "quantized_vert_clipping_widget";

  /**
   * The full name including the project name.
   */
  public static final String FULL_CLASS_NAME = "base_widgets.quantized_vert_clipping_widget";

  /**
   * The unique identifier for this quantized_vert_clipping_widget Ramona class.
   */
  public static final int CLASS_ID = 2120;

  /**
   * Singleton instance of Ramona class {@code base_widgets.quantized_vert_clipping_widget}.
   */
  public static final QuantizedVertClippingWidgetClass<QuantizedVertClippingWidget> CLASS_DEFINITION =
      new QuantizedVertClippingWidgetClass<>();

  /**
   * Private so CLASS_DEFINITION stays the only instance with this name and id; subclasses use the
   * protected constructor with their own name and id.
   */
  private QuantizedVertClippingWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  protected QuantizedVertClippingWidgetClass(final String name, final int id) {
    super(name, id);
  }

  @Override
  public void initParentClass() {
    setParentClass(SingleChildWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    super.doAddMembers(members);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class<? extends QuantizedVertClippingWidget> getJavaClass() {
    return QuantizedVertClippingWidget.class;
  }

  @Override
  protected QuantizedVertClippingWidget allocate() {
    // Skips initQuantizedVertClippingWidget and afterConstruction, unlike newInstance.
    return new QuantizedVertClippingWidget();
  }

  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }

  @Override
  public QuantizedVertClippingWidget newInstance() {
    return QuantizedVertClippingWidget.create();
  }

  @Override
  public boolean isAbstract() {
    return false;
  }
}
