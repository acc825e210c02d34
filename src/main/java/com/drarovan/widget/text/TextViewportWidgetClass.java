/*
 * Describes TextViewportWidget to the reflection layer: one shared definition names the class,
 * links it to the viewport widget definition as parent and registers the three char width
 * attributes. Each attribute definition is built on first request and cached in a static field.
 * The switch methods route an int attribute ID to the matching widget member or to the superclass,
 * giving distinct write paths: init writes fields raw, set goes through the widget's setters with
 * bounding, hook and events, and doSet skips the bounding.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.scroller.ViewportWidgetClass;

import java.util.List;

/**
 * Subclass definitions can pass their own widget type and, through the protected constructor,
 * their own name and ID while reusing this dispatch.
 */
public class TextViewportWidgetClass<T extends TextViewportWidget>
    extends ViewportWidgetClass<T> {

  public  static final String CLASS_NAME = "text_viewport_widget";
  public  static final String FULL_CLASS_NAME = "text_widgets.text_viewport_widget";
  public  static final int CLASS_ID = 0x8C3;
  /**
   * Single instance created when the class loads, through the private constructor; each attribute
   * definition records it as its owner.
   */
  public  static final
  TextViewportWidgetClass<TextViewportWidget> CLASS_DEFINITION =
      new TextViewportWidgetClass<>();


  private TextViewportWidgetClass() {
    super (CLASS_NAME, CLASS_ID);;}


  protected TextViewportWidgetClass (String name, int id) {
    super (name, id);}


  @Override
  public void initParentClass() {
    // Makes the viewport widget definition the parent, so IDs not handled here fall back to its
    // members.
    setParentClass (ViewportWidgetClass.CLASS_DEFINITION);;}


  @Override
  protected void doAddMembers (List<MemberDefinition> members) {
    // Superclass members are added first, then the three attributes in min, preferred, max order.
    super.doAddMembers (members);
    addMember (getMinCharWidthAttributeDefinition(), members);
    addMember (getPreferredCharWidthAttributeDefinition(), members);
    addMember (getMaxCharWidthAttributeDefinition(), members);}


  @Override
  public void addInvariants() {
    super.addInvariants();}


  @Override
  public Class<? extends TextViewportWidget> getJavaClass() {
    return TextViewportWidget.class;}


  @Override
  protected TextViewportWidget allocate() {
    // Returns a bare widget from the no-arg constructor; the reflection layer creates instances
    // through this.
    return new TextViewportWidget();}

  // MIN_CHAR_WIDTH_ATTRIBUTE:
  public static final String MIN_CHAR_WIDTH_ATTRIBUTE_NAME =
      "min_char_width";
  public static final int MIN_CHAR_WIDTH_ATTRIBUTE_ID =
      0x1FC4;
  /**
   * Null until getMinCharWidthAttributeDefinition first runs; being static, one definition is
   * shared by this class and every subclass definition.
   */
  private static Int32AttributeDefinition MIN_CHAR_WIDTH_DEFINITION = null;

  // PREFERRED_CHAR_WIDTH_ATTRIBUTE:
  public static final String PREFERRED_CHAR_WIDTH_ATTRIBUTE_NAME =
      "preferred_char_width";
  public static final int PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID =
      0x1FC5;
  private static Int32AttributeDefinition PREFERRED_CHAR_WIDTH_DEFINITION = null;

  // MAX_CHAR_WIDTH_ATTRIBUTE:
  public static final String MAX_CHAR_WIDTH_ATTRIBUTE_NAME =
      "max_char_width";
  public static final int MAX_CHAR_WIDTH_ATTRIBUTE_ID =
      0x1FC6;
  private static Int32AttributeDefinition MAX_CHAR_WIDTH_DEFINITION = null;


  public Int32AttributeDefinition getMinCharWidthAttributeDefinition() {
    if (MIN_CHAR_WIDTH_DEFINITION == null) {
      // The default 5 must stay equal to the initializer of mMinCharWidth in the base widget when
      // either one changes.
      MIN_CHAR_WIDTH_DEFINITION =
          new Int32AttributeDefinition (MIN_CHAR_WIDTH_ATTRIBUTE_NAME, MIN_CHAR_WIDTH_ATTRIBUTE_ID,
              CLASS_DEFINITION, 5, 394, Integer.MIN_VALUE,
              Integer.MAX_VALUE);}
    assert TextWidgetsModule.check (MIN_CHAR_WIDTH_DEFINITION != null);
    return MIN_CHAR_WIDTH_DEFINITION;}


  public Int32AttributeDefinition getPreferredCharWidthAttributeDefinition() {
    if (PREFERRED_CHAR_WIDTH_DEFINITION == null) {
      // The default 20 must stay equal to the initializer of mPreferredCharWidth.
      PREFERRED_CHAR_WIDTH_DEFINITION =
          new Int32AttributeDefinition (PREFERRED_CHAR_WIDTH_ATTRIBUTE_NAME, PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID,
              CLASS_DEFINITION, 20, 394, Integer.MIN_VALUE,
              Integer.MAX_VALUE);}
    assert TextWidgetsModule.check (PREFERRED_CHAR_WIDTH_DEFINITION != null);
    return PREFERRED_CHAR_WIDTH_DEFINITION;}


  public Int32AttributeDefinition getMaxCharWidthAttributeDefinition() {
    if (MAX_CHAR_WIDTH_DEFINITION == null) {
      // The default 0 must stay equal to the initializer of mMaxCharWidth.
      MAX_CHAR_WIDTH_DEFINITION =
          new Int32AttributeDefinition (MAX_CHAR_WIDTH_ATTRIBUTE_NAME, MAX_CHAR_WIDTH_ATTRIBUTE_ID,
              CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE,
              Integer.MAX_VALUE);}
    assert TextWidgetsModule.check (MAX_CHAR_WIDTH_DEFINITION != null);
    return MAX_CHAR_WIDTH_DEFINITION;}


  /**
   * Writes the fields directly: no clamping, no change hook, no events. Every other ID, including
   * the minimum viewport width and height, goes to the superclass.
   */
  @Override
  protected void initInt32AttributeValue (T object, int attributeId, int value) {
    assert TextWidgetsModule.check (object != null);
    assert TextWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case MIN_CHAR_WIDTH_ATTRIBUTE_ID: object.mMinCharWidth = value; break;
      case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID: object.mPreferredCharWidth = value; break;
      case MAX_CHAR_WIDTH_ATTRIBUTE_ID: object.mMaxCharWidth = value; break;
      default: super.initInt32AttributeValue (object, attributeId, value);;}}


  /**
   * The minimum viewport width and height and the managed object ID are read through members
   * TextViewportWidget inherits. The managed object ID has no case in the setters here, so a write
   * to it goes to the superclass.
   */
  @Override
  public int getInt32AttributeValue (T object, int attributeId) {
    assert TextWidgetsModule.check (object != null);
    assert TextWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case MIN_CHAR_WIDTH_ATTRIBUTE_ID: return object.getMinCharWidth();
      case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID: return object.getPreferredCharWidth();
      case MAX_CHAR_WIDTH_ATTRIBUTE_ID: return object.getMaxCharWidth();
      case MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID: return object.getMinimumViewportWidth();
      case MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID: return object.getMinimumViewportHeight();
      case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: return object.getManagedObjectID();
      default: return super.getInt32AttributeValue (object, attributeId);}}


  @Override
  public void setInt32AttributeValue (T object, int attributeId, int value) {
    assert TextWidgetsModule.check (object != null);
    assert TextWidgetsModule.check (attributeId != 0);
    // Each char width case goes through the public setter, so the value is bounded, the hook runs
    // and listeners fire only on a real change; e.g. setting min char width to 5 on a fresh widget
    // fires nothing, since 5 is already stored.
    switch (attributeId) {
      case MIN_CHAR_WIDTH_ATTRIBUTE_ID: object.setMinCharWidth (value); break;
      case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID: object.setPreferredCharWidth (value); break;
      case MAX_CHAR_WIDTH_ATTRIBUTE_ID: object.setMaxCharWidth (value); break;
      // Minimum viewport width and height go straight to the inherited public setters.
      case MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID: object.setMinimumViewportWidth (value); break;
      case MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID: object.setMinimumViewportHeight (value); break;
      default: super.setInt32AttributeValue (object, attributeId, value);;}}


  /**
   * Calls the doSet methods and so skips clamping. Only the three char-width IDs are handled here;
   * the minimum viewport width and height go to the superclass on this path.
   */
  @Override
  public void doSetInt32AttributeValue (T object, int attributeId, int value) {
    assert TextWidgetsModule.check (object != null);
    assert TextWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case MIN_CHAR_WIDTH_ATTRIBUTE_ID: object.doSetMinCharWidth (value); break;
      case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID: object.doSetPreferredCharWidth (value); break;
      case MAX_CHAR_WIDTH_ATTRIBUTE_ID: object.doSetMaxCharWidth (value); break;
      default: super.doSetInt32AttributeValue (object, attributeId, value);;}}


  /**
   * The ID selects which setting's listener list gets the listener; each char width setting keeps
   * its own list in its own static map.
   */
  @Override
  public void addInt32AttributeListener (T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert TextWidgetsModule.check (object != null);
    assert TextWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case MIN_CHAR_WIDTH_ATTRIBUTE_ID: object.addMinCharWidthListener (listener); break;
      case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID: object.addPreferredCharWidthListener (listener); break;
      case MAX_CHAR_WIDTH_ATTRIBUTE_ID: object.addMaxCharWidthListener (listener); break;
      case MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID: object.addMinimumViewportWidthListener (listener); break;
      case MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID: object.addMinimumViewportHeightListener (listener); break;
      default: super.addInt32AttributeListener (object, attributeId, listener);;}}


  /**
   * Mirrors the add switch: a listener has to be removed under the same ID it was added with,
   * since each setting keeps a separate list.
   */
  @Override
  public void removeInt32AttributeListener (T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert TextWidgetsModule.check (object != null);
    assert TextWidgetsModule.check (attributeId != 0);
    switch (attributeId) {
      case MIN_CHAR_WIDTH_ATTRIBUTE_ID: object.removeMinCharWidthListener (listener); break;
      case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID: object.removePreferredCharWidthListener (listener); break;
      case MAX_CHAR_WIDTH_ATTRIBUTE_ID: object.removeMaxCharWidthListener (listener); break;
      case MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID: object.removeMinimumViewportWidthListener (listener); break;
      case MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID: object.removeMinimumViewportHeightListener (listener); break;
      default: super.removeInt32AttributeListener (object, attributeId, listener);;}}}
