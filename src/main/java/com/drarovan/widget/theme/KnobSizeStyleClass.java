/*
 * Describes the knob size style type to the reflective model layer and routes attribute access by
 * numeric ID to a KnobSizeStyle object. One shared instance, CLASS_DEFINITION, owns ten attribute
 * definitions: four double (IDs 8005 to 8008) and six Int32 (IDs 8009 to 8014). Each definition is
 * built on the first call to its getter and then cached in a static field, so later calls return
 * the same object. doAddMembers lists the parent's members before these ten. Each value and
 * listener method switches on the ID, handles only its own value type's IDs, and passes every
 * other ID to StyleClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * The type parameter lets a subclass definition pass its own KnobSizeStyle subtype through the
 * accessor methods, while the shared instance here is typed with KnobSizeStyle itself.
 */
public class KnobSizeStyleClass<T extends KnobSizeStyle> extends StyleClass<T>
{
 public static final String CLASS_NAME = "knob_size_style";

 /**
  * The short CLASS_NAME with the module prefix widget_theme added.
  */
 public static final String FULL_CLASS_NAME = "widget_theme.knob_size_style";

 public static final int CLASS_ID = 2218;

 /**
  * Every attribute definition below names this instance as its owner, even when its getter is
  * called on a subclass definition.
  */
 public static final KnobSizeStyleClass<KnobSizeStyle> CLASS_DEFINITION = new KnobSizeStyleClass<KnobSizeStyle>();

 /**
  * Private, so CLASS_NAME and CLASS_ID are used only by CLASS_DEFINITION; subclass definitions go
  * through the protected constructor with their own name and id.
  */
 private KnobSizeStyleClass()
 {
    super(CLASS_NAME, CLASS_ID);
 }

 protected KnobSizeStyleClass(String name, int id)
 {
    super(name, id);
 }

 @Override
 public void initParentClass()
 {
    // Names StyleClass's shared definition as the model parent, matching the Java superclass.
    setParentClass(StyleClass.CLASS_DEFINITION);
 }

 @Override
 protected void doAddMembers(List<MemberDefinition> members)
 {
    // Parent members are added first, then this class's ten follow in ascending ID order, double
    // attributes before Int32 ones.
    super.doAddMembers(members);
    addMember(getInnerRadiusAttributeDefinition(), members);
    addMember(getArcRadiusAttributeDefinition(), members);
    addMember(getArcWidthAttributeDefinition(), members);
    addMember(getCenterAreaRadiusAttributeDefinition(), members);
    addMember(getKnobWidthAttributeDefinition(), members);
    addMember(getKnobHeightAttributeDefinition(), members);
    addMember(getTextDistanceAttributeDefinition(), members);
    addMember(getAutomationIndicatorDistanceFromCenterXAttributeDefinition(), members);
    addMember(getAutomationIndicatorDistanceFromCenterYAttributeDefinition(), members);
    addMember(getAutomationIndicatorSizeAttributeDefinition(), members);
 }

 @Override
 public void addInvariants()
 {
    // Adds no invariants of its own beyond those of the parent.
    super.addInvariants();
 }

 @Override
 public Class<? extends KnobSizeStyle> getJavaClass()
 {
    // Both this and allocate name KnobSizeStyle directly, so a subclass definition built with the
    // protected constructor still reports and creates plain KnobSizeStyle objects unless it
    // overrides both.
    return KnobSizeStyle.class;
 }

 @Override
 protected KnobSizeStyle allocate()
 {
    return new KnobSizeStyle();
 }

 @Override
 public boolean isAbstract()
 {
    // Reports the type as concrete, consistent with allocate returning a real instance.
    return false;
 }

 public static final String INNER_RADIUS_ATTRIBUTE_NAME = "inner_radius";

 public static final int INNER_RADIUS_ATTRIBUTE_ID = 8005;

 /**
  * Static, so one cached definition is shared by this class and every subclass definition; it
  * stays null until the first getter call.
  */
 private static DoubleAttributeDefinition INNER_RADIUS_DEFINITION = null;

 /**
  * Creates the definition on the first call and returns the cached object on every later call, so
  * callers comparing definitions by identity get a match.
  */
 public DoubleAttributeDefinition getInnerRadiusAttributeDefinition()
 {
    if(INNER_RADIUS_DEFINITION == null)
    {
       INNER_RADIUS_DEFINITION = new DoubleAttributeDefinition(INNER_RADIUS_ATTRIBUTE_NAME, INNER_RADIUS_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, null, null);
    }
    // Runs only when JVM assertions are enabled; after the branch above the field cannot be null.
    assert WidgetThemeModule.check(INNER_RADIUS_DEFINITION != null);
    return INNER_RADIUS_DEFINITION;
 }

 public static final String ARC_RADIUS_ATTRIBUTE_NAME = "arc_radius";

 public static final int ARC_RADIUS_ATTRIBUTE_ID = 8006;

 private static DoubleAttributeDefinition ARC_RADIUS_DEFINITION = null;

 public DoubleAttributeDefinition getArcRadiusAttributeDefinition()
 {
    if(ARC_RADIUS_DEFINITION == null)
    {
       // Same lazy pattern as the inner radius definition, with its own name and ID.
       ARC_RADIUS_DEFINITION = new DoubleAttributeDefinition(ARC_RADIUS_ATTRIBUTE_NAME, ARC_RADIUS_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, null, null);
    }
    assert WidgetThemeModule.check(ARC_RADIUS_DEFINITION != null);
    return ARC_RADIUS_DEFINITION;
 }

 public static final String ARC_WIDTH_ATTRIBUTE_NAME = "arc_width";

 public static final int ARC_WIDTH_ATTRIBUTE_ID = 8007;

 private static DoubleAttributeDefinition ARC_WIDTH_DEFINITION = null;

 public DoubleAttributeDefinition getArcWidthAttributeDefinition()
 {
    if(ARC_WIDTH_DEFINITION == null)
    {
       // Same lazy pattern, with the arc width name and ID 8007.
       ARC_WIDTH_DEFINITION = new DoubleAttributeDefinition(ARC_WIDTH_ATTRIBUTE_NAME, ARC_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, null, null);
    }
    assert WidgetThemeModule.check(ARC_WIDTH_DEFINITION != null);
    return ARC_WIDTH_DEFINITION;
 }

 public static final String CENTER_AREA_RADIUS_ATTRIBUTE_NAME = "center_area_radius";

 public static final int CENTER_AREA_RADIUS_ATTRIBUTE_ID = 8008;

 private static DoubleAttributeDefinition CENTER_AREA_RADIUS_DEFINITION = null;

 public DoubleAttributeDefinition getCenterAreaRadiusAttributeDefinition()
 {
    if(CENTER_AREA_RADIUS_DEFINITION == null)
    {
       // Same lazy pattern, with the center area radius name and ID 8008.
       CENTER_AREA_RADIUS_DEFINITION = new DoubleAttributeDefinition(CENTER_AREA_RADIUS_ATTRIBUTE_NAME, CENTER_AREA_RADIUS_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, null, null);
    }
    assert WidgetThemeModule.check(CENTER_AREA_RADIUS_DEFINITION != null);
    return CENTER_AREA_RADIUS_DEFINITION;
 }

 public static final String KNOB_WIDTH_ATTRIBUTE_NAME = "knob_width";

 public static final int KNOB_WIDTH_ATTRIBUTE_ID = 8009;

 /**
  * From here on the definitions are Int32 rather than double, so their values go through the Int32
  * methods below and not the double ones.
  */
 private static Int32AttributeDefinition KNOB_WIDTH_DEFINITION = null;

 public Int32AttributeDefinition getKnobWidthAttributeDefinition()
 {
    if(KNOB_WIDTH_DEFINITION == null)
    {
       // Unlike the double definitions, which pass null as their last two arguments, the Int32
       // ones pass Integer.MIN_VALUE and Integer.MAX_VALUE there.
       KNOB_WIDTH_DEFINITION = new Int32AttributeDefinition(KNOB_WIDTH_ATTRIBUTE_NAME, KNOB_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(KNOB_WIDTH_DEFINITION != null);
    return KNOB_WIDTH_DEFINITION;
 }

 public static final String KNOB_HEIGHT_ATTRIBUTE_NAME = "knob_height";

 public static final int KNOB_HEIGHT_ATTRIBUTE_ID = 8010;

 private static Int32AttributeDefinition KNOB_HEIGHT_DEFINITION = null;

 public Int32AttributeDefinition getKnobHeightAttributeDefinition()
 {
    if(KNOB_HEIGHT_DEFINITION == null)
    {
       KNOB_HEIGHT_DEFINITION = new Int32AttributeDefinition(KNOB_HEIGHT_ATTRIBUTE_NAME, KNOB_HEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(KNOB_HEIGHT_DEFINITION != null);
    return KNOB_HEIGHT_DEFINITION;
 }

 public static final String TEXT_DISTANCE_ATTRIBUTE_NAME = "text_distance";

 public static final int TEXT_DISTANCE_ATTRIBUTE_ID = 8011;

 private static Int32AttributeDefinition TEXT_DISTANCE_DEFINITION = null;

 public Int32AttributeDefinition getTextDistanceAttributeDefinition()
 {
    if(TEXT_DISTANCE_DEFINITION == null)
    {
       TEXT_DISTANCE_DEFINITION = new Int32AttributeDefinition(TEXT_DISTANCE_ATTRIBUTE_NAME, TEXT_DISTANCE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(TEXT_DISTANCE_DEFINITION != null);
    return TEXT_DISTANCE_DEFINITION;
 }

 public static final String AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_ATTRIBUTE_NAME = "automation_indicator_distance_from_center_x";

 public static final int AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_ATTRIBUTE_ID = 8012;

 private static Int32AttributeDefinition AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_DEFINITION = null;

 public Int32AttributeDefinition getAutomationIndicatorDistanceFromCenterXAttributeDefinition()
 {
    if(AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_DEFINITION == null)
    {
       // Same Int32 pattern, with ID 8012; the Y counterpart below uses 8013.
       AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_DEFINITION = new Int32AttributeDefinition(AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_ATTRIBUTE_NAME, AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_DEFINITION != null);
    return AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_DEFINITION;
 }

 public static final String AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_ATTRIBUTE_NAME = "automation_indicator_distance_from_center_y";

 public static final int AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_ATTRIBUTE_ID = 8013;

 private static Int32AttributeDefinition AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_DEFINITION = null;

 public Int32AttributeDefinition getAutomationIndicatorDistanceFromCenterYAttributeDefinition()
 {
    if(AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_DEFINITION == null)
    {
       AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_DEFINITION = new Int32AttributeDefinition(AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_ATTRIBUTE_NAME, AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_DEFINITION != null);
    return AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_DEFINITION;
 }

 public static final String AUTOMATION_INDICATOR_SIZE_ATTRIBUTE_NAME = "automation_indicator_size";

 public static final int AUTOMATION_INDICATOR_SIZE_ATTRIBUTE_ID = 8014;

 private static Int32AttributeDefinition AUTOMATION_INDICATOR_SIZE_DEFINITION = null;

 public Int32AttributeDefinition getAutomationIndicatorSizeAttributeDefinition()
 {
    if(AUTOMATION_INDICATOR_SIZE_DEFINITION == null)
    {
       // Same Int32 pattern, with ID 8014, the last attribute this class adds.
       AUTOMATION_INDICATOR_SIZE_DEFINITION = new Int32AttributeDefinition(AUTOMATION_INDICATOR_SIZE_ATTRIBUTE_NAME, AUTOMATION_INDICATOR_SIZE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(AUTOMATION_INDICATOR_SIZE_DEFINITION != null);
    return AUTOMATION_INDICATOR_SIZE_DEFINITION;
 }

 /**
  * Writes the object's field directly and bypasses its setter, unlike setInt32AttributeValue.
  * Example: ID 8010 stores the value in mKnobHeight, while ID 8005, a double attribute, matches no
  * case and goes to StyleClass.
  */
 @Override
 protected void initInt32AttributeValue(T object, int attributeId, int value)
 {
    // With assertions off, a null object that reaches a matched case throws NullPointerException
    // on the field access.
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    // Case labels must be compile-time constants; the ID fields qualify only because they are
    // static final ints set from literals, so changing one to a computed value would break every
    // switch here.
    switch(attributeId)
    {
       case KNOB_WIDTH_ATTRIBUTE_ID: 
          object.mKnobWidth = value;
          break;
       
       case KNOB_HEIGHT_ATTRIBUTE_ID: 
          object.mKnobHeight = value;
          break;
       
       case TEXT_DISTANCE_ATTRIBUTE_ID: 
          object.mTextDistance = value;
          break;
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_ATTRIBUTE_ID: 
          object.mAutomationIndicatorDistanceFromCenterX = value;
          break;
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_ATTRIBUTE_ID: 
          object.mAutomationIndicatorDistanceFromCenterY = value;
          break;
       
       case AUTOMATION_INDICATOR_SIZE_ATTRIBUTE_ID: 
          object.mAutomationIndicatorSize = value;
          break;
       
       default: 
          // IDs not handled here, including the object ID and any double attribute ID, go to
          // StyleClass.
          super.initInt32AttributeValue(object, attributeId, value);
       
    }
 }

 /**
  * Reads through the object's getters. Example: ID 8009 returns getKnobWidth() and ID 8011 returns
  * getTextDistance().
  */
 @Override
 public int getInt32AttributeValue(T object, int attributeId)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case KNOB_WIDTH_ATTRIBUTE_ID: 
          return object.getKnobWidth();
       
       case KNOB_HEIGHT_ATTRIBUTE_ID: 
          return object.getKnobHeight();
       
       case TEXT_DISTANCE_ATTRIBUTE_ID: 
          return object.getTextDistance();
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_ATTRIBUTE_ID: 
          return object.getAutomationIndicatorDistanceFromCenterX();
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_ATTRIBUTE_ID: 
          return object.getAutomationIndicatorDistanceFromCenterY();
       
       case AUTOMATION_INDICATOR_SIZE_ATTRIBUTE_ID: 
          return object.getAutomationIndicatorSize();
       
       // The managed object ID is answered here only for reading. The init, set, doSet and
       // listener methods send it to the parent class.
       case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: 
          return object.getManagedObjectID();
       
       default: 
          // Any other ID, including the double attribute IDs 8005 to 8008, is answered by
          // StyleClass.
          return super.getInt32AttributeValue(object, attributeId);
       
    }
 }

 /**
  * Routes each ID to the object's public setter; doSetInt32AttributeValue below maps the same IDs
  * to the doSet methods instead.
  */
 @Override
 public void setInt32AttributeValue(T object, int attributeId, int value)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case KNOB_WIDTH_ATTRIBUTE_ID: 
          object.setKnobWidth(value);
          break;
       
       case KNOB_HEIGHT_ATTRIBUTE_ID: 
          object.setKnobHeight(value);
          break;
       
       case TEXT_DISTANCE_ATTRIBUTE_ID: 
          object.setTextDistance(value);
          break;
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_ATTRIBUTE_ID: 
          object.setAutomationIndicatorDistanceFromCenterX(value);
          break;
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_ATTRIBUTE_ID: 
          object.setAutomationIndicatorDistanceFromCenterY(value);
          break;
       
       case AUTOMATION_INDICATOR_SIZE_ATTRIBUTE_ID: 
          object.setAutomationIndicatorSize(value);
          break;
       
       default: 
          // Unmatched IDs go to the parent class, so inherited Int32 attributes stay writable
          // through this definition.
          super.setInt32AttributeValue(object, attributeId, value);
       
    }
 }

 /**
  * Same ID mapping as setInt32AttributeValue, but calls the object's doSet methods for each
  * attribute.
  */
 @Override
 public void doSetInt32AttributeValue(T object, int attributeId, int value)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case KNOB_WIDTH_ATTRIBUTE_ID: 
          object.doSetKnobWidth(value);
          break;
       
       case KNOB_HEIGHT_ATTRIBUTE_ID: 
          object.doSetKnobHeight(value);
          break;
       
       case TEXT_DISTANCE_ATTRIBUTE_ID: 
          object.doSetTextDistance(value);
          break;
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_ATTRIBUTE_ID: 
          object.doSetAutomationIndicatorDistanceFromCenterX(value);
          break;
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_ATTRIBUTE_ID: 
          object.doSetAutomationIndicatorDistanceFromCenterY(value);
          break;
       
       case AUTOMATION_INDICATOR_SIZE_ATTRIBUTE_ID: 
          object.doSetAutomationIndicatorSize(value);
          break;
       
       default: 
          super.doSetInt32AttributeValue(object, attributeId, value);
       
    }
 }

 /**
  * Attaches the listener to the one attribute named by the ID. Example: ID 8009 calls
  * addKnobWidthListener only, so the listener is not attached to knob height.
  */
 @Override
 public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case KNOB_WIDTH_ATTRIBUTE_ID: 
          object.addKnobWidthListener(listener);
          break;
       
       case KNOB_HEIGHT_ATTRIBUTE_ID: 
          object.addKnobHeightListener(listener);
          break;
       
       case TEXT_DISTANCE_ATTRIBUTE_ID: 
          object.addTextDistanceListener(listener);
          break;
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_ATTRIBUTE_ID: 
          object.addAutomationIndicatorDistanceFromCenterXListener(listener);
          break;
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_ATTRIBUTE_ID: 
          object.addAutomationIndicatorDistanceFromCenterYListener(listener);
          break;
       
       case AUTOMATION_INDICATOR_SIZE_ATTRIBUTE_ID: 
          object.addAutomationIndicatorSizeListener(listener);
          break;
       
       default: 
          super.addInt32AttributeListener(object, attributeId, listener);
       
    }
 }

 /**
  * Must be given the same ID that was used when adding, because each ID reaches a different remove
  * method.
  */
 @Override
 public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case KNOB_WIDTH_ATTRIBUTE_ID: 
          object.removeKnobWidthListener(listener);
          break;
       
       case KNOB_HEIGHT_ATTRIBUTE_ID: 
          object.removeKnobHeightListener(listener);
          break;
       
       case TEXT_DISTANCE_ATTRIBUTE_ID: 
          object.removeTextDistanceListener(listener);
          break;
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_X_ATTRIBUTE_ID: 
          object.removeAutomationIndicatorDistanceFromCenterXListener(listener);
          break;
       
       case AUTOMATION_INDICATOR_DISTANCE_FROM_CENTER_Y_ATTRIBUTE_ID: 
          object.removeAutomationIndicatorDistanceFromCenterYListener(listener);
          break;
       
       case AUTOMATION_INDICATOR_SIZE_ATTRIBUTE_ID: 
          object.removeAutomationIndicatorSizeListener(listener);
          break;
       
       default: 
          super.removeInt32AttributeListener(object, attributeId, listener);
       
    }
 }

 /**
  * Double counterpart of initInt32AttributeValue for IDs 8005 to 8008, writing the fields directly
  * without the setters.
  */
 @Override
 protected void initDoubleAttributeValue(T object, int attributeId, double value)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case INNER_RADIUS_ATTRIBUTE_ID: 
          object.mInnerRadius = value;
          break;
       
       case ARC_RADIUS_ATTRIBUTE_ID: 
          object.mArcRadius = value;
          break;
       
       case ARC_WIDTH_ATTRIBUTE_ID: 
          object.mArcWidth = value;
          break;
       
       case CENTER_AREA_RADIUS_ATTRIBUTE_ID: 
          object.mCenterAreaRadius = value;
          break;
       
       default: 
          // Int32 IDs such as 8009 land here and are passed to StyleClass.
          super.initDoubleAttributeValue(object, attributeId, value);
       
    }
 }

 /**
  * Example: ID 8006 returns getArcRadius(). Unlike the Int32 getter, there is no object ID case
  * here.
  */
 @Override
 public double getDoubleAttributeValue(T object, int attributeId)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case INNER_RADIUS_ATTRIBUTE_ID: 
          return object.getInnerRadius();
       
       case ARC_RADIUS_ATTRIBUTE_ID: 
          return object.getArcRadius();
       
       case ARC_WIDTH_ATTRIBUTE_ID: 
          return object.getArcWidth();
       
       case CENTER_AREA_RADIUS_ATTRIBUTE_ID: 
          return object.getCenterAreaRadius();
       
       default: 
          return super.getDoubleAttributeValue(object, attributeId);
       
    }
 }

 /**
  * Routes IDs 8005 to 8008 to the public setters; doSetDoubleAttributeValue maps them to the doSet
  * methods.
  */
 @Override
 public void setDoubleAttributeValue(T object, int attributeId, double value)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case INNER_RADIUS_ATTRIBUTE_ID: 
          object.setInnerRadius(value);
          break;
       
       case ARC_RADIUS_ATTRIBUTE_ID: 
          object.setArcRadius(value);
          break;
       
       case ARC_WIDTH_ATTRIBUTE_ID: 
          object.setArcWidth(value);
          break;
       
       case CENTER_AREA_RADIUS_ATTRIBUTE_ID: 
          object.setCenterAreaRadius(value);
          break;
       
       default: 
          super.setDoubleAttributeValue(object, attributeId, value);
       
    }
 }

 /**
  * Same ID mapping as setDoubleAttributeValue, but calls the object's doSet methods.
  */
 @Override
 public void doSetDoubleAttributeValue(T object, int attributeId, double value)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case INNER_RADIUS_ATTRIBUTE_ID: 
          object.doSetInnerRadius(value);
          break;
       
       case ARC_RADIUS_ATTRIBUTE_ID: 
          object.doSetArcRadius(value);
          break;
       
       case ARC_WIDTH_ATTRIBUTE_ID: 
          object.doSetArcWidth(value);
          break;
       
       case CENTER_AREA_RADIUS_ATTRIBUTE_ID: 
          object.doSetCenterAreaRadius(value);
          break;
       
       default: 
          super.doSetDoubleAttributeValue(object, attributeId, value);
       
    }
 }

 /**
  * Attaches the listener only to the single double attribute named by the ID; other IDs go to the
  * parent class.
  */
 @Override
 public void addDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case INNER_RADIUS_ATTRIBUTE_ID: 
          object.addInnerRadiusListener(listener);
          break;
       
       case ARC_RADIUS_ATTRIBUTE_ID: 
          object.addArcRadiusListener(listener);
          break;
       
       case ARC_WIDTH_ATTRIBUTE_ID: 
          object.addArcWidthListener(listener);
          break;
       
       case CENTER_AREA_RADIUS_ATTRIBUTE_ID: 
          object.addCenterAreaRadiusListener(listener);
          break;
       
       default: 
          super.addDoubleAttributeListener(object, attributeId, listener);
       
    }
 }

 /**
  * Must receive the ID that was used in addDoubleAttributeListener, or a different attribute's
  * remove method is called.
  */
 @Override
 public void removeDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener)
 {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch(attributeId)
    {
       case INNER_RADIUS_ATTRIBUTE_ID: 
          object.removeInnerRadiusListener(listener);
          break;
       
       case ARC_RADIUS_ATTRIBUTE_ID: 
          object.removeArcRadiusListener(listener);
          break;
       
       case ARC_WIDTH_ATTRIBUTE_ID: 
          object.removeArcWidthListener(listener);
          break;
       
       case CENTER_AREA_RADIUS_ATTRIBUTE_ID: 
          object.removeCenterAreaRadiusListener(listener);
          break;
       
       default: 
          super.removeDoubleAttributeListener(object, attributeId, listener);
       
    }
 }
}
