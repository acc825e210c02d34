/*
 * Defines the reflective class description of the meter widget: one shared definition object that
 * registers five attributes, two doubles and three booleans, after the base widget's members, and
 * maps numeric attribute ids onto MeterWidget accessors. Generic callers pass a widget and an id
 * to the init, get, set, doSet and listener methods. Each method's switch handles the meter's own
 * ids, and some of them also handle inherited widget ids. Every other id is handed to WidgetClass.
 * The five attribute definition objects are created lazily in static fields and then reused. The
 * parent definition is attached through initParentClass rather than in the constructor.
 */
package com.drarovan.widget.analysis;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * T lets a subclass definition reuse these switches for its own MeterWidget subtype, and the
 * protected constructor gives such a subclass its own name and id.
 */
public class MeterWidgetClass<T extends MeterWidget> extends com.drarovan.widget.base.WidgetClass<T> {
  public static final String CLASS_NAME = "meter_widget";

  /**
   * Formed as the prefix analysis_widgets. followed by CLASS_NAME meter_widget, and spelled out
   * the same way as MeterWidgetIds.FULL_CLASS_NAME.
   */
  public static final String FULL_CLASS_NAME = "analysis_widgets.meter_widget";

  /**
   * Must stay equal to MeterWidgetIds.CLASS_ID, because the id is repeated, not referenced.
   */
  public static final int CLASS_ID = 3077;

  /**
   * Passed as the third argument of every attribute definition created below, so all five
   * definitions point at this one instance.
   */
  public static final com.drarovan.widget.analysis.MeterWidgetClass<com.drarovan.widget.analysis.MeterWidget> CLASS_DEFINITION = new com.drarovan.widget.analysis.MeterWidgetClass<com.drarovan.widget.analysis.MeterWidget>();

  public static final String PEAK_VALUE_ATTRIBUTE_NAME = "peak_value";

  /**
   * Attribute ids serve as case labels in the switches below, so each must be a compile-time
   * constant distinct from the inherited ids such as IS_VISIBLE_ATTRIBUTE_ID; a duplicate case
   * label does not compile.
   */
  public static final int PEAK_VALUE_ATTRIBUTE_ID = 9231;

  /**
   * Stays null until getPeakValueAttributeDefinition first runs; the other four definition fields
   * follow the same pattern with their own getters.
   */
  private static DoubleAttributeDefinition PEAK_VALUE_DEFINITION = null;

  public static final String BAR_VALUE_ATTRIBUTE_NAME = "bar_value";

  public static final int BAR_VALUE_ATTRIBUTE_ID = 9232;

  private static DoubleAttributeDefinition BAR_VALUE_DEFINITION = null;

  public static final String OVERLOAD_ATTRIBUTE_NAME = "overload";

  public static final int OVERLOAD_ATTRIBUTE_ID = 9233;

  private static BoolAttributeDefinition OVERLOAD_DEFINITION = null;

  public static final String HAD_OVERLOAD_ATTRIBUTE_NAME = "had_overload";

  /**
   * The id need not continue the 9231 to 9234 run, since the switches match ids by value and the
   * order of cases does not matter.
   */
  public static final int HAD_OVERLOAD_ATTRIBUTE_ID = 14975;

  private static BoolAttributeDefinition HAD_OVERLOAD_DEFINITION = null;

  public static final String MUTED_ATTRIBUTE_NAME = "muted";

  public static final int MUTED_ATTRIBUTE_ID = 9234;

  private static BoolAttributeDefinition MUTED_DEFINITION = null;

  /**
   * Used only to build CLASS_DEFINITION, with this class's own name and id.
   */
  private MeterWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  /**
   * Lets a subclass definition register under its own name and id while inheriting the meter
   * attributes and id routing.
   */
  protected MeterWidgetClass(final String className, final int classId) {
    super(className, classId);
  }

  @Override
  public void initParentClass() {
    // Names the base widget definition as parent, the same class this definition extends.
    this.setParentClass(com.drarovan.widget.base.WidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    // Calls super first so the inherited members are added to the list before the meter
    // attributes, which follow in the order peak value, bar value, overload, had overload, muted.
    super.doAddMembers(members);
    this.addMember(getPeakValueAttributeDefinition(), members);
    this.addMember(getBarValueAttributeDefinition(), members);
    this.addMember(getOverloadAttributeDefinition(), members);
    this.addMember(getHadOverloadAttributeDefinition(), members);
    this.addMember(getMutedAttributeDefinition(), members);
  }

  @Override
  public void addInvariants() {
    // Adds no invariants of its own, so only the inherited ones apply to a meter widget.
    super.addInvariants();
  }

  @Override
  public Class<? extends MeterWidget> getJavaClass() {
    // Returns MeterWidget.class whatever T is, so a subclass definition reports this type unless
    // it overrides the method.
    return com.drarovan.widget.analysis.MeterWidget.class;
  }

  @Override
  protected MeterWidget allocate() {
    // Creates the widget with the no-argument constructor, whereas newInstance goes through
    // MeterWidget.create; hasDefaultConstructor returns true alongside this.
    return new MeterWidget();
  }

  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }

  @Override
  public MeterWidget newInstance() {
    return com.drarovan.widget.analysis.MeterWidget.create();
  }

  @Override
  public boolean isAbstract() {
    return false;
  }

  /**
   * Creates the definition on the first call and returns that same object afterwards.
   */
  public DoubleAttributeDefinition getPeakValueAttributeDefinition() {
    if (null == PEAK_VALUE_DEFINITION) {
      // The arguments are the name, the id, CLASS_DEFINITION, 0.0, 394 and two nulls; the bar
      // value definition is built the same way with its own name and id.
      PEAK_VALUE_DEFINITION = new DoubleAttributeDefinition(PEAK_VALUE_ATTRIBUTE_NAME, PEAK_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 394, null, null);
    }
    // AnalysisWidgetsModule.check runs only when assertions are enabled, as with every assert in
    // this class.
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != PEAK_VALUE_DEFINITION));

    return PEAK_VALUE_DEFINITION;
  }

  /**
   * Bar value counterpart of the peak getter, storing its definition under id 9232 on first call.
   */
  public DoubleAttributeDefinition getBarValueAttributeDefinition() {
    if (null == BAR_VALUE_DEFINITION) {
      BAR_VALUE_DEFINITION = new DoubleAttributeDefinition(BAR_VALUE_ATTRIBUTE_NAME, BAR_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 394, null, null);
    }
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != BAR_VALUE_DEFINITION));

    return BAR_VALUE_DEFINITION;
  }

  /**
   * The three flag getters build BoolAttributeDefinition with false and 394 in place of the double
   * definitions' 0.0, 394 and two nulls.
   */
  public BoolAttributeDefinition getOverloadAttributeDefinition() {
    if (null == OVERLOAD_DEFINITION) {
      OVERLOAD_DEFINITION = new BoolAttributeDefinition(OVERLOAD_ATTRIBUTE_NAME, OVERLOAD_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
    }
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != OVERLOAD_DEFINITION));

    return OVERLOAD_DEFINITION;
  }

  public BoolAttributeDefinition getHadOverloadAttributeDefinition() {
    if (null == HAD_OVERLOAD_DEFINITION) {
      HAD_OVERLOAD_DEFINITION = new BoolAttributeDefinition(HAD_OVERLOAD_ATTRIBUTE_NAME, HAD_OVERLOAD_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
    }
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != HAD_OVERLOAD_DEFINITION));

    return HAD_OVERLOAD_DEFINITION;
  }

  public BoolAttributeDefinition getMutedAttributeDefinition() {
    if (null == MUTED_DEFINITION) {
      MUTED_DEFINITION = new BoolAttributeDefinition(MUTED_ATTRIBUTE_NAME, MUTED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
    }
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != MUTED_DEFINITION));

    return MUTED_DEFINITION;
  }

  @Override
  protected void initBoolAttributeValue(final T object, final int attributeId, final boolean val) {
    // These two checks open every accessor below; with assertions off, a null object fails only at
    // the first dereference in a matched case.
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // Writes the widget fields directly instead of calling setOverload or doSetOverload, which
    // setBoolAttributeValue and doSetBoolAttributeValue call.
    switch(attributeId){
      case OVERLOAD_ATTRIBUTE_ID: {
        object.mOverload = val;
        break;
      }
      case MUTED_ATTRIBUTE_ID: {
        object.mMuted = val;
        break;
      }
      case HAD_OVERLOAD_ATTRIBUTE_ID: {
        object.mHadOverload = val;
        break;
      }
      // Any other id, including the inherited visible, shown and enabled flags, is initialized by
      // WidgetClass.
      default: {
        super.initBoolAttributeValue(object, attributeId, val);
      }
    }
  }

  @Override
  public boolean getBoolAttributeValue(final T object, final int attributeId) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // The inherited visible, shown and enabled flags are read here through isVisible, isShown
    // and isEnabled before falling back to super.
    switch(attributeId){
      case IS_VISIBLE_ATTRIBUTE_ID: {
        return object.isVisible();
      }
      case IS_SHOWN_ATTRIBUTE_ID: {
        return object.isShown();
      }
      case IS_ENABLED_ATTRIBUTE_ID: {
        return object.isEnabled();
      }
      // For example, id 9233 returns getOverload() and id 14975 returns getHadOverload(), while an
      // id matching no case goes to super.
      case OVERLOAD_ATTRIBUTE_ID: {
        return object.getOverload();
      }
      case MUTED_ATTRIBUTE_ID: {
        return object.getMuted();
      }
      case HAD_OVERLOAD_ATTRIBUTE_ID: {
        return object.getHadOverload();
      }
      default: {
        return super.getBoolAttributeValue(object, attributeId);
      }
    }
  }

  @Override
  public void setBoolAttributeValue(final T object, final int attributeId, final boolean val) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // The shown flag has no case here, so a set of it is passed to the superclass.
    switch(attributeId){
      case IS_VISIBLE_ATTRIBUTE_ID: {
        object.setIsVisible(val);
        break;
      }
      case IS_ENABLED_ATTRIBUTE_ID: {
        object.setIsEnabled(val);
        break;
      }
      // Calls the widget's public setter; doSetBoolAttributeValue instead calls doSetOverload for
      // the same id.
      case OVERLOAD_ATTRIBUTE_ID: {
        object.setOverload(val);
        break;
      }
      case MUTED_ATTRIBUTE_ID: {
        object.setMuted(val);
        break;
      }
      case HAD_OVERLOAD_ATTRIBUTE_ID: {
        object.setHadOverload(val);
        break;
      }
      default: {
        super.setBoolAttributeValue(object, attributeId, val);
      }
    }
  }

  @Override
  public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean val) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // Handles only the three meter flags; visible, shown and enabled all go to super here, whereas
    // setBoolAttributeValue routes visible and enabled itself.
    switch(attributeId){
      case OVERLOAD_ATTRIBUTE_ID: {
        object.doSetOverload(val);
        break;
      }
      case MUTED_ATTRIBUTE_ID: {
        object.doSetMuted(val);
        break;
      }
      case HAD_OVERLOAD_ATTRIBUTE_ID: {
        object.doSetHadOverload(val);
        break;
      }
      default: {
        super.doSetBoolAttributeValue(object, attributeId, val);
      }
    }
  }

  @Override
  public void addBoolAttributeListener(final T object, final int attributeId,
      final EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // Hands the listener unchanged to the widget's add method for the id, covering the same six
    // flags that getBoolAttributeValue reads.
    switch(attributeId){
      case IS_VISIBLE_ATTRIBUTE_ID: {
        object.addIsVisibleListener(listener);
        break;
      }
      case IS_SHOWN_ATTRIBUTE_ID: {
        object.addIsShownListener(listener);
        break;
      }
      case IS_ENABLED_ATTRIBUTE_ID: {
        object.addIsEnabledListener(listener);
        break;
      }
      case OVERLOAD_ATTRIBUTE_ID: {
        object.addOverloadListener(listener);
        break;
      }
      case MUTED_ATTRIBUTE_ID: {
        object.addMutedListener(listener);
        break;
      }
      case HAD_OVERLOAD_ATTRIBUTE_ID: {
        object.addHadOverloadListener(listener);
        break;
      }
      default: {
        super.addBoolAttributeListener(object, attributeId, listener);
      }
    }
  }

  @Override
  public void removeBoolAttributeListener(final T object, final int attributeId,
      final EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // Mirrors addBoolAttributeListener id for id, so each flag's listener goes to the matching
    // remove method on the widget.
    switch(attributeId){
      case IS_VISIBLE_ATTRIBUTE_ID: {
        object.removeIsVisibleListener(listener);
        break;
      }
      case IS_SHOWN_ATTRIBUTE_ID: {
        object.removeIsShownListener(listener);
        break;
      }
      case IS_ENABLED_ATTRIBUTE_ID: {
        object.removeIsEnabledListener(listener);
        break;
      }
      case OVERLOAD_ATTRIBUTE_ID: {
        object.removeOverloadListener(listener);
        break;
      }
      case MUTED_ATTRIBUTE_ID: {
        object.removeMutedListener(listener);
        break;
      }
      case HAD_OVERLOAD_ATTRIBUTE_ID: {
        object.removeHadOverloadListener(listener);
        break;
      }
      default: {
        super.removeBoolAttributeListener(object, attributeId, listener);
      }
    }
  }

  @Override
  protected void initDoubleAttributeValue(final T object, final int attributeId, final double val) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // Only the two meter doubles are written directly; opacity is not handled here and goes to
    // super.
    switch(attributeId){
      case PEAK_VALUE_ATTRIBUTE_ID: {
        object.mPeakValue = val;
        break;
      }
      // For example, id 9232 with 0.75 sets object.mBarValue to 0.75 without calling setBarValue
      // or doSetBarValue.
      case BAR_VALUE_ATTRIBUTE_ID: {
        object.mBarValue = val;
        break;
      }
      default: {
        super.initDoubleAttributeValue(object, attributeId, val);
      }
    }
  }

  @Override
  public double getDoubleAttributeValue(final T object, final int attributeId) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // The inherited opacity attribute is read through getOpacity.
    switch(attributeId){
      case OPACITY_ATTRIBUTE_ID: {
        return object.getOpacity();
      }
      // Peak and bar values are read through the widget's getters here, not from the fields that
      // initDoubleAttributeValue writes directly.
      case PEAK_VALUE_ATTRIBUTE_ID: {
        return object.getPeakValue();
      }
      case BAR_VALUE_ATTRIBUTE_ID: {
        return object.getBarValue();
      }
      default: {
        return super.getDoubleAttributeValue(object, attributeId);
      }
    }
  }

  @Override
  public void setDoubleAttributeValue(final T object, final int attributeId, final double val) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // Routes opacity and the two meter doubles through the widget's public setters; for example,
    // id 9231 with 0.5 calls setPeakValue(0.5).
    switch(attributeId){
      case OPACITY_ATTRIBUTE_ID: {
        object.setOpacity(val);
        break;
      }
      case PEAK_VALUE_ATTRIBUTE_ID: {
        object.setPeakValue(val);
        break;
      }
      case BAR_VALUE_ATTRIBUTE_ID: {
        object.setBarValue(val);
        break;
      }
      default: {
        super.setDoubleAttributeValue(object, attributeId, val);
      }
    }
  }

  @Override
  public void doSetDoubleAttributeValue(final T object, final int attributeId, final double val) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // Only the meter doubles have doSet cases; opacity falls through to super.
    switch(attributeId){
      case PEAK_VALUE_ATTRIBUTE_ID: {
        object.doSetPeakValue(val);
        break;
      }
      case BAR_VALUE_ATTRIBUTE_ID: {
        object.doSetBarValue(val);
        break;
      }
      default: {
        super.doSetDoubleAttributeValue(object, attributeId, val);
      }
    }
  }

  @Override
  public void addDoubleAttributeListener(final T object, final int attributeId,
      final EventListener<? super ValueChangedEvent<Double>> listener) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // Covers the same ids as getDoubleAttributeValue, including opacity.
    switch(attributeId){
      case OPACITY_ATTRIBUTE_ID: {
        object.addOpacityListener(listener);
        break;
      }
      case PEAK_VALUE_ATTRIBUTE_ID: {
        object.addPeakValueListener(listener);
        break;
      }
      case BAR_VALUE_ATTRIBUTE_ID: {
        object.addBarValueListener(listener);
        break;
      }
      default: {
        super.addDoubleAttributeListener(object, attributeId, listener);
      }
    }
  }

  @Override
  public void removeDoubleAttributeListener(final T object, final int attributeId,
      final EventListener<? super ValueChangedEvent<Double>> listener) {
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(null != object));
    assert (com.drarovan.widget.analysis.AnalysisWidgetsModule.check(attributeId != 0));

    // Covers the same three ids as addDoubleAttributeListener, so each add route has a matching
    // remove route.
    switch(attributeId){
      case OPACITY_ATTRIBUTE_ID: {
        object.removeOpacityListener(listener);
        break;
      }
      case PEAK_VALUE_ATTRIBUTE_ID: {
        object.removePeakValueListener(listener);
        break;
      }
      case BAR_VALUE_ATTRIBUTE_ID: {
        object.removeBarValueListener(listener);
        break;
      }
      default: {
        super.removeDoubleAttributeListener(object, attributeId, listener);
      }
    }
  }
}
